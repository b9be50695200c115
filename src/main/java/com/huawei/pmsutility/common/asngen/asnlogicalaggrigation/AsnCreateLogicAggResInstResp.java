/*
 * Result holder containing only an AsnErrorResponse, which starts as an empty object.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCreateLogicAggResInstResp extends BaseFStruct {

    /**
     * 错误码
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     *默认的构造函数
     */
    public AsnCreateLogicAggResInstResp() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值对象
     */
    public AsnCreateLogicAggResInstResp(AsnCreateLogicAggResInstResp arg) {
        super();
        // By the time copy runs, errorResponse already holds the empty object from its
        // initializer, not null.
        this.copy(arg);
    }

    /**
     * getErrorResponse
     * 
     * @return AsnErrorResponse errorResponse
     */
    public AsnErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    /**
     * setErrorResponse
     * 
     * @param errorResponse
     *            errorResponse
     */
    public void setErrorResponse(AsnErrorResponse errorResponse) {
        // Keeps the passed reference, so passing null makes getErrorResponse return null.
        this.errorResponse = errorResponse;
    }

}
