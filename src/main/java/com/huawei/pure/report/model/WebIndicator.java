/*
 * Display-side view of a report indicator, filled by ReportPerfMapper.getWebIndicators.
 * reportIndicatorId holds the source row's indicatorId, and the other three fields are copied
 * unchanged.
 */
package com.huawei.pure.report.model;

/**
 * Class define web Indicator.
 */
public class WebIndicator {
    private String reportIndicatorId;
    private int dataType;
    private boolean visible;
    private String displayName;

    public String getReportIndicatorId() {
        return reportIndicatorId;
    }

    public void setReportIndicatorId(String reportIndicatorId) {
        this.reportIndicatorId = reportIndicatorId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visibleIn) {
        this.visible = visibleIn;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
