/*
 * Mutable holder for a whole report definition: a name, custom variable definitions, a list of
 * nested QueryDefine sub-queries, and the report's own fields, data sources, source relations,
 * where condition, orders and groups. The top-level parts use the same definition types as
 * QueryDefine, so the same field, data-source, relation, where, order and group objects describe
 * both the report and each sub-query. Every accessor only stores or returns a reference, with no
 * copying, validation or defaults, so all fields are null until set.
 */
package com.huawei.u2020.perfreportwebsite.report.model;

import java.util.List;

/**
 * v图导出文件解析
 */
public class ReportDefine {
    /**
     * Only the report name and the where condition are single values; every other part is a list.
     */
    private String reportName;
    private List<CustomizeVarDefine> customizeVarDefines;
    /**
     * Each entry is a complete QueryDefine with its own fields, sources, relations and conditions,
     * separate from the report-level ones below.
     */
    private List<QueryDefine> customizeSubquery;
    private List<FieldDefine> reportFields;
    private List<DsDefine> reportDs;
    private List<DsRelationDefine> reportDsRelation;
    private WhrConditionDefine reportWhrConditions;
    private List<OrderDefine> reportOrders;
    private List<GroupDefine> reportGroups;

    /**
     * 得到reportName
     *
     * @return 返回值String类型
     */
    public String getReportName() {
        return reportName;
    }

    /**
     * 设置reportName
     *
     * @param reportName reportName
     */
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    /**
     * 得到customizeVarDefines
     *
     * @return CustomizeVarDefine类集合类型
     */
    public List<CustomizeVarDefine> getCustomizeVarDefines() {
        return customizeVarDefines;
    }

    /**
     * 设置customizeVarDefines
     *
     * @param customizeVarDefines customizeVarDefines
     */
    public void setCustomizeVarDefines(List<CustomizeVarDefine> customizeVarDefines) {
        this.customizeVarDefines = customizeVarDefines;
    }

    /**
     * 得到customizeSubquery
     *
     * @return QueryDefine类集合类型
     */
    public List<QueryDefine> getCustomizeSubquery() {
        // Returns the live list; adding or removing sub-queries through it changes this report.
        return customizeSubquery;
    }

    /**
     * 设置customizeSubquery
     *
     * @param customizeSubquery customizeSubquery
     */
    public void setCustomizeSubquery(List<QueryDefine> customizeSubquery) {
        // Stores the reference without copying, so the caller and this object share one list.
        this.customizeSubquery = customizeSubquery;
    }

    /**
     * 得到reportFields
     *
     * @return FieldDefine集合类型
     */
    public List<FieldDefine> getReportFields() {
        return reportFields;
    }

    /**
     * 设置reportFields
     *
     * @param reportFields reportFields
     */
    public void setReportFields(List<FieldDefine> reportFields) {
        this.reportFields = reportFields;
    }

    /**
     * 得到reportDs
     *
     * @return DsDefine集合类型
     */
    public List<DsDefine> getReportDs() {
        // Null when no data sources were set; an empty list and null are not told apart here.
        return reportDs;
    }

    /**
     * 设置reportDs
     *
     * @param reportDs reportDs
     */
    public void setReportDs(List<DsDefine> reportDs) {
        this.reportDs = reportDs;
    }

    /**
     * 得到reportDsRelation
     *
     * @return DsRelationDefine集合类型
     */
    public List<DsRelationDefine> getReportDsRelation() {
        return reportDsRelation;
    }

    /**
     * 设置reportDsRelation
     *
     * @param reportDsRelation reportDsRelation
     */
    public void setReportDsRelation(List<DsRelationDefine> reportDsRelation) {
        this.reportDsRelation = reportDsRelation;
    }

    /**
     * 得到reportWhrConditions
     *
     * @return WhrConditionDefine类型
     */
    public WhrConditionDefine getReportWhrConditions() {
        return reportWhrConditions;
    }

    /**
     * 设置reportWhrConditions
     *
     * @param reportWhrConditions reportWhrConditions
     */
    public void setReportWhrConditions(WhrConditionDefine reportWhrConditions) {
        // Replaces any previous condition outright; the earlier value is not merged in.
        this.reportWhrConditions = reportWhrConditions;
    }

    /**
     * 得到reportOrders
     *
     * @return OrderDefine集合类型
     */
    public List<OrderDefine> getReportOrders() {
        return reportOrders;
    }

    /**
     * 设置reportOrders
     *
     * @param reportOrders reportOrders
     */
    public void setReportOrders(List<OrderDefine> reportOrders) {
        this.reportOrders = reportOrders;
    }

    /**
     * 得到reportGroups
     *
     * @return GroupDefine集合类型
     */
    public List<GroupDefine> getReportGroups() {
        return reportGroups;
    }

    /**
     * 设置reportGroups
     *
     * @param reportGroups reportGroups
     */
    public void setReportGroups(List<GroupDefine> reportGroups) {
        this.reportGroups = reportGroups;
    }

    /**
     * toString
     *
     * @return 返回值String类型
     */
    @Override
    public String toString() {
        // Nests the output of each sub-query's QueryDefine.toString, so the text grows long for
        // reports with many sub-queries; only reportName is quoted.
        return "ReportDefine{" +
            "reportName='" + reportName + '\'' +
            ", customizeVarDefines=" + customizeVarDefines +
            ", customizeSubquery=" + customizeSubquery +
            ", reportFields=" + reportFields +
            ", reportDs=" + reportDs +
            ", reportDsRelation=" + reportDsRelation +
            ", reportWhrConditions=" + reportWhrConditions +
            ", reportOrders=" + reportOrders +
            ", reportGroups=" + reportGroups +
            '}';
    }
}
