package com.huawei.u2020.perfreportwebsite.report.model;

/**
 * 查询策略定义
 */
public class PerfDataFetchPolicy {
    /**
     * The three long fields default to 0 when never set, so a 0 here cannot be told apart from a
     * missing value.
     */
    private long groupId;

    /**
     * 表类型
     */
    private long tableType;

    /**
     * 查询时间段粒度
     */
    private long period;

    /**
     * 查询时间段起始
     */
    private String beginTime;

    /**
     * 查询时间段结束
     */
    private String endTime;

    /**
     * 得到groupId
     *
     * @return 返回值long类型
     */
    public long getGroupId() {
        return groupId;
    }

    /**
     * 设置groupId
     *
     * @param groupId groupId
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * 得到tableType
     *
     * @return 返回值long类型
     */
    public long getTableType() {
        return tableType;
    }

    /**
     * 设置tableType
     *
     * @param tableType tableType
     */
    public void setTableType(long tableType) {
        this.tableType = tableType;
    }

    /**
     * 得到period
     *
     * @return 返回值long类型
     */
    public long getPeriod() {
        return period;
    }

    /**
     * 设置period
     *
     * @param period period
     */
    public void setPeriod(long period) {
        this.period = period;
    }

    /**
     * 得到beginTime
     *
     * @return 返回值String类型
     */
    public String getBeginTime() {
        // beginTime and endTime are kept as raw strings. No format check, and no check that begin
        // comes before end, happens in this class.
        return beginTime;
    }

    /**
     * 设置beginTime
     *
     * @param beginTime beginTime
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * 得到endTime
     *
     * @return 返回值String类型
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 设置endTime
     *
     * @param endTime endTime
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * toString
     *
     * @return 返回值String类型
     */
    @Override
    public String toString() {
        // The printed label is HistTableFetchPolicy, not the class name, so searches in the logs
        // must use that label.
        return "HistTableFetchPolicy{" +
            "groupId=" + groupId +
            ", tableType=" + tableType +
            ", period=" + period +
            ", beginTime='" + beginTime + '\'' +
            ", endTime='" + endTime + '\'' +
            '}';
    }
}
