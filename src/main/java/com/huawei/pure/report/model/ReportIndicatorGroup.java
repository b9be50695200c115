/*
 * Pairs a report-side group id with the id of the performance indicator group it corresponds to,
 * both plain mutable strings.
 */
package com.huawei.pure.report.model;

/**
 * 报表指标组: 报表侧组id及对应性能指标组id
 */
public class ReportIndicatorGroup {
    private String groupId;

    private String perfGroupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPerfGroupId() {
        return perfGroupId;
    }

    public void setPerfGroupId(String perfGroupId) {
        this.perfGroupId = perfGroupId;
    }
}
