/*
 * Resolves report-level keys into performance-level records through three DAO mappers, and derives
 * join relations between the data sources. getPerfIndicators takes two steps: it looks up
 * ReportIndicator rows by key, then looks up PerfIndicator rows by each row's perfIndicatorId.
 * getPerfDataSources looks up data sources by the groups' perfGroupId values.
 * getDataSourceRelation builds on getPerfDataSources. getWebIndicators reads only the report
 * indicator mapper and projects each row into a WebIndicator for display.
 */
package com.huawei.pure.report.mapper;

import com.huawei.pure.report.common.ReportUtils;
import com.huawei.pure.report.dao.PerfDataSourceMapper;
import com.huawei.pure.report.dao.PerfIndicatorMapper;
import com.huawei.pure.report.dao.ReportIndicatorMapper;
import com.huawei.pure.report.model.DataSourceRelation;
import com.huawei.pure.report.model.PerfDataSource;
import com.huawei.pure.report.model.PerfIndicator;
import com.huawei.pure.report.model.ReportIndicator;
import com.huawei.pure.report.model.ReportIndicatorGroup;
import com.huawei.pure.report.model.WebIndicator;
import com.huawei.pure.sdk.exception.CommException;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Class map report and performance.
 */
public class ReportPerfMapper {
    /**
     * This is the smallest number of groups, and of resolved data sources, for which
     * getDataSourceRelation produces any join.
     */
    private static final int JOIN_TABLE_NUMBER = 2;
    private final ReportIndicatorMapper reportIndicatorMapper;
    private final PerfIndicatorMapper perfIndicatorMapper;
    private final PerfDataSourceMapper perfDataSourceMapper;
    /**
     * This is the shared instance from ReportUtils.instance(), and all checks in this class use
     * it.
     */
    private final ReportUtils reportUtils = ReportUtils.instance();

    public ReportPerfMapper(ReportIndicatorMapper reportIndicatorMapper,
                            PerfIndicatorMapper perfIndicatorMapper,
                            PerfDataSourceMapper perfDataSourceMapper) {
        this.reportIndicatorMapper = reportIndicatorMapper;
        this.perfIndicatorMapper = perfIndicatorMapper;
        this.perfDataSourceMapper = perfDataSourceMapper;
    }

    /**
     * Get perfIndicators.
     * @param reportIndicatorKeys input report indicator keys.
     * @return perfIndicators.
     * @throws CommException exception.
     */
    public List<PerfIndicator> getPerfIndicators(List<String> reportIndicatorKeys) throws CommException {
        // The key list and both indicator mappers are checked before any query runs.
        checkIndicatorInput(reportIndicatorKeys);

        List<ReportIndicator> reportIndicators = reportIndicatorMapper.selectByKeys(reportIndicatorKeys);
        List<String> perfIndicatorKeys = new LinkedList<>();
        // One perf key is collected per returned row, with no de-duplication. The order and count
        // of the final result depend on what perfIndicatorMapper.selectByKeys returns.
        for (ReportIndicator reportIndicator: reportIndicators) {
            perfIndicatorKeys.add(reportIndicator.getPerfIndicatorId());
        }

        return perfIndicatorMapper.selectByKeys(perfIndicatorKeys);
    }

    private void checkIndicatorInput(List<String> reportIndicatorKeys) throws CommException {
        reportUtils.checkEmpty(reportIndicatorKeys, "report indicator keys");
        reportUtils.checkNull(reportIndicatorMapper, "reportIndicatorMapper");
        reportUtils.checkNull(perfIndicatorMapper, "perfIndicatorMapper");
    }

    /**
     * Get perfDataSources.
     * @param reportIndicatorGroups reportIndicatorGroups.
     * @return perfDataSources.
     * @throws CommException exception.
     */
    public List<PerfDataSource> getPerfDataSources(List<ReportIndicatorGroup> reportIndicatorGroups)
            throws CommException {
        reportUtils.checkEmpty(reportIndicatorGroups, "reportIndicatorGroups");
        reportUtils.checkNull(perfDataSourceMapper, "perfDataSourceMapper");

        List<String> perfDsKeys = new LinkedList<>();
        // Each group contributes its perfGroupId as a lookup key, in list order.
        for (ReportIndicatorGroup reportIndicatorGroup : reportIndicatorGroups) {
            perfDsKeys.add(reportIndicatorGroup.getPerfGroupId());
        }

        return perfDataSourceMapper.selectByKes(perfDsKeys);
    }

    /**
     * Get DataSourceRelation.
     * @param reportIndicatorGroups reportIndicatorGroups.
     * @return DataSourceRelation.
     * @throws CommException exception.
     */
    public List<DataSourceRelation> getDataSourceRelation(List<ReportIndicatorGroup> reportIndicatorGroups)
            throws CommException {
        // Null input, or a single group, is not an error: it returns an immutable empty list.
        // Exactly two or more groups go on to the lookup.
        if (reportIndicatorGroups == null || reportIndicatorGroups.size() < JOIN_TABLE_NUMBER) {
            return Collections.emptyList();
        }

        List<PerfDataSource> perfDataSources = getPerfDataSources(reportIndicatorGroups);
        // Two or more groups that resolve to fewer than two data sources throw CommException with
        // code "system.internal.err".
        if (perfDataSources == null || perfDataSources.size() < JOIN_TABLE_NUMBER) {
            throw new CommException("system.internal.err", "get relation performance Data Source failed.");
        }

        // The first data source becomes the fixed left side and is never reassigned, so every
        // later source is joined to that first one. For example, sources A, B and C give A-B and
        // A-C, not B-C, so n sources give n-1 relations.
        boolean isFirstDataSource = true;
        PerfDataSource leftDataSource = null;
        List<DataSourceRelation> dataSourceRelations = new LinkedList<>();

        for (PerfDataSource perfDataSource : perfDataSources) {
            if (isFirstDataSource) {
                isFirstDataSource = false;
                leftDataSource = perfDataSource;

                continue;
            }

            // leftDataSource is null here only when the first listed data source was null. In that
            // case the empty relation list built so far is returned.
            if (leftDataSource == null) {
                return dataSourceRelations;
            }

            DataSourceRelation dataSourceRelation = new DataSourceRelation();
            dataSourceRelation.setLeftName(leftDataSource.getAlias());
            dataSourceRelation.setRightName(perfDataSource.getAlias());
            dataSourceRelation.setJoin("join");

            // Each side is written as alias plus '.' plus default foreign key. For example,
            // aliases t1 and t2 with key id give the condition "t1.id = t2.id".
            String leftField = leftDataSource.getAlias() + '.' + leftDataSource.getDefaultFk();
            String rightField = perfDataSource.getAlias() + '.' + perfDataSource.getDefaultFk();
            dataSourceRelation.setOnCondition(leftField + " = " + rightField);
            dataSourceRelations.add(dataSourceRelation);
        }

        return dataSourceRelations;
    }

    /**
     * Get WebIndicators.
     * @param reportIndicatorKeys reportIndicatorKeys.
     * @return WebIndicators.
     * @throws CommException exception.
     */
    public List<WebIndicator> getWebIndicators(List<String> reportIndicatorKeys) throws CommException {
        reportUtils.checkEmpty(reportIndicatorKeys, "reportIndicatorKeys");

        List<ReportIndicator> reportIndicators = reportIndicatorMapper.selectByKeys(reportIndicatorKeys);
        // An empty lookup result is rejected as well as empty input, so the returned list holds at
        // least one element.
        reportUtils.checkEmpty(reportIndicators, "reportIndicators");

        List<WebIndicator> webIndicators = new LinkedList<>();
        for (ReportIndicator reportIndicator : reportIndicators) {
            WebIndicator webIndicator = new WebIndicator();
            // The report indicator's indicatorId becomes the web indicator's reportIndicatorId.
            // Only data type, display name and visibility are carried over with it.
            webIndicator.setReportIndicatorId(reportIndicator.getIndicatorId());
            webIndicator.setDataType(reportIndicator.getDataType());
            webIndicator.setDisplayName(reportIndicator.getDisplayName());
            webIndicator.setVisible(reportIndicator.isVisible());

            webIndicators.add(webIndicator);
        }

        return webIndicators;
    }
}
