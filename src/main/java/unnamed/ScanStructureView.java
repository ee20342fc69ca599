/*
 * Builds the scan-structure view: a form with the two area corners, the structure's info and an
 * offset, whose scan button writes the scan area to a local structure file. populate chooses
 * between no content, a scanned message, a logged-out message and the full form, and sets
 * refreshTask for each. The scan button runs confirmPositions, which validates the inputs,
 * compares the form's corners with the scan area and checks for an existing file. The dialogs it
 * opens report back through confirmed, and saveScan runs only on a press where that check passes.
 */
package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.SwingUtilities;

public class ScanStructureView extends BaseView {

    /**
     * Translated once when the class loads. Entry 0 is a prompt, not a genre.
     */
    private static final String[] genreNames = Lang.translateAll(new String[]{"choGenre",
            "gModHou", "gModStrs", "gMed", "gCast", "gAsi", "gOri", "gShip", "gVehi", "gSci-", "r3D", "gPixe"});
    /**
     * Mode values passed to populate and kept in scanState. Only MODE_SCANNED selects a different
     * layout.
     */
    private static final int MODE_DEFAULT = 0;
    public static final int MODE_SCANNED = 1;
    OptionComboBox creatorBox;
    OptionComboBox presetBox;
    NumberField redX;
    NumberField redY;
    NumberField redZ;
    NumberField greenX;
    NumberField greenY;
    NumberField greenZ;
    NumberField linkField;
    NumberField nameField;
    /**
     * Each path through populate sets this, and refresh runs it on the event thread.
     */
    private Runnable refreshTask;
    @NotNull
    private ChangeSet inputs = new ChangeSet();
    private NumberField sourceField;
    private NumberField tagsField;
    private NumberField descField;
    private OptionComboBox genreBox;
    private NumberField offsetX;
    private NumberField offsetY;
    private NumberField offsetZ;
    private TextLabel sizeLabel;
    ActionButton applyButton;
    /**
     * Set by populate and read by getPath to choose the help page.
     */
    private int scanState;
    /**
     * Outcome flag shared with the dialogs. True means the corners match and the file may be
     * written. confirmPositions returns false when it opens the corners dialog, whose choice
     * holds for the next press; the file dialog sets it from its buttons.
     */
    boolean confirmed;

    @NotNull
    static String formatPosition(@NotNull BlockPos2 pos) {
        return Lang.format("pos", pos.getX(), pos.getY(), pos.getZ());
    }

    @NotNull
    static String formatFields(@NotNull NumberField xField, @NotNull NumberField yField,
                               @NotNull NumberField zField) {
        // Reads the fields as ints, the same values the position checks compare.
        return Lang.format("pos", xField.intValue(), yField.intValue(), zField.intValue());
    }

    /**
     * A field still showing its default text counts as empty, e.g. descField showing its default
     * "desc" yields "".
     */
    private static String textOrEmpty(@NotNull NumberField numberField) {
        String text = numberField.getText();
        if (text.equals(numberField.getDefaultText())) {
            text = "";
        }
        return text;
    }

    static void showAddCreatorDialog() {
        new AddCreatorDialog(MainWindow.getFrame(), DialogSize.THREE).display().setTitleKey("addCre");
    }

    @Override
    public void populate(int mode) {
        // Nothing is built while search is unavailable. getPath then points at the
        // ATTR_ILLEGAL help page.
        if(!Services2.getSearchService().isActive()) {
            refreshTask = () -> { };
            return;
        }
        Widgets.addTutorialButton(this, "scnStr", ViewId.VIEW_SCAN_STR);
        scanState = mode;
        if (mode == MODE_SCANNED) {
            // Each path that builds content resets the creator presets first.
            Services2.getCreatorPresets().reset();
            TextLabel scannedLabel = new TextLabel(LayoutBuilder.inside(this, "||p,||p")).setTextKey("scanned");
            // Scan-new shows this view again in default mode, which builds the form.
            new ActionButton(LayoutBuilder.relativeTo("[[<>p,[]s", scannedLabel)).onClick(e -> LocalViewManager.showViewAt(this, MODE_DEFAULT)).setTextKey("scanNew");
            // refresh runs refreshTask without a null check, so each branch sets it.
            refreshTask = () -> resizeView(400, 130);
            return;
        }
        if (Services2.getLoginStatus().isLoggedOut()) {
            Services2.getCreatorPresets().reset();
            new TextLabel(LayoutBuilder.inside(this, "||p,||p")).setTextKey("loadScan");
            refreshTask = () -> resizeView(400, 130);
            return;
        }
        buildForm();
    }

    private void buildForm() {
        Services2.getCreatorPresets().reset();
        // A fresh ChangeSet, so checks from an earlier build of the form are dropped.
        inputs = new ChangeSet();
        GridPanel areaGrid = new GridPanel(LayoutBuilder.inside(this, "[[<>m<>,[[<76>45", 2), 61, Theme.panelBackground());
        new TitleLabel(LayoutBuilder.inside(areaGrid, "[[m,]]<>p<>")).setTextKey("area");
        // Sections are built top down, each placed relative to the one above it.
        ContentPanel area = buildAreaSection();
        GridPanel infoGrid = new GridPanel(LayoutBuilder.relativeTo("V[[<>m<>,[]<25>45", area, 3), 61, Theme.panelBackground());
        new TitleLabel(LayoutBuilder.inside(infoGrid, "[[m,]]<>p<>")).setTextKey("info");
        ContentPanel info = buildInfoSection(area);
        GridPanel offsetGrid = new GridPanel(LayoutBuilder.relativeTo("V[[<>m<>,[]<25>45", info, 4), 61, Theme.panelBackground());
        new TitleLabel(LayoutBuilder.inside(offsetGrid, "[[m,]]<>p<>")).setTextKey("strSet");
        ContentPanel offsets = buildOffsetSection(info);
        // Refresh resizes the view to fit down to the offset section, the last one.
        refreshTask = () -> resizeToFit(offsets, 650);
        // Keeps the creator choices in step with any change to the presets, such as one made in
        // the edit dialog.
        Services2.getCreatorPresets().addListener(() -> creatorBox.setItems(Services2.getCreatorPresets().getCreatorChoices()));
        ShapeSource shapeSource = Services2.getAreaCorners();
        // Cancel clears the scan area's shape, not the form fields.
        new ActionButton(LayoutBuilder.inside(this, "[[<30>p,]]s<30>")).onClick(e -> shapeSource.clear()).setTextKey("cancel");
        new ActionButton(LayoutBuilder.inside(this, "]]p<30>,]]s<30>")).onClick(e -> {
            // False means a check failed or a dialog opened. Nothing is saved until a later press
            // passes every check.
            if (!confirmPositions(inputs)) {
                return;
            }
            saveScan(shapeSource);
        }).setTextKey("scanStr");
    }

    private void saveScan(@NotNull ShapeSource shapeSource) {
        // The local structure store turns the name typed in the form into a path.
        File newFile = Services2.getLocalStructures().resolveFile(nameField.getText());
        try {
            // Falls back to a fixed name when no creator is selected.
            String creator = (String) creatorBox.getSelectedItem();
            if (creator == null) {
                creator = "unknown creator";
            }
            // Description, tags and link showing their defaults are saved as empty strings. The
            // genre box's index 0 is its prompt, so box index 3 is stored as genre 2.
            ShapeInfo info = new ShapeInfo(sourceField.getText(), creator, textOrEmpty(descField),
                    textOrEmpty(tagsField), textOrEmpty(linkField), genreBox.getSelectedIndex() - 1);
            StructureOffsetImpl offset = new StructureOffsetImpl(offsetX.intValue(), offsetY.intValue(), offsetZ.intValue());
            // The size comes from the scan area's current box, not from the form fields.
            Services2.getSchematicWriter().save(info, Services2.getAreaCorners().getBounds(), offset, newFile);
            // The new file is selected and the store refreshed before the view switches to its
            // scanned mode.
            Services2.getLocalStructures().select(newFile);
            Services2.getLocalStructures().refresh();
            LocalViewManager.showViewAt(this, MODE_SCANNED);
        } catch (Exception ex) {
            // Any failure while writing is only logged, and the view stays on the form.
            Services2.getLogger().log(ex);
        }
    }

    @NotNull
    private ContentPanel buildAreaSection() {
        ContentPanel glassPanel = new ContentPanel(LayoutBuilder.inside(this, "[[<30>M500<30>,[[<136>246"), Theme.panelBackground());
        TextLabel redLabel = new TextLabel(LayoutBuilder.inside(glassPanel, "[[<>p,[[<>p")).setTextKey("red");
        // Y fields use HEIGHT_RANGE and X and Z fields COORD_RANGE, the same ranges
        // AreaFieldsWatcher checks.
        redZ = new NumberField(LayoutBuilder.relativeTo("V]]75<>,[]<10>s", redLabel)).setDefaultText("z").setValidator(Widgets.COORD_RANGE);
        redY = new NumberField(LayoutBuilder.relativeTo("][75,[]<10>s", redZ, redLabel)).setDefaultText("y").setValidator(Widgets.HEIGHT_RANGE);
        redX = new NumberField(LayoutBuilder.relativeTo("][75,[]<10>s", redY, redLabel)).setDefaultText("x").setValidator(Widgets.COORD_RANGE);
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p", redX)).setTextKey("pos");
        var greenLabel = new TextLabel(LayoutBuilder.relativeTo("V[[<>p,[]<30>p", redZ)).setTextKey("green");
        greenZ = new NumberField(LayoutBuilder.relativeTo("V]]75<>,[]<10>s<>", greenLabel)).setDefaultText("z").setValidator(Widgets.COORD_RANGE);
        greenY = new NumberField(LayoutBuilder.relativeTo("][75,[]<10>s<>", greenZ, greenLabel)).setDefaultText("y").setValidator(Widgets.HEIGHT_RANGE);
        greenX = new NumberField(LayoutBuilder.relativeTo("][75,[]<10>s<>", greenY, greenLabel)).setDefaultText("x").setValidator(Widgets.COORD_RANGE);
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p<>", greenX)).setTextKey("pos");
        applyButton = new ActionButton(LayoutBuilder.relativeTo("V]]p<>,[]s<>", greenZ)).onClick(e -> {
            // Green is passed before red. The size label is refreshed after the store changes, so
            // it shows the new box.
            Services2.getAreaCorners().replaceShape(getSecondPosition(), getFirstPosition());
            String infoPrefix = PagePrefix.PRE_WORLD + "scan-structure/" + PagePrefix.DIALOG
                    + "info-update-area/";
            AreaUpdater.showNote(MainWindow.getFrame(), Lang.translate("note.bbUpdt"), infoPrefix);
            refreshSizeLabel();
        }).setTextKey("apply");
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p<>", applyButton)).setTextKey("updtBB");
        // this listener must be instantiated after the apply button
        var watcher = new AreaFieldsWatcher(this);
        // No event exists yet, so null is passed. This sets the apply button's state for the
        // fields' current text.
        watcher.onEdit(null);
        inputs.addCheck(watcher);
        TextLabel dimsLabel = new TextLabel(LayoutBuilder.relativeTo("V[[<>p,[]p<>", applyButton)).setTextKey("dimScan");
        // sizeLabel must exist before the two setters below, since each one refreshes it.
        sizeLabel = new TextLabel(LayoutBuilder.relativeTo("V]]p<>,]]p<>", dimsLabel));
        // A null corner from the scan area leaves the field placeholders shown.
        setFirstFields(Services2.getAreaCorners().getFirstShape());
        setSecondFields(Services2.getAreaCorners().getSelected());
        return glassPanel;
    }

    @NotNull
    private ContentPanel buildInfoSection(@NotNull Component above) {
        ContentPanel infoPanel = new ContentPanel(LayoutBuilder.relativeTo("V[[<30>M500<30>,[]<85>334", above), Theme.panelBackground());
        TextLabel fileLabel = new TextLabel(LayoutBuilder.inside(infoPanel, "[[<>p,[[<>p")).setTextKey("minRequ");
        nameField = new NumberField(LayoutBuilder.relativeTo("V]]175<>,[]s", fileLabel)).setTooltipKey("fnme");
        inputs.addFieldRule(Validators.FILE_NAME, new NumberField[]{nameField});
        sourceField = new NumberField(LayoutBuilder.relativeTo("V]]175<>,[]s", nameField)).setTooltipKey("snme");
        inputs.addFieldRule(Validators.NAME, new NumberField[]{sourceField});
        // The choices start with an empty entry at index 0, followed by the presets.
        creatorBox = new OptionComboBox(LayoutBuilder.relativeTo("V]]175<>,[]s", sourceField)).setItems(Services2.getCreatorPresets().getCreatorChoices());
        creatorBox.addItemListener(e -> {
            // index 0 is the empty choice; the creators follow from index 1
            if (creatorBox.getSelectedIndex() == 0) {
                linkField.setText(linkField.getDefaultText());
            } else if (linkField.getText().equals(linkField.getDefaultText())) {
                linkField.setText(Services2.getCreatorPresets().getCreator(creatorBox.getSelectedIndex() - 1).getLink());
            }
        });
        inputs.addComboRule(MODE_DEFAULT, creatorBox, Lang.translate("checkCre"));
        new ActionButton(LayoutBuilder.relativeTo("][p,||30", creatorBox)).onClick(e -> showEditCreator()).setTextKey("edit");
        genreBox = new OptionComboBox(LayoutBuilder.relativeTo("V]]175<>,[]s", creatorBox)).setItems(genreNames);
        inputs.addComboRule(MODE_DEFAULT, genreBox, Lang.translate("checkGen"));
        // Tags are checked as a list by TagsFormat.
        tagsField = new NumberField(LayoutBuilder.relativeTo("V]]175<>,[]s", genreBox)).setTooltipKey("tags").setValidator(new TagsFormat(this));
        descField = new NumberField(LayoutBuilder.relativeTo("V]]175<>,[]s<>", tagsField)).setDefaultText("desc").setValidator(Validators.NAME);
        linkField = new NumberField(LayoutBuilder.relativeTo("V]]175<>,[]s<>", descField)).setDefaultText("link").setValidator(Validators.NAME);
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||<>p", nameField)).setTextKey("fnme");
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p", sourceField)).setTextKey("_nme");
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p", creatorBox)).setTextKey("_cre");
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p", genreBox)).setTextKey("gen");
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p", tagsField)).setTextKey("tags");
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p", descField)).setTextKey("_desc");
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p<>", linkField)).setTextKey("_link");
        return infoPanel;
    }

    @NotNull
    private ContentPanel buildOffsetSection(@NotNull Component above) {
        ContentPanel offsetPanel = new ContentPanel(LayoutBuilder.relativeTo("V[[<30>M500<30>,[]<85>120<85>", above), Theme.panelBackground());
        // Each offset field is limited to -1000..1000 by this validator.
        NameUtil offsetRange = Validators.between(-1000, 1000);
        offsetX = new NumberField(LayoutBuilder.inside(offsetPanel, "]]75<>,[[<>s")).setDefaultText("0").setValidator(offsetRange);
        offsetY = new NumberField(LayoutBuilder.relativeTo("V]]75<>,[]s", offsetX)).setDefaultText("0").setValidator(offsetRange);
        offsetZ = new NumberField(LayoutBuilder.relativeTo("V]]75<>,[]s<>", offsetY)).setDefaultText("0").setValidator(offsetRange);
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||<>p", offsetX)).setTextKey("ofX");
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p", offsetY)).setTextKey("ofY");
        new TextLabel(LayoutBuilder.relativeTo("V[[<>p,||p<>", offsetZ)).setTextKey("ofZ");
        return offsetPanel;
    }

    private boolean confirmPositions(@NotNull ChangeSet required) {
        // Validation failures stop here before any corner comparison or dialog.
        if (!required.validateAll()) {
            return false;
        }
        // A corner the scan area lacks falls back to the form value, so that corner always
        // counts as matching.
        BlockPos2 catalogRed = Services2.getAreaCorners().getFirstShape();
        BlockPos2 catalogGreen = Services2.getAreaCorners().getSelected();
        if (catalogRed == null) {
            catalogRed = new BlockPos2Impl(redX.intValue(), redY.intValue(), redZ.intValue());
        }
        if (catalogGreen == null) {
            catalogGreen = new BlockPos2Impl(greenX.intValue(), greenY.intValue(), greenZ.intValue());
        }
        // A corner matches only when all three coordinates are equal, e.g. stored red (10, 64, 5)
        // against form red (10, 64, 6) gives redPos false and opens the dialog with only red
        // marked.
        boolean redPos = catalogRed.getX() == redX.intValue() && catalogRed.getY() == redY.intValue() &&
                catalogRed.getZ() == redZ.intValue();
        boolean greenPos = catalogGreen.getX() == greenX.intValue() && catalogGreen.getY() == greenY.intValue() &&
                catalogGreen.getZ() == greenZ.intValue();
        confirmed = redPos && greenPos;
        // On a mismatch the user can take either the stored box or the form's corners, and
        // scans again.
        if (!confirmed) {
            new InvalidAreaDialog(this, MainWindow.getFrame(), DialogSize.THREE, redPos,
                    greenPos, catalogRed, catalogGreen).setTitleKey("difPos").display();
            return false;
        }
        // Runs after the corners matched, and may open its own dialog.
        confirmOverwrite();
        return confirmed;
    }

    /**
     * @return (value to set form's confirmed flag to)
     */
    final boolean confirmOverwrite() {
        // Resolves the same path saveScan writes, from the name in nameField.
        File newFile = Services2.getLocalStructures().resolveFile(nameField.getText());
        // Sets confirmed to true only when no file of that name exists. Otherwise it leaves confirmed as
        // is, and InvalidFilenameDialog's buttons set it.
        if (newFile.exists()) {
            new InvalidFilenameDialog(this, MainWindow.getFrame(), DialogSize.FOUR, newFile)
                    .setTitleKey("alrdyExists").setVisible(true);
        } else {
            confirmed = true;
        }
        return confirmed;
    }

    private void showEditCreator() {
        new EditCreatorDialog(this, MainWindow.getFrame(), DialogSize.FOUR).display().setTitleKey("edtCre");
    }

    public void setFirstPosition(@Nullable BlockPos2 pos) {
        // A new red corner refreshes the favorite view while the main window is open, then fills
        // the fields.
        if (MainWindow.isOpen()) {
            LocalViewManager.refreshPlaced(LocalViewManager.favoriteView);
        }
        setFirstFields(pos);
    }

    void setFirstFields(@Nullable BlockPos2 pos) {
        // Does nothing before the area section exists, since redX is still null then. A null pos
        // restores the fields' defaults.
        if (redX != null) {
            if (pos == null) {
                redX.setText(redX.getDefaultText());
                redY.setText(redY.getDefaultText());
                redZ.setText(redZ.getDefaultText());
            } else {
                redX.setText(Integer.toString(pos.getX()));
                redY.setText(Integer.toString(pos.getY()));
                redZ.setText(Integer.toString(pos.getZ()));
            }
            refreshSizeLabel();
        }
    }

    public void setSecondPosition(@Nullable BlockPos2 pos) {
        // Same as setFirstPosition, for the green corner.
        if (MainWindow.isOpen()) {
            LocalViewManager.refreshPlaced(LocalViewManager.favoriteView);
        }
        setSecondFields(pos);
    }

    void setSecondFields(@Nullable BlockPos2 pos) {
        // Guarded on greenX the same way, and also refreshes the size label.
        if (greenX != null) {
            if (pos == null) {
                greenX.setText(greenX.getDefaultText());
                greenY.setText(greenY.getDefaultText());
                greenZ.setText(greenZ.getDefaultText());
            } else {
                greenX.setText(Integer.toString(pos.getX()));
                greenY.setText(Integer.toString(pos.getY()));
                greenZ.setText(Integer.toString(pos.getZ()));
            }
            refreshSizeLabel();
        }
    }

    private void refreshSizeLabel() {
        // Shows the scan area's box, not values that are still only in the fields.
        Dimensions dims = Services2.getAreaCorners().getBounds();
        sizeLabel.setFormatted("whl", NumberFormatter.format(dims.getWidth()),
                NumberFormatter.format(dims.getHeight()), NumberFormatter.format(dims.getLength()));
    }

    @NotNull
    final BlockPos2 getSecondPosition() {
        // Reads the green fields as ints. Both apply paths pass this before the red position.
        return new BlockPos2Impl(greenX.intValue(), greenY.intValue(), greenZ.intValue());
    }

    @NotNull
    final BlockPos2 getFirstPosition() {
        return new BlockPos2Impl(redX.intValue(), redY.intValue(), redZ.intValue());
    }

    @Override
    public void refresh(int code) {
        // The code is not read. refreshTask runs before the redraw, both on the event thread.
        SwingUtilities.invokeLater(() -> {refreshTask.run(); redraw();});
    }

    @Override
    @NotNull
    public String getPath() {
        final String location;
        // Checked in the same order as populate: search availability, then scanned state, then
        // login.
        if (!Services2.getSearchService().isActive()) {
            location = PagePrefix.ATTR_ILLEGAL.toString();
        } else if (scanState == MODE_SCANNED) {
            location = "scanned/";
        } else if (Services2.getLoginStatus().isLoggedOut()) {
            location = PagePrefix.ATTR_LOGGED_OUT.toString();
        } else {
            location = "scan/";
        }
        return PagePrefix.PRE_WORLD + "scan-structure/" + location;
    }

    @Override
    @NotNull
    public ViewName getViewType() {
        return ViewName.VIEW_SCAN_STR;
    }

    @Override
    public int getViewIndex() {
        return 5;
    }
}
