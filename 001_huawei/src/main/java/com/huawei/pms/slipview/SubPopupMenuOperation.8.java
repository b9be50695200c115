package com.huawei.pms.slipview;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.advancedsynchronization.controller.PerfResSynchController;
import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pms.advancedsynchronization.view.PerfResourceSynchFrame;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.groupmgmt.controller.IGroupController;
import com.huawei.pms.groupmgmt.view.InstanceGroupSelectionDialog;
import com.huawei.pms.historydata.IHistoryDataPlugin;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.controller.TCAStatusCollector;
import com.huawei.pms.monitorconfiguration.view.SaveErrorRecordDialog;
import com.huawei.pms.monitorconfiguration.view.SaveHistoryDialog;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventListener;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupInstanceInfo;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.util.DebugTracer;
import com.swimap.mdi.WindowState;
import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public abstract class SubPopupMenuOperation implements InstanceProgressListener, IPMSObjectDeallocator,
		ICommandProcessor, IPMSEventListener {
	protected PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();

	/**
	 * This is the localized "yes" text. The flag columns of the table are matched against it, so
	 * they must be filled from the same resource.
	 */
	private final String OPTION_YES_VALUE = oResMgr.getResString("OPTION_YES");

	protected OperationType oCurrentOperType;

	protected ProgressDlg oProgressDlg;

	protected BasicTable svTable;

	protected InstanceProgressRecv oProgressRecv = null;

	protected int iResTypeId;

	protected int oResStyleId;

	protected Component deleteItem = null;

	protected Component deleteSelectedItem = null;

	protected int iProgressReqID = -1;

	protected boolean isAllSelectedSubscribed = false;

	protected boolean isAllSelectedSubscribable = false;

	protected boolean isAllSelectedNPMSInstance = false;

	protected boolean isAnyNPMSButNoSubInstance = false;

	private void startSynchronizeResources(List<PerfSynchResourceInfo> synchResInfoList,
			LockOperationInfo releaseLockInfo) {
		DebugTracer.trace(1, getClass().getName(), "startSynchronizeResources",
				"Entering startSynchronizeResources");
		// The synchronization frame is a single instance. The first call initializes, registers
		// and maximizes it, and later calls only bring it to the front. In both cases the
		// resources are added to it.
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
			List<PerfSynchResourceInfo> synchResInfoList = getResourcelistForSynch();
			if (null == synchResInfoList) {
				/*
				 * No resource is selected for synchronization
				 */
				return;
			}

			startSynchronizeResources(synchResInfoList, null);
		} catch (PerfException exp) {
			// The exception message is used as a resource key and looked up before it is shown.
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
		int[] arrSelectedRows = svTable.getSelectedRows();
		List<PerfSynchResourceInfo> synchResInfoList = null;
		// Both early exits show a message first and then return null, which the caller reads as
		// nothing to synchronize.
		if (0 == arrSelectedRows.length) {
			CommonUtility.showErrorMsgDlg(
					PerfResourceMgr.getInstance().getResString("NO_RESOURCE_SELECTED_FOR_SYNCH"), -1);
			return synchResInfoList;
		}
		int maxResCount = PerfResSynchUtil
				.getMaxAllowedValue("MAX_RESOURCE_SYNCHRONIZE");
		// For example, with a limit of 100 and 150 rows selected, the error shows "100" and no
		// request is made.
		if (maxResCount < arrSelectedRows.length) {
			CommonUtility.showErrorMsgDlg(MessageFormat.format(
					PerfResourceMgr.getInstance().getResString("INSTANCE_COUNT_EXCEEDED"),
					String.valueOf(maxResCount)), -1);
			return synchResInfoList;
		}
		PMSFrameworkUtil.setWaitCursor();
		// arrTmplType runs parallel to arrSelectedRows: entry i holds the monitor type id of row
		// arrSelectedRows[i].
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
		svTable.selectAll();
		// The button panel depends on the selection, so it is refreshed after the selection
		// changes.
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

		SaveErrorRecordDialog saveErrorDialog = new SaveErrorRecordDialog(
				oResMgr.getResString("ERRORRECORD.ERROR_DLG_TITTLE"));
		saveErrorDialog.initSaveDialog();

		DebugTracer.trace(1, getClass().getName(), "saveErrorAction",
				"Exiting saveErrorAction");
	}

	/**
	 * Checks the instances currently selected by user for save history operation
	 */
	public void newSaveHistoryAction() {

		// Every row is selected first, so the lock count and the dialog below cover the whole
		// table rather than just the user's selection.
		svTable.selectAll();
		int npmsInstanceNumber = getNeedToLockNumber();
		// This runs on a pool thread while this thread continues to the server check and the
		// dialog.
		ThreadPool.getInstance().execute(SlipPanel.getInstance(1)::queryInstanceNeedToSave);

		try {
			// If the server check throws PerfException, no dialog is built.
			PerfHandShakeManager.getInstance().verifyServerStatus();
			InternalFrame parentInternalFrame = (InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow();
			boolean isSaveHistoryDlg = parentInternalFrame.getModalChild() instanceof SaveHistoryDialog;
			PMSFrameworkUtil.removeChildDialog(isSaveHistoryDlg);
			SaveHistoryDialog lSaveDlg = new SaveHistoryDialog(iResTypeId, false, svTable, npmsInstanceNumber);
			/* Calling method which in turn calls removePanel() */
			lSaveDlg.disposePanel();
		} catch (PerfException e) {
			// A PerfException without a message ends the action with no message shown.
			if (null != e.getMessage()) {

				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage());
			}
		} catch (Exception e) {
			DebugTracer.trace(e);
		} finally {
			// This runs on every path, including failures, so module 100 is removed and the
			// instance query is restored.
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
		int totalNumber = 0;
		int[] seleRow = svTable.getSelectedRows();
		// Only NPMS rows among the current selection are counted, so the result is zero when
		// nothing is selected.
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
		// With needCheckNPMS false, the caller must already know the row is NPMS. Otherwise the
		// row is judged by its subscription column alone.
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
		boolean containPMSIns = false;
		// A null or empty selection yields false. The loop stops at the first row that is not
		// NPMS.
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
		// The flags start optimistic and are cleared row by row. An empty selection clears all of
		// them, and isAnyNPMSButNoSubInstance stays false.
		isAllSelectedSubscribable = true;
		isAllSelectedSubscribed = true;
		isAllSelectedNPMSInstance = true;
		isAnyNPMSButNoSubInstance = false;

		int[] selectedRows = svTable.getSelectedRows();
		if (null != selectedRows && selectedRows.length > 0) {
			int rowCnt = 0;
			for (int rowIndex : selectedRows) {
				// Only the first 300 selected rows are examined, so with a larger selection the
				// flags describe those rows alone.
				if (rowCnt++ > 299) {
					break;
				}

				// A single non-NPMS row ends the scan with every "all" flag false.
				// isAnyNPMSButNoSubInstance keeps whatever earlier rows set.
				if (!(isNPMSInstance(rowIndex))) {
					isAllSelectedNPMSInstance = false;
					isAllSelectedSubscribed = false;
					isAllSelectedSubscribable = false;
					break;
				} else {
					// NPMS was already checked just above, so the subscription check does not
					// repeat it.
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

		boolean isNPMSInstanceResult = false;

		int npmsColumnIndex = svTable.getColumnModel().getColumnIndex("IS_NPMS_INSTANCE");
		String strValue = (String) svTable.getValueAt(rowIndex, npmsColumnIndex);
		// Cells hold localized text, so they are compared with the resource string rather than a
		// literal. A null cell counts as no.
		if (OPTION_YES_VALUE.equals(strValue)) {
			isNPMSInstanceResult = true;
		}

		// For device series types, certain monitor statuses also mark a row as NPMS even when its
		// IS_NPMS_INSTANCE cell is not the yes value. The result is true if either test passes.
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
		ArrayList<Integer> selSubscribeIns = new ArrayList<Integer>();
		int[] selectedRows = svTable.getSelectedRows();
		for (int rowIndex : selectedRows) {
			// The one-argument form is used here, so a row is included only if it is both NPMS and
			// subscribed.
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
		// Unlike checkSelectedInstanceType, this leaves the NPMS flags untouched and scans the
		// selected rows with no row cap.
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

				// Once both flags are false no later row can set them back, so the scan stops.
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

	private Collator collator = Collator.getInstance();

	public Collator getCollator() {
		return collator;
	}

	public void setCollator(Collator collator) {
		this.collator = collator;
	}

	static class ShowSwingInvocation implements Runnable {
		ProgressDlg progressDlg;

		public ShowSwingInvocation(ProgressDlg progressDlg) {
			this.progressDlg = progressDlg;
		}

		/**
		 * The operation-in-progress flag is held while setVisible runs. It is cleared in finally,
		 * even if showing the dialog throws.
		 */
		@Override
		public void run() {
			TCAStatusCollector.setOperationInProgress(true);
			try {
				progressDlg.setVisible(true);
			} finally {
				TCAStatusCollector.setOperationInProgress(false);
			}
		}
	}

	public enum OperationType {
		SUSPEND_MONITORING, RESUME_MONITORING, DELETE_MONITORING, RESUME_MEMBER_MONITORING, SUSPEND_MEMBER_MONITORING,
		BULK_MODIFY, SAVE_INSTANCERESOURCE_DATA, ADD_INSTANCE_TO_GROUP, EXPORT_INSTANCE, DELETE_MEMBER_MONITORING
	}

	/*
	 * This class creates Adapter for add to group Action.
	 */
	private class AddToGroupActionAdapter extends InternalFrameAdapter {
		private InstanceProgressListener listener = null;
		private InstanceGroupSelectionDialog dialog = null;
		private List<GroupInstanceInfo> instanceInfos = null;

		public AddToGroupActionAdapter(InstanceGroupSelectionDialog dialog,
				InstanceProgressListener progressUpdateListener, List<GroupInstanceInfo> instanceInfos) {
			listener = progressUpdateListener;
			this.dialog = dialog;
			this.instanceInfos = instanceInfos;
		}

		/**
		 * This acts only when the dialog closed with OK; any other close does nothing.
		 */
		@Override
		public void internalFrameClosed(InternalFrameEvent frameEvent) {
			if (dialog.isOKClicked()) {
				// Only the groups newly selected in the dialog are passed to the request.
				List<GroupInfoModel> selectedGroupInfoList = dialog.getOnlyNewlySelectedGroups();
				// Each add creates a new receiver and a new progress dialog, replacing those of
				// any earlier operation held in these fields.
				oProgressRecv = new InstanceProgressRecv();
				/* Add As member */
				oProgressDlg = new ProgressDlg();
				oProgressDlg.initDlg(oResMgr.getResString("AddToGroupProgressTitle"));
				try {
					// The listener is attached before the request is issued, so progress reported
					// for that request reaches it.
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
