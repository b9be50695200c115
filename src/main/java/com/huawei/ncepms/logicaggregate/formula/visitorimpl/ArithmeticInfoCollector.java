/*
 * A visitor that walks a formula tree and gathers variable names, aggregate types or math
 * operators into one list per requested key. The constructor fixes which keys are collected, and
 * every visit appends to those lists, so results build up across calls on the same instance. A
 * formula visit takes its operators from the postfix expression and then descends into each
 * aggregate node; max/min nodes record their own type and descend into their children; leaves
 * record their name and type.
 */
package com.huawei.ncepms.logicaggregate.formula.visitorimpl;

import com.huawei.ncepms.logicaggregate.formula.ArithmeticVisitor;
import com.huawei.ncepms.logicaggregate.formula.FormulaInnerHelper;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.AggArithmeticFormula;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.BaseAggArithmetic;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.BaseArithmetic;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.LeafAggArithmetic;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.MaxMinAggArithmetic;
import com.huawei.ncepms.logicaggregate.formula.model.ArithmeticInfoKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Description: The impl class to collect {@link BaseArithmetic} info for setting
 */
public class ArithmeticInfoCollector implements ArithmeticVisitor {

  private  final Map<ArithmeticInfoKey, List<Object>> collectResults = new HashMap<>();

  public ArithmeticInfoCollector(List<ArithmeticInfoKey> collectKeys) {
    collectKeys.forEach(key -> {
      // A key repeated in collectKeys still ends with a single empty list.
      List<Object> list = collectResults.put(key, new ArrayList<>());
    });
  }

  @Override
  public void visit(LeafAggArithmetic arithmetic) {

    // Only the requested keys are looped over; MATH_ARITHMETIC has no case here because operators
    // come from the formula's postfix expression.
    collectResults.forEach((key, results) -> {
      switch (key) {
        case IND_OR_ATTR_NAME:
          // A null arithmetic or null value adds nothing, so the lists for different keys can
          // differ in length.
          Optional.ofNullable(arithmetic).map(LeafAggArithmetic::getIndOrAttribute).ifPresent(results::add);
          break;
        case AGG_ARITHMETIC:
          Optional.ofNullable(arithmetic).map(BaseAggArithmetic::getAggregateType).ifPresent(results::add);
          break;
        default:
          break;
      }
    });
  }

  @Override
  public void visit(MaxMinAggArithmetic arithmetic) {

    if (arithmetic == null) {
      return;
    }

    // The node's own type goes in before its children's, e.g. max over two leaves gives [max type,
    // leaf type, leaf type].
    if (collectResults.containsKey(ArithmeticInfoKey.AGG_ARITHMETIC)) {
      collectResults.get(ArithmeticInfoKey.AGG_ARITHMETIC).add(arithmetic.getAggregateType());
    }

    arithmetic.getChildren().forEach(child -> child.accept(this));
  }

  @Override
  public void visit(AggArithmeticFormula formula) {
    if (formula == null) {
      return;
    }

    if (collectResults.containsKey(ArithmeticInfoKey.MATH_ARITHMETIC)) {
      formula.getPostFixExpression().stream()
              .filter(FormulaInnerHelper::isMathOperation)
              .forEach(collectResults.get(ArithmeticInfoKey.MATH_ARITHMETIC)::add);
    }
    // Aggregate nodes are visited in the map's iteration order.
    formula.getArithmeticMap().values().forEach(arithmetic -> arithmetic.accept(this));
  }

  /**
   * Return the collect results
   *
   * @return the collect results
   */
  public Map<ArithmeticInfoKey, List<Object>> getCollectResults() {
    // Returns the internal map itself, so changes made by the caller reach this collector's state.
    return collectResults;
  }
}
