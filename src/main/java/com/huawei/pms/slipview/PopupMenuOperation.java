/*
 * Builds the right-click popup menus for monitor instance tables and decides which menu items are
 * enabled, with one cached instance per slip panel type. setPopupMenuItemStatus drives the
 * decision. It first reads the user's operation privileges, then resolves item references for the
 * current resource style with initMenuItem. After that it applies rules for the selection size,
 * resource style and type, and per-row table columns such as MONITOR_STATUS, TMPL_TYPE,
 * ALARM_STATUS and IS_NPMS_INSTANCE, and later rules override earlier ones. The class also runs
 * actions started from the menu: reapply device configuration, bulk template modify, export,
 * logical groups and the device configuration jump. Progress notifications are handled on the
 * Swing thread and matched against iProgressReqID to update the progress dialog, the count label
 * and the table.
 */
package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.extension.ExTipInfoPanel;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.util.SvResource;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.resourcestatistics.controller.ResourceStatController;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.huawei.pms.logicalagg.view.AddToExistingLogicalResource;
import com.huawei.pms.logicalagg.view.CreateNewLogicalResource;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.mainmodule.jump.JumpFactory;
import com.huawei.pms.mainmodule.jump.JumpToResourceReqExt;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgUtilExt;
import com.huawei.pms.monitorconfiguration.controller.TCAStatusCollector;
import com.huawei.pms.monitorconfiguration.view.bulkmodify.BulkModifyMonitorConfigurationDlg;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfDataQueryIndicatorInfo;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.Component;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Most rule methods read and write state held by SubPopupMenuOperation (svTable, oPopupMenu,
 * oResStyleId, iResTypeId, the cached privilege flags and the item references), so the order of
 * calls inside setPopupMenuItemStatus decides the final enabled state of each item.
 */
public class PopupMenuOperation extends SubPopupMenuOperation {
    /**
     * Index of the numeric part after getCount splits the count text on the unit string from the
     * tip_unit resource.
     */
    private static final int INSTANCE_COUNT_INDEX = 0;
    /**
     * Progress percentage at which a notification counts as final: it forces bOpresult in
     * updateProgressValues and triggers the table refresh in refreshTableAndStat.
     */
    private static final int FINAL_PROGRESS_VALUE = 100;
    /**
     * Upper bound on selected rows for enabling visualPath in multipleSelection; for example 5
     * rows enables it and 6 disables it.
     */
    private static final int MAX_VISUAL_PATH = 5;
    private static final int RUNNING = 1;
    private static final int STATUS = 0;
    /**
     * Status value, as returned by MonitorTypeQuery.getStatusVal, that sends
     * reapplyDeviceConfiguration to exportToNPMS and that setExceptionMenuItems uses to disable
     * history and offer export.
     */
    private static final int INT_8 = 8;
    /**
     * Cache of one menu operation per slip panel type, filled lazily by getInstance. release and
     * setToNULL walk its entries.
     */
    private static Map<Integer, PopupMenuOperation> oModulePopupMenuMap = new HashMap<Integer, PopupMenuOperation>(
            10);
    /**
     * Set in initMenuItemStatus from PopupMenuUtil.supportsViewCurrentData. It stays false for
     * style 7 or when viewCurrentDataItem is null, and singleSelection and
     * setResourceDetailsAndViewStatus read it to turn the current-data item off.
     */
    private boolean isEenableViewCurrDataItem;

    private PopupMenuOperation(int slipPanelType) {
        // Preloads the four menu layouts that initializePopUpMenu can pick, so the usual lookup
        // hits menuMap instead of loading on demand.
        getCollator().setStrength(0);
        DebugTracer.trace(1, this.getClass().getName(), "PopupMenuOperation", "PopupMenuOperation create instance");
        menuMap = new HashMap<String, JPopupMenu>();
        initMenu("monitorsimpleinstpopup");
        initMenu("monitorsimplepathinstpopup");
        initMenu("monitormultimempathinstpopup");
        initMenu("monitordeviceseriesinstpopup");
        setIsMember(slipPanelType);
    }

    /**
     * Returns the instance of PopupMenuOperation for the given slip panel type.
     * 
     * @param slipPanelType
     *            slip panel type
     * @return PopupMenuOperation instance
     */
    public static PopupMenuOperation getInstance(int slipPanelType) {

        // The constructor runs only on the first request for a type, so a cached instance keeps
        // its menus, flags and progress state across calls. A new instance is registered with
        // PMSObjectDestructor before it is cached.
        PopupMenuOperation menuOperation = oModulePopupMenuMap.get(slipPanelType);
        if (menuOperation == null) {
            menuOperation = new PopupMenuOperation(slipPanelType);
            PMSObjectDestructor.getInstance().addObjectToDestructor(menuOperation);
            oModulePopupMenuMap.put(slipPanelType, menuOperation);
        }
        return menuOperation;
    }

    /**
     * Clears the progress dialog reference of every popup menu instance.
     */
    public static void release() {
        // Only drops the progress dialog of each cached instance. The instances themselves and
        // their menus stay in the map.
        for (Map.Entry<Integer, PopupMenuOperation> entry : oModulePopupMenuMap.entrySet()) {
            PopupMenuOperation popupMenuOperation = entry.getValue();
            if (popupMenuOperation != null) {
                popupMenuOperation.setOProgressDlg(null);
            }
        }
    }

    /**
     * Loads the popup menu with the given name and stores it in the menu map.
     * 
     * @param oMenu
     *            menu name
     */
    private void initMenu(String oMenu) {
        // Security commands are loaded before every menu build. The result of getPopupMenu is
        // stored even if it is null; initializePopUpMenu reloads a menu whose map value is null.
        CommandManager.getInstance().loadSecurityCommands("conf/pms/monitorconfigcommand", "system");
        PerfPopupMenu popupMenu = new PerfPopupMenu();
        menuMap.put(oMenu, popupMenu.getPopupMenu("conf/pms/" + oMenu, "InstanceManagement"));
    }

    /**
     * Needs at least one selected row, because the NMEM check reads the status of the first
     * selected row. If that row has status 8, the method exports it through exportToNPMS and
     * returns without reapplying. Otherwise it asks for confirmation, collects the instance ids of
     * the selected rows and sends them to the controller.
     */
    public void reapplyDeviceConfiguration() {

        if (PerfModule.getInstance().isNPMSDeployedInNMEM()) {
            int[] seleRow = svTable.getSelectedRows();
            int iStatusIndex = svTable.getColumnModel().getColumnIndex("MONITOR_STATUS");
            String strStatus = svTable.getValueAt(seleRow[0], iStatusIndex).toString();
            int iStatus = MonitorTypeQuery.getStatusVal(strStatus);
            if (INT_8 == iStatus) {
                exportToNPMS();
                return;
            }

        }
        try {

            // verify the server status and display message..
            PerfHandShakeManager.getInstance().verifyServerStatus();

            int iConfirm = 0;
            iConfirm = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("ReaaplyConfirm"));

            // The answers 1 and -1 both cancel the operation; any other answer goes on to the
            // reapply.
            if (1 == iConfirm) {
                return;
            } else if (-1 == iConfirm) {
                return;
            }
            // Refreshes monitorConfigController and modifyInst before the rows are read. A failure
            // there shows its own error dialog and does not stop this method, which then uses the
            // controller just assigned.
            getMonitorInstanceDetailsFromServer();
            int[] arrInsID = svTable.getSelectedRows();
            List<Integer> oInstanceIdList = new ArrayList<Integer>(arrInsID.length);

            SvTableModel tableModel = (SvTableModel) svTable.getModel();
            // The instance id is taken from column 0 of each selected row's data. Rows whose data
            // is null or empty are skipped, and a null integer value is sent as id 0.
            for (int i = 0; i < arrInsID.length; i++) {
                AsnRowData data = (AsnRowData) tableModel.getRow(arrInsID[i]);
                if (data != null && !data.isEmpty()) {
                    AsnValue idValue = data.get(0);
                    oInstanceIdList.add(null != idValue.getIval() ? idValue.getIval().intValue() : 0);
                }
            }
            String strErrorMsg = "";
            int iResponse = monitorConfigController.reApplyDevConfigToInstance(oInstanceIdList);
            // Response 0 and response 956303929 both count as success; any other code is turned
            // into a text through ErrorCodeReader and shown with the code.
            boolean flag = iResponse == 0 || 956303929 == iResponse;
            if (!flag) {
                strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(iResponse));
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), strErrorMsg, iResponse);
            }
        } catch (PerfException e) {
            // The error dialog appears only when the exception carries a message, but the trace is
            // always written.
            if (null != e.getMessage()) {
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(), e.getErrorCode());
            }
            DebugTracer.trace(e);
        }

    }

    private void getMonitorInstanceDetailsFromServer() {

        // Assigns the shared controller field before it is used, so reapplyDeviceConfiguration can
        // call it right after this method even when the query below fails. On failure modifyInst
        // keeps its previous value.
        monitorConfigController = ConfigurationMgmtControllerImpl.getInstance();
        try {
            modifyInst = monitorConfigController.getViewInstanceInfo(oSVTablePane);
            // Get the slider View Struct Object which has the associated view with current slip panel.
            SliderViewStruct slidView = getViewStruct();
            modifyInst.setSliderViewStruct(slidView);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getMonitorInstanceDetailsFromServer", e.getMessage());
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage(), e.getErrorCode());
        }
    }

    /**
     * This method is called when a new progress notification is received.
     * 
     * @param progressNotification
     *            Notification received from server.
     */
    @Override
    public void onReceiveProgressData(final AsnInstanceProgressNotification progressNotification) {
        // Returns at once: the notification is handed to the Swing event thread with invokeLater,
        // so progress dialog and table changes happen on that thread, in the order the
        // notifications arrived.
        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData", "Entering onReceiveProgressData");

        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                        "PMS Thread --> Enter updating the progress values thread");

                updateProgressValues(progressNotification);

                DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                        "PMS Thread --> Exit updating the progress values thread");
            }
        });

        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData", "Exiting onReceiveProgressData");
    }

    /**
     * Example: a notification for the current request with progress 100 and operation result false
     * sets the bar to 100 and then treats the notification as final. Every instance row is then
     * marked final, and a DeleteProgressDlg runs its final handling. When the server result is
     * already true, the close button is triggered, the listener is removed and the operation is
     * marked complete instead.
     */
    private void updateProgressValues(final AsnInstanceProgressNotification oProgressNotification) {
        // Get the progress value from the notification.
        int oProgressVal = oProgressNotification.getProgress().intValue();
        // Check if progress operation is complete or not and update the
        // progress bar.
        boolean bOpresult = oProgressNotification.isOperResult();

        boolean isOperationComplete = false;

        String log = "PROGRESS NOTIFICATION :: " + oProgressNotification.getRequestId().intValue() + " :: " + oProgressVal + "::"
                + bOpresult;

        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData", log);

        // The operation details are looked up by the stored request id, not by the id in the
        // notification. When present, the list holds the resource type id at index 0 and the
        // command code at index 1; it is null for requests not recorded in oDelResOperationMap.
        List<Integer> oOperDetails = oDelResOperationMap.get(iProgressReqID);
        int restTypeIdIndex = 0;
        int cmdCodeIndex = 1;
        // Notifications for any other request id only produce trace lines. The dialog code in this
        // branch expects a progress dialog to be set for the current request.
        if (iProgressReqID == oProgressNotification.getRequestId().intValue()) {

            if (bOpresult) {
                (getOProgressDlg()).closeBtn();
                removeListener();
                isOperationComplete = true;
            }
            if (!bOpresult) {
                (getOProgressDlg()).setProgressValue(oProgressVal);
                if (FINAL_PROGRESS_VALUE == oProgressVal) {
                    bOpresult = true;
                }
            }

            // This logic will extract out the instance operation result and display the result in the table by calling method
            // handleInstanceProgress.
            handleInstanceProgress(oProgressNotification, bOpresult, oOperDetails, restTypeIdIndex, cmdCodeIndex);

            // This second final step applies only to delete dialogs, and only once bOpresult is
            // true, whether from the server or from reaching 100.
            if (oProgressDlg instanceof DeleteProgressDlg && bOpresult) {
                ((DeleteProgressDlg) oProgressDlg).handleFinalNotification();
                removeListener();
            }
        } else {

            // Wrong progress notification received.
            DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                    String.format(Locale.ROOT, "Progress notification received for wrong progress requester ID progressReqID =  %s",
                            Integer.valueOf(iProgressReqID)));
            DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                    String.format(Locale.ROOT, "Progress notification received : %s", oProgressNotification.toString()));
        }

        /**
         * Finish the wait and dispose it when progress finished already and no dialog
         */
        if (isOperationComplete && !(getOProgressDlg()).isVisible()) {
            (getOProgressDlg()).dispose();
            setOProgressDlg(null);
        }
        // Check if progress operation is complete or not and refresh the table.

        refreshTableAndStat(oProgressVal, oOperDetails, restTypeIdIndex, cmdCodeIndex);
        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData", "Exiting onReceiveProgressData");
    }

    /**
     * Walks the per-instance results of one notification. For each instance it builds a result
     * text and adds a row to the progress table. Error codes 0 and 956303929 count as success, as
     * in reapplyDeviceConfiguration; each success of a tracked delete also lowers the count label
     * by one through handleDeleteDetails.
     */
    private void handleInstanceProgress(AsnInstanceProgressNotification oProgressNotification, boolean bOpresult, List<Integer> oOperDetails,
            int restTypeIdIndex, int cmdCodeIndex) {

        AsnInstanceProgressInfoList oAsnInstanceProgressInfoList = oProgressNotification.getInstanceIDresIDList();
        AsnInstanceProgressInfo oAsnMonitorConfOpResult = null;
        Iterator<AsnInstanceProgressInfo> oItr = oAsnInstanceProgressInfoList.iterator();
        final String strTotal = SvResource.get("tip_total");
        String strErrorMsg = "";
        while (oItr.hasNext()) {
            oAsnMonitorConfOpResult = oItr.next();
            String strResourceName = PMSUtil.bytesConvertString(oAsnMonitorConfOpResult.getResourceName());
            int iErrorcode = oAsnMonitorConfOpResult.getErrorResult().getErrorCode().intValue();
            // For any other code, ErrorCodeReader turns the code into a description, which becomes
            // the result text for that resource.
            if (0 != iErrorcode && 956303929 != iErrorcode) {
                // If the notification has error info, get the error description.
                strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnMonitorConfOpResult.getErrorResult().getErrorCode());
            } else {
                strErrorMsg = PerfResourceMgr.getInstance().getResString("Success");
                handleDeleteDetails(oOperDetails, restTypeIdIndex, cmdCodeIndex, strTotal);
            }
            updateProgress(bOpresult, strResourceName, oItr, strErrorMsg, iErrorcode);
        }
    }

    /**
     * Acts only when the tracked operation matches the current resource type and uses command code
     * 32306, the same code removeListener unregisters for DELETE_MONITORING. The label is split on
     * the tip_divide resource, which String.split treats as a regular expression, and the part
     * after the tip_total prefix becomes the count. The label must hold such a numeric part for
     * the parse to succeed.
     */
    private void handleDeleteDetails(List<Integer> oOperDetails, int restTypeIdIndex, int cmdCodeIndex, final String strTotal) {
        if (null != oOperDetails && iResTypeId == oOperDetails.get(restTypeIdIndex).intValue()
                && 32306 == oOperDetails.get(cmdCodeIndex).intValue()) {
            // Get the currently displayed TIP from Slider Manager Panel.
            final ExTipInfoPanel oTipInfoPanel = oSVTablePane.getTipInfoPanel();
            final JLabel oCountLable = oTipInfoPanel.getLabel();
            String strCurrentText = oCountLable.getText();
            String[] strLableText = strCurrentText.split(SvResource.get("tip_divide"));

            String strLabelCount = "";
            for (String str : strLableText) {

                if (str.trim().startsWith(strTotal.trim())) {
                    strLabelCount = str.trim().substring(strTotal.length());
                    break;
                }
            }
            int iCount = getCount(strLabelCount);
            setCountLabelText(iCount, oCountLable, strTotal);
            return;
        }
    }

    /**
     * Each instance result becomes one progress table row, with the resource name, the result text
     * in both text columns, and the error code.
     */
    private void updateProgress(boolean bOpresult, String strResourceName, Iterator<AsnInstanceProgressInfo> oItr, String strErrorMsg, int iErrorcode) {
        // Create a progress table data with the resource name and its operation result
        PerfProgressTableData oProgressData = new PerfProgressTableData(strResourceName, strErrorMsg, strErrorMsg, iErrorcode);

        /**
         * bOpresult tells whether the notification is the final one. For a delete progress dialog, only the last instance of
         * the final notification is treated as the last one.
         */

        boolean isLastInstance = bOpresult;
        if (getOProgressDlg() instanceof DeleteProgressDlg) {
            isLastInstance = bOpresult & !oItr.hasNext();
        }
        // Update the corresponding resource name with the progress data.
        (getOProgressDlg()).updateProgressTable(oProgressData, isLastInstance);
    }

    /**
     * With no unit text the count string is parsed whole. Otherwise it is trimmed, split on the
     * unit (again a regular expression) and the first piece is parsed. For example, the text
     * "12pcs" with the unit "pcs" yields 12.
     */
    private int getCount(String strLabelCount) {
        int iCount;
        if (SvResource.get("tip_unit").isEmpty()) {
            iCount = Integer.parseInt(strLabelCount);
        } else {
            String[] strLableText = strLabelCount.trim().split(SvResource.get("tip_unit"));
            iCount = Integer.parseInt(strLableText[INSTANCE_COUNT_INDEX]);
        }
        return iCount;
    }

    /**
     * Rewrites the whole label with one fewer instance and a fresh time from the current Calendar.
     * For example, a parsed 12 becomes the total prefix followed by 11, the divider, the
     * updated-at text and the time.
     */
    private void setCountLabelText(int iCount, JLabel oCountLable, String strTotal) {
        StringBuilder strBuff = new StringBuilder();
        strBuff.append(strTotal).append(iCount - 1).append(SvResource.get("tip_divide"))
                .append(PerfResourceMgr.getInstance().getResString("UPDATED_AT_TIME"))
                .append(TimeDateFormatUtil.getFormatDateTime(Calendar.getInstance())).append(" ");
        oCountLable.setText(strBuff.toString());
    }

    /**
     * Fires only at 100 percent for a tracked delete of the current resource type. Removing the
     * map entry means later notifications for that request find no details and skip both
     * delete-only steps. The table reload runs on a ThreadPool worker, while the statistics update
     * runs on the calling thread.
     */
    private void refreshTableAndStat(int oProgressVal, List<Integer> oOperDetails, int restTypeIdIndex, int cmdCodeIndex) {
        if (FINAL_PROGRESS_VALUE == oProgressVal && null != oOperDetails && iResTypeId == oOperDetails.get(restTypeIdIndex).intValue()
                && 32306 == oOperDetails.get(cmdCodeIndex).intValue()) {
            oDelResOperationMap.remove(Integer.valueOf(iProgressReqID));
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    oSVTablePane.refreshTableData();
                }
            });
            ResourceStatController.getController().update();
        }
    }

    /**
     * When current notification is the last notification of the operation, removes the progress listener from
     * Communication management.
     */
    public void removeListener() {

        DebugTracer.trace(1, this.getClass().getName(), "removeListener", "Entering removeListener");

        PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();

        try {
            if (null == oCurrentOperType) {
                return;
            }

            switch (oCurrentOperType) {
            case RESUME_MONITORING:
                commMgmt.removeMessageListener(32310, oProgressRecv);
                break;
            case SUSPEND_MONITORING:
                commMgmt.removeMessageListener(32311, oProgressRecv);
                break;
            case DELETE_MONITORING:
                commMgmt.removeMessageListener(32306, oProgressRecv);
                break;
            case SUSPEND_MEMBER_MONITORING:
                commMgmt.removeMessageListener(32360, oProgressRecv);
                break;
            case RESUME_MEMBER_MONITORING:
                commMgmt.removeMessageListener(32359, oProgressRecv);
                break;
            case BULK_MODIFY:
                commMgmt.removeMessageListener(32556, oProgressRecv);
                break;
            case SAVE_INSTANCERESOURCE_DATA:
                commMgmt.removeMessageListener(35033, oProgressRecv);
                break;
            case ADD_INSTANCE_TO_GROUP:
                commMgmt.removeMessageListener(33020, oProgressRecv);
                break;
            case DELETE_MEMBER_MONITORING:
                commMgmt.removeMessageListener(54031, oProgressRecv);
                break;

            default:
                break;
            }

            if (null != oProgressRecv) {
                oProgressRecv.removeListener();
                oProgressRecv = null;
            }

        } catch (Exception e) {
            DebugTracer.trace(e);
        }
        DebugTracer.trace(1, this.getClass().getName(), "removeListener", "Exiting removeListener");
    }

    /**
     * Return the Array List of the performance indicator information of the selected instance.
     * 
     * @param aResTypeID
     *            resourceTypeId
     * @return an empty Array List of the performance indicator information
     */
    public ArrayList<PerfDataQueryIndicatorInfo> getIndicatorsOftheSelectedInstance(int aResTypeID) {
        // Builds a new empty list with room for 10 entries and returns it.
        ArrayList<PerfDataQueryIndicatorInfo> list = new ArrayList<PerfDataQueryIndicatorInfo>(10);
        return list;
    }

    /**
     * Returnes the Granularity of the selected instance for the current table panel
     * 
     * @return granularity
     */
    public String getSelectedInstanceGranularity() {
        // Reads the PERIOD_MINUTES cell of the first selected row as text and needs at least one
        // selected row. The loop only writes the cells of the columns before it to the trace.
        DebugTracer.trace(1, this.getClass().getName(), "getSelectedInstanceGranularity",
                "Enter getSelectedInstanceGranularity");

        int typeColumnIndex = svTable.getColumnModel().getColumnIndex("PERIOD_MINUTES");
        int[] seleRow = svTable.getSelectedRows();
        // trace the values of the columns before the granularity column
        for (int j = 0; j < typeColumnIndex; j++) {
            DebugTracer.trace(svTable.getValueAt(seleRow[0], j).toString());
        }
        String granualrity = svTable.getValueAt(seleRow[0], typeColumnIndex).toString();
        DebugTracer.trace(1, this.getClass().getName(), "getSelectedInstanceGranularity", "Exit getSelectedInstanceGranularity");
        return granualrity;
    }

    /**
     * According to the number of record selected set the popup menu item status
     * 
     * @throws PerfException
     *             event
     */
    public void setPopupMenuItemStatus() throws PerfException {

        // Resets the per-call state and refreshes the privilege flags. If the type check leaves no
        // popup it stops early; otherwise it resolves the item references. Example: with a default
        // limit of 50 and 60 selected rows it takes the bulk branch, and suspend and resume are
        // enabled only if 60 does not exceed the suspend/resume maximum. The common rules that
        // follow run on both branches and can only change what the branches set.
        DebugTracer.trace(1, this.getClass().getName(), "setPopupMenuStatus", "Entering the setPopupMenuStatus()");
        oResMgr = PerfResourceMgr.getInstance();
        // Cleared so that singleSelection and multipleSelection fetch the same-status information
        // for the current selection instead of reusing a value from an earlier popup.
        oCheckSameStatus = null;
        isGroupMenuToBeEnable = true;
        checkUserPrivileges();
        checkSelectedInstanceType();
        if (oPopupMenu == null) {
            DebugTracer.trace(1, this.getClass().getName(), "setPopupMenuStatus", "Exiting setPopupMenuStatus popup is null ");
            return;
        }

        initMenuItem();
        int defaultSelectionCnt = ConfigUtil.getDefaultInstSelcnt();

        // At or below the configured count each item is decided in detail per selection; above it
        // only coarse rules apply, ending in disableAllOtherMenuItems.
        boolean isCntLessThanConfig = defaultSelectionCnt >= svTable.getSelectedRowCount();
        if (isCntLessThanConfig) {
            initMenuItemStatus();
            updateMenuItemStatus();
            handleRTPMenuForY1731();
        } else {
            setMenuItemStatus(oNewItem, oHasCreateMonitorPriv);
            setMenuItemStatus(deleteItem, hasDeleteMonitorPriv);
            setMenuItemStatus(saveItem, true);
            setMenuItemStatus(saveSelectedItem, true);
            setMenuItemStatus(saveHistoryItem, true);
            boolean status = svTable.getSelectedRowCount() <= ConfigUtil.getMaxInstanceSelectForSuspendResume();
            setMenuItemStatus(suspendItem, hasSuspendPriv && status);
            setMenuItemStatus(resumeItem, hasResumePriv && status);
            setMenuItemStatus(instDiagnoseCheckItem, false);
            setSusResMenuStatus();
            if (synItem != null) {
                setMenuItemStatus(synItem, PopupMenuUtil.supportsSynchroniseResOper(iResTypeId) && hasSyncPriv);
            }
            disableAllOtherMenuItems();
        }

        if (iResTypeId == 7500) {
            handleMenuForTWAMP();
        }
        handleInstantDiagnoseForResType();
        // These are the common rules for menu item status
        // even pertaining to the resource and if any condition has marked menu item enable to be true, the for this step, menu
        // item shall be set to false.
        updateSubscriptionMenuStatus();
        updateNPMSMenustatus();
        setDeviceSeriesMenu();
        // A user configuration value of "0" turns off template modification after every earlier
        // rule has run.
        if ((String.valueOf(0)).equals(UserCfgUtil.getUserCfgValue("ENABLE_MODIFY_TEMPLATE"))) {
            setMenuItemStatus(modifyTemplate, false);
        }
        handleItemStatusForAbnormalInstance();
    }

    /**
     * Looks at no more than the first 300 selected rows and compares each displayed status with
     * the localized "Abnormal" text. The restore item keeps its current enabled state only when
     * such a row is found, and style 7 leaves the item untouched.
     */
    private void handleItemStatusForAbnormalInstance() {
        String abnormalStatus = oResMgr.getResString("Abnormal");
        int[] selectedRowArr = svTable.getSelectedRows();
        int monitorStatusColIndex = svTable.getColumnModel().getColumnIndex("MONITOR_STATUS");
        boolean hasAbnormalInstance = false;
        for (int i = 0; i < selectedRowArr.length && i < 300; i++) {
            String monitorStatus = svTable.getValueAt(selectedRowArr[i], monitorStatusColIndex).toString();
            if ((abnormalStatus).equals(monitorStatus)) {
                hasAbnormalInstance = true;
                break;
            }
        }
        if (7 != oResStyleId && null != instDiagnoseRestoreItem) {
            setMenuItemStatus(instDiagnoseRestoreItem, instDiagnoseRestoreItem.isEnabled() && hasAbnormalInstance);
        }
    }

    /**
     * Only writes a trace line for style 7; no item changes here.
     */
    private void handleInstantDiagnoseForResType() {
        if (7 == oResStyleId) {
            DebugTracer.trace(1, this.getClass().getName(), "handleInstantDiagnoseForResType", "DEVICE SERIES TYPE");
        }
    }

    /**
     * Applied to resource type 7500 after either branch of setPopupMenuItemStatus, so these five
     * items stay off for that type.
     */
    private void handleMenuForTWAMP() {
        setMenuItemStatus(synItem, false);
        setMenuItemStatus(updateItem, false);
        setMenuItemStatus(resourceDetails, false);
        setMenuItemStatus(tcaQuery, false);
        setMenuItemStatus(bulkModifySchedulePolicy, false);
    }

    /**
     * Used only when the selection is larger than the default count. Example: with a template
     * limit of 200, an interface limit of 500 and 300 selected rows, modifyItem and
     * modifyInstanceType are enabled while the modify sub-items are off. bulkModifySchedulePolicy
     * is set to false again further down, so on this path it always ends disabled.
     */
    private void disableAllOtherMenuItems() {
        int defaultSelectInsCnt = ConfigUtil.getMaxInstanceSelectForModifyTmpl();
        int maxSelectForModifyInstanceType = PerfCommonUtil.getMaxAllowedValue("MAX_INSTANCE_FOR_INTERFACE");
        if (svTable.getSelectedRowCount() <= defaultSelectInsCnt) {
            // enable the modify item and its submenu and bulk schedule modification
            setMenuItemStatus(modifyItem, true);
            setMenuItemStatus(modifySelfAttrItem, true);
            setMenuItemStatus(modifyTemplate, true);
            setMenuItemStatus(modifySLAConfiguration, true);
            setMenuItemStatus(modifyThresholdValue, false);
            setMenuItemStatus(bulkModifySchedulePolicy, true);
            setMenuItemStatus(modifyInstanceType, true);
        } else {
            if (svTable.getSelectedRowCount() <= maxSelectForModifyInstanceType) {
                // enable only basic modify
                setMenuItemStatus(modifyItem, true);
                setMenuItemStatus(modifyInstanceType, true);
            } else {
                setMenuItemStatus(modifyItem, false);
                setMenuItemStatus(modifyInstanceType, false);
            }
            // disable the sub menu
            setMenuItemStatus(modifySelfAttrItem, false);
            setMenuItemStatus(modifyTemplate, false);
            setMenuItemStatus(modifySLAConfiguration, false);
            setMenuItemStatus(modifyThresholdValue, false);
            setMenuItemStatus(bulkModifySchedulePolicy, false);
        }
        setMenuItemStatus(viewItem, false);
        setMenuItemStatus(addToGroupItem, false);
        setMenuItemStatus(addToExistingLogicalGroup, false);
        setMenuItemStatus(addToNewLogicalGroup, false);
        setMenuItemStatus(addToLogicalGroup, false);
        setMenuItemStatus(telnetItem, false);
        setMenuItemStatus(resourceDetails, false);
        setMenuItemStatus(realTimeItem, false);
        int iMaxCount = ConfigUtil.getMaxInstSelectCnt();
        // History stays available up to ConfigUtil.getMaxInstSelectCnt selected rows.
        if (iMaxCount < svTable.getSelectedRowCount()) {
            setMenuItemStatus(viewHistoryDataItem, false);
        } else {
            setMenuItemStatus(viewHistoryDataItem, true);
        }
        setMenuItemStatus(tcaQuery, false);
        setMenuItemStatus(setDefaultTmplItem, false);
        setMenuItemStatus(bulkModifySchedulePolicy, false);
        setMenuItemStatus(visualPath, false);
        setMenuItemStatus(viewCurrentDataItem, false);
        setMenuItemStatus(updateItem, false);
        setMenuItemStatus(reapplyDeviceConfigItem, false);
        setMenuItemStatus(deviceConfigItem, false);
        setMenuItemStatus(viewVPNMatrix, false);
    }

    /**
     * This Method is used to check for the privileges for the user Logged in PMS
     * 
     */

    private void checkUserPrivileges() {
        DebugTracer.trace(1, this.getClass().getName(), "checkUserPrivileges", "Entering checkUserPrivileges");
        PerfModule oPerfModule = PerfModule.getInstance();

        // Checking for Create Monitor Instance privilege
        oHasCreateMonitorPriv = oPerfModule.isPrivToCreateMonitorInstance();
        // Checking for Delete Monitor Instance privilege
        hasDeleteMonitorPriv = oPerfModule.hasUserOperationPrivilege(32306);

        // checking for view Monitor instance privilege
        hasViewMonitorPriv = oPerfModule.hasUserOperationPrivilege(32307);

        hasSuspendPriv = oPerfModule.hasUserOperationPrivilege(32311);
        hasResumePriv = oPerfModule.hasUserOperationPrivilege(32310);

        hasSyncPriv = oPerfModule.hasUserOperationPrivilege(32330);
        hasResDtlPriv = oPerfModule.hasUserOperationPrivilege(35665);

        // Checking the privileges for the View history Data.
        hasViewHistoryPriv = oPerfModule.hasUserOperationPrivilege(32537);

        // checking for TCA Query Popup menu for users privileges
        hasTCAQuerypriv = oPerfModule.hasUserOperationPrivilege(32548);

        // checking PQM VPN matrix privileges for the UDP and BGP
        hasPQMVPNPriv = oPerfModule.hasUserOperationPrivilege(32537);

        // for Privileges to update resource
        hasUpdatePriv = oPerfModule.hasUserOperationPrivilege(32354);
        // checks for the current data popup menu
        bHasViewCurrDataPriv = oPerfModule.hasUserOperationPrivilege(33208);

        // checks for the RTP popup menu for users privileges
        bHasRTPPrivilage = oPerfModule.hasUserOperationPrivilege(35667);

        // checking AddToGroup popup menu
        hasAddToGrpPriv = oPerfModule.hasUserOperationPrivilege(33020);

        // checking telnet popup menu
        hasTelnetPriv = oPerfModule.hasUserOperationPrivilege(8585742);

        hasSetDefaultTemplatePriv = oPerfModule.hasUserOperationPrivilege(35038);

        hasModifyMonitorPriv = oPerfModule.hasUserOperationPrivilege(32305);
        // Check the privileges for modify policy for bulk instance
        hasPrivBulkModifyPolicy = oPerfModule.hasUserOperationPrivilege(33135);

        // Check the privileges for self-defined attribute
        hasPrivSelfDefineAttr = oPerfModule.hasUserOperationPrivilege(35014);
        // Check the privileges for modify Template
        hasPrivTempModify = oPerfModule.hasUserOperationPrivilege(32556);
        // Check the privileges for modify threshold value
        hasPrivModifyThreshold = oPerfModule.hasUserOperationPrivilege(35021);
        // Check the privileges for logical resource aggregation
        hasPrivLoggicalAgg = oPerfModule.hasUserOperationPrivilege(35023);
        // Check the privileges to add member to exist logical resource and logical resource aggregation group
        hasPrivAddMemberToLoggicalAgg = oPerfModule.hasUserOperationPrivilege(35028);
        // check the privileges for modify instance type
        hasPrivModifySubscription = oPerfModule.hasUserOperationPrivilege(54155);
        // Check the privileges to export to North Bound NPMS
        hasPrivToExport = oPerfModule.hasUserOperationPrivilege(35056);
        // check the privileges to restore the abnormal instance
        hasPrivRestoreInstance = oPerfModule.hasUserOperationPrivilege(54158);
        String msgRestoreInstance = "check user privileges hasPrivRestoreInstance: " + hasPrivRestoreInstance;
        DebugTracer.trace(1, this.getClass().getName(), "checkUserPrivileges", msgRestoreInstance);

        DebugTracer.trace(1, this.getClass().getName(), "checkUserPrivileges", "Exiting checkUserPrivileges");

    }

    /**
     * Sets the baseline states for a selection within the default count; updateMenuItemStatus and
     * the later common rules then narrow them. setDefaultTmplItem follows the topology switch, and
     * telnet is visible only in standalone mode for resources with a Router or Switch TDT name.
     */
    private void initMenuItemStatus() throws PerfException {

        DebugTracer.trace(1, this.getClass().getName(), "initMenuItemStatus", "Entering the initMenuItemStatus()");

        boolean isTopoViewEnabled = ResourceTypeViewFactory.getInstance().isTopoEnabled();
        setMenuItemStatus(setDefaultTmplItem, isTopoViewEnabled);

        // PopupMenu for New
        setMenuItemStatus(oNewItem, oHasCreateMonitorPriv);
        setMenuItemStatus(modifyItem, hasModifyMonitorPriv);
        // PopupMenu for Delete
        setMenuItemStatus(deleteItem, hasDeleteMonitorPriv);
        setMenuItemStatus(deleteSelectedItem, hasDeleteMonitorPriv);
        // PopupMenu for Save
        setMenuItemStatus(saveItem, true);
        // PopupMenu for Save
        setMenuItemStatus(saveHistoryItem, true);
        // PopupMenu for Save for Selected instance
        setMenuItemStatus(saveSelectedItem, true);
        // PopupMenu for View
        setMenuItemStatus(viewItem, hasViewMonitorPriv);
        setMenuItemStatus(tcaQuery, hasTCAQuerypriv);

        setMenuItemStatus(instDiagnoseItem, true);
        setMenuItemStatus(instDiagnoseCheckItem, true);
        setMenuItemStatus(instDiagnoseRestoreItem, hasPrivRestoreInstance);

        // oResourceTypeInfo must be set here, because its TDT names are read without a null check.
        List<String> tdtNames = oResourceTypeInfo.getTdtNameList();

        if (tdtNames.contains("Router") || tdtNames.contains("Switch")) {
            telnetItem.setVisible(PerfConstants.isStandAlone);
        } else {
            telnetItem.setVisible(false);
        }

        // The PTN flag is stored in a field so that setTcaAndViewStatus, called just below, and
        // the bulk schedule check both read the same value.
        isPTN = enableDeviceConfiguration();
        // isGroupMenuToBeEnable starts true in setPopupMenuItemStatus and can only be narrowed
        // here, by resource type.
        if (isGroupMenuToBeEnable) {
            isGroupMenuToBeEnable = PopupMenuUtil.checkIfGrpMenuCanBeEnabled(iResTypeId);
        }
        //check the view group option status
        setMenuItemStatus(addToGroupItem, hasAddToGrpPriv && isGroupMenuToBeEnable && PMSUtil.isGroupViewEnabled());
        setTcaAndViewStatus();

        // Reset on each call so a value from a previous resource style cannot carry over; style 7
        // or a missing item leaves it false.
        isEenableViewCurrDataItem = false;
        if (null != viewCurrentDataItem) {
            if (oResStyleId != 7) {
                isEenableViewCurrDataItem = PopupMenuUtil.supportsViewCurrentData(oSVTablePane, svTable);
            }
        }
        // Bulk schedule modification is offered only when none of these hold: NE-level TCA, an
        // FTTX type, PTN, or a BITS type.
        boolean isBulkSchModifyToBeEnable = !PopupMenuUtil.isNELevelTCA() && !MonitorInstanceCommonUtil.isFTTXResourceType(iResTypeId) && !isPTN
                && !DataQueryBITSUtil.isBITSResourceType(iResTypeId);

        setResourceDetailsAnsSyncStatus(isBulkSchModifyToBeEnable);

        // PopupMenu for View VPN matrix
        if (null != viewVPNMatrix) {
            setMenuItemStatus(viewVPNMatrix, false);
        }

        // PopupMenu for Device Configuration
        if ((null != deviceConfigItem) && (1 == oResStyleId)) {
            setMenuItemStatus(deviceConfigItem, hasDeviceConfigPrev);
        }
        // Here the current-data item depends only on the privilege; the selection handlers later
        // turn it off when isEenableViewCurrDataItem is false or the row is DLM or SNMPAuto.
        setMenuItemStatus(viewCurrentDataItem, bHasViewCurrDataPriv);
        DebugTracer.trace(1, this.getClass().getName(), "initMenuItemStatus", "Exiting the initMenuItemStatus()");
    }

    /**
     * Stores the device-configuration flag in hasDeviceConfigPrev as well as applying it, because
     * initMenuItemStatus and handleMenuStatusForPTN read the flag later.
     */
    private void setTcaAndViewStatus() {
        if (isPTN) {
            hasDeviceConfigPrev = true;
            setMenuItemStatus(deviceConfigItem, hasDeviceConfigPrev);
        } else {
            hasDeviceConfigPrev = false;
            setMenuItemStatus(deviceConfigItem, false);
        }
        setSuspendResumeStatus();
        if (null != viewHistoryDataItem) {
            setMenuItemStatus(viewHistoryDataItem, hasViewHistoryPriv);
        }
    }

    /**
     * Resource details are off for style 2 unless it is a test-path type, for type 1202, for style
     * 7 and for BITS types; otherwise they follow hasResDtlPriv.
     */
    private void setResourceDetailsAnsSyncStatus(boolean isBulkSchModifyToBeEnable) {
        boolean isTestPathResource = MonitorCfgUtilExt.isTestPathTypeRes(iResTypeId);
        // enable the resource details..
        if ((oResStyleId == 2 && !isTestPathResource) || iResTypeId == 1202 || oResStyleId == 7
                || DataQueryBITSUtil.isBITSResourceType(iResTypeId)) {
            setMenuItemStatus(resourceDetails, false);

        } else {
            setMenuItemStatus(resourceDetails, hasResDtlPriv);

        }
        if (null != realTimeItem) {
            setMenuItemStatus(realTimeItem, bHasRTPPrivilage);
        }
        setModifyItemsStatus(isBulkSchModifyToBeEnable);
        if (null != (synItem)) {
            setMenuItemStatus(synItem, PopupMenuUtil.supportsSynchroniseResOper(iResTypeId) && hasSyncPriv);
        }
    }

    /**
     * Styles 1, 2, 3, 4, 5, 7 and 8 all take suspend and resume from the privileges. Any other
     * style keeps whatever state the items already had.
     */
    private void setSuspendResumeStatus() {
        if (oResStyleId == 1 || oResStyleId == 2 || oResStyleId == 8) {
            setMenuItemStatus(suspendItem, hasSuspendPriv);

            setMenuItemStatus(resumeItem, hasResumePriv);
        }

        if (oResStyleId == 3 || oResStyleId == 4 || oResStyleId == 5
                || oResStyleId == 7) {
            setMenuItemStatus(suspendItem, hasSuspendPriv);
            setMenuItemStatus(resumeItem, hasResumePriv);
        }
    }

    /**
     * Sets the modify sub-items from their privileges. Bulk schedule modification also needs the
     * caller's resource check. visualPath is shown only for resource type 7200 and starts disabled
     * here; the selection handlers enable it.
     */
    private void setModifyItemsStatus(boolean isBulkSchModifyToBeEnable) {
        // self-defined attribute item status
        if (null != modifySelfAttrItem) {
            setMenuItemStatus(modifySelfAttrItem, hasPrivSelfDefineAttr);
        }
        // modify template item status
        if (null != modifyTemplate) {
            setMenuItemStatus(modifyTemplate, hasPrivTempModify);
        }
        // modify threshold value item status
        if (null != modifyThresholdValue) {
            setMenuItemStatus(modifyThresholdValue, hasPrivModifyThreshold);
        }
        // bulk modify schedule policy item status
        if (null != bulkModifySchedulePolicy) {
            setMenuItemStatus(bulkModifySchedulePolicy, hasPrivBulkModifyPolicy && isBulkSchModifyToBeEnable);
        }
        // modify slaconfiguration item status
        if (null != modifySLAConfiguration) {
            setMenuItemStatus(modifySLAConfiguration, hasPrivTempModify);
        }
        // modify subscribe item status
        setMenuItemStatus(modifyInstanceType, hasPrivModifySubscription && PerfCommonUtil.isShowSubscribeInstanceFlag());

        // synchronise item status
        setMenuItemStatus(synItem, PopupMenuUtil.supportsSynchroniseResOper(iResTypeId) && hasSyncPriv);

        setMenuItemStatus(neLevelSynchMenu, hasSyncPriv);
        if (null != visualPath) {
            visualPath.setVisible(7200 == iResTypeId);
            visualPath.setEnabled(false);
        }
    }

    /**
     * Splits the work by selected row count: none, exactly one, or several. The rules after the
     * split apply to every count.
     */
    private void updateMenuItemStatus() throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "updateMenuItemStatus", "Entering the updateMenuItemStatus()");
        // Get the no of selected rows for the table
        int iSelectCount = svTable.getSelectedRowCount();

        if (0 == iSelectCount) {
            noSelection();
        } else if (1 == iSelectCount) {
            singleSelection();
        } else {
            multipleSelection();
        }

        setSusDelMenuStatus();

        boolean isDeviceSeries = PMSUtil.isDeviceSeries(iResTypeId);
        // For no selection, or a terminated instance that is not a device series, modification is
        // blocked, but bulk schedule modification falls back to the plain privilege.
        if ((iSelectCount > 0 && PopupMenuUtil.isInstanceTerminated(svTable) && !isDeviceSeries)
                || iSelectCount <= 0) {

            // disable the modify template when selected instance is in terminated stat.
            setMenuItemStatus(modifySelfAttrItem, false);
            setMenuItemStatus(modifyTemplate, false);
            setMenuItemStatus(modifyThresholdValue, false);
            setMenuItemStatus(bulkModifySchedulePolicy, hasPrivBulkModifyPolicy);
        }

        // disable the resource detail for these resource types
        if ((iResTypeId >= 2048 && iResTypeId <= 2053) || 70001 == iResTypeId || 7201 == iResTypeId
                || 80001 == iResTypeId) {
            setMenuItemStatus(resourceDetails, false);
        }

        setDefaultSubnetTmplMenuStatus();
        DebugTracer.trace(1, this.getClass().getName(), "updateMenuItemStatus", "Exiting the updateMenuItemStatus()");
    }

    /**
     * Disables what needs a selected row. Save, select all and save history are turned back on
     * when the table has any rows, since they work on the whole table. New is disabled only when
     * the resource type is unset (-1).
     */
    private void noSelection() {
        // PopupMenu for AddToLogicalGroup
        setMenuItemStatus(addToLogicalGroup, false);
        // PopupMenu for Instance Diagnose
        setMenuItemStatus(instDiagnoseItem, false);

        // PopupMenu for Modify
        setMenuItemStatus(modifyItem, false);
        setMenuItemStatus(modifySelfAttrItem, false);
        // PopupMenu for View
        setMenuItemStatus(viewItem, false);
        // PopupMenu for SelectItem
        setMenuItemStatus(saveSelectedItem, false);
        setMenuItemStatus(saveItem, false);
        // Popup manu for select all menu item
        setMenuItemStatus(selectAllMenuItem, false);

        setMenuItemStatus(saveHistoryItem, false);

        if (0 < svTable.getRowCount()) { // >0

            setMenuItemStatus(saveItem, true);
            setMenuItemStatus(selectAllMenuItem, true);
            setMenuItemStatus(saveHistoryItem, true);
        }

        setMenuItemStatus(deleteItem, false);
        setMenuItemStatus(addToGroupItem, false);
        setMenuItemStatus(resourceDetails, false);
        setMenuItemStatus(telnetItem, false);
        setMenuItemStatus(synItem, false);

        setMenuItemStatus(neLevelSynchMenu, false);
        setMenuItemStatus(viewCurrentDataItem, false);
        setMenuItemStatus(visualPath, false);
        if (-1 == iResTypeId) {
            setMenuItemStatus(oNewItem, false);
        }
        setMenuItemStatus(realTimeItem, false);
        setMenuItemStatus(viewHistoryDataItem, false);
        setMenuItemStatus(tcaQuery, false);
        setMenuItemStatus(viewVPNMatrix, false);
        setMenuItemStatus(deviceConfigItem, false);
        setMenuItemStatus(updateItem, false);

        // disable export
        setMenuItemStatus(exportItem, false);
    }

    /**
     * The order of steps matters. For a manual bulk row, hasResDtlPriv and hasSyncPriv are cleared
     * before handleSyncMenuStatus and setResDetailsStatusForSingleSelection read them, and
     * handleMenuStatusForAutoTask clears them the same way for DLM rows.
     */
    private void singleSelection() {
        handleLogicalResourceMenuitemStatus();
        setMenuItemStatus(modifySelfAttrItem, hasPrivSelfDefineAttr);
        String strAutoBulk = PopupMenuUtil.isDLMAutoInst(svTable);
        handleMenuStatusForAutoTask(strAutoBulk);

        setMenuItemStatus(telnetItem, hasTelnetPriv && PerfConstants.isStandAlone);
        setMenuItemStatus(visualPath, true);
        setMenuItemStatus(selectAllMenuItem, true);

        setMenuItemStatus(saveHistoryItem, true);

        boolean isManualbulk = PopupMenuUtil.isManualBulkInst(svTable);
        if (isManualbulk) {
            setMenuItemStatus(modifyTemplate, false);
            setMenuItemStatus(modifyThresholdValue, false);
            setMenuItemStatus(bulkModifySchedulePolicy, false);
            if (null != modifySLAConfiguration) {
                setMenuItemStatus(modifySLAConfiguration, false);
            }
            hasResDtlPriv = false;
            hasSyncPriv = false;
        }
        handleSyncMenuStatus(strAutoBulk, isManualbulk);
        setUpdateStatusForSingleSelection();

        setResDetailsStatusForSingleSelection();

        int ineLevel = PopupMenuUtil.getIsNELevelColumnValue(svTable);

        handleRTPMenuStatus(strAutoBulk, isManualbulk, ineLevel);
        handleHistoryDataMenuStatus(strAutoBulk, isManualbulk, ineLevel);

        // VPN Matrix status for UDP and BGP is changed
        if (null != viewVPNMatrix) {
            // The VPN matrix is offered for resource types 1032, 1014 and 2003; other types keep
            // the state set earlier.
            boolean isUdpOrBgp = 1032 == iResTypeId || 1014 == iResTypeId || 2003 == iResTypeId;
            if (isUdpOrBgp) {
                setMenuItemStatus(viewVPNMatrix, hasPQMVPNPriv);
            }
        }

        handleMenuStatusForPTN(strAutoBulk, isManualbulk);
        // Current data is turned off when the resource does not support it or the row is a DLM or
        // SNMPAuto instance.
        if (!isEenableViewCurrDataItem || ((strAutoBulk).equalsIgnoreCase("DLM")) || ((strAutoBulk).equalsIgnoreCase("SNMPAuto"))) {
            setMenuItemStatus(viewCurrentDataItem, false);
        }

        boolean isDeviceSeries = PMSUtil.isDeviceSeries(iResTypeId);
        boolean bIsInstanceTerminated = PopupMenuUtil.isInstanceTerminated(svTable);
        boolean isSLASupports = PopupMenuUtil.isSupportsSLA(iResTypeId, oResStyleId);
        setSuspendResumeAndSLAStatus(bIsInstanceTerminated, isDeviceSeries, isSLASupports);
        // isHavingSameGanularity may already have filled oCheckSameStatus during the logical group
        // step; otherwise it is fetched here.
        if (null == oCheckSameStatus) {
            oCheckSameStatus = getSelectedInstanceStatus();
        }
        // This last call replaces every earlier modifyTemplate setting in this method: the
        // template item ends up following only bulk-modify support and the template privilege.
        setMenuItemStatus(modifyTemplate, oCheckSameStatus.isBulkModifySupports() && hasPrivTempModify);

    }

    /**
     * Suspend and resume are turned off for terminated instances unless the resource is a device
     * series. SLA configuration is only narrowed, never enabled, and only when it is currently
     * enabled.
     */
    private void setSuspendResumeAndSLAStatus(boolean bIsInstanceTerminated, boolean isDeviceSeries, boolean isSLASupports) {
        // disable the suspend and resume when selected instance is in terminated status.
        if (bIsInstanceTerminated && !isDeviceSeries) {
            setMenuItemStatus(suspendItem, false);
            setMenuItemStatus(resumeItem, false);
        }
        if (null != modifySLAConfiguration && modifySLAConfiguration.isEnabled()) {
            if (!isSLASupports) {
                setMenuItemStatus(modifySLAConfiguration, false);
            }
        }
    }

    /**
     * Resource details are off for style 2 unless it is a test-path type, for types 1202, 7200,
     * 7202, 90159 and 90160, and for BITS types. Otherwise they follow hasResDtlPriv, which may
     * have been cleared for bulk or DLM rows.
     */
    private void setResDetailsStatusForSingleSelection() {
        // enable the resource details..
        boolean isTestPathResource = MonitorCfgUtilExt.isTestPathTypeRes(iResTypeId);
        boolean isNotSupportResDetail = (oResStyleId == 2 && !isTestPathResource) || iResTypeId == 1202
                || DataQueryBITSUtil.isBITSResourceType(iResTypeId) || iResTypeId == 7200
                || iResTypeId == 7202 || iResTypeId == 90159
                || iResTypeId == 90160;
        if (isNotSupportResDetail || DataQueryBITSUtil.isBITSResourceType(iResTypeId)) {
            setMenuItemStatus(resourceDetails, false);
        } else {
            setMenuItemStatus(resourceDetails, hasResDtlPriv);
            PopupMenuUtil.setResourceDetailStatus(svTable, addToExistingLogicalGroup);
        }
    }

    /**
     * Update is off for test-path types and type 7015 and follows the privilege for types 1030,
     * 1031 and 1050; other types keep their current state.
     */
    private void setUpdateStatusForSingleSelection() {
        if (null != updateItem) {
            if (MonitorCfgUtilExt.isTestPathTypeRes(iResTypeId) || iResTypeId == 7015) {
                setMenuItemStatus(updateItem, false);

            } else if (iResTypeId == 1030 || iResTypeId == 1031 || iResTypeId == 1050) {

                setMenuItemStatus(updateItem, hasUpdatePriv);

            }
        }
    }

    /**
     * The parent item is first enabled from resource support, because
     * handleNewLogicalAggMenuItemStatus only acts when the parent is enabled. The parent is then
     * recomputed as "any child enabled and supported". For example, with support true, a new-group
     * child off and an existing-group child on, the parent ends up enabled.
     */
    private void handleLogicalResourceMenuitemStatus() {
        if (null != oResourceTypeInfo && hasPrivLoggicalAgg) {
            setMenuItemStatus(addToLogicalGroup, oResourceTypeInfo.isLogicalAggSupport());
            handleNewLogicalAggMenuItemStatus();
            handleExistingLogicalAggMenuItemStatus();
            if (null != addToNewLogicalGroup && null != addToExistingLogicalGroup) {
                boolean isanyEnabled = (addToNewLogicalGroup.isEnabled() || addToExistingLogicalGroup.isEnabled());
                setMenuItemStatus(addToLogicalGroup, (isanyEnabled & oResourceTypeInfo.isLogicalAggSupport()));
            }
        } else {
            setMenuItemStatus(addToLogicalGroup, false);
        }
    }

    private void handleExistingLogicalAggMenuItemStatus() {

        // Adding to an existing group needs the add-member privilege, at most 100 selected rows
        // and one shared granularity.
        setMenuItemStatus(addToExistingLogicalGroup, hasPrivAddMemberToLoggicalAgg && isHavingSameGanularity());
    }

    private void handleNewLogicalAggMenuItemStatus() {
        if (null != addToLogicalGroup && addToLogicalGroup.isEnabled()) {
            setMenuItemStatus(addToNewLogicalGroup, isHavingSameGanularity() && hasPrivLoggicalAgg);
        }
    }

    /**
     * Allows at most 100 selected rows. As a side effect it refreshes oCheckSameStatus, which
     * singleSelection and multipleSelection then reuse instead of fetching it again.
     */
    private boolean isHavingSameGanularity() {
        int[] arrSelectedRow = svTable.getSelectedRows();
        boolean isEnable = arrSelectedRow.length <= 100;
        oCheckSameStatus = getSelectedInstanceStatus();
        return isEnable && oCheckSameStatus.isSameGranularity();
    }

    /**
     * The instance mode sets the base: "Normal" or "SNMPAuto" follows the privilege, "DLM" is off,
     * and any other value leaves the item unchanged. Manual bulk rows, a non-zero NE-level value
     * and DT mode each force it off afterwards, so these vetoes win.
     */
    private void handleHistoryDataMenuStatus(String isAutobulk, boolean isManualbulk, int ineLevel) {
        if (null != viewHistoryDataItem) {
            if ((isAutobulk.equalsIgnoreCase("Normal")) || (isAutobulk.equalsIgnoreCase("SNMPAuto"))) {
                setMenuItemStatus(viewHistoryDataItem, hasViewHistoryPriv);
            } else if (isAutobulk.equalsIgnoreCase("DLM")) {
                setMenuItemStatus(viewHistoryDataItem, false);
            }

            if (isManualbulk) {
                setMenuItemStatus(viewHistoryDataItem, false);
            }

            if (0 != ineLevel) {
                setMenuItemStatus(viewHistoryDataItem, false);
            }

            if (PMSFrameworkUtil.isDTEnabled()) {
                setMenuItemStatus(viewHistoryDataItem, false);
            }

        }
    }

    /**
     * Same pattern as the history rules for the real-time item, without the DT check.
     */
    private void handleRTPMenuStatus(String isAutobulk, boolean isManualbulk, int ineLevel) {
        if (null != realTimeItem) {
            if ((isAutobulk.equalsIgnoreCase("Normal")) || (isAutobulk.equalsIgnoreCase("SNMPAuto"))) {
                setMenuItemStatus(realTimeItem, bHasRTPPrivilage);
            } else if (isAutobulk.equalsIgnoreCase("DLM")) {
                setMenuItemStatus(realTimeItem, false);
            }

            if (isManualbulk) {
                setMenuItemStatus(realTimeItem, false);
            }

            if (0 != ineLevel) {
                setMenuItemStatus(realTimeItem, false);
            }
        }
    }

    /**
     * Instance-level and NE-level sync move together. The sync privilege may already have been
     * cleared for manual bulk or DLM rows before this runs.
     */
    private void handleSyncMenuStatus(String isAutobulk, boolean isManualbulk) {
        if (null != synItem) {
            if ((isAutobulk.equalsIgnoreCase("Normal")) || (isAutobulk.equalsIgnoreCase("SNMPAuto"))) {
                setMenuItemStatus(synItem, hasSyncPriv);
                setMenuItemStatus(neLevelSynchMenu, hasSyncPriv);
            } else if (isAutobulk.equalsIgnoreCase("DLM")) {
                setMenuItemStatus(synItem, false);
                setMenuItemStatus(neLevelSynchMenu, false);
            }

            if (isManualbulk) {
                setMenuItemStatus(synItem, false);
                setMenuItemStatus(neLevelSynchMenu, false);
            }

        }
    }

    /**
     * Uses the enableDeviceConfiguration field. Example: a "Normal" row with the flag false skips
     * the first branch and lands in the last one, which gives false; a "DLM" row is always off,
     * and manual bulk rows end off.
     */
    private void handleMenuStatusForPTN(String isAutobulk, boolean isManualbulk) {
        if (null != deviceConfigItem) {
            if (enableDeviceConfiguration && ((isAutobulk.equalsIgnoreCase("Normal")) || (isAutobulk.equalsIgnoreCase("SNMPAuto")))) {
                setMenuItemStatus(deviceConfigItem, hasDeviceConfigPrev);
            } else if (isAutobulk.equalsIgnoreCase("DLM")) {
                setMenuItemStatus(deviceConfigItem, false);
            } else {
                setMenuItemStatus(deviceConfigItem, (hasDeviceConfigPrev & enableDeviceConfiguration));
            }

            if (isManualbulk) {
                setMenuItemStatus(deviceConfigItem, false);
            }
        }
    }

    /**
     * Returns whether modify was enabled; singleSelection ignores the result. For "Normal" rows
     * and more than one selected row, styles 4, 5 and 7 lose template modification; a single row
     * enables Modify from the privilege. "DLM" rows also clear hasResDtlPriv and hasSyncPriv,
     * which later steps read.
     */
    @Override
    protected boolean handleMenuStatusForAutoTask(String isAutobulk) {
        boolean modifyEanbled = false;
        int noOfrows = svTable.getSelectedRowCount();
        if ((isAutobulk.equalsIgnoreCase("Normal"))) {
            if (noOfrows > 1) {
                if (oResStyleId == 5 || oResStyleId == 4 || oResStyleId == 7) {
                    setMenuItemStatus(modifyTemplate, false);
                    modifyEanbled = false;
                }
            } else {
                setMenuItemStatus(modifyItem, hasModifyMonitorPriv);
                modifyEanbled = true;
            }

        } else if ((isAutobulk.equalsIgnoreCase("SNMPAuto"))) {
            setMenuItemStatus(modifySelfAttrItem, false);
            setMenuItemStatus(modifyTemplate, false);
            setMenuItemStatus(modifyThresholdValue, false);
            setMenuItemStatus(bulkModifySchedulePolicy, false);
            if (null != modifySLAConfiguration) {
                setMenuItemStatus(modifySLAConfiguration, false);
            }
        } else if ((isAutobulk.equalsIgnoreCase("DLM"))) {
            setMenuItemStatus(modifyTemplate, false);
            setMenuItemStatus(modifyThresholdValue, false);
            setMenuItemStatus(bulkModifySchedulePolicy, false);
            if (null != modifySLAConfiguration) {
                setMenuItemStatus(modifySLAConfiguration, false);
            }
            hasResDtlPriv = false;
            hasSyncPriv = false;
        }
        return modifyEanbled;
    }

    /**
     * Handles two or more selected rows. It disables single-row actions such as View and SLA
     * configuration, applies the logical group, sync, history and real-time rules for the
     * selection, and finishes with the template rule.
     */
    private void multipleSelection() {
        String isAutobulk = PopupMenuUtil.isDLMAutoInst(svTable);
        boolean isManualbulk = PopupMenuUtil.isManualBulkInst(svTable);
        handleLogicalResourceMenuitemStatus();
        setMenuItemStatus(modifySelfAttrItem, hasPrivSelfDefineAttr);
        setMenuItemStatus(viewItem, false);
        setMenuItemStatus(selectAllMenuItem, true);

        setMenuItemStatus(saveHistoryItem, true);
        if (null != modifySLAConfiguration) {
            setMenuItemStatus(modifySLAConfiguration, false);
        }
        setMenuItemStatus(addToGroupItem, hasAddToGrpPriv && isGroupMenuToBeEnable && PMSUtil.isGroupViewEnabled());
        setMenuItemStatus(telnetItem, (hasTelnetPriv && PerfConstants.isStandAlone));

        setSyncAndResDetailsStatus();
        setSyncAndResDetailsStatus();

        setResourceDetailsAndViewStatus();
        // visual path is enabled if at most MAX_VISUAL_PATH elements are selected
        setMenuItemStatus(visualPath, svTable.getSelectedRowCount() <= MAX_VISUAL_PATH);
        String columnMode = PopupMenuUtil.isDLMAutoInst(svTable);
        int ineLevel = PopupMenuUtil.getIsNELevelColumnValue(svTable);
        handleRTPMenuStatus(isAutobulk, isManualbulk, ineLevel);
        handleHistoryDataMenuStatus(isAutobulk, isManualbulk, ineLevel);
        // disable modify items for DLM, manual bulk or SNMP auto instances
        updateStatusForDlmAuto(columnMode);

        boolean isDeviceSeries = PMSUtil.isDeviceSeries(iResTypeId);
        // disable the supend and resume when selected instance is in Terminated status.
        if (PopupMenuUtil.isInstanceTerminated(svTable) && !isDeviceSeries) {
            setMenuItemStatus(suspendItem, false);
            setMenuItemStatus(resumeItem, false);
        }

        setUpdateButtonStatus();
        if (null == oCheckSameStatus) {
            oCheckSameStatus = getSelectedInstanceStatus();
        }
        // Example: style 1 with MTN modify support and mixed granularities still allows template
        // modification when bulk modify is supported, the privilege is held, and the resource is
        // not of style 4, 5 or 7.
        if (null != modifyTemplate && null != oCheckSameStatus) {
            boolean isGranularitySame = oCheckSameStatus.isSameGranularity();
            if (PMSUtil.isMTNModifyFeatureSupported() && oResStyleId == 1) {
                isGranularitySame = true;
            }
            setMenuItemStatus(modifyTemplate, isGranularitySame && oCheckSameStatus.isBulkModifySupports() && hasPrivTempModify
                    && !isDeviceAndCompositeResource());
        }
    }

    /**
     * Acts only when the VPN matrix item exists. Resource types 1014 and 2003 get the matrix from
     * the privilege, and update is then turned off.
     */
    private void setUpdateButtonStatus() {
        if (null != viewVPNMatrix) {
            if (1014 == iResTypeId || 2003 == iResTypeId) {
                setMenuItemStatus(viewVPNMatrix, hasPQMVPNPriv);
            }
            if (null != updateItem) {
                setMenuItemStatus(updateItem, false);
            }
        }
    }

    /**
     * Styles 4, 5 and 7 get neither sync nor template modification. Resource details are always
     * turned off on the multi-select path.
     */
    private void setSyncAndResDetailsStatus() {
        if ((oResStyleId != 5) && (oResStyleId != 4) && (oResStyleId != 7)) {
            setMenuItemStatus(synItem, PopupMenuUtil.supportsSynchroniseResOper(iResTypeId) && hasSyncPriv);
        } else {
            setMenuItemStatus(synItem, false);
            setMenuItemStatus(modifyTemplate, false);
            setModifyTemplateMenuStatus(false);
        }
        if (null != resourceDetails) {
            setMenuItemStatus(resourceDetails, false);
        }
    }

    private void setResourceDetailsAndViewStatus() {
        if (null != viewHistoryDataItem) {
            setMenuItemStatus(viewHistoryDataItem, hasViewHistoryPriv);
        }

        if (null != resourceDetails) {

            setMenuItemStatus(resourceDetails, false);

        }
        if (null != viewVPNMatrix) {
            setMenuItemStatus(viewVPNMatrix, false);
        }
        if ((null != deviceConfigItem) && (1 == oResStyleId)) {
            setMenuItemStatus(deviceConfigItem, false);
        }
        if (!isEenableViewCurrDataItem) {
            setMenuItemStatus(viewCurrentDataItem, false);
        }
    }

    /**
     * DLM or manual bulk selections lose real-time, history and the template, threshold, schedule
     * and SLA modifications. SNMPAuto selections lose the modify sub-items, including self-defined
     * attributes, but keep real-time and history.
     */
    private void updateStatusForDlmAuto(String columnMode) {
        if ((columnMode.equalsIgnoreCase("DLM")) || PopupMenuUtil.isManualBulkInst(svTable)) {
            setMenuItemStatus(realTimeItem, false);
            setMenuItemStatus(viewHistoryDataItem, false);
            setMenuItemStatus(modifyTemplate, false);
            setMenuItemStatus(modifyThresholdValue, false);
            setMenuItemStatus(bulkModifySchedulePolicy, false);
            if (null != modifySLAConfiguration) {
                setMenuItemStatus(modifySLAConfiguration, false);
            }

        } else if (columnMode.equalsIgnoreCase("SNMPAuto")) {
            setMenuItemStatus(modifySelfAttrItem, false);
            setMenuItemStatus(modifyTemplate, false);
            setMenuItemStatus(modifyThresholdValue, false);
            setMenuItemStatus(bulkModifySchedulePolicy, false);
            if (null != modifySLAConfiguration) {
                setMenuItemStatus(modifySLAConfiguration, false);
            }
        }
    }

    /**
     * Check for the resource Style Id.
     * 
     * @return true if the resource style is 4, 5 or 7
     */
    private boolean isDeviceAndCompositeResource() {
        if ((oResStyleId == 5) || (oResStyleId == 4) || (oResStyleId == 7)) {
            return true;
        }
        return false;
    }

    /**
     * Builds a jump request for the selected row. If the resource lookup fails, an error dialog is
     * shown and no jump happens. JumpFactory chooses the jump target from the looked-up resource,
     * and the request always uses the TDT name "teSpanModule".
     */
    public void deviceConfiguration() {
        DebugTracer.trace(1, this.getClass().getName(), "deviceConfiguration", "Entering deviceConfiguration");
        JumpToResourceReqExt oJumpToNEMgrReq = new JumpToResourceReqExt();
        SliderViewStruct oSviewStruct = getViewStruct();
        final int iRow = svTable.getSelectedRow();
        StResource oStResource = null;
        try {
            oStResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(iRow, oSviewStruct, iResTypeId, -1);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "deviceConfiguration", "Failed to get the StResource details");
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage(), e.getErrorCode());
            return;
        }
        String strJumpTDT = "teSpanModule";
        oJumpToNEMgrReq.setNeId(oStResource.getNeID());
        oJumpToNEMgrReq.setMainType(oStResource.getMainType());
        oJumpToNEMgrReq.setSubType(oStResource.getSubType());
        oJumpToNEMgrReq.setResourceId(oStResource.getResID());
        oJumpToNEMgrReq.setTdtName(strJumpTDT);
        JumpFactory.getJumpOutInstance(oStResource).resourceDetails(oJumpToNEMgrReq);
        DebugTracer.trace(1, this.getClass().getName(), "deviceConfiguration", "Exiting deviceConfiguration");
    }

    /**
     * Unregisters every cached instance from the destructor, clears this instance's menus and
     * table references, and detaches any progress receiver. With svTable set to null, the
     * menu-status methods cannot run on this instance until the table is set again.
     */
    public void setToNULL() {
        for (Map.Entry<Integer, PopupMenuOperation> entry : oModulePopupMenuMap.entrySet()) {
            PopupMenuOperation popupMenuOperation = entry.getValue();
            if (null != popupMenuOperation) {
                PMSObjectDestructor.getInstance().remove(popupMenuOperation);
                popupMenuOperation = null;
            }
        }
        if (null != menuMap) {
            menuMap.clear();
        }
        svTable = null;
        oSVTablePane = null;
        oCurrentOperType = null;
        if (null != oProgressRecv) {
            oProgressRecv.removeListener();
            oProgressRecv = null;
        }
    }

    /**
     * True when the NE-level column value of the selection is non-zero.
     */
    public boolean isNeLevelInstance() {
        boolean isNeLevel = false;
        if (0 != PopupMenuUtil.getIsNELevelColumnValue(svTable)) {
            isNeLevel = true;
        }
        return isNeLevel;
    }

    /**
     * Applies per-row rules for every selected row, reading the template type and status of each.
     * Row rules can turn items off; only setExceptionMenuItems turns export on. With an empty
     * selection isAllTCAInst stays true and isExportNotFailedInstance returns false, so history
     * and real-time are both turned off.
     */
    @Override
    protected void menuItemStatus() {

        int[] seleRow = svTable.getSelectedRows();
        boolean isAllTCAInst = true;
        boolean isDeviceSeries = PMSUtil.isDeviceSeries(iResTypeId);
        svTable.getColumnModel().getColumnIndex("IS_DLM_AUTO_INST");
        ArrayList<Integer> seleDataRow = new ArrayList<Integer>(seleRow.length);
        int[] seleRowCopy = seleRow;
        for (int i : seleRowCopy) {
            Integer integer = Integer.valueOf(i);
            seleDataRow.add(integer);
        }

        for (int i = 0; i < seleRow.length; i++) {

            int typeColumnIndex = svTable.getColumnModel().getColumnIndex("TMPL_TYPE");
            String monitorType = svTable.getValueAt(seleRow[i], typeColumnIndex).toString();
            int itmplType = MonitorTypeQuery.getMonitorTypeId(monitorType);

            if (1 != itmplType && isAllTCAInst) {
                isAllTCAInst = false;
            }
            int iStatusIndex = svTable.getColumnModel().getColumnIndex("MONITOR_STATUS");

            String strStatus = svTable.getValueAt(seleRow[i], iStatusIndex).toString();
            int iStatus = MonitorTypeQuery.getStatusVal(strStatus);
            setNotStartedmenuItems(isDeviceSeries, iStatus);
            setExceptionMenuItems(isDeviceSeries, iStatus);
            setTCAMonitorMenuItems(itmplType);
            setV5V8MenuItems(iStatus);
        }

        boolean isExportNotFailed = isExportNotFailedInstance();
        boolean isNELevel = checkGlobalInst(seleRow);
        // No history data and RTP for export failed or all-TCA instances, or NE level instances of resource type 90174
        if (!isExportNotFailed || isAllTCAInst || (isNELevel && iResTypeId == 90174)) {

            setMenuItemStatus(viewHistoryDataItem, false);
            setMenuItemStatus(realTimeItem, false);

        }

        boolean enableTCAAlarm = isEnableTCAAlarm(seleRow);

        // This local false is only the fallback; setOtherMenuItemStatus recomputes the value from
        // the TDT names whenever resource type information exists.
        boolean isPTN = false;
        setOtherMenuItemStatus(enableTCAAlarm, isPTN);
    }

    /**
     * A PTN resource enables device configuration and always loses the TCA query item. Otherwise
     * device configuration is off and the TCA query item stays only when an alarm was found.
     */
    private void setOtherMenuItemStatus(boolean enableTCAAlarm, boolean isPTN) {
        boolean isPTNTemp = isPTN;
        if (null != oResourceTypeInfo) {
            isPTNTemp = PopupMenuUtil.isContainsPTN(oResourceTypeInfo.getTdtNameList());
        }

        boolean isTCAAlarmEnabled = enableTCAAlarm;
        if (isPTNTemp) {
            hasDeviceConfigPrev = true;
            setMenuItemStatus(deviceConfigItem, hasDeviceConfigPrev);
            isTCAAlarmEnabled = false;
        } else {
            hasDeviceConfigPrev = false;
            setMenuItemStatus(deviceConfigItem, false);
        }

        if (!isTCAAlarmEnabled) {
            setMenuItemStatus(tcaQuery, false);
        }
    }

    /**
     * Runs per row, so a single row with status 8 that is not a device series disables history for
     * the whole selection.
     */
    private void setExceptionMenuItems(boolean isDeviceSeries, int iStatus) {
        // for status 8 disable the view history and enable export if permitted
        if (INT_8 == iStatus && !isDeviceSeries) {
            setMenuItemStatus(viewHistoryDataItem, false);
            if (hasPrivToExport) {
                setMenuItemStatus(exportItem, true);
            }
        }
    }

    private void setTCAMonitorMenuItems(int itmplType) {
        // if the selected Instance is of TCA Template Type, disable the add To Group, VPN matrix and current data Menu Items
        if (itmplType == 1) {
            setMenuItemStatus(addToGroupItem, false);
            // check if the View VPN matrix menu is present
            if (null != viewVPNMatrix) {
                setMenuItemStatus(viewVPNMatrix, false);
            }
            setMenuItemStatus(viewCurrentDataItem, false);
        }
    }

    private void setV5V8MenuItems(int iStatus) {
        // for status 27 or 28 disable the add to group, real time, modify and export menus
        if (27 == iStatus || 28 == iStatus) {
            setMenuItemStatus(addToGroupItem, false);
            setMenuItemStatus(realTimeItem, false);
            setMenuItemStatus(modifyItem, false);
            setMenuItemStatus(exportItem, false);
        }
    }

    /**
     * A not-started row (status 0) that is not a device series has no history or current data.
     * Real-time is also dropped when the selection is manual bulk or DLM.
     */
    private void setNotStartedmenuItems(boolean isDeviceSeries, int iStatus) {
        if (0 == iStatus && !isDeviceSeries) {
            if (PopupMenuUtil.isManualBulkInst(svTable) || PopupMenuUtil.isDLMAutoInst(svTable).equalsIgnoreCase("DLM")) {
                setMenuItemStatus(realTimeItem, false);
            }
            setMenuItemStatus(viewHistoryDataItem, false);
            setMenuItemStatus(viewCurrentDataItem, false);
        }
    }

    /**
     * Styles 4 and 5 skip every row and return true. For other styles the result is true as soon
     * as one row has an ALARM_STATUS code above 0 and not equal to 8. Example: codes 0, 8, 3 give
     * false, false, then true; codes 0 and 8 give false. A null cell counts as -1, and an empty
     * selection returns true.
     */
    private boolean isEnableTCAAlarm(int[] arrSeleRow) {
        CodeValue oAlarmCode = null;
        boolean enableTCAAlarm = true;
        for (int i = 0; i < arrSeleRow.length; i++) {
            if ((oResStyleId != 5) && (oResStyleId != 4)) {
                int iSelect = -1;
                try {
                    int iAlarmStatusIndex = svTable.getColumnModel().getColumnIndex("ALARM_STATUS");
                    oAlarmCode = (CodeValue) svTable.getValueAt(arrSeleRow[i], iAlarmStatusIndex);
                    iSelect = oAlarmCode != null ? oAlarmCode.getCode() : -1;
                } catch (NumberFormatException e) {
                    DebugTracer.trace(1, this.getClass().getName(), "menuItemStatus", "Exception While Parsing the Table data");
                    iSelect = -1;
                }

                if (!(iSelect <= 0 || iSelect == 8)) {
                    enableTCAAlarm = true;
                    break;
                } else {
                    enableTCAAlarm = false;
                }
            }
        }
        return enableTCAAlarm;
    }

    /**
     * Must run before setPopupMenuItemStatus, because it sets oResStyleId, which initMenuItem and
     * every rule read. Styles map to the four preloaded layouts; any other style gives an empty
     * menu name. A layout missing from the map is loaded and cached; if it still cannot be loaded,
     * an error dialog is shown and null is returned, which makes setPopupMenuItemStatus return
     * early.
     */
    public JPopupMenu initializePopUpMenu(int aResStyleId) {

        DebugTracer.trace(1, this.getClass().getName(), "initializePopUpMenu", "Entering initializePopUpMenu");
        String menu = "";
        oResStyleId = aResStyleId;

        switch (oResStyleId) {

        case 1:
            menu = "monitorsimpleinstpopup";
            break;

        case 2:
        case 3:
        case 8:
            menu = "monitorsimplepathinstpopup";
            break;

        case 4:
        case 5:
            menu = "monitormultimempathinstpopup";
            break;
        case 7:
            menu = "monitordeviceseriesinstpopup";
            break;
        default:
            break;
        }

        oPopupMenu = menuMap.get(menu);
        CommandManager.getInstance().loadSecurityCommands("conf/pms/monitorconfigcommand", "system");
        if (null == oPopupMenu) {
            PerfPopupMenu popupMenu = new PerfPopupMenu();
            oPopupMenu = popupMenu.getPopupMenu("conf/pms/" + menu, "InstanceManagement");
            menuMap.put(menu, oPopupMenu);
        }
        if (oPopupMenu != null) {
            oPopupMenu.setName("InstanceManagement");
            // Registers the popup with CommandManager with this instance as handler, so menu
            // actions call back into this object.
            CommandManager.getInstance().addJPopupMenu(oPopupMenu, this);
        } else {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("InstancePopUpMenuFailed"));
        }

        DebugTracer.trace(1, this.getClass().getName(), "initializePopUpMenu", "Exiting initializePopUpMenu");
        return oPopupMenu;
    }

    /**
     * Looks up item references by component name in the current popup on every call, because the
     * popup differs by resource style. initSwitch assigns only the fields named in its case; other
     * fields keep whatever they held before.
     */
    @Override
    public void initMenuItem() {
        DebugTracer.trace(1, this.getClass().getName(), "initMenuItem", "Entering the initMenuItem()");
        instDiagnoseItem = PMSUtil.getMenuFromPopup(oPopupMenu, "InstanceDiagnoseMenu");
        instDiagnoseCheckItem = PMSUtil.getMenuItemFromMenu(oPopupMenu, "ViewInstanceDiagnosePopupMenu");
        instDiagnoseRestoreItem = PMSUtil.getMenuItemFromMenu(oPopupMenu, "RepairInstanceDiagnosePopupMenu");

        setDefaultTmplItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "SetDefaultTemplate");
        oNewItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "NewPopupMenu");
        modifyItem = (JMenu) PMSUtil.getMenuFromPopup(oPopupMenu, "ModifyPopupMenuItem");
        viewItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ViewPopupMenu");
        selectAllMenuItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "selectAllPopupMenu");
        deleteItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "DeletePopupMenu");
        saveItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "savereourceInstance");
        saveHistoryItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "selectAllPopupMenu");
        saveSelectedItem = PMSUtil.getMenuItemFromMenu(oPopupMenu, "SaveSelectedItemPopupMenu");
        deleteSelectedItem = PMSUtil.getMenuItemFromMenu(oPopupMenu, "DeleteSelectedPopupMenu");
        addToGroupItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "AddToGroupPopupMenu");
        addToLogicalGroup = PMSUtil.getMenuFromPopup(oPopupMenu, "AddToLogicalGroupPopupMenu");
        // The logical group parent gets localized text and is made visible whenever the layout
        // contains it.
        if (null != addToLogicalGroup) {
            ((JMenuItem) addToLogicalGroup).setText(PerfResourceMgr.getInstance().getResString("AddToLogicalGroupPopupMenu"));
            addToLogicalGroup.setVisible(true);
        }
        addToNewLogicalGroup = PMSUtil.getMenuItemFromMenu(oPopupMenu, "newLogicalGroupPopupMenu");
        // Uses oResMgr, which setPopupMenuItemStatus assigns before calling this method.
        if (null != addToNewLogicalGroup) {
            ((JMenuItem) addToNewLogicalGroup).setText(oResMgr.getResString("newLogicalGroupPopupMenu"));
        }
        addToExistingLogicalGroup = PMSUtil.getMenuItemFromMenu(oPopupMenu, "existLogicalGroupPopupMenu");
        if (null != addToExistingLogicalGroup) {
            ((JMenuItem) addToExistingLogicalGroup).setText(oResMgr.getResString("existLogicalGroupPopupMenu"));
        }
        modifySelfAttrItem = (JMenuItem) PMSUtil.getMenuItemFromMenu(oPopupMenu, "selfDefinedattributePopupMenu");
        modifyTemplate = (JMenuItem) PMSUtil.getMenuItemFromMenu(oPopupMenu, "ModifyInstanceTemplatePopupMenu");
        modifyThresholdValue = (JMenuItem) PMSUtil.getMenuItemFromMenu(oPopupMenu, "ModifyTCAValuePopupMenu");
        bulkModifySchedulePolicy = (JMenuItem) PMSUtil.getMenuItemFromMenu(oPopupMenu, "BulkModifySchedulePolicyPopupMenu");
        modifyInstanceType = (JMenuItem) PMSUtil.getMenuItemFromMenu(oPopupMenu, "ModifyInstanceTypePopupMenu");

        telnetItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "TelnetPopupMenu");

        initSwitch(oResStyleId);
        showMenuTopo();
        DebugTracer.trace(1, this.getClass().getName(), "initMenuItem", "Exiting the initMenuItem()");
    }

    /**
     * The parameter always receives oResStyleId. For styles 2, 3 and 8 the real-time item is
     * visible only for resource type 7500.
     */
    private void initSwitch(int oResStyleId) {
        switch (oResStyleId) {
        case 1:
            synItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "SynResourcePopupMenu");
            resourceDetails = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ResDetailsPopupMenu");
            suspendItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "SuspendMonitorPopupMenu");
            resumeItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ResumeMonitorPopupMenu");
            realTimeItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "RealtimeMonitorPopupMenu");
            viewHistoryDataItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ViewHisDataPopupMenu");
            viewCurrentDataItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ViewCurrentData");
            tcaQuery = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "TCAQuerypopup");
            reapplyDeviceConfigItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ReapplyInstanceConfiguration");
            deviceConfigItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "DeviceConfigpopupMenu");
            exportItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ExportToNPMS_WCB");
            visualPath = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "VisualPathPopupMenu");
            break;
        case 2:
        case 3:
        case 8:
            updateItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "UpdateResPopupMenu");
            modifySLAConfiguration = (JMenuItem) PMSUtil.getMenuItemFromMenu(oPopupMenu, "ModifySLAConfigurationMenu");
            synItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "SynResourcePopupMenu");
            resourceDetails = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ResDetailsPopupMenu");
            suspendItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "SuspendMonitorPopupMenu");
            resumeItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ResumeMonitorPopupMenu");
            realTimeItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "RealtimeMonitorPopupMenu");
            if (null != realTimeItem) {
                realTimeItem.setVisible(true);
                if (7500 != iResTypeId) {
                    realTimeItem.setVisible(false);
                }
            }
            viewHistoryDataItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ViewHisDataPopupMenu");
            tcaQuery = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "TCAQuerypopup");
            viewVPNMatrix = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "VPNMatrix");
            exportItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ExportToNPMS_WCB");
            break;
        case 4:
        case 5:
            synItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "SynResourcePopupMenu");
            initComMenuIteCompDevResType();
            break;
        case 7:
            neLevelSynchMenu = PMSUtil.getMenuFromPopup(oPopupMenu, "NELevelSynchResPopupMenu");
            resourceDetails = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ResDetailsPopupMenu");
            suspendItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "SuspendMonitorPopupMenu");
            resumeItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ResumeMonitorPopupMenu");
            viewHistoryDataItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ViewHisDataPopupMenu");
            reapplyDeviceConfigItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ReapplyInstanceConfiguration");
            viewVPNMatrix = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "VPNMatrix");
            exportItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ExportToNPMS_WCB");
            neLevelSynchMenu = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "NELevelSynchResPopupMenu");
            break;
        default:
            break;
        }
    }

    /**
     * When unmonitored resources or the topology view are not supported, the default-template item
     * and the first separator are removed from the popup itself. Because popups are cached in
     * menuMap, the removal carries over to later uses of the same layout.
     */
    private void showMenuTopo() {
        boolean toShowMenu = false;
        if (oResourceTypeInfo != null) {
            toShowMenu = oResourceTypeInfo.isUnMonitorResSupported() && ResourceTypeViewFactory.getInstance().isTopoEnabled();
        }
        if (!toShowMenu) {
            Component comp = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "SetDefaultTemplate");
            if (comp != null) {
                oPopupMenu.remove(comp);
                comp = PMSUtil.getFirstSeparator(oPopupMenu);
                if (comp != null) {
                    oPopupMenu.remove(comp);
                }
            }
        }
    }

    /**
     * Item set shared by styles 4 and 5, called from initSwitch after the sync item.
     */
    private void initComMenuIteCompDevResType() {
        resourceDetails = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ResDetailsPopupMenu");
        suspendItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "SuspendMonitorPopupMenu");
        resumeItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ResumeMonitorPopupMenu");
        viewHistoryDataItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ViewHisDataPopupMenu");
        reapplyDeviceConfigItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ReapplyInstanceConfiguration");
        viewVPNMatrix = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "VPNMatrix");
        exportItem = PMSUtil.getMenuItemFromPopupMenu(oPopupMenu, "ExportToNPMS_WCB");
    }

    @Override
    protected void handleBulkTemplateModify() {
        // Bulk modify the template of the selected monitor instances.
        // Display the modify monitor instances template dialog
        BulkModifyMonitorConfigurationDlg bulkModifyMonitorConfigurationDlg = null;
        // A PerfException while building the dialog is shown to the user and ends the action
        // before any request is sent.
        try {
            bulkModifyMonitorConfigurationDlg = new BulkModifyMonitorConfigurationDlg(oSVTablePane, iResTypeId, oResStyleId);
        } catch (PerfException e1) {
            DebugTracer.trace(e1);
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e1.toString(), e1.getErrorCode());
            return;
        }

        if (bulkModifyMonitorConfigurationDlg.isOkClicked()) {
            // Select the rows from the table.
            int[] iRows = svTable.getSelectedRows();
            // Nothing is sent when the dialog is confirmed with no rows selected; an information
            // message explains why.
            if (iRows.length == 0) {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("SuspendOneInfo"));
                return;
            }

            // Get the slider View Struct Object which has the associated view with current slip panel.
            SliderViewStruct viewStruct = getViewStruct();

            // Create a progress receiver and add listener
            oProgressRecv = new InstanceProgressRecv();

            // Create a monitor instance status object from the selected rows.
            oMonitorStatusReq = setStausReq(iRows);
            // Set which operation is going to be made.
            oCurrentOperType = OperationType.BULK_MODIFY;

            // Operation is having an progress dialog..So create an Progress dialog
            // and add the listener.
            setOProgressDlg(new ProgressDlg());
            // Initialize the Dialog Header
            getOProgressDlg().initDlg(oResMgr.getResString("ModifyProgressTitle"));

            // iProgressReqID is assigned only after the controller returns. Until then
            // updateProgressValues treats notifications for this request as belonging to another
            // requester. On a PerfException the error is shown, the listener and operation state
            // are dropped, and the dialog is never shown.
            try {
                // Before calling the serialization add the listener.
                oProgressRecv.addListener(this);
                // Call the controller to bulk modify the template of the selected monitor instances.
                int reqID = ConfigurationMgmtControllerImpl.getInstance().modifyBulkInstance(iResTypeId,
                        bulkModifyMonitorConfigurationDlg.getSelectedTemplateID(), oMonitorStatusReq, oProgressRecv, viewStruct);
                // Keep the progress requestor ID returned by the controller
                iProgressReqID = reqID;
                // Display the Progress Dialog
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        DebugTracer.trace(1, this.getClass().getName(), "handleBulkTemplateModify",
                                "PMS Thread --> Enter progress dialog visible thread");

                        // make the dialog as busy window and display the Dialog
                        TCAStatusCollector.setOperationInProgress(true);
                        try {
                            getOProgressDlg().setVisible(true);
                        } finally {
                            TCAStatusCollector.setOperationInProgress(false);
                        }

                        DebugTracer.trace(1, this.getClass().getName(), "handleBulkTemplateModify",
                                "PMS Thread --> Exit progress dialog visible thread");
                    }
                });
            } catch (PerfException e) {
                // log the exception
                DebugTracer.trace(e);
                removeListener();
                oCurrentOperType = null;
                getOProgressDlg().dispose();
                setOProgressDlg(null);
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage(), e.getErrorCode());
            }
        }
    }

    /**
     * Saving resource data is not handled here.
     * 
     * @param queryResp
     *            AsnTableCommonQueryResp
     */
    @Override
    public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp queryResp) {
    }

    /**
     * Collects the selected instances and opens the create dialog only when at least one instance
     * is returned.
     */
    public void addToNewLogicalGroupAction() {
        DebugTracer.trace(1, this.getClass().getName(), "addToNewLogicalGroupAction", "Entering addToNewLogicalGroupAction");
        List<LogicalAggResource> instanceInfos = PopupMenuUtil.getSelectedInstance(svTable, oResourceTypeInfo, oSVTablePane);
        if (instanceInfos.size() > 0) {
            new CreateNewLogicalResource(instanceInfos, oSVTablePane);
        }
        DebugTracer.trace(1, this.getClass().getName(), "addToNewLogicalGroupAction", "Exiting addToNewLogicalGroupAction");
    }

    /**
     * Same gathering as the new-group action; the existing-group dialog opens only for a non-empty
     * list.
     */
    public void addToExistingLogicalGroupAction() {
        DebugTracer.trace(1, this.getClass().getName(), "addToExistingLogicalGroupAction", "Entering addToExistingLogicalGroupAction");
        List<LogicalAggResource> instanceInfos = PopupMenuUtil.getSelectedInstance(svTable, oResourceTypeInfo, oSVTablePane);
        if (instanceInfos.size() > 0) {
            new AddToExistingLogicalResource(instanceInfos);
        }
        DebugTracer.trace(1, this.getClass().getName(), "addToExistingLogicalGroupAction", "Exiting addToExistingLogicalGroupAction");
    }

    /**
     * Refuses while an export-all run is active. oCurrentOperType is set to EXPORT_INSTANCE before
     * the selection check, so a refused empty selection still leaves that type in place. The
     * selected rows, the view and the row count are passed to
     * PopupMenuUtil.exportSelectedInsToNPMS.
     */
    public void exportToNPMS() {
        DebugTracer.trace(1, this.getClass().getName(), "exportToNPMS", "Entering exportToNPMS");

        if (PMSUtil.isExportAllDoing()) {
            CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("OperationIsDoingNow"));
            return;
        }
        oCurrentOperType = OperationType.EXPORT_INSTANCE;
        // get selected instance rows
        int[] iRows = svTable.getSelectedRows();

        if ((null == iRows) || iRows.length == 0) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("SuspendOneInfo"));
            return;
        }
        // get select instance
        oMonitorStatusReq = setStausReq(iRows);

        // get the number of selected rows
        int npmsInstanceNumber = iRows.length;

        // get viewStruct
        SliderViewStruct viewStruct = getViewStruct();

        // export to NPMS
        PopupMenuUtil.exportSelectedInsToNPMS(oMonitorStatusReq, viewStruct, iResTypeId, oResStyleId, npmsInstanceNumber);

        DebugTracer.trace(1, this.getClass().getName(), "exportToNPMS", "Exiting exportToNPMS");

    }

    private void hideSubscribeItem() {
        if (null != modifyInstanceType) {
            modifyInstanceType.setVisible(false);
        }
    }

    /**
     * A row whose IS_NPMS_INSTANCE cell equals the localized "no" text means the selection
     * contains a PMS instance; one such row is enough to take the PMS branch.
     */
    private void initNpmsItemStatus() {
        int[] iSeleRowArr = svTable.getSelectedRows();
        int iStatusIndex = svTable.getColumnModel().getColumnIndex("MONITOR_STATUS");

        boolean isIncludePMSInstance = false;
        for (int row : iSeleRowArr) {
            int npmsColumnIndex = svTable.getColumnModel().getColumnIndex("IS_NPMS_INSTANCE");
            String strValue = (String) svTable.getValueAt(row, npmsColumnIndex);
            if (strValue.equals(PerfResourceMgr.getInstance().getResString("OPTION_NO"))) {
                isIncludePMSInstance = true;
                break;
            }
        }
        boolean isDeviceSeries = PMSUtil.isDeviceSeries(iResTypeId);

        if (!isIncludePMSInstance) {
            isNotInCludePmsInstance(iSeleRowArr, iStatusIndex, isDeviceSeries);

        } else {
            isIncludePmsInstance(iSeleRowArr, iStatusIndex);
        }
    }

    /**
     * For non-NE-level selections, export depends on whether the TDT of the selected row is
     * supported and on the export privilege. Any selected row with status 3, 27 or 28 then turns
     * it off. If the resource lookup fails, export keeps its earlier state. NE-level selections
     * never export.
     */
    private void isIncludePmsInstance(int[] iSeleRowArr, int iStatusIndex) {
        boolean isNELevel = checkGlobalInst(iSeleRowArr);
        if (!isNELevel) {
            StResource oStResource = null;
            final int iRow = svTable.getSelectedRow();
            try {
                // Get the slider View Struct Object which has the associated view with current slip panel.
                SliderViewStruct oSviewStruct = getViewStruct();
                oStResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(iRow, oSviewStruct, iResTypeId, -1);
                if (checkNPMSSupport(oStResource.getTDTName()) && hasPrivToExport) {
                    setMenuItemStatus(exportItem, true);
                } else {
                    setMenuItemStatus(exportItem, false);
                }
            } catch (PerfException e) {
                DebugTracer.trace(e);
            }
            for (int row : iSeleRowArr) {
                String strStatus = svTable.getValueAt(row, iStatusIndex).toString();
                int iStatus = MonitorTypeQuery.getStatusVal(strStatus);
                if (3 == iStatus || 27 == iStatus || 28 == iStatus) {
                    setMenuItemStatus(exportItem, false);
                    break;
                }
            }
        } else {
            setMenuItemStatus(exportItem, false);
        }
    }

    /**
     * Handles selections where every row is an NPMS instance. oResourceTypeInfo must be set here.
     * checkRunningInstance holds the value from the last row the loop visits, and the assignment
     * after the loop replaces the per-row export settings.
     */
    private void isNotInCludePmsInstance(int[] iSeleRowArr, int iStatusIndex, boolean isDeviceSeries) {
        setMenuItemStatus(viewHistoryDataItem, false);
        setMenuItemStatus(setDefaultTmplItem, false);
        setMenuItemStatus(exportItem, false);

        // for misaRa rows
        checkSelectedSubscription();

        boolean isShowAddToLogicalGroup = oResourceTypeInfo.isLogicalAggSupport();
        setMenuItemStatus(addToLogicalGroup, isShowAddToLogicalGroup && hasPrivLoggicalAgg);

        boolean checkRunningInstance = false;
        if (!isDeviceSeries) {
            for (int row : iSeleRowArr) {
                String strStatus = svTable.getValueAt(row, iStatusIndex).toString();
                int iStatus = MonitorTypeQuery.getStatusVal(strStatus);

                setMenuItemStatus(exportItem, 8 == iStatus && hasPrivToExport);
                checkRunningInstance = (1 == iStatus);

                // for status 7, 15, 11 or 13 disable all menu items except new
                if (7 == iStatus || 15 == iStatus || 11 == iStatus
                        || 13 == iStatus) {
                    for (Component pop : oPopupMenu.getComponents()) {
                        setMenuItemStatus(pop, false);
                    }
                    // keep the new item enabled
                    setMenuItemStatus(oNewItem, true);
                    break;
                } else if ((8 == iStatus) || (12 == iStatus)
                        || (14 == iStatus) || (16 == iStatus)) {
                    setMenuItemStatus(suspendItem, false);
                }
            }
            setMenuItemStatus(exportItem, !checkRunningInstance && hasPrivToExport);
        } else {
            setMenuItemStatus(exportItem, hasPrivToExport);
        }
    }

    /**
     * Applies the same history and real-time rule as menuItemStatus, for the NPMS path. The
     * superclass flag isAnyNPMSButNoSubInstance can additionally turn history off.
     */
    private void setuTrafficMenustatus() {

        int[] iSeleRowArr = svTable.getSelectedRows();

        boolean isNELevel = checkGlobalInst(iSeleRowArr);
        boolean isAllTCAInst = isAllTCAInst(iSeleRowArr);
        boolean isExportNotFailed = isExportNotFailedInstance();

        // No history data and RTP for export failed or all-TCA instances, or NE level instances of resource type 90174
        if (!isExportNotFailed || isAllTCAInst || (isNELevel && iResTypeId == 90174)) {

            setMenuItemStatus(viewHistoryDataItem, false);
            setMenuItemStatus(realTimeItem, false);

        }
        if (isAnyNPMSButNoSubInstance) {
            setMenuItemStatus(viewHistoryDataItem, false);
        }
    }

    /**
     * Besides returning the all-TCA flag, this sets items as a side effect. Once both a PMS row
     * and an NPMS row have been seen it disables export, the default template and the logical
     * group, and stops scanning. Example: a PMS TCA row followed by an NPMS TCA row stops at the
     * second row and returns true; an NPMS TCA row followed by a PMS non-TCA row returns false.
     */
    private boolean isAllTCAInst(int[] iSeleRowArr) {
        boolean isAllTCAInst = true;
        int iTemplTypeColumnIndex = svTable.getColumnModel().getColumnIndex("TMPL_TYPE");
        int iNpmsColumnIndex = svTable.getColumnModel().getColumnIndex("IS_NPMS_INSTANCE");
        boolean this_pms_instance = false;

        // check if there is an NPMS instance
        boolean this_NPMS_instance = false;
        for (int selectRow : iSeleRowArr) {
            String strMonitorType = svTable.getValueAt(selectRow, iTemplTypeColumnIndex).toString();
            int iTmplType = MonitorTypeQuery.getMonitorTypeId(strMonitorType);
            if (isAllTCAInst && (1 != iTmplType)) {
                isAllTCAInst = false;
            }

            String strValue = (String) svTable.getValueAt(selectRow, iNpmsColumnIndex);
            if (strValue.equals(PerfResourceMgr.getInstance().getResString("OPTION_NO"))) {
                this_pms_instance = true;
            }

            if (strValue.equals(PerfResourceMgr.getInstance().getResString("OPTION_YES"))) {
                this_NPMS_instance = true;
            }

            // avoid export and add to default template for mixed selections
            if (this_pms_instance && this_NPMS_instance) {
                setMenuItemStatus(exportItem, false);
                setMenuItemStatus(viewHistoryDataItem, hasViewHistoryPriv);
                setMenuItemStatus(setDefaultTmplItem, false);
                setMenuItemStatus(addToLogicalGroup, false);
                break;
            } else {
                // disable export item for PTN instances of template type 1
                if ((1 == iTmplType)) {
                    if (PMSUtil.isPTNRes(oResourceTypeInfo)) {
                        setMenuItemStatus(exportItem, false);
                    }
                }
                setMenuItemStatus(viewHistoryDataItem, hasViewHistoryPriv);
            }
        }
        return isAllTCAInst;
    }

    /**
     * Only style 7 is affected. More than one selected row disables history, and reapply is
     * enabled only for a PTN resource with at least one selected row.
     */
    private void setDeviceSeriesMenu() {
        int iSelectCount = svTable.getSelectedRowCount();
        if (oResStyleId == 7) {
            if (svTable.getSelectedRowCount() > 1) {
                setMenuItemStatus(viewHistoryDataItem, false);
            }
            if (PMSUtil.isPTNRes(oResourceTypeInfo) && 0 < iSelectCount) {
                setMenuItemStatus(reapplyDeviceConfigItem, true);
            } else {
                setMenuItemStatus(reapplyDeviceConfigItem, false);
            }
        }
    }

    /**
     * Sets the subscription item from its privilege and the show flag. It is then hidden when the
     * analyzer is not deployed, or when every table row is selected for the GPON UNI port or ONT
     * optical types.
     */
    protected void updateSubscriptionMenuStatus() {

        setMenuItemStatus(modifyInstanceType, hasPrivModifySubscription && PerfCommonUtil.isShowSubscribeInstanceFlag());
        // not deploy analyzer, hide the modifysubscribe menu item
        if (!PerfModule.getInstance().isDeployAnalyzer()) {
            hideSubscribeItem();
        }
        // no need to show the modifysubscibe for uniport and ontoptical
        if ((svTable.getRowCount() == svTable.getSelectedRowCount())
                && (PerfConstants.GPON_UNI_PORT.equals(iResTypeId) || PerfConstants.GPON_ONT_OPTICAL.equals(iResTypeId))) {
            hideSubscribeItem();
        }
    }

    /**
     * With NPMS deployed, the selection decides export and history, and the export item is hidden
     * when NPMS sits in NMEM. Without NPMS, export is hidden.
     */
    protected void updateNPMSMenustatus() {
        // change status/hide when npms is deployed,support export
        boolean hasNPMSDeployed = PerfModule.getInstance().isNpmsDeployed();
        if (hasNPMSDeployed) {
            initNpmsItemStatus();
            setuTrafficMenustatus();

            // hide exportToNPMS Menu item if NPMS is deployed in NMEM
            if (PerfModule.getInstance().isNPMSDeployedInNMEM()) {
                exportItem.setVisible(false);
            }
        } else {
            if (null != exportItem) {
                // hide export when NPMS is not deployed
                exportItem.setVisible(false);
            }
        }
    }

    /**
     * Checks whether any of the first 300 selected instances is not in export failed status.
     * 
     * @return true if such an instance is selected
     */
    private boolean isExportNotFailedInstance() {
        boolean isExportNotFailedInstance = false;
        int[] selectedRowArr = svTable.getSelectedRows();
        int monitorStatusColIndex = svTable.getColumnModel().getColumnIndex("MONITOR_STATUS");
        for (int i = 0; i < selectedRowArr.length && i < 300; i++) {
            String monitorStatus = svTable.getValueAt(selectedRowArr[i], monitorStatusColIndex).toString();
            if (!monitorStatus.equals(PerfConstants.EXPORTFAILED)) {
                isExportNotFailedInstance = true;
                break;
            }
        }
        return isExportNotFailedInstance;
    }

    public void onEvent(PMSEvent oEvent) {
    }

    public int getModuleId() {
        return 0;
    }

    /**
     * Based on the status id returns the string value of the status.
     * 
     * @param statusID
     *            0-success; 1-failed; 2-partially success
     * @return String status
     */
    public String getNPMSExportStatus(int statusID) {
        String status = "";

        if (statusID == 0) {
            status = PerfResourceMgr.getInstance().getResString("Success");
        } else if (statusID == 1) {
            status = PerfResourceMgr.getInstance().getResString("Failed");
        } else if (statusID == 2) {
            status = PerfResourceMgr.getInstance().getResString("PartiallySuccess");
        }
        return status;
    }

    /**
     * Only slip panel type 2 sets isMember; because each type has its own cached instance, the
     * flag is fixed for the life of that instance.
     */
    private void setIsMember(int slipPanelType) {
        // isMember is set only for the member slip panel type
        if (slipPanelType == 2) {
            isMember = true;
        }
    }

    /**
     * to get the status for Sync.
     * 
     * @return true if the sync is already open
     */
    public boolean isSyncAlreadyOpen() {
        return isSyncAlreadyOpen;
    }

    public void setSyncAlreadyOpen(boolean isSyncAlreadyOpen) {
        this.isSyncAlreadyOpen = isSyncAlreadyOpen;
    }

    /**
     * True only when the TDT name is in the list from PerfConstants.getNPMSSupportTDT.
     */
    private boolean checkNPMSSupport(final String tdtName) {
        boolean isNPMSSupport = false;
        List<String> supportedTdtNames = PerfConstants.getNPMSSupportTDT();
        if (supportedTdtNames.contains(tdtName)) {
            isNPMSSupport = true;
        }
        return isNPMSSupport;
    }

    /**
     * For resource type 7201, real-time is turned off when any selected row's TDT_NAME is not a
     * PTN or transmit TDT. An empty selection leaves it unchanged.
     */
    private void handleRTPMenuForY1731() {
        int[] rowIndex = svTable.getSelectedRows();
        int tdtNameColumn = svTable.getColumnModel().getColumnIndex("TDT_NAME");
        boolean disableRTP = false;
        for (int row : rowIndex) {
            if (!PMSUtil.isPTNOrTransmitTDT(svTable.getValueAt(row, tdtNameColumn).toString())) {
                disableRTP = true;
            }
        }
        if (null != realTimeItem && (7201 == iResTypeId) && disableRTP) {
            setMenuItemStatus(realTimeItem, false);
        }
    }

}
