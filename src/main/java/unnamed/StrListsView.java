/*
 * Shows one string list: a header with icon, description, counts, dates and a clickable project
 * and owner line, then a filterable table of the list's ids. setModel must be called before the
 * view is built or its path is read, because populate, buildHeader and getPath all dereference the
 * model. populate loads the ids into a MaskedIntArray and then refreshes the rows.
 */
package unnamed;

import java.awt.Component;
import java.util.Collection;
import java.util.Date;
import java.util.Optional;

import javax.swing.SwingUtilities;

public class StrListsView extends BaseView {

    private ProjectItem model;

    /*
     * Override Functions
     */

    @Override
    protected void populate(int frameHeight) {
        ContentPanel listPanel = Widgets.titledBox(this, model.getTitle());

        // Build header components
        Project project = ProjectHelper.getEntry(model.getIconPid());
        // The icon button opens the project named by the model's icon pid, and the header labels
        // are placed relative to it.
        ActionButton menu = new ActionButton(LayoutBuilder.within(this, "[[<30>p,[[<76>p"),
            model.getIcon(false));
        menu.onClick(e -> LocalViewManager.showProject(project));
        menu.setCursor(UiResources.HAND_CURSOR);

        buildHeader(menu, project);

        Listing table = new StrListTable(this, LayoutBuilder.after(
            "V" + "||<>m<>,[]<45>p", menu), LocalViewManager.getRouter(), Mode.LIST_SOURCE, true);

        table.setPagerLayout(LayoutBuilder.within(listPanel, "]]p<30>,]]p<5>"));
        table.setFooterLayout(LayoutBuilder.within(this, "||p,]]p<25>"));

        Widgets.addFilterRow(this, 286, LayoutBuilder.spanWithin(new GridPanel(LayoutBuilder.spanAfter(
            "V" + "[[<>m<>,[]<>60", menu, 1), 61,
            Theme.panelBackground()), "||<30>M850<30>,||<>30<>", 2), table);

        Collection<Integer> strids = model.getListIds();
        // The second argument is the binary digit count of the slot count, e.g. 300 slots gives 9.
        // Each id fills the next entry in the collection's iteration order.
        MaskedIntArray status = new MaskedIntArray(
            strids.size(), Integer.toBinaryString(ProjectHelper.getSlotCount()).length());

        int counter = 0;
        for (int strid : strids) {
            status.setEntry(counter, strid);
            counter++;
        }

        table.load(status, null);
        table.refreshRows();
    }

    private void buildHeader(@NotNull Component menu, @NotNull Project project) {
        LocalProject lp = project.getOwner();

        TextLabel description = new TextLabel(LayoutBuilder.after("[]p,[[<>p", menu)).withText(model.getDescription());

        // The three counts are formatted by NumberFormatter and passed in the order projects,
        // creators, blocks.
        TextLabel dl = new TextLabel(LayoutBuilder.after("[]p,[]p", menu, description))
            .withKey("strListStats", NumberFormatter.format(model.getProjectCount()),
                NumberFormatter.format(model.getCreatorCount()), NumberFormatter.format(model.getTotalBlocks()));

        TextLabel dls = new TextLabel(LayoutBuilder.after("[]p,[]p", menu, dl));

        String created = PmcUtils.dateFormat.format(model.getCreated());
        Optional<Date> dateOptional = model.getUpdated();
        // The updated wording is used only when an update date exists and differs from the
        // creation date. An update equal to creation shows the published wording.
        if (dateOptional.isPresent() && !dateOptional.get().equals(model.getCreated())) {
            dls.withKey("strListUpdt", created, PmcUtils.dateFormat.format(dateOptional.get()));
        } else {
            dls.withKey("strListPubl", created);
        }

        // This line is four labels chained left to right, each placed after the previous one: the
        // cv text, the project name, a fixed separator and the owner's user name.
        TextLabel label = new TextLabel(LayoutBuilder.after("[]p,]]p<>", menu)).withKey("cv");
        label = new TextLabel(LayoutBuilder.after("[]<>p<>,]]p<>", label, menu)).withText(project.getName());

        // The project name and the owner name each open their own page on click.
        PmcUtils.makeClickable(label, () -> LocalViewManager.showProject(project));

        label = new TextLabel(LayoutBuilder.after("[]<>p<>,]]p<>", label, menu)).withText(" built by ");

        label = new TextLabel(LayoutBuilder.after("[]<>p<>,]]p<>", label, menu)).withText(lp.getUserName());

        PmcUtils.makeClickable(label, () -> LocalViewManager.showMember(lp));

        // Project menu
        PmcUtils.createProjectMenu(project, this, true, false);
    }

    void setModel(ProjectItem model) {
        this.model = model;
    }

    @Override
    public void refresh(int frameHeight) {
        SwingUtilities.invokeLater(this::redraw);
    }

    @Override
    @NotNull
    public String getPath() {
        return PagePrefix.PRE_STR_LISTS.toString() + PagePrefix.VIEW + model.getUri();
    }

    @Override
    @NotNull
    public ViewName getViewType() {
        return ViewName.VIEW_DETAIL_STR_LISTS;
    }

    @Override
    public int getViewIndex() {
        return 1;
    }

}
