/*
 * Groups the monitoring settings of one indicator group for one resource type: the resource type
 * id, group id, collect period, monitor template id and the list of monitored indicator ids. It is
 * a plain bean with no logic, filled by the five-argument constructor or by setters after the
 * empty one.
 */
package com.huawei.ncepms.logicaggregate.bean.pojo;

import java.util.List;

public class MonitorIndGroupDetail {

    private Integer pmsResTypeId;

    private Integer indicatorGroupId;

    private Integer collectPeriod;

    private Integer monitorTemplateId;

    /**
     * Held by reference: the constructor and the setter store the caller's list and the getter
     * returns that same list, so a change made on either side is seen by both.
     */
    private List<Integer> monitorIndicators;

    public Integer getPmsResTypeId() {
        return pmsResTypeId;
    }

    public Integer getIndicatorGroupId() {
        return indicatorGroupId;
    }

    public Integer getCollectPeriod() {
        return collectPeriod;
    }

    public Integer getMonitorTemplateId() {
        return monitorTemplateId;
    }

    public List<Integer> getMonitorIndicators() {
        return monitorIndicators;
    }

    public void setPmsResTypeId(Integer pmsResTypeId) {
        this.pmsResTypeId = pmsResTypeId;
    }

    public void setIndicatorGroupId(Integer indicatorGroupId) {
        this.indicatorGroupId = indicatorGroupId;
    }

    public void setCollectPeriod(Integer collectPeriod) {
        this.collectPeriod = collectPeriod;
    }

    public void setMonitorTemplateId(Integer monitorTemplateId) {
        this.monitorTemplateId = monitorTemplateId;
    }

    public void setMonitorIndicators(List<Integer> monitorIndicators) {
        this.monitorIndicators = monitorIndicators;
    }

    public MonitorIndGroupDetail(Integer pmsResTypeId, Integer indicatorGroupId, Integer collectPeriod,
            Integer monitorTemplateId, List<Integer> monitorIndicators) {
        this.pmsResTypeId = pmsResTypeId;
        this.indicatorGroupId = indicatorGroupId;
        this.collectPeriod = collectPeriod;
        this.monitorTemplateId = monitorTemplateId;
        this.monitorIndicators = monitorIndicators;
    }

    public MonitorIndGroupDetail() {
    }
}
