/*
 * Bundles a report name, its web indicators and periods for the web side. Lists default to empty
 * LinkedLists, and setters keep the passed reference. toString goes through the getters, so it
 * shows whatever those return.
 */
package com.huawei.pure.report.model;

import java.util.LinkedList;
import java.util.List;

/**
 * Define WebConfigInfo.
 */
public class WebConfigInfo {
    private String reportName;
    private List<WebIndicator> webIndicators = new LinkedList<>();
    private List<String> periods = new LinkedList<>();

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setWebIndicators(List<WebIndicator> webIndicators) {
        this.webIndicators = webIndicators;
    }

    public void setPeriods(List<String> periods) {
        this.periods = periods;
    }

    public String getReportName() {
        return reportName;
    }

    public List<WebIndicator> getWebIndicators() {
        return webIndicators;
    }

    public List<String> getPeriods() {
        return periods;
    }

    @Override
    public String toString() {
        return "WebConfigInfo(reportName=" + this.getReportName() + ", webIndicators=" + this.getWebIndicators() + ", periods=" + this.getPeriods() + ")";
    }
}
