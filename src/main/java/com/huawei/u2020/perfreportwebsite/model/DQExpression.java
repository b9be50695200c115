/*
 * Holds one filter expression whose id ties it to a token in the criteria string of the enclosing
 * condition. Name, operator and value are plain strings that are not validated here, and the
 * setters let code rewrite them after JSON binding.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 过滤表达式: criteria中的id被替换为 "name operator value"
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class DQExpression {
  /**
   * Has to match an id used in the enclosing criteria string to take part in the filter; nothing
   * in this class checks that link.
   */
  @JsonProperty("id")
  private String id;

  @JsonProperty("name")
  private String name;

  /**
   * Kept as free text; no set of allowed operators is enforced here.
   */
  @JsonProperty("operator")
  private String operator;

  @JsonProperty("value")
  private String value;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getOperator() {
    return operator;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
