package com.huawei.ncepms.logicaggregate.constants;

/**
 * 逻辑聚合任务类型
 * 1. 当前周期聚合
 * 2. 补偿周期聚合
 */
public enum LogicTaskType {
    /**
     * 当前周期任务
     */
    CURRENT,

    /**
     * 补偿周期任务
     */
    SUPPLEMENT;
}
