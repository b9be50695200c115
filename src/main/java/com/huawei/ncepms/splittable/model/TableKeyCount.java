package com.huawei.ncepms.splittable.model;

import lombok.Data;

/**
 * Count of monitor instances per table key (indicator group, period).
 */
@Data
public class TableKeyCount {
    private long indicatorGrpId;

    private int period;

    private Integer count;
}
