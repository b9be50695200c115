/*
 * Turns a ReportConfigInfo into a ReportDefine by copying the report name, building one
 * FieldDefine per performance indicator and one DsDefine per performance data source. generate is
 * the only public entry and calls the three private builders in a fixed order: name, then fields,
 * then data sources. Each DsDefine gets its own fresh PerfDataDefine that carries the data
 * source's group id, with the time settings filled by fixed tokens.
 */
package com.huawei.pure.report.generate;

import com.huawei.pure.report.common.ReportUtils;
import com.huawei.pure.report.model.PerfDataSource;
import com.huawei.pure.report.model.PerfIndicator;
import com.huawei.pure.report.model.ReportConfigInfo;
import com.huawei.pure.sdk.exception.CommException;
import com.huawei.u2020.perfreportwebsite.report.model.DsDefine;
import com.huawei.u2020.perfreportwebsite.report.model.FieldDefine;
import com.huawei.u2020.perfreportwebsite.report.model.PerfDataDefine;
import com.huawei.u2020.perfreportwebsite.report.model.ReportDefine;

import java.util.LinkedList;
import java.util.List;

/**
 * Class generate ReportDefine.
 */
public class ReportConfigGenerator {
    /**
     * Any CommException from the checks, or from the builders, leaves no partial ReportDefine for
     * the caller, because the object is only returned after all three setters have run.
     */
    public ReportDefine generate(ReportConfigInfo configInfo) throws CommException {
        // This runs before any getter on configInfo is called.
        ReportUtils.instance().checkNull(configInfo, "ReportConfigInfo");

        ReportDefine reportDefine = new ReportDefine();
        reportDefine.setReportName(getReportName(configInfo));
        reportDefine.setReportFields(getFieldDefines(configInfo));
        // No emptiness check is made on the data source list here. A null list would throw
        // NullPointerException in the for-each loop of getDsDefines, while an empty one yields an
        // empty list.
        reportDefine.setReportDs(getDsDefines(configInfo));

        return reportDefine;
    }

    private String getReportName(ReportConfigInfo configInfo) throws CommException {
        String name = configInfo.getReportName();
        ReportUtils.instance().checkNull(name, "report name");

        return name;
    }

    private List<DsDefine> getDsDefines(ReportConfigInfo configInfo) throws CommException {
        List<PerfDataSource> dataSources = configInfo.getPerfDataSources();
        List<DsDefine> reportDs = new LinkedList<>();
        for (PerfDataSource dataSource : dataSources) {
            reportDs.add(initDsDefine(dataSource));
        }

        return reportDs;
    }

    private DsDefine initDsDefine(PerfDataSource dataSource) {
        DsDefine dsDefine = new DsDefine();
        dsDefine.setName(dataSource.getName());
        dsDefine.setAlias(dataSource.getAlias());
        // The data source's type is stored as the source type.
        dsDefine.setSrcType(dataSource.getType());

        String groupId = dataSource.getGroupId();
        dsDefine.setPerfDataDefine(getPerfDataDefine(groupId));

        return dsDefine;
    }

    private PerfDataDefine getPerfDataDefine(String groupId) {
        PerfDataDefine perfDataDefine = new PerfDataDefine();

        perfDataDefine.setStartTime("@startTime");
        perfDataDefine.setEndTime("@endTime");
        perfDataDefine.setOffsetTime("@zoneOffset");
        perfDataDefine.setPeriodMinutes("");
        perfDataDefine.setGroupId(groupId);
        perfDataDefine.setQueryType("");

        return perfDataDefine;
    }

    private List<FieldDefine> getFieldDefines(ReportConfigInfo configInfo) throws CommException {
        List<PerfIndicator> perfIndicators = configInfo.getIndicators();
        // Unlike the data source list, the indicator list is checked for emptiness before the
        // loop.
        ReportUtils.instance().checkEmpty(perfIndicators, "perfIndicators");

        List<FieldDefine> fieldDefines = new LinkedList<>();

        // Input order is kept and duplicates are not removed, so each indicator gives exactly one
        // field.
        for (PerfIndicator indicator : perfIndicators) {
            FieldDefine field  = new FieldDefine();
            // The alias comes from the report-side indicator id, and the name comes from the
            // performance indicator id.
            field.setAlias(indicator.getReportIndicatorId());
            field.setDs(indicator.getDs());
            field.setName(indicator.getIndicatorId());
            field.setFormula("");

            fieldDefines.add(field);
        }

        return fieldDefines;
    }
}
