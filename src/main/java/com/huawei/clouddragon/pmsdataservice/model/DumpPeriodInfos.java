/*
 * Holds one aging entry that Jackson binds straight onto the fields. Getters and setters are
 * hidden from detection, so the accessors serve only Java callers, and unknown JSON keys are
 * dropped.
 */
package com.huawei.clouddragon.pmsdataservice.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

/**
 * One entry of PromptDumpConfig.dumpPeriodInfos: the period and type info of the tables to age, and the dump type
 * (0 = no dump).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class DumpPeriodInfos {
    /**
     * Each field starts null, so a key missing from the JSON stays null rather than becoming 0,
     * and callers must check for null before unboxing.
     */
    @Valid
    @JsonProperty("period")
    private Integer period = null;

    @Valid
    @JsonProperty("typeInfo")
    private Integer typeInfo = null;

    @Valid
    @JsonProperty("dumpType")
    private Integer dumpType = null;

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Integer getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(Integer typeInfo) {
        this.typeInfo = typeInfo;
    }

    public Integer getDumpType() {
        return dumpType;
    }

    public void setDumpType(Integer dumpType) {
        this.dumpType = dumpType;
    }
}
