/*
 * Lets the user import local structure files, by file picker or drag and drop, and lists them in a
 * paged, filterable table. Both input paths feed addFiles. It imports each file and, if any import
 * succeeded, reloads the store and rebuilds the view. It then reports the failed names in a
 * NotAddedDialog. populate replaces the table field each time it runs, so reload rebuilds before
 * refreshing the page.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

public class LocalStructsView extends BaseView {

	/**
	 * Reassigned by every populate call, so reload refreshes whichever table the last populate
	 * created.
	 */
	private PagedEntryList table;

	/*
	 * Private Methods
	 */

	private static void showNotAdded(@NotNull List<String> files) {
		new NotAddedDialog(MainWindow.getFrame(),
            DialogSize.THREE, files)
				.withIcon("note")
				.open();
	}

	/**
	 * Get the dialog's message based on the failed names, and the singular or
	 * plural format.
	 *
	 * @param names In a failed state
	 * @return String
	 */
	static String buildAddedMessage(@NotNull List<String> names) {
		// The singular keys are used only for exactly one name, and an empty list takes the plural
		// keys with no name lines. Each name goes on its own line between the two key texts,
		// indented four spaces and quoted.
		StringBuilder builder = new StringBuilder();

		builder.append(Lang.get(names.size() == 1
            ? "te.locAdded1" : "te.locsAdded1")).append(PathUtil.NEW_LINE);

		for (String name : names)
			builder.append("    \"").append(name).append('"').append(PathUtil.NEW_LINE);

		builder.append(Lang.get(names.size() == 1
            ? "te.locAdded2" : "te.locsAdded2"));

		return builder.toString();
	}

	@Override
	protected void initialize() {
		GridPanel actionPanel = new GridPanel(LayoutBuilder.within(this, "[[<>m<>,[[<>61"),
            Theme.panelBackground());

		ActionButton infoButton = new ActionButton(LayoutBuilder
            .within(actionPanel, "]]p<30>,]]s<>"));
		infoButton.onClick(e -> {
			// The help URI is the view's own path with the dialog prefix and an info segment
			// appended.
			final String URI = PagePrefix.PRE_LIBRARY.toString() + PagePrefix.LIST +
				"local-structures/" + PagePrefix.DIALOG + "info/";

			InfoDialog.create(MainWindow.getFrame(),
                Lang.get("te.localInfo"), URI)
				.open();
		}).withTextKey("info");

		TitleLabel addLabel = new TitleLabel(LayoutBuilder.after("H][m,]]p<>", infoButton));
		addLabel.withTitleKey("addLocStr");

		addButtons();
	}

	/**
	 * Add the full panel, which will contain the button for <em>open file</em>,
	 * a <em>drag to add text</em> and the associated label.
	 */
	private void addButtons() {
		ContentPanel panel = new ContentPanel(
			LayoutBuilder.within(this, "[[<>m<>,[[<61>259"), Theme.panelBackground());

		// Open file picker button
		Optional< BufferedImage > optional = ImageUtils.loadImage("add_local");

		// A missing icon aborts building the panel with a NullPointerException instead of showing
		// an imageless button.
		if (!optional.isPresent()) {
			throw new NullPointerException();
		}

		ImageIcon chooseImg = ImageUtils.toIcon(
            ImageUtils.tint(optional.get(), Theme.iconColor()));

		// One listener is shared by the icon button and the text button, so both open the same
		// chooser.
		ActionListener listener = createChooserListener();
		ActionButton chooseButton = new ActionButton(LayoutBuilder
            .within(panel, "||p,[[p"), chooseImg).onClick(listener);
		chooseButton.setCursor(UiResources.HAND_CURSOR);

		// Drag and drop input text
		TextLabel dropLabel = new TextLabel(LayoutBuilder
            .after("||p,[]p", chooseButton)).withKey("dropFiles");

		ActionButton addButton = new ActionButton(LayoutBuilder.after("V[[<30>p,[]30",
            dropLabel)).onClick(listener).withTextKey("addStrs");

		// File drag and drop handler
		FileDropHandler handler = this::addFiles;
		// The drop handler is attached to the panel and to each child, so a drop onto any of them
		// reaches addFiles.
		TextMeasurer.addFileDrop(panel, handler);
		TextMeasurer.addFileDrop(chooseButton, handler);
		TextMeasurer.addFileDrop(dropLabel, handler);
		TextMeasurer.addFileDrop(addButton, handler);
	}

	private void addFiles(List<File> files) {
		boolean added = false;
		List<String> failed = new LinkedList<>();

		// Failures are caught per file, so one bad file does not stop the rest; its name is kept
		// for the report and the exception is logged.
		for (File file : files) {
			try {
				Services2.getLocalStructures().importFile(file);
				added = true;
			} catch (StructureException ex) {
				failed.add(file.getName());
				Services2.getLogger().log(ex);
			}
		}

		// The store is reloaded before the view is rebuilt, so the new table reads the imported
		// entries. If every file fails, e.g. three bad files, neither step runs and only the
		// dialog opens.
		if (added) {
			// Refresh the store
			Services2.getLocalStructures().reloadStore();
			// And refresh the view
			reload();
		}

		if (!failed.isEmpty()) {
			showNotAdded(failed);
		}
	}

	/**
	 * Create a simple File chooser and return the action listener as a lambda.
	 */
	private ActionListener createChooserListener() {
        return e -> SwingUtilities.invokeLater
                (() ->

                    {
                        // The chooser starts in the grandparent directory of the theme location
                        // file.
                        File cwd = Theme.locationFile().getParentFile().getParentFile();

                        FileChooser fileChooser = new FileChooser(cwd)
                            .withTitleKey("addStrs");
                        fileChooser.setMultiSelectionEnabled(true);

                        // Cancelling the chooser adds nothing.
                        if (fileChooser.showOpenDialog(null) ==
                            JFileChooser.APPROVE_OPTION) {
                            addFiles(Arrays.asList(fileChooser.getSelectedFiles()));
                        }
                    });
	}

	@Override
	protected void populate(int mode) {
		// Inner content
		GridPanel panel = new GridPanel(LayoutBuilder.spanWithin(this,
            "[[<>m<>,[[<320>61", 1), Theme.panelBackground());

		TextLabel label = new TextLabel(LayoutBuilder.within(panel,
            "[[<30>p,]]<>p<5>")).withKey("locStr");
        label.setForeground(Theme.titleColor());
        label.setFont(Theme.titleFont());

		new ContentPanel(LayoutBuilder.within(panel,
            "[[m,]]1<>"), Theme.separatorColor());

		// A new table is created on each populate and reports its size back through applySize.
		table = new LocalStructsTable(this, LayoutBuilder.within(this, "||<>m<>,[[<426>p"),
				LocalViewManager.getRouter());

		table.setPagerLayout(LayoutBuilder.within(panel, "]]p<30>,]]p<5>"));
		table.setFooterLayout(LayoutBuilder.within(this, "||p,]]p<25>"));

		GridPanel topPanel = new GridPanel(LayoutBuilder.spanWithin(this,
            "[[<>m<>,[[<381>60", 1), 61, Theme.panelBackground());

		Widgets.addFilterRow(this, 440, LayoutBuilder.within(topPanel, "||<30>M850<30>,||<>30<>"),
				table);
		table.refreshPage();
	}

	public void reload() {
		// The content is built anew in its mode, and the page refresh fills the new table.
		build(-1);
		table.refreshPage();
	}

	/*
	 * Overridden Methods
	 */

	@Override
	public void refresh(int frameHeight) {
        SwingUtilities.invokeLater(this::redraw);
	}

	@Override
	@NotNull
	public String getPath() {
		return PagePrefix.PRE_LIBRARY.toString() + PagePrefix.LIST + "local-structures/";
	}

	@Override
	@NotNull
	public ViewName getViewType() {
		return ViewName.VIEW_LOCAL_STRUCTURES;
	}

	@Override
	public int getViewIndex() {
		return 14;
	}

}
