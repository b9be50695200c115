/*
 * Pairs an indicator or attribute id with its display label, bound from JSON by field.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 性能资源类型的属性或指标: id及显示名称(中文环境下用中文名)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ReportIndicator {
  @JsonProperty("id")
  private String id;

  @JsonProperty("label")
  private String label;

  @JsonIgnore
  private String indicatorNameZh;

  /**
   * Overwrites the label parsed from JSON; serialization then emits the new value.
   */
  public void setLabel(String label) {
    this.label = label;
  }

  public String getIndicatorNameZh() {
    return indicatorNameZh;
  }
}
