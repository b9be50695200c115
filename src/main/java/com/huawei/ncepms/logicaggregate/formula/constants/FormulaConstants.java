package com.huawei.ncepms.logicaggregate.formula.constants;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Description: Define some common constants used in aggregate filed
 */
public final class FormulaConstants {

  public static final char MIN_MAX_INNER_SEPARATOR = ',';

  public static final int DEPTH_ZERO = 0;

  public static final char INDEX_BEGIN = '[';

  public static final char INDEX_END = ']';

  public static final char LEFT_BRACKET = '(';

  public static final char RIGHT_BRACKET = ')';

  public static final String OPERATION_CHARS = ArithmeticConstants.STR_MATH_ARITHMETICS + LEFT_BRACKET + RIGHT_BRACKET;

  public static final char CONSTANT_BEGIN = '{';

  public static final char CONSTANT_END = '}';

  public static final Map<AggVariableType, Integer> IND_OR_ATTR_INDEX_MAP =
          new ImmutableMap.Builder<AggVariableType, Integer>()
            .put(AggVariableType.INDICATOR, 1)
            .put(AggVariableType.ATTRIBUTE, 100)
            .build();

  // This number  for first custom indicator index
  public static final int INDICATOR_INDEX_BEGIN = 1;

  // This number for first custom attribute index
  public static final int ATTRIBUTE_INDEX_BEGIN = 100;

  /**
   * Matches a run of digits and dots, such as "3.14"; a sign or exponent is not part of the match.
   */
  public static final Pattern CONST_DOUBLE_PATTERN = Pattern.compile("([0-9.]+)");
  private FormulaConstants() {
  }
}
