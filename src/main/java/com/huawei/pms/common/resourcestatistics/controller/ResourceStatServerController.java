/*
 * Sends statistics queries to the DM and hands back the decoded replies. Each public method builds
 * an AsnGetInstStatisticsReq that carries the current user id, a view type and the filter text as
 * bytes. It then gets a message head for its own command code and sends the request synchronously.
 * The send call fills a response object that was created beforehand, and the method then checks
 * the error code inside that response. The class keeps no state between calls, so the methods can
 * be called in any order.
 */
package com.huawei.pms.common.resourcestatistics.controller;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnViewType;
import com.huawei.pmsutility.common.asngen.common.instance.AsnGetInstStatisticsReq;
import com.huawei.pmsutility.common.asngen.common.instance.AsnInstStatisticsResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstStatisticsERResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Functions : Sending Request to DM Server and receving the data.
 * 
 */
public class ResourceStatServerController
{
    /**
     * Command code for the subscribed-record query, cast to char when the message head is built in
     * querySubscripStatistics; 54156 is within the char range, so the cast keeps the value.
     */
    public static final int QUERY_STATISTIC_DATA_FOR_SUBSCRIBE_RECORD = 54156;
    
    /**
     * get resource Statistics Data List .
     * 
     * @return AsnInstStatisticsResp
     * @exception PerfException
     *                PerfException
     */
    public AsnInstStatisticsResp queryStatisticsData(int viewType, String filterCondition) throws PerfException
    {
        
        DebugTracer.trace(1,
                this.getClass().getName(),
                "queryStatisticsData",
                "Entering queryStatisticsData()");
        // passing AsnViewType parameter
        AsnViewType oAsnViewType = new AsnViewType();
        DebugTracer.trace(1,
                this.getClass().getName(),
                "queryStatisticsData",
                "viewType updateing : " + viewType);
        // Only view types 0, 1 and 2 are accepted, and each is copied unchanged into the ASN view
        // type; any other value, for example 3, throws PerfException("viewType is wrong 3") before
        // a request is built or sent.
        switch (viewType)
        {
            case 0:
                oAsnViewType.setValue(0);
                
                break;
            case 1:
                oAsnViewType.setValue(1);
                
                break;
            
            case 2:
                oAsnViewType.setValue(2);
                break;
            default:
                throw new PerfException("viewType is wrong " + viewType);
            
        }
        
        // The request identifies the caller by the user id from PerfModule, widened to BigInteger
        // as the ASN field requires.
        AsnGetInstStatisticsReq oAsnGetInstStatisticsReq = new AsnGetInstStatisticsReq();
        // userID sent to server
        oAsnGetInstStatisticsReq.setUserId(BigInteger.valueOf(PerfModule.getUserId()));
        
        oAsnGetInstStatisticsReq.setViewtype(oAsnViewType);
        
        // The filter is turned into bytes through PMSUtil.stringConvertBytes, whereas
        // querySubscripStatistics encodes it with UTF-8 directly.
        oAsnGetInstStatisticsReq.setFilterConditon(PMSUtil.stringConvertBytes(filterCondition));
        
        // receving the message
        AsnInstStatisticsResp oAsnInstStatisticsResp = new AsnInstStatisticsResp();
        // This method and querySubscripStatistics pass the same second and third arguments to
        // getMSGHead; only the first argument, the command code, selects which query the DM runs.
        MSGHead l_msgHead = PerfCommunicateMgmt.getInstance().getMSGHead('\u8660',
                '\u0bc2',
                (byte) 5);
        // The call is synchronous and writes the reply into oAsnInstStatisticsResp, so the
        // response object must exist before the call and is read only after it returns.
        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(l_msgHead,
                oAsnGetInstStatisticsReq,
                oAsnInstStatisticsResp);
        // An error code of zero means success. Any other value traces the request and the error
        // text, looks up the description through ErrorCodeReader and throws a PerfException that
        // carries the same code.
        int l_iErrorCode = oAsnInstStatisticsResp.getErrorResponse().getErrorCode().intValue();
        if (0 != l_iErrorCode)
        {
            DebugTracer.trace(1,
                    this.getClass().getName(),
                    "queryStatisticsData",
                    "Request" + oAsnGetInstStatisticsReq.toString());
            DebugTracer.trace(1,
                    this.getClass().getName(),
                    "queryStatisticsData",
                    PerfErrorCodes.getErrorMsg(l_iErrorCode));
            String l_errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnInstStatisticsResp.getErrorResponse().getErrorCode());
            
            throw new PerfException(l_iErrorCode, l_errorMsg);
        }
        
        DebugTracer.trace(1,
                this.getClass().getName(),
                "queryStatisticsData",
                "exit queryStatisticsData()");
        return oAsnInstStatisticsResp;
        
    }
    
    /**
     * get statistics data for er count
     * 
     * @throws PerfException
     *             if the view type is not supported or the server reports an error
     */
    public AsnInstStatisticsERResp queryStaDataForErCount(int viewType, final int instanceType, String filterCondition)
            throws PerfException
    {
        String methodName = "queryStaDataForErCount";
        DebugTracer.trace(1,
                this.getClass().getName(),
                methodName,
                String.format(Locale.ROOT,
                        "Entering queryStaDataForErCount() for viewType %d instanceType %d",
                        viewType,
                        instanceType));
        // passing AsnViewType parameter
        AsnViewType oAsnViewType = new AsnViewType();

        // Only view type 1 is handled here; any other value reaches the else branch and throws
        // without contacting the DM.
        if (1 == viewType)
        {
            oAsnViewType.setValue(1);

            AsnGetInstStatisticsReq oAsnGetInstStatisticsReq = new AsnGetInstStatisticsReq();

            oAsnGetInstStatisticsReq.setUserId(BigInteger.valueOf(PerfModule.getUserId()));
            oAsnGetInstStatisticsReq.setViewtype(oAsnViewType);
            // Unlike the other two queries, this request also carries the instance type, converted
            // to BigInteger.
            oAsnGetInstStatisticsReq.setInstanceType(BigInteger.valueOf(instanceType));
            oAsnGetInstStatisticsReq.setFilterConditon(PMSUtil.stringConvertBytes(filterCondition));

            AsnInstStatisticsERResp asnInstStatisticsERResp = new AsnInstStatisticsERResp();
            // A separate command code, 54132 cast to char, is used for this query, and its reply
            // is decoded into the ER-specific response type.
            MSGHead msgHeadForEr = PerfCommunicateMgmt.getInstance().getMSGHead((char) 54132,
                    '\u0bc2',
                    (byte) 5);

            PerfCommunicateMgmt.getInstance()
                    .sendSynMsgToDm(msgHeadForEr, oAsnGetInstStatisticsReq, asnInstStatisticsERResp);
            BigInteger errorCode = asnInstStatisticsERResp.getErrorResponse().getErrorCode();
            // A null error code counts as success here and the response is returned, while a
            // non-null non-zero code is traced and turned into a PerfException.
            if(errorCode != null && errorCode.intValue() != 0)
            {
                DebugTracer.trace(1,
                        this.getClass().getName(),
                        methodName,
                        String.format(Locale.ROOT, "Request %s",
                        oAsnGetInstStatisticsReq));
                DebugTracer.trace(1,
                        this.getClass().getName(),
                        methodName,
                        PerfErrorCodes.getErrorMsg(errorCode.intValue()));
                String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(errorCode);
                throw new PerfException(errorCode.intValue(), errorMsg);
            }

            DebugTracer.trace(1,
                    this.getClass().getName(),
                    methodName,
                    "exit queryStaDataForErCount()");
            return asnInstStatisticsERResp;
        }else{
            throw new PerfException("viewType is wrong "+viewType);
        }

    }
    
    /**
     * Works like queryStatisticsData but sends the subscribed-record command code and encodes the
     * filter as UTF-8. When the DM reports an error, the method only traces the request, the code
     * and its description and still returns the response, so callers must read the error code
     * themselves.
     */
    public  AsnInstStatisticsResp querySubscripStatistics(int viewType, String filterCondition) throws PerfException {
        String methodName = "querySubscripStatistics";
        DebugTracer.trace(1,
                this.getClass().getName(),
                methodName , "Entering querySubscripStatistics()");
        AsnViewType oAsnViewType = new AsnViewType();
        String msg = "viewType updateing : " + viewType;
        DebugTracer.trace(1,
                this.getClass().getName(),
                "queryStatisticsData",
                msg);
        switch (viewType)
        {
            case 0:
                oAsnViewType.setValue(0);
                
                break;
            case 1:
                oAsnViewType.setValue(1);
                
                break;
            
            case 2:
                oAsnViewType.setValue(2);
                break;
            default:
                throw new PerfException("viewType is wrong " + viewType);
        }
        AsnGetInstStatisticsReq oAsnGetInstStatisticsReq = new AsnGetInstStatisticsReq();
        // userID sent to server
        oAsnGetInstStatisticsReq.setUserId(BigInteger.valueOf(PerfModule.getUserId()));
        oAsnGetInstStatisticsReq.setViewtype(oAsnViewType);
        // A null filterCondition makes getBytes throw NullPointerException before anything is
        // sent.
        oAsnGetInstStatisticsReq.setFilterConditon(filterCondition.getBytes(StandardCharsets.UTF_8));
        char cmdCode = (char) QUERY_STATISTIC_DATA_FOR_SUBSCRIBE_RECORD;
        MSGHead msgHead = PerfCommunicateMgmt.getInstance()
                .getMSGHead(cmdCode, '\u0bc2', (byte) 5);
        AsnInstStatisticsResp oAsnInstStatisticsResp = new AsnInstStatisticsResp();
        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(msgHead, oAsnGetInstStatisticsReq, oAsnInstStatisticsResp);
        int errorCode = oAsnInstStatisticsResp.getErrorResponse().getErrorCode().intValue();
        // This branch does not throw, so the code falls through to the exit trace and returns the
        // response that holds the error.
        if (0 != errorCode) {
            String traceMsg = "query failed, Request: " + oAsnGetInstStatisticsReq.toString();
            DebugTracer.trace(1, this.getClass().getName(), methodName, traceMsg);
            DebugTracer.trace(1, this.getClass().getName(), methodName, PerfErrorCodes.getErrorMsg(errorCode));
            String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnInstStatisticsResp.getErrorResponse().getErrorCode());
            traceMsg = "failed error code is "+errorCode + ", errorMsg " + errorMsg;
            DebugTracer.trace(1, this.getClass().getName(),methodName, traceMsg);
        }
        DebugTracer.trace(1,
                this.getClass().getName(),
                methodName, "exit querySubscripStatistics()");
        return oAsnInstStatisticsResp;
    }
}
