/*
 * JSON request body for a historical data query, which Jackson maps directly onto the fields. The
 * scalar fields describe the query: template, type, time window and period. The filter, order and
 * range fields carry nested condition, sort and paging objects. The @Valid and @Pattern
 * annotations take effect only when a Bean Validation step runs on the object.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Pattern;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class HistoryDQRequest {

  @Valid
  @JsonProperty("templateId")
  private String templateId = null;

  @Pattern(regexp = "\\w{1,100}")
  @Valid
  @JsonProperty("type")
  private String type = null;

  @Valid
  @JsonProperty("enableDistinct")
  private String enableDistinct = null;

  /**
   * Start time, end time and period default to 0 when absent from the JSON, so a missing value
   * cannot be told apart from an explicit 0.
   */
  @Valid
  @JsonProperty("startTime")
  private long startTime = 0l;

  @Valid
  @JsonProperty("endTime")
  private long endTime = 0l;

  @Valid
  @JsonProperty("period")
  private long period = 0l;

  /**
   * commonData starts as an empty list, but an explicit JSON null or setCommonData(null) replaces
   * it with null.
   */
  @Valid
  @JsonProperty("commonData")
  private List<String> commonData = new ArrayList<String>();

  @Valid
  @JsonProperty("filter")
  private DQCondition filter = null;

  @Valid
  @JsonProperty("order")
  private DQOrder order = null;

  @Valid
  @JsonProperty("range")
  private DQRange range = null;

  /**
   * 查询模板Id Tree组织传递动态层次 例如：GROUP1;GROUP2;GROUP3
   *
   * @return templateId
   **/
  @JsonProperty("templateId")
  public String getTemplateId() {
    return templateId;
  }

  public void setTemplateId(String templateId) {
    this.templateId = templateId;
  }


  /**
   * 请求类型，如“DQHistoryData”表示性能历史数据的查询。
   *
   * @return type
   **/
  @JsonProperty("type")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }


  /**
   * 是否支持按组筛选 ,如果为true,查询结果排重 true为排重,false为未排重
   *
   * @return enableDistinct
   **/
  @JsonProperty("enableDistinct")
  public String getEnableDistinct() {
    return enableDistinct;
  }

  public void setEnableDistinct(String enableDistinct) {
    this.enableDistinct = enableDistinct;
  }


  /**
   * 查询历史数据的起始时间
   *
   * @return startTime
   **/
  @JsonProperty("startTime")
  public long getStartTime() {
    return startTime;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }


  /**
   * 查询历史数据的结束时间
   *
   * @return endTime
   **/
  @JsonProperty("endTime")
  public long getEndTime() {
    return endTime;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }


  /**
   * 查询周期
   *
   * @return period
   **/
  @JsonProperty("period")
  public long getPeriod() {
    return period;
  }

  public void setPeriod(long period) {
    this.period = period;
  }


  /**
   * 公共数据。Tree组织传递固定层次
   *
   * @return commonData
   **/
  @JsonProperty("commonData")
  public List<String> getCommonData() {
    return commonData;
  }

  public void setCommonData(List<String> commonData) {
    this.commonData = commonData;
  }


  /**
   * 查询条件
   *
   * @return filter
   **/
  @JsonProperty("filter")
  public DQCondition getFilter() {
    return filter;
  }

  public void setFilter(DQCondition filter) {
    this.filter = filter;
  }


  /**
   * 排序
   *
   * @return order
   **/
  @JsonProperty("order")
  public DQOrder getOrder() {
    return order;
  }

  public void setOrder(DQOrder order) {
    this.order = order;
  }


  /**
   * 分页的起始位置与总条数
   *
   * @return range
   **/
  @JsonProperty("range")
  public DQRange getRange() {
    return range;
  }

  public void setRange(DQRange range) {
    this.range = range;
  }


}
