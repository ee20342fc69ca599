/*
 * Lists the local structures a page at a time as ItemEntry rows. applyFilter builds a
 * per-structure mask of case-insensitive title matches and reports whether that changed what is
 * shown. refreshPage walks the structures with the mask, picks the current page's matches, updates
 * the paging buttons and page label, and scrolls to the top.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

public abstract class PagedEntryList extends Listing {
	 protected PagedEntryList(@NotNull LayoutBuilder layout, Renderer renderer) {
		  super(layout, renderer, Mode.localStructureList, true);
		  this.pageSize = Mode.pageSize.getValue();
	 }

	 @Override
	 public void refreshPage() {
		  List<LocalStructure> structures = Services2.getLocalStructures().getEntries();
		  LinkedList entries = new LinkedList();
		  int matches = 0;

		  // Only the structures the filter lets through count: the page shows matches page*pageSize
		  // on, up to pageSize of them.
		  for (int index = 0; index < structures.size(); ++index) {
				if (this.filter == null || this.filter.get(index) == 1) {
					 // E.g. page 2 at 10 per page skips the first 20 matches and keeps the next
					 // 10.
					 if (matches >= this.page * this.pageSize && entries.size() < this.pageSize) {
						  entries.add(new ItemEntry(structures.get(index)));
					 }
					 ++matches;
				}
		  }

		  this.previousButton.setEnabled(this.page != 0);
		  // Next stays enabled while matches remain beyond this page; page 1 with 25 matches at 10
		  // per page gives 20 < 25.
		  this.nextButton.setEnabled((this.page + 1) * this.pageSize < matches);
		  this.showEntries(entries, 0);
		  // The page count uses the matching structures. E.g. 25 matches at 10 per page give 3, and
		  // none give 0.
		  this.pageLabel.withText(Lang.get("te.page", this.page + 1, (int) Math.ceil((double) matches / (double) this.pageSize)));
		  this.listPanel.relayout();
		  SwingUtilities.invokeLater(this.listPanel::scrollToTop);
	 }

	 @Override
	 public boolean applyFilter(@NotNull String term) {
		  boolean previousFilterExists = this.filter != null;
		  MaskedIntArray previousStatus = this.filter;
		  List<LocalStructure> structures = Services2.getLocalStructures().getEntries();
		  this.filter = new MaskedIntArray(structures.size(), 1);
		  String searchTerm = term.toLowerCase();
		  int i = 0;

		  for (LocalStructure structure : structures) {
				boolean match = structure.getTitle().toLowerCase().contains(searchTerm);
				this.filter.set(i, match ? 1 : 0);
				++i;
		  }

		  if (previousFilterExists) {
				return !this.filter.equals(previousStatus);
		  } else {
				// With no earlier filter every row was shown, so the view changes only if some
				// title fails to match. An empty term matches every title and returns false.
				for (i = 0; i < structures.size(); ++i) {
					 if (this.filter.get(i) == 0) {
						  return true;
					 }
				}

				return false;
		  }
	 }
}
