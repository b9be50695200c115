/*
 * Mutable holder for one indicator's id, name, table column and value. The value is text and the
 * unit defaults to "number".
 */
package com.huawei.ncepms.historydatahandle.bean;

/**
 * 指标记录
 */
public class IndicatorRecord {
    private long indicatorId;

    private String indicatorName;

    private String tableColumnName;

    private String indiValue;

    private String indiValueUnit = "number";

    public long getIndicatorId() {
        return indicatorId;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public String getTableColumnName() {
        return tableColumnName;
    }

    public String getIndiValue() {
        return indiValue;
    }

    /**
     * Returns "number" until setIndiValueUnit is called.
     */
    public String getIndiValueUnit() {
        return indiValueUnit;
    }

    public void setIndicatorId(long indicatorId) {
        this.indicatorId = indicatorId;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public void setTableColumnName(String tableColumnName) {
        this.tableColumnName = tableColumnName;
    }

    /**
     * Stores the value as given, with no parsing or checks.
     */
    public void setIndiValue(String indiValue) {
        this.indiValue = indiValue;
    }

    public void setIndiValueUnit(String indiValueUnit) {
        this.indiValueUnit = indiValueUnit;
    }
}
