/*
 * Keeps a running average in calculateItem by rebuilding the total from the current average and
 * count at every valid sample. Invalid samples are skipped, and the first valid one replaces the
 * state.
 */
package com.huawei.ncepms.aggregate.algorithm.impl;

import com.huawei.ncepms.aggregate.algorithm.AbstractAggregateAlgorithm;
import com.huawei.ncepms.aggregate.algorithm.CalculateItem;

/**
 * 平均值的聚合算法
 *
 */
public class AvgAggregation extends AbstractAggregateAlgorithm {

    @Override
    protected void calculate(CalculateItem item) {
        // Taking the first valid item makes no updateAggregateCount call.
        if (!calculateItem.isValid()) {
            calculateItem = item;
            return;
        }

        if (!item.isValid()) {
            return;
        }

        // Average 4 over count 2 with a new item 7 gives (8 + 7) / 3 = 5; each step rounds at the
        // larger precision.
        CalculateItem tmpValue = calculateItem
                .multiply(calculateItem.parseFrom(String.valueOf(getAggregateCount())));
        int tmpCount = getAggregateCount() + 1;
        calculateItem = (tmpValue.add(item)).divide(calculateItem.parseFrom(String.valueOf(tmpCount)));
        updateAggregateCount();
    }
}
