/*
 * Holds one current-alarm item read from JSON by Jackson. Fields bind directly by name because
 * getter and setter detection is turned off, and unknown keys are dropped so that extra properties
 * in the payload do not fail parsing.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 当前告警记录(故障服务 /rest/fault/v1/current-alarms 的返回项)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class AlarmRecord {
  /**
   * The long and int fields are primitives, so a key missing from the JSON leaves them at 0 rather
   * than null.
   */
  @JsonProperty("csn")
  private long csn;

  @JsonProperty("alarmId")
  private String alarmId;

  @JsonProperty("alarmName")
  private String alarmName;

  @JsonProperty("alarmGroupId")
  private String alarmGroupId;

  @JsonProperty("severity")
  private int severity;

  @JsonProperty("nativeMeDn")
  private String nativeMeDn;

  @JsonProperty("meDn")
  private String meDn;

  @JsonProperty("moi")
  private String moi;

  @JsonProperty("reasonId")
  private long reasonId;

  @JsonProperty("occurUtc")
  private long occurUtc;
}
