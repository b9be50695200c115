package com.huawei.pmsutility.common.asngen.monitorconfig.indicator;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * 获取不支持的指标信息响应消息数据结构.
 * <p>
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class ASNGetUnsupportedIndicatorsRsp extends BaseFStruct {
    /*监测实例ID*/
    private BigInteger monitorInstId;
    /*指标名称列表*/
    @Optional(value = 0, tagClass = 2)
    private AsnIndicatorNameList indicatorNames;
    /* 指标组失败名称列表*/
    @Optional(value = 1, tagClass = 2)
    private AsnIndicatorGroupNameList failedIndiGroupNames;
    /*错误信息*/
    private AsnErrorResponse error = new AsnErrorResponse();

    /**
     * 构造函数.
     * <p>
     *
     */
    public ASNGetUnsupportedIndicatorsRsp() {

    }

    /**
     * 构造函数.
     * <p>
     *
     * @param arg ASNGetUnsupportedIndicatorsRsp的引用
     */
    public ASNGetUnsupportedIndicatorsRsp(final ASNGetUnsupportedIndicatorsRsp arg) {
        // With explicit tagging, tagClass 2 is the ASN.1 context-specific class; tags 0 and 1 tell
        // the two optional lists apart, so they must stay distinct.
        copy(arg);
    }

    /**
     * 获取监测实例ID .
     * <p>
     * @return 监测实例ID
     */
    public BigInteger getMonitorInstId() {
        return monitorInstId;
    }

    /**
     * 获取指标名称列表.
     * <p>
     * @return 指标名称列表
     */
    public AsnIndicatorNameList getIndicatorNames() {
        // Null unless set, since the field has no initializer; callers must check for absence
        // before use.
        return indicatorNames;
    }

    /**
     * 获取 指标组失败名称列表.
     * <p>
     * @return  指标组失败名称列表
     */
    public AsnIndicatorGroupNameList getFailedIndiGroupNames() {
        // Same as the name list: null when the optional component is absent.
        return failedIndiGroupNames;
    }

    /**
     *获取错误信息.
     * <p>
     * @return 错误信息
     */
    public AsnErrorResponse getError() {
        // Unlike the optional lists, error starts as a new AsnErrorResponse and is never null
        // unless set to null.
        return error;
    }

    /**
     *设置监测实例ID.
     * <p>
     * @param monitorInstId 监测实例ID
     */
    public void setMonitorInstId(final BigInteger monitorInstId) {
        this.monitorInstId = monitorInstId;
    }

    /**
     * 设置指标名称列表.
     * <p>
     * @param indicatorNames  指标名称列表
     */
    public void setIndicatorNames(final AsnIndicatorNameList indicatorNames) {
        this.indicatorNames = indicatorNames;
    }

    /**
     *  设置 指标组失败名称列表.
     * <p>
     * @param failedIndiGroupNames  指标组失败名称列表
     */
    public void setFailedIndiGroupNames(final AsnIndicatorGroupNameList failedIndiGroupNames) {
        this.failedIndiGroupNames = failedIndiGroupNames;
    }

    /**
     *  设置错误信息.
     * <p>
     * @param error 错误信息
     */
    public void setError(final AsnErrorResponse error) {
        this.error = error;
    }
}
