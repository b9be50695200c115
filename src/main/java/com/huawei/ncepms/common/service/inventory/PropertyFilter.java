package com.huawei.ncepms.common.service.inventory;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO to build inventory filter. 用于将过滤条件转化为简单过滤条件.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PropertyFilter {

    /**
     * Property name.
     */
    @JsonProperty("name")
    private String name;

    /**
     * Property value.
     */
    @JsonProperty("value")
    private Object value;

    /**
     * Filter mode.
     */
    @JsonProperty("operator")
    private String operator;

    /**
     *  Is case sensitive of the property.
     */
    @JsonProperty("caseSensitive")
    private boolean caseSensitive = true;

    /**
     * The default construct of PropertyFilter.
     */
    public PropertyFilter() {
    }

    /**
     * The construct.
     *
     * @param name property name of the instance
     * @param value property value of the instance
     * @param operator the filter mode
     * @param caseSensitive is need case sensitive
     */
    public PropertyFilter(String name, Object value, String operator, boolean caseSensitive) {
        // NON_NULL drops a null name, value or operator from the JSON. caseSensitive is a
        // primitive and is always written.
        this.name = name;
        // value is an Object, so a single string is serialized as a JSON string and a list as a
        // JSON array.
        this.value = value;
        this.operator = operator;
        // The no-arg constructor leaves this true. SelectFilter never changes it, so its filters
        // always send "caseSensitive": true.
        this.caseSensitive = caseSensitive;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public String getOperator() {
        return operator;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    /**
     * Set name.
     *
     * @param name property name
     */
    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set value.
     *
     * @param value property value
     */
    @JsonProperty("value")
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Set operator.
     *
     * @param operator the filter mode
     */
    @JsonProperty("operator")
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Set case sensitive.
     *
     * @param caseSensitive is case sensitive
     */
    @JsonProperty("caseSensitive")
    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }
}
