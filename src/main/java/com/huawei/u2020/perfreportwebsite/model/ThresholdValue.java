/*
 * JSON model of one threshold entry holding raise, clear, low and high values, all as nullable
 * strings that Jackson binds through the fields, with unknown keys ignored.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ThresholdValue {

  /**
   * The values are strings, so comparisons such as raise versus clear are left to whoever parses
   * them; nothing here checks that the numbers are well formed or ordered.
   */
  @Valid
  @JsonProperty("raiseValue")
  private String raiseValue = null;

  @Valid
  @JsonProperty("clearValue")
  private String clearValue = null;

  /**
   * All four values default to null, and a value missing from the JSON stays null rather than
   * becoming an empty string.
   */
  @Valid
  @JsonProperty("lowValue")
  private String lowValue = null;

  @Valid
  @JsonProperty("highValue")
  private String highValue = null;

  /**
   * 产生门槛值
   *
   * @return raiseValue
   **/
  @JsonProperty("raiseValue")
  public String getRaiseValue() {
    return raiseValue;
  }

  public void setRaiseValue(String raiseValue) {
    this.raiseValue = raiseValue;
  }


  /**
   * 清除门槛值
   *
   * @return clearValue
   **/
  @JsonProperty("clearValue")
  public String getClearValue() {
    return clearValue;
  }

  public void setClearValue(String clearValue) {
    this.clearValue = clearValue;
  }


  /**
   * 最小变化值
   *
   * @return lowValue
   **/
  @JsonProperty("lowValue")
  public String getLowValue() {
    return lowValue;
  }

  public void setLowValue(String lowValue) {
    this.lowValue = lowValue;
  }


  /**
   * 最大变化值
   *
   * @return highValue
   **/
  @JsonProperty("highValue")
  public String getHighValue() {
    return highValue;
  }

  public void setHighValue(String highValue) {
    this.highValue = highValue;
  }

}
