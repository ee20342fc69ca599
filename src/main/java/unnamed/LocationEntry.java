/*
 * Builds the row for one recorded placement of a structure that has no project behind it, so the
 * base id is -1 and the thumbnail stays the empty placeholder. buildLayout lays out the name,
 * block count and size, corner position, a status line chosen by the placement type with its time,
 * and the directory name. It then adds either a dots button or a reposition or remove button,
 * depending on the tool type. buildCompact shows only the name over the thumbnail. Both attach the
 * menu from createMenu, whose items lead to the reposition, remove or project views.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextPane;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class LocationEntry extends BaseEntry {
    private static final ImageIcon reposIcon = ImageUtils.loadIcon("repos");
    private static final ImageIcon reposHoverIcon = ImageUtils.loadIcon("repos_hover");
    private static final ImageIcon reposPressedIcon = ImageUtils.loadIcon("repos_pressed");
    private static final ImageIcon removeIcon = ImageUtils.loadIcon("remove");
    private static final ImageIcon removeHoverIcon = ImageUtils.loadIcon("remove_hover");
    private static final ImageIcon removePressedIcon = ImageUtils.loadIcon("remove_pressed");
    @NotNull
    private final Placement location;
    @NotNull
    private final ToolType type;
    private LinkedList<JTextComponent> components;
    /**
     * This field is final and set to the empty thumbnail, and updateImage does nothing, so this
     * row never shows a picture.
     */
    private final Icon image = UiResources.EMPTY_THUMBNAIL;

    LocationEntry(@NotNull Placement location, @NotNull ToolType type) {
        super(-1);
        this.location = location;
        this.type = type;
    }

    @Override
    public void init() {
    }

    @Override
    public void updateImage() {

    }

    @Override
    public void buildLayout() {
        // The list is refilled on every build and ends up holding the name and directory labels,
        // the only text that highlight marks.
        this.components = new LinkedList();
        // width and textWidth are spliced into the label layout strings below. For repos or remove
        // rows they grow with the action icon and its caption. E.g. a gap of 5, a 32-pixel icon
        // and a 40-pixel caption give width 42 and textWidth 87. Placed rows keep width at two
        // gaps and add the dots icon width to textWidth. Other types leave textWidth at 0.
        int width = 2 * Theme.getGap();
        int textWidth = 0;
        if (this.type == ToolType.TYPE_REPOS) {
            width += reposIcon.getIconWidth();
            textWidth = width + Theme.getGap() + TextMeasurer.stringWidth(Theme.getTextFont(), Lang.get("te.repos"));
        } else if (this.type == ToolType.TYPE_REMOVE) {
            width += removeIcon.getIconWidth();
            textWidth = width + Theme.getGap() + TextMeasurer.stringWidth(Theme.getTextFont(), Lang.get("te.remove"));
        } else if (this.type == ToolType.TYPE_PLACED) {
            textWidth = width + dotsIcon.getIconWidth();
        }

        ContentPanel contentPanel = new ContentPanel(LayoutBuilder.within(this.panel, "||p,||p"), background);
        contentPanel.setPreferredSize(new Dimension(256, 150));
        this.button = new ActionButton(LayoutBuilder.within(contentPanel, "[[<>256<>,[[<>150<>"), this.image);
        this.button.setCursor(UiResources.HAND_CURSOR);
        TextLabel nameLabel = new TextLabel(LayoutBuilder.relativeTo("H[]<20>m<" + width + ">,[[<15>p", this.button)).withKey("aLoc", this.location.getStructureName());
        nameLabel.setLineWrap(false);
        this.components.add(nameLabel);
        Dimensions dims = this.location.getDim();
        // Only the block count goes through the number formatter here; the three dimensions are
        // passed to the text as they are.
        String areaText = Lang.get("te.blocksArea", NumberFormatter.format(this.location.getBlockCount()), dims.getWidth(), dims.getHeight(), dims.getDepth());
        new TextLabel(LayoutBuilder.relativeTo("[[<>m<" + textWidth + ">,[]<15>p", nameLabel)).withText(areaText).setLineWrap(false);
        BlockPos2 pos = this.location.getCorner();
        TextLabel posLabel = new TextLabel(LayoutBuilder.relativeTo("H[]<20>m<" + width + ">,]]p", this.button)).withKey("pos1", pos.getX(), pos.getY(), pos.getZ());
        posLabel.setLineWrap(false);
        // The placement type's code indexes this array, so codes 0, 1 and 2 select plc, rep and
        // rem, and any other code throws ArrayIndexOutOfBoundsException.
        String[] labels = new String[]{"plc", "rep", "rem"};
        TextLabel statusLabel = new TextLabel(LayoutBuilder.relativeTo("[[<>p,][p", posLabel)).withKey(labels[this.location.getType().getCode()], PmcUtils.formatTimestamp(this.location.getDatePlaced()));
        statusLabel.setLineWrap(false);
        TextLabel extraLabel = new TextLabel(LayoutBuilder.relativeTo("[]<>m<" + textWidth + ">,||<>p<>", statusLabel)).withText(this.location.getDirectoryName());
        extraLabel.setLineWrap(false);
        this.components.add(extraLabel);
        PopupMenu menu = this.createMenu();
        menu.attachTo(contentPanel);
        // Placed rows get a "more" button below. Repos and remove rows get their own button, which
        // opens the repos or remove view targeted at this location.
        if (this.type == ToolType.TYPE_PLACED) {
            BaseEntry.addMoreButtonBelow(contentPanel, menu);
        } else {
            ActionButton button;
            if (this.type == ToolType.TYPE_REPOS) {
                button = new ActionButton(LayoutBuilder.within(contentPanel, "]]p,||p"), reposIcon, reposHoverIcon, reposPressedIcon);
                button.onClick(event -> {
                    LocalViewManager.reposView.setTarget(this.location);
                    LocalViewManager.showView(LocalViewManager.reposView);
                });
                Widgets.alignedLabel(button, "repos", LabelSide.LEFT);
            } else if (this.type == ToolType.TYPE_REMOVE) {
                button = new ActionButton(LayoutBuilder.within(contentPanel, "]]p,||p"), removeIcon, removeHoverIcon, removePressedIcon);
                button.onClick(event -> {
                    LocalViewManager.removeView.setTarget(this.location);
                    LocalViewManager.showView(LocalViewManager.removeView);
                });
                Widgets.alignedLabel(button, "remove", LabelSide.LEFT);
            }
        }

    }

    @Override
    public void buildCompact() {
        this.components = new LinkedList();
        Container wrapper = new Container(LayoutBuilder.within(this.panel, "||p,||p"));
        wrapper.setBackground(background);
        this.button = new ActionButton(LayoutBuilder.within(wrapper, "[[<>256<>,[[<>150<>"), this.image);
        this.button.setCursor(UiResources.HAND_CURSOR);
        // The thumbnail button sits on layer 0 and the name pane on layer 1, so the text is
        // painted over the bottom of the picture.
        wrapper.setLayer(this.button, 0);
        JTextPane pane = new JTextPane();
        pane.setFont(Theme.getTextFont());
        pane.setText(this.location.getStructureName());
        pane.setForeground(Theme.getTextColor());
        pane.setBackground(new Color(0, 0, 0, 175));
        // The pane first gets its 256-pixel width so its preferred height can be read for that
        // width. It is then moved so its bottom meets the bottom of the 150-pixel tile; e.g. a
        // height of 18 puts it at y 132.
        pane.setBounds(0, 10, 256, 10);
        int height = pane.getPreferredSize().height;
        pane.setBounds(0, 150 - height, 256, height);
        wrapper.add(pane, Integer.valueOf(1));
        this.components.add(pane);
        StyledDocument styledDocument = pane.getStyledDocument();
        SimpleAttributeSet set = new SimpleAttributeSet();
        // Centres every paragraph of the name, since the range covers the whole document set just
        // above.
        StyleConstants.setAlignment(set, StyleConstants.ALIGN_CENTER);
        styledDocument.setParagraphAttributes(0, styledDocument.getLength(), set, false);
        this.createMenu().attachTo(wrapper);
    }

    @NotNull
    private PopupMenu createMenu() {
        PopupMenu menu = new PopupMenu();
        // Reposition and remove are offered only for active placements. This menu has no dividers.
        if (this.location.backupExists()) {
            menu.add((new MenuItem((e) -> {
                LocalViewManager.reposView.setTarget(this.location);
                LocalViewManager.showView(LocalViewManager.reposView);
            })).withKey("repos"));
            menu.add((new MenuItem((e) -> {
                LocalViewManager.removeView.setTarget(this.location);
                LocalViewManager.showView(LocalViewManager.removeView);
            })).withKey("remove"));
        }

        menu.add((new MenuItem((e) -> {
            // Opens the project view as it is, without passing any target from this placement.
            LocalViewManager.showView(LocalViewManager.projectView);
        })).withKey("goProj"));
        return menu;
    }

    @Override
    public List<JTextComponent> getComponents() {
        return this.components;
    }
}
