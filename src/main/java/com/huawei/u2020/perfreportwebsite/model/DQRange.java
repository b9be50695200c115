/*
 * Holds a pagination window bound from JSON by field. With no setters, only deserialization fills
 * it, and nothing here checks that start is not greater than end.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 分页范围: 起始位置(从1开始)和结束位置, 均包含
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class DQRange {
  /**
   * Both bounds are 1-based and inclusive, so start 11 and end 20 select ten records; a missing
   * key leaves the value at 0.
   */
  @JsonProperty("start")
  private int start;

  @JsonProperty("end")
  private int end;

  public int getStart() {
    return start;
  }

  public int getEnd() {
    return end;
  }
}
