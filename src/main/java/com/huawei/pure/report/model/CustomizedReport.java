/*
 * Holds a customized report request: a report name, report indicator keys, indicator groups and
 * periods. The keys and groups have the list types that ReportPerfMapper's lookups take. Each list
 * starts as an empty LinkedList, so its getter returns non-null unless a setter stored null.
 * Setters keep the caller's list reference rather than a copy, so later changes to that list show
 * through.
 */
package com.huawei.pure.report.model;

import java.util.LinkedList;
import java.util.List;

/**
 * Class define input customized report config.
 */
public class CustomizedReport {
    private String reportName;
    private List<String> indicatorKeys = new LinkedList<>();
    private List<ReportIndicatorGroup> indicatorGroups = new LinkedList<>();
    private List<String> periods = new LinkedList<>();

    @Override
    public String toString() {
        // All four fields are printed, including the full contents of the lists.
        return "CustomizedReport{" +
                "reportName='" + reportName + '\'' +
                ", indicatorKeys=" + indicatorKeys +
                ", indicatorGroups=" + indicatorGroups +
                ", periods=" + periods +
                '}';
    }

    public String getReportName() {
        return reportName;
    }

    public List<String> getIndicatorKeys() {
        return indicatorKeys;
    }

    public List<ReportIndicatorGroup> getIndicatorGroups() {
        return indicatorGroups;
    }

    public List<String> getPeriods() {
        return periods;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setIndicatorKeys(List<String> indicatorKeys) {
        this.indicatorKeys = indicatorKeys;
    }

    public void setIndicatorGroups(List<ReportIndicatorGroup> indicatorGroups) {
        this.indicatorGroups = indicatorGroups;
    }

    public void setPeriods(List<String> periods) {
        this.periods = periods;
    }
}
