package com.huawei.clouddragon.pmsdataservice.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class DBPolicy {
    /**
     * Stays null when the key is absent; unboxing it without a null check throws
     * NullPointerException.
     */
    @Valid
    @JsonProperty("dbPercent")
    private Integer dbPercent = null;
    
    @Valid
    @JsonProperty("dumpPath")
    private String dumpPath = null;
    
    /**
     * Boxed Boolean, so an absent key leaves null, which is neither true nor false; test it with
     * Boolean.TRUE.equals.
     */
    @Valid
    @JsonProperty("isCreateDirNeeded")
    private Boolean isCreateDirNeeded = null;

    /**
     * Get the value of dbPercent
     *
     * @return dbPercent
     */
    @JsonProperty("dbPercent")
    public Integer getDbPercent() {
        return dbPercent;
    }
    
    /**
     * Set the value of dbPercent
     *
     * @param dbPercent dbPercent
     */
    public void setDbPercent(Integer dbPercent) {
        this.dbPercent = dbPercent;
    }
    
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
     * Get the value of isCreateDirNeeded
     *
     * @return isCreateDirNeeded
     */
    @JsonProperty("isCreateDirNeeded")
    public Boolean getIsCreateDirNeeded() {
        return isCreateDirNeeded;
    }
    
    /**
     * Set the value of isCreateDirNeeded
     *
     * @param isCreateDirNeeded isCreateDirNeeded
     */
    public void setIsCreateDirNeeded(Boolean isCreateDirNeeded) {
        this.isCreateDirNeeded = isCreateDirNeeded;
    }

}
