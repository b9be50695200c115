/*
 * Fetches resource-type trees, resource type details, indicator lists, granularities, logic-ID
 * mappings and display settings from the server for the client side. Most methods follow the same
 * path: build an ASN request, create an empty reply, send both through the shared
 * PerfCommunicateMgmt with sendSynMsgToDm, then throw a PerfException if the reply's error code is
 * nonzero. Some methods return defaults or empty results instead of throwing. The controller is a
 * lazily created singleton that keeps state between calls: the last successful resource tree
 * reply, a map from main type, sub type and TDT name to resource type ID, and an MXU flag read
 * once at construction. It also stores resource type details in PerfCommonDataModel. setToNULL
 * drops the communication manager and the singleton, so the next getInstance builds a fresh
 * controller with empty caches.
 */
package com.huawei.pmsutility.common.resourcetree;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnCommonType;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnQueryCommon;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnNameID;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueString;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.AsnQueryTypeRequest;
import com.huawei.pmsutility.common.asngen.common.AsnRecordOperationInLogReq;
import com.huawei.pmsutility.common.asngen.common.instance.ASNIsInstanceExists;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.common.resource.AsnGetScenarioInfoResp;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResTypeResponse;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceTreeResp;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceType;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceTypeInfo;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceTypeInfoResp;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetDQUserProfileSettingReq;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetDQUserProfileSettingRsp;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetIndicatorByResReq;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetIndicatorByResResp;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnProfileModuleId;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResIndicator;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResIndicatorList;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResInfo;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResInfoList;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResTypeIDList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResGranularity;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResIdTypeIdInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResInstanceGranReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResInstanceGranRsp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetLogicIdReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetLogicIdResp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResIdReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResListByResourceReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResListByResourceRes;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResource;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResourceListReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResourceListResp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGranPeriodList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfoList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicators;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnLogicIdList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnLogicIdResIdMap;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPeriod;
import com.huawei.pmsutility.common.asngen.m_q_pms_rtp.QAsnErrorResponse;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiGroupInfoResp;
import com.huawei.pmsutility.common.asngen.npms.AsnPmsSupportedMenus;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfo;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfoList;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnGetResInfoByResIDReq;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnGetResInfoByResIDResp;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnTDTResTypeInfo;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.customperiod.data.GranularityModelExt;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DisplayDetails;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResGrnMap;
import com.huawei.pmsutility.dq.model.ResIdTypeIdInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.pmsutility.dq.util.DataQueryASNUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class will control all operations related to the Resource i.e. viewing
 * resource types.
 *
 */
public class PerfCommonController implements IPerfCommonController {
    /**
     * private object of the class.
     */
    private static PerfCommonController commonControllerInst;

    /**
     * communication manager instance.
     */
    private PerfCommunicateMgmt commMgmt;
    /**
     * Holds the instance of tree nodes.
     */
    private AsnResourceTreeResp asnResTreeResp;
    /**
     * Set only in the constructor, from the resource config value MXU_SUPPORTED equal to "1" in
     * any case. When true, getResourceTypeInfo skips the PerfCommonDataModel lookup and asks the
     * server on every call.
     */
    private boolean isMXUSupported = false;

    /**
     * Caches resource type IDs by the string form of a PerfMainSubTdtNameMapKay built from main
     * type, sub type and TDT name. It is filled only by getResTypeIDFromMainTypeSubTypeAndTDTName
     * after a zero error code. Nothing here clears it; it is emptied only when setToNULL leads to
     * a new controller.
     */
    private Map<String, Integer> resTyepIdMap = new HashMap<>();

    /**
     * Private, so instances come only from getInstance. Any exception while getting the
     * communication manager or reading the config is traced and leaves MXU support off. If
     * PerfCommunicateMgmt.getInstance itself threw, commMgmt also stays unset.
     */
    private PerfCommonController() {
        try {
            commMgmt = PerfCommunicateMgmt.getInstance();
            // The literal is the receiver, so a null config value just compares false instead of
            // throwing.
            if ("1".equalsIgnoreCase(PerfResourceConfMgr.getInstance()
                    .getResString("MXU_SUPPORTED"))) {
                isMXUSupported = true;
            }
        } catch (Exception ex) {
            DebugTracer.trace(ex);
            isMXUSupported = false;
        }
    }

    /**
     * This will return the instance of the class.
     *
     * @return PerfCommonController
     */
    public static PerfCommonController getInstance() {
        // Created on the first call; every later call returns the same object until setToNULL
        // clears the reference through nullify.
        if (null == commonControllerInst) {
            commonControllerInst = new PerfCommonController();
        }
        return commonControllerInst;
    }

    /**
     * This will nullify the object of the class.
     */
    private static void nullify() {
        // Called only from setToNULL. The next getInstance then builds a new controller, which
        // reads the MXU flag again and starts with an empty resource tree cache and an empty
        // type-ID map.
        commonControllerInst = null;
    }

    /**
     *
     * This method will get the extended attributes from the asnExtAtttr.
     *
     * @param aAsnExtAtrr
     *            Object of AsnPMSNameAndValueStringList
     * @return ArrayList<StExtAttrParam>
     */
    public static ArrayList<StExtAttrParam> getStExtAttrList(AsnPMSNameAndValueStringList aAsnExtAtrr) {

        DebugTracer.trace(0, "PerfCommonController", "getStExtAttrList", "Entering getStExtAttrList");

        // Null input gives null, not an empty list. getResourceListFromLogicId passes this result
        // straight to setExtAttrParamList, so a resource without extended attributes ends up with
        // a null list.
        if (null == aAsnExtAtrr) {
            DebugTracer.trace(1, "PerfCommonController", "getStExtAttrList",
                    "Exiting getStExtAttrList as aAsnExtAtrr is null");
            return null;
        }
        AsnPMSNameAndValueStringList oAsnExtAtrr = aAsnExtAtrr;

        AsnPMSNameAndValueString oAsnNameValue;
        StExtAttrParam oExtAttrPara = null;
        // The list is presized to the ASN list size. One StExtAttrParam is made per name/value
        // pair, in the same order, and duplicate keys are kept.
        int iSize = aAsnExtAtrr.size();
        ArrayList<StExtAttrParam> oExtAttrList = new ArrayList<StExtAttrParam>(iSize);

        for (int i = 0; i < iSize; i++) {
            oExtAttrPara = new StExtAttrParam();

            oAsnNameValue = oAsnExtAtrr.get(i);

            oExtAttrPara.setAttrKey(PMSUtil.bytesConvertString(oAsnNameValue.getName()));
            oExtAttrPara.setAttrValue(PMSUtil.bytesConvertString(oAsnNameValue.getValue()));
            // The key is compared with the default-locale Collator; only a pair whose key compares
            // equal to GRANULARITY has its value reformatted, and all other pairs keep the
            // server's string.
            if (0 == Collator.getInstance()
                    .compare(oExtAttrPara.getAttrKey(), "GRANULARITY")) {

                Object value = oExtAttrPara.getAttrValue();
                // The stored granularity string is passed to convIntToReadableFormat. If that
                // returns null, the raw value from the server is kept unchanged.
                Object formatedValue = CommonUtility.convIntToReadableFormat(value);
                if (null != formatedValue) {
                    oExtAttrPara.setAttrValue(formatedValue.toString());
                }
            }
            oExtAttrList.add(oExtAttrPara);

        }
        DebugTracer.trace(0, "PerfCommonController", "getStExtAttrList", "Exiting getStExtAttrList");
        return oExtAttrList;
    }

    /**
     * Returns the resource type tree and marks the nodes whose IDs are in aSelectedResTypeIds. The
     * server is asked only when no tree reply is cached or the cached reply has an empty tree-info
     * list.
     */
    @Override
    public List<PerfResourceMainTypeAndSubTypes> getResourceTypes(List<Integer> aSelectedResTypeIds)
            throws PerfException {
        DebugTracer.trace(1, "PerfCommonController", "getResourceTypes", "Enter-getResourceTypes(List)");

        // Runs on every call, before the cache check, so this step still happens even when the
        // cached tree is used.
        PerfHandShakeManager.getInstance().verifyServerStatus();

        AsnResourceTreeResp resTypeTreeResp = null;
        // An empty cached list counts as no cache. A server that once returned no nodes is
        // therefore asked again on the next call.
        if (null == asnResTreeResp || asnResTreeResp.getResourceTreeInfoList().size() == 0) {

            // Uses the same message head as the no-argument getResourceTypes, so both overloads
            // ask the server for the same full tree.
            MSGHead lmsgHead = commMgmt.getMSGHead('\u7e12', '\u0bc2', (byte) 5);

            resTypeTreeResp = new AsnResourceTreeResp();

            // No request body is sent; the reply is decoded into the new resTypeTreeResp, not into
            // the cached field.
            commMgmt.sendSynMsgToDm(lmsgHead, null, resTypeTreeResp);

            int iErrorCode = resTypeTreeResp.getErrorResponse().getErrorCode().intValue();
            if (iErrorCode != 0) {

                DebugTracer.trace(1, "PerfCommonController", "getResourceTypes",
                        "Error in getting the Resource types from the server");

                throw new PerfException(iErrorCode, PerfErrorCodes.getErrorMsg(iErrorCode));
            }
            // The field is assigned only after a zero error code, so a failed reply never fills or
            // replaces the cached tree.
            asnResTreeResp = resTypeTreeResp;
        }

        DebugTracer.trace(1, "PerfCommonController", "getResourceTypes", "Exit-getResourceTypes(List)");

        // The node list is built from the cached ASN reply by CommonUtility on every call,
        // including calls served from the cache.
        List<PerfResourceMainTypeAndSubTypes> tree = CommonUtility.getTreeNodes(asnResTreeResp);
        // Selection is applied only when the tree has nodes and an ID list was passed. A null list
        // returns the nodes as CommonUtility built them.
        if (tree != null && !tree.isEmpty() && aSelectedResTypeIds != null) {
            ResourceUtil.setSelectedNodes(tree, aSelectedResTypeIds);
        }

        return tree;
    }

    /**
     * This method is used to get the scenario tree from the server.
     *
     * @return Map of scenario names to resource type IDs.
     * @throws PerfException
     *             if an error occurred, will throw this exception.
     */
    public Map<String, List<Integer>> getScenarioTreeMap() throws PerfException {
        DebugTracer.trace(1, "PerfCommonController", "getScenarioTreeMap", "Enter-getScenarioTreeMap()");

        PerfHandShakeManager.getInstance().verifyServerStatus();

        // No request body is sent. The reply's scenario list is turned by
        // PMSUtil.constructScenarioTree into a map from scenario name to resource type IDs.
        MSGHead lmsgHead = commMgmt.getMSGHead('\u7f29', '\u0bc2', (byte) 5);

        AsnGetScenarioInfoResp oAsnGetResp = new AsnGetScenarioInfoResp();
        commMgmt.sendSynMsgToDm(lmsgHead, null, oAsnGetResp);

        // A nonzero code aborts with that code and the message from PerfErrorCodes. Nothing from
        // this reply is cached.
        int iErrorCode = oAsnGetResp.getErrorResponse().getErrorCode().intValue();
        if (iErrorCode != 0) {
            DebugTracer.trace(1, "PerfCommonController", "getScenarioTreeMap",
                    "Error in getting the Scenarios from the server");

            throw new PerfException(iErrorCode, PerfErrorCodes.getErrorMsg(iErrorCode));
        }

        HashMap<String, List<Integer>> scenarioTree = PMSUtil
                .constructScenarioTree(oAsnGetResp.getScenarioList());

        DebugTracer.trace(1, "PerfCommonController", "getScenarioTreeMap", "Exit-getScenarioTreeMap()");

        return scenarioTree;
    }

    /**
     * Fetches the full tree from the server on every call, unlike the List overload. The local
     * asnResTreeResp hides the field of the same name, so the cache is neither read nor filled
     * here.
     */
    @Override
    public List<PerfResourceMainTypeAndSubTypes> getResourceTypes() throws PerfException {
        DebugTracer.trace(1, "PerfCommonController", "getResourceTypes", "Enter-getResourceTypes()");

        PerfHandShakeManager.getInstance().verifyServerStatus();

        MSGHead l_msgHead = commMgmt.getMSGHead('\u7e12', '\u0bc2', (byte) 5);

        AsnResourceTreeResp asnResTreeResp = new AsnResourceTreeResp();

        commMgmt.sendSynMsgToDm(l_msgHead, null, asnResTreeResp);

        int iErrorCode = asnResTreeResp.getErrorResponse().getErrorCode().intValue();
        if (iErrorCode != 0) {
            DebugTracer.trace(1, "PerfCommonController", "getResourceTypes",
                    "Error in getting the Resource types from the server");

            throw new PerfException(iErrorCode, PerfErrorCodes.getErrorMsg(iErrorCode));
        }

        DebugTracer.trace(1, "PerfCommonController", "getResourceTypes", "Exit-getResourceTypes()");

        List<PerfResourceMainTypeAndSubTypes> tree = CommonUtility.getTreeNodes(asnResTreeResp);
        return tree;
    }

    /**
     * Asks for a tree for one module type. The value goes into the query-type field of an
     * AsnQueryTypeRequest and is sent with a different message head than the full tree. The result
     * is not cached.
     */
    public List<PerfResourceMainTypeAndSubTypes> getResourceTypes(int moduleType) throws PerfException {
        DebugTracer.trace(1, "PerfCommonController", "getResourceTypes", "Enter-getResourceTypes(int)");

        PerfHandShakeManager.getInstance().verifyServerStatus();

        MSGHead l_msgHead = commMgmt.getMSGHead('\u7f2a', '\u0bc2', (byte) 5);

        AsnResourceTreeResp asnResTreeResp = new AsnResourceTreeResp();
        AsnQueryTypeRequest req = new AsnQueryTypeRequest();
        req.getQueryType().setValue(moduleType);
        commMgmt.sendSynMsgToDm(l_msgHead, req, asnResTreeResp);

        int iErrorCode = asnResTreeResp.getErrorResponse().getErrorCode().intValue();
        if (iErrorCode != 0) {
            DebugTracer.trace(1, "PerfCommonController", "getResourceTypes",
                    "Error in getting the Resource types from the server");

            throw new PerfException(iErrorCode, PerfErrorCodes.getErrorMsg(iErrorCode));
        }

        DebugTracer.trace(1, "PerfCommonController", "getResourceTypes", "Exit-getResourceTypes(int)");

        List<PerfResourceMainTypeAndSubTypes> tree = CommonUtility.getTreeNodes(asnResTreeResp);
        return tree;
    }

    @Override
    public ResourceTypeInfo getResourceTypeInfo(int aResTypeID) throws PerfException {
        // -1 is rejected before any cache lookup or server call; the message names it as the root
        // node.
        if (-1 == aResTypeID) {
            DebugTracer.trace(2, getClass().getName(), "getResourceTypes",
                    "Failed to getting the Resource types from the server for the root node -1");

            throw new PerfException("Failed to getting the Resource types from the server for the root node -1");
        }

        PerfCommonDataModel commDataModel = PerfCommonDataModel.getInstance();
        ResourceTypeInfo lResTypeInfo = commDataModel.getResTypeInfo(aResTypeID);
        // With MXU support off, the server is asked only on a cache miss. With it on, the server
        // is asked every time and its answer overwrites the cached entry. Example: two calls for
        // type 5 send one request with the flag off and two requests with it on.
        if (isMXUSupported || lResTypeInfo == null) {
            AsnResourceType asnResourceType = new AsnResourceType();
            asnResourceType.setResTypeID(BigInteger.valueOf(aResTypeID));
            AsnResourceTypeInfoResp resTypeInfoResp = new AsnResourceTypeInfoResp();
            // Unlike getResourceTypes, this path does not call verifyServerStatus before sending.
            MSGHead l_msgHead = commMgmt.getMSGHead('\u7e11', '\u0bc2', (byte) 5);
            commMgmt.sendSynMsgToDm(l_msgHead, asnResourceType, resTypeInfoResp);
            int iErrorCode = resTypeInfoResp.getErrorResponse().getErrorCode().intValue();
            if (0 != iErrorCode) {
                DebugTracer.trace(1, this.getClass().getName(), "getResourceTypes",
                        "Error in getting the Resource types from the server,resType id = " + aResTypeID);

                // The message comes from ErrorCodeReader here, not from PerfErrorCodes as in the
                // tree methods.
                String strErrorMsg = ErrorCodeReader.getInstance()
                        .getErrorDesc(resTypeInfoResp.getErrorResponse().getErrorCode());

                throw new PerfException(iErrorCode, strErrorMsg);
            }

            AsnResourceTypeInfo lResType = resTypeInfoResp.getResTypeInfo();
            lResTypeInfo = PMSUtil.populateResTypeInfo(lResType);
            // Stored only after a zero error code, so a failed call leaves the cached entry as it
            // was.
            commDataModel.putResTypeInfo(aResTypeID, lResTypeInfo);
        }
        return lResTypeInfo;
    }

    /**
     * This method is used to log the operations performed by the operator.
     *
     * @param iOprType Integer type of the operation that is performed.
     * @param strOprDesc String containing the description of the operation.
     * @param iOprResult Integer showing the result of the operation.
     * @throws PerfException If some error occurs during the logging operation.
     */
    public void logTheOperation(int iOprType, String strOprDesc, int iOprResult) throws PerfException {

        // A down server makes the call a quiet no-op rather than an error. Callers cannot tell a
        // skipped log entry from a recorded one.
        boolean isServerup = PerfHandShakeManager.getInstance().isServerUp();

        if (!isServerup) {
            DebugTracer.trace(1, getClass().getName(), "logTheOperation",
                    "Server is Down , cannot log the operation :: Exiting  logTheOperation.......");
            return;
        }

        AsnRecordOperationInLogReq oReq = new AsnRecordOperationInLogReq();
        // The request carries the current user ID, the local IP, the operation type, the
        // description as UTF-8 bytes and the result code.
        String strLocalIP = PMSUtil.getLocalIP();

        oReq.setUserID(BigInteger.valueOf(CommonUtility.getUserId()));
        oReq.setStrNodeIP(PMSUtil.stringConvertBytes(strLocalIP));
        oReq.setOperationType(BigInteger.valueOf(iOprType));
        // strOprDesc must not be null, since getBytes is called on it directly.
        oReq.setStrOprDesc(strOprDesc.getBytes(StandardCharsets.UTF_8));
        oReq.setOprResult(BigInteger.valueOf(iOprResult));

        QAsnErrorResponse oRes = new QAsnErrorResponse();

        // The last header argument is 2 here, while most calls in this class pass 5. The reply is
        // a bare error response.
        MSGHead oMsgHead = commMgmt.getMSGHead('\ud36f', '\u0bc2', (byte) 2);
        commMgmt.sendSynMsgToDm(oMsgHead, oReq, oRes);
        int iErrorCode = oRes.getErrorCode().intValue();

        // A nonzero result is only traced; no exception is thrown, even though the method declares
        // PerfException.
        if (0 != iErrorCode) {
            DebugTracer.trace(1, getClass().getName(), "logTheOperation",
                    "Failed to log the operation : " + iOprType);
        }
    }

    /**
     * This method is used to get the Root Node Resource type.
     *
     * @return PerfResourceMainTypeAndSubTypes Root Node Resource type
     */
    public PerfResourceMainTypeAndSubTypes getRootNode() {
        // Delegates to CommonUtility without any server call.
        return CommonUtility.getRootNode();
    }

    /**
     * This method is to get the resource type ID of the given resource.
     *
     * @param stResource the resource.
     *
     * @return Integer Type ID, -1 if the resource is null.
     *
     */
    public int getResTypeIDFromMainTypeSubTypeAndTDTName(StResource stResource) throws PerfException{
        // Without a resource the method returns -1 and makes no server call. Otherwise all five
        // resource fields go to the overload, which may answer from resTyepIdMap.
        int resourceTypeID = -1;
        if (null != stResource) {
            resourceTypeID = getResTypeIDFromMainTypeSubTypeAndTDTName(stResource.getMainType(),stResource.getSubType(),stResource.getTDTName(),stResource.getNeID(),stResource.getResID());
        }
        return resourceTypeID;
    }

    /**
     * Resolves a resource type ID, first from resTyepIdMap and otherwise from the server. A server
     * answer is cached under main type, sub type and TDT name.
     */
    public int getResTypeIDFromMainTypeSubTypeAndTDTName(int mainTypeID, int subTypeID, String tdtName,int intNeId,String resID)
            throws PerfException {

        DebugTracer.trace(1, "PerfCommonController",
                "getResTypeIDFromMainTypeSubTypeAndTDTName",
                "Entry-getResTypeIDFromMainTypeSubTypeAndTDTName()");

        // The key uses only main type, sub type and TDT name. intNeId and resID are sent to the
        // server below but do not affect the cache. Example: resources with main type 3, sub type
        // 7 and TDT name X on two different NEs share one key, so only the first lookup reaches
        // the server.
        String mapKey = new PerfMainSubTdtNameMapKay(mainTypeID,subTypeID,tdtName).toString();

        Integer resTypeId = resTyepIdMap.get(mapKey);
        // A cache hit returns before verifyServerStatus, so cached IDs are returned without
        // checking the server.
        if(null != resTypeId) {
            DebugTracer.trace(1, "PerfCommonController",
                    "getResTypeIDFromMainTypeSubTypeAndTDTName",
                    "Exit-getResTypeIDFromMainTypeSubTypeAndTDTName(), Resource type ID from cached = " + (resTypeId));
            return resTypeId;
        }
        PerfHandShakeManager.getInstance().verifyServerStatus();

        AsnPerfResource oAsnPerfResource = new AsnPerfResource();
        oAsnPerfResource.setMainTypeID(BigInteger.valueOf(mainTypeID));
        oAsnPerfResource.setSubTypeID(BigInteger.valueOf(subTypeID));
        // A null TDT name is simply not set on the request.
        if(null != tdtName){
            oAsnPerfResource.setTdtName(PMSUtil.stringConvertBytes(tdtName));
        }

        // resID must not be null. It is encoded as UTF-8 directly, while the TDT name goes through
        // PMSUtil.stringConvertBytes.
        oAsnPerfResource.setResID(resID.getBytes(StandardCharsets.UTF_8));
        oAsnPerfResource.setNeID(BigInteger.valueOf(intNeId));
        AsnResTypeResponse resTypeResp = new AsnResTypeResponse();

        commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u7e10', '\u0bc2', (byte) 5),
                oAsnPerfResource, resTypeResp);
        // On error, the ErrorCodeReader description is used as a key into PerfResourceMgr for the
        // shown text. The error code is kept, and nothing is cached.
        if (resTypeResp.getOperResult().getErrorCode().intValue() != 0) {
            String l_errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(resTypeResp.getOperResult().getErrorCode());
            throw new PerfException(resTypeResp.getOperResult().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(l_errorMsg));
        }
        int resourceTypeID = resTypeResp.getResTypeID().intValue();
        // Cached only after success, so later calls with the same main type, sub type and TDT name
        // skip the server.
        resTyepIdMap.put(mapKey,resourceTypeID);

        DebugTracer.trace(1, "PerfCommonController",
                "getResTypeIDFromMainTypeSubTypeAndTDTName",
                "Exit-getResTypeIDFromMainTypeSubTypeAndTDTName(), Resource type ID returned from server = "
                        + resourceTypeID);
        return resourceTypeID;
    }

    /**
     * This method is to get the NE name by id
     *
     * @param neID
     *
     * @return String - NE Name.
     *
     */
    public String getNENameByNEID(int neID) throws PerfException {

        DebugTracer.trace(1, "PerfCommonController", "getNENameByNEID", "Entry-getNENameByNEID()");

        PerfHandShakeManager.getInstance().verifyServerStatus();

        // The NE ID is sent with an empty name. The server fills the name into a separate
        // AsnNameID reply, which is decoded at the end.
        AsnNameID asnNameIDReq = new AsnNameID();
        asnNameIDReq.setId(BigInteger.valueOf(neID));
        asnNameIDReq.setName(PMSUtil.stringConvertBytes(""));

        AsnNameID asnNameIDResponse = new AsnNameID();
        commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u7f56', '\u0bc2', (byte) 5),
                asnNameIDReq, asnNameIDResponse);
        if (asnNameIDResponse.getErrorResponse().getErrorCode().intValue() != 0) {
            // The error text is looked up in PerfErrorCodes and then resolved again through
            // PerfResourceMgr before it is thrown with the code.
            String strErrorMsg = PerfErrorCodes
                    .getErrorMsg(asnNameIDResponse.getErrorResponse().getErrorCode().intValue());

            throw new PerfException(asnNameIDResponse.getErrorResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(strErrorMsg));
        }
        DebugTracer.trace(1, "PerfCommonController", "getNENameByNEID", "Exit-getNENameByNEID()");

        return PMSUtil.bytesConvertString(asnNameIDResponse.getName());
    }

    /**
     * This method gets the user profile settings for the userId and moduleId
     * and fill in the DataDisplaySettings object. If the settings cannot be
     * fetched, default settings will be provided.
     *
     * @param userId The user ID corresponding to the logged in user.
     * @param moduleId The integer corresponding to module value which can be
     *            fetched from Profile setting Enum.
     * @return DisplaySettings settings which are supposed to be displayed on the
     *         chart.
     * @throws PerfException If any Exception happens.
     */
    @Override
    public DisplayDetails getDisplayDetails(int userId, int moduleId) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "getDisplayDetails", "Entry getDisplayDetails");
        AsnGetDQUserProfileSettingReq oGetDQUserProfileSettingReq = new AsnGetDQUserProfileSettingReq();

        // No resource type list is set. getProfileSettingsIndiListByResId uses the same message
        // head but adds one.
        oGetDQUserProfileSettingReq.setModuleId(new AsnProfileModuleId());
        oGetDQUserProfileSettingReq.getModuleId().setValue(moduleId);
        oGetDQUserProfileSettingReq.setUserId(BigInteger.valueOf(userId));

        AsnGetDQUserProfileSettingRsp oGetDQUserProfileSettingRsp = new AsnGetDQUserProfileSettingRsp();

        // A send failure does not propagate. The caller gets defaults of multiple Y axes and
        // display mode 0.
        try {
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u81bb', '\u0bc2', (byte) 5),
                    oGetDQUserProfileSettingReq, oGetDQUserProfileSettingRsp);
        } catch (PerfException e) {
            DebugTracer.trace(e);
            DisplayDetails displayDetails = new DisplayDetails();
            displayDetails.setBIsMultiYAxis(true);
            displayDetails.setIDataDisplayMode(0);
            return displayDetails;
        }

        int iErrorCode = oGetDQUserProfileSettingRsp.getErrorResponse().getErrorCode().intValue();
        DisplayDetails displayDetails = new DisplayDetails();
        // A server-side error gives nearly the same defaults plus threshold highlighting turned
        // on, which the send-failure branch does not set.
        if (0 != iErrorCode) {
            displayDetails.setBIsMultiYAxis(true);
            displayDetails.setHighlightThresholdCrossed(true);
            displayDetails.setIDataDisplayMode(0);
        } else {

            // Only a zero error code lets DataQueryUtil read the real settings from the reply into
            // displayDetails.
            DataQueryUtil.readProfileSettings(displayDetails, oGetDQUserProfileSettingRsp);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getDisplayDetails", "Exit getDisplayDetails");
        return displayDetails;
    }

    /**
     *
     * This method is used to get the IndicatorList by granularity for resID and
     * resName This method will create asn request based on the resGranMap.
     *
     * @param resGranMap The hash table containing values of resource id , name
     *            and granularity.
     * @return <ResGrnMap,Map<GranularityModel,List<TemplateIndicatorInfo>>> The
     *         hashMap which will get the indicator informations for a given
     *         resource id and granularity.
     * @throws PerfException If error occurs while while getting the information
     *             from the server.
     */
    public Map<ResGrnMap, Map<GranularityModel, List<TemplateIndicatorInfo>>> getDataQueryInstanceIndiListByGranResId(
            Map<IResourceInfo, List<GranularityModel>> resGranMap, CustomSettings customSettings, int userId)
            throws PerfException {

        DebugTracer.trace(1, this.getClass().getName(),
                "getDataQueryInstanceIndiListByGranResId", "Entry getDataQueryInstanceIndiListByGranResId");

        // A Hashtable, so neither keys nor values may be null when PMSUtil.updateGranIndiMap fills
        // it.
        Map<ResGrnMap, Map<GranularityModel, List<TemplateIndicatorInfo>>> resGranIndiMap = new Hashtable<ResGrnMap, Map<GranularityModel, List<TemplateIndicatorInfo>>>();

        AsnGetIndicatorByResReq oAsnGetIndicatorByResReq = new AsnGetIndicatorByResReq();
        AsnResInfo oAsnResInfo = null;
        AsnPmsPeriod oAsnPmsPeriod = null;
        AsnResInfoList oAsnResInfoList = new AsnResInfoList();
        List<ResGrnMap> list;
        ResGrnMap resGrnMap;
        Map.Entry<IResourceInfo, List<GranularityModel>> entry;
        IResourceInfo iResInfo;
        // Counts every resource/granularity pair over the whole input map. Each pair's index is
        // its position in the request list.
        int inputIndex = 0;
        // Groups the ResGrnMap records by granularity value, so PMSUtil.updateGranIndiMap can
        // match reply entries back to inputs. The key is the value only, not the type.
        Map<Integer, List<ResGrnMap>> inputResource = new HashMap<Integer, List<ResGrnMap>>();
        for (Iterator<Map.Entry<IResourceInfo, List<GranularityModel>>> it = resGranMap.entrySet().iterator(); it
                .hasNext();) {
            entry = it.next();
            iResInfo = entry.getKey();
            // One AsnResInfo is built per granularity of each resource. Example: if the map yields
            // A with values 300 and 900 before B with 300, the request entries are A/300 at 0,
            // A/900 at 1 and B/300 at 2, and inputResource becomes {300: [A#0, B#2], 900: [A#1]}.
            for (GranularityModel granModel : entry.getValue()) {
                oAsnResInfo = new AsnResInfo();
                oAsnResInfo.setLogicId(BigInteger.valueOf(iResInfo.getLogicId()));
                oAsnResInfo.setResTypeId(BigInteger.valueOf(iResInfo.getResTypeInfo().getResourceTypeId()));
                oAsnPmsPeriod = new AsnPmsPeriod();
                oAsnPmsPeriod.setPeriodId(BigInteger.valueOf(granModel.getType()));
                oAsnPmsPeriod.setPeriodValue(BigInteger.valueOf(granModel.getValue()));
                oAsnResInfo.setGranularity(oAsnPmsPeriod);

                // Extra attributes carried by the granularity model are copied into the request
                // entry by PMSUtil.
                PMSUtil.addResourceExtAttr(granModel, oAsnResInfo);

                list = inputResource.get(granModel.getValue());
                if (list == null) {
                    list = new ArrayList<ResGrnMap>();
                    inputResource.put(granModel.getValue(), list);
                }

                resGrnMap = new ResGrnMap();
                resGrnMap.setResInfo(iResInfo);
                list.add(resGrnMap);
                // Post-increment, so the first pair gets index 0 and the last gets the request
                // size minus one.
                resGrnMap.setInputIndex(inputIndex++);
                resGrnMap.setGranularity(granModel);
                oAsnResInfoList.add(oAsnResInfo);
            }
        }

        oAsnGetIndicatorByResReq.setResInfoList(oAsnResInfoList);
        oAsnGetIndicatorByResReq.setUserId(BigInteger.valueOf(userId));
        AsnGetIndicatorByResResp oAsnGetIndicatorByResResp = new AsnGetIndicatorByResResp();
        // A send failure is traced and rethrown unchanged, with its original error code.
        try {
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u8157', '\u0bc2', (byte) 5),
                    oAsnGetIndicatorByResReq, oAsnGetIndicatorByResResp);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(),
                    "getDataQueryInstanceIndiListByGranResId()", "Error in Getting Instance Indicator List");
            DebugTracer.trace(e);
            throw e;
        }
        int l_iErrorCode = oAsnGetIndicatorByResResp.getErrorResponse().getErrorCode().intValue();
        // This code only gets an extra trace with its description. Being nonzero, it still reaches
        // the throw below.
        if (956301577 == l_iErrorCode) {

            String strErrorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnGetIndicatorByResResp.getErrorResponse().getErrorCode());
            DebugTracer.trace(1, this.getClass().getName(),
                    "getDataQueryInstanceIndiListByGranResId()",
                    "Error in Getting Instance Indicator List , errMsg :" + strErrorMsg);

        }
        if (0 != l_iErrorCode) {

            String strErrorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnGetIndicatorByResResp.getErrorResponse().getErrorCode());

            throw new PerfException(oAsnGetIndicatorByResResp.getErrorResponse().getErrorCode().intValue(),
                    strErrorMsg);
        }
        DebugTracer.trace(0, this.getClass().getName(), "getDataQueryInstanceIndiListByGranResId",
                "AsnGetIndicatorByResResp " + oAsnGetIndicatorByResResp.toString());
        int resIndiListSize;
        AsnResIndicatorList resIndicatorList = oAsnGetIndicatorByResResp.getResIndicatorList();
        // The reply may have a different size from the request, so both sizes are traced. Each
        // reply entry is passed with its position i to PMSUtil.updateGranIndiMap, which fills
        // resGranIndiMap from resGranMap, customSettings and inputResource.
        resIndiListSize = resIndicatorList.size();
        AsnResIndicator oAsnResIndicator;

        DebugTracer.trace(0, this.getClass().getName(), "getDataQueryInstanceIndiListByGranResId",
                "The request size is " + oAsnResInfoList.size() + ", and the received response size is "
                        + resIndiListSize);

        for (int i = 0; i < resIndiListSize; i++) {
            oAsnResIndicator = resIndicatorList.get(i);
            PMSUtil.updateGranIndiMap(resGranMap, customSettings, resGranIndiMap, inputResource, oAsnResIndicator, i);

        }

        DebugTracer.trace(1, this.getClass().getName(),
                "getDataQueryInstanceIndiListByGranResId", "Exit getDataQueryInstanceIndiListByGranResId");
        return resGranIndiMap;

    }

    /**
     * This method returns the indi list for resource id
     *
     * @param userId for the individual user
     * @param moduleId for the individual user
     * @param aResTypeId for the resource
     * @return TemplateIndicatorInfo The list of indicators coming from database
     * @throws PerfException If error occurs while while getting the information
     *             from the server.
     */
    @Override
    public List<TemplateIndicatorInfo> getProfileSettingsIndiListByResId(int userId, int moduleId, int aResTypeId)
            throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(),
                "getProfileSettingsIndiListByResId", "Entry getProfileSettingsIndiListByResId");

        AsnGetDQUserProfileSettingReq oGetDQUserProfileSettingReq = new AsnGetDQUserProfileSettingReq();
        oGetDQUserProfileSettingReq.setUserId(BigInteger.valueOf(userId));
        oGetDQUserProfileSettingReq.setModuleId(new AsnProfileModuleId());
        oGetDQUserProfileSettingReq.getModuleId().setValue(moduleId);
        AsnIndicators oAsnIndicators;
        AsnResTypeIDList oResTypeIDList = new AsnResTypeIDList();
        // The request names exactly one resource type ID, so the reply's indicator groups all
        // belong to that type.
        oResTypeIDList.add(BigInteger.valueOf(aResTypeId));
        oGetDQUserProfileSettingReq.setResourceTypeIDList(oResTypeIDList);
        AsnGetDQUserProfileSettingRsp oGetDQUserProfileSettingRsp = new AsnGetDQUserProfileSettingRsp();

        try {
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u81bb', '\u0bc2', (byte) 5),
                    oGetDQUserProfileSettingReq, oGetDQUserProfileSettingRsp);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(),
                    "getProfileSettingsIndiListByResId()", "Error in Getting Profile Setting Indicators for ResType");
            DebugTracer.trace(e);
            throw e;
        }
        int l_iErrorCode = oGetDQUserProfileSettingRsp.getErrorResponse().getErrorCode().intValue();
        List<TemplateIndicatorInfo> TemplateIndicatorInfoList = new ArrayList<TemplateIndicatorInfo>(10);
        // This code ends the method with an empty list instead of an exception; any other nonzero
        // code throws below.
        if (956301577 == l_iErrorCode) {

            String strErrorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oGetDQUserProfileSettingRsp.getErrorResponse().getErrorCode());
            DebugTracer.trace(1, this.getClass().getName(),
                    "getProfileSettingsIndiListByResId()",
                    "Error in Getting Profile Setting Indicators for ResType , errMsg :" + strErrorMsg);
            return TemplateIndicatorInfoList;
        }
        if (0 != l_iErrorCode) {

            String strErrorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oGetDQUserProfileSettingRsp.getErrorResponse().getErrorCode());

            throw new PerfException(oGetDQUserProfileSettingRsp.getErrorResponse().getErrorCode().intValue(),
                    strErrorMsg);
        }

        // Indicators from every group in the reply are flattened into one list, in reply order.
        int ProfileSettingsIndiListSize = oGetDQUserProfileSettingRsp.getIndiList().size();
        for (int i = 0; i < ProfileSettingsIndiListSize; i++) {
            oAsnIndicators = oGetDQUserProfileSettingRsp.getIndiList().get(i);
            AsnIndicatorInfoList oAsnIndicatorInfoList = oAsnIndicators.getIndicatorInfoList();
            int indicatorInfoListSize = oAsnIndicatorInfoList.size();
            AsnIndicatorInfo oAsnIndicatorInfo;
            for (int j = 0; j < indicatorInfoListSize; j++) {
                oAsnIndicatorInfo = oAsnIndicatorInfoList.get(j);
                int indicatorID = oAsnIndicatorInfo.getIndicatorInfo().getIndiID().intValue();
                String indiUnit = PMSUtil.convertToString(oAsnIndicatorInfo.getIndicatorInfo().getIndiUnit());
                // Only the indicator ID, data type and unit are copied. Each goes into a new
                // PerfIndicatorInfo wrapped in a DataTemplateIndicatorInfo.
                DataTemplateIndicatorInfo l_DataMonitorTemplateIndicatorInfo = new DataTemplateIndicatorInfo();

                PerfIndicatorInfo l_PerfIndicatorInfo = new PerfIndicatorInfo();
                l_PerfIndicatorInfo.setIndiID(indicatorID);

                // A missing data type is traced and set to 1 so every returned indicator has one.
                if (null != oAsnIndicatorInfo.getIndicatorInfo().getDataType()) {
                    l_PerfIndicatorInfo.setDataType(oAsnIndicatorInfo.getIndicatorInfo().getDataType().intValue());
                } else {
                    DebugTracer.trace(1, this.getClass().getName(),
                            "getProfileSettingsIndiListByResId", " The indicator data type value is coming null from server ");
                    l_PerfIndicatorInfo.setDataType(1);
                }
                l_PerfIndicatorInfo.setIndiUnit(indiUnit);
                l_DataMonitorTemplateIndicatorInfo.setIndicatorInfo(l_PerfIndicatorInfo);
                TemplateIndicatorInfoList.add(l_DataMonitorTemplateIndicatorInfo);
            }

        }

        DebugTracer.trace(1, this.getClass().getName(),
                "getProfileSettingsIndiListByResId", "Exit getProfileSettingsIndiListByResId");
        return TemplateIndicatorInfoList;

    }

    /**
     * Lists the sub-resources of a composite resource, given its logic ID.
     * DataQueryUtil.fillSubResourceListForCompositeRes builds the list from the reply.
     */
    @Override
    public List<IResourceInfo> getSubResourcesByResLogicId(int iLogicId) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(),
                "PerfDataQueryControllerImpl", "Enter getSubResourcesByResLogicId");
        PerfHandShakeManager.getInstance().verifyServerStatus();

        AsnGetResListByResourceRes oAsnGetResListByResourceIdRes = new AsnGetResListByResourceRes();
        AsnGetResListByResourceReq oAsnGetResListByResourceReq = new AsnGetResListByResourceReq();

        oAsnGetResListByResourceReq.setLogicId(BigInteger.valueOf(iLogicId));

        // The last header argument is 3 here, as in the other logic-ID and resource-list queries
        // in this class.
        MSGHead oMsgHead = commMgmt.getMSGHead('\u7f11', '\u0bc2', (byte) 3);
        commMgmt.sendSynMsgToDm(oMsgHead, oAsnGetResListByResourceReq, oAsnGetResListByResourceIdRes);
        int iErrorCode = oAsnGetResListByResourceIdRes.getErrorResponse().getErrorCode().intValue();

        if (0 != iErrorCode) {
            DebugTracer.trace(1, "PerfDataQueryControllerImpl", "getResourcesByResouceId",
                    "Error in getResourcesByResouceId");
            String strErrorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnGetResListByResourceIdRes.getErrorResponse().getErrorCode());
            // Thrown with the server code and the ErrorCodeReader description.
            throw new PerfException(iErrorCode, strErrorMsg);
        }
        // Loop through the received response and fill it back

        List<IResourceInfo> resInfoList = DataQueryUtil.fillSubResourceListForCompositeRes(oAsnGetResListByResourceIdRes);
        DebugTracer.trace(1, this.getClass().getName(),
                "PerfDataQueryControllerImpl", "Exit getSubResourcesByResLogicId");
        return resInfoList;

    }

    /**
     * This method fetches the indicators based on the resource Type ID , create
     * a list for the indicators.
     *
     * @param aResourceTypeID to fetch the indicators based on the resource type
     *            ID.
     * @return List to get the indicators information.
     * @throws PerfException If error occurs while while getting the information
     *             from the server.
     */
    public DataTemplateResModel getIndicatorListforTrendByResourceType(int mainResTypeId, int aResourceTypeID)
            throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(),
                "getIndicatorListforTrendResourceType", "Enter getIndicatorListforTrendResourceType");
        AsnResourceType l_AsnResourceType = new AsnResourceType();
        l_AsnResourceType.setResTypeID(BigInteger.valueOf(aResourceTypeID));
        AsnIndiGroupInfoResp oAsnIndiGroupInfoResponse = new AsnIndiGroupInfoResp();
        // Same message head and request as getIndicatorListforResourceType(int, int); only the
        // handling of the result differs.
        char m_commandCode = 0x7e13;
        try {
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead(m_commandCode, '\u0bc2', (byte) 5),
                    l_AsnResourceType, oAsnIndiGroupInfoResponse);

            // A server error is thrown inside the try and caught right below, where it is
            // replaced.
            if (oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue() != 0) {
                String l_errorMsg = ErrorCodeReader.getInstance()
                        .getErrorDesc(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode());
                throw new PerfException(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue(),
                        PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }

        } catch (PerfException e) {
            DebugTracer.trace(e);
            // The replacement carries no error code, only the message passed through
            // PerfResourceMgr again. Any other exception becomes a PerfException with its toString
            // text.
            throw new PerfException(PerfResourceMgr.getInstance().getResString(e.getMessage()));
        } catch (Exception e) {
            DebugTracer.trace(e);
            throw new PerfException(e.toString());
        }
        // Construct the model with the processed indicator list
        DataTemplateResModel oDataTemplateResModel = new DataTemplateResModel();
        // Unlike the non-trend variant, no SLA path map is attached and empty groups are not
        // filtered out.
        oDataTemplateResModel.setResType(aResourceTypeID);

        // Process the indicator list for the model
        List<TemplateIndicatorInfo> oIndGrpList = CommonUtility.getIndicatorListFromIndicatorGroupInfoResp(mainResTypeId,
                oAsnIndiGroupInfoResponse, aResourceTypeID);
        /*
         * For Trend Query, we need indicators which are suppported (i.e) having
         * isFeatureSupported > 0
         */
        List<TemplateIndicatorInfo> trendIndicatorList = new ArrayList<TemplateIndicatorInfo>(0);

        // Only indicators whose isFeatureSupported is above 0 are kept. Example: values 1, 0 and 2
        // keep the first and third entries.
        for (TemplateIndicatorInfo indi : oIndGrpList) {
            if (indi.getIndicatorInfo().getIsFeatureSupported() > 0) {
                trendIndicatorList.add(indi);
            }
        }
        oDataTemplateResModel.setIndicatorGrpLst(trendIndicatorList);
        DebugTracer.trace(1, this.getClass().getName(),
                "getIndicatorListforTrendResourceType", "Exit getIndicatorListforTrendResourceType");
        return oDataTemplateResModel;
    }

    /**
     * This method fetches the indicators based on the resource Type ID , create
     * a list for the indicators.
     *
     * @param aResourceTypeID to fetch the indicators based on the resource type
     *            ID.
     * @return List to get the indicators information.
     * @throws PerfException If error occurs while while getting the information
     *             from the server.
     */

    @Override
    public DataTemplateResModel getIndicatorListforResourceType(int mainResTypeId, int aResourceTypeID)
            throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(),
                "getIndicatorListforResourceType", "Enter getIndicatorListforResourceType");
        AsnResourceType l_AsnResourceType = new AsnResourceType();
        l_AsnResourceType.setResTypeID(BigInteger.valueOf(aResourceTypeID));
        AsnIndiGroupInfoResp oAsnIndiGroupInfoResponse = new AsnIndiGroupInfoResp();
        char m_commandCode = 0x7e13;
        try {
            // The request is traced before sending, which the trend variant does not do.
            DebugTracer.trace("Response send..." + l_AsnResourceType.toString());
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead(m_commandCode, '\u0bc2', (byte) 5),
                    l_AsnResourceType, oAsnIndiGroupInfoResponse);

            if (oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue() != 0) {
                String l_errorMsg = ErrorCodeReader.getInstance()
                        .getErrorDesc(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode());
                throw new PerfException(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue(),
                        PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }

        } catch (PerfException e) {
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(e.getMessage()));
        } catch (Exception e) {
            DebugTracer.trace(e);
            throw new PerfException(e.toString());
        }
        // Construct the model with the processed indicator list
        DataTemplateResModel oDataTemplateResModel = new DataTemplateResModel();
        oDataTemplateResModel.setResType(aResourceTypeID);

        // Process the indicator list for the model
        List<TemplateIndicatorInfo> oIndGrpList = CommonUtility.getIndicatorListFromIndicatorGroupInfoResp(mainResTypeId,
                oAsnIndiGroupInfoResponse, aResourceTypeID);

        // Remove empty groups, i.e groups which do not contain any indicators
        CommonUtility.filterIndicatorGrp(oIndGrpList, mainResTypeId, aResourceTypeID);

        // Unlike the trend variant, all indicators are kept apart from empty groups, and the SLA
        // path map built from the reply's MIB parameter info is attached.
        oDataTemplateResModel
                .setSlaPathMap(CommonUtility.getSLAMIBParaDataModel(oAsnIndiGroupInfoResponse.getMibParamInfo()));
        oDataTemplateResModel.setIndicatorGrpLst(oIndGrpList);
        DebugTracer.trace(1, this.getClass().getName(),
                "getIndicatorListforResourceType", "Exit getIndicatorListforResourceType");
        return oDataTemplateResModel;
    }

    /**
     * This method is used to get the list of granularities for a list of given
     * resources.
     *
     * @param iResInfoList list of resources for which granularity to be fetched.
     * @param userId corresponding to logged in user.
     * @return list containing granularity and associated logic Id .
     * @throws PerfException If error occurs while while getting the information
     *             from the server.
     */
    @Override
    public Map<IResourceInfo, List<GranularityModel>> getResGranularityList(List<IResourceInfo> iResInfoList, int userId)
            throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(),
                "PerfCommonController", "Entry getResGranularityList");

        AsnResInstanceGranReq lAsnResInstanceGranReq = new AsnResInstanceGranReq();

        lAsnResInstanceGranReq.setUserId(BigInteger.valueOf(userId));

        AsnLogicIdList oAsnLogicIdList = new AsnLogicIdList();
        // One logic ID is sent per input resource, in list order, and duplicates are included.
        for (IResourceInfo iResInfo : iResInfoList) {
            oAsnLogicIdList.add(BigInteger.valueOf(iResInfo.getLogicId()));
        }

        lAsnResInstanceGranReq.setLogicIdList(oAsnLogicIdList);

        AsnResInstanceGranRsp lAsnResInstanceGranRsp = new AsnResInstanceGranRsp();

        try {
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u8159', '\u0bc2', (byte) 5),
                    lAsnResInstanceGranReq, lAsnResInstanceGranRsp);
            // The error is thrown with the fixed text getResourceInfoVector and caught below,
            // where it is traced and rethrown unchanged. Other exceptions become a PerfException
            // with message FailedInitResInfo.
            if (lAsnResInstanceGranRsp.getError().getErrorCode().intValue() != 0) {
                throw new PerfException(lAsnResInstanceGranRsp.getError().getErrorCode().intValue(),
                        "getResourceInfoVector");
            }
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(),
                    "getResGranularityList", "PerfCommonController");
            throw e;

        } catch (Exception e) {
            DebugTracer.trace(e);
            throw new PerfException("FailedInitResInfo");
        }

        // A Hashtable keyed by the caller's IResourceInfo objects. Resources whose logic ID the
        // reply omits get no key.
        Map<IResourceInfo, List<GranularityModel>> resGranMap = new Hashtable<IResourceInfo, List<GranularityModel>>();

        int lAsnResInstanceGranRspSize = lAsnResInstanceGranRsp.getGranLst().size();
        AsnResGranularity oAsnResGranularity;
        int iLogicId;
        AsnGranPeriodList oAsnPmsPeriodList;
        AsnPeriod oAsnPeriod;
        // One reply entry per logic ID; each yields one granularity list shared by every input
        // resource with that ID.
        for (int i = 0; i < lAsnResInstanceGranRspSize; i++) {
            oAsnResGranularity = lAsnResInstanceGranRsp.getGranLst().get(i);

            iLogicId = oAsnResGranularity.getLogicId().intValue();

            oAsnPmsPeriodList = oAsnResGranularity.getGranularity();

            // The resource PMSUtil finds for this logic ID decides, through isPTNRes, how
            // addExternalAttribute treats each granularity. A null lookup result makes isPTNRes
            // return false.
            boolean isGranularityAppearsMultiTimes = isPTNRes(PMSUtil.getResourceInfoFromLogicId(iResInfoList, iLogicId));

            int GranListSize = oAsnPmsPeriodList.size();
            List<GranularityModel> lGranList = new ArrayList<GranularityModel>(GranListSize);
            for (int j = 0; j < GranListSize; j++) {
                oAsnPeriod = oAsnPmsPeriodList.get(j);
                GranularityModelExt granularityModel = new GranularityModelExt();
                granularityModel.setValue(oAsnPeriod.getPeriodValue().intValue());
                granularityModel.setType(oAsnPeriod.getPeriodId().intValue());
                // The display string is built from the period value alone, while the type comes
                // from the period ID.
                granularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oAsnPeriod.getPeriodValue().intValue()));
                PMSUtil.addExternalAttribute(granularityModel, oAsnPeriod, isGranularityAppearsMultiTimes);
                lGranList.add(granularityModel);
            }
            //Handling for multiple instances for same resource.
            List<IResourceInfo> resHavingMoreIns;
            // Every input resource with this logic ID is collected, so a resource passed twice or
            // two objects sharing a logic ID all receive the granularities.
            resHavingMoreIns = new ArrayList<IResourceInfo>();
            for(IResourceInfo resInfo : iResInfoList){
                if(resInfo.getLogicId() == iLogicId){
                    resHavingMoreIns.add(resInfo);
                }
            }
            // All matching resources get the same list object, so a change to one key's list shows
            // under the others.
            for(IResourceInfo resInfo : resHavingMoreIns){
                resGranMap.put(resInfo, lGranList);
            }
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "PerfCommonController", "Exit getResGranularityList");
        return resGranMap;
    }

    /**
     * This method is used to get the list for the Resource Indicator.
     *
     * @param mainResTypeId The main Resource type id.
     * @param aResourceTypeID The resource Type Id
     * @param roleId The device role
     * @return TemplateResModel TemplateResModel
     * @throws PerfException If error occurs while getting the information from
     *             the server.
     */
    public TemplateResModel getIndicatorListforResourceType(int mainResTypeId, int aResourceTypeID, int roleId)
            throws PerfException {
        // The trace names the trend method although this is the role-aware variant.
        DebugTracer.trace(1, this.getClass().getName(),
                "getIndicatorListforTrendResourceType", "Enter getIndicatorListforTrendResourceType");
        AsnResourceType l_AsnResourceType = new AsnResourceType();
        l_AsnResourceType.setResTypeID(BigInteger.valueOf(aResourceTypeID));
        // The device role is always set here, and the message head differs from the two-argument
        // variants.
        l_AsnResourceType.setDeviceRole(BigInteger.valueOf(roleId));
        AsnIndiGroupInfoResp oAsnIndiGroupInfoResponse = new AsnIndiGroupInfoResp();
        char m_commandCode = 0x816c;
        try {
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead(m_commandCode, '\u0bc2', (byte) 5),
                    l_AsnResourceType, oAsnIndiGroupInfoResponse);

            if (oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue() != 0) {
                String l_errorMsg = ErrorCodeReader.getInstance()
                        .getErrorDesc(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode());
                throw new PerfException(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue(),
                        PerfResourceMgr.getInstance().getResString(l_errorMsg));

            }

        } catch (PerfException e) {
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(e.getMessage()));
        } catch (Exception e) {
            DebugTracer.trace(e);
            throw new PerfException(e.toString());
        }
        // Construct the model with the processed indicator list
        DataTemplateResModel oDataTemplateResModel = new DataTemplateResModel();
        oDataTemplateResModel.setResType(aResourceTypeID);

        // Process the indicator list for the model
        List<TemplateIndicatorInfo> oIndGrpList = CommonUtility.getIndicatorListFromIndicatorGroupInfoResp(mainResTypeId,
                oAsnIndiGroupInfoResponse, aResourceTypeID);
        // No filtering is done: every indicator from the reply is kept and no SLA path map is
        // attached. The declared return type is the broader TemplateResModel.
        oDataTemplateResModel.setIndicatorGrpLst(oIndGrpList);

        DebugTracer.trace(1, this.getClass().getName(),
                "getIndicatorListforTrendResourceType", "Exit getIndicatorListforTrendResourceType");
        return oDataTemplateResModel;
    }

    /**
     * This method is used to get the resource tree info for a device.
     *
     * @param aResTypeID the resource Type Id
     * @param roleId the device role
     * @return The tree info.
     * @throws PerfException If error occurs while getting the information from
     *             server.
     */
    public ResourceTypeInfo getResourceTypeInfoWithRole(int aResTypeID, int roleId) throws PerfException {
        if (-1 == aResTypeID) {
            DebugTracer.trace(2, getClass().getName(), "getResourceTypes",
                    "Failed to getting the Resource types from the server for the root node -1");

            throw new PerfException("Failed to getting the Resource types from the server for the root node -1");
        }
        // Uses isServerUp and throws the ServerDown resource string rather than calling
        // verifyServerStatus.
        boolean isServerup = PerfHandShakeManager.getInstance().isServerUp();

        if (!isServerup) {
            throw new PerfException(PerfResourceMgr.getInstance().getResString("ServerDown"));
        }
        DebugTracer.trace(1, "PerfCommonController", "getResourceTypeInfo",
                "Entry-getResourceTypeInfo()");

        AsnResourceType l_resTypeInfoReq = new AsnResourceType();
        l_resTypeInfoReq.setResTypeID(BigInteger.valueOf(aResTypeID));

        // A negative role leaves the device role unset, so -1 requests the type without role.
        if (roleId > -1) {
            l_resTypeInfoReq.setDeviceRole(BigInteger.valueOf(roleId));
        }

        AsnResourceTypeInfoResp resTypeInfoRes = new AsnResourceTypeInfoResp();

        MSGHead l_msgHead = commMgmt.getMSGHead('\u7e11', '\u0bc2', (byte) 5);

        commMgmt.sendSynMsgToDm(l_msgHead, l_resTypeInfoReq, resTypeInfoRes);

        int iErrorCode = resTypeInfoRes.getErrorResponse().getErrorCode().intValue();
        if (0 != iErrorCode) {
            DebugTracer.trace(1, "PerfCommonController", "getResourceTypes",
                    "Error in getting the Resource types from the server");
            String l_errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(resTypeInfoRes.getErrorResponse().getErrorCode());
            throw new PerfException(iErrorCode, l_errorMsg);
        }

        AsnResourceTypeInfo l_resType = resTypeInfoRes.getResTypeInfo();


        // The result is not put into PerfCommonDataModel, unlike getResourceTypeInfo, so each call
        // asks the server.
        ResourceTypeInfo l_resTypeInfo = PMSUtil.populateResTypeInfo(l_resType);

        DebugTracer.trace(1, "PerfCommonController", "getResourceTypeInfo",
                "Exit-getResourceTypeInfo()");

        return l_resTypeInfo;
    }

    /**
     * This API is used to get the supported menus.
     *
     * @return int supported menu.
     * @throws PerfException any exception received from the server.
     */
    public int getPMSSupportedMenus() throws PerfException {
        DebugTracer.trace(1, "PerfCommonController",
                "getPMSSupportedMenus", "Entry-getPMSSupportedMenus()");

        MSGHead l_msgHead = commMgmt.getMSGHead('\ud363', '\u0bc2', (byte) 5);

        AsnPmsSupportedMenus asnPmsSupportedMenus = new AsnPmsSupportedMenus();

        // No request body is sent. There is no server status check and no error-code check, so the
        // reply's integer is returned as decoded.
        commMgmt.sendSynMsgToDm(l_msgHead, null, asnPmsSupportedMenus);

        int responseVal = asnPmsSupportedMenus.getPmsSupporedMenus().intValue();
        DebugTracer.trace(1, "PerfCommonController",
                "getPMSSupportedMenus", "Exit-getPMSSupportedMenus: returning:" + responseVal);

        return responseVal;
    }

    /**
     * This method will remove and nullify the object associated with the class.
     */

    @Override
    public void setToNULL() {
        // The field is cleared on this instance before the singleton reference is dropped. This
        // old instance can no longer send and should not be used afterwards; callers get a new one
        // from getInstance.
        commMgmt = null;
        PerfCommonController.nullify();
    }

    /**
     * Fetches one page of resources matching the query, then fills each with its resource
     * identifier from a logic-ID lookup.
     */
    @Override
    public List<ResourceInfo> getResourceList(ResourceQueryInfo resourceQueryInfo,SvTablePanel svTablePanel)
            throws PerfException {
        List<ResourceInfo> l_ResourceInfoLst = new ArrayList<ResourceInfo>(0);
        AsnGetResourceListReq l_AsnGetResourceListReq = DataQueryASNUtil.getResourceListReqAsn(resourceQueryInfo);
        AsnGetResourceListResp l_AsnGetResourceListResp = new AsnGetResourceListResp();
        // The query flag, window ID and paging block below are fixed: current and start row -1, 80
        // rows, total count 0 and an is-query value of 3. The window ID comes from the table
        // panel, with its sequence replaced by a constant.
        l_AsnGetResourceListReq.setQueryFlag(BigInteger.valueOf(-1L));
        l_AsnGetResourceListReq.setWndID(svTablePanel.getAsnSviewStruct());
        l_AsnGetResourceListReq.getWndID().setSequence(BigInteger.valueOf(894561389L));
        l_AsnGetResourceListReq.setQueryCommon(new AsnQueryCommon());
        l_AsnGetResourceListReq.getQueryCommon().setCurrentRow(BigInteger.valueOf(-1));
        l_AsnGetResourceListReq.getQueryCommon().setRowCount(BigInteger.valueOf(80));
        l_AsnGetResourceListReq.getQueryCommon().setStartRow(BigInteger.valueOf(-1));
        l_AsnGetResourceListReq.getQueryCommon().setTotalCount(BigInteger.valueOf(0));
        l_AsnGetResourceListReq.getQueryCommon().setIsQuery(new AsnCommonType());
        l_AsnGetResourceListReq.getQueryCommon().getIsQuery().setValue(3);

        MSGHead l_msgHead = commMgmt.getMSGHead('\u7fd7', '\u0bc2', (byte) 3);

        try {
            commMgmt.sendSynMsgToDm(l_msgHead, l_AsnGetResourceListReq, l_AsnGetResourceListResp);
        }catch (PerfException e) {
            DebugTracer.trace("Failed to get the data info from server, the reason is " + e.getMessage());
            // Error code 8 from sending is rethrown as a new exception with code 8 and the same
            // message; any other send failure is rethrown.
            if (e.getErrorCode() == 8) {
                // Only the code 8 case is rebuilt; it keeps the localized message.
                throw new PerfException(8,e.getLocalizedMessage());
            }
            throw e;
        }
        int iErrorCode =l_AsnGetResourceListResp.getErrorResponse().getErrorCode().intValue();
        // A server-side error is only traced. The method then returns the empty list instead of
        // throwing.
        if (0 != iErrorCode) {

            DebugTracer.trace(1, this.getClass().getName(), "getData()",
                    "Error in Getting Resources List");
            String l_errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(l_AsnGetResourceListResp.getErrorResponse().getErrorCode());
            DebugTracer.trace(1, this.getClass().getName(), "getResourceListForDQ()",
                    "Error in Getting ResourceList , errMsg :" + l_errorMsg);

        } else {
            Iterator<AsnGetResource> resListItr = l_AsnGetResourceListResp.getResourceList().iterator();
            ResourceInfo l_ResourceInfo = null;
            AsnGetResource oAsnGetResource = null;
            ResTypeInfo l_ResTypeInfo = null;
            while (resListItr.hasNext()) {
                oAsnGetResource = resListItr.next();
                l_ResourceInfo = new ResourceInfo();
                l_ResourceInfo.setLogicId(oAsnGetResource.getLogicId().intValue());
                l_ResourceInfo.setResourceName(PMSUtil.bytesConvertString(oAsnGetResource.getResourceName()));
                // The type info object already held by the new ResourceInfo is filled in place and
                // then set back.
                l_ResTypeInfo = l_ResourceInfo.getResTypeInfo();
                l_ResTypeInfo.setResourceTypeId(oAsnGetResource.getResourceType().getId().intValue());
                l_ResTypeInfo.setResourceTypeName(PMSUtil.bytesConvertString(oAsnGetResource.getResourceType().getName()));
                l_ResourceInfo.setResTypeInfo(l_ResTypeInfo);
                l_ResourceInfoLst.add(l_ResourceInfo);

            }
            //Getting the resourse id of all the resources by the logic id
            Map<Integer,ResIdTypeIdInfo> oResIdMap = PMSUtil.popuateLogicResIdMap(l_ResourceInfoLst);

            // Each listed resource must have an entry in oResIdMap, because getStrResId is called
            // on the lookup result directly.
            for(ResourceInfo resourceInfo : l_ResourceInfoLst){

                ResIdTypeIdInfo residTypeInfo = oResIdMap.get(resourceInfo.getLogicId());
                resourceInfo.setResourceIdentifier(residTypeInfo.getStrResId());
            }

        }

        return l_ResourceInfoLst;

    }
    /**
     * This method will fill the resource informations for the various types of resources.
     *
     * @param iLogicIdList list of logic id for which resource informations to be fetched.
     * @return resLogicMap containing resource informations & corresponding logic Id .
     * @throws PerfException
     */
    public Map<Integer, ResIdTypeIdInfo> getResLogicIdMapByLogicIdList(List<Integer> iLogicIdList)
            throws PerfException {
        // iLogicIdList must not be null; its toString is traced before anything else.
        DebugTracer.trace(1, this.getClass().getName(),
                "getResLogicIdMapByLogicIdList",iLogicIdList.toString());
        Map<Integer, ResIdTypeIdInfo> resLogicIdMap = new HashMap<Integer, ResIdTypeIdInfo>();
        AsnGetResIdReq oAsnGetResIdReq = new AsnGetResIdReq();
        AsnLogicIdList oAsnLogicIdList = new AsnLogicIdList();
        for (Integer iLogicId : iLogicIdList)
            oAsnLogicIdList.add(BigInteger.valueOf(iLogicId));
        oAsnGetResIdReq.setLogicIdLst(oAsnLogicIdList);
        AsnGetLogicIdResp oAsnGetResIdResp = new AsnGetLogicIdResp();
        // The message head code is passed as an int here. Each reply entry maps one logic ID to
        // its resource ID string and resource type ID.
        commMgmt.sendSynMsgToDm(commMgmt.getMSGHead(33210, '\u0bc2', (byte) 3),
                oAsnGetResIdReq, oAsnGetResIdResp);
        DebugTracer.trace(1, this.getClass().getName(),
                "getResLogicIdMapByLogicIdList",oAsnGetResIdResp.toString());
        if (0 != oAsnGetResIdResp.getErrorResponse().getErrorCode().intValue()) {
            String errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnGetResIdResp.getErrorResponse().getErrorCode());
            DebugTracer.trace(1, this.getClass().getName(),
                    "getResLogicIdMapByLogicIdList", errorMsg);
            // Thrown with the server code and the description resolved through PerfResourceMgr.
            throw new PerfException(oAsnGetResIdResp.getErrorResponse().getErrorCode().intValue(),
                  PerfResourceMgr.getInstance().getResString(errorMsg));
        }
        ResIdTypeIdInfo oResIdTypeIdInfo = null;
        int iLogicId;
        // Entries are read through toArray and cast. A logic ID appearing twice keeps the last
        // entry.
        for (Object obj : oAsnGetResIdResp.getLogidResIdMap().toArray()) {
            oResIdTypeIdInfo = new ResIdTypeIdInfo();
            oResIdTypeIdInfo.setStrResId(PMSUtil
                    .bytesConvertString(((AsnLogicIdResIdMap) obj).getResIdTypeIdInfo().getStrResourceID()));
            oResIdTypeIdInfo.setIResTypeId(((AsnLogicIdResIdMap) obj).getResIdTypeIdInfo().getResTypeId().intValue());
            iLogicId = ((AsnLogicIdResIdMap) obj).getLogicId().intValue();
            resLogicIdMap.put(iLogicId, oResIdTypeIdInfo);

        }
        DebugTracer.trace(1, this.getClass().getName(),
                "getResLogicIdMapByLogicIdList", " - Exit");
        return resLogicIdMap;
    }

    /**
     * This method talk with server and get the flag whether Only IP Domain
     * is enabled or not.
     * @return true if only the IP domain is enabled, else false.
     */
    public boolean isOnlyIPDomainEnabled() {
        DebugTracer.trace(1, "ResourceViewFactory", "isOnlyIPDomainEnabled", "Enter isOnlyIPDomainEnabled");

        // Any failure, whether the status check, the send or a nonzero code, yields false. Only a
        // zero error code yields true.
        boolean isOnlyIPDomain = true;

        try {
            PerfHandShakeManager.getInstance().verifyServerStatus();
        } catch (PerfException e) {
            DebugTracer.trace(e);
            isOnlyIPDomain = false;
            return isOnlyIPDomain;
        }
        // A local commMgmt fetched from PerfCommunicateMgmt hides the field, so this method does
        // not depend on the field set in the constructor.
        PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();
        AsnErrorResponse errorResponse = new AsnErrorResponse();
        try {
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u88e3', '\u0bc2', (byte) 5),
                    null, errorResponse);
            if (errorResponse.getErrorCode().intValue() != 0) {
                isOnlyIPDomain = false;
            } else {
                isOnlyIPDomain = true;
            }
        } catch (PerfException exp) {
            DebugTracer.trace(exp);
            isOnlyIPDomain = false;
        } catch (Exception exp) {
            DebugTracer.trace(exp);
            isOnlyIPDomain = false;
        }
        DebugTracer.trace(1, "ResourceViewFactory", "isOnlyIPDomainEnabled", "Exit-isOnlyIPDomainEnabled");
        return isOnlyIPDomain;
    }
    /**
     * True when the type ID is in 30001 to 30033 inclusive, equals 71001 or 71002, or the TDT name
     * contains one of four case-sensitive substrings. Examples: type 30020 gives true; type 500
     * with TDT name X-IP-PTN-1 gives true; a null resource gives false.
     */
    private boolean isPTNRes(IResourceInfo iresInfo) {
        if(null == iresInfo)
            return false;
        return (30001 <=  iresInfo.getResTypeInfo().getResourceTypeId()
                && 30033 >=  iresInfo.getResTypeInfo().getResourceTypeId())
                ||  71001 == iresInfo.getResTypeInfo().getResourceTypeId()
                ||  71002 == iresInfo.getResTypeInfo().getResourceTypeId()
                ||  (null != iresInfo.getTdtName() && iresInfo.getTdtName().contains("TRANSMIT"))
                ||  (null != iresInfo.getTdtName() && iresInfo.getTdtName().contains("IP-PTN"))
                ||  (null != iresInfo.getTdtName() && iresInfo.getTdtName().contains("TRANSMISSION"))
                ||  (null != iresInfo.getTdtName() && iresInfo.getTdtName().contains("V8PTN"));

    }
    /**
     * This method is used to determine whether a instance exist for the selected resource type or not
     * @param strResId reference id for the resource
     * @param resTypeId resource type id
     * @return flag whether instance exist or not
     */

    public boolean isInstanceExist(String strResId, int resTypeId) {
        // Asks the server whether an instance exists for a resource ID and type ID.
        DebugTracer.trace(1, getClass().getName(), "checkIfInstanceExist", "Entering checkIfInstanceExist");

        boolean isInstanceExists = false;

        ASNIsInstanceExists asnInstanceExists = new ASNIsInstanceExists();

        AsnResIdTypeIdInfo asnResourceID = new AsnResIdTypeIdInfo();

        asnResourceID.setStrResourceID(PMSUtil.stringConvertBytes(strResId));
        asnResourceID.setResTypeId(BigInteger.valueOf(resTypeId));

        // A send failure is traced and gives false.
        PerfCommunicateMgmt perfCommunicateMgmt = PerfCommunicateMgmt.getInstance();
        try {
            perfCommunicateMgmt.sendSynMsgToDm(
                    perfCommunicateMgmt.getMSGHead('\u7f64', '\u0bc2', (byte) 5),
                    asnResourceID, asnInstanceExists);
        } catch (PerfException e) {
            DebugTracer.trace(1, getClass().getName(), "checkIfInstanceExist",
                    "sendSynMsgToDm command failed");
            DebugTracer.trace(asnResourceID.toString());
            DebugTracer.trace(e.toString());
            return false;
        }

        // Only a zero code reports the server's exists flag. A nonzero code traces the description
        // and returns false, so false covers both absence and failure.
        if (asnInstanceExists.getOperResult().getErrorCode().intValue() == 0) {
            isInstanceExists = asnInstanceExists.isExists();
        } else {
            String errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(asnInstanceExists.getOperResult().getErrorCode());
            isInstanceExists = false;
            DebugTracer.trace(asnResourceID.toString());
            DebugTracer.trace(PerfResourceMgr.getInstance().getResString(errorMsg));

        }
        DebugTracer.trace(1, getClass().getName(), "checkIfInstanceExist", "Exiting checkIfInstanceExist");

        return isInstanceExists;
    }

    /**
     * Maps each resource to its logic ID. The key is the resource ID, main type and sub type
     * concatenated as text.
     */
    public Map<String, Integer> getResLogicIdMapByResList(List<? extends StResource> stResLst, int resTypeId)
            throws PerfException {
        Map<ResIdTypeIdInfo, StResource> resourceHashMap = new HashMap<ResIdTypeIdInfo, StResource>();

        AsnGetLogicIdReq oAsnGetLogicIdReq = new AsnGetLogicIdReq();
        AsnGetLogicIdResp oAsnGetLogicIdResp = new AsnGetLogicIdResp();
        AsnResIdTypeIdInfo oAsnResIdTypeIdInfo = null;
        ResIdTypeIdInfo oResTypeInfo = null;
        StResource stRes;
        String errorDesc;

        for (Iterator<? extends StResource> it = stResLst.iterator(); it.hasNext();) {
            stRes = it.next();

            oAsnResIdTypeIdInfo = new AsnResIdTypeIdInfo();
            oResTypeInfo = new ResIdTypeIdInfo();
            oAsnResIdTypeIdInfo.setStrResourceID(PMSUtil.stringConvertBytes(stRes.getResID()));

            // If resTypeId is not -1, it is used for every resource. Otherwise resources with type
            // -1 or 0 are resolved from main type, sub type and TDT name; a failed lookup falls
            // back to the main resource type ID.
            int iResTypeID = resTypeId;

            if (resTypeId == -1 && (stRes.getResTypeID() == -1 || stRes.getResTypeID() == 0)) {
                try {
                    // Goes through getInstance rather than this; both are the same object unless
                    // setToNULL has run.
                    iResTypeID = PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(
                            stRes.getMainType(), stRes.getSubType(), stRes.getTDTName(), stRes.getNeID(), stRes.getResID());
                } catch (PerfException e) {
                    DebugTracer.trace(e);
                    iResTypeID = stRes.getMainResTypeID();
                }
            }

            // A type still -1 falls back to the resource's own type ID. Example: resTypeId -1, own
            // type 0, failed lookup and main type ID -1 send type 0.
            if (iResTypeID == -1)
                iResTypeID = stRes.getResTypeID();

            oAsnResIdTypeIdInfo.setResTypeId(BigInteger.valueOf(iResTypeID));
            oAsnGetLogicIdReq.getResInfoLst().add(oAsnResIdTypeIdInfo);

            oResTypeInfo.setIResTypeId(iResTypeID);
            oResTypeInfo.setStrResId(stRes.getResID());
            // Records the type ID and resource ID actually sent, so reply entries can be matched
            // back to their StResource.
            resourceHashMap.put(oResTypeInfo, stRes);
        }

        // The request and reply are turned into strings only at trace level 0.
        if (DebugTracer.getTraceLogLevel() == 0) {
            String message = "Sent Req " + oAsnGetLogicIdReq.toString();
            DebugTracer.trace(0, getClass().getName(), "getResLogicIdMapByResList", message);
        }

        commMgmt.sendSynMsgToDm(commMgmt.getMSGHead(32729, '\u0bc2', (byte) 3),
                oAsnGetLogicIdReq, oAsnGetLogicIdResp);

        if (DebugTracer.getTraceLogLevel() == 0) {
            String message = "Receive Rsp " + oAsnGetLogicIdResp.toString();
            DebugTracer.trace(0, getClass().getName(), "getResLogicIdMapByResList", message);
        }

        if (0 != oAsnGetLogicIdResp.getErrorResponse().getErrorCode().intValue()) {
            errorDesc = ErrorCodeReader.getInstance().getErrorDesc(oAsnGetLogicIdResp.getErrorResponse().getErrorCode());
            String message = "Throwing error" + errorDesc;
            DebugTracer.trace(1, getClass().getName(), "getResLogicIdMapByResList", message);

            // Thrown without an error code, only with the text from PerfResourceMgr.
            throw new PerfException(PerfResourceMgr.getInstance().getResString(errorDesc));
        }

        String message = "The request size is " + oAsnGetLogicIdReq.getResInfoLst().size()
                + ", and the received response size is " + oAsnGetLogicIdResp.getLogidResIdMap().size();
        DebugTracer.trace(1, this.getClass().getName(), "getResLogicIdMapByResList", message);

        Map<String, Integer> lResLogicIdMap = new HashMap<String, Integer>();

        for (Object obj : oAsnGetLogicIdResp.getLogidResIdMap().toArray()) {
            AsnResIdTypeIdInfo oResInfo = ((AsnLogicIdResIdMap) obj).getResIdTypeIdInfo();
            // For each reply entry, the first request record with the same type ID and resource ID
            // string supplies the key; reply entries without a match add nothing. Example:
            // resource R1, main type 3, sub type 4 and logic ID 99 give key R134 mapped to 99.
            resourceHashMap.entrySet().stream()
                    .filter(entry -> entry.getKey().getIResTypeId() == oResInfo.getResTypeId().intValue()
                            && entry.getKey().getStrResId()
                                    .equals(PMSUtil.convertToString(oResInfo.getStrResourceID())))
                    .limit(1).forEach(entry -> {
                        StringBuffer oBuffer = new StringBuffer();
                        oBuffer.append(entry.getValue().getResID()).append(entry.getValue().getMainType())
                                .append(entry.getValue().getSubType());
                        int logicId = ((AsnLogicIdResIdMap) obj).getLogicId().intValue();
                        lResLogicIdMap.put(oBuffer.toString(), logicId);
                    });
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "getResLogicIdMapByResList", " - Exit");
        return lResLogicIdMap;
    }

	/**
	 * This API sends the request to the server to get the required resource
	 * information of the given logic id list.
	 * 
	 * @param alLogicIdList The logic ID's list to be sent for querying to get the
	 *                      corresponding resource informations.
	 * @return ArrayList<>. The required instance of the Resource list.
	 * @throws PerfException If the server returns an error.
	 */
	public ArrayList<StResource> getResourceListFromLogicId(List<Integer> alLogicIdList) throws PerfException {
		AsnLogicIdList logicIdList = new AsnLogicIdList();
		for (Integer logicId : alLogicIdList) {
			logicIdList.add(BigInteger.valueOf(logicId));
		}

		AsnGetTDTResInfoResponse response = new AsnGetTDTResInfoResponse();

		DebugTracer.trace(1, this.getClass().getName(), "getResourceListFromLogicId", "Sending asn req: ");

		try {
			MSGHead l_msgHead = commMgmt.getMSGHead('\u8106', '\u0bc2', (byte) 3);
			commMgmt.sendSynMsgToDm(l_msgHead, logicIdList, response);
		} catch (PerfException ce) {
			DebugTracer.trace(1, this.getClass().getName(), "getGroupInstanceList", "sendSynMsgToDm command failed");

			int errorCode = response.getErrorResponse().getErrorCode().intValue();

			if (errorCode != 0) {
				String l_errorMsg = ErrorCodeReader.getInstance()
						.getErrorDesc(response.getErrorResponse().getErrorCode());

				throw new PerfException(errorCode, l_errorMsg);
			}
			throw ce;
		}

		DebugTracer.trace(1, this.getClass().getName(), "getResourceListFromLogicId", "Received asn resp");

		AsnTDTResInfoList oTDTResInfoList = response.getResourceInfoList();
		AsnTDTResInfo oAsnTDTResInfo = null;
		StResource oStResource = null;
		ArrayList<StResource> alStResourceList = new ArrayList<StResource>();

		// A null or empty resource list gives an empty ArrayList, not null.
		if (null != oTDTResInfoList && 0 != oTDTResInfoList.size()) {

			int iSize = oTDTResInfoList.size();
			for (int i = 0; i < iSize; i++) {
				oAsnTDTResInfo = oTDTResInfoList.get(i);

				oStResource = new StResource();

				oStResource.setMainType(oAsnTDTResInfo.getMainTypeID().intValue());
				oStResource.setSubType(oAsnTDTResInfo.getSubTypeID().intValue());
				oStResource.setResID(PMSUtil.bytesConvertString(oAsnTDTResInfo.getResourceID()));
				oStResource.setNeID(oAsnTDTResInfo.getNeID().intValue());
				oStResource.setResName(PMSUtil.bytesConvertString(oAsnTDTResInfo.getResourceName()));
				oStResource.setTDTName(PMSUtil.bytesConvertString(oAsnTDTResInfo.getStrTDTName()));

				// The monitoring type is set only when the reply carries an instance type;
				// otherwise the StResource default stays.
				if (null != oAsnTDTResInfo.getInstanceType()) {
					oStResource.setMonitoringType(oAsnTDTResInfo.getInstanceType().intValue());
				}

				// Extended attributes go through getStExtAttrList, so GRANULARITY values become
				// display text and a null attribute list stays null.
				ArrayList<StExtAttrParam> l_extAttrList = PerfCommonController
						.getStExtAttrList(oAsnTDTResInfo.getLstExtAttrPara());
				oStResource.setExtAttrParamList(l_extAttrList);

				alStResourceList.add(oStResource);
			}
		}

		return alStResourceList;

	}
    /**
     * This method updates the main type, sub type and TDT name of the PTN resources in the given list
     * with the values from the server.
     * 
     * @param stResourceList The resource list which will be used to query DM to get the right resource type
     * @throws PerfException
     */
    public void updateResTypeNTDTName(List<StResource> stResourceList) throws PerfException {
        // Only resources whose TDT name matches one of four names exactly, in any case, are sent.
        // The objects in stResourceList are changed in place, with no copies.
        List<StResource> ptnResList = getPTNResList(stResourceList);

        if (!ptnResList.isEmpty()) {
            updateResType(ptnResList);
        }
    }

    private void updateResType(List<StResource> ptnResList) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "updateResType", "Enter updateResType");

        // updateResTypeNTDTName already skips empty lists; this guard also covers null.
        if (null == ptnResList || ptnResList.isEmpty()) {
            DebugTracer.trace(1, this.getClass().getName(), "updateResType", "PTN resource list is empty");
            return;
        }

        AsnGetResInfoByResIDReq getResInfoReq = new AsnGetResInfoByResIDReq();
        int iSize = ptnResList.size();
        StResource resource = null;
        AsnTDTResTypeInfo asnTDTResTypeInfo = null;
        // Keeps each resource's original ID, main type and sub type by position, so later
        // comparisons use values from before any update.
        List<StResource> copyPtnResList = new ArrayList<StResource>(iSize);

        for (int i = 0; i < iSize; i++) {
            resource = ptnResList.get(i);
            asnTDTResTypeInfo = new AsnTDTResTypeInfo();
            asnTDTResTypeInfo.setResID(PMSUtil.stringConvertBytes(resource.getResID()));
            asnTDTResTypeInfo.setNeID(BigInteger.valueOf(resource.getNeID()));
            getResInfoReq.getResInfoLst().add(asnTDTResTypeInfo);

            // Copy the old PTN resource list
            StResource copyRes = new StResource();
            // Only these three fields are copied; the copy is compared with replies and never
            // returned.
            copyRes.setResID(resource.getResID());
            copyRes.setMainType(resource.getMainType());
            copyRes.setSubType(resource.getSubType());
            copyPtnResList.add(copyRes);
        }

        AsnGetResInfoByResIDResp getResInfoResp = new AsnGetResInfoByResIDResp();
        MSGHead msgHead = commMgmt.getMSGHead('\ud36a', '\u0bc2', (byte) 5);
        commMgmt.sendSynMsgToDm(msgHead, getResInfoReq, getResInfoResp);

        // Here the error response is itself a number, not an object holding an error code.
        int errorCode = getResInfoResp.getErrorResponse().intValue();

        if (0 != errorCode) {
            throw new PerfException(errorCode, ErrorCodeReader.getInstance()
                    .getErrorDesc(getResInfoResp.getErrorResponse()));
        }

        BigInteger asnResMainType = null;
        BigInteger asnResSubType = null;

        Set<StResource> sameMSTypeResSet = new HashSet<StResource>();
        StResource extResource = null;

        iSize = getResInfoResp.getResInfoLst().size();

        for (int i = 0; i < iSize; i++) {
            asnTDTResTypeInfo = getResInfoResp.getResInfoLst().get(i);

            asnResMainType = asnTDTResTypeInfo.getResMainType();
            asnResSubType = asnTDTResTypeInfo.getResSubType();
            // A reply with main and sub type both 0 is skipped and leaves the resource unchanged.
            if (null != asnResMainType && null != asnResSubType && 0 == asnResMainType.intValue()
                    && 0 == asnResSubType.intValue()) {
                String message = "The resource [" + asnTDTResTypeInfo.getNeID() + "] is not need to update for the mainType and subType are both 0.";
                DebugTracer.trace(1, this.getClass().getName(), "updateResType", message);
                continue;
            }

            // A probe carrying only the resource ID is passed to indexOf, which uses
            // StResource.equals to find the first matching resource. The same index selects its
            // original values in copyPtnResList.
            resource = new StResource();
            resource.setResID(PMSUtil.bytesConvertString(asnTDTResTypeInfo.getResID()));

            int index = ptnResList.indexOf(resource);

            if (-1 != index) {
                extResource = ptnResList.get(index);

                // Resources whose returned main/sub type matched their original values are not updated again
                if (!sameMSTypeResSet.contains(extResource)) {
                    // Each field is updated only when the reply carries it; a null TDT name keeps
                    // the old one.
                    if (null != asnResMainType) {
                        extResource.setMainType(asnResMainType.intValue());
                    }

                    if (null != asnResSubType) {
                        extResource.setSubType(asnResSubType.intValue());
                    }

                    if (null != asnTDTResTypeInfo.getResTDTName()) {
                        extResource.setTDTName(PMSUtil.bytesConvertString(asnTDTResTypeInfo.getResTDTName()));
                    }

                    // A resource is marked once the server returns its original main and sub type,
                    // and later reply entries for it are then ignored. Example: original 5/6,
                    // first reply 5/6 marks it, and a second reply 7/8 is skipped. With 7/8 first,
                    // both replies apply.
                    if(null!=asnResMainType && null!=asnResSubType
                    && asnResMainType.intValue() == copyPtnResList.get(index).getMainType()
                    && asnResSubType.intValue() == copyPtnResList.get(index).getSubType()){
                    sameMSTypeResSet.add(extResource);
                    }
                }
            }
        }

        DebugTracer.trace(1, this.getClass().getName(), "updateResType", "Exit updateResType");

    }

    private List<StResource> getPTNResList(List<StResource> stResourceList) {
        List<StResource> ptnResList = new ArrayList<StResource>();
        // Null or empty input gives an empty list. The result holds the caller's own objects, so
        // updates reach the original list.
        if (null == stResourceList || stResourceList.isEmpty()) {
            return ptnResList;
        }
        StResource resource = null;
        int iSize = stResourceList.size();

        for (int i = 0; i < iSize; i++) {
            resource = stResourceList.get(i);

            if (isPTNTDTRes(resource))
                ptnResList.add(resource);
        }

        return ptnResList;
    }

    /**
     * Exact match ignoring case, while isPTNRes tests case-sensitive substrings. For example,
     * ip-ptn matches here, and IP-PTN-2 matches only there. A null TDT name gives false.
     */
    private boolean isPTNTDTRes(StResource resource) {
        return ((("IP-PTN".equalsIgnoreCase(resource.getTDTName()))
                || ("TRANSMIT".equalsIgnoreCase(resource.getTDTName()))
                || ("TRANSMISSION".equalsIgnoreCase(resource.getTDTName()))
                || ("V8PTN".equalsIgnoreCase(resource.getTDTName()))));
    }

}
