/*
 * Holds one entry of the time aggregation JSON config: target granularity, supported source
 * periods, priority, supplement count, an always-aggregate switch and an enabled flag, filled by
 * Jackson for the config manager and task provider.
 */
package com.huawei.ncepms.aggregate.service.task;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 时间聚合配置文件反序列化目标类
 */
@Data
public class AggTaskConfigBean {
    @JsonProperty
    private String aggregateType;

    @JsonProperty
    private Integer priority;

    @JsonProperty
    private Integer granularityMinute;

    @JsonProperty
    private Integer supplementTimes;

    @JsonProperty
    private List<Integer> supportedPeriods = new ArrayList<>();

    /**
     * 本类型是否配置了"始终进行聚合"规则
     */
    @JsonProperty
    private Integer alwaysAggregatePeriod;

    @JsonProperty
    private boolean aggregateEnabled;
}
