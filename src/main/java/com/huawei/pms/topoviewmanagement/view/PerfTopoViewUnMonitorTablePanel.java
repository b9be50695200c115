/*
 * Shows the unmonitored resources of one resource type as a sortable, multi-select table whose
 * rows are StResource objects held in the model's local data vector. refreshTableData replaces
 * that data and selects the first row, and clearTableData empties it. addResource and
 * deleteResourc apply add and delete events only when their type matches resTypeID. Selection
 * helpers read objects from the model at the selected row indexes, and checkSameSubMap and
 * getSubMapIDList use the shared SubmapDataModel to find the submaps of the selected devices.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableModel;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.util.StatusTableCellRender;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

/**
 * This class is used for establish a panel that unmonitor table used.
 * 
 */
public class PerfTopoViewUnMonitorTablePanel extends BasicTable implements IUnMonitorResourceOperationListener {

    private static final long serialVersionUID = 6425205189539926559L;

    // Table model
    private BasicTableModel model = null;

    // the column title of the unmonitor table
    private List<BasicTableColumn> tableColumns = null;

    // resource category
    private int resTypeID = -1 ;

    /**
     * Keeps the model, the type id and the column list for later calls; the column list is used
     * only by setcolumnRenderer and must be non-null there.
     */
    public PerfTopoViewUnMonitorTablePanel(BasicTableModel tableModel, int resTypeID,ArrayList<BasicTableColumn> tableColumns) {
        super(tableModel);
        this.model = tableModel;
        this.resTypeID = resTypeID;
        this.tableColumns = tableColumns;
    }

    /**
     * Method to jbInit.<br>
     * 
     */
    protected void jbInit() {
        // Multiple-interval selection lets getSelectedResources return several rows, header
        // reordering is turned off, and sorting is handled by PerfUnMonitorResourceSortable.
        super.jbInit();
        this.setRowSelectionAllowed(true);
        this.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        this.getTableHeader().setReorderingAllowed(false);
        this.setSortSupportable(new PerfUnMonitorResourceSortable());
        this.setSortableClickedNumber(1);
        this.setName("PerfTopoViewUnMonitorTablePanel_Table");
    }

    public void setcolumnRenderer() {
        for (BasicTableColumn basicColumn : tableColumns) {
            // Columns are matched by identifier string: the three status columns get
            // StatusTableCellRender, and every other column gets LinkTableCellRender.
            if (basicColumn.getIdentifier().toString().equals("DEV_STATUS")
                    || basicColumn.getIdentifier().toString().equals("IF_OPERATOR_STATUS")
                    || basicColumn.getIdentifier().toString().equals("IF_ADMIN_STATUS")) {
                basicColumn.setCellRenderer(new StatusTableCellRender());
            } else {
                basicColumn.setCellRenderer(new LinkTableCellRender());
            }
        }

    }

    /**
     * Method to update table data.<br>
     * 
     * @param resourceList
     */
    public void refreshTableData(List<StResource> resourceList) {
        this.model.setLocalData(resourceList);
        // Selects row 0 after each refresh, so a non-empty table starts with a selection.
        this.setFirstRow();
    }

    /**
     * Method to select first row.<br>
     * 
     */
    public void setFirstRow() {
        int rowCount = this.getRowCount();
        // Skipped on an empty table, where row 0 does not exist.
        if (0 < rowCount) {
            this.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    /**
     * Method to get selected resource.<br>
     * 
     * @return resource
     */
    public StResource getSelectedResource() {
        // getSelectedRow returns the lowest selected index, or -1 when nothing is selected.
        int rowID = this.getSelectedRow();

        return (StResource) model.getRow(rowID);
    }

    /**
     * Method to get selected resource list
     * 
     * @return resource
     */
    public List<StResource> getSelectedResources() {
        int[] rowID = this.getSelectedRows();

        // Returns an empty list when no row is selected; the order follows the ascending selected
        // indexes.
        List<StResource> resourceList = new ArrayList<StResource>(0);

        for (int i = 0; i < rowID.length; i++) {
            StResource stResource = (StResource) model.getRow(rowID[i]);
            resourceList.add(stResource);
        }

        return resourceList;

    }

    /**
     * Returns true when each selected device belongs to exactly one submap and all of them share
     * it, and stops at the first row that breaks this. Example: submap lists [S1] and [S1] give
     * true; [S1] and [S2] give false at the second row; [S1, S2] gives false at the first row.
     * With no selection the loop never runs and the result is true.
     */
    public boolean checkSameSubMap() {

        int[] rowID = this.getSelectedRows();
        String submapID = null;
        boolean isSameSubMap = true;
        SubmapDataModel objSubmapModel = SubmapDataModel.getInstance();
        StResource stResource = null;
        // Device-to-submap lists from the shared SubmapDataModel, keyed by each resource's NE id.
        IntObjectHashMap<List<String>> oDevidSubmapIdListMap = (IntObjectHashMap<List<String>>) objSubmapModel.getData()
                .get("DEV_SUBMAP");
        for (int i = 0; i < rowID.length; i++) {

          
            if (i == 0) {
                stResource = (StResource) model.getRow(rowID[i]);
                
                List<String> submapIDList = oDevidSubmapIdListMap.get(stResource.getNeID());
                if (submapIDList.size() > 1) {
                    isSameSubMap = false;
                    break;

                }
                
                // The first device's only submap becomes the reference that the other rows are
                // compared with.
                submapID = submapIDList.get(0);

            } else {

                stResource = (StResource) model.getRow(rowID[i]);
                List<String> submapIDList = oDevidSubmapIdListMap.get(stResource.getNeID());
                if (submapIDList.size() > 1) {
                    isSameSubMap = false;
                    break;

                }
                if (null != submapID && !submapID.equals(submapIDList.get(0))) {
                    isSameSubMap = false;
                    break;
                }

            }

        }

        return isSameSubMap;

    }

    public List<String> getSubMapIDList() {

        // Uses only the first selected row, so at least one row must be selected or rowID[0]
        // throws.
        int[] rowID = this.getSelectedRows();
        SubmapDataModel objSubmapModel = SubmapDataModel.getInstance();
        StResource stResource = (StResource)model.getRow(rowID[0]);
        List<String> submapIDList = objSubmapModel.getSubmapIdForDeviceId(stResource.getNeID());

        return submapIDList;

    }

    public void clearTableData() {
        // Empties the model's vector in place, then fires a data-changed event so the view
        // redraws.
        Vector<?> dataVector = model.getLocalData();
        dataVector.clear();
        model.fireTableDataChanged();
    }

    /**
     * This method is used for add new resources to the BasicTable, and show resource in the view.
     * 
     * @param resType resource type
     * @param resList resources to add
     * @param isFinish whether the view should be refreshed
     */
    @Override
    public synchronized void addResource(int resType, List<StResource> resList, boolean isFinish) {
        // Synchronized with deleteResourc on this table, so the two never edit the vector at once;
        // events for other types and null or empty lists are ignored.
        if(this.resTypeID == resType)
        {
            if (null != resList && 0 < resList.size()) {
                Vector<Object> dataVector = model.getLocalData();
                // Rows are appended straight to the local vector without a model event, and the
                // view refreshes only when isFinish is true, so a batch can be added in parts and
                // shown once.
                dataVector.addAll(resList);
                if(isFinish){
                validate();
                updateUI();
                }
            }
        }

    }

    /**
     * This method is used to delete resources from the BasicTable.
     * 
     * @param resType resource type
     * @param resList resources to delete
     * @param isFinish unused
     */
    @Override
    public synchronized void deleteResourc(int resType, List<StResource> resList, boolean isFinish) {

        // Ignores other types and null or empty lists; isFinish is not read.
        if(this.resTypeID == resType){
        if (null != resList && 0 < resList.size()) {
            int[] rows =new int[resList.size()];
            Vector<?> dataVector = (Vector<?>) model.getLocalData();
            int rowsindex =0;
            for (StResource stResource : resList) {
                // indexOf finds each resource by equals, and the indexes are collected in resList
                // order before the single deleteRows call.
                int index = dataVector.indexOf(stResource);                
                rows[rowsindex] = index;
                rowsindex++;
            }
            model.deleteRows(rows);
        }
        }
    }
    
    public void removeFirstRowSelection() {

        int rowCount = this.getRowCount();
        // Skipped on an empty table, where row 0 does not exist.
        if (0 < rowCount) {
            this.removeRowSelectionInterval(0, 0);
        }

    }

}
