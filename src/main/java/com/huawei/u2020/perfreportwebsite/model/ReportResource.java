/*
 * Represents one node of the resource type tree. The snake_case JSON keys map onto camelCase
 * fields, and unknown keys are ignored.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 性能资源类型树节点
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ReportResource {
  @JsonProperty("res_type_id")
  private String resTypeId;

  @JsonProperty("res_type_label")
  private String resTypeLabel;

  /**
   * Kept as the string received; setSupportPeriod replaces the parsed value, and serialization
   * emits the replacement.
   */
  @JsonProperty("support_period")
  private String supportPeriod;

  public String getResTypeLabel() {
    return resTypeLabel;
  }

  public void setSupportPeriod(String supportPeriod) {
    this.supportPeriod = supportPeriod;
  }
}
