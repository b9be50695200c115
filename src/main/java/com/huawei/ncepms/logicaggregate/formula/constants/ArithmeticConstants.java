/*
 * Defines the aggregate function names (sum, avg, min, max, agg), the one-character symbols that
 * stand for them in a formula, and the four math operators with their precedence. The
 * name-to-symbol map is built once, and its values feed AGG_ARITHMETICS, so that list follows the
 * map's insertion order. getPriority lets callers rank operators by looking them up in the private
 * precedence table.
 */
package com.huawei.ncepms.logicaggregate.formula.constants;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;

/**
 * Description: Define all constants about aggregate arithmetic and math arithmetic
 */
public final class ArithmeticConstants {

  //Raw Aggregate arithmetic name
  public static final String RAW_ARITHMETIC_SUM = "sum";
  public static final String RAW_ARITHMETIC_AVG = "avg";
  public static final String RAW_ARITHMETIC_MIN = "min";
  public static final String RAW_ARITHMETIC_MAX = "max";
  public static final String RAW_ARITHMETIC_AGG = "agg";

  //Aggregate arithmetic symbol
  public static final char AGG_ARITHMETIC_SUM = '#';
  public static final char AGG_ARITHMETIC_AVG = '&';
  public static final char AGG_ARITHMETIC_MAX = '!';
  public static final char AGG_ARITHMETIC_MIN = '~';
  public static final char AGG_ARITHMETIC_AGG = '$';
  /**
   * Holds the same five symbols as the char constants, in sum, avg, max, min, agg order, which
   * differs from the order of AGG_ARITHMETICS.
   */
  public static final String STR_AGG_ARITHMETICS = "#&!~$";

  // Raw arithmetic name mapping to character symbol
  public static final Map<String, Character> AGG_ARITHMETIC_MAPPING = new ImmutableMap.Builder<String, Character>()
          .put(RAW_ARITHMETIC_SUM, AGG_ARITHMETIC_SUM)
          .put(RAW_ARITHMETIC_AVG, AGG_ARITHMETIC_AVG)
          .put(RAW_ARITHMETIC_MIN, AGG_ARITHMETIC_MIN)
          .put(RAW_ARITHMETIC_MAX, AGG_ARITHMETIC_MAX)
          .put(RAW_ARITHMETIC_AGG, AGG_ARITHMETIC_AGG)
          .build();
  /**
   * ImmutableMap keeps insertion order, so this list is ['#', '&', '~', '!', '$'], and a name
   * added to the mapping adds its symbol here too.
   */
  public static final List<Character> AGG_ARITHMETICS = new ImmutableList.Builder<Character>()
          .addAll(AGG_ARITHMETIC_MAPPING.values()).build();

  //Math arithmetic symbol
  public static final char MATH_ADD = '+';
  public static final char MATH_SUB = '-';
  public static final char MATH_MULTIPLY = '*';
  public static final char MATH_DIVIDE = '/';
  public static final List<Character> MATH_ARITHMETICS = new ImmutableList.Builder<Character>()
          .add(MATH_ADD)
          .add(MATH_SUB)
          .add(MATH_MULTIPLY)
          .add(MATH_DIVIDE)
          .build();
  /**
   * Same four symbols as MATH_ARITHMETICS, in the same order, as a String for character lookups.
   */
  public static final String STR_MATH_ARITHMETICS = "+-*/";

  // Math arithmetic priority
  private static final int MULTI_OR_DIVIDE_PRIORITY = 2;
  private static final int ADD_OR_SUB_PRIORITY = 1;
  /**
   * Multiply and divide rank 2 and add and subtract rank 1, so a higher number binds tighter.
   */
  private static final Map<Character, Integer> ARITHMETIC_PRIORITY = new ImmutableMap.Builder<Character, Integer>()
          .put(MATH_DIVIDE, MULTI_OR_DIVIDE_PRIORITY)
          .put(MATH_MULTIPLY, MULTI_OR_DIVIDE_PRIORITY)
          .put(MATH_ADD, ADD_OR_SUB_PRIORITY)
          .put(MATH_SUB, ADD_OR_SUB_PRIORITY)
          .build();

  private ArithmeticConstants() {
  }

  /**
   * Get math arithmetic priority
   *
   * @param mathOp math arithmetic symbol
   * @return math arithmetic priority
   */
  public static Integer getPriority(char mathOp) {
    // The char is boxed for the lookup, and any other char, such as '(' or an aggregate symbol,
    // gets -1, below both real ranks; for example getPriority('*') returns 2 and getPriority('(')
    // returns -1.
    return MapUtils.getInteger(ARITHMETIC_PRIORITY, mathOp, -1);
  }
}
