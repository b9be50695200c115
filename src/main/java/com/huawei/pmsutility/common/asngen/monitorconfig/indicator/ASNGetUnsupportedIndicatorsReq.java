package com.huawei.pmsutility.common.asngen.monitorconfig.indicator;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取不支持的指标信息，请求数据结构.
 * <p>
 */
@NiClass
public class ASNGetUnsupportedIndicatorsReq extends BaseFStruct {
    /*监测实例ID*/
    private BigInteger monitorInstId;
    /*模板ID*/
    private BigInteger templID;

    /**
     * 构造函数.
     * <p>
     */
    public ASNGetUnsupportedIndicatorsReq() {

    }

    /**
     * 构造函数.
     * <p>
     *
     * @param arg ASNGetUnsupportedIndicatorsReq的引用
     */
    public ASNGetUnsupportedIndicatorsReq(final ASNGetUnsupportedIndicatorsReq arg) {
        copy(arg);
    }

    /**
     * 获取监测实例ID .
     * <p>
     * @return 监测实例ID
     */
    public BigInteger getMonitorInstId() {
        // Both IDs are null until set; the request carries nothing else, so a default instance
        // names no monitor instance and no template.
        return monitorInstId;
    }

    /**
     * 获取模板ID.
     * <p>
     * @return 模板ID
     */
    public BigInteger getTemplID() {
        return templID;
    }

    /**
     * 设置监测实例ID.
     * <p>
     * @param monitorInstId 监测实例ID
     */
    public void setMonitorInstId(final BigInteger monitorInstId) {
        this.monitorInstId = monitorInstId;
    }

    /**
     * 设置模板ID.
     * <p>
     * @param templID 模板ID
     */
    public void setTemplID(final BigInteger templID) {
        this.templID = templID;
    }
}
