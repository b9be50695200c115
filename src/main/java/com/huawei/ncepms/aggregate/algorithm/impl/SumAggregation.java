/*
 * Sums valid samples into calculateItem. On output, it scales the sum up to an expected sample
 * count when fewer samples were aggregated. Invalid samples are skipped, and the count is advanced
 * only when a sample is actually added.
 */
package com.huawei.ncepms.aggregate.algorithm.impl;

import com.huawei.ncepms.aggregate.algorithm.AbstractAggregateAlgorithm;
import com.huawei.ncepms.aggregate.algorithm.CalculateItem;

import java.util.Optional;

/**
 * 求和的聚合算法
 */
public class SumAggregation extends AbstractAggregateAlgorithm {

    @Override
    protected void calculate(CalculateItem item) {
        // The first valid item replaces the state without calling updateAggregateCount.
        if (!calculateItem.isValid()) {
            calculateItem = item;
            return;
        }

        if (!item.isValid()) {
            return;
        }

        calculateItem = calculateItem.add(item);
        updateAggregateCount();
    }

    @Override
    public Optional<CalculateItem> outputAggregatedItem(int supposedCount) {
        if (calculateItem == null) {
            return Optional.empty();
        } else {
            return Optional.of(makeUpItem(supposedCount));
        }
    }

    @Override
    protected Optional<Object> output(CalculateItem item, int supposedCount) {
        // A supposed count below 1 means no scaling, so the raw sum is output.
        if (supposedCount < 1) {
            return super.output(item, supposedCount);
        } else {
            CalculateItem fixItem = makeUpItem(supposedCount);
            return super.output(fixItem, supposedCount);
        }
    }

    /**
     * Projects the sum as sum / count * supposedCount: a sum of 30 over 3 with 5 expected gives
     * 50, and with integer precision a sum of 10 over 3 with 4 expected gives 3 * 4 = 12.
     */
    private CalculateItem makeUpItem(int supposedCount) {
        CalculateItem item = calculateItem;

        CalculateItem outputItem = null;
        // Scales only when more samples were expected than were counted and the sum is valid.
        if (supposedCount > getAggregateCount() && item.isValid()) {
            outputItem = item.divide(item.parseFrom(String.valueOf(getAggregateCount())))
                    .multiply(item.parseFrom(String.valueOf(supposedCount)));
        }

        // Otherwise the stored sum itself is returned, not a copy.
        if (outputItem == null) {
            outputItem = item;
        }

        return outputItem;
    }

}
