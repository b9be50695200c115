/*
 * Fetches the failure records for a retention period in days and a resource type, and turns each
 * record into a row of five strings. getAutoCreateErrorRecordList first checks the server status,
 * then sends one synchronous request through the shared communication manager, which fills the
 * response object in place. A failure in either step, and any non-zero error code in the response,
 * is raised as a PerfException. For each record's error result, getErrorMsg picks where the
 * message text comes from based on its error code.
 */
package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnFailureRecord;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetFailureRecordReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetFailureRecordResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.Vector;

/**
 * This class provides the API for getting the error record for save
 *
 */
public class SaveErrorRecordController
{
    /**
     * The communication manager singleton is used both to build the message header and to send the
     * request.
     */
    protected  PerfCommunicateMgmt m_commMgmt = PerfCommunicateMgmt.getInstance();
    
    /**
     * Get error message.
     * @param errorResult
     * @return
     */
    private static String getErrorMsg(AsnErrorResponse errorResult)
    {
    	String errorMsg = "";
    	// Error code 1074200641 takes its text from the resource string
    	// PTN_MAX_INSTANCE_COUNT_REACHED; every other code takes its description from
    	// ErrorCodeReader.
    	if(1074200641 == errorResult.getErrorCode().intValue())
    	{
    		errorMsg = PerfResourceMgr.getInstance().getResString("PTN_MAX_INSTANCE_COUNT_REACHED");
    	}
    	else
    	{
            errorMsg = ErrorCodeReader.getInstance().getErrorDesc(errorResult.getErrorCode());
    	}
        String strReason = "";
        // A null reason is left as the empty string, so the append check below is skipped.
        if(null != errorResult.getReason())
        {
            strReason = PMSUtil.bytesConvertString(errorResult.getReason());
        }
        // The reason is appended only for code 956302595 when it is non-empty: description "X"
        // with reason "Y" gives "X (Y).".
        if( 956302595 == errorResult.getErrorCode().intValue() && !strReason.isEmpty() )
        {
            // Append the reason to the error description
            StringBuffer strBuf = new StringBuffer(errorMsg).append(" (").append(strReason).append(").");
            errorMsg = strBuf.toString();
        }
    	return errorMsg;
    }

    /**
     * Get the error record for save
     * @param saveDays
     * @param resTypeId
     * @return
     */
    public Vector<Vector <String>> getAutoCreateErrorRecordList(int saveDays, int resTypeId) throws PerfException 
    {
        DebugTracer.trace(1, "SaveErrorRecordController", "getAutoCreateErrorRecordList","Enter-getAutoCreateErrorRecordList");
        AsnGetFailureRecordReq asnGetFailureRecordReq = new AsnGetFailureRecordReq();
        // The request carries both parameters as BigInteger values.
        asnGetFailureRecordReq.setSaveDays(BigInteger.valueOf(saveDays));
        asnGetFailureRecordReq.setResTypeId(BigInteger.valueOf(resTypeId));
        // The response starts empty; sendSynMsgToDm fills it, and it is read only after the call
        // returns without an exception.
        AsnGetFailureRecordResp asnGetFailureRecordRes=new AsnGetFailureRecordResp();
        
        Vector<Vector <String>> errorData=new Vector<Vector<String>>();

        try
        {
            // The status check sits inside the try, so a failure there is also traced along with
            // the request and rethrown as a PerfException that carries only the message.
            PerfHandShakeManager.getInstance().verifyServerStatus();
            m_commMgmt.sendSynMsgToDm(
                    m_commMgmt.getMSGHead('\ud382',
                    '\u0bc2',
                    (byte) 5),
                    asnGetFailureRecordReq, asnGetFailureRecordRes, PerfConstants.TIMEOUTPERIOD);
        }catch (Exception e) {
            DebugTracer.trace(1, "PerfCommonController", "getAutoCreateErrorRecordList",
                    "Exception in sending request to get the error record for save");
            
            DebugTracer.trace(1, "PerfCommonController", "getAutoCreateErrorRecordList",
                    "Request :"+asnGetFailureRecordReq.toString());
            
            DebugTracer.trace(e);
            throw new PerfException(e.getMessage());
        }
        // Checked only after the send succeeded. A non-zero code is traced and thrown with the
        // description from ErrorCodeReader, so no rows are returned.
        int errorCode = asnGetFailureRecordRes.getErrorResponse().getErrorCode().intValue();
        if (errorCode != 0)
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "getAutoCreateErrorRecordList",
                    PerfErrorCodes.getErrorMsg(errorCode));
            String errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(
                            asnGetFailureRecordRes.getErrorResponse()
                                    .getErrorCode());
            throw new PerfException(errorCode, errorMsg);
        }
        
        int totalRecord = asnGetFailureRecordRes.getFailureRecordList().size();
        // One row per failure record, in the order the response lists them.
        for( int i= 0; i<totalRecord; i++)
        {
        	AsnFailureRecord asnFailureRecord = asnGetFailureRecordRes.getFailureRecordList().get(i);
        	Vector <String> rowData = new Vector<String>();
        	String autoCreatedTime = CommonUtility.getStringTime(asnFailureRecord.getAutoCreatedTime());
        	
        	StringBuffer unSupportIndiNames = new StringBuffer();
        	int indiNameSize = asnFailureRecord.getUnsupportedIndicatorNames().size();
        	// The names are joined with commas and no trailing comma: A, B, C gives "A,B,C", and
        	// an empty list gives "".
        	for (int j = 0; j < indiNameSize; j++)
        	{
        		byte[] bits = asnFailureRecord.getUnsupportedIndicatorNames().get(j);
        		unSupportIndiNames.append(PMSUtil.convertToString(bits));
        		if ( j != indiNameSize - 1 )
        			unSupportIndiNames.append(",");
        	}
        	
        	// Columns are always added in this order: creation time, resource name, instance name,
        	// error message, then unsupported indicator names.
        	rowData.add(autoCreatedTime);

        	rowData.add(PMSUtil.convertToString(asnFailureRecord.getResourceName()));

        	rowData.add(PMSUtil.convertToString(asnFailureRecord.getInstanceName()));
        	rowData.add(getErrorMsg(asnFailureRecord.getErrorResult()));
        	rowData.add(unSupportIndiNames.toString());
        	errorData.add(rowData);
        }
        
        DebugTracer.trace(1, "SaveErrorRecordController", "getAutoCreateErrorRecordList","Exit-getAutoCreateErrorRecordList");
        return  errorData;
    
    }
}
