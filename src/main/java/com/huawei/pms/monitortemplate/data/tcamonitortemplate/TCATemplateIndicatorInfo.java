/*
 * Extends the shared template indicator with a high and a low threshold, a threshold type and a
 * period-support status, each read and written through plain getters and setters. Lombok builds
 * equals and hashCode from the superclass result plus the two int fields.
 */
package com.huawei.pms.monitortemplate.data.tcamonitortemplate;

import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.ThresholdInfo;

import lombok.EqualsAndHashCode;

/**
 * Represents template indicators for a resource type
 * 
 */
@EqualsAndHashCode(callSuper = true)
public class TCATemplateIndicatorInfo extends TemplateIndicatorInfo {

    private static final long serialVersionUID = 2861001772880054040L;

    /**
     * holds indicator threshold information
     */
    private transient ThresholdInfo m_highThresholdInfo;

    /**
     * holds indicator threshold information
     */
    private transient ThresholdInfo m_lowThresholdInfo;

    private int m_iPeriodSupportStatus;

    private int m_thresholdType;

    /**
     * Default constructor.
     */
    public TCATemplateIndicatorInfo() {
        super();
        // The high threshold is built with true and the low with false, so each holder starts
        // non-null; the setters can later replace either one, including with null.
        m_highThresholdInfo = new ThresholdInfo(true);
        m_lowThresholdInfo = new ThresholdInfo(false);
        // This runs after the superclass constructor, so any indicatorInfo set there is replaced
        // by a fresh PerfIndicatorInfo.
        indicatorInfo = new PerfIndicatorInfo();
    }

    /**
     * Both threshold holders are transient, so default serialization skips them and Lombok's
     * equals and hashCode ignore them.
     */
    public ThresholdInfo getHighThresholdInfo() {
        return m_highThresholdInfo;
    }

    public void setHighThresholdInfo(final ThresholdInfo highThresholdInfo) {
        this.m_highThresholdInfo = highThresholdInfo;
    }

    public ThresholdInfo getLowThresholdInfo() {
        return m_lowThresholdInfo;
    }

    public void setLowThresholdInfo(final ThresholdInfo lowThresholdInfo) {
        this.m_lowThresholdInfo = lowThresholdInfo;
    }

    public int getThresholdType() {
        return m_thresholdType;
    }

    public void setThresholdType(final int thresholdType) {
        this.m_thresholdType = thresholdType;
    }

    public int getPeriodSupportStatus() {
        return m_iPeriodSupportStatus;
    }

    public void setPeriodSupportStatus(final int iPeriodSupportStatus) {
        this.m_iPeriodSupportStatus = iPeriodSupportStatus;
    }
}
