/*
 * Holds one indicator's aggregation settings as a plain mutable bean: its id, the table column its
 * values live in, its indicator group id, a numeric data type code, a precision and a formula
 * string. Instances are filled either by the six-argument constructor or by setters after the
 * empty constructor, and LogicAggIndicatorMapper.loadResAggIndicators returns them as a list.
 */
package com.huawei.ncepms.logicaggregate.bean.pojo;

public class LogicAggIndicator {
    private Integer indicatorId;

    private String tableColumnName;

    private Integer indicatorGrpId;

    private Integer dataType;

    private Integer precision;

    private String formula;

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

    public void setFormula(String formula) {
        this.formula = formula;
    }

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

    public String getFormula() {
        return formula;
    }

    public LogicAggIndicator() {
    }

    /**
     * Assigns every argument as given, with no checks or defaults, so any field may end up null
     * and its getter then returns null.
     */
    public LogicAggIndicator(Integer indicatorId, String tableColumnName, Integer indicatorGrpId, Integer dataType,
            Integer precision, String formula) {
        this.indicatorId = indicatorId;
        this.tableColumnName = tableColumnName;
        this.indicatorGrpId = indicatorGrpId;
        this.dataType = dataType;
        this.precision = precision;
        this.formula = formula;
    }
}
