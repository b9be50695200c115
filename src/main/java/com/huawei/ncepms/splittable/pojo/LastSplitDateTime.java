/*
 * Mutable holder for one LocalDateTime split time, which stays null until the setter is called.
 */
package com.huawei.ncepms.splittable.pojo;

import java.time.LocalDateTime;

/**
 * LastSplitDateTime
 */
public class LastSplitDateTime {
    private LocalDateTime splitTime;

    public LocalDateTime getSplitTime() {
        return splitTime;
    }

    public void setSplitTime(LocalDateTime splitTime) {
        this.splitTime = splitTime;
    }
}
