/*
 * Record of one logical aggregation task together with its cost time. Lombok equality covers every
 * field, costTime included, so two runs of the same task with different costs are not equal.
 */
package com.huawei.ncepms.logicaggregate.bean.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 逻辑聚合历史记录
 *
 */
@Getter
@Setter
@EqualsAndHashCode
public class LogicAggregationHistory {

    private int pmsResTypeId;
    private long logicId;
    private int neId;

    private int granularity;

    private String collectTime;

    private Long costTime;

    /**
     * Copies the task's key fields but not priority or birthTime. Because logicId is unboxed from
     * Long, a task whose logicId is null throws NullPointerException here.
     */
    public static LogicAggregationHistory fromTask(LogicAggregationTask logicAggregationTask, long costTime) {
        LogicAggregationHistory history = new LogicAggregationHistory();
        history.setLogicId(logicAggregationTask.getLogicId());
        history.setNeId(logicAggregationTask.getNeId());
        history.setPmsResTypeId(logicAggregationTask.getPmsResTypeId());
        history.setGranularity(logicAggregationTask.getGranularity());
        history.setCollectTime(logicAggregationTask.getCollectTime());
        history.setCostTime(costTime);
        return history;
    }
}
