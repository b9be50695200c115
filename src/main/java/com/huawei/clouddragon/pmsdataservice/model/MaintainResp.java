/*
 * Carries a single error code as a JSON body; Jackson reads and writes the field directly,
 * ignoring the accessors and any unknown keys.
 */
package com.huawei.clouddragon.pmsdataservice.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

/**
 * Response body of doPromptDumpTask and setDefaultLifeCycleConfigs: the error code, 0 on success.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MaintainResp {
    /**
     * Null until set, so a caller that reads it must handle null before unboxing it to compare
     * with 0.
     */
    @Valid
    @JsonProperty("errorCode")
    private Integer errorCode = null;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }
}
