package com.huawei.clouddragon.pmsdataservice.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

/**
 * One life-cycle entry per list element in DefaultLifeCycleConf. All eight fields are boxed
 * Integers that stay null when their key is absent, so each must be null-checked before unboxing
 * or arithmetic.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class LifeCycleConfig {
    /**
     * period and typeInfo are separate keys; nothing here limits a list to one entry per pair, so
     * duplicates pass through binding.
     */
    @Valid
    @JsonProperty("period")
    private Integer period = null;
    
    @Valid
    @JsonProperty("typeInfo")
    private Integer typeInfo = null;
    
    /**
     * No range is enforced here: zero or negative values bind as given.
     */
    @Valid
    @JsonProperty("lifeCycleDays")
    private Integer lifeCycleDays = null;
    
    /**
     * Any Integer binds; nothing here limits its range either.
     */
    @Valid
    @JsonProperty("maxDumpProp")
    private Integer maxDumpProp = null;
    
    /**
     * Typed Integer rather than Boolean, as is enabledDumpBySize, so readers compare it with a
     * number instead of testing truth.
     */
    @Valid
    @JsonProperty("enabledDumpByDays")
    private Integer enabledDumpByDays = null;
    
    @Valid
    @JsonProperty("enabledDumpBySize")
    private Integer enabledDumpBySize = null;
    
    /**
     * numberOfCollections and numberOfIndicators are plain values; nothing here keeps them in step
     * with any actual count.
     */
    @Valid
    @JsonProperty("numberOfCollections")
    private Integer numberOfCollections = null;
    
    @Valid
    @JsonProperty("numberOfIndicators")
    private Integer numberOfIndicators = null;

    /**
     * Get the value of period
     *
     * @return period
     */
    @JsonProperty("period")
    public Integer getPeriod() {
        return period;
    }

    /**
     * Set the value of period
     *
     * @param period period
     */
    public void setPeriod(Integer period) {
        this.period = period;
    }
    
    /**
     * Get the value of typeInfo
     *
     * @return typeInfo
     */
    @JsonProperty("typeInfo")
    public Integer getTypeInfo() {
        return typeInfo;
    }
    
    /**
     * Set the value of typeInfo
     *
     * @param typeInfo typeInfo
     */
    public void setTypeInfo(Integer typeInfo) {
        this.typeInfo = typeInfo;
    }
    
    /**
     * Get the value of lifeCycleDays
     *
     * @return lifeCycleDays
     */
    @JsonProperty("lifeCycleDays")
    public Integer getLifeCycleDays() {
        return lifeCycleDays;
    }
    
    /**
     * Set the value of lifeCycleDays
     *
     * @param lifeCycleDays lifeCycleDays
     */
    public void setLifeCycleDays(Integer lifeCycleDays) {
        this.lifeCycleDays = lifeCycleDays;
    }
    
    /**
     * Get the value of maxDumpProp
     *
     * @return maxDumpProp
     */
    @JsonProperty("maxDumpProp")
    public Integer getMaxDumpProp() {
        return maxDumpProp;
    }
    
    /**
     * Set the value of maxDumpProp
     *
     * @param maxDumpProp maxDumpProp
     */
    public void setMaxDumpProp(Integer maxDumpProp) {
        this.maxDumpProp = maxDumpProp;
    }
    
    /**
     * Get the value of enabledDumpByDays
     *
     * @return enabledDumpByDays
     */
    @JsonProperty("enabledDumpByDays")
    public Integer getEnabledDumpByDays() {
        return enabledDumpByDays;
    }
    
    /**
     * Set the value of enabledDumpByDays
     *
     * @param enabledDumpByDays enabledDumpByDays
     */
    public void setEnabledDumpByDays(Integer enabledDumpByDays) {
        this.enabledDumpByDays = enabledDumpByDays;
    }
    
    /**
     * Get the value of enabledDumpBySize
     *
     * @return enabledDumpBySize
     */
    @JsonProperty("enabledDumpBySize")
    public Integer getEnabledDumpBySize() {
        return enabledDumpBySize;
    }
    
    /**
     * Set the value of enabledDumpBySize
     *
     * @param enabledDumpBySize enabledDumpBySize
     */
    public void setEnabledDumpBySize(Integer enabledDumpBySize) {
        this.enabledDumpBySize = enabledDumpBySize;
    }
    
    /**
     * Get the value of numberOfCollections
     *
     * @return numberOfCollections
     */
    @JsonProperty("numberOfCollections")
    public Integer getNumberOfCollections() {
        return numberOfCollections;
    }
    
    /**
     * Set the value of numberOfCollections
     *
     * @param numberOfCollections numberOfCollections
     */
    public void setNumberOfCollections(Integer numberOfCollections) {
        this.numberOfCollections = numberOfCollections;
    }
    
    /**
     * Get the value of numberOfIndicators
     *
     * @return numberOfIndicators
     */
    @JsonProperty("numberOfIndicators")
    public Integer getNumberOfIndicators() {
        return numberOfIndicators;
    }
    
    /**
     * Set the value of numberOfIndicators
     *
     * @param numberOfIndicators numberOfIndicators
     */
    public void setNumberOfIndicators(Integer numberOfIndicators) {
        this.numberOfIndicators = numberOfIndicators;
    }
    
}
