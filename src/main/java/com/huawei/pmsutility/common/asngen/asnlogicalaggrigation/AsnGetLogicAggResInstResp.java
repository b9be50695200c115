/*
 * Response holding a list of AsnLogicAggResInstInfo records and an AsnErrorResponse. Each record
 * bundles an instance's ID, type, granularity, name, description, attributes, members, groups and
 * template ID. Both fields start empty, so the getters on a new response return empty objects.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetLogicAggResInstResp extends BaseFStruct {

    /**
     * 逻辑聚合资源实例列表
     */
    private AsnLogicAggResInstInfoList lstOfLogicAggResInst = new AsnLogicAggResInstInfoList();

    /**
     * 错误码
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     *默认的构造函数
     */
    public AsnGetLogicAggResInstResp() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值对象
     */
    public AsnGetLogicAggResInstResp(AsnGetLogicAggResInstResp arg) {
        super();
        // copy runs after both field initializers have created empty objects.
        this.copy(arg);
    }

    /**
     * getLstOfLogicAggResInst
     * 
     * @return AsnLogicAggResInstInfoList lstOfLogicAggResInst
     */
    public AsnLogicAggResInstInfoList getLstOfLogicAggResInst() {
        // Returns the live list, so records added through this reference become part of the
        // response.
        return this.lstOfLogicAggResInst;
    }

    /**
     * setLstOfLogicAggResInst
     * 
     * @param lstOfLogicAggResInst
     *            lstOfLogicAggResInst
     */
    public void setLstOfLogicAggResInst(AsnLogicAggResInstInfoList lstOfLogicAggResInst) {
        this.lstOfLogicAggResInst = lstOfLogicAggResInst;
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
        this.errorResponse = errorResponse;
    }

}
