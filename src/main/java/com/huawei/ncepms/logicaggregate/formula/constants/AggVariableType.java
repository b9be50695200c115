package com.huawei.ncepms.logicaggregate.formula.constants;

/**
 * Description: Define agg variable type
 */
public enum AggVariableType {
  /**
   * Both values key FormulaConstants.IND_OR_ATTR_INDEX_MAP, whose custom indices start at 1 for
   * INDICATOR and 100 for ATTRIBUTE.
   */
  INDICATOR,
  ATTRIBUTE
}
