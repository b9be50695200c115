/*
 * A logical aggregation work item, keyed by resource type, logic id, NE id, granularity and
 * collection time. Equality and hash leave out priority and birthTime, so the same work item
 * compares equal whatever its scheduling data.
 */
package com.huawei.ncepms.logicaggregate.bean.model;

import com.huawei.ncepms.utils.TimeUtils;

import java.time.Duration;
import java.time.ZonedDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 逻辑聚合任务
 *
 */
@Data
@EqualsAndHashCode(exclude = {"priority", "birthTime"})
@AllArgsConstructor
public class LogicAggregationTask {

    private int pmsResTypeId;
    private Long logicId;
    private int neId;

    private int granularity;

    private String collectTime;

    // This default applies to the no-arg constructor; the all-args constructor replaces it.
    private Integer priority = Integer.MAX_VALUE;

    private ZonedDateTime birthTime;

    public LogicAggregationTask() {
    }

    // The rebuilt task keeps the default priority and a null birthTime, so isTimeOut always
    // returns false for it.
    public static LogicAggregationTask fromHistory(LogicAggregationHistory history) {
        LogicAggregationTask task = new LogicAggregationTask();
        task.setLogicId(history.getLogicId());
        task.setNeId(history.getNeId());
        task.setPmsResTypeId(history.getPmsResTypeId());
        task.setGranularity(history.getGranularity());
        task.setCollectTime(history.getCollectTime());
        return task;
    }

    public boolean isTimeOut() {
        // 任务创建超过5分钟视为超时
        if (birthTime == null) {
            return false;
        }
        // toMinutes truncates, so an age of 5 min 59 s is not yet a timeout, while 6 min is.
        return Duration.between(birthTime, TimeUtils.getUtcCurrentTime()).toMinutes() > 5;
    }
}
