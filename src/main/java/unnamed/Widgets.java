/*
 * Shared UI building blocks. The static initializer loads four base images, tints each in several
 * colors, mirrors the arrows, and layers some over a darkened accent circle to fill the icon
 * constants. The static methods build and wire widgets: favorite, project and creator buttons get
 * a caption through alignedLabel, tutorial buttons open a TutorialDialog, and the filter methods
 * connect a text field to a Listing. choosePosition and confirmAbove read their answers from
 * one-element arrays that the note dialogs fill.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.Optional;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public final class Widgets {

	@NotNull
	public static final ImageIcon ARROW_WHITE;

	@NotNull
	public static final ImageIcon CIRCLE_ARROW_LIGHT;

	@NotNull
	public static final ImageIcon ARROW_GRAY;

	@NotNull
	public static final ImageIcon ARROW_DARK;

	@NotNull
	public static final ImageIcon ARROW_WHITE_MIRRORED;

	@NotNull
	public static final ImageIcon ARROW_GRAY_MIRRORED;

	@NotNull
	public static final ImageIcon CIRCLE_ARROW_LIGHT_MIRRORED;

	@NotNull
	public static final ImageIcon ARROW_DARK_MIRRORED;

	@NotNull
	public static final ImageIcon RES_MINIMAL_WHITE;

	@NotNull
	public static final ImageIcon CIRCLE_RES_MINIMAL_LIGHT;

	@NotNull
	public static final ImageIcon RES_MINIMAL_GRAY;

	@NotNull
	public static final ImageIcon RES_MINIMAL_DARK;

	@NotNull
	public static final ImageIcon RES_DETAIL_WHITE;

	@NotNull
	public static final ImageIcon RES_DETAIL_GRAY;

	@NotNull
	public static final ImageIcon CIRCLE_RES_DETAIL_LIGHT;

	@NotNull
	public static final ImageIcon RES_DETAIL_DARK;

	/**
	 * Public, and also the tint of every gray icon variant.
	 */
	public static final Color TEXT_GRAY = new Color(185, 185, 185);

	/**
	 * A bold copy of the body font taken once at class load. LinkMouseListener switches to it on
	 * hover and back to Theme.getBodyFont() on exit.
	 */
	static final Font HOVER_FONT = FontUtils.bold(Theme.getBodyFont());

	static final Range HEIGHT_RANGE = Validators.of(0, 255);

	static final Range COORD_RANGE = Validators.of(-30_000_000, 29_999_999);

	/**
	 * FAV_ICON and FAV_PRESSED_ICON are package-visible because FavoriteMouseListener swaps them
	 * in as the pressed icon.
	 */
	static final ImageIcon FAV_ICON = ImageUtils.loadIcon("fav");
	private static final ImageIcon FAV_HOVER_ICON = ImageUtils.loadIcon("fav_hover");
	static final ImageIcon FAV_PRESSED_ICON = ImageUtils.loadIcon("fav_pressed");
	private static final ImageIcon FAV_BROKEN_ICON = ImageUtils.loadIcon("fav_hover_broken");
	private static final ImageIcon PROJ_ICON = ImageUtils.loadIcon("proj");
	private static final ImageIcon PROJ_HOVER_ICON = ImageUtils.loadIcon("proj_hover");
	private static final ImageIcon PROJ_PRESSED_ICON = ImageUtils.loadIcon("proj_pressed");
	private static final ImageIcon CRE_ICON = ImageUtils.loadIcon("cre");
	private static final ImageIcon CRE_HOVER_ICON = ImageUtils.loadIcon("cre_hover");
	private static final ImageIcon CRE_PRESSED_ICON = ImageUtils.loadIcon("cre_pressed");

	private static final Color LIGHT_GRAY = new Color(220, 220, 220);
	private static final Color DARK_GRAY = new Color(100, 100, 100);
	private static final Color WHITE = new Color(255, 255, 255);

	private static final int ICON_SIZE = 21;

	static {
		BufferedImage arrowWhite;
		BufferedImage arrowLight;
		BufferedImage arrowGray;
		BufferedImage arrowDark;

		// A missing base image throws NullPointerException inside the static initializer, so
		// Widgets fails to initialize and no icon field is ever left unset.
		Optional<BufferedImage> arrowOptional = ImageUtils.findImage("arrow_right");
		if (!arrowOptional.isPresent())
			throw new NullPointerException();

		// Each color is a separate tint of the same source. The light copy is never exposed
		// directly and appears only inside the circle composites below.
		arrowWhite = ImageUtils.tint(arrowOptional.get(), WHITE);
		arrowLight = ImageUtils.tint(arrowOptional.get(), LIGHT_GRAY);
		arrowGray = ImageUtils.tint(arrowOptional.get(), TEXT_GRAY);
		arrowDark = ImageUtils.tint(arrowOptional.get(), DARK_GRAY);
		ARROW_WHITE = ImageUtils.toIcon(arrowWhite);
		ARROW_GRAY = ImageUtils.toIcon(arrowGray);
		ARROW_DARK = ImageUtils.toIcon(arrowDark);
		// Mirroring is applied to the already tinted images, so each mirrored icon keeps its
		// color.
		ARROW_WHITE_MIRRORED = ImageUtils.toIcon(ImageUtils.mirror(arrowWhite));
		ARROW_GRAY_MIRRORED = ImageUtils.toIcon(ImageUtils.mirror(arrowGray));
		ARROW_DARK_MIRRORED = ImageUtils.toIcon(ImageUtils.mirror(arrowDark));

		BufferedImage circle;

		Optional<BufferedImage> circle35Optional = ImageUtils.findImage("circle_35");
		if (!circle35Optional.isPresent())
			throw new NullPointerException();

		// The backdrop uses a darker shade of the accent color, read once at class load, so these
		// icons keep the accent color that was in effect then.
		circle = ImageUtils.tint(circle35Optional.get(), Theme.getAccentColor().darker());
		CIRCLE_ARROW_LIGHT = ImageUtils.toIcon(ImageUtils.combine(true, circle, arrowLight));
		CIRCLE_ARROW_LIGHT_MIRRORED = ImageUtils.toIcon(ImageUtils.combine(true, circle, ImageUtils.mirror(arrowLight)));

		BufferedImage resMinimalWhite;
		BufferedImage resMinimalLight;
		BufferedImage resMinimalGray;
		BufferedImage resMinimalDark;

		Optional<BufferedImage> resMinimalOptional = ImageUtils.findImage("res_minimal");
		if (!resMinimalOptional.isPresent())
			throw new NullPointerException();

		// The white variants of both resolution icons are tinted with Theme.getIconColor(), not
		// with the WHITE constant used for the arrows.
		resMinimalWhite = ImageUtils.tint(resMinimalOptional.get(), Theme.getIconColor());
		resMinimalLight = ImageUtils.tint(resMinimalOptional.get(), LIGHT_GRAY);
		resMinimalGray = ImageUtils.tint(resMinimalOptional.get(), TEXT_GRAY);
		resMinimalDark = ImageUtils.tint(resMinimalOptional.get(), DARK_GRAY);
		RES_MINIMAL_WHITE = ImageUtils.toIcon(resMinimalWhite);
		RES_MINIMAL_GRAY = ImageUtils.toIcon(resMinimalGray);
		RES_MINIMAL_DARK = ImageUtils.toIcon(resMinimalDark);

		BufferedImage resDetailWhite;
		BufferedImage resDetailLight;
		BufferedImage resDetailGray;
		BufferedImage resDetailDark;

		Optional<BufferedImage> resDetailOptional = ImageUtils.findImage("res_detail");
		if (!resDetailOptional.isPresent())
			throw new NullPointerException();

		resDetailWhite = ImageUtils.tint(resDetailOptional.get(), Theme.getIconColor());
		resDetailLight = ImageUtils.tint(resDetailOptional.get(), LIGHT_GRAY);
		resDetailGray = ImageUtils.tint(resDetailOptional.get(), TEXT_GRAY);
		resDetailDark = ImageUtils.tint(resDetailOptional.get(), DARK_GRAY);
		RES_DETAIL_WHITE = ImageUtils.toIcon(resDetailWhite);
		RES_DETAIL_GRAY = ImageUtils.toIcon(resDetailGray);
		RES_DETAIL_DARK = ImageUtils.toIcon(resDetailDark);

		BufferedImage centeredCircle;

		// The resolution composites use the "circle" image, not "circle_35", as their backdrop.
		Optional<BufferedImage> circleOptional = ImageUtils.findImage("circle");
		if (!circleOptional.isPresent())
			throw new NullPointerException();

		centeredCircle = ImageUtils.tint(circleOptional.get(), Theme.getAccentColor().darker());
		CIRCLE_RES_MINIMAL_LIGHT = ImageUtils.toIcon(ImageUtils.combine(true, centeredCircle, resMinimalLight));
		CIRCLE_RES_DETAIL_LIGHT = ImageUtils.toIcon(ImageUtils.combine(true, centeredCircle, resDetailLight));
	}

	private Widgets() {}

	/**
	 * Builds a favorite toggle for project, wired both ways. A click calls toggleFavorite on the
	 * registry, and two registry callbacks set the button's selection when an added or removed
	 * event carries this project's id. Both callbacks are returned with the button, and nothing
	 * here removes them from the registry.
	 */
	@NotNull
	static ListenerPair<ToggleButton, Callback<FavoriteItem>, Callback<FavoriteItem>> favoriteToggle(@NotNull LayoutBuilder layout, Project project) {
		boolean isFav = Services2.getFavoriteRegistry().isFavorite(project);

		ToggleButton button = new ToggleButton(layout, isFav, FAV_ICON, FAV_PRESSED_ICON, FAV_HOVER_ICON, FAV_BROKEN_ICON, FAV_PRESSED_ICON);
		button.addActionListener(event -> Services2.getFavoriteRegistry().toggleFavorite(project));

		// The caption names the action a click takes: "defav" when the project is already a
		// favorite, "fav" otherwise.
		TextLabel label = alignedLabel(button, isFav ? "defav" : "fav", LabelSide.BOTTOM);

		// Example: a collection gets the tooltip keys "tip.favCol" and "tip.defavCol".
		String filterString = project.isCollection() ? "Col" : "Proj";
		Tooltip on = new Tooltip(Lang.get("tip.fav" + filterString));
		Tooltip off = new Tooltip(Lang.get("tip.defav" + filterString));

		button.addMouseListener(new FavoriteMouseListener(button, on, off, label));
		button.setTooltip(button.isSelected() ? off : on);

		Callback<FavoriteItem> added = item -> {
			// Events for other projects leave the button unchanged.
			if (project.getId() == item.getPid())
				button.setSelected(true);
		};
		Services2.getFavoriteRegistry().addListener(FavoriteEvent.FAVORITE_ADDED, added);

		Callback<FavoriteItem> removed = item -> {
			if (project.getId() == item.getPid())
				button.setSelected(false);
		};
		Services2.getFavoriteRegistry().addListener(FavoriteEvent.FAVORITE_REMOVED, removed);

		return new ListenerPair<>(button, added, removed);
	}

	@NotNull
	static ActionButton openProjectButton(@NotNull LayoutBuilder layout, Project project, @NotNull ExtensionId extension) {
		// Here the suffix comes from the RemoteProject type check, not from isCollection().
		String kind = project instanceof RemoteProject ? "Col" : "Proj";

		ActionButton button = new ActionButton(layout, PROJ_ICON, PROJ_HOVER_ICON, PROJ_PRESSED_ICON);
		button.onClick(event -> PmcUtils.openProjectPage(project, extension))
				.setTooltip(new Tooltip(Lang.get("tip.open" + kind)));

		// The "source" caption is created below the button, but only the button is returned.
		alignedLabel(button, "source", LabelSide.BOTTOM);

		return button;
	}

	@NotNull
	static ActionButton openCreatorButton(@NotNull LayoutBuilder layout, @NotNull LocalProject creator, @NotNull ExtensionId extension) {
		ActionButton button = new ActionButton(layout, CRE_ICON, CRE_HOVER_ICON, CRE_PRESSED_ICON);
		button.onClick(event -> PmcUtils.openMemberPage(creator, extension))
				.setTooltip(new Tooltip(Lang.get("tip.openCre")));

		alignedLabel(button, "creator", LabelSide.BOTTOM);

		return button;
	}

	/**
	 * Places a new TextLabel against host using the side's layout spec. A null key leaves the key
	 * unset, and the label is returned so callers can fill it.
	 */
	@NotNull
	public static TextLabel alignedLabel(@NotNull Component host, @Nullable String key, @NotNull LabelSide align) {
		TextLabel textLabel = new TextLabel(LayoutBuilder.of(align.layoutSpec, host));

		if (key != null)
			textLabel.setKey(key);

		return textLabel;
	}

	/**
	 * Styles a label with the theme text color, body font, hand cursor and no wrapping.
	 * LinkMouseListener runs the action on press and switches fonts on hover.
	 */
	@NotNull
	static TextLabel linkLabel(@NotNull LayoutBuilder layout, @NotNull String key, @NotNull Runnable action) {
		TextLabel link = new TextLabel(layout).withText(key);
		link.setForeground(Theme.getTextColor());
		link.setFont(Theme.getBodyFont());
		link.setCursor(UiResources.HAND_CURSOR);
		link.setLineWrap(false);
		link.addMouseListener(new LinkMouseListener(action, link));

		return link;
	}

	/**
	 * Adds an accent band to tab that holds the tutorial button, with a title keyed by keyExt
	 * placed relative to the button.
	 */
	static void addTutorialButton(@NotNull ContentPanel tab, @NotNull String keyExt, @NotNull ViewId view) {
		GridPanel content = new GridPanel(LayoutBuilder.of(tab, "[[<>m<>,[[<>61", 1), Theme.getAccentColor());
		ActionButton button = tutorialButton(content, keyExt, view);
		new TitleLabel(LayoutBuilder.of("H][m,]]<>p<>", button)).setKey(keyExt);
	}

	@NotNull
	static ActionButton tutorialButton(@NotNull ContentPanel tab, String keyExt, @NotNull ViewId view) {
		// The tooltip is "bu.tt.opnTut" filled with the translated name of the tutorial.
		Tooltip tooltip = new Tooltip(Lang.get("bu.tt.opnTut", Lang.get("tut." + keyExt)));
		// Each click builds a new TutorialDialog on the main frame and opens it.
		return new ActionButton(LayoutBuilder.of(tab, "]]p,]]s<>"))
				.onClick(event -> new TutorialDialog(MainWindow.getFrame(), DialogSize.THREE, keyExt, tooltip, view).setTitleKey("opnTut").open())
				.withName("opnTut").setTooltip(tooltip);
	}

	/**
	 * Builds a titled header band and, below it, a ResizingPanel listing that carries minWidth.
	 * The header goes into the band and the footer into the view, then the frame is validated and
	 * the router repainted.
	 */
	@NotNull
	static Listing createResultPanel(@NotNull BaseView view, String key, int minWidth) {
		ContentPanel titledBox = Widgets.titledBox(view, Lang.get("te." + key));
		Listing results = new ResizingPanel(LayoutBuilder.of(view, "||<>m<>,[[<106>p"), LocalViewManager.getRouter(), Mode.RESULTS, true, view, minWidth);
		results.addHeader(LayoutBuilder.of(titledBox, "]]p<30>,]]p<5>"));
		results.setFooter(LayoutBuilder.of(view, "||p,]]p<25>"));
		MainWindow.getFrame().validate();
		LocalViewManager.getRouter().repaint();

		return results;
	}

	@NotNull
	static ActionButton tutorialRow(@NotNull BaseView view, @NotNull String key, String keyExt, ViewId viewID) {
		// Same band as addTutorialButton, but key is shown as plain body-font text, with a
		// border-colored strip anchored to the button.
		GridPanel content = new GridPanel(LayoutBuilder.of(view, "[[<>m<>,[[<>61", 1), Theme.getAccentColor());
		ActionButton button = tutorialButton(content, keyExt, viewID);
		TextLabel label = new TextLabel(LayoutBuilder.of(content, "[[<30>p,]]<>p<5>"));
		label.setText(key);
		label.setForeground(Theme.getTextColor());
		label.setFont(Theme.getBodyFont());
		new ContentPanel(LayoutBuilder.of("][m,]]1<>", button), Theme.getBorderColor());

		return button;
	}

	/**
	 * key is set as display text; createResultPanel passes a string it has already looked up
	 * through Lang. The grid band itself is returned so callers can place children in it.
	 */
	@NotNull
	static ContentPanel titledBox(@NotNull BaseView tab, @NotNull String key) {
		GridPanel content = new GridPanel(LayoutBuilder.of(tab, "[[<>m<>,[[<>61", 1), Theme.getAccentColor());
		TextLabel label = new TextLabel(LayoutBuilder.of(content, "[[<30>p,]]<>p<5>"));
		label.setText(key);
		label.setForeground(Theme.getTextColor());
		label.setFont(Theme.getBodyFont());
		new ContentPanel(LayoutBuilder.of( content, "[[m,]]1<>"), Theme.getBorderColor());

		return content;
	}

	static void addFilter(@NotNull BaseView parent, @NotNull Listing listing) {
		// The filter band sits in the view, and the row inside it gets x position 121 for its
		// no-results panel.
		GridPanel filterBand = new GridPanel(LayoutBuilder.of(parent, "[[<>m<>,[[<61>60", 1), 61, Theme.getAccentColor());
		LayoutBuilder layout = LayoutBuilder.of(filterBand, "||<30>M850<30>,||<>30<>");
		addFilterRow(parent, 121, layout, listing);
	}

	static void addFilterRow(@NotNull BaseView parent, int xPos, @NotNull LayoutBuilder layout, @NotNull Listing listing) {
		ContentPanel panel = new ContentPanel(layout, Theme.getAccentColor());
		ActionButton clean = new ActionButton(LayoutBuilder.of(panel, "]]<>p<>,[[<>m<>")).withName("clean");
		NumberField filterField = new NumberField(LayoutBuilder.of("H][<>m,[[<>m<>", clean)).setHint("flt");
		// Example: xPos 121 puts "[[<121>30" into this spec.
		ContentPanel noResultsPanel = new ContentPanel(LayoutBuilder.of(parent, "||<30>M850<30>,[[<" + xPos + ">30", 2), Theme.getAccentColor());
		TextLabel noResultsLabel = new TextLabel(LayoutBuilder.of(noResultsPanel, "[[<>p<>,||<>p<>"));
		TextLabel removeFilterLabel = new TextLabel(LayoutBuilder.of("H[]<>p<>,||<>p<>", noResultsLabel)).setKey("remFilter");

		// The no-results panel starts hidden and appears only through applyFilter.
		noResultsPanel.setVisible(false);
		// Hides the no-results panel, then resets the hint, clears the filter and refreshes
		// between setFilterEnabled(false) and setFilterEnabled(true).
		clean.addActionListener(event -> {
					noResultsPanel.setVisible(false);
					listing.setFilterEnabled(false);
					filterField.setHint("flt");
					listing.clearFilter();
					listing.refresh();
					listing.setFilterEnabled(true);
				}
		);
		// Clicking the remove-filter text focuses and clicks the clean button, so both paths share
		// one reset.
		PmcUtils.makeClickable(removeFilterLabel, () -> {
			clean.requestFocus();
			clean.doClick();
		});
		filterField.onChange(event -> {
			// Edits are ignored while the listing reports no active filter.
			if (!listing.isFilterActive())
				return;

			// Empty text or the placeholder counts as no filter: the filter is cleared and the
			// list refreshed, and the no-results panel keeps its current visibility.
			if (filterField.getText().isEmpty() || filterField.getText().equals(filterField.getPlaceholder())) {
				listing.clearFilter();
				listing.refresh();
			} else {
				applyFilter(noResultsLabel, filterField, listing, noResultsPanel);
			}
		});
	}

	/**
	 * filterBy's result decides whether the selection resets to the first item before a refresh.
	 * Every listed item then highlights the text, and the panel shows "noRes" with the query only
	 * when no items remain.
	 */
	private static void applyFilter(@NotNull TextLabel label, @NotNull NumberField filterField, @NotNull Listing listing, @NotNull ContentPanel panel) {
		boolean refresh = listing.filterBy(filterField.getText());
		listing.setQuery(filterField.getText());

		if (refresh) {
			listing.setSelectedIndex(0);
			listing.refresh();
		}

		for (EntryView item : listing.getItems())
			item.highlight(filterField.getText());

		if (listing.getItems().isEmpty()) {
			label.setKey("noRes", filterField.getText());
			panel.setVisible(true);
		} else {
			panel.setVisible(false);
		}
	}

	/**
	 * Filtering counts as enabled only when the login status reports a logged-in user.
	 */
	static boolean isFilterEnabled() {
		return Services2.getLoginStatus().isLoggedIn();
	}

	/**
	 * Switches label to right-to-left and places a new label holding the formatted count relative
	 * to it. The new label is not returned.
	 */
	static void rightAlignWith(@NotNull TextLabel label, int iconsUsed) {
		label.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		TextLabel iconLabel = new TextLabel(LayoutBuilder.of("[]<>p,||p", label));
		iconLabel.setText(NumberFormatter.format(iconsUsed));
	}

	/**
	 * Same placement as rightAlignWith, but with the given text, and the new label is returned.
	 */
	@NotNull
	static TextLabel rightLabel(@NotNull TextLabel label, @NotNull String newText) {
		label.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

		return new TextLabel(LayoutBuilder.of("[]<>p,||p<>", label)).withText(newText);
	}

	@Nullable
	static BlockPos2 resolveId(@Nullable BlockPos2 blockPos) {
		// A null argument falls back to the login status's player position, which may itself
		// be null.
		if (blockPos == null)
			return Services2.getLoginStatus().getPlayerPosition();

		return blockPos;
	}

	/**
	 * Returns 0, 1 or 2 as written by NoteBelowDialog. The array is read right after
	 * setVisible(true) and starts at 0, the same value cancel writes.
	 */
	static int choosePosition(String extension) {
		int[] result = {0};

		new NoteBelowDialog(MainWindow.getFrame(), DialogSize.FOUR, result, extension)
				.setTitleKey("note")
				.setVisible(true);

		return result[0];
	}

	static ActionButton thumbnailButton(@NotNull LayoutBuilder layout, @NotNull Project project) {
		// The button starts with the empty thumbnail, and a click shows the project.
		ActionButton btn = new ActionButton(layout, UiResources.EMPTY_THUMBNAIL)
				.onClick(event -> LocalViewManager.showProject(project));
		btn.setCursor(UiResources.HAND_CURSOR);

		// Each call starts its own thread to load the screenshot. A found image is set as the icon
		// on the Swing event thread, and when none is found the placeholder stays.
		new Thread(() ->
				PmcUtils.loadScreenshot(project.getId())
						.ifPresent(image -> SwingUtilities.invokeLater(() -> btn.setIcon(ImageUtils.toIcon(image))))).start();

		return btn;
	}

	/**
	 * The array starts false, the same value cancel writes, and is read right after
	 * setVisible(true).
	 */
	static boolean confirmAbove(String extension) {
		boolean[] result = new boolean[1];
		new NoteAboveDialog(MainWindow.getFrame(), DialogSize.FOUR, result, extension)
				.setTitleKey("note")
				.setVisible(true);

		return result[0];
	}

	/**
	 * Maps a page count to a band: 21 or less gives 0, 22 to 43 gives 1, and 44 or more gives 2,
	 * so zero or negative counts give 0.
	 */
	static int bandOf(int pages) {
		if (pages > 43)
			return 2;
		else if (pages > 21)
			return 1;
		else
			return 0;
	}
}
