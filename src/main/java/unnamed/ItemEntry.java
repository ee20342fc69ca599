/*
 * Builds the row for one local structure inside the shared parent panel. The row has a title that
 * places the structure when clicked, lines for block count with size, the date and how often it
 * was placed, and a popup menu with a place item. buildLayout and buildCompact both go through
 * buildContent and differ only in the control at the right edge.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.text.JTextComponent;

/**
 * One row for a local structure. It has no project, so the base id is -1.
 */
public class ItemEntry extends BaseEntry {
	 private final LocalStructure item;
	 private LinkedList<JTextComponent> components;

	 ItemEntry(LocalStructure item) {
		  super(-1);
		  this.item = item;
	 }

	 @Override
	 public void init() {
	 }

	 @Override
	 public void updateImage() {
	 }

	 @Override
	 public void buildLayout() {
		  buildContent(true);
	 }

	 @Override
	 public void buildCompact() {
		  buildContent(false);
	 }

	 /**
	  * Each build starts a new component list that ends up holding only the title, so highlight
	  * marks the title but none of the other labels.
	  */
	 private void buildContent(boolean withButton) {
		  components = new LinkedList<>();
		  ContentPanel contentPanel = new ContentPanel(LayoutBuilder.within(panel, "||p,||p"), background);
		  contentPanel.setPreferredSize(new Dimension(256, 150));
		  TextLabel titleLabel = new TextLabel(LayoutBuilder.within(contentPanel, "[[<20>p,[[<14>p")).withText(item.getTitle());
		  titleLabel.setLineWrap(false);
		  components.add(titleLabel);
		  // Placing can fail with a StructureException. The title click and the menu listener both
		  // hand it to the error reporter instead of letting it escape the event thread.
		  PmcUtils.makeClickable(titleLabel, () -> {
				try {
					 LocalViewManager.place(item);
				} catch (StructureException ex) {
					 ErrorReporter.report(ex);
				}
		  });
		  Dimensions dims = item.getDimensions();
		  String areaText = Lang.get("te.blocksArea", NumberFormatter.format(item.getBlockCount()), NumberFormatter.format(dims.getWidth()), NumberFormatter.format(dims.getHeight()), NumberFormatter.format(dims.getDepth()));
		  TextLabel areaLabel = new TextLabel(LayoutBuilder.relativeTo("V[[<20>p,[]<14>p", titleLabel)).withText(areaText);
		  areaLabel.setLineWrap(false);
		  TextLabel dateLabel = new TextLabel(LayoutBuilder.relativeTo("V[[<20>p,[]<14>p", areaLabel)).withKey("addOn", PmcUtils.formatDate(item.getDate()));
		  dateLabel.setLineWrap(false);
		  // A placed count of 1 picks the singular text. Any other value, including 0, uses the
		  // counted form.
		  String placedText = item.getPlacedCount() == 1 ? Lang.get("te.placedOnce") : Lang.get("te.placedTimes", item.getPlacedCount());
		  new TextLabel(LayoutBuilder.relativeTo("V[[<20>p,[]<14>p", dateLabel)).withText(placedText);
		  PopupMenu menu = new PopupMenu();
		  ActionListener listener = event -> {
				try {
					 LocalViewManager.place(item);
				} catch (StructureException ex) {
					 ErrorReporter.report(ex);
				}
		  };
		  menu.add(new MenuItem(listener).withKey("place"));
		  menu.attachTo(contentPanel);
		  // With the button, the row offers placing directly next to a caption. Without it, a dots
		  // button opens the same menu that is already attached to the panel.
		  if (withButton) {
				ActionButton action = new ActionButton(LayoutBuilder.within(contentPanel, "]]p,||p"), PmcUtils.placeIcon, PmcUtils.placeHoverIcon, PmcUtils.placePressedIcon).onClick(listener);
				Widgets.alignedLabel(action, "plcStrRound", LabelSide.LEFT);
		  } else {
				BaseEntry.addMoreButton(LayoutBuilder.within(contentPanel, "]]p,||p"), menu);
		  }
	 }

	 @Override
	 public List<JTextComponent> getComponents() {
		  return components;
	 }
}
