/*
 * A mutable holder for one indicator row, with no validation or defaults. Every field starts out
 * null until its setter is called.
 */
package com.huawei.nce.report.customer.bean;

/**
 * Report指标
 */
public class ReportIndicatorBean {
    private String indicatorId;

    private String indicatorGrpId;

    private String indicatorName;

    private String indicatorType;

    private String formula;

    /**
     * Kept as a String rather than a boolean, so whatever text the source supplies is passed
     * through unchanged.
     */
    private String visible;

    private String dataType;

    private String valueUnit;

    private String description;

    private String tableColumnName;

    /**
     * Integer rather than int, so an absent value stays null instead of becoming 0.
     */
    private Integer iType;

    public String getIndicatorId() {
        return indicatorId;
    }

    public String getIndicatorGrpId() {
        return indicatorGrpId;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public String getIndicatorType() {
        return indicatorType;
    }

    public String getFormula() {
        return formula;
    }

    public String getVisible() {
        return visible;
    }

    public String getDataType() {
        return dataType;
    }

    public String getValueUnit() {
        return valueUnit;
    }

    public String getDescription() {
        return description;
    }

    public String getTableColumnName() {
        return tableColumnName;
    }

    /**
     * Under standard JavaBeans decapitalization, getIType and setIType expose the property as
     * "IType", because the second letter is upper case. Anything that maps by property name must
     * use that spelling.
     */
    public Integer getIType() {
        return iType;
    }

    public void setIndicatorId(String indicatorId) {
        this.indicatorId = indicatorId;
    }

    public void setIndicatorGrpId(String indicatorGrpId) {
        this.indicatorGrpId = indicatorGrpId;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public void setIndicatorType(String indicatorType) {
        this.indicatorType = indicatorType;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setValueUnit(String valueUnit) {
        this.valueUnit = valueUnit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTableColumnName(String tableColumnName) {
        this.tableColumnName = tableColumnName;
    }

    public void setIType(Integer iType) {
        this.iType = iType;
    }

}
