/*
 * Builds the settings view one tab at a time. initialize creates the tab bar once, and each
 * populate call selects a tab and lays out that tab's controls on the page. Controls are placed by
 * layout specs that name earlier components as anchors, so each anchor must be built before the
 * control that names it. The general tab binds controls to Mode options. The search tab binds
 * combos and radio buttons to shared GridSettings and a slider to the results-per-page option. The
 * privacy tab builds a preset combo, stored in AppInfo, and one table per slot category.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.SwingUtilities;

/**
 * Settings view with three tabs: general, search and privacy. The mode value indexes tabKeys,
 * pathPrefixes and the tab listeners, so all of them must keep the same 0 to 2 order as the *_MODE
 * constants.
 */
public class SettingsPage extends BaseView {

  /**
   * Created once in initialize, and populate selects a tab on it, so initialize has to run before
   * the first populate.
   */
  private TabBar tabs;

  /**
   * Index of the tab last shown: populate(-1) rebuilds this tab, and getPath reads it to choose
   * the path prefix.
   */
  private int mode = 0;

  // The results-per-page slider of the last search tab built, which the setting's one listener moves.
  private IntSlider resultsSlider;

  private static final String[] tabKeys = new String[] {
      "setGen",
      "setSearch",
      "setPriv"};

  private static final int GENERAL_MODE = 0;

  private static final int SEARCH_MODE = 1;

  private static final int PRIVACY_MODE = 2;

  private static final String[] pathPrefixes = new String[] {
      "general/",
      "search/",
      "privacy/"};

  @Override
  protected void initialize() {
    // Listener i shows view i, which matches the tab order in tabKeys.
    ActionListener[] actionListeners = new ActionListener[] {e -> LocalViewManager.showViewAt(this, 0), e -> LocalViewManager
        .showViewAt(this, 1), e -> LocalViewManager.showViewAt(this, 2)};
    tabs = new SettingsTabs(this, LayoutBuilder.of(this, "[[<15>m,[[<>61<>", 6), actionListeners, tabKeys);

  }

  @Override
  protected void populate(int mode) {
    // -1 keeps the stored mode, so a populate(2) followed by a populate(-1) rebuilds the privacy
    // tab.
    if (mode != -1) {
      this.mode = mode;
    }
    // The tab is selected before its panel is built, whichever branch follows.
    tabs.selectTab(this.mode);
    if (this.mode == 0) {
      buildGeneralPanel();
    } else if (this.mode == 1) {
      buildSearchPanel();
    } else if (this.mode == 2) {
      buildPrivacyPanel();
    } else {
      // Reached for any mode other than 0, 1 or 2, such as 3.
      throw new IllegalArgumentException("illegal mode " + mode);
    }
  }

  /**
   * Each row is anchored to the title label or control above it, and the view ends at a fixed size
   * of 600 by 495.
   */
  private void buildGeneralPanel() {
    ContentPanel panel = new ContentPanel(LayoutBuilder.build(this, "||<30>M750<30>,[[<76>1000"), Theme.getColor());
    final TitleLabel disableLabel = new TitleLabel(LayoutBuilder.build(panel, "[[<>m<>,[[p")).withName("dis");
    disableLabel.setFont(Theme.getLabelFont());
    // Every control in this tab is made by ModeControls.create from a Mode option; the check boxes
    // pass an empty text and get a TextLabel beside them.
    OptionComboBox disableCombo = ModeControls.create(Mode.disableOption, LayoutBuilder.build("]]p,[]s", disableLabel));
    TextLabel openOptionLabel = (new TextLabel(LayoutBuilder.build("[[p,||p", disableLabel, disableCombo))).withName("opWin");
    CheckBox openOptionCheckBox = ModeControls.create(Mode.openWindow, LayoutBuilder.build("]]p<>,[]p", disableCombo), "");
    TextLabel showLabel = (new TextLabel(LayoutBuilder.build("[[p,||p", disableLabel,
        openOptionCheckBox))).withTooltip(Lang.translate("se.showTips"));
    final TitleLabel gameLabel = new TitleLabel(LayoutBuilder.build("[[<>m<>,[]<27>p", disableLabel, openOptionCheckBox)).withName("game");
    gameLabel.setFont(Theme.getLabelFont());
    OptionComboBox explCombo = ModeControls.create(Mode.dropExplosion, LayoutBuilder.build("]]p,[]s", gameLabel));
    TextLabel explLabel = (new TextLabel(LayoutBuilder.build("[[p,||p", gameLabel, explCombo))).withName("dropExpl");
    CheckBox survivalCheckBox = ModeControls.create(Mode.dropSurvival, LayoutBuilder.build("]]p,[]<20>p", gameLabel, explLabel), "");
    TextLabel survivalLabel = (new TextLabel(LayoutBuilder.build("[[p,||p", gameLabel, survivalCheckBox))).withName("dropSurvi");
    final TitleLabel searchLabel = new TitleLabel(LayoutBuilder.build("[[<>m<>,[]<27>p", gameLabel, survivalCheckBox)).withName("strSet");
    searchLabel.setFont(Theme.getLabelFont());
    CheckBox selectCheckBox = ModeControls.create(Mode.flattenArea, LayoutBuilder.build("]]p,[]p", searchLabel), "");
    TextLabel selectLabel = (new TextLabel(LayoutBuilder.build("[[p,||p", searchLabel, selectCheckBox))).withName("flattenArea");
    new ActionButton(LayoutBuilder.build("V[[<>p<>,[]<35>30<>", selectCheckBox)).withAction(e -> Mode.getInstance().reset())
        .withName("defSet");
    setViewSize(600, 495);
  }

  private void buildSearchPanel() {
    String[] srcContents = Lang.translate("c.", new String[] {"projl", "titlel", "tagsl", "urll"});
    String[] numContents = Lang.translate("c.", new String[] {"nr", "b1l", "b2l", "b3l", "b4l", "b5l"});
    String[] areaContents = Lang.translate("c.", new String[] {"nr", "a1", "a2", "a3", "a4", "a5"});
    String[] sortContents = Lang.translate("i.", new String[] {"rnk", "blk", "are", "dls", "vws", "fav", "dia", "com", "udt", "pst"});
    // The measured width of all option texts plus 45 pixels is shared by every combo and the
    // slider. A measured 120 gives 165, and the view then ends 20 pixels past the sort combo.
    final int comboLength = TextMeasurer
        .measure(Theme.getTextFont(), srcContents, numContents, areaContents, sortContents) + 45;
    String rowSpec = "V]]" + comboLength + ",[]s";
    ContentPanel panel = new ContentPanel(LayoutBuilder.build(this, "||<30>M750<30>,[[<76>1000"), Theme.getColor());
    // The combos and radio buttons write into the shared LocalViewManager.gridView settings, not
    // into a copy local to this page.
    GridSettings searchSettings = LocalViewManager.gridView;
    final TitleLabel searchLabel = new TitleLabel(LayoutBuilder.build(panel, "[[<>m<>,[[p")).withName("filter");
    searchLabel.setFont(Theme.getLabelFont());
    OptionComboBox searchCombo = searchSettings.searchSource
        .setComponent(new SearchSourceCombo(this, LayoutBuilder.build(rowSpec, searchLabel), searchSettings).setOptions(srcContents));
    TextLabel srcLabel = (new TextLabel(LayoutBuilder.build("[[p,||p", searchLabel, searchCombo))).withName("searchSrc");
    OptionComboBox numCombo = searchSettings.blockNumber
        .setComponent(new BlockNumberCombo(this, LayoutBuilder.build(rowSpec, searchCombo), searchSettings).setOptions(numContents));
    TextLabel numLabel = (new TextLabel(LayoutBuilder.build("[[p,||p", searchLabel, numCombo))).withName("numBlk");
    OptionComboBox areaCombo = searchSettings.area
        .setComponent(new AreaCombo(this, LayoutBuilder.build(rowSpec, numCombo), searchSettings).setOptions(areaContents));
    TextLabel areaLabel = (new TextLabel(LayoutBuilder.build("[[p,||p", searchLabel, areaCombo))).withName("area");
    final TitleLabel sortLabel = new TitleLabel(LayoutBuilder.build("[[<>m<>,[]<27>p", searchLabel, areaCombo)).withName("sort");
    sortLabel.setFont(Theme.getLabelFont());
    OptionComboBox sortCombo = (new SortCombo(this, LayoutBuilder.build(rowSpec, sortLabel), searchSettings)).setOptions(sortContents);
    TextLabel sortByLabel = (new TextLabel(LayoutBuilder.build("V[[p,||p", sortCombo))).withName("srt");
    searchSettings.sort.setComponent(sortCombo);
    ButtonGroup buttonGroup = new ButtonGroup();
    RadioButton descCB = (new DescSortModeButton(this, LayoutBuilder.build("[[<>p,[]p", sortCombo), buttonGroup,
        searchSettings)).withName("descl");
    // The descending button is registered with the sort mode as soon as it exists, and its
    // onSelected registers it again whenever it is chosen.
    searchSettings.sortMode.register(descCB);
    RadioButton ascCB = (new AscSortModeButton(this, LayoutBuilder.build("[[<>p,[]p<>", sortCombo, descCB), buttonGroup, searchSettings)).withName("ascl");
    // Exactly one button starts selected, matching the stored sort order, and the button group
    // keeps the pair exclusive after that.
    if (searchSettings.sortMode.isDescending()) {
      descCB.select();
    } else {
      ascCB.select();
    }

    final TitleLabel otherLabel = new TitleLabel(LayoutBuilder.build("[[<>m<>,[]<27>p", searchLabel, ascCB)).withName("othSet");
    otherLabel.setFont(Theme.getLabelFont());
    int resPP = Mode.resultsPerPage.getValue();
    // The slider covers 25 to 250 results and starts at the stored value.
    IntSlider resSlider = new IntSlider(LayoutBuilder.build("V]]" + comboLength + ",[]40", otherLabel), 25, 250, resPP);
    resSlider.setup();
    resSlider.setTicks(25, 50, 100, 150, 200, 250);
    // Moving the slider writes the new value back to the results-per-page option.
    resSlider.addChangeListener(e -> Mode.resultsPerPage.setValue(resSlider.getValue()), true);
    // The field is null only on the first search build, so the option gets a single listener in
    // total. Later builds only replace the field in the next step, and that one listener then
    // moves the newest slider.
    if (resultsSlider == null) {
      Mode.resultsPerPage.addListener(i -> resultsSlider.updateValue(i.getValue()));
    }
    resultsSlider = resSlider;
    (new TextLabel(LayoutBuilder.build("V[[p,||p", resSlider))).withName("resPP");
    // Restores both sources this tab edits: the grid settings and the results-per-page option.
    new ActionButton(LayoutBuilder.build("V[[p<>,[]<35>30<>", resSlider)).withAction(e -> {
      searchSettings.reset();
      Mode.resultsPerPage.reset();
    }).withName("defSet");
    // Runs the settings' current search with SEARCH_ALL on the tag view and refreshes that view's
    // content. The button is enabled only if a search existed when the tab was built.
    new ActionButton(LayoutBuilder.build("V]]<>p,[]<35>30<>", resSlider)).withAction(e -> {
      searchSettings.runSearch(LocalViewManager.tagView, searchSettings.getSearch(), SearchPreset.SEARCH_ALL);
      LocalViewManager.tagView.getContent().refresh();
    }).withName("advSearch").setEnabled(searchSettings.getSearch() != null);
    // The width follows the sort combo's right edge plus a 20 pixel margin, so it tracks
    // comboLength. The bounds are read before the router lays the view out, so the panel is laid
    // out at its full width first.
    panel.setSize(750, 1000);
    panel.doLayout();
    setViewSize(sortCombo.getX() + sortCombo.getWidth() + 20, 590);
  }

  /**
   * Builds a preset combo and, below it, four sections, each made of a title panel, a toggle
   * header with a text label, and a table of that category's slots.
   */
  private void buildPrivacyPanel() {
    HintLabel sessionHint = (new HintLabel(LayoutBuilder.build(this, "[[<30>m<45>,[[<76>p"))).withName("ps");
    // One table per slot category. The loop below fills indices 0 to 3, and the last array entry
    // sizes the settings view at the end.
    DataTable[] tables = new DataTable[AppInfo.SLOT_COUNTS.length];
    AppInfo.setItems(tables);
    // The combo's left inset is the width of the translated preset label plus 30 pixels.
    int fixedWidth = TextMeasurer.measure(new String[] {Lang.translate("te.preSet")}) + 30;
    OptionComboBox preSetCombo = (new OptionComboBox(LayoutBuilder.build("[[<" + fixedWidth + ">p,[]s<45>", tabs, sessionHint))).withItems(
        "preSet0", "preSet1", "preSet2", "preSet3");
    AppInfo.setSharedCombo(preSetCombo);
    // Combo index and preset run in opposite directions: preset 3 shows index 0, and preset 0
    // shows index 3.
    preSetCombo.setSelectedIndex(3 - PresetStore.selectedPreset.getValue());
    preSetCombo.addSelectionListener(e -> {
      int selected = preSetCombo.getSelectedIndex();
      // Index 0 is not applied; indices 1 to 3 set presets 2 down to 0, so index 1 calls
      // setPreset(2).
      if (selected > 0) {
        PresetStore.setPreset(3 - selected);
        // The check boxes read the flags live, so painting them again shows the preset.
        Arrays.stream(AppInfo.getItems()).forEach(DataTable::repaint);
      }
    });
    (new TextLabel(LayoutBuilder.build("][p,||p", preSetCombo))).withName("preSet");
    // Five slots let the loop's 1-based i index the array directly, and slot 0 stays null. Each
    // TogglePanel finds its own slot empty until the content label is stored a few lines later,
    // and it keeps its requested height until then.
    TextLabel[] tabPanels = new TextLabel[5];
    Component prevPanel = preSetCombo;
    for (int i = 1; i < 5; i++) {
      // Each section is anchored under prevPanel, which is the preset combo on the first pass and
      // the previous table after that.
      GridPanel mainLabel = new GridPanel(LayoutBuilder.of("V[[<>m<>,[]<25>45", prevPanel, i), 61, Theme.getColor());
      new TitleLabel(LayoutBuilder.build(mainLabel, "[[m,]]<>p<>")).withName("ps" + i);
      int index = i;
      TogglePanel headerPanel = new TogglePanel(this, LayoutBuilder.of("V[[<>m<>,[]<70>30", prevPanel, index), Theme.getColor(), tabPanels,
          index);
      TextLabel contentLabel = new TextLabel(LayoutBuilder.build(headerPanel, "[[<30>m<30>,[[p<>"));
      tabPanels[i] = contentLabel.withName("ps" + i);
      GridPanel layoutPanel = new GridPanel(LayoutBuilder.of("V[[<>m<>,[]<>45", headerPanel, i), 106, Theme.getColor());
      TableStyle tabStyle = new TableStyle(LayoutBuilder.create(layoutPanel, "[[<30>m<30>,]]<>30<>"));
      // Table index i - 1 is the slot category, and the table is sized from SLOT_COUNTS[i - 1]
      // with four columns.
      tables[i - 1] = (new TableTab(this, LayoutBuilder.build("V[[<30>m<30>,[]<45>p<30>", headerPanel), tabStyle, i - 1)).withColumns("tab" + i,
          "head", AppInfo.SLOT_COUNTS[i - 1], 4).withWeights(0.2F, 0.4F, 0.4F, 0.0F);
      // The table's top rows lie over the panel behind its header, so it is drawn above that panel.
      setComponentZOrder(tables[i - 1], getComponentZOrder(layoutPanel));
      prevPanel = tables[i - 1];
      // Records each table's layout size in AppInfo under its category, once the table is fully
      // configured.
      AppInfo.SLOT_OFFSETS[i - 1] = tables[i - 1].getLayoutSize();
    }
    // The settings view is sized to end below the last table.
    LocalViewManager.settingsView.setContent(tables[tables.length - 1], 700);
  }

  @Override
  public void refresh(final int refreshType) {
    // Every refresh type is handled the same way: a redraw is queued on the Swing event thread
    // instead of running on the caller's thread.
    SwingUtilities.invokeLater(this::redraw);
  }

  @Override
  public @NotNull String getPath() {
    // Mode 1, for example, gives settings/search/.
    return "settings/" + pathPrefixes[mode];
  }

  @Override
  public @NotNull ViewName getViewType() {
    return ViewName.VIEW_SETTINGS;
  }

  @Override
  public int getViewIndex() {
    // Fixed index of the settings view among the views.
    return 4;
  }
}
