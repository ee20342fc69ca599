/*
 * Watches the six corner fields of the scan form and enables the form's apply button only while
 * every coordinate is in range and no axis has equal red and green values. It is also registered
 * as one of the form's input checks, so the same rule gates the scan, and its warning tip is the
 * one reported for that check. The constructor reads the owner's fields and apply button, so both
 * must exist before it runs.
 */
package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;

class AreaFieldsWatcher implements InputCheck, EditListener {

    @NotNull
    private final WarningTip minAreaLabel;
    final ScanStructureView owner;

    AreaFieldsWatcher(ScanStructureView owner) {
        this.owner = owner;
        minAreaLabel = new WarningTip(owner.applyButton, null).setTextKey("minArea");
        // Listens on all six fields so an edit to any corner re-runs the check.
        owner.redX.addEditListener(this);
        owner.redY.addEditListener(this);
        owner.redZ.addEditListener(this);
        owner.greenX.addEditListener(this);
        owner.greenY.addEditListener(this);
        owner.greenZ.addEditListener(this);
    }

    @Override
    public void refresh() {
        minAreaLabel.update();
    }

    @NotNull
    public AreaFieldsWatcher setLabelText(String text) {
        minAreaLabel.setTextKey(text);
        return this;
    }

    @NotNull
    public AreaFieldsWatcher setLabelTip(String tip) {
        minAreaLabel.setTooltipKey(tip);
        return this;
    }

    @Override
    @NotNull
    public WarningTip getWarning() {
        return minAreaLabel;
    }

    @Override
    public boolean isValid() {
        // Y is checked against HEIGHT_RANGE, X and Z against COORD_RANGE. Equal values on an axis
        // are rejected, e.g. red y 64 and green y 64.
        boolean yRangeValid = Widgets.HEIGHT_RANGE.isValid(owner.redY.getText())
                && Widgets.HEIGHT_RANGE.isValid(owner.greenY.getText())
                && !owner.redY.getText().equals(owner.greenY.getText());
        return (isPairValid(owner.redX, owner.greenX) && yRangeValid && isPairValid(owner.redZ, owner.greenZ));
    }

    /**
     * The event is not read, so the view can call this with null to set the button's first state.
     * The update is queued on the event thread.
     */
    public void onEdit(DocumentEvent event) {
        SwingUtilities.invokeLater(() -> owner.applyButton.setEnabled(isValid()));
    }

    /**
     * Both texts must be inside COORD_RANGE and differ. Which one is larger does not matter, e.g.
     * 100 and -20 pass.
     */
    private boolean isPairValid(@NotNull NumberField lowerField, @NotNull NumberField higherField) {
        return Widgets.COORD_RANGE.isValid(lowerField.getText())
                && Widgets.COORD_RANGE.isValid(higherField.getText())
                && !lowerField.getText().equals(higherField.getText());
    }

    @Override
    public void action(Object o) {
        // The generic callback must deliver a DocumentEvent, or this cast throws.
        onEdit((DocumentEvent) o);
    }

    @Override
    @NotNull
    public InputCheck withTooltip(String tip) {
        // Both InputCheck setters forward to the label setters and return this watcher.
        return setLabelTip(tip);
    }

    @Override
    @NotNull
    public InputCheck withText(String text) {
        return setLabelText(text);
    }
}
