/*
 * Describes one time-aggregation job that rolls indicator data of a resource type and indicator
 * group from a source granularity to a target granularity over a single time window. A job is
 * built either from a target time, from which the window is derived, or from a stored history row,
 * which restores the window as it was saved.
 */
package com.huawei.ncepms.aggregate.model;

import com.huawei.ncepms.aggregate.pojo.AggregationTaskHistory;
import com.huawei.ncepms.utils.TimeUtils;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.ZonedDateTime;

@Data
@NoArgsConstructor
public class TimeAggregationTask {
    private int pmsResTypeId;
    private int indicatorGroupId;
    private int fromGranularity;
    private int toGranularity;
    private String fromAggregationTime;
    private String toAggregationTime;
    private AggregationRef taskRef;

    /**
     * 构造时间聚合任务
     * @param resTypeId 资源类型
     * @param indicatorGroupId 指标组id
     * @param fromGranularity 源聚合粒度，单位：分钟
     * @param toGranularity 目标聚合粒度，单位：分钟
     * @param toAggregationTime 聚合时间
     * @param taskRef 聚合参考对象
     */
    public TimeAggregationTask(int resTypeId, int indicatorGroupId, int fromGranularity, int toGranularity,
                               ZonedDateTime toAggregationTime, AggregationRef taskRef) {
        this.pmsResTypeId = resTypeId;
        this.indicatorGroupId = indicatorGroupId;
        this.fromGranularity = fromGranularity;
        this.toGranularity = toGranularity;
        this.toAggregationTime = TimeUtils.format(toAggregationTime);
        // The window ends at the target time and spans one target granularity: a target time of
        // 10:00 with a toGranularity of 60 gives a start of 09:00.
        this.fromAggregationTime = TimeUtils.format(toAggregationTime.minusMinutes(toGranularity));
        this.taskRef = taskRef;
    }

    public static TimeAggregationTask fromHistory(AggregationTaskHistory history) {
        TimeAggregationTask task = new TimeAggregationTask();
        task.pmsResTypeId = history.getPmsResTypeId();
        task.indicatorGroupId = history.getIndicatorGroupId();
        task.fromGranularity = history.getFromGranularity();
        task.toGranularity = history.getToGranularity();
        // Times are copied as the stored strings, not reformatted through TimeUtils.
        task.fromAggregationTime = history.getFromAggregationTime();
        task.toAggregationTime = history.getToAggregationTime();
        // Rebuilds the reference from the history's saved index and total.
        task.taskRef = new AggregationRef(history.getIndex(), history.getTotal());
        return task;
    }
}
