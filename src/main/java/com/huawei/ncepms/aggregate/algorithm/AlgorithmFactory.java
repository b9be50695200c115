/*
 * Maps each aggregation type to a constructor of its algorithm and hands out a fresh algorithm
 * instance on each call, so per-period state is never shared between callers.
 */
package com.huawei.ncepms.aggregate.algorithm;

import com.huawei.ncepms.aggregate.algorithm.impl.AvgAggregation;
import com.huawei.ncepms.aggregate.algorithm.impl.MaxAggregation;
import com.huawei.ncepms.aggregate.algorithm.impl.MinAggregation;
import com.huawei.ncepms.aggregate.algorithm.impl.SumAggregation;
import com.huawei.ncepms.aggregate.pojo.Indicator;
import com.huawei.ncepms.aggregate.service.AggregateException;
import com.huawei.ncepms.aggregate.utils.IndicatorUtils;
import com.huawei.ncepms.common.model.IndicatorAggType;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class AlgorithmFactory {
    private final Map<IndicatorAggType, AlgorithmCreator> typeToAlgorithmMap = new HashMap<>();

    /**
     * Consturct for initialize
     */
    public AlgorithmFactory() {
        typeToAlgorithmMap.put(IndicatorAggType.MAX, MaxAggregation::new);
        typeToAlgorithmMap.put(IndicatorAggType.MIN, MinAggregation::new);
        typeToAlgorithmMap.put(IndicatorAggType.SUM, SumAggregation::new);
        typeToAlgorithmMap.put(IndicatorAggType.AVG, AvgAggregation::new);
    }

    /**
     * 根据聚合指标信息，返回对应的聚合算法。 该聚合算法策略意味着需要对聚合指标进行测算
     *
     * @param indicator {@link com.huawei.ncepms.aggregate.pojo.Indicator} 聚合指标信息
     *
     * @return {@link AbstractAggregateAlgorithm} 聚合算法
     */
    public AbstractAggregateAlgorithm getAlgorithm(Indicator indicator) throws AggregateException {
        // Unsupported data types are rejected before the aggregation type is looked up.
        if (!IndicatorUtils.isIndicatorDataTypeSupported(indicator)) {
            throw new AggregateException("aggregate.UnsupportedIndicator",
                " : " + indicator);
        }

        // An aggregation type value that fromValue does not recognise gives an empty Optional and
        // the exception below, keyed by indicator id.
        Optional<IndicatorAggType> aggType = IndicatorAggType.fromValue(indicator.getAggType());
        if (aggType.isPresent()) {
            // Assumes every recognised type is one of the four mapped in the constructor.
            return typeToAlgorithmMap.get(aggType.get()).create();
        }
        throw new AggregateException(String.valueOf(indicator.getIndicatorId()),
            "Algorithm not found: " + indicator);
    }

    /**
     * Skips the data-type check; the caller must pass one of the four mapped types.
     */
    public AbstractAggregateAlgorithm getAlgorithm(IndicatorAggType aggType) {
        return typeToAlgorithmMap.get(aggType).create();
    }

    /**
     * Matches the no-argument constructors registered in the map.
     */
    @FunctionalInterface
    interface AlgorithmCreator {
        /**
         * 创建Algorithm
         *
         * @return 返回聚合算法
         */
        AbstractAggregateAlgorithm create();
    }
}
