/*
 * Top-level request message holding a request id, a list of AsnRTPRequestInfo entries and a
 * period. The nesting runs from this list to each entry's resource info and indicator groups, and
 * on to the indicators inside each group.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRTPRequest extends BaseFStruct {
    private java.math.BigInteger requestID;
    /**
     * Pre-built empty, so callers can add entries through getAsnResourceIndiInfo straight away.
     * requestID and period, by contrast, stay null until set.
     */
    private AsnRTPRequestInfoLst asnResourceIndiInfo = new AsnRTPRequestInfoLst();
    private java.math.BigInteger period;

    public AsnRTPRequest()
    {

    }

    public AsnRTPRequest(AsnRTPRequest arg) 
    {
        super.copy(arg); 
    }

    public java.math.BigInteger getRequestID ()
    {
		return requestID;
    }

    public AsnRTPRequestInfoLst getAsnResourceIndiInfo ()
    {
		return asnResourceIndiInfo;
    }

    public java.math.BigInteger getPeriod ()
    {
		return period;
    }

    public void setRequestID(java.math.BigInteger requestID) 
    {
        this.requestID = requestID;
    }

    public void setAsnResourceIndiInfo(AsnRTPRequestInfoLst asnResourceIndiInfo) 
    {
        this.asnResourceIndiInfo = asnResourceIndiInfo;
    }

    public void setPeriod(java.math.BigInteger period) 
    {
        this.period = period;
    }

}
