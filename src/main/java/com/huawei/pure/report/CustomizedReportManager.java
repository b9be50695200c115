/*
 * Turns a CustomizedReport into a ReportDefine and passes it to a ReportDefineAgent.
 * generateReport rejects a null report and then calls buildReportDefine. That method fills a
 * ReportConfigInfo with the report name, one PerfIndicator per indicator key, one PerfDataSource
 * per indicator group and the data source relations from ReportPerfMapper. ReportConfigGenerator
 * converts that config into the definition that the agent receives. Any CommException raised along
 * the way is logged once and rethrown unchanged.
 */
package com.huawei.pure.report;

import com.huawei.pure.report.api.ReportDefineAgent;
import com.huawei.pure.report.common.ReportUtils;
import com.huawei.pure.report.dao.PerfDataSourceMapper;
import com.huawei.pure.report.dao.PerfIndicatorMapper;
import com.huawei.pure.report.dao.ReportIndicatorMapper;
import com.huawei.pure.report.generate.ReportConfigGenerator;
import com.huawei.pure.report.mapper.ReportPerfMapper;
import com.huawei.pure.report.model.CustomizedReport;
import com.huawei.pure.report.model.DataSourceRelation;
import com.huawei.pure.report.model.PerfDataSource;
import com.huawei.pure.report.model.PerfIndicator;
import com.huawei.pure.report.model.ReportConfigInfo;
import com.huawei.pure.report.model.ReportIndicatorGroup;
import com.huawei.pure.sdk.exception.CommException;
import com.huawei.u2020.perfreportwebsite.report.model.ReportDefine;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomizedReportManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(CustomizedReportManager.class);

    /**
     * Built in the constructor from the three mappers; here it only supplies the data source
     * relations.
     */
    private final ReportPerfMapper reportPerfMapper;

    private final ReportConfigGenerator reportConfigGenerator;

    private final ReportDefineAgent reportDefineAgent;

    /**
     * Shared singleton, used for the null check in getPerfDataSources.
     */
    private final ReportUtils reportUtils = ReportUtils.instance();


    /**
     * The agent is stored as given, even if null; a null agent is reported only later by
     * buildReportDefine, after the config has been assembled.
     */
    public CustomizedReportManager(ReportIndicatorMapper reportIndicatorMapper, PerfIndicatorMapper perfIndicatorMapper,
                                   PerfDataSourceMapper perfDataSourceMapper, ReportDefineAgent reportDefineAgent) {
        reportPerfMapper = new ReportPerfMapper(reportIndicatorMapper, perfIndicatorMapper, perfDataSourceMapper);
        reportConfigGenerator = new ReportConfigGenerator();
        this.reportDefineAgent = reportDefineAgent;
    }

    /**
     * ReportException extends CommException, so the null-report error below is logged and rethrown
     * the same way as failures from the later steps.
     */
    public void generateReport(CustomizedReport report) throws CommException {
        try {
            if (report == null) {
                throw new ReportException("null.input", "input report info is null");
            }

            buildReportDefine(report);

        } catch (CommException e) {
            LOGGER.error("create report failed.", e);
            throw e;
        }
    }

    /**
     * Null and empty names are both rejected with a ReportException; a name made only of spaces is
     * accepted.
     */
    private String getReportName(CustomizedReport report) throws CommException {
        String name = report.getReportName();
        if (name == null || name.isEmpty()) {
            throw new ReportException("null.input", " input report name is null");

        }
        return name;
    }

    /**
     * The name is checked first, so a missing name fails before any mapper lookup runs; the agent
     * null check comes only after the indicator, data source and relation steps.
     */
    private void buildReportDefine(CustomizedReport report) throws CommException {
        ReportConfigInfo reportConfigInfo = new ReportConfigInfo();
        reportConfigInfo.setReportName(getReportName(report));
        reportConfigInfo.setIndicators(getPerfIndicatorRecords(report));
        reportConfigInfo.setPerfDataSources(getPerfDataSources(report.getIndicatorGroups()));
        reportConfigInfo.setDsRelation(getDataSourceRelations(report.getIndicatorGroups()));
        if (reportDefineAgent == null) {
            throw new ReportException("null.input", "input report Define Agent is null");
        }
        ReportDefine reportDefine = reportConfigGenerator.generate(reportConfigInfo);

        // The generated definition goes only to the agent; nothing is returned to the caller.
        reportDefineAgent.handler(reportDefine);
    }


    /**
     * Passes the indicator groups straight to ReportPerfMapper, which decides how the relations
     * are derived.
     */
    private List<DataSourceRelation> getDataSourceRelations(List<ReportIndicatorGroup> reportIndicatorGroups) throws CommException {
        return reportPerfMapper.getDataSourceRelation(reportIndicatorGroups);
    }

    private List<PerfDataSource> getPerfDataSources(List<ReportIndicatorGroup> reportIndicatorGroups)
            throws CommException {
        reportUtils.checkNull(reportPerfMapper, "reportPerfMapper");
        // Produces one entry per indicator group, in list order, and each entry carries only the
        // group id: groups [g1, g2] give two data sources with ids g1 and g2.
        List<PerfDataSource> perfDataSources = new ArrayList<PerfDataSource>();
        //自定义报表使用和性能数据源相同的groupId
        for (ReportIndicatorGroup indicatorGroup : reportIndicatorGroups) {
            PerfDataSource perfDataSource = new PerfDataSource();
            perfDataSource.setGroupId(indicatorGroup.getGroupId());
            perfDataSources.add(perfDataSource);
        }
        return perfDataSources;
    }

    /**
     * Each indicator key becomes one PerfIndicator, and every indicator takes the group id of the
     * first indicator group. For example, keys [a, b] with groups [g1, g2] give two indicators,
     * both in group g1. An empty group list leaves the group id unset.
     */
    private List<PerfIndicator> getPerfIndicatorRecords(CustomizedReport customizedReport) throws CommException {
        List<PerfIndicator> perfIndicators = new ArrayList<PerfIndicator>();

        for (String indicator : customizedReport.getIndicatorKeys()) {
            PerfIndicator perfIndicator = new PerfIndicator();
            perfIndicator.setIndicatorId(indicator);
            if (!customizedReport.getIndicatorGroups().isEmpty()) {
                perfIndicator.setIndicatorGrpId(customizedReport.getIndicatorGroups().get(0).getGroupId());
            }
            perfIndicators.add(perfIndicator);

        }
        return perfIndicators;
    }
}
