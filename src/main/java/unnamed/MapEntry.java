/*
 * Builds the tile for one project. init fetches the project record by id, and updateImage swaps in
 * its first screenshot thumbnail. buildLayout or buildCompact place a clickable thumbnail that
 * opens the project view. The full layout adds the title, an optional creator link, as many tag
 * links as fit, a block count line, and a line whose label and value depend on the shared sort
 * state. The compact one shows only the title over the thumbnail.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import javax.swing.ImageIcon;
import javax.swing.JTextPane;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class MapEntry extends BaseEntry {
    protected final boolean compact;
    @NotNull
    protected ImageIcon icon;
    protected Project data;
    protected LinkedList<JTextComponent> components;

    public MapEntry(int projectId, boolean compact) {
        super(projectId);
        this.icon = UiResources.EMPTY_THUMBNAIL;
        this.projectId = projectId;
        this.compact = compact;
    }

    @Override
    public void init() {
        this.data = ProjectHelper.getEntry(this.projectId);
    }

    @Override
    public void updateImage() {
        // Only the first image id is used, so the project needs at least one. When no thumbnail is
        // found the current icon stays. button is used without a check, so this must run after a
        // build.
        Optional thumb = PmcUtils.loadScreenshotThumb(this.data.getImageIds()[0]);
        if (thumb.isPresent()) {
            this.icon = ImageUtils.toIcon((Image) thumb.get());
            this.button.setIcon(this.icon);
        }

    }

    @Override
    public void buildLayout() {
        this.components = new LinkedList();
        ContentPanel contentPanel = new ContentPanel(LayoutBuilder.within(this.panel, "||p,||p"), background);
        contentPanel.setPreferredSize(new Dimension(256, 150));
        this.button = new ActionButton(LayoutBuilder.within(contentPanel, "[[<>256<>,[[<>150<>"), this.icon).onClick((e) -> {
            LocalViewManager.showProject(this.data);
        });
        this.button.setCursor(UiResources.HAND_CURSOR);
        TextLabel nameLabel = (new TextLabel(LayoutBuilder.relativeTo("H[]<20>p,[[<14>p", this.button))).withText(this.data.getTitle());
        nameLabel.setLineWrap(false);
        this.components.add(nameLabel);
        TextLabel creatorPrefix = null;
        TextLabel creatorName;
        if (showCreator) {
            creatorPrefix = (new TextLabel(LayoutBuilder.relativeTo("[]<20>p,[]<14>p", this.button, nameLabel))).withText(Lang.get("i.cre") + ": ");
            creatorName = (new TextLabel(LayoutBuilder.relativeTo("[]<>p,||p", creatorPrefix))).withText(this.data.getCreator().getName());
            creatorName.setLineWrap(false);
            this.components.add(creatorName);
            PmcUtils.makeClickable(creatorName, () -> {
                LocalViewManager.showMember(this.data.getCreator());
            });
        }

        // The tag line goes below the creator line when that is shown, otherwise below the title.
        LayoutBuilder layout = LayoutBuilder.relativeTo("[]<20>p,[]<14>p", this.button, showCreator ? creatorPrefix : nameLabel);
        TextLabel tagLabel = (new TextLabel(layout)).withText(Lang.get("i.tag") + ": ");
        int count = 0;
        int width = 0;
        int sepWidth = TextMeasurer.measure(new String[]{", "});
        String[] tags = this.data.getTags();

        // count the tags that fit into the available width
        for (; count < tags.length && (width += TextMeasurer.measure(new String[]{tags[count]}) + sepWidth) < 290; ++count) {
        }

        // count is how many tags fit: each tag adds its width plus a separator width, and counting
        // stops once the running total reaches 290. E.g. three tags 100 wide with a 10-wide
        // separator sum to 110, 220 and 330, so two fit.
        TextLabel lastLabel = tagLabel;

        for (int i = 0; i < count; ++i) {
            lastLabel = new TextLabel(LayoutBuilder.relativeTo("[]<>p,||p", lastLabel));
            lastLabel.withText(tags[i]);
            this.components.add(lastLabel);
            int finalI = i;
            PmcUtils.makeClickable(lastLabel, () -> {
                LocalViewManager.gridView.showFiltered(LocalViewManager.tagView, tags[finalI]);
            });
            // A comma follows every shown tag but the last. After the last, an ellipsis appears
            // only when tags were left out, so two of three tags give tag, comma, tag, dots. When
            // none fit, neither tags nor dots appear.
            if (i < count - 1 || i == count - 1 && count != tags.length) {
                lastLabel = new TextLabel(LayoutBuilder.relativeTo("[]<>p,||p", lastLabel));
                lastLabel.withText(i < count - 1 ? ", " : "...");
            }
        }

        StructureInfo firstItem = this.data.getFiles().get(0);
        TextLabel blockLabel = null;
        // Without the creator line, a block count line takes its place. Sort states 0 and 1 are
        // then switched to 2 in the shared static state, so this tile and every later one show the
        // size instead of a repeated block count.
        if (!showCreator) {
            blockLabel = new TextLabel(LayoutBuilder.relativeTo("[]<20>p,[]<14>p", this.button, tagLabel));
            blockLabel.withText(PmcUtils.formatMessage("i.blk", NumberFormatter.format(firstItem.getBlockCount())));
            this.components.add(blockLabel);
            if (state == 1 || state == 0) {
                state = 2;
            }
        }

        String suffix = ": ";
        String text;
        // States 3 to 7 show a stat looked up with the state's key, and 0 to 2 use the first
        // file's size or block count. State 8 shows the updated date when the project was updated
        // and the published date otherwise, 9 always shows the published date, and any other state
        // throws. The state also indexes the sort label below.
        if (state >= 3 && state <= 7) {
            text = suffix + NumberFormatter.format(ProjectHelper.getSlotValue(Constants.STAT_KEYS[state], this.projectId));
        } else if (state == 0 || state == 1 || state == 2) {
            StructureInfo item = this.data.getFiles().get(0);
            if (state == 2) {
                Dimensions dims = item.getSize();
                text = suffix + NumberFormatter.format(dims.getWidth()) + 'x' + NumberFormatter.format(dims.getDepth()) + ", " + NumberFormatter.format(dims.getArea()) + ' ' + Lang.get("i.sqm");
            } else {
                text = suffix + NumberFormatter.format(item.getBlockCount());
            }
        } else {
            if (state != 9 && state != 8) {
                throw new IllegalArgumentException();
            }

            if (state != 9 && this.data.isUpdated()) {
                text = suffix + this.data.getUpdatedDate();
            } else {
                text = suffix + this.data.getPublishedDate();
            }
        }

        layout = LayoutBuilder.relativeTo("[]<20>p,[]<14>p", this.button, blockLabel == null ? tagLabel : blockLabel);
        (new TextLabel(layout)).withText(Lang.get(Constants.SORT_LABELS[state]) + text).setLineWrap(false);
        PopupMenu menu = PmcUtils.createProjectMenu(this.data, contentPanel, true, this.compact);
        BaseEntry.addMoreButtonBelow(contentPanel, menu);
    }

    @Override
    public void buildCompact() {
        this.components = new LinkedList();
        Container wrapper = new Container(LayoutBuilder.within(this.panel, "||p,||p"));
        wrapper.setBackground(background);
        this.button = new ActionButton(LayoutBuilder.within(wrapper, "[[<>256<>,[[<>150<>"), this.icon).onClick((e) -> {
            LocalViewManager.showProject(this.data);
        });
        this.button.setCursor(UiResources.HAND_CURSOR);
        // The thumbnail sits on layer 0 and the title pane on layer 1, painted over it.
        wrapper.setLayer(this.button, 0);
        JTextPane pane = new JTextPane();
        pane.setFont(Theme.getTextFont());
        pane.setText(this.data.getTitle());
        pane.setForeground(Theme.getTitleColor());
        pane.setBackground(new Color(0, 0, 0, 205));
        pane.setBounds(0, 10, 256, 10);
        // Six extra pixels are added to the preferred height read at the 256-pixel width. The pane
        // is then moved so its bottom meets the bottom of the 150-pixel tile.
        int height = pane.getPreferredSize().height + 6;
        pane.setBounds(0, 150 - height, 256, height);
        wrapper.add(pane, new Integer(1));
        this.components.add(pane);
        StyledDocument styledDocument = pane.getStyledDocument();
        SimpleAttributeSet set = new SimpleAttributeSet();
        StyleConstants.setSpaceAbove(set, 3.0F);
        StyleConstants.setLeftIndent(set, 10.0F);
        StyleConstants.setRightIndent(set, 10.0F);
        styledDocument.setParagraphAttributes(0, styledDocument.getLength(), set, false);
        PmcUtils.createProjectMenu(this.data, wrapper, true, this.compact);
    }

    @Override
    public List<JTextComponent> getComponents() {
        return this.components;
    }
}
