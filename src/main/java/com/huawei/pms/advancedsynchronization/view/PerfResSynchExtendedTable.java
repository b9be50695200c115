package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.controller.PerfResSynchController;
import com.huawei.pms.advancedsynchronization.model.PerfResSynchTableModel;
import com.huawei.pms.advancedsynchronization.model.PerfSynchMenuBtnStatus;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pms.advancedsynchronization.model.SynchStatesEnum;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfTableCellRenderer;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * This class extends the Extended Table class
 */
class PerfResSynchExtendedTable extends ExtendedTable implements IResourceSynchNotifyListener {

    private static final long serialVersionUID = -6146372492749117420L;

    /**
     * The table model instance
     */
    private PerfResSynchTableModel mTableModel = null;

    private PerfResSynchTablePanel.TableSelectionistner mTableselLstnr;
    
    private int selectedRowIndex = -1;

    private PerfResSynchButtonPanel buttPanel;

    /**
     * Constructor to initialize the table model instance with specified model Also setting other properties to
     * specified value.
     * 
     * @param tableModel
     *            - Instance of PerfResSychTableModel
     */
    PerfResSynchExtendedTable(PerfResSynchTableModel tableModel, PerfResSynchTablePanel.TableSelectionistner tableselLstnr) {
        super(tableModel);

        mTableModel = tableModel;
        setName("PerfResSynchExtendedTable");
        setRowHeight(21);
        mTableselLstnr = tableselLstnr;
        setTblRendererEditorAndColSize();

        setFocusable(true);
        
        setSortableClickCount(1);
        // Columns cannot be dragged, so the view order stays the same as the model order.
        getTableHeader().setReorderingAllowed(false);
        getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // This listener is removed again in setToNull.
        getSelectionModel().addListSelectionListener(mTableselLstnr);
        
        setShowHorizontalLines(true);
    }


    /**
     * Method to set Renderer Editor, et.c of Synch table
     * 
     */
    private void setTblRendererEditorAndColSize() {
        DebugTracer.trace(1, this.getClass().getName(), "setTblRendererEditorAndColSize",
                "Entering setTblRendererEditorAndColSize");
        Enumeration<TableColumn> resTableColEnumerator = this.getColumnModel().getColumns();
        String colHeaderValue = null;
        TableColumn column = null;
        int iColIndex = -1;

        while (resTableColEnumerator.hasMoreElements()) {
            column = resTableColEnumerator.nextElement();
            colHeaderValue = column.getHeaderValue().toString();
            iColIndex = column.getModelIndex();

            // The switch uses the model index, so each renderer follows its data column even if
            // the view order differs.
            switch (iColIndex) {
                case 3:
                    column.setCellRenderer(new PerfSynchResProgressRenderer());
                    break;

                // Button columns 2 and 8 have a fixed width of 50 px; the header text becomes the
                // button label in both the renderer and the editor.
                case 2:
                case 8:
                    column.setCellRenderer(new PerfSynchResBtnRenderer(colHeaderValue));
                    column.setCellEditor(new PerfSynchResBtnEditor(colHeaderValue));
                    // Assign Min, PSreferred and Max width to the column
                    column.setMaxWidth(50);
                    column.setMinWidth(50);
                    column.setPreferredWidth(50);
                    column.setWidth(50);
                    break;
                default:
                    column.setCellRenderer(new PerfTableCellRenderer());
                    break;
            }

        }
        DebugTracer.trace(1, this.getClass().getName(), "setTblRendererEditorAndColSize",
                "Exiting setTblRendererEditorAndColSize");
    }

    /**
     * Method to Add the Data in Table/List by Refreshing
     * 
     * @param selectedResList
     *            - List of selected resource
     * @return Retuens:List of resource(which is newly add to the table by refreshing
     */
    List<PerfSynchResourceInfo> addDataToTable(List<PerfSynchResourceInfo> selectedResList) {
        DebugTracer.trace(1, this.getClass().getName(),
                "addDataToTable", "Entering addDataToTable");
        // Returns null when the model has already been destroyed.
        List<PerfSynchResourceInfo> nesSynchResList = null;
        if (null != mTableModel) {
            nesSynchResList = mTableModel.addDataToTable(selectedResList);
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "addDataToTable", "Exiting addDataToTable");
        return nesSynchResList;
    }

    // Implementation to IResourceSynchNotifyListener interface

    /**
     * Method to update the resource synchronization Result
     * 
     * @param synchResList
     *            - List of resource to update
     */
    @Override
    public void updateResourceSynchResult(List<PerfSynchResourceInfo> synchResList) {
        DebugTracer.trace(1, this.getClass().getName(),
                "updateResourceSynchResult", "Entering updateResourceSynchResult");
        // Nothing is updated while the model is destroyed or holds no rows; synchResList itself is
        // not checked here.
        if (null == mTableModel || mTableModel.getDataVector().isEmpty()) {
            DebugTracer.trace(1, this.getClass().getName(),
                    "updateResourceSynchResult", "Exiting updateResourceSynchResult Table Model is Null");
            return;
        }
            // Each slot holds the model row matched by the entry at the same position in
            // synchResList; where several rows match, the last matching row is kept. An entry that
            // matches no row, such as one just removed as finished, keeps -1.
            int[] selectedRows = new int[synchResList.size()];
            Arrays.fill(selectedRows, -1);
            // update the synchronization progress of the resources in the model
            mTableModel.updateResSynchProgressInfo(synchResList);
            PerfSynchResourceInfo res;
            // update selected rows to be selected
            for (int i = 0; i < synchResList.size(); i++) {
                for (int j = 0; j < mTableModel.getDataVector().size(); j++) {
                    res = (PerfSynchResourceInfo) (Object) mTableModel.getDataVector().get(j);
                    // A row matches when it has the same parent resource ID or the same request
                    // ID, so either key is enough to find the row.
                    if (res.getParentRes().getResID().equals(synchResList.get(i).getParentRes().getResID())
                             || res.getRequestID() == synchResList.get(i).getRequestID()) {
                        selectedRows[i] = j;
                    }
                }
            }
            // The selection becomes all the rows of this update.
            clearSelection();
            for (int i = 0; i < selectedRows.length; i++) {
                if (-1 != selectedRows[i]) {
                    addRowSelectionInterval(selectedRows[i], selectedRows[i]);
                }
            }

            PerfSynchResourceInfo selSynchRes;
            // Entries that match no row are skipped. The first index with no resource stops the
            // loop, so later entries keep their old operation type.
            for (int index : selectedRows) {
                if (-1 == index) {
                    continue;
                }
                selSynchRes = mTableModel.getResourceInfoByRowIndex(index);
                if (null == selSynchRes) {
                    break;
                }
                // A resource without member details gets operation type 13 only once its result is
                // 0 and its progress is 100; one with member details always has its operation type
                // reset to 0.
                if (selSynchRes.getMemberResDetailInfo().isEmpty()) {
                    if (0 == selSynchRes.getSynchResult().getSynchResult() && 100 == selSynchRes.getSynchProgres())
                        selSynchRes.getSynchResult().setOperType(13);
                } else {
                    selSynchRes.getSynchResult().setOperType(0);
                }
            }

            // Buttons are recomputed only when a row is selected and the first selected row has
            // reached 100 percent. The button panel must already be set through setButtPanel.
            if (-1 != getSelectedRow() && 100 == mTableModel.getResourceInfoByRowIndex(getSelectedRow()).getSynchProgres()) {
                getButtPanel().setAllButtonsStatus(getMenuButtonStatus());
            }
        DebugTracer.trace(1, this.getClass().getName(),
                "updateResourceSynchResult", "Exiting updateResourceSynchResult");
    }

    /**
     * Method to get Selected Resource.
     * 
     * (Pre condition:-only one resource is selected from the table) Return Value -Instance of PerfResourceInfo -
     * selected resource from the table
     */
    public PerfSynchResourceInfo getSeletedResource() {
        DebugTracer.trace(1, this.getClass().getName(),
                "getSeletedResource", "Exiting getSeletedResource");

        PerfSynchResourceInfo selectedResourceInfo = null;
        // With several rows selected, JTable returns the lowest selected index. That index is also
        // kept in selectedRowIndex.
        selectedRowIndex = getSelectedRow();
        if (null != mTableModel) {
            selectedResourceInfo = mTableModel.getResourceInfoByRowIndex(selectedRowIndex);
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "getSeletedResource", "Exiting getSeletedResource");

        return selectedResourceInfo;
    }

    /**
     * Method to get List of selected resource
     * 
     * Return Type:-LIst collection of Type PerfResourceInfo
     */
    public List<PerfSynchResourceInfo> getSeletedResources() {
        DebugTracer.trace(1, this.getClass().getName(),
                "getSeletedResources", "Entering getSeletedResources");
        List<PerfSynchResourceInfo> selResInfoList = new ArrayList<PerfSynchResourceInfo>();
        PerfSynchResourceInfo resInfo = null;
        int[] selRows = getSelectedRows();
        for (int i = 0; i < selRows.length; i++) {
            resInfo = mTableModel.getResourceInfoByRowIndex(selRows[i]);
            // Rows that the model does not resolve are left out, so the list can be shorter than
            // the selection.
            if (null != resInfo) {
                selResInfoList.add(resInfo);
            }
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "getSeletedResources", "Exiting getSeletedResources");
        return selResInfoList;
    }

    /**
     * Method to set the auto removal of successfully completed resource from table
     * 
     * @param isAutoRemove
     *            -boolean value
     */
    void autoRemoveSuccessRes(boolean isAutoRemove) {
        if (null != mTableModel) {
            mTableModel.autoRemoveSuccessRes(isAutoRemove);
        }

    }

    /**
     * Method to get the Button Status for synch module
     * 
     * @return Return-Type:PerfSynchMenuBtnStatus
     */
    public PerfSynchMenuBtnStatus getMenuButtonStatus() {
        PerfSynchMenuBtnStatus status = null;

        int selRowCount = getSelectedRowCount();
        if (-1 >= selRowCount) {
            status = new PerfSynchMenuBtnStatus();
        } else if (1 == selRowCount) {
            status = new PerfSynchMenuBtnStatus();
            PerfSynchResourceInfo selResInfo = getSeletedResource();
            computeMenuStatus(selResInfo, status);
        } else {
            // With zero selected rows this branch also runs: the loop does nothing, and Detail and
            // Synch end up disabled.
            status = new PerfSynchMenuBtnStatus();
            boolean isDiffResTypeSel = false;
            int iresTypeID = -1;
            PerfSynchResourceInfo selResInfo;
            int[] selRows = getSelectedRows();
            for (int i = 0; i < selRows.length; i++) {
                selResInfo = mTableModel.getResourceInfoByRowIndex(selRows[i]);
                // The first row's type ID is the reference value (-1 means none seen yet). Any
                // later row with another type marks the selection as mixed.
                if (-1 == iresTypeID) {
                    iresTypeID = selResInfo.getResTypeID();
                } else {
                    if (iresTypeID != selResInfo.getResTypeID()) {
                        isDiffResTypeSel = true;
                    }
                }
                // Every selected row is applied to the same status object, so the result combines
                // the states of all selected rows.
                computeMenuStatus(selResInfo, status);
            }
            // Detail and Synch always stay off when more than one row is selected; Disable is also
            // turned off if the resource types differ.
            status.setDetailEnable(false);
            if (isDiffResTypeSel) {
                status.setDisableOption(false);
            }
            status.setSynchEnable(false);
        }
        return status;
    }

    /**
     * Method to compute the status of Menues for the given resource infoType Argument details: resInfo-instance of
     * PerfResourceInfo class status - instance of PerfSynchMenuBtnStatus class.
     */
    private void computeMenuStatus(PerfSynchResourceInfo resInfo, PerfSynchMenuBtnStatus status) {
        // A null resource leaves the status as it was.
        if (null != resInfo) {
            SynchStatesEnum synchState = resInfo.getSynchResult().getEnSynchState();
            int synchRslt = resInfo.getSynchResult().getSynchResult();
            status.computeStatus(synchState, synchRslt);
            // Disable stays available only for resources with style type 7; Detail needs member
            // details.
            if (7 != resInfo.getResStyleTypeID()) {
                status.setDisableOption(false);
            }
            if (resInfo.getMemberResDetailInfo().isEmpty()) {
                status.setDetailEnable(false);
            }
        }
    }

    /**
     * Method to destroy the instance of table model
     */
    void setToNull() {
        if (null != mTableModel) {
            // The listener is removed before the model is released so that no selection event
            // reaches it afterwards. Once this runs, the methods here that use the model without a
            // null check must not be called.
            getSelectionModel().removeListSelectionListener(mTableselLstnr);
            mTableModel.setToNull();
            mTableModel.clear();
            mTableModel = null;
        }
    }

    /**
     * Method to update the data in table
     */
    public void fireTableChaged() {
        mTableModel.fireTableDataChanged();
    }

    public List<PerfSynchResourceInfo> getResInfoToCancel(int cmdCode)
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "getResInfoToCancel", "Entering getResInfoToCancel");

        int[] selRows = getSelectedRows();
        List<PerfSynchResourceInfo> cancelResInfoList = new ArrayList<PerfSynchResourceInfo>();

        PerfSynchResourceInfo resInfo = null;
        for (int i = 0; i < selRows.length; i++) {
            resInfo = mTableModel.getResourceInfoByRowIndex(selRows[i]);
            if (null != resInfo)
                addToResCancelList(cmdCode, resInfo, cancelResInfoList);
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "getResInfoToCancel", "Exiting getResInfoToCancel");
        return cancelResInfoList;
    }

    public List<PerfSynchResourceInfo> getAllResInfoToCancel(int iCmd) {
        DebugTracer.trace(1, this.getClass().getName(),
                "getAllResInfoToCancel", "Exiting getAllResInfoToCancel");
        // Every row in the table is a candidate, whatever the selection.
        int iTotalRows = getRowCount();
        List<PerfSynchResourceInfo> cancelResInfoList = new ArrayList<PerfSynchResourceInfo>();
        PerfSynchResourceInfo resInfo = null;
        for (int i = 0; i < iTotalRows; i++) {
            resInfo = mTableModel.getResourceInfoByRowIndex(i);
            if (null != resInfo)
                addToResCancelList(iCmd, resInfo, cancelResInfoList);
        }
        DebugTracer.trace(1, this.getClass().getName(),
                        "getAllResInfoToCancel", "Exiting getAllResInfoToCancel");
        return  cancelResInfoList;
    }
    
    // For the cancel-running command only running or waiting resources are added; otherwise every resource
    private void addToResCancelList(int cmdCode, PerfSynchResourceInfo resInfo, List<PerfSynchResourceInfo> cancelResInfoList)
    {
        SynchStatesEnum resSynchState = resInfo.getSynchResult().getEnSynchState();
        if (54068 == cmdCode) {
            if ((SynchStatesEnum.SYNCHRUNNING == resSynchState)
                    || (SynchStatesEnum.SYNCHWAITING == resSynchState)) {
                cancelResInfoList.add(resInfo);
            }
        } else {
            cancelResInfoList.add(resInfo);
        }
    }

    /**
     * Method used to Remove the selected row data from the table.
     * 
     * @param arrSelRow
     *            -,int-integer no of row that need to removed
     * 
     */

    public void removeSynchResByRow(int arrSelRow) {
        DebugTracer.trace(1, this.getClass().getName(),
                "removeSynchResByRow", "Entering removeSynchResByRow");
        List<PerfSynchResourceInfo> cancelResInfoList = new ArrayList<PerfSynchResourceInfo>();
        
        // The resource is read and cancelled before the row is removed, because the row index no
        // longer points to it after removal.
        PerfSynchResourceInfo resInfo = mTableModel.getResourceInfoByRowIndex(arrSelRow);
        // Any code other than 54068 adds the resource whatever its state, so the row is always
        // cancelled.
        addToResCancelList(54075, resInfo, cancelResInfoList);
        cancelRemovedResource(cancelResInfoList);
        int[] arrSelRows = new int[1];
        arrSelRows[0] = arrSelRow;
        removeSynchResByRows(arrSelRows);
        DebugTracer.trace(1, this.getClass().getName(),
                "removeSynchResByRow", "Exiting removeSynchResByRow");
    }
    
    /**
     * Method used to Remove the selected rows data from the table.
     * 
     * @param arrSelRows
     *            -integer array of no of rows that need to removed
     * 
     */

    public void removeSynchResByRows(int[] arrSelRows) {
        DebugTracer.trace(1, this.getClass().getName(),
                "removeSynchResByRows", "Entering removeSynchResByRows");
        // Only the model change is made under the table's lock; the change event is fired after
        // the lock is released.
        synchronized (this) {
            mTableModel.removeModelRows(arrSelRows);
        }
        mTableModel.fireTableDataChanged();
        DebugTracer.trace(1, this.getClass().getName(),
                "removeSynchResByRows", "Exiting removeSynchResByRows");
    }

    /**
     * Method to Cancel the synchronization of removed resources and delete their failed result reports.
     * Arguments Details: selResInfoList -List containing the information about Resource that need to Cancel
     */
    public void cancelRemovedResource(List<PerfSynchResourceInfo> selResInfoList) {
        DebugTracer.trace(1, this.getClass().getName(), "cancelRemovedResource",
                "Entering cancelRemovedResource");
        try {
            // An empty list skips the controller call. The report deletion loop below then has
            // nothing to do.
            if (!selResInfoList.isEmpty()) {
                PerfResSynchController controller = new PerfResSynchController();
                controller.cancelResSynchronization(54075, selResInfoList);
            }
        } catch (PerfException exp) {
            CommonUtility.showErrorMsgDlg(this,
                    PerfResourceMgr.getInstance().getResString(exp.getMessage()),
                    exp.getErrorCode());
            DebugTracer.trace("Empty resource list to cancel ");
        }
        // Failed result reports are deleted even when the cancel call failed.
        for (PerfSynchResourceInfo osynchResInfo:selResInfoList) {
            try {
                if (null != osynchResInfo.getOFailedResultReport()) {
                    osynchResInfo.getOFailedResultReport().delete();
                }
            } catch (IOException e) {
                DebugTracer.trace(e);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "cancelRemovedResource", "Exiting cancelRemovedResource");
    } 
    
    public PerfSynchResourceInfo getResourceByRowID(int iRowIndex){
        return mTableModel.getResourceInfoByRowIndex(iRowIndex);
    }
    
    public void reSynchronizeResource(PerfSynchResourceInfo synchResInfo, ResourceTypeInfo resTypeInfo){
        DebugTracer.trace(1, this.getClass().getName(),
                "reSynchronizeResource", "Entering reSynchronizeResource");
        PerfResSynchController controller = new PerfResSynchController();
        List<PerfSynchResourceInfo> synchResList = new ArrayList<PerfSynchResourceInfo>();
        synchResList.add(synchResInfo);
        try {
            // The state is reset first so the row shows the new run rather than the previous
            // result.
            synchResInfo.setDefaultResourceState();            
            controller.synchronizeResource(synchResList, resTypeInfo.getResStyleType(), true);
        } catch (PerfException exp) {
            // On failure the row is marked as failed and gets the error code and message, so the
            // table shows why. An error dialog is shown as well.
            String strErrMsg = exp.getMessage();
            synchResInfo.getSynchResult().setEnSynchState(SynchStatesEnum.SYNCHFAILED);
            synchResInfo.getSynchResult().setSynchResult(exp.getErrorCode());
            synchResInfo.getSynchResult().setM_ErrMsg(strErrMsg);
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(strErrMsg), exp.getErrorCode());
            
        }
        
        DebugTracer.trace(1, this.getClass().getName(),
                "reSynchronizeResource", "Exiting reSynchronizeResource");

    }
    
        
    public PerfResSynchButtonPanel getButtPanel() {
        return buttPanel;
    }

    public void setButtPanel(PerfResSynchButtonPanel buttPanel) {
        this.buttPanel = buttPanel;
    }

}
