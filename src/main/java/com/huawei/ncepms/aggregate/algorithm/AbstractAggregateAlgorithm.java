/*
 * Base class of the aggregation algorithms: callers feed items one at a time through aggregate,
 * read the result with outputAggregateValue or outputAggregatedItem, and call reset before the
 * next period. The first item becomes the running result, and later items go to the subclass's
 * calculate unless both the item and the running result are invalid. A health state is derived
 * from the first non-null item and kept for the period; aggregate records it but does not use it.
 */
package com.huawei.ncepms.aggregate.algorithm;

import com.huawei.ncepms.aggregate.utils.AggregationUtils;

import java.util.Optional;

public abstract class AbstractAggregateAlgorithm {

    /**
     * 输入数据和计算结果的载体 计算之后，需要更新该属性
     */
    protected CalculateItem calculateItem;

    /**
     * 聚合指标的计数 用于计算取平均值
     */
    protected int aggregateCount;

    /**
     * 聚合数据健康状态的标志位
     */
    private AggHealthCheckItem healthCheckItem;

    /**
     * 模板方法，决定聚合算法的行为
     *
     * @param item {@link CalculateItem}
     */
    public void aggregate(CalculateItem item) {
        // 1. 健康度校验
        healthCheck(item);

        // 2. 计算
        if (calculateItem == null) {
            // 第一个元素，直接将该元素作为计算结果
            calculateItem = item;
            // Only the first item is counted here; later items are counted only if calculate calls
            // updateAggregateCount.
            updateAggregateCount();
            return;
        }

        // Example: the running result is invalid and the new item is invalid, so the item is
        // skipped and aggregateCount stays the same; if either one is valid, calculate merges the
        // item.
        if (!item.isValid() && !calculateItem.isValid()) {
            // 当前数据是无效值，而计算结果calculateItem也无效，需要退出聚合
            return;
        }

        // 当前数据或计算结果calculateItem有效，需要继续聚合
        calculate(item);
    }

    /**
     * 结束当前聚合 一个新的聚合周期，该方法必须被执行。
     */
    public void reset() {
        this.calculateItem = null;
        this.aggregateCount = 0;
        healthCheckItem = null;
    }

    /**
     * 输出当前聚合结果 该方法会在外部被调用。
     * @param supposedCount Integer, 应该聚合的数据个数，来自于聚合周期除以采集周期。
     *
     * @return Optional of Object
     */
    public Optional<Object> outputAggregateValue(int supposedCount) {
        if (calculateItem == null) {
            return Optional.empty();
        }

        return output(calculateItem, supposedCount);
    }

    public Optional<CalculateItem> outputAggregatedItem(int supposedCount) {
        if (calculateItem == null) {
            return Optional.empty();
        }

        // Returns the running item itself, so changing it alters this algorithm's state;
        // supposedCount is not used.
        return Optional.of(calculateItem);
    }

    private void healthCheck(CalculateItem item) {
        if (item == null) {
            // can not do healthCheck on invalid input item
            return;
        }

        if (healthCheckItem == null) {
            healthCheckItem = AggregationUtils.healthCheck(item);
        }

        switch (healthCheckItem) {
            case VALID:
                return;
            case INVALID:
                // do nothing
                return;
            // While the state is SNMP_ERROR it is recomputed from each new item, so a later good
            // item can move it to VALID or INVALID; VALID and INVALID stay fixed until reset.
            case SNMP_ERROR:
                healthCheckItem = AggregationUtils.healthCheck(item);
            default:
                break;
        }
    }

    /**
     * 输出当前聚合结果
     *
     * @param item CalculateItem
     *
     * @return Optional of Object
     */
    protected Optional<Object> output(CalculateItem item, int supposedCount) {
        return item.getRealValue();
    }

    /**
     * 聚合计算，决定聚合指标在做个周期里面的映射关系
     *
     * @param item input not null
     */
    protected abstract void calculate(CalculateItem item);

    /**
     * Update aggregate count
     */
    protected void updateAggregateCount() {
        this.aggregateCount++;
    }

    public CalculateItem getCalculateItem() {
        return calculateItem;
    }

    public int getAggregateCount() {
        return aggregateCount;
    }

    public AggHealthCheckItem getHealthCheckItem() {
        return healthCheckItem;
    }
}
