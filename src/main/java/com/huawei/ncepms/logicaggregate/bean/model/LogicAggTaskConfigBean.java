/*
 * Settings for logical aggregation tasks, read from JSON by Jackson. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString.
 */
package com.huawei.ncepms.logicaggregate.bean.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class LogicAggTaskConfigBean {

    /**
     * 逻辑优先级
     */
    @JsonProperty
    private Integer priority;

    /**
     * 是否开启逻辑聚合
     */
    @JsonProperty
    private boolean aggregateEnabled;

    /**
     * 补点次数
     */
    @JsonProperty
    private Integer supplementTimes;

    /**
     * 过期时长
     */
    @JsonProperty
    private Integer agedMinute;

    @JsonProperty
    private Integer granularityMinute;
}
