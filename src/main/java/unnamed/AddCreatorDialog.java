/*
 * Builds a dialog that takes a creator's name and optional link and, once the name passes its
 * check, adds a new creator preset to the shared preset store. Cancel and a successful add both
 * dispose the dialog. A failed check leaves it open so the user can correct the name.
 */
package unnamed;

import java.awt.Frame;

import javax.swing.SwingUtilities;

final class AddCreatorDialog extends BaseDialog {

    AddCreatorDialog(Frame owner, DialogSize type) {
        super(owner, type);
    }

    @Override
    public void buildContent(@NotNull ProgressFrame dialog) {
        // Holds the checks the add button runs. Only the name check is registered here.
        ChangeSet inputs = new ChangeSet();
        NumberField nameField = new NumberField(LayoutBuilder.inside(this, "]]175,[[s")).setTooltipKey("creName");
        ValidatedInput nameCheck = new ValidatedInput(nameField, Validators.NAME, LayoutBuilder.relativeTo("][30,||<>s<>", nameField));
        nameCheck.getIndicator().getIcon().setTip(new TipText(Validators.NAME.getMessage()));
        nameCheck.getIndicator().getIcon().setEnabled(false);
        inputs.addCheck(nameCheck);
        NumberField linkField = new NumberField(LayoutBuilder.relativeTo("V]]175,[]s", nameField)).setValidator(Validators.NAME).setTooltipKey("link");
        new TextLabel(LayoutBuilder.relativeTo("V[[p,||<>p", nameField)).setTextKey("_nme");
        new TextLabel(LayoutBuilder.relativeTo("V[[p,||p", linkField)).setTextKey("url");
        // Both buttons share one width: the wider of the two translated labels plus 50, so the
        // pair lines up in any language.
        int buttonWidth = TextMeasurer.maxWidth(Theme.buttonFont(), Lang.translateAll(new String[]{"bu.cnl", "bu.add"})) + 50;
        new ActionButton(LayoutBuilder.inside(dialog, "[[" + buttonWidth + ",]]s")).onClick(e -> dialog.dispose())
                .setTextKey("cnl");
        new ActionButton(LayoutBuilder.inside(dialog, "]]" + buttonWidth + ",]]s")).onClick(e -> {
            if (!inputs.validateAll()) {
                return;
            }
            String name = nameField.getText();
            // A link field still showing its default text counts as no link, so the preset stores
            // an empty link and not that text.
            String link = linkField.getDefaultText().equals(linkField.getText()) ? "" : linkField.getText();
            Services2.getCreatorPresets().addCreator(new CreatorInfo(name, link));
            dialog.dispose();
        }).setTextKey("add");
    }

    @Override
    public void open() {
        // Queues the show on the Swing event thread.
        SwingUtilities.invokeLater(this::showNow);
    }

    @Override
    @NotNull
    public String getHelpPath() {
        return PagePrefix.PRE_WORLD + "scan-structure/" + PagePrefix.DIALOG + "add-creator/";
    }
}
