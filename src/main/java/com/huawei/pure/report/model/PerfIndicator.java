/*
 * Maps a performance indicator to its indicator group, the matching report indicator and its data
 * source, all held as strings. The values are stored as given, null is allowed for each, and no
 * setter checks its input.
 */
package com.huawei.pure.report.model;

/**
 * 性能指标: 指标id、所属指标组、对应报表指标id及数据源
 */
public class PerfIndicator {
    private String indicatorId;

    private String indicatorGrpId;

    private String reportIndicatorId;

    private String ds;

    public String getIndicatorId() {
        return indicatorId;
    }

    public void setIndicatorId(String indicatorId) {
        this.indicatorId = indicatorId;
    }

    public String getIndicatorGrpId() {
        return indicatorGrpId;
    }

    public void setIndicatorGrpId(String indicatorGrpId) {
        this.indicatorGrpId = indicatorGrpId;
    }

    public String getReportIndicatorId() {
        return reportIndicatorId;
    }

    public void setReportIndicatorId(String reportIndicatorId) {
        this.reportIndicatorId = reportIndicatorId;
    }

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }
}
