package com.huawei.nce.report.customer.bean;

/**
 * A plain mutable holder for a report indicator group's id and name, with no validation.
 */
public class ReportIndicatorGrp {
    private String indicatorGrpId;

    private String indicatorGrpName;

    public String getIndicatorGrpId() {
        return indicatorGrpId;
    }

    public String getIndicatorGrpName() {
        return indicatorGrpName;
    }

    public void setIndicatorGrpId(String indicatorGrpId) {
        this.indicatorGrpId = indicatorGrpId;
    }

    public void setIndicatorGrpName(String indicatorGrpName) {
        this.indicatorGrpName = indicatorGrpName;
    }
}
