package com.huawei.clouddragon.pmsdataservice.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

/**
 * Response body for getDefaultLifeCycleConfigs; every field is nullable and unknown keys are
 * ignored on reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class DefaultLifeCycleConfResp {
    /**
     * Boxed, so a missing errorCode reads as null rather than 0; check for null before comparing.
     */
    @Valid
    @JsonProperty("errorCode")
    private Integer errorCode = null;
    
    @Valid
    @JsonProperty("defaultLifeCycleConf")
    private DefaultLifeCycleConf defaultLifeCycleConf = null;
    
    /**
     * Integer caps at 2147483647, so whatever unit the sizes use must keep them below that; a
     * larger JSON number is rejected when read.
     */
    @Valid
    @JsonProperty("totalDbSize")
    private Integer totalDbSize = null;
    
    /**
     * Not tied to totalDbSize here; nothing in this class keeps currentDbSize at or below it.
     */
    @Valid
    @JsonProperty("currentDbSize")
    private Integer currentDbSize = null;

    /**
     * Get the value of errorCode
     *
     * @return errorCode
     */
    @JsonProperty("errorCode")
    public Integer getErrorCode() {
        return errorCode;
    }
    
    /**
     * Set the value of errorCode
     *
     * @param errorCode errorCode
     */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }
    
    /**
     * Get the value of defaultLifeCycleConf
     *
     * @return defaultLifeCycleConf
     */
    @JsonProperty("defaultLifeCycleConf")
    public DefaultLifeCycleConf getDefaultLifeCycleConf() {
        return defaultLifeCycleConf;
    }
    
    /**
     * Set the value of defaultLifeCycleConf
     *
     * @param defaultLifeCycleConf defaultLifeCycleConf
     */
    public void setDefaultLifeCycleConf(DefaultLifeCycleConf defaultLifeCycleConf) {
        this.defaultLifeCycleConf = defaultLifeCycleConf;
    }

    /**
     * Get the value of totalDbSize
     *
     * @return totalDbSize
     */
    @JsonProperty("totalDbSize")
    public Integer getTotalDbSize() {
        return totalDbSize;
    }

    /**
     * Set the value of totalDbSize
     *
     * @param totalDbSize totalDbSize
     */
    public void setTotalDbSize(Integer totalDbSize) {
        this.totalDbSize = totalDbSize;
    }
    
    /**
     * Get the value of currentDbSize
     *
     * @return currentDbSize
     */
    @JsonProperty("currentDbSize")
    public Integer getCurrentDbSize() {
        return currentDbSize;
    }

    /**
     * Set the value of currentDbSize
     *
     * @param currentDbSize currentDbSize
     */
    public void setCurrentDbSize(Integer currentDbSize) {
        this.currentDbSize = currentDbSize;
    }

}
