package com.huawei.pms.realtimeperformance.common.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Panel showing a read-only table
 */
public class PMSTablePanel extends JPanel {
    /**
     * Table Detail
     */
    private JTable m_DetailTable;

    /**
     * Table Model
     */
    private DefaultTableModel m_TableModel;

    /**
     * Table Columns
     */
    private String[] m_ColNames;

    /**
     * ScrollPanel
     */
    private JScrollPane m_DetailTableScrollPane;

    private static final long serialVersionUID = 1L;

    public PMSTablePanel(final String[] arrColNames) {
        jbInit(arrColNames);
    }

    /**
     * Initialises the panel
     * @param arrColNames Table columns name
     */
    private void jbInit(final String[] arrColNames) {
        // One column and as many rows as needed, so the single scroll pane fills the panel.
        this.setLayout(new GridLayout(0, 1));
        m_ColNames = arrColNames;
        // Order matters: the table must exist before the scroll pane wraps it, and the pane before
        // it is added.
        initTable();
        initDetailTableScrollPane();
        addComponents();
    }

    /**
     * Set table rendering
     */
    public void setTableRenderer() {
        // Renderers are not installed by the constructor; callers must call this. The loop uses
        // the number of column names, which matches the model built from them.
        for (int i = 0; i < m_ColNames.length; i++) {
            setColumnRenderer(i);
        }
    }

    static class InnerDefaultTableModel extends DefaultTableModel {
        /**
         * Constructor for inner class
         *
         * @param columnNames Column name
         * @param rowCount Row count
         */
        InnerDefaultTableModel(final Object[] columnNames, final int rowCount) {
            super(columnNames, rowCount);
        }

        private static final long serialVersionUID = -4581468370622216080L;

        /**
         * This method is used to set table to be not editable by double click
         *
         * @param row rowNumber
         * @param col coloumn number
         * @return false
         */
        public boolean isCellEditable(final int row, final int col) {
            // Every cell is read-only whatever the row or column. Rows change only through the
            // model methods below.
            return false;
        }
    }

    /**
     * Init table
     */
    private void initTable() {
        // The table starts with zero rows. Rows are added by updateDeleteTable.
        m_TableModel = new InnerDefaultTableModel(m_ColNames, 0);
        m_DetailTable = new JTable(m_TableModel);
        m_DetailTable.setName("Pms_Detail_Table");
        m_DetailTable.setRowHeight(21);
        m_DetailTable.setFocusable(true);
        m_DetailTable.setRowSelectionAllowed(true);
        // Column reordering is off, so view column index i stays model column i, which
        // setColumnRenderer depends on.
        m_DetailTable.getTableHeader().setReorderingAllowed(false);
        m_DetailTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    static class InnerTableCellRenderer implements TableCellRenderer {
        /**
         * Show tooltip text
         *
         * @param table Table object
         * @param value Cell content
         * @param isSelected True for selected value
         * @param hasFocus True for focus
         * @param row Row number
         * @param column columns
         * @return Table cell renderer component
         */
        public Component getTableCellRendererComponent(final JTable table, final Object value,
                final boolean isSelected, final boolean hasFocus, final int row, final int column) {
            // Cells are by default rendered as JLabels
            JLabel label = new JLabel();
            // JLabel is not opaque by default, and without this the backgrounds set below would
            // not paint.
            label.setOpaque(true);
            if (isSelected) {
                label.setBackground(table.getSelectionBackground());
                // Selected text is always white rather than the table's selection foreground.
                label.setForeground(Color.white);
            } else {
                label.setBackground(table.getBackground());
                label.setForeground(table.getForeground());
            }
            // Fills the label in with the object's
            // string representation.
            if (null != value) {
                label.setText(value.toString());
                label.setToolTipText(value.toString());
            }
            // Bottom and right grid lines
            label.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.gray));
            return label;
        }// END: getTableCellRendererComponent
    }

    /**
     * Table cell render.
     */
    private void setColumnRenderer(final int iColumn) {
        // A new renderer per column; it keeps no state, so each call builds a fresh label.
        m_DetailTable.getColumnModel().getColumn(iColumn).setCellRenderer(new InnerTableCellRenderer());
    }

    /**
     * Init scrollpane
     */
    private void initDetailTableScrollPane() {
        m_DetailTableScrollPane = new JScrollPane(m_DetailTable);
        m_DetailTableScrollPane.setName("PMS_ScrollPane");
        m_DetailTableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    }

    /**
     * Add tools into panel
     */
    private void addComponents() {
        this.add(m_DetailTableScrollPane);
    }

    /**
     * Update table UI
     */
    public void updateUI() {
        super.updateUI();
        // The work is queued on the event dispatch thread, so it may run after this method
        // returns.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                PMSTablePanel.this.validate();
                m_DetailTable.repaint();
                m_DetailTableScrollPane.repaint();
            }
        });
    }

    /**
     * Update delete table
     *
     * @param strTempName Template name
     * @param strReason Delete reason
     */
    public void updateDeleteTable(final String strTempName, final String strReason) {
        // The name goes in column 0 and the reason in column 1.
        String[] arrRowVal = new String[2];
        arrRowVal[0] = strTempName;
        arrRowVal[1] = strReason;
        m_TableModel.addRow(arrRowVal);
        // Only this overload queues a refresh.
        refreshTable();
    }

    /**
     * Adds a row to the table
     *
     * @param oRowVec Table row collection
     */
    public void updateDeleteTable(final Vector<?> oRowVec) {
        // Unlike the two-string overload, no refresh is queued; the caller must trigger one.
        m_TableModel.addRow(oRowVec);
    }

    /**
     * Refresh table using EDT
     */
    private void refreshTable() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                m_DetailTable.updateUI();
            }
        });
    }

    /**
     * Release table resource
     */
    public void releaseRes() {
        // A null model is skipped, so this is harmless before initialisation.
        if (null != m_TableModel) {

            int size = m_TableModel.getRowCount();
            // Rows are removed from last to first so the remaining indexes stay valid. Columns are
            // kept.
            for (int i = size - 1; i >= 0; i--) {
                m_TableModel.removeRow(i);
            }
        }
    }
}
