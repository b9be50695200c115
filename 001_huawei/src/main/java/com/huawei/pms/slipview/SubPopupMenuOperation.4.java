package com.huawei.pms.slipview;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.groupmgmt.view.InstanceGroupSelectionDialog;
import com.huawei.pms.monitorconfiguration.common.CheckSameStatus;
import com.huawei.pms.monitorconfiguration.common.MonitorStatusReq;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.controller.TCAStatusCollector;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.topoviewmanagement.controller.PerfTopoViewControllerImpl;
import com.huawei.pms.topoviewmanagement.model.PerfMonitorInstanceInfo;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfAttributeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventListener;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.group.model.GroupInstanceInfo;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * This class is used to perform
 * operation on right click context menu
 */
@SuppressWarnings("UnnecessaryLocalVariable")
public abstract class SubPopupMenuOperation implements InstanceProgressListener, IPMSObjectDeallocator, ICommandProcessor, IPMSEventListener {
    protected CheckSameStatus oCheckSameStatus = null;
    protected PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
    protected OperationType oCurrentOperType;
    protected ProgressDlg oProgressDlg;
    /**
     * table for which operation applies
     */
    protected BasicTable svTable;
    /**
     * receives progress from server
     */
    protected InstanceProgressRecv oProgressRecv = null;
    /**
     * status request structure
     */
    protected MonitorStatusReq oMonitorStatusReq;

    /**
     * current resource type ID
     */
    protected int iResTypeId;

    /**
     * Style ID of the current resource type. It decides whether group entries get an instance ID.
     */
    protected int oResStyleId;

    private int[] mRow;
    /**
     * reference to resource type info
     */
    protected ResourceTypeInfo oResourceTypeInfo = null;

    /**
     * Stays -1 until a resume, suspend or delete request is accepted. After that it holds the
     * request ID returned for that request.
     */
    protected int iProgressReqID = -1;



    /**
     * Runs on the event dispatch thread. It raises the TCAStatusCollector in-progress flag for as
     * long as setVisible has not returned. The finally block clears the flag even when setVisible
     * throws, so the flag cannot stay raised after a failed show.
     */
    static class ShowSwingInvocation implements Runnable {
        ProgressDlg progressDlg;
        public ShowSwingInvocation(ProgressDlg progressDlg) {
            this.progressDlg = progressDlg;
        }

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
     * define operation type
     */
    public static enum OperationType
    {
        /**
         * SUSPEND_MONITOR
         */
        SUSPEND_MONITORING,
        /**
         * RESUME
         */
        RESUME_MONITORING,
        /**
         * DELETE_MONITOR
         */
        DELETE_MONITORING,
        /**
         * RESUME M_MONITORING
         */
        RESUME_MEMBER_MONITORING,
        /**
         * SUSPEND M_MONITOR
         */
        SUSPEND_MEMBER_MONITORING,
        /**
         * BULK MODIFY
         */
        BULK_MODIFY,
        /**
         * Save ITEM
         */
        SAVE_INSTANCERESOURCE_DATA,

        /**
         * ADD TO GROUP
         */
        ADD_INSTANCE_TO_GROUP,

        /**
         * Export Instance
         */
        EXPORT_INSTANCE,
        DELETE_MEMBER_MONITORING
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
        String methodName = "getResourcesForCompositeInstance";
        String entryMessage = "Entry in " + methodName;
        DebugTracer.trace(1, this.getClass().getName(), methodName, entryMessage);
        // An empty selection returns an empty list. Otherwise one StResource is added for each
        // selected row, even if one of its lookups failed.
        ArrayList<StResource> resourceList = new ArrayList<StResource>(0);
        StResource stResource = new StResource();
        ArrayList<StResource> omemberResources;
        int selectedRowNo = -1;
        List<MemberInstanceDetail> memberDetails = null;
        for (int index = 0; index < selectedRows.length; index++) {
            selectedRowNo = selectedRows[index];
            try {
                stResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(selectedRowNo, sViewStruct, resTypeId, -1);
                stResource.setResTypeID(resTypeId);
            } catch (PerfException oExce) {
                DebugTracer.trace(1, this.getClass().getName(), "realTimeMonitorAction", "Failed to get main type subtype info");
            }

            memberDetails = SlipViewUtil.getMemberInstancesOfSelectedComposite(selectedRowNo);
            IntArrayList oinstIdList = new IntArrayList(0);
            handlerForMemberInstanceDetails(methodName, memberDetails, oinstIdList);

            omemberResources = new ArrayList<StResource>(0);
            FeatureType featuretype = null;
            try {

                // The selection and the same-status result are refreshed on every row. The trend
                // flag decides whether member resources are requested as TREND or DATAQUERY.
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

    /**
     * One PerfException stops the whole member loop. IDs added before the failure stay in
     * oinstIdList, and the remaining members are left out.
     */
    private void handlerForMemberInstanceDetails(String methodName, List<MemberInstanceDetail> memberDetails, IntArrayList oinstIdList) {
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

        memberResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(lmemberInstanceDetail.getResTypeId());

        // a composite member contributes its own member instances
        if (memberResTypeInfo.getResStyleType() == 5)
        {
            // A member of style type 5 is expanded by one level only. Its own member instance IDs
            // are added instead of its ID, and nothing here looks further into those members.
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
        DebugTracer.trace(1, this.getClass().getName(), "resumeAction", "Entering resumeAction");

		try {
			// The server is checked before any state is touched. When it fails, no fields are
			// overwritten and no dialog is created.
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
        // When this check is true, the operation stops before any request state is built.
        if(isNMPSErrorStateMsgNeedToBeShown()){
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
            return;
        }
        SliderViewStruct sliderViewStruct = this.getViewStruct();
        // Each operation replaces the receiver, the request and the dialog. Only the latest
        // operation stays referenced by these fields.
        this.oProgressRecv = new InstanceProgressRecv();
        this.oMonitorStatusReq = setStausReq(selectedRows);
        this.oProgressDlg = new DeleteProgressDlg();
        oProgressDlg.initDlg(this.oResMgr.getResString("ResumeProgressTitle"));

        try {
            // The receiver listens before the request is sent, so no progress report for this
            // request can arrive unheard.
            oProgressRecv.addListener(this);			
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
            // The receiver is detached when the request fails, so it does not keep listening for a
            // request that never started.
            PerfCommunicateMgmt.getInstance().removeMessageListener(32310, oProgressRecv);
        }
        DebugTracer.trace(1, this.getClass().getName(), "resumeAction", "Exiting resumeAction");
    }
	
	/**
     * This is called to visible the progress Dialog
     * @param progressDlg
     */
    private void showProgressDlgInSwingInvocation(ProgressDlg progressDlg){
	    // The request has already been sent by the time this runs. The dialog is queued on the
	    // event dispatch thread and appears only after the current event finishes.
	    SwingUtilities.invokeLater(new ShowSwingInvocation(progressDlg));
    }


    /**
     * Suspends monitoring of the selected instances
     * 
     */
    public void suspendMonitorAction() {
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
            // Detaches the receiver after a failed request, as in resume.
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
        String title = PerfResourceMgr.getInstance().getResString("Error");
        String operationFail = PerfResourceMgr.getInstance().getResString("OPERATION_FAILED");
        String failReason = PerfResourceMgr.getInstance().getResString("FAILURE_REASON");
        String errorCode = PerfResourceMgr.getInstance().getResString("ERROR_CODE");
        StringBuilder stringBuilder = new StringBuilder();
        // Builds the OPERATION_FAILED text, a line break, then "FAILURE_REASON: message(ERROR_CODE
        // code)". For a code of 7, the text ends with "(ERROR_CODE 7)".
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
			int[] arrSelectedRows = this.svTable.getSelectedRows();
			// No selection returns silently with only a trace. The limit is inclusive: 10000 rows
			// are accepted, while 10001 rows show the message filled with "10000".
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
			List<PerfMonitorInstanceInfo> oInstanceInfoList = PerfTopoViewControllerImpl.getInstance().getModiFyInstanceDetailsByRowID(arrSelectedRows, this.iResTypeId, oViewStruct, false);
			// An empty result from the server ends the action silently.
			if (0 >= oInstanceInfoList.size()) {
				DebugTracer.trace("Instance info list receive from server is null");
				return;
			}
			List<GroupInstanceInfo> lstGrpInstancesInfo = this.getGrpInstanceInfoFromSelectedRow(oInstanceInfoList);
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

		List<GroupInstanceInfo> lstGrpInstancesInfo = new ArrayList<GroupInstanceInfo>(0);
		GroupInstanceInfo oGrpInstanceInfo = null;
		int iLogicID = 0;

		for (PerfMonitorInstanceInfo oMonitorInst : lstPmi) {
			// Instances whose logic ID is -1 are left out, so the returned list can be shorter
			// than lstPmi, or empty.
			iLogicID = this.getLogiIDFromInstanceInfo(oMonitorInst);
			if (-1 == iLogicID) {
				continue;
			}
			oGrpInstanceInfo = new GroupInstanceInfo();
			oGrpInstanceInfo.setLogicId(iLogicID);
			oGrpInstanceInfo.setResourceTypeId(this.iResTypeId);
			// The instance ID is copied only for style IDs 1, 2, 3 and 8. For any other style, the
			// group entry is left with whatever instance ID GroupInstanceInfo starts with.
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
            // This check runs after the switch and applies to every style ID. A resource name
            // containing both "All" and "in the NE" always ends up with instance ID 0, even if the
            // switch set a real ID.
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
		// indexOf compares entries with equals, so this probe locates the matching list entry.
		// When no entry matches, the probe itself is parsed, which leads to the -1 result below.
		PerfAttributeInfo oAttrInfo = new PerfAttributeInfo("LOGIC_ID", "");
		int iInstIndex = oInst.getAttributeList().indexOf(oAttrInfo);
		if (-1 != iInstIndex) {
			oAttrInfo = (PerfAttributeInfo) oInst.getAttributeList().get(iInstIndex);
		}
		int iLogicId = -1;
		try {
			// A value such as "42" gives 42. A value that is not an int, such as "12a", is logged
			// and gives -1, so the caller skips that instance.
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

        int [] iRows = this.svTable.getSelectedRows();
        // A true result means the delete must not go ahead.
        if(postCheckInDeletion(iRows)){
            return;
        }

        this.oCurrentOperType = OperationType.DELETE_MONITORING;

        this.mRow = this.svTable.getSelectedRows();
        int iResult = JOptionPane.YES_OPTION;
        // The extra warning appears only when every row in the table is selected, for example 5 of
        // 5. Because iResult starts as YES, a partial selection goes straight to the normal
        // confirmation.
        if ((iRows.length == this.svTable.getRowCount())) {
            ImageIcon oIcon = new ImageIcon(CommStyleManager.getURLFromJar("common/imap12/images/crisisconfirm.png"));
            iResult = OptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(),
                    MessageFormat.format(PerfResourceMgr.getInstance().getResString("DELETE_ALL_INSTANCE_WARNING"), " "), PerfResourceMgr.getInstance().getResString("WARNING_DIALOG_TITLE"), JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, oIcon);
        }
        if(JOptionPane.YES_OPTION == iResult) {
            // The force delete checkbox starts unchecked. Its state when the dialog closes is
            // passed through as the forceDelete flag of the request.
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
                // When the count is 0, no lock is taken and the receiver gets no release info.
                int npmsInstanceNumber = getNeedToLockNumber();
                if (0 == npmsInstanceNumber) {
                    //no need to update the lock.
                    if (addDeleteProgressRecv(iRows, null, forceDeleteCheck.isSelected())) {
                        return;
                    }
                }
                else {
                    // The lock has to be obtained before the request is sent. A result of -1
                    // aborts the delete without a message and without sending anything.
                    LockOperationInfo info = new LockOperationInfo(index, npmsInstanceNumber, 2);
                    index =  LockOperationUtil.getOrReleaseLock(info);
                    if (-1 == index) {
                        //lock error
                        return;
                    }
                    // The release info carries the index returned by the lock call and is handed
                    // to the progress receiver with the request.
                    oRelInfo = new LockOperationInfo(index, npmsInstanceNumber, 2);
                    if (addDeleteProgressRecv(iRows, oRelInfo, forceDeleteCheck.isSelected())){
                        return;
                    }
                }
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "deleteAction", "Exiting deleteAction");
    }



	/**
	 * Returns true only when the server answered with an error and the error dialog has already
	 * been shown. It returns false on success and also when a PerfException was caught.
	 */
	private boolean addDeleteProgressRecv(int[] iRows, LockOperationInfo oRelInfo, boolean forceDelete) {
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
			
			// Delete fetches the resource type info for iResTypeId on each call. Resume and
			// suspend pass the IDs directly instead.
			oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(this.iResTypeId);			
			
			AsnProgressAcknowledgment asnProgressRes = ConfigurationMgmtControllerImpl.getInstance().deleteMonitoringStatus(oResourceTypeInfo, this.oMonitorStatusReq,
					this.oProgressRecv, sliderViewStruct, forceDelete);
			// A non-zero error code in the response means the delete was rejected. The progress
			// dialog is not shown and the request ID is not recorded.
			if(null == asnProgressRes.getResponse() || 0 != asnProgressRes.getResponse().getErrorCode().intValue())
			{
                String strErrorInfo = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(asnProgressRes.getResponse().getErrorCode().intValue()));
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), strErrorInfo, asnProgressRes.getResponse().getErrorCode().intValue());
				return true;
			}
			// The request ID is stored only after the server has accepted the request.
			this.iProgressReqID = asnProgressRes.getRequestId().intValue();

            setDeleteOprObj();
            showProgressDlgInSwingInvocation(this.oProgressDlg);
		} catch (PerfException e) {
			// Exceptions without a message are only traced, and the user sees no dialog.
			if (null != e.getMessage()) {
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(), e.getErrorCode());
            }
			DebugTracer.trace(e);
		}
		return false;
	}

}
