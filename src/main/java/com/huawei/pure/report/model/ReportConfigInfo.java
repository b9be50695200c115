/*
 * Input to ReportConfigGenerator.generate. The report name becomes the ReportDefine name,
 * indicators become fields, and perfDataSources become data source definitions. All three lists
 * default to empty LinkedLists, and setters store the given reference. An empty indicators list is
 * rejected by the generator.
 */
package com.huawei.pure.report.model;

import java.util.LinkedList;
import java.util.List;

/**
 * Class define report config info.
 */
public class ReportConfigInfo {
    private String reportName;
    private List<PerfIndicator> indicators = new LinkedList<>();
    private List<PerfDataSource> perfDataSources = new LinkedList<>();
    private List<DataSourceRelation> dsRelation = new LinkedList<>();

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public List<PerfIndicator> getIndicators() {
        return indicators;
    }

    public void setIndicators(List<PerfIndicator> indicators) {
        this.indicators = indicators;
    }

    public List<PerfDataSource> getPerfDataSources() {
        return perfDataSources;
    }

    public void setPerfDataSources(List<PerfDataSource> perfDataSources) {
        this.perfDataSources = perfDataSources;
    }

    public List<DataSourceRelation> getDsRelation() {
        return dsRelation;
    }

    public void setDsRelation(List<DataSourceRelation> dsRelation) {
        this.dsRelation = dsRelation;
    }
}
