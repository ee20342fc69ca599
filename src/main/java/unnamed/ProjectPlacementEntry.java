/*
 * Builds the row for one placement tied to a project id. updateImage loads the project screenshot,
 * greys it when the placement has no backup, and puts it on the thumbnail button if that exists.
 * buildLayout shows the name, size, corner, placement status and directory beside the thumbnail,
 * and ends with a dots, reposition or remove button by tool type. buildCompact shows only the name
 * over the thumbnail. Both attach createMenu, whose items lead to the reposition and remove views,
 * the creator's page and member view, and the project's page and view.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.color.ColorSpace;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextPane;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class ProjectPlacementEntry extends BaseEntry {
	 @NotNull
	 private static final ImageIcon reposIcon = ImageUtils.loadIcon("repos");
	 @NotNull
	 private static final ImageIcon reposHoverIcon = ImageUtils.loadIcon("repos_hover");
	 @NotNull
	 private static final ImageIcon reposPressedIcon = ImageUtils.loadIcon("repos_pressed");
	 @NotNull
	 private static final ImageIcon removeIcon = ImageUtils.loadIcon("remove");
	 @NotNull
	 private static final ImageIcon removeHoverIcon = ImageUtils.loadIcon("remove_hover");
	 @NotNull
	 private static final ImageIcon removePressedIcon = ImageUtils.loadIcon("remove_pressed");
	 @NotNull
	 private final InternalPlacement project;
	 @NotNull
	 private final ToolType type;
	 private LinkedList<JTextComponent> components;
	 @NotNull
	 private Icon image = UiResources.EMPTY_THUMBNAIL;

	 ProjectPlacementEntry(@NotNull InternalPlacement project, @NotNull ToolType type) {
		  super(project.getPid());
		  this.project = project;
		  this.type = type;
	 }

	 @Override
	 public void init() {}

	 @Override
	 public void updateImage() {
		  Optional<BufferedImage> screenshot = PmcUtils.loadScreenshot(project.getPid());
		  if (screenshot.isPresent()) {
				// inactive placements are shown in grayscale
				if (!project.backupExists()) {
					 // The conversion writes back into the same image, so the loaded screenshot
					 // itself turns grey before it becomes the icon.
					 ColorConvertOp op = new ColorConvertOp(ColorSpace.getInstance(ColorSpace.CS_GRAY), null);
					 op.filter(screenshot.get(), screenshot.get());
				}

				image = ImageUtils.toIcon(screenshot.get());
				// The button exists only after a build. Before that the image is only stored, and
				// the next build picks it up.
				if (button != null) {
					 button.setIcon(image);
				}
		  }
	 }

	 @Override
	 public void buildLayout() {
		  components = new LinkedList<>();
		  // width is two gaps plus the action icon, and textWidth adds a gap and the caption
		  // width. E.g. a gap of 4, a 30-pixel icon and a 50-pixel caption give 38 and 92. Placed
		  // rows add only the dots icon width to textWidth.
		  int width = 2 * Theme.getGap();
		  int textWidth = 0;
		  if (type == ToolType.TYPE_REPOS) {
				width += reposIcon.getIconWidth();
				textWidth = width + Theme.getGap() + TextMeasurer.stringWidth(Theme.getTextFont(), Lang.get("te.repos"));
		  } else if (type == ToolType.TYPE_REMOVE) {
				width += removeIcon.getIconWidth();
				textWidth = width + Theme.getGap() + TextMeasurer.stringWidth(Theme.getTextFont(), Lang.get("te.remove"));
		  } else if (type == ToolType.TYPE_PLACED) {
				textWidth = width + dotsIcon.getIconWidth();
		  }

		  ContentPanel contentPanel = new ContentPanel(LayoutBuilder.within(panel, "||p,||p"), background);
		  contentPanel.setPreferredSize(new Dimension(256, 150));
		  // Each click looks the project up again by id, so the project view gets the current
		  // record rather than one held by this row.
		  ActionListener listener = event -> LocalViewManager.showProject(ProjectHelper.getEntry(project.getPid()));
		  button = new ActionButton(LayoutBuilder.within(contentPanel, "[[<>256<>,[[<>150<>"), image).onClick(listener);
		  button.setCursor(UiResources.HAND_CURSOR);
		  String key;
		  // Only a project source gives the aProj key; every other source falls back to aCol.
		  if (project.getSource() == PlacedSource.SRC_PROJECT) {
				key = "aProj";
		  } else {
				key = "aCol";
		  }

		  TextLabel nameLabel = new TextLabel(LayoutBuilder.relativeTo("H[]<20>m<" + width + ">,[[<15>p", button)).withKey(key, project.getStructureName());
		  nameLabel.setLineWrap(false);
		  components.add(nameLabel);
		  Dimensions dims = project.getDim();
		  String areaText = Lang.get("te.blocksArea", NumberFormatter.format(project.getBlockCount()), dims.getWidth(), dims.getHeight(), dims.getDepth());
		  new TextLabel(LayoutBuilder.relativeTo("[[<>m<" + textWidth + ">,[]<15>p", nameLabel)).withText(areaText).setLineWrap(false);
		  BlockPos2 pos = project.getCorner();
		  TextLabel posLabel = new TextLabel(LayoutBuilder.relativeTo("H[]<20>m<" + width + ">,]]p", button)).withKey("pos1", pos.getX(), pos.getY(), pos.getZ());
		  posLabel.setLineWrap(false);
		  String[] labels = {"plc", "rep", "rem"};
		  // Codes 0, 1 and 2 select plc, rep and rem; any other code throws
		  // ArrayIndexOutOfBoundsException.
		  TextLabel statusLabel = new TextLabel(LayoutBuilder.relativeTo("[[<>p,][p", posLabel)).withKey(labels[project.getType().getCode()], PmcUtils.formatTimestamp(project.getDatePlaced()));
		  statusLabel.setLineWrap(false);
		  TextLabel extraLabel = new TextLabel(LayoutBuilder.relativeTo("[]<>m<" + textWidth + ">,||<>p<>", statusLabel)).withText(project.getDirectoryName());
		  extraLabel.setLineWrap(false);
		  components.add(extraLabel);
		  PopupMenu menu = createMenu();
		  menu.attachTo(contentPanel);
		  if (type == ToolType.TYPE_PLACED) {
				BaseEntry.addMoreButtonBelow(contentPanel, menu);
		  } else {
				ActionButton action;
				if (type == ToolType.TYPE_REPOS) {
					 action = new ActionButton(LayoutBuilder.within(contentPanel, "]]p,||p"), reposIcon, reposHoverIcon, reposPressedIcon);
					 action.onClick(event -> {
						  LocalViewManager.reposView.setTarget(project);
						  LocalViewManager.showView(LocalViewManager.reposView);
					 });
					 Widgets.alignedLabel(action, "repos", LabelSide.LEFT);
				} else if (type == ToolType.TYPE_REMOVE) {
					 action = new ActionButton(LayoutBuilder.within(contentPanel, "]]p,||p"), removeIcon, removeHoverIcon, removePressedIcon);
					 action.onClick(event -> {
						  LocalViewManager.removeView.setTarget(project);
						  LocalViewManager.showView(LocalViewManager.removeView);
					 });
					 Widgets.alignedLabel(action, "remove", LabelSide.LEFT);
				}
		  }

	 }

	 @Override
	 public void buildCompact() {
		  components = new LinkedList<>();
		  Container wrapper = new Container(LayoutBuilder.within(panel, "||p,||p"));
		  wrapper.setBackground(background);
		  ActionListener listener = event -> LocalViewManager.showProject(ProjectHelper.getEntry(project.getPid()));
		  button = new ActionButton(LayoutBuilder.within(wrapper, "[[<>256<>,[[<>150<>"), image).onClick(listener);
		  button.setCursor(UiResources.HAND_CURSOR);
		  wrapper.setLayer(button, 0);
		  JTextPane pane = new JTextPane();
		  pane.setFont(Theme.getTextFont());
		  pane.setText(project.getStructureName());
		  pane.setForeground(Theme.getTextColor());
		  pane.setBackground(new Color(0, 0, 0, 175));
		  pane.setBounds(0, 10, 256, 10);
		  int height = pane.getPreferredSize().height;
		  // After getting its 256-pixel width, the pane is moved so its bottom edge meets the
		  // bottom of the 150-pixel tile; e.g. a preferred height of 20 puts it at y 130.
		  pane.setBounds(0, 150 - height, 256, height);
		  wrapper.add(pane, Integer.valueOf(1));
		  components.add(pane);
		  StyledDocument styledDocument = pane.getStyledDocument();
		  SimpleAttributeSet set = new SimpleAttributeSet();
		  StyleConstants.setAlignment(set, StyleConstants.ALIGN_CENTER);
		  styledDocument.setParagraphAttributes(0, styledDocument.getLength(), set, false);
		  createMenu().attachTo(wrapper);
	 }

	 @NotNull
	 private PopupMenu createMenu() {
		  PopupMenu menu = new PopupMenu();
		  // Reposition and remove items exist only for active placements. The dividers around the
		  // creator items appear only with them, so inactive menus have none.
		  boolean canEdit = project.backupExists();
		  if (canEdit) {
				menu.add(new MenuItem((e) -> {
					 LocalViewManager.reposView.setTarget(project);
					 LocalViewManager.showView(LocalViewManager.reposView);
				}).withKey("repos"));
				menu.add(new MenuItem((e) -> {
					 LocalViewManager.removeView.setTarget(project);
					 LocalViewManager.showView(LocalViewManager.removeView);
				}).withKey("remove"));
				menu.addDivider();
		  }

		  // Captured for the member view below.
		  int creatorId = project.getCreatorId();
		  // The creator name is read once when the menu is built and fixed in both labels. The
		  // link handler reads it again at click time for the tracking record.
		  String creator = ProjectHelper.getCreatorName(creatorId);
		  String prefix = Lang.get("me.openCre1") + ' ' + creator;
		  String label = prefix + Lang.get("me.openCre2");
		  menu.add(new MenuItem((e) -> {
				// Opens the creator's web page, built from the project name, and records the
				// opened link with the current creator name and the placed-menu origin.
				TextMeasurer.openUrl("https://www.planetminecraft.com/member/" + project.getProjectName());
				String currentCreator = ProjectHelper.getCreatorName(project.getCreatorId());
				OpenedLinkTrack.track("pmc/creator/" + project.getProjectName(), currentCreator, ExtensionId.EXT_MENU_PLACED);
		  }).withText(label));
		  // Uses the creator id captured when the menu was built, not a fresh lookup.
		  menu.add(new MenuItem((e) -> LocalViewManager.showMember(ProjectHelper.getLocalEntry(creatorId))).withText(Lang.get("me.goCre") + ' ' + creator));
		  if (canEdit) {
				menu.addDivider();
		  }

		  menu.add(new MenuItem((e) -> {
				// Opens the project's web page built from its stored project URL part.
				TextMeasurer.openUrl("https://www.planetminecraft.com/project/" + project.getProjectUrl());
		  }).withKey("openProj"));
		  // Looks the project up again at click time, like the thumbnail button.
		  menu.add(new MenuItem((e) -> LocalViewManager.showProject(ProjectHelper.getEntry(project.getPid()))).withKey("goProj"));
		  return menu;
	 }

	 @Override
	 public List<JTextComponent> getComponents() {
		  return components;
	 }
}
