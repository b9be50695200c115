/*
 * Edits an integer table cell limited to a range: the constructor gives a formatted text field a
 * NumberFormatter bounded by min and max, getTableCellEditorComponent loads the cell's value into
 * it, and stopCellEditing commits the text before the table may end the edit. A commit that fails
 * keeps the editor open, so getCellEditorValue only hands over a committed Integer.
 */
package com.huawei.pms.datadump.util;

import java.awt.Component;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

/**
 * Edits an integer cell within a range; editing does not stop while the text is no integer in
 * the range.
 */
public class IntegerEditor extends DefaultCellEditor {
    private static final long serialVersionUID = -6003290468604283062L;

    private final JFormattedTextField textField;

    public IntegerEditor(int min, int max) {
        super(new JFormattedTextField());
        textField = (JFormattedTextField) getComponent();
        NumberFormatter formatter = new NumberFormatter(NumberFormat.getIntegerInstance());
        formatter.setValueClass(Integer.class);
        formatter.setMinimum(min);
        formatter.setMaximum(max);
        textField.setFormatterFactory(new DefaultFormatterFactory(formatter));
        textField.setHorizontalAlignment(SwingConstants.TRAILING);
        // PERSIST leaves typed text in place when focus moves away, so stopCellEditing still sees
        // what the user entered.
        textField.setFocusLostBehavior(JFormattedTextField.PERSIST);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        JFormattedTextField field = (JFormattedTextField) super.getTableCellEditorComponent(table, value, isSelected,
                row, column);
        // Sets the field's value from the cell object, so the formatter decides how it is shown.
        field.setValue(value);
        return field;
    }

    @Override
    public Object getCellEditorValue() {
        return textField.getValue();
    }

    @Override
    public boolean stopCellEditing() {
        try {
            // Text that does not parse, or falls outside the range (for example 150 with min 1 and
            // max 100), throws here.
            textField.commitEdit();
        } catch (ParseException e) {
            // Returning false keeps the cell in editing.
            return false;
        }
        return super.stopCellEditing();
    }
}
