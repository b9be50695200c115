/*
 * A visitor that feeds one event's collected values into the aggregation algorithms of a formula
 * tree. Visiting a formula first uses an ArithmeticInfoCollector to check that the event holds a
 * non-null value for every variable in the formula. If any is missing, no algorithm is updated, so
 * a formula is updated with a full set of inputs or not at all. Otherwise each aggregate node is
 * visited: max/min nodes only pass through to their children, and each leaf adds one
 * CalculateItemImpl built from the event to its own algorithm.
 */
package com.huawei.ncepms.logicaggregate.formula.visitorimpl;

import com.huawei.ncepms.aggregate.algorithm.CalculateItemImpl;
import com.huawei.ncepms.common.constants.PerformanceDataConstants;
import com.huawei.ncepms.logicaggregate.formula.ArithmeticVisitor;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.AggArithmeticFormula;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.LeafAggArithmetic;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.MaxMinAggArithmetic;
import com.huawei.ncepms.logicaggregate.formula.model.ArithmeticInfoKey;
import com.huawei.ncepms.logicaggregate.formula.model.IndicatorOrAttribute;
import com.huawei.ncepms.logicaggregate.formula.model.ResourceAggUpdateEvent;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: Updated impl class to refresh the aggregate algorithm's value for the formula
 */
public class ResourceAggregateUpdater implements ArithmeticVisitor {

  private static final Logger LOGGER = LoggerFactory.getLogger(ResourceAggregateUpdater.class);

  private static final List<ArithmeticInfoKey> SEARCH_KEYS =
          Collections.singletonList(ArithmeticInfoKey.IND_OR_ATTR_NAME);

  /**
   * Added to the value's precision before aggregating; for example, precision 3 becomes 5, and a
   * value with no precision gets DEFAULT_INT_PRECISION plus 2.
   */
  private static final int CAL_PRECISION_ADDITION = 2;

  private final ResourceAggUpdateEvent updateEvent;

  public ResourceAggregateUpdater(ResourceAggUpdateEvent updateEvent) {
    this.updateEvent = updateEvent;
  }

  @Override
  public void visit(LeafAggArithmetic arithmetic) {
    LOGGER.warn("[Updater.Visit.Leaf] expression: {}", arithmetic.getRawExpression());
    Map<String, IndicatorOrAttribute> valueMap = updateEvent.getValueMap();
    // With a null or empty map, nothing is aggregated for this leaf.
    if (MapUtils.isEmpty(valueMap)) {
      LOGGER.warn("[Updater.Visit.Leaf] empty value inputs");
      return;
    }
    String indOrAttr = arithmetic.getIndOrAttribute();
    IndicatorOrAttribute indOrAttrValue = valueMap.get(indOrAttr);
    String collectTime = updateEvent.getUtcCollectTime();
    // Every item built from an event value is marked valid, with no check of the value here.
    int valid = PerformanceDataConstants.VALID_VALUE;
    CalculateItemImpl item;
    if (indOrAttrValue != null) {
      int precision = indOrAttrValue.getPrecisionValue() == null ?
              PerformanceDataConstants.DEFAULT_INT_PRECISION : indOrAttrValue.getPrecisionValue();
      precision += CAL_PRECISION_ADDITION;
      item = new CalculateItemImpl(
              indOrAttrValue.getValue(),
              valid,
              indOrAttrValue.getDataType(),
              collectTime,
              precision
      );
    } else {
      LOGGER.warn("[Updater.Visit.Leaf] indicator or attribute value is empty: {}", indOrAttr);
      // A missing name still aggregates a default-constructed item, so the algorithm receives one
      // input for this leaf; formula visits reach this only after the integrity check passed.
      item = new CalculateItemImpl();
    }
    LOGGER.debug("[Updater.Visit.Leaf] aggregate: {}", item);
    arithmetic.getAlgorithm().aggregate(item);
  }

  @Override
  public void visit(MaxMinAggArithmetic arithmetic) {
    // A null node is ignored, and the node's own algorithm is not touched here, only its leaves'
    // algorithms.
    Optional.ofNullable(arithmetic).ifPresent(ele -> {
      ele.getChildren().forEach(child -> child.accept(this));
    });
  }

  @Override
  public void visit(AggArithmeticFormula formula) {
    LOGGER.debug("[Updater.Visit.Formula] {}", formula.getRawExpression());
    // The check runs before any leaf is updated, keeping the update all-or-nothing for this event.
    if (!checkDataIntegrity(formula)) {
      LOGGER.error("[Updater.Visit.Leaf] check data failed, skip: {}", formula.getRawExpression());
      return;
    }
    formula.getArithmeticMap().values().forEach(arithmetic -> arithmetic.accept(this));
  }

  private boolean checkDataIntegrity(AggArithmeticFormula formula) {
    // A fresh collector is used each time because its results build up on an instance.
    ArithmeticInfoCollector varCollector = new ArithmeticInfoCollector(SEARCH_KEYS);
    formula.accept(varCollector);
    List<Object> formulaVariables = varCollector.getCollectResults().get(ArithmeticInfoKey.IND_OR_ATTR_NAME);

    // Names come from every leaf, including those under max/min nodes; an empty list passes the
    // check.
    for (Object indOrAttr : formulaVariables) {
      IndicatorOrAttribute indValue = updateEvent.getValueMap().get(String.valueOf(indOrAttr));
      // A name that is present but maps to a null value counts as missing.
      if (indValue == null || indValue.getValue() == null) {
        LOGGER.error("[Updater.Visit.Formula] check data integrity failed! required: {}, input: {}",
                formulaVariables, updateEvent.getValueMap().keySet());
        return false;
      }
    }
    return true;
  }

  public ResourceAggUpdateEvent getUpdateEvent() {
    return updateEvent;
  }
}
