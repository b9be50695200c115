/*
 * Pairs one BigInteger scheduleID with an AsnErrorResponse result in a framework-annotated struct;
 * AsnDeleteScheduleRespList holds a list of these.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSchedulePolicyResp extends BaseFStruct
{
    private BigInteger scheduleID;

    /**
     * Created with the instance, so getResult returns an object until setResult stores null, while
     * scheduleID starts null.
     */
    private AsnErrorResponse result = new AsnErrorResponse();

    public AsnSchedulePolicyResp()
    {

    }

    public AsnSchedulePolicyResp(final AsnSchedulePolicyResp copy)
    {
        this.copy(copy);
    }

    public BigInteger getScheduleID()
    {
        return scheduleID;
    }

    public AsnErrorResponse getResult()
    {
        return result;
    }

    public void setScheduleID(final BigInteger scheduleID)
    {
        this.scheduleID = scheduleID;
    }

    public void setResult(final AsnErrorResponse result)
    {
        this.result = result;
    }
}
