package com.huawei.pms.groupmgmt.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryReq;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.groupmgmt.view.listener.GroupTreeUpdateListener;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsGetMutlipleGranRsp;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.common.resource.AsnGetParentResourceInfo;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceTreeResp;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceType;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnAddInstToGroupReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnCreateGrpReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnCreateGrpRsp;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnDeletGrpRsp;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnDeleteGrpReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGetGroupListReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGetGroupListRsp;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGetGroupsForInstanceReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGetGroupsForInstanceRsp;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGetPerfDataForGroup;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGetResourceTypeForGroupReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupLevelStatus;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupLevelStatusLst;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnInstanceInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnRemoveInstFromGroupReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnRenameGrpReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnRenameGrpRsp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetPerformanceDataRes;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetLinkResourceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetLinkResourceResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoResp;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNGroupTestMatrixGetDeviceReq;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.GroupUtil;
import com.huawei.pmsutility.group.model.GroupCommonOprResp;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupInstanceInfo;
import com.huawei.pmsutility.group.model.GroupKey;
import com.huawei.pmsutility.group.model.performance.GraphType;
import com.huawei.pmsutility.group.model.performance.GroupQueryInfo;
import com.huawei.pmsutility.group.model.performance.GroupTimeBucket;
import com.huawei.pmsutility.group.model.performance.IQueryInfo;
import com.huawei.pmsutility.group.model.performance.PerformanceData;
import com.huawei.pmsutility.group.util.GroupASNUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.external.sf.general.timelocalization.GeneralTimeConvertService;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 
 * This class is called from GUI to avail group related services. 
 * The remote calls are processed here and early responses are send back to 
 * the interface calls.
 * 
 */
@SuppressWarnings("deprecation")
public final class GroupControllerImpl implements IGroupController
{
    // comm mgmt instance
    private final PerfCommunicateMgmt commMgmt;
    /**
     * The single shared controller, created on the first getInstance call and cleared by setNull;
     * after clearing, the next getInstance builds a fresh object that runs the constructor again.
     */
    private static transient GroupControllerImpl groupController = null;
    /**
     * Listener owned by this instance and registered for command 33214 in the constructor; every
     * new instance creates and registers its own.
     */
    private GroupTreeUpdateListener groupUpdateListener = new GroupTreeUpdateListener();
    /**
     * Read once at construction and stamped on most requests; a later change to the user is only
     * seen after nullify and a fresh getInstance.
     */
    private final int userId;

    /**
     * private constructor
     */
    private GroupControllerImpl()
    {
        // The manager must be obtained first because the next line registers the listener on it
        // and every request method sends through it.
        commMgmt = PerfCommunicateMgmt.getInstance();
        commMgmt.addMessageListener(33214, this.groupUpdateListener);
        // Captured here rather than per call, so all requests from this instance carry the same
        // user id.
        userId = CommonUtility.getUserId();
    }

    /**
     * returns instance of GroupController
     *
     * @return instance of GroupController
     */
    public static GroupControllerImpl getInstance()
    {

        // Creates the controller on the first call; every later call returns the same object until
        // nullify clears the field.
        if (null == groupController)
        {
            groupController = new GroupControllerImpl();
        }
        return groupController;
    }

    /**
     * This method is used to null all the variables
     */
    public static void nullify()
    {

        // Does nothing when no controller exists yet; otherwise it goes through the instance's
        // setToNULL, which calls setNull to clear the static field.
        if (null != groupController)
        {
            groupController.setToNULL();
        }
    }

    /**
     * This method is used to null some of the variables
     */
    private static void setNull()
    {

    	// Only the static reference is cleared; callers already holding the old object can still
    	// use it, and its listener registration is not touched here.
    	groupController = null;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.huawei.pms.groupmgmt.controller.IGroupController#addGroup(com.huawei
     * .pmsutility.group.model.GroupInfoModel)
     */
    @Override
    public GroupInfoModel addGroup(final GroupInfoModel groupModel) throws PerfException
    {
        // Builds a create request, sends it, and returns the server's view of the new group with
        // the caller's parent link copied in.
        DebugTracer.trace(1, this.getClass().getName(), "addGroup", "enter into addGroup");
        // The id sent is always -1, whatever the model holds; the id in the returned model comes
        // from the response, not from the input.
        AsnCreateGrpReq asnGrpCreateReq = GroupASNUtil.getAsnCreateGrpReq(groupModel);
        asnGrpCreateReq.getGroupInfo().setGroupId(BigInteger.valueOf(-1));
        asnGrpCreateReq.setUserId(BigInteger.valueOf(this.userId));
        AsnCreateGrpRsp asnGrpCreateRsp = new AsnCreateGrpRsp();
        try
        {
            // Checks the server before anything is sent; a PerfException thrown here lands in the
            // same catch as a failed send, with command 33016 used for the message head.
            PerfHandShakeManager.getInstance().verifyServerStatus();

            // Get the MSGHead from the CommunicateMgmt base object
            MSGHead msgHead = this.commMgmt.getMSGHead((char) 33016, (char) 3010, (byte) 5);
            // send the request
            this.commMgmt.sendSynMsgToDm(msgHead, asnGrpCreateReq, asnGrpCreateRsp);
        }
        catch (final PerfException e)
        {
            // Traces the failure and rethrows a new PerfException that keeps only the original
            // error code and localized message.
            PerfCommonUtil.getInstance().trace(e);
            throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
        }

        // The response object was filled by sendSynMsgToDm; zero means success, and any other code
        // is traced and turned into a PerfException with ErrorCodeReader's text for that code.
        final int respVal = asnGrpCreateRsp.getErrorResponse().getErrorCode().intValue();
        if (0 != respVal)
        {
            // Whatever may be reason for not successful operation log it
            DebugTracer.trace(1, this.getClass().getName(), "addGroup", PerfErrorCodes.getErrorMsg(respVal));
            final String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(asnGrpCreateRsp.getErrorResponse().getErrorCode());
            throw new PerfException(respVal, errorMsg);
        }

        // The response's group info is converted, but the parent is copied from the caller's
        // model, so the returned object has the same parent link as the input.
        final GroupInfoModel groupInfo =  GroupASNUtil.getGroupInfoModel(asnGrpCreateRsp.getGroupInfo());
        groupInfo.setParentGroupInfo(groupModel.getParentGroupInfo());
        DebugTracer.trace(1, this.getClass().getName(), "addGroup", "Exit from addGroup");
        return groupInfo;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.huawei.pms.groupmgmt.controller.IGroupController#addInstanceToGroup
     * (java.util.List, java.util.List,
     * com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv)
     */
    @Override
    public int addInstanceToGroup(final List<GroupInstanceInfo> aInstanceModelList,
                                    final List<GroupInfoModel> aGroupModelList,
                                    final InstanceProgressRecv progressRecv) throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "addInstanceToGroup", "enter into addInstanceToGroup");
        // Both lists go into one request, so a single send covers all the instances and groups
        // given.
        AsnAddInstToGroupReq addGrpInstReq = GroupASNUtil.getAsnAddInstToGroupReq(aInstanceModelList, aGroupModelList);
        addGrpInstReq.setUserId(BigInteger.valueOf(this.userId));
        final AsnProgressAcknowledgment asnProgressRes = new AsnProgressAcknowledgment();
        try
        {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            // The progress receiver is registered for 33020 before the send so notifications about
            // this request can reach it; it runs after verifyServerStatus, so a failed check
            // registers nothing.
            PerfCommunicateMgmt.getInstance().addMessageListener(33020, progressRecv);
            // send the request
            this.commMgmt.sendSynMsgToDm(this.commMgmt.getMSGHead((char) 33020, (char) 3010, (byte) 5),
                    addGrpInstReq, asnProgressRes);
        }
        catch (final PerfException e)
        {
            PerfCommonUtil.getInstance().trace(e);
            throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
        }

        // If operation is successful
        int reqID = -1;
        // A missing acknowledgement or missing error code is not treated as failure: reqID stays
        // -1 and is returned, so callers must handle -1 as having no request id.
        if ((asnProgressRes.getResponse() != null) && (asnProgressRes.getResponse().getErrorCode() != null))
        {
            // Any non-zero code is traced and thrown with its description, and no request id is
            // read in that case.
            int respValue = asnProgressRes.getResponse().getErrorCode().intValue();
            if (0 != respValue)
            {
                // Whatever may be reason for not successful operation log it
                DebugTracer.trace(1, this.getClass().getName(), "addInstanceToGroup",
                        PerfErrorCodes.getErrorMsg(respValue));
                final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                        asnProgressRes.getResponse().getErrorCode());
                throw new PerfException(respValue, l_errorMsg);
            }
            else
            {
                // Example: an acknowledgement with error code 0 and request id 17 makes this
                // method return 17.
                reqID = asnProgressRes.getRequestId().intValue();
            }

        }
        return reqID;

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.huawei.pms.groupmgmt.controller.IGroupController#deleteGroup(java
     * .util.List)
     */
    @Override
    public List<GroupCommonOprResp> deleteGroup(final List<GroupInfoModel> groupData) throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "deleteGroup",
                "enter into deleteGroup");
        // All groups in the list go into one delete request; the per-group outcome is read back
        // from the response afterwards.
        AsnDeleteGrpReq asnDeleteGrpReq = GroupASNUtil.getAsnDeleteGrpReq(groupData);
        asnDeleteGrpReq.setUserId(BigInteger.valueOf(this.userId));
        AsnDeletGrpRsp asnDeletGrpRsp = new AsnDeletGrpRsp();

        try
        {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            // Command 33018 is used for deletion.
            MSGHead l_msgHead = this.commMgmt.getMSGHead((char) 33018, (char) 3010, (byte) 5);
            // send the request
            this.commMgmt.sendSynMsgToDm(l_msgHead, asnDeleteGrpReq, asnDeletGrpRsp);
        }
        catch (final PerfException e)
        {
            PerfCommonUtil.getInstance().trace(e);
            throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
        }

        // This is the code for the whole operation; when it is zero, individual groups can still
        // report their own errors in the list built by processDeleteGroupResponse.
        final int respVal = asnDeletGrpRsp.getErrorResponse().getErrorCode().intValue();
        if (0 != respVal)
        {
            // Whatever may be reason for not successful operation log it
            DebugTracer.trace(1, this.getClass().getName(), "deleteGroup", PerfErrorCodes.getErrorMsg(respVal));
            final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(asnDeletGrpRsp.getErrorResponse().getErrorCode());
            throw new PerfException(respVal, l_errorMsg);
        }
        DebugTracer.trace(1, this.getClass().getName(), "deleteGroup", "Exit from deleteGroup");
        // Returns one GroupCommonOprResp per group-level status in the response, each with its own
        // error code.
        return processDeleteGroupResponse(asnDeletGrpRsp);
    }

    /**
     *
     * 
     * This method processes the asn object returned by the DM and builds a
     * group common operation response for each group level status returned
     * by the DM
     *
     * @param l_oAsnDeletGrpRsp
     *            asnDeleteGroupRsp containing all the information retrieved by
     *            the DM
     * @return List<GroupCommonOprResp> List of group common operation response
     */
    private List<GroupCommonOprResp> processDeleteGroupResponse(final AsnDeletGrpRsp l_oAsnDeletGrpRsp)
    {
        final String funcName = "processDeleteGroupResponse";
        final String className = "GroupControllerImpl";

        DebugTracer.trace(1, className, "Entering " + funcName, "Enter-" + funcName);

        // Starts empty, so a response with no group-level statuses yields an empty list rather
        // than null.
        ArrayList<GroupCommonOprResp> grpRespList = new ArrayList<GroupCommonOprResp>(0);
        String reason = null;
        AsnErrorResponse asnErrorResponse;
        ErrorResponseStructure errorResponse = null;
        GroupCommonOprResp grpCommonResponse = null;
        // The status list is iterated as plain Objects below, and each entry is cast to
        // AsnGroupLevelStatus.
        AsnGroupLevelStatusLst groupLevelStatus = l_oAsnDeletGrpRsp.getGroupLevelError();
        int errorCode = -1;
        int groupId = -1;
        String groupName = null;
        GroupKey l_GroupNameId = null;
        AsnGroupLevelStatus l_AsnGrpOperResp = null;
        // Processing the AsnGroupCommon Response.
        for (final Object obj : groupLevelStatus)
        {
            l_AsnGrpOperResp = (AsnGroupLevelStatus) obj;
            asnErrorResponse = l_AsnGrpOperResp.getErrorResponse();
            errorCode = asnErrorResponse.getErrorCode().intValue();
            // The reason is reset on every pass so an entry with no reason does not reuse the text
            // from the previous entry.
            reason = null;
            if (null != asnErrorResponse.getReason())
            {
                // Reason bytes are turned into a String only when present; otherwise the error
                // message stays null.
                reason = PMSUtil.bytesConvertString(asnErrorResponse.getReason());
            }
            errorResponse = new ErrorResponseStructure();
            errorResponse.setErrorCode(errorCode);
            errorResponse.setErrorMsg(reason);
            grpCommonResponse = new GroupCommonOprResp();
            grpCommonResponse.setErrorResponseStructure(errorResponse);
            // The group id and name from the same entry form the GroupKey that tells the caller
            // which group this status belongs to.
            groupId = l_AsnGrpOperResp.getGroupInfo().getGroupId().intValue();
            groupName = PMSUtil.convertToString(l_AsnGrpOperResp.getGroupInfo().getGroupName());
            l_GroupNameId = new GroupKey(groupId, groupName);
            grpCommonResponse.setGroupKey(l_GroupNameId);
            // Entries keep the order of the response's status list.
            grpRespList.add(grpCommonResponse);
        }

        DebugTracer.trace(1, className, "Exiting " + funcName, "Exit-" + funcName);
        return grpRespList;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.huawei.pms.groupmgmt.controller.IGroupController#getGroupList()
     */
    @Override
    public List<GroupInfoModel> getGroupList() throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "getGroupList", "enter into getGroupList");
        List<GroupInfoModel> groupInfoList = null;
        // The request carries only the user id, so the server decides which groups are listed.
        AsnGetGroupListReq asnGrpGetListReq = new AsnGetGroupListReq();
        asnGrpGetListReq.setUserId(BigInteger.valueOf(this.userId));
        AsnGetGroupListRsp asnGrpListRsp = new AsnGetGroupListRsp();

        try
        {
            // Server check first; the head below uses command 33019.
            PerfHandShakeManager.getInstance().verifyServerStatus();
            // Get the MSGHead from the CommunicateMgmt base object
            MSGHead l_msgHead = this.commMgmt.getMSGHead((char) 33019, (char) 3010, (byte) 18);
            // send the request
            this.commMgmt.sendSynMsgToDm(l_msgHead, asnGrpGetListReq, asnGrpListRsp);
        }
        catch (final PerfException e)
        {
            PerfCommonUtil.getInstance().trace(e);
            throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
        }

        // Zero means success; any other code is traced and thrown with its description.
        final int l_iErrorCode = asnGrpListRsp.getErrorResponse().getErrorCode().intValue();
        if (0 != l_iErrorCode)
        {
            // Whatever may be reason for not successful operation log it
            DebugTracer.trace(1, this.getClass().getName(), "addGroup", PerfErrorCodes.getErrorMsg(l_iErrorCode));
            final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(asnGrpListRsp.getErrorResponse().getErrorCode());
            throw new PerfException(l_iErrorCode, l_errorMsg);
        }

        // The response's flat group list is converted to models; getGroupTree builds on this
        // result.
        groupInfoList = GroupASNUtil.getGroupList(asnGrpListRsp.getGroupLst());
        DebugTracer.trace(1, this.getClass().getName(), "getGroupList", "Exit from getGroupList");
        return groupInfoList;

    }

    /*
     * (non-Javadoc)
     *
     * @see com.huawei.pms.groupmgmt.controller.IGroupController#getGroupTree()
     */
    @Override
    public GroupInfoModel getGroupTree() throws PerfException
    {
        // One server call fetches the flat list, then GroupASNUtil.getGroupTree builds the tree
        // from it and its root is returned; errors from getGroupList propagate unchanged.
        List<GroupInfoModel> groups = getGroupList();
        return GroupASNUtil.getGroupTree(groups);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.huawei.pms.groupmgmt.controller.IGroupController#modifyGroup(com
     * .huawei.pmsutility.group.model.GroupInfoModel)
     */
    @Override
    public GroupInfoModel modifyGroup(final GroupInfoModel groupModel) throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "modifyGroup", "enter into modifyGroup");
        // The rename request is built from the caller's model; the model itself is what this
        // method returns.
        AsnRenameGrpReq asnRenameGrpReq = GroupASNUtil.getAsnRenameGrpReq(groupModel);
        asnRenameGrpReq.setUserId(BigInteger.valueOf(this.userId));

        final AsnRenameGrpRsp asnRenameGrpRsp = new AsnRenameGrpRsp();
        // Privilege for command 33017, the same code used for the message head below, is checked
        // locally before any server contact.
        boolean hasUserOperationPrivilege = PerfModule.getInstance().hasUserOperationPrivilege(33017);
        if(!hasUserOperationPrivilege)
        {
            // Without the privilege a PerfException with code -1 and a localized resource string
            // is thrown, and nothing is sent.
            throw new PerfException(-1, PerfResourceMgr.getInstance().getResString("NO_USER_PRIVILAGE"));
        }
        try
        {
            // Server check, then the rename request is sent with command 33017.
            PerfHandShakeManager.getInstance().verifyServerStatus();
            // Get the MSGHead from the CommunicateMgmt base object
            final MSGHead l_msgHead = this.commMgmt.getMSGHead((char) 33017, (char) 3010, (byte) 5);
            // send the request
            this.commMgmt.sendSynMsgToDm(l_msgHead, asnRenameGrpReq, asnRenameGrpRsp);
        }
        catch (final PerfException e)
        {
            PerfCommonUtil.getInstance().trace(e);
            throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
        }

        // Zero means the rename succeeded; any other code is traced and thrown with its
        // description.
        final int l_iErrorCode = asnRenameGrpRsp.getErrorResponse().getErrorCode().intValue();
        if (0 != l_iErrorCode)
        {
            // Whatever may be reason for not successful operation log it
            DebugTracer.trace(1, this.getClass().getName(), "addGroup", PerfErrorCodes.getErrorMsg(l_iErrorCode));
            final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                    asnRenameGrpRsp.getErrorResponse().getErrorCode());
            throw new PerfException(l_iErrorCode, l_errorMsg);
        }
        DebugTracer.trace(1, this.getClass().getName(), "modifyGroup", "Exit from modifyGroup");
        // The caller's model is returned as given; nothing from the response is copied into it.
        return groupModel;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.huawei.pms.groupmgmt.controller.IGroupController#
     * removeInstancesFromGroup(java.util.List,
     * com.huawei.pmsutility.group.model.GroupInfoModel,
     * com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv)
     */
    @Override
    public void removeInstancesFromGroup(final List<GroupInstanceInfo> aInstanceModelList,
                                         final GroupInfoModel groupData,
                                         final InstanceProgressRecv progressReciver) throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "removeInstancesFromGroup",
                "enter into removeInstancesFromGroup");
        // The request covers all the given instances for the single group passed.
        AsnRemoveInstFromGroupReq asnRemoveInstToGroupReq = GroupASNUtil.getAsnRemoveInstToGroupReq(aInstanceModelList,
                groupData);

        asnRemoveInstToGroupReq.setUserId(BigInteger.valueOf(this.userId));
        // The receiver is registered for 33021 before verifyServerStatus, so it is added even when
        // the check then throws.
        PerfCommunicateMgmt.getInstance().addMessageListener(33021, progressReciver);
        try
        {
            // Server check, then the request is sent with command 33021.
            PerfHandShakeManager.getInstance().verifyServerStatus();
            MSGHead msgHead = this.commMgmt.getMSGHead((char) 33021, (char) 3010, (byte) 5);
            // send the request
            this.commMgmt.sendSynMsgToDm(msgHead, asnRemoveInstToGroupReq, null);
        }
        catch (PerfException e)
        {
            // Only send failures raise here; they are traced and rethrown with the same code and
            // message.
            PerfCommonUtil.getInstance().trace(e);
            throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
        }
    }
    
	@Override
	public AsnTableCommonQueryResp getGroupInstanceList(final AsnTableCommonQueryReq queryReq) throws PerfException {
		// Forwards the caller's table query as it is and returns the raw response without
		// converting it.
		DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList",
		"get Group Instance List");
		AsnTableCommonQueryResp resp = new AsnTableCommonQueryResp();
		DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList", "Sending asn : "
				+ queryReq.toString());
		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();
			// Command 29987 is used for this query.
			MSGHead l_msgHead = this.commMgmt.getMSGHead((char) 29987, (char) 3010, (byte) 18);
			this.commMgmt.sendSynMsgToDm(l_msgHead, queryReq, resp);
		} catch (PerfException e) {
			DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList",
			"sendSynMsgToDm command failed");
			// On a send failure, an extended error code already in the response wins and is thrown
			// with its description; otherwise a generic failure message is thrown.
			if (resp.getErrCodeEx() != null) {
				final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(resp.getErrCodeEx());
				throw new PerfException(resp.getErrCodeEx().intValue(), l_errorMsg);
			} else {
				throw new PerfException(PerfConstants.FAILURE_MESSAGE);
			}
			
		}
		// After a successful send no error code is checked here, so the caller receives the
		// response as it is and must inspect it.
		DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList", "Received asn : ");
		return resp;
	}

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.pms.groupmgmt.controller.IGroupController#
     * getGroupListByInstanceId(com.huawei.pmsutility.group.model.GroupInstanceInfo)
     */
    @Override
    public List<GroupInfoModel> getGroupListByInstanceId(final GroupInstanceInfo aGroupInstanceModel) throws PerfException
    {
        // Looks up the groups that contain the given instance.
        DebugTracer.trace(1, "GroupControllerImpl", "getGroupListByIstanceId",
                "Enter-getGroupListByIstanceId");
        final AsnGetGroupsForInstanceReq asnGetGrpForInstanceReq = new AsnGetGroupsForInstanceReq();
        final AsnGetGroupsForInstanceRsp asnGetGrpForInstanceResp = new AsnGetGroupsForInstanceRsp();
        final AsnInstanceInfo asnInstanceInfo = new AsnInstanceInfo();
        // Instance id, logic id and resource type id are copied from the model into the request.
        asnInstanceInfo.setInstanceId(BigInteger.valueOf(aGroupInstanceModel.getInstanceId()));
        asnInstanceInfo.setLogicId(BigInteger.valueOf(aGroupInstanceModel.getLogicId()));
        asnInstanceInfo.setResTypeId(BigInteger.valueOf(aGroupInstanceModel.getResourceTypeId()));
        // The granularity is always 5 for this request, whatever the instance model holds.
        asnInstanceInfo.setGranularity(BigInteger.valueOf(5));
        asnGetGrpForInstanceReq.setInstanceInfo(asnInstanceInfo);
        asnGetGrpForInstanceReq.setUserId(BigInteger.valueOf(this.userId));
        try
        {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            // Server check, then the request is sent with command 33213.
            final MSGHead l_msgHead = this.commMgmt.getMSGHead((char) 33213, (char) 3010, (byte) 5);
            // send the request
            this.commMgmt.sendSynMsgToDm(l_msgHead, asnGetGrpForInstanceReq, asnGetGrpForInstanceResp);
        }
        catch (final PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList",
                    "sendSynMsgToDm command failed");
            // A non-zero code already in the response is thrown with its description; otherwise
            // the send's own exception is rethrown.
            throw toPerfException(asnGetGrpForInstanceResp.getErrorResponse().getErrorCode(), e);
        }

        // Zero and one other code are both accepted; any different value is traced and thrown with
        // its description.
        final int l_iErrorCode = asnGetGrpForInstanceResp.getErrorResponse().getErrorCode().intValue();
        // the second code is accepted as well: the instance simply belongs to no group
        if ((0 != l_iErrorCode) && (956301577 != l_iErrorCode))
        {
            // Whatever may be reason for not successful operation log it
            DebugTracer.trace(1, this.getClass().getName(), "getResourceTypeInGroup",
                    PerfErrorCodes.getErrorMsg(l_iErrorCode));
            final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                    asnGetGrpForInstanceResp.getErrorResponse().getErrorCode());
            throw new PerfException(l_iErrorCode, l_errorMsg);
        }
        // parse the response to native object
        final List<GroupInfoModel> groupInfoList = GroupASNUtil.getGroupList(asnGetGrpForInstanceResp.getGroupLst());
        // The group list from the response is returned even when the second accepted code arrived.
        DebugTracer.trace(1, "GroupControllerImpl", "getGroupListByIstanceId", "Exiting-getGroupListByIstanceId");
        return groupInfoList;
    }

    /**
     * Asks the server for link-resource info for one row of a slider view and returns the jump
     * name it carries.
     */
    @Override
    public String getJumpTDTModuleNameInfo(final SliderViewStruct aViewStruct,
    								   final int aInstanceId,
    								   final int aResTypeId)  throws PerfException
    {
    	DebugTracer.trace(1, this.getClass().getName(), 
        		"getUsingLinkResInfo", "Entering getUsingLinkResInfo()");
        // Returned unchanged when the response has no jump name, so callers get an empty string in
        // that case.
        String tdtName = "";
        // The server check runs before the null test below, so it happens even when the view
        // structure is null.
        PerfHandShakeManager.getInstance().verifyServerStatus();
        SliderViewStruct l_viewStructure = aViewStruct;
        if (null == l_viewStructure)
        {
            // A null view structure returns null, not the empty string, and sends no request.
            return null;
        }
        // Only the sequence and view id of the slider view go into the request.
        AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();
        l_AsnViewStruct.setSequence(BigInteger.valueOf(l_viewStructure.getISequence()));
        l_AsnViewStruct.setViewId(BigInteger.valueOf(l_viewStructure.getIViewID()));

		AsnGetLinkResourceReq AsnReq = new AsnGetLinkResourceReq();
        AsnReq.setUserID(BigInteger.valueOf(this.userId));
        // The instance id is sent in the request's row-number field.
        AsnReq.setRowNumber(BigInteger.valueOf(aInstanceId));
        AsnReq.setSlViewInfo(l_AsnViewStruct);
        AsnReq.setResourceTypeId(BigInteger.valueOf(aResTypeId));
        
        AsnGetLinkResourceResp l_asnRsp = new AsnGetLinkResourceResp();
        
        // This send is not wrapped in a try, so a PerfException from it propagates unchanged and
        // untraced; command 32361 is used.
        this.commMgmt.sendSynMsgToDm(this.commMgmt.getMSGHead((char) 32361,
        		(char) 3010, 
        		(byte) 5),AsnReq, l_asnRsp);
        		
		// Any non-zero operation result is thrown with its description before the link info is
		// read.
		if (0 != l_asnRsp.getOperResult().getErrorCode().intValue()) 
		{
			final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					l_asnRsp.getOperResult().getErrorCode());
			throw new PerfException(l_asnRsp.getOperResult().getErrorCode().intValue(), l_errorMsg);
		}

        // The jump name is converted from bytes only when present; otherwise tdtName stays empty.
        if (null != l_asnRsp.getLinkResInfo().getJumpToTDT())
        {
        	tdtName = PMSUtil.bytesConvertString(l_asnRsp.getLinkResInfo().getJumpToTDT());
        }

        return tdtName;
    }
    
    public List<PerfIndicatorInfo> getTestMatrixIndicatorsForSelectedGrp(final long groupId, final int matrixResTypeID) throws PerfException
    {
    	// Builds a request from the group id and matrix resource type id only; no user id is set
    	// and no server check is made before sending.
    	ASNGroupTestMatrixGetDeviceReq asnTestMatrixReq = new ASNGroupTestMatrixGetDeviceReq();
    	asnTestMatrixReq.setGroupID(BigInteger.valueOf(groupId));
    	asnTestMatrixReq.setResTypeID(BigInteger.valueOf(matrixResTypeID));
    	
    	AsnIndiInfoResp ansIndiInfoRes = new AsnIndiInfoResp();
    	DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixIndicatorsForSelectedGrp", "Sending asn req: " + asnTestMatrixReq.toString());
    	
    	try
		{
	    	// Command 32801 is used for this request.
	    	MSGHead l_msgHead = this.commMgmt.getMSGHead((char) 32801, (char) 3010, (byte) 17);
	    	this.commMgmt.sendSynMsgToDm(l_msgHead, asnTestMatrixReq, ansIndiInfoRes);
	    	DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixIndicatorsForSelectedGrp", "Response received: " + ansIndiInfoRes.toString());
			
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixIndicatorsForSelectedGrp",
			"sendSynMsgToDm command failed" + ansIndiInfoRes.toString());
			// A non-zero code already in the response is thrown with its description; otherwise
			// the send's exception is rethrown.
			throw toPerfException(ansIndiInfoRes.getErrorResponse().getErrorCode(), e);
		}
		
    	// After a successful send no error code is checked; the indicator list is converted
    	// directly.
    	List<PerfIndicatorInfo> indicatorInfoList = new ArrayList<PerfIndicatorInfo>(10);
    	final int indiSize = ansIndiInfoRes.getIndicatorInfoList().size();
    	// Each indicator in the response becomes a PerfIndicatorInfo, in the same order.
    	for (int count = 0;  count < indiSize; count++)
    	{
    		AsnIndiInfo asnIndiInfo = ansIndiInfoRes.getIndicatorInfoList().get(count);
    		PerfIndicatorInfo indiInfo = new PerfIndicatorInfo();
    		
    		// The id is copied as an int, while name, description and unit are converted from
    		// bytes.
    		indiInfo.setIndiID(asnIndiInfo.getIndiID().intValue());
    		indiInfo.setIndiName(PMSUtil.bytesConvertString(asnIndiInfo.getIndiName()));
    		indiInfo.setIndidescription(PMSUtil.bytesConvertString(asnIndiInfo.getDescription()));
    		indiInfo.setIndiUnit(PMSUtil.bytesConvertString(asnIndiInfo.getIndiUnit()));
    		
    		indicatorInfoList.add(indiInfo);
    	}
    	return indicatorInfoList;
    }
    
    public List<Integer> getTestMatrixGranularityList(final long groupId, final int matrixResTypeID) throws PerfException
    {
    	// Uses the same request type and fields as the indicator query but a different command.
    	ASNGroupTestMatrixGetDeviceReq asnTestMatrixReq = new ASNGroupTestMatrixGetDeviceReq();
    	asnTestMatrixReq.setGroupID(BigInteger.valueOf(groupId));
    	asnTestMatrixReq.setResTypeID(BigInteger.valueOf(matrixResTypeID));
    	
    	AsnPmsGetMutlipleGranRsp ansGranListRes = new AsnPmsGetMutlipleGranRsp();
    	DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixGranularityList", "Sending asn req: " + asnTestMatrixReq.toString());
    	
    	try
		{
	    	// Command 32802 is used for this request.
	    	MSGHead l_msgHead = this.commMgmt.getMSGHead((char) 32802, (char) 3010, (byte) 17);
	    	this.commMgmt.sendSynMsgToDm(l_msgHead, asnTestMatrixReq, ansGranListRes);
	    	DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixGranularityList", "Response received: " + ansGranListRes.toString());
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixGranularityList",
			"sendSynMsgToDm command failed" + ansGranListRes.toString());
			// The error code here is read through getError, which is how this response type
			// exposes it.
			throw toPerfException(ansGranListRes.getError().getErrorCode(), e);
		}
		
		// After a successful send no error code is checked; each period value becomes one Integer
		// in response order.
		List<Integer> granularityList = new ArrayList<Integer>(10);
    	final int size = ansGranListRes.getLstGran().size();
    	for (int count = 0; count < size; count++)
    	{
    		AsnPmsPeriod asnGran = ansGranListRes.getLstGran().get(count);
    		// Example: periods with values 5 and 15 give the list [5, 15].
    		granularityList.add(Integer.valueOf(asnGran.getPeriodValue().intValue()));
		}
    	return granularityList;
    }

    @Override
    public List<PerfResourceTypeTreeNode> getResourceTypeInfoByGroup(final GroupInfoModel aGroupModel) throws PerfException
    {
        DebugTracer.trace(1, "GroupControllerImpl", "getResourceTypeInGroup",
                "Enter-getResourceTypeInfoByGroup");
        AsnGetResourceTypeForGroupReq request  = new AsnGetResourceTypeForGroupReq();
        AsnResourceTreeResp response = new AsnResourceTreeResp();
        // The group and its parent are both converted, and the parent is attached to the group
        // before it goes into the request.
        AsnGroupInfo asnGroupInfo = GroupASNUtil.getAsnGroupInfo(aGroupModel);
        AsnGroupInfo parentAsnGroupInfo = GroupASNUtil.getAsnGroupInfo(aGroupModel.getParentGroupInfo());
        asnGroupInfo.setParent(parentAsnGroupInfo);
        request.setGroupInfo(asnGroupInfo);
        request.setUserId(BigInteger.valueOf(this.userId));
        try
        {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            // Server check, then the request is sent with command 33022.
            final MSGHead l_msgHead = this.commMgmt.getMSGHead((char) 33022, (char) 3010, (byte) 18);
            // send the request
            this.commMgmt.sendSynMsgToDm(l_msgHead, request, response);
        }
        catch (final PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList",
                    "sendSynMsgToDm command failed");
            DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList", "Request"
                    + request.toString());
            // If the half-filled response carries an error code, that code and its description
            // replace the send exception; otherwise the original exception is rethrown unchanged.
            if (response.getErrorResponse().getErrorCode() != null)
            {
                final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                        response.getErrorResponse().getErrorCode());
                throw new PerfException(response.getErrorResponse().getErrorCode().intValue(), l_errorMsg);
            }
            throw e;
        }

        // Zero means success; any other code is traced together with the full request and
        // response, then thrown with its description.
        final int l_iErrorCode = response.getErrorResponse().getErrorCode().intValue();
        if (0 != l_iErrorCode)
        {
            // Whatever may be reason for not successful operation log it
            DebugTracer.trace(1, this.getClass().getName(), "getResourceTypeInGroup",
                    PerfErrorCodes.getErrorMsg(l_iErrorCode));
            DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList", "Request"
                    + request.toString());
            DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList", "Response"
                    + response.toString());
            final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());
            throw new PerfException(l_iErrorCode, l_errorMsg);
        }
        // parse the response to native object
        final List<PerfResourceTypeTreeNode> defaultResInfo = CommonUtility.getResourceInfo(response
                .getResourceTreeInfoList());
        // The result comes from CommonUtility.getResourceInfo applied to the response's resource
        // tree list.
        DebugTracer.trace(1, "GroupControllerImpl", "getResourceTypeInGroup", "Exiting-getResourceTypeInfoByGroup");
        return defaultResInfo;
    }

    /**
     * 
     * This method provides performance data for group
     *
     * @param oQueryInfo
     *            queryInfo
     * @return PerformanceData performance data
     * @throws PerfException
     *             this exception
     */
    @Override
    public PerformanceData getGroupPerfData(final IQueryInfo oQueryInfo) throws PerfException
    {
        // Sends a group performance query whose command depends on the graph type, then returns
        // the parsed data with local start and end times and a title.
        final String ClassName = "GroupControllerImpl";
        final String MethodName = "getGroupPerfData";
        DebugTracer.trace(1, ClassName, MethodName, "Enter-" + MethodName);

        AsnGetPerfDataForGroup oAsnGetPerfDataForGroup = new AsnGetPerfDataForGroup();
        PerformanceData oPerformanceData = null;
        // The query must be a GroupQueryInfo; any other IQueryInfo makes this cast throw
        // ClassCastException.
        GroupQueryInfo oGroupQueryInfo = (GroupQueryInfo) oQueryInfo;
        GroupTimeBucket oTimeBucket = oGroupQueryInfo.getTimeBucket();
        Calendar oStartDate = Calendar.getInstance();
        Calendar oEndDate = Calendar.getInstance();
        // Start and end are worked out in local time from the bucket; they are used only on the
        // returned data, not in the request.
        GroupUtil.getStartEndTime(oStartDate, oEndDate, oGroupQueryInfo.getTimeBucket());
        // setting the userId
        oAsnGetPerfDataForGroup.setUserId(BigInteger.valueOf(this.userId));

        // Only the CUSTOM bucket puts explicit start and end times into the request; every other
        // bucket is sent as the bucket value alone.
        if (GroupTimeBucket.CUSTOM.equals(oTimeBucket))
        {
            /*
             * if time bucket mode is CUSTOM then set start time and end time to
             * the custom range converted to GMT
             */
            Calendar oNewStartTime = (Calendar) CloneUtil.getClone(GroupTimeBucket.CUSTOM.getStartTime());
            // The custom times are cloned so the GMT conversion changes copies, not the calendars
            // held by the shared CUSTOM constant.
            Calendar oNewEndTime = (Calendar) CloneUtil.getClone(GroupTimeBucket.CUSTOM.getEndTime());
            GeneralTimeConvertService.switch2GMTCalendar(oNewStartTime);
            GeneralTimeConvertService.switch2GMTCalendar(oNewEndTime);

            oAsnGetPerfDataForGroup.setStartTime(oNewStartTime);
            oAsnGetPerfDataForGroup.setEndTime(oNewEndTime);
        }
        AsnGroupInfo oAsnGroupInfo = GroupASNUtil.getAsnGroupInfo(oGroupQueryInfo.getGroupInfoModel());
        // The parent is converted and attached only when the group has one.
        if(null != oGroupQueryInfo.getGroupInfoModel().getParentGroupInfo())
        {
            oAsnGroupInfo.setParent(GroupASNUtil.getAsnGroupInfo(oGroupQueryInfo.getGroupInfoModel().getParentGroupInfo()));
        }
        oAsnGetPerfDataForGroup.setGroupInfo(oAsnGroupInfo);
        // The resource type id and bucket from the query complete the request.
        oAsnGetPerfDataForGroup.setResTypeId(BigInteger.valueOf(oGroupQueryInfo.getResourceType().getResourceTypeId()));
        oAsnGetPerfDataForGroup.setTimeBucket(GroupASNUtil.getAsnTimeBucket(oTimeBucket));

        AsnGetPerformanceDataRes oAsnGetPerformanceDataRes = new AsnGetPerformanceDataRes();

        // identifying the group graph type on which request is sent
        GraphType graphType = oGroupQueryInfo.getGraphType();
        // Average, sum, minimum and maximum each map to their own command code; if the graph type
        // matches none of them, -1 stays and is cast to char for the message head.
        int iCommandCode = -1;

        if (GraphType.AVG_PERF_DATA.equals(graphType))
        {
            iCommandCode = 33216;
        }
        else if (GraphType.SUM_PERF_DATA.equals(graphType))
        {
            iCommandCode = 33215;
        }
        else if (GraphType.MIN_PERF_DATA.equals(graphType))
        {
            iCommandCode = 33028;
        }
        else if (GraphType.MAX_PERF_DATA.equals(graphType))
        {
            iCommandCode = 33027;
        }
        try
        {
            // Server check, then the request is sent under the command chosen above.
            PerfHandShakeManager.getInstance().verifyServerStatus();
            // Make the message head for the selected graph type
            final MSGHead oMsgHead = this.commMgmt.getMSGHead((char) iCommandCode, (char) 3010, (byte) 3);

            // send the request
            this.commMgmt.sendSynMsgToDm(oMsgHead, oAsnGetPerfDataForGroup, oAsnGetPerformanceDataRes);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getGroupPerfData",
                    "sendSynMsgToDm command failed");
            // A non-zero code already in the response is thrown with its description; otherwise
            // the send's exception is rethrown.
            throw toPerfException(oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode(), e);
        }

        // Zero means success; any other code is traced and thrown with its description.
        final int iErrorCode = oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode().intValue();
        if (0 != iErrorCode)
        {
            // Whatever may be reason for not successful operation log it
            DebugTracer.trace(1, this.getClass().getName(), "getGroupPerfData", PerfErrorCodes.getErrorMsg(iErrorCode));
            final String strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                    oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode());
            throw new PerfException(iErrorCode, strErrorMsg);
        }

        // Parse the response to native object
        oPerformanceData = GroupASNUtil.getPerformanceData(oAsnGetPerformanceDataRes);
        // The returned data gets the locally computed start and end, not the GMT copies sent for
        // CUSTOM.
        oPerformanceData.setStartTime(oStartDate);
        oPerformanceData.setEndTime(oEndDate);
        // The title is the resource type's name taken from the query.
        oPerformanceData.setTitle(oGroupQueryInfo.getResourceType().getResourceTypeName());

        DebugTracer.trace(1, ClassName, MethodName, "End-" + MethodName);
        return oPerformanceData;
    }
    
	/**
	 * This method returns the parent instance ID and parent res type ID for a
	 * given res type ID
	 * 
	 * @param memberInstanceID
	 *            - res type ID
	 * @return ArrayList contains parent instance ID and parent res type ID
	 * @throws PerfException
	 */
	public ArrayList<Integer> getParentResInfo(final int memberInstanceID) throws PerfException {
		// The parameter named memberInstanceID is sent as the resource type id of the request.
		DebugTracer.trace(1, this.getClass().getName(), "getParentResInfo", "get parent resources info");
		AsnResourceType request = new AsnResourceType();
		request.setResTypeID(BigInteger.valueOf(memberInstanceID));
		AsnGetParentResourceInfo resp = new AsnGetParentResourceInfo();
		DebugTracer.trace(1, this.getClass().getName(), "getParentResInfo", "Sending asn : "
				+ request.toString());
		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();
			// Server check, then the request is sent with command 33115.
			MSGHead l_msgHead = this.commMgmt.getMSGHead((char) 33115, (char) 3010, (byte) 5);
			this.commMgmt.sendSynMsgToDm(l_msgHead, request, resp);
		} catch (PerfException e) {
			DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList",
					"sendSynMsgToDm command failed");
			// A non-zero code in the response is thrown with its description; otherwise the send's
			// exception is rethrown.
			throw toPerfException(resp.getErrorCode(), e);
		}
		// After a successful send no error code is checked; the two ids are read straight from the
		// response.
		DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList", "Received asn : "
				+ resp.toString());

		// The list always has two entries: index 0 is the parent instance id and index 1 is the
		// parent resource type id.
		ArrayList<Integer> alRetList = new ArrayList<Integer>();
		alRetList.add(Integer.valueOf(resp.getParentInstanceID().intValue()));
		alRetList.add(Integer.valueOf(resp.getParentResTypeID().intValue()));
		return alRetList;
	}

    /**
	 * This method is used to make listener and send the request for Save All
	 * operation of the group instances.
	 * 
	 * @param queryReq
	 *            request
	 * @param progressRecv
	 *            listener for remote async notifications
	 * @throws PerfException
	 *             PerfException
	 */
	@Override
    public void sendRequestForSaveAll(final AsnTableCommonQueryReq queryReq,final InstanceProgressRecv progressRecv)
            throws PerfException
    {
        // Registers the progress receiver for 35034, sends the save-all query with an explicit
        // timeout and checks the reply code.
        DebugTracer.trace(1, this.getClass().getName(), "sendRequestForSaveAll", "Entry sendRequestForSaveAll");
        // A failure of the server check or of listener registration is traced and rethrown, so
        // the request below is not sent.
        try
        {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            // The receiver is registered before the send so notifications for this save-all can
            // reach it.
            PerfCommunicateMgmt.getInstance().addMessageListener(35034, progressRecv);
        }
        catch (PerfException ex)
        {
            DebugTracer.trace(1, this.getClass().getName(), "sendRequestForSaveAll",
                    "Leaving sendRequestForSaveAll");
            DebugTracer.trace(ex.toString());
            throw ex;
        }

        // A bare AsnErrorResponse is the whole reply for this command; only its code is read.
        AsnErrorResponse errorCode = new AsnErrorResponse();
        try
        {
            // Unlike the other sends, this one passes PerfConstants.TIMEOUTPERIOD as the timeout.
            this.commMgmt.sendSynMsgToDm(this.commMgmt.getMSGHead(35034, (char) 3010, (byte) 18),
                    queryReq, errorCode, PerfConstants.TIMEOUTPERIOD);
        }
        catch (Exception e)
        {
            // Any exception from the send, not just PerfException, is traced with the request and
            // rethrown as a PerfException that carries only the message.
            DebugTracer.trace(1, "PerfCommonController", "sendRequestForSaveAll",
                    "Exception in sending request to get the resource details for save");
            DebugTracer.trace(1, "sendRequestForSaveAll", "sendRequestForSaveAll", "Request :"
                    + queryReq.toString());
            DebugTracer.trace(e);
            throw new PerfException(e.getMessage());
        }

        // A non-zero error code means the server rejected the request
        if (0 != errorCode.getErrorCode().intValue())
        {
            // The thrown exception carries only the description, not the numeric code.
            throw new PerfException(ErrorCodeReader.getInstance().getErrorDesc(errorCode.getErrorCode()));
        }
        DebugTracer.trace(1, this.getClass().getName(), "sendRequestForSaveAll",
                "Leaving sendRequestForSaveAll");
    }


	/**
	 * Clears the shared static reference through setNull; this instance's fields are left as they
	 * are.
	 */
	@Override
	public void setToNULL()
	{
		setNull();
	}

    /**
     * The exception for a failed send: a non-zero code in the response with its description,
     * otherwise the send's own exception.
     */
    private static PerfException toPerfException(final BigInteger respCode, final PerfException e)
    {
        // Example: a null or zero code returns e itself, keeping its stack trace; a code of 5
        // returns a new PerfException with code 5 and ErrorCodeReader's text for it.
        if ((null != respCode) && (0 != respCode.intValue()))
        {
            return new PerfException(respCode.intValue(), ErrorCodeReader.getInstance().getErrorDesc(respCode));
        }
        return e;
    }
}
