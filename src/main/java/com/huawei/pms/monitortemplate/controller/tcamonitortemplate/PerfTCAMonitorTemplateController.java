/*
 * Sends TCA monitor-template requests to DM and converts between the ASN message classes and the
 * UI's template and indicator models. Most network methods follow one path: fill an ASN request,
 * send it synchronously through PerfCommunicateMgmt under a message head built from a command
 * code, read the error code in the reply, throw PerfException when it is non-zero, and otherwise
 * convert the reply. Most request methods store their command code in the shared field
 * m_commandCode, and several pass it to the status bar with the outcome. Many methods read the
 * currently selected node of the resource-type tree, so a node must be selected before they run.
 * Callers reach the class through a lazily created singleton that setToNULL discards.
 */
package com.huawei.pms.monitortemplate.controller.tcamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.DeleteInstanceEvent;
import com.huawei.pms.monitortemplate.common.TemplateAsnUtil;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.data.common.QueryTemplateDetails;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateIndicatorInfo;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateResModel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceType;
import com.huawei.pmsutility.common.asngen.monitortmpl.ASNDeleteTemplateOperationRespList;
import com.huawei.pmsutility.common.asngen.monitortmpl.ASNDeleteTemplateResponse;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnAlarmLevel;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCreateTemplateOperResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnDeleteTemplateRequest;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnGetTemplateDetailsReq;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiGroupInfoResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroup;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplatType;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetails;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailsResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateOperResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnViewTemplateRequest;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnTCAMonitorTmplList;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnTCATemplateInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnTCATemplateInfoResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnTCATmplIndiInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfoList;
import com.huawei.pmsutility.common.asngen.thresholdinfo.AsnGetResIndiThresholdInfoListResp;
import com.huawei.pmsutility.common.asngen.thresholdinfo.AsnGetResIndiThresholdinfoReq;
import com.huawei.pmsutility.common.asngen.thresholdinfo.AsnResInfoItem;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceTCADetails;
import com.huawei.pmsutility.dq.util.DataQueryASNUtil;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.ThresholdInfo;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * class for interacting with DM,sending/processing messages
 * from TCA Monitor Template Controller
 */
public class PerfTCAMonitorTemplateController implements
        IPerfTCAMonitorTemplateController {

    /**
     * Compared with the error code of the modify-check reply (command 32392). In
     * checkIfModifyPossible it chooses between two in-use messages; in
     * checkIfModifyPossibleForTemplate it leads to the same false result as any other non-zero
     * code.
     */
    private static final int ASSOCIATED_TEMPLATE = 956302086; // Associated Task Exist
    /**
     * Written only inside the synchronized static methods getInstance and setNull, which share the
     * class lock; volatile makes a new or cleared value visible to threads that read it without
     * that lock.
     */
    private static volatile IPerfTCAMonitorTemplateController m_instance;
    /**
     * Fetched once in the constructor. Every DM request in this class goes through its
     * sendSynMsgToDm, which takes a message head, the request object and an empty reply object
     * that is read right after the call returns.
     */
    private PerfCommunicateMgmt m_commMgmt;
    /**
     * Holds the command code of the latest request. Each request method writes it just before
     * sending and reads the same field again when it builds the message head and, in several
     * methods, when it updates the status bar.
     */
    private int m_commandCode;
    /**
     * Resource-type cache for getTemplateDetailsFromASN, refreshed there only when it is null or
     * its type ID differs from the selected tree node's. The same name used as a local variable in
     * deleteTemplate hides this field, so that method never changes the cache.
     */
    private ResourceTypeInfo m_ResourceTypeInfo = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private PerfTCAMonitorTemplateController() {

        m_commMgmt = PerfCommunicateMgmt.getInstance();
    }

    /**
     * method to get the instance of this singleton class
     */
    public synchronized static IPerfTCAMonitorTemplateController getInstance() {
        // Creation happens under the class lock, so concurrent first callers get one object. Each
        // new instance is handed to PMSObjectDestructor; after setToNULL the next call creates and
        // registers another one.
        if (m_instance == null) {
            m_instance = new PerfTCAMonitorTemplateController();
            PMSObjectDestructor.getInstance().addObjectToDestructor(
                    m_instance);
        }
        return m_instance;
    }

    /**
     * method to get the Alarm Level
     *
     * @return AsnAlarmLevel
     */
    public static AsnAlarmLevel getAlarmLevel(String AlarmLevel) {
        // Converts a localized alarm-level name into the ASN number by comparing it with the
        // resource strings for Warning, Minor, Major and Critical through the default-locale
        // Collator, giving 4, 3, 2 and 1 in that order. For example, the localized text for Major
        // gives 2. Text that matches none of the four leaves the returned object without any
        // setValue call. getAlarmLevelfromASN performs the reverse mapping.
        AsnAlarmLevel l_AsnAlarmLevel = new AsnAlarmLevel();

        if (0 == Collator.getInstance().compare(AlarmLevel,
                PerfResourceMgr.getInstance().getResString("Warning"))) {
            l_AsnAlarmLevel.setValue(4);
        } else if (0 == Collator.getInstance().compare(AlarmLevel,
                PerfResourceMgr.getInstance().getResString("Minor"))) {
            l_AsnAlarmLevel.setValue(3);
        } else if (0 == Collator.getInstance().compare(AlarmLevel,
                PerfResourceMgr.getInstance().getResString("Major"))) {
            l_AsnAlarmLevel.setValue(2);
        } else if (0 == Collator.getInstance().compare(AlarmLevel,
                PerfResourceMgr.getInstance().getResString("Critical"))) {
            l_AsnAlarmLevel.setValue(1);
        }
        return l_AsnAlarmLevel;

    }

    /**
     * Maps an ASN alarm level back to its localized name: 1 gives Critical, 2 Major, 3 Minor, and
     * every other value, including 4 and 0, falls to the default branch and gives Warning.
     * getTemplateDetailsFormASN uses it for each threshold read from DM.
     */
    public static String getAlarmLevelfromASN(int aalarmLevel) {
        String l_alarmLevel = "";
        switch (aalarmLevel) {
            case 1:
                l_alarmLevel = PerfResourceMgr.getInstance().getResString(
                        "Critical");
                break;
            case 2:
                l_alarmLevel = PerfResourceMgr.getInstance().getResString(
                        "Major");
                break;
            case 3:
                l_alarmLevel = PerfResourceMgr.getInstance().getResString(
                        "Minor");
                break;
            default:
                l_alarmLevel = PerfResourceMgr.getInstance().getResString(
                        "Warning");
        }
        return l_alarmLevel;
    }

    /**
     * Clears the singleton under the same class lock that getInstance uses, so a concurrent
     * getInstance sees either the old instance or null and then builds a new one.
     */
    private synchronized static void setNull() {
        m_instance = null;
    }

    /**
     * builds the threshold info request for the given resources and their granularity
     */
    private AsnGetResIndiThresholdinfoReq constructReqForTCA(
            List<IResourceInfo> resInfoLst, CustomSettings customSettings) {

        // Adds one AsnResInfoItem per resource, in list order; an empty list yields an empty
        // request. Each item carries the resource's logic ID and the granularity customSettings
        // gives for that resource, with its value as period value and its type as period ID. For
        // example, a granularity of value 15 and type 1 becomes periodValue 15 and periodId 1.
        AsnGetResIndiThresholdinfoReq oAsnGetResIndiThresholdinfoReq = new AsnGetResIndiThresholdinfoReq();
        for (IResourceInfo oResInfo : resInfoLst) {
            AsnResInfoItem resource = new AsnResInfoItem();
            resource.setLogicID(BigInteger.valueOf(oResInfo.getLogicId()));
            AsnPmsPeriod granularity = new AsnPmsPeriod();
            granularity.setPeriodValue(BigInteger.valueOf(customSettings
                    .getGranularity(oResInfo).getValue()));
            granularity.setPeriodId(BigInteger.valueOf(customSettings
                    .getGranularity(oResInfo).getType()));
            resource.setGranularity(granularity);
            oAsnGetResIndiThresholdinfoReq.add(resource);
        }

        return oAsnGetResIndiThresholdinfoReq;
    }

    @Override
    public Map<Integer, List<ResourceTCADetails>> queryTCADetails(
            List<IResourceInfo> resInfoLst, CustomSettings customSettings)
            throws PerfException {

        // Sends one synchronous threshold query for all given resources and returns
        // DataQueryASNUtil's parse of the reply. A non-zero error code becomes a PerfException
        // that carries the code and the ErrorCodeReader description. Unlike the template
        // operations below, it neither verifies server status nor touches m_commandCode or the
        // status bar.
        DebugTracer.trace(1, this.getClass().getName(), "TCATemplateDetails",
                "Enter TCATemplateDetails");

        // construct asn object
        AsnGetResIndiThresholdinfoReq oAsnGetResIndiThresholdinfoReq = constructReqForTCA(
                resInfoLst, customSettings);

        AsnGetResIndiThresholdInfoListResp oAsnGetResIndiThresholdInfoListResp = new AsnGetResIndiThresholdInfoListResp();

        // The message head is built from a command character given directly rather than taken from
        // m_commandCode. The second and third head values match those used by every other request
        // in this class.
        final MSGHead l_msgHead = m_commMgmt.getMSGHead('\u7e92', '\u0bc2',
                (byte) 5);
        DebugTracer.trace(1, this.getClass().getName(), "queryTCADetails",
                "Sent Req");
        m_commMgmt
                .sendSynMsgToDm(l_msgHead, oAsnGetResIndiThresholdinfoReq, oAsnGetResIndiThresholdInfoListResp);
        DebugTracer.trace(1, this.getClass().getName(), "queryTCADetails",
                "Rcvd Rsp");
        // The error code is checked before any parsing, so a failed reply never reaches
        // DataQueryASNUtil.
        int l_iErrorCode = oAsnGetResIndiThresholdInfoListResp
                .getErrorResponse().getErrorCode().intValue();
        if (0 != l_iErrorCode) {
            DebugTracer.trace(1, this.getClass().getName(), "queryTCADetails",
                    PerfErrorCodes.getErrorMsg(l_iErrorCode));
            final String l_errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(
                            oAsnGetResIndiThresholdInfoListResp
                                    .getErrorResponse().getErrorCode());
            throw new PerfException(l_iErrorCode, l_errorMsg);
        }

        DebugTracer.trace(1, this.getClass().getName(), "queryTCADetails",
                "Data parsing started....");
        final Map<Integer, List<ResourceTCADetails>> oResTCADetails = DataQueryASNUtil
                .parseGetTCAAsnResponse(oAsnGetResIndiThresholdInfoListResp);

        DebugTracer.trace(1, this.getClass().getName(), "TCATemplateDetails",
                "Exit TCATemplateDetails");

        return oResTCADetails;
    }

    /**
     * method to delete the Template for monitor instance
     *
     * @return DeleteInstanceEvent array containing operation result
     */
    @Override
    public DeleteInstanceEvent[] deleteTemplate(final int[] arrIDs,
                                                int iCommandCode) throws PerfException {

        // Stays null only until the success branch allocates it; every other path returns early or
        // throws.
        DeleteInstanceEvent[] arrDeleteEventInfo = null;
        // get instance of AsnDeleteTemplateRequest
        AsnDeleteTemplateRequest l_AsnDeleteTemplateRequest = new AsnDeleteTemplateRequest();
        ASNDeleteTemplateResponse oAsnDelResp = new ASNDeleteTemplateResponse();
        int iSize = arrIDs.length;
        int m_ResTypeID = 0;
        ResourceTypeInfo m_ResourceTypeInfo = null;
        // The template style in the request comes from the resource type of the selected tree
        // node. If either lookup throws PerfException, the method logs it and returns an empty
        // array without contacting DM. The locals here hide the field m_ResourceTypeInfo, so the
        // cache is left untouched.
        try {
            m_ResTypeID = PerfResourceTypeTreePanel.getInstance()
                    .getTheSelectedNode().getNodeTypeId();
            m_ResourceTypeInfo = PerfCommonController.getInstance()
                    .getResourceTypeInfo(m_ResTypeID);
        } catch (PerfException e1) {
            DebugTracer.trace(1, this.getClass().getName(), "deleteTemplate",
                    e1.getMessage());
            return new DeleteInstanceEvent[0];
        }
        AsnResStyleType l_AsnResStyleType = new AsnResStyleType();
        l_AsnResStyleType.setValue(m_ResourceTypeInfo.getResStyleType());
        l_AsnDeleteTemplateRequest.setTemplateStyle(l_AsnResStyleType);
        // call the communication layer method
        m_commandCode = 32295;
        // fill in the template id for each element
        for (int index = 0; index < iSize; index++) {
            // adding template id
            l_AsnDeleteTemplateRequest.getTemplateIDList().add(
                    BigInteger.valueOf(arrIDs[index]));
        }

        // All template IDs travel in one request under command 32295, and DM answers with one
        // operation response per template. The same code stays in m_commandCode for the status-bar
        // update after the replies are counted.
        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(
                (char) m_commandCode, '\u0bc2', (byte) 5),
                l_AsnDeleteTemplateRequest, oAsnDelResp);

        // check the error response from DM
        if (0 != oAsnDelResp.getErrorResponse().getErrorCode().intValue()) {
            // get the error string from error code file
            final String l_errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(
                            oAsnDelResp.getErrorResponse()
                                    .getErrorCode());

            // A non-zero top-level code rejects the whole request. The thrown message is the
            // ErrorCodeReader description passed again through getResString as a resource key.
            throw new PerfException(oAsnDelResp.getErrorResponse()
                    .getErrorCode().intValue(), PerfResourceMgr.getInstance()
                    .getResString(l_errorMsg));
        } else {
            // The event array is sized by DM's response list, not by arrIDs, so its length and
            // order follow the reply. Each event carries the template ID and that template's own
            // error code, and zero codes are counted as successes.
            ASNDeleteTemplateOperationRespList oAsnRespList = oAsnDelResp
                    .getTemplateOperRespList();
            iSize = oAsnRespList.size();
            arrDeleteEventInfo = new DeleteInstanceEvent[iSize];
            AsnTemplateOperResp oAsnTemplateOperResp = null;
            int iSuccessCount = 0;
            for (int index = 0; index < iSize; index++) {
                arrDeleteEventInfo[index] = new DeleteInstanceEvent();
                oAsnTemplateOperResp = oAsnRespList.get(index);

                arrDeleteEventInfo[index].setMonitorInstanceIdntifier(
                        oAsnTemplateOperResp.getTemplateID().intValue());
                arrDeleteEventInfo[index].setErrorCode(oAsnTemplateOperResp
                        .getErrorResponse().getErrorCode().intValue());
                if (0 == oAsnTemplateOperResp.getErrorResponse().getErrorCode()
                        .intValue()) {
                    iSuccessCount++;
                }
            }

            // Summarizes the per-template codes: all succeeded gives 0, none succeeded gives -1, a
            // mix gives the partial-success code. For example, 3 responses with 2 zero codes give
            // the partial code. An empty response list gives 0, because iSuccessCount 0 equals
            // iSize 0 and that test comes first.
            int iOperationResult = 0;
            if (iSuccessCount == iSize) {
                iOperationResult = 0;
            } else if (iSuccessCount == 0) {
                iOperationResult = -1;
            } else {
                // partial success
                iOperationResult = 956303929;
            }

            // The status bar receives this summary rather than DM's top-level error code, which is
            // zero on this path.
            PerfStatusBarManager.getInstance()
                    .setStatusBarWithOperationResult(m_commandCode,
                            BigInteger.valueOf(iOperationResult));
        }

        return arrDeleteEventInfo;
    }

    /**
     * method to get the template details list
     *
     * @param aQueryTemplateDetails QueryTemplateDetails object containing resource type and query
     *                              condition
     * @return ArrayList of TemplateDetails
     */
    public ArrayList<TCATemplateDetails> getTemplateDetails(
            QueryTemplateDetails aQueryTemplateDetails) throws PerfException {
        // Fetches the template list for one resource type, optionally narrowed by a query
        // condition, and returns it converted by getTemplateDetailsFromASN. Server status is
        // verified first, and a failed verification stops the request before anything is sent.
        DebugTracer.trace(1, this.getClass().getName(), "getTemplateDetails",
                "Enter getTemplateDetails");
        // list of TemplateDetails to return
        ArrayList<TCATemplateDetails> l_TemplateDetails = new ArrayList<TCATemplateDetails>(0);

        // verify if loop back link is working fine
        PerfHandShakeManager.getInstance().verifyServerStatus();
        // storing the parameters onto AsnGetTemplateDetailsReq object
        AsnGetTemplateDetailsReq asnGetTemplateDetails = new AsnGetTemplateDetailsReq();
        // The query condition is optional; when it is null the request leaves the condition unset
        // instead of sending an empty value.
        if (null != aQueryTemplateDetails.getQueryCondition()) {
            asnGetTemplateDetails.setQueryCondition(PMSUtil
                    .stringConvertBytes(aQueryTemplateDetails
                            .getQueryCondition())); // Setting the query
            // condition
        }
        // The resource type is always sent; the request is built with command 32289 below.
        asnGetTemplateDetails
                .setResourceTypeID(
                        BigInteger.valueOf(aQueryTemplateDetails
                                .getResourceType())); // Set resource Type ID

        // call the communication layer method
        m_commandCode = 32289;
        // getting the template details from asn
        AsnTemplateDetailsResp l_AsnTemplateDetailsResp = new AsnTemplateDetailsResp();
        // Sending and error checking share one try block so that every failure path ends in the
        // finally block, which reports to the status bar.
        try {
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead((char) m_commandCode,
                    '\u0bc2', (byte) 5), asnGetTemplateDetails,
                    l_AsnTemplateDetailsResp);
            // check the error response from DM
            if (l_AsnTemplateDetailsResp.getErrorResponse().getErrorCode().intValue() != 0L) {
                // get the error string from error code file
                final String l_errorMsg = ErrorCodeReader.getInstance()
                        .getErrorDesc(
                                l_AsnTemplateDetailsResp.getErrorResponse()
                                        .getErrorCode());

                throw new PerfException(l_AsnTemplateDetailsResp.getErrorResponse()
                        .getErrorCode().intValue(), PerfResourceMgr.getInstance()
                        .getResString(l_errorMsg));
            }
        } catch (PerfException e) {
            // Rethrows with the message alone, so the caller receives a PerfException built
            // without the DM error code.
            DebugTracer.trace(1, this.getClass().getName(),
                    "getTemplateDetails", e.getMessage());
            throw new PerfException(e.getMessage());
        } catch (Exception e) {
            // Any other exception, for example a runtime error from the communication layer, is
            // logged with its trace and replaced by a PerfException with a localized generic
            // message.
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    "Failed to get template details"));
        } finally {
            // Runs after success and after failure alike: the status bar receives DM's error code
            // and the reply is parsed into the return list. Because the block has no return
            // statement, an exception already in flight still propagates and the parsed list is
            // dropped. The reply object is created before the try, so only a null error response
            // can lead to the -1 branch.
            if (null != l_AsnTemplateDetailsResp
                    && null != l_AsnTemplateDetailsResp.getErrorResponse()) {
                PerfStatusBarManager.getInstance()
                        .setStatusBarWithOperationResult(m_commandCode,
                                l_AsnTemplateDetailsResp.getErrorResponse()
                                        .getErrorCode());
                // On a non-zero code getTemplateDetailsFromASN returns an empty list instead of
                // throwing, so this call cannot add a second exception here.
                l_TemplateDetails = getTemplateDetailsFromASN(l_AsnTemplateDetailsResp);
            } else {
                PerfStatusBarManager.getInstance()
                        .setStatusBarWithOperationResult(m_commandCode,
                                BigInteger.valueOf(-1));
            }
        }
        return l_TemplateDetails;
    }

    /**
     * method to fill the details in TemplateDetails object
     *
     * @return ArrayList of TemplateDetails
     */
    public ArrayList<TCATemplateDetails> getTemplateDetailsFromASN(
            AsnTemplateDetailsResp a_AsnTemplateDetailsResp) {
        // list to add the template details objects
        ArrayList<TCATemplateDetails> l_TemplateDetails = new ArrayList<TCATemplateDetails>(0);
        // temporary template details object
        TCATemplateDetails tempDetails = null;
        // Failures inside this method never reach the caller: a non-zero reply code or any lookup
        // that throws PerfException is caught at the end, logged, and the list built so far is
        // returned, which is empty when the reply code is non-zero.
        try {
            // The method is also called from the finally block of getTemplateDetails, so this
            // check guards against converting a failed reply.
            if (a_AsnTemplateDetailsResp.getErrorResponse().getErrorCode().intValue() != 0L) {
                throw new PerfException(a_AsnTemplateDetailsResp.getErrorResponse()
                        .getErrorCode().intValue(), PerfErrorCodes
                        .getErrorMsg(a_AsnTemplateDetailsResp.getErrorResponse()
                                .getErrorCode()
                                .intValue()));
            }
            // retrieving the Template details
            Iterator<AsnTemplateDetails> asnItr = a_AsnTemplateDetailsResp
                    .getAsnTmplDetailList().iterator();

            // get the res type
            int l_ResTypeID = PerfResourceTypeTreePanel.getInstance()
                    .getTheSelectedNode().getNodeTypeId();

            // Builds one TCATemplateDetails per ASN record, in reply order. A PerfException from
            // the selected-node lookup, the resource-type lookup or the per-template modify check
            // ends the loop at once, and only the entries completed earlier stay in the list.
            while (asnItr.hasNext()) {
                AsnTemplateDetails l_AsnTemplateDetails = (asnItr.next());
                tempDetails = new TCATemplateDetails();

                // The numeric value and type come straight from the DM period; only the display
                // string below depends on the resource type.
                GranularityModel l_garnualrity = new GranularityModel();
                l_garnualrity.setValue(l_AsnTemplateDetails.getGranularity()
                        .getPeriodValue().intValue());
                l_garnualrity.setType(l_AsnTemplateDetails.getGranularity()
                        .getPeriodId().intValue());
                // Refreshes the cached resource type only when it is absent or belongs to another
                // type, so listing many templates for one tree node costs a single lookup.
                if (null == m_ResourceTypeInfo
                        || m_ResourceTypeInfo.getResTypeID() != l_ResTypeID) {
                    m_ResourceTypeInfo = PerfCommonController.getInstance()
                            .getResourceTypeInfo(l_ResTypeID);
                }
                // Check this condition for transmission and wireless device.
                if ((30001 <= l_ResTypeID && 30033 >= l_ResTypeID)
                        || (l_ResTypeID == 30047)
                        || (l_ResTypeID == 30050)
                        || (m_ResourceTypeInfo.getTdtNameList().contains("TRANSMIT")
                        || m_ResourceTypeInfo.getTdtNameList().contains(
                        "TRANSMISSION") || m_ResourceTypeInfo
                        .getTdtNameList().contains("IP-PTN"))) {
                    // Resource types 30001 to 30033, 30047 and 30050, and types whose TDT name
                    // list contains TRANSMIT, TRANSMISSION or IP-PTN, get the display string of
                    // formatGranularity(-1). For example, type 30010 with period value 15 keeps
                    // value 15 in the model but shows the -1 string.
                    l_garnualrity.setStrGran(CustomerPeriodUtil
                            .formatGranularity(-1));
                } else {
                    // All other resource types show the string formatted from the DM period value
                    // itself.
                    l_garnualrity.setStrGran(CustomerPeriodUtil
                            .formatGranularity(l_AsnTemplateDetails
                                    .getGranularity().getPeriodValue()
                                    .intValue()));
                }
                tempDetails.setGranularityLvl(l_garnualrity);
                tempDetails.setIsSystemDefined(l_AsnTemplateDetails
                        .getIsSystemDefined().intValue());
                // Each template triggers its own modify check through the singleton, a separate
                // synchronous request under command 32392, so listing n templates costs n extra DM
                // round trips and leaves m_commandCode at 32392. Any non-zero check result, not
                // only the associated-task code, marks the template as not modifiable.
                tempDetails
                        .setM_isModifyEnable(getInstance()
                                .checkIfModifyPossibleForTemplate(
                                        l_AsnTemplateDetails.getTemplateID()
                                                .intValue()));
                tempDetails.seIsUsedInAllRes(l_AsnTemplateDetails
                        .isUsedInAllRes());
                // setting the template ID
                tempDetails.setTemplateID(l_AsnTemplateDetails.getTemplateID()
                        .intValue());
                // setting the template name
                tempDetails.setTemplateName(PMSUtil
                        .bytesConvertString(l_AsnTemplateDetails
                                .getTemplateName()));
                // setting the template style
                tempDetails.setStyle(l_AsnTemplateDetails.getTemplateStyle()
                        .getValue());
                // The resource type ID is optional in the reply; when absent the details keep
                // their default value.
                if (null != l_AsnTemplateDetails.getResTypeID()) {
                    tempDetails.setResTypeID(l_AsnTemplateDetails.getResTypeID().intValue());
                }
                tempDetails.setIsAutoTask(l_AsnTemplateDetails.getAutoTask()
                        .intValue());
                // adding template details object to the list
                l_TemplateDetails.add(tempDetails);
            }
        } catch (PerfException ex) {
            DebugTracer.trace(ex);
        }

        return l_TemplateDetails;
    }

    /**
     * method to create the template for monitor instance
     *
     * @param aTemplateDetails instance of TemplateDetails object containing details for creating
     *                         template
     */
    @Override
    public TemplateOperationResult createTemplate(
            TCATemplateDetails aTemplateDetails) throws PerfException {

        // Creates a template together with its sub-templates in one request under command 32291
        // and returns DataMonitor's conversion of the reply. Server status is verified first. On a
        // non-zero code it throws PerfException with the code and the localized description, after
        // the finally block has updated the status bar.
        DebugTracer.trace(1, this.getClass().getName(), "createTemplate",
                "Enter createTemplate");
        // verify if loop back link is working fine
        PerfHandShakeManager.getInstance().verifyServerStatus();
        // Create Request object.
        AsnTCATemplateInfo l_AsnTemplateDetails = fillAsnCreateModifyTemplateReq(aTemplateDetails);
        // Each sub-template goes through the same fill method as the main template and is attached
        // as its TCA monitor list. No template IDs are set here, unlike in modifyTemplate, since
        // DM assigns them.
        AsnTCAMonitorTmplList tcaMonitorTmplList = new AsnTCAMonitorTmplList();

        for (int i = 0; i < aTemplateDetails.getTCATemplateDetailsList().size(); i++) {
            AsnTCATemplateInfo l_AsnTCATemplateInfo = fillAsnCreateModifyTemplateReq(aTemplateDetails
                    .getTCATemplateDetailsList().get(i));
            tcaMonitorTmplList.addElement(l_AsnTCATemplateInfo);
        }
        l_AsnTemplateDetails.setTcaMonitorTmplList(tcaMonitorTmplList);
        // declare the reply object
        final AsnCreateTemplateOperResp l_TemplateOperResponse = new AsnCreateTemplateOperResp();

        // call the communication layer method
        m_commandCode = 32291;
        // A PerfException, including the one thrown for a non-zero reply code, is rethrown
        // unchanged. Any other exception is logged and wrapped with its message looked up through
        // getResString.
        try {
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead((char) m_commandCode, '\u0bc2', (byte) 5),
                    l_AsnTemplateDetails, l_TemplateOperResponse);

            // check the error response from DM
            if (l_TemplateOperResponse.getErrorResponse().getErrorCode()
                    .intValue() != 0L) {
                // get the error string from error code file
                final String l_errorMsg = ErrorCodeReader.getInstance()
                        .getErrorDesc(
                                l_TemplateOperResponse.getErrorResponse()
                                        .getErrorCode());

                throw new PerfException(l_TemplateOperResponse
                        .getErrorResponse().getErrorCode().intValue(),
                        PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }

        } catch (PerfException e) {
            throw e;
        } catch (Exception e) {
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    e.getMessage()));
        } finally {
            // Runs even when the request failed: the status bar gets DM's error code, and the
            // reply's modify-enabled flag is written back onto the caller's aTemplateDetails, so
            // the caller's object changes on failure too.
            if (null != l_TemplateOperResponse
                    && null != l_TemplateOperResponse.getErrorResponse()) {
                PerfStatusBarManager.getInstance()
                        .setStatusBarWithOperationResult(m_commandCode,
                                l_TemplateOperResponse.getErrorResponse()
                                        .getErrorCode());
                aTemplateDetails.setM_isModifyEnable(l_TemplateOperResponse
                        .isModifyEnabled());
            } else {
                PerfStatusBarManager.getInstance()
                        .setStatusBarWithOperationResult(m_commandCode,
                                BigInteger.valueOf(-1));
            }

        }

        TemplateOperationResult templateCreateOperationResult = new TemplateOperationResult();
        // Reached only when no exception was thrown; the conversion of the create reply is shared
        // with the data monitor template controller.
        templateCreateOperationResult = PerfDataMonitorTemplateMgmtController
                .getInstance().getCreateTemplateOperationResultFromASN(
                        l_TemplateOperResponse);

        DebugTracer.trace(1, this.getClass().getName(), "createTemplate",
                "Exiting createTemplate");
        return templateCreateOperationResult;

    }

    /**
     * method to modify the template
     *
     * @param aTemplateDetails instance of TemplateDetails object containing modified details
     * @return success or failure of operation
     */
    @Override
    public TemplateOperationResult modifyTemplate(
            TCATemplateDetails aTemplateDetails) throws PerfException {
        // Sends the full edited template with its sub-templates under command 32293 and returns
        // the converted reply. Server status is verified first. A non-zero code throws
        // PerfException after the finally block has reported the code to the status bar.
        DebugTracer.trace(1, this.getClass().getName(), "modifyTemplate",
                "Enter modifyTemplate");

        // verify if loop back link is working fine
        PerfHandShakeManager.getInstance().verifyServerStatus();
        // Template template details object
        AsnTCATemplateInfo l_AsnTemplateDetails = fillAsnCreateModifyTemplateReq(aTemplateDetails);
        // Unlike createTemplate, each sub-template carries its own existing TCA template ID, and
        // the main template's ID is set after this loop, so DM can match every part to a stored
        // template.
        AsnTCAMonitorTmplList tcaMonitorTmplList = new AsnTCAMonitorTmplList();
        for (int i = 0; i < aTemplateDetails.getTCATemplateDetailsList().size(); i++) {
            AsnTCATemplateInfo l_AsnTCATemplateInfo = fillAsnCreateModifyTemplateReq(aTemplateDetails
                    .getTCATemplateDetailsList().get(i));
            l_AsnTCATemplateInfo.setTemplateID(BigInteger
                    .valueOf(aTemplateDetails.getTCATemplateDetailsList().get(
                            i).getTCATemplateID()));
            tcaMonitorTmplList.add(l_AsnTCATemplateInfo);
        }

        l_AsnTemplateDetails.setTcaMonitorTmplList(tcaMonitorTmplList);

        // The modify reply is a plain operation response, a different type from the create reply,
        // and is converted by a different method of the shared controller.
        AsnTemplateOperResp l_AsnTemplateOperResponseMsg = new AsnTemplateOperResp();
        // setting the selected template id
        l_AsnTemplateDetails
                .setTemplateID(BigInteger.valueOf(aTemplateDetails
                        .getTCATemplateID()));
        // call the communication layer method
        m_commandCode = 32293;
        try {
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead((char) m_commandCode, '\u0bc2', (byte) 5),
                    l_AsnTemplateDetails, l_AsnTemplateOperResponseMsg);

            // check the error response from DM
            int errorCode = l_AsnTemplateOperResponseMsg.getErrorResponse().getErrorCode()
                    .intValue();
            // The thrown message here is the ErrorCodeReader description itself, not passed
            // through getResString as in createTemplate.
            if (errorCode != 0L) {
                // get the error string from error code file
                final String l_errorMsg = ErrorCodeReader.getInstance()
                        .getErrorDesc(
                                l_AsnTemplateOperResponseMsg
                                        .getErrorResponse().getErrorCode());
                throw new PerfException(errorCode, l_errorMsg);
            }
        } catch (PerfException e) {
            throw e;
        } catch (Exception e) {
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    e.getMessage()));
        } finally {
            // Reports DM's error code to the status bar on success and on failure; -1 is used only
            // when the reply has no error response.
            if (null != l_AsnTemplateOperResponseMsg && null != l_AsnTemplateOperResponseMsg.getErrorResponse()) {
                PerfStatusBarManager.getInstance()
                        .setStatusBarWithOperationResult(m_commandCode,
                                l_AsnTemplateOperResponseMsg
                                        .getErrorResponse().getErrorCode());
            } else {
                PerfStatusBarManager.getInstance()
                        .setStatusBarWithOperationResult(m_commandCode,
                                BigInteger.valueOf(-1));
            }

        }

        TemplateOperationResult templateOperationResult = new TemplateOperationResult();
        // Only reached when no exception was thrown; the reply is converted by the data monitor
        // controller.
        templateOperationResult = PerfDataMonitorTemplateMgmtController
                .getInstance().getTemplateOperationResultFromASN(
                        l_AsnTemplateOperResponseMsg);

        DebugTracer.trace(1, this.getClass().getName(), "modifyTemplate",
                "Exiting modifyTemplate");
        return templateOperationResult;
    }

    /**
     * method to fill the AsnTCATemplateInfo for create/modify operation
     *
     * @param aTemplateDetails TemplateDetails object
     * @return AsnTCATemplateInfo
     */
    AsnTCATemplateInfo fillAsnCreateModifyTemplateReq(
            TCATemplateDetails aTemplateDetails) {
        // instantiating the AsnTCATemplateInfo object
        AsnTCATemplateInfo l_AsnTemplateDetails = new AsnTCATemplateInfo();
        // setting the template name
        l_AsnTemplateDetails.setTemplateName(PMSUtil
                .stringConvertBytes(aTemplateDetails.getTemplateName()));
        // setting the template style
        AsnResStyleType l_AsnResStyleType = new AsnResStyleType();
        // The style value is copied unchanged from the details; getModifyViewTemplateDetails sets
        // it from the caller's style argument when a template is loaded.
        l_AsnResStyleType.setValue(aTemplateDetails.getStyle());
        l_AsnTemplateDetails.setTemplateStyle(l_AsnResStyleType);
        // setting the granularity
        l_AsnTemplateDetails.setGranularity(getCollectionPeriod(aTemplateDetails
                .getGranularity()));
        // setting the resource type
        l_AsnTemplateDetails
                .setResTypeID(BigInteger.valueOf(aTemplateDetails
                        .getResTypeID()));
        // setting the user id
        l_AsnTemplateDetails.setUserID(BigInteger.valueOf(
                PerfModule.getUserId()));

        // The auto-task flag of the details travels as the request's auto-template value.
        l_AsnTemplateDetails.setAutoTemplate(BigInteger
                .valueOf(aTemplateDetails.isAutoTask()));
        // Adds one AsnTCATmplIndiInfo per indicator of the template. Each carries the group name
        // and ID, the indicator name, unit and ID, the threshold type, the group's period support
        // status and up to two thresholds. A template with no indicators sends an empty indicator
        // list.
        for (int i = 0; i < aTemplateDetails.getTCATempIndiInfoList().size(); i++) {

            AsnTCATmplIndiInfo l_AsnTCATmplIndiInfo = new AsnTCATmplIndiInfo();
            AsnThresholdInfo l_AsnThresholdInfo = new AsnThresholdInfo();

            TCATemplateIndicatorInfo l_PerfTCATemplateIndicatorInfo = aTemplateDetails
                    .getTCATempIndiInfoList().get(i);
            l_AsnTCATmplIndiInfo.setIndiGroupName(PMSUtil
                    .stringConvertBytes(l_PerfTCATemplateIndicatorInfo
                            .getIndiGroupName()));

            l_AsnTCATmplIndiInfo.getIndiInfo().setIndiName(
                    PMSUtil.stringConvertBytes(l_PerfTCATemplateIndicatorInfo
                            .getIndicatorInfo().getIndiName()));

            l_AsnTCATmplIndiInfo.getIndiInfo().setIndiUnit(
                    PMSUtil.stringConvertBytes(l_PerfTCATemplateIndicatorInfo
                            .getIndicatorInfo().getIndiUnit()));

            // A high threshold goes into the list only when it is monitored; an unmonitored one is
            // left out entirely rather than sent with its monitor flag false. When both are
            // monitored, the high entry comes first.
            if (l_PerfTCATemplateIndicatorInfo.getHighThresholdInfo()
                    .getM_isMonitor()) {
                l_AsnThresholdInfo
                        .setMonitor(l_PerfTCATemplateIndicatorInfo.getHighThresholdInfo().getM_isMonitor());
                l_AsnThresholdInfo.setClearValue(PMSUtil
                        .stringConvertBytes(l_PerfTCATemplateIndicatorInfo
                                .getHighThresholdInfo().getM_clearValue()));
                l_AsnThresholdInfo.setTriggerValue(PMSUtil
                        .stringConvertBytes(l_PerfTCATemplateIndicatorInfo
                                .getHighThresholdInfo().getM_triggerValue()));
                // The alarm level text is turned into its ASN number by getAlarmLevel; text
                // matching none of the four localized names yields a level with no value set.
                AsnAlarmLevel l_AsnHighAlarmLevel = getAlarmLevel(l_PerfTCATemplateIndicatorInfo
                        .getHighThresholdInfo().getM_AlarmLevel());
                l_AsnThresholdInfo.setEnAlarmLevel(l_AsnHighAlarmLevel);
                l_AsnThresholdInfo.setHigh(l_PerfTCATemplateIndicatorInfo
                        .getHighThresholdInfo().getM_isHigh());
                l_AsnTCATmplIndiInfo.getThresholdInfoList().add(
                        l_AsnThresholdInfo);
            }
            l_AsnTCATmplIndiInfo.setThresholdType(BigInteger
                    .valueOf(l_PerfTCATemplateIndicatorInfo.getThresholdType()));
            // The low threshold is filled into a freshly created AsnThresholdInfo. Reusing the
            // high object would change the entry already added to the list and leave the same
            // object in it twice.
            if (l_PerfTCATemplateIndicatorInfo.getLowThresholdInfo()
                    .getM_isMonitor()) {
                // Create a new ThresholdInfo
                l_AsnThresholdInfo = new AsnThresholdInfo();
                AsnAlarmLevel l_AsnlowAlarmLevel = getAlarmLevel(l_PerfTCATemplateIndicatorInfo
                        .getLowThresholdInfo().getM_AlarmLevel());
                l_AsnThresholdInfo.setEnAlarmLevel(l_AsnlowAlarmLevel);
                l_AsnThresholdInfo.setClearValue(PMSUtil
                        .stringConvertBytes(l_PerfTCATemplateIndicatorInfo
                                .getLowThresholdInfo().getM_clearValue()));
                l_AsnThresholdInfo.setTriggerValue(PMSUtil
                        .stringConvertBytes(l_PerfTCATemplateIndicatorInfo
                                .getLowThresholdInfo().getM_triggerValue()));
                l_AsnThresholdInfo.setHigh(l_PerfTCATemplateIndicatorInfo
                        .getLowThresholdInfo().getM_isHigh());
                l_AsnThresholdInfo.setMonitor(l_PerfTCATemplateIndicatorInfo
                        .getLowThresholdInfo().getM_isMonitor());
                l_AsnTCATmplIndiInfo.getThresholdInfoList().add(
                        l_AsnThresholdInfo);

            }
            // Group ID, indicator ID and period support status are set whether or not any
            // threshold is monitored. The period support status is read from the indicator's group
            // info object, which getIndicatorListFromIndicatorGroupInfoResp fills.
            l_AsnTCATmplIndiInfo.setIndiGroupID(BigInteger
                    .valueOf(l_PerfTCATemplateIndicatorInfo.getIndiGroupID()));
            l_AsnTCATmplIndiInfo.getIndiInfo().setIndiID(
                    BigInteger.valueOf(l_PerfTCATemplateIndicatorInfo
                            .getIndicatorInfo().getIndiID()));
            l_AsnTCATmplIndiInfo.setPeriodSupportStatus(BigInteger
                    .valueOf(l_PerfTCATemplateIndicatorInfo
                            .getIndicatorGrpInfo().getPeriodSupportStatus()));
            l_AsnTemplateDetails.getTcaindiInfoList().add(l_AsnTCATmplIndiInfo);
        }

        // The SLA parameter list is built from the template's test ID map, the same map that
        // getTemplateDetailsFormASN fills from MIB parameter details.
        l_AsnTemplateDetails.setSlaParaLst(TemplateAsnUtil
                .getSLAParaList(aTemplateDetails.getTestIdMap()));

        // Every request built by this method carries template type 1, both for main templates and
        // for sub-templates.
        AsnTemplatType l_AsnTemplatType = new AsnTemplatType();
        l_AsnTemplatType.setValue(1);
        l_AsnTemplateDetails.setTemplateType(l_AsnTemplatType);
        // A negative role ID leaves the role unset in the request; zero and positive values are
        // sent.
        if (aTemplateDetails.getRoleId() >= 0) {
            l_AsnTemplateDetails.setRoleId(BigInteger.valueOf(aTemplateDetails.getRoleId()));
        }

        return l_AsnTemplateDetails;
    }

    /**
     * method to convert the Granularity model object to collection period
     * object
     *
     * @param aGranularity GranularityLvl object
     * @return collection period
     */
    public AsnPmsPeriod getCollectionPeriod(GranularityModel aGranularity) {

        // instantiating the collection period object
        AsnPmsPeriod l_AsnPmsPeriod = new AsnPmsPeriod();
        // A null granularity or one with value 0 gives period value 0 and period ID 0, and the
        // type is then ignored. Any other value copies both value and type. For example, value 0
        // with type 2 gives 0 and 0, while value 60 with type 2 gives 60 and 2.
        if (aGranularity != null) {
            if (0 == aGranularity.getValue()) {
                l_AsnPmsPeriod
                        .setPeriodValue(BigInteger.valueOf(0L));
                l_AsnPmsPeriod
                        .setPeriodId(BigInteger.valueOf(0L));
            } else if (0 != aGranularity.getValue()) {
                l_AsnPmsPeriod.setPeriodValue(BigInteger.valueOf(aGranularity
                        .getValue()));
                l_AsnPmsPeriod.setPeriodId(BigInteger.valueOf(aGranularity
                        .getType()));
            }
        } else {
            l_AsnPmsPeriod
                    .setPeriodValue(BigInteger.valueOf(0L));
            l_AsnPmsPeriod
                    .setPeriodId(BigInteger.valueOf(0L));
        }
        return l_AsnPmsPeriod;
    }

    /**
     * method return the Indicator List
     *
     * @param aResourceTypeID selected resource Type
     * @param roleId          device role, used only when not negative
     * @return list of indicators
     */
    public AsnIndiGroupInfoResp getIndicatorListforResourceType(
            int aResourceTypeID, int roleId) throws PerfException {

        // Fetches the indicator groups for one resource type and returns the raw ASN reply, which
        // callers convert. Server status is verified first. A non-zero code throws PerfException
        // carrying the code and the localized description; the status bar is not updated.
        DebugTracer.trace(1, this.getClass().getName(),
                "getIndicatorListforResourceType",
                "Enter getIndicatorListforResourceType");
        // declaring instance of response object
        AsnIndiGroupInfoResp l_AsnIndiGroupInfoResp = new AsnIndiGroupInfoResp();

        // verify if loop back link is working fine
        PerfHandShakeManager.getInstance().verifyServerStatus();
        // get indicator list for selected resource type
        // declaring the request object
        AsnResourceType l_AsnResourceType = new AsnResourceType();
        l_AsnResourceType.setResTypeID(BigInteger.valueOf(aResourceTypeID));
        // A role ID of zero or more sets the device role in the request and selects command 33132;
        // a negative one sends no role and uses command 32275. For example, roleId 0 uses 33132
        // with role 0, and roleId -1 uses 32275.
        if (roleId >=0 ) {
            l_AsnResourceType.setDeviceRole(BigInteger.valueOf(roleId));
        }
        // call the communication layer method
        if (roleId >=0 ) {
            m_commandCode = 33132;
        } else {
            m_commandCode = 32275;
        }
        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead((char) m_commandCode,
                '\u0bc2', (byte) 5), l_AsnResourceType, l_AsnIndiGroupInfoResp);
        // check the error response from DM
        if (l_AsnIndiGroupInfoResp.getErrorResponse().getErrorCode()
                .intValue() != 0L) {
            // get the error string from error code file
            final String l_errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(
                            l_AsnIndiGroupInfoResp.getErrorResponse()
                                    .getErrorCode());

            throw new PerfException(l_AsnIndiGroupInfoResp.getErrorResponse()
                    .getErrorCode().intValue(), PerfResourceMgr.getInstance()
                    .getResString(l_errorMsg));
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "getIndicatorListforResourceType",
                "Exit getIndicatorListforResourceType");

        // The reply is still in ASN form; group and indicator conversion happens in
        // getIndicatorListFromIndicatorGroupInfoResp.
        return l_AsnIndiGroupInfoResp;

    }

    /**
     * Single-argument form: same steps as the two-argument overload below with roleId -1, so the
     * request sends no device role and uses command 32275.
     */
    @Override
    public TCATemplateResModel getIndicatorListforTCAResourceType(int aResourceTypeID) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "getIndicatorListforResourceType", "Enter getIndicatorListforResourceType");
        // bFilter is true for every resource type except 79001 and is passed on with the reply.
        boolean bFilter = false;
        if (79001 != aResourceTypeID) {
            bFilter = true;
        }

        TCATemplateResModel oTCATemplateResModel = new TCATemplateResModel();
        final AsnIndiGroupInfoResp oAsnIndiGroupInfoResponse = getIndicatorListforResourceType(aResourceTypeID, -1);

        ArrayList<TemplateIndicatorInfo> oTCATemplateDetailsList = this.getIndicatorListFromIndicatorGroupInfoResp(oAsnIndiGroupInfoResponse, bFilter, aResourceTypeID);
        // A second filtering pass by CommonUtility uses both the selected tree node type and the
        // requested resource type, so the result depends on the current tree selection.
        int iNodeTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
        CommonUtility.filterIndicatorGrp(oTCATemplateDetailsList, iNodeTypeID, aResourceTypeID);
        oTCATemplateResModel.setIndicatorGrpLst(oTCATemplateDetailsList);
        oTCATemplateResModel.setResType(aResourceTypeID);
        // The SLA path map is built from the MIB parameter info that arrives in the same indicator
        // reply.
        oTCATemplateResModel.setSlaPathMap(CommonUtility.getSLAMIBParaDataModel(oAsnIndiGroupInfoResponse.getMibParamInfo()));
        DebugTracer.trace(1, this.getClass().getName(), "getIndicatorListforResourceType", "Exit getIndicatorListforResourceType");
        return oTCATemplateResModel;
    }

    /**
     * method to get indicator list from AsnIndiGroupInfoResp
     *
     * @return ArrayList of TemplateIndicatorInfo
     */
    public ArrayList<TemplateIndicatorInfo> getIndicatorListFromIndicatorGroupInfoResp(
            AsnIndiGroupInfoResp l_AsnIndiGroupInfoResp, boolean bFilterIndi, int iResTypeId) {

        // list to add indicator information objects
        ArrayList<TemplateIndicatorInfo> l_IndicatorInfoList = new ArrayList<TemplateIndicatorInfo>(
                0);
        // temporary indicator information object containing indicator group
        // information
        TCATemplateIndicatorInfo l_TemplateIndicatorInfo = null;
        // list of indicator information
        AsnIndiInfoList l_AsnIndiInfoList = null;
        AsnIndicatorGroup l_AsnIndicatorGroup = null;
        AsnIndiInfo l_AsnIndiInfo = null;
        // Stays -1 when the selected-node lookup fails; with -1 the 80356 group is skipped, as for
        // any node type other than 78001.
        int mainResTypeID = -1;
        try {
            mainResTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }

        // Flattens the groups in reply order. Group-level filters skip a whole group,
        // indicator-level filters skip single indicators.
        for (int i = 0; i < l_AsnIndiGroupInfoResp.getIndiGroupInfoList()
                .size(); i++) {
            l_AsnIndicatorGroup = l_AsnIndiGroupInfoResp.getIndiGroupInfoList()
                    .get(i);

            int id = l_AsnIndicatorGroup.getIndiGroupID().intValue();
            // Group 80356 is kept only when the selected tree node's type is 78001.
            if (mainResTypeID != 78001 && id == 80356) {
                //Do not show ether card indi group
                continue;
            }
            // Group 5213 is skipped for every resource type.
            if (id == 5213) {
                continue;
            }
            l_AsnIndiInfoList = l_AsnIndicatorGroup.getIndicatorList();
            for (int j = 0; j < l_AsnIndiInfoList.size(); j++) {
                l_AsnIndiInfo = l_AsnIndiInfoList.get(j);
                // Indicator 803 in group 803 is kept only for resource type 1043, and indicator
                // 802 in group 802 only for 1005. Both checks need the indicator and group IDs to
                // equal the same number, so for example indicator 803 in another group passes.
                // With iResTypeId 1005, the 803 pair is skipped and the 802 pair is kept.
                if ((l_AsnIndiInfo.getIndiID().intValue() == 803
                        && l_AsnIndicatorGroup.getIndiGroupID().intValue() == 803)
                        && (1043 != iResTypeId)) {
                    continue;
                }
                if ((l_AsnIndiInfo.getIndiID().intValue() == 802
                        && l_AsnIndicatorGroup.getIndiGroupID().intValue() == 802)
                        && (1005 != iResTypeId)) {
                    continue;
                }
                // Every indicator becomes its own entry carrying a copy of its group's ID, name
                // and description. A group with three indicators yields three entries, and a group
                // with none yields nothing.
                l_TemplateIndicatorInfo = new TCATemplateIndicatorInfo();
                l_TemplateIndicatorInfo.setIndiGroupID(l_AsnIndicatorGroup
                        .getIndiGroupID().intValue());
                l_TemplateIndicatorInfo.setIndiGroupName(PMSUtil
                        .bytesConvertString(l_AsnIndicatorGroup
                                .getIndiGroupName()));
                l_TemplateIndicatorInfo.setIndiGroupDescription(PMSUtil
                        .bytesConvertString(l_AsnIndicatorGroup
                                .getDescription()));
                // The period support status is optional; when present it is stored on the entry
                // and on its group info object, which fillAsnCreateModifyTemplateReq reads later.
                if (null != l_AsnIndicatorGroup.getPeriodSupportStatus()) {
                    l_TemplateIndicatorInfo.setPeriodSupportStatus(l_AsnIndicatorGroup
                            .getPeriodSupportStatus().intValue());
                    l_TemplateIndicatorInfo.getIndicatorGrpInfo()
                            .setPeriodSupportStatus(l_AsnIndicatorGroup
                                    .getPeriodSupportStatus()
                                    .intValue());
                }
                l_TemplateIndicatorInfo.getIndicatorInfo().setIndiID(
                        l_AsnIndiInfo.getIndiID().intValue());
                l_TemplateIndicatorInfo.getIndicatorInfo().setIndiName(
                        PMSUtil.bytesConvertString(l_AsnIndiInfo.getIndiName()));
                l_TemplateIndicatorInfo.getIndicatorInfo().setIndidescription(
                        PMSUtil.bytesConvertString(l_AsnIndiInfo
                                .getDescription()));
                l_TemplateIndicatorInfo.getIndicatorInfo().setIndiUnit(
                        PMSUtil.bytesConvertString(l_AsnIndiInfo.getIndiUnit()));
                l_TemplateIndicatorInfo.setThresholdType(l_AsnIndiInfo
                        .getThresholdType().intValue());
                l_TemplateIndicatorInfo.getIndicatorInfo().setRateOrCount(
                        l_AsnIndiInfo.getRateORcount().intValue());
                l_TemplateIndicatorInfo.getIndicatorInfo().setDataType(
                        l_AsnIndiInfo.getDataType().intValue());
                // Precision is optional; when absent the indicator keeps its default.
                if (l_AsnIndiInfo.getPrecisionValue() != null) {
                    l_TemplateIndicatorInfo.getIndicatorInfo()
                            .setIndicatorPrecision(
                                    l_AsnIndiInfo.getPrecisionValue()
                                            .intValue());
                }
                // adding the indicator information to the list
                l_IndicatorInfoList.add(l_TemplateIndicatorInfo);
            }
        }// End of outer for loop
        return l_IndicatorInfoList;
    }

    /**
     * This method gets TemplateDetails for selected Template ID
     *
     * @param aTemplateID Template ID
     * @param aStyle      template style
     * @return Detail of the Template in TemplateDetails Object
     */
    @Override
    public TCATemplateDetails getModifyViewTemplateDetails(int aTemplateID, int aStyle)
            throws PerfException {
        // Loads one template by ID and style under command 32297 and converts it with all its
        // sub-templates. The caller's style is written onto the result, since
        // getTemplateDetailsFormASN does not set it.
        AsnViewTemplateRequest asnViewTemplateRequest = new AsnViewTemplateRequest();
        AsnTCATemplateInfoResp asnTCATemplateInfoResp = new AsnTCATemplateInfoResp();
        TCATemplateDetails templateDetails = null;

        asnViewTemplateRequest.setTemplateID(BigInteger.valueOf(aTemplateID));
        AsnResStyleType asnResStyleType = new AsnResStyleType();
        asnResStyleType.setValue(aStyle);
        asnViewTemplateRequest.setTemplateStyle(asnResStyleType);

        // call the communication layer method
        m_commandCode = 32297;
        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead((char) m_commandCode, '\u0bc2', (byte) 5), asnViewTemplateRequest, asnTCATemplateInfoResp);

        // The status bar is updated before the error check, so it shows failures too, just before
        // the PerfException is thrown.
        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(m_commandCode, asnTCATemplateInfoResp.getErrorResponse().getErrorCode());
        if (asnTCATemplateInfoResp.getErrorResponse().getErrorCode().intValue() != 0L) {
            String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                    asnTCATemplateInfoResp.getErrorResponse().getErrorCode());
            throw new PerfException(asnTCATemplateInfoResp.getErrorResponse().getErrorCode().intValue(), PerfResourceMgr.getInstance().getResString(errorMsg));
        }

        templateDetails = getTemplateDetailsFormASN(asnTCATemplateInfoResp.getTcaTmplInfo());
        templateDetails.setStyle(aStyle);
        TCATemplateDetails subTemplateDetails = null;
        AsnTCATemplateInfo tcaTmplInfo = null;
        // A null sub-template list means none; otherwise each entry is converted the same way as
        // the main template and appended in reply order.
        if (null != asnTCATemplateInfoResp.getTcaTmplInfo().getTcaMonitorTmplList()) {
            for (int i = 0; i < asnTCATemplateInfoResp.getTcaTmplInfo()
                    .getTcaMonitorTmplList().size(); i++) {
                tcaTmplInfo = (AsnTCATemplateInfo) asnTCATemplateInfoResp.getTcaTmplInfo()
                        .getTcaMonitorTmplList().get(i);
                subTemplateDetails = getTemplateDetailsFormASN(tcaTmplInfo);
                templateDetails.addTCATemplateDetailsList(subTemplateDetails);
            }
        }

        return templateDetails;
    }

    /**
     * converts an AsnTCATemplateInfo into TCATemplateDetails
     *
     * @param l_AsnTCATemplateInfo template info received from DM
     * @return the template details
     */
    private TCATemplateDetails getTemplateDetailsFormASN(
            AsnTCATemplateInfo l_AsnTCATemplateInfo) {

        // Converts one ASN template into TCATemplateDetails: granularity, resource type, name, ID,
        // auto flag, indicators with their thresholds, test ID map and role.
        // getModifyViewTemplateDetails calls it for the main template and for each sub-template.
        TCATemplateDetails l_TemplateDetails = new TCATemplateDetails();
        AsnTCATemplateInfo tcaTmplInfo = l_AsnTCATemplateInfo;
        AsnPmsPeriod granularity = tcaTmplInfo.getGranularity();
        GranularityModel l_garnualrity = new GranularityModel();
        l_garnualrity.setValue(granularity.getPeriodValue().intValue());
        l_garnualrity.setType(granularity.getPeriodId().intValue());
        // The display string here always comes from the period value; the transmission-type rule
        // in getTemplateDetailsFromASN is not applied.
        l_garnualrity.setStrGran(CustomerPeriodUtil
                .formatGranularity(granularity.getPeriodValue().intValue()));
        l_TemplateDetails.setGranularityLvl(l_garnualrity);

        l_TemplateDetails.setResTypeID(tcaTmplInfo.getResTypeID().intValue());
        l_TemplateDetails.setTemplateName(PMSUtil
                .bytesConvertString(tcaTmplInfo.getTemplateName()));
        l_TemplateDetails.setTemplateID(tcaTmplInfo.getTemplateID().intValue());
        l_TemplateDetails.setSelectedIndiCount(tcaTmplInfo.getUserID().intValue());

        // The auto-template value is optional; when absent the details keep their default
        // auto-task value.
        if (null != tcaTmplInfo.getAutoTemplate()) {
            l_TemplateDetails.setIsAutoTask(tcaTmplInfo.getAutoTemplate().intValue());
        }
        ArrayList<TCATemplateIndicatorInfo> l_perfTCATemplateIndicatorInfoList = new ArrayList<TCATemplateIndicatorInfo>(
                0);
        TCATemplateIndicatorInfo l_TmpPerfTCATemplateIndicatorInfo = null;
        AsnTCATmplIndiInfo oTmpPerfTCATemplateIndicatorInfo = null;

        // Per indicator, the period support status, precision, rate-or-count, name and description
        // are copied only when present. Group ID, indicator ID, data type and unit are read every
        // time.
        for (int index = 0; index < tcaTmplInfo.getTcaindiInfoList()
                .size(); index++) {
            l_TmpPerfTCATemplateIndicatorInfo = new TCATemplateIndicatorInfo();
            oTmpPerfTCATemplateIndicatorInfo = tcaTmplInfo
                    .getTcaindiInfoList().get(index);
            l_TmpPerfTCATemplateIndicatorInfo
                    .setIndiGroupName(PMSUtil
                            .bytesConvertString(oTmpPerfTCATemplateIndicatorInfo
                                    .getIndiGroupName()));
            l_TmpPerfTCATemplateIndicatorInfo
                    .setIndiGroupDescription(PMSUtil
                            .bytesConvertString(oTmpPerfTCATemplateIndicatorInfo
                                    .getGroupDescription()));

            if (null != oTmpPerfTCATemplateIndicatorInfo
                    .getPeriodSupportStatus()) {
                l_TmpPerfTCATemplateIndicatorInfo
                        .setPeriodSupportStatus(oTmpPerfTCATemplateIndicatorInfo
                                .getPeriodSupportStatus().intValue());
            }
            if (oTmpPerfTCATemplateIndicatorInfo.getIndiInfo()
                    .getPrecisionValue() != null) {
                l_TmpPerfTCATemplateIndicatorInfo
                        .getIndicatorInfo()
                        .setIndicatorPrecision(
                                oTmpPerfTCATemplateIndicatorInfo.getIndiInfo()
                                        .getPrecisionValue().intValue());
            }
            l_TmpPerfTCATemplateIndicatorInfo
                    .setIndiGroupID(oTmpPerfTCATemplateIndicatorInfo
                            .getIndiGroupID().intValue());
            if (null != oTmpPerfTCATemplateIndicatorInfo.getIndiInfo()
                    .getRateORcount()) {
                l_TmpPerfTCATemplateIndicatorInfo
                        .getIndicatorInfo()
                        .setRateOrCount(
                                oTmpPerfTCATemplateIndicatorInfo.getIndiInfo()
                                        .getRateORcount().intValue());
            }
            l_TmpPerfTCATemplateIndicatorInfo
                    .getIndicatorInfo()
                    .setIndiID(
                            oTmpPerfTCATemplateIndicatorInfo.getIndiInfo()
                                    .getIndiID().intValue());
            l_TmpPerfTCATemplateIndicatorInfo
                    .getIndicatorInfo()
                    .setDataType(
                            oTmpPerfTCATemplateIndicatorInfo.getIndiInfo()
                                    .getDataType().intValue());
            if (null != oTmpPerfTCATemplateIndicatorInfo.getIndiInfo()
                    .getIndiName()) {
                l_TmpPerfTCATemplateIndicatorInfo
                        .getIndicatorInfo()
                        .setIndiName(
                                PMSUtil.bytesConvertString(oTmpPerfTCATemplateIndicatorInfo
                                        .getIndiInfo().getIndiName()));
            }
            if (null != oTmpPerfTCATemplateIndicatorInfo.getIndiInfo()
                    .getDescription()) {
                l_TmpPerfTCATemplateIndicatorInfo
                        .getIndicatorInfo()
                        .setIndidescription(
                                PMSUtil.bytesConvertString(oTmpPerfTCATemplateIndicatorInfo
                                        .getIndiInfo().getDescription()));
            }
            l_TmpPerfTCATemplateIndicatorInfo.getIndicatorInfo().setIndiUnit(
                    PMSUtil.bytesConvertString(oTmpPerfTCATemplateIndicatorInfo
                            .getIndiInfo().getIndiUnit()));

            AsnThresholdInfoList l_AsnThresholdInfoList = oTmpPerfTCATemplateIndicatorInfo
                    .getThresholdInfoList();
            // Each threshold entry goes into the high or the low slot according to its isHigh
            // flag. When several entries share a flag, the last one in the list stays in that
            // slot.
            for (int j = 0; j < l_AsnThresholdInfoList.size(); j++) {
                AsnThresholdInfo o_AsnThresholdInfo = l_AsnThresholdInfoList
                        .get(j);
                ThresholdInfo l_TmpThresholdInfo = new ThresholdInfo(
                        o_AsnThresholdInfo.isHigh());
                AsnAlarmLevel oAsnAlarmLevel = o_AsnThresholdInfo
                        .getEnAlarmLevel();
                // The ASN level number becomes localized text through getAlarmLevelfromASN, so any
                // value other than 1, 2 or 3 shows as Warning.
                l_TmpThresholdInfo.setM_AlarmLevel(getAlarmLevelfromASN(oAsnAlarmLevel.getValue()));
                // The clear value is normalized by parsing it as a double, so for example the text
                // 5 is stored as 5.0. Text that fails to parse leaves the clear value unset and
                // only logs a trace; the trigger value below follows the same rule.
                try {
                    l_TmpThresholdInfo
                            .setM_clearValue(Double.valueOf(PMSUtil
                                    .bytesConvertString(o_AsnThresholdInfo
                                            .getClearValue())).toString());
                } catch (Exception e) {
                    DebugTracer.trace(this.getClass().getName()
                            + " TCA Clear Value parseDouble failed.");
                }
                l_TmpThresholdInfo
                        .setM_isHigh(o_AsnThresholdInfo.isHigh());
                l_TmpThresholdInfo.setM_isMonitor(o_AsnThresholdInfo.isMonitor());
                try {
                    l_TmpThresholdInfo
                            .setM_triggerValue(Double.valueOf(PMSUtil
                                    .bytesConvertString(o_AsnThresholdInfo
                                            .getTriggerValue())).toString());
                } catch (Exception e) {
                    DebugTracer.trace(this.getClass().getName()
                            + " TCA Trigger Value parseDouble failed.");
                }
                if (o_AsnThresholdInfo.isHigh()) {
                    l_TmpPerfTCATemplateIndicatorInfo
                            .setHighThresholdInfo(l_TmpThresholdInfo);
                } else {
                    l_TmpPerfTCATemplateIndicatorInfo
                            .setLowThresholdInfo(l_TmpThresholdInfo);
                }
            }
            l_perfTCATemplateIndicatorInfoList
                    .add(l_TmpPerfTCATemplateIndicatorInfo);
        }
        l_TemplateDetails
                .setTCATemplateIndicatorInfoList(l_perfTCATemplateIndicatorInfoList);

        // The test ID map is built from the MIB parameter details, the counterpart of the SLA
        // parameter list sent by fillAsnCreateModifyTemplateReq.
        l_TemplateDetails.setTestIdMap(CommonUtility.getSLAMIBParaDataModel(l_AsnTCATemplateInfo.getMibParamDetail()));

        // The role ID is copied only when DM sent one.
        if (l_AsnTCATemplateInfo.getRoleId() != null)
            l_TemplateDetails.setRoleId(l_AsnTCATemplateInfo.getRoleId().intValue());

        return l_TemplateDetails;
    }

    /**
     * checks with DM whether the template may be modified; throws if it may not
     */
    @Override
    public boolean checkIfModifyPossible(int aTemplateID)
            throws PerfException {
        // Asks DM under command 32392 whether a template may be modified. It returns true only
        // when the reply code is zero; every refusal is reported as a PerfException, so false is
        // never returned.
        String methodName = "checkIfModifyPossible";
        DebugTracer.trace(1, this.getClass().getName(),
                methodName, "Enter");
        AsnViewTemplateRequest oAsnViewTemplateRequest = new AsnViewTemplateRequest();

        oAsnViewTemplateRequest.setTemplateID(BigInteger.valueOf(aTemplateID));

        ResourceTypeInfo oResourceTypeInfo = null;
        // The template style comes from the selected node's resource type through
        // getSelectedNodeResourceTypeId, so a tree node must be selected before the request can be
        // built.
        int iResTypeID = PerfResourceTypeTreePanel.getInstance()
                .getSelectedNodeResourceTypeId();
        oResourceTypeInfo = PerfCommonController.getInstance()
                .getResourceTypeInfo(iResTypeID);

        AsnResStyleType oAsnResStyleType = new AsnResStyleType();
        oAsnResStyleType.setValue(oResourceTypeInfo.getResStyleType());

        oAsnViewTemplateRequest.setTemplateStyle(oAsnResStyleType);

        // The reply to this command is a bare error response with no payload; only its code is
        // read.
        AsnErrorResponse oAsnErrorResponse = new AsnErrorResponse();
        // call the communication layer method
        m_commandCode = 32392;
        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead((char) m_commandCode,
                '\u0bc2', (byte) 5), oAsnViewTemplateRequest,
                oAsnErrorResponse);

        if (oAsnErrorResponse.getErrorCode().intValue() != 0L) {
            // get the error string from error code file
            final String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                    oAsnErrorResponse.getErrorCode());
            // For the associated-task code, a user config ENABLE_MODIFY_TEMPLATE of exactly "0"
            // selects the in-use message, and any other value, including a missing one, selects
            // the still-modifiable message. Both carry the same code, so callers can tell the
            // cases apart only by message.
            if (oAsnErrorResponse.getErrorCode().intValue() == ASSOCIATED_TEMPLATE) {
                if (String.valueOf(0).equals(
                        UserCfgUtil.getUserCfgValue("ENABLE_MODIFY_TEMPLATE"))) {
                    throw new PerfException(oAsnErrorResponse.errorCode
                            .intValue(), PerfResourceMgr.getInstance()
                            .getResString("PMS_DB_TMPLATE_ISUSING"));
                } else {
                    throw new PerfException(oAsnErrorResponse.errorCode
                            .intValue(), PerfResourceMgr.getInstance()
                            .getResString(
                                    "PMS_DB_TEMPLATE_ISUSING_MODIFIABLE"));
                }
            } else {
                // Every other non-zero code uses the ErrorCodeReader description, looked up again
                // through getResString.
                throw new PerfException(oAsnErrorResponse.getErrorCode()
                        .intValue(), PerfResourceMgr.getInstance()
                        .getResString(errorMsg));
            }

        }

        DebugTracer.trace(1, this.getClass().getName(), methodName, "Exit");

        return true;
    }

    /**
     * Same request as checkIfModifyPossible, sent through sendRequest, but the answer is a
     * boolean: zero gives true and any non-zero code gives false, the associated-task branch
     * assigning that same false. Exceptions from building or sending the request still propagate.
     */
    @Override
    public boolean checkIfModifyPossibleForTemplate(int aTemplateID) throws PerfException {
        boolean isModifyPossible = false;
        AsnErrorResponse l_AsnErrorResponse = sendRequest(aTemplateID);
        if (l_AsnErrorResponse.getErrorCode().intValue() != 0L) {
            if (l_AsnErrorResponse.getErrorCode().intValue() == ASSOCIATED_TEMPLATE) {
                isModifyPossible = false;
            }
        } else {
            DebugTracer.trace(1, this.getClass().getName(), "checkIfModifyPossible", "Exit checkIfModifyPossible()");
            isModifyPossible = true;
        }

        return isModifyPossible;
    }

    /**
     * Builds the same 32392 request as checkIfModifyPossible, using the style of the selected
     * node's resource type, and returns the reply without checking its code. The trace messages
     * use the checkIfModifyPossible name.
     */
    private AsnErrorResponse sendRequest(int aTemplateID) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "checkIfModifyPossible", "Enter checkIfModifyPossible()");
        AsnViewTemplateRequest l_AsnViewTemplateRequest = new AsnViewTemplateRequest();
        l_AsnViewTemplateRequest.setTemplateID(BigInteger.valueOf(aTemplateID));
        ResourceTypeInfo l_ResourceTypeInfo = null;
        int l_resTypeID = PerfResourceTypeTreePanel.getInstance().getSelectedNodeResourceTypeId();
        l_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(l_resTypeID);
        AsnResStyleType l_AsnResStyleType = new AsnResStyleType();
        l_AsnResStyleType.setValue(l_ResourceTypeInfo.getResStyleType());
        l_AsnViewTemplateRequest.setTemplateStyle(l_AsnResStyleType);
        AsnErrorResponse l_AsnErrorResponse = new AsnErrorResponse();
        // call the communication layer method
        m_commandCode = 32392;
        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead((char) m_commandCode, '\u0bc2', (byte) 5),
                l_AsnViewTemplateRequest, l_AsnErrorResponse);
        return l_AsnErrorResponse;
    }

    /**
     * method return the Indicator List
     *
     * @param aResourceTypeID selected resource Type
     * @param roleId          device role
     * @return list of indicators
     */
    @Override
    public TCATemplateResModel getIndicatorListforTCAResourceType(int aResourceTypeID, int roleId) throws PerfException {

        // Fetches indicators for a resource type and device role and packs them with the SLA path
        // map into a TCATemplateResModel. It performs the same steps as the single-argument form.
        DebugTracer.trace(1, this.getClass().getName(), "getIndicatorListforResourceType", "Enter getIndicatorListforResourceType");
        boolean bFilter = false;
        if (79001 != aResourceTypeID) {
            bFilter = true;
        }
        TCATemplateResModel oTCATemplateResModel = new TCATemplateResModel();
        // The role ID passes through unchanged; zero or more selects command 33132 with the role
        // set, and a negative one selects 32275.
        final AsnIndiGroupInfoResp oAsnIndiGroupInfoResponse = getIndicatorListforResourceType(aResourceTypeID, roleId);
        ArrayList<TemplateIndicatorInfo> oTCATemplateDetailsList = this.getIndicatorListFromIndicatorGroupInfoResp(oAsnIndiGroupInfoResponse, bFilter, aResourceTypeID);
        int iNodeTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
        CommonUtility.filterIndicatorGrp(oTCATemplateDetailsList, iNodeTypeID, aResourceTypeID);
        oTCATemplateResModel.setIndicatorGrpLst(oTCATemplateDetailsList);
        oTCATemplateResModel.setResType(aResourceTypeID);
        oTCATemplateResModel.setSlaPathMap(CommonUtility.getSLAMIBParaDataModel(oAsnIndiGroupInfoResponse.getMibParamInfo()));
        DebugTracer.trace(1, this.getClass().getName(), "getIndicatorListforResourceType", "Exit getIndicatorListforResourceType");
        return oTCATemplateResModel;
    }

    /**
     * Public entry for clearing the singleton. Existing references keep pointing at this object,
     * and the next getInstance call creates and registers a new one.
     */
    public void setToNULL() {

        setNull();

    }

}
