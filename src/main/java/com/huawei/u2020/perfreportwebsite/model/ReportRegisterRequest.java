/*
 * Request body for registering a custom report: a report name, one indicator group id and a list
 * of indicator record strings, all bound from JSON by field.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义报表注册请求: 报表名、指标组及指标
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ReportRegisterRequest {
  @JsonProperty("reportName")
  private String reportName;

  @JsonProperty("groupId")
  private String groupId;

  /**
   * No setter exists, so code adds entries through the live list that getIndicatorRecords returns.
   * Because the list starts empty, that works even when the JSON carried no indicatorRecords.
   */
  @JsonProperty("indicatorRecords")
  private List<String> indicatorRecords = new ArrayList<String>();

  public String getReportName() {
    return reportName;
  }

  public void setReportName(String reportName) {
    this.reportName = reportName;
  }

  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public List<String> getIndicatorRecords() {
    return indicatorRecords;
  }
}
