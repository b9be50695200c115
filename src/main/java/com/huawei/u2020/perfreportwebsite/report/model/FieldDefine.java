/*
 * Plain mutable bean for one report field that links a performance indicator id to the report's
 * indicator id and names the data source it comes from.
 */
package com.huawei.u2020.perfreportwebsite.report.model;

/**
 * 报表字段: name为性能指标id, alias为报表指标id, ds为所属数据源
 */
public class FieldDefine {
    private String name;

    private String alias;

    private String ds;

    /**
     * Optional expression, stored as given; nothing here parses or checks it.
     */
    private String formula;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
}
