/*
 * View with two modes, tutorials and crafting, switched by a tab bar. Each tab asks
 * LocalViewManager to show this view at its mode, and populate then rebuilds the content. In
 * tutorial mode each tutorial key gets a title, an open button and a hint, each row anchored to
 * the previous one. In crafting mode each icon gets an accent band and an image panel, chained the
 * same way. The stored mode also selects the help path.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

public class TutorialScreen extends BaseView {
	public static final String PLACE_KEY = "plcStr";
	static final String SCAN_KEY = "scnStr";
	static final String REPOS_KEY = "repStr";
	static final String REMOVE_KEY = "remStr";
	static final String PLACE_SHAPE_KEY = "plcShp";

	/**
	 * TAB_IDS and TAB_PATHS are indexed by mode, so their order must match MODE_TUTORIALS (0) and
	 * MODE_CRAFTING (1).
	 */
	private static final String[] TAB_IDS = {"vTuts", "vCrft"};
	private static final String[] TAB_PATHS = {"tutorials/", "crafting/"};
	/**
	 * Each key titles a row, keys its hint, and forms the Lang key "tutURL.<key>" for the link;
	 * array order is display order.
	 */
	private static final String[] TUTORIAL_KEYS = {"strExpl", PLACE_KEY, SCAN_KEY, REPOS_KEY, REMOVE_KEY, PLACE_SHAPE_KEY};
	/**
	 * Each name is both an image under "crafting/" and the Lang key for its title and caption.
	 */
	private static final String[] CRAFT_ICONS = {"b_green", "b_red", "i_bb_1", "i_bb_2", "i_expl", "i_place", "i_remove", "i_repos", "i_shape"};

	private static final int MODE_TUTORIALS = 0;
	private static final int MODE_CRAFTING = 1;

	private int mode = MODE_TUTORIALS;

	private TabBar tabs;

	@Override
	protected void initialize() {
		// Listener i shows mode i, so listener order must match TAB_IDS.
		ActionListener[] listeners = {
				event -> LocalViewManager.showViewAt(this, MODE_TUTORIALS),
				event -> LocalViewManager.showViewAt(this, MODE_CRAFTING)};
		tabs = new TutorialTabs(this, LayoutBuilder.of(this, "[[<15>m,[[<>61<>", 1), listeners, TAB_IDS);
	}

	@Override
	protected void populate(int newMode) {
		// -1 keeps the current mode; any other value replaces it before a branch is chosen.
		if (newMode != -1)
			mode = newMode;
		tabs.select(mode);

		if (mode == MODE_TUTORIALS) {
			HintLabel description = new HintLabel(LayoutBuilder.of(this, "[[<30>m,[[<76>p")).setKey("tut");
			// used to determine approx. width of other rows
			int actualRef = TextMeasurer.measureWidth(Theme.getHintFont(), Lang.get("bu.openTut")) + (50 + 2 * Theme.getLineSpacing());
			String row = "[[p<" + actualRef + ">,[]<10>p<20>";

			// Each row is placed below the previous row's hint. When the loop ends, description is
			// the last row's hint, and setContent receives it.
			for (String s : TUTORIAL_KEYS) {
				TitleLabel titleLabel = new TitleLabel(LayoutBuilder.of("V[[m,[]<20>p", description))
						.setKey(s);

				ActionListener action = LinkActions.openLinkListener("tutorials/" + Lang.get("tutURL." + s), "", ViewId.VIEW_TUTORIALS);
				new ActionButton(LayoutBuilder.of("V]]p,[]<10>s<>", titleLabel)).onClick(action)
						.withName("openTut");

				description = new HintLabel(LayoutBuilder.of(row, titleLabel)).setKey(s);
			}
			setContent(description, 600);
		} else if (mode == MODE_CRAFTING) {
			InfoPanel iconPanel = null;
			for (int i = 0; i < CRAFT_ICONS.length; i++) {
				// The first band is anchored to the view, and every later band to the previous
				// icon panel, chaining the rows downward.
				LayoutBuilder spec = i == 0 ? LayoutBuilder.of(this, "[[m,[[<76>46", i) : LayoutBuilder.of("V[[m,[]<20>46", iconPanel, i);

				GridPanel grid = new GridPanel(spec, 61, Theme.getAccentColor());
				new TitleLabel(LayoutBuilder.of(grid, "[[<>m,]]<>p<>")).setKey(CRAFT_ICONS[i]);

				LayoutBuilder cell = i == 0 ? LayoutBuilder.of(this, "[[<30>236,[[<137>110") : LayoutBuilder.of("[[<>236,[]<81>110", iconPanel);
				iconPanel = new InfoPanel(cell, ImageUtils.loadIcon("crafting/" + CRAFT_ICONS[i]), SplitMode.CUT);
				new TextLabel(LayoutBuilder.of("[]p,||<>p", iconPanel)).setKey(CRAFT_ICONS[i]);
			}
			// CRAFT_ICONS is not empty, so iconPanel holds the last row's panel here.
			setContent(iconPanel, 500);
		} else {
			throw new IllegalArgumentException("illegal mode " + newMode);
		}
	}

	@Override
	public void refresh(int source) {
		SwingUtilities.invokeLater(this::redraw);
	}

	@Override
	@NotNull
	public String getPath() {
		// Yields "tutorials/tutorials/" in mode 0 and "tutorials/crafting/" in mode 1.
		return "tutorials/" + TAB_PATHS[mode];
	}

	@Override
	@NotNull
	public ViewName getViewType() {
		return ViewName.VIEW_TUTORIALS;
	}

	@Override
	public int getViewIndex() {
		return 3;
	}
}
