package com.huawei.pms.linkplugin.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * The interface cell of the device tables of the link creation dialog: the interface name with a
 * "..." button, which runs the dialog's listener to choose the interface. The listener writes the
 * choice into the table model, so the editor's value is read back from the model.
 */
public class DeviceTableCellEditor extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {
    private static final long serialVersionUID = -3683437418617592271L;

    private final JPanel rendererPanel = new JPanel(new BorderLayout());

    private final JLabel rendererLabel = new JLabel();

    private final JPanel editorPanel = new JPanel(new BorderLayout());

    private final JLabel editorLabel = new JLabel();

    private JTable editingTable;

    private int editingRow;

    private int editingColumn;

    public DeviceTableCellEditor(ActionListener listener) {
        rendererPanel.add(rendererLabel, BorderLayout.CENTER);
        rendererPanel.add(new JButton("..."), BorderLayout.EAST);
        JButton chooseButton = new JButton("...");
        chooseButton.addActionListener(listener);
        editorPanel.add(editorLabel, BorderLayout.CENTER);
        editorPanel.add(chooseButton, BorderLayout.EAST);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        rendererLabel.setText(null == value ? "" : value.toString());
        rendererPanel.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return rendererPanel;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        editingTable = table;
        editingRow = row;
        editingColumn = column;
        editorLabel.setText(null == value ? "" : value.toString());
        editorPanel.setBackground(table.getSelectionBackground());
        return editorPanel;
    }

    @Override
    public Object getCellEditorValue() {
        return null == editingTable ? null : editingTable.getValueAt(editingRow, editingColumn);
    }
}
