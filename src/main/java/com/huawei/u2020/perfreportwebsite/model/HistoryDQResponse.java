/*
 * Returns one page of history rows as column-to-value maps, together with the query time and the
 * total count of matching records. It is bound by field for JSON, and its setters let the service
 * fill it before it is serialized.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 历史数据查询结果: 当前页记录、查询时间及总记录数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class HistoryDQResponse {
  /**
   * Initialised empty so that a response built without rows serializes as an empty array;
   * setResultSet can still replace the list with null.
   */
  @JsonProperty("resultSet")
  private List<Map<String, Object>> resultSet = new ArrayList<Map<String, Object>>();

  @JsonProperty("time")
  private long time;

  /**
   * Counts every matching record, not just this page, so it can exceed resultSet.size(): for range
   * 1..20 with 53 matches, resultSet holds 20 rows and total is 53.
   */
  @JsonProperty("total")
  private long total;

  public List<Map<String, Object>> getResultSet() {
    return resultSet;
  }

  public void setResultSet(List<Map<String, Object>> resultSet) {
    this.resultSet = resultSet;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public long getTotal() {
    return total;
  }

  public void setTotal(long total) {
    this.total = total;
  }
}
