package com.huawei.clouddragon.pmsdataservice.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * Request body for doPromptDumpTask. Unknown keys are dropped and absent scalar keys leave null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PromptDumpConfig {
    @Valid
    @JsonProperty("dumpPath")
    private String dumpPath = null;
    
    /**
     * Kept as raw text; no date format is checked when binding, so a malformed time passes through
     * untouched.
     */
    @Valid
    @JsonProperty("queryEndTime")
    private String queryEndTime = null;
    
    /**
     * Defaults to an empty list; an explicit JSON null replaces it with null, so check both null
     * and empty.
     */
    @Valid
    @JsonProperty("dumpPeriodInfos")
    private List<DumpPeriodInfos> dumpPeriodInfos = new ArrayList<DumpPeriodInfos>();

    /**
     * Get the value of dumpPath
     *
     * @return dumpPath
     */
    @JsonProperty("dumpPath")
    public String getDumpPath() {
        return dumpPath;
    }

    /**
     * Set the value of dumpPath
     *
     * @param dumpPath dumpPath
     */
    public void setDumpPath(String dumpPath) {
        this.dumpPath = dumpPath;
    }
    
    /**
     * Get the value of queryEndTime
     *
     * @return queryEndTime
     */
    @JsonProperty("queryEndTime")
    public String getQueryEndTime() {
        return queryEndTime;
    }
    
    /**
     * Set the value of queryEndTime
     *
     * @param queryEndTime queryEndTime
     */
    public void setQueryEndTime(String queryEndTime) {
        this.queryEndTime = queryEndTime;
    }
    
    /**
     * Get the value of dumpPeriodInfos
     *
     * @return dumpPeriodInfos
     */
    @JsonProperty("dumpPeriodInfos")
    public List<DumpPeriodInfos> getDumpPeriodInfos() {
        // Returns the live list, not a copy.
        return dumpPeriodInfos;
    }
    
    /**
     * Set the value of dumpPeriodInfos
     *
     * @param dumpPeriodInfos dumpPeriodInfos
     */
    public void setDumpPeriodInfos(List<DumpPeriodInfos> dumpPeriodInfos) {
        this.dumpPeriodInfos = dumpPeriodInfos;
    }
    
}
