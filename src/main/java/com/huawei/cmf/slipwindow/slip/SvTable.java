/*
 * Specializes BasicTable for a slip window by forwarding sorting, refreshing and scrolling to its
 * SvTablePanel. Sort changes are mirrored into the panel's query common data. Once setToNull has
 * run, every panel-dependent method falls back to base behavior or to null.
 */
package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.extension.ExDefaultSortSupportable;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.face.ITableModel;
import com.huawei.cmf.slipwindow.face.ITableSelectAll;
import com.huawei.cmf.slipwindow.util.SvConstantDef;

import java.util.ArrayList;

import javax.swing.ListSelectionModel;

public class SvTable extends BasicTable {

    private static final long serialVersionUID = -329469981861510417L;

    private SvTablePanel svPanel = null;

    /**
     * Being transient, this hook is lost on serialization, and selectAll then uses the default
     * behavior.
     */
    private transient ITableSelectAll tableSelectAll;

    /**
     * 
     * @param basicTableModel
     * @param svPanel
     */
    public SvTable(ITableModel basicTableModel, SvTablePanel svPanel) {

        super(basicTableModel);
        this.svPanel = svPanel;

    }

    /**
     * 
     * @param tableSelectAll
     *            ITableSelectAll
     */
    public void setTableSelectAll(ITableSelectAll tableSelectAll) {
        this.tableSelectAll = tableSelectAll;
    }

    /**
     * The cache limit comes from a shared SvConstantDef setting, not from this table.
     */
    public int getTableMaxCacheSize() {
        return SvConstantDef.getLocalCacheSize();
    }

    /**
     * Clear the sorting state of the table.
     */
    public void clearSortingColumn() {
        super.clearSortingColumn();

        if (null != svPanel) {
            // The panel's query sorting columns are cleared with null after the base table resets
            // its own sort marks.
            svPanel.getSvQueryCommonData().setSortingColumns(null);
        }
    }

    public IDataQuery getDataQuery() {
        // Returns null once the table is detached from its panel.
        return (null == svPanel) ? null : svPanel.getDataQuery();
    }

    protected void jbInit() {

        // The base setup runs first, so these settings override whatever it configured.
        super.jbInit();

        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        getTableHeader().setReorderingAllowed(false);
        setSortSupportable(new ExDefaultSortSupportable());
    }

    /**
     * Set the table sorting state.
     * 
     * @param columnList
     *            List
     */
    public void markSortingColumn(ArrayList<BasicTableColumn> columnList) {
        super.markSortingColumn(columnList);

        if (null != svPanel) {
            // Resets the query common data before storing the new columns, so each sort change
            // starts from a freshly initialized query.
            svPanel.getSvQueryCommonData().initialAsnQueryCommon();

            svPanel.getSvQueryCommonData().setSortingColumns(columnList);
        }
    }

    /**
     * 
     * @param columnList
     *            ArrayList
     */
    protected void setSortingColumns(ArrayList<BasicTableColumn> columnList) {
        super.setSortingColumns(columnList);

        if (null != svPanel) {
            svPanel.getSvQueryCommonData().initialAsnQueryCommon();

            svPanel.getSvQueryCommonData().setSortingColumns(columnList);
        }
    }

    /**
     * Refresh the table.
     */
    public void refreshTableData() {
        if (null != svPanel) {
            svPanel.setSortingFlag(true);
            svPanel.refreshTableData();
        }
    }

    /**
     * 
     * @param iRow
     *            int
     */
    public void scrollTo(int iRow) {
        if (null != svPanel) {
            svPanel.scrollTo(iRow);
        }
    }

    /**
     * Deal with the select all action from user.
     */
    public void selectAll() {
        // Defaults to true, so the standard select-all runs unless a hook is installed and its
        // customSelectAll returns false.
        boolean bSelectAll = true;

        if (null != tableSelectAll) {
            bSelectAll = tableSelectAll.customSelectAll();
        }
        if (bSelectAll) {
            super.selectAll();
        }
    }

    public void setToNull() {
        // Drops both references, after which sorting, refresh and scrolling no longer reach any
        // panel.
        tableSelectAll = null;
        svPanel = null;
    }
}
