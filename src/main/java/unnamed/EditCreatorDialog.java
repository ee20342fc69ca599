/*
 * Builds the editor for creator presets: a preset list, add and remove buttons, and name and link
 * fields that start from the selected preset and write changes back on ok or apply. It installs
 * its combo box as the scan view's presetBox and keeps the view's creatorBox and link field in
 * step with the selection. A listener on the preset store refills the list whenever presets
 * change. Cancel and ok detach that listener, while apply leaves both the dialog and the listener
 * in place.
 */
package unnamed;

import java.awt.Frame;

import javax.swing.SwingUtilities;

class EditCreatorDialog extends BaseDialog {

    /**
     * The scan view whose presetBox, creatorBox and linkField this dialog reads and changes.
     */
    final ScanStructureView owner;

    EditCreatorDialog(ScanStructureView owner, Frame parent, DialogSize type) {
        super(parent, type);
        this.owner = owner;
    }

    @Override
    public void buildContent(@NotNull ProgressFrame dialog) {
        final ActionButton rmv, ok;
        int buttonWidth = TextMeasurer.maxWidth(Theme.buttonFont(),
                Lang.translateAll(new String[]{"bu.add", "bu.rmv", "bu.cnl", "bu.apply", "bu.ok"})) + 50;
        final ActionButton addCreator = new ActionButton(LayoutBuilder.inside(dialog, "]]p,[[s"))
                .onClick(e -> ScanStructureView.showAddCreatorDialog())
                .setTextKey("add");
        ContentPanel presetPanel = new ContentPanel(LayoutBuilder.relativeTo("V||m,[]1", addCreator));
        rmv = new ActionButton(LayoutBuilder.relativeTo("]]p<>,[]s", presetPanel))
                .onClick(e -> Services2.getCreatorPresets().removeCreator(owner.presetBox.getSelectedIndex())).setTextKey("rmv");
        final ChangeSet inputs = new ChangeSet();
        NumberField nameField = new NumberField(LayoutBuilder.relativeTo("V]]175,[]s", rmv)).setValidator(Validators.NAME);
        ValidatedInput nameCheck = new ValidatedInput(nameField, Validators.NAME, LayoutBuilder.relativeTo("][30,||<>s<>", nameField));
        nameCheck.getIndicator().getIcon().setTip(new TipText(Validators.NAME.getMessage()));
        nameCheck.getIndicator().getIcon().setEnabled(false);
        // Unlike in the add dialog, the name check is marked optional here.
        nameCheck.setOptional(true);
        inputs.addCheck(nameCheck);
        NumberField urlField = new NumberField(LayoutBuilder.relativeTo("V]]175,[]s", nameField)).setValidator(Validators.NAME);
        // Overwrites the view's presetBox field, so from here on the view refers to this dialog's
        // box.
        owner.presetBox = new OptionComboBox(LayoutBuilder.relativeTo("V[[175<>,[]s", presetPanel));
        owner.presetBox.addItemListener(e -> {
            CreatorInfo selected = Services2.getCreatorPresets().getCreator(owner.presetBox.getSelectedIndex());
            // creatorBox holds an empty choice at index 0, so preset index i maps to creator index
            // i + 1, e.g. preset 2 selects creator 3.
            owner.creatorBox.setSelectedIndex(owner.presetBox.getSelectedIndex() + 1);
            // The view's link is filled only while it shows its default text, so a link the user
            // typed is kept.
            if (owner.linkField.getText().equals(owner.linkField.getDefaultText())) {
                owner.linkField.setText(selected.getLink());
            }
            // The preset's values become the fields' default text.
            nameField.setDefaultText(selected.getName());
            urlField.setDefaultText(selected.getLink());
        });
        new TextLabel(LayoutBuilder.relativeTo("V[[p,||<>p", nameField)).setTextKey("nme");
        new TextLabel(LayoutBuilder.relativeTo("V[[p,||p", urlField)).setTextKey("url");
        // Refills the list and enables remove and both fields only when at least one preset
        // exists. With none, it clears the fields' defaults so no old preset's values stay shown.
        final Runnable refreshPresets = () -> {
            owner.presetBox.setItems(Services2.getCreatorPresets().getCreatorNames());
            boolean presetsExist = Services2.getCreatorPresets().getCreatorCount() > 0;
            rmv.setEnabled(presetsExist);
            nameField.setEnabled(presetsExist);
            urlField.setEnabled(presetsExist);
            if (presetsExist) {
                CreatorInfo selected = Services2.getCreatorPresets().getCreator(owner.presetBox.getSelectedIndex());
                owner.creatorBox.setSelectedIndex(owner.presetBox.getSelectedIndex() + 1);
                nameField.setDefaultText(selected.getName());
                urlField.setDefaultText(selected.getLink());
            } else {
                nameField.setDefaultText("");
                urlField.setDefaultText("");
            }
        };
        Services2.getCreatorPresets().addListener(refreshPresets);
        // Runs once now so the dialog opens with the current presets and selection.
        refreshPresets.run();
        new ActionButton(LayoutBuilder.inside(dialog, "[[" + buttonWidth + ",]]s"))
                .onClick(e -> {
                        dialog.dispose();
                        Services2.getCreatorPresets().removeListener(refreshPresets);
                }).setTextKey("cnl");
        ok = new ActionButton(LayoutBuilder.inside(dialog, "]]" + buttonWidth + ",]]s"))
                .onClick(e -> {
                    if (!inputs.validateAll()) {
                        return;
                    }
                    // Writes the fields' text to the preset selected at click time.
                    Services2.getCreatorPresets().updateCreator(owner.presetBox.getSelectedIndex(),
                            nameField.getText(), urlField.getText());
                    Services2.getCreatorPresets().removeListener(refreshPresets);
                    dialog.dispose();
                }).setTextKey("ok");
        // Sends the same update as ok, but keeps the dialog open and the store listener attached.
        new ActionButton(LayoutBuilder.relativeTo("H][" + buttonWidth + ",]]s", ok))
                .onClick(e -> {
                    if (!inputs.validateAll()) {
                        return;
                    }
                    Services2.getCreatorPresets().updateCreator(owner.presetBox.getSelectedIndex(), nameField.getText(),
                            urlField.getText());
                }).setTextKey("apply");
    }

    @Override
    public void open() {
        SwingUtilities.invokeLater(this::showNow);
    }

    @Override
    @NotNull
    protected String getHelpPath() {
        return PagePrefix.PRE_WORLD + "scan-structure/" + PagePrefix.DIALOG + "edit-creator/";
    }
}
