/*
 * Builds ASN requests for test-matrix queries and sends each one through the shared communication
 * manager. It then turns the filled response into view objects, or into a PerfException. The two
 * device lookups (by resource list or by group) share one response parser, and the two
 * indicator-data lookups share another. Each public method keeps the same order: build the
 * request, create an empty response, send, trace the exit, then parse. Parsing reads only what the
 * send wrote into the response object.
 */
package com.huawei.pms.testmatrix.controller;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.testmatrix.datamodel.PerfMatrixValue;
import com.huawei.pms.testmatrix.datamodel.ViewMatrixResInfo;
import com.huawei.pms.testmatrix.util.TestMatrixCfgAsnUtil;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNGroupTestMatrixDataReq;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNGroupTestMatrixGetDeviceReq;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNInstanceWindowTestMatrixDataReq;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNInstanceWindowTestMatrixGetDeviceReq;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNResourceIDSeq;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNTestMatrixDataResp;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNTestMatrixGetDeviceResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.List;

public class TestMatrixControllerImpl implements ITestMatrixController {

    /**
     * Lazily created shared instance. It is read and assigned only inside the synchronized
     * getInstance, so concurrent first calls still produce a single object.
     */
    private static ITestMatrixController m_oInstance = null;

    /**
     * Communication manager used for every send. It is fetched once when this object is
     * constructed and is protected, so subclasses use the same one.
     */
    protected PerfCommunicateMgmt m_commMgmt = PerfCommunicateMgmt.getInstance();

    /**
     * Create and return an instance of this class.
     */
    public static synchronized ITestMatrixController getInstance() {
        if (null == m_oInstance) {
            m_oInstance = new TestMatrixControllerImpl();
        }
        return m_oInstance;
    }

    @Override
    public List<ViewMatrixResInfo> getTestMatrixSourceAndDestinationNEForInstances(List<String> resList, int resourceTypeId) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixSourceAndDestinationNEForInstances", "Entering getTestMatrixSourceAndDestinationNEForInstances");
        ASNInstanceWindowTestMatrixGetDeviceReq testMatrixDeviceReq = new ASNInstanceWindowTestMatrixGetDeviceReq();
        ASNResourceIDSeq resourceIDLst = new ASNResourceIDSeq();
        // Each resource ID string is converted to bytes and appended in list order. An empty list
        // still sends an empty sequence, and a null list throws NullPointerException before any
        // message is sent.
        for (String resId : resList) {
            resourceIDLst.add(PMSUtil.stringConvertBytes(resId));
        }
        testMatrixDeviceReq.setResourceIDLst(resourceIDLst);
        // The ASN request fields take BigInteger, so each int argument is widened with
        // BigInteger.valueOf and passed through without any range check.
        testMatrixDeviceReq.setResTypeID(BigInteger.valueOf(resourceTypeId));

        ASNTestMatrixGetDeviceResp testMatrixDeviceResp = new ASNTestMatrixGetDeviceResp();
        // A failed send is traced and then rethrown to the caller, so the parser below only sees
        // a response filled by the send.
        try {
            // Each of the four request kinds uses its own first head code, while the second code
            // and the byte 17 are the same in all four sends. The send writes its reply into
            // testMatrixDeviceResp, which is read only after the call returns normally.
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u8161', '\u0bc2', (byte) 17), testMatrixDeviceReq, testMatrixDeviceResp);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixSourceAndDestinationNEForInstances", "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
            throw e;
        }
        DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixSourceAndDestinationNEForInstances", "Exiting getTestMatrixSourceAndDestinationNEForInstances");

        // The parser either returns converted data or throws for a non-zero error code, so callers
        // never get a partial list from a failed reply.
        return getTestNEDataFromResponse(testMatrixDeviceResp);
    }

    @Override
    public List<ViewMatrixResInfo> getTestMatrixSourceAndDestinationNEForGroupInstances(int groupId, int resourceTypeId) throws PerfException {

        DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixSourceAndDestinationNEForInstances", "Entering getTestMatrixSourceAndDestinationNEForInstances");

        // The group variant carries a group id instead of a resource list. It uses the same
        // response type as the instance variant, so the same parser handles both.
        ASNGroupTestMatrixGetDeviceReq testMatrixDeviceReq = new ASNGroupTestMatrixGetDeviceReq();
        testMatrixDeviceReq.setGroupID(BigInteger.valueOf(groupId));
        testMatrixDeviceReq.setResTypeID(BigInteger.valueOf(resourceTypeId));

        ASNTestMatrixGetDeviceResp testMatrixDeviceResp = new ASNTestMatrixGetDeviceResp();
        try {
            m_commMgmt.sendSynMsgToDm(
                    m_commMgmt.getMSGHead('\u8163', '\u0bc2', (byte) 17),
                    testMatrixDeviceReq, testMatrixDeviceResp);

        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixSourceAndDestinationNEForInstances", "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
            throw e;
        }
        DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixSourceAndDestinationNEForInstances", "Exiting getTestMatrixSourceAndDestinationNEForInstances");

        return getTestNEDataFromResponse(testMatrixDeviceResp);
    }

    @Override
    public List<PerfMatrixValue> getTestMatrixIndicatorData(List<StResource> resList, int indiId, int granularity, int resourceTypeId) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixIndicatorData", "Entering getTestMatrixIndicatorData");
        ASNInstanceWindowTestMatrixDataReq testMatrixIndiDataReq = new ASNInstanceWindowTestMatrixDataReq();
        ASNResourceIDSeq resourceIDLst = new ASNResourceIDSeq();
        // Only the resource ID of each StResource goes into the request. Everything else on
        // StResource is ignored here, and null handling of the list is the same as in the device
        // lookup.
        for (StResource stResource : resList) {
            resourceIDLst.add(PMSUtil.stringConvertBytes(stResource.getResID()));
        }
        testMatrixIndiDataReq.setResourceIDLst(resourceIDLst);
        testMatrixIndiDataReq.setIndicatorID(BigInteger.valueOf(indiId));
        testMatrixIndiDataReq.setResourceTypeID(BigInteger.valueOf(resourceTypeId));
        testMatrixIndiDataReq.setGranularity(BigInteger.valueOf(granularity));

        ASNTestMatrixDataResp matrixIndiDataResponse = new ASNTestMatrixDataResp();
        try {
            // Unlike the device lookups, this request sets indicator, resource type and
            // granularity. It gets a reply of the indicator-data type, which is why a different
            // parser is used below.
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u8164', '\u0bc2', (byte) 17),
                    testMatrixIndiDataReq, matrixIndiDataResponse);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixSourceAndDestinationNEForInstances", "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
            throw e;
        }
        DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixIndicatorData", "Exiting getTestMatrixIndicatorData");
        return getTestIndicatorDataFromResponse(matrixIndiDataResponse);
    }

    @Override
    public List<PerfMatrixValue> getTestMatrixIndicatorDataForGroup(int groupId, int indiId, int granularity, int resourceTypeId) throws PerfException {

        DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixIndicatorData", "Entering getTestMatrixIndicatorData");
        ASNGroupTestMatrixDataReq testMatrixIndiDataReq = new ASNGroupTestMatrixDataReq();
        // Same fields as the instance-list indicator request, except that a group id replaces the
        // resource list. The response type and the parser are shared with that variant.
        testMatrixIndiDataReq.setGroupId(BigInteger.valueOf(groupId));
        testMatrixIndiDataReq.setIndicatorID(BigInteger.valueOf(indiId));
        testMatrixIndiDataReq.setResTypeID(BigInteger.valueOf(resourceTypeId));
        testMatrixIndiDataReq.setGranularity(BigInteger.valueOf(granularity));

        ASNTestMatrixDataResp matrixIndiDataResponse = new ASNTestMatrixDataResp();
        try {
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u8166', '\u0bc2', (byte) 17), testMatrixIndiDataReq,
                    matrixIndiDataResponse);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixSourceAndDestinationNEForInstances", "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
            throw e;
        }
        DebugTracer.trace(1, this.getClass().getName(), "getTestMatrixIndicatorData", "Exiting getTestMatrixIndicatorData");
        return getTestIndicatorDataFromResponse(matrixIndiDataResponse);

    }

    /**
     * This method will retrieve matrix NE data from response.
     * 
     * @param testMatrixDeviceResp
     * @throws PerfException
     * 
     */
    private List<ViewMatrixResInfo> getTestNEDataFromResponse(ASNTestMatrixGetDeviceResp testMatrixDeviceResp) throws PerfException {
        // Error code 0 is the only success value, and any other code goes to the else branch. For
        // example, a code of 5 leads to a PerfException whose code is 5.
        if (testMatrixDeviceResp.getResponse().getErrorCode().intValue() == 0) {
            // The device sequence is converted by TestMatrixCfgAsnUtil, and its result is returned
            // as is.
            List<ViewMatrixResInfo> testData = TestMatrixCfgAsnUtil.getSourceDestinationNEData(testMatrixDeviceResp.getTestMatrixDevSeq());
            return testData;
        } else {
            // Error text is resolved in two steps. ErrorCodeReader gives a description for the
            // code, and that description is then looked up through PerfResourceMgr as a resource
            // string. The thrown exception keeps the numeric code, so callers can branch on it.
            String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(testMatrixDeviceResp.getResponse().getErrorCode());
            throw new PerfException(testMatrixDeviceResp.getResponse().getErrorCode().intValue(), PerfResourceMgr.getInstance().getResString(l_errorMsg));
        }
    }

    /**
     * This method will retrieve matrix Indicator data from response.
     * 
     * @param matrixIndiDataResponse
     * @throws PerfException
     * 
     */

    private List<PerfMatrixValue> getTestIndicatorDataFromResponse(ASNTestMatrixDataResp matrixIndiDataResponse) throws PerfException {
        if (matrixIndiDataResponse.getResponse().getErrorCode().intValue() == 0) {
            // Only reached on error code 0, so the result sequence is converted only for
            // successful replies.
            List<PerfMatrixValue> indiData = TestMatrixCfgAsnUtil.getMatrixData(matrixIndiDataResponse.getTestMatrixResultSeq());
            return indiData;
        } else {

            String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(matrixIndiDataResponse.getResponse().getErrorCode());
            throw new PerfException(matrixIndiDataResponse.getResponse().getErrorCode().intValue(), PerfResourceMgr.getInstance().getResString(l_errorMsg));
        }
    }
}
