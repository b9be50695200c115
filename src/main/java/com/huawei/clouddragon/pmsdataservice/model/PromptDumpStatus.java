/*
 * Reports the progress of an aging task as a JSON body whose three fields Jackson binds directly,
 * bypassing the accessors and skipping unknown keys.
 */
package com.huawei.clouddragon.pmsdataservice.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

/**
 * Response body of getPromptDumpTaskStatus: the tables aged so far, the tables to age, and the error code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PromptDumpStatus {
    /**
     * The JSON key is errorCode whatever the accessors are named, since binding goes through the
     * field; it stays null until set.
     */
    @Valid
    @JsonProperty("errorCode")
    private Integer errorCode = null;

    /**
     * The two counts are strings, not numbers, so a caller working out progress must parse them,
     * for example "40" of "100", and either may be null when unset.
     */
    @Valid
    @JsonProperty("recordsSuccessCompleted")
    private String recordsSuccessCompleted = null;

    @Valid
    @JsonProperty("totalRecordCount")
    private String totalRecordCount = null;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getRecordsSuccessCompleted() {
        return recordsSuccessCompleted;
    }

    public void setRecordsSuccessCompleted(String recordsSuccessCompleted) {
        this.recordsSuccessCompleted = recordsSuccessCompleted;
    }

    public String getTotalRecordCount() {
        return totalRecordCount;
    }

    public void setTotalRecordCount(String totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }
}
