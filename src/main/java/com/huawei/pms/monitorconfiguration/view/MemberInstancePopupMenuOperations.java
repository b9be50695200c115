/*
 * Drives the right-click menu of a member-instance table in the monitor configuration view. It
 * looks up named items in a popup menu that a subclass builds, then enables, disables or hides
 * them according to user privileges, resource type and the monitor status of the selected rows,
 * and it carries out the chosen actions. Subclasses supply initPopupMenu, enableViewModify and
 * refreshMenuItemStatus; checkUserPrivileges fills the privilege flags that initMenuItems applies,
 * and updateMenuItemStatus later narrows the items that initMenuItems cached. Actions read the
 * selected member rows, whose last model column holds the instance ID, together with the parent
 * instance row, which several actions first reselect from the last row selected in the instance
 * details panel. They then fetch resources from the configuration controller and open dialogs,
 * real-time sessions, data queries, alarm browsers or resource jumps.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.QueryTestCondition;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.instancediagnose.view.InstanceDiagnoseDlg;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.mainmodule.jump.JumpFactory;
import com.huawei.pms.mainmodule.jump.JumpToResourceReqExt;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.monitorconfiguration.view.member.ModifyMemberConfigDialog;
import com.huawei.pms.monitorconfiguration.view.member.NELevelMemberPopupMenuOperations;
import com.huawei.pms.monitorconfiguration.view.slapara.ModifySLADialog;
import com.huawei.pms.realtimeperformance.controller.RTPJumpListener;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pms.slipview.PopupMenuUtil;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.slipview.SlipViewUtilExt;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.math.BigInteger;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

/**
 * This class is used to handle the member instance popup menu operations
 *
 */
public abstract class MemberInstancePopupMenuOperations implements ICommandProcessor {
    /**
     * Indicates monitor pop up command.
     */
    public static final String MONITORPOPUPCMD = "memberinstcommand";

    /**
     * Menu name of member instance management.
     */
    public static final String MENUNAME = "MemberInstanceManagement";
    /**
     * String constant of view popup menu
     */
    protected static final String VIEW_MENUITEM = "ViewPopupMenu";
    /**
     * String constant of modify popup menu
     */
    protected static final String MODIFY_MENUITEM = "ModifyPopupMenu";
    /**
     * String constant of delete popup menu
     */
    protected static final String DELETE_MENUITEM = "DeletePopupMenu";
    /**
     * String constant of resource details popup menu
     */
    protected static final String RESOURCE_DETAILS = "ResDetailsPopupMenu";
    /**
     * String constant of suspend monitor popup menu
     */
    protected static final String SUSPEND_MENUITEM = "SuspendMonitorPopupMenu";
    /**
     * String constant of resume monitor popup menu
     */
    protected static final String RESUME_MENUITEM = "ResumeMonitorPopupMenu";
    /**
     * String constant of real time monitor popup menu
     */
    protected static final String RTP_MENUITEM = "RealtimeMonitorPopupMenu";
    /**
     * String constant of view history data popup menu
     */
    protected static final String VIEW_HISTORY_DATA = "ViewHisDataPopupMenu";

    /**
     * Tca Query Action
     */
    protected static final String TCA_QUERY = "TCAQuerypopup";

    private static final Logger LOGGER = OssLogFactory.getLog(MemberInstancePopupMenuOperations.class);

    /**
     * Resolved once when the class loads, so it keeps the localized Abnormal text of that moment;
     * hasAbnormalInstance compares the monitor status cells of the selected rows against it with a
     * Collator.
     */
    private static final String ABNORMAL_STATUS = PerfResourceMgr.getInstance().getResString("Abnormal");

    /**
     * Alarm status that setTCAAlarmStatus treats like no alarm: a selected row keeps the TCA query
     * item enabled only when its parsed status is above zero and differs from this value.
     */
    private static final int DISABLE_TCA_ALARM = 8;
    /**
     * JPopupMenu object
     */
    protected JPopupMenu popMenu;

    /**
     * Component object of view menu
     */
    protected Component viewMenuItem;

    /**
     * Component object of modify menu
     */
    protected Component modifyMenuItem;

    /**
     * Component object of delete menu
     */
    protected Component deleteMenuItem;

    /**
     * Component object of resource details menu
     */
    protected Component resDetailsMenu;

    /**
     * Component object of suspend monitor menu
     */
    protected Component suspMenuItem;

    /**
     * Component object of resume monitoring menu
     */
    protected Component resuMenuItem;

    /**
     * Component object of real time monitor menu
     */
    protected Component rtpMenuItem;

    /**
     * Component object of view history data menu
     */
    protected Component viewHistMenu;

    /**
     * Component object of TCA query menu
     */
    protected Component tcaQueryMenu;

    /**
     * boolean flag for indicating modify mon privilege
     */
    protected boolean hasModifyMonitorPriv;

    /**
     * boolean flag for indicating view mon privilege
     */
    protected boolean hasViewMonitorPriv;

    /**
     * boolean flag for indicating delete mon privilege
     */
    protected boolean hasDeleteMonitorPriv;

    /**
     * boolean flag for indicating TCA Query privilege.
     */
    protected boolean hasTCAQuerypriv;

    /**
     * Use this to check for suspend privilege
     */
    protected boolean hasSuspendPriv;

    /**
     * Use this to check for resume privilege
     */
    protected boolean hasResumePriv;

    /**
     * boolean flag for indicating view history privilege
     */
    protected boolean hasViewHistoryPriv;

    /**
     * boolean flag for indicating resource details
     */
    protected boolean hasResDtlPriv;

    /**
     * boolean flag for indicating real-time performance privilege
     */
    protected boolean mbHasRTPPrivilage;

    /**
     * Current resource information
     */
    protected ResourceTypeInfo resInfo;

    /**
     * Parent resource information
     */
    protected ResourceTypeInfo parentResTypeInfo;

    /**
     * iView slip panel object
     */
    protected SlipPanel parentPanel = SlipPanel.getInstance(1);

    /**
     * InstanceProgressRecv
     */
    protected InstanceProgressRecv progressRecv;

    /**
     * Indicate current operation
     */
    protected OperationType currentOperType;

    /**
     * JTable object of member table
     */
    protected JTable instanceTable;

    /**
     * MemberInstancePanel object
     */
    protected MemberInstanceTablePanel memberInstancePanel;

    /**
     * Selected rows
     */
    protected int[] iSelectedRows;
    /**
     * Line selected ArrayList
     */
    protected CopyOnWriteArrayList<CopyOnWriteArrayList<String>> selectedRowsArrayList;

    /**
     * instDiagnoseItem is used to complete instance diagnose features
     * component
     */
    private Component instDiagnoseItem;

    /**
     * instDiagnoseCheckItem is used to complete instance diagnose features
     * check
     */
    private Component instDiagnoseCheckItem;

    /**
     * instDiagnoseRestoreItem is used to complete instance diagnose features
     * repair
     */
    private Component instDiagnoseRestoreItem;

    /**
     * ProgressDlg
     */
    private ProgressDlg progressDlg;

    /**
     * Constructor
     *
     * @param parentResTypeInfo resource type information
     * @param resInfo           resource information
     * @param memberInstancePanel the MemberInstancePanel object
     */
    public MemberInstancePopupMenuOperations(ResourceTypeInfo parentResTypeInfo, ResourceTypeInfo resInfo,
            MemberInstanceTablePanel memberInstancePanel) {
        this.resInfo = resInfo;
        this.parentResTypeInfo = parentResTypeInfo;
        this.memberInstancePanel = memberInstancePanel;
        // The action methods read the member selection through this cached reference;
        // updateMenuItemStatus fetches the table from the panel again instead.
        instanceTable = memberInstancePanel.getMemberInstanceTable();
        // Called from the constructor, so it runs before any field initializer of the subclass;
        // the implementation can rely only on resInfo, parentResTypeInfo, memberInstancePanel and
        // instanceTable, which are assigned just above.
        initPopupMenu();
        LOGGER.info("MemberInstancePopupMenuOperations");
    }

    /**
     * Gets the current view asn_struct.
     *
     * @return SliderViewStruct the iview view asn_struct.
     */
    public static SliderViewStruct getViewStruct() {
        DebugTracer.trace(1, "PopupMenuUtil", "SliderViewStruct", "Entering SliderViewStruct");
        SliderViewStruct oViewStruct = null;
        // Always reads slip panel 1, whatever tree type is selected, and returns null when that
        // panel has no table panel; callers such as getAsnViewStruct use the result directly and
        // so rely on the table panel being there.
        SvTablePanel svTablePanel = SlipPanel.getInstance(1).getSvTablePanel();
        if (null != svTablePanel) {
            AsnSViewStruct viewStruct = svTablePanel.getAsnSviewStruct();
            oViewStruct = new SliderViewStruct();
            // Only the sequence and view ID are copied, each converted from BigInteger with
            // intValue, which keeps just the low 32 bits of a larger value.
            oViewStruct.setISequence(viewStruct.getSequence().intValue());
            oViewStruct.setIViewID(viewStruct.getViewId().intValue());
        }
        DebugTracer.trace(1, "PopupMenuUtil", "SliderViewStruct", "Exiting SliderViewStruct");
        return oViewStruct;
    }

    /**
     * initializes Popup menu
     */
    protected abstract void initPopupMenu();

    /**
     * check popup menu user privileges
     */
    protected void checkUserPrivileges() {
        PerfModule oPerfModule = PerfModule.getInstance();

        // Each flag is the result of one privilege-code query on the performance module. The flags
        // are read later by initMenuItems and the status helpers, so they reflect the user's
        // rights at the time this method ran.
        hasModifyMonitorPriv = oPerfModule.hasUserOperationPrivilege(32305);
        hasViewMonitorPriv = oPerfModule.hasUserOperationPrivilege(32307);
        hasSuspendPriv = oPerfModule.hasUserOperationPrivilege(32311);
        hasResumePriv = oPerfModule.hasUserOperationPrivilege(32310);

        hasResDtlPriv = oPerfModule.hasUserOperationPrivilege(35665);

        hasViewHistoryPriv = oPerfModule.hasUserOperationPrivilege(32537);

        hasTCAQuerypriv = oPerfModule.hasUserOperationPrivilege(32548);

        mbHasRTPPrivilage = oPerfModule.hasUserOperationPrivilege(35667);
        // Delete depends on more than a privilege code, so it goes through
        // checkUserPrivilegesOfDelete instead of a single query.
        hasDeleteMonitorPriv = checkUserPrivilegesOfDelete();
        LOGGER.info("checkUserPrivileges");
    }

    private boolean checkUserPrivilegesOfDelete() {
        // Delete is granted only with privilege 32306 plus one of two conditions: the parent
        // resource type has style type 7, or the member resource type ID is listed in the
        // comma-separated user setting ALLOW_DELETION_MEMBER_RESOURCE_TYPE.
        boolean hasPrivileges = false;
        if (PerfModule.getInstance().hasUserOperationPrivilege(32306)) {
            if (7 == parentResTypeInfo.getResStyleType()) {
                hasPrivileges = true;
            } else {
                String resTypeId = String.valueOf(resInfo.getResTypeID());
                String allowDelete = UserCfgUtil.getUserCfgValue("ALLOW_DELETION_MEMBER_RESOURCE_TYPE");
                // Entries are matched whole and untrimmed. With the setting "1036,3010", type 3010
                // matches; with "1036, 3010", the entry is " 3010" and type 3010 does not match.
                List<String> allowDeleteList = Arrays.asList(allowDelete.split(","));
                if (allowDeleteList.contains(resTypeId)) {
                    hasPrivileges = true;
                }
            }
        }
        LOGGER.info("checkUserPrivilegesOfDelete");
        return hasPrivileges;
    }

    /**
     * initializes Menu Items
     */
    protected void initMenuItems() {
        // set the status of modify menu
        setModifyEnabled();

        // set the status of view menu
        setViewEnabled();

        // set the status of delete menu
        setDeleteEnabled();

        // set the status of resource details menu
        setResDetailsEnabled();

        // set the status of suspsend monitor menu
        setSuspMenuEnabled();

        // set the status of resume monitor menu
        setResuMenuEnabled();

        // set Instance Diagnose menu
        setInstanceDiagnoseEnable();

        // set the status of RTP menu
        setRtpMenuEnabled();

        // Like the helpers above, these lookups cache each component by its menu name, and the
        // null checks cover names the menu lacks. checkUserPrivileges must run first; otherwise
        // every flag is still false and every item found here is disabled.
        viewHistMenu = PMSUtil.getMenuItemFromPopupMenu(popMenu, VIEW_HISTORY_DATA);

        if (viewHistMenu != null) {
            viewHistMenu.setEnabled(hasViewHistoryPriv);
        }

        tcaQueryMenu = PMSUtil.getMenuItemFromPopupMenu(popMenu, TCA_QUERY);

        if (tcaQueryMenu != null) {
            tcaQueryMenu.setEnabled(hasTCAQuerypriv);
        }

        LOGGER.info("initMenuItems");
    }

    /**
     * set the status of instance diagnose menu
     */
    private void setInstanceDiagnoseEnable() {
        // The diagnose submenu and its check item start enabled with no privilege flag, while the
        // repair item starts disabled; repairInstanceDiagnose only shows a not-supported message.
        instDiagnoseItem = PMSUtil.getMenuFromPopup(popMenu, "InstanceDiagnoseMenu");
        instDiagnoseCheckItem = PMSUtil.getMenuItemFromMenu(popMenu, "ViewInstanceDiagnosePopupMenu");
        instDiagnoseRestoreItem = PMSUtil.getMenuItemFromMenu(popMenu, "RepairInstanceDiagnosePopupMenu");

        setMenuItemStatus(instDiagnoseItem, true);
        setMenuItemStatus(instDiagnoseCheckItem, true);
        setMenuItemStatus(instDiagnoseRestoreItem, false);
    }

    /**
     * set the status of real-time monitor menu
     */
    private void setRtpMenuEnabled() {
        rtpMenuItem = PMSUtil.getMenuItemFromPopupMenu(popMenu, RTP_MENUITEM);
        if (null != rtpMenuItem) {
            // The item is hidden, not just disabled, unless the resource style type is 1, or it is
            // 2 and the type ID is listed under MEMBER_SUPPORT_RTP_RESTYPE_KEY. For example, style
            // 2 with an unlisted type hides it, while style 1 shows it, enabled according to the
            // real-time privilege.
            if (resInfo.getResStyleType() != 1 && (resInfo.getResStyleType()
                    != 2 || !PerfCommonUtil.isSelectInConf(
                    String.valueOf(resInfo.getResTypeID()), "MEMBER_SUPPORT_RTP_RESTYPE_KEY"))) {
                rtpMenuItem.setVisible(false);
            } else {
                rtpMenuItem.setEnabled(mbHasRTPPrivilage);
            }
        }
        LOGGER.info("setRtpMenuEnabled");
    }

    /**
     * set the status of resume monitor menu
     */
    private void setResuMenuEnabled() {
        // Resume, like suspend below, starts from its privilege flag alone;
        // refreshMenuItemBasOnMonitorStatus later narrows both by the monitor status of the
        // selection.
        resuMenuItem = PMSUtil.getMenuItemFromPopupMenu(popMenu, RESUME_MENUITEM);
        if (null != resuMenuItem) {
            resuMenuItem.setEnabled(hasResumePriv);
        }

        LOGGER.info("setResuMenuEnabled");
    }

    /**
     * set the status of suspsend monitor menu
     */
    private void setSuspMenuEnabled() {
        suspMenuItem = PMSUtil.getMenuItemFromPopupMenu(popMenu, SUSPEND_MENUITEM);
        if (null != suspMenuItem) {
            suspMenuItem.setEnabled(hasSuspendPriv);
        }

        LOGGER.info("setSuspMenuEnabled");
    }

    /**
     * set the status of resource details popup menu
     */
    private void setResDetailsEnabled() {
        resDetailsMenu = PMSUtil.getMenuItemFromPopupMenu(popMenu, RESOURCE_DETAILS);
        if (null != resDetailsMenu) {
            resDetailsMenu.setEnabled(hasResDtlPriv);
        }

        LOGGER.info("setResDetailsEnabled");
    }

    /**
     * set the status of delete menu
     */
    private void setDeleteEnabled() {
        // hasDeleteMonitorPriv already includes the resource type rules from
        // checkUserPrivilegesOfDelete, so no type check is repeated here.
        deleteMenuItem = PMSUtil.getMenuItemFromPopupMenu(popMenu, DELETE_MENUITEM);
        if (null != deleteMenuItem) {
            deleteMenuItem.setEnabled(hasDeleteMonitorPriv);
        }

        LOGGER.info("setDeleteEnabled");
    }

    /**
     * set the status of view menu
     */
    private void setViewEnabled() {
        // View starts from its privilege flag; when more than one row is selected, the subclass's
        // enableViewModify then sets its state.
        viewMenuItem = PMSUtil.getMenuItemFromPopupMenu(popMenu, VIEW_MENUITEM);
        if (null != viewMenuItem) {
            viewMenuItem.setEnabled(hasViewMonitorPriv);
        }

        LOGGER.info("setViewEnabled");
    }

    /**
     * set the status of modify menu
     */
    private void setModifyEnabled() {
        // Modify starts from its privilege flag; updateMenuItemStatus later disables it whenever a
        // selected row shows the Abnormal status.
        modifyMenuItem = PMSUtil.getMenuItemFromPopupMenu(popMenu, MODIFY_MENUITEM);
        if (null != modifyMenuItem) {
            modifyMenuItem.setEnabled(hasModifyMonitorPriv);
        }

        LOGGER.info("setModifyEnabled");
    }
    
    /**
     * for the 3 members
     */
    public void updateMenuItemStatus() {
        // Get Last Selected Instance Id.
        int parentselectedIndex = 
                PerfInstanceDetailsTablePanel.getInstance().getM_lastSelectedRow();
        
        // The last selected parent instance is selected again first. The misaRa check, the
        // template-type lookup and the parent-panel reads below all use the parent table's current
        // selection.
        int iResourceViewType = ResourceTypeViewFactory.getInstance().getSelectedTreeType(-1);
        //selects the last selected instance in the instance table.
        SlipPanel.getInstance(iResourceViewType).getSvTablePanel().getTable()
                .setRowSelectionInterval(parentselectedIndex, parentselectedIndex);
        
        // iSelectedRows and the fresh empty selectedRowsArrayList are kept in fields because
        // refreshMenuItemBasOnMonitorStatus reads the first and fills the second, so both must
        // describe this selection before refreshMenuItemStatus runs.
        ExtendedTable oMemberInstanceTable = memberInstancePanel.getMemberInstanceTable();
        iSelectedRows = oMemberInstanceTable.getSelectedRows();
        
        int iNumSelectedRows = iSelectedRows.length;
        //get selected row
        selectedRowsArrayList = new CopyOnWriteArrayList<>();

        //view and modify menu item enable
        if (iNumSelectedRows > 1) {
            // A multi-row selection lets the subclass adjust view and modify first; the
            // status-based refresh below still runs for the same selection.
            enableViewModify();
        }
        // in some case, the number of selected rows is zero, methods of getting table model
        // and getting column count or getting row data will throw NPE, so in fact, this if
        // here is to ignore this NPE.
        if (iNumSelectedRows != 0) {
            refreshMenuItemStatus(iNumSelectedRows);
        }
        // sets the status of rtp menu item
        setRTPMenuItemStatus();

        // The steps after the refresh only ever disable items or leave them alone, so their limits
        // take precedence over the status-based result: RTP by resource type, TCA query by alarm
        // status, view history for certain NPMS rows, and modify when a row is Abnormal.
        setTCAAlarmStatus(oMemberInstanceTable);
        boolean isNPMSDeployed = PerfModule.getInstance().isNpmsDeployed();
        if (isNPMSDeployed) {
            setuTrafficMenustatus();
        }

        boolean hasAbnormal = hasAbnormalInstance();
        if (hasAbnormal) {
            setMenuItemStatus(modifyMenuItem, false);
        }

        LOGGER.info("updateMenuItemStatus");
    }

    /**
     * The first parent row whose IS_NPMS_INSTANCE cell is the localized "yes" and whose
     * MONITOR_STATUS is 7 disables view history and stops the loop.
     */
    private void setuTrafficMenustatus() {
        // Reads the parent table of slip panel 1. For each selected row, the IS_NPMS_INSTANCE cell
        // is compared as text with the localized yes string, and the MONITOR_STATUS display text
        // is mapped to a number by MonitorTypeQuery.getStatusVal.
        BasicTable oSvTable = parentPanel.getSvTablePanel().getTable();
        int[] seleRowArr = oSvTable.getSelectedRows();
        boolean misaRaInstance = false;
        for (int value : seleRowArr) {
            int iNpmsColumnIndex = oSvTable.getColumnModel().getColumnIndex("IS_NPMS_INSTANCE");
            String strValue = (String)oSvTable.getValueAt(value, iNpmsColumnIndex);
            int iStatusIndex = oSvTable.getColumnModel().getColumnIndex("MONITOR_STATUS");
            int iStatus = MonitorTypeQuery.getStatusVal(oSvTable.getValueAt(value, iStatusIndex).toString());
            //if the npms monitor is misaRa, disable the view history menu.
            if (strValue.equals(PerfResourceMgr.getInstance().getResString("OPTION_YES"))
                    &&iStatus == 7) {
                misaRaInstance = true;
            }
            if (misaRaInstance) {
                setMenuItemStatus(viewHistMenu, false);
                break;
            }
        }
        LOGGER.info("setuTrafficMenustatus");
    }

    /**
     * Enables nothing; it can only switch the TCA query item off, based on column 2 of the
     * selected member rows and on whether the resource is PTN.
     */
    private void setTCAAlarmStatus(ExtendedTable oMemberInstanceTable) {
        // for enable of TCAQuery check for TCA alarm.
        String strAlarmStatus = String.valueOf(-1);
        // An empty member selection skips the loop and leaves this true, so the item keeps its
        // privilege-based state unless the resource is PTN.
        boolean enableTCAAlarm = true;
        int[] iSelRowMember = oMemberInstanceTable.getSelectedRows();
        for (int value : iSelRowMember) {
            // Column 2 holds the alarm status. An empty cell reuses the value read for the
            // previous row, starting from -1, and text that is not an integer counts as -1.
            int iAlarmStatusIndex = 2;
            if (oMemberInstanceTable.getValueAt(value, iAlarmStatusIndex) != null) {
                strAlarmStatus = oMemberInstanceTable.getValueAt(value, iAlarmStatusIndex).toString();
            }
            int iSelect = -1;
            try {
                iSelect = Integer.parseInt(strAlarmStatus);
            } catch (NumberFormatException nfe) {
                DebugTracer.trace(1, this.getClass().getName(), "updateMenuItemStatus",
                        "Exception While Parsing the Table data");
                iSelect = -1;
            }
            // One row with a positive status other than 8 is enough. With statuses "8" then "3",
            // the first row sets the flag to false and the second sets it back to true and ends
            // the loop; with "8" then "0", the flag ends as false.
            if (iSelect > 0 && iSelect != DISABLE_TCA_ALARM) {
                enableTCAAlarm = true;
                break;
            }
            enableTCAAlarm = false;
        }

        boolean isPTN = false;
        // PTN resources, detected from the resource's TDT name list, lose TCA query whatever their
        // alarm statuses.
        isPTN = PopupMenuUtil.isContainsPTN(resInfo.getTdtNameList());
        if (isPTN) {
            enableTCAAlarm = false;
        }

        // Only the disable branch acts; when the flag is true, the item keeps the state
        // initMenuItems gave it from hasTCAQuerypriv.
        if (enableTCAAlarm == false) {
            tcaQueryMenu.setEnabled(false);
        } else {
            // Dont change the status
            DebugTracer.trace(" Dont change the status ");
        }
    }

    /**
     * set the status of rtp menu item
     */
    private void setRTPMenuItemStatus() {
        // check real time monitoring
        final int subresourceTeTunnel = 1036;
        final int subresourcePELINK = 1044;
        final int resourcePtn6900Rep = 691036;
        // These six resource type IDs always lose real-time monitoring here, whatever the
        // privilege or the style checks done in setRtpMenuEnabled.
        switch (resInfo.getResTypeID()) {
        case subresourceTeTunnel:
        case subresourcePELINK:
        case 3010:
        case resourcePtn6900Rep:
        case 691044:
        case 693010:
            setMenuItemStatus(rtpMenuItem, false);
            break;
        default:
            break;
        }

        // A resource whose RTP support flag is 0 is disabled as well, independently of the type
        // list above.
        if (0 == resInfo.getIsRTPSupport() && null != rtpMenuItem) {
            setMenuItemStatus(rtpMenuItem, false);
        }
        LOGGER.info("setRTPMenuItemStatus");
    }

    /**
     * Enables or disables the view and modify menu items when more than one row is selected.
     */
    protected abstract void enableViewModify();

    /**
     * refresh corresponding popup menu status of different conditions when user click right mouse button in table.
     *
     * @param iNumSelectedRows is the selected rows.
     */
    protected abstract void refreshMenuItemStatus(int iNumSelectedRows);

    /**
     * take out the different monitor status comparing with the first monitor status to
     * decide if the menu item should enable.
     *
     * @param iNumSelectedRows indicates the selected rows
     * @param isNELevel indicates if the table content includes Last Performance Information
     */
    protected void refreshMenuItemBasOnMonitorStatus(int iNumSelectedRows, boolean isNELevel) {
        // Reads the raw data vector of the sortable model at the indexes in iSelectedRows, and
        // copies each row into selectedRowsArrayList at its position in the selection.
        SortableTableModel tableModel = (SortableTableModel) memberInstancePanel.getMemberInstanceTable().getModel();

        int iNumCols = tableModel.getColumnCount();
        int iMonStatus = 0;
        boolean isMonStatusSame = true;

        String strStatus = "";
        Collator collator = Collator.getInstance();
        // Get the selected time from selected index.
        for (int index = 0; index < iNumSelectedRows; index++) {
            // Get the corresponding data to each selected row.
            @SuppressWarnings("unchecked")
            AbstractList<String> stringList = (AbstractList<String>) tableModel.getDataVector().get(iSelectedRows[index]);
            CopyOnWriteArrayList<String> list = new CopyOnWriteArrayList<>(stringList);
            selectedRowsArrayList.add(index, list);
            // The monitor status sits at iNumCols - 3 when trend is enabled and the parent is not
            // style type 7, and at iNumCols - 2 otherwise; in a 10-column table that is column 7
            // or column 8.
            final boolean isTrendEnabled = PerfModule.getInstance().isTrendEnabled();
            final boolean isDeviceSeries = parentResTypeInfo.getResStyleType() == 7;
            if (isTrendEnabled && !isDeviceSeries) {
                strStatus = String.valueOf(selectedRowsArrayList.get(index).get(iNumCols - 3));
                int[] indexNums = {index, 1, iNumCols, 3};
                // Each row after the first is compared with the row before it. The first
                // difference ends the loop with strStatus holding that row's status, so the status
                // rules act on it: with rows Running, Running, Suspended, the loop stops at index
                // 2 and strStatus is Suspended.
                if (index != 0 && isCompareResult(selectedRowsArrayList, indexNums, collator, strStatus)) {
                    isMonStatusSame = false;
                    break;
                }
            } else {
                strStatus = selectedRowsArrayList.get(index).get(iNumCols - 2);
                int[] indexNums = {index, 1, iNumCols, 2};
                if (index != 0 && isCompareResult(selectedRowsArrayList, indexNums, collator, strStatus)) {
                    isMonStatusSame = false;
                    break;
                }
            }
        }

        // When all statuses match, strStatus is the last row's status, which equals all of them;
        // the display text is mapped to a numeric status code before the menu rules run.
        iMonStatus = MonitorTypeQuery.getStatusVal(strStatus);
        modifyMenuItemBasOnMonitorStatus(isNELevel, iMonStatus, isMonStatusSame);
    }

    private boolean isCompareResult(CopyOnWriteArrayList<CopyOnWriteArrayList<String>> selectedRowsArrayList,
            int[] indexNums, Collator collector, String strStatus) {
        // indexNums packs {row, row offset, column count, column offset}. The other cell is taken
        // from row index - offset at column count - column offset, so {2, 1, 10, 3} compares
        // strStatus with row 1, column 7; a non-zero Collator result means the statuses differ.
        final int indexZero = 0;
        final int indexOne = 1;
        final int indexTwo = 2;
        final int indexThree = 3;
        int index = indexNums[indexZero];
        int indexLessNum = indexNums[indexOne];
        int indexNumCols = indexNums[indexTwo];
        int indexNumColsLessNum = indexNums[indexThree];
        String selectedRowStr = selectedRowsArrayList.get(index - indexLessNum).get(indexNumCols - indexNumColsLessNum);
        LOGGER.info("isCompareResult");
        return collector.compare(strStatus, selectedRowStr) != 0;
    }

    /**
     * modify the popup menu item status based on the monitor status
     *
     * @param isNeLevel indicates if the table content contain the last test time information
     * @param monStatus indicate the status of one monitor task
     * @param isMonStatusSame indicate if more than one selected rows on the table have same status
     */
    private void modifyMenuItemBasOnMonitorStatus(boolean isNeLevel, int monStatus, boolean isMonStatusSame) {
        final int running = 1;
        final int suspended = 2;
        // The steps run in a fixed order, and each later step overwrites what earlier ones set on
        // the same items: view history first, then the mixed-status rule, then one rule per
        // status, and finally the export states.
        modifyViewHistMenuEnableStatus();
        modifySuspMenuItemAndResuMenuItemStatus(isNeLevel, isMonStatusSame);
        //已暂停
        boolean isSuspended = monStatus == suspended;
        // Status 2 (suspended) allows only resume, subject to the resume privilege; status 1
        // (running) allows only suspend, subject to the suspend privilege.
        setSuspMenuItemAndResuMenuItemEnabled(isSuspended, false, hasResumePriv);

        //运行中
        boolean isRunning = monStatus == running;
        setSuspMenuItemAndResuMenuItemEnabled(isRunning, hasSuspendPriv, false);

        final int notStarted = 0;
        final int terminated = 3;
        //未启动或已终止
        boolean isTerminatedOrStarted = monStatus == notStarted || monStatus == terminated;
        // Statuses 0, 3, 4 and 6 disable both suspend and resume; a status matched by none of
        // these rules leaves both as the earlier steps set them.
        setSuspMenuItemAndResuMenuItemEnabled(isTerminatedOrStarted, false, false);

        // 部分运行中和监控异常
        final int partiallyRunning = 4;
        boolean isPartiallyRunningOrMonitorAbnormal = monStatus == partiallyRunning
                || monStatus == 6;
        setSuspMenuItemAndResuMenuItemEnabled(isPartiallyRunningOrMonitorAbnormal, false, false);

        handlerExportFailedOrExporting(monStatus);
        LOGGER.info("modifyMenuItemBasOnMonitorStatus");
    }

    private void modifyViewHistMenuEnableStatus() {
        // Unlike the other steps, this one can enable the item again: template type 1 of the
        // selected parent row disables it, and any other type sets it back to hasViewHistoryPriv.
        if (viewHistMenu != null) {
            //check the type of the parent template
            final int parentTmplType = getParenetTemplateType();

            //disable the View History menu for parent template type 1
            if (parentTmplType == 1) {
                viewHistMenu.setEnabled(false);
            } else {
                //otherwise enable View History menu based on the view history privilege
                viewHistMenu.setEnabled(hasViewHistoryPriv);
            }
        }
        LOGGER.info("modifyViewHistMenuEnableStatus");
    }

    private void modifySuspMenuItemAndResuMenuItemStatus(boolean isNeLevel, boolean isMonStatusSame) {
        // Acts only on a selection with mixed statuses: NE-level tables disable both suspend and
        // resume, and other tables fall back to the privilege flags. The per-status calls that
        // follow can still change the result.
        if (!isMonStatusSame) {
            if (isNeLevel) {
                suspMenuItem.setEnabled(false);
                resuMenuItem.setEnabled(false);
            } else {
                suspMenuItem.setEnabled(hasSuspendPriv);
                resuMenuItem.setEnabled(hasResumePriv);
            }
        }
        LOGGER.info("modifySuspMenuItemAndResuMenuItemStatus");
    }

    private void setSuspMenuItemAndResuMenuItemEnabled(boolean isOpenSetEnabled,
            boolean isEnabledSuspMenuItem, boolean isEnabledResuMenuItem) {
        // When the condition is false, nothing changes, which lets the caller chain one call per
        // status so that only the matching call takes effect. Both items are used without null
        // checks, so the menu must contain suspend and resume.
        if (isOpenSetEnabled) {
            suspMenuItem.setEnabled(isEnabledSuspMenuItem);
            resuMenuItem.setEnabled(isEnabledResuMenuItem);
        }
        LOGGER.info("setSuspMenuItemAndResuMenuItemEnabled");
    }

    /**
     * 正在导出/导出失败/已导出
     * @param exportMonStatus 脚本导出状态
     */
    private void handlerExportFailedOrExporting(int exportMonStatus) {
        // Codes 7, 11, 13 and 15 form isExporting, 8 forms isException, and 12, 14 and 16 form
        // isExport. Any of them turns off suspend, resume, real-time monitoring and view history,
        // after every other status rule has run.
        boolean isExporting = exportMonStatus == 7 || exportMonStatus == 15 || exportMonStatus == 11
                || exportMonStatus == 13;
        boolean isException = exportMonStatus == 8;
        boolean isExport = exportMonStatus == 12 || exportMonStatus == 14 || exportMonStatus == 16;
        if (isExporting || isException || isExport) {
            suspMenuItem.setEnabled(false);
            resuMenuItem.setEnabled(false);
            setMenuItemStatus(rtpMenuItem, false);
            setMenuItemStatus(viewHistMenu, false);
        }
        LOGGER.info("handlerExportFailedOrExporting");

    }

    /**
     * set the status of menu item
     *
     * @param oItem  Component menu item
     * @param status true if enable
     */
    protected void setMenuItemStatus(Component oItem, boolean status) {
        // Null items are ignored, so callers may pass components that the menu does not contain.
        if (null != oItem) {
            oItem.setEnabled(status);
        }
        LOGGER.info("setMenuItemStatus");
    }

    /**
     * suspend the current instance monitoring
     */
    public void suspendMonitorAction() {
        // Sends the IDs read straight from the last column, without the style type 5 expansion
        // that getMemberInstanceIDs performs, together with the member resource type ID.
        List<Integer> instanceList = getSelectedInstanceId();
        PopupMenuOperation.getInstance(1)
                .suspendMemberInstanceAction(instanceList, resInfo.getResTypeID());
    }

    /**
     * resume the current instance data
     */
    public void resumeMonitorAction() {
        // Uses the same ID list as suspendMonitorAction; the popup operation of slip panel 1
        // carries out the request.
        List<Integer> instanceList = getSelectedInstanceId();
        PopupMenuOperation.getInstance(1)
                .resumeMemberInstanceAction(instanceList, resInfo.getResTypeID());
    }

    /**
     * Opens the history alarm browser for the TCA alarms of the selected instances.
     *
     */
    public void tcaquery() {
        // start point of tcaquery
        final String tcaquery = "tcaquery";
        DebugTracer.trace(1, this.getClass().getName(), tcaquery, "Enter tcaQuery");

        // Get currently selected entities in table.
        final int[] selectedRows = instanceTable.getSelectedRows();

        final int capacity = 4;
        List<Integer> selectedInstanceList = new ArrayList<>(capacity);
        // IDs are gathered with getMemberInstanceIDs, so a row of style type 5 contributes all its
        // member IDs. If a lookup throws, a trace is written and the query goes on with the IDs
        // gathered so far.
        try {
            for (int selectedRow : selectedRows) {
                selectedInstanceList.addAll(getMemberInstanceIDs(selectedRow));
            }
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        int[] selectedMemberInstanceIDs = convertToIntArray(selectedInstanceList);
        // To get the viewStruct.
        SliderViewStruct sviewStruct = getViewStruct();

        QueryTestCondition queryTestCondition = new QueryTestCondition();

        try {
            // Get the alarm resource IDs for the selected rows.
            List<String> strArrList = PerfCommonUtil.getInstance().getAlarmStringResourceID(selectedRows, sviewStruct,
                    resInfo.getResTypeID(), selectedMemberInstanceIDs);

            // The condition array is twice the list size: the plain IDs fill the first half and
            // the same IDs with the fixed prefix fill the second, so [A, B] becomes [A, B,
            // OS=1,PROC=3010,A, OS=1,PROC=3010,B].
            int listsize = strArrList.size();
            final int coefficient = 2;
            String[] strArr = new String[listsize * coefficient];
            for (int i = 0; i < listsize; i++) {
                strArr[i] = strArrList.get(i);
                strArr[listsize + i] = "OS=1,PROC=3010," + strArr[i];
            }
            queryTestCondition.setPara(strArr);
            // The browser opens with the localized History_Alarm_View title; either checked
            // failure ends the method early after a trace, with no message shown to the user.
            PerfModule.getInstance().getFaultInterface().openAlarmEventBrowseWindow(
                    PerfResourceMgr.getInstance().getResString("History_Alarm_View"), 1, queryTestCondition);
        } catch (PerfException e) {
            // Error while trying open the Alarm Browser
            DebugTracer.trace(1, this.getClass().getName(), tcaquery,
                    "Throw PerfException,Exit tcaQuery");
            return;
        } catch (ModuleManagementException e) {
            // Error while trying open the Alarm Browser
            DebugTracer.trace(1, this.getClass().getName(), tcaquery,
                    "Throw ModuleManagementException,Exit tcaQuery");
            return;
        }

        DebugTracer.trace(1, this.getClass().getName(), tcaquery, "Exit tcaQuery");
    }

    protected List<Integer> getMemberInstanceIDs(int row) throws PerfException {
        List<Integer> instanceIDList = new ArrayList<>(1);
        // The last column of the member table model holds the instance ID as text. Style type 5
        // resources expand it into the member instance IDs that the controller returns for it; any
        // other style returns the ID alone.
        Integer memberInstanceID = Integer.valueOf(memberInstancePanel.getMemberInstanceTable().getModel()
                .getValueAt(row, memberInstancePanel.getNumCols() - 1).toString());
        if (resInfo.getResStyleType() == 5) {
            List<MemberInstanceDetail> memberInstanceDetails = ConfigurationMgmtControllerImpl.getInstance()
                    .getMemberInstanceList(0, resInfo.getResTypeID(), new SliderViewStruct(), memberInstanceID);
            instanceIDList.addAll(getInstanceIDList(memberInstanceDetails));
        } else {
            instanceIDList.add(memberInstanceID);
        }
        LOGGER.info("getMemberInstanceIDs");
        return instanceIDList;
    }

    /**
     * Reads the same last-column ID as getMemberInstanceIDs, but without expansion; a cell that is
     * not an integer makes Integer.valueOf throw NumberFormatException, which the declared
     * PerfException does not cover.
     */
    protected int getInstanceID(int row) throws PerfException {
        Integer memberInstanceID = Integer.valueOf(memberInstancePanel.getMemberInstanceTable().getModel()
                .getValueAt(row, memberInstancePanel.getNumCols() - 1).toString());
        return memberInstanceID;
    }

    /**
     * Keeps the controller's order and any duplicates; an empty detail list gives an empty ID
     * list.
     */
    private List<Integer> getInstanceIDList(List<MemberInstanceDetail> memberInstanceDetails) {
        final int capacity = 5;
        List<Integer> instaceIDList = new ArrayList<>(capacity);
        for (MemberInstanceDetail memberInstance : memberInstanceDetails) {
            instaceIDList.add(memberInstance.getMemberInstanceID());
        }
        LOGGER.info("getInstanceIDList");

        return instaceIDList;
    }

    /**
     * get selected instance id's from the table
     *
     * @return List the instance id
     */
    protected List<Integer> getSelectedInstanceId() {
        // Get currently selected entities in table.
        int[] rows = instanceTable.getSelectedRows();

        // The list is sized to the selection. On a PerfException, an error dialog anchored on
        // popMenu is shown and the IDs read before the failure are still returned.
        List<Integer> instanceList = new ArrayList<>(rows.length);
        try {
            for (int element : rows) {
                instanceList.add(getInstanceID(element));
            }
        } catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(popMenu, PerfResourceMgr.getInstance().getResString("OpenDlgException"));
        }
        LOGGER.info("getSelectedInstanceId");
        return instanceList;
    }

    /**
     * view rtp monitor
     */
    public void viewRTPMonitorAction() {
        DebugTracer.trace(1, this.getClass().getName(), "realTimeMonitorAction",
                "Entering realTimeMonitorAction");

        int iResTypeID = 0;
        StResource oStResource = null;

        List<StResource> oStResourceList = new ArrayList<>(0);
        // Get the selected rows from iView.
        final int[] iMemRow = instanceTable.getSelectedRows();
        // To get the viewStruct.
        SliderViewStruct oViewStruct = getViewStruct();

        // The template type comes from the TMPL_TYPE column of the parent rows selected in slip
        // panel 1. The loop overwrites it for each row, so the last selected row wins, and it
        // stays 0 when no row is selected.
        int[] seleRow = parentPanel.getSvTablePanel().getTable().getSelectedRows();
        BasicTable svTable = parentPanel.getSvTablePanel().getTable();
        int tmplType = 0;
        String monitorType = "";

        final int capacity = 2;
        List<Integer> memberInstanceList = new ArrayList<>(capacity);

        for (int value : seleRow) {
            int typeColumnIndex = svTable.getColumnModel().getColumnIndex("TMPL_TYPE");
            monitorType = svTable.getValueAt(value, typeColumnIndex).toString();
            tmplType = MonitorTypeQuery.getMonitorTypeId(monitorType);
        }

        try {
            // Get the resource Type ID.
            iResTypeID = ResourceTypeViewFactory.getInstance().getSelectedResourceTypeID(-1);
            for (int value : iMemRow) {
                memberInstanceList.add(getInstanceID(value));
            }
            for (Integer integer : memberInstanceList) {
                oStResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(
                        -1, oViewStruct, iResTypeID, integer);
                oStResource.setMonitoringType(tmplType);
                // Resources that are equal as StResource objects are added once, so two rows that
                // resolve to the same resource give one session entry.
                if (oStResourceList.contains(oStResource)) {
                    continue;
                }
                // Adds all the selected Resources to the list.
                oStResourceList.add(oStResource);
            }
            // The jump flag is raised just before the session starts and lowered in finally, so it
            // is false again even when a lookup throws.
            RTPJumpListener.getInstance().setJumpFromMemberInstance(true);
            RTPJumpListener.getInstance().setParentResID(iResTypeID);
            RTPManager.getInstance().startRTPSession(resInfo.getResTypeID(), oStResourceList);
        } catch (PerfException ex) {
            DebugTracer.trace(ex.getMessage());
        } finally {
            // reset the jump flag after starting the real-time session.
            RTPJumpListener.getInstance().setJumpFromMemberInstance(false);
        }
    }

    /**
     * view member monitor configuration details
     */
    public void viewMemberInstance() {
        // get selected instance id, and pass id to ViewMemberMonitorConfigDlg

        int instanceID = Integer.parseInt(memberInstancePanel.getMemberInstanceTable().getModel()
                .getValueAt(instanceTable.getSelectedRows()[0], 
                memberInstancePanel.getNumCols() - 1).toString());

        // get member monitor configuration of selected instance id
        ViewMemberMonitorConfigDlg viewMemberMonitorConfigDlg = new ViewMemberMonitorConfigDlg(parentPanel,
                getViewStruct(), memberInstancePanel.getMemberInstanceTable(), instanceID, resInfo,
                this instanceof NELevelMemberPopupMenuOperations, parentResTypeInfo);
        // Only the first selected row is shown, identified by its last-column ID; the dialog is
        // also told whether this object is the NE-level subclass.
        viewMemberMonitorConfigDlg.setVisible(true);
        LOGGER.info("viewMemberInstance");
    }

    /**
     * open the modify dialog of the selected member instance
     */
    public void modifyMemberInstance() {
        // Get Current selected row.
        int selectedRow = instanceTable.getSelectedRow();

        // Get Current selected member Instance ID.
        int selectedInstanceID = Integer.parseInt(memberInstancePanel.getMemberInstanceTable().getModel()
                .getValueAt(instanceTable.getSelectedRows()[0], memberInstancePanel.getNumCols()
                        - 1).toString());
        // open modify dialog
        if (2 != resInfo.getResStyleType() 
                && 8 != resInfo.getResStyleType()) {
            // Style types 2 and 8 open the SLA dialog, which also receives the current view
            // structure; every other style opens the member configuration dialog. Both get the
            // first selected row, since getSelectedRow and getSelectedRows()[0] both give the
            // lowest selected index.
            ModifyMemberConfigDialog oModifySLADialog = new ModifyMemberConfigDialog(resInfo.getResTypeID(),
                    selectedInstanceID, selectedRow, memberInstancePanel);
            oModifySLADialog.setVisible(true);
        } else {
            ModifySLADialog oModifySLADialog = new ModifySLADialog(resInfo.getResTypeID(), selectedInstanceID,
                    getViewStruct(), selectedRow, memberInstancePanel);
            oModifySLADialog.setVisible(true);
        }
        LOGGER.info("modifyMemberInstance");
    }

    /**
     * gets the resource details of the selected n/w element
     */
    public void resourceDetails() {
        DebugTracer.trace(1, this.getClass().getName(), "resourceDetailsAction",
                "Entering resourceDetailsAction");
        ResourceTypeInfo oResourceTypeInfo = null;
        int iParentResType = 0;
        // The parent row is reselected first because the parent resource below is read from the
        // selected row of slip panel 1.
        int iParentselectedIndex = PerfInstanceDetailsTablePanel.getInstance().getM_lastSelectedRow();
        parentPanel.getSvTablePanel().getTable().setRowSelectionInterval(iParentselectedIndex, iParentselectedIndex);

        try {
            // A failure here is only traced and leaves oResourceTypeInfo null, which later skips
            // the member-resource substitution.
            iParentResType = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
            oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iParentResType);
        } catch (PerfException e1) {
            DebugTracer.trace(1, this.getClass().getName(), "getIndicatorPanel", e1.getMessage());
        }
        // Current iView display view 
        SliderViewStruct oSviewStruct = getViewStruct();
        int iRow = parentPanel.getSvTablePanel().getTable().getSelectedRow();
        StResource oResource = null;
        String strJumptOTDT = null;
        try {
            oResource = ConfigurationMgmtControllerImpl.getInstance()
                    .getInstanceResourceInfo(iRow, oSviewStruct, resInfo.getResTypeID(), -1);
            // The member resources are fetched only to check that the selected member has any. If
            // it has, the TDT module name for the jump is looked up for the parent row; otherwise
            // strJumptOTDT stays null.
            int iInstanceID = Integer.parseInt(memberInstancePanel.getMemberInstanceTable().getModel()
                    .getValueAt(instanceTable.getSelectedRows()[0], memberInstancePanel.getNumCols()
                            - 1).toString());
            int[] instanceIDs = new int[] { iInstanceID };
            int[] monitorType = new int[instanceIDs.length];
            ArrayList<StResource> oMemberResources = ConfigurationMgmtControllerImpl.getInstance()
                    .getInstanceResources(instanceIDs, resInfo.getResTypeID(), monitorType);
            if (null != oMemberResources && !oMemberResources.isEmpty()) {
                strJumptOTDT = ConfigurationMgmtControllerImpl.getInstance().getJumpTDTModuleNameInfo(oSviewStruct,
                        iRow, iParentResType);
            }
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "resourceDetails",
                    "Failed to jump from PMS to NE panel");
            // Any failure in these lookups ends the action with no jump and no status bar message.
            return;
        }
        // For a parent of style type 7, or one where isCompositeRouterResourece holds, the jump
        // targets the selected member's own resource when it can be resolved; otherwise the parent
        // resource is kept.
        if (null != oResourceTypeInfo && (7 == oResourceTypeInfo.getResStyleType()
                || isCompositeRouterResourece(oResourceTypeInfo, oResource))) {
            // get the resource of the selected member instance.
            StResource selectedMemberResource = getSelectedMemberResource();
            if (null != selectedMemberResource) {
                oResource = selectedMemberResource;
            }
        }
        JumpToResourceReqExt oJumpToResourceReq = new JumpToResourceReqExt();
        setProperty(oJumpToResourceReq, oResource, strJumptOTDT);
    }

    private void setProperty(JumpToResourceReqExt oJumpToResourceReq,
                             StResource oResource, String strJumptOTDT) {
        // Copies main type, subtype, NE, resource ID and TDT name into the request. JumpFactory
        // then picks the jump handler for the resource, and success is reported on the status bar
        // under code 35665 once that call returns.
        oJumpToResourceReq.setMainType(oResource.getMainType());
        oJumpToResourceReq.setSubType(oResource.getSubType());
        oJumpToResourceReq.setNeId(oResource.getNeID());
        oJumpToResourceReq.setResourceId(oResource.getResID());
        oJumpToResourceReq.setTdtName(strJumptOTDT);
        DebugTracer.trace(1, this.getClass().getName(),
                "Main Type Id =", String.valueOf(oResource.getMainType()));
        oJumpToResourceReq.setSubType(oResource.getSubType());
        DebugTracer.trace(1, this.getClass().getName(),
                "SubType Id=", String.valueOf(oResource.getSubType()));
        oJumpToResourceReq.setNeId(oResource.getNeID());
        DebugTracer.trace(1, this.getClass().getName(),
                "NE Id=", String.valueOf(oResource.getNeID()));
        oJumpToResourceReq.setResourceId(oResource.getResID());
        DebugTracer.trace(1, this.getClass().getName(),
                "Resource Id =", oResource.getResID());
        DebugTracer.trace(1, this.getClass().getName(),
                "TDT Name=", strJumptOTDT);
        JumpFactory.getJumpOutInstance(oResource).resourceDetails(oJumpToResourceReq);
        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
                35665, PerfConstants.SUCCESS_MESSAGE);
        DebugTracer.trace(1, this.getClass().getName(), "resourceDetailsAction",
                "Exiting resourceDetailsAction");
    }

    private boolean isCompositeRouterResourece(ResourceTypeInfo resourceTypeInfo, StResource resource) {
        // True only for style type 5 when the resource's TDT name is not E2E_SC; the resource is
        // dereferenced, so it must not be null.
        return 5 == resourceTypeInfo.getResStyleType()
                && !resource.getTDTName().equals("E2E_SC");
    }

    private StResource getSelectedMemberResource() {
        StResource resource = null;
        // Get Current selected row.
        int selectedRow = instanceTable.getSelectedRow();
        // Get the resource of the selected member instance.
        try {
            // Uses the first ID from getMemberInstanceIDs, which for style type 5 rows is the
            // first expanded member. An empty ID list or a controller failure returns null, and
            // the caller then keeps the parent resource.
            resource = ConfigurationMgmtControllerImpl
                    .getInstance().getInstanceResourceInfo(-1, getViewStruct(),
                            getParentResTypeId(), getMemberInstanceIDs(selectedRow).get(0));
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getSelectedMemberResource",
                    "Failed to get member resource information");
        } catch (IndexOutOfBoundsException ex) {
            DebugTracer.trace(1, this.getClass().getName(), "getSelectedMemberResource",
                    "index out of range: ");
        }
        return resource;
    }

    private int getParentResTypeId() {
        // Returns the resource type ID selected in the tree view, which getSelectedMemberResource
        // uses as the type for resolving the member resource.
        int resTypeID = 0;
        // Get the resource Type ID.
        resTypeID = ResourceTypeViewFactory.getInstance().getSelectedResourceTypeID(-1);

        LOGGER.info("getParentResTypeId");
        return resTypeID;
    }

    /**
     * view the history of the performance data for the current selected n/w element
     */
    public void viewHistoryAction() {
        DebugTracer.trace(1, this.getClass().getName(), "viewHistoryAction",
                "Entering viewHistoryAction");

        // Both jump flags are cleared in setElement, including when it returns early because
        // either resource list is empty.
        PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(true);
        PerfModule.getInstance().setJumpToDataQueryFromMonitorConfigMemberPanel(true);

        int iResTypeID = 0;
        ResourceTypeInfo oResourceTypeInfo = null;

        // The parent row is reselected before the parent resources are read from the selected rows
        // of slip panel 1.
        int iParentselectedIndex = PerfInstanceDetailsTablePanel.getInstance().getM_lastSelectedRow();
        parentPanel.getSvTablePanel().getTable().setRowSelectionInterval(iParentselectedIndex, iParentselectedIndex);
        try {
            // Get the resource Type ID.
            iResTypeID = ResourceTypeViewFactory.getInstance().getSelectedResourceTypeID(-1);
            oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResTypeID);
        } catch (PerfException e1) {
            DebugTracer.trace(1, this.getClass().getName(), "getIndicatorPanel", e1.getMessage());
        }
        JumpToDataQueryReq oJumpToDataQueryReq = new JumpToDataQueryReq();

        final int capacity = 10;
        ArrayList<StResource> oLstResToConfig = new ArrayList<>(capacity);
        final int[] iRow = parentPanel.getSvTablePanel().getTable().getSelectedRows();
        SliderViewStruct oSviewStruct = getViewStruct();

        // A failure leaves the empty list created above, and setElement then clears both jump
        // flags and returns without sending anything.
        try {
            oLstResToConfig = ConfigurationMgmtControllerImpl.getInstance()
                    .getInstanceResources(iRow, iResTypeID, oSviewStruct);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "Data Query operation",
                    "Failed to get resource list from server");
        }
        oJumpToDataQueryReq.setResourceList(oLstResToConfig);

        // Member rows are expanded by getStResources, which fills oInstanceList with the IDs as a
        // side effect before it asks the controller for their resources.
        int[] iArrRows = instanceTable.getSelectedRows();
        List<Integer> oInstanceList = new ArrayList<>(iArrRows.length);
        List<StResource> oMemberResources = getStResources(iResTypeID, iArrRows, oInstanceList);

        setElement(oResourceTypeInfo, oJumpToDataQueryReq, oLstResToConfig, oMemberResources);
    }

    private List<StResource> getStResources(int iResTypeID, int[] iArrRows, List<Integer> oInstanceList) {
        // A failure while reading IDs shows an error dialog, but the resources of the IDs read so
        // far are still requested; the monitorType array passed along has one zero entry per ID.
        try {
            for (int iElement : iArrRows) {
                oInstanceList.addAll(getMemberInstanceIDs(iElement));
            }
        } catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(popMenu, PerfResourceMgr.getInstance().getResString("OpenDlgException"));
        }
        ArrayList<StResource> oMemberResources = new ArrayList<>(0);
        try {
            int[] instanceIDs = convertToIntArray(oInstanceList);
            int[] monitorType = new int[instanceIDs.length];
            oMemberResources = ConfigurationMgmtControllerImpl.getInstance()
                    .getInstanceResources(instanceIDs, resInfo.getResTypeID(), monitorType);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "Data Query operation",
                    "Failed to get resource list from server");
        }
        return oMemberResources;
    }

    private void setElement(ResourceTypeInfo oResourceTypeInfo, JumpToDataQueryReq oJumpToDataQueryReq,
                            List<StResource> oLstResToConfig,
                            List<StResource> oMemberResources) {
        // Nothing is sent when either list is empty. Both jump flags are cleared on this path and
        // at the end of the send path, so they stay set only while the request is being handled.
        if (oMemberResources == null || oMemberResources.isEmpty() || oLstResToConfig.isEmpty()) {
            PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(false);
            PerfModule.getInstance().setJumpToDataQueryFromMonitorConfigMemberPanel(false);
            return;
        }
        // When PMSUtil.isPTNOrTransmitTDT accepts the first member's TDT name, the
        // MONITOR_TMPL_NAME attribute of the first parent resource is cached on the module before
        // the jump.
        if (PMSUtil.isPTNOrTransmitTDT(oMemberResources.get(0).getTDTName())) {
            String templateName = oLstResToConfig.get(0).getAttributeValueByAttrKey(
                    "MONITOR_TMPL_NAME");
            PerfModule.getInstance().setCachedTemplateName(templateName);
        }
        // Only the first parent resource receives the members, as a new list copy, and the
        // granularity is derived from those members together with the parent type info.
        ArrayList<StResource> memberResource = new ArrayList<StResource>();
        if (!CollectionUtils.isEmpty(oMemberResources)) {
            memberResource.addAll(oMemberResources);
        }
        oLstResToConfig.get(0).setResMember(memberResource);
        // OTDT Resource
        oJumpToDataQueryReq.setLstGranularity(PopupMenuOperation.getInstance(
                1).getSelectedInstanceGranularity(
                oLstResToConfig.get(0).getResMember(), oResourceTypeInfo));
        final int capacity = 10;
        ArrayList<JumpToDataQueryReq> oVec = new ArrayList<>(capacity);
        // The data query listener receives a one-element list that holds this request.
        oVec.add(oJumpToDataQueryReq);
        PerfDataQueryJumpListener.getInstance().handleInternalInfo(oVec);
        PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(false);
        PerfModule.getInstance().setJumpToDataQueryFromMonitorConfigMemberPanel(false);
        DebugTracer.trace(1, this.getClass().getName(), "viewHistoryAction",
                "Exiting viewHistoryAction");
    }

    /**
     * convert a list of instance IDs to an integer array
     *
     * @param array the list of the instance ID
     * @return int[] the array of instance id
     */
    protected int[] convertToIntArray(List<Integer> array) {
        // Unboxes each element in order; an empty list gives an empty array, and a null element
        // would throw NullPointerException.
        int[] ret = new int[array.size()];
        for (int i = 0; i < array.size(); i++) {
            ret[i] = array.get(i);
        }
        LOGGER.info("convertToIntArray");
        return ret;
    }

    public Component getViewMenuItem() {
        return viewMenuItem;
    }

    public Component getModifyMenuItem() {
        return modifyMenuItem;
    }

    public Component getRtpMenuItem() {
        return rtpMenuItem;
    }

    public Component getTcaQueryMenu() {
        return tcaQueryMenu;
    }

    public JPopupMenu getPopuMenu() {
        return popMenu;
    }

    /**
     * Removes listener.
     */
    public void removeListener() {
        DebugTracer.trace(1, this.getClass().getName(),
                "removeListener", "Entering removeListener");
        // Without an operation type, nothing is detached and progressRecv is kept as it is.
        if (null == currentOperType) {
           return;
        }
        PerfCommunicateMgmt commMngmt = PerfCommunicateMgmt.getInstance();
        // Each operation type selects the message code from which progressRecv is removed;
        // EXPORT_INSTANCE has no case, so nothing is removed from the communication manager for
        // it.
        switch (currentOperType) {
            case RESUME_MONITORING:
                commMngmt.removeMessageListener(32310, progressRecv);
                break;
            case SUSPEND_MONITORING:
                commMngmt.removeMessageListener(32311, progressRecv);
                break;
            case DELETE_MONITORING:
                commMngmt.removeMessageListener(32306, progressRecv);
                break;
            case SUSPEND_MEMBER_MONITORING:
                commMngmt.removeMessageListener(32360, progressRecv);
                break;
            case RESUME_MEMBER_MONITORING:
                commMngmt.removeMessageListener(32359, progressRecv);
                break;
            case BULK_MODIFY:
                commMngmt.removeMessageListener(32556, progressRecv);
                break;
            case SAVE_INSTANCERESOURCE_DATA:
                commMngmt.removeMessageListener(35033, progressRecv);
                break;
            case ADD_INSTANCE_TO_GROUP:
                commMngmt.removeMessageListener(33020, progressRecv);
                break;
            case DELETE_MEMBER_MONITORING:
                commMngmt.removeMessageListener(54031, progressRecv);
                break;
        default:
            break;
        }
       // The receiver's own cleanup runs afterwards and the field is cleared, so a second call
       // leaves it alone; currentOperType itself is not reset.
       if (null != progressRecv) {
           progressRecv.removeListener();
           progressRecv = null;
       }
       DebugTracer.trace(1, this.getClass().getName(),
            "removeListener", "Exiting removeListener");
    }

    /**
     * Get the active tab Selected template type.
     */
    private int getParenetTemplateType() {
        // Get the parent iView slip panel object.
        int iResourceViewType = 0;
        // Reads the slip panel of the currently selected tree type, not parentPanel, and takes
        // TMPL_TYPE from its first selected row, so at least one row must be selected there;
        // updateMenuItemStatus reselects one before the refresh.
        iResourceViewType = ResourceTypeViewFactory.getInstance().getSelectedTreeType(-1);
        SlipPanel parentSpliPanel = SlipPanel.getInstance(iResourceViewType);

        BasicTable basicTable = parentSpliPanel.getSvTablePanel().getTable();
        int[] selectedRow = basicTable.getSelectedRows();
        int typeColumnIndex = basicTable.getColumnModel().getColumnIndex("TMPL_TYPE");
        String monitorType = basicTable.getValueAt(selectedRow[0], typeColumnIndex).toString();
        return MonitorTypeQuery.getMonitorTypeId(monitorType);
    }

    /**
     * enum of operation type
     *
     */
    public enum OperationType {
        /**
         * suspend operation enumeration
         */
        SUSPEND_MONITORING, RESUME_MONITORING, DELETE_MONITORING,
        /**
         * resume monitor of instance
         */
        RESUME_MEMBER_MONITORING, SUSPEND_MEMBER_MONITORING, BULK_MODIFY,
        /**
         * Save instance data
         */
        SAVE_INSTANCERESOURCE_DATA, 
        /**
         * removeListener handles every constant except EXPORT_INSTANCE.
         */
        ADD_INSTANCE_TO_GROUP, EXPORT_INSTANCE, DELETE_MEMBER_MONITORING
    }

    /**
     * set the currentOperType value
     *
     * @param currentOperType the operation type
     */
    public void setCurrentOperType(OperationType currentOperType) {
        // Determines which message listener removeListener later detaches progressRecv from.
        this.currentOperType = currentOperType;
    }

    /**
     * get the ProgressDlg Object
     * @return progress dialog
     */
    public ProgressDlg getProgressDlg() {
        return progressDlg;
    }

    /**
     * set progressDlg object
     * @param progressDlg the progress dialog
     */
    public void setProgressDlg(ProgressDlg progressDlg) {
        this.progressDlg = progressDlg;
    }

    /**
     * set popuMenu value
     * @param popuMenu popu menu
     */
    public void setMpopuMenu(JPopupMenu popuMenu) {
        // Replacing the menu does not update the cached item components; initMenuItems must run
        // again to look them up in the new menu.
        this.popMenu = popuMenu;
    }

    /**
     *  view Instance Diagnose function
     *
     */
    public void viewInstanceDiagnose() {
        final String methodName = "viewInstanceDiagnose";
        DebugTracer.trace(1, this.getClass().getName(),
               methodName, "Enter");
        // The instance name column is found by its localized header together with ROW_ID, and each
        // selected row's map is then rewritten in place.
        String instanceNameCol = PerfResourceMgr.getInstance().getResString("INSTANCE_NAME");
        List<String> columns = Arrays.asList(instanceNameCol, "ROW_ID");
        try {
            List<Map<String, Object>> selectedInfo = SlipViewUtilExt.getSelectedColumnData(instanceTable, columns);
            List<Map<String, Object>> queryInstInfoList = new ArrayList<>();
            selectedInfo.forEach(info -> {
                // ROW_ID arrives as a table row index and is replaced by that row's instance ID,
                // and the name is copied under the fixed key INSTANCE_NAME. A row whose ID lookup
                // throws is left out; the map is added before ROW_ID changes, but since it is the
                // same object the list sees the final ID.
                int rowId = (int)info.get("ROW_ID");
                try {
                    int instId = getInstanceID(rowId);
                    info.put("INSTANCE_NAME", info.get(instanceNameCol));
                    queryInstInfoList.add(info);
                    info.put("ROW_ID", instId);
                } catch (PerfException e1) {
                    DebugTracer.trace(1, this.getClass().getName(),
                            methodName, e1.getMessage());
                }
            });
            DebugTracer.trace(1, this.getClass().getName(),
                    methodName, MessageFormat.format("the selected info is: {0}", queryInstInfoList));     
            // The dialog receives the ASN form of the current view structure and only the rows
            // whose IDs resolved.
            InstanceDiagnoseDlg dlg = new InstanceDiagnoseDlg(resInfo, getAsnViewStruct(), queryInstInfoList, true, false);
            dlg.setVisible(true);  
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), methodName,e.getMessage());
        }
        DebugTracer.trace(1, this.getClass().getName(),
                methodName, "End");
    }

    /**
     * repair Instance Diagnose function
     *
     */
    public void repairInstanceDiagnose() {
        DebugTracer.trace(1, this.getClass().getName(), 
                "repairInstanceDiagnose", "Enter");
        // Member instances are never repaired here; the action only shows an information message,
        // in line with the repair item starting disabled in setInstanceDiagnoseEnable.
        CommonUtility.showInformationDlg(PerfResourceMgr.getInstance()
                .getResString("Diagnose.Repair.MemberNotSupported"));
        DebugTracer.trace(1, this.getClass().getName(), 
                "repairInstanceDiagnose", "End");
    }

    private AsnSViewStruct getAsnViewStruct() {
        SliderViewStruct viewStruct = getViewStruct();
        // Rebuilds the ASN structure from getViewStruct with the view type fixed at 1, and expects
        // getViewStruct to return a structure.
        AsnSViewStruct asnSViewStruct = new AsnSViewStruct();
        asnSViewStruct.setSequence(BigInteger.valueOf(viewStruct.getISequence()));
        asnSViewStruct.setViewId(BigInteger.valueOf(viewStruct.getIViewID()));
        asnSViewStruct.setViewTypeId(BigInteger.valueOf(1L));
        return asnSViewStruct;
    }
    private boolean hasAbnormalInstance() {
        // Reads the monitor status column by its localized name from the selected member rows.
        // Rows without a value are skipped, and the first one whose text collates equal to
        // ABNORMAL_STATUS ends the search with true.
        String colName = PerfResourceMgr.getInstance().getResString("MONITOR_STATUS");
        List<Map<String, Object>> rowsInfo = SlipViewUtilExt.getSelectedColumnData(instanceTable,
                Collections.singletonList(colName));
        boolean hasAbnormal = false;
        for (Map<String, Object> rowMap : rowsInfo) {
            String monitorStatus = MapUtils.getString(rowMap, colName, null);
            if (monitorStatus != null && Collator.getInstance().compare(monitorStatus, ABNORMAL_STATUS) == 0) {
                hasAbnormal = true;
                break;
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "hasAbnormalInstance",
                MessageFormat.format("hasAbnormalInstance, result: {0}", hasAbnormal));
        return hasAbnormal;
    }

    public Component getInstDiagnoseItem() {
        return instDiagnoseItem;
    }

    public Component getInstDiagnoseCheckItem() {
        return instDiagnoseCheckItem;
    }

    public Component getInstDiagnoseRestoreItem() {
        return instDiagnoseRestoreItem;
    }
}
