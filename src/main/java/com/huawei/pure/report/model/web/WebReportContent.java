/*
 * Describes one report element: its name, a data source object, a chart type, the query condition
 * and name maps, links and a formula. Nested objects serialize in place, so one call writes the
 * whole tree.
 */
package com.huawei.pure.report.model.web;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class WebReportContent {
    private String name;
    /**
     * Starts as a new instance, so getDs returns non-null unless setDs(null) is called.
     */
    private Ds ds = new Ds();

    @JsonProperty("chart_type")
    private String chartType = "table";

    /**
     * Nested under "query_condition"; it stays null until set, unlike ds.
     */
    @JsonProperty("query_condition")
    private QueryCondition queryCondition;

    @JsonProperty("namemap")
    private List<NameMap> nameMaps;

    /**
     * These two fields have no annotation and bind to the keys "link" and "formula".
     */
    private List<String> link;

    private String formula;

    public WebReportContent() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDs(Ds ds) {
        this.ds = ds;
    }

    public Ds getDs() {
        return ds;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public String getChartType() {
        return chartType;
    }

    public void setQueryCondition(QueryCondition queryCondition) {
        this.queryCondition = queryCondition;
    }

    public QueryCondition getQueryCondition() {
        return queryCondition;
    }

    public void setNameMaps(List<NameMap> nameMaps) {
        this.nameMaps = nameMaps;
    }

    public List<NameMap> getNameMaps() {
        return nameMaps;
    }

    public void setLink(List<String> link) {
        this.link = link;
    }

    public List<String> getLink() {
        return link;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getFormula() {
        return formula;
    }

}
