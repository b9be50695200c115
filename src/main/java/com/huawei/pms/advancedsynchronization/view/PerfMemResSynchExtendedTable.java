package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.model.PerfMemResSynchTableModel;
import com.huawei.pms.advancedsynchronization.model.PerfResSynchTableModel;
import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.util.Enumeration;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * This class is used to fill the sortable table with member Resource Synch Status information by overriding
 * {@code ExtendedTable}.
 */
class PerfMemResSynchExtendedTable extends ExtendedTable
{
    private static final long serialVersionUID = -2971320174796411335L;
    private PerfResSynchTableModel mTableModel = null;

    /**
     * Constructor of {@code PerfMemResSynchExtendedTable} class
     * @param tableModel - {@code PerfMemResSynchTableModel} table model of the member resource details dialog
     * @param strfilepath - help manager file
     */
    PerfMemResSynchExtendedTable(final PerfMemResSynchTableModel tableModel,final String strfilepath)
    {
        super(tableModel);

        // Kept with its concrete type so that populateTableData and removeAll can reach the model
        // directly, not through the generic sortable model of the base table.
        mTableModel = tableModel;
        setName("PerfMemResSynchExtendedTable");
        setRowHeight(21);

        // This runs after super(tableModel) because the column model is built from the table
        // model; before that call there are no columns to decorate.
        setCellRendererAndHideColumns(strfilepath);

        setFocusable(true);
        setSortableClickCount(1);
        this.getTableHeader().setReorderingAllowed(false);

        // Allow multiple row selections
        this.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // enable horizontal lines of the table
        setShowHorizontalLines(true);
    }

    /**
     * Method is used to set Hyperlink renderer to required Columns and hide some of the columns
     * @param strfilepath - help manager file
     */
    private void setCellRendererAndHideColumns(final String strfilepath)
    {
        DebugTracer.trace(1, getClass().getName(), "setCellRendererAndHideColumns",
            "Entering setCellRendererAndHideColumns");
        final Enumeration<TableColumn> resTableColEnumerator = this.getColumnModel().getColumns();
        while(resTableColEnumerator.hasMoreElements())
        {
        	TableColumn column = resTableColEnumerator.nextElement();
        	column.setCellRenderer(new SynchHyperLinkRenderer());
        	// The model index is used, not the view index, so that sorting does not change which
        	// column is matched.
        	int iColIndex = column.getModelIndex();
        	// column 7 gets the hyperlink editor
        	if(7 == iColIndex)
        	{
        		TableCellEditor cellEditor = new SynchHyperLinkEditor(strfilepath);
        		column.setCellEditor(cellEditor);
        	}
        	//For hiding the columns
            boolean isHide = isColHideForMemDetailTable(iColIndex);
            if(isHide)
            {
            	// The minimum must drop to 0 first, because Swing clamps the width between the
            	// minimum and maximum. Otherwise the default minimum keeps the column a few pixels
            	// wide.
            	column.setMinWidth(0);
                column.setMaxWidth(0);
        	    column.setPreferredWidth(0);
        	    column.setWidth(0);
                // Without this the user could drag the hidden column open again.
                column.setResizable(false);
            }
        }
        DebugTracer.trace(1, getClass().getName(), "setCellRendererAndHideColumns",
            "Exiting setCellRendererAndHideColumns");
    }

    /**
     * This method is used to check whether column is hidden or not based on column index
     * @param iColIndex column index
     * @return <code>true</code> if column hidden otherwise <code>false</code>
     */
    private boolean isColHideForMemDetailTable(final int iColIndex) 
    {
        // The int is autoboxed, so contains compares Integer values by equals.
        List<Integer> hideColList = PerfResSynchUtil.getMemTableHideColIndex();
        boolean isHide = false;
        if (hideColList.contains(iColIndex))
        {
            isHide = true;
        }
        return isHide;
    }

    /**
     * This method is used to populate the Table with Resource detail synchronization information
     * @param memberResList- {@code PerfSynchResourceInfo} List of member resources
     */
    void populateTableData(final List<PerfSynchResourceInfo> memberResList)
    {
        DebugTracer.trace(1, getClass().getName(), "populateTableData", "Entering populateTableData");

        if (null != mTableModel)
        {          
            mTableModel.addDataToTable(memberResList);
        }
        
        DebugTracer.trace(1, getClass().getName(), "populateTableData", "Exiting populateTableData");
    }

    @Override
    public void removeAll()
    {
        // The model's data is cleared before the child components are removed. The dialog calls
        // this when it closes.
        mTableModel.setToNull();
        super.removeAll();
    }
}
