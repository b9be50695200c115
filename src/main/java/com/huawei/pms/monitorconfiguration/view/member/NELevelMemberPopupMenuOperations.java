/*
 * Builds and runs the right-click menu of the NE-level member instance table. initPopupMenu loads
 * the command definitions and the menu XML. checkUserPrivileges fills the privilege flags.
 * initMenuItems then looks items up in popMenu and sets whether each one is shown or enabled,
 * based on those flags, the resource type and the monitor status of the selected rows. Every
 * action first reads instance IDs from the selected rows through the inherited getInstanceID.
 * Add-to-group registers this object as the InstanceProgressListener of a fresh receiver; server
 * progress then returns through onReceiveProgressData and is applied on the Swing thread to the
 * ProgressDlg that addToGroupAction created.
 */
package com.huawei.pms.monitorconfiguration.view.member;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.pms.common.util.JumpToNEMgrReq;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.groupmgmt.controller.IGroupController;
import com.huawei.pms.groupmgmt.view.InstanceGroupSelectionDialog;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.modifytcavalue.controller.IPerfModufyThresholdValueController;
import com.huawei.pms.modifytcavalue.controller.PerfModifyThresholdValueController;
import com.huawei.pms.modifytcavalue.model.PerfResourceTemplateInfo;
import com.huawei.pms.modifytcavalue.view.PerfModifyTCAValueDialog;
import com.huawei.pms.monitorconfiguration.common.CheckSameStatus;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.controller.MemberConfigController;
import com.huawei.pms.monitorconfiguration.controller.TCAStatusCollector;
import com.huawei.pms.monitorconfiguration.view.MemberInstancePopupMenuOperations;
import com.huawei.pms.monitorconfiguration.view.MemberInstanceTablePanel;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pms.slipview.PopupMenuUtil;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.topoviewmanagement.controller.PerfTopoViewControllerImpl;
import com.huawei.pms.topoviewmanagement.model.PerfMonitorInstanceInfo;
import com.huawei.pms.topoviewmanagement.view.PerfMemberInstanceSelfAttributeModifyDlg;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfAttributeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupInstanceInfo;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * This class is used to add PopupMenu Listener and CommandListener for each JPopupMenu item and to provide implementation for
 * various operations and calls the corresponding controller methods . Also implementation of Jmenu items exist in this class.
 */
public class NELevelMemberPopupMenuOperations extends MemberInstancePopupMenuOperations implements
		InstanceProgressListener
{

	/**
	 * Menu name that initPopupMenu appends to "conf/pms/" to find the menu definition, giving
	 * "conf/pms/nelevelmemberinstancepopup".
	 */
	public static final String MEMBERINSTANCEPOPUPMENU = "nelevelmemberinstancepopup";
	/**
	 * Command keys used to look up the reapply and device configuration items in popMenu during
	 * initMenuItems.
	 */
	protected static final String REAPPLY_MENUITEM = "ReapplyInstanceConfiguration";
	private static final String DEVCONF_MENUITEM = "DeviceConfigpopupMenu";
	/**
	 * Localized once when the class loads. handleDeviceConfigForPTN compares status cells to it
	 * with a Collator, so a row counts as abnormal only if its cell text equals this resource
	 * string.
	 */
	private static final String ABNORMAL_STATUS = PerfResourceMgr.getInstance().getResString("Abnormal");
	private static final Logger LOGGER = OssLogFactory.getLog(NELevelMemberPopupMenuOperations.class);

	/**
	 * Cached by initMenuItems so handleDeviceConfigForPTN can switch it on and off; it is null
	 * when the menu has no such command.
	 */
	protected JMenuItem reapplyDeviceConfigItem;
	private JMenuItem deviceConfigItem;

	/**
	 * Privilege flags are filled by checkUserPrivileges and read by initMenuItems. Until the first
	 * check they keep their default false, so every condition that needs one of them evaluates to
	 * false.
	 */
	private boolean hasAddToGrpPriv;

	private boolean hasTelnetPriv;

	private boolean hasSetDefaultTemplatePriv;

	private boolean hasPrivTempModify;

	private boolean hasPrivModifyThreshold;

	private boolean hasPrivModifySchPolicy;

	private boolean hasSyncPriv;
	/**
	 * True only after handleDeviceConfigForPTN runs. It is set to false in the other branch and
	 * stays at its last value when the menu has no device configuration item.
	 */
	private boolean hasDeviceConfigPrev;

	/**
	 * The item references are cached by the set...Enabled helpers so that setModifyStatusForAuto,
	 * handleDeviceConfigForPTN and setModiThresholdMenuStatus can change them later. Each one is
	 * null when its command is missing from the menu.
	 */
	private JMenuItem modifySelfAttrItem;

	private JMenuItem modifyTemplate;

	private JMenuItem lModifyThresholdValue;

	private JMenuItem lBulkModifySchedulePolicy;
	/**
	 * Result of enableDeviceConfiguration, stored at the start of initMenuItems. setBulkEnabled
	 * reads it, so it must be set before that call.
	 */
	private boolean isPTN;

	/**
	 * Creates the popup menu operations for the member instance table.
	 * 
	 * @param parentResTypeInfo
	 *            - Resource Type object for which the parent panel & menu will be built
	 * @param resInfo
	 *            - Resource Type object for which the menu will be built.
	 * @param memberInstancePanel
	 *            - MemberInstanceTablePanel object
	 */
	public NELevelMemberPopupMenuOperations(ResourceTypeInfo parentResTypeInfo, ResourceTypeInfo resInfo,
			MemberInstanceTablePanel memberInstancePanel)
	{
		super(parentResTypeInfo, resInfo, memberInstancePanel);
	}

	/**
	 * To find out if the selected instance is terminated.
	 * 
	 * @param sVTable
	 *            JTable.
	 * @return true if the instance is terminated.
	 */

	public static boolean isInstanceTerminated(JTable sVTable)
	{
		DebugTracer.trace(1, "Popupmenutil", "isInstanceTerminated", "Entering isInstanceTerminated");
		int iSelectCount = sVTable.getSelectedRowCount();
		// With no selection the method returns false before looking up any column.
		if (0 == iSelectCount)
		{
			return false;
		}

		// The column is found by its localized header identifier. TableColumnModel.getColumnIndex
		// throws IllegalArgumentException when no column has that identifier.
		int iMonitorStatusCol = sVTable.getColumnModel().getColumnIndex(
				PerfResourceMgr.getInstance().getResString("MONITOR_STATUS"));

		String strStatus = "";
		int[] selRowArray = sVTable.getSelectedRows();
		Collator collator = Collator.getInstance();
		boolean isInstanceTerminated = false;
		// Scans the selected rows and stops at the first terminated one. For example, with two
		// selected rows where only the second reads the localized Terminated text, the loop sets
		// the flag and breaks on its second pass.
		for (int i = 0; i < iSelectCount; i++)
		{
			strStatus = sVTable.getValueAt(selRowArray[i], iMonitorStatusCol).toString();
			if (0 == collator.compare(PerfResourceMgr.getInstance().getResString("Terminated"), strStatus))
			{
				isInstanceTerminated = true;
				break;
			}
		}
		DebugTracer.trace(1, "Popupmenutil", "isInstanceTerminated", "Exiting isInstanceTerminated");
		return isInstanceTerminated;
	}

	/**
	 * This method loads command xml for member instance pop up menu.
	 */
	public void initPopupMenu()
	{
		// Command definitions are loaded first. The menu is then built from the named definition
		// under conf/pms and registered with this object as its command listener.
		CommandManager.getInstance().loadSecurityCommands("conf/pms/memberinstcommand", "system");
		PerfPopupMenu popupMenu = new PerfPopupMenu();
		popMenu = popupMenu.getPopupMenu("conf/pms/" + MEMBERINSTANCEPOPUPMENU, "MemberInstanceManagement");
		if (popMenu != null)
		{
			CommandManager.getInstance().addJPopupMenu(popMenu, this);
		}
		else
		{
			// If building the menu fails, an error dialog is shown and popMenu stays null for the
			// later item lookups.
			CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("TaskMgmtPopUpMenu"),-1);
		}
	}

	/**
	 * This method initalizes various menu items
	 */
	public void initMenuItems()
	{
		// The superclass pass runs first, so any status set below for a shared item, such as
		// modifyMenuItem or deleteMenuItem, overrides what the superclass set.
		super.initMenuItems();

		isPTN = enableDeviceConfiguration();

		JMenuItem telnetItem = (JMenuItem) PMSUtil.getMenuItemFromPopupMenu(popMenu, "TelnetPopupMenu");

		if (null != telnetItem)
		{

			List<String> tdtNames = resInfo.getTdtNameList();
			// Telnet is hidden unless a TDT name is Router or Switch and the style type is not 5.
			// For example, ["Router"] with style 5 is hidden, while ["Switch"] with style 2 is
			// visible only with the telnet privilege in standalone mode.
			if ((!tdtNames.contains("Router") && !tdtNames.contains("Switch")) || (resInfo.getResStyleType() == 5))
			{

				telnetItem.setVisible(false);
			}
			else
			{
				telnetItem.setVisible(hasTelnetPriv && PerfConstants.isStandAlone);
			}
		}

		JMenuItem addToGroupItem = (JMenuItem) PMSUtil.getMenuItemFromPopupMenu(popMenu, "AddToGroupPopupMenu");

		try
		{
			if (null != addToGroupItem)
			{

				// All three conditions must hold. hasAddToGrpPriv already includes the group-view
				// check, so it is tested twice.
				addToGroupItem.setEnabled(hasAddToGrpPriv
						&& PopupMenuUtil.checkIfGrpMenuCanBeEnabled(resInfo.getResTypeID()) && PMSUtil.isGroupViewEnabled());
			}

		}
		catch (PerfException e)
		{
			// A PerfException from the group check is only traced, and the item keeps the state
			// the menu gave it.
			DebugTracer.trace(1, getClass().getName(), "initMenuItems", e.getMessage());

		}

		// These helpers also cache the item references that the later steps of this method read.
		setModifySelfArrtEnabled();

		setModifyEnabled();

		setYhresholdEnabled();

		setBulkEnabled();

		setSynEnabled();

		deviceConfigItem = (JMenuItem) PMSUtil.getMenuItemFromPopupMenu(popMenu, DEVCONF_MENUITEM);
		reapplyDeviceConfigItem = (JMenuItem) PMSUtil.getMenuItemFromPopupMenu(popMenu, REAPPLY_MENUITEM);

		// When the device configuration item is absent, neither branch runs and the reapply item
		// is left untouched.
		if (null != deviceConfigItem)
		{
			if (isPTN)
			{
				handleDeviceConfigForPTN();
			}
			else
			{
				hasDeviceConfigPrev = false;
				setMenuItemStatus(deviceConfigItem, hasDeviceConfigPrev);
				setMenuItemStatus(reapplyDeviceConfigItem, hasDeviceConfigPrev);
			}
		}

		// Runs after setYhresholdEnabled because it reads the cached threshold item and replaces
		// its enable state whenever the status check returns a result.
		setModiThresholdMenuStatus();

		// Kept last so that the auto-instance case turns off the modify items after every earlier
		// step has enabled them.
		setModifyStatusForAuto();
	}

	private void setSynEnabled()
	{
		JMenuItem synItem = (JMenuItem) PMSUtil.getMenuItemFromMenu(popMenu, "SynResourcePopupMenu");
		if (null != synItem)
		{

			synItem.setEnabled(hasSyncPriv);
			// The final status needs both the resource type's support for synchronising and the
			// sync privilege.
			setMenuItemStatus(
					synItem,
					PopupMenuUtil.supportsSynchroniseResOper(resInfo.getResTypeID()) && hasSyncPriv);
		}

		LOGGER.info("setSynEnabled");
	}

	private void setBulkEnabled()
	{
		lBulkModifySchedulePolicy = (JMenuItem) PMSUtil.getMenuItemFromMenu(popMenu,
				"BulkModifySchedulePolicyPopupMenu");
		if (null != lBulkModifySchedulePolicy)
		{
			// Bulk schedule modification is allowed only when NE-level TCA is off and the resource
			// type is not FTTX, not a PTN/transmit type and not BITS. Any one of these turns it
			// off, even with the privilege.
			boolean isBulkSchModifyToBeEnable = !PopupMenuUtil.isNELevelTCA()
					&& !MonitorInstanceCommonUtil.isFTTXResourceType(resInfo.getResTypeID()) && !isPTN
					&& !DataQueryBITSUtil.isBITSResourceType(resInfo.getResTypeID());
			lBulkModifySchedulePolicy.setEnabled(hasPrivModifySchPolicy && isBulkSchModifyToBeEnable);

		}

		LOGGER.info("setBulkEnabled");
	}

	private void setYhresholdEnabled()
	{
		lModifyThresholdValue = (JMenuItem) PMSUtil.getMenuItemFromMenu(popMenu, "ModifyTCAValuePopupMenu");
		if (null != lModifyThresholdValue)
		{
			// Only the privilege is applied here. setModiThresholdMenuStatus and
			// setModifyStatusForAuto can later turn the item off.
			lModifyThresholdValue.setEnabled(hasPrivModifyThreshold);

		}

		LOGGER.info("setYhresholdEnabled");
	}

	private void setModifyEnabled()
	{
		modifyTemplate = (JMenuItem) PMSUtil.getMenuItemFromMenu(popMenu, "ModifyInstanceTemplatePopupMenu");
		if (null != modifyTemplate)
		{
			modifyTemplate.setEnabled(hasPrivTempModify);

		}

		LOGGER.info("setModifyEnabled");
	}

	private void setModifySelfArrtEnabled()
	{
		modifySelfAttrItem = (JMenuItem) PMSUtil.getMenuItemFromMenu(popMenu, "selfDefinedattributePopupMenu");
		if (null != modifySelfAttrItem)
		{

			modifySelfAttrItem.setEnabled(hasSetDefaultTemplatePriv);
		}

		LOGGER.info("setModifySelfArrtEnabled");
	}

	private void setModifyStatusForAuto()
	{

		// The selection is read from the table of SlipPanel instance 1, not from instanceTable.
		String auto = PopupMenuUtil.isDLMAutoInst(SlipPanel.getInstance(1).getSvTablePanel()
				.getTable());

		// Only the exact value "SNMPAuto" disables the five modify-related items. Any other value,
		// or null, leaves them as they are.
		if ("SNMPAuto".equals(auto))
		{

			setMenuItemStatus(modifyMenuItem, false);

			setMenuItemStatus(modifySelfAttrItem, false);

			setMenuItemStatus(modifyTemplate, false);
			setMenuItemStatus(lModifyThresholdValue, false);
			setMenuItemStatus(lBulkModifySchedulePolicy, false);
		}

		LOGGER.info("setModifyStatusForAuto");
	}

	private void handleDeviceConfigForPTN()
	{

		// For PTN/transmit resources the device configuration item is enabled whatever the
		// selected rows' status is.
		hasDeviceConfigPrev = true;
		setMenuItemStatus(deviceConfigItem, hasDeviceConfigPrev);

		int iStatusColumn = instanceTable.getColumnModel().getColumnIndex(
				PerfResourceMgr.getInstance().getResString("MONITOR_STATUS"));

		int[] iSeletRows = instanceTable.getSelectedRows();
		Collator oCollator = Collator.getInstance();

		// Reapply starts disabled, so it ends enabled only when at least one selected row is
		// abnormal. For example, with statuses normal, abnormal, abnormal, limit(1) lets the block
		// run once; reapply is turned on and delete, self-attribute and rtp are turned off.
		setMenuItemStatus(reapplyDeviceConfigItem, false);

		// at least one abnormal row enables reapply and disables the other operations
		Arrays.stream(iSeletRows).mapToObj(row -> instanceTable.getValueAt(row, iStatusColumn).toString()) //
				.filter(status -> oCollator.compare(status, ABNORMAL_STATUS) == 0) //
				.limit(1) //
				.forEach(status -> {
					setMenuItemStatus(reapplyDeviceConfigItem, true);
					setMenuItemStatus(deleteMenuItem, false);
					setMenuItemStatus(modifySelfAttrItem, false);
					setMenuItemStatus(rtpMenuItem, false);
				});

		LOGGER.info("handleDeviceConfigForPTN");
	}

	/**
	 * Checks the privileges for the operation
	 */
	public void checkUserPrivileges()
	{
		DebugTracer.trace(1, getClass().getName(), "checkUserPrivileges", "Entering checkUserPrivileges");
		super.checkUserPrivileges();
		PerfModule oPerfModule = PerfModule.getInstance();
		// Each flag is one privilege query on the module. The add-to-group flag also needs the
		// group view enabled, so it is false whenever that view is off.
		hasTelnetPriv = oPerfModule.hasUserOperationPrivilege(35009);
		hasAddToGrpPriv = oPerfModule.hasUserOperationPrivilege(33020)
				&& PMSUtil.isGroupViewEnabled();

		hasSetDefaultTemplatePriv = oPerfModule
				.hasUserOperationPrivilege(35038);

		hasPrivTempModify = oPerfModule.hasUserOperationPrivilege(32556);
		hasPrivModifyThreshold = oPerfModule
				.hasUserOperationPrivilege(35021);
		hasPrivModifySchPolicy = oPerfModule.hasUserOperationPrivilege(33135);

		hasSyncPriv = oPerfModule.hasUserOperationPrivilege(32330);

		DebugTracer.trace(1, getClass().getName(), "checkUserPrivileges", "Exiting checkUserPrivileges");
	}

	/**
	 * Returns true as soon as any TDT name of the resource type is PTN or transmit according to
	 * PMSUtil. An empty name list gives false.
	 */
	private boolean enableDeviceConfiguration()
	{
		boolean isPTNTransmitDevice = false;
		List<String> strTDTNameList = resInfo.getTdtNameList();

		for (String strTDTName : strTDTNameList)
		{
			isPTNTransmitDevice = PMSUtil.isPTNOrTransmitTDT(strTDTName);
			if (isPTNTransmitDevice)
			{
				break;
			}
		}
		LOGGER.info("enableDeviceConfiguration");
		return isPTNTransmitDevice;
	}

	/**
	 * delete the monitor instance
	 */
	public void deleteMemberInstance()
	{
		int[] lRows = instanceTable.getSelectedRows();
		List<Integer> instanceList = new ArrayList<Integer>(lRows.length);
		// If any row's ID lookup fails, the whole delete is abandoned with an error dialog, and
		// nothing is sent.
		try
		{
			for (int element : lRows)
			{
				instanceList.add(getInstanceID(element));
			}

		}
		catch (PerfException e)
		{
			CommonUtility.showErrorMsgDlg(popMenu, PerfResourceMgr.getInstance().getResString("OpenDlgException"));
			return;
			
		}
		// Deletion is delegated to PopupMenuOperation instance 1 with the complete ID list and the
		// resource type ID.
		PopupMenuOperation.getInstance(1).deleteMemberInstanceAction(instanceList,
				resInfo.getResTypeID());

		LOGGER.info("deleteMemberInstance");
	}

	/**
	 * To add the selected instances to one or more existing groups. A list with all the existing groups is displayed and the
	 * user will be able to select one or more group from the list. After that it collects the monitroing instance LOGIC ID and
	 * send to the server\ thru controller
	 */

	public void addToGroupAction()
	{
		try
		{
			int[] arrSelectedRows = memberInstancePanel.getMemberInstanceTable().getSelectedRows();
			// An empty selection returns before any server call or dialog.
			if (0 >= arrSelectedRows.length)
			{
				DebugTracer.trace("No Instances Selectes");
				return;
			}

			List<Integer> selectedInstanceIDs = new ArrayList<Integer>(2);

			for (int selectedRow : arrSelectedRows)
			{
				selectedInstanceIDs.add(getInstanceID(selectedRow));

			}

			// More than 10000 selected instances stops the action after isResIfLittle has shown
			// its message.
			if (isResIfLittle(selectedInstanceIDs))
			{
				return;
			}

			// Instance details are fetched from the server, then turned into group entries.
			// Instances without a numeric logic ID are dropped at that step.
			List<PerfMonitorInstanceInfo> instanceInfoList = getPerfMonitorInstanceInfos(selectedInstanceIDs);

			List<GroupInstanceInfo> instanceInfos = getGrpInstanceInfoFromSelectedRow(instanceInfoList);

			InstanceGroupSelectionDialog dialog = new InstanceGroupSelectionDialog(instanceInfos,
					1, null, false);

			// isOKClicked is read after setVisible returns; if OK was not clicked, nothing is sent
			// and no progress dialog is created.
			dialog.setVisible(true);

			PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
			if (dialog.isOKClicked())
			{
				List<GroupInfoModel> selectedGroupInfoList = dialog.getOnlyNewlySelectedGroups();

				// A new receiver and progress dialog are made for each action. The dialog is
				// initialized before the request goes out, so progress updates applied by
				// updateProgressValues find it ready.
				progressRecv = new InstanceProgressRecv();
				setProgressDlg(new ProgressDlg());
				getProgressDlg().initDlg(resMgr.getResString("AddToGroupProgressTitle"));
				try
				{
					addInstance(instanceInfos, selectedGroupInfoList);
					// The progress dialog is shown only after addInstance returns normally. On a
					// PerfException the error is shown and the dialog is never made visible.
					runIncokeLater();
				}
				catch (PerfException e)
				{
					CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
					DebugTracer.trace(e);
				}
			}
		}
		catch (PerfException e)
		{
			// Failures while reading instance IDs or fetching instance details end up here and are
			// shown over the main frame.
			DebugTracer.trace(1, getClass().getName(), "okActionPerformed", e.getMessage());
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage());
		}
		DebugTracer.trace(1, getClass().getName(), "okActionPerformed", "Exiting addToGroupAction");
	}

	private boolean isResIfLittle(List<Integer> selectedInstanceIDs)
	{
		// The limit is strict. For example, 10000 IDs pass and return false, while 10001 show the
		// formatted count message and return true.
		if (10000 < selectedInstanceIDs.size())
		{
			CommonUtility.showErrorMsgDlg(MessageFormat.format(PerfResourceMgr.getInstance().getResString(
					"INSTANCE_COUNT_EXCEEDED"), String.valueOf(10000)), -1);

			LOGGER.info("isResIfLittle");
			return true;
		}
		return false;
	}

	private void runIncokeLater()
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				DebugTracer.trace(1, getClass().getName(), "addToGroupAction ",
						"PMS Thread --> Enter progress dialog set visible thread");
				// The TCAStatusCollector in-progress flag is true only while setVisible runs; for
				// a modal dialog that means as long as it stays open.
				TCAStatusCollector.setOperationInProgress(true);
				getProgressDlg().setVisible(true);
				TCAStatusCollector.setOperationInProgress(false);
				DebugTracer.trace(1, getClass().getName(), "addToGroupAction ",
						"PMS Thread --> Exit progress dialog set visible thread");

			}
		});
	}

	private List<PerfMonitorInstanceInfo> getPerfMonitorInstanceInfos(List<Integer> selectedInstanceIDs)
			throws PerfException
	{
		SliderViewStruct viewStruct = getViewStruct();
		int[] selectedMemberInstanceID = convertToIntArray(selectedInstanceIDs);
		List<PerfMonitorInstanceInfo> instanceInfoList = PerfTopoViewControllerImpl.getInstance()
				.getModiFyInstanceDetailsByRowID(selectedMemberInstanceID, resInfo.getResTypeID(), viewStruct, true);

		// An empty server answer becomes a new empty list, so the caller builds no group entries
		// and sends an empty instance list.
		if (0 >= instanceInfoList.size())
		{
			DebugTracer.trace("Instance info list receive from server is null");
			return new ArrayList<PerfMonitorInstanceInfo>();
		}

		LOGGER.info("getPerfMonitorInstanceInfos");
		return instanceInfoList;
	}

	private void addInstance(List<GroupInstanceInfo> instanceInfos, List<GroupInfoModel> selectedGroupInfoList)
			throws PerfException
	{

		// Registering the listener and recording the operation type before the request lets
		// progress notifications for this request be handled by onReceiveProgressData.
		progressRecv.addListener(this);

		currentOperType = MemberInstancePopupMenuOperations.OperationType.ADD_INSTANCE_TO_GROUP;

		IGroupController groupController = GroupControllerImpl.getInstance();

		groupController.addInstanceToGroup(instanceInfos, selectedGroupInfoList, progressRecv);
		LOGGER.info("addInstance");
	}

	public void telnetAction()
	{
		DebugTracer.trace(1, getClass().getName(), "telnetAction", "Entering telnetAction");
		InternalLocalMsg oMsg = new InternalLocalMsg();
		SliderViewStruct sviewStruct = getViewStruct();
		int[] arrSelectedRows = memberInstancePanel.getMemberInstanceTable().getSelectedRows();
		List<Integer> selectedInstanceIDList = getSelectedMemberInstanceIDs();
		ArrayList<Integer> selectedNeid = new ArrayList<Integer>();
		StResource stResource = null;
		String jumptOTDT = null;
		// The message ID and sender are set once; only data changes for each NE sent.
		oMsg.ID = 35009;
		oMsg.sendModule = "pms";

		int maxnumsessions = PerfCommonUtil.getInstance().getMaxAlowedTelnetSessions();

		for (int i = 0; i < selectedInstanceIDList.size(); i++)
		{

			// The session limit counts instances, not distinct NEs. For example, with a limit of 2
			// and instances on NEs 7, 7 and 9, only the first two are read and one event is sent,
			// for NE 7.
			if (i == maxnumsessions)
			{
				break;
			}

			try
			{
				// The row index and instance ID share position i. A lookup failure shows an error
				// and ends the loop, while events already sent stay sent.
				stResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(arrSelectedRows[i],
						sviewStruct, resInfo.getResTypeID(), selectedInstanceIDList.get(i));
				jumptOTDT = "IPDomianTopoModule";
				DebugTracer.trace(1, getClass().getName(), "m_resTypeId", String.valueOf(resInfo.getResTypeID()));
			}
			catch (PerfException e)
			{
				DebugTracer.trace(1, getClass().getName(), "telnetAction", "Failed to get Resource info");
				PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage());
				return;
			}

			int neID = stResource.getNeID();
			// Instances on an NE that was already sent are skipped, so each NE gets at most one
			// event.
			if (!selectedNeid.contains(neID))
			{
				selectedNeid.add(neID);
				oMsg.data = neID;

				DebugTracer.trace(1, getClass().getName(), "jumptOTDT", jumptOTDT);
				DebugTracer.trace(1, getClass().getName(), "oMsg.data", oMsg.data.toString());

				PerfModule.getInstance().sendEvent(jumptOTDT, oMsg);
			}
		}

		DebugTracer.trace(1, getClass().getName(), "telnetAction", "Exiting telnetAction");
	}

	/**
     * Opens configuration tool for selected NE
     */
    public void deviceConfiguration() {
        DebugTracer.trace(1, this.getClass().getName(), "deviceConfiguration",
                "Entering deviceConfiguration");

        SliderViewStruct sviewStruct = getViewStruct();
        // Only the lead selection is used, since JTable.getSelectedRow returns the first selected
        // row index.
        int iRow = instanceTable.getSelectedRow();
        int instanceID = 0;
        try {
            instanceID = this.getInstanceID(iRow);
        } catch (PerfException e) {
            DebugTracer.trace(e.getMessage());
        }
        StResource stResource = null;
        try {
            stResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(iRow, sviewStruct,
                    resInfo.getResTypeID(), instanceID);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "deviceConfiguration",
                    "Failed to get the StResource details");
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage(), e.getErrorCode());
            return;
        }

        // The granularity cell text is parsed as the period. For example, a cell showing "15" sets
        // period 15 in the request sent to teSpanModule.
        int typeColumnIndexForGranularity = instanceTable.getColumnModel().getColumnIndex(
                PerfResourceMgr.getInstance().getResString("GranularityCol"));
        String strGranularity = instanceTable.getValueAt(iRow, typeColumnIndexForGranularity).toString();
        JumpToNEMgrReq jumpToNEMgrReq = new JumpToNEMgrReq();
        jumpToNEMgrReq.setNeID(stResource.getNeID());
        jumpToNEMgrReq.setPeriod(Integer.parseInt(strGranularity));
        jumpToNEMgrReq.setResID(stResource.getResID());
        InternalLocalMsg oMsg = new InternalLocalMsg();
        oMsg.data = jumpToNEMgrReq;
        oMsg.ID = 35668;
        oMsg.sendModule = "pms";

        PerfModule.getInstance().sendEvent("teSpanModule", oMsg);

        DebugTracer.trace(1, this.getClass().getName(), "deviceConfiguration",
                "Exiting deviceConfiguration");
    }

	/**
	 * Displays a dialog that lets the user modify the self defined attributes of the selected instances.
	 */

	public void selfDefinedAttribute()
	{
		DebugTracer.trace(1, getClass().getName(), "setDefaultTemplate", "Enter setDefaultTemplate");
		try
		{
			

			SortableTableModel tableModel = (SortableTableModel) memberInstancePanel.getMemberInstanceTable()
					.getModel();
			// Dialog column keys are chosen by matching localized header text. The else-if means a
			// header containing both texts adds only VAR_COLUMN_1.
			int columnCount = tableModel.getColumnCount();
			ArrayList<String> modifyDlgShowColList = new ArrayList<String>(2);
			for (int i = 0; i < columnCount; i++)
			{
				String columnName = tableModel.getColumnName(i);
				if (columnName.contains(PerfResourceMgr.getInstance().getResString("VAR_COLUMN_1")))
				{
					modifyDlgShowColList.add("VAR_COLUMN_1");
				}
				else if (columnName.contains(PerfResourceMgr.getInstance().getResString("INSTANCE_NAME")))
				{
					modifyDlgShowColList.add("INSTANCE_NAME");
				}

			}

			int[] arrSelectedRows = instanceTable.getSelectedRows();

			// More than 100 selected rows raises a PerfException, which the catch below shows as
			// an error without opening the dialog.
			if (100 < arrSelectedRows.length)
			{
				throw new PerfException(PerfResourceMgr.getInstance().getResString("MAXIMUN_100_INSTANCE_CAN_BE_AT_ONCE"));
			}

			List<Integer> selectedInstanceIDs = new ArrayList<Integer>(2);

			for (int selectedRow : arrSelectedRows)
			{
				selectedInstanceIDs.add(getInstanceID(selectedRow));

			}

			int[] selectedMemberInstanceID = convertToIntArray(selectedInstanceIDs);

			SliderViewStruct viewStruct = getViewStruct();

			List<PerfMonitorInstanceInfo> modifyInstanceDtlsList = PerfTopoViewControllerImpl.getInstance()
					.getModiFyInstanceDetailsByRowID(selectedMemberInstanceID, resInfo.getResTypeID(), viewStruct, true);

			// The attribute lists are trimmed before the dialog is populated, so it shows only the
			// name and VAR_COLUMN_1 values.
			this.onlyInstanceNameAndRemarksColumn(modifyInstanceDtlsList);

			PerfMemberInstanceSelfAttributeModifyDlg selfAttributeModiDlg = new PerfMemberInstanceSelfAttributeModifyDlg(
					resInfo, modifyDlgShowColList, viewStruct);

			selfAttributeModiDlg.populateInstanceTable(modifyInstanceDtlsList);
			selfAttributeModiDlg.setVisible(true);
		}
		catch (PerfException exp)
		{
			DebugTracer.trace(1, getClass().getName(),
					"Exception Occured during openign the instance's self attribute modify dialog",
					"selfDefinedAttribute");
			CommonUtility.showErrorMsgDlg(exp.getMessage(), -1);
			return;
		}

		DebugTracer.trace(1, getClass().getName(), "setDefaultTemplate", "Exist setDefaultTemplate");
	}

	private void onlyInstanceNameAndRemarksColumn(List<PerfMonitorInstanceInfo> modifyInstanceDtlsList)
	{
		// Each instance's list is replaced in place by the attributes named INSTANCE_NAME or
		// VAR_COLUMN_1, in their original order. An instance with neither ends up with an empty
		// list.
		for (PerfMonitorInstanceInfo instanceInfo : modifyInstanceDtlsList)
		{
			List<PerfAttributeInfo> attrList = instanceInfo.getAttributeList();
			List<PerfAttributeInfo> newAttrList = new ArrayList<PerfAttributeInfo>(2);
			int attrListSize = attrList.size();
			for (int i = 0; i < attrListSize; i++)
			{
				PerfAttributeInfo attr = attrList.get(i);
				if (attr.getAttrName().equals("INSTANCE_NAME")
						|| attr.getAttrName().equals("VAR_COLUMN_1"))
				{
					newAttrList.add(attr);
				}
			}

			instanceInfo.setAttributeList(newAttrList);
			LOGGER.info("onlyInstanceNameAndRemarksColumn");
		}
	}

	/**
	 * Reapply the device configuration for the selected instances.
	 */
	public void reapplyDeviceConfiguration()
	{
		try
		{
			// Server status is verified before asking the user; a failure goes straight to the
			// outer catch.
			PerfHandShakeManager.getInstance().verifyServerStatus();
			int iconfirm = 0;
			iconfirm = CommonUtility.showConfirmMsgDlg(
					PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("ReaaplyConfirm"));
			// A result of 1 or -1 aborts; any other value goes on to reapply every selected
			// instance.
			if (1 == iconfirm)
			{
				return;
			}
			else if (-1 == iconfirm)
			{
				return;
			}

			List<Integer> selectedInstanceIDList = getSelectedMemberInstanceIDs();

			// Each instance is processed on its own. A failed detail fetch shows an error and
			// moves on to the next ID.
			for (Integer selectedInstanceID : selectedInstanceIDList)
			{
				IConfigurationMgmtController monitorConfigController = ConfigurationMgmtControllerImpl.getInstance();

				MonitorInstanceModel modifyInst = null;
				try
				{
					modifyInst = monitorConfigController.getViewInstanceInfo(parentPanel.getSvTablePanel(),
							selectedInstanceID, true);
					SliderViewStruct slidView = getViewStruct();
					modifyInst.setSliderViewStruct(slidView);
				}
				catch (PerfException e)
				{
					DebugTracer.trace(1, getClass().getName(), "getMonitorInstanceDetailsFromServer",
							e.getMessage());
					CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(), e.getErrorCode());
					continue;
				}

				String errorMsg = "";
				int response = -1;

				// The stored instance model is sent back unchanged as a modify request. Each
				// failing response shows its own dialog with the error description, so several
				// failures give several dialogs.
				response = monitorConfigController.modifyMonitorInstance(modifyInst);
				// error code 956303929 is treated as success as well
				if (0 == response || 956303929 == response)
				{
					errorMsg = PerfResourceMgr.getInstance().getResString("Success");
				}
				else
				{
					errorMsg = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(response));
					CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), errorMsg, response);
				}
			}
		}
		catch (PerfException e)
		{
			// A PerfException without a message is only traced.
			if (null != e.getMessage())
			{
				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(), e.getErrorCode());
			}
			DebugTracer.trace(e);
		}
	}

	public void modifyInstanceTemplate()
	{
		DebugTracer.trace(1, getClass().getName(), "modifyInstanceTemplate", "Enter modifyInstanceTemplate");
		DebugTracer.trace(1, getClass().getName(), "modifyInstanceTemplate", "Exist modifyInstanceTemplate");
		LOGGER.info("modifyInstanceTemplate");
	}

	/**
	 * Displays a relevent dialog and lets the user to modify the threshhold value of selected instances.
	 */
	public void modifyThresholdValue()
	{
		DebugTracer.trace(1, getClass().getName(), "modifyThresholdValue", "Entering modifyThresholdValue");

		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
		}
		catch (PerfException e)
		{
			if (null != e.getMessage())
			{
				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(), e.getErrorCode());
				return;
			}
		}

		int[] iRows = instanceTable.getSelectedRows();
		// Zero rows or more than 100 rows stop with a message; 1 to 100 rows continue to the
		// template lookup.
		if (0 == iRows.length)
		{
			CommonUtility.showErrorMsgDlg(
					PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("MODIFY_THRESHOLD_VALUE_OPERATIONS"));
			return;
		}
		else if (100 < iRows.length)
		{
			CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
					.getResString("MODIFY_THRESHOLD_VALUE_SUPPORTS_100_INSTANCE"));
			return;
		}

		int[] selectedMemberInstanceIDs = getInts();

		SliderViewStruct viewStruct = getViewStruct();

		try
		{
			// A new controller is made for each call. The returned template list feeds the TCA
			// value dialog together with the current view structure.
			IPerfModufyThresholdValueController controller = new PerfModifyThresholdValueController();
			List<PerfResourceTemplateInfo> resourceTemplateInfo = controller.getResTemplateListByRowID(
					resInfo.getResTypeID(), selectedMemberInstanceIDs, viewStruct, true);
			PerfModifyTCAValueDialog modifyTCAValueDialog = new PerfModifyTCAValueDialog(resourceTemplateInfo, resInfo,
					"RES_NAME", viewStruct);
			modifyTCAValueDialog.setVisible(true);
		}
		catch (PerfException exp)
		{
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), exp.getMessage());
			DebugTracer.trace(exp);
			return;
		}

		DebugTracer.trace(1, getClass().getName(), "setDefaultTemplate", "Exist modifyThresholdValue");
	}

	private int[] getInts()
	{
		// Collects IDs until the first lookup failure, which is traced. Earlier IDs are kept, so
		// the array can be shorter than the selection.
		int[] selectedRows = instanceTable.getSelectedRows();
		List<Integer> selectedInstanceList = new ArrayList<Integer>(4);

		try
		{
			for (int selectedRow : selectedRows)
			{
				selectedInstanceList.add(getInstanceID(selectedRow));
			}
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
		}
		LOGGER.info("getInts");
		return convertToIntArray(selectedInstanceList);
	}

	/**
	 * Bulk schedule policy modification; only writes trace entries here.
	 */
	public void bulkModifySchedulePolicy()
	{
		DebugTracer.trace(1, getClass().getName(), "bulkModifySchedulePolicy", "Enter bulkModifySchedulePolicy");
		DebugTracer.trace(1, getClass().getName(), "bulkModifySchedulePolicy", "Exist bulkModifySchedulePolicy");
	}

	private List<Integer> getSelectedMemberInstanceIDs()
	{
		int[] arrSelectedRows = memberInstancePanel.getMemberInstanceTable().getSelectedRows();
		List<Integer> selectedInstanceIDList = new ArrayList<Integer>(2);
		try
		{
			// Uses the same partial behaviour: a failure stops collecting. The cast holds because
			// the list is created as an ArrayList.
			for (int selectedInsstanceID : arrSelectedRows)
			{
				selectedInstanceIDList.add(getInstanceID(selectedInsstanceID));
			}
		}

		catch (PerfException e)
		{
			DebugTracer.trace(e.getMessage());
		}
		LOGGER.info("getSelectedMemberInstanceIDs");
		return (ArrayList<Integer>)selectedInstanceIDList;
	}

	private List<GroupInstanceInfo> getGrpInstanceInfoFromSelectedRow(List<PerfMonitorInstanceInfo> instanceInfoList)
			throws PerfException
	{
		List<GroupInstanceInfo> instanceInfos = new ArrayList<GroupInstanceInfo>(0);
		GroupInstanceInfo instanceInfo = null;
		for (PerfMonitorInstanceInfo perfMonitorInstanceInfo : instanceInfoList)
		{

			// Entries whose logic ID could not be parsed come back as -1 and are left out of the
			// result.
			int logicID = getLogiIDFromInstanceInfo(perfMonitorInstanceInfo);
			if (logicID == -1)
			{
				continue;
			}
			instanceInfo = new GroupInstanceInfo();
			instanceInfo.setLogicId(logicID);
			instanceInfo.setResourceTypeId(resInfo.getResTypeID());
			// Only style types 1, 2, 3 and 8 carry the server instance ID; other styles leave the
			// entry's default.
			switch (resInfo.getResStyleType())
			{
			case 1:
			case 2:
			case 3:
			case 8:
				instanceInfo.setInstanceId(perfMonitorInstanceInfo.getInstanceID());
				break;
			default:
				break;
			}
			// A resource name containing both "All" and "in the NE", for example "All ports in the
			// NE", forces instance ID 0 even for style 1.
			if ((perfMonitorInstanceInfo.getResourceInfo().getResName().contains("All"))
					&& (perfMonitorInstanceInfo.getResourceInfo().getResName().contains("in the NE")))
			{
				instanceInfo.setInstanceId(0);
			}

			instanceInfos.add(instanceInfo);
		}
		return instanceInfos;
	}

	private int getLogiIDFromInstanceInfo(PerfMonitorInstanceInfo perfMonitorInstanceInfo)
	{
		// A probe attribute is used with indexOf, so the match depends on
		// PerfAttributeInfo.equals. If nothing matches, the probe itself is parsed and the parse
		// failure gives -1.
		PerfAttributeInfo logicIDAttribute = new PerfAttributeInfo("LOGIC_ID", "");
		int index = perfMonitorInstanceInfo.getAttributeList().indexOf(logicIDAttribute);
		if (-1 != index)
		{
			logicIDAttribute = perfMonitorInstanceInfo.getAttributeList().get(index);
		}

		int logicID = -1;
		try
		{
			logicID = Integer.parseInt(logicIDAttribute.getAttrValue());
		}
		catch (NumberFormatException exp)
		{
			DebugTracer.trace(exp);
			DebugTracer.trace("Some Resource wrong logic ID is received from server");
			DebugTracer.trace(perfMonitorInstanceInfo.getResourceInfo().toString());
			logicID = -1;
		}
		LOGGER.info("getLogiIDFromInstanceInfo");
		return logicID;
	}

	/**
	 * Called when a link response is received; only logged here.
	 * 
	 * @param asnGetVpnMemberInfoResp
	 *            - AsnGetVpnMemberInfoResp asn Object of the Link resonse, read form the stream received from the server.
	 */
	public void onReceiveLinkResp(AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp)
	{
		LOGGER.info("onReceiveLinkResp");
	}

	/**
	 * Called with the progress notification of an instance operation. Updates the progress dialog with the progress value
	 * and the result of each instance on the Swing thread.
	 * 
	 * @param progressNotification
	 *            - AsnInstanceProgressNotification object - ASN object
	 */
	public void onReceiveProgressData(final AsnInstanceProgressNotification progressNotification)
	{
		DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
				"Entering onReceiveProgressData");

		// Notifications may arrive off the Swing thread, so the dialog update is queued with
		// invokeLater. The final parameter is captured by the Runnable.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData ",
						"PMS Thread --> Enter update progress value thread");

				updateProgressValues(progressNotification);

				DebugTracer.trace(1, getClass().getName(), "addToGroupAction ",
						"PMS Thread --> Exit update progress value thread");

			}
		});

		DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
				"Exiting onReceiveProgressData");
	}

	private void updateProgressValues(final AsnInstanceProgressNotification progressNotification)
	{
		int progressVal = progressNotification.getProgress().intValue();
		boolean bOpresult = progressNotification.isOperResult();
		// A final result closes the dialog's button state and removes this listener. Otherwise the
		// progress bar is moved to the reported value.
		if (bOpresult)
		{
			getProgressDlg().closeBtn();
			removeListener();
		}
		if (!bOpresult)
		{
			getProgressDlg().setProgressValue(progressVal);
			// Reaching 100 without a final result sets the bar to 100 and marks the rows of this
			// notification as final, but the listener stays registered.
			if (100 == progressVal)
			{
				bOpresult = true;
			}
		}

		AsnInstanceProgressInfoList oAsnInstanceProgressInfoList = progressNotification.getInstanceIDresIDList();
		AsnInstanceProgressInfo asnMonitorConfOpResult = null;
		String strResourceName = "";
		// Each entry becomes one table row. Its text is the Success string or the error
		// description for its code, used for both text columns, and the raw code is kept
		// alongside.
		for (Iterator<AsnInstanceProgressInfo> itr = oAsnInstanceProgressInfoList.iterator(); itr.hasNext();)
		{
			asnMonitorConfOpResult = itr.next();
			strResourceName = PMSUtil.bytesConvertString(asnMonitorConfOpResult.getResourceName());
			String errorMsg = "";
			int errorcode = asnMonitorConfOpResult.getErrorResult().getErrorCode().intValue();

			// error code 956303929 is treated as success as well
			if ((0 == errorcode) || (956303929 == errorcode))
			{
				errorMsg = PerfResourceMgr.getInstance().getResString("Success");
			}
			else
			{
				errorMsg = ErrorCodeReader.getInstance().getErrorDesc(asnMonitorConfOpResult.getErrorResult().getErrorCode());
			}

			PerfProgressTableData progressData = new PerfProgressTableData(strResourceName, errorMsg, errorMsg, errorcode);
			getProgressDlg().updateProgressTable(progressData, bOpresult);

		}
		DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
				"Exiting onReceiveProgressData");
	}

	/**
	 * Called when save resource information is received; only logged here.
	 * 
	 * @param queryResp
	 *            - AsnTableCommonQueryResp asn Object read form the stream received from the server.
	 */
	public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp queryResp)
	{
		LOGGER.info("onReceiveSaveResourceInfo");
	}

	protected void refreshMenuItemStatus(int numSelectedRows)
	{
        // Delegates to the inherited status refresh, passing true as its flag.
        refreshMenuItemBasOnMonitorStatus(numSelectedRows, true);
		LOGGER.info("refreshMenuItemStatus");
	}

	protected void enableViewModify()
	{
		// The view item is always disabled for NE-level member instances.
		viewMenuItem.setEnabled(false);
		LOGGER.info("enableViewModify");
	}

	private void setModiThresholdMenuStatus()
	{
		CheckSameStatus lisSame = null;
		try
		{
			// The status check uses the selected instance IDs and a freshly constructed
			// SliderViewStruct. On failure lisSame stays null and the item keeps the state set by
			// setYhresholdEnabled.
			lisSame = MemberConfigController.getInstance().checkSelectedRowStatus(resInfo.getResTypeID(),
					getSelectedInstanceId(), new SliderViewStruct());
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
		}

		LOGGER.info("setModiThresholdMenuStatus");
		if (null != lisSame && null != lModifyThresholdValue)
		{
			// The item is enabled only when the check reports modify-TCA support and the threshold
			// privilege is held.
			lModifyThresholdValue.setEnabled(lisSame.isModTCASupports() && hasPrivModifyThreshold);
		}
	}

}
