/*
 * Builds the detail card for one remote project: a thumbnail button, the title, either the creator
 * or the total block count, as many tags as fit, the project's strings and a menu button. init
 * must run before buildLayout, because every label reads the project it loads. The text labels it
 * creates are gathered in components for getComponents.
 */
package unnamed;

import java.awt.Dimension;
import java.util.LinkedList;
import java.util.List;

import javax.swing.text.JTextComponent;

public class ProjectDetailCard extends MapEntry {
    private RemoteProject project;

    public ProjectDetailCard(int projectId, boolean compact) {
        super(projectId, compact);
    }

    @Override
    public void init( ) {
        this.project = ProjectHelper.getRemoteEntry(this.projectId);
        // The inherited data field is pointed at the same loaded project.
        this.data = this.project;
    }

    @Override
    public void buildLayout( ) {
        this.components = new LinkedList<>();

        final ContentPanel image = new ContentPanel(LayoutBuilder.build(BaseEntry.panel, "||p,||p"), background);
        image.setPreferredSize(new Dimension(256, 150));
        this.button = new ActionButton(LayoutBuilder.build(image, "[[<>256<>,[[<>150<>"), UiResources.EMPTY_THUMBNAIL).withAction(e -> LocalViewManager.showProject(this.project));
        this.button.setCursor(UiResources.HAND_CURSOR);
        final TextLabel projectName = new TextLabel(LayoutBuilder.build("H[]<20>p,[[<14>p", this.button)).withText(this.project.getTitle());
        projectName.setLineWrap(false);
        this.components.add(projectName);

        final LayoutBuilder details = LayoutBuilder.build("[]<20>p,[]<14>p", this.button, projectName);

        final TextLabel creator;
        // showCreator picks the second row: either a translated label followed by a clickable
        // creator name, or one label carrying the formatted total block count as its "totBlks"
        // property.
        if (ProjectDetailCard.showCreator) {
            creator = new TextLabel(details).withText(Lang.translate("i.cre") + ": ");
            final TextLabel creatorName = new TextLabel(LayoutBuilder.build("[]<>p,||p", creator)).withText(this.project.getCreator().getName());
            creatorName.setLineWrap(false);
            this.components.add(creatorName);
            PmcUtils.makeClickable(creatorName, () -> LocalViewManager.showMember(this.project.getCreator()));
        } else {
            creator = new TextLabel(details).withProperty("totBlks", NumberFormatter.format(this.project.getTotalBlocks()));
        }

        final TextLabel tags = new TextLabel(LayoutBuilder.build("[]<20>p,[]<14>p", this.button, creator)).withText(Lang.translate("i.tag") + ": ");
        // Counts how many leading tags fit. Each tag adds its measured width plus one separator
        // width, and the loop stops at the first tag that brings the sum to 290 or more. With a
        // separator width of 10 and tags 100, 120 and 80 wide, the sums are 110, 240 and 330, so
        // two tags are shown.
        int tagIndex = 0;
        int textSize = 0;
        final int separatorSize = TextMeasurer.measure(new String[]{", "});
        final String[] mTags = this.project.getTags();
        while (tagIndex < mTags.length) {
            final String tag = mTags[tagIndex];
            textSize += TextMeasurer.measure(new String[]{tag}) + separatorSize;
            if (textSize >= 290) {
                break;
            }
            tagIndex++;
        }

        TextLabel lastLabel = tags;
        for (int i = 0; i < tagIndex; i++) {
            // The index is copied into a final local so each click handler opens the tag view for
            // its own tag.
            final int labelIndex = i;
            lastLabel = new TextLabel(LayoutBuilder.build("[]<>p,||p", lastLabel)).withText(mTags[i]);
            this.components.add(lastLabel);
            PmcUtils.makeClickable(lastLabel, () -> LocalViewManager.gridView.showView(LocalViewManager.tagView, mTags[labelIndex]));

            // separator between tags, "..." after the last shown tag when some did not fit
            if (i < tagIndex - 1 || i == tagIndex - 1 && tagIndex != mTags.length) {
                final String sep = i < tagIndex - 1 ? ", " : "...";
                lastLabel = new TextLabel(LayoutBuilder.build("[]<>p,||p", lastLabel)).withText(sep);
            }
        }

        // Joins all strings with ", " after the translated heading; with no strings the label
        // shows only the heading.
        String strings = Lang.translate("te.strs") + ": ";
        for (int i = 0; i < this.project.getStrings().size(); i++) {
            if (i > 0) {
                strings += ", ";
            }
            strings += this.project.getString(i);
        }

        final TextLabel stringsLabel = new TextLabel(LayoutBuilder.build("[]<20>m,[]<14>m", this.button, tags)).withText(strings);
        this.components.add(stringsLabel);

        // The menu button goes below the image pane and uses the project menu built for this
        // card's compact setting.
        BaseEntry.addMoreButtonBelow(image, PmcUtils.createProjectMenu(this.project, image, true, this.compact));
    }

    @Override
    public List<JTextComponent> getComponents( ) {
        return this.components;
    }

}
