package com.huawei.ncepms.splittable.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * TableKey identifies a split table by indicator group id and period.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TableKey {
    private long indicatorGrpId;
    private int period;

    @Override
    public String toString() {
        return "IndicatorGrpId is " + indicatorGrpId + " and period is " + period;
    }
}
