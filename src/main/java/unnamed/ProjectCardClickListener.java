/*
 * Opens the member view for the owning summary card's project on any mouse click, reading the
 * card's project field at click time.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ProjectCardClickListener extends MouseAdapter {
    final ProjectSummaryCard owner;

    ProjectCardClickListener(ProjectSummaryCard panel) {
        this.owner = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        LocalViewManager.showMember(this.owner.project);
    }

}
