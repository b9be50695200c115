package com.huawei.pms.datadump.util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Table cell editor for whole numbers between a lower and an upper bound (both included); an edit
 * outside them, or that is no number, cannot be committed and the cell is marked red.
 */
public class IntegerEditor extends DefaultCellEditor {
    private static final long serialVersionUID = 1L;

    private final int minimum;

    private final int maximum;

    private Integer value;

    public IntegerEditor(int minimum, int maximum) {
        super(new JTextField());
        this.minimum = minimum;
        this.maximum = maximum;
        ((JTextField) getComponent()).setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object cellValue, boolean isSelected, int row,
            int column) {
        value = null;
        JTextField field = (JTextField) super.getTableCellEditorComponent(table, cellValue, isSelected, row, column);
        field.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        return field;
    }

    @Override
    public boolean stopCellEditing() {
        JTextField field = (JTextField) getComponent();
        try {
            int number = Integer.parseInt(field.getText().trim());
            if (number < minimum || number > maximum) {
                throw new NumberFormatException("out of range");
            }
            value = number;
        } catch (NumberFormatException e) {
            field.setBorder(BorderFactory.createLineBorder(Color.RED));
            return false;
        }
        return super.stopCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }
}
