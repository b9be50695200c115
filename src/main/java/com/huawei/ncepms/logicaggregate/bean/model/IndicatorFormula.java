/*
 * Mutable holder for one indicator: its id, the table column it maps to, its group, data type,
 * precision and the BaseArithmetic formula that computes it. Every field is a boxed value or a
 * reference, so each one starts as null, and nothing here checks them.
 */
package com.huawei.ncepms.logicaggregate.bean.model;

import com.huawei.ncepms.logicaggregate.formula.arithmetic.BaseArithmetic;

/**
 * 指标公式
 *
 */
public class IndicatorFormula {
    private Integer indicatorId;
    private String tableColumnName;
    private Integer indicatorGrpId;
    private Integer dataType;
    private Integer precision;
    /**
     * The object is stored and returned as the same reference, so a change made through it is seen
     * by every holder.
     */
    private BaseArithmetic formula;

    public Integer getIndicatorId() {
        return indicatorId;
    }

    public String getTableColumnName() {
        return tableColumnName;
    }

    public Integer getIndicatorGrpId() {
        return indicatorGrpId;
    }

    public Integer getDataType() {
        return dataType;
    }

    public Integer getPrecision() {
        return precision;
    }

    public BaseArithmetic getFormula() {
        return formula;
    }

    public void setIndicatorId(Integer indicatorId) {
        this.indicatorId = indicatorId;
    }

    public void setTableColumnName(String tableColumnName) {
        this.tableColumnName = tableColumnName;
    }

    public void setIndicatorGrpId(Integer indicatorGrpId) {
        this.indicatorGrpId = indicatorGrpId;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public void setPrecision(Integer precision) {
        this.precision = precision;
    }

    public void setFormula(BaseArithmetic formula) {
        this.formula = formula;
    }

    /**
     * Lists every field in a fixed "IndicatorFormula(name=value, ...)" form by calling each
     * getter. The formula part uses BaseArithmetic's own toString, and null fields print as
     * "null".
     */
    @Override
    public String toString() {
        return "IndicatorFormula(indicatorId=" + this.getIndicatorId() + ", tableColumnName=" + this.getTableColumnName() + ", indicatorGrpId=" + this.getIndicatorGrpId() + ", dataType=" + this.getDataType() + ", precision=" + this.getPrecision() + ", formula=" + this.getFormula() + ")";
    }
}
