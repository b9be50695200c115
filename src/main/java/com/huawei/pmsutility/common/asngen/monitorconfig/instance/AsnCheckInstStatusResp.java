/*
 * Holds the reply to an instance status check: seven boolean flags and an error response. Every
 * flag is a primitive that starts false, so any flag nobody sets reads as false. The error
 * response starts as a new empty object. It is a @NiClass BaseFStruct with plain accessors.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCheckInstStatusResp extends BaseFStruct {

    //趋势性能监测项开启状态
    private boolean trendSameStatus;
    //监测项开启状态是否相同
    private boolean sameStatus;
    //是否可删除指标
    private boolean canDeleteStatus;
    //监测粒度是否相同
    private boolean sameGran;
    //是否开启趋势监测
    private boolean trendStatus;
    //是否是可以批量修改的实例
    private boolean isBulkModifySupported;
    //是否修改阈值
    private boolean isModifyTCAValue;
    //错误码
    private AsnErrorResponse response = new AsnErrorResponse();

    /**
     * Constructor for a new value.
     */
    public AsnCheckInstStatusResp() {
    }
    public AsnCheckInstStatusResp(final AsnCheckInstStatusResp arg) {
        copy(arg);
    }

    public boolean isTrendSameStatus() {
        return trendSameStatus;
    }

    public boolean isSameStatus() {
        return sameStatus;
    }

    public boolean isCanDeleteStatus() {
        return canDeleteStatus;
    }

    public boolean isSameGran() {
        return sameGran;
    }

    public boolean isTrendStatus() {
        return trendStatus;
    }

    /**
     * This getter has the same name as its field, while the setter drops the prefix as
     * setBulkModifySupported. isModifyTCAValue follows the same pattern with setModifyTCAValue.
     */
    public boolean isBulkModifySupported() {
        return isBulkModifySupported;
    }

    public boolean isModifyTCAValue() {
        return isModifyTCAValue;
    }

    public AsnErrorResponse getResponse() {
        return response;
    }

    public void setTrendSameStatus(boolean trendSameStatus) {
        this.trendSameStatus = trendSameStatus;
    }

    public void setSameStatus(boolean sameStatus) {
        this.sameStatus = sameStatus;
    }

    public void setCanDeleteStatus(boolean canDeleteStatus) {
        this.canDeleteStatus = canDeleteStatus;
    }

    public void setSameGran(boolean sameGran) {
        this.sameGran = sameGran;
    }

    public void setTrendStatus(boolean trendStatus) {
        this.trendStatus = trendStatus;
    }

    public void setBulkModifySupported(boolean bulkModifySupported) {
        isBulkModifySupported = bulkModifySupported;
    }

    public void setModifyTCAValue(boolean modifyTCAValue) {
        isModifyTCAValue = modifyTCAValue;
    }

    /**
     * Passing null makes getResponse return null afterwards, because the initial empty response is
     * not restored.
     */
    public void setResponse(AsnErrorResponse response) {
        this.response = response;
    }
}
