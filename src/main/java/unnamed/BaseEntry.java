/*
 * Abstract base for the entry rows and tiles of the local views. The static block loads the shared
 * background colour and the dots and rollover icons. setContext stores the parent panel, sort
 * state and creator flag that every subclass reads when it builds. The constructor stores the
 * project id and then calls init. buildLayout or buildCompact create the components, and highlight
 * marks a term in whatever getComponents returns.
 */
package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import javax.swing.ImageIcon;
import javax.swing.text.JTextComponent;

public abstract class BaseEntry implements EntryView {
	 @NotNull
	 public static final Color background;
	 @NotNull
	 public static final ImageIcon dotsIcon;
	 @NotNull
	 private static final ImageIcon rolloverIcon;
	 static ContentPanel panel;
	 static int state;
	 static boolean showCreator;
	 protected int projectId;
	 ActionButton button;

	 static {
		  background = Theme.getPanelColor().darker();
		  dotsIcon = ImageUtils.loadIcon("dots");
		  // The rollover icon is the dots image drawn over a circle tinted with the darkened
		  // accent colour. If either image is absent the block throws, so the class cannot be
		  // initialised.
		  Optional<BufferedImage> circle = ImageUtils.loadImage("circle_35");
		  Optional<BufferedImage> dots = ImageUtils.loadImage("dots");
		  if (circle.isPresent() && dots.isPresent()) {
				BufferedImage image = ImageUtils.tint(circle.get(), Theme.getAccentColor().darker());
				rolloverIcon = ImageUtils.toIcon(ImageUtils.combine(true, new BufferedImage[]{image, dots.get()}));
		  } else {
				throw new NullPointerException();
		  }
	 }

	 /**
	  * init runs here, before the subclass's field initialisers and constructor body, so it can
	  * rely on projectId but not on subclass fields.
	  */
	 protected BaseEntry(int projectId) {
		  this.projectId = projectId;
		  this.init();
	 }

	 /**
	  * These fields are static and shared by all entries, so they must be set before any entry
	  * builds, and a change affects every later build.
	  */
	 static void setContext(ContentPanel panel, int state, boolean showCreator) {
		  BaseEntry.panel = panel;
		  BaseEntry.state = state;
		  BaseEntry.showCreator = showCreator;
	 }

	 static void addMoreButtonBelow(@NotNull ContentPanel contentPanel, @NotNull PopupMenu menu) {
		  addMoreButton(LayoutBuilder.within(contentPanel, "]]p<30>,||p"), menu);
	 }

	 static void addMoreButton(@NotNull LayoutBuilder layout, @NotNull PopupMenu menu) {
		  Tooltip tooltip = new Tooltip(Lang.get("tt.more"));
		  ActionButton moreButton = (new ActionButton(layout, dotsIcon)).withTooltip(tooltip);
		  moreButton.setRolloverIcon(rolloverIcon);
		  moreButton.addActionListener((e) -> {
				menu.show(moreButton, 0, 0);
		  });
	 }

	 public abstract void init();

	 @Override
	 public abstract void updateImage();

	 @Override
	 public abstract void buildLayout();

	 @Override
	 public void highlight(@NotNull String term) {
		  // Each component is cleared before marking, so only the latest term stays highlighted;
		  // with the base's empty list nothing happens.
		  for (JTextComponent jtc : this.getComponents()) {
				TextMeasurer.clearHighlight(jtc);
				TextMeasurer.highlight(jtc, term);
		  }

	 }

	 public List<JTextComponent> getComponents() {
		  return new LinkedList<>();
	 }

	 @Override
	 public abstract void buildCompact();

	 public int getProjectId() {
		  return this.projectId;
	 }
}
