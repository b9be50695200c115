/*
 * One entry of the init file. It bundles a data source, an indicator group, performance indicators
 * and report indicators for ReportInitManager to load into the in-memory stores. The lists default
 * to empty lists, and the single objects default to null.
 */
package com.huawei.nce.report.customer.init;

import com.huawei.pure.report.model.PerfDataSource;
import com.huawei.pure.report.model.PerfIndicator;
import com.huawei.pure.report.model.ReportIndicator;
import com.huawei.pure.report.model.ReportIndicatorGroup;

import java.util.LinkedList;
import java.util.List;

public class ReportInitDomain {

    /**
     * Loaded into the in-memory ReportIndicatorDao, keyed by indicator id; a null or empty list is
     * skipped.
     */
    private List<ReportIndicator> reportIndicators = new LinkedList<>();

    /**
     * Loaded into PerfIndicatorDao, keyed by indicator id; a null or empty list is skipped.
     */
    private List<PerfIndicator> perfIndicators = new LinkedList<>();

    /**
     * Stored in PerfDataSourceDao by id when not null.
     */
    private PerfDataSource perfDataSource;

    private ReportIndicatorGroup reportIndicatorGroup;

    public List<ReportIndicator> getReportIndicators() {
        return reportIndicators;
    }

    public void setReportIndicators(List<ReportIndicator> reportIndicators) {
        this.reportIndicators = reportIndicators;
    }

    public List<PerfIndicator> getPerfIndicators() {
        return perfIndicators;
    }

    public void setPerfIndicators(List<PerfIndicator> perfIndicators) {
        this.perfIndicators = perfIndicators;
    }

    public PerfDataSource getPerfDataSource() {
        return perfDataSource;
    }

    public void setPerfDataSource(PerfDataSource perfDataSource) {
        this.perfDataSource = perfDataSource;
    }

    public ReportIndicatorGroup getReportIndicatorGroup() {
        return reportIndicatorGroup;
    }

    public void setReportIndicatorGroup(ReportIndicatorGroup reportIndicatorGroup) {
        this.reportIndicatorGroup = reportIndicatorGroup;
    }
}
