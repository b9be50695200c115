/*
 * Aggregates the records of one logical resource into one output record for one table type. The
 * constructor keeps only indicators whose aggregation type and data type are supported and builds
 * one algorithm for each. update feeds every input record's values to each algorithm, output turns
 * their state into a Record, and reset clears them so the same instance can take the next batch.
 * Indicators without an algorithm still appear in the output as null columns.
 */
package com.huawei.ncepms.aggregate.service;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.algorithm.AbstractAggregateAlgorithm;
import com.huawei.ncepms.aggregate.algorithm.AlgorithmFactory;
import com.huawei.ncepms.aggregate.algorithm.CalculateItem;
import com.huawei.ncepms.aggregate.algorithm.CalculateItemImpl;
import com.huawei.ncepms.aggregate.model.IndicatorAlgorithm;
import com.huawei.ncepms.aggregate.model.Record;
import com.huawei.ncepms.aggregate.pojo.Indicator;
import com.huawei.ncepms.aggregate.utils.AggregationUtils;
import com.huawei.ncepms.aggregate.utils.IndicatorUtils;
import com.huawei.ncepms.common.constants.PerformanceDataConstants;
import com.huawei.ncepms.common.model.IndicatorAggType;
import com.huawei.ncepms.common.model.LogicResource;
import com.huawei.ncepms.splittable.constants.TableType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.springframework.util.CollectionUtils;

/**
 * 资源聚合器
 *
 */
public class ResourceAggregator {
    private static final Logger LOGGER = OssLogFactory.getLogger(ResourceAggregator.class);

    /**
     * Extra digits kept while accumulating: an indicator with precision 2 is calculated at
     * precision 4, and output sets the item back to precision 2 before reading its value.
     */
    private static final int CAL_PRECISION_ADDITION = 2;

    private static final AlgorithmFactory ALGORITHM_FACTORY = new AlgorithmFactory();

    private final TableType tableType;
    /**
     * Expected number of input samples per output interval, passed to each algorithm when it
     * produces its result.
     */
    private final int supposedAggCount;
    private final LogicResource resource;
    private final IndicatorAlgorithm[] indicatorAlgorithms;
    /**
     * Indicators keyed by id, held as the same map object the caller passed in; it supplies the
     * column names and precisions used in update and output.
     */
    private final Map<Integer, Indicator> indicatorMap;

    /**
     * 构造函数
     *
     * @param tblType           table type
     * @param supposedAggCount      期望聚合次数
     * @param indicatorMap      指标信息
     * @param resource          资源
     */
    public ResourceAggregator(TableType tblType, int supposedAggCount,
        Map<Integer, Indicator> indicatorMap, LogicResource resource) {
        this.tableType = tblType;
        this.supposedAggCount = supposedAggCount;
        this.indicatorMap = indicatorMap;
        this.resource = resource;

        Set<Indicator> aggIndicators = new HashSet<>();
        for (Indicator ind : indicatorMap.values()) {
            if (!IndicatorUtils.isIndicatorAggTypeSupport(ind) || !IndicatorUtils.isIndicatorDataTypeSupported(ind)) {
                continue;
            }

            aggIndicators.add(ind);
        }

        this.indicatorAlgorithms = createAlgorithms(tblType, aggIndicators);
    }

    /**
     * Builds one IndicatorAlgorithm per indicator, forcing MAX or MIN algorithms for those tables
     * whatever the indicator's own aggregation type. An indicator whose lookup throws
     * AggregateException is logged and skipped, so the result can be shorter than the input set: 5
     * indicators with 1 failure give 4 entries.
     */
    private static IndicatorAlgorithm[] createAlgorithms(TableType tblType, Set<Indicator> aggIndicators) {
        IndicatorAlgorithm[] indAlgorithms = new IndicatorAlgorithm[aggIndicators.size()];
        int idx = 0;
        for (Indicator aggIndicator : aggIndicators) {
            try {
                AbstractAggregateAlgorithm algorithm;

                if (TableType.AGG_MAX_TABLE.equals(tblType)) {
                    // 如果是最大值表，强制按照最大值模式筛选算法
                    algorithm = ALGORITHM_FACTORY.getAlgorithm(IndicatorAggType.MAX);
                } else if (TableType.AGG_MIN_TABLE.equals(tblType)) {
                    // 如果是最小值表，强制按照最小值模式筛选算法
                    algorithm = ALGORITHM_FACTORY.getAlgorithm(IndicatorAggType.MIN);
                } else {
                    // 如果不是最大最小值表，按照指标聚合模式筛选算法
                    algorithm = ALGORITHM_FACTORY.getAlgorithm(aggIndicator);
                }
                indAlgorithms[idx] = new IndicatorAlgorithm(aggIndicator.getIndicatorId(), algorithm);
                idx++;
            } catch (AggregateException e) {
                LOGGER.error("[TimeAgg.Resource.{}] exception happens, skip indicator: {}, error: {}", tblType,
                    aggIndicator.getIndicatorId(), e.getMessage());
            }
        }
        // 去掉被跳过指标留下的空位
        return Arrays.copyOf(indAlgorithms, idx);
    }

    /**
     * 更新数值
     *
     * @param inputRecord 输入记录
     */
    public void update(Record inputRecord) {
        // With no algorithms there is nothing to accumulate, so the record is ignored.
        if (isRunningEmpty()) {
            return;
        }

        Map<String, Object> perfData = inputRecord.getIndicatorData();
        // Records with null or empty indicator data are logged and ignored without touching any
        // algorithm.
        if (CollectionUtils.isEmpty(perfData)) {
            LOGGER.error("[TimeAgg.Resource.{}] input record with empty data, logicId: {}, collectTime: {}", tableType,
                    inputRecord.getResLogicId(), inputRecord.getCollectTime());
            return;
        }

        String collectTime = inputRecord.getCollectTime();
        for (IndicatorAlgorithm aggregator : indicatorAlgorithms) {
            int indId = aggregator.getIndicatorId();
            AbstractAggregateAlgorithm algorithm = aggregator.getAlgorithm();
            Indicator indicator = indicatorMap.get(indId);
            // A column missing from the record gives a null value, which is still passed to the
            // algorithm.
            String value = MapUtils.getString(perfData, indicator.getTableColumnName());

            // Every item is marked valid here; the input record's own valid flag is not read.
            Integer valid = PerformanceDataConstants.VALID_VALUE;

            int precision = indicator.getPrecisionValue();
            // 获取用于计算的精度值
            int calPrecision = precision + CAL_PRECISION_ADDITION;

            Integer dataType = indicator.getDataType();

            CalculateItem item = new CalculateItemImpl(value, valid, dataType, collectTime, calPrecision);

            algorithm.aggregate(item);
        }
    }

    /**
     * 输出聚合数据
     *
     * @return 输出记录
     */
    public Record output() {
        Map<String, Object> dataMap = new HashMap<>();
        List<Integer> aggedIndicators = new ArrayList<>();
        for (IndicatorAlgorithm indicatorAlgorithm : indicatorAlgorithms) {
            int indicatorId = indicatorAlgorithm.getIndicatorId();
            AbstractAggregateAlgorithm algorithm = indicatorAlgorithm.getAlgorithm();

            if (algorithm == null) {
                continue;
            }

            aggedIndicators.add(indicatorId);
            Indicator indicatorInfo = indicatorMap.get(indicatorId);
            Optional<CalculateItem> item = algorithm.outputAggregatedItem(supposedAggCount);
            // The item was accumulated at the widened calculation precision; setting the
            // indicator's configured precision before reading the real value makes the output use
            // that precision.
            item.ifPresent(ele -> ele.setPrecision(indicatorInfo.getPrecisionValue()));
            Object indValue = item.flatMap(CalculateItem::getRealValue).orElse(null);

            // When no value resulted and AggregationUtils reports the algorithm's health-check
            // items as all SNMP errors, the fixed code below is stored instead of null.
            if (indValue == null && AggregationUtils.isAllSnmpError(algorithm.getHealthCheckItem())) {
                indValue = -1879048191;
            }

            dataMap.put(indicatorInfo.getTableColumnName(), indValue);

            // MAX and MIN tables also record when the extreme value was collected, in the
            // indicator's collect-time column or, if it has none, the default column for its id;
            // with no item the time is null.
            if (TableType.AGG_MIN_TABLE.equals(tableType) || TableType.AGG_MAX_TABLE.equals(tableType)) {
                Optional<String> collectColumn = IndicatorUtils.getIndCollectTimeColumn(indicatorInfo);

                Optional<String> collectTime = item.map(ele-> (CalculateItemImpl)ele)
                        .map(CalculateItemImpl::getCollectTime);

                dataMap.put(collectColumn.orElse(IndicatorUtils.getDefaultCollectColumns(indicatorId)),
                        collectTime.orElse(null));
            }
        }

        // Indicators that got no algorithm, such as unsupported types, are still written as null
        // so every indicator in the map has its column.
        indicatorMap.forEach((indId, indInfo) -> {
            if (!aggedIndicators.contains(indId)) {
                dataMap.put(indInfo.getTableColumnName(), null);
            }
        });

        // Only resource identity, validity, table type and data are set here; TimeAggregator adds
        // period, group and collect time before writing.
        Record record = new Record();
        record.setResLogicId(resource.getLogicId());
        record.setNeId(resource.getNeId());
        record.setValid(PerformanceDataConstants.VALID_VALUE);
        record.setTableType(tableType);
        record.setIndicatorData(dataMap);
        return record;
    }

    /**
     * 重置
     */
    public void reset() {
        // Clears each algorithm's accumulated state so this instance can aggregate the next batch
        // for the same resource.
        for (IndicatorAlgorithm indicatorAlgorithm : indicatorAlgorithms) {
            indicatorAlgorithm.getAlgorithm().reset();
        }
    }

    private boolean isRunningEmpty() {
        return ArrayUtils.isEmpty(indicatorAlgorithms);
    }

    public TableType getTableType() {
        return tableType;
    }
}
