/*
 * Shows the clashing path and lets the user overwrite the file, cancel, or type another file name.
 * The rename path copies a valid name into the view's name field and re-runs the view's overwrite
 * check. For a name that also exists, that check opens this dialog again.
 */
package unnamed;

import java.awt.Frame;
import java.io.File;

import javax.swing.SwingUtilities;

/**
 * Shown when the target file exists. It offers replace, rename or cancel, and reports the choice
 * through owner.confirmed.
 */
class InvalidFilenameDialog extends BaseDialog {

    final File file;
    final ScanStructureView owner;

    InvalidFilenameDialog(ScanStructureView owner, Frame parent, DialogSize type, File file) {
        super(parent, type);
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void buildContent(@NotNull ProgressFrame dialog) {
        new TextLabel(LayoutBuilder.inside(dialog, "||m,||m<105>")).setFormatted("alrdyExists",
                file.getAbsolutePath());
        int buttonWidth = TextMeasurer.maxWidth(Theme.buttonFont(), Lang.translateAll(new String[]{"bu.rpl", "bu.cnl"})) + 50;
        final ActionButton rplButton = new ActionButton(LayoutBuilder.inside(dialog, "]]" + buttonWidth + ",]]s"))
                .onClick(e -> {
                    this.dispose();
                    owner.confirmed = true;
                })
                .setTextKey("rpl");
        // Created without a click handler. Its listener is added below, once the name field it
        // reads exists.
        final ActionButton changeButton = new ActionButton(LayoutBuilder.relativeTo("V[[" + buttonWidth + ",][s", rplButton), null)
                .setTextKey("change");
        final ChangeSet inputs = new ChangeSet();
        NumberField fileNameField = new NumberField(LayoutBuilder.relativeTo("[]p<45>,||s", changeButton)).setTooltipKey("fileNme");
        // Starts from the name currently in the form.
        fileNameField.setText(owner.nameField.getText());
        inputs.addFieldRule(Validators.FILE_NAME, new NumberField[]{fileNameField});
        // An invalid name is not copied, so the check below runs on the form's current name.
        // confirmed takes what confirmOverwrite returns, which is true when no file of that name
        // exists.
        changeButton.addActionListener(e -> {
            if (inputs.validateAll()) {
                owner.nameField.setText(fileNameField.getText());
            }
            this.dispose();
            owner.confirmed = owner.confirmOverwrite();
        });
        new ActionButton(LayoutBuilder.inside(dialog, "[[" + buttonWidth + ",]]s"))
                .onClick(e -> {
                    this.dispose();
                    owner.confirmed = false;
                })
                .setTextKey("cnl");
    }

    @Override
    public void open() {
        SwingUtilities.invokeLater(this::showNow);
    }

    @Override
    @NotNull
    protected String getHelpPath() {
        return PagePrefix.PRE_WORLD + "scan-structure/" + PagePrefix.DIALOG + "invalid-filename/";
    }
}
