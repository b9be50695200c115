/*
 * Drives the instance-table popup menus of a sliding-view table. It enables or disables menu items
 * from the selected rows' cells (status, NPMS, subscription, NE-level and template-type columns),
 * the resource type and the privilege flags, and it runs the menu actions on that selection. Most
 * actions read the selected row indices from svTable, wrap the panel's view identity in a
 * SliderViewStruct, and pass both to a controller or open a dialog, so requests carry row
 * positions and the view identity rather than instance objects. Suspend, resume, delete and
 * add-to-group register this object as listener on a new InstanceProgressRecv, record
 * oCurrentOperType and iProgressReqID in shared fields, and queue a progress dialog on the Swing
 * event thread. Several actions first reserve a lock count for NPMS rows through LockOperationUtil
 * and then hand on the release info, or release it when the request fails.
 */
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
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnDevice;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnDeviceList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnQueryCommon;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnQueryCommonSeqOf;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryReq;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonSortStrategy;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableFilterConditionList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableModel;
import com.huawei.cmf.slipwindow.slip.SvQueryCommonData;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.advancedsynchronization.controller.PerfResSynchController;
import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pms.advancedsynchronization.view.PerfResourceSynchFrame;
import com.huawei.pms.advancedsynchronization.view.PerfSynchResOptionDialog;
import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.common.view.PerfSaveInstanceInfoProgressDlg;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.groupmgmt.controller.IGroupController;
import com.huawei.pms.groupmgmt.view.InstanceGroupSelectionDialog;
import com.huawei.pms.historydata.IHistoryDataPlugin;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.instancediagnose.controller.DiagnoseController;
import com.huawei.pms.instancediagnose.view.InstanceDiagnoseDlg;
import com.huawei.pms.mainmodule.jump.JumpFactory;
import com.huawei.pms.mainmodule.jump.JumpToResourceReqExt;
import com.huawei.pms.modifytcavalue.controller.IPerfModufyThresholdValueController;
import com.huawei.pms.modifytcavalue.controller.PerfModifyThresholdValueController;
import com.huawei.pms.modifytcavalue.model.PerfResourceTemplateInfo;
import com.huawei.pms.modifytcavalue.view.PerfModifyTCAValueDialog;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgUtilExt;
import com.huawei.pms.monitorconfiguration.controller.TCAStatusCollector;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.monitorconfiguration.view.InstanceCreateDialog;
import com.huawei.pms.monitorconfiguration.view.ModifyMonitorConfigurationDlg;
import com.huawei.pms.monitorconfiguration.view.PerfModifySLAConfigDialog;
import com.huawei.pms.monitorconfiguration.view.PerfMonitorConfigMultiQueryPanel;
import com.huawei.pms.monitorconfiguration.view.SaveErrorRecordDialog;
import com.huawei.pms.monitorconfiguration.view.SaveHistoryDialog;
import com.huawei.pms.monitorconfiguration.view.UpdateResourceDialog;
import com.huawei.pms.monitorconfiguration.view.ViewMonitorConfigDlg;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pms.testmatrix.datamodel.IndicatorThresholdDataModel;
import com.huawei.pms.testmatrix.datamodel.MatrixDeviceDataModel;
import com.huawei.pms.testmatrix.datamodel.ViewMatrixResInfo;
import com.huawei.pms.testmatrix.util.TestMatrixIndicatorUtil;
import com.huawei.pms.testmatrix.view.MatrixIndicatorSettingDlg;
import com.huawei.pms.topoviewmanagement.controller.PerfTopoViewControllerImpl;
import com.huawei.pms.topoviewmanagement.model.PerfMonitorInstanceInfo;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pms.topoviewmanagement.view.PerfInstanceSelfAttributeModifyDlg;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel;
import com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.PerfSubnetDefaultTemplateDialog;
import com.huawei.pms.viewcurrentdata.view.ViewCurrentDataDlg;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCreateMonitorInstanceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.configuration.DynamicConfigManager;
import com.huawei.pmsutility.common.multifilter.common.FilterConstants;
import com.huawei.pmsutility.common.resourcetree.CommonController;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfAttributeInfo;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupInstanceInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.external.ifms.common.filter.FieldFilterInfo;
import com.swimap.external.ifms.ifmsclientmanagement.IfmsClientModuleInterface;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalDialog;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.util.OptionPane;
import com.swimap.mdi.WindowState;
import java.awt.Color;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * Implements the progress-listener, deallocator, command-processor and event-listener interfaces,
 * so the same object can be passed to InstanceProgressRecv.addListener by the long-running actions
 * below.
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

    /**
     * Display entries of the form formatted granularity plus "(template name)", one per resource
     * or selected row. getSelectedInstanceGranularity and getViewMatrixSelectedInstanceGranularity
     * replace it with a new list on every call, and viewHistoryAction copies it right after the
     * first of them runs.
     */
    private List<GranularityModel> oGranModelList = null;

    /**
     * Sort list reused by the save-all query. setSortStrategy clears it before refilling it, so
     * one query's sort entries never carry into the next.
     */
    private AsnTableSortStrategyList oSortStrategyList = new AsnTableSortStrategyList();

    /**
     * Maps a delete request ID to [resource type ID, 32306]. setDeleteOprObj adds an entry only
     * after the server has accepted a delete and returned its request ID.
     */
    protected Map<Integer, List<Integer>> oDelResOperationMap = new HashMap<Integer, List<Integer>>();

    /**
     * Cached result of checkSelectedRowStatus for the selection. getSelectedInstanceStatus
     * computes it only while this field is null, and the menu-status methods read and store it.
     */
    protected CheckSameStatus oCheckSameStatus = null;

    protected PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();

    /**
     * Localized status labels. They are compared by collator against the MONITOR_STATUS cell text,
     * so the table must show the same localized strings the resource manager returns for these
     * keys.
     */
    private final String RUNNING_STATUS = oResMgr.getResString("Running");

    private final String SUSPENDED_STATUS = oResMgr.getResString("Suspended");

    /**
     * Keeps insertion order. Its setter replaces it as a whole, and its getter returns it typed as
     * HashMap, which a LinkedHashMap is.
     */
    private LinkedHashMap<String, ArrayList<PerfDQIndicators>> resourceIDSupportedIndicatorsMap = new LinkedHashMap<String, ArrayList<PerfDQIndicators>>();

    private final String NOTSTARTED_STATUS = oResMgr.getResString("Notstarted");

    private final String PARTIALLY_RUNNING = oResMgr.getResString("PartRun");

    private final String ABNORMAL_STATUS = oResMgr.getResString("Abnormal");

    /**
     * Cell text meaning yes in IS_NPMS_INSTANCE and IS_SUBSCRIP_INSTANCE. It is compared with
     * equals, so any other text, including null, counts as no.
     */
    private final String OPTION_YES_VALUE = oResMgr.getResString("OPTION_YES");

    /**
     * set typr of operation since one class is used for multiple operations
     */
    public enum OperationType {
        SUSPEND_MONITORING, RESUME_MONITORING, DELETE_MONITORING, RESUME_MEMBER_MONITORING, SUSPEND_MEMBER_MONITORING, BULK_MODIFY, SAVE_INSTANCERESOURCE_DATA, ADD_INSTANCE_TO_GROUP, EXPORT_INSTANCE, DELETE_MEMBER_MONITORING
    }

    /**
     * Set just before each long-running request is sent. The actions here assign the suspend,
     * resume and delete constants, their member variants and ADD_INSTANCE_TO_GROUP.
     */
    protected OperationType oCurrentOperType;

    /**
     * Replaced by a new dialog on every suspend, resume, delete, member or add-to-group action, so
     * it refers to the dialog of the most recent of those operations; setOProgressDlg can also
     * replace it.
     */
    protected ProgressDlg oProgressDlg;

    protected BasicTable svTable;

    protected SvTablePanel oSVTablePane;

    /**
     * Receiver of the latest request's progress messages. Each action creates a new one and
     * registers a listener before sending. Failing resume, suspend and member-delete requests
     * remove it from message codes 32310, 32311 and 54031 respectively.
     */
    protected InstanceProgressRecv oProgressRecv = null;

    /**
     * Row-index request built by setStausReq for the last suspend, resume or delete.
     */
    protected MonitorStatusReq oMonitorStatusReq;

    /**
     * Resource type of the table. Changing it through setResTypeId reloads oResourceTypeInfo and
     * oResStyleId.
     */
    protected int iResTypeId;

    protected JPopupMenu oPopupMenu = null;

    protected int oResStyleId;

    /**
     * Privilege flags, some starting true and some false. The status methods AND them into item
     * states, so a false flag keeps its item disabled however the selection looks.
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

    /**
     * Snapshot of the selected rows, refreshed by tcaquery, deleteAction, viewVPNMatrixAction and
     * getResourcesForCompositeInstance.
     */
    private int[] mRow;

    public static final int SV_LOCAL_CACHE = 300;

    protected static final String DEFAULT_TMPL_MENUITEM = "SetDefaultTemplate";

    /**
     * Menu components toggled by the status methods. Any of them may be null, which
     * setMenuItemStatus and the explicit null checks tolerate.
     */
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
     * Collator for the default locale. Status and flag cells are matched with compare == 0, so
     * equality follows the collator's locale rules rather than String.equals.
     */
    private Collator collator = Collator.getInstance();

    protected MonitorInstanceModel modifyInst;

    /**
     * Set by viewCurrentDataAction from the controller singleton before it is used there.
     */
    protected IConfigurationMgmtController monitorConfigController;

    protected boolean isPTN;

    protected Map<String, JPopupMenu> menuMap;

    /**
     * Loaded by setResTypeId, reloaded by addDeleteProgressRecv and viewVPNMatrixAction, and
     * loaded lazily by customSyncResAction. Many actions dereference it, so a resource type must
     * be set first.
     */
    protected ResourceTypeInfo oResourceTypeInfo = null;

    /**
     * Request ID of the latest accepted long-running request. It stays -1 until the first one and
     * is not updated when a request fails.
     */
    protected int iProgressReqID = -1;

    protected boolean isMember = false;

    protected boolean isSyncAlreadyOpen = false;

    /**
     * True only inside saveSelected's call to saveAll, until saveAll clears it after building the
     * query. getPerfSaveInstanceInfoProgressDlg and getAsnQueryCommon read it to choose the title
     * and to restrict the saved rows.
     */
    private boolean isSaveSelected = false;

    /**
     * Results of checkSelectedInstanceType and checkSelectedSubscription for the current
     * selection. Both methods start the flags at true and clear them row by row.
     */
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
        // Reads the TDT_NAME cell of the row returned by getSelectedRow, the lowest selected
        // index, and lets PMSUtil classify that name. A selected row is required because the index
        // is used directly.
        boolean isPTNTransmitDevice = false;
        String strTDTName = "";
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
        // Baseline state: New and the template-modify entry are enabled, and the
        // selection-dependent entries are disabled. viewItem is disabled only when nothing is
        // selected; otherwise it keeps its current state.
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
        // Recomputes the delete, modify, suspend, resume, reapply, real-time, sync, telnet and
        // threshold entries from the selection. Later steps can only narrow what earlier steps
        // enabled, so the order of the calls below matters.
        DebugTracer.trace(1, getClass().getName(),
                "setSusDelMenuStatus", "Entering the setSusDelMenuStatus()");
        int selectedRowCount = svTable.getSelectedRowCount();
        int columnIndex = svTable.getColumnModel().getColumnIndex(
                "MONITOR_STATUS");
        String instanceStatus = "";

        // An empty table disables Delete. With no rows there is no selection either, so the early
        // return below follows.
        if (0 >= svTable.getRowCount()) {
            setMenuItemStatus(deleteItem, false);
        }

        // With no selection, only delete-selected, suspend, resume and reapply are switched off
        // before returning. The other items keep their previous states.
        if (0 >= selectedRowCount) {
            setMenuItemStatus(deleteSelectedItem, false);
            setMenuItemStatus(suspendItem, false);
            setMenuItemStatus(resumeItem, false);
            setMenuItemStatus(reapplyDeviceConfigItem, false);
            return;
        }
        // Status of the last selected row, or of the first if that cell is empty. The same string
        // later decides reapply and suspend/resume.
        instanceStatus = getInstanceStatus(selectedRowCount, columnIndex);
        oCheckSameStatus = getSelectedInstanceStatus();
        boolean isDeviceSeries = PMSUtil.isDeviceSeries(iResTypeId);
        // Delete follows the server's can-delete verdict for the whole selection, then the
        // privilege.
        if (oCheckSameStatus.isCanDel()) {
            setMenuItemStatus(deleteItem, hasDeleteMonitorPriv);
            setMenuItemStatus(deleteSelectedItem, hasDeleteMonitorPriv);
        } else {
            setMenuItemStatus(deleteItem, false);
            setMenuItemStatus(deleteSelectedItem, false);
        }
        // Device series types skip the modify, suspend/resume, reapply and real-time handling.
        // Only the sync, telnet and threshold updates run for them.
        if (!isDeviceSeries) {
            if (null != modifyItem) {
                setMenuItemStatus(modifyItem, !PopupMenuUtil
                        .isAutoTaskTemplate(svTable)
                        && hasModifyMonitorPriv);
                // SNMPAuto re-enables Modify even when the auto-task template check or the
                // privilege disabled it just above.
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

            // The subclass hook runs after suspend/resume are set and before the reapply rules, so
            // the loop below can still override what it enables.
            menuItemStatus();
            // Example: one selected row with the abnormal label enables Reapply and disables
            // self-defined attributes. With two such rows, Reapply is not set here and the loop
            // below decides it.
            if (0 != collator.compare(instanceStatus, ABNORMAL_STATUS)) {
                setMenuItemStatus(reapplyDeviceConfigItem, false);
            } else {
                if (svTable.getSelectedRows().length <= 1)
                    setMenuItemStatus(reapplyDeviceConfigItem, true);
                setMenuItemStatus(modifySelfAttrItem, false);
            }

            // The first abnormal row found disables Modify, self attributes and Real Time, sets
            // Reapply from whether all selected rows share one status, and ends the loop. Before
            // that row, rows with the Exception label enable Reapply when NPMS is deployed in
            // NMEM.
            int selectedRows[] = svTable.getSelectedRows();
            if (selectedRows.length > 0) {
                for (int i = 0; i < selectedRows.length; ++i) {
                    // Overwrites instanceStatus, so setRTPMenuItemStatus below receives the status
                    // of the row where the loop stopped. That is the last selected row when no
                    // abnormal row exists.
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

            setRTPMenuItemStatus(instanceStatus);
        }
        // Sync, telnet and threshold states are updated for device series types too.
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
        // Recomputes only suspend and resume. Mixed statuses fall back to the two privileges, and
        // device series types are left untouched.
        int selectCount = svTable.getSelectedRowCount();
        int statusColumn = svTable.getColumnModel().getColumnIndex(
                "MONITOR_STATUS");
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
     * Enables the template-modify item only when the cached status supports bulk modify, the
     * privilege is held and the caller passes true. Before a status has been cached, nothing
     * changes.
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
        // Computed only while the cache is null. With no panel, no selection or a server error, an
        // empty CheckSameStatus is cached, and that default is also returned on later calls.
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
        // The item's own current enabled state is part of the condition, so this can only disable
        // it. Resource style 7 always disables it. oResourceTypeInfo must already be loaded.
        if ((null != oNewCheckSameStatus) && (null != modifyThresholdValue)) {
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

        // Only disables, so both items must have been enabled beforehand. Example with one status
        // on all rows: Suspended keeps Resume and disables Suspend, Running keeps Suspend and
        // disables Resume, PartRun keeps both, and any other label disables both.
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

        // Only the not-started label can enable Real Time here, and only for non-DLM,
        // non-manual-bulk selections. A type without RTP support then disables it whatever the
        // status.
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
            if (oResourceTypeInfo.getIsRTPSupport() == 0) {
                if (realTimeItem != null) {
                    setMenuItemStatus(realTimeItem, false);
                }
            }
        }

    }

    // Set the sync operation status
    private void setSyncMenuItemStatus() {
        // Enabled when the type supports resource synchronization and the privilege is held,
        // except for resource style 7 with more than one selected row.
        if (synItem != null) {
            setMenuItemStatus(synItem, PopupMenuUtil
                    .supportsSynchroniseResOper(iResTypeId)
                    && hasSyncPriv);
            if ((oResStyleId == 7) && (svTable.getSelectedRowCount() > 1)) {
                setMenuItemStatus(synItem, false);
            }
        }

        boolean isAuto = PopupMenuUtil
                .getSyncStatusBasedOnAutoTaskColumn(svTable);
        boolean isManualBul = PopupMenuUtil.isManualBulkInst(svTable);
        boolean isDLM = PopupMenuUtil.isDLMAutoInst(svTable).equalsIgnoreCase(
                "DLM");
        // The auto-task column, manual bulk and DLM checks run even when synItem is null, since
        // setMenuItemStatus ignores null items.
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
        // Needs at least one selected row, and selectCount must equal the number of selected rows.
        // Example: for selection {3, 8} with row 8's status empty, the status of row 3 is
        // returned.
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

        // Null-tolerant, so menus that lack a particular item can share these status methods.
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
    
    /**
     * Sets the Resource Type Id for futuse use 
     * @param aResTypeId
     *          Resource Type Id
     */
    public void setResTypeId(int aResTypeId)
    {
        // Only a changed ID triggers a reload, and -1 stores the ID without reloading. A failed
        // lookup is only traced; the new ID is kept together with the earlier info and style.
        if(iResTypeId != aResTypeId)
        {
            iResTypeId = aResTypeId;
            if(-1 != aResTypeId)
            {
                try
                {
                    /*
                     * Get the ResourceTypeInfo for the selected Resource type ID
                     */
                    oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResTypeId);
                    oResStyleId = oResourceTypeInfo.getResStyleType();
                }
                catch(PerfException e)
                {
                	DebugTracer.trace(e);
                }
            }
        }
    }

    /**
     * Sets the Resource Style ID for futuse use 
     * @param iResStyleId
     *          Resource Style ID
     */
    public void setResStyleID(int iResStyleId)
    {
        // Overrides the style taken from the resource type info. The next setResTypeId call with a
        // different ID replaces it again.
        oResStyleId = iResStyleId;
    }

    /**
     * Action Method for opening the Create Monitor Instance Dialog
     */
    public void newAction()
    {
    	String msg = "Entering newAction, hashCode is "+hashCode();
    	DebugTracer.trace(1, this.getClass().getName(), "newAction", msg);
    	
    	// Resource type 7500 asks for confirmation when NPMS is deployed. Only an explicit No
    	// cancels; any other answer continues.
    	if (iResTypeId == 7500 && PerfModule.getInstance().isNpmsDeployed())
    	{
            int result =CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CREATE_TWAP_INSTANCE_WARNING") );
            if(result == JOptionPane.NO_OPTION)
            {
                return;											
            }
		}  
    	
        boolean isInstanceCreateDlg = false;
        try
        {
            // Throws PerfException when the server check fails, which leads to the error dialog
            // below without opening anything.
            PerfHandShakeManager.getInstance().verifyServerStatus();
            SliderViewStruct viewStruct = this.getViewStruct();
            // Assumes the active window is an InternalFrame whose modal child, if any, is an
            // InternalDialog. The flag tells removeChildDialog whether that child is already a
            // create dialog.
            InternalFrame parentInternalFrame =
                    (InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow();
            InternalDialog child = (InternalDialog) parentInternalFrame.getModalChild();
            if(child instanceof InstanceCreateDialog)
            {
                isInstanceCreateDlg = true;
            }
            /*
             * Remove the child dialog, telling whether it is an InstanceCreateDialog
             */
            PMSFrameworkUtil.removeChildDialog(isInstanceCreateDlg);
            // The dialog is built, initialized, then cleared and disposed within this call, so its
            // objects are released as soon as initialize returns.
            InstanceCreateDialog lcreatDlg = new InstanceCreateDialog(viewStruct, iResTypeId, oResStyleId);
            lcreatDlg.initialize();
            lcreatDlg.clearObjects();
            lcreatDlg.dispose();
        }
        catch(PerfException e)
        {
            if ((e.getMessage()) != null) {
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(), e.getErrorCode());
            }
        }
        finally
        {
            /*
             * Remove module object to reset its state and release the resources
             */
            if(PMSFrameworkUtil.isModuleVisible(100))
            {
                PMSFrameworkUtil.removeModuleObject(100);
            }
        }

        DebugTracer.trace(1, this.getClass().getName(), "newAction", "Exiting newAction");    	
    }

    /**
     * Action Method for opening the Modify Monitor Instance Dialog
     */
    public void modifyAction()
    {
        DebugTracer.trace(1, this.getClass().getName(), "modifyAction", "Entering modifyAction");
        try
        {
            PerfHandShakeManager.getInstance().verifyServerStatus();

            int[] iRows = svTable.getSelectedRows();
            // An empty selection shows an error; several rows are modified together (bulk modify).
            if(iRows.length <= 0)
            {
                CommonUtility
                        .showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                                "ModifyOneInfo"));
                return;
            }
            else if(iRows.length == 1)
            {
                // Passes the IDs from oResourceTypeInfo rather than iResTypeId, so the info must
                // have been loaded by setResTypeId.
                new ModifyMonitorConfigurationDlg(oSVTablePane, oResourceTypeInfo.getResTypeID(), oResourceTypeInfo
                        .getResStyleType());
            }
            else
            {
                handleBulkTemplateModify();
            }
        }
        catch(PerfException e)
        {
        	DebugTracer.trace(e);
            if(null != e.getMessage())
            {
                CommonUtility.showModalErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage(), 0);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "modifyAction", "Exiting modifyAction");
    }

    /**
     * Action method for opening the View Monitor Instance Dialog
     */
    public void viewAction()
    {
        DebugTracer.trace(1, this.getClass().getName(), "viewAction", "Entering viewAction");
        
        // Blocks the view when the selection is in the NPMS export states checked by
        // isNMPSErrorStateMsgNeedToBeShown. The message key is the same one the delete check uses.
        if (isNMPSErrorStateMsgNeedToBeShown())
        {
        	CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
        	return;
        }
        
        try
        {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            new ViewMonitorConfigDlg(oSVTablePane, oResourceTypeInfo);
        }
        catch(PerfException e)
        {
            if(null != e.getMessage())
            {
                CommonUtility.showErrorMsgDlg(e.getMessage(), -1);
            }
        	DebugTracer.trace(e);
        }
        DebugTracer.trace(1, this.getClass().getName(), "viewAction", "Exiting viewAction");
    }

    /**
     * Action method for opening the Update Resource Dialog
     */
    public void updateAction()
    {
        // Without the delete privilege no dialog opens, and an information message is shown
        // instead.
        if (hasDeleteMonitorPriv) 
		{
			new UpdateResourceDialog(oSVTablePane, iResTypeId, oResStyleId);
		}
		else
		{
			CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString("UPDATE_RESOURCE_ACTION_WITHOUT_DELETE"));
		}
    }

    /**
     * Action method for synchronizing the selected resources
     */
    public void syncResAction()
    {
        DebugTracer.trace(1, this.getClass().getName(), "syncResAction", "Entering syncResAction");

        // When NPMS rows are selected, a lock for that count is requested with operation code 7. A
        // result of -1 means the lock was refused and nothing is synchronized. The release info
        // built from the returned index goes to the synchronization frame together with the
        // request.
        int index = 0; 
        LockOperationInfo releaseLockInfo = null;
        int npmsInstanceNumber = this.getNeedToLockNumber(); 
        if (0 != npmsInstanceNumber) { 
           LockOperationInfo info = new LockOperationInfo(index, npmsInstanceNumber, 7);
           index = LockOperationUtil.getOrReleaseLock(info);    
           if (-1 == index) {
               return; 
           }
           releaseLockInfo = new LockOperationInfo(index, npmsInstanceNumber, 7);
        }
		// An empty selection yields an empty list after an error message. The lock count is 0 in
		// that case, so no lock was taken.
		List<PerfSynchResourceInfo> synchResInfoList = getResourcelistForTaskSynch();
		if (0 != synchResInfoList.size()) {
			this.startSynchronizeResources(synchResInfoList, releaseLockInfo);
		}
        DebugTracer.trace(1, this.getClass().getName(), "syncResAction", "Exiting syncResAction");
    }

    /**
     * Method to get the selected resources for sending request to server.
     * @return list of PerfSynchResourceInfo, empty if no resource is selected
     */
	private List<PerfSynchResourceInfo> getResourcelistForTaskSynch()
    {
	    // Builds a single task-level PerfSynchResourceInfo holding all selected row IDs, with the
	    // current view, user, type and style, rather than one entry per row.
	    DebugTracer.trace(1, this.getClass().getName(), "getResourcelistForTaskSynch", "Entering getResourcelistForTaskSynch");
	    int[] arrSelectedRows = svTable.getSelectedRows();
	    List<PerfSynchResourceInfo> synchResInfoList = new ArrayList<PerfSynchResourceInfo>();
		if (0 == arrSelectedRows.length)
		{
			CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(
					"NO_RESOURCE_SELECTED_FOR_SYNCH"), -1);
			return synchResInfoList;
		}
		
		PMSFrameworkUtil.setWaitCursor();  
		SliderViewStruct viewStruct = this.getViewStruct();
		// Copies the primitive row indices into boxed Integers for the request object.
		ArrayList<Integer> selectedRowIds = new ArrayList<Integer>(arrSelectedRows.length);
		for(int element : arrSelectedRows)
		{
			selectedRowIds.add(element);
		}
		PerfSynchResourceInfo synchResInfo = new PerfSynchResourceInfo();
		synchResInfo.setResTypeID(iResTypeId);	
		synchResInfo.setTaskTypeID(0);
		synchResInfo.setResStyleTypeID(oResStyleId);
		synchResInfo.setSlidingViewInfo(viewStruct);
		synchResInfo.setSychResRowIds(selectedRowIds);
		synchResInfo.setUserId(PerfModule.getUserId());	
		synchResInfo.setSynchType(1);
		StResource stResoure = new StResource();		
		// The parent name is "SynchTask" followed by "_" and the current time in the millisecond
		// pattern from CommonUtility.
		stResoure.setResName("SynchTask" + getCurrentTimeStamp());
		synchResInfo.setParentRes(stResoure);
		synchResInfoList.add(synchResInfo);
		DebugTracer.trace(1, this.getClass().getName(), "getResourcelistForSynch", "Exiting getResourcelistForSynch");	    
		return synchResInfoList;
    }
		
    /**
     * Creates a new SimpleDateFormat on each call. The result always starts with an underscore.
     */
    private String getCurrentTimeStamp()
    {
    	 String format = CommonUtility.getFormatInMilliSecondPattern();
    	 SimpleDateFormat formatter = new SimpleDateFormat(format);
    	 return "_" + formatter.format(new Date(System.currentTimeMillis()));
    }
    
    /**
     * Action method for starting Real Time Monitor Session
     */
    public void realTimeMonitorAction()
    {
        DebugTracer.trace(1, this.getClass().getName(), "realTimeMonitorAction",
                "Entering realTimeMonitorAction");
       
		int[] iRows = svTable.getSelectedRows();
		// More than 10000 selected rows are refused; exactly 10000 proceed.
		if (10000 < iRows.length)
		{
			CommonUtility.showErrorMsgDlg(
					MessageFormat.format(PerfResourceMgr.getInstance().getResString("INSTANCE_COUNT_EXCEEDED"),
							String.valueOf(10000)), -1);
			return;
		}
        	
        try
        {
            /*
             * Set a Wait Cursor in MainFrame to avoid premature actions
             */
            PMSFrameworkUtil.setWaitCursor();            
            int[] arrSelectedRows = svTable.getSelectedRows();
            int[] arrTmplType = new int[arrSelectedRows.length];            
            int typeColumnIndex = svTable.getColumnModel().getColumnIndex("TMPL_TYPE");
            int resIdColumnIndex = svTable.getColumnModel().getColumnIndex("RES_ID");
            // For each selected resource ID, records whether history viewing stays enabled. The
            // value is true when the subscribe-instance flag is off; otherwise it is true only for
            // subscribed NPMS rows.
            Map<String, Boolean> enableViewHistoryMap = new HashMap<String, Boolean>(arrSelectedRows.length);
            for(int i = 0; i < arrSelectedRows.length; i++)
            {
            	String monitorType = svTable.getValueAt(arrSelectedRows[i], typeColumnIndex).toString();
            	String resId = svTable.getValueAt(arrSelectedRows[i], resIdColumnIndex).toString();
                arrTmplType[i] = MonitorTypeQuery.getMonitorTypeId(monitorType);
                enableViewHistoryMap.put(resId, (!PerfCommonUtil.isShowSubscribeInstanceFlag() || isSubscribeInstance(arrSelectedRows[i])));
            }

            SliderViewStruct viewStruct = this.getViewStruct();

            DebugTracer.trace("End fill instance ID of selected  resources");

            /*
             * Get all the sub instances of selected resources
             */
            List<StResource> oStResourceList = 
            	ConfigurationMgmtControllerImpl.getInstance().getInstanceResources(arrSelectedRows, iResTypeId, viewStruct, arrTmplType);
            
            DebugTracer.trace("End send request for selected resources");
            
            // Remove duplicate entries of selected + subinstances resources.
            List<StResource> oDistinctResourceList = new ArrayList<StResource>(0);

            // Keeps the first occurrence of each resource, by equals. A later duplicate is not
            // added; instead it sets that first occurrence's monitoring type to 0. Example: [R1,
            // R2, R1] gives [R1 with type 0, R2].
            for (StResource oResource : oStResourceList) 
            {            
                // The resource is searched using the equals method of the resource object.
                if (!oDistinctResourceList.contains(oResource))
                { 
                	// A sub instance whose ID is no selected row's takes the value of an unsubscribed instance.
                	setEnableViewHistoryAttr(oResource, enableViewHistoryMap.getOrDefault(oResource.getResID(), !PerfCommonUtil.isShowSubscribeInstanceFlag()));
                	oDistinctResourceList.add(oResource); 
                } 
                else
                { 
                	oDistinctResourceList.get(oDistinctResourceList.indexOf(oResource)).setMonitoringType(0); 
                }
            }
              
            DebugTracer.trace("Start rtp session for selected resources");
            // The RTP session receives the de-duplicated list with the ENABLE_VIEW_HISTORY_DATA
            // attribute already attached.
            RTPManager.getInstance().startRTPSession(iResTypeId, oDistinctResourceList);
            DebugTracer.trace("End RTP session for selected resources");
        }
        catch(PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "realTimeMonitorAction",
                    "Failed to get resource info");
            // PerfException shows its message and code, and any RuntimeException shows a generic
            // runtime error. The wait cursor set above is reset in finally in all cases.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), e
                    .getMessage(), e.getErrorCode());
        }
        catch(RuntimeException e)
        {
        	DebugTracer.trace(1, this.getClass().getName(), "realTimeMonitorAction", e.getMessage());
        	CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), 
        			PerfResourceMgr.getInstance().getResString("PMS_RUNTIME_ERROR"));
        }
        finally
        {
            /*
             * Reset the Wait Cursor
             */
            PMSFrameworkUtil.setDefaultCursor();
        }
    }
    
    private void setEnableViewHistoryAttr(StResource resource, boolean enable)
    {
    	// Adds to the list returned by getExtAttrParamList without removing any earlier
    	// ENABLE_VIEW_HISTORY_DATA entry. When the resource has no list, a one-element list is set
    	// on it.
    	List<StExtAttrParam> extAttrParamList = resource.getExtAttrParamList();
    	StExtAttrParam viewHistoryData = new StExtAttrParam("ENABLE_VIEW_HISTORY_DATA", String.valueOf(enable));
    	if(null == extAttrParamList)
    	{
    	    List<StExtAttrParam> extAttrParams = new ArrayList<StExtAttrParam>(1);
    	    extAttrParams.add(viewHistoryData);
    	    resource.setExtAttrParamList(extAttrParams);
    	}
    	else
    	{
    	    extAttrParamList.add(viewHistoryData);
    	}
    }

    /**
     * View Current Data Action Method, opens the View Current Data Dialog for the selected instance
     */
    public void viewCurrentDataAction()
    {
        DebugTracer.trace(1, this.getClass().getName(), "viewCurrentDataAction",
                "Entering viewCurrentDataAction");
        // Stores the controller singleton in the shared field before using it.
        monitorConfigController = ConfigurationMgmtControllerImpl.getInstance();
        AsnCreateMonitorInstanceReq createReq = null;

        try
        {
            // Fetches the create request of the panel's selected instance from the server and
            // opens the current data dialog on it.
            createReq = monitorConfigController.getCreateMonitorInstanceReqFromServer(oSVTablePane);

            new ViewCurrentDataDlg(createReq);
        }
        catch(PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getMonitorInstanceDetailsFromServer", e
                    .getMessage());
            CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(), e.getErrorCode());
        }
    }
    
    /**
	 * Open the alarm management interface for querying tca alarms.
	 * 
	 */
	public void tcaquery()
	{
		DebugTracer.trace(1, this.getClass().getName(), "tcaQuery", "Enter tcaQuery");

		int[] selectedRows = svTable.getSelectedRows();

		// Saves the selection into mRow, which the NE-level branch below uses.
		mRow = svTable.getSelectedRows();
		SliderViewStruct sViewStruct = getViewStruct();
		boolean isNELevel = PopupMenuUtil.isNELevel(svTable);
		// Construct a string which identifies the opening alarms interface from
		// resource management module.
		StringBuffer frameFlagbuffer = new StringBuffer();
		// Reads model columns 4 and 2 by position, not by identifier, and concatenates them row by
		// row. Example: rows (inst1, R1) and (inst2, R2) give the window key "inst1R1inst2R2".
		int size = selectedRows.length;
		for (int i = 0; i < size; i++)
		{
			String instanceName = svTable.getModel().getValueAt(selectedRows[i], 4).toString();
			String resId = svTable.getModel().getValueAt(selectedRows[i], 2).toString();
			frameFlagbuffer.append(instanceName).append(resId);
		}
		String frameFlag = frameFlagbuffer.toString();

		try
		{
			List<String> strArrList;
			// Get ancestor resources' resource id list.
			if (isNELevel)
			{
				List<StResource> resList = getResourcesForSimpleInstance(mRow, iResTypeId);
				strArrList = PerfCommonUtil.getInstance().getAlarmStringForNELevelInstance(oSVTablePane, resList,
						oResourceTypeInfo.getResTypeID());
			}
			else
			{
				strArrList = PerfCommonUtil.getInstance().getAlarmStringResourceID(selectedRows, sViewStruct,
						oResourceTypeInfo.getResTypeID(), null);
			}

			// Remove the duplicate ancestor resource id.
			HashSet<String> set = new HashSet<String>(strArrList);
			strArrList.clear();
			strArrList.addAll(set);

			// The size should be the double of the actual size of selected
			// resource.
			int listsize = strArrList.size();
			// Example: IDs [A, B] give [A, B, "OS=1,PROC=3010,A", "OS=1,PROC=3010,B"], so each
			// ancestor is matched both bare and with that prefix.
			String[] strArr = new String[listsize * 2];

			for (int i = 0; i < listsize; i++)
			{
				strArr[i] = strArrList.get(i);
				strArr[listsize + i] = "OS=1,PROC=3010," + strArr[i];
			}

			// Five conditions: value sets for severity and function type, the moDn list built
			// above, a LIKE match on the two localized granularity and indicator texts, and a
			// CRITERION entry that ANDs the four named conditions.
			FieldFilterInfo[] filterCons = new FieldFilterInfo[5];
			FieldFilterInfo filterCon0 = new FieldFilterInfo();
			filterCon0.setName("severity");
			filterCon0.setField("severity");
			filterCon0.setOp("IN");
			filterCon0.setValueSet(new String[] { "1", 
								"2",
								"3",
								"4"});

			FieldFilterInfo filterCon1 = new FieldFilterInfo();
			filterCon1.setName("functionType");
			filterCon1.setField("functionType");
			filterCon1.setOp("IN");
			filterCon1.setValueSet(new String[] { "2", 
								"5",
								"8", 
								"9",
								"10", 
								"15" });

			FieldFilterInfo filterCon2 = new FieldFilterInfo();
			filterCon2.setName("ProductAlarmResource");
			filterCon2.setField("moDn");
			filterCon2.setOp("IN");
			filterCon2.setValueSet(strArr);

			FieldFilterInfo filterCon3 = new FieldFilterInfo();
			filterCon3.setName("moi");
			filterCon3.setField("moi");
			filterCon3.setOp("LIKE");
			filterCon3.setValueSet(new String[] { PerfResourceMgr.getInstance().getResString("GRANULARITY_FOR_ALARM"),
					PerfResourceMgr.getInstance().getResString("INDICATOR_FOR_ALARM") });

			FieldFilterInfo filterCon4 = new FieldFilterInfo();
			filterCon4.setName("CRITERION");
			filterCon4.setField("CRITERION");
			filterCon4.setOp("EQ");
			filterCon4.setValueSet(new String[] { "functionType AND ProductAlarmResource AND severity AND moi" });

			filterCons[0] = filterCon0;
			filterCons[1] = filterCon1;
			filterCons[2] = filterCon2;
			filterCons[3] = filterCon3;
			filterCons[4] = filterCon4;

			// The "Fault" module is looked up at call time. Lookup failures and PerfException are
			// only traced, so the user sees no window and no message.
			IfmsClientModuleInterface ifmsInstance = (IfmsClientModuleInterface) PerfModule.getInstance().getLocalReference("Fault");
			ifmsInstance.getIfmsClientInterface().getIfmsFunctionInterface().openFaultWindow("Fault",
					PerfResourceMgr.getInstance().getResString("VIEW_TCA_ALARM"), frameFlag, null, filterCons);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
		}
		catch (ModuleManagementException e)
		{
			DebugTracer.trace(e);
		}
		DebugTracer.trace(1, this.getClass().getName(), "tcaQuery", "Exit tcaQuery");
	}
	
	public void resourceDetails() {
        { // DM_TRACE_ENTER_METHOD_1
        	DebugTracer.trace( 1,
        			this.getClass().getName(),
        			"resourceDetailsAction",
        			"Entering resourceDetailsAction" );
        }
        // Get the instance information
        SliderViewStruct oSlViewStruct = getViewStruct();
        // Uses only the lead selected row; the instance info and jump target below are fetched for
        // that row.
        final int iRow = svTable.getSelectedRow();
        StResource oStResource = null;
        String strJumpTDT = null;
        try {
            {
                //Get the resource details from the controller.
                oStResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo( iRow, oSlViewStruct,
                        iResTypeId, -1  );
            
                if ( null != oStResource ) {
                	
                	// Resource IDs containing MBGPL3VPN are refused before any device lookup.
                	if (oStResource.getResID().contains("MBGPL3VPN")) {
                		OptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(), 
                				PerfResourceMgr.getInstance().getResString("SHOW_RESOURCE_NOT_SUPPORTED_FOR_MBGP_L3VPN"));
                		return;
                	}
                	
                	// For styles other than 4 and 5, the first device returned for the resource's
                	// NE is checked, and device types 256 and 9999 are refused with a message.
                	if (!((5 == oResStyleId) || (4 == oResStyleId))) {
                		List<Integer> oDeviceIDList= new ArrayList<Integer>();
                		oDeviceIDList.add(oStResource.getNeID());
                		List<DeviceInfo> oDeviceInfoList= CommonController.getInstance()
                				.getDeviceInfoByDeviceIDList(oDeviceIDList);
						if (!oDeviceInfoList.isEmpty()) {
							DeviceInfo oDevInfo = oDeviceInfoList.get(0);
							if (null != oDevInfo) {
								// third-party device types
								if (256 == oDevInfo.getDeviceTypeID()
									|| 9999 == oDevInfo.getDeviceTypeID()) {
									PerfCommonUtil.showErrorMsgDlg(
										PMSFrameworkUtil.getMainFrame(),
										PerfResourceMgr.getInstance().getResString("SHOW_RESOURCE_NOT_SUPPORTED_FOR_3RD_PARTY_DEVICES"));
                                    return;
                                }
                            }
                        }
                    }
                    // The TDT name returned here is either the jump target or, for test path
                    // types, the text shown to the user.
                    strJumpTDT = ConfigurationMgmtControllerImpl.getInstance().getJumpTDTModuleNameInfo( oSlViewStruct,
                            iRow, iResTypeId );

                    { // DM_TRACE_INT_1
                    
                    	DebugTracer.trace( 1, this.getClass().getName(), "resTypeId",
                    			String.format(Locale.ROOT,"ResTypeId %s", iResTypeId));
                    }

                    // test path resources only show the instance name
                    if ( !MonitorCfgUtilExt.isTestPathTypeRes(iResTypeId)) {

                    	this.jumpToResourceTDT( oStResource, strJumpTDT );
                    } else {
                        // A blank name for a test path type shows an error. A non-blank name is
                        // shown in an information dialog after the localized prefix.
                        if (strJumpTDT.trim().isEmpty()) {
                            PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),PerfResourceMgr.getInstance()
                                	.getResString("ERROR_DEVICE_NQA_INSTANCE_NAME"));
                            return;
                        }
                        OptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(),PerfResourceMgr.getInstance()
                            .getResString("DEVICE_NQA_INSTANCE_NAME")+ strJumpTDT);

                }

            }
        }
        } catch ( PerfException e ) {
            { // DM_TRACE_EXCP (type 1)
                DebugTracer.trace( 1, this.getClass().getName(), "resourceDetailsAction",
                        "Failed to get main type subtype info" );
                PerfCommonUtil.showErrorMsgDlg( PMSFrameworkUtil.getMainFrame(), e.getMessage() );
            }
               
            return;
        }
        
        {
        	DebugTracer.trace( 1, this.getClass().getName(), "resourceDetailsAction",
                    "Exiting resourceDetailsAction" );
        }
    }
	
	 /**
     * This method will process the resource-details action request for a resource
     *
     * @param oStResource
     *            resource
     * @param strJumptTDT
     *            TDT name to jump to
     */
    public void jumpToResourceTDT( final StResource oStResource, final String strJumptTDT) {

        // Copies main type, sub type, NE ID, resource ID and TDT name into the jump request, then
        // lets JumpFactory pick the handler for this resource.
        final JumpToResourceReqExt oJumpToResourceReq = new JumpToResourceReqExt();
        oJumpToResourceReq.setMainType( oStResource.getMainType() );
        { // DM_TRACE_INT_1
            DebugTracer.trace( 1, this.getClass().getName(), "oStResource.getMainType( )",
                    String.valueOf( oStResource.getMainType() ) );
        }
        oJumpToResourceReq.setSubType( oStResource.getSubType() );
        { // DM_TRACE_INT_1
            DebugTracer.trace( 1, this.getClass().getName(), "oStResource.getSubType( )",
                    String.valueOf( oStResource.getSubType() ) );
        }
        // for these resource types the NE id is taken from the resource id
        if (90164 == iResTypeId
            || 90163 == iResTypeId) {
		    // Example: resource ID "NE=123,PORT=4" splits to "NE=123", then to "123", and the
		    // resource's NE ID is set to 123. A non-numeric value shows an error and no jump
		    // happens.
		    String resourceId = oStResource.getResID();
            String[] splitComma = resourceId.split(",");
            String splitEqual = splitComma[0];
            String[] neID = splitEqual.split("=");
            try{
                oStResource.setNeID(Integer.parseInt(neID[1]));
            } catch (NumberFormatException e) {
                { // DM_TRACE_EXCP (type 1)
                    DebugTracer.trace( 1,
                        this.getClass().getName(),
                        "jumpToResourceTDT",
                        "Failed to Jump" );
                        PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage() );
                } // DM_TRACE_EXCP (type 1)
                return;
            }
            oJumpToResourceReq.setNeId( oStResource.getNeID() );
        } else {
            oJumpToResourceReq.setNeId( oStResource.getNeID() );
        }

        { // DM_TRACE_INT_1
            DebugTracer.trace( 1, this.getClass().getName(), "oStResource.getNeID( )",
                    String.valueOf( oStResource.getNeID() ) );
        }

        oJumpToResourceReq.setResourceId( oStResource.getResID() );

        { // DM_TRACE_STRING_1
            DebugTracer.trace( 1, this.getClass().getName(), "oStResource.getResID( )",
                    oStResource.getResID() );
        }

        oJumpToResourceReq.setTdtName( strJumptTDT );

        { // DM_TRACE_STRING_1
            DebugTracer.trace( 1, this.getClass().getName(), "TDT name", strJumptTDT );
        }


        // Once the jump request has been handed over, the status bar gets message 35665 with the
        // success result.
        JumpFactory.getJumpOutInstance( oStResource ).resourceDetails( oJumpToResourceReq );
        
        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(35665,
                PerfConstants.SUCCESS_MESSAGE);

    }

    /**
     * . This method is the call back function has been invoked when view history
     * action is clicked .
     */
    public void viewHistoryAction() {
    	// Collects the resources of the selected rows and opens a data query for them, either
    	// through the reflective history-data session or through the module flags read by the
    	// query listener.
    	SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss S",Locale.US);
        final String msg = "Entering viewHistoryAction : "
            + dateformat.format(Calendar.getInstance().getTime());
        { // DM_TRACE_ENTER_METHOD_1
            DebugTracer.trace( 1, this.getClass().getName(), "viewHistoryAction", msg );
        }
        // The monitor-config jump flag is set first. It is cleared at the end of the branch that
        // does not use the SHANGHAIDQ module.
        PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(true);
        final boolean needToNotConfig = isNMPSErrorStateMsgNeedToBeShown();
         if (needToNotConfig) {
             CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                 PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
             return;
        }
         PMSFrameworkUtil.setWaitCursor();
        int[] selectRow = null;
        if ( null != svTable.getSelectedRows() ) {
            selectRow = svTable.getSelectedRows().clone();
        }
        int iLen = 0;
        if ( null != selectRow ) {
            iLen = selectRow.length;
        }
        // With no selection, the cursor set above is reset before the error is shown.
        if ( 0 >= iLen ) {
        	 PMSFrameworkUtil.setDefaultCursor();
             PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                 PerfResourceMgr.getInstance().getResString("OPERATION_FAILED"));
            return;
        }
        // If the first selected row's IS_MEMBER cell is a String, the last selected row is read
        // instead. The value used must be a Boolean, and it decides the composite path below.
        final int iColIndex = svTable.getColumnModel().getColumnIndex( "IS_MEMBER" );
        Object oObj = svTable.getValueAt( selectRow[0], iColIndex );
        if ( oObj instanceof String ) {
            oObj = svTable.getValueAt( selectRow[iLen - 1], iColIndex );
        }
        final boolean isMemberCopy = (Boolean)oObj;
        List<Integer> selRowList = new ArrayList<Integer>(10);
        // Rows whose TMPL_TYPE maps to monitor type ID 1 are left out of the query. Example: types
        // [1, 2, 3] on rows [4, 5, 6] give filterRow [5, 6].
        for ( int i = 0; i < iLen; i++ ) {
            final int tmplTypeColIndex = svTable.getColumnModel().getColumnIndex(
                "TMPL_TYPE" );
            final String monitorType = svTable.getValueAt( selectRow[i], tmplTypeColIndex ).toString();
            int iTmplType = MonitorTypeQuery.getMonitorTypeId( monitorType );
            if (iTmplType != 1) {
                selRowList.add(selectRow[i]);
            }
        }
        int[] filterRow = new int[selRowList.size()];
        for (int i = 0; i < selRowList.size(); i++) {
            filterRow[i] = selRowList.get(i);
        }
        SliderViewStruct viewStruct = getViewStruct();
        ArrayList<StResource> lstResToConfig = null;
        // Only if we selected composite instance and
        // it contains component instances, we try to get
        // resources for each component instance. Otherwise,
        // the resources of the simple instances are fetched.
        boolean isComposite = false;
        // Styles 4, 5 and 7 use the composite lookup unless the rows are members; everything else
        // uses the simple lookup.
        if (((oResourceTypeInfo.getResStyleType() == 5)
                || (oResourceTypeInfo.getResStyleType() == 4)
                || oResourceTypeInfo.getResStyleType()
                        == 7)&&(!isMemberCopy)) {
            isComposite = true;
            lstResToConfig = getResourcesForCompositeInstance( viewStruct, filterRow, iResTypeId );
        }
        else {
              lstResToConfig = getResourcesForSimpleInstance(filterRow, iResTypeId );
        }

        final JumpToDataQueryReq jumpToDataQueryReq = new JumpToDataQueryReq();
        jumpToDataQueryReq.setResourceList(lstResToConfig);
        // Must run before granList is built, since this call replaces oGranModelList.
        jumpToDataQueryReq.setLstGranularity(getSelectedInstanceGranularity(lstResToConfig,
            oResourceTypeInfo));
        ArrayList<GranularityModel> granList = new ArrayList<GranularityModel>( oGranModelList);
        jumpToDataQueryReq.setGranularityModelList(granList);
        List<JumpToDataQueryReq> list = new ArrayList<JumpToDataQueryReq>(10);
        list.add( jumpToDataQueryReq);
        String massege = "After query and the result resource size is "
            + lstResToConfig.size() + ", and select row length after fileter is " + filterRow.length;
        DebugTracer.trace( 1, this.getClass().getName(), "viewHistoryAction", massege );
        PerfDataQueryJumpListener listener = PerfDataQueryJumpListener.getInstance();
        // Marks the query as NE level when resolving produced more resources than rows. Example: 2
        // rows that expand to 5 resources set it true.
        listener.setNELevel(lstResToConfig.size() > filterRow.length);
        int  index = 0;
        // NPMS rows among the first selected rows reserve a lock with operation code 4, and -1
        // aborts the view.
        int npmsInstanceNumber = this.getNpmsInstanceNumberForView(selectRow);
        if (0 != npmsInstanceNumber) {
            LockOperationInfo info = new LockOperationInfo(index, npmsInstanceNumber, 
                4);
            index =LockOperationUtil.getOrReleaseLock(info);
            if (index == -1) {
                return;
            }
        }
        // With the SHANGHAIDQ module, the request goes through reflection and the jump flag is
        // cleared right after. If a lock was taken, a second call follows with the obtained index
        // and count 0.
        if (PerfResourceMgr.getInstance().getResString("DATAQUERYMODULE").equals("SHANGHAIDQ")) {
            PerfModule.getInstance().setJumpToDataQuery(true);
            PerfModule.getInstance().setDqJumpRequest(jumpToDataQueryReq);
            int needToLockNumber = this.getNeedToLockNumber();
            this.jumpToDataQuery(needToLockNumber, list);
            PerfModule.getInstance().setJumpToDataQuery(false);
            if (0 != npmsInstanceNumber) {
                LockOperationInfo info = new LockOperationInfo(index, 0, 
                    4);
                LockOperationUtil.getOrReleaseLock(info);
            }
            return;
        }
        else {
            // A simple selection that did not expand is stored as a pending request on PerfModule.
            // Composite or expanded selections are handled at once by the query listener.
            if (!isComposite && (lstResToConfig.size() <= filterRow.length)) {
                PerfModule.getInstance().setJumpToDataQuery(true);
                PerfModule.getInstance().setDqJumpRequest(jumpToDataQueryReq);
            }
            else {
                PerfDataQueryJumpListener.getInstance().handleInternalInfo( list );
            }
            PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(false);
            listener.setNELevel(false);
            PerfModule.getInstance().setJumpToDataQuery(false);
        }
        { // DM_TRACE_EXIT_METHOD_1
            DebugTracer.trace( 1, this.getClass().getName(), "viewHistoryAction",
                "Exiting viewHistoryAction" );
        }
    }

    public ArrayList<Integer> getSelectedInstanceGranularity( List<StResource> lstResToConfig,
            ResourceTypeInfo resourceTypeInfo ) {
            // Returns an empty list unless the type's TDT names include IP-PTN, TRANSMIT or
            // TRANSMISSION. Otherwise each resource must carry a numeric Granularity attribute.
            // Its value goes into the result, and an entry of formatted granularity plus
            // "(template)" goes into oGranModelList.
            ArrayList<Integer> grans = new ArrayList<Integer>();
            oGranModelList = new ArrayList<GranularityModel>();
        { // DM_TRACE_ENTER_METHOD_1
            DebugTracer.trace( 1, this.getClass().getName(), "getSelectedInstanceGranularity",
                    "Enter getSelectedInstanceGranularity" );
        }
                   if (resourceTypeInfo == null)
                	   return grans;
              // The else covers only the trace call; the loop below runs whenever neither return
              // is taken.
              if(!(resourceTypeInfo.getTdtNameList().contains("IP-PTN")||resourceTypeInfo.getTdtNameList().contains("TRANSMIT") ||resourceTypeInfo.getTdtNameList().contains("TRANSMISSION")))
                  return grans;
             else
                       DebugTracer
                             .trace(new PerfException("PTN Domain so, we should continue to get Granularity"));
                       int iNoOfResources = lstResToConfig.size();
                       String strGran = null;
                        List<Integer> iGranList = new ArrayList<Integer>(iNoOfResources);
                       String templateName ="";
                       String granString = "";
                       GranularityModel oGranularityModel = null;
                       int iGranularity =-1;
                       for (int i = 0; i < iNoOfResources; i++) {
                        oGranularityModel = new GranularityModel();
                              iGranularity = Integer.parseInt(getStrExtAttrValue("Granularity",lstResToConfig.get(i)));
                              iGranList.add(iGranularity);
                              granString = CustomerPeriodUtil.formatGranularity(iGranularity);
                              templateName =  getStrExtAttrValue("MONITOR_TMPL_NAME",lstResToConfig.get(i));
                           oGranularityModel.setStrGran(granString+"("+templateName+")");
                            oGranModelList.add(oGranularityModel);
                              DebugTracer.trace(1, this.getClass().getName(),
                                             "l_granularity", iGranList.toString());
                          strGran = CustomerPeriodUtil.formatGranularity(iGranularity);
                 }
                DebugTracer.trace(1,this.getClass()
                             .getName(), "resTypeGrans", strGran);
        int iSize = iGranList.size();
        List<StGranularity> stGranularity = new ArrayList<StGranularity>(iSize);
        StGranularity stGranularityy = null;
        for (int i = 0; i < iSize; i++) {        
               stGranularityy = new StGranularity();
               stGranularityy.setGranValue(iGranList.get(i));
                 stGranularity.add(stGranularityy);
             }
        // One granularity was added per resource, so the sizes match here and grans copies the
        // values in order. Example: resources with 15 and 60 give [15, 60].
        if(stGranularity.size()<lstResToConfig.size())
        {
               for (int i = 0; i < lstResToConfig.size(); i++) {
                    grans.add(stGranularity.get(0).getGranValue());
             }
        }
        else{
       for (int i = 0; i < lstResToConfig.size(); i++) {
              grans.add(stGranularity.get(i).getGranValue());
       }
        }
        {
		       DebugTracer.trace(1, this.getClass().getName(),
		       "getSelectedInstanceGranularity", "Exit getSelectedInstanceGranularity");
        }
        return grans;
 }
    
  
  
 /**
  * Returns the value of the first attribute whose key equals strName, ignoring case. When none
  * matches or the value is null, it returns strName itself; for example, a missing
  * MONITOR_TMPL_NAME attribute returns "MONITOR_TMPL_NAME". The resource's attribute list must not
  * be null.
  */
 public static String getStrExtAttrValue( String strName,StResource oStResource) {
	
    List<StExtAttrParam> stExtAttrParamList =
    oStResource.getExtAttrParamList();
    StExtAttrParam oStExtAttrParam = null;
    String strParamValue = null;
    for ( int i = 0; i < stExtAttrParamList.size(); i++ ) {
    oStExtAttrParam = stExtAttrParamList.get( i );
      if ( oStExtAttrParam.getAttrKey().equalsIgnoreCase( strName )) {
             strParamValue = oStExtAttrParam.getAttrValue();
             break;
        } 
    }
   if (null != strParamValue)
        return strParamValue;
  else
     return strName;	
}  

public ArrayList<Integer> getViewMatrixSelectedInstanceGranularity( List<StResource> lstResToConfig) {
       // Reads PERIOD_MINUTES and MONITOR_TMPL_NAME of each selected row from the raw AsnRowData
       // at each column's sliding-view index, not from the displayed cell. A missing integer
       // counts as 0 and a missing template name as empty text.
       ArrayList<Integer> grans = new ArrayList<Integer>();
       oGranModelList = new ArrayList<GranularityModel>();
{
   DebugTracer.trace(1, this.getClass()
           .getName(), "getViewMatrixSelectedInstanceGranularity", "Enter getViewMatrixSelectedInstanceGranularity");
}
       int[] arrInsID = svTable.getSelectedRows();
       SvTableModel  tableModel = (SvTableModel) svTable.getModel();
       String strGran = null;
       List<Integer> iGranList = new ArrayList<Integer>();
       String templateName ="";
       String granString = "";
       if ( arrInsID.length > 0 ) {
    	   GranularityModel oGranularityModel = null;
    	   int iGranularity =-1;
           for ( int i = 0; i < arrInsID.length; i++ ) {
        	   oGranularityModel = new GranularityModel();
        	   iGranularity =-1;
               int granularityIndex = svTable.getColumnModel()
                   .getColumnIndex("PERIOD_MINUTES");
               BasicTableColumn granColumn = (BasicTableColumn)svTable.getColumnModel()
            		   .getColumn(granularityIndex);
               int templateNameIndex = svTable.getColumnModel()
                   .getColumnIndex("MONITOR_TMPL_NAME");
               
               AsnRowData rowData = (AsnRowData)tableModel.getRow(arrInsID[i]);
               AsnValue value = rowData.get( 
               granColumn.getSilidingViewIndex());
               iGranularity = (null == value.getIval()) ? 0 :value.getIval().intValue();
               iGranList.add(iGranularity);
               granString = CustomerPeriodUtil.formatGranularity(iGranularity);
               BasicTableColumn templateColumn = (BasicTableColumn)svTable.getColumnModel()
            		   .getColumn(templateNameIndex);
               value = rowData.get( 
                   templateColumn.getSilidingViewIndex());
               // Template name bytes are decoded as UTF-8. Example: granularity 15 with template
               // "T1" adds the formatted 15 followed by "(T1)".
               templateName = (null == value.getSval()) ? "" : new String(value.getSval(), StandardCharsets.UTF_8);
               oGranularityModel.setStrGran(granString+"("+templateName+")");
               oGranModelList.add(oGranularityModel);
                     DebugTracer.trace(1, this.getClass().getName(),
                                    "l_granularity", iGranList.toString());
            strGran = CustomerPeriodUtil.formatGranularity(iGranularity);
      }
      DebugTracer.trace(1,this.getClass()
                    .getName(), "resTypeGrans", strGran);
       }
       int iSize = iGranList.size();
       List<StGranularity> stGranularity = new ArrayList<StGranularity>(iSize);
       StGranularity stGranularityy = null;
       for (int i = 0; i < iSize; i++) {        
    	   stGranularityy = new StGranularity();
    	   stGranularityy.setGranValue(iGranList.get(i));
    	   stGranularity.add(stGranularityy);
              DebugTracer
              .trace(new PerfException("GranularityNotFound"));
          }
       // With fewer rows than resources, as when a composite row expands to member resources, the
       // first row's granularity is repeated for every resource. Example: one row with 15 and
       // three resources give [15, 15, 15]. With more rows than resources, only the first values
       // are used.
       if(stGranularity.size()<lstResToConfig.size())
       {
           for (int i = 0; i < lstResToConfig.size(); i++) {
               grans.add(stGranularity.get(0).getGranValue());
         }
       }
       else{
      for (int i = 0; i < lstResToConfig.size(); i++) {
         grans.add(stGranularity.get(i).getGranValue());
      }
       }
       {
              DebugTracer.trace(1, this.getClass().getName(),
              "getViewMatrixSelectedInstanceGranularity", "Exit getViewMatrixSelectedInstanceGranularity");
       }
       return grans;
}
    /**
     * Method to fetch resource list from NPMS server for <code>Instances</code>.
     * 
     * @param arrInsID
     *            instance indices in slider table
     * @param resTypeID
     *            resource type ID
     * @return returns list of resources retrieved from server
     */
    private ArrayList<StResource> getResourcesForSimpleInstance( final int[] arrInsID,
            final int resTypeID ) {
        // On failure only a trace is written and an empty list is returned, so callers cannot tell
        // an error from an empty result.
        ArrayList<StResource> oResourceList = new ArrayList<StResource>( 0 );
        SliderViewStruct viewStruct = getViewStruct();
        try {
            oResourceList = ConfigurationMgmtControllerImpl.getInstance()
                    .getInstanceResources(arrInsID, resTypeID, viewStruct);
        } catch (PerfException exception) {
            { // DM_TRACE_EXCP (type 1)
                DebugTracer.trace( 1, this.getClass()
                		.getName(), "Data Query operation",
                        "Failed to get resource list from server" );
            }
        }
        return oResourceList;
    }



    /**
     * Shows a progress dialog on the event thread while TCAStatusCollector reports an operation in
     * progress.
     */
    static class ShowSwingInvocation implements Runnable {
        ProgressDlg progressDlg;
        public ShowSwingInvocation(ProgressDlg progressDlg) {
            this.progressDlg = progressDlg;
        }

        /**
         * The flag is true only while setVisible(true) runs, and it is cleared in finally even if
         * showing the dialog throws.
         */
        public void run() {
            TCAStatusCollector.setOperationInProgress(true);

            try {
                this.progressDlg.setVisible(true);
            } finally {
                TCAStatusCollector.setOperationInProgress(false);
            }
        }

    }

    /**
     * This method is used to get the list of Resource objects from Server for composite resource
     *
     * @param sViewStruct SliderViewStruct
     * @param selectedRows int[]
     * @param resTypeId int
     * @return list of resource
     */
    private ArrayList<StResource> getResourcesForCompositeInstance(SliderViewStruct sViewStruct, int[] selectedRows, int resTypeId){
        // For each selected row, fetches the composite's resource, collects its member instance
        // IDs and attaches the member resources fetched from the server. The result holds one
        // entry per row.
        String methodName = "getResourcesForCompositeInstance";
        String entryMessage = "Entry in " + methodName;
        DebugTracer.trace(1, this.getClass().getName(), methodName, entryMessage);
        ArrayList<StResource> resourceList = new ArrayList<StResource>(0);
        StResource stResource = new StResource();
        ArrayList<StResource> omemberResources;
        int selectedRowNo = -1;
        List<MemberInstanceDetail> memberDetails = null;
        for (int index = 0; index < selectedRows.length; index++) {
            selectedRowNo = selectedRows[index];
            try {
                stResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(selectedRowNo, sViewStruct, resTypeId, -1);
                // Errors while fetching the row's resource are only traced, and the loop goes on
                // with the member lookup.
                stResource.setResTypeID(resTypeId);
            } catch (PerfException oExce) {
                DebugTracer.trace(1, this.getClass().getName(), "realTimeMonitorAction", "Failed to get main type subtype info");
            }

            // Member IDs are collected into a primitive int list. Style-5 members are replaced by
            // their own members.
            memberDetails = SlipViewUtil.getMemberInstancesOfSelectedComposite(selectedRowNo);
            IntArrayList oinstIdList = new IntArrayList(0);
            handlerForMemberInstanceDetails(methodName, memberDetails, oinstIdList);

            omemberResources = new ArrayList<StResource>(0);
            FeatureType featuretype = null;
            try {

                // Also refreshes mRow and reads the cached selection status. A trend status
                // requests TREND features, otherwise DATAQUERY.
                this.mRow = svTable.getSelectedRows();
                this.oCheckSameStatus = this.getSelectedInstanceStatus();
                if ((oCheckSameStatus.isTrend()))
                    featuretype = FeatureType.TREND;
                else
                    featuretype = FeatureType.DATAQUERY;

                omemberResources = ConfigurationMgmtControllerImpl.getInstance().getInstanceResources(oinstIdList.toArray() , resTypeId, null, featuretype);
            } catch (PerfException oExce) {
                DebugTracer.trace(1, this.getClass().getName(), "Data Query operation", "Failed to get resource list from server");
            }

            stResource.setResMember(omemberResources);
            resourceList.add(stResource);
        }

        String exitMessage = "Exit in " + methodName;
        DebugTracer.trace(1, this.getClass().getName(), methodName, exitMessage);

        return resourceList;
    }

    private void handlerForMemberInstanceDetails(String methodName, List<MemberInstanceDetail> memberDetails, IntArrayList oinstIdList) {
        // The try wraps the whole loop, so a failure on one member stops collecting that
        // composite's remaining members. IDs already collected are kept.
        try {
            for (int index1 = 0; index1 < memberDetails.size(); index1++) {
                handlerMemberInstanceDetails(memberDetails, oinstIdList, index1);
            }
        } catch (PerfException exp) {
            DebugTracer.trace(1, this.getClass().getName(), methodName, "Failed to get res Type info for");
        }
    }

    private void handlerMemberInstanceDetails(List<MemberInstanceDetail> memberDetails, IntArrayList oinstIdList, int index1) throws PerfException {
        MemberInstanceDetail lmemberInstanceDetail;
        ResourceTypeInfo memberResTypeInfo;
        List<MemberInstanceDetail> memberInstanceDetails;
        lmemberInstanceDetail = memberDetails.get(index1);
        memberResTypeInfo = null;

        // Throws PerfException to the caller when the member's type cannot be loaded.
        memberResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(lmemberInstanceDetail.getResTypeId());

        // a composite member contributes its own member instances
        if (memberResTypeInfo.getResStyleType() == 5)
        {
            // Expands a style-5 member one level through getMemberInstanceList, called with a new,
            // empty SliderViewStruct.
            memberInstanceDetails = ConfigurationMgmtControllerImpl.getInstance().getMemberInstanceList(0, memberResTypeInfo.getResTypeID(), new SliderViewStruct(), lmemberInstanceDetail.getMemberInstanceID());
            for (MemberInstanceDetail memberInstanceDetail : memberInstanceDetails) {
                oinstIdList.add(memberInstanceDetail.getMemberInstanceID());
            }
        }
        else
            oinstIdList.add(lmemberInstanceDetail.getMemberInstanceID());
    }

    /**
     * Resumes monitoring of the selected instances
     * 
     */
    public void resumeMonitorAction() {
        // Order of steps: server check, operation type, selection and NPMS export checks, then
        // receiver, row request and progress dialog, then the request. The dialog is queued only
        // after the request ID is stored.
        DebugTracer.trace(1, this.getClass().getName(), "resumeAction", "Entering resumeAction");

		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();
		} catch (PerfException exp) {
			CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), exp.getMessage(), exp.getErrorCode());
			return;
		}
        oCurrentOperType = OperationType.RESUME_MONITORING;
        int[] selectedRows = svTable.getSelectedRows();
        if (selectedRows.length == 0) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("ResumeOneInfo"));
            return;
        }
        if(isNMPSErrorStateMsgNeedToBeShown()){
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
            return;
        }
        SliderViewStruct sliderViewStruct = this.getViewStruct();
        this.oProgressRecv = new InstanceProgressRecv();
        // The request carries the table row indices of the current view, not instance IDs.
        this.oMonitorStatusReq = setStausReq(selectedRows);
        this.oProgressDlg = new DeleteProgressDlg();
        oProgressDlg.initDlg(this.oResMgr.getResString("ResumeProgressTitle"));

        try {
            oProgressRecv.addListener(this);			
			// On failure the receiver is removed from message code 32310. No progress dialog is
			// shown, since it is queued only after this call returns.
			int reqId = ConfigurationMgmtControllerImpl.getInstance().resumeMonitoringStatus(
                    this.iResTypeId, this.oResStyleId, this.oMonitorStatusReq, this.oProgressRecv, sliderViewStruct);
			this.iProgressReqID = reqId;
            showProgressDlgInSwingInvocation(this.oProgressDlg);
        } catch (PerfException e) {
			/*
			 * Error While Resume Monitor of instances.
			 */
            showErrorMessageDialog(e);
            DebugTracer.trace(e);
            PerfCommunicateMgmt.getInstance().removeMessageListener(32310, oProgressRecv);
        }
        DebugTracer.trace(1, this.getClass().getName(), "resumeAction", "Exiting resumeAction");
    }
	
	/**
     * This is called to visible the progress Dialog
     * @param progressDlg
     */
    private void showProgressDlgInSwingInvocation(ProgressDlg progressDlg){
	    // Defers showing to the Swing event thread, so this method returns before the dialog
	    // appears.
	    SwingUtilities.invokeLater(new ShowSwingInvocation(progressDlg));
    }


    /**
     * Suspends monitoring of the selected instances
     * 
     */
    public void suspendMonitorAction() {
        // Same steps as resumeMonitorAction, with SUSPEND_MONITORING and message code 32311. This
        // method also treats a null selection array as empty.
        String methodName = "suspendMonitorAction";
        String enteringMsg = "Entering " + methodName;
        DebugTracer.trace(1, this.getClass().getName(), methodName, enteringMsg);
		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();
		} catch (PerfException exp) {
			CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), exp.getMessage(), exp.getErrorCode());
			return;
		}
        oCurrentOperType = OperationType.SUSPEND_MONITORING;
        int[] selectedRows = svTable.getSelectedRows();
        if (selectedRows == null || selectedRows.length == 0) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("SuspendOneInfo"));
            return;
        }
        if(isNMPSErrorStateMsgNeedToBeShown()){
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
            return;
        }
        SliderViewStruct sliderViewStruct = this.getViewStruct();
        this.oProgressRecv = new InstanceProgressRecv();
        this.oMonitorStatusReq = setStausReq(selectedRows);
        this.oProgressDlg = new DeleteProgressDlg();
        oProgressDlg.initDlg(this.oResMgr.getResString("SuspendProgressTitle"));

        try {
            oProgressRecv.addListener(this);
			int reqId = ConfigurationMgmtControllerImpl.getInstance().suspendMonitoringStatus(this.iResTypeId,
                    this.oResStyleId, this.oMonitorStatusReq, this.oProgressRecv, sliderViewStruct);
			this.iProgressReqID = reqId;
            showProgressDlgInSwingInvocation(this.oProgressDlg);
        } catch (PerfException e) {
            /*
             * Error While Suspend Monitor of instances.
             */
            showErrorMessageDialog(e);
            DebugTracer.trace(e);
            PerfCommunicateMgmt.getInstance().removeMessageListener(32311, oProgressRecv);
        }
        String exitingMsg = "Exiting " + methodName;
        DebugTracer.trace(1, this.getClass().getName(), methodName, exitingMsg);
    }

    /**
     * Shows the failure reason and error code of a failed operation
     * @param perfException
     */
    private static void showErrorMessageDialog(PerfException perfException) {
        // The message is the OPERATION_FAILED label, a line break, then "<reason label>:
        // <message>(<code label> <error code>)". It is shown in a modal error box over the main
        // frame.
        String title = PerfResourceMgr.getInstance().getResString("Error");
        String operationFail = PerfResourceMgr.getInstance().getResString("OPERATION_FAILED");
        String failReason = PerfResourceMgr.getInstance().getResString("FAILURE_REASON");
        String errorCode = PerfResourceMgr.getInstance().getResString("ERROR_CODE");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(operationFail).append(System.lineSeparator())
            .append(failReason).append(": ").append(perfException.getMessage()).append('(')
            .append(errorCode).append(' ').append(perfException.getErrorCode()).append(')');
        JOptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(), stringBuilder.toString(), title, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Adds instances to the group
     */
    public void addToGroupAction() {
		DebugTracer.trace(1, this.getClass().getName(), "Context Menu Operation", "addToGroupAction triggered");

		try {
			// Empty selections return silently, more than 10000 rows show the count limit, and
			// NPMS export states show the shared error, all before any server call.
			int[] arrSelectedRows = this.svTable.getSelectedRows();
			if (0 >= arrSelectedRows.length) {
				DebugTracer.trace("No Instances Selectes");
				return;
			} else if (10000 < arrSelectedRows.length) {
				String strNoOfIinstances = String.valueOf(10000);
				String strMsg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("INSTANCE_COUNT_EXCEEDED"), strNoOfIinstances);
				CommonUtility.showErrorMsgDlg(strMsg, -1);
				return;
			}
            if(isNMPSErrorStateMsgNeedToBeShown()){
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                        PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
                return;
            }
			SliderViewStruct oViewStruct = this.getViewStruct();
			// Instance details are fetched by row ID. An empty reply ends the action without a
			// message.
			List<PerfMonitorInstanceInfo> oInstanceInfoList = PerfTopoViewControllerImpl.getInstance().getModiFyInstanceDetailsByRowID(arrSelectedRows, this.iResTypeId, oViewStruct, false);
			if (0 >= oInstanceInfoList.size()) {
				DebugTracer.trace("Instance info list receive from server is null");
				return;
			}
			List<GroupInstanceInfo> lstGrpInstancesInfo = this.getGrpInstanceInfoFromSelectedRow(oInstanceInfoList);
			// The group dialog only collects the choice; the adapter sends the request when the
			// dialog closes with OK.
			InstanceGroupSelectionDialog oDlg = new InstanceGroupSelectionDialog(lstGrpInstancesInfo, 1, null, false);
			oDlg.addInternalFrameListener(new AddToGroupActionAdapter(oDlg, this, lstGrpInstancesInfo));
			oDlg.setVisible(true);
		} catch (Exception e) {
			DebugTracer.trace(1, this.getClass().getName(), "okActionPerformed", e.getMessage());
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage());
		}
		DebugTracer.trace(1, this.getClass().getName(), "okActionPerformed", "Exiting addToGroupAction");
	}

	/**
	 * This method is used get and update the Logic Id using Monitor Instance Info List
	 * @param lstPmi
	 * @return
	 * @throws PerfException
	 */
	protected List<GroupInstanceInfo> getGrpInstanceInfoFromSelectedRow(List<PerfMonitorInstanceInfo> lstPmi) throws PerfException {

		// Rows without a valid logic ID are skipped. Styles 1, 2, 3 and 8 also carry the instance
		// ID, while other styles leave it unset. A resource name containing both "All" and "in the
		// NE" sets instance ID 0 whatever the style.
		List<GroupInstanceInfo> lstGrpInstancesInfo = new ArrayList<GroupInstanceInfo>(0);
		GroupInstanceInfo oGrpInstanceInfo = null;
		int iLogicID = 0;

		for (PerfMonitorInstanceInfo oMonitorInst : lstPmi) {
			iLogicID = this.getLogiIDFromInstanceInfo(oMonitorInst);
			if (-1 == iLogicID) {
				continue;
			}
			oGrpInstanceInfo = new GroupInstanceInfo();
			oGrpInstanceInfo.setLogicId(iLogicID);
			oGrpInstanceInfo.setResourceTypeId(this.iResTypeId);
			switch (this.oResStyleId) {
			case 1:
			case 2:
			case 3:
			case 8:
				oGrpInstanceInfo.setInstanceId(oMonitorInst.getInstanceID());
				break;
			default:
				break;
			}
            if(oMonitorInst.getResourceInfo().getResName().contains("All") && oMonitorInst.getResourceInfo().getResName().contains("in the NE")){
                oGrpInstanceInfo.setInstanceId(0);
            }
			lstGrpInstancesInfo.add(oGrpInstanceInfo);
		}

		return lstGrpInstancesInfo;
	}

	/**
	 * This method is used get Updated Logic ID from Instance Info 
	 * @param oInst
	 * @return
	 */
	private int getLogiIDFromInstanceInfo(PerfMonitorInstanceInfo oInst) {
		// Looks up LOGIC_ID through indexOf with a probe attribute, so matching follows
		// PerfAttributeInfo.equals. When nothing matches, the probe's own value is parsed instead,
		// and any parse failure returns -1. Example: LOGIC_ID "42" returns 42, and "abc" returns
		// -1.
		PerfAttributeInfo oAttrInfo = new PerfAttributeInfo("LOGIC_ID", "");
		int iInstIndex = oInst.getAttributeList().indexOf(oAttrInfo);
		if (-1 != iInstIndex) {
			oAttrInfo = oInst.getAttributeList().get(iInstIndex);
		}
		int iLogicId = -1;
		try {
			iLogicId = Integer.parseInt(oAttrInfo.getAttrValue());
		} catch (Exception exp) {
			DebugTracer.trace(exp);
			DebugTracer.trace(String.format(Locale.ROOT, "Some Resource wrong logic ID is received from server %s", oInst.getResourceInfo().toString()));
			// an instance without a valid logic ID is not added to the group
			iLogicId = -1;
		}
		return iLogicId;
	}

	/**
	 * This method is used for delete the instance
	 * 
	 */
	public void deleteAction() {
        DebugTracer.trace(1, this.getClass().getName(), "deleteAction", "Entering deleteAction");

        // The pre-checks return early on a failed server check, an empty selection or NPMS export
        // states.
        int [] iRows = this.svTable.getSelectedRows();
        if(postCheckInDeletion(iRows)){
            return;
        }

        this.oCurrentOperType = OperationType.DELETE_MONITORING;

        this.mRow = this.svTable.getSelectedRows();
        int iResult = JOptionPane.YES_OPTION;
        // Selecting every row in the table adds a warning with its own icon. Only Yes there leads
        // on to the normal delete confirmation.
        if ((iRows.length == this.svTable.getRowCount())) {
            ImageIcon oIcon = new ImageIcon(CommStyleManager.getURLFromJar("common/imap12/images/crisisconfirm.png"));
            iResult = OptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(),
                    MessageFormat.format(PerfResourceMgr.getInstance().getResString("DELETE_ALL_INSTANCE_WARNING"), " "), PerfResourceMgr.getInstance().getResString("WARNING_DIALOG_TITLE"), JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, oIcon);
        }
        if(JOptionPane.YES_OPTION == iResult) {
            // The force-delete check box starts cleared, and its state is sent with the request.
            JCheckBox forceDeleteCheck = new JCheckBox(
                    PerfResourceMgr.getInstance().getResString("DeleteConfirm.ForceDelete"));
            forceDeleteCheck.setSelected(false);
            Object[] msgObj = {PerfResourceMgr.getInstance().getResString("DeleteConfirm"),forceDeleteCheck };
            String title = PerfResourceMgr.getInstance().getResString("ConfirmMessage");
            int iConfirm = JOptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(), msgObj, title,
                    JOptionPane.YES_NO_OPTION);
            if (iConfirm == JOptionPane.YES_OPTION) {
                int index=0;
                LockOperationInfo oRelInfo;
                int npmsInstanceNumber = getNeedToLockNumber();
                // Without NPMS rows the request is sent with no lock. With them, a lock with
                // operation code 2 is taken first, and -1 ends the action.
                if (0 == npmsInstanceNumber) {
                    //no need to update the lock.
                    if (addDeleteProgressRecv(iRows, null, forceDeleteCheck.isSelected())) {
                        return;
                    }
                }
                else {
                    LockOperationInfo info = new LockOperationInfo(index, npmsInstanceNumber, 2);
                    index =  LockOperationUtil.getOrReleaseLock(info);
                    if (-1 == index) {
                        //lock error
                        return;
                    }
                    // The release info carries the index returned by the lock call and is handed
                    // to the progress receiver with the request; a refused or unsent request releases it here.
                    oRelInfo = new LockOperationInfo(index, npmsInstanceNumber, 2);
                    if (addDeleteProgressRecv(iRows, oRelInfo, forceDeleteCheck.isSelected())){
                        LockOperationUtil.getOrReleaseLock(oRelInfo);
                        return;
                    }
                }
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "deleteAction", "Exiting deleteAction");
    }



	/**
	 * Returns true when the request was refused or could not be sent (a PerfException), once the
	 * error dialog, if any, has been shown. It returns false on success.
	 */
	private boolean addDeleteProgressRecv(int[] iRows, LockOperationInfo oRelInfo, boolean forceDelete) {
		// Each call replaces the shared receiver, request and dialog. When release info is given,
		// it is attached to the receiver before the request is sent.
		SliderViewStruct sliderViewStruct = this.getViewStruct();
		this.oProgressRecv = new InstanceProgressRecv();
		if(null != oRelInfo)
		{
			this.oProgressRecv.setReleaseLockInfo(oRelInfo);
		}
		this.oMonitorStatusReq = setStausReq(iRows);
		this.oProgressDlg = new DeleteProgressDlg();
		oProgressDlg.initDlg(this.oResMgr.getResString("DeleteProgressTitle"));       

		try {
			oProgressRecv.addListener(this);
			
			// Reloads the type info from the server for the delete call, replacing the cached
			// oResourceTypeInfo.
			oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(this.iResTypeId);			
			
			AsnProgressAcknowledgment asnProgressRes = ConfigurationMgmtControllerImpl.getInstance().deleteMonitoringStatus(oResourceTypeInfo, this.oMonitorStatusReq,
					this.oProgressRecv, sliderViewStruct, forceDelete);
			// A missing response (shown as error code -1) or a non-zero error code in it means the
			// delete was rejected. The progress dialog is not shown and the request ID is not recorded.
			if(null == asnProgressRes.getResponse() || 0 != asnProgressRes.getResponse().getErrorCode().intValue())
			{
                int iErrorCode = null == asnProgressRes.getResponse() ? -1 : asnProgressRes.getResponse().getErrorCode().intValue();
                String strErrorInfo = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(iErrorCode));
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), strErrorInfo, iErrorCode);
				return true;
			}
			// Recorded only for accepted requests. The delete is then noted in oDelResOperationMap
			// before the dialog is queued.
			this.iProgressReqID = asnProgressRes.getRequestId().intValue();

            setDeleteOprObj();
            showProgressDlgInSwingInvocation(this.oProgressDlg);
		} catch (PerfException e) {
			if (null != e.getMessage()) {
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(), e.getErrorCode());
            }
			DebugTracer.trace(e);
			return true;
		}
		return false;
	}

	
	
	/**
	* @param iRows
	* @return true	if not successfully.
	*/
	private boolean postCheckInDeletion(int[] iRows) {
		//*****************step 1: check if the client Handshake with server.******************
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();	
		}catch (PerfException e) {
			if (null != e.getMessage())
			{
				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(),e.getErrorCode());
				return true;
			}
		}
		
		//******************* step 2: check selected instance is null ******************
		if (null == iRows || 0 == iRows.length)
		{
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("DeleteOneInfo"));
			return true;
		}
		if (isNMPSErrorStateMsgNeedToBeShown())
		{
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
			return true;
		}
		return false;
	}

	/**
	 * View deployment path of the selected instances
	 */
	public void visualPath()
	{
		// Checks the server and the selection, resolves the rows to resources and sends their IDs
		// to the path viewer. A failed resolve leaves the list null, which the sender only traces.
		DebugTracer.trace(1, this.getClass().getName(), "visualPath",
				String.format(Locale.ROOT, "Entering visualPath, iResTypeId= %s",iResTypeId));
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
		}
		catch (PerfException ex) {
			if (null != ex.getMessage()) {
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), ex.getMessage(),ex.getErrorCode());
                return;
			}
		}
			
		int[] selecteRows=svTable.getSelectedRows();
		if (selecteRows.length == 0)
		{
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("TIP_MUST_SELECT_ONE")); 
			return ;
		}
		
		List<StResource> resourceList = null;
		try {
			resourceList = ConfigurationMgmtControllerImpl.getInstance()
					.getInstanceResources(selecteRows, iResTypeId, getViewStruct());
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		jumpTovisualPath(resourceList);
		
		DebugTracer.trace(1, this.getClass().getName(), "visualPath", "Exiting visualPath");
	}
	/**
	 * Sends the resource IDs of the given resources to the path viewer module.
	 * @param resourceList
	 */
	private void jumpTovisualPath(List<StResource> resourceList)
	{
		
		

		// Sends a single message: the IDs of all resources under IP_FPFLOW_FDN, with main and sub
		// type taken from the first resource only.
		if (resourceList != null && !resourceList.isEmpty()) {
			List<String> list = new ArrayList<String>(resourceList.size());
			for (StResource st : resourceList)
			{
				list.add(st.getResID());
				DebugTracer.trace(1, this.getClass().getName(), "jumpTovisualPath",
						String.format(Locale.ROOT, "add: resID= %s", st.getResID()));
			}
			
			Map<String, Object> data = new HashMap<String, Object>();;
			data.put("IP_FPFLOW_FDN", list);
			

			data.put("MAIN_TYPE", resourceList.get(0).getMainType());
			data.put("SUB_TYPE", resourceList.get(0).getSubType());
			
			InternalLocalMsg msg = new InternalLocalMsg();
			// Local message 576145 from module "pms" to "pathviewer".
			msg.ID = 576145;
			msg.sendModule = "pms";
			msg.data = data;

			PerfModule.getInstance().sendEvent("pathviewer", msg);
		} else
		{
			DebugTracer.trace(2, this.getClass().getName(), "jumpTovisualPath", "resourceList invalid");
		}
	}
	
	/**
	 * Records the delete operation details for the current progress request
	 */
	private void setDeleteOprObj() {
		
		// Example: resource type 500 with request ID 7 stores 7 -> [500, 32306].
		ArrayList<Integer> operDetails = new ArrayList<Integer>(2);
		operDetails.add(iResTypeId);
		
		operDetails.add(Integer.valueOf(32306));
		this.oDelResOperationMap.put(Integer.valueOf(this.iProgressReqID), operDetails);
	}
	
	public MonitorStatusReq setStausReq(int[] iRows)
	{
		// Boxes the selected row indices into the monitor-ID list; an empty array gives an empty
		// list. The method has no other side effects.
		DebugTracer.trace(1, this.getClass().getName(), "getStausReq", "Entering getStausReq");
		ArrayList<Integer> rowIndexs = new ArrayList<Integer>(iRows.length);
		for (int element : iRows) {
			rowIndexs.add(Integer.valueOf(element));
		}
		MonitorStatusReq monitorStatusReq =new MonitorStatusReq();
		monitorStatusReq.setMonitorIds(rowIndexs);
		DebugTracer.trace(1, this.getClass().getName(), "getStausReq", "Exiting getStausReq");
		return  monitorStatusReq;
	}

	/**
	 * Method to perform suspend action on selected resource/instance for monitoring.
	 *
	 */
	public void suspendMemberInstanceAction(List<Integer> instanceList, int typeId)
	{		
		DebugTracer.trace(1, this.getClass().getName(), "suspendAction", "Entering suspendAction");
		
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();	
		}catch (PerfException e) {
			if (null != e.getMessage())
			{
				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(),e.getErrorCode());
				return ;
			}
		}
		
		
		// Member operations use a plain ProgressDlg rather than the delete-style dialog of the
		// table actions, and take the given ID list instead of the table selection.
		oCurrentOperType=OperationType.SUSPEND_MEMBER_MONITORING;
		oProgressRecv=new InstanceProgressRecv();
		oProgressDlg=new ProgressDlg();            	
		oProgressDlg.initDlg(oResMgr.getResString("SuspendProgressTitle"));
		try 
		{		
			// The receiver is registered before the request is sent. The dialog is queued on the
			// event thread, so it appears only after this handler returns or while its error box shows.
			oProgressRecv.addListener(this);
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					oProgressDlg.setVisible(true);
				}
			});
			int reqID = ConfigurationMgmtControllerImpl.getInstance().suspendMemberInstance(oProgressRecv, instanceList, typeId);
			this.iProgressReqID = reqID;
		}
		catch (PerfException oEx) 
		{
			// The queued dialog is closed right after it shows, before the error box is answered;
			// its close detaches the receiver.
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					oProgressDlg.closeBtn();
					oProgressDlg.dispose();
				}
			});
			showErrorMessageDialog(oEx);
			DebugTracer.trace(oEx);
		}

		DebugTracer.trace(1, this.getClass().getName(), "suspendAction", "Exiting suspendAction");
	}
	
	/**
	 * Method to perform delete action on selected resource/instance for monitoring.
	 *
	 */
	public void deleteMemberInstanceAction(List<Integer> instanceList, int resTypeID)
	{		
		DebugTracer.trace(1, this.getClass().getName(), "deleteMemberInstanceAction", "Entering deleteMemberInstanceAction");
		
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();	
		}catch (PerfException e) {
			if (null != e.getMessage())
			{
				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage());
				return ;
			}
		}
		
		// Only answer 0, the first option, continues. On a refused request the receiver is removed
		// from message code 54031 and the error is only traced.
		int option = CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(),
				PerfResourceMgr.getInstance().getResString("DeleteConfirm"));
		
	
		if (option == 0) {
			oCurrentOperType = OperationType.DELETE_MEMBER_MONITORING;
			oProgressRecv = new InstanceProgressRecv();
			oProgressDlg = new ProgressDlg();
			oProgressDlg.initDlg(oResMgr.getResString("DeleteProgressTitle"));
			
			try {
				oProgressRecv.addListener(this);
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{

						oProgressDlg.setVisible(true);
					}
				});
				int reqID = ConfigurationMgmtControllerImpl.getInstance()
						.deleteMemberInstance(oProgressRecv, instanceList, resTypeID);

				this.iProgressReqID = reqID;
			} catch (PerfException e) {
				PerfCommunicateMgmt.getInstance().removeMessageListener(54031, oProgressRecv);
				DebugTracer.trace(e);
			}
		}
		DebugTracer.trace(1, this.getClass().getName(), "deleteMemberInstanceAction", "Exiting deleteMemberInstanceAction");
	}

	/**
	 * Method to perform resume action on selected resource/instance for monitoring.
	 *
	 */
	public void resumeMemberInstanceAction(List<Integer> instanceList, int resTypeId)
	{		
		DebugTracer.trace(1, this.getClass().getName(), "resumeMemberInstanceAction", "Entering suspendAction");
		
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();	
		}catch (PerfException e) {
			if (null != e.getMessage())
			{
				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(),e.getErrorCode());
	            return ;
			}
		}
		
		// Unlike the suspend variant, resume sends the request first and queues the dialog only
		// when the request succeeded. A failure is only traced.
		oCurrentOperType=OperationType.RESUME_MEMBER_MONITORING;
		oProgressRecv=new InstanceProgressRecv();
		oProgressDlg=new ProgressDlg();            	
		oProgressDlg.initDlg(oResMgr.getResString("ResumeProgressTitle"));
		
		createProgressReqID(instanceList, resTypeId);
		DebugTracer.trace(1, this.getClass().getName(), "suspendAction", "Exiting suspendAction");
	}
	/**
	 * @param instanceList
	 * @param resTypeId
	 */
	private void createProgressReqID(List<Integer> instanceList, int resTypeId) {
		try 
		{		
			oProgressRecv.addListener(this);
			int reqID = ConfigurationMgmtControllerImpl.getInstance().resumeMemberInstance(oProgressRecv, instanceList, resTypeId);
			this.iProgressReqID = reqID;
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					// Finish starting the dialog.
					oProgressDlg.setVisible(true);
				}
			});
		} 
		catch (PerfException oEx) 
		{
			DebugTracer.trace(oEx);
		}

		DebugTracer.trace(1, this.getClass().getName(), "suspendAction", "Exiting suspendAction");
	}
	
	/**
	 * Opens the matrix indicator setting dialog for the selected instances.
	 */
	public void viewVPNMatrixAction() 
	{
		DebugTracer.trace(1, this.getClass().getName(), "viewVPNMatrixAction",
		"Entering viewVPNMatrixAction");			
		try
		{
			int resourceTypeId=iResTypeId;			
			// Instance IDs come from column 0 of each selected row's AsnRowData; a missing integer
			// becomes 0.
			mRow = svTable.getSelectedRows();
			SliderViewStruct viewStruct = getViewStruct();
			List<StResource> stResources = null;
			mRow = svTable.getSelectedRows();
			SvTableModel tableModel = (SvTableModel)svTable.getModel();			
			int[] arrInsID  = svTable.getSelectedRows();
			List<Integer> instanceIdList = new ArrayList<Integer>(arrInsID.length);
			AsnValue idValue;
			for (int i = 0; i < arrInsID.length; i++)
			{
				AsnRowData data = (AsnRowData)tableModel.getRow(mRow[i]);			
				idValue = data.get(0);		
				instanceIdList.add(null != idValue.getIval()? idValue.getIval().intValue(): 0 );
				
			} 
			oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resourceTypeId);
			// Style-5 composites expand to member resources; other styles resolve each row to its
			// own resource.
			if(oResourceTypeInfo.getResStyleType()==5)
			{
				 stResources = getResourcesForCompositeInstance(viewStruct, mRow, resourceTypeId);
			}
			else
			{			
				stResources = getResourcesForSimpleInstance(mRow, resourceTypeId);	
			}
			// Resource type 1032 needs at least one PE link instance among the resources;
			// otherwise the matrix is refused.
			if(oResourceTypeInfo.getResTypeID()==1032 && !PopupMenuUtil.isPELinkInstanceExists(stResources))
			{
				CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("VPNMATRIX_NO_PELINK"),-1);
				return ;
			}
			List<String>resourceIds = new ArrayList<String>();
			for(StResource resourceInfo:stResources)
			{
				resourceIds.add(resourceInfo.getResID());
			}	
			// Granularities are de-duplicated through a HashSet, so their order is not kept.
			// Example: [15, 15, 60] becomes {15, 60} in hash order.
			ArrayList<Integer>granList = getViewMatrixSelectedInstanceGranularity(stResources);
			Set<Integer> granSet = new HashSet<Integer>(granList);
			granList = new ArrayList<Integer>(granSet);
			MatrixDeviceDataModel matrixModel= new MatrixDeviceDataModel();
			IndicatorThresholdDataModel settingsData =new IndicatorThresholdDataModel();
			settingsData.setResourceTypeId(resourceTypeId);
			settingsData.setGranList(granList);
			List<ViewMatrixResInfo> matrixResNEInfo;
			try{
				// Source and destination NEs are looked up for the resource IDs. A server error
				// shows a message and stops the action.
				matrixResNEInfo =matrixModel.getTestMatrixSourceAndDestinationNEForInstances(resourceIds,settingsData.getResourceTypeId());
				if (matrixResNEInfo == null )
				    DebugTracer.traceError("matrixResNEInfo is null in viewVPNMatrixAction");
			}
			catch (PerfException e) {
				DebugTracer.trace(e);
				DebugTracer.trace(PerfResourceMgr.getInstance().getResString("VIEW_MATRIX_ERROR").concat(e.getMessage()));
				CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("VIEW_MATRIX_ERROR") + ": " + e.getMessage(), -1);
                return;
			}
			try {
				// A null result is traced and the device count check is skipped. More than 20
				// devices raise a warning and stop the action.
				if (matrixResNEInfo != null)
					 TestMatrixIndicatorUtil.checkForMoreThan20Device(matrixResNEInfo);
				else
					DebugTracer.traceError("matrixResNEInfo is null in viewVPNMatrixAction");
			} 
			catch(PerfException exp)
			{
				PerfCommonUtil.showWarningMsgDlg(exp.getMessage());
				return;
			}
			List<PerfIndicatorInfo>indiInfo = TestMatrixIndicatorUtil.getTestMatrixIndicatorsOftheSelectedInstance(resourceTypeId,oResourceTypeInfo,svTable,oResStyleId,oSVTablePane);
			 // The indicators are copied into a new list before being set on the settings model.
			 List<PerfIndicatorInfo> indicatorInfoList = new ArrayList<PerfIndicatorInfo>(indiInfo.size());
				for (PerfIndicatorInfo indicator : indiInfo) 
				{
					indicatorInfoList.add(indicator);					
				}
			settingsData.setIndicatorInfoList(indicatorInfoList);
			settingsData.setFromGroup(false);	
			settingsData.setResListReqToGetDataFromServer(stResources);
			settingsData.setSelectedInstanceIdList(instanceIdList);
			settingsData.setCachedValue(false);
			settingsData.setResourceList(matrixResNEInfo);		
			MatrixIndicatorSettingDlg dlg=new MatrixIndicatorSettingDlg(settingsData, false);
			dlg.setVisible(true);

		}catch (PerfException e){
			DebugTracer.trace(1, this.getClass().getName(), "viewVPNMatrixAction",
			"exception in viewVPNMatrixAction");
		}
		DebugTracer.trace(1, this.getClass().getName(), "viewVPNMatrixAction",
		"Exit viewVPNMatrixAction");
	}
	/* (non-Javadoc)
	 * @see com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener#onReceiveLinkResp(com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp)
	 */
	@Override
	public void onReceiveLinkResp(AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp) {
		
	}
	public HashMap<String, ArrayList<PerfDQIndicators>> getResourceIDSupportedIndicatorsMap() 
	{
		// Returns the map itself, not a copy.
		return resourceIDSupportedIndicatorsMap;

	}

	public void setResourceIDSupportedIndicatorsMap(
			LinkedHashMap<String, ArrayList<PerfDQIndicators>> resourceIDSupportedIndicatorsMap) {
		this.resourceIDSupportedIndicatorsMap = resourceIDSupportedIndicatorsMap;
	}
	public void saveSelected() 
	{
		// The flag stays set while saveAll builds the query request, and is cleared however saveAll
		// returns, so a later save all is not taken for a save selected.
		isSaveSelected = true;
		saveAll();
		isSaveSelected = false;
	}

	public void saveAll()
	{
		DebugTracer.trace(1, getClass().getName(), "saveAll", "Enter saveAll");

		int iViewIndex = -1;

		// View index 0 stands for the topology tree and 1 for any other tree. It is passed on to
		// the save dialog.
		IResourceView oSelectedTreePanel = ResourceTypeViewFactory.getInstance().getSelectedTreePanel(-1);
		
		if (oSelectedTreePanel instanceof TopoViewTreePanel)
			iViewIndex = 0;
		else
			iViewIndex = 1;

		if (isNMPSErrorStateMsgNeedToBeShown())
		{
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
			return;
		}
		try
		{
			// Dynamic configuration is reset before building the dialog and again in finally, even
			// when the save is cancelled or fails.
			DynamicConfigManager.getInstance().resetDefault();
			PerfSaveInstanceInfoProgressDlg oSavedlg = getPerfSaveInstanceInfoProgressDlg(iViewIndex);
			// Option 1 means the user cancelled the save dialog, and nothing is sent.
			int option =oSavedlg.saveAll();
			if( option == 1)
			{
				DebugTracer.trace(1, getClass().getName(), "saveAll", "Leaving saveAll due cancelled");
				return;
			}
			oProgressRecv = new InstanceProgressRecv();
			// The save dialog, not this object, listens to the receiver, and the dialog also keeps
			// a reference to the receiver.
			oProgressRecv.addListener(oSavedlg);
			oSavedlg.setProgressListener(oProgressRecv);
			AsnTableCommonQueryReq oQueryReq = getAsnTableCommonQueryReq(oSelectedTreePanel); 
			// Cleared only after both readers of the flag have run: the dialog title above and the
			// row restriction inside getAsnTableCommonQueryReq.
			isSaveSelected = false;
			ConfigurationMgmtControllerImpl.getInstance().getResourceInstanceInfo(oQueryReq,oProgressRecv);
			oSavedlg.setVisible(true);
		}
		catch (IOException | PerfException exp)
		{
			DebugTracer.trace(1, getClass().getName(), "Exception",
					"Exception Occured in getting the submap Name from the topo tree");
			DebugTracer.trace(exp);
			// The first save can fail before any receiver exists.
			if (null != oProgressRecv)
				oProgressRecv.removeListener();
			CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), exp.getMessage());
		}
		finally {
			DynamicConfigManager.getInstance().resetDefault();
		}
		DebugTracer.trace(1, getClass().getName(), "saveAll", "Exiting saveAll");
		// The receiver is detached again after the request. On the error path it was already
		// detached above, and on the cancel path this line is not reached.
		if (null != oProgressRecv)
			oProgressRecv.removeListener();
	}

    /**
     * Builds the common table query request from the current view, filters and sorting
     * @param oSelectedTreePanel the selected resource tree view
     * @return the query request
     * @throws PerfException 
     */
    private AsnTableCommonQueryReq getAsnTableCommonQueryReq(final IResourceView oSelectedTreePanel) throws PerfException
    {
        // The query flag carries the resource type ID, and the window ID is the panel's ASN view
        // struct.
        AsnTableCommonQueryReq queryReq = new AsnTableCommonQueryReq();
        queryReq.setUserId(BigInteger.valueOf(PerfModule.getUserId()));
        queryReq.setWndId(oSVTablePane.getAsnSviewStruct());
        queryReq.setQueryFlag(BigInteger.valueOf(iResTypeId));
        SvQueryCommonData oQueryCommonData = oSVTablePane.getCommonQuery();
        AsnQueryCommon asnQueryCommon = getAsnQueryCommon(oQueryCommonData);
        queryReq.setQueryCommon(asnQueryCommon);

        ArrayList<AsnTableCommonFilterCondition> oFilterList = null;
        ArrayList<AsnTableCommonFilterCondition> oFilterListInResult = null;
        TopoViewMonitorFilterCondition oCurrentFilter = null;

        // In topology view, the devices of the selected submap are sent, but only when there are
        // any. Other views send no device list.
        if(oSelectedTreePanel instanceof TopoViewTreePanel)
        {
            oCurrentFilter = PerfTopoViewMultiQueryPanel.getInstance().getCurrentFilterCondition();

            List<DeviceInfo> oDevInfoList = TopoViewTreePanel.getInstance().getDeviceListForSelectedSubmap();

            AsnDeviceList oAsnDeviceList = new AsnDeviceList();
            if(!CollectionUtils.isEmpty(oDevInfoList))
            {
                AsnDevice oAsndev;
                DeviceInfo oDevInfo;
                int iSize = oDevInfoList.size();
                for(int i= 0; i < iSize; i++)
                {
                    oDevInfo = oDevInfoList.get(i);
                    oAsndev = new AsnDevice();
                    oAsndev.setNeID(BigInteger.valueOf(oDevInfo.getDeviceID()));
                    oAsndev.setNeTypeID(BigInteger.valueOf(oDevInfo.getDeviceTypeID()));
                    oAsnDeviceList.add(oAsndev);
                }
                queryReq.setDeviceList(oAsnDeviceList);
            }
        }
        else
        {
            oCurrentFilter = PerfMonitorConfigMultiQueryPanel.getInstance().getCurrentFilterCondition();
        }

        if(null != oCurrentFilter)
        {
            oFilterList = MonitorInstanceCommonUtil.getQueryConditionList(oCurrentFilter,false);
            oFilterListInResult = MonitorInstanceCommonUtil.getQueryConditionList(oCurrentFilter,true);
        }
        // Example: no plain filters and in-result filters [f1] move f1 into the main list and
        // leave the in-result list empty. Both lists are sent only when the current filter
        // produced both.
        if(null != oFilterList && null != oFilterListInResult)
        {
            if(0 == oFilterList.size() && 0 != oFilterListInResult.size())
            {
                oFilterList.addAll(oFilterListInResult);
                oFilterListInResult.clear();
            }
            queryReq.setFilterLst(new AsnTableFilterConditionList());
            queryReq.getFilterLst().addAll(oFilterList);
            queryReq.setFilterInResultLst(new AsnTableFilterConditionList());
            queryReq.getFilterInResultLst().addAll(oFilterListInResult);
        }

        // Sorting columns come from the common query when present; without them, the default
        // instance ID sort is used.
        List<BasicTableColumn> oColumnLst = null != oQueryCommonData?this.oSVTablePane.getCommonQuery().getSortingColumns():null;
        setSortStrategy(oColumnLst);
        queryReq.setSortStrategyLst(oSortStrategyList);
        return queryReq;
    }

    /**
     * Fills the total row count and, when saving only the selection, the selected rows
     * @param oQueryCommonData
     * @return the common query, or null if there is none
     */
    private AsnQueryCommon getAsnQueryCommon( SvQueryCommonData oQueryCommonData )
    {
        // Sets the total row count from the tip panel. When saving the selection and fewer rows
        // are selected than exist, the row list is replaced by the selected indices. Example: rows
        // 2, 5, 9 of 50 send [2, 5, 9]; 50 of 50 send no row list, so the whole result is saved.
        AsnQueryCommon asnQueryCommon = null;

        if ( oQueryCommonData != null )
        {
            asnQueryCommon = oQueryCommonData.getAsnQueryCommon();
        }
        int[] iRows = svTable.getSelectedRows();
        
        if ( asnQueryCommon != null )
        {
            int iTotalRows = oSVTablePane.getTipInfoPanel().getTotalRow();
            asnQueryCommon.setTotalCount( BigInteger.valueOf( iTotalRows ) );
            
            if ( isSaveSelected )
            {
                if ( ( iRows.length < iTotalRows ) )
                {
                    asnQueryCommon.setRowList( new AsnQueryCommonSeqOf() );
                    for ( int i : iRows )
                    {
                        asnQueryCommon.getRowList().add( BigInteger.valueOf( i ) );
                    }
                }
            }
        }
        return asnQueryCommon;
    }

    /**
     * Creates the progress dialog for saving instance information
     * @param iViewIndex
     * @return the save dialog
     * @throws PerfException
     */
    private PerfSaveInstanceInfoProgressDlg getPerfSaveInstanceInfoProgressDlg(int iViewIndex) throws PerfException
    {
        // The file name comes from the NEW_XLS_FILENAME entry, or from the submap name when
        // topology is enabled. It falls back to the default when the submap lookup fails.
        ResourceTypeInfo oResInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResTypeId);
        String strName = PerfResourceMgr.getInstance().getImageName("NEW_XLS_FILENAME");
        if (ResourceTypeViewFactory.getInstance().isTopoEnabled())
        {
            try
            {
                strName = TopoViewTreePanel.getInstance().getSubmapName();
            }
            catch (PerfException exp)
            {
                DebugTracer.trace(1,this.getClass().getName(), "Exception", "Exception Occured in getting the submap Name from the topo tree");
                DebugTracer.trace(exp);
                strName = PerfResourceMgr.getInstance().getImageName("NEW_XLS_FILENAME");
            }
        }
        String strTitle = oResMgr.getResString("SaveAllPopupMenu");
        if (isSaveSelected)
        {
            strTitle = oResMgr.getResString("SaveSelectedItemPopupMenu");
        }
        PerfSaveInstanceInfoProgressDlg saveDlg = new PerfSaveInstanceInfoProgressDlg(oResInfo, svTable, strName, strTitle, iViewIndex);
        return saveDlg;
    }

    /**
     * Set query sort strategy
     * @param oAsnSortStrategyLst
     */
    private void setSortStrategy(List<BasicTableColumn> oAsnSortStrategyLst)
    {
        // Every entry takes the first column's sort order. Columns of style 3 sort by "I" plus the
        // indicator ID, others by their identifier, and MONITOR_INST_ID is appended as the last
        // key. Example: A with order 1 and B with order 2 give [A:1, B:1, MONITOR_INST_ID:1]. An
        // empty column list adds no entries and no instance key.
        DebugTracer.trace(1,this.getClass().getName(), "setSortStrategy", "Entering setSortStrategy()");
        oSortStrategyList.clear();

          if(null == oAsnSortStrategyLst)
          {
              setSortStrategeyByInstanceID();
              return;
          }

          int iSort = -1;
          for(int i = 0; i < oAsnSortStrategyLst.size(); i++)
          {
              BasicTableColumn column = oAsnSortStrategyLst.get(i);
              AsnTableCommonSortStrategy sortStrategy = new AsnTableCommonSortStrategy();
              if(0 == i)
              {
                  iSort = column.getSortOrder();
              }
              sortStrategy.getOrder().setValue(iSort);

              if(column.getColumnStyle() == 3)
              {
                    sortStrategy.setStrField(("I" + column.getKPIIndicatorId()).getBytes(StandardCharsets.UTF_8));
              }
              else
              {
                    sortStrategy.setStrField(((String)column.getIdentifier()).getBytes(StandardCharsets.UTF_8));
              }
              oSortStrategyList.add(sortStrategy);
          }

          //instance id need to be added
          if(oSortStrategyList.size() > 0)
          {
              AsnTableCommonSortStrategy sortStrategy = new AsnTableCommonSortStrategy();
              BasicTableColumn column = oAsnSortStrategyLst.get(0);
              sortStrategy.getOrder().setValue(column.getSortOrder());
              sortStrategy.setStrField("MONITOR_INST_ID".getBytes(StandardCharsets.UTF_8));
              oSortStrategyList.add(sortStrategy);
          }
          DebugTracer.trace(1,this.getClass().getName(), "setSortStrategy", "Exiting setSortStrategy()");
    }

    /**
     * Default sorting by monitor instance id
     */
    private void setSortStrategeyByInstanceID()
    {
        DebugTracer.trace(1,this.getClass().getName(), "set SortStrategey By Instance id during the create instance flow", "Entering setSortStrategeyByCreationTime()");
        // Default order value 9 on MONITOR_INST_ID, used when there are no sorting columns.
        int iSort =  9;
        AsnTableCommonSortStrategy oSortStrategyInst = new AsnTableCommonSortStrategy();
        oSortStrategyInst.getOrder().setValue(iSort);
        oSortStrategyInst.setStrField("MONITOR_INST_ID".getBytes(StandardCharsets.UTF_8));
        oSortStrategyList.add(oSortStrategyInst);
        DebugTracer.trace(1,this.getClass().getName(), "set SortStrategey By Instance id during the create instance flowe", "Exiting setSortStrategeyByCreationTime()");
    }

    public void telnetAction(){
    	//	send a telnet logon request for each distinct NE of the selected rows
		DebugTracer.trace(1,this.getClass().getName(), "telnetAction", "Entering telnetAction");     
		// One InternalLocalMsg is reused for every send; only its data field changes from NE to
		// NE.
		InternalLocalMsg oMsg = new InternalLocalMsg();
		SliderViewStruct sViewStruct = getViewStruct();
		int[] arrSelectedRows  = svTable.getSelectedRows();
		ArrayList<Integer> selectedNeid=new ArrayList<Integer>();
		StResource  stResource=null;
		String jumptOTDT=null;
		oMsg.ID = 35009;
		oMsg.sendModule = "pms";
        int maxnumsessions =  PerfCommonUtil.getInstance().getMaxAlowedTelnetSessions();
        
		// Stops after maxnumsessions rows, counted by row and not by distinct NE. Example: with
		// limit 2 and rows on NE 5, 5, 7, only the first two rows are examined and one event is
		// sent, for NE 5. A failed resource lookup shows an error and skips the remaining rows.
		for(int i= 0; i<arrSelectedRows.length;i++){
			if(i==maxnumsessions){
				break;
			}
			try{
				stResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(arrSelectedRows[i],sViewStruct, iResTypeId,-1);
				jumptOTDT =	"IPDomianTopoModule";
				DebugTracer.trace(1,this.getClass().getName(), "resTypeId", String.valueOf(iResTypeId));
			} catch(PerfException e){
				DebugTracer.trace(1,this.getClass().getName(), "telnetAction", "Failed to get Resource info");
				PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage());
				return;
			}	
			
			int neID=stResource.getNeID();
			if(!selectedNeid.contains(neID)){
				selectedNeid.add(neID);
				oMsg.data = neID;
				DebugTracer.trace(1,this.getClass().getName(), "jumptOTDT", jumptOTDT);
				DebugTracer.trace(1,this.getClass().getName(), "oMsg.data", oMsg.data.toString());
				PerfModule.getInstance().sendEvent(jumptOTDT, oMsg);
			}
		}
		DebugTracer.trace(1,this.getClass().getName(), "telnetAction", "Exiting telnetAction");     
	}
	/**
	 * Only disables. For types other than 77002 and 77003 and styles other than 5, it checks the
	 * first selected row's TDT_NAME and disables telnet for IP-PTN; in the other cases telnet is
	 * disabled outright. A selected row is required.
	 */
	private void settelnetItemStatus(){
		// telnet is disabled for resource types 77002/77003, style 5, and IP-PTN instances
        if ((iResTypeId != 77002)
                && (iResTypeId != 77003)
                && (oResStyleId != 5)) {
        	int[] arrSelectedRows  = svTable.getSelectedRows();
        	int tdtNameColumnIndex = svTable.getColumnModel().getColumnIndex("TDT_NAME");
        	String tdtName=svTable.getValueAt(arrSelectedRows[0], tdtNameColumnIndex).toString();
        	if (tdtName.equals("IP-PTN")) {
				setMenuItemStatus(telnetItem, false);
			}
			return;
		}
        setMenuItemStatus(telnetItem, false);
	}
    /*
     * Open the subnet default template setting dialog
     *
     * @param resTypeInfo
     * @param isTopoView
     */
    public void setDefaultTemplate(ResourceTypeInfo resTypeInfo, boolean isTopoView)
    {
        // Opens the subnet default template dialog. A PerfException shows its error over the first
        // desktop component.
        DebugTracer.trace(1,this.getClass().getName(), "setDefaultTemplate", "Enter setDefaultTemplate");
        PerfSubnetDefaultTemplateDialog subnetSetDlg = null;
        try
        {
            subnetSetDlg = new PerfSubnetDefaultTemplateDialog(resTypeInfo, isTopoView);
            subnetSetDlg.setVisible(true);
        }
        catch (PerfException exp)
        {
            DebugTracer.trace(1,this.getClass().getName(), "Exception Occured during openign the sebnet template setting dialog", "setDefaultTemplate");
            CommonUtility.showErrorMsgDlg(
                    FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), exp.getMessage(),
                    exp.getErrorCode());
            return;
        }
        DebugTracer.trace(1,this.getClass().getName(), "setDefaultTemplate", "Exist setDefaultTemplate");
    }

    /**
     * Open the subnet default template setting dialog for the current resource type
     */
    public void setDefaultTemplate()
    {
        // Tree index 0 means the topology view.
        int selectedIndex = ResourceTypeViewFactory.getInstance().getSelectedTreeIndex(-1);
        boolean isTopoView = selectedIndex == 0?true:false;
         setDefaultTemplate(oResourceTypeInfo, isTopoView);
    }


    public void selfDefinedAttribute()
    {
        DebugTracer.trace(1,this.getClass().getName(), "setDefaultTemplate", "Enter setDefaultTemplate");
        if(isNMPSErrorStateMsgNeedToBeShown())
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
            return;
        }
        PerfInstanceSelfAttributeModifyDlg selfAttributeModiDlg = null;
		try
		{
			BasicTableModel tableModel = (BasicTableModel) svTable.getModel();
			// Collects the columns flagged for the modify dialog: non-modifiable ones first in
			// table order, then the modifiable ones. Example: [A modifiable, B fixed, C
			// modifiable, D fixed] gives [B, D, A, C].
			final List<BasicTableColumn> tableColumnList = tableModel.getColumnInfo();
			final List<BasicTableColumn> modifyDlgShowColList = new ArrayList<BasicTableColumn>(2);
			int insertIndex = 0;
			for (BasicTableColumn basicTableColumn : tableColumnList)
			{
				if (basicTableColumn.isShowModifyDlg())
				{
					if (!basicTableColumn.isModify())
					{
						modifyDlgShowColList.add(insertIndex, basicTableColumn);
						insertIndex ++;
					}
					else
					{
						modifyDlgShowColList.add(basicTableColumn);
					}
				}
			}

			int[] rowID = svTable.getSelectedRows();
			if (null == rowID || 0 == rowID.length)
			{
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("MODIFY_THRESHOLD_VALUE_OPERATIONS"));
				return;
			}
			// More than 100 rows throw, and the catch below shows the message; exactly 100 are
			// allowed.
			if(100 < rowID.length)
			{
				throw  new PerfException(PerfResourceMgr.getInstance().getResString("MAXIMUN_100_INSTANCE_CAN_BE_AT_ONCE"));
			}
			SliderViewStruct viewStruct = getViewStruct();
			List<PerfMonitorInstanceInfo> modifyInstanceDtlsList = PerfTopoViewControllerImpl.getInstance().getModiFyInstanceDetailsByRowID(
					rowID, iResTypeId, viewStruct, false);
			selfAttributeModiDlg = new PerfInstanceSelfAttributeModifyDlg(oResourceTypeInfo, modifyDlgShowColList, viewStruct);
			selfAttributeModiDlg.populateInstanceTable(modifyInstanceDtlsList);
			selfAttributeModiDlg.setVisible(true);
		}
        catch (PerfException exp)
        {
            DebugTracer.trace(1,this.getClass().getName(), "Exception Occured during openign the instance's self attribute modify dialog", "selfDefinedAttribute");
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),  exp.getMessage(),
                    exp.getErrorCode());
            return;
        }
        DebugTracer.trace(1,this.getClass().getName(), "setDefaultTemplate", "Exist setDefaultTemplate");
    }

    public void modifyThresholdValue() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyThresholdValue",
                "Entering modifyThresholdValue");
        int[] iRows = null;

        try{
            PerfHandShakeManager.getInstance().verifyServerStatus();
        }
        catch(PerfException exp){
            if(null != exp.getMessage()){
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(),
                        exp.getMessage(), exp.getErrorCode());
                return;
            }
        }

        // Exactly 100 rows are accepted; more show an information message.
        iRows = svTable.getSelectedRows();
        if (null == iRows || 0 == iRows.length) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(
                            "MODIFY_THRESHOLD_VALUE_OPERATIONS"));
            return;
        }
        else if (100 < iRows.length) {
            CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(
                            "MODIFY_THRESHOLD_VALUE_SUPPORTS_100_INSTANCE"));
            return;
        }

        SliderViewStruct viewStruct = getViewStruct();

        PerfModifyTCAValueDialog modifyTCAValueDialog = null;
        try {

            IPerfModufyThresholdValueController controller = new PerfModifyThresholdValueController();
            List<PerfResourceTemplateInfo> resourceTemplateInfo = controller
                    .getResTemplateListByRowID(iResTypeId, iRows, viewStruct,
                            false);
            // The RES_NAME column's alias is used as the label when it is set and not empty;
            // otherwise the identifier text is passed.
            BasicTableColumn resColumn = PMSUtil.getColumnByIndentifier(
                    "RES_NAME", svTable);
            String resAlishName = "RES_NAME";
            if ((null != resColumn)
                    && (!resColumn.getColAliasName().isEmpty())) {
                resAlishName = resColumn.getColAliasName();
            }
            modifyTCAValueDialog = new PerfModifyTCAValueDialog(
                    resourceTemplateInfo, oResourceTypeInfo, resAlishName,
                    viewStruct, PopupMenuUtil.isMemberOfDeviceSeries(svTable));
            modifyTCAValueDialog.setVisible(true);

        } catch (PerfException exp) {
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane()
                    .getComponent(0), exp.getMessage(), exp.getErrorCode());
            DebugTracer.trace(exp);
            return;
        } catch (Exception exp) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    exp.getMessage());
            DebugTracer.trace(exp);
            return;
        }

        DebugTracer.trace(1, this.getClass()
                .getName(), "setDefaultTemplate", "Exist modifyThresholdValue");

    }

    public void modifyInstanceType() {

        DebugTracer
                .trace(1, this.getClass().getName(),
                        "modifyInstanceType", "Enter modifyInstanceType");

        String dlgTitle = oResMgr.getResString("MODIFY_INSTANCE_TYPE");
        String dlgMessgage = oResMgr.getResString("MSG_MODIFY_INSTANCE_TYPE");
        JSeparator sepLine = new JSeparator();
        sepLine.setBackground(Color.GRAY);

        ButtonGroup checkGrp = new ButtonGroup();
        JRadioButton subscribeInsCheck = new JRadioButton(oResMgr
                .getResString("CHECKBOX_INSTANCE_TYPE_PMS"));
        JRadioButton analyzerInsCheck = new JRadioButton(oResMgr
                .getResString("CHECKBOX_INSTANCE_TYPE_ANA"));
        checkGrp.add(subscribeInsCheck);
        checkGrp.add(analyzerInsCheck);
        subscribeInsCheck.setSelected(true);

        Object[] components = { dlgMessgage, sepLine, subscribeInsCheck,
                analyzerInsCheck };
        int result = JOptionPane.showConfirmDialog(FrameworkUtilities
                .getMainFrame(), components, dlgTitle,
                JOptionPane.YES_NO_OPTION);
        // Result 0 is the Yes option. Subscription starts selected, and the button group keeps one
        // choice selected.
        if (result != 0) {
            return;
        }

        // Subscribe passes 1 and analyzer passes 0 to modifyInstanceSubscription.
        if (subscribeInsCheck.isSelected()) {// Subcribe the instance
            modifyInstanceSubscribe();
            return;
        } else if (analyzerInsCheck.isSelected()) {// Cancle the instance
            cancelInstanceSubscribe();
            return;
        }

        DebugTracer
                .trace(1, this.getClass().getName(),
                        "modifyInstanceType", "Exit modifyInstanceType");
    }

    public void modifyInstanceSubscribe() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceSubscribe",
                "Enter modifyInstanceSubscribe");

        if (isNMPSErrorStateMsgNeedToBeShown()) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
            return;
        }

        // Rows are read from the selection model between its min and max index.
        List<Integer> selRowList = getSelectedRows();
        PopupMenuUtil.modifyInstanceSubscription(oSVTablePane,
                oResourceTypeInfo, isMember, selRowList, 1);

        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceSubscribe",
                "Exit modifyInstanceSubscribe");
    }

    public void cancelInstanceSubscribe() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceSubscribe",
                "Enter modifyInstanceSubscribe");

        if (isNMPSErrorStateMsgNeedToBeShown()) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
            return;
        }

        List<Integer> selectedNPMSRows = getSelectedRows();
        PopupMenuUtil.modifyInstanceSubscription(oSVTablePane,
                oResourceTypeInfo, isMember, selectedNPMSRows, 0);

        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceSubscribe",
                "Exit modifyInstanceSubscribe");
    }

    public void modifyInstanceTemplate() {

        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceTemplate",
                "Enter modifyInstanceTemplate");
        if (isNMPSErrorStateMsgNeedToBeShown()) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
            return;
        }

        int npmsInstanceNumber = 0;
        // The lock count for the selected NPMS rows is passed to the template modify.
        npmsInstanceNumber = getNeedToLockNumber();

        PopupMenuUtil.modifyInstanceTemplate(oSVTablePane, oResourceTypeInfo,
                isMember, npmsInstanceNumber);

        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceTemplate",
                "Exist modifyInstanceTemplate");
    }

    public void bulkModifySchedulePolicy() {

        DebugTracer.trace(1, this.getClass()
                .getName(), "bulkModifySchedulePolicy",
                "Enter bulkModifySchedulePolicy");
        PopupMenuUtil.bulkModifySchPolicy(oSVTablePane, oResourceTypeInfo);
        DebugTracer.trace(1, this.getClass()
                .getName(), "bulkModifySchedulePolicy",
                "Exist bulkModifySchedulePolicy");

    }

    public void modifySLAConfigAction() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "modifySLAConfigAction",
                "Enter modifySLAConfigAction");
        PerfModifySLAConfigDialog modifySLAConfigDialog = null;

        try {
            int[] iRows = svTable.getSelectedRows();

            // Check if atleast 1 instance is selected.
            if (0 >= iRows.length) {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                        PerfResourceMgr.getInstance()
                                .getResString("ModifyOneInfo"));
                return;
            }

            modifySLAConfigDialog = new PerfModifySLAConfigDialog(
                    oResourceTypeInfo, oSVTablePane);
            modifySLAConfigDialog.setVisible(true);
        } catch (Exception exp) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    exp.getMessage());
            DebugTracer.trace(exp);
            return;
        }
        DebugTracer.trace(1, this.getClass()
                .getName(), "modifySLAConfigAction", "Exit modifySLAConfigAction");
    }

    public void setDefaultSubnetTmplMenuStatus() {
        // update the flag only if the topo view is enabled
        if ((null != setDefaultTmplItem)
                && (ResourceTypeViewFactory.getInstance().isTopoEnabled())) {
            // Enabled only when the type supports unmonitored resources and the privilege is held.
            // In MONITOR filter mode the item is also hidden.
            boolean toBeEnable = oResourceTypeInfo
                    .isUnMonitorResSupported()
                    && hasSetDefaultTemplatePriv;
            setMenuItemStatus(setDefaultTmplItem, toBeEnable);
            if (PerfTopoViewMultiQueryPanel.getInstance().getMonitorType() == FilterConstants.MONITOR_TYPE.MONITOR.ordinal()) {
                setDefaultTmplItem.setVisible(false);
            }
        }

    }

    public void viewInstanceDiagnose() {
        final String METHOD_NAME = "viewInstanceDiagnose";

        DebugTracer.trace(1, this.getClass()
                .getName(), METHOD_NAME, "Enter");

        // Sends the INSTANCE_NAME and ROW_ID values of each selected row to the diagnose dialog.
        // Failures are only traced.
        List<String> columns = Arrays.asList(new String[] {"INSTANCE_NAME", "ROW_ID"});
        try {
            List<Map<String, Object>> selectedInfo = SlipViewUtilExt.getSelectedColumnData(svTable,
                columns);
            InstanceDiagnoseDlg dlg = new InstanceDiagnoseDlg(oResourceTypeInfo,
                oSVTablePane.getAsnSviewStruct(), selectedInfo, false, true);
            dlg.setVisible(true);

        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(),
                METHOD_NAME, e.getMessage());
        }

        DebugTracer.trace(1, this.getClass()
                .getName(), METHOD_NAME, "End");
    }

    public void repairInstanceDiagnose() {
        final String METHOD_NAME = "repairInstanceDiagnose";

        DebugTracer.trace(1, this.getClass()
                .getName(), METHOD_NAME, "Enter");

        try {
            int[] selectedRows = svTable.getSelectedRows();
            // An empty selection is traced and ignored. Otherwise the rows are boxed into a list
            // for the restore call.
            if (ArrayUtils.isEmpty(selectedRows)){
                DebugTracer.trace(1, this.getClass().getName(),
                    METHOD_NAME, "No selection");
                return;
            }
            List<Integer> listRows = Arrays.stream(selectedRows).boxed().collect(Collectors.toList());
            DiagnoseController.getInstance().restoreInstanceAbnormality(oResourceTypeInfo,
                listRows, oSVTablePane.getAsnSviewStruct(), true);
        } catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), e.getMessage());
        }

        DebugTracer.trace(1, this.getClass()
                .getName(), METHOD_NAME, "End");

    }

    protected String isDLMAutoInst() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "isDLMAutoInst", "Entering isDLMAutoInst");

        // The first selected row marked SNMPAuto or DLM decides the result and ends the scan;
        // otherwise "Normal" is returned. Example: [Normal, DLM, SNMPAuto] gives "DLM".
        String isDLMAutoInst = "Normal";
        int selectCount = svTable.getSelectedRowCount();

        if (0 == selectCount) {
            return "Normal";
        }

        int autoBulkColumn = svTable.getColumnModel().getColumnIndex(
                "IS_DLM_AUTO_INST");

        String status = "";
        int[] seleRow = svTable.getSelectedRows();
        for (int i = 0; i < selectCount; ++i) {
            status = svTable.getValueAt(seleRow[i], autoBulkColumn).toString();
            if (0 == collator.compare("Normal", status)) {
                isDLMAutoInst = "Normal";
            }

            if (0 == collator.compare("SNMPAuto", status)) {
                isDLMAutoInst = "SNMPAuto";
                break;
            } else if (0 == collator.compare("DLM", status)) {
                isDLMAutoInst = "DLM";
                break;
            }
        }

        DebugTracer.trace(1, this.getClass()
                .getName(), "isDLMAutoInst", "Exiting isDLMAutoInst");
        return isDLMAutoInst;
    }

    protected boolean isManualBulkInst() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "isManualBulkInst", "Entering isManualBulkInst");

        // Each row overwrites the result, so only the last selected row decides, and an empty cell
        // keeps the previous row's level. Example: IS_NE_LEVEL ["2", "0"] gives false, and ["2",
        // ""] gives true.
        boolean isManualBulkInst = false;
        int selectedRowCount = svTable.getSelectedRowCount();

        if (0 == selectedRowCount) {
            return false;
        }

        int neLevel = 0;
        int selectedRows[] = svTable.getSelectedRows();

        for (int i = 0; i < selectedRowCount; ++i) {
            int resNameIndex = svTable.getColumnModel().getColumnIndex(
                    "IS_NE_LEVEL");
            String neString = svTable.getValueAt(selectedRows[i], resNameIndex)
                    .toString();

            if (!neString.isEmpty()) {
                neLevel = Integer.parseInt(neString);
            }
            if (neLevel == 2){
                isManualBulkInst = true;
            }
            else{
                isManualBulkInst = false;
            }

        }
        DebugTracer.trace(1, this.getClass()
                .getName(), "isManualBulkInst", "Exiting isManualBulkInst");
        return isManualBulkInst;
    }

    protected boolean isMemberOfDeviceSeries() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "isMemberOfDeviceSeries",
                "Entering isMemberOfDeviceSeries");

        // Any selected row whose IS_MEMBER text collates equal to "true" makes the result true.
        boolean isMemberForDevice = false;
        int selectCount = svTable.getSelectedRowCount();

        if (0 == selectCount) {
            return false;
        }
        int member = svTable.getColumnModel().getColumnIndex("IS_MEMBER");

        String status = "";
        int[] seleRow = svTable.getSelectedRows();
        for (int i = 0; i < selectCount; ++i) {
            status = svTable.getValueAt(seleRow[i], member).toString();
            if (0 == collator.compare("true", status)) {
                isMemberForDevice = true;
                break;
            } else {
                isMemberForDevice = false;
            }

        }

        DebugTracer.trace(1, this.getClass()
                .getName(), "isMemberOfDeviceSeries",
                "Exiting isMemberOfDeviceSeries");
        return isMemberForDevice;
    }

    private boolean isNMPSErrorStateMsgNeedToBeShown() {
        // True only when no selected row shows OPTION_NO in IS_NPMS_INSTANCE, the type is a device
        // series, and some selected row has status value 7, 11, 13 or 15. An empty selection gives
        // false. The IS_NPMS_INSTANCE cells must be Strings.
        int[] seleRow = svTable.getSelectedRows();

        boolean isIncludePMSInstance = false;
        for (int i = 0; i < seleRow.length; ++i) {
            int npmsColumnIndex = svTable.getColumnModel().getColumnIndex(
                    "IS_NPMS_INSTANCE");
            String strValue = (String) svTable.getValueAt(seleRow[i],
                    npmsColumnIndex);
            if (strValue.equals(PerfResourceMgr.getInstance().getResString(
                    "OPTION_NO"))) {
                isIncludePMSInstance = true;
                break;
            }

        }

        boolean isNPMSExportState = false;

        boolean isDeviceSeries = PMSUtil.isDeviceSeries(this.iResTypeId);
        if (!isIncludePMSInstance && isDeviceSeries) {
            for (int i = 0; i < seleRow.length; ++i) {

                int iStatusIndex = svTable.getColumnModel().getColumnIndex(
                        "MONITOR_STATUS");
                String strStatus = svTable.getValueAt(seleRow[i], iStatusIndex)
                        .toString();
                int iStatus = MonitorTypeQuery.getStatusVal(strStatus);
                if (iStatus == 7
                        || iStatus == 15
                        || iStatus == 11
                        || iStatus == 13) {
                    isNPMSExportState = true;
                    break;
                }
            }
        }

        return isNPMSExportState;
    }

    public int getResStyleType() {
        return oResStyleId;
    }

    public int getSelectedInsCount() {
        if (null != svTable) {
            return svTable.getSelectedRowCount();
        } else {
            return 0;
        }
    }

    /**
     * Builds a new SliderViewStruct on every call from the panel's sequence and view ID. Without a
     * panel it returns null, which several callers pass on.
     */
    public SliderViewStruct getViewStruct() {
        DebugTracer.trace(1, "PopupMenuUtil",
                "SliderViewStruct", "Entering SliderViewStruct");
        SliderViewStruct viewStruct = null;
        if (null != oSVTablePane) {
            AsnSViewStruct aViewStruct = oSVTablePane.getAsnSviewStruct();
            viewStruct = new SliderViewStruct();
            viewStruct.setISequence(aViewStruct.getSequence().intValue());
            viewStruct.setIViewID(aViewStruct.getViewId().intValue());
        }

        DebugTracer.trace(1, "PopupMenuUtil",
                "SliderViewStruct", "Exiting SliderViewStruct");

        return viewStruct;

    }

    protected boolean checkGlobalInst(int[] selectedRowIDList) {
        // True when any selected row's IS_NE_LEVEL text is exactly "1".
        int neLevelInstColIndex = svTable.getColumnModel().getColumnIndex(
                "IS_NE_LEVEL");
        String strNeLevel = null;
        boolean isNEGlobal = false;
        for (int i = 0; i < selectedRowIDList.length; i++) {
            strNeLevel = svTable.getValueAt(selectedRowIDList[i],
                    neLevelInstColIndex).toString();

            if (strNeLevel.equals("1")) {
                isNEGlobal = true;
                break;
            } else {
                isNEGlobal = false;
            }
        }
        return isNEGlobal;
    }

    public void customSyncResAction() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "customSyncResAction",
                "Entering customSyncResAction");

        try {
            // Loads the type info only when none is cached.
            if (null == oResourceTypeInfo) {
                oResourceTypeInfo = PerfCommonController.getInstance()
                        .getResourceTypeInfo(iResTypeId);
            }

            final List<PerfSynchResourceInfo> synchResInfoList = getResourcelistForSynch();

            // Null means no selection or too many rows; the message has already been shown.
            if (null == synchResInfoList) {
                return;
            }
            final List<Integer> filterResList = new ArrayList<Integer>();

            final PerfSynchResOptionDialog optionChaneDlg = new PerfSynchResOptionDialog(oResourceTypeInfo,
                    filterResList);
            // Work continues when the options dialog closes. A cancel ends it, chosen options go
            // into every entry only when some were chosen, and synchronization starts without lock
            // release info.
            optionChaneDlg.addInternalFrameListener(new InternalFrameAdapter() {
                @Override
                public void internalFrameClosed(InternalFrameEvent frameEvent) {
                    if (optionChaneDlg.isDialogCancelled()) {
                        return;
                    }
                    if (!filterResList.isEmpty()) {
                        for (PerfSynchResourceInfo synchResInfo : synchResInfoList) {
                            synchResInfo.setOptions(filterResList);
                        }
                    }
                    startSynchronizeResources(synchResInfoList, null);
                }
            });
            optionChaneDlg.setVisible(true);
        } catch (PerfException exp) {
            // The exception message is used as a resource key for the text that is shown.
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                    .getResString(exp.getMessage()),
                    -1);
            DebugTracer
                    .trace("Exception occured during custom resource synchronization");
        }

        DebugTracer.trace(1, this.getClass()
                .getName(), "customSyncResAction",
                "Exiting customSyncResAction");

    }

	private void startSynchronizeResources(List<PerfSynchResourceInfo> synchResInfoList,
			LockOperationInfo releaseLockInfo) {
		DebugTracer.trace(1, getClass().getName(), "startSynchronizeResources",
				"Entering startSynchronizeResources");
		// The first opening initializes and registers the frame, maximizes it, removes its left
		// panel and shows it; an already open frame is brought to the front. Both paths pass the
		// resources and the lock info to the frame.
		if (!PerfResourceSynchFrame.isFrameOpen()) {
			PerfResourceSynchFrame resSynchFrame = PerfResourceSynchFrame.getInstance();
			resSynchFrame.initializeFrame();
			PerfModule.getInstance().getWindowMgr().registerWindowEX(resSynchFrame);
			resSynchFrame.setWindowState(WindowState.MAX_STATE);
			resSynchFrame.removeLeftPanel();
			resSynchFrame.setVisible(true);
			resSynchFrame.addResourceForSynch(oResStyleId, synchResInfoList, releaseLockInfo);
		} else {
			DebugTracer.trace("Resource synchronization frame is already opened");
			PerfResourceSynchFrame resSynchFrame = PerfResourceSynchFrame.getInstance();
			resSynchFrame.toFront();
			resSynchFrame.transferFocus();
			resSynchFrame.addResourceForSynch(oResStyleId, synchResInfoList, releaseLockInfo);
		}
		DebugTracer.trace(1, getClass().getName(), "startSynchronizeResources",
				"Exiting startSynchronizeResources");
	}

	public void synchnizeSelectedResAction() {
		DebugTracer.trace(1, getClass().getName(), "synchnizeResAction",
				"Entering synchnizeResAction");
		try {
			// The selected resources are synchronized directly, with no option dialog and no lock.
			List<PerfSynchResourceInfo> synchResInfoList = getResourcelistForSynch();
			if (null == synchResInfoList) {
				/*
				 * No resource is selected for synchronization
				 */
				return;
			}

			startSynchronizeResources(synchResInfoList, null);
		} catch (PerfException exp) {
			CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(exp.getLocalizedMessage()), -1);
		}
		DebugTracer.trace(1, getClass().getName(), "synchnizeResAction",
				"Exiting synchnizeResAction");
	}

	/**
	 * From the selected rows of the table this returns a list of nodeMIBIndex and
	 * templateTypeID of those rows that are selected.
	 *
	 * @return List of PerfSynchResourceInfo
	 * @throws PerfException
	 */
	private List<PerfSynchResourceInfo> getResourcelistForSynch() throws PerfException {

		DebugTracer.trace(1, getClass().getName(), "getResourcelistForSynch",
				"Entering getResourcelistForSynch");
		// Returns null after a message when nothing is selected or more rows are selected than
		// MAX_RESOURCE_SYNCHRONIZE allows; exactly the maximum is accepted. Otherwise each row's
		// TMPL_TYPE is mapped to a monitor type ID and the controller builds the list.
		int[] arrSelectedRows = svTable.getSelectedRows();
		List<PerfSynchResourceInfo> synchResInfoList = null;
		if (0 == arrSelectedRows.length) {
			CommonUtility.showErrorMsgDlg(
					PerfResourceMgr.getInstance().getResString("NO_RESOURCE_SELECTED_FOR_SYNCH"), -1);
			return synchResInfoList;
		}
		int maxResCount = PerfResSynchUtil
				.getMaxAllowedValue("MAX_RESOURCE_SYNCHRONIZE");
		if (maxResCount < arrSelectedRows.length) {
			CommonUtility.showErrorMsgDlg(MessageFormat.format(
					PerfResourceMgr.getInstance().getResString("INSTANCE_COUNT_EXCEEDED"),
					String.valueOf(maxResCount)), -1);
			return synchResInfoList;
		}
		PMSFrameworkUtil.setWaitCursor();
		int[] arrTmplType = new int[arrSelectedRows.length];
		int typeColumnIndex = svTable.getColumnModel().getColumnIndex("TMPL_TYPE");
		for (int i = 0; i < arrSelectedRows.length; i++) {
			String monitorType = svTable.getValueAt(arrSelectedRows[i], typeColumnIndex).toString();
			arrTmplType[i] = MonitorTypeQuery.getMonitorTypeId(monitorType);
		}
		SliderViewStruct viewStruct = getViewStruct();
		PerfResSynchController controller = new PerfResSynchController();
		synchResInfoList = controller.getSynchResByInstanceRowID(arrSelectedRows, iResTypeId, oResStyleId,
				viewStruct, arrTmplType);

		DebugTracer.trace(1, getClass().getName(), "getResourcelistForSynch",
				"Exiting getResourcelistForSynch");
		return synchResInfoList;
	}

	/**
	 * Selects all resources/instances in the table.
	 */
	public void selectAll() {
		// The button panel of SlipPanel instance 1 is refreshed after the selection changes.
		svTable.selectAll();
		SlipPanel.getInstance(1).updateButtonPnlStatus();
	}

	/*********************************************************************************
	 * This function gives menu item of selected Delete
	 *
	 * @return Component
	 **********************************************************************************/
	public Component getDeleteSelectedItem() {
		return deleteSelectedItem;
	}

	/*********************************************************************************
	 * This function gives menu item of Delete
	 *
	 * @return Component
	 **********************************************************************************/
	public Component getDeleteMenuItem() {
		return deleteItem;
	}

	public void saveError() {
		DebugTracer.trace(1, getClass().getName(), "saveErrorAction",
				"Entering saveErrorAction");

		// Opens the error record dialog for the current type; initSaveDialog runs after the type
		// has been set.
		SaveErrorRecordDialog saveErrorDialog = new SaveErrorRecordDialog(
				oResMgr.getResString("ERRORRECORD.ERROR_DLG_TITTLE"));
		saveErrorDialog.setResTypeId(this.iResTypeId);
		saveErrorDialog.initSaveDialog();

		DebugTracer.trace(1, getClass().getName(), "saveErrorAction",
				"Exiting saveErrorAction");
	}

	/**
	 * Checks the instances currently selected by user for save history operation
	 */
	public void newSaveHistoryAction() {

		// Selects every row first, so the lock count covers the whole table. The save query then
		// runs on the thread pool while the dialog is prepared.
		svTable.selectAll();
		int npmsInstanceNumber = getNeedToLockNumber();
		ThreadPool.getInstance().execute(SlipPanel.getInstance(1)::queryInstanceNeedToSave);

		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();
			InternalFrame parentInternalFrame = (InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow();
			boolean isSaveHistoryDlg = parentInternalFrame.getModalChild() instanceof SaveHistoryDialog;
			PMSFrameworkUtil.removeChildDialog(isSaveHistoryDlg);
			SaveHistoryDialog lSaveDlg = new SaveHistoryDialog(iResTypeId, false, svTable, npmsInstanceNumber);
			/* Calling method which in turn calls removePanel() */
			lSaveDlg.disposePanel();
		} catch (PerfException e) {
			if (null != e.getMessage()) {

				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage());
			}
		} catch (Exception e) {
			DebugTracer.trace(e);
		} finally {
			// Cleanup runs on every path: module 100 is released when visible, then the instance
			// query is restored.
			if (PMSFrameworkUtil.isModuleVisible(100)) {
				PMSFrameworkUtil.removeModuleObject(100);
			}
			SlipPanel.getInstance(1).restoreInstanceQuery();
		}
	}

	/**
	 * @return number to be locked for npms instance
	 */
	protected int getNeedToLockNumber() {
		// Counts the selected rows that isNPMSInstance accepts. Example: three rows, two of them
		// NPMS, give 2; an empty selection gives 0.
		int totalNumber = 0;
		int[] seleRow = svTable.getSelectedRows();
		for (int rowIndex : seleRow) {
			if (isNPMSInstance(rowIndex)) {
				totalNumber++;
			}
		}
		return totalNumber;
	}

	/**
	 * This method will check if instance in selected row is subscribed.
	 * 
	 * @param rowindex selected row index
	 * @return true: Instance is subscribe instance, otherwise false
	 */
	private boolean isSubscribeInstance(final int rowindex) {
		// Checks the NPMS condition first, so a non-NPMS row is never counted as subscribed.
		return isSubscribeInstance(rowindex, true);
	}

	/**
	 * This method will check if instance in selected row is subscribed.
	 * 
	 * @param rowIndex      selected row index
	 * @param needCheckNPMS need check NPMS or not.
	 * @return true: Instance is subscribe instance, otherwise false
	 */
	private boolean isSubscribeInstance(final int rowIndex, final boolean needCheckNPMS) {
		// A missing IS_SUBSCRIP_INSTANCE column or a non-String cell is caught and counts as not
		// subscribed.
		if (needCheckNPMS) {
			if (!isNPMSInstance(rowIndex)) {
				return false;
			}
		}

		boolean isSubscribeIns = false;
		try {
			int subscribeColumnIndex = svTable.getColumnModel().getColumnIndex("IS_SUBSCRIP_INSTANCE");
			String strValue = (String) svTable.getValueAt(rowIndex, subscribeColumnIndex);
			if (OPTION_YES_VALUE.equals(strValue)) {
				isSubscribeIns = true;
			}
		} catch (Exception e) {
			DebugTracer.trace(1, this.getClass().getName(), "isSubscribeInstance",
					String.format(Locale.ROOT, "No Indentifier: %s", "IS_SUBSCRIP_INSTANCE"));
			DebugTracer.trace(e);
			isSubscribeIns = false;
		}

		return isSubscribeIns;
	}

	/**
	 * Checks whether the selected instances contains PMS instances
	 * 
	 * @param selectRows
	 * @return true if any selected row is not an NPMS instance
	 */
	protected boolean isContainPMSIns(int[] selectRows) {
		// Null or empty input gives false; the first non-NPMS row gives true.
		boolean containPMSIns = false;
		if (selectRows == null || selectRows.length < 1) {
			return containPMSIns;
		}
		for (int rowIndex : selectRows) {
			if (!isNPMSInstance(rowIndex)) {
				containPMSIns = true;
				break;
			}
		}
		return containPMSIns;
	}

	/**
	 * Checks for all the selected instances if they are NPMS or subscribed
	 */
	protected void checkSelectedInstanceType() {
		// Inspects no more than the first 300 selected rows. A non-NPMS row clears the three
		// all-flags and stops the scan, but leaves isAnyNPMSButNoSubInstance as earlier rows set
		// it. Example: [subscribed NPMS, unsubscribed NPMS] gives subscribed false, subscribable
		// false, all-NPMS true and any-unsubscribed true.
		isAllSelectedSubscribable = true;
		isAllSelectedSubscribed = true;
		isAllSelectedNPMSInstance = true;
		isAnyNPMSButNoSubInstance = false;

		int[] selectedRows = svTable.getSelectedRows();
		if (null != selectedRows && selectedRows.length > 0) {
			int rowCnt = 0;
			for (int rowIndex : selectedRows) {
				// rowCnt++ > 299 breaks on the 301st row, so rows 1 to 300 are inspected.
				if (rowCnt++ > 299) {
					break;
				}

				if (!(isNPMSInstance(rowIndex))) {
					isAllSelectedNPMSInstance = false;
					isAllSelectedSubscribed = false;
					isAllSelectedSubscribable = false;
					break;
				} else {
					if (isSubscribeInstance(rowIndex, false)) {
						isAllSelectedSubscribable = false;
					} else {
						isAllSelectedSubscribed = false;
						isAnyNPMSButNoSubInstance = true;
					}
				}
			}
		} else {
			isAllSelectedSubscribable = false;
			isAllSelectedSubscribed = false;
			isAllSelectedNPMSInstance = false;
		}

		DebugTracer.trace(String.format(Locale.ROOT, "isAllSelectedNPMSInstance: %s", isAllSelectedNPMSInstance));
		DebugTracer.trace(String.format(Locale.ROOT, "isAllSelectedSubscribable: %s", isAllSelectedSubscribable));
	}

	/**
	 * This method will check if instance in selected row is NPMS.
	 * 
	 * @param rowIndex selected row index
	 * @return true: Instance is NPMS instance, otherwise false
	 */
	protected boolean isNPMSInstance(final int rowIndex) {

		// A yes in IS_NPMS_INSTANCE, or for device series a status value of 7, 11, 13 or 15, marks
		// a row as NPMS. The column cell must be a String.
		boolean isNPMSInstanceResult = false;

		int npmsColumnIndex = svTable.getColumnModel().getColumnIndex("IS_NPMS_INSTANCE");
		String strValue = (String) svTable.getValueAt(rowIndex, npmsColumnIndex);
		if (OPTION_YES_VALUE.equals(strValue)) {
			isNPMSInstanceResult = true;
		}

		boolean isDeviceSeries = PMSUtil.isDeviceSeries(iResTypeId);
		if (isDeviceSeries) {
			int statusIndex = svTable.getColumnModel().getColumnIndex("MONITOR_STATUS");
			String strStatus = svTable.getValueAt(rowIndex, statusIndex).toString();
			int status = MonitorTypeQuery.getStatusVal(strStatus);
			// these monitor statuses also mark a device series instance as NPMS
			if (status == 7 || status == 15
					|| status == 11 || status == 13) {
				isNPMSInstanceResult = true;
			}
		}

		return isNPMSInstanceResult;
	}

	/**
	 * @return list of indices of currently selected npms instances
	 */
	public ArrayList<Integer> getSelectedNPMSRows() {
		// Table positions of the selected NPMS rows, in selection order.
		ArrayList<Integer> selectedNPMSRows = new ArrayList<Integer>();
		int[] selectedRows = svTable.getSelectedRows();
		for (int rowIndex : selectedRows) {
			if (isNPMSInstance(rowIndex)) {
				selectedNPMSRows.add(rowIndex);
			}
		}
		return selectedNPMSRows;
	}

	public ArrayList<Integer> getSelSubscribeInstance() {
		// Selected rows that are both NPMS and marked subscribed.
		ArrayList<Integer> selSubscribeIns = new ArrayList<Integer>();
		int[] selectedRows = svTable.getSelectedRows();
		for (int rowIndex : selectedRows) {
			if (isSubscribeInstance(rowIndex)) {
				selSubscribeIns.add(rowIndex);
			}
		}
		return selSubscribeIns;
	}

	/**
	 * Counts NPMS instances among the first two selected rows when the theme is 0,
	 * otherwise only the first selected row is checked.
	 *
	 * @param selectRow selected row indices
	 * @return number of NPMS instances found
	 */
	private int getNpmsInstanceNumberForView(int[] selectRow) {
		// selectRow must not be empty, because the branch for themes other than 0 reads element 0;
		// viewHistoryAction checks this before calling. Example with theme 0: three NPMS rows give
		// 2.
		int npmsInstanceNumber = 0;
		IDispalySettings displaySettings = ProfileSettings.getInstance().getDisplaySettings();
		if ((displaySettings != null) && (0 == displaySettings.getTheme())) {
			for (int i = 0; i < selectRow.length; i++) {
				if (isNPMSInstance(selectRow[i])) {
					npmsInstanceNumber++;
				}
				if (i == 1) {
					break;
				}
			}
		} else {
			if (isNPMSInstance(selectRow[0])) {
				npmsInstanceNumber++;
			}
		}
		return npmsInstanceNumber;
	}

	private void jumpToDataQuery(int needToLockNumber, List<JumpToDataQueryReq> list) {
		// Loads the history data manager by name, calls its static getInstance and passes the lock
		// count through setNeedToLockNumber. If the instance implements IHistoryDataPlugin, the
		// session starts with the first request. Any reflection failure resets the cursor and
		// shows OPERATION_FAILED.
		try {
			Class<?> oClassObj = null;
			oClassObj = Class.forName("com.huawei.pms.historydata.controller.HistoryDataManager");
			Method oNewInstance = null;
			oNewInstance = oClassObj.getMethod("getInstance");
			Object singleTon = oNewInstance.invoke(null);
			Method setNumberMethod = null;
			setNumberMethod = oClassObj.getMethod("setNeedToLockNumber", int.class);
			setNumberMethod.invoke(singleTon, needToLockNumber);
			if (singleTon instanceof IHistoryDataPlugin) {
				((IHistoryDataPlugin) singleTon).startDatQuerySession(list.get(0));
			}

		} catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException
				| ClassNotFoundException e) {
			PMSFrameworkUtil.setDefaultCursor();
			DebugTracer.trace("Exception in JumpToDataQuery()");
			PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("OPERATION_FAILED"));
		}
	}

	/**
	 * @return indices of the selected rows of the table
	 */
	private List<Integer> getSelectedRows() {
		// Scans from the lowest to the highest selected index and keeps the selected rows.
		// Example: selection {2, 5} checks 2 to 5 and returns [2, 5]; no selection returns an
		// empty list.
		int iMin = svTable.getSelectionModel().getMinSelectionIndex();
		int iMax = svTable.getSelectionModel().getMaxSelectionIndex();
		if (iMin == -1 || iMax == -1) {
			return new ArrayList<>();
		}

		List<Integer> selRows = new ArrayList<>(1 + (iMax - iMin));
		for (int idx = iMin; idx <= iMax; idx++) {
			if (svTable.isRowSelected(idx)) {
				selRows.add(idx);
			}
		}

		return selRows;
	}

	/**
	 * Checks for all the selected instances if they are subscribed or subscribable
	 */
	protected void checkSelectedSubscription() {
		// A non-NPMS row clears both flags, and the scan stops early once both are false. Example:
		// [subscribed, unsubscribed] clears both at the second row.
		isAllSelectedSubscribable = true;
		isAllSelectedSubscribed = true;
		int[] selectedRows = svTable.getSelectedRows();
		if (null != selectedRows && selectedRows.length > 0) {
			for (int rowIndex : selectedRows) {
				if (!(isNPMSInstance(rowIndex))) {
					isAllSelectedSubscribable = false;
					isAllSelectedSubscribed = false;
					break;
				}

				if (isSubscribeInstance(rowIndex, false)) {
					isAllSelectedSubscribable = false;
				} else {
					isAllSelectedSubscribed = false;
				}

				if (!isAllSelectedSubscribed && !isAllSelectedSubscribable) {
					break;
				}
			}
		} else {
			isAllSelectedSubscribable = false;
			isAllSelectedSubscribed = false;
		}
	}

	/**
	 * @return the oProgressDlg
	 */
	public ProgressDlg getOProgressDlg() {
		return oProgressDlg;
	}

	/**
	 * @param oProgressDlg the oProgressDlg to set
	 */
	public void setOProgressDlg(ProgressDlg oProgressDlg) {
		this.oProgressDlg = oProgressDlg;
	}

	/**
	 * Replacing the collator changes every status and flag comparison in this class.
	 */
	public Collator getCollator() {
		return collator;
	}

	public void setCollator(Collator collator) {
		this.collator = collator;
	}

	/*
	 * This class creates Adapter for add to group Action.
	 */
	private class AddToGroupActionAdapter extends InternalFrameAdapter {
		/**
		 * The outer menu object; it is registered on the new receiver when the dialog closes with
		 * OK.
		 */
		private InstanceProgressListener listener = null;
		private InstanceGroupSelectionDialog dialog = null;
		private List<GroupInstanceInfo> instanceInfos = null;

		public AddToGroupActionAdapter(InstanceGroupSelectionDialog dialog,
				InstanceProgressListener progressUpdateListener, List<GroupInstanceInfo> instanceInfos) {
			listener = progressUpdateListener;
			this.dialog = dialog;
			this.instanceInfos = instanceInfos;
		}

		@Override
		public void internalFrameClosed(InternalFrameEvent frameEvent) {
			// Sends a request only on OK, and only for the groups newly selected in the dialog.
			// The shared receiver, dialog, operation type and request ID are replaced, as in the
			// other progress actions. A failed request shows the error, and no progress dialog
			// appears.
			if (dialog.isOKClicked()) {
				List<GroupInfoModel> selectedGroupInfoList = dialog.getOnlyNewlySelectedGroups();
				oProgressRecv = new InstanceProgressRecv();
				/* Add As member */
				oProgressDlg = new ProgressDlg();
				oProgressDlg.initDlg(oResMgr.getResString("AddToGroupProgressTitle"));
				try {
					oProgressRecv.addListener(listener);
					oCurrentOperType = OperationType.ADD_INSTANCE_TO_GROUP;
					IGroupController groupController = GroupControllerImpl.getInstance();
					int reqID = groupController.addInstanceToGroup(instanceInfos, selectedGroupInfoList, oProgressRecv);
					iProgressReqID = reqID;
					/* Show Progress Dialog */
					showProgressDlgInSwingInvocation(oProgressDlg);
				} catch (PerfException e) {
					CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
					DebugTracer.trace(e);
				}
			}
		}
	}
}
