/*
 * A visitor that computes results bottom-up, storing each node's result as its user object for the
 * parent to read. Leaves take the output of their own aggregation algorithm; max/min nodes visit
 * each child first and feed every non-null child output into their own algorithm; a formula visits
 * each aggregate node, adds its constants and evaluates its postfix expression with
 * FormulaCalculator. At leaf and max/min level, an empty output whose health-check item reports
 * all SNMP errors is replaced by a fixed SNMP-error item, so that state passes upward. Child
 * outputs are cast to CalculateItemImpl.
 */
package com.huawei.ncepms.logicaggregate.formula.visitorimpl;

import com.huawei.ncepms.aggregate.algorithm.CalculateItem;
import com.huawei.ncepms.aggregate.algorithm.CalculateItemImpl;
import com.huawei.ncepms.aggregate.utils.AggregationUtils;
import com.huawei.ncepms.logicaggregate.formula.ArithmeticVisitor;
import com.huawei.ncepms.logicaggregate.formula.FormulaCalculateException;
import com.huawei.ncepms.logicaggregate.formula.FormulaCalculator;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.AggArithmeticFormula;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.BaseAggArithmetic;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.BaseArithmetic;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.LeafAggArithmetic;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.MaxMinAggArithmetic;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: Collector impl class to collect aggregate result for all aggregate arithmetic type
 */
public class ResourceAggregateCollector implements ArithmeticVisitor {

  private static final Logger LOGGER = LoggerFactory.getLogger(ResourceAggregateCollector.class);

  @Override
  public void visit(LeafAggArithmetic arithmetic) {
    LOGGER.info("[Collector.Visit.Leaf] {}", arithmetic.getRawExpression());
    CalculateItem outputItem = arithmetic.getAlgorithm().getCalculateItem();
    outputItem = handleAllSnmpError(outputItem, arithmetic);
    LOGGER.info("[Collector.Visit.Leaf] output: {}", outputItem);
    // The enclosing max/min node or formula reads this through getUserObject once accept returns.
    arithmetic.setUserObject(outputItem);
  }

  @Override
  public void visit(MaxMinAggArithmetic arithmetic) {

    // Each child is computed before being aggregated, so the children's order is the order of
    // aggregate calls.
    for (BaseArithmetic child : arithmetic.getChildren()) {
      child.accept(this);
      Object aggItem = child.getUserObject();
      // A child without output is skipped; for example, max over three children with one empty
      // output aggregates only the other two.
      if (aggItem == null) {
        LOGGER.error("[Collector.Visit.MaxMin] the child output is null, skit it {} in {}",
                child.getRawExpression(), arithmetic.getRawExpression());
        continue;
      }
      // Throws ClassCastException if a child stored any other CalculateItem type.
      CalculateItemImpl itemImpl = (CalculateItemImpl) aggItem;
      arithmetic.getAlgorithm().aggregate(itemImpl);
    }
    CalculateItem output = arithmetic.getAlgorithm().getCalculateItem();
    output = handleAllSnmpError(output, arithmetic);
    arithmetic.setUserObject(output);
    LOGGER.info("[Collector.Visit.MaxMin] output {}", output);
  }

  @Override
  public void visit(AggArithmeticFormula formula) {
    LOGGER.debug("[Collector.Visit.Formula] start {}", formula);
    // Keyed by the index strings of arithmeticMap and constantMap, and passed with the postfix
    // expression to the calculator.
    Map<String, CalculateItem> indexValueMap = new HashMap<>();

    // Collect All aggregated variable node values
    Map<String, BaseArithmetic> arithmeticMap = formula.getArithmeticMap();
    if (arithmeticMap != null) {
      arithmeticMap.forEach((index, arithmetic) -> {
        arithmetic.accept(this);
        Object aggItem = arithmetic.getUserObject();
        // Return inside forEach skips only this entry, leaving its index absent from
        // indexValueMap.
        if (aggItem == null) {
          LOGGER.error("[Collector.Visit.Formula] the arithmetic node aggregate value null");
          return;
        }
        CalculateItemImpl itemImpl = (CalculateItemImpl) aggItem;
        // Invalid items are kept only when flagged as SNMP errors, so the calculator still
        // receives that state.
        if (!itemImpl.isValid() && !itemImpl.isSnmpError()) {
          LOGGER.error("[Collector.Visit.Formula] the arithmetic node aggregate value invalid:{}", itemImpl);
          return;
        }
        indexValueMap.put(index, (CalculateItemImpl) aggItem);
      });
    }

    // Collect All const variable values
    Map<String, String> constantMap = formula.getConstantMap();
    if (constantMap != null) {
      constantMap.forEach((index, value) -> {
        // Constants are put after aggregate values, so a constant sharing an index with an
        // aggregate node would replace it.
        CalculateItem constItem = new CalculateItemImpl(value);
        indexValueMap.put(index, constItem);
      });
    }

    try {
      FormulaCalculator calculator = new FormulaCalculator();
      CalculateItem resultItem = calculator.calculate(formula.getPostFixExpression(), indexValueMap);
      LOGGER.info("[Collector.Visit.Formula] output: {}", resultItem);
      formula.setUserObject(resultItem);
    } catch (FormulaCalculateException e) {
      // On failure, a formula with exactly one aggregate node whose value is an SNMP error takes
      // that item as its result; otherwise the user object is left unchanged.
      if (formula.getArithmeticMap().size() == 1) {
        String indKey = formula.getArithmeticMap().keySet().iterator().next();
        CalculateItem item = indexValueMap.get(indKey);
        if (item != null &&  ((CalculateItemImpl)item).isSnmpError()) {
          formula.setUserObject(item);
        }
      }
      LOGGER.error("[Collector.Visit.Formula] {} calculate error: {}", formula.toString(), e.getMessage());
    }
  }

  /**
   * Returns the item unchanged when it has a real value. A null item fails the instanceof test, so
   * it is logged and returned as null.
   */
  private CalculateItem handleAllSnmpError(CalculateItem item, BaseAggArithmetic aggArithmetic) {
    if (item == null || !item.getRealValue().isPresent()) {
      if (item instanceof CalculateItemImpl
          && AggregationUtils.isAllSnmpError(aggArithmetic.getAlgorithm().getHealthCheckItem())) {
        // A fixed string value is used for the SNMP-error item.
        CalculateItem snmpErrorItem =new CalculateItemImpl("-1879048191");
        LOGGER.error("[Collector.Visit] all snmp error, set output snmp error, indicator: {}",
            aggArithmetic.getRawExpression());
        return snmpErrorItem;
      } else {
        LOGGER.error("[Collector.Visit] aggregated item is null, {}", aggArithmetic.getRawExpression());
      }
    }
    return item;
  }

}
