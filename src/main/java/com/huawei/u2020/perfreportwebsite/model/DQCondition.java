/*
 * Carries a filter as a logical criteria string plus the list of expressions whose ids that string
 * refers to. Jackson binds both through the fields, ignoring unknown keys.
 */
package com.huawei.u2020.perfreportwebsite.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤条件: criteria 为由表达式id组成的逻辑式, 例如 "a and (b or c)"
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class DQCondition {
  @JsonProperty("criteria")
  private String criteria;

  /**
   * Starts as an empty list, so a payload without condList gives callers an empty list instead of
   * null.
   */
  @JsonProperty("condList")
  private List<DQExpression> condList = new ArrayList<DQExpression>();

  public String getCriteria() {
    return criteria;
  }

  public List<DQExpression> getCondList() {
    return condList;
  }
}
