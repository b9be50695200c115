package com.huawei.ncepms.logicaggregate.formula.model;

/**
 * Description: Define arithmetic all target parameters for visitor
 */
public enum ArithmeticInfoKey {

  /**
   * Only the keys passed to the ArithmeticInfoCollector constructor are gathered.
   */
  IND_OR_ATTR_NAME,
  MATH_ARITHMETIC,
  AGG_ARITHMETIC
}
