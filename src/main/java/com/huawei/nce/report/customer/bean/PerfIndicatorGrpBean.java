/*
 * A plain mutable holder for an indicator group's id and name, with no validation, so unset fields
 * stay null.
 */
package com.huawei.nce.report.customer.bean;

public class PerfIndicatorGrpBean {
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
