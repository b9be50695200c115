/*
 * Builds the request structures for performance-resource synchronization, sends them synchronously
 * through the PerfCommunicateMgmt singleton, and writes the server's replies back into the
 * caller's PerfSynchResourceInfo objects. getSynchResByInstanceRowID fetches resource details for
 * the selected rows and turns them into PerfSynchResourceInfo entries. synchronizeResource later
 * sends such entries, routed by synch type into an NE-resource request or a task request, checks
 * each reply's error code, then stores request IDs, progress and results in those same entries.
 * cancelResSynchronization sends the stored request IDs back to the server, and the listener
 * methods register or remove receivers by command code. The class has no fields, so each call
 * works only on its arguments and the shared communication manager.
 */
package com.huawei.pms.advancedsynchronization.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResultData;
import com.huawei.pms.advancedsynchronization.model.SynchStatesEnum;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchError;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchFilterList;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchReqIDList;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchResInfo;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchResResult;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchResResultList;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchronizeNotfn;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchronizeReq;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetInstanceResources;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetMemberInstanceDetailsReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnMonitorInstOperReq;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfo;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfoList;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class is responsible for handling resource synchronization request from UI/Server and
 * sending the synchronization request to server
 *
 */
public class PerfResSynchController {
    /**
     * This method will fill filter id from list to Asn Pms Integer list .
     *
     * @return PMSIntegerList
     */
    private static AsnPMSIntList fillIdsToAsn(final List<Integer> idList) {
        // Used only by sendSynchTaskRequest for the row numbers; each Integer is converted to
        // BigInteger in list order, and an empty list gives an empty AsnPMSIntList.
        AsnPMSIntList rowIdList = new AsnPMSIntList();

        for (final Integer id : idList) {
            rowIdList.add(BigInteger.valueOf(id));
        }
        return rowIdList;
    }

    /**
     * This method will send the resource ID to server and retrieve the resource information from server
     *
     * @param  slipTableRowIds
     * @param  iResTypeID
     * @param  resStyleId
     * @return List<PerfSynchResourceInfo>
     */
    public List<PerfSynchResourceInfo> getSynchResByInstanceRowID(final int slipTableRowIds[], final int iResTypeID,
            final int resStyleId, final SliderViewStruct aSviewStruct, final int[] tmplType) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "getSynchResByInstanceRowID",
                "Entering getSynchResByInstanceRowID");

        // Here we will get the resource list using resource IDs given by user
        AsnGetInstanceResources oAsnRequest = new AsnGetInstanceResources();
        // The response is created empty because sendSynMsgToDm fills it in place; it is read only
        // after that call returns.
        AsnGetTDTResInfoResponse oAsnResponse = new AsnGetTDTResInfoResponse();
        oAsnRequest.setResTypeID(BigInteger.valueOf(iResTypeID));

        AsnGetMemberInstanceDetailsReq oInstID = null;
        // Row IDs and tmplType are paired by index, so tmplType needs at least as many entries as
        // slipTableRowIds; rows {7, 9} with types {1, 2} give two instance entries (7, 1) and (9,
        // 2).
        for (int i = 0; i < slipTableRowIds.length; i++) {
            oInstID = new AsnGetMemberInstanceDetailsReq();
            oInstID.setInstanceId(BigInteger.valueOf(slipTableRowIds[i]));
            oInstID.setInstanceType(BigInteger.valueOf(tmplType[i]));
            oAsnRequest.getInstanceIDList().add(oInstID);
        }

        // The ID type sent by this method is always 0.
        oAsnRequest.setIdType(BigInteger.valueOf(0L));
        // The caller's sliding view sequence and view ID are copied into the ASN view structure
        // that travels with the request.
        final AsnSViewStruct asnViewStruct = new AsnSViewStruct();
        asnViewStruct.setSequence(BigInteger.valueOf(aSviewStruct.getISequence()));
        asnViewStruct.setViewId(BigInteger.valueOf(aSviewStruct.getIViewID()));
        oAsnRequest.setSlViewInfo(asnViewStruct);
        PerfCommunicateMgmt communicateManager = PerfCommunicateMgmt.getInstance();
        // The call blocks until the reply arrives; the second and third message-head arguments
        // match the other sends in this class, and only the first code differs.
        communicateManager.sendSynMsgToDm(communicateManager.getMSGHead('\u7e16', '\u0bc2', (byte) 5), oAsnRequest,
                oAsnResponse);

        // A non-zero error code aborts with a PerfException whose text is looked up from the code,
        // so nothing is converted in that case.
        if (0 != oAsnResponse.getErrorResponse().getErrorCode().intValue()) {
            DebugTracer.trace(1, this.getClass().getName(), "getSynchResByInstanceRowID",
                    "Error code return from server while getting the resource details by row IDs");
            DebugTracer.trace(
                    String.format(Locale.ROOT, "Get Resource By Row ID Request : %s", oAsnRequest.toString()));
            String strErrorMsg = PerfErrorCodes.getErrorMsg(oAsnResponse.getErrorResponse().getErrorCode().intValue());
            throw new PerfException(oAsnResponse.getErrorResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(strErrorMsg));
        }

        // Every converted entry carries the caller's resource type and style IDs, not values from
        // the reply.
        List<PerfSynchResourceInfo> synchResInfoList = this.getSynchResInfoFromAsnResp(oAsnResponse, iResTypeID,
                resStyleId);

        // An empty result counts as a failure; because the error check above passed, the code in
        // this exception is always 0 and only the message distinguishes it.
        if (synchResInfoList.isEmpty()) {
            DebugTracer.trace(1, this.getClass().getName(), "getSynchResByInstanceRowID",
                    "Empty Resource list receive from server for synchronization");
            throw new PerfException(oAsnResponse.getErrorResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString("SERVER_SEND_EMPTY_RESOURCE_LIST"));
        }

        DebugTracer.trace(1, this.getClass().getName(), "getSynchResByInstanceRowID",
                "Entering getSynchResByInstanceRowID");
        return synchResInfoList;
    }

    /**
     * This method will convert the asn structure to StResource Object.
     *
     * @param  asnResponse
     * @param  iResTypeID
     * @return List<PerfSynchResourceInfo>
     */
    private List<PerfSynchResourceInfo> getSynchResInfoFromAsnResp(final AsnGetTDTResInfoResponse asnResponse,
            final int iResTypeID, final int resStyleId) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "getSynchResInfoFromAsnResp",
                "Entering getSynchResInfoFromAsnResp");
        // A null response or null list yields an empty list, which getSynchResByInstanceRowID then
        // reports as the empty-resource exception.
        if (null == asnResponse || null == asnResponse.getResourceInfoList()) {
            DebugTracer.trace(1, this.getClass().getName(), "getSynchResInfoFromAsnResp",
                    "asnResponse is NULL or resourceList is NULL ,return empty resource list");
            return new ArrayList<PerfSynchResourceInfo>();
        }

        final AsnTDTResInfoList oTDTResInfoList = asnResponse.getResourceInfoList();

        AsnTDTResInfo oAsnTDTResInfo = null;
        StResource oStResource = null;
        PerfSynchResourceInfo synchResInfo = null;
        ArrayList<StExtAttrParam> extAttrbuteList = null;

        final int iSize = oTDTResInfoList.size();
        // The list is presized to the reply size because exactly one entry is produced per server
        // record.
        List<PerfSynchResourceInfo> synchResInfoList = new ArrayList<PerfSynchResourceInfo>(iSize);

        // Records are converted in server order; each StResource takes the record's main and sub
        // type, NE ID, and the byte fields for resource ID, name and TDT name converted to
        // strings.
        for (int i = 0; i < iSize; i++) {
            oAsnTDTResInfo = oTDTResInfoList.get(i);
            oStResource = new StResource();
            oStResource.setMainType(oAsnTDTResInfo.getMainTypeID().intValue());
            oStResource.setSubType(oAsnTDTResInfo.getSubTypeID().intValue());
            oStResource.setResID(PMSUtil.bytesConvertString(oAsnTDTResInfo.getResourceID()));
            oStResource.setNeID(oAsnTDTResInfo.getNeID().intValue());
            oStResource.setResName(PMSUtil.bytesConvertString(oAsnTDTResInfo.getResourceName()));
            // The main resource type comes from the caller, not from the server record.
            oStResource.setMainResTypeID(iResTypeID);
            oStResource.setTDTName(PMSUtil.bytesConvertString(oAsnTDTResInfo.getStrTDTName()));

            // Extended attributes are converted by PerfCommonController and attached to the
            // resource as a list.
            extAttrbuteList = PerfCommonController.getStExtAttrList(oAsnTDTResInfo.getLstExtAttrPara());
            oStResource.setExtAttrParamList(extAttrbuteList);

            synchResInfo = new PerfSynchResourceInfo();
            synchResInfo.setParentRes(oStResource);
            // The same resource type ID is stored as both resource type and task type, and every
            // entry gets the caller's style ID.
            synchResInfo.setResTypeID(iResTypeID);
            synchResInfo.setTaskTypeID(iResTypeID);
            synchResInfo.setResStyleTypeID(resStyleId);
            synchResInfoList.add(synchResInfo);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getSynchResInfoFromAsnResp",
                "Exiting getSynchResInfoFromAsnResp");
        return synchResInfoList;
    }

    /**
     * This method will send the PerfSynchResInfo to server as request according to command code and retrieve
     * AsnAdvSynchronizeNotfn response
     *
     * @param  newSynchResList
     * @throws PerfException
     */
    public void synchronizeResource(final List<PerfSynchResourceInfo> newSynchResList, final int resStyleType,
            final boolean reSynch) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "synchronizeResource",
                "Entering synchronizeResource");
        // Null or empty input returns without any server call, which also guarantees that get(0)
        // below has an element.
        if (null == newSynchResList || newSynchResList.isEmpty()) {
            DebugTracer.trace(1, this.getClass().getName(), "synchronizeResource",
                    "Empty resource list or null received for synchronization");
            return;
        }

        AsnAdvSynchronizeNotfn asnSynchResponse = null;
        AsnAdvSynchronizeNotfn asnSynchTaskResponse = null;
        List<PerfSynchResourceInfo> synchTaskList = new ArrayList<>();
        List<PerfSynchResourceInfo> synchNEResList = new ArrayList<>();
        // Without reSynch, the first entry's synch type decides the route for the whole list;
        // types {0, 3} would all go through sendSyncRequest.
        int synchType = newSynchResList.get(0).getSynchType();
        // With reSynch each entry is routed on its own: type 0 goes to the NE-resource request,
        // any other value to the task request.
        if (reSynch) {
            for (PerfSynchResourceInfo synchResInfo : newSynchResList) {
                if (0 == synchResInfo.getSynchType()) {
                    synchNEResList.add(synchResInfo);
                } else {
                    synchTaskList.add(synchResInfo);
                }
            }
            // Task entries are sent first; if their reply carries an error, processResponse throws
            // and the NE entries are never sent.
            if (!synchTaskList.isEmpty()) {
                asnSynchTaskResponse = sendSynchTaskRequest(synchTaskList);
                processResponse(asnSynchTaskResponse);
                // The update runs only after processResponse found no error, so only successful
                // replies change the entries.
                updateSynchTaskNotification(synchTaskList, asnSynchTaskResponse);
            }
            if (!synchNEResList.isEmpty()) {
                asnSynchResponse = sendSyncRequest(synchNEResList);
                processResponse(asnSynchResponse);
                // Results are matched back to the NE entries one by one, unlike the task path,
                // which updates only the first entry.
                updtaeResInfoForEachRes(synchNEResList, asnSynchResponse);
            }
        } else {
            if (0 == synchType) {
                asnSynchResponse = sendSyncRequest(newSynchResList);
                processResponse(asnSynchResponse);
                updtaeResInfoForEachRes(newSynchResList, asnSynchResponse);
            } else {
                // The task path uses the whole list, but sendSynchTaskRequest reads only its first
                // entry.
                asnSynchTaskResponse = sendSynchTaskRequest(newSynchResList);
                processResponse(asnSynchTaskResponse);
                updateSynchTaskNotification(newSynchResList, asnSynchTaskResponse);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "synchronizeResource",
                "Exiting synchronizeResource");
    }

    /**
     * This method will store the request ID returned for a task synchronization in the first resource of the list.
     *
     * @param newSynchResList
     * @param asnSynchTaskResponse
     */
    private void updateSynchTaskNotification(final List<PerfSynchResourceInfo> newSynchResList,
            final AsnAdvSynchronizeNotfn asnSynchTaskResponse) {
        // Only the first result is read and only the first entry is updated, in line with
        // sendSynchTaskRequest, which builds its request from the first entry alone.
        AsnAdvSynchResResultList asnRespSynchResList = asnSynchTaskResponse.getSynchResInfoList();
        if (null == asnRespSynchResList || asnRespSynchResList.isEmpty()) {
            DebugTracer.trace(1, this.getClass().getName(), "updtaeResInfoForEachRes",
                    "Null or empty resource list received from server on synchronize response");
            return;
        }
        AsnAdvSynchResResult asnSynchResResult = asnRespSynchResList.get(0);
        // The returned request ID is stored as the entry's request ID and, as a decimal string, as
        // its parent resource ID; request ID 42 sets them to 42 and "42".
        newSynchResList.get(0).setRequestID(asnSynchResResult.getResInfo().getRequestID().intValue());
        newSynchResList.get(0).getParentRes().setResID(asnSynchResResult.getResInfo().getRequestID().toString());

    }

    /**
     * This method will throw an exception when the server returned an error code.
     *
     * @param  asnSynchResponse
     * @throws PerfException
     */
    private void processResponse(final AsnAdvSynchronizeNotfn asnSynchResponse) throws PerfException {
        // Zero means success and returns quietly; a non-zero code is mapped by PerfErrorCodes to a
        // message key, resolved to display text through PerfResourceMgr, and thrown with the code.
        if (0 != asnSynchResponse.getError().getErrorCode().intValue()) {
            DebugTracer.trace(1, this.getClass().getName(), "synchronizeResource",
                    "Error code return from server while synchronize request ");

            int iErrorCode = asnSynchResponse.getError().getErrorCode().intValue();
            String strErrorMsg = PerfErrorCodes.getErrorMsg(iErrorCode);
            throw new PerfException(iErrorCode, PerfResourceMgr.getInstance().getResString(strErrorMsg));
        }
    }

    /**
     * This method will send the task synchronization request for the first resource of the list.
     *
     * @param  newSynchResList
     * @return response sent by the server
     */
    private AsnAdvSynchronizeNotfn sendSynchTaskRequest(final List<PerfSynchResourceInfo> newSynchResList)
            throws PerfException {
        AsnMonitorInstOperReq asnSynchTaskRequest = new AsnMonitorInstOperReq();
        // Only the first entry is used: its style, type, row IDs, sliding view and user ID make up
        // the request, so the remaining entries do not reach the server.
        PerfSynchResourceInfo oSynchResInfo = newSynchResList.get(0);
        asnSynchTaskRequest.getResStyle().setValue(oSynchResInfo.getResStyleTypeID());
        asnSynchTaskRequest.setResType(BigInteger.valueOf(oSynchResInfo.getResTypeID()));
        asnSynchTaskRequest.setRowNumList(fillIdsToAsn(oSynchResInfo.getSychResRowIds()));

        final AsnSViewStruct oAsnSViewStruct = new AsnSViewStruct();

        oAsnSViewStruct.setSequence(BigInteger.valueOf(oSynchResInfo.getSlidingViewInfo().getISequence()));
        oAsnSViewStruct.setViewId(BigInteger.valueOf(oSynchResInfo.getSlidingViewInfo().getIViewID()));

        asnSynchTaskRequest.setSlViewInfo(oAsnSViewStruct);
        // The user ID here comes from the entry, whereas the NE-resource request takes it from
        // PerfModule.
        asnSynchTaskRequest.setUserID(BigInteger.valueOf(oSynchResInfo.getUserId()));
        // A zero request ID leaves the task ID unset; a non-zero one, such as the value stored by
        // updateSynchTaskNotification, is sent as the task ID.
        if (0 != oSynchResInfo.getRequestID()) {
            asnSynchTaskRequest.setTaskID(BigInteger.valueOf(oSynchResInfo.getRequestID()));
        }
        AsnAdvSynchronizeNotfn asnSynchResponse = new AsnAdvSynchronizeNotfn();

        PerfCommunicateMgmt communicateManager = PerfCommunicateMgmt.getInstance();
        DebugTracer.trace(String.format(Locale.ROOT, "Synchronize  Task Request : %s", asnSynchTaskRequest.toString()));
        // Sent synchronously; the reply object is filled during the call and returned to
        // synchronizeResource for error checking.
        communicateManager.sendSynMsgToDm(communicateManager.getMSGHead('\ud33d', '\u0bc2', (byte) 5),
                asnSynchTaskRequest, asnSynchResponse);
        return asnSynchResponse;
    }

    /**
     * This method will send the synchronization request for the NE resources of the list.
     *
     * @param  newSynchResList
     * @return response sent by the server
     */
    private AsnAdvSynchronizeNotfn sendSyncRequest(final List<PerfSynchResourceInfo> newSynchResList)
            throws PerfException {
        AsnAdvSynchronizeReq asnSynchRequest = new AsnAdvSynchronizeReq();
        // Unlike the task request, every entry of the list is added to this request.
        fillAsnSynchronizeRequest(newSynchResList, asnSynchRequest);
        AsnAdvSynchronizeNotfn asnSynchResponse = new AsnAdvSynchronizeNotfn();

        PerfCommunicateMgmt communicateManager = PerfCommunicateMgmt.getInstance();
        DebugTracer.trace(String.format(Locale.ROOT, "Synchronize Request : %s", asnSynchRequest.toString()));
        communicateManager.sendSynMsgToDm(communicateManager.getMSGHead('\ud333', '\u0bc2', (byte) 5),
                asnSynchRequest, asnSynchResponse);
        return asnSynchResponse;
    }

    /**
     * This method will update the request ID of each resource on the basis of synchronize response returned by the server.
     *
     * @param newSynchResList
     * @param asnSynchResponse
     */
    private void updtaeResInfoForEachRes(final List<PerfSynchResourceInfo> newSynchResList,
            final AsnAdvSynchronizeNotfn asnSynchResponse) {
        DebugTracer.trace(1, this.getClass().getName(), "updtaeResInfoForEachRes",
                "Entering updtaeResInfoForEachRes");

        // Fetch the asn structure ,which contains the synch resource info list, sent by the server on synchronize request
        AsnAdvSynchResResultList asnRespSynchResList = asnSynchResponse.getSynchResInfoList();

        // Without results nothing is updated and no exception is raised; an error in the reply
        // itself was already handled by processResponse.
        if (null == asnRespSynchResList || asnRespSynchResList.isEmpty()) {
            DebugTracer.trace(1, this.getClass().getName(), "updtaeResInfoForEachRes",
                    "Null or empty resource list received from server on synchronize response");
            return;
        }

        AsnAdvSynchResResult asnSynchResResult = null;
        PerfSynchResourceInfo tmpSynchResInfo = null;
        AsnAdvSynchResInfo asnResInfo = null;
        StResource stResource = null;
        final int iSize = asnRespSynchResList.size();

        // For each server result a temporary entry holding resource ID, type and request ID is
        // built as a lookup key; its name is copied from the first input entry and appears in the
        // trace when no match is found.
        for (int i = 0; i < iSize; i++) {
            asnSynchResResult = asnRespSynchResList.get(i);
            tmpSynchResInfo = new PerfSynchResourceInfo();
            asnResInfo = asnSynchResResult.getResInfo();
            stResource = new StResource();
            stResource.setResID(PMSUtil.bytesConvertString(asnResInfo.getResID()));
            stResource.setResName(newSynchResList.get(0).getParentRes().getResName());
            tmpSynchResInfo.setParentRes(stResource);

            tmpSynchResInfo.setResTypeID(asnResInfo.getResTypeID().intValue());
            tmpSynchResInfo.setRequestID(asnResInfo.getRequestID().intValue());
            // Update request ID and synchronize status according to each resource
            updateReqIDAndSynchStatus(newSynchResList, asnSynchResResult, tmpSynchResInfo, asnResInfo);
        }
        DebugTracer.trace(1, this.getClass().getName(), "updtaeResInfoForEachRes",
                "Exiting updtaeResInfoForEachRes");
    }

    /**
     * This method will update the request ID and synchronize result of each resource according to synchronize result
     *
     * @param  newSynchResList
     * @param  asnSynchResResult
     * @param  tmpSynchResInfo
     * @param  asnResInfo
     */
    private void updateReqIDAndSynchStatus(final List<PerfSynchResourceInfo> newSynchResList,
            final AsnAdvSynchResResult asnSynchResResult, final PerfSynchResourceInfo tmpSynchResInfo,
            final AsnAdvSynchResInfo asnResInfo) {
        DebugTracer.trace(1, this.getClass().getName(), "updateReqIDAndSynchStatus",
                "Entering updateReqIDAndSynchStatus");
        PerfSynchResourceInfo synchResInfo = null;

        // indexOf compares with PerfSynchResourceInfo.equals, so which input entry matches depends
        // on the fields that method compares, and with duplicates the first equal entry wins.
        int index = newSynchResList.indexOf(tmpSynchResInfo);

        if (-1 != index) {
            synchResInfo = newSynchResList.get(index);
            // Request ID and progress are copied into the matched input entry by PerfResSynchUtil,
            // so the caller's own list objects carry the results afterwards.
            PerfResSynchUtil.getSynchResRequestIDFromAsn(synchResInfo, asnResInfo);
            PerfResSynchUtil.getSynchProgressValue(synchResInfo, asnSynchResResult);
            // When the result has an error, its reason and the state mapped through
            // SynchStatesEnum.forValue replace the entry's synch result; otherwise the previous
            // synch result stays unchanged.
            if (null != asnSynchResResult.getError()) {
                AsnAdvSynchError errorInfo = asnSynchResResult.getError();
                PerfSynchResultData errorData = new PerfSynchResultData();
                errorData.setSynchResult(errorInfo.getSynchReason().intValue());
                errorData.setEnSynchState(SynchStatesEnum.forValue(errorInfo.getSynchResult().getValue()));
                synchResInfo.setSynchResult(errorData);
            }
        } else {
            // A result that matches no input entry is only traced; no entry changes and no
            // exception is raised.
            String resName = tmpSynchResInfo.getParentRes().getResName();
            String resID = tmpSynchResInfo.getParentRes().getResID();
            DebugTracer.trace(1, "Resource is not found in the list", "Resource Info :",
                    String.format(Locale.ROOT, "Res Name : %s Res ID : %s", resName, resID));
        }
        DebugTracer.trace(1, this.getClass().getName(), "updateReqIDAndSynchStatus",
                "Exiting updateReqIDAndSynchStatus");
    }

    /**
     * This method will fill the  synchronize request for NE set
     *
     * @param  newSynchResList
     * @param  asnRequest
     */
    private void fillAsnSynchronizeRequest(final List<PerfSynchResourceInfo> newSynchResList,
            final AsnAdvSynchronizeReq asnRequest) {
        DebugTracer.trace(1, this.getClass().getName(), "fillAsnSynchronizeRequest",
                "Entered fillAsnSynchronizeRequest");
        // One user ID from PerfModule applies to the whole request.
        asnRequest.setUserID(BigInteger.valueOf(PerfModule.getUserId()));

        AsnAdvSynchResInfo asnSynchResInfo = null;

        // Each entry becomes one ASN entry in list order, with resource ID and name converted to
        // bytes, its type ID, and its current request ID.
        for (PerfSynchResourceInfo synchResInfo : newSynchResList) {
            asnSynchResInfo = new AsnAdvSynchResInfo();
            asnSynchResInfo.setResID(PMSUtil.stringConvertBytes(synchResInfo.getParentRes().getResID()));
            asnSynchResInfo.setResName(PMSUtil.stringConvertBytes(synchResInfo.getParentRes().getResName()));
            asnSynchResInfo.setResTypeID(BigInteger.valueOf(synchResInfo.getResTypeID()));
            asnSynchResInfo.setRequestID(BigInteger.valueOf(synchResInfo.getRequestID()));

            // Filters are attached only when the entry has a non-empty option list; otherwise the
            // ASN entry carries no filter list from this code.
            if (null != synchResInfo.getOptions() && !synchResInfo.getOptions().isEmpty()) {
                fillFilterOptions(synchResInfo, asnSynchResInfo);
            }

            asnRequest.getSynchResInfoList().add(asnSynchResInfo);
        }
        // The style of the first entry is used for the whole request, so style values on the other
        // entries are not sent.
        asnRequest.setEnResStyle(new AsnResStyleType());
        asnRequest.getEnResStyle().setValue(newSynchResList.get(0).getResStyleTypeID());
        DebugTracer.trace(1, this.getClass().getName(), "fillAsnSynchronizeRequest",
                "Exiting fillAsnSynchronizeRequest");
    }

    /**
     * This method will fill filter option to asn structure
     *
     * @param synchResInfo
     * @param asnSynchResInfo
     */
    private void fillFilterOptions(final PerfSynchResourceInfo synchResInfo,
            final AsnAdvSynchResInfo asnSynchResInfo) {
        // Option IDs are copied in order into a new filter list; options {2, 5} give filters 2 and
        // 5.
        AsnAdvSynchFilterList asnfilterList = new AsnAdvSynchFilterList();
        List<Integer> filterList = synchResInfo.getOptions();
        for (Integer filterID : filterList) {
            asnfilterList.add(BigInteger.valueOf(filterID));
        }
        asnSynchResInfo.setFilters(asnfilterList);
    }

    /**
     * This method will register with Communication manager to listen response from server on a particular event
     * according to command code passed.
     *
     * @param asynchReceiver
     * @param commandCode
     */
    public void addMessageListener(final AbstractLiteReceiver asynchReceiver, final int commandCode) {
        DebugTracer.trace(1, this.getClass().getName(), "addMessageListener",
                "Entering addMessageListener");
        PerfCommunicateMgmt communicateManager = PerfCommunicateMgmt.getInstance();
        // Registration goes to the shared communication manager keyed by the command code;
        // removeMessageListener undoes it with the same code and receiver.
        communicateManager.addMessageListener(commandCode, asynchReceiver);
        DebugTracer.trace(1, this.getClass().getName(), "addMessageListener",
                "Exiting addMessageListener");
    }

    /**
     * This method will remove the client from listening the event from communication manager, on the basis
     * of command code received.
     *
     * @param asynchReceiver
     * @param commandCode
     */
    public void removeMessageListener(final PerfResourceSynchReceiver asynchReceiver, final int commandCode) {
        DebugTracer.trace(1, this.getClass().getName(), "removeMessageListener",
                "Entering removeMessageListener");
        PerfCommunicateMgmt communicateManager = PerfCommunicateMgmt.getInstance();
        // This method accepts only a PerfResourceSynchReceiver, while addMessageListener accepts
        // any AbstractLiteReceiver.
        communicateManager.removeMessageListener(commandCode, asynchReceiver);
        DebugTracer.trace(1, this.getClass().getName(), "removeMessageListener",
                "Exiting removeMessageListener");
    }

    /**
     * This method will cancel the resource synchronization on the basis of request IDs currently in progress
     *
     * @param cmcCode
     * @param selResInfoList
     * @throws PerfException
     */
    public void cancelResSynchronization(final int cmcCode, final List<PerfSynchResourceInfo> selResInfoList)
            throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "cancelResSynchronization",
                "Entering cancelResSynchronization");
        AsnAdvSynchReqIDList asnRequest = new AsnAdvSynchReqIDList();
        // The stored request ID of every selected entry is sent, including 0 where none was
        // recorded; an empty selection sends an empty ID list.
        final int iSize = selResInfoList.size();
        for (int i = 0; i < iSize; i++) {
            PerfSynchResourceInfo resInfo = selResInfoList.get(i);
            BigInteger reqID = BigInteger.valueOf(resInfo.getRequestID());
            asnRequest.add(reqID);
        }

        PerfCommunicateMgmt commManager = PerfCommunicateMgmt.getInstance();
        AsnAdvSynchronizeNotfn response = new AsnAdvSynchronizeNotfn();
        // The caller's command code is narrowed to char for the message head, so only its low 16
        // bits count; 0x1ABCD becomes 0xABCD.
        commManager.sendSynMsgToDm(commManager.getMSGHead((char) cmcCode, '\u0bc2', (byte) 5),
                asnRequest, response);

        // A non-zero reply code logs the request that was sent, then throws with the code and its
        // mapped message.
        if (0 != response.getError().getErrorCode().intValue()) {
            DebugTracer.trace(1, this.getClass().getName(), "cancelResSynchronization",
                    "Error code return from server while cancelling synchronize request ");
            DebugTracer.trace(String.format(Locale.ROOT, "Synchronize Request : %s", asnRequest.toString()));
            int iErrorCode = response.getError().getErrorCode().intValue();
            String strErrorMsg = PerfErrorCodes.getErrorMsg(iErrorCode);
            throw new PerfException(iErrorCode, PerfResourceMgr.getInstance().getResString(strErrorMsg));
        }
        DebugTracer.trace(1, this.getClass().getName(), "cancelResSynchronization",
                "Exiting cancelResSynchronization");
    }
}
