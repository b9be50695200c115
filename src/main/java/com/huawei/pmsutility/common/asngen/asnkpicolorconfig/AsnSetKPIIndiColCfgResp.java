/*
 * Carries only an AsnErrorResponse, which is created empty so the getter returns an object right
 * after construction.
 */
package com.huawei.pmsutility.common.asngen.asnkpicolorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetKPIIndiColCfgResp extends BaseFStruct {

    /**
     * 错误信息
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * 默认的构造函数
     */
    public AsnSetKPIIndiColCfgResp() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值
     */
    public AsnSetKPIIndiColCfgResp(AsnSetKPIIndiColCfgResp arg) {
        super();
        // Before copy runs, errorResponse already holds the fresh empty AsnErrorResponse from its
        // initializer.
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
        this.errorResponse = errorResponse;
    }

}
