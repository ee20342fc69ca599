/*
 * Swing view for placing a shape. initialize builds the shared inputs once: material combo and
 * search field, meta field, direction combo, x, y, z fields, and one tab per entry in SHAPE_CODES.
 * populate then shows one of three things: the placed message for mode -2, a logged-out message,
 * or the panel of the current shape. Each create...Listener builds that panel and returns a click
 * handler. The handler checks the ChangeSet, copies the shared inputs to the shape placer through
 * updateShapeSettings, places the shape, switches to mode -2 and records usage. setShape may run
 * before or after initialize, and getPath reads shapeMode and the placed flag.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Receives a shape position and direction through setShape, the ShapeTarget method, and shows them
 * in its position inputs.
 */
public class PlaceShapeView extends BaseView implements ShapeTarget {
   /**
    * Index order must match SHAPE_PATHS and the branch order in populate. All three map the same
    * index to the same shape.
    */
   public static final String[] SHAPE_CODES = {"cub", "circ", "cyl", "ov", "cone", "sph", "pyr", "rep"};
   /**
    * Path segment for each shape index, read by getPath with shapeMode. Index 7 gives "replace/".
    */
   private static final String[] SHAPE_PATHS = {"cuboid/", "circle/", "cylinder/", "oval/", "cone/", "sphere/", "pyramid/", "replace/"};
   /**
    * The mode value that populate treats as the placed message and that every place handler passes
    * to showViewAt.
    */
   private static final int NEW_SHAPE_MODE = -2;
   /**
    * Null until setShape is called. initialize replaces it with the result of
    * Widgets.resolveId.
    */
   @Nullable
   private BlockPos2 currentShape;
   /**
    * Created at the end of initialize. populate reads its required size and selects a tab on it,
    * so initialize must have run first.
    */
   private TabBar shapeTabs;
   /**
    * Its selected index is turned into a block id through the block list in updateShapeSettings.
    */
   private OptionComboBox materialCombo;
   /**
    * Also marks whether initialize has run: setShape writes into the widgets only while this is
    * non-null.
    */
   private OptionComboBox directionCombo;
   /**
    * In populate its range is -1 to 15 when shapeMode is 7 and 0 to 15 for every other shape.
    */
   private NumberField metaField;
   /**
    * populate limits x and z to Widgets.COORD_RANGE and y to 0 to 255, each time it builds a shape
    * panel.
    */
   private NumberField xField;
   private NumberField yField;
   private NumberField zField;
   /**
    * Rebuilt on every shape panel build in populate. Fields from createInputField register into the
    * current instance.
    */
   private ChangeSet fieldGroup;
   /**
    * Assigned by whichever create...Listener populate calls, then passed to showContent.
    */
   private ContentPanel shapePanel;
   /**
    * The "shape" title. The message panels and every shape panel are laid out relative to it.
    */
   private LabelBase shapeLabel;
   /**
    * Index into the direction combo. It is kept so that a setShape call made before the combo
    * exists still takes effect in initialize.
    */
   private int initialDir;
   /**
    * Selected shape index, 0 to 7 in SHAPE_CODES order. populate overwrites it only for modes
    * other than -1 and -2, so those modes keep the last shape.
    */
   private int shapeMode = 0;
   /**
    * True only while the placed message is shown. getPath then adds the "placed/" prefix.
    */
   private boolean placed;

   /**
    * Same as the overload below with the box left unticked.
    */
   private static CheckBox createCheckBox(@NotNull LayoutBuilder layout, @NotNull String key) {
      return createCheckBox(layout, key, false);
   }

   /**
    * Builds a check box with two empty tooltips and puts a text label with the same key in
    * relation to it. Only the box is returned, so callers lay out later widgets relative to the
    * box.
    */
   private static CheckBox createCheckBox(@NotNull LayoutBuilder layout, @NotNull String key, boolean selected) {
      CheckBox checkBox = new CheckBox(layout, selected).configure(key, new Tooltip(), new Tooltip());
      new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||<>p<>", checkBox)).setTextKey(key);
      return checkBox;
   }

   /**
    * Creates an input field and a text label with the same key, placed relative to that field.
    */
   private NumberField createLabeledField(@NotNull LayoutBuilder layout, @NotNull String key) {
      NumberField field = this.createInputField(layout, key);
      new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||<>p<>", field)).setTextKey(key);
      return field;
   }

   /**
    * The tooltip joins the "f.tt.enter" text with the "te."+key text after removing colons. The
    * field registers into the current fieldGroup with range 1 to 1000, so populate must have built
    * a fresh group first; with a null group the call throws NullPointerException.
    */
   private NumberField createInputField(@NotNull LayoutBuilder layout, String key) {
      String tooltip = Lang.get("f.tt.enter") + Lang.get("te." + key).replace(":", "");
      NumberField field = new NumberField(layout).withText("0").setTooltip(new Tooltip(tooltip));
      this.fieldGroup.register(Validators.of(1, 1000), new NumberField[]{field});
      return field;
   }

   /**
    * Pushes the shared inputs to the shape placer: the block id for the material index, the meta
    * value, the direction index and x, y, z. Each place handler calls it after validation and
    * before placing, so the placer gets the values present at click time.
    */
   private void updateShapeSettings() {
      int blockId = Services2.getBlockList().getBlockId(this.materialCombo.getSelectedIndex());
      Services2.getShapePlacer().setPlacement(blockId, this.metaField.getValue(), this.directionCombo.getSelectedIndex(), this.xField.getValue(), this.yField.getValue(), this.zField.getValue());
   }

   /**
    * Before initialize, directionCombo is null, so the shape and direction are only stored and
    * initialize applies them later. After initialize, the combo and the coordinate fields are
    * updated at once.
    */
   @Override
   public void setShape(@NotNull BlockPos2 shape, int direction) {
      this.currentShape = shape;
      this.initialDir = direction;
      if (this.directionCombo != null) {
         this.directionCombo.setSelectedIndex(this.initialDir);
         this.xField.setText(Integer.toString(shape.getX()));
         this.yField.setText(Integer.toString(shape.getY()));
         this.zField.setText(Integer.toString(shape.getZ()));
      }
   }

   /**
    * Builds the fixed widgets once. The order matters because each later layout is given relative
    * to a widget created earlier.
    */
   @Override
   protected void initialize() {
      Widgets.addTutorialButton(this, "plcShp", ViewId.VIEW_PLACE_SHAPE);
      GridPanel materialGrid = new GridPanel(LayoutBuilder.inside(this, "[[<>m<>,[[<61>45", 1), 61, Theme.getPanelStyle());
      new TitleLabel(LayoutBuilder.inside(materialGrid, "[[m,]]<>p<>")).setTextKey("mat").setFont(Theme.getHeaderFont());
      this.materialCombo = new OptionComboBox(LayoutBuilder.inside(this, "[[<30>p,[[<120>s")).setItems(Services2.getBlockList().getBlockNames());
      // Bound to the material combo just below, so typing here narrows the material choice.
      NumberField searchField = new NumberField(LayoutBuilder.relativeTo("[]100,||30", this.materialCombo)).setHint("srchFld");
      this.materialCombo.bindSearchField(searchField, true);
      TextLabel metaLabel = new TextLabel(LayoutBuilder.relativeTo("[]<25>p,||p", searchField)).setTextKey("meta");
      this.metaField = new NumberField(LayoutBuilder.relativeTo("[]p,||s", metaLabel, searchField)).withText("0");
      GridPanel positionGrid = new GridPanel(LayoutBuilder.relativeTo("V[[<>m<>,[]<25>45", this.materialCombo, 2), 61, Theme.getPanelStyle());
      new TitleLabel(LayoutBuilder.inside(positionGrid, "[[m,]]<>p<>")).setTextKey("pos").setFont(Theme.getHeaderFont());
      ContentPanel positionPanel = new ContentPanel(LayoutBuilder.relativeTo("[[<>M300,[]<85>165", this.materialCombo), Theme.getPanelStyle());
      // The position of each entry is the direction index that setPlacement receives.
      String[] directions = new String[]{Lang.get("sth"), Lang.get("wst"), Lang.get("nrth"), Lang.get("st")};
      this.directionCombo = new OptionComboBox(LayoutBuilder.inside(positionPanel, "]]<>120<>,[[<>30")).setItems(directions);
      // Applies a direction stored by an earlier setShape, or 0 if none was set.
      this.directionCombo.setSelectedIndex(this.initialDir);
      // The result is dereferenced right away for the x, y, z texts, so it must be non-null even
      // when setShape was never called.
      this.currentShape = Widgets.resolveId(this.currentShape);
      this.xField = new NumberField(LayoutBuilder.relativeTo("V]]<>120<>,[]30", this.directionCombo)).withText(Integer.toString(this.currentShape.getX()));
      this.yField = new NumberField(LayoutBuilder.relativeTo("V]]<>120<>,[]30", this.xField)).withText(Integer.toString(this.currentShape.getY()));
      this.zField = new NumberField(LayoutBuilder.relativeTo("V]]<>120<>,[]30<>", this.yField)).withText(Integer.toString(this.currentShape.getZ()));
      new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||<>p", this.directionCombo)).setTextKey("dir");
      new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p", this.xField)).setTextKey("pX");
      new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p", this.yField)).setTextKey("pY");
      new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p<>", this.zField)).setTextKey("pZ");
      TextLabel shapeTitle = new TextLabel(LayoutBuilder.relativeTo("V[[<30>p,[]<25>p", positionPanel)).setTextKey("shape");
      shapeTitle.setForeground(Theme.getAccentColor());
      shapeTitle.setFont(Theme.getHeaderFont());
      this.shapeLabel = shapeTitle;
      // One listener per shape code. Each passes its own index to LocalViewManager.showViewAt.
      ActionListener[] listeners = new ActionListener[SHAPE_CODES.length];

      for (int index = 0; index < listeners.length; ++index) {
         // A final copy is needed because the anonymous class cannot capture the changing loop
         // variable; each listener keeps its own index.
         final int shapeIndex = index;
         listeners[index] = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
               LocalViewManager.showViewAt(PlaceShapeView.this, shapeIndex);
            }
         };
      }

      // The tab labels are the raw SHAPE_CODES strings, in index order.
      this.shapeTabs = new PlaceShapeTabs(this, LayoutBuilder.relativeTo("V[[m,[[<30>p<100>", shapeTitle, 3), listeners, SHAPE_CODES);
   }

   /**
    * Nothing is built while the search service is inactive. Otherwise -2 shows the placed message,
    * the logged-out state shows a notice, and any other mode builds the form for shapeMode.
    */
   @Override
   protected void populate(int mode) {
      if (Services2.getSearchService().isActive()) {
         // -1 and -2 leave shapeMode unchanged, so after a placement the message and getPath still
         // refer to the last shape.
         if (mode != -1 && mode != -2) {
            this.shapeMode = mode;
         }

         // Reset first so that only the -2 branch leaves placed set to true.
         this.placed = false;
         // The width is at least 600. For example, tabs needing 650 with spacing 10 give max(600,
         // 680) = 680.
         int width = Math.max(600, this.shapeTabs.getRequiredSize() + 3 * Theme.getSpacing());
         ContentPanel messagePanel;
         // Placed message, with a button that starts a new placement.
         if (mode == -2) {
            messagePanel = new ContentPanel(LayoutBuilder.relativeTo("V||<>m<>,[]<45>m<><60>", this.shapeLabel), Theme.getPanelStyle());
            TextLabel placedLabel = new TextLabel(LayoutBuilder.inside(messagePanel, "||p,||p")).setTextKey("placedShape");
            new ActionButton(LayoutBuilder.relativeTo("||p,[]30", placedLabel)).onClick(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
                  // Opens shape index 0, the cuboid in SHAPE_CODES.
                  LocalViewManager.showViewAt(PlaceShapeView.this, 0);
               }
            }).setTextKey("placeNew");
            this.showContent(this.shapeTabs, width);
            // Only this branch sets placed, so getPath adds the "placed/" prefix only while this
            // message is shown.
            this.placed = true;
         } else if (Services2.getLoginStatus().isLoggedOut()) {
            messagePanel = new ContentPanel(LayoutBuilder.relativeTo("V||<>m<>,[]<45>m<><60>", this.shapeLabel), Theme.getPanelStyle());
            new TextLabel(LayoutBuilder.inside(messagePanel, "||p,||p")).setTextKey("loadShape");
            this.showContent(this.shapeTabs, width);
         } else {
            // A fresh group for each build, so fields from an earlier shape panel take no part in
            // isValid. It must exist before the create...Listener call below, which registers
            // fields into it.
            this.fieldGroup = new ChangeSet();
            this.fieldGroup.constrain(Validators.of(0, 255), true, new NumberField[]{this.yField});
            this.fieldGroup.constrain(Widgets.COORD_RANGE, true, new NumberField[]{this.xField, this.zField});
            // Meta may be -1 only for replace (mode 7).
            this.fieldGroup.constrain(Validators.of(this.shapeMode == 7 ? -1 : 0, 15), true, new NumberField[]{this.metaField});
            ActionListener listener;
            // Branch order matches SHAPE_CODES. Each call also assigns shapePanel, which
            // showContent uses below.
            if (this.shapeMode == 0) {
               listener = this.createCubeListener();
            } else if (this.shapeMode == 1) {
               listener = this.createCircleListener();
            } else if (this.shapeMode == 2) {
               listener = this.createCylinderListener();
            } else if (this.shapeMode == 3) {
               listener = this.createOvalListener();
            } else if (this.shapeMode == 4) {
               listener = this.createConeListener();
            } else if (this.shapeMode == 5) {
               listener = this.createSphereListener();
            } else if (this.shapeMode == 6) {
               listener = this.createPyramidListener();
            } else {
               // A shapeMode outside 0 to 7 throws IllegalArgumentException here.
               if (this.shapeMode != 7) {
                  throw new IllegalArgumentException();
               }

               listener = this.createReplaceListener();
            }

            // Keeps the highlighted tab in step with shapeMode.
            this.shapeTabs.selectTab(this.shapeMode);
            // The place button belongs to the view itself, not to shapePanel.
            new ActionButton(LayoutBuilder.inside(this, "[[p,]]30")).onClick(listener).setTitle("place");
            this.showContent(this.shapePanel, width);
         }
      }
   }

   /**
    * Cuboid panel with width, height and depth fields and a hollow box. The handler does nothing
    * if any grouped field is invalid.
    */
   private ActionListener createCubeListener() {
      this.shapePanel = new ContentPanel(LayoutBuilder.relativeTo("[[<>M300,[]<60>160<60>", this.shapeLabel), Theme.getPanelStyle());
      NumberField widthField = this.createLabeledField(LayoutBuilder.inside(this.shapePanel, "]]120<>,[[<>s"), "cubWid");
      NumberField heightField = this.createLabeledField(LayoutBuilder.relativeTo("V]]120<>,[]s", widthField), "cubHgt");
      NumberField depthField = this.createLabeledField(LayoutBuilder.relativeTo("V]]120<>,[]s", heightField), "cubDpt");
      CheckBox hollowBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]s<>", depthField), "cubHollowed");
      new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||<>p", widthField)).setTextKey("cubWid");
      new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p", heightField)).setTextKey("cubHgt");
      new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p", depthField)).setTextKey("cubDpt");
      new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p<>", hollowBox)).setTextKey("cubHollowed");
      return event -> {
         if (!this.fieldGroup.isValid()) {
            return;
         }
         this.updateShapeSettings();
         // The timing covers reading the inputs and the placeCuboid call, not updateShapeSettings.
         long start = System.currentTimeMillis();
         int width = widthField.getValue();
         int height = heightField.getValue();
         int depth = depthField.getValue();
         boolean hollow = hollowBox.isSelected();
         int count = Services2.getShapePlacer().placeCuboid(width, height, depth, hollow);
         long duration = System.currentTimeMillis() - start;
         // Switches to the placed message before tracking. The block and meta info are read from
         // the placer afterwards.
         LocalViewManager.showViewAt(this, -2);
         // For example, 3, 4, 5 and not hollow give "w: 3, h: 4, d: 5_isF".
         String details = "w: " + width + ", h: " + height + ", d: " + depth + '_' + (hollow ? "isH" : "isF");
         UsageTracker.trackShape("Cuboid", Services2.getShapePlacer().getBlockInfo(), Services2.getShapePlacer().getMetaInfo(), count, duration, details);
      };
   }

   /**
    * Circle panel with one diameter field and tilted, centered (ticked by default) and hollow
    * boxes.
    */
   private ActionListener createCircleListener() {
      this.shapePanel = new ContentPanel(LayoutBuilder.relativeTo("[[<>M300,[]<60>160<60>", this.shapeLabel), Theme.getPanelStyle());
      NumberField diameterField = this.createLabeledField(LayoutBuilder.inside(this.shapePanel, "]]120<>,[[<>30"), "circDia");
      CheckBox tiltedBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30", diameterField), "circTilted");
      CheckBox centeredBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30", tiltedBox), "circCentered", true);
      CheckBox hollowBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30<>", centeredBox), "circHollowed");
      return event -> {
         if (!this.fieldGroup.isValid()) {
            return;
         }
         this.updateShapeSettings();
         long start = System.currentTimeMillis();
         int diameter = diameterField.getValue();
         boolean hollow = hollowBox.isSelected();
         boolean centered = centeredBox.isSelected();
         boolean tilted = tiltedBox.isSelected();
         // The one diameter is passed as both size arguments, so they are always equal.
         int count = Services2.getShapePlacer().placeCircle(diameter, diameter, hollow, centered, tilted);
         long duration = System.currentTimeMillis() - start;
         LocalViewManager.showViewAt(this, -2);
         // For example, diameter 8, not hollow, centered and not tilted give "dia: 8_nH_isC_nT".
         String details = "dia: " + diameter + '_' + (hollow ? "isH_" : "nH_") + (centered ? "isC_" : "nC_")
               + (tilted ? "isT" : "nT");
         UsageTracker.trackShape("Circle", Services2.getShapePlacer().getBlockInfo(), Services2.getShapePlacer().getMetaInfo(), count, duration, details);
      };
   }

   /**
    * Cylinder panel with width, height, and tilted, centered and hollow boxes.
    */
   private ActionListener createCylinderListener() {
      this.shapePanel = new ContentPanel(LayoutBuilder.relativeTo("[[<>M300,[]<60>205<60>", this.shapeLabel), Theme.getPanelStyle());
      NumberField widthField = this.createLabeledField(LayoutBuilder.inside(this.shapePanel, "]]120<>,[[<>30"), "cylWid");
      NumberField heightField = this.createLabeledField(LayoutBuilder.relativeTo("V]]120<>,[]30", widthField), "cylHgt");
      CheckBox tiltedBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30", heightField), "cylTilted");
      CheckBox centeredBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30", tiltedBox), "cylCentered", true);
      CheckBox hollowBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30<>", centeredBox), "cylHollowed");
      // Toggling tilted switches the height tooltip between the "f.tt.cylDepth" and "f.tt.cylHgt"
      // texts.
      tiltedBox.addItemListener(itemEvent -> heightField.setTooltip(new Tooltip(Lang.get("f.tt.cyl" + (tiltedBox.isSelected() ? "Depth" : "Hgt")))));
      return event -> {
         if (!this.fieldGroup.isValid()) {
            return;
         }
         this.updateShapeSettings();
         long start = System.currentTimeMillis();
         int width = widthField.getValue();
         int height = heightField.getValue();
         boolean hollow = hollowBox.isSelected();
         boolean centered = centeredBox.isSelected();
         boolean tilted = tiltedBox.isSelected();
         // The placer receives the inverted tilted flag, and its order is hollow, that flag, then
         // centered.
         int count = Services2.getShapePlacer().placeCylinder(width, height, hollow, !tilted, centered);
         long duration = System.currentTimeMillis() - start;
         LocalViewManager.showViewAt(this, -2);
         String details = "w: " + width + ", h: " + height + '_' + (hollow ? "isH_" : "nH_") + (centered ? "isC_" : "nC_")
               + (tilted ? "isT" : "nT");
         UsageTracker.trackShape("Cylinder", Services2.getShapePlacer().getBlockInfo(), Services2.getShapePlacer().getMetaInfo(), count, duration, details);
      };
   }

   /**
    * Oval panel with width, height, depth, and tilted, centered and hollow boxes.
    */
   private ActionListener createOvalListener() {
      this.shapePanel = new ContentPanel(LayoutBuilder.relativeTo("[[<>M300,[]<60>255<60>", this.shapeLabel), Theme.getPanelStyle());
      NumberField widthField = this.createLabeledField(LayoutBuilder.inside(this.shapePanel, "]]120<>,[[<>30"), "ovlWid");
      NumberField heightField = this.createLabeledField(LayoutBuilder.relativeTo("V]]120<>,[]30", widthField), "ovlHgt");
      NumberField depthField = this.createLabeledField(LayoutBuilder.relativeTo("V]]120<>,[]30", heightField), "ovlDpt");
      CheckBox tiltedBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30", depthField), "ovlTilted");
      CheckBox centeredBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30", tiltedBox), "ovlCentered", true);
      CheckBox hollowBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30<>", centeredBox), "ovlHollowed");
      // Both the depth and the height tooltip switch to the same text, chosen by the tilted state.
      tiltedBox.addItemListener(itemEvent -> {
         depthField.setTooltip(new Tooltip(Lang.get("f.tt.ovl" + (tiltedBox.isSelected() ? "Depth" : "Hgt"))));
         heightField.setTooltip(new Tooltip(Lang.get("f.tt.ovl" + (tiltedBox.isSelected() ? "Depth" : "Hgt"))));
      });
      return event -> {
         if (!this.fieldGroup.isValid()) {
            return;
         }
         this.updateShapeSettings();
         long start = System.currentTimeMillis();
         int width = widthField.getValue();
         int height = heightField.getValue();
         int depth = depthField.getValue();
         boolean hollow = hollowBox.isSelected();
         boolean centered = centeredBox.isSelected();
         boolean tilted = tiltedBox.isSelected();
         // For example, 4, 6, 8, hollow, centered and not tilted give the details "w: 4, h:6, d:
         // 8_isH_isC_nT".
         int count = Services2.getShapePlacer().placeOval(width, height, depth, hollow, centered, tilted);
         long duration = System.currentTimeMillis() - start;
         LocalViewManager.showViewAt(this, -2);
         String details = "w: " + width + ", h:" + height + ", d: " + depth + '_' + (hollow ? "isH_" : "nH_")
               + (centered ? "isC_" : "nC_") + (tilted ? "isT" : "nT");
         UsageTracker.trackShape("Oval", Services2.getShapePlacer().getBlockInfo(), Services2.getShapePlacer().getMetaInfo(), count, duration, details);
      };
   }

   /**
    * Cone panel with width, height, depth, and tilted, centered, hollow and turned boxes.
    */
   private ActionListener createConeListener() {
      this.shapePanel = new ContentPanel(LayoutBuilder.relativeTo("[[<>M300,[]<60>300<60>", this.shapeLabel), Theme.getPanelStyle());
      NumberField widthField = this.createLabeledField(LayoutBuilder.inside(this.shapePanel, "]]120<>,[[<>30"), "conWid");
      NumberField heightField = this.createLabeledField(LayoutBuilder.relativeTo("V]]120<>,[]30", widthField), "conHgt");
      NumberField depthField = this.createLabeledField(LayoutBuilder.relativeTo("V]]120<>,[]30", heightField), "conDpt");
      CheckBox tiltedBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30", depthField), "conTilted");
      CheckBox centeredBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30", tiltedBox), "conCentered", true);
      CheckBox hollowBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30<>", centeredBox), "conHollowed");
      CheckBox turnedBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30<>", hollowBox), "conTurned");
      // a turned cone cannot be tilted at the same time
      turnedBox.addItemListener(itemEvent -> {
         // Only turnedBox is watched: ticking tilted afterwards leaves turned ticked.
         if (turnedBox.isSelected()) {
            tiltedBox.setSelected(false);
         }
      });
      return event -> {
         if (!this.fieldGroup.isValid()) {
            return;
         }
         this.updateShapeSettings();
         long start = System.currentTimeMillis();
         int width = widthField.getValue();
         int height = heightField.getValue();
         int depth = depthField.getValue();
         boolean hollow = hollowBox.isSelected();
         boolean centered = centeredBox.isSelected();
         boolean tilted = tiltedBox.isSelected();
         boolean turned = turnedBox.isSelected();
         // The arguments go width, depth, height, which is not the order of the fields on screen.
         int count = Services2.getShapePlacer().placeCone(width, depth, height, hollow, centered, tilted, turned);
         long duration = System.currentTimeMillis() - start;
         LocalViewManager.showViewAt(this, -2);
         String details = "w: " + width + ", d: " + depth + ", h: " + height + '_' + (hollow ? "isH_" : "nH_")
               + (centered ? "isC_" : "nC_") + (tilted ? "isT_" : "nT_") + (turned ? "isTu" : "nTu");
         UsageTracker.trackShape("Cone", Services2.getShapePlacer().getBlockInfo(), Services2.getShapePlacer().getMetaInfo(), count, duration, details);
      };
   }

   /**
    * Sphere panel with one diameter field and centered (ticked by default) and hollow boxes.
    */
   private ActionListener createSphereListener() {
      this.shapePanel = new ContentPanel(LayoutBuilder.relativeTo("[[<>M300,[]<60>120<60>", this.shapeLabel), Theme.getPanelStyle());
      NumberField diameterField = this.createLabeledField(LayoutBuilder.inside(this.shapePanel, "]]120<>,[[<>30"), "sphDia");
      CheckBox centeredBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30", diameterField), "sphCentered", true);
      CheckBox hollowBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30<>", centeredBox), "sphHollowed");
      return event -> {
         if (!this.fieldGroup.isValid()) {
            return;
         }
         this.updateShapeSettings();
         long start = System.currentTimeMillis();
         int diameter = diameterField.getValue();
         boolean hollow = hollowBox.isSelected();
         boolean centered = centeredBox.isSelected();
         int count = Services2.getShapePlacer().placeSphere(diameter, hollow, centered);
         long duration = System.currentTimeMillis() - start;
         LocalViewManager.showViewAt(this, -2);
         // No separator follows the diameter. For example, 7, not hollow and centered give "dia:
         // 7nH_isC".
         String details = "dia: " + diameter + (hollow ? "isH_" : "nH_") + (centered ? "isC" : "nC");
         UsageTracker.trackShape("Sphere", Services2.getShapePlacer().getBlockInfo(), Services2.getShapePlacer().getMetaInfo(), count, duration, details);
      };
   }

   /**
    * Pyramid panel with width and depth only; the height is derived in the handler.
    */
   private ActionListener createPyramidListener() {
      this.shapePanel = new ContentPanel(LayoutBuilder.relativeTo("[[<>M300,[]<60>165<60>", this.shapeLabel), Theme.getPanelStyle());
      NumberField widthField = this.createLabeledField(LayoutBuilder.inside(this.shapePanel, "]]120<>,[[<>30"), "pyrWid");
      NumberField depthField = this.createLabeledField(LayoutBuilder.relativeTo("V]]120<>,[]30", widthField), "pyrDpt");
      CheckBox centeredBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30", depthField), "pyrCentered", true);
      CheckBox hollowBox = createCheckBox(LayoutBuilder.relativeTo("V]]120<>,[]30<>", centeredBox), "pyrHollowed");
      return event -> {
         if (!this.fieldGroup.isValid()) {
            return;
         }
         this.updateShapeSettings();
         // The height is round(smaller side / 2 + 0.5) with half rounding up. Width 9 and depth 6
         // give 3.5, so 4; width 8 and depth 8 give 4.5, so 5.
         int smallerSide = widthField.getValue();
         if (depthField.getValue() < smallerSide) {
            smallerSide = depthField.getValue();
         }

         // the height follows from the smaller base side
         int height = (int) Math.round(smallerSide / 2.0 + 0.5);
         // The timer starts after the height is computed, so only reading the inputs and the
         // placer call are timed.
         long start = System.currentTimeMillis();
         int width = widthField.getValue();
         int depth = depthField.getValue();
         boolean hollow = hollowBox.isSelected();
         boolean centered = centeredBox.isSelected();
         int count = Services2.getShapePlacer().placePyramid(width, depth, height, hollow, centered);
         long duration = System.currentTimeMillis() - start;
         LocalViewManager.showViewAt(this, -2);
         String details = "w: " + width + ", h:" + height + ", d: " + depth + '_' + (hollow ? "isH_" : "nH_")
               + (centered ? "isC" : "nC");
         UsageTracker.trackShape("Pyramide", Services2.getShapePlacer().getBlockInfo(), Services2.getShapePlacer().getMetaInfo(), count, duration, details);
      };
   }

   /**
    * Replace panel with width, height and depth fields, a second block combo with its own search
    * field, and a meta field for the block to replace.
    */
   private ActionListener createReplaceListener() {
      this.shapePanel = new ContentPanel(LayoutBuilder.relativeTo("[[<>M300,[]<60>210<60>", this.shapeLabel), Theme.getPanelStyle());
      NumberField widthField = this.createLabeledField(LayoutBuilder.inside(this.shapePanel, "]]120<>,[[<>30"), "repWid");
      NumberField heightField = this.createLabeledField(LayoutBuilder.relativeTo("V]]120<>,[]30", widthField), "repHgt");
      NumberField depthField = this.createLabeledField(LayoutBuilder.relativeTo("V]]120<>,[]30", heightField), "repDpt");
      NumberField replaceSearchField = new NumberField(LayoutBuilder.relativeTo("V]]120<>,[]30<>", depthField)).withText("Search");
      OptionComboBox replaceCombo = new OptionComboBox(LayoutBuilder.relativeTo("V[[<>p<135>,||30", replaceSearchField)).setItems(Services2.getBlockList().getBlockNames());
      replaceCombo.bindSearchField(replaceSearchField, true);
      NumberField replaceMetaField = this.createLabeledField(LayoutBuilder.relativeTo("V]]120<>,[]30<>", replaceSearchField), "repMeta");
      // Adds a 0 to 15 limit to replaceMetaField, which createInputField already registered with 1
      // to 1000.
      this.fieldGroup.constrain(Validators.of(0, 15), true, new NumberField[]{replaceMetaField});
      return event -> {
         if (!this.fieldGroup.isValid()) {
            return;
         }
         this.updateShapeSettings();
         long start = System.currentTimeMillis();
         int width = widthField.getValue();
         int height = heightField.getValue();
         int depth = depthField.getValue();
         // The block to replace comes from replaceCombo. The block placed comes from materialCombo
         // through updateShapeSettings.
         int replaceBlockId = Services2.getBlockList().getBlockId(replaceCombo.getSelectedIndex());
         int count = Services2.getShapePlacer().replaceBlocks(replaceBlockId, replaceMetaField.getValue(), width, height, depth);
         long duration = System.currentTimeMillis() - start;
         LocalViewManager.showViewAt(this, -2);
         String details = "w: " + width + ", h:" + height + ", d: " + depth;
         UsageTracker.trackShape("Replace", Services2.getShapePlacer().getBlockInfo(), Services2.getShapePlacer().getMetaInfo(), count, duration, details);
      };
   }

   /**
    * The code is ignored. The redraw is queued on the Swing event thread, so this may be called
    * from any thread.
    */
   @Override
   public void refresh(int code) {
      SwingUtilities.invokeLater(this::redraw);
   }

   /**
    * The logged-out check comes before the placed flag. For example, with search active, logged
    * in, placed and shapeMode 2, the result is the world prefix plus
    * "place-shape/placed/cylinder/".
    */
   @Override
   @NotNull
   public String getPath() {
      String location;
      if (Services2.getSearchService().isActive()) {
         if (Services2.getLoginStatus().isLoggedOut()) {
            location = PagePrefix.ATTR_LOGGED_OUT.toString();
         } else if (this.placed) {
            location = "placed/" + SHAPE_PATHS[this.shapeMode];
         } else {
            location = SHAPE_PATHS[this.shapeMode];
         }
      } else {
         // Used whenever the search service is inactive, the same case in which populate builds
         // nothing.
         location = PagePrefix.ATTR_ILLEGAL.toString();
      }

      return PagePrefix.PRE_WORLD.toString() + "place-shape/" + location;
   }

   @Override
   @NotNull
   public ViewName getViewType() {
      return ViewName.VIEW_PLACE_SHAPE;
   }

   /**
    * A fixed index for this view.
    */
   @Override
   public int getViewIndex() {
      return 9;
   }
}
