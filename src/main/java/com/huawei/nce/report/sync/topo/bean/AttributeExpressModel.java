/*
 * A simple condition for JSON output; the @JsonProperty annotations on the private fields let
 * Jackson read them even though the class has only setters.
 */
package com.huawei.nce.report.sync.topo.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 语义树中的简单条件: 属性名、运算符、取值及是否区分大小写
 */
public class AttributeExpressModel {
    @JsonProperty("name")
    private String name;

    @JsonProperty("operator")
    private String operator;

    /**
     * An array, so one condition may carry several values; caseSensitive is false when never set.
     */
    @JsonProperty("value")
    private String[] value;

    @JsonProperty("caseSensitive")
    private boolean caseSensitive;

    public void setName(String name) {
        this.name = name;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setValue(String[] value) {
        this.value = value;
    }

    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }
}
