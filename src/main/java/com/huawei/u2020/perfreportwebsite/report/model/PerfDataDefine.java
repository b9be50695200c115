/*
 * Mutable bean with the query settings of a performance data source: the indicator group and the
 * time window. Every time value is a string so that it can hold either a literal or a variable
 * reference such as @startTime.
 */
package com.huawei.u2020.perfreportwebsite.report.model;

/**
 * 性能数据源的查询定义: 指标组及时间参数(可为@startTime等变量)
 */
public class PerfDataDefine {
    private String groupId;

    private String startTime;

    private String endTime;

    private String offsetTime;

    /**
     * A string rather than a number, so it may carry a variable as well as a literal; anything
     * doing arithmetic with it has to parse it first.
     */
    private String periodMinutes;

    /**
     * Free text; no set of allowed query types is checked here.
     */
    private String queryType;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOffsetTime() {
        return offsetTime;
    }

    public void setOffsetTime(String offsetTime) {
        this.offsetTime = offsetTime;
    }

    public String getPeriodMinutes() {
        return periodMinutes;
    }

    public void setPeriodMinutes(String periodMinutes) {
        this.periodMinutes = periodMinutes;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
