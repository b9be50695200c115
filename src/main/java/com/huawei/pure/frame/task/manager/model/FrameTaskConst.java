/*
 * Holds the string constants naming the two loop types that a frame task schedule can use.
 */
package com.huawei.pure.frame.task.manager.model;

public interface FrameTaskConst {
    /**
     * 每天指定某个时刻类型
     */
    String PER_DAY_LOOP_TYPE = "per.day";

    /**
     * 每小时指定分钟类型
     */
    String PER_HOUR_LOOP_TYPE = "per.hour";
}
