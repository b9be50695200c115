/*
 * Carries one global query condition that is bound to and from JSON; the annotated fields use the
 * JSON names given in their @JsonProperty, and the rest use their own names.
 */
package com.huawei.pure.report.model.web;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GCondition {
    private String name;

    @JsonProperty("res_type_id")
    private String resTypeId;
    private String id;

    /**
     * Defaults to the text "true", not a boolean, so an unset value still goes out as the string
     * "true".
     */
    private String isVisible = "true";

    /**
     * Primitive int, so an absent "datatype" leaves 0 and the value can never be null or dropped
     * as null.
     */
    @JsonProperty("datatype")
    private int dataType;

    @JsonProperty("dataunit")
    private String dataUnit;

    public GCondition() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setResTypeId(String resTypeId) {
        this.resTypeId = resTypeId;
    }

    public String getResTypeId() {
        return resTypeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataUnit(String dataUnit) {
        this.dataUnit = dataUnit;
    }

    public String getDataUnit() {
        return dataUnit;
    }

}
