/*
 * Shown when the corners typed in the scan form differ from the scan area's stored corners. It
 * names which corner differs, prints the stored and typed positions, and lets the user take either
 * side. Both take buttons make the form and the store agree and set the view's confirmed flag, so
 * the next scan press passes the position check.
 */
package unnamed;

import java.awt.Frame;

import javax.swing.SwingUtilities;

// boxes' completeness is already validated when the dialog shows up
class InvalidAreaDialog extends BaseDialog {

    /**
     * Per-corner match results, where false marks a corner that differs. First is red and second
     * is green.
     */
    final boolean firstValid, secondValid;
    /**
     * The stored corners used in the comparison. A corner the store lacked was filled from the
     * form before this dialog was built.
     */
    final BlockPos2 firstPos, secondPos;
    final ScanStructureView owner;

    InvalidAreaDialog(ScanStructureView owner, Frame parent, DialogSize type, boolean redValid, boolean greenValid,
                             BlockPos2 redPosition, BlockPos2 greenPosition) {
        super(parent, type);
        this.owner = owner;
        this.firstValid = redValid;
        this.secondValid = greenValid;
        this.firstPos = redPosition;
        this.secondPos = greenPosition;
    }

    @Override
    public void buildContent(@NotNull ProgressFrame dialog) {
        String dispType;
        String catalogPos;
        String formPos;
        // The view opens this dialog only when at least one corner differs, so the last branch
        // means green alone differs. Example: red matches and green differs gives the green label,
        // the stored green position and the typed green position.
        if (!firstValid && !secondValid) {
            dispType = Lang.translate("redGreen");
            catalogPos = '(' + ScanStructureView.formatPosition(firstPos) + "; " +
                    ScanStructureView.formatPosition(secondPos) + ')';
            formPos = '(' + ScanStructureView.formatFields(owner.redX, owner.redY, owner.redZ) +
                    "; " + ScanStructureView.formatFields(owner.greenX, owner.greenY,
                    owner.greenZ) + ')';
        } else if (!firstValid) {
            dispType = Lang.translate("re");
            catalogPos = '(' + ScanStructureView.formatPosition(firstPos) + ')';
            formPos = '(' + ScanStructureView.formatFields(owner.redX, owner.redY, owner.redZ) + ')';
        } else {
            dispType = Lang.translate("gre");
            catalogPos = '(' + ScanStructureView.formatPosition(secondPos) + ')';
            formPos = '(' + ScanStructureView.formatFields(owner.greenX, owner.greenY, owner.greenZ) + ')';
        }
        // Fills the difCorners message with the corner label, the stored position or positions,
        // and the form's position or positions.
        new TextLabel(LayoutBuilder.inside(dialog, "||m,||m<90>")).setFormatted("difCorners",
                dispType, catalogPos, formPos);
        // All three buttons share the width of the widest translated label plus 50.
        int buttonWidth = TextMeasurer.maxWidth(Theme.buttonFont(), Lang.translateAll(new String[]{"bu.bBox", "bu.corners",
                "bu.cnl"})) + 50;
        final ActionButton bBoxButton = new ActionButton(LayoutBuilder.inside(dialog, "]]" + buttonWidth + ",]]s"))
                .onClick(e -> {
                        // Takes the stored box: reloads the form fields from the scan area,
                        // then allows the save.
                        owner.setFirstFields(Services2.getAreaCorners().getFirstShape());
                        owner.setSecondFields(Services2.getAreaCorners().getSelected());
                        this.dispose();
                        owner.confirmed = true;
                }).setTextKey("bBox");
        new ActionButton(LayoutBuilder.relativeTo("V]]" + buttonWidth + ",][s", bBoxButton))
                .onClick(e -> {
                    // Takes the form's corners: pushes them to the scan area, green first as
                    // in the apply button.
                    Services2.getAreaCorners().replaceShape(owner.getSecondPosition(), owner.getFirstPosition());
                    this.dispose();
                    owner.confirmed = true;
                }).setTextKey("corners");
        // Cancel leaves confirmed unchanged.
        new ActionButton(LayoutBuilder.inside(dialog, "[[" + buttonWidth + ",]]s")).onClick(e -> this.dispose())
                .setTextKey("cnl");
    }

    @Override
    public void open() {
        SwingUtilities.invokeLater(this::showNow);
    }

    @Override
    @NotNull
    protected String getHelpPath() {
        return PagePrefix.PRE_WORLD + "scan-structure/" + PagePrefix.DIALOG + "invalid-area/";
    }
}
