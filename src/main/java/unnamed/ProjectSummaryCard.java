/*
 * Builds a card for a local project in full or compact form; both open the member view on click
 * and carry a two-item context menu. The full form shows the name, a status line chosen by the
 * inherited state value, and a level and subscriber line. init must run first, since the layouts
 * read the project it loads. updateImage later puts the project's own icon on the button once it
 * differs from the default avatar.
 */
package unnamed;

import java.awt.Container;
import java.awt.Dimension;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.text.JTextComponent;

public class ProjectSummaryCard extends BaseEntry {
    private LinkedList<JTextComponent> components;
    /**
     * Starts as the default avatar so the button has an icon before the project's own is known.
     */
    private ImageIcon icon = ProjectHelper.defaultAvatar;
    /**
     * Package visible so ProjectCardClickListener can read it when a click arrives.
     */
    LocalProject project;

    ProjectSummaryCard(int creatorId) {
        super(creatorId);
    }

    @Override
    public void init( ) {
        this.project = ProjectHelper.getLocalEntry(this.projectId);
    }

    @Override
    public void updateImage( ) {
        this.icon = this.project.getIcon();
        // The icons are compared by reference, so only an object other than the shared default
        // replaces the button's icon.
        if (this.icon != ProjectHelper.defaultAvatar) {
            this.button.setIcon(this.icon);
        }
    }

    @Override
    public void buildLayout( ) {
        this.components = new LinkedList<>();

        final ContentPanel imgPane = new ContentPanel(LayoutBuilder.build(BaseEntry.panel, "||p,||p"), background);
        imgPane.setPreferredSize(new Dimension(256, 120));
        this.button = new ActionButton(LayoutBuilder.build(imgPane, "[[<>120<>,[[<>120<>"), this.icon).withAction(e -> LocalViewManager.showMember(this.project));
        this.button.setCursor(UiResources.HAND_CURSOR);
        final TextLabel nameLabel = new TextLabel(LayoutBuilder.build("H[]<20>p,[[p", this.button)).withText(this.project.getName());
        nameLabel.setLineWrap(false);
        this.components.add(nameLabel);

        String statusString = "";
        // States 3 to 7 sum one slot, chosen through SLOT_INDICES, over the project's slots.
        // States 0 and 1 show the project total, 2 totals pieces, and 8 and 9 list one part per
        // slot.
        if (this.state >= 3 && this.state <= 7) {
            final int totalBlocks = ProjectHelper.sumSlot(Constants.SLOT_INDICES[this.state], this.project.getSlots());
            statusString += NumberFormatter.format(totalBlocks);
        } else if (this.state != 0 && this.state != 1) {
            if (this.state == 2) {
                int piecesTotal = 0;
                for (int pid : this.project.getSlots()) {
                    final String[] pieceStrings = ProjectHelper.getValueParts(pid);
                    for (String pieceString : pieceStrings) {
                        // Each value part must contain the separator, and the field after it needs
                        // at least three characters, or split or charAt throws. The product uses
                        // character codes, not digit values, so "2x3" adds 50 * 51 = 2550.
                        String piece = pieceString.split(UiResources.FIELD_SEPARATOR)[1];
                        piecesTotal += piece.charAt(0) * piece.charAt(2);
                    }
                }
                statusString += NumberFormatter.format(piecesTotal);
            } else if (this.state == 9 || this.state == 8) {
                for (int pid : this.project.getSlots()) {
                    if (statusString.length() > 0) {
                        statusString += ", ";
                    }
                    if (this.state == 9) {
                        statusString += ProjectHelper.getDecodedPart(pid);
                    } else {
                        statusString += ProjectHelper.getFirstPart(pid);
                    }
                }
            }
        } else {
            statusString += NumberFormatter.format(this.project.getTotal());
        }
        // Numeric states get the translated label and "all" text appended. States 8 and 9 instead
        // get a translated heading placed before the list.
        if (this.state != 9 && this.state != 8) {
            statusString += ' ' + Lang.translate(Constants.LABEL_KEYS[this.state]) + ' ' + Lang.translate("i.all");
        } else {
            statusString = Lang.translate(this.state == 9 ? "i.pst" : "i.udt") + ": " + statusString;
        }
        final TextLabel statusLabel = new TextLabel(LayoutBuilder.build("[]<20>p,[]<15>p", this.button, nameLabel)).withText(statusString);
        statusLabel.setLineWrap(false);
        // A tab separates level and subscriber count, and the singular word is used only for
        // exactly one subscriber.
        final String levelString = Lang.translate("i.lvl") + ' ' + this.project.getLevel() + '\t' + NumberFormatter.format(this.project.getSubCount()) + ' ' + (this.project.getSubCount() == 1 ? Lang.translate("i.sub") : Lang.translate("i.subs"));
        final TextLabel levelLabel = new TextLabel(LayoutBuilder.build("[]<20>m,[]<15>p", this.button, statusLabel)).withText(levelString);
        levelLabel.setLineWrap(false);

        BaseEntry.addMoreButtonBelow(imgPane, this.buildContextMenu(imgPane));
    }

    @Override
    public void buildCompact( ) {
        this.components = new LinkedList<>();
        final ContentPanel imgPane = new ContentPanel(LayoutBuilder.build(BaseEntry.panel, "||p,||p"), background);
        imgPane.setPreferredSize(new Dimension(256, 120));

        // In compact form the whole highlighted pane is clickable through
        // ProjectCardClickListener, not just the button.
        imgPane.setBackground(Theme.getHighlightColor().brighter().brighter());
        imgPane.setCursor(UiResources.HAND_CURSOR);
        imgPane.addMouseListener(new ProjectCardClickListener(this));

        final TextLabel label = new TextLabel(LayoutBuilder.build(imgPane, "||p,[[<5>p")).withText(this.project.getName());
        this.components.add(label);

        this.button = new ActionButton(LayoutBuilder.build(imgPane, "||120,]]<>120<>"), this.icon).withAction(e -> LocalViewManager.showMember(this.project));
        this.button.setCursor(UiResources.HAND_CURSOR);

        // showIn inside buildContextMenu attaches the menu to the pane; only buildLayout needs the
        // returned menu.
        this.buildContextMenu(imgPane);
    }

    /**
     * Both items put the project name into their translated labels. The first opens the member
     * page with the menu extension id, and the second shows the member view.
     */
    @NotNull
    private PopupMenu buildContextMenu(@NotNull Container imgPane) {
        final PopupMenu menu = new PopupMenu();
        final MenuItem openCreator = new MenuItem(e -> PmcUtils.openMemberPage(this.project, ExtensionId.EXT_MENU_CRE)).withLabel(Lang.translate("me.openCre1") + ' ' + this.project.getName() + Lang.translate("me.openCre2"));
        menu.add(openCreator);
        final MenuItem goCreator = new MenuItem(e -> LocalViewManager.showMember(this.project)).withLabel(Lang.translate("me.goCre") + ' ' + this.project.getName());
        menu.add(goCreator);
        menu.showIn(imgPane);
        return menu;
    }

    @Override
    public List<JTextComponent> getComponents( ) {
        return this.components;
    }

}
