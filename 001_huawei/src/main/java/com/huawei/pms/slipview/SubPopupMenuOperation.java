package com.huawei.pms.slipview;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableSortStrategyList;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CheckSameStatus;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.MonitorStatusReq;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQIndicators;
import com.huawei.pmsutility.dq.event.IPMSEventListener;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.util.DebugTracer;
import java.awt.Component;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Base for the instance popup menus of the slip view. It enables or disables menu items from the
 * selected rows' monitor status, the cached CheckSameStatus and the privilege flags. Subclasses
 * build the items in initMenuItem and add their own rules in menuItemStatus.
 */
public abstract class SubPopupMenuOperation implements InstanceProgressListener, IPMSObjectDeallocator,
        ICommandProcessor, IPMSEventListener {
    protected BaseInternalDialog oParentDialog = null;

    /**
     * @return the oParentDialog
     */
    public BaseInternalDialog getParentDialog() {
        return oParentDialog;
    }

    /**
     * @param oParentDialog
     *            the oParentDialog to set
     */
    public void setParentDialog(BaseInternalDialog oParentDialog) {
        this.oParentDialog = oParentDialog;
    }

    private List<GranularityModel> oGranModelList = null;

    private AsnTableSortStrategyList oSortStrategyList = new AsnTableSortStrategyList();

    protected Map<Integer, List<Integer>> oDelResOperationMap = new HashMap<Integer, List<Integer>>();

    protected CheckSameStatus oCheckSameStatus = null;

    protected PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();

    /**
     * oResMgr must stay declared above these fields. Initializers run in textual order, and a
     * forward reference to it would not compile. Each status string is localized text that is
     * later compared against the MONITOR_STATUS cell text of the table.
     */
    private final String RUNNING_STATUS = oResMgr.getResString("Running");

    private final String SUSPENDED_STATUS = oResMgr.getResString("Suspended");

    private LinkedHashMap<String, ArrayList<PerfDQIndicators>> resourceIDSupportedIndicatorsMap = new LinkedHashMap<String, ArrayList<PerfDQIndicators>>();

    private final String NOTSTARTED_STATUS = oResMgr.getResString("Notstarted");

    private final String PARTIALLY_RUNNING = oResMgr.getResString("PartRun");

    private final String ABNORMAL_STATUS = oResMgr.getResString("Abnormal");

    private final String OPTION_YES_VALUE = oResMgr.getResString("OPTION_YES");

    /**
     * set typr of operation since one class is used for multiple operations
     */
    public enum OperationType {
        SUSPEND_MONITORING, RESUME_MONITORING, DELETE_MONITORING, RESUME_MEMBER_MONITORING, SUSPEND_MEMBER_MONITORING, BULK_MODIFY, SAVE_INSTANCERESOURCE_DATA, ADD_INSTANCE_TO_GROUP, EXPORT_INSTANCE, DELETE_MEMBER_MONITORING
    }

    protected OperationType oCurrentOperType;

    protected ProgressDlg oProgressDlg;

    protected BasicTable svTable;

    protected SvTablePanel oSVTablePane;

    protected InstanceProgressRecv oProgressRecv = null;

    protected MonitorStatusReq oMonitorStatusReq;

    protected int iResTypeId;

    protected JPopupMenu oPopupMenu = null;

    protected int oResStyleId;

    /**
     * Privilege flags keep these defaults until a subclass overwrites them. Items gated on a flag
     * that starts false stay disabled until then.
     */
    protected boolean oHasCreateMonitorPriv = true;

    protected boolean hasModifyMonitorPriv = true;

    protected boolean hasDeleteMonitorPriv = true;

    protected boolean hasViewMonitorPriv = true;

    protected boolean hasTCAQuerypriv = true;

    protected boolean hasAddToGrpPriv = false;

    protected boolean hasSuspendPriv = false;

    protected boolean hasResumePriv = false;

    protected boolean hasUpdatePriv = false;

    protected boolean hasSyncPriv = false;

    protected boolean hasViewHistoryPriv = false;

    protected boolean hasResDtlPriv = false;

    protected boolean hasPQMVPNPriv = true;

    protected boolean hasTelnetPriv = true;

    protected boolean hasSetDefaultTemplatePriv = true;

    protected boolean hasDeviceConfigPrev = true;

    protected boolean bHasViewCurrDataPriv = false;

    protected boolean bHasRTPPrivilage = false;

    protected boolean hasPrivBulkModifyPolicy = false;

    protected boolean hasPrivSelfDefineAttr = false;

    protected boolean hasPrivTempModify = false;

    protected boolean hasPrivModifyThreshold = false;

    protected boolean hasPrivModifySubscription = true;

    protected boolean enableDeviceConfiguration = true;

    protected boolean isGroupMenuToBeEnable = true;

    protected boolean hasPrivLoggicalAgg = false;

    protected boolean hasPrivAddMemberToLoggicalAgg = false;
    
    protected boolean hasPrivToExport = false;

    public static final String DEVICESERIESPOPUPMENU = "monitordeviceseriesinstpopup";

    public static final String SIMPLEPOPUPMENU = "monitorsimpleinstpopup";

    public static final String SIMPLEPATHPOPUPMENU = "monitorsimplepathinstpopup";

    public static final String MULTIMEMBERPOPUPMENU = "monitormultimempathinstpopup";

    public static final String MONITORPOPUPCMD = "monitorconfigcommand";

    public static final String MENUNAME = "InstanceManagement";

    private int[] mRow;

    public static final int SV_LOCAL_CACHE = 300;

    protected static final String DEFAULT_TMPL_MENUITEM = "SetDefaultTemplate";

    protected Component setDefaultTmplItem = null;

    protected static final String NEW_MENUITEM = "NewPopupMenu";

    protected Component oNewItem = null;

    protected JMenuItem modifySelfAttrItem = null;

    protected JMenuItem modifyTemplate = null;

    protected boolean hasPrivRestoreInstance;

    protected JMenuItem modifyInstanceType = null;

    protected JMenuItem modifyThresholdValue = null;

    protected JMenuItem bulkModifySchedulePolicy = null;

    protected JMenuItem modifySLAConfiguration = null;

    protected JMenu modifyItem = null;

    protected static final String MODIFY_MENUITEM = "ModifyPopupMenu";

    protected Component instDiagnoseItem;

    protected Component instDiagnoseCheckItem;

    protected Component instDiagnoseRestoreItem;

    protected Component viewItem = null;

    protected static final String VIEW_MENUITEM = "ViewPopupMenu";

    protected Component selectAllMenuItem = null;

    protected static final String SELECT_ALL_MENUITEM = "selectAllPopupMenu";

    protected Component deleteItem = null;

    protected Component deleteSelectedItem = null;

    protected static final String DELETE_MENUITEM = "DeletePopupMenu";

    protected Component saveItem = null;

    protected Component saveSelectedItem = null;

    protected Component saveHistoryItem = null;

    protected Component addToGroupItem = null;

    protected Component addToLogicalGroup = null;

    protected Component addToNewLogicalGroup = null;

    protected Component addToExistingLogicalGroup = null;

    protected static final String ADDTO_MENUITEM = "AddToGroupPopupMenu";

    protected Component telnetItem = null;

    protected Component visualPath = null;

    protected Component synItem = null;

    protected static final String SYNC_MENUITEM = "SynResourcePopupMenu";

    protected Component resourceDetails = null;

    protected static final String RESD_MENUITEM = "ResDetailsPopupMenu";

    protected Component suspendItem = null;

    protected static final String SUSPEND_MENUITEM = "SuspendMonitorPopupMenu";

    protected Component resumeItem = null;

    protected static final String RESUME_MENUITEM = "ResumeMonitorPopupMenu";

    protected Component realTimeItem = null;

    protected static final String REALTIME_MENUITEM = "RealtimeMonitorPopupMenu";

    protected Component viewHistoryDataItem = null;

    protected static final String HISTDATA_MENUITEM = "ViewHisDataPopupMenu";

    protected Component viewCurrentDataItem = null;

    protected static final String CURRENTDATA_MENUITEM = "ViewCurrentData";

    protected Component updateItem = null;
    
    protected Component exportItem = null;
    
    protected static final String EXPORT_MENUITEM = "ExportToNPMS_WCB";

    protected static final String UPDATE_MENUITEM = "UpdateResPopupMenu";

    protected Component reapplyDeviceConfigItem = null;

    protected static final String REAPPLY_MENUITEM = "ReapplyInstanceConfiguration";

    protected Component tcaQuery = null;

    protected static final String TCAQ_MENUITEM = "TCAQuerypopup";

    protected Component deviceConfigItem = null;

    protected static final String DEVCONF_MENUITEM = "DeviceConfigpopupMenu";

    protected Component viewVPNMatrix = null;

    protected static final String DEVICE_SERIES_SYNCH_MENU = "NELevelSynchResPopupMenu";

    protected Component neLevelSynchMenu = null;

    protected static final String VPNMATRIX_MENUITEM = "VPNMatrix";

    /**
     * Collator for the default locale. All status comparisons use compare(...) == 0 instead of
     * equals, so whether two strings match follows that locale's collation rules.
     */
    private Collator collator = Collator.getInstance();

    protected MonitorInstanceModel modifyInst;

    protected IConfigurationMgmtController monitorConfigController;

    protected boolean isPTN;

    protected Map<String, JPopupMenu> menuMap;

    protected ResourceTypeInfo oResourceTypeInfo = null;

    protected int iProgressReqID = -1;

    protected boolean isMember = false;

    protected boolean isSyncAlreadyOpen = false;

    private boolean isSaveSelected = false;

    protected boolean isAllSelectedSubscribed = false;

    protected boolean isAllSelectedSubscribable = false;

    protected boolean isAllSelectedNPMSInstance = false;

    protected boolean isAnyNPMSButNoSubInstance = false;

    /**
     * initiate popup menu Item
     */
    protected abstract void initMenuItem();

    /**
     * Operation method for bulk template modify
     */
    protected abstract void handleBulkTemplateModify();

    /**
     * Checks whether the selected row is a PTN or transmission device.
     *
     * @return
     *         boolean
     */
    protected boolean enableDeviceConfiguration() {
        boolean isPTNTransmitDevice = false;
        String strTDTName = "";
        // Precondition: a row must be selected, and its TDT_NAME cell must be non-null, because
        // the value is converted with toString.
        int iRow = svTable.getSelectedRow();
        int resNameIndex = svTable.getColumnModel().getColumnIndex("TDT_NAME");
        strTDTName = svTable.getValueAt(iRow, resNameIndex).toString();
        isPTNTransmitDevice = PMSUtil.isPTNOrTransmitTDT(strTDTName);
        return isPTNTransmitDevice;

    }

    /**
     * set menu status
     * @param hasSelectData
     */
    protected void setMenuStatus(boolean hasSelectData) {
        // Resets items to their baseline. New and Modify Template stay enabled and the rest are
        // disabled. View is only disabled when nothing is selected; otherwise its current state is
        // kept.
        setMenuItemStatus(oNewItem, true);
        setMenuItemStatus(synItem, false);
        setMenuItemStatus(resourceDetails, false);
        setMenuItemStatus(suspendItem, false);
        setMenuItemStatus(resumeItem, false);
        setMenuItemStatus(realTimeItem, false);
        setMenuItemStatus(viewCurrentDataItem, false);
        setMenuItemStatus(tcaQuery, false);
        setMenuItemStatus(reapplyDeviceConfigItem, false);
        setMenuItemStatus(deviceConfigItem, false);
        setMenuItemStatus(deleteSelectedItem, false);
        setMenuItemStatus(modifyItem, false);
        setMenuItemStatus(modifySelfAttrItem, false);
        setMenuItemStatus(modifyTemplate, true);
        setMenuItemStatus(addToGroupItem, false);
        if (!hasSelectData) {
            setMenuItemStatus(viewItem, false);
        }
        setMenuItemStatus(neLevelSynchMenu, false);
    }

    /**
     * Set menu status for DLM or SNMP Auto
     * This method will be common for both simple and Multimember instance
     *
     * Modify and Synzchronize must not be allowed.
     * Suspend and Resume needs to be based upon current status
     * Delete must always be allowed
     *
     * @param autoTaskStatus
     * @return
     *         boolean
     */
    protected abstract boolean handleMenuStatusForAutoTask(String autoTaskStatus);

    /**
     * Checks if delete and suspend needs to be enabled or disabled
     *
     * @throws PerfException
     */
    public void setSusDelMenuStatus() throws PerfException {
        DebugTracer.trace(1, getClass().getName(),
                "setSusDelMenuStatus", "Entering the setSusDelMenuStatus()");
        int selectedRowCount = svTable.getSelectedRowCount();
        int columnIndex = svTable.getColumnModel().getColumnIndex(
                "MONITOR_STATUS");
        String instanceStatus = "";

        // An empty table leaves nothing to delete, so the delete-all item is disabled.
        if (0 >= svTable.getRowCount()) {
            setMenuItemStatus(deleteItem, false);
        }

        // Nothing is selected, so selection-based items are disabled. Returning here is required,
        // because getInstanceStatus reads selectedRows[count - 1] and would fail on a count of 0.
        if (0 >= selectedRowCount) {
            setMenuItemStatus(deleteSelectedItem, false);
            setMenuItemStatus(suspendItem, false);
            setMenuItemStatus(resumeItem, false);
            setMenuItemStatus(reapplyDeviceConfigItem, false);
            return;
        }
        instanceStatus = getInstanceStatus(selectedRowCount, columnIndex);
        // getSelectedInstanceStatus returns the cached oCheckSameStatus when one exists. A new
        // selection is only evaluated once that field has been cleared.
        oCheckSameStatus = getSelectedInstanceStatus();
        boolean isDeviceSeries = PMSUtil.isDeviceSeries(iResTypeId);
        if (oCheckSameStatus.isCanDel()) {
            setMenuItemStatus(deleteItem, hasDeleteMonitorPriv);
            setMenuItemStatus(deleteSelectedItem, hasDeleteMonitorPriv);
        } else {
            setMenuItemStatus(deleteItem, false);
            setMenuItemStatus(deleteSelectedItem, false);
        }
        if (!isDeviceSeries) {
            // Modify is disabled for auto-task templates or without the modify privilege. An
            // SNMPAuto instance then overrides that result and enables it.
            if (null != modifyItem) {
                setMenuItemStatus(modifyItem, !PopupMenuUtil
                        .isAutoTaskTemplate(svTable)
                        && hasModifyMonitorPriv);
                String strAutobulk = PopupMenuUtil.isDLMAutoInst(svTable);
                if (strAutobulk.equalsIgnoreCase("SNMPAuto")) {
                    setMenuItemStatus(modifyItem, true);
                }
            }

            // Single selection or same status for all selected instances:
            // the status decides; otherwise enable by privilege
            if (1 == selectedRowCount) {
                setSuspendResumeMenuStatus(instanceStatus, oCheckSameStatus);
            } else if (oCheckSameStatus.isSameStatus()) {
                setSuspendResumeMenuStatus(instanceStatus, oCheckSameStatus);
            } else {
                setMenuItemStatus(resumeItem, hasResumePriv);
                setMenuItemStatus(suspendItem, hasSuspendPriv);
            }

            // The subclass hook runs before the Abnormal checks below, so those checks take
            // precedence over anything it enables.
            menuItemStatus();
            // instanceStatus here is the last selected row's status, or the first row's if that
            // cell is empty. Reapply is enabled only for Abnormal and a single selection.
            if (0 != collator.compare(instanceStatus, ABNORMAL_STATUS)) {
                setMenuItemStatus(reapplyDeviceConfigItem, false);
            } else {
                if (svTable.getSelectedRows().length <= 1)
                    setMenuItemStatus(reapplyDeviceConfigItem, true);
                setMenuItemStatus(modifySelfAttrItem, false);
            }

            // Scans the selection for the first Abnormal row. Once found, modify and real-time are
            // disabled, and Reapply follows whether all selected rows share one status. For
            // example, rows {Abnormal, Abnormal} enable it and {Abnormal, Running} disable it. The
            // loop stops at that row.
            int selectedRows[] = svTable.getSelectedRows();
            if (selectedRows.length > 0) {
                for (int i = 0; i < selectedRows.length; ++i) {
                    instanceStatus = svTable.getValueAt(selectedRows[i], columnIndex).toString();
                    if (0 == collator.compare(instanceStatus, ABNORMAL_STATUS)) {
                        setMenuItemStatus(modifyItem, false);
                        setMenuItemStatus(modifySelfAttrItem, false);
                        setMenuItemStatus(realTimeItem, false);
                        if (oCheckSameStatus.isSameStatus()) {
                            setMenuItemStatus(reapplyDeviceConfigItem, true);
                            break;
                        } else {
                            setMenuItemStatus(reapplyDeviceConfigItem, false);
                            break;
                        }
                    } else if (PerfModule.getInstance().isNPMSDeployedInNMEM() &&
                            instanceStatus.equals(PerfResourceMgr.getInstance().getResString("Exception"))) {
                        setMenuItemStatus(reapplyDeviceConfigItem, true);
                    }


                }
            }

            // instanceStatus now holds the status of the row where the scan stopped, or of the
            // last selected row.
            setRTPMenuItemStatus(instanceStatus);
        }
        // These run for device series as well; only the block above is skipped for them.
        setSyncMenuItemStatus();
        this.settelnetItemStatus();
        setModiThresholdMenuStatus(oCheckSameStatus);
        DebugTracer.trace(1, getClass().getName(),
                "setSusDelMenuStatus", "Exiting the setSusDelMenuStatus()");
    }

    /**
     * check weather resource is suspended or not.
     *
     * @throws PerfException
     */
    public void setSusResMenuStatus() throws PerfException {
        DebugTracer.trace(1, getClass().getName(),
                "setSusResMenuStatus", "Entering the setSusResMenuStatus()");
        int selectCount = svTable.getSelectedRowCount();
        int statusColumn = svTable.getColumnModel().getColumnIndex(
                "MONITOR_STATUS");
        // Unlike setSusDelMenuStatus there is no empty-selection guard, so at least one row must
        // be selected before calling.
        String status = getInstanceStatus(selectCount, statusColumn);
        oCheckSameStatus = getSelectedInstanceStatus();
        boolean isDeviceSeries = PMSUtil.isDeviceSeries(iResTypeId);
        if (!isDeviceSeries) {
            if (oCheckSameStatus.isSameStatus()) {
                setSuspendResumeMenuStatus(status, oCheckSameStatus);
            } else {
                setMenuItemStatus(resumeItem, hasResumePriv);
                setMenuItemStatus(suspendItem, hasSuspendPriv);
            }
        }
        DebugTracer.trace(1, getClass().getName(),
                "setSusResMenuStatus", "Exiting the setSusResMenuStatus()");
    }

    /**
     * Has no effect until oCheckSameStatus has been computed. Needs bulk-modify support, the
     * template-modify privilege and the caller's flag together.
     */
    public void setModifyTemplateMenuStatus(boolean isEnable) {
        if ((null != oCheckSameStatus) && (null != modifyTemplate)) {
            modifyTemplate.setEnabled(oCheckSameStatus.isBulkModifySupports()
                    && hasPrivTempModify && isEnable);

        }
    }

    /**
     * get common status of real-time status.
     *
     * @return CheckSameStatus
     */
    public CheckSameStatus getSelectedInstanceStatus() {
        // Computed lazily and cached. A missing view structure, an empty selection or a failed
        // status check all yield a default CheckSameStatus, so callers never receive null.
        if (null == oCheckSameStatus) {
            SliderViewStruct slidView = getViewStruct();
            if (null == slidView) {
                oCheckSameStatus = new CheckSameStatus();
                return oCheckSameStatus;
            }
            int[] iRows = svTable.getSelectedRows();
            if (iRows.length == 0) {
                oCheckSameStatus = new CheckSameStatus();
                return oCheckSameStatus;
            }
            try {
                oCheckSameStatus = ConfigurationMgmtControllerImpl
                        .getInstance().checkSelectedRowStatus(iResTypeId,
                                iRows, slidView);
            } catch (PerfException e) {
                DebugTracer
                        .trace("Exception occured during checkSelectedRowStatus,So Returning default status");
                DebugTracer.trace(e);
                oCheckSameStatus = new CheckSameStatus();
            }
        }
        return oCheckSameStatus;
    }

    /**
     * set modify threshold menu item status
     *
     * @param oNewCheckSameStatus
     */
    private void setModiThresholdMenuStatus(CheckSameStatus oNewCheckSameStatus) {
        if ((null != oNewCheckSameStatus) && (null != modifyThresholdValue)) {
            // ANDs with the item's current enabled state, so this can only keep or disable the
            // item, never enable it. oResourceTypeInfo must be non-null here.
            modifyThresholdValue.setEnabled(oNewCheckSameStatus.isModTCASupports()
                    && hasPrivModifyThreshold && modifyThresholdValue.isEnabled()
                    && oResourceTypeInfo.getResStyleType() != 7);

        }
    }

    /**
     * Suspend and Resume menu items are rendered.
     *
     * @param status
     * @param checkSameStatus
     */
    private void setSuspendResumeMenuStatus(String status, CheckSameStatus checkSameStatus) {

        // Only ever disables. Enabling must already have happened before this call. For example,
        // Running keeps Suspend, Suspended keeps Resume, and PartRun keeps both.
        if (!checkSameStatus.isSameStatus()) {
            setMenuItemStatus(suspendItem, false);
            setMenuItemStatus(resumeItem, false);
        } else {
            if (0 != collator.compare(status, RUNNING_STATUS)
                    && 0 != collator.compare(status, PARTIALLY_RUNNING)) {
                setMenuItemStatus(suspendItem, false);
            }

            if (0 != collator.compare(status, PARTIALLY_RUNNING)
                    && 0 != collator.compare(status, SUSPENDED_STATUS)) {
                setMenuItemStatus(resumeItem, false);
            }
        }
    }

    /**
     * Set real time item related properties.
     *
     * @param status
     */
    private void setRTPMenuItemStatus(String status) throws PerfException {
        DebugTracer.trace(String.format(Locale.ROOT,
                "Entering setRTPMenuItemStatus status: %s", status));

        // Only Not started enables real time here, gated by privilege, and never for DLM or manual
        // bulk instances. For other statuses the item's state is left as is.
        if (0 == collator.compare(status, NOTSTARTED_STATUS)) {
            if (!isDLMAutoInst().equalsIgnoreCase("DLM") && !isManualBulkInst()) {
                setMenuItemStatus(realTimeItem, bHasRTPPrivilage);
            } else {
                setMenuItemStatus(realTimeItem, false);
            }
        }
        if (null != oResourceTypeInfo) {
            DebugTracer.trace(String.format(Locale.ROOT,
                    "resourceTypeInfo is not Null and isRTPSupported : %s",
                    oResourceTypeInfo.getIsRTPSupport()));
            // A resource type reporting 0 for RTP support disables real time whatever the status.
            if (oResourceTypeInfo.getIsRTPSupport() == 0) {
                if (realTimeItem != null) {
                    setMenuItemStatus(realTimeItem, false);
                }
            }
        }

    }

    // Set the sync operation status
    private void setSyncMenuItemStatus() {
        if (synItem != null) {
            setMenuItemStatus(synItem, PopupMenuUtil
                    .supportsSynchroniseResOper(iResTypeId)
                    && hasSyncPriv);
            // Style 7 allows synchronization for a single selected row only.
            if ((oResStyleId == 7) && (svTable.getSelectedRowCount() > 1)) {
                setMenuItemStatus(synItem, false);
            }
        }

        // Runs even when synItem is null, since setMenuItemStatus ignores null. Any non-auto,
        // manual bulk or DLM selection disables sync.
        boolean isAuto = PopupMenuUtil
                .getSyncStatusBasedOnAutoTaskColumn(svTable);
        boolean isManualBul = PopupMenuUtil.isManualBulkInst(svTable);
        boolean isDLM = PopupMenuUtil.isDLMAutoInst(svTable).equalsIgnoreCase(
                "DLM");
        if ((!isAuto) || isManualBul || isDLM) {
            setMenuItemStatus(synItem, false);
        }

    }

    /**
     * get status of instance.
     *
     * @param selectCount
     * @param statusColumn
     * @return String
     */
    private String getInstanceStatus(int selectCount, int statusColumn) {
        // Uses the last selected row's status and falls back to the first row's when that cell is
        // empty. For example, selected rows {2, 5, 9} with a count of 3 read row 9, and row 2 if
        // row 9 is blank. selectCount must be between 1 and the number of selected rows.
        String status = "";
        int[] seleRow = svTable.getSelectedRows();
        status = svTable.getValueAt(seleRow[selectCount - 1], statusColumn)
                .toString();
        if (0 == status.length()) {
            status = svTable.getValueAt(seleRow[0], statusColumn).toString();
        }
        return status;
    }

    /**
     * perform custome menu action on the menu item
     */
    protected abstract void menuItemStatus();

    /**
     * set status of menu item.
     *
     * @param oItem
     * @param status
     */
    protected void setMenuItemStatus(Component oItem, boolean status) {

        // Null-safe, so items that a subclass's initMenuItem never created are skipped.
        if (null != oItem) {
            oItem.setEnabled(status);
        }
    }

    /**
     * set SVTable
     *
     * @param table
     */
    public void setBasicTable(BasicTable table) {
        svTable = table;
    }

    /**
     * setSVTablePanel
     * @param aTablePanel
     */
    public void setSvPanel(SvTablePanel aTablePanel) {
        oSVTablePane = aTablePanel;
    }
}
