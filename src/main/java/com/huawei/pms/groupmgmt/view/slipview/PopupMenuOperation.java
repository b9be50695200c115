/*
 * Drives the right-click menu of the group instance details table: it builds the menu from a
 * configuration file, turns items on or off from the user's privileges, the number of selected
 * rows and the values in those rows, and runs the command behind each item. One shared instance
 * comes from getInstance; the table, its panel, the resource type id (which also loads resInfo)
 * and the instance query must be set before menu status or any action reads them.
 * setPopupMenuItemStatus refreshes the privilege flags, and singleSelection gathers row facts into
 * a MenuItemStateHolder that a fixed sequence of handlers reads, where later handlers overwrite
 * items set by earlier ones. Group add and remove report progress back through
 * onReceiveProgressData, logical resource commands go through LogicalResourceServerController, and
 * history data, real time data and alarm queries are handed to other modules.
 */
package com.huawei.pms.groupmgmt.view.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcestatistics.controller.ResourceStatController;
import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pms.common.view.PerfSaveInstanceInfoProgressDlg;
import com.huawei.pms.dataquery.datamodel.PerfDataQueryDataModel;
import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.groupmgmt.view.GroupInstanceDetailsTablePanel;
import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pms.groupmgmt.view.PerfGroupMgmtMultiQueryPanel;
import com.huawei.pms.groupmgmt.view.query.ResourceSelectionDialog;
import com.huawei.pms.historydata.IHistoryDataPlugin;
import com.huawei.pms.logicalagg.controller.LogicalResourceServerController;
import com.huawei.pms.logicalagg.controller.LogicalResourcesProgrssReceiver;
import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.huawei.pms.logicalagg.model.LogicalResourceModel;
import com.huawei.pms.logicalagg.model.SelectedLogicalResourceModel;
import com.huawei.pms.logicalagg.view.AddToExistingLogicalResource;
import com.huawei.pms.logicalagg.view.CreateNewLogicalResource;
import com.huawei.pms.logicalagg.view.ViewLogicalResource;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.mainmodule.jump.JumpFactory;
import com.huawei.pms.mainmodule.jump.JumpToResourceReqExt;
import com.huawei.pms.monitorconfiguration.common.CheckSameStatus;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.controller.TCAStatusCollector;
import com.huawei.pms.slipview.PopupMenuUtil;
import com.huawei.pms.testmatrix.datamodel.IndicatorThresholdDataModel;
import com.huawei.pms.testmatrix.datamodel.MatrixDeviceDataModel;
import com.huawei.pms.testmatrix.datamodel.ViewMatrixResInfo;
import com.huawei.pms.testmatrix.util.TestMatrixIndicatorUtil;
import com.huawei.pms.testmatrix.view.MatrixIndicatorSettingDlg;
import com.huawei.pms.testmatrix.view.MatrixResourceSelection;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pms.viewcurrentdata.view.ViewCurrentDataDlg;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCreateMonitorInstanceReq;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.CommonController;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.common.CompositeResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.group.GroupUtil;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupInstanceInfo;
import com.huawei.pmsutility.group.model.GroupType;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

/***************************************************************
 * This is the Controller class for handling all popup menu operations related
 * to resource group instance details table pane functionality.
 **************************************************************/
public final class PopupMenuOperation extends GrpPopUpMenuOperation implements ICommandProcessor,
        InstanceProgressListener, Serializable {

    private static final long serialVersionUID = 7882090626347282397L;

    /**
     * Created lazily by getInstance and cleared through setToNULL and setNull, so after nullify
     * the next getInstance builds a fresh object whose table, panel, resource type and query must
     * all be set again.
     */
    private static PopupMenuOperation popupMenuinstance = null;

    /**
     * This constructor is private to implement singleton pattern.
     */
    private PopupMenuOperation() {
        super();
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "PopupMenuOperation", "PopupMenuOperation create instance");
    }

    /**
     * This method gets the singleton instance of self.
     * 
     * @return self
     */
    public static synchronized PopupMenuOperation getInstance() {
        // The method is synchronized so two callers cannot both see null here and each create an
        // instance; nullify and setNull are not synchronized.
        if (null == popupMenuinstance) {
            popupMenuinstance = new PopupMenuOperation();
        }
        return popupMenuinstance;
    }
    /**
     * This method is used to nullify all the object.
     */
    public static void nullify() {
        // Does nothing when no instance exists yet; otherwise it empties the resource type map and
        // granularity list before dropping the shared reference.
        if (null != popupMenuinstance) {
            popupMenuinstance.setToNULL();
        }
    }

    /**
     * This method reset instance of PopupMenuOperation to null
     */
    private static void setNull() {
        popupMenuinstance = null;
    }

    /**
     * This method initializes the Pop-up Menu for the selected node type.
     * 
     * @return {@link JPopupMenu }
     */
    public JPopupMenu initializePopUpMenu(int iResStyleId) {
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "initializePopUpMenu", "Entering initializePopUpMenu");

        String strMenu = "";
        // Stored before the lookup because getMenuForLoading switches on this field, not on the
        // parameter.
        resStyleId = iResStyleId;

        // Styles 1, 2, 3, 4, 5, 7 and 8 all give the same menu name; any other style returns the
        // empty string passed in, so the path below becomes just the directory prefix.
        strMenu = getMenuForLoading(strMenu);
        // The command definitions for the group list are loaded into the command manager before
        // the menu is built and registered with that same manager.
        CommandManager.getInstance().loadSecurityCommands("conf/pms/grouplistcommand", "system");
        final PerfPopupMenu oPerfpopupMenu = new PerfPopupMenu();
        popupMenu = oPerfpopupMenu.getPopupMenu("conf/pms/" + strMenu, "GroupInstanceListing");
        if (null != popupMenu) {
            // Registers the new menu with this object as its command processor, so item selections
            // are routed back here.
            CommandManager.getInstance().addJPopupMenu(popupMenu, this);
        } else {
            // On failure an error dialog is shown and null is returned; setPopupMenuItemStatus
            // later returns early while popupMenu is null, so no item state is touched.
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
                    .getResString("InstancePopUpMenuFailed"));
        }

        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "initializePopUpMenu", "Exiting initializePopUpMenu");
        return popupMenu;
    }

    /**
     * This method returns popup xml name as per resource style id.
     * 
     * @param strMenu
     * @return String
     */
    private String getMenuForLoading(String strMenu) {
        // The parameter is only a fallback: it is returned unchanged when the style matches none
        // of the listed cases.
        switch (resStyleId) {
        case 1:
            strMenu = "grouplistpopup";
            break;
        case 2:
        case 3:
        case 8:
            strMenu = "grouplistpopup";
            break;
        case 4:
        case 5:
        case 7:
            strMenu = "grouplistpopup";
            break;
        default:
            break;
        }
        return strMenu;
    }

    /**
     * This method sets the ResourceDetails menu item status.
     * 
     * @param stateHolder
     */
    private void handleResourceDetailMenuStatus(MenuItemStateHolder stateHolder) {
        // Enabled only for exactly one selected row that is not a logical aggregate instance; for
        // example two selected rows, or one logical row, leave the item disabled.
        boolean result = false;
        if (stateHolder.getNumberofInstanceSelected() == 1 && !stateHolder.isLogicalAggInstance()) {
            result = true;
        } else {
            result = false;
        }
        setMenuItemStatus(resourceDetails, result);
    }

    /**
     * This method returns whether same instance types are selected or not.
     * 
     * @return same instance types are selected or not
     */
    private boolean isSameInstanceSelected() {
        // Returns false at once when more than 100 rows are selected, so no cells are read for
        // large selections; otherwise the IS_AGG_INST column decides.
        final int[] arrSelectedRow = svTable.getSelectedRows();
        boolean bStatus = true;

        if (arrSelectedRow.length > 100) {
            return false;
        }
        final SvTableModel tableModel = (SvTableModel) svTablePane.getTable().getModel();
        final TableColumnModel columnModel = svTable.getColumnModel();

        int gransColIndex = -1;

        try {
            // getColumnIndex throws when no column has this identifier; the index then stays -1
            // and the method returns true without checking any row.
            gransColIndex = columnModel.getColumnIndex("IS_AGG_INST");
        } catch (Exception exp) {
            DebugTracer.trace(exp);
            DebugTracer
                    .trace("Exception occured during fetching the granularity from the table row : thus assigning the default index");
            gransColIndex = -1;
        }
        if (-1 != gransColIndex) {
            bStatus = getSelectedRowInfo(arrSelectedRow, tableModel, columnModel, gransColIndex);
        }
        return bStatus;
    }

    /**
     * This method is used to get information for selected row of table.
     * 
     * @return bstatus
     */
    private boolean getSelectedRowInfo(final int[] arrSelectedRow, final SvTableModel oTableModel,
            final TableColumnModel oColumnModel, final int iGransColIndex) {
        // Uses the first selected row's IS_AGG_INST value as the reference and compares every
        // later row to it. Example: values 1, 1, 0 give false; 0, 0 give true; a null on the first
        // row returns false at once; a null on a later row sets false through the first check.
        boolean bStatus = true;
        BasicTableColumn oAggColumn = null;
        AsnRowData oRowData = null;
        AsnValue oValue = null;

        int isLogicalAggInstance = -1;
        for (final int iRowIndex : arrSelectedRow) {
            // The column is looked up by view index each pass, and its sliding view index tells
            // which cell of the row data holds the value.
            oAggColumn = (BasicTableColumn) oColumnModel.getColumn(iGransColIndex);
            oRowData = (AsnRowData) oTableModel.getRow(iRowIndex);
            oValue = oRowData.get(oAggColumn.getSilidingViewIndex());

            if (null == oValue.getIval()) {
                bStatus = false;
            }
            if (-1 == isLogicalAggInstance) {
                BigInteger iVal = oValue.getIval();
                if (iVal == null) {
                    DebugTracer.trace("the iVal is null.");
                    return false;
                }
                isLogicalAggInstance = iVal.intValue();
            } else if (oValue.getIval() != null && (isLogicalAggInstance != oValue.getIval().intValue())) {
                bStatus = false;
            }

        }

        return bStatus;
    }

    /**
     * This method sets the add to logical group menu item status based on the
     * add to existing and new logical group states.
     * 
     * @param stateHolder
     */
    private void handleAddtoLogicalMenu(MenuItemStateHolder stateHolder) {
        // Reads the enabled state that handleNewLogialResMenuStatus and
        // handleExistingResMenuStatus already set, so it must run after them; singleSelection
        // keeps that order. Both items must exist, at least one must be enabled, the resource type
        // must support logical aggregation and the user must hold the aggregation privilege.
        boolean canAddTo = false;
        if (null != addToExistingLogicalGroup && null != addToNewLogicalGroup) {
            if ((addToNewLogicalGroup.isEnabled()) || (addToExistingLogicalGroup.isEnabled())) {
                canAddTo = true;
            }
        }
        // The single & always evaluates resInfo.isLogicalAggSupport(), even when canAddTo is
        // already false.
        canAddTo = canAddTo & resInfo.isLogicalAggSupport();
        setMenuItemStatus(addToLogicalGroup, hasPrivLoggicalAgg && canAddTo);

    }

    /**
     * This method sets the existing logical resource menu item status.
     * 
     * @param stateHolder
     */
    private void handleExistingResMenuStatus(MenuItemStateHolder stateHolder) {
        // Requires a non-logical selection with one granularity and one instance kind inside a
        // group of type GROUP; a folder never enables the item. The result is then combined with
        // the add-member privilege.
        boolean existingLogicalRes = false;
        if (!stateHolder.isLogicalAggInstance() && stateHolder.isHavingSameGan() && stateHolder.isHavingSameInstance()
                && stateHolder.getGroupType().equals(GroupType.GROUP)) {

            existingLogicalRes = true;
        }
        setMenuItemStatus(addToExistingLogicalGroup, hasPrivAddMemberToLoggicalAgg && existingLogicalRes);

    }

    /**
     * This method sets the new logical resource group menu item status.
     * 
     * @param stateHolder
     */
    private void handleNewLogialResMenuStatus(MenuItemStateHolder stateHolder) {
        // Same selection rules as adding to an existing logical resource, but gated by the general
        // logical aggregation privilege instead of the add-member one.
        boolean newLogicalRes = false;
        if (!stateHolder.isLogicalAggInstance() && stateHolder.isHavingSameGan() && stateHolder.isHavingSameInstance()
                && stateHolder.getGroupType().equals(GroupType.GROUP)) {

            newLogicalRes = true;
        }
        setMenuItemStatus(addToNewLogicalGroup, hasPrivLoggicalAgg && newLogicalRes);
    }

    /**
     * This method sets the real time data menu item status.
     * 
     * @param stateHolder
     */
    private void handleRTPmenuStatus(MenuItemStateHolder stateHolder) {
        boolean rtpStatus = false;
        // A selection of non-logical instances of one kind enables real time data, unless the
        // loaded resource type reports 0 for RTP support; when resInfo is null the check is
        // skipped and the item stays enabled if the privilege allows.
        if (!stateHolder.isLogicalAggInstance() && stateHolder.isHavingSameInstance()) {
            rtpStatus = true;
            if (null != resInfo && 0 == resInfo.getIsRTPSupport()) {
                rtpStatus = false;
            }
        }
        setMenuItemStatus(realTimeItem, rtpStatus && hasRTPPrivilage);
    }

    /**
     * Return the monitor status of the first selected instance in the instance
     * details table pane.
     * 
     * @return Resource status
     */

    private String getInstanceStatus() {
        // Reads the MONITOR_STATUS cell of the first selected row; since l_status starts empty the
        // branch always runs, so at least one row must be selected when this is called.
        final int l_statusColumn = svTable.getColumnModel().getColumnIndex("MONITOR_STATUS");
        String l_status = "";
        final int[] l_seleRow = svTable.getSelectedRows();

        if (0 == l_status.length()) {
            l_status = svTable.getValueAt(l_seleRow[0], l_statusColumn).toString();
        }
        return l_status;
    }

    /**
     * Return CheckSameStatus to determine if all selected instance has deletion
     * capability,same status and same granularity. In case of multiple
     * selection
     * 
     * 
     * @return CheckSameStatus
     */
    private CheckSameStatus getSelectedInstanceState() {
        // Asks the configuration controller whether the selected rows can be deleted and share
        // status and granularity; a PerfException yields null, and singleSelection then leaves
        // those holder flags at their defaults.
        final SliderViewStruct l_slidView = this.getViewStruct();
        final int[] iRows = svTable.getSelectedRows();
        CheckSameStatus l_isSame = null;
        try {
            l_isSame = ConfigurationMgmtControllerImpl.getInstance().checkSelectedRowStatus(this.resTypeId, iRows,
                    l_slidView);
            return l_isSame;
        } catch (PerfException e) {
            DebugTracer.trace(e);
            return null;
        }
    }

    /**
     * This method sets the suspend and resume logical resource menu item
     * status.
     * 
     * @param stateHolder
     */
    private void handleSuspendResumeMenuStatus(MenuItemStateHolder stateHolder) {
        // The three state names are localized resource strings, so they match the table's status
        // text only when both come from the same resources.
        final String RUNNING_STATUS = PerfResourceMgr.getInstance().getResString("Running");
        final String SUSPENDED_STATUS = PerfResourceMgr.getInstance().getResString("Suspended");
        final String PARTIALLY_RUNNING = PerfResourceMgr.getInstance().getResString("PartRun");

        // Runs three checks in turn and the later two only ever disable. Suspend or resume ends up
        // enabled only when all rows share one state, every row is a logical aggregate instance
        // and the group is not a folder. Example: two logical rows both Running in a GROUP enable
        // suspend and disable resume.
        if (!stateHolder.isSameState()) {
            setMenuItemStatus(resumeLogicalRes, false);
            setMenuItemStatus(suspendLogicalRes, false);
        } else {
            setSusResuMenuItemStatus(stateHolder, RUNNING_STATUS, SUSPENDED_STATUS, PARTIALLY_RUNNING);
        }
        if (!stateHolder.isLogicalAggInstance()) {
            setMenuItemStatus(resumeLogicalRes, false);
            setMenuItemStatus(suspendLogicalRes, false);
        }

        if (stateHolder.getGroupType().equals(GroupType.FOLDER)) {
            setMenuItemStatus(resumeLogicalRes, false);
            setMenuItemStatus(suspendLogicalRes, false);
        }

    }

    /**
     * This method sets the suspend/resume logical resource menu item status
     * from the instance state.
     * 
     * @param stateHolder
     */
    private void setSusResuMenuItemStatus(MenuItemStateHolder stateHolder, String RUNNING_STATUS,
            String SUSPENDED_STATUS, String PARTIALLY_RUNNING) {
        // Collator.getInstance uses the default locale, and a result of 0 means the strings are
        // equal under its rules. A partially running state enables both items: suspend through the
        // first test and resume through the second.
        if ((0 == Collator.getInstance().compare(stateHolder.getInstanceState(), RUNNING_STATUS))
                || (0 == Collator.getInstance().compare(stateHolder.getInstanceState(), PARTIALLY_RUNNING))) {
            setMenuItemStatus(suspendLogicalRes, true);
        } else {
            setMenuItemStatus(suspendLogicalRes, false);
        }
        if ((0 == Collator.getInstance().compare(stateHolder.getInstanceState(), PARTIALLY_RUNNING))
                || (0 == Collator.getInstance().compare(stateHolder.getInstanceState(), SUSPENDED_STATUS))) {
            setMenuItemStatus(resumeLogicalRes, true);
        } else {
            setMenuItemStatus(resumeLogicalRes, false);
        }

    }

    /**
     * This method sets the delete logical resource menu item status.
     * 
     * @param stateHolder
     */
    private void handleDeleteMenuStatus(MenuItemStateHolder stateHolder) {
        boolean deleteStatus = false;
        // Needs logical aggregate rows that the server says can be deleted, in a group of type
        // GROUP, plus the delete privilege. singleSelection calls this after
        // handleLogicalResOperationMenuStatus, so this result replaces the one set there.
        if (stateHolder.isLogicalAggInstance() && stateHolder.isCanDelete()
                && stateHolder.getGroupType().equals(GroupType.GROUP)) {

            deleteStatus = true;
        }
        setMenuItemStatus(deleteLogicalRes, hasPrivDeleteLoggicalAgg && deleteStatus);
    }

    /**
     * This method sets the resume, suspend and delete logical resource menu
     * item status.
     * 
     * @param stateHolder
     */
    private void handleLogicalResOperationMenuStatus(MenuItemStateHolder stateHolder) {
        boolean viewStatus = false;

        // Enables the three logical operations only for a single logical aggregate row in a GROUP.
        // In singleSelection, handleDeleteMenuStatus and handleSuspendResumeMenuStatus run
        // afterwards and overwrite these three items, so the values set here can be replaced.
        if (stateHolder.isLogicalAggInstance()) {
            if (stateHolder.getNumberofInstanceSelected() == 1) {
                if (stateHolder.getGroupType().equals(GroupType.GROUP)) {
                    viewStatus = true;
                }
            }
        }

        setMenuItemStatus(resumeLogicalRes, viewStatus);
        setMenuItemStatus(suspendLogicalRes, viewStatus);
        setMenuItemStatus(deleteLogicalRes, hasPrivDeleteLoggicalAgg && viewStatus);

    }

    /**
     * This method sets the view logical resource menu item status.
     * 
     * @param stateHolder
     */
    private void handleviewLogicalResMenuStatus(MenuItemStateHolder stateHolder) {
        boolean viewStatus = false;
        // Viewing needs exactly one logical aggregate row, in a group or a folder alike, plus the
        // view privilege.
        if (stateHolder.isLogicalAggInstance()) {
            if (stateHolder.getNumberofInstanceSelected() == 1) {
                viewStatus = true;
            }
        }
        setMenuItemStatus(viewLogicalRes, hasPrivViewLoggicalAgg && viewStatus);
    }

    /**
     * This method returns whether selected instance is logical resource or not.
     * 
     * @return true or false based on selection
     */
    private boolean isLogicalAggInstance() {
        // True only when every selected row has IS_AGG_INST equal to 1; the loop stops at the
        // first row that is not, and a null value counts as not logical. With no selected rows, or
        // no such column, the result is false.
        boolean isLogicalAggInstance = false;
        final int[] arrSelectedRow = svTable.getSelectedRows();
        final SvTableModel tableModel = (SvTableModel) svTablePane.getTable().getModel();
        final TableColumnModel columnModel = svTable.getColumnModel();

        AsnRowData rowData = null;
        AsnValue value = null;
        BasicTableColumn AggColumn = null;

        int aggColIndex = -1;

        try {
            aggColIndex = columnModel.getColumnIndex("IS_AGG_INST");
        } catch (Exception exp) {
            DebugTracer.trace(exp);
            DebugTracer
                    .trace("Exception occured during fetching the granularity from the table row : thus assigning the default index");
            aggColIndex = -1;
        }
        if (-1 == aggColIndex) {
            return false;
        }

        for (final int iRowIndex : arrSelectedRow) {
            AggColumn = (BasicTableColumn) columnModel.getColumn(aggColIndex);
            rowData = (AsnRowData) tableModel.getRow(iRowIndex);
            value = rowData.get(AggColumn.getSilidingViewIndex());
            if (null == value.getIval()) {
                isLogicalAggInstance = false;
            } else {
                isLogicalAggInstance = value.getIval().intValue() == 1;
            }
            if (!isLogicalAggInstance) {
                return isLogicalAggInstance;
            }
        }

        return isLogicalAggInstance;
    }

    /**
     * This method sets the state of different MenuItems as per resource type
     * and Maintenance status.
     */

    public void setPopupMenuItemStatus() throws PerfException {
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "setPopupMenuStatus", "Entering the setPopupMenuStatus()");

        // Privileges are read again on every call, so each menu update reflects the user's current
        // rights before any item state is computed.
        this.checkUserPrivileges();

        if (null == popupMenu) {
            DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                    "setPopupMenuStatus", "Exiting setPopupMenuStatus popup is null ");
            return;
        }
        this.initMenuItem();
        // Selections no larger than the default count take the full status path; larger ones only
        // keep view history data, as long as the count stays within the maximum. Example with a
        // default of 50 and a maximum of 1000: 60 rows leave history as it was and disable current
        // data, real time, add to logical group and resource details; 1200 rows disable history as
        // well.
        final int defaultSelectionCnt = ConfigUtil.getDefaultInstSelcnt();
        if ((defaultSelectionCnt >= svTable.getSelectedRowCount())) {
            this.initMenuItemStatus();
            this.updateMenuItemStatus();
            disableBasedOnGrpNodeEditStatus();
            // When the analyzer is deployed, history data and add to logical group also need every
            // checked row to be subscribed or logical, and they keep any disabled state set
            // earlier.
            if (PerfModule.getInstance().isDeployAnalyzer()) {
                final boolean allSelectedSubscribed = isAllSelectedSubscribed();
                setMenuItemStatus(viewHistoryDataItem, viewHistoryDataItem.isEnabled() && allSelectedSubscribed);
                setMenuItemStatus(addToLogicalGroup, addToLogicalGroup.isEnabled() && allSelectedSubscribed);
            }
        } else {
            final int iMaxCount = ConfigUtil.getMaxInstSelectCnt();
            if (iMaxCount < svTable.getSelectedRowCount()) {
                setMenuItemStatus(viewHistoryDataItem, false);
            } else {

                setMenuItemStatus(viewHistoryDataItem, viewHistoryDataItem.isEnabled());
                if (PerfModule.getInstance().isDeployAnalyzer()) {
                    setMenuItemStatus(viewHistoryDataItem, viewHistoryDataItem.isEnabled() && isAllSelectedSubscribed());
                }

            }
            setMenuItemStatus(viewCurrentDataItem, false);
            setMenuItemStatus(realTimeItem, false);
            setMenuItemStatus(addToLogicalGroup, false);
            setMenuItemStatus(resourceDetails, false);
        }
    }

    /**
     * Checks at most the first 300 selected rows. A row passes when IS_SUBSCRIP_INSTANCE equals
     * the localized yes text, or else when its IS_AGG_INST value is 1. An empty selection gives
     * true, and a missing column gives false.
     */
    public boolean isAllSelectedSubscribed() {
        boolean result = true;
        final int[] selectedRows = this.svTable.getSelectedRows();
        final int max_iterate_count = 300;

        for (int rowIndex = 0; rowIndex < selectedRows.length && rowIndex < max_iterate_count; rowIndex++) {
            // get whether instance is subscribe instance or not.
            try {
                final int subscribeColumnIndex = this.svTable.getColumnModel().getColumnIndex(
                        "IS_SUBSCRIP_INSTANCE");

                // The subscription cell is cast to String, so the column must hold text; its value
                // is compared with the localized yes string rather than a flag.
                final String strValue = (String) this.svTable.getValueAt(selectedRows[rowIndex], subscribeColumnIndex);
                if (!PerfResourceMgr.getInstance().getResString("OPTION_YES").equals(strValue)) {
                    // Not subscribe instance
                    // get whether instance is logical instance or not.
                    try {
                        final SvTableModel tableModel = (SvTableModel) this.svTablePane.getTable()
                                .getModel();

                        final int aggColIndex = this.svTable.getColumnModel().getColumnIndex(
                                "IS_AGG_INST");
                        final BasicTableColumn aggColumn = (BasicTableColumn) this.svTable.getColumnModel().getColumn(
                                aggColIndex);

                        final AsnRowData rowData = (AsnRowData) tableModel.getRow(selectedRows[rowIndex]);
                        final AsnValue value = rowData.get(aggColumn.getSilidingViewIndex());
                        // A missing value, a null integer or any value other than 1 marks the row
                        // as neither subscribed nor logical, and the loop ends because the answer
                        // is already false.
                        if ((null == value) || (null == value.getIval()) || (1 != value.getIval().intValue())) {
                            // Not subscribe and not logical instance
                            result = false;
                            break;
                        }
                    } catch (final IllegalArgumentException e) {
                        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                                "isSubscribeInstance",
                                "No Indentifier: " + "IS_AGG_INST");
                        DebugTracer.trace(e);
                        result = false;
                    }
                }
            } catch (final IllegalArgumentException e) {
                DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                        "isSubscribeInstance",
                        "No Indentifier: " + "IS_SUBSCRIP_INSTANCE");
                DebugTracer.trace(e);

                result = false;
            }
        }
        return result;
    }

    /**
     * Disable the add instance menu item for the group node with id -100.
     */
    private void disableBasedOnGrpNodeEditStatus() {
        // The selected group is read from the tree panel for view 2; when its id is -100, adding
        // instances from this menu is switched off after all other status updates.
        if (GroupViewTreePanel.getInstance(2).getSelectedGroupModel().getGroupId() == -100L) {
            setMenuItemStatus(addInstanceComponent, false);
        }

    }

    /**
     * This method sets the basic table.
     * 
     * @param table
     *            the table
     */
    public void setBasicTable(BasicTable table) {
        svTable = table;
    }

    /**
     * This method sets the view panel for operations mapping.
     * 
     * @param aTablePanel
     *            the new table pane panel
     */
    public void setSvPanel(SvTablePanel aTablePanel) {
        svTablePane = aTablePanel;
    }

    /**
     * This method sets the resource type id.
     * 
     * @param aResTypeId
     *            the resource type id
     */
    public void setResrcTypeId(int aResTypeId) {
        // resInfo is loaded for the new type; if the lookup throws, the error is only traced and
        // resInfo keeps whatever value it held before.
        resTypeId = aResTypeId;
        try {
            resInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
    }

    /**
     * This method checks for user login privileges.
     * 
     */
    private void checkUserPrivileges() {
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "checkUserPrivileges", "Entering checkUserPrivileges");

        final PerfModule oPerfModule = PerfModule.getInstance();
        // Each flag is refreshed from the module, and the handlers combine it with the selection
        // checks. The same number 35665 is reused as the status bar operation id in
        // resourceDetails, and 35667 as the message id in viewRealTimeData.
        this.hasResDtlPriv = oPerfModule.hasUserOperationPrivilege(35665);
        this.hasViewHistoryPriv = oPerfModule.hasUserOperationPrivilege(32537);
        hasRTPPrivilage = oPerfModule.hasUserOperationPrivilege(35667);
        this.hasAddInstPriv = oPerfModule.hasUserOperationPrivilege(33020);
        this.m_bHasViewCurrDataPriv = oPerfModule.hasUserOperationPrivilege(33208);
        this.hasRemoveInstancePriv = oPerfModule.hasUserOperationPrivilege(33021);
        hasPrivLoggicalAgg = oPerfModule.hasUserOperationPrivilege(35023);
        hasPrivAddMemberToLoggicalAgg = oPerfModule
                .hasUserOperationPrivilege(35028);
        hasPrivViewLoggicalAgg = oPerfModule.hasUserOperationPrivilege(35027);
        hasPrivDeleteLoggicalAgg = oPerfModule.hasUserOperationPrivilege(35024);
        hasTCAQuerypriv = oPerfModule.hasUserOperationPrivilege(32548);
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "checkUserPrivileges", "Exiting checkUserPrivileges");
    }

    /**
     * Processes user Selected Instance List.
     * 
     * @throws PerfException
     */
    public ArrayList<StResource> getSelectedResList() throws PerfException {
        // granularityList is rebuilt here, so callers read it only after this call. Every row is
        // keyed under resTypeId, so the map holds at most one entry. A failed server call for an
        // entry is traced and skipped, so the list can come back partial or empty.
        granularityList = new ArrayList<Integer>();
        ArrayList<StResource> oResList = new ArrayList<StResource>(0);
        final Map<Integer, List<Integer>> resTypeToInstanceList = new HashMap<Integer, List<Integer>>();

        this.updateResTypeInstanceListMap(resTypeToInstanceList);
        final int[] arrSelectedRows = svTable.getSelectedRows();
        final int[] arrTmplType = new int[arrSelectedRows.length];
        final int iTypeColumnIndex = svTable.getColumnModel().getColumnIndex("TMPL_TYPE");

        for (int i = 0; i < arrSelectedRows.length; i++) {
            // Each selected row's TMPL_TYPE text is turned into a monitor type id, one per
            // selected row, in the same order as the selection.
            final String strMonitorType = svTable.getValueAt(arrSelectedRows[i], iTypeColumnIndex).toString();
            arrTmplType[i] = MonitorTypeQuery.getMonitorTypeId(strMonitorType);
        }

        ArrayList<StResource> oResourceList = null;
        final Set<Map.Entry<Integer, List<Integer>>> resTypeInstanceList = resTypeToInstanceList.entrySet();
        for (final Map.Entry<Integer, List<Integer>> entry : resTypeInstanceList) {
            final int[] arrInsID = convetToArray(entry.getValue());
            try {
                oResourceList = ConfigurationMgmtControllerImpl.getInstance().getInstanceResources(arrInsID,
                        entry.getKey(), arrTmplType);
                oResList.addAll(oResourceList);
            } catch (PerfException e) {
                DebugTracer.trace(e);
                DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                        "getSelectedResList", "Failed to get resource list from server");
            }
        }

        return oResList;
    }

    /**
     * This method fills the resource type to instance id list map and the
     * granularity list from the selected rows.
     * 
     * @param oResTypeToInstanceList
     */
    private void updateResTypeInstanceListMap(Map<Integer, List<Integer>> oResTypeToInstanceList) {
        // Fills two parallel sequences: the n-th instance id in the map lines up with the n-th
        // granularity. Example: rows with ids 11 and 12 and periods 15 and 60 give {resTypeId:
        // [11, 12]} and [15, 60]. When the PERIOD_MINUTES column is missing, rows are skipped
        // entirely.
        final int[] arrSelectedRow = svTable.getSelectedRows();
        final SvTableModel oTableModel = (SvTableModel) svTablePane.getTable().getModel();
        final TableColumnModel oColumnModel = svTable.getColumnModel();
        int iInstanceId = 0;
        AsnRowData oRowData = null;
        AsnValue oValue = null;
        List<Integer> oInstanceList = null;
        for (final int iRowIndex : arrSelectedRow) {
            oRowData = (AsnRowData) oTableModel.getRow(iRowIndex);
            oValue = oRowData.get(0);
            // Cell 0 of the row data holds the instance id; a null value becomes 0 instead of
            // stopping the loop.
            iInstanceId = null != oValue.getIval() ? oValue.getIval().intValue() : 0;
            BasicTableColumn oGransColumn = null;
            int iGran;
            int iGransColIndex = -1;

            try {
                iGransColIndex = oColumnModel.getColumnIndex("PERIOD_MINUTES");
            } catch (Exception exp) {
                DebugTracer.trace(exp);
                DebugTracer
                        .trace("Exception occured during fetching the granularity from the table row : thus assigning the default index");
                iGransColIndex = -1;
            }
            if (-1 != iGransColIndex) {
                oGransColumn = (BasicTableColumn) oColumnModel.getColumn(iGransColIndex);

                oRowData = (AsnRowData) oTableModel.getRow(iRowIndex);
                oValue = oRowData.get(oGransColumn.getSilidingViewIndex());

                iGran = null != oValue.getIval() ? oValue.getIval().intValue() : 0;

                oInstanceList = oResTypeToInstanceList.get(resTypeId);
                if (null == oInstanceList) {
                    oInstanceList = new ArrayList<Integer>();
                    oResTypeToInstanceList.put(resTypeId, oInstanceList);
                }
                oInstanceList.add(iInstanceId);
                granularityList.add(iGran);
            }
        }
    }

    /**
     * This method converts a list to an array.
     * 
     * @param list
     */
    private int[] convetToArray(final List<Integer> list) {
        // A null list gives an empty array; otherwise the values are unboxed in list order.
        int[] ary = new int[0];
        if (null != list) {
            ary = new int[list.size()];
            int index = 0;
            for (final int i : list) {
                ary[index] = i;
                index++;
            }
        }
        return ary;
    }

    /**
     * This method allows user to Click on a row and then click on resource
     * detail menu item to view the resource details of the selected resource.
     */
    public void resourceDetails() {
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "resourceDetailsAction", "Entering resourceDetailsAction");

        final JumpToResourceReqExt oJumpToResourceReq = new JumpToResourceReqExt();
        StResource oStResource = null;
        final SliderViewStruct oSviewStruct = getViewStruct();
        // getSelectedRow gives a single row, so only that row is shown even when more rows are
        // selected; a missing IS_MEMBER column makes the row count as a non-member.
        final int iRow = svTable.getSelectedRow();
        int iParentResTypeId = 0;
        int iParentResStyleId = 0;
        int iMember = 0;

        ArrayList<Integer> oParentResDetails = new ArrayList<Integer>();

        final SvTableModel oTableModel = (SvTableModel) svTablePane.getTable().getModel();
        final AsnRowData oRowData = (AsnRowData) oTableModel.getRow(iRow);
        final BasicTableColumn oBasicColumn = PMSUtil.getColumnByIndentifier("IS_MEMBER", svTablePane);

        if (null != oBasicColumn) {
            final AsnValue oValue = oRowData.get(oBasicColumn.getSilidingViewIndex());
            iMember = null != oValue.getIval() ? oValue.getIval().intValue() : 0;
        }

        int iInstanceId = 0;
        // For a member row, the parent lookup returns the instance id at index 0 and the parent
        // resource type id at index 1. If the lookup gives fewer than two entries, the action ends.
        if (1 == iMember) { // If the resource is
                            // member instance
            oParentResDetails = getParentResDetails(oParentResDetails, oRowData);
            if (oParentResDetails.size() < 2) {
                DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                        "resourceDetailsAction", "Failed to get parent resource details");
                return;
            }
            iInstanceId = oParentResDetails.get(0);
            iParentResTypeId = oParentResDetails.get(1);
            // Only member rows look up a parent style; for other rows both parent values stay 0,
            // so getStResource takes the selection path and getDevInfo always queries the device.
            iParentResStyleId = getParentResStyleId(iParentResTypeId, iParentResStyleId);
        } else {
            iInstanceId = getSelectedInstanceID(iRow);
        }
        try {

            // When the parent type is 0 this becomes the first entry of getSelectedResList; an
            // empty list there throws an index exception, which the general catch below traces. A
            // null member resource skips the jump, but the success message is still shown.
            oStResource = getStResource(iParentResTypeId, iInstanceId);

            if (null != oStResource) {
                // A null result means the device type was rejected and an error dialog was already
                // shown, so the method returns with no jump and no status bar update.
                if (null == getDevInfo(oStResource, iParentResStyleId)) {
                    return;
                }
                final String strJumpToTDT = GroupControllerImpl.getInstance().getJumpTDTModuleNameInfo(oSviewStruct,
                        iInstanceId, -1);
                oJumpToResourceReq.setMainType(oStResource.getMainType());
                oJumpToResourceReq.setSubType(oStResource.getSubType());
                oJumpToResourceReq.setNeId(oStResource.getNeID());
                oJumpToResourceReq.setResourceId(oStResource.getResID());
                oJumpToResourceReq.setTdtName(strJumpToTDT);
                final StringBuilder strDbgMsg = new StringBuilder();
                strDbgMsg.append("Main Type = " + oStResource.getMainType());
                strDbgMsg.append("\n");
                strDbgMsg.append("Sub Type = " + oStResource.getSubType());
                strDbgMsg.append("\n");
                strDbgMsg.append("NE ID = " + oStResource.getNeID());
                strDbgMsg.append("\n");
                strDbgMsg.append("Res ID = " + oStResource.getResID());
                strDbgMsg.append("\n");
                strDbgMsg.append("TDT Name = " + strJumpToTDT);
                strDbgMsg.append("\n");

                DebugTracer
                        .trace(1, this.getClass().getName(), "Jump details - ", strDbgMsg
                                .toString()
                                + "");
                // The jump handler is chosen from the resource itself and receives the main type,
                // subtype, NE id, resource id and the TDT name built above.
                JumpFactory.getJumpOutInstance(oStResource).resourceDetails(oJumpToResourceReq);
            }
            PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(35665,
                    PerfConstants.SUCCESS_MESSAGE);
        } catch (PerfException e) {
            DebugTracer.trace(e);
            DebugTracer.trace(1, this.getClass().getName(), "resourceDetailsAction",
                    "Failed to get main type subtype info");
        } catch (Exception exp) {
            DebugTracer.trace(exp);
            DebugTracer.trace(1, this.getClass().getName(), "resourceDetailsAction",
                    "Failed to get main type subtype info");
        }
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "resourceDetailsAction", "Exiting resourceDetailsAction");
    }

    /**
     * This method gets the device information of the resource's NE and shows
     * an error for third party devices.
     * 
     * @param oStResource
     * @param iParentResStyleId
     * @return device information, or null for third party devices
     * @throws PerfException
     */
    private DeviceInfo getDevInfo(StResource oStResource, int iParentResStyleId) throws PerfException {
        // A parent of style 5 skips the lookup and returns the new, empty DeviceInfo, which the
        // caller treats as passing. Device type 256 or 9999 shows the third-party message and
        // returns null. An empty lookup result also returns the empty, non-null object.
        DeviceInfo oDevInfo = new DeviceInfo();
        if (5 != iParentResStyleId) {
            final List<Integer> oDeviceIDList = new ArrayList<Integer>();
            oDeviceIDList.add(oStResource.getNeID());
            final List<DeviceInfo> oDeviceInfoList = CommonController.getInstance().getDeviceInfoByDeviceIDList(
                    oDeviceIDList);
            if (!oDeviceInfoList.isEmpty()) {
                oDevInfo = oDeviceInfoList.get(0);
                if (null != oDevInfo
                        && (256 == oDevInfo.getDeviceTypeID() || 9999 == oDevInfo
                                .getDeviceTypeID())) {
                    PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
                            .getResString("SHOW_RESOURCE_NOT_SUPPORTED_FOR_3RD_PARTY_DEVICES"));
                    oDevInfo = null;
                }
            }
        }
        return oDevInfo;
    }

    /**
     * This method gets the resource of the selected instance.
     * 
     * @param iParentResTypeId
     * @param iInstanceId
     * @return the resource
     * @throws PerfException
     */
    private StResource getStResource(final int iParentResTypeId, final int iInstanceId) throws PerfException {
        StResource oStResource;
        if (0 != iParentResTypeId) {
            oStResource = getSelectedMemberResource(iParentResTypeId, iInstanceId);
        } else {
            final List<StResource> oResources = getSelectedResList();
            oStResource = oResources.get(0);
        }
        return oStResource;
    }

    /**
     * This method gets the resource style id of parent resource.
     * 
     * @param iParentResTypeId
     * @param iParentResStyleId
     * @return the resource style id
     */
    private int getParentResStyleId(int iParentResTypeId, int iParentResStyleId) {
        // Returns the value passed in, which is 0 from resourceDetails, when the lookup throws or
        // finds no type.
        try {
            final ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                    iParentResTypeId);

            if (null != oResourceTypeInfo) {
                iParentResStyleId = oResourceTypeInfo.getResStyleType();
            }
        } catch (PerfException e) {
            DebugTracer.trace(e.toString());
        }
        return iParentResStyleId;
    }

    /**
     * This method gets the parent details of resource.
     * 
     * @param oParentResDetails
     * @param oRowData
     */
    private ArrayList<Integer> getParentResDetails(ArrayList<Integer> oParentResDetails, final AsnRowData oRowData) {
        // The member's own instance id comes from cell 0. If the server call throws, the list
        // passed in comes back unchanged, and the caller's size check then ends the action.
        final AsnValue oVal = oRowData.get(0);
        final int iMemberInstanceID = null != oVal.getIval() ? oVal.getIval().intValue() : 0;
        try {
            oParentResDetails = GroupControllerImpl.getInstance().getParentResInfo(iMemberInstanceID);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        return oParentResDetails;
    }

    /**
     * This method shows the current data(static data) for selected instance.
     */
    public void viewCurrentDataAction() {
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "viewCurrentDataAction", "Entering viewCurrentDataAction");
        AsnCreateMonitorInstanceReq createReq = null;
        try {
            // The create request is rebuilt from the server for the selection in the table panel
            // and handed to the current data dialog; errors are shown over the first component of
            // the desktop pane.
            createReq = ConfigurationMgmtControllerImpl.getInstance().getCreateMonitorInstanceReqFromServer(
                    this.svTablePane);
            new ViewCurrentDataDlg(createReq);
        } catch (PerfException e) {
            DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                    "getMonitorInstanceDetailsFromServer", e.getMessage());
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(
                    0), e.getMessage(), e.getErrorCode());
        }
    }

    /**
     * This method gets the selected resource information.
     * 
     * @param iResourceTypeId
     * @param instanceId
     * @return the member resource
     */
    private StResource getSelectedMemberResource(int iResourceTypeId, int instanceId) {
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "getSelectedMemberResource", "Enter getSelectedMemberResource");

        StResource resource = null;
        try {
            // Passes -1 together with the current view structure; any PerfException is traced and
            // null is returned, which resourceDetails treats as nothing to jump to.
            resource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(-1,
                    getViewStruct(), iResourceTypeId, instanceId);

        } catch (PerfException e) {
            DebugTracer.trace(e);
            DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                    "getSelectedMemberResource", "Failed to get member resource information");
        }
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "getSelectedMemberResource", "Exiting getSelectedMemberResource");
        return resource;
    }

    /**
     * This method shows Resource Selection dialog and adds the selected
     * instances to Group.
     * 
     */
    public void addInstanceToGroup() {
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "addInstanceToGroup", "Entry addInstanceToGroup");
        GroupInfoModel groupModel = null;
        ResourceSelectionDialog dialog = null;

        try {
            // The target group is whichever group is selected in the tree for view 2 when the
            // action starts.
            groupModel = GroupViewTreePanel.getInstance(2).getSelectedGroupModel();
            dialog = new ResourceSelectionDialog(false);

            dialog.loadResourcesInListPanel(true);

            // The server check runs after the dialog has loaded its resources. When it fails, the
            // dialog is disposed and set to null here, so the finally block does not dispose it
            // again; the server flag is reset to true and the error reaches the catch below, which
            // shows it.
            if (!GroupUtil.isServerUp()) {
                dialog.setToNull();
                dialog.dispose();
                dialog = null;
                GroupUtil.setServerStatus(true);
                throw new PerfException(8, PerfResourceMgr.getInstance().getResString(
                        "Failedtoconnecttotheserver"));

            }
            dialog.setVisible(true);
            if (dialog.isOkClicked()) {
                DebugTracer.trace(1, "GroupInstanceButtonPanel", "initButtonPanel",
                        "OK Clicked for Dialog");
                final List<GroupInstanceInfo> instanceInfos = new ArrayList<GroupInstanceInfo>();
                final IResourceConfig resConfig = dialog.getDataQueryTemplateInfo().getResourceConfig();
                final List<PerfResourceTypeTreeNode> selectedResList = getSelectedresourceType(resConfig);
                // A composite selection adds just the one selected composite resource; any other
                // selection goes through getInstanceInfo, which leaves out the members of
                // composites.
                if (resConfig instanceof CompositeResourceConfig) {
                    final IResourceInfo compResource = ((CompositeResourceConfig) resConfig).getSelectedCompResInfo();
                    final GroupInstanceInfo instanceInfo = new GroupInstanceInfo();
                    instanceInfo.setLogicId(compResource.getLogicId());
                    instanceInfo.setResourceTypeId(compResource.getResTypeInfo().getResourceTypeId());
                    instanceInfos.add(instanceInfo);
                } else {
                    getInstanceInfo(instanceInfos, resConfig);
                }
                final List<GroupInfoModel> groups = new ArrayList<GroupInfoModel>();
                groups.add(groupModel);
                // The filter combo gets the selected resource types before the request is sent.
                GroupInstanceDetailsTablePanel.getInstance().updateFilterPanelCombo(selectedResList, true);
                // The receiver, progress dialog and operation type are all set before the request,
                // and this object is added as a listener, so progress notifications for the
                // request arrive at onReceiveProgressData.
                progressRecv = new InstanceProgressRecv();
                progressDlg = new GroupDeleteProgressDialog();
                progressDlg.initDlg(PerfResourceMgr.getInstance().getResString("AddInstanceressTitle"));
                progressDlg.setDetailsButtonStatus(true);
                currentOperType = OperationType.ADD_RESOURCE_TO_GROUP;
                progressRecv.addListener(this);

                GroupControllerImpl.getInstance().addInstanceToGroup(instanceInfos, groups, progressRecv);
                // Queues the progress dialog for later display, so this method goes on and returns
                // while the server works.
                showProgressDlg();
            }
        } catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());

        } finally {
            if (dialog != null) {
                dialog.setToNull();
                dialog.dispose();
                dialog = null;
            }
        }

        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "addInstanceToGroup", "Exit addInstanceToGroup");

    }

    /**
     * This method fills the group instance information of the selected
     * resources, leaving out the members of composite resources.
     * 
     * @param oInstanceInfos
     * @param oResConfig
     */
    private void getInstanceInfo(List<GroupInstanceInfo> oInstanceInfos, IResourceConfig oResConfig) {

        // Two passes: first collect the members of every style 5 resource, then drop them from the
        // full list. Example: a composite C with members M1 and M2 plus a standalone R yields
        // entries for C and R only.
        final List<IResourceInfo> oAllResourceInfo = oResConfig.getAllResourceInfo();
        final List<IResourceInfo> oTempListTobeDeleted = new ArrayList<IResourceInfo>();
        for (IResourceInfo oResource : oAllResourceInfo) {
            if (5 == oResource.getResTypeInfo().getResStyle()) {
                final CompositeResourceConfig tempResConf = new CompositeResourceConfig();
                tempResConf.setCompositeResource(oResource);
                oTempListTobeDeleted.addAll(tempResConf.getAllResourceInfo());
            }
        }
        oAllResourceInfo.removeAll(oTempListTobeDeleted);

        for (final IResourceInfo oResource : oAllResourceInfo) {
            final GroupInstanceInfo oInstanceInfo = new GroupInstanceInfo();
            oInstanceInfo.setLogicId(oResource.getLogicId());
            oInstanceInfo.setResourceTypeId(oResource.getResTypeInfo().getResourceTypeId());
            oInstanceInfos.add(oInstanceInfo);
        }

    }

    /**
     * This method invokes display of progress dialog on the event dispatch
     * thread.
     */
    private void showProgressDlg() {

        // invokeLater defers the dialog so the caller is not held up. The operation-in-progress
        // flag is true while setVisible runs and is cleared in finally even if showing the dialog
        // throws.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, this.getClass().getName(), "addInstanceToGroup ",
                        "PMS Thread --> Enter progress dialog set visible thread");
                TCAStatusCollector.setOperationInProgress(true);
                try {
                    progressDlg.setVisible(true);
                } finally {
                    TCAStatusCollector.setOperationInProgress(false);
                }
                DebugTracer.trace(1, this.getClass().getName(), "addInstanceToGroup ",
                        "PMS Thread --> Exit progress dialog set visible thread");
            }
        });
    }

    /**
     * This method gets the resource type nodes of the selected resources.
     * 
     * @param resConfig
     * @return the selected resource type nodes
     * @throws PerfException
     */
    private List<PerfResourceTypeTreeNode> getSelectedresourceType(IResourceConfig resConfig) throws PerfException {

        final List<PerfResourceTypeTreeNode> seelctedRestypeList = new ArrayList<PerfResourceTypeTreeNode>();

        // Each distinct resource type among the selected resources is looked up once in the full
        // resource type tree from the common controller.
        final Map<ResTypeInfo, List<IResourceInfo>> mapResourceInfor = resConfig.getResourcesByResType();
        final Set<ResTypeInfo> setRestypeInfo = mapResourceInfor.keySet();

        final List<PerfResourceMainTypeAndSubTypes> listRestypeInfo = PerfCommonController.getInstance()
                .getResourceTypes();
        if (0 < setRestypeInfo.size()) {
            final Iterator<ResTypeInfo> itr = setRestypeInfo.iterator();
            while (itr.hasNext()) {
                final ResTypeInfo resTypeInfo = itr.next();
                addRestypeNode(resTypeInfo, listRestypeInfo, seelctedRestypeList);

            }

        }

        return seelctedRestypeList;

    }

    /**
     * This method recursively searches the resource type tree and adds the
     * node matching the given resource type.
     * 
     * @param resTypeInfo
     * @param listRestypeInfo
     * @param seelctedRestypeList
     */
    private void addRestypeNode(ResTypeInfo resTypeInfo, List<PerfResourceMainTypeAndSubTypes> listRestypeInfo,
            List<PerfResourceTypeTreeNode> seelctedRestypeList) {
        // Depth-first search. At each level, a matching main type node is added and that level
        // stops; otherwise the search goes into the current node's subtype list before moving to
        // the next sibling. Example: a type found under the second top-level entry is added after
        // the first entry's subtree has been searched.
        for (int i = 0; i < listRestypeInfo.size(); i++) {
            final PerfResourceMainTypeAndSubTypes resNode = listRestypeInfo.get(i);
            if (resNode.getMainTypeNode().getNodeTypeId() == resTypeInfo.getResourceTypeId()) {
                seelctedRestypeList.add(resNode.getMainTypeNode());
                break;
            }
            addRestypeNode(resTypeInfo, resNode.getListSubTypeNodes(), seelctedRestypeList);

        }
    }

    /**
     * This method remove the selected instances from group.
     */
    public void removeInstancesFromGroup() {
        DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                "removeInstancesFromGroup", "Entry removeInstancesFromGroup");
        DebugTracer.trace(1, this.getClass().getName(), "deleteAction",
                "Entering deleteAction");
        try {
            // The server status is checked first, so nothing is confirmed or sent while it is
            // down; the error dialog uses the framework main frame.
            PerfHandShakeManager.getInstance().verifyServerStatus();
        } catch (PerfException e) {
            DebugTracer.trace(e);
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), e.getMessage(), e.getErrorCode());
            return;

        }

        final int[] iRows = svTable.getSelectedRows();
        if (null != iRows && 0 != iRows.length) {
            // More than 200 selected rows stops with a warning before any confirmation; an empty
            // selection shows the select-one message instead.
            if (iRows.length > 200) {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
                        .getResString("GROUP_MAX_200_WARNING"));

                return;
            }
            int l_iconfirm = 0;
            l_iconfirm = CommonUtility.showConfirmMsgDlg(PerfResourceMgr.getInstance().getResString(
                    "GROUP_INSTANCE_REMOVAL_CONFIRM"));
            // Only answers other than 1 and -1 go ahead; in that case the receiver, dialog and
            // operation type are set up before sendReqToServer registers this object as listener
            // and sends the request.
            if (1 != l_iconfirm && -1 != l_iconfirm) {
                progressRecv = new InstanceProgressRecv();
                progressDlg = new GroupDeleteProgressDialog();
                progressDlg.initDlg(PerfResourceMgr.getInstance().getResString("RemoveInstanceressTitle"));
                progressDlg.setDetailsButtonStatus(true);
                currentOperType = OperationType.REMOVE_RESOURCE_FROM_GROUP;
                if (!sendReqToServer()) {
                    return;
                }
                // Resource statistics are refreshed only after sendReqToServer returns true.
                ResourceStatController.getController().update();
                DebugTracer.trace(1, this.getClass().getName(), "deleteAction",
                        "Exiting deleteAction");
                DebugTracer.trace(1, PopupMenuOperation.class.getName(),
                        "removeInstancesFromGroup", "Exit removeInstancesFromGroup");
                return;
            }
        } else {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                    "DeleteOneInfo"));
        }

    }

    /**
     * To send the request for delete to server.
     * 
     * @return boolean
     */

    private boolean sendReqToServer() {

        try {
            GroupInfoModel groupModel = null;
            // The listener is added before the request, so early notifications are not missed. An
            // empty instance list returns false and stops the caller; a PerfException is shown
            // when it has a message and the method still returns true.
            progressRecv.addListener(this);

            groupModel = GroupViewTreePanel.getInstance(2).getSelectedGroupModel();
            final List<GroupInstanceInfo> instances = GroupInstanceDetailsTablePanel.getInstance()
                    .getSelectedInstances();
            // The instances come from the details table panel's own selection rather than the row
            // indices read by the caller.
            if (null == instances || 0 >= instances.size()) {
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), PerfResourceMgr.getInstance()
                        .getResString("NO_INSTANCE_TO REMOVE"));
                return false;
            }
            GroupControllerImpl.getInstance().removeInstancesFromGroup(instances, groupModel, progressRecv);

            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    DebugTracer.trace(1, this.getClass().getName(),
                            "removeInstancesFromGroup ", "PMS Thread --> Enter progress dialog set visible thread");
                    TCAStatusCollector.setOperationInProgress(true);
                    try {
                        progressDlg.setVisible(true);
                    } finally {
                        TCAStatusCollector.setOperationInProgress(false);
                    }
                    DebugTracer.trace(1, this.getClass().getName(),
                            "removeInstancesFromGroup ", "PMS Thread --> Exit progress dialog set visible thread");
                }
            });

        } catch (PerfException e) {
            if (null != e.getMessage()) {
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(), e.getErrorCode());
            }
            DebugTracer.trace(e);

        }

        return true;
    }

    /**
     * This method shows the ViewHistoryDialog(launches DQ) for selected
     * instance.
     */

    public void viewHistoryData() {
        // The trace timestamp uses a fixed US-locale pattern.
        final SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss S", Locale.US);
        DebugTracer.trace(1, this.getClass().getName(), "viewHistoryAction",
                "Entering viewHistoryAction");

        // Multi-resource chart mode is turned off only when the data query model already exists.
        if (PerfDataQueryDataModel.getInstance() != null) {
            PerfDataQueryDataModel.getInstance().setMultiResChartMode(false);
        }

        // The monitor-config jump flag is set here and never reset in this method. The
        // jump-to-data-query flag is true only while the history session starts, and the finally
        // block clears it on every path.
        PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(true);
        ArrayList<StResource> lstResToConfig = null;
        resTypeMap.clear();
        try {
            PMSFrameworkUtil.setWaitCursor();
            // An empty list, which also results when any row has no granularity, is raised as No
            // Selection; the catch only traces it, so the user sees no dialog.
            lstResToConfig = getSelectedResListForHistoryData();
            if (lstResToConfig.isEmpty()) {
                throw new PerfException("No Selection");
            }
            final JumpToDataQueryReq jumpToDataQueryReq = new JumpToDataQueryReq();
            jumpToDataQueryReq.setResourceList(lstResToConfig);
            // granularityList is filled by getSelectedResListForHistoryData, so this line must
            // follow that call.
            jumpToDataQueryReq.setLstGranularity(granularityList);
            jumpToDataQueryReq.setGranularityModelList(getSelectedInstanceGranularity(lstResToConfig));
            for (final StResource res : lstResToConfig) {
                res.setMainResTypeID(resTypeId);
            }

            final List<JumpToDataQueryReq> list = new ArrayList<JumpToDataQueryReq>(10);
            list.add(jumpToDataQueryReq);
            PerfModule.getInstance().setJumpToDataQuery(true);
            PerfModule.getInstance().setDqJumpRequest(jumpToDataQueryReq);

            final String trceMsg = "Before calling getResourceConfig: "
                    + dateformat.format(Calendar.getInstance().getTime());
            DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo", trceMsg);

            try {
                // The history module is found by class name and its static getInstance is called
                // through reflection. A missing class or method, or a failing call, resets the
                // cursor and flag and shows an error dialog; a result that is not an
                // IHistoryDataPlugin starts nothing.
                final Class<?> classObj = Class.forName("com.huawei.pms.historydata.controller.HistoryDataManager");
                Method oNewInstance = null;
                oNewInstance = classObj.getMethod("getInstance");
                final Object singleTon = oNewInstance.invoke(null);
                if (singleTon instanceof IHistoryDataPlugin) {
                    ((IHistoryDataPlugin) singleTon).startDatQuerySession(list.get(0));
                }
            } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException
                    | ClassNotFoundException e) {
                PMSFrameworkUtil.setDefaultCursor();
                CommonUtility.showErrorMsgDlg("Exception in viewHistoryData", -1);
                PerfModule.getInstance().setJumpToDataQuery(false);
                return;
            }
            PerfModule.getInstance().setJumpToDataQuery(false);
        } catch (PerfException e1) {
            DebugTracer.trace(e1);
            DebugTracer.trace(1, this.getClass().getName(), "getIndicatorPanel", e1
                    .getMessage());
        } finally {
            PMSFrameworkUtil.setDefaultCursor();
            PerfModule.getInstance().setJumpToDataQuery(false);
        }

    }

    /**
     * This method allows user to view the RTP monitoring result for the
     * selected resources.
     */
    public void viewRealTimeData() {

        DebugTracer.trace(1, this.getClass().getName(), "viewRealTimeData",
                "Entering viewRealTimeData");
        PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(true);
        ArrayList<StResource> lstResToConfig = null;
        try {
            // The selection is deduplicated with equals. A repeated resource keeps its first
            // position and has its monitoring type set to 0. Example: A, B, A gives [A with type
            // 0, B].
            lstResToConfig = getSelectedResList();
            final ArrayList<StResource> oDistinctResourceList = new ArrayList<StResource>(0);
            for (final StResource oResource : lstResToConfig) {
                if (!oDistinctResourceList.contains(oResource)) {
                    oDistinctResourceList.add(oResource);
                } else {
                    oDistinctResourceList.get(oDistinctResourceList.indexOf(oResource)).setMonitoringType(
                            0);
                }
            }

            // An empty list is raised as No Selection and only traced; on that path, and on any
            // other PerfException, the monitor-config jump flag set above stays true.
            if (oDistinctResourceList.isEmpty()) {
                throw new PerfException("No Selection");
            }

            final JumpToPMSRTPMonitoringReq jumpToPMSRTPMonitoringReq = new JumpToPMSRTPMonitoringReq();
            jumpToPMSRTPMonitoringReq.setResourceList(oDistinctResourceList);
            // The first resource carries the whole distinct list as its members, and the request
            // reaches the module as an internal message with ID 35667.
            jumpToPMSRTPMonitoringReq.getResourceList().get(0).setResMember(oDistinctResourceList);
            final InternalLocalMsg msg = new InternalLocalMsg();
            msg.ID = 35667;
            msg.data = jumpToPMSRTPMonitoringReq;
            PerfModule.getInstance().processEvent(msg);
            PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(false);
            DebugTracer.trace(1, this.getClass().getName(), "viewRealTimeData",
                    "Exiting viewRealTimeData");
        } catch (PerfException e1) {
            DebugTracer.trace(e1);
            DebugTracer.trace(1, this.getClass().getName(), "viewRealTimeData", e1
                    .getMessage());
        }

    }

    @Override
    public void onReceiveLinkResp(AsnGetVpnMemberInfoResp lAsnGetVpnMemberInfoResp) {
        /* Not required */
    }

    @Override
    public void onReceiveProgressData(AsnInstanceProgressNotification a_ProgressNotification) {
        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                "Entering onReceiveProgressData");
        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                "Progress notification received" + a_ProgressNotification.toString());
        // Notifications arrive because addInstanceToGroup and sendReqToServer register this object
        // with their receivers; each one is traced and passed on to updateProgressValues.
        updateProgressValues(a_ProgressNotification);
        DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                "Exiting onReceiveProgressData");
    }

    /** This method is used to display Save Selected dialog */
    public void saveSelected() {

        DebugTracer.trace(1, this.getClass().getName(), "saveSelected",
                "Enter saveSelected");
        GroupInfoModel groupInfoModel;
        try {
            groupInfoModel = GroupViewTreePanel.getInstance(2)
                    .getSelectedGroupModel();
            // The selected group's name goes to the save dialog. An answer of 1 from saveSelected
            // ends the action before any request is built.
            final String strName = groupInfoModel.getGroupName();
            final PerfSaveInstanceInfoProgressDlg savedlg = new PerfSaveInstanceInfoProgressDlg(this.resInfo,
                    this.svTable, strName, PerfResourceMgr.getInstance().getResString("SaveSelectedItemPopupMenu"),
                    2);
            final int option = savedlg.saveSelected();
            if (1 == option) {
                DebugTracer.trace(1, this.getClass().getName(), "saveSelected",
                        "Leaving saveSelected due cancelled");
                return;
            }

            // Filter conditions come from the current multi-query panel in two forms, one for the
            // query and one for the result. queryInstanceData must have been set through setQuery
            // and must be an InstanceQuery, since it is cast without a check.
            final TopoViewMonitorFilterCondition currentFilter = PerfGroupMgmtMultiQueryPanel.getInstance()
                    .getCurrentFilterCondition();
            final ArrayList<AsnTableCommonFilterCondition> queryConditionList = MonitorInstanceCommonUtil
                    .getQueryConditionList(currentFilter, false);
            final ArrayList<AsnTableCommonFilterCondition> filterListInResult = MonitorInstanceCommonUtil
                    .getQueryConditionList(currentFilter, true);

            ((InstanceQuery) queryInstanceData).setFilterList(queryConditionList);
            ((InstanceQuery) queryInstanceData).setFilterListInResult(filterListInResult);
            ((InstanceQuery) queryInstanceData).setIsecondaryQueryFlag(this.resTypeId);
            ((InstanceQuery) queryInstanceData).setQueryFlag((int) groupInfoModel.getGroupId());

            // This receiver is local and notifies the save dialog, not this object; the request
            // for the selected row indices is sent before the dialog is shown.
            final InstanceProgressRecv progressRecv = new InstanceProgressRecv();
            progressRecv.addListener(savedlg);
            savedlg.setProgressListener(progressRecv);

            final int[] iRows = this.svTable.getSelectedRows();
            ((InstanceQuery) this.queryInstanceData).sendSaveSelectRequest(progressRecv, iRows);
            savedlg.setVisible(true);

        } catch (final IOException exp) {
            DebugTracer.trace(1, this.getClass().getName(), "Exception",
                    "Exception Occured in getting the submap Name from the topo tree");
            DebugTracer.trace(exp);
            CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), exp.getMessage());
            return;
        } catch (PerfException exp) {
            DebugTracer.trace(1, this.getClass().getName(), "Exception",
                    "Exception Occured in getting the submap Name from the topo tree");
            DebugTracer.trace(exp);
            CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), exp.getMessage());
            return;
        }
        DebugTracer.trace(1, this.getClass().getName(), "saveSelected",
                "Exiting saveSelected");
    }

    /** This method is used to display Save All dialog */
    public void saveAll() {
        DebugTracer.trace(1, this.getClass().getName(), "saveAll", "Enter saveAll");
        GroupInfoModel groupInfoModel;
        try {

            groupInfoModel = GroupViewTreePanel.getInstance(2)
                    .getSelectedGroupModel();
            // Same sequence as saveSelected, but for every row: a cancel answer of 1 returns, the
            // filters and group id are copied into the query and the save-all request is sent
            // before the dialog is shown.
            final PerfSaveInstanceInfoProgressDlg savedlg = new PerfSaveInstanceInfoProgressDlg(this.resInfo,
                    this.svTable, groupInfoModel.getGroupName(), PerfResourceMgr.getInstance().getResString(
                            "SaveAllPopupMenu"), 2);
            final int option = savedlg.saveAll();
            if (1 == option) {
                DebugTracer.trace(1, this.getClass().getName(), "saveAll",
                        "Leaving saveAll due cancelled");
                return;
            }

            final TopoViewMonitorFilterCondition currentFilter = PerfGroupMgmtMultiQueryPanel.getInstance()
                    .getCurrentFilterCondition();
            final ArrayList<AsnTableCommonFilterCondition> l_filterList = MonitorInstanceCommonUtil
                    .getQueryConditionList(currentFilter, false);
            final ArrayList<AsnTableCommonFilterCondition> l_filterListInResult = MonitorInstanceCommonUtil
                    .getQueryConditionList(currentFilter, true);

            ((InstanceQuery) queryInstanceData).setFilterList(l_filterList);
            ((InstanceQuery) queryInstanceData).setFilterListInResult(l_filterListInResult);
            ((InstanceQuery) queryInstanceData).setIsecondaryQueryFlag(this.resTypeId);
            ((InstanceQuery) queryInstanceData).setQueryFlag((int) groupInfoModel.getGroupId());
            final InstanceProgressRecv progressRecv = new InstanceProgressRecv();
            progressRecv.addListener(savedlg);
            savedlg.setProgressListener(progressRecv);
            ((InstanceQuery) queryInstanceData).sendSaveAllRequest(progressRecv);

            savedlg.setVisible(true);

        } catch (final Exception exp) {
            DebugTracer.trace(1, this.getClass().getName(), "Exception",
                    "Exception Occured in getting the submap Name from the topo tree");
            DebugTracer.trace(exp);
            CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), exp.getMessage());
            return;
        }
        DebugTracer.trace(1, this.getClass().getName(), "saveAll", "Exiting saveAll");
    }

    /**
     * This method sets the instance query.
     * 
     * @param instanceQuery
     */
    public void setQuery(IDataQuery instanceQuery) {
        this.queryInstanceData = instanceQuery;
    }

    /**
     * Display logical resource details in resource details dialog.
     * 
     */
    public void viewLogicalResource() {
        DebugTracer.trace(1, this.getClass().getName(), "viewLogicalResource",
                "Entering viewLogicalResource");
        final LogicalResourceServerController logicalresServerControll = new LogicalResourceServerController();
        // A null receiver is passed because viewing reports no progress; the details returned by
        // the server open in a ViewLogicalResource window.
        final SelectedLogicalResourceModel model = getSelectedInstanceList(null);
        LogicalResourceModel res;
        try {
            res = logicalresServerControll.viewLogicalResource(model);
            new ViewLogicalResource(res, this.resInfo);
        } catch (final PerfException e) {
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(
                    0), e.getMessage(), e.getErrorCode());
            return;
        }
        DebugTracer.trace(1, this.getClass().getName(), "viewLogicalResource",
                "Exiting viewLogicalResource");
    }

    /**
     * This method deletes the logical resources.
     */
    public void deleteLogicalResource() {
        DebugTracer.trace(1, this.getClass().getName(), "deleteLogicalResource",
                "Entering deleteLogicalResource");
        final int iConfirm = 0;
        // Only option 0 from the warning dialog goes on. The progress receiver is put into the
        // selected model so the server reply can reach it, and its dialog is shown only after the
        // request was accepted.
        final int option = CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
                .getInstance().getResString("DeleteConfirm"));
        if (option == 0) {
            final LogicalResourcesProgrssReceiver oProgressRecv = new LogicalResourcesProgrssReceiver(PerfResourceMgr
                    .getInstance().getResString("LOGAGG.DELETING"));
            final LogicalResourceServerController oLogicalresServerControll = new LogicalResourceServerController();
            final SelectedLogicalResourceModel oModel = getSelectedInstanceList(oProgressRecv);

            try {
                oLogicalresServerControll.deleteLogicalResource(oModel);
            } catch (final PerfException e) {
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(
                        0), e.getMessage(), e.getErrorCode());
                return;
            }
            oProgressRecv.showDialog();
        }
        DebugTracer.trace(1, this.getClass().getName(), "deleteLogicalResource",
                "Exiting deleteLogicalResource");
    }

    /**
     * This method suspends logical resources.
     */
    public void suspendLogicalResource() {
        DebugTracer.trace(1, this.getClass().getName(), "suspendLogicalResource",
                "Entering suspendLogicalResource");
        // The receiver shows the suspending text and travels inside the model. A failed request
        // shows an error and returns before the progress dialog would appear.
        final LogicalResourcesProgrssReceiver receiver = new LogicalResourcesProgrssReceiver(PerfResourceMgr.getInstance()
                .getResString("LOGAGG.SUSPENDING"));
        final LogicalResourceServerController logicalresServerControll = new LogicalResourceServerController();
        final SelectedLogicalResourceModel model = getSelectedInstanceList(receiver);
        try {
            logicalresServerControll.sespendLogicalResource(model);
        } catch (final PerfException e) {
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(
                    0), e.getMessage(), e.getErrorCode());
            return;
        }
        receiver.showDialog();
        DebugTracer.trace(1, this.getClass().getName(), "suspendLogicalResource",
                "Exiting suspendLogicalResource");
    }

    /**
     * This method resumes logical resources.
     */
    public void resumeLogicalResource() {
        DebugTracer.trace(1, this.getClass().getName(), "resumeLogicalResource",
                "Entering resumeLogicalResource");
        // Same flow as suspend, with the resuming text and the resume request.
        final LogicalResourcesProgrssReceiver receiver = new LogicalResourcesProgrssReceiver(PerfResourceMgr.getInstance()
                .getResString("LOGAGG.RESUMING"));
        final LogicalResourceServerController logicalresServerControll = new LogicalResourceServerController();
        final SelectedLogicalResourceModel model = getSelectedInstanceList(receiver);
        try {
            logicalresServerControll.resumeLogicalResource(model);
        } catch (final PerfException e) {
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(
                    0), e.getMessage(), e.getErrorCode());
            return;
        }
        receiver.showDialog();
        DebugTracer.trace(1, this.getClass().getName(), "resumeLogicalResource",
                "Exiting resumeLogicalResource");
    }

    /**
     * This method creates new logical resource group and adds selected
     * instances.
     */
    public void addToNewLogicalGroupAction() {
        DebugTracer.trace(1, this.getClass().getName(), "addToNewLogicalGroupAction",
                "Entering addToNewLogicalGroupAction");
        // The logical resource dialog opens only when at least one selected instance was
        // collected.
        final List<LogicalAggResource> instanceInfos = getSelectedInstance();
        if (instanceInfos.size() > 0) {
            new CreateNewLogicalResource(instanceInfos, this.svTablePane);
        }

        DebugTracer.trace(1, this.getClass().getName(), "addToNewLogicalGroupAction",
                "Exiting addToNewLogicalGroupAction");
    }

    /**
     * This method adds the selected instances to an existing logical
     * resource.
     */
    public void addToExistingLogicalGroupAction() {
        DebugTracer.trace(1, this.getClass().getName(), "addToExistingLogicalGroupAction",
                "Entering addToExistingLogicalGroupAction");
        // The add-to-existing dialog gets the collected instances, and nothing opens when there
        // are none.
        final List<LogicalAggResource> instanceInfos = getSelectedInstance();
        if (instanceInfos.size() > 0) {
            new AddToExistingLogicalResource(instanceInfos);
        }
        DebugTracer.trace(1, this.getClass().getName(), "addToExistingLogicalGroupAction",
                "Exiting addToExistingLogicalGroupAction");
    }

    /**
     * This method configure Matrix indicator from Group
     */

    public void viewTestMatrixFromGroup(int matrixResTypeID) throws PerfException {

        // Indicators and granularities for the selected group and matrix type come from the group
        // controller; exceptions from these calls reach the caller. The empty resource list set
        // first is always replaced below, unless the method returns early.
        final GroupInfoModel groupInfoModel = GroupViewTreePanel.getInstance(2)
                .getSelectedGroupModel();
        final List<PerfIndicatorInfo> indicatorInfoList = GroupControllerImpl.getInstance()
                .getTestMatrixIndicatorsForSelectedGrp(groupInfoModel.getGroupId(), matrixResTypeID);

        final List<Integer> granList = GroupControllerImpl.getInstance().getTestMatrixGranularityList(
                groupInfoModel.getGroupId(), matrixResTypeID);
        final List<ViewMatrixResInfo> lstResToConfig = new ArrayList<ViewMatrixResInfo>();
        final IndicatorThresholdDataModel settingsData = new IndicatorThresholdDataModel();
        settingsData.setResourceTypeId(matrixResTypeID);
        settingsData.setResourceList(lstResToConfig);
        settingsData.setGranList(granList);
        settingsData.setIndicatorInfoList(indicatorInfoList);
        settingsData.setGroupId((int) groupInfoModel.getGroupId());
        settingsData.setFromGroup(true);

        final MatrixDeviceDataModel matrixModel = new MatrixDeviceDataModel();

        final List<ViewMatrixResInfo> matrixResNEInfo = matrixModel
                .getTestMatrixSourceAndDestinationNEForGroupInstances(settingsData.getGroupId(), settingsData
                        .getResourceTypeId());

        try {
            // When the group's devices exceed the limit checked here, the user picks a subset and
            // cancelling ends the method; otherwise every source and destination pair is used. A
            // PerfException from the check shows a warning and returns.
            final boolean isMoreThan20 = TestMatrixIndicatorUtil.checkForMoreThan20Device(matrixResNEInfo);
            if (isMoreThan20) {
                final MatrixResourceSelection oResSelection = new MatrixResourceSelection(matrixResNEInfo);
                if (oResSelection.isBIsOperationCancelled()) {
                    return;
                }
                final List<ViewMatrixResInfo> selectedResForMatrix = oResSelection.getSelectedResList();
                settingsData.setResourceList(selectedResForMatrix);
            } else {

                settingsData.setResourceList(matrixResNEInfo);
            }

        } catch (final PerfException exp) {

            PerfCommonUtil.showWarningMsgDlg(exp.getMessage());
            return;
        }

        final MatrixIndicatorSettingDlg dlg = new MatrixIndicatorSettingDlg(settingsData, false);
        dlg.setVisible(true);
    }

    @Override
    public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp queryResp) {

    }

    /**
     * Processes user Selected Instance List.
     * 
     * @throws PerfException
     */
    public ArrayList<StResource> getSelectedResListForHistoryData() throws PerfException {

        final int[] arrSelectedRow = svTable.getSelectedRows();
        // The granularity list is rebuilt with one entry per selected row; if any row has no
        // granularity, an empty resource list is returned and the list stays partly filled.
        this.granularityList = new ArrayList<Integer>(arrSelectedRow.length);
        for (final int iRowIndex : arrSelectedRow) {

            final GranularityModel granularityForSelectedInst = getGranularityForSelectedInst(iRowIndex);
            if (granularityForSelectedInst == null) {
                DebugTracer.trace("the granularityForSelectedInst is null.");
                return new ArrayList<StResource>();
            }
            final int iGran = granularityForSelectedInst.getValue();

            this.granularityList.add(iGran);

        }

        final int[] arrSelectedRows = svTable.getSelectedRows();
        // The template type array stays all zeros. The selected row indices, not instance ids, go
        // to the controller together with the view structure.
        final int[] arrTmplType = new int[arrSelectedRows.length];

        final SliderViewStruct viewStruct = getViewStruct();
        DebugTracer.trace("End fill instance ID of selected  resources");

        final ArrayList<StResource> alResourceList = ConfigurationMgmtControllerImpl.getInstance().getInstanceResources(
                arrSelectedRows, resTypeId, viewStruct, arrTmplType);
        return alResourceList;
    }

    @Override
    public void singleSelection() {

        // Collects the selection facts once into the holder and then runs the handlers in a fixed
        // order. Later handlers overwrite suspend, resume and delete, and handleAddtoLogicalMenu
        // reads the two add items, so it must come after them.
        final MenuItemStateHolder stateHolder = new MenuItemStateHolder();

        stateHolder.setLogicalAggInstance(isLogicalAggInstance());
        stateHolder.setHavingSameInstance(isSameInstanceSelected());
        stateHolder.setNumberofInstanceSelected(svTable.getSelectedRowCount());

        // Delete capability, same granularity and same state are filled only when the server check
        // worked; otherwise the holder keeps its defaults.
        final CheckSameStatus getState = getSelectedInstanceState();
        if (null != getState) {
            stateHolder.setCanDelete(getState.isCanDel());
            stateHolder.setHavingSameGan(getState.isSameGranularity());
            stateHolder.setSameState(getState.isSameStatus());
        }
        // getInstanceStatus reads the first selected row, so at least one row must be selected
        // here.
        stateHolder.setInstanceState(getInstanceStatus());
        final GroupInfoModel groupInfoModel = GroupViewTreePanel.getInstance(2)
                .getSelectedGroupModel();
        stateHolder.setGroupType(groupInfoModel.getGroupType());
        handleLogicalResOperationMenuStatus(stateHolder);
        handleviewLogicalResMenuStatus(stateHolder);
        setMenuItemStatus(rmInstanceComponent, hasRemoveInstancePriv);
        handleDeleteMenuStatus(stateHolder);
        handleSuspendResumeMenuStatus(stateHolder);
        setMenuItemStatus(saveItem, true);
        // Save Selected is looked up by name in the menu and enabled only when present, like the
        // always-enabled save item.
        final Component saveSelectedItem = PMSUtil.getMenuItemFromMenu(popupMenu, "SaveSelectedItemPopupMenu");
        if (null != saveSelectedItem) {
            setMenuItemStatus(saveSelectedItem, true);
        }
        handleRTPmenuStatus(stateHolder);
        handleNewLogialResMenuStatus(stateHolder);
        handleExistingResMenuStatus(stateHolder);
        handleResourceDetailMenuStatus(stateHolder);
        handleAddtoLogicalMenu(stateHolder);
        enableForSingleSelection();

    }

    /**
     * this method is called while single selection is made
     */
    private void enableForSingleSelection() {
        // Each logical-resource item is made visible only when it exists, so a menu without some
        // of these items does not fail.
        if (null != viewLogicalRes) {
            viewLogicalRes.setVisible(true);
        }
        if (null != deleteLogicalRes) {
            deleteLogicalRes.setVisible(true);
        }
        if (null != addToLogicalGroup) {
            addToLogicalGroup.setVisible(true);
        }
        if (null != addToNewLogicalGroup) {
            addToNewLogicalGroup.setVisible(true);
        }
        if (null != addToExistingLogicalGroup) {
            addToExistingLogicalGroup.setVisible(true);
        }
    }

    /**
     * For handling the case when no instances are selected. Disabling the
     * buttons in the button Pannel
     * 
     * @return true or false based on selection
     */

    public boolean handleNoSelectionForButton() {
        // The button panel uses the Save Selected item's enabled state; when the menu has no such
        // item, the answer is false.
        final Component saveSelectedItem = PMSUtil.getMenuItemFromMenu(popupMenu, "SaveSelectedItemPopupMenu");
        if (null != saveSelectedItem) {

            return saveSelectedItem.isEnabled();
        }
        return false;

    }

    /**
     * To set objects to null.
     * 
     */
    public void setToNULL() {
        // Clears the two collections before dropping them, then drops the shared instance, so
        // later getInstance calls rebuild everything.
        if (null != resTypeMap) {
            resTypeMap.clear();
            resTypeMap = null;
        }

        if (null != granularityList) {
            granularityList.clear();
            granularityList = null;
        }

        setNull();
    }

    /**
     * This method is used to query TCA client for Resource alarm/tca details
     */
    public void tcaquery() {
        DebugTracer.trace(1, this.getClass().getName(), "tcaQuery", "Enter tcaQuery");
        final int[] selectedRows = svTable.getSelectedRows();

        // The frame flag joins instance name and resource id for each row that has both, with no
        // separator. Example: rows (LinkA, 7) and (LinkB, 9) give LinkA7LinkB9.
        final boolean isNELevel = PopupMenuUtil.isNELevel(this.svTable);
        final StringBuffer frameFlagbuffer = new StringBuffer();

        final int size = selectedRows.length;

        for (int i = 0; i < size; ++i) {
            final String instanceName = PopupMenuUtil.getSelColValueFromSvtable(selectedRows[i], this.svTable,
                    "INSTANCE_NAME");
            final String strResID = PopupMenuUtil.getSelColValueFromSvtable(selectedRows[i], this.svTable,
                    "RES_ID");
            if (null != instanceName && null != strResID) {
                frameFlagbuffer.append(instanceName).append(strResID);
            }
        }

        final String frameFlag = frameFlagbuffer.toString();

        List<String> strArrList;
        try {
            // NE-level tables build alarm strings from the resources of the simple instances;
            // other tables build them from the selected rows and the view structure. Both use the
            // resource type id from resInfo.
            if (isNELevel) {
                final List<StResource> resList = getResourcesForSimpleInstance(this.resTypeId);
                strArrList = PerfCommonUtil.getInstance()
                        .getAlarmStringForNELevelInstance(this.svTablePane, resList, this.resInfo.getResTypeID());

            } else {
                final SliderViewStruct svViewStruct = getViewStruct();
                strArrList = PerfCommonUtil.getInstance().getAlarmStringResourceID(
                        selectedRows, svViewStruct, this.resInfo.getResTypeID(), null);
            }

            // Duplicates are dropped through a HashSet, so the order of the strings sent to the
            // fault query is not kept. The returned list must allow clear and addAll.
            final HashSet<String> set = new HashSet<String>(strArrList);
            strArrList.clear();
            strArrList.addAll(set);

            // Send request to FaultManager
            PopupMenuUtil.sendRequestToFault(strArrList, frameFlag);
        } catch (final PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "tcaQuery",
                    "Exception in TCA Query function");
            DebugTracer.trace(e);
        }

        DebugTracer.trace(1, this.getClass().getName(), "tcaQuery", "Exit tcaQuery");
    }

}
