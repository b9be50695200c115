/*
 * Shows a list of resources as a two-column table, a check box followed by the resource, and keeps
 * a running list of the ticked ones. The constructor builds the model from the given list with
 * every box unticked, then wraps it in an ExtendedTable inside a scroll pane. The panel listens to
 * that model, so each tick adds the row's resource to the selected list and each untick removes
 * it. A tick that makes TestMatrixIndicatorUtil.checkForMoreThan20Device report true shows an
 * error and clears the box again. Callers read the result through getSelectedResList.
 */
package com.huawei.pms.testmatrix.view;

import com.huawei.pms.testmatrix.datamodel.ViewMatrixResInfo;
import com.huawei.pms.testmatrix.util.TestMatrixIndicatorUtil;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/*
 * This class will be used to display Matrix Resources List.
 */

public class MatrixResourceTablePanel extends JPanel implements TableModelListener {

    /**
     * Default serial version UID
     */
    private static final long serialVersionUID = -3830301887084538484L;
    /**
     * The values for the columns
     */
    private static final int SELECTION_COLUMN = 0;
    private static final int RESOURCE_NAME_COLUMN = 1;
    /**
     * Main Panel
     */
    private JPanel m_MainPanel;
    /**
     * The resource table model
     */
    private SortableTableModel resourceTableModel = null;
    /**
     * The resource Selection table
     */
    private JTable resourceTable = null;
    /**
     * Table Scroll Pane
     */
    private JScrollPane m_oTableScrollPane;

    /**
     * Selected Resource ObjectList
     */
    private List<ViewMatrixResInfo> m_oSelectedList = null;

    /**
     * <p>
     * Function : MatrixResourceTablePanel</p>
     */
    public MatrixResourceTablePanel(List<ViewMatrixResInfo> oResList) {
        jbinit(oResList);
    }

    /**
     * Method for initialization.
     */
    private void jbinit(List<ViewMatrixResInfo> oResList) {
        DebugTracer.trace(1, getClass().getName(),
                "jbinit", "Enter jbinit");

        m_MainPanel = new JPanel(new XYLayout());
        // The selected list starts empty and must exist before initializeTable registers the
        // listener, since tableChanged writes to it.
        m_oSelectedList = new ArrayList<ViewMatrixResInfo>();

        // initializeTable reads resourceTableModel, so the model has to be built first.
        populateTableModel(oResList);
        initializeTable();


        setLayout(new XYLayout());
        add(m_MainPanel);
        // Fixed size of 490 by 300; the scroll pane inside takes 476 by 177 at the top-left of the
        // main panel.
        setBounds(0, 0, 490, 300);

        DebugTracer.trace(1, getClass().getName(),
                "jbinit", "Exit jbinit");
    }

    /**
     * Table model whose first column is the only editable one, so the check boxes can be toggled
     * while the resource cells cannot be edited in place.
     */
    static class SortablePopulateTableModel extends SortableTableModel {

        /**
         * Default serial version UID
         */
        private static final long serialVersionUID = 5141442526339546861L;

        public SortablePopulateTableModel(Object[] columnNames, int rowCount) {
            super(columnNames, rowCount);

        }

        @Override
        public boolean isCellEditable(int r, int c) {
            // Only the selection check box column is editable.
            if (c == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * <p>
     * Function : populateTableModel</p>
     * <p>
     * Method for populating the table model
     */
    private void populateTableModel(List<ViewMatrixResInfo> oResList) {
        DebugTracer.trace(1, getClass().getName(),
                "populateTableModel of the Table", "Enter populateTableModel");

        //Defining the column names
        String[] strColumnNamesArr = {" ", PerfResourceMgr.getInstance().getResString("PATH_NAME")};

        // Starts with zero rows; the rows are appended below through addRows.
        resourceTableModel = new SortablePopulateTableModel(strColumnNamesArr, 0);

        int iSize = oResList.size();

        Vector<Vector<Serializable>> oTableData = new Vector<Vector<Serializable>>();

        Vector<Serializable> oRowData = null;

        // Each row is [Boolean.FALSE, resource], so column 0 starts unticked and column 1 holds
        // the resource object itself, which tableChanged later reads back and casts. For a list of
        // 3 resources this yields 3 unticked rows in list order; an empty list gives an empty
        // table.
        for (int i = 0; i < iSize; i++) {
            oRowData = new Vector<Serializable>();
            oRowData.add(Boolean.FALSE);
            oRowData.add(oResList.get(i));
            oTableData.add(oRowData);
        }

        resourceTableModel.addRows(oTableData);
        DebugTracer.trace(1, getClass().getName(),
                "populateTableModel of the Table", "Exit populateTableModel");
    }

    private void initializeTable() {
        DebugTracer.trace(1, getClass().getName(),
                "initializeTables", "Enter initializeTable");

        resourceTable = new ExtendedTable(resourceTableModel);

        resourceTable.setUI(new SwimapTableUI());
        setTableProperties();

        // Listening starts only after populateTableModel has added the rows, so the initial fill
        // does not reach tableChanged.
        resourceTable.getModel().addTableModelListener(this);

        resourceTable.getTableHeader()
                .addMouseMotionListener(new MouseMotionAdapter() {

                    @Override
                    public void mouseMoved(MouseEvent ex) {
                        // getColumnIndexAtX gives -1 when the pointer is past the last column, in
                        // which case the previous tooltip is kept.
                        int oColNum = resourceTable.
                                getColumnModel().getColumnIndexAtX(ex.getX());
                        if (oColNum > -1) {
                            resourceTable.getTableHeader().setToolTipText(resourceTable
                                    .getColumnName(oColNum));
                        }
                    }
                });

        m_oTableScrollPane = new JScrollPane(resourceTable);

        m_MainPanel.add(m_oTableScrollPane, new XYConstraints(0, 0, 476, 177));

        DebugTracer.trace(1, getClass().getName(),
                "initializeTables", "Exit initializeTable");
    }

    /**
     * Draws the selection column as a new JCheckBox for each cell, ticked when the cell value is
     * Boolean true; the value is cast to Boolean directly, so this column must hold Boolean
     * values.
     */
    static class SetTablePropertiesRenderer implements TableCellRenderer {

        /*
         * (non-Javadoc)
         *
         * @see
         * javax.swing.table.TableCellRenderer#getTableCellRendererComponent
         * (javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
         */
        @Override
        public Component getTableCellRendererComponent(JTable oTable, Object oValue,
                boolean bIsSelected, boolean bIsFocused, int iRow, int iCol) {
            boolean bMarked = false;
            bMarked = (Boolean) oValue;


            JCheckBox oRendererComponent = new JCheckBox();

            if (bMarked) {
                oRendererComponent.setSelected(true);
            }


            return oRendererComponent;
        }
    }

    /**
     * <p>
     * Function : setTableProperties</p>
     * <p>
     * Method for setting the different properties of the table</p>
     *
     */
    private void setTableProperties() {
        resourceTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        resourceTable.getTableHeader().setReorderingAllowed(false);
        // Several rows may be highlighted at once; this highlight is separate from the check
        // boxes, which alone decide the selected list.
        resourceTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        resourceTable.setRowHeight(21);

        TableColumn oSelectionCol = resourceTable.getColumnModel().getColumn(0);
        oSelectionCol.setPreferredWidth(30);
        oSelectionCol.setMaxWidth(40);
        oSelectionCol.setMinWidth(24);

        // Editing goes through a plain JCheckBox editor, whose value is a Boolean written back to
        // the model.
        oSelectionCol.setCellEditor(new DefaultCellEditor(new JCheckBox()));
        oSelectionCol.setCellRenderer(new SetTablePropertiesRenderer());

        TableColumn oResNameCol = resourceTable.getColumnModel().getColumn(1);
        oResNameCol.setPreferredWidth(180);
    }

    @Override
    public void tableChanged(TableModelEvent e) {

        // Only the first row and the column of the event are read, matching the single-cell edits
        // made through the check box.
        int iRow = e.getFirstRow();
        int iColumn = e.getColumn();
        TableModel model = (TableModel) e.getSource();

        Object oData = model.getValueAt(iRow, iColumn);

        // Only Boolean cells, that is the check box column, change the list; events for other
        // columns are ignored.
        if (oData instanceof Boolean) {
            if (!((Boolean) oData).booleanValue()) {
                // Unticking removes the first entry equal to the row's resource; if none matches,
                // the list is unchanged.
                m_oSelectedList.remove(model.getValueAt(iRow, 1));
            } else {

                // The resource is appended before the limit check, so the check sees the list
                // including it.
                m_oSelectedList.add((ViewMatrixResInfo) model.getValueAt(iRow, 1));
                try {

                    if (TestMatrixIndicatorUtil.checkForMoreThan20Device(m_oSelectedList)) {
                        CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                                PerfResourceMgr.getInstance().getResString("EXCEED_LIMIT_FOR_MATRIX_OPR"));
                        // Clears the tick of the same row so the over-limit choice is undone on
                        // screen.
                        resourceTableModel.setValueAt(Boolean.FALSE, iRow, 0);
                    }
                } catch (PerfException ex) {
                    // A PerfException from the check is only traced; the resource stays in the
                    // list and the box stays ticked.
                    DebugTracer.trace(ex);
                }
            }
        }
    }

    /**
     * Returns the panel's own list rather than a copy, so it reflects later ticks and changes made
     * by the caller affect the panel.
     */
    public List<ViewMatrixResInfo> getSelectedResList() {
        return m_oSelectedList;
    }
}
