/*
 * JSON model describing one resource type: its id and label, plus two lists of ReportIndicator
 * entries, one for properties and one for indicators. The JSON keys use snake_case (res_type_id,
 * res_type_label) while the Java fields use camelCase. The @JsonProperty names therefore have to
 * stay as they are when fields are renamed.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * Jackson reads and writes the fields directly and skips unknown keys, so extra attributes in the
 * source JSON are dropped silently.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ReportResourceDetail {

  @Valid
  @JsonProperty("res_type_id")
  private String resTypeId = null;

  @Valid
  @JsonProperty("res_type_label")
  private String resTypeLabel = null;

  @Valid
  @JsonProperty("properties")
  private List<ReportIndicator> properties = new ArrayList<ReportIndicator>();

  @Valid
  @JsonProperty("indicators")
  private List<ReportIndicator> indicators = new ArrayList<ReportIndicator>();

  /**
   * 性能资源类型id
   *
   * @return resTypeId
   **/
  @JsonProperty("res_type_id")
  public String getResTypeId() {
    return resTypeId;
  }

  public void setResTypeId(String resTypeId) {
    this.resTypeId = resTypeId;
  }


  /**
   * 资源类型名称
   *
   * @return resTypeLabel
   **/
  @JsonProperty("res_type_label")
  public String getResTypeLabel() {
    return resTypeLabel;
  }

  public void setResTypeLabel(String resTypeLabel) {
    this.resTypeLabel = resTypeLabel;
  }


  /**
   * 属性列表
   *
   * @return properties
   **/
  @JsonProperty("properties")
  public List<ReportIndicator> getProperties() {
    return properties;
  }

  public void setProperties(List<ReportIndicator> properties) {
    this.properties = properties;
  }


  /**
   * 指标列表
   *
   * @return indicators
   **/
  @JsonProperty("indicators")
  public List<ReportIndicator> getIndicators() {
    return indicators;
  }

  public void setIndicators(List<ReportIndicator> indicators) {
    this.indicators = indicators;
  }

}
