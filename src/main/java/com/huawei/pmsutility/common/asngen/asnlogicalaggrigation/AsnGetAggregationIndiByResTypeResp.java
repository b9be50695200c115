/*
 * Response carrying an AsnErrorResponse and an AsnIndicatorGroupInfoList, the latter a type from
 * the monitortmpl package reused here. Both fields are created empty, so a newly built response
 * exposes two non-null, empty members.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroupInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAggregationIndiByResTypeResp extends BaseFStruct {

    /**
     * 逻辑聚合资源可支持的性能指标信息
     */
    private AsnIndicatorGroupInfoList indiGroupInfoList = new AsnIndicatorGroupInfoList();

    /**
     * 错误码
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * 默认的构造函数
     */
    public AsnGetAggregationIndiByResTypeResp() {
        super();
    }

    /**
     *深度赋值
     * 
     * @param arg
     *            待赋值对象
     */
    public AsnGetAggregationIndiByResTypeResp(AsnGetAggregationIndiByResTypeResp arg) {
        super();
        // Both initializers run before copy, so copy starts from two fresh empty members.
        this.copy(arg);
    }

    /**
     * getIndiGroupInfoList
     * 
     * @return AsnIndicatorGroupInfoList indiGroupInfoList
     */
    public AsnIndicatorGroupInfoList getIndiGroupInfoList() {
        // Returns the live list, so appending groups through it changes this response directly.
        return this.indiGroupInfoList;
    }

    /**
     * setIndiGroupInfoList
     * 
     * @param indiGroupInfoList
     *            indiGroupInfoList
     */
    public void setIndiGroupInfoList(AsnIndicatorGroupInfoList indiGroupInfoList) {
        // Replacing the list drops the one created at construction, and null is stored as given.
        this.indiGroupInfoList = indiGroupInfoList;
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
