package com.huawei.pms.advancedsynchronization.view;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.advancedsynchronization.controller.PerfResSynchController;
import com.huawei.pms.advancedsynchronization.controller.PerfResourceSynchReceiver;
import com.huawei.pms.advancedsynchronization.model.PerfResSynchTableModel;
import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pms.advancedsynchronization.model.PerfSynchMenuBtnStatus;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pms.advancedsynchronization.model.SynchStatesEnum;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PerfResSynchTablePanel extends JPanel implements ICommandProcessor {
    private static final long serialVersionUID = 55473804005169331L;
    private PerfResSynchExtendedTable mSynchResTable;
    private JPopupMenu mPopupMenu;
    private PerfResSynchButtonPanel mSynchBtnPanel;
    private transient PerfSynchPopupMenu synchPopupMenu;
    private PerfResourceSynchReceiver mAsynchReceiver;
    private PerfResourceSynchReceiver mAsynchCancelReceiver;
    private transient TableMouseListener tableMouseListener;

    /**
     * Description: Constructor of a GUI layout panel
     */
    PerfResSynchTablePanel() {
        // The order matters: initialisePanel creates mSynchResTable, and both the receivers
        // registered next and the popup menu are bound to that table, so they must come after it.
        initialisePanel();
        addListenerForSynchProgress();
        initializePopUpMenu();
    }

    /**
     * Description: To initialize the components and lay out the panel
     */
    private void initialisePanel() {
        DebugTracer.trace(1, getClass().getName(), "initialisePanel", "Entering initialisePanel");
        setLayout(new GridBagLayout());
        setName("PerfResSynchTablePanel");
        final String[] tableColumnHeader = PerfResSynchUtil.getSynchTableColumns();
        final PerfResSynchTableModel tableModel = new PerfResSynchTableModel(tableColumnHeader);
        final TableSelectionistner tableselLstnr = new TableSelectionistner();
        mSynchResTable = new PerfResSynchExtendedTable(tableModel, tableselLstnr);
        int iSize = tableColumnHeader.length;
        for (int i = 0; i < iSize; i++) {
            if (2 != i && 8 != i) {
                mSynchResTable.setColumnSortable(i, true);
            } else {
                mSynchResTable.setColumnSortable(i, false);
            }
        }
        tableMouseListener = new TableMouseListener();
        mSynchResTable.addMouseListener(tableMouseListener);
        final JScrollPane tableScrollPane = new JScrollPane(mSynchResTable);
        tableScrollPane.setName("PMS_SynchRes_ScrollPane");
        final int left = 5;
        final int right = 5;
        final int top = 10;
        add(tableScrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.98, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.BOTH, new Insets(top, left, 0, right), 0, 0));
        final ButtonActionListener btnActionLstnr = new ButtonActionListener();
        mSynchBtnPanel = new PerfResSynchButtonPanel(btnActionLstnr);
        mSynchResTable.setButtPanel(mSynchBtnPanel);
        add(mSynchBtnPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.02, GridBagConstraints.LAST_LINE_END,
                GridBagConstraints.HORIZONTAL, new Insets(0, left, 0, right), 0, 0));
        DebugTracer.trace(1, getClass().getName(), "initialisePanel", "Exiting initialisePanel");
    }

    /**
     * Description: To initialise the popup menu
     */
    private void initializePopUpMenu() {
        DebugTracer.trace(1, getClass().getName(), "initializePopUpMenu", "Entering initializePopUpMenu");
        synchPopupMenu = PerfSynchPopupMenu.getInstance();
        mPopupMenu = synchPopupMenu.initializePopUpMenu(PerfResSynchTablePanel.this);
        synchPopupMenu.setResourceTable(mSynchResTable);
        DebugTracer.trace(1, getClass().getName(), "initializePopUpMenu", "Exiting initializePopUpMenu");
    }

    /**
     * Description: To add the list of resources to the table model for synchronization
     * 
     * @param synchResInfoList list of resource to be added to the table
     * @return List<PerfSynchResourceInfo> the resource list which were add for synchronization recently
     */
    private List<PerfSynchResourceInfo> addSynchResTOTable(final List<PerfSynchResourceInfo> synchResInfoList) {
        DebugTracer.trace(1, getClass().getName(), "addSynchResTOTable", "Entering addSynchResTOTable");
        List<PerfSynchResourceInfo> nesSynchResList = null;
        if (null != mSynchResTable) {
            nesSynchResList = mSynchResTable.addDataToTable(synchResInfoList);
            mSynchResTable.fireTableChaged();
        }
        DebugTracer.trace(1, getClass().getName(), "addSynchResTOTable", "Exiting addSynchResTOTable");
        return nesSynchResList;
    }

    /**
     * Description: To Display a popup menu for a synchronization
     * 
     * @param mouseEvent mouse event on which the popup menu shown
     */
    private void showResSynchPopupMenu(final MouseEvent mouseEvent) {
        if (mouseEvent.getSource() == mSynchResTable) {
            // The clicked row is computed from the y position and a single row height, which
            // assumes every row has the same height. For example, y = 47 with a row height of 20
            // gives row 2.
            final int clickRow = mouseEvent.getY() / mSynchResTable.getRowHeight();
            // Right-clicking a row that is already selected keeps the whole selection, so the menu
            // acts on all selected rows. Right-clicking any other row replaces the selection with
            // that row alone.
            if (!mSynchResTable.isRowSelected(clickRow)) {
                mSynchResTable.setRowSelectionInterval(clickRow, clickRow);
            }
            // The popup menu comes from a shared instance, so it is bound to this panel's table
            // again before its item states are set and it is shown.
            synchPopupMenu.setResourceTable(mSynchResTable);
            synchPopupMenu.setMenuStatus();
            double popupWidth = mPopupMenu.getWidth();
            double panelWidth = getWidth();
            double mouseClickXLocation = mouseEvent.getX();
            // The menu is moved left by its own width when it would cross the right edge. For
            // example, a panel 400 wide, a menu 150 wide and a click at x = 300 (beyond 250) show
            // the menu at x = 150. The click position is relative to the table but is compared
            // with the panel's size.
            if (mouseClickXLocation > panelWidth - popupWidth) {
                mouseClickXLocation = mouseClickXLocation - popupWidth;
            }
            double panelHeight = getHeight();
            double mouseClickYLocation = mouseEvent.getY();
            double popupHeight = mPopupMenu.getHeight();
            // The same flip applies vertically: if the menu would run past the panel's bottom, it
            // opens above the click point.
            if (mouseClickYLocation > panelHeight - popupHeight) {
                mouseClickYLocation = mouseClickYLocation - popupHeight;
            }
            mPopupMenu.show(mSynchResTable, (int) mouseClickXLocation, (int) mouseClickYLocation);
        }
    }

    /**
     * Description: To add the the resource into the table and starts synchronization with up to date version.
     * 
     * @param synchResList list of resource to be synchronized
     * @param resStyleTypeID resource style id which needs to be set to the resource objects
     * @param releaseLockInfo lock information handed to the synchronization receiver
     */
    void synchronizeResources(final List<PerfSynchResourceInfo> synchResList, final int resStyleTypeID, final LockOperationInfo releaseLockInfo) {
        DebugTracer.trace(1, getClass().getName(), "synchronizeResources",
                "Entering synchronizeResources");
        // Only the entries that addSynchResTOTable reports as newly added are sent. Resources
        // already listed are not submitted again here, so isReSynch is false.
        List<PerfSynchResourceInfo> newSynchResList = addSynchResTOTable(synchResList);
        sendSynchRequestToServer(newSynchResList, resStyleTypeID, false, releaseLockInfo);
        DebugTracer.trace(1, getClass().getName(), "synchronizeResources",
                "Exiting synchronizeResources");
    }

    /**
     * Description: To start a thread to communicate with server for synchronization
     * 
     * @param newSynchResList set of resource objects newly added for synchronization
     * @param resStyleType If new resources added to table then this style type id will be set to the new resource
     *        objects
     * @param isReSynch true if resources already in the table are synchronized again otherwise false
     * @param releaseLockInfo lock information handed to the synchronization receiver
     */
    private void sendSynchRequestToServer(final List<PerfSynchResourceInfo> newSynchResList, final int resStyleType, final boolean isReSynch,
            final LockOperationInfo releaseLockInfo) {
        DebugTracer.trace(1, getClass().getName(), "sendSynchRequestToServer",
                "Entering sendSynchRequestToServer");
        final SynchronizeThread synchThread = new SynchronizeThread(newSynchResList, resStyleType, isReSynch);
        ThreadPool threadPool = ThreadPool.getInstance();
        // The receiver keeps a single lock info, and each call with a lock info replaces it. The
        // re-synchronization paths pass null, which leaves the current lock info in place.
        if (null != releaseLockInfo) {
            mAsynchReceiver.setReleaseLockInfo(releaseLockInfo);
        }
        // The request runs on a pool thread, so this method returns before the server call
        // completes. Results arrive later through mAsynchReceiver.
        threadPool.execute(synchThread);
        DebugTracer.trace(1, getClass().getName(), "sendSynchRequestToServer",
                "Exiting sendSynchRequestToServer");
    }

    /**
     * Description: Sends the synchronization request for the given resources to the server
     * 
     * @param newSynchResList set of resource objects newly added for synchronization
     * @param resStyleType If new resources added to table then this style type id will be set to the new resource
     *        objects
     * @param reSynch true if resources already in the table are synchronized again otherwise false
     */
    private void startsynchResources(final List<PerfSynchResourceInfo> newSynchResList, final int resStyleType, final boolean reSynch) {
        DebugTracer.trace(1, getClass().getName(), "startsynchResources",
                "Entering synchronizeResources");
        final PerfResSynchController controller = new PerfResSynchController();
        try {
            // This runs on the pool thread. If the controller throws PerfException, every resource
            // in the batch is marked SYNCHFAILED, and the exception message is used as a resource
            // key for the dialog text.
            controller.synchronizeResource(newSynchResList, resStyleType, reSynch);
        } catch (PerfException exp) {
            final String strErrMsg = exp.getMessage();
            final int errorCode = exp.getErrorCode();
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    updateResStatusByErrorCode(errorCode, strErrMsg, newSynchResList);
                    mSynchResTable.fireTableChaged();
                    updateMenuBtnStatus();
                    CommonUtility.showErrorMsgDlg(PerfResSynchTablePanel.this, PerfResourceMgr.getInstance().getResString(strErrMsg), errorCode);
                }
            });
        }
        DebugTracer.trace(1, getClass().getName(), "startsynchResources",
                "Exiting synchronizeResources");
    }

    /**
     * Description: Set the resource state based on errorcode
     * 
     * @param errorCode error code of the failed synchronization request
     * @param strErrMsg error message of the failed synchronization request
     * @param newSynchResList set of resource objects newly added for synchronization
     */
    private void updateResStatusByErrorCode(final int errorCode, final String strErrMsg, final List<PerfSynchResourceInfo> newSynchResList) {
        DebugTracer.trace(1, getClass().getName(), "updateResStatusByErrorCode",
                "Entering updateResStatusByErrorCode");
        // Every resource in the batch is marked failed with the same code and message; no entry is
        // exempt.
        for (final PerfSynchResourceInfo synchResInfo : newSynchResList) {
            synchResInfo.getSynchResult().setEnSynchState(SynchStatesEnum.SYNCHFAILED);
            synchResInfo.getSynchResult().setSynchResult(errorCode);
            synchResInfo.getSynchResult().setM_ErrMsg(strErrMsg);
        }
        DebugTracer.trace(1, getClass().getName(), "updateResStatusByErrorCode",
                "Exiting updateResStatusByErrorCode");
    }

    /**
     * Description: To add listener to get the synchronization status of the recently submitted requests.
     */
    private void addListenerForSynchProgress() {
        DebugTracer.trace(1, getClass().getName(), "addListenerForSynchProgress",
                "Entering addListenerForSynchProgress");
        mAsynchReceiver = new PerfResourceSynchReceiver();
        mAsynchReceiver.setResSynchResultListener(mSynchResTable);
        PerfResSynchController controller = new PerfResSynchController();
        // Each receiver is registered under a message code. removeListenerForSynchProgress must
        // remove it under the same code, or it stays registered.
        controller.addMessageListener(mAsynchReceiver, 54067);
        mAsynchCancelReceiver = new PerfResourceSynchReceiver();
        mAsynchCancelReceiver.setResSynchResultListener(mSynchResTable);
        // 54068 is the same code that cancelSynchRes and cancelAllPendingResource use, so cancel
        // replies reach mAsynchCancelReceiver.
        controller.addMessageListener(mAsynchCancelReceiver, 54068);
        DebugTracer.trace(1, getClass().getName(), "addListenerForSynchProgress",
                "Exiting addListenerForSynchProgress");
    }

    /**
     * Description: To initiate synchronization for the selected resources on UI
     */
    public void synchronizeRes() {
        DebugTracer.trace(1, getClass().getName(), "synchronizeRes", "Entering synchronizeRes");
        final List<PerfSynchResourceInfo> selResInfoList = mSynchResTable.getSeletedResources();
        int iSize = selResInfoList.size();
        if (!selResInfoList.isEmpty()) {
            for (int i = 0; i < iSize; i++) {
                PerfSynchResourceInfo synchResInfo = selResInfoList.get(i);
                // States are reset to the default before the resubmit, so the table and buttons
                // stop showing the previous result while the new request runs.
                synchResInfo.setDefaultResourceState();
            }
            mSynchResTable.fireTableChaged();
            updateMenuBtnStatus();
            // -1 is passed as the style type because no resources are added to the table on a
            // re-synchronization.
            sendSynchRequestToServer(selResInfoList, -1, true, null);
        } else {
            CommonUtility.showErrorMsgDlg(PerfResSynchTablePanel.this, PerfResourceMgr.getInstance().getResString(
                    "NO_RESOURCE_SELECTED_FOR_SYNCH"));
            DebugTracer.trace("Resource not selected for synchronize");
        }
        DebugTracer.trace(1, getClass().getName(), "synchronizeRes", "Exiting synchronizeRes");
    }

    /**
     * Description: To show the member resource details of the selected resource
     */
    private void detailsView() {

        DebugTracer.trace(1, getClass().getName(), "detailsView", "Entering detailsView");
        final PerfSynchResourceInfo selectedSynchResInfo = mSynchResTable.getSeletedResource();
        if (null == selectedSynchResInfo) {
            return;
        }
        final PerfNeMemberResourceDetailDlg memResDetailDlg = new PerfNeMemberResourceDetailDlg(selectedSynchResInfo.getStrDetailsFilePath());
        memResDetailDlg.populateMemDeatisStatus(selectedSynchResInfo);
        memResDetailDlg.setVisible(true);
        DebugTracer.trace(1, getClass().getName(), "detailsView", "Exiting detailsView");

    }

    /**
     * Description: To open a dialog to change the filters for selected Resource
     */
    public void optionsChange() {
        DebugTracer.trace(1, getClass().getName(), "optionsChange", "Entering optionsChange");
        final List<PerfSynchResourceInfo> selResInfoList = mSynchResTable.getSeletedResources();
        if (!selResInfoList.isEmpty()) {
            // Only the first selected resource's type is looked up, and the dialog is built from
            // that type for the whole selection.
            final PerfSynchResourceInfo resInfo = selResInfoList.get(0);
            final int resTypeID = resInfo.getResTypeID();
            ResourceTypeInfo resTypeInfo;
            try {
                resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
            } catch (PerfException exp1) {
                CommonUtility.showErrorMsgDlg(PerfResSynchTablePanel.this, PerfResourceMgr.getInstance().getResString(exp1.getMessage()),
                        exp1.getErrorCode());
                DebugTracer.trace(4, getClass().getName(), "synchronizeResources",
                        "Exception while getting the resource type info from server :");
                return;
            }
            List<Integer> synchResOptionList = new ArrayList<Integer>();
            // Existing options are copied only when exactly one resource is selected. With several
            // selected, the dialog starts from an empty list.
            updateFilterListForSingleResource(selResInfoList, synchResOptionList);
            final PerfSynchResOptionDialog optionChaneDlg = new PerfSynchResOptionDialog(resTypeInfo, synchResOptionList);
            optionChaneDlg.addInternalFrameListener(new InternalFrameAdapter() {
                @Override
                public void internalFrameClosed(final InternalFrameEvent frameEvent) {
                    // A cancelled dialog leaves every selected resource unchanged and sends
                    // nothing.
                    if (optionChaneDlg.isDialogCancelled()) {
                        return;
                    }
                    int iSize = selResInfoList.size();
                    for (int i = 0; i < iSize; i++) {
                        final PerfSynchResourceInfo synchResInfo = selResInfoList.get(i);
                        synchResInfo.setDefaultResourceState();
                        // Every selected resource gets the option list that was handed to the
                        // dialog.
                        synchResInfo.setOptions(synchResOptionList);
                    }
                    mSynchResTable.fireTableChaged();
                    updateMenuBtnStatus();
                    // Unlike synchronizeRes, this passes the style type of the first resource's
                    // type info.
                    sendSynchRequestToServer(selResInfoList, resTypeInfo.getResStyleType(), true, null);
                }
            });
            optionChaneDlg.setVisible(true);
        } else {
            CommonUtility.showErrorMsgDlg(PerfResSynchTablePanel.this, PerfResourceMgr.getInstance().getResString(
                    "NO_RESOURCE_SELECTED_FOR_OPTION_CHANGE"));
        }
        DebugTracer.trace(1, getClass().getName(), "optionsChange", "Exiting optionsChange");
    }

    /**
     * Description: To copy the existing options of the selected resource when exactly one resource is selected
     * 
     * @param selResInfoList List os selected resource on UI
     * @param synchResOptionList List of specific filters for selected resource
     */
    private void updateFilterListForSingleResource(final List<PerfSynchResourceInfo> selResInfoList, final List<Integer> synchResOptionList) {
        if (1 == selResInfoList.size()) {
            final PerfSynchResourceInfo synchResInfo = selResInfoList.get(0);
            List<Integer> optionList = synchResInfo.getOptions();
            if (null != optionList) {
                synchResOptionList.addAll(optionList);
            }
        }
    }

    /**
     * Description: To remove the selected resources from the synchronization table
     */
    public void removeSynchRes() {
        DebugTracer.trace(1, getClass().getName(), "removeSynchRes", "Entering removeSynchRes");
        // The selected rows are read before cancelRemovedResource runs, so removal uses the
        // selection as it stood when the command was given.
        final List<PerfSynchResourceInfo> selResInfoList = mSynchResTable.getResInfoToCancel(54075);
        int[] arrSelRows = mSynchResTable.getSelectedRows();
        mSynchResTable.cancelRemovedResource(selResInfoList);
        mSynchResTable.removeSynchResByRows(arrSelRows);
        DebugTracer.trace(1, getClass().getName(), "removeSynchRes", "Exiting removeSynchRes");
    }

    /**
     * Description: To cancel the synchronization for selected resources on UI
     */
    public void cancelSynchRes() {
        DebugTracer.trace(1, getClass().getName(), "cancelSynchRes", "Entering cancelSynchRes");
        // Resources are set to the cancel state only after the server call succeeds. On
        // PerfException their states are left as they were.
        final List<PerfSynchResourceInfo> selResInfoList = mSynchResTable.getResInfoToCancel(54068);
        if (!selResInfoList.isEmpty()) {
            final PerfResSynchController controller = new PerfResSynchController();
            try {
                controller.cancelResSynchronization(54068, selResInfoList);
                int iSize = selResInfoList.size();
                for (int i = 0; i < iSize; i++) {
                    final PerfSynchResourceInfo synchResInfo = selResInfoList.get(i);
                    synchResInfo.setResToCancelState();
                }
                mSynchResTable.fireTableChaged();
                updateMenuBtnStatus();
            } catch (PerfException exp) {
                CommonUtility.showErrorMsgDlg(PerfResSynchTablePanel.this, PerfResourceMgr.getInstance().getResString(exp.getMessage()),
                        exp.getErrorCode());
            }
        } else {
            CommonUtility.showErrorMsgDlg(PerfResSynchTablePanel.this, PerfResourceMgr.getInstance().getResString(
                    "NO_RESOURCE_SELECTED_FOR_CANCEL"));
        }
        DebugTracer.trace(1, getClass().getName(), "cancelSynchRes", "Exiting cancelSynchRes");
    }

    /**
     * Description: To enable or disable the menu button based on the table selection the called on table selection
     * changes event
     */
    private void updateMenuBtnStatus() {
        final PerfSynchMenuBtnStatus btnStatus = mSynchResTable.getMenuButtonStatus();
        if (null != mSynchBtnPanel) {
            // All buttons are enabled first, and then the status object applies the state for each
            // button.
            mSynchBtnPanel.setAllButtonsStatus(true);
            mSynchBtnPanel.setAllButtonsStatus(btnStatus);
        }
    }

    /**
     * Description: To perform the action on table panel button click
     * 
     * @param actionCommand Button command
     */
    private void performeButtonAction(final String actionCommand) {
        DebugTracer.trace(1, getClass().getName(), "performeButtonAction",
                "Entering performeButtonAction");
        if (actionCommand.equals("SYNCH_RES_DETAIL")) {
            detailsView();
        } else if (actionCommand.equals("SYNCHRONIZE_RES")) {
            synchronizeRes();
        } else if (actionCommand.equals("DELETE_ALL_COMMAND")) {
            removeSynchRes();
        } else if (actionCommand.equals("CANCEL_COMMAND")) {
            cancelSynchRes();
        } else {
            // Any command that is not matched above falls through to the auto-remove toggle. A new
            // button command needs its own branch here, or it will toggle auto-remove instead.
            setAutoRemoveSuccessRes();
        }
        DebugTracer.trace(1, getClass().getName(), "performeButtonAction",
                "Exiting performeButtonAction");
    }

    /**
     * Description: To enable or disable auto removal of successful synchronization request from table based on the
     * option in the button panel
     */
    private void setAutoRemoveSuccessRes() {
        boolean isAutoRemove = false;
        if (null != mSynchBtnPanel) {
            isAutoRemove = mSynchBtnPanel.isAutoRemoveEnabled();
        }
        mSynchResTable.autoRemoveSuccessRes(isAutoRemove);
    }

    /**
     * Description: To cancel all running synchronization requests, asking the user first if any is still in progress
     * 
     * @return boolean, true if all pending requests were cancelled otherwise false
     */
    boolean cancelAllPendingResource() {
        DebugTracer.trace(1, getClass().getName(), "cancelAllPendingResource",
                "Entering cancelAllPendingResource");
        // The result is false only when the user declines the confirmation. In that case nothing
        // is cancelled. With no table, or nothing pending, the result is true.
        boolean isCancellAllRes = true;
        if (null != mSynchResTable) {
            List<PerfSynchResourceInfo> cancelResInfoList = mSynchResTable.getAllResInfoToCancel(54068);
            if (!cancelResInfoList.isEmpty()) {
                boolean isSychComplete = true;
                for (PerfSynchResourceInfo res : cancelResInfoList) {
                    // The user is asked only if at least one pending request has not reached 100.
                    if (100 != res.getSynchProgres()) {
                        isSychComplete = false;
                        break;
                    }
                }
                // 0 is the accepted answer. If every pending request is at 100, no dialog is shown
                // and the value stays 0, so everything is cancelled without asking.
                int iConfirmMsg = 0;
                if (!isSychComplete) {
                    iConfirmMsg = CommonUtility.showConfirmMsgDlg(this, PerfResourceMgr.getInstance().getResString("SYNCH_DIALOG_CLOSE_MESSAGE"));
                }
                isCancellAllRes = 0 == iConfirmMsg;
                if (isCancellAllRes) {
                    // After confirmation the list is fetched again with -1 rather than 54068, and
                    // every entry it returns is cancelled.
                    cancelResInfoList = mSynchResTable.getAllResInfoToCancel(-1);
                    mSynchResTable.cancelRemovedResource(cancelResInfoList);
                }
            } else {
                cancelResInfoList = mSynchResTable.getAllResInfoToCancel(-1);
                mSynchResTable.cancelRemovedResource(cancelResInfoList);
            }
        }
        DebugTracer.trace(1, getClass().getName(), "cancelAllPendingResource",
                "Exiting cancelAllPendingResource");
        return isCancellAllRes;
    }

    /**
     * Description: To remove the listener which have been added to receive synchronization status
     */
    private void removeListenerForSynchProgress() {
        DebugTracer.trace(1, getClass().getName(), "removeListenerForSynchProgress",
                "Entering removeListenerForSynchProgress");
        final PerfResSynchController controller = new PerfResSynchController();
        controller.removeMessageListener(mAsynchReceiver, 54067);
        controller.removeMessageListener(mAsynchCancelReceiver, 54068);
        DebugTracer.trace(1, getClass().getName(), "removeListenerForSynchProgress",
                "Exiting removeListenerForSynchProgress");
    }

    /**
     * Description: To get the number of synchronization requests listed in the table
     * 
     * @return int, count of rows in the synchronization table
     */
    int getTotalRunningSynchResCount() {
        // This counts every row in the table, whatever its state. It returns 0 once the table has
        // been released.
        return null != mSynchResTable ? mSynchResTable.getRowCount() : 0;
    }

    /**
     * Description: Releases the components and listeners of the panel
     */
    void setToNull() {
        // Listeners are removed first so no status message reaches the table while it is being
        // released.
        removeListenerForSynchProgress();
        if (null != mSynchResTable) {
            // After this method runs, the other methods must not be called, because they use
            // mSynchResTable without a null check.
            mSynchResTable.removeMouseListener(tableMouseListener);
            tableMouseListener = null;
            mSynchResTable.setToNull();
            mSynchResTable.removeAll();
            mSynchResTable.clear();
            mSynchResTable = null;
        }
        if (null != mSynchBtnPanel) {
            mSynchBtnPanel.setToNull();
            mSynchBtnPanel = null;
        }
        if (null != synchPopupMenu) {
            synchPopupMenu.setToNull();
            // Only the local menu reference is cleared; synchPopupMenu itself is released through
            // setToNull and is not set to null.
            mPopupMenu = null;
        }
        removeAll();
        mAsynchCancelReceiver = null;
        mAsynchReceiver = null;
    }

    /**
     * Despite its name, this is a Runnable task handed to ThreadPool; it does not start a thread
     * of its own.
     */
    private class SynchronizeThread implements Runnable {
        private List<PerfSynchResourceInfo> mresInfoList = null;
        private int mResStyletype = -1;
        private boolean mReSynch;

        /**
         * Description: Constructor of the synchronization task
         * 
         * @param synchResInfoList Resource list which is newly add to the synchronization table
         * @param resStyletype default resource style id for newly added resources
         * @param reSynch true if resources already in the table are synchronized again otherwise false
         */
        private SynchronizeThread(final List<PerfSynchResourceInfo> synchResInfoList, final int resStyletype, final boolean reSynch) {
            mresInfoList = synchResInfoList;
            mResStyletype = resStyletype;
            mReSynch = reSynch;
        }

        @Override
        public void run() {
            PerfResSynchTablePanel.this.startsynchResources(mresInfoList, mResStyletype, mReSynch);
        }
    }

    /**
     * Description: This class is to capture the row selection change of synchronization table
     */
    class TableSelectionistner implements ListSelectionListener {

        @Override
        public void valueChanged(final ListSelectionEvent e) {
            // Every selection change recomputes the button states from the table.
            updateMenuBtnStatus();
        }
    }

    /**
     * Description: This class is to capture the menu button panel click event
     */
    class ButtonActionListener implements ActionListener {
        @Override
        public void actionPerformed(final ActionEvent event) {
            final String actionCommand = event.getActionCommand();
            performeButtonAction(actionCommand);
        }
    }

    /**
     * Description: This class is to capture the mouse double click event and right click event on synchronization table
     * panel to show details view and popup menu
     */
    private class TableMouseListener extends MouseAdapter {

        @Override
        public void mouseClicked(final MouseEvent event) {
            if (2 == event.getClickCount() && event.getButton() == MouseEvent.BUTTON1) {
                final PerfSynchResourceInfo selectedSynchResInfo = mSynchResTable.getSeletedResource();
                // A left double-click opens the details only for a resource that has member
                // details. A click with no selection does nothing.
                if (selectedSynchResInfo != null && !selectedSynchResInfo.getMemberResDetailInfo().isEmpty()) {
                    detailsView();
                }
            } else if (0 != (event.getModifiers() & InputEvent.BUTTON3_MASK)) {
                showResSynchPopupMenu(event);
            }
        }
    }

}
