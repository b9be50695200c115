/*
 * Builds a single-selection table over a monitoring-indicator model whose first three view columns
 * are a monitor check box, the indicator name and the indicator group. The constructor sizes those
 * columns, installs their renderers and editors, locks header reordering and adds header tooltips.
 * Cell tooltips then read their text from model columns 5 and 6, so the model must expose at least
 * seven columns.
 */
package com.huawei.pms.monitortemplate.view.datamonitortemplate;

import com.huawei.pms.common.components.PerfJcheckBoxRenderer;
import com.huawei.pms.common.view.PerfTableModelRenderer;
import com.huawei.pms.datadump.util.IntegerEditor;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.ExtendedTable;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class DataMonitorIndicatorTable extends
        ExtendedTable {
    private static final long serialVersionUID = 3176387865261358380L;

    /**
     * Positions in the column model. Header reordering is turned off in the constructor, so these
     * indexes keep pointing at the same columns.
     */
    private static final int COL_ISMONITOR = 0;
    private static final int COL_INDICATORNAME = 1;
    private static final int COL_INDICATORGROUP = 2;

    /**
     * Constructor
     *
     * @param a_IndiTableModel
     */
    public DataMonitorIndicatorTable(PerfMonitoringIndicatorTableModel a_IndiTableModel) {
        super(a_IndiTableModel);
        // Column setup relies on the columns created from the model passed to super, so it must
        // follow that call.
        setColumnRowsize();
        setcolumnRenderers();
        getTableHeader().setReorderingAllowed(false);
        addToolTipOnHeader();
        setName(PerfResourceMgr.getInstance().getResString(
                "DataMonitorIndicatorTable"));
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Add tool tip on Table Header
     */
    private void addToolTipOnHeader(){
        getTableHeader().addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent ex) {
                // getColumnIndexAtX returns -1 when the pointer is past the last column; in that
                // case the previous header tooltip text is left as it was.
                int oColNum = getColumnModel().getColumnIndexAtX(ex.getX());
                if (oColNum > -1){
                    getTableHeader().setToolTipText(getColumnName(oColNum));
                }
            }
        });

    }
    /**
     * Sets column width
     */
    public final void setColumnRowsize() {
        getColumnModel().getColumn(COL_ISMONITOR).setPreferredWidth(60);
        // Capping the check-box column at 60 keeps it fixed when the table is resized. The other
        // two columns get only preferred widths and take up any extra space.
        getColumnModel().getColumn(COL_ISMONITOR).setMaxWidth(60);
        getColumnModel().getColumn(COL_INDICATORNAME).setPreferredWidth(240);
        getColumnModel().getColumn(COL_INDICATORGROUP).setPreferredWidth(60);
        setRowHeight(21);
    }

    /**
     * Sets column renderers for sub class
     */
    public final void setcolumnRenderers() {
        TableColumn col_isMonitor = getColumnModel().getColumn(
                COL_ISMONITOR);
        col_isMonitor.setCellRenderer(new PerfJcheckBoxRenderer());
        col_isMonitor.setCellEditor(getDefaultEditor(Boolean.class));

        TableColumn oNameCol = getColumnModel().getColumn(
                COL_INDICATORNAME);
        oNameCol.setCellRenderer(new PerfTableModelRenderer());

        TableColumn oGrpCol = getColumnModel().getColumn(
                COL_INDICATORGROUP);
        oGrpCol.setCellRenderer(new PerfTableModelRenderer());
        // This applies to every column whose class is Integer rather than to a fixed index; the
        // editor is built with 1 and 100.
        setDefaultEditor(Integer.class, new IntegerEditor(1,100));
    }

    /**
     * For the name column this returns the model value at column 5 of the hovered row, and for the
     * group column the value at column 6. It returns null over the check-box column, which turns
     * the tooltip off in Swing, and an empty string anywhere else, including outside all columns
     * where columnAtPoint gives -1.
     */
    public String getToolTipText(MouseEvent event){
        int col = columnAtPoint(event.getPoint());
        int row = rowAtPoint(event.getPoint());
        String desc = "";
        if(col ==COL_ISMONITOR)
        {
            desc = null;
        }
        if(col ==COL_INDICATORNAME)
        {
            desc = getModel().getValueAt(row, 5).toString(); //desc
        }
        else if(col ==COL_INDICATORGROUP)
        {
            desc = getModel().getValueAt(row, 6).toString(); //group decription
        }
        return desc;
    }
}
