/*
 * Holds a snapshot of one time-aggregation task: resource type, indicator group, source and target
 * granularity, time range, position in its batch and a cost time. Lombok generates the accessors,
 * equals, hashCode and the no-arg constructor.
 */
package com.huawei.ncepms.aggregate.pojo;

import com.huawei.ncepms.aggregate.model.TimeAggregationTask;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@EqualsAndHashCode(exclude = "costTime")
public class AggregationTaskHistory {
    private Integer pmsResTypeId;

    private Integer indicatorGroupId;

    private Integer fromGranularity;

    private Integer toGranularity;

    private String fromAggregationTime;

    private String toAggregationTime;

    private int index;

    private int total;

    private Long costTime;

    public static AggregationTaskHistory fromTask(TimeAggregationTask task, long costTime) {
        final AggregationTaskHistory history = new AggregationTaskHistory();
        history.setPmsResTypeId(task.getPmsResTypeId());
        history.setIndicatorGroupId(task.getIndicatorGroupId());
        history.setFromGranularity(task.getFromGranularity());
        history.setToGranularity(task.getToGranularity());
        history.setFromAggregationTime(task.getFromAggregationTime());
        history.setToAggregationTime(task.getToAggregationTime());
        // index and total are read through getTaskRef(), so a task whose reference is null throws
        // a NullPointerException here.
        history.setIndex(task.getTaskRef().getIndex());
        history.setTotal(task.getTaskRef().getTotal());
        history.setCostTime(costTime);
        return history;
    }
}
