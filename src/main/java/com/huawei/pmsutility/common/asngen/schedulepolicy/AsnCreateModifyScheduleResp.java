/*
 * Pairs a list of AsnCreateModSchedulePolicy entries with one AsnErrorResponse result in a
 * framework-annotated struct. Both fields are created with the instance, so the getters return
 * non-null objects until a setter stores null.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCreateModifyScheduleResp extends BaseFStruct
{
    private AsnCreateModSchedulePolicyLst schedulePolicyList = new AsnCreateModSchedulePolicyLst();

    private AsnErrorResponse result = new AsnErrorResponse();

    public AsnCreateModifyScheduleResp()
    {

    }

    /**
     * Builds the new response from copy through the inherited copy method, not field by field.
     */
    public AsnCreateModifyScheduleResp(final AsnCreateModifyScheduleResp copy)
    {
        this.copy(copy);
    }

    public AsnCreateModSchedulePolicyLst getSchedulePolicyList()
    {
        return schedulePolicyList;
    }

    public AsnErrorResponse getResult()
    {
        return result;
    }

    public void setSchedulePolicyList(final AsnCreateModSchedulePolicyLst schedulePolicyList)
    {
        this.schedulePolicyList = schedulePolicyList;
    }

    public void setResult(final AsnErrorResponse result)
    {
        this.result = result;
    }
}
