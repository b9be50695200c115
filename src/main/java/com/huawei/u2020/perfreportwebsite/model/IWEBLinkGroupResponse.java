/*
 * Wraps the rows of a resource-group query as a list of column-to-value maps, read and written by
 * field with unknown keys ignored.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 资源组查询结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class IWEBLinkGroupResponse {
  /**
   * Each map is one row keyed by column name; the list starts empty, so a payload without
   * resultSet reads as an empty list rather than null.
   */
  @JsonProperty("resultSet")
  private List<Map<String, Object>> resultSet = new ArrayList<Map<String, Object>>();

  public List<Map<String, Object>> getResultSet() {
    return resultSet;
  }

  public void setResultSet(List<Map<String, Object>> resultSet) {
    this.resultSet = resultSet;
  }
}
