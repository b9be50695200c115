package com.huawei.clouddragon.pmsdataservice.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class DefaultLifeCycleConf {
    @Valid
    @JsonProperty("dbPolicy")
    private DBPolicy dbPolicy = null;
    
    /**
     * Starts as an empty list, so an absent key yields an empty list; an explicit JSON null still
     * replaces it with null.
     */
    @Valid
    @JsonProperty("lifeCycleConfigs")
    private List<LifeCycleConfig> lifeCycleConfigs = new ArrayList<>();

    /**
     * Get the value of dbPolicy
     *
     * @return dbPolicy
     */
    @JsonProperty("dbPolicy")
    public DBPolicy getDbPolicy() {
        return dbPolicy;
    }

    /**
     * Set the value of dbPolicy
     *
     * @param dbPolicy dbPolicy
     */
    public void setDbPolicy(DBPolicy dbPolicy) {
        this.dbPolicy = dbPolicy;
    }
    
    /**
     * Get the value of lifeCycleConfigs
     *
     * @return lifeCycleConfigs
     */
    @JsonProperty("lifeCycleConfigs")
    public List<LifeCycleConfig> getLifeCycleConfigs() {
        // Returns the held list itself, not a copy, so callers' changes alter this object.
        return lifeCycleConfigs;
    }

    /**
     * Set the value of lifeCycleConfigs
     *
     * @param lifeCycleConfigs lifeCycleConfigs
     */
    public void setLifeCycleConfigs(List<LifeCycleConfig> lifeCycleConfigs) {
        this.lifeCycleConfigs = lifeCycleConfigs;
    }

}
