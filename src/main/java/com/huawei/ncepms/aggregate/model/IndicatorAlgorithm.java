/*
 * Pairs an indicator id with the aggregation algorithm applied to it, as a plain mutable holder
 * with a constructor, getters and setters.
 */
package com.huawei.ncepms.aggregate.model;

import com.huawei.ncepms.aggregate.algorithm.AbstractAggregateAlgorithm;

/**
 * 聚合算法详情
 *
 */
public class IndicatorAlgorithm {
    private int indicatorId;

    /**
     * Stored by reference without a copy or null check, so callers share the same algorithm
     * instance.
     */
    private AbstractAggregateAlgorithm algorithm;

    public IndicatorAlgorithm(int indicatorId, AbstractAggregateAlgorithm algorithm) {
        this.indicatorId = indicatorId;
        this.algorithm = algorithm;
    }

    public int getIndicatorId() {
        return indicatorId;
    }

    public AbstractAggregateAlgorithm getAlgorithm() {
        return algorithm;
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
    }

    public void setAlgorithm(AbstractAggregateAlgorithm algorithm) {
        this.algorithm = algorithm;
    }
}
