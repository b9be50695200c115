/*
 * Collects the indicator formulas of one indicator group for one resource type and one collection
 * period. The setter stores the list as the same reference and the getter returns it as is, so
 * callers share one list. It stays null until set.
 */
package com.huawei.ncepms.logicaggregate.bean.model;

import java.util.List;

/**
 * 指标组公式
 */
public class IndicatorGroupFormula {

    /**
     * 资源类型ID
     */
    private Integer pmsResTypeId;

    /**
     * 指标组ID
     */
    private Integer indicatorGroupId;

    /**
     * 采集周期
     */
    private Integer collectPeriod;

    /**
     * 指标公式列表
     */
    private List<IndicatorFormula> indicatorFormulas;

    public Integer getPmsResTypeId() {
        return this.pmsResTypeId;
    }

    public Integer getIndicatorGroupId() {
        return this.indicatorGroupId;
    }

    public Integer getCollectPeriod() {
        return this.collectPeriod;
    }

    public List<IndicatorFormula> getIndicatorFormulas() {
        return this.indicatorFormulas;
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

    public void setIndicatorFormulas(List<IndicatorFormula> indicatorFormulas) {
        this.indicatorFormulas = indicatorFormulas;
    }
}
