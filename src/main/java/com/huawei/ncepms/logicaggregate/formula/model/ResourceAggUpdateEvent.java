package com.huawei.ncepms.logicaggregate.formula.model;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Description:Define the update event to refresh the aggregate value
 */
@Getter
@Setter
@ToString
public class ResourceAggUpdateEvent {

  //the primary key of aggregate config table
  private long logicId;

  //The time when the calculator collect data
  private String utcCollectTime;

  //Input Map for include all indicator or attribute values used to calculate resource aggregate
  private Map<String, IndicatorOrAttribute> valueMap;

  /**
   * This constructor always starts with an empty, non-null valueMap. The Lombok setter can still
   * replace it.
   */
  public ResourceAggUpdateEvent(long logicId, String utcCollectTime) {
    valueMap = new HashMap<>();
    this.logicId = logicId;
    this.utcCollectTime = utcCollectTime;
  }

  /**
   * add item value to valueMap
   *
   * @param name indicator name or attribute name
   * @param value indicator or attribute value
   */
  public void addValue(String name, IndicatorOrAttribute value) {
    // A repeated name overwrites the earlier value. The updater looks values up by
    // LeafAggArithmetic.getIndOrAttribute, so names must match exactly.
    valueMap.put(name, value);
  }
}
