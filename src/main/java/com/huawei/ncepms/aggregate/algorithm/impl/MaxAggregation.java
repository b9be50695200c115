/*
 * Keeps the largest valid sample seen in calculateItem, and calls updateAggregateCount for every
 * sample, valid or not.
 */
package com.huawei.ncepms.aggregate.algorithm.impl;

import com.huawei.ncepms.aggregate.algorithm.AbstractAggregateAlgorithm;
import com.huawei.ncepms.aggregate.algorithm.CalculateItem;

/**
 * 最大值的聚合算法
 */
public class MaxAggregation extends AbstractAggregateAlgorithm {

    @Override
    protected void calculate(CalculateItem item) {
        // When there is no valid value yet, the incoming item replaces it even if it is invalid
        // too.
        if (!calculateItem.isValid()) {
            calculateItem = item;
            updateAggregateCount();
            return;
        }

        if (!item.isValid()) {
            updateAggregateCount();
            return;
        }

        // Replaces only on a strict increase, so on a tie the earlier item is kept.
        if (item.compareTo(calculateItem) > 0) {
            calculateItem = item;
        }
        updateAggregateCount();
    }

}
