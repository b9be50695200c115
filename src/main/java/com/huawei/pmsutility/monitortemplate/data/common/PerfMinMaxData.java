package com.huawei.pmsutility.monitortemplate.data.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The minimum, maximum and average of the values of one indicator over a query result. The
 * average is kept as a running sum and count of the values added.
 */
public class PerfMinMaxData implements Serializable {
    private static final long serialVersionUID = 3391585126317442411L;

    /** Scale of the average when the division does not terminate. */
    private static final int AVG_SCALE = 10;

    private BigDecimal minValue;

    private BigDecimal maxValue;

    private BigDecimal sum = BigDecimal.ZERO;

    private int count;

    public BigDecimal getMinValue() {
        return minValue;
    }

    public void setMinValue(BigDecimal minValue) {
        this.minValue = minValue;
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Adds one value to the average.
     */
    public void addAvgData(BigDecimal value) {
        sum = sum.add(value);
        count++;
    }

    /**
     * @return the average of the values added, or null when none was added
     */
    public BigDecimal getAvgValue() {
        if (0 == count) {
            return null;
        }
        return sum.divide(BigDecimal.valueOf(count), AVG_SCALE, RoundingMode.HALF_UP).stripTrailingZeros();
    }
}
