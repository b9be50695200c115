/*
 * Carries a single AsnErrorResponse as its whole content. The field starts as an empty object, and
 * the setter replaces it wholesale.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAddOrReMoveMemberOfLogicAggResInstResp extends BaseFStruct {

    /**
     * 错误码
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * 默认的构造函数
     */
    public AsnAddOrReMoveMemberOfLogicAggResInstResp() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值对象
     */
    public AsnAddOrReMoveMemberOfLogicAggResInstResp(AsnAddOrReMoveMemberOfLogicAggResInstResp arg) {
        super();
        this.copy(arg);
    }

    /**
     * @return the errorResponse
     */
    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    /**
     * @param errorResponse the errorResponse to set
     */
    public void setErrorResponse(AsnErrorResponse errorResponse) {
        // Stores the given reference as is, so a later change to that object shows up in this
        // response too.
        this.errorResponse = errorResponse;
    }

}
