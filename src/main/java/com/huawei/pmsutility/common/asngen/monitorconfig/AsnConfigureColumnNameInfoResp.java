/*
 * Returns the outcome of a column-settings request as a single error-response result. That result
 * starts as an empty object, so the getter gives a non-null value until a caller replaces it.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnConfigureColumnNameInfoResp extends BaseFStruct
{
    /** 结果码. */
    private AsnErrorResponse operResult = new AsnErrorResponse();

    public AsnConfigureColumnNameInfoResp()
    {
        super();
    }

    public AsnConfigureColumnNameInfoResp(final AsnConfigureColumnNameInfoResp arg)
    {
        super();
        copy(arg);
    }

    public AsnErrorResponse getOperResult()
    {
        return operResult;
    }

    public void setOperResult(final AsnErrorResponse operResult)
    {
        this.operResult = operResult;
    }
}
