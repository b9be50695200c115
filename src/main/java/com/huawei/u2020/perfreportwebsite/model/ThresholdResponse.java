/*
 * JSON model of one threshold setting for an indicator on a resource type. It holds the sampling
 * period, the comparison and trigger modes, count and window settings, the owning template, the
 * resource name and ids, and a map of threshold values keyed by monitored value identifier.
 * Jackson binds the private fields directly and ignores unknown keys, so the @JsonProperty names
 * form the wire contract.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ThresholdResponse {

  @Valid
  @JsonProperty("indicatorId")
  private String indicatorId = null;

  @Valid
  @JsonProperty("resourceTypeId")
  private String resourceTypeId = null;

  @Valid
  @JsonProperty("timePeriod")
  private int timePeriod = 0;

  /**
   * compareLogic defaults to 0 when absent, and any int is accepted, with no check against the
   * codes listed on the getter.
   */
  @Valid
  @JsonProperty("compareLogic")
  private int compareLogic = 0;

  /**
   * triggerType defaults to 1 rather than 0, so a JSON object without this key deserialises with
   * trigger type 1, not the first code listed on the getter.
   */
  @Valid
  @JsonProperty("triggerType")
  private int triggerType = 1;

  /**
   * The count and window are kept as strings, so any numeric parsing, and any failure on malformed
   * text, happens in the code that reads them.
   */
  @Valid
  @JsonProperty("thresholdReachCount")
  private String thresholdReachCount = null;

  @Valid
  @JsonProperty("window")
  private String window = null;

  /**
   * The wire key is literally "templdateId", matching the field; a payload using any other
   * spelling is dropped as unknown and the field stays null.
   */
  @Valid
  @JsonProperty("templdateId")
  private String templdateId = null;

  @Valid
  @JsonProperty("resName")
  private String resName = null;

  /**
   * resIds starts as an empty list, and an explicit null in the JSON replaces it with null.
   */
  @Valid
  @JsonProperty("resIds")
  private List<ThresholdResponseResIds> resIds = new ArrayList<ThresholdResponseResIds>();

  /**
   * values is a HashMap, so the iteration order of the identifiers is not stable, and with
   * Jackson's default settings a duplicate key in the JSON keeps the last value.
   */
  @Valid
  @JsonProperty("values")
  private Map<String, ThresholdValue> values = new HashMap<String, ThresholdValue>();

  /**
   * 指标标识
   *
   * @return indicatorId
   **/
  @JsonProperty("indicatorId")
  public String getIndicatorId() {
    return indicatorId;
  }

  public void setIndicatorId(String indicatorId) {
    this.indicatorId = indicatorId;
  }


  /**
   * 资源类型标识
   *
   * @return resourceTypeId
   **/
  @JsonProperty("resourceTypeId")
  public String getResourceTypeId() {
    return resourceTypeId;
  }

  public void setResourceTypeId(String resourceTypeId) {
    this.resourceTypeId = resourceTypeId;
  }


  /**
   * 采样周期。
   *
   * @return timePeriod
   **/
  @JsonProperty("timePeriod")
  public int getTimePeriod() {
    return timePeriod;
  }

  public void setTimePeriod(int timePeriod) {
    this.timePeriod = timePeriod;
  }


  /**
   * 比较逻辑，THR_ABOVE(0)：高于阈值满足触发条件，THR_BELOW(1)：低于阈值满足触发条件。
   *
   * @return compareLogic
   **/
  @JsonProperty("compareLogic")
  public int getCompareLogic() {
    return compareLogic;
  }

  public void setCompareLogic(int compareLogic) {
    this.compareLogic = compareLogic;
  }


  /**
   * 触发类型 : 循环触发(0)：采用固定采样间隔预警生产，且所有门槛值，都持续一段时间触发预警。 累积触发(1)： 采用固定采样间隔 预警生产，且门槛值中间会有微小波动情况下触发预警。
   *
   * @return triggerType
   **/
  @JsonProperty("triggerType")
  public int getTriggerType() {
    return triggerType;
  }

  public void setTriggerType(int triggerType) {
    this.triggerType = triggerType;
  }


  /**
   * 门槛连续次数
   *
   * @return thresholdReachCount
   **/
  @JsonProperty("thresholdReachCount")
  public String getThresholdReachCount() {
    return thresholdReachCount;
  }

  public void setThresholdReachCount(String thresholdReachCount) {
    this.thresholdReachCount = thresholdReachCount;
  }


  /**
   * 滑动窗口值
   *
   * @return window
   **/
  @JsonProperty("window")
  public String getWindow() {
    return window;
  }

  public void setWindow(String window) {
    this.window = window;
  }


  /**
   * 所属模板标识
   *
   * @return templdateId
   **/
  @JsonProperty("templdateId")
  public String getTempldateId() {
    return templdateId;
  }

  public void setTempldateId(String templdateId) {
    this.templdateId = templdateId;
  }


  /**
   * 资源名称
   *
   * @return resName
   **/
  @JsonProperty("resName")
  public String getResName() {
    return resName;
  }

  public void setResName(String resName) {
    this.resName = resName;
  }


  /**
   * 资源列表
   *
   * @return resIds
   **/
  @JsonProperty("resIds")
  public List<ThresholdResponseResIds> getResIds() {
    return resIds;
  }

  public void setResIds(List<ThresholdResponseResIds> resIds) {
    this.resIds = resIds;
  }


  /**
   * 阈值（针对不同的监控值） Map的Key为监控值identifier
   *
   * @return values
   **/
  @JsonProperty("values")
  public Map<String, ThresholdValue> getValues() {
    return values;
  }

  public void setValues(Map<String, ThresholdValue> values) {
    this.values = values;
  }

}
