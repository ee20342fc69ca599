/*
 * Shows the favorites registry as a filterable result table. initialize builds the table and
 * filter and subscribes to favorite removals. populate copies each favorite's pid into a
 * MaskedIntArray and loads it into the table. refresh defers a redraw to the Swing event thread.
 */
package unnamed;

import java.util.Collection;

import javax.swing.SwingUtilities;

public class FavoritesView extends BaseView {

	private Listing table;

	/*
	 * Override Functions
	 */

	@Override
	protected void initialize() {
		table = Widgets.createResultPanel(this, "favStrs", 370);

		Widgets.addFilter(this, table);

		// Register a favorite listener
		Services2.getFavoriteRegistry().addListener(FavoriteEvent.FAVORITE_REMOVED, favoriteEvent -> {
            if (Services2.getViewController().isViewVisible(ViewName.VIEW_FAVORITES)) {
                Services2.getViewController().refreshView(ViewName.VIEW_FAVORITES);
            }
        });
	}

	@Override
	protected void populate(int frameHeight) {
		Collection< FavoriteItem > favorites = Services2.getFavoriteRegistry().getFavoriteValues();

		// The second argument is the number of binary digits of the slot count, e.g. 1000 slots
		// gives "1111101000", so 10.
		MaskedIntArray status = new MaskedIntArray(
				favorites.size(), Integer.toBinaryString(ProjectHelper.getSlotCount()).length());

		int counter = 0;
		for (FavoriteItem fav : favorites) {
			status.setEntry(counter, fav.getPid());
			counter++;
		}

		table.load(status, null);
	}

	@Override
	public void refresh(int frameHeight) {
        SwingUtilities.invokeLater(this::redraw);
	}

	@Override
	@NotNull
	public String getPath() {
		return "favorites/" + PagePrefix.LIST;
	}

	@Override
	@NotNull
	public ViewName getViewType() {
		return ViewName.VIEW_FAVORITES;
	}

	@Override
	public int getViewIndex() {
		return 2;
	}

}
