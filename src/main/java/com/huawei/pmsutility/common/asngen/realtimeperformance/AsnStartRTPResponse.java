/*
 * Describes a response struct under the framework's EXPLICIT tagging mode. It holds a request ID,
 * an error response value, an AsnNEProcInfoLst and an optional AsnErrInfoList. The fields are
 * plain data behind accessors, and the copy constructor fills from another instance through the
 * inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnStartRTPResponse extends BaseFStruct
{
    private BigInteger requestID;

    private BigInteger errorResponse;

    /**
     * Starts as an empty list rather than null, so getLstProcInfo returns a usable object until
     * setLstProcInfo replaces it, possibly with null.
     */
    private AsnNEProcInfoLst lstProcInfo = new AsnNEProcInfoLst();

    /**
     * Marked optional with tag value 0 and tag class 2 and never initialised, so getErrList
     * returns null unless a list was set or copied.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnErrInfoList errList;

    public AsnStartRTPResponse()
    {

    }

    public AsnStartRTPResponse(final AsnStartRTPResponse copy)
    {
        this.copy(copy);
    }

    public BigInteger getRequestID()
    {
        return requestID;
    }

    public BigInteger getErrorResponse()
    {
        return errorResponse;
    }

    public AsnNEProcInfoLst getLstProcInfo()
    {
        return lstProcInfo;
    }

    public AsnErrInfoList getErrList()
    {
        return errList;
    }

    public void setRequestID(final BigInteger requestID)
    {
        this.requestID = requestID;
    }

    public void setErrorResponse(final BigInteger errorResponse)
    {
        this.errorResponse = errorResponse;
    }

    public void setLstProcInfo(final AsnNEProcInfoLst lstProcInfo)
    {
        this.lstProcInfo = lstProcInfo;
    }

    public void setErrList(final AsnErrInfoList errList)
    {
        this.errList = errList;
    }
}
