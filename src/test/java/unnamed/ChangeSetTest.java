package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChangeSetTest {
    @Test
    void rejectsEmptyOrOutOfRangeFieldsAndUnchosenCombosAndAcceptsGoodInput() {
        ContentPanel form = new ContentPanel();
        NumberField width = new NumberField(LayoutBuilder.of(form, "[[p,[[s"));
        NumberField name = new NumberField(LayoutBuilder.of(form, "[[p,[[s")).setDefaultText("name");
        OptionComboBox genre = new OptionComboBox(LayoutBuilder.of(form, "[[p,[[s")).setItems(new String[]{"choose", "castles"});
        ChangeSet inputs = new ChangeSet();
        inputs.register(IntRange.of(1, 1000), width);
        inputs.addFieldRule(IntRange.NAME, name);
        inputs.addComboRule(0, genre, "pick one");
        name.setText("house");
        genre.setSelectedIndex(1);

        width.setText("");
        assertFalse(inputs.validateAll());
        width.setText("1001");
        assertFalse(inputs.validateAll());
        assertNotNull(width.getToolTipText());
        width.setText("1000");
        assertTrue(inputs.validateAll());
        assertTrue(inputs.isValid());

        // A placeholder counts as no input; the combo must leave its "choose" entry.
        name.setText("name");
        assertFalse(inputs.isValid());
        name.setText("house");
        genre.setSelectedIndex(0);
        assertFalse(inputs.validateAll());
        genre.setSelectedIndex(1);
        assertTrue(inputs.validateAll());
    }

    @Test
    void lightsTheIndicatorOfAFailingCheckAndRestoresMarkedFields() {
        ContentPanel form = new ContentPanel();
        NumberField field = new NumberField(LayoutBuilder.of(form, "]]175,[[s"));
        ValidatedInput check = new ValidatedInput(field, IntRange.NAME, LayoutBuilder.of("][30,||<>s<>", field));
        ChangeSet inputs = new ChangeSet();
        inputs.addCheck(check);
        inputs.constrain(IntRange.of(0, 15), true, field);
        Object border = field.getBorder();

        assertFalse(inputs.validateAll());
        assertTrue(check.getIndicator().getIcon().isEnabled());
        field.setText("7");
        assertTrue(inputs.validateAll());
        assertFalse(check.getIndicator().getIcon().isEnabled());
        assertSame(border, field.getBorder());

        // An optional check passes while the field is empty.
        check.setOptional(true);
        field.setText("");
        assertTrue(check.isValid());
    }
}
