/*
 * Computes one indicator group's values for a logic resource by folding its members' records into
 * the group's formulas. aggregate turns a member record into a ResourceAggUpdateEvent that holds
 * the record's values for the formula indicators and extra attributes. It then runs a
 * ResourceAggregateUpdater over every formula, and the formula objects keep the running results.
 * output visits each formula with a ResourceAggregateCollector, reads the computed item from the
 * formula's user object and returns one record keyed by table column name. Every member record
 * must therefore pass through aggregate before output is called.
 */
package com.huawei.ncepms.logicaggregate.service.task;

import com.huawei.ncepms.aggregate.algorithm.CalculateItem;
import com.huawei.ncepms.aggregate.algorithm.CalculateItemImpl;
import com.huawei.ncepms.aggregate.model.IndicatorDataType;
import com.huawei.ncepms.aggregate.model.Record;
import com.huawei.ncepms.common.constants.PerformanceDataConstants;
import com.huawei.ncepms.logicaggregate.bean.model.IndicatorFormula;
import com.huawei.ncepms.logicaggregate.bean.model.IndicatorGroupFormula;
import com.huawei.ncepms.logicaggregate.bean.model.PmsResource;
import com.huawei.ncepms.logicaggregate.formula.ArithmeticVisitor;
import com.huawei.ncepms.logicaggregate.formula.constants.AggVariableType;
import com.huawei.ncepms.logicaggregate.formula.model.IndicatorOrAttribute;
import com.huawei.ncepms.logicaggregate.formula.model.ResourceAggUpdateEvent;
import com.huawei.ncepms.logicaggregate.formula.visitorimpl.ResourceAggregateCollector;
import com.huawei.ncepms.logicaggregate.formula.visitorimpl.ResourceAggregateUpdater;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 逻辑资源聚合器
 * <p>
 * 每个聚合任务的计算是按指标组为单位进行的，该类代表该计算任务下的某个指标组的计算，
 * 该类能处理的记录必须为同周期的PMS资源记录
 * </p>
 */
public class LogicResourceAggregator {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogicResourceAggregator.class);

    // 该逻辑资源聚合器所代表的逻辑资源ID
    private long logicId;
    // 该逻辑资源聚合器所代表的指标组ID
    private int indicatorGroupId;
    // 该逻辑资源所绑定的资源实例列表, read-only
    private final List<PmsResource> members;
    // 该指标组对应的指标计算公式，包含存表列名，read-only
    private final List<IndicatorFormula> indFormulas;
    // 该资源实例涉及的附加属性名，read-only
    private final List<String> attributes;

    /**
     * 创建逻辑资源指标聚合计算器
     *
     * @param logicId           逻辑资源实例ID号
     * @param indGroupFormula   逻辑聚合实例实例指标组详细信息
     * @param members           该逻辑资源所绑定的资源实例列表，不能为null
     * @param attributes        该资源实例涉及的附加属性
     */
    public LogicResourceAggregator(long logicId, @NotNull IndicatorGroupFormula indGroupFormula,
        @NotNull List<PmsResource> members, @NotNull List<String> attributes) {
        // Stores the given lists and the group's formula list without copying them; results build
        // up in those formula objects, so any other holder of the same formulas sees them change.
        this.logicId = logicId;
        this.members = members;
        this.indicatorGroupId = indGroupFormula.getIndicatorGroupId();
        this.indFormulas = indGroupFormula.getIndicatorFormulas();


        // 附加属性信息
        this.attributes = attributes;
    }

    /**
     * 根据传入的子资源历史数据，更新逻辑资源的各个实例指标（公式涉及的）。
     * <p>
     * 根据传入的同周期中的某个子资源的历史数据，更新的其中的各个指标
     * </p>
     *
     * @param record 同周期中某个子资源的历史数据
     */
    public void aggregate(@NotNull Record record) {
        LOGGER.info("[ResourceAggregator-{}.aggregate] do aggregate", this.indicatorGroupId);
        // 获取公式涉及的指标
        ResourceAggUpdateEvent updateEvent = convertAggregationEvent(record);

        // 对各个指标公式的赋值
        ArithmeticVisitor updater = new ResourceAggregateUpdater(updateEvent);
        // One updater is built per record and shared by all formulas in the group.
        for (IndicatorFormula indFormula : indFormulas) {
            indFormula.getFormula().accept(updater);
        }
    }

    /**
     * 获取指标公式的计算后的结果
     * <p>
     * 根据公式中记录的计算结果，返回该指标组的所有聚合计算的结果，结果中保存指标在表中的列名信息。
     * </p>
     *
     * @return 该指标组聚合计算的结果
     */
    public Optional<Record> output() {
        // Values are keyed by table column name; a formula with no usable result still adds its
        // column, with a null value.
        Map<String, Object> indicatorData = new HashMap<>();
        for (IndicatorFormula indFormula : indFormulas) {
            // 数据收集：将公式中计算好的结果，放入结果集合
            ArithmeticVisitor collector = new ResourceAggregateCollector();
            // The user object is read only after the collector has visited the formula.
            indFormula.getFormula().accept(collector);
            Object resultObj = indFormula.getFormula().getUserObject();
            Object value = null;

            // 检查待收集的结果
            if (resultObj == null) {
                // 指标异常：未能收集到指标数据
                LOGGER.error("[ResourceAggregator-{}.Output] failed to output, indicator: {}, result: null",
                        this.indicatorGroupId, indFormula.getIndicatorId());
            } else {
                CalculateItem result = (CalculateItemImpl) indFormula.getFormula().getUserObject();
                // The formula's precision is set on the item before getRealValue is read; an empty
                // real value becomes null.
                result.setPrecision(indFormula.getPrecision());
                value = result.getRealValue().orElse(null);
                if (value == null) {
                    // 指标无效：未能计算出该指标数据（无效的输入值）
                    LOGGER.error("[ResourceAggregator-{}.Output] failed to output, indicator:{}, result: empty",
                            this.indicatorGroupId, indFormula.getIndicatorId());
                }
            }

            // 收集指标数据：收集结果或null
            indicatorData.put(indFormula.getTableColumnName(), value);
        }

        Record record = new Record();
        record.setResLogicId(logicId);

        // 没有任何指标数据时记录无效
        int valid = indicatorData.values().stream().noneMatch(v -> v != null) ? PerformanceDataConstants.INVALID_VALUE
                : PerformanceDataConstants.VALID_VALUE;
        // The record is INVALID only when every collected value is null. An empty formula list is
        // also INVALID, because noneMatch over no values is true. One non-null value makes the
        // record VALID.
        record.setValid(valid);
        record.setIndicatorData(indicatorData);
        record.setIndicatorGroupId(this.indicatorGroupId);
        // The Optional is always present here.
        return Optional.of(record);
    }

    /**
     * 转换存放子资源历史数据指标、属性数据，用于LogicResource中的指标公式计算器
     *
     * @param record 同周期中的某个子资源历史数据
     * @return 逻辑资源计算公式所需的指标数据、属性数据的集合
     */
    private ResourceAggUpdateEvent convertAggregationEvent(Record record) {
        // The event carries the member record's own collect time together with the logic ID.
        String utcTime = record.getCollectTime();
        // 聚合事件，用于指标公式变量赋值
        ResourceAggUpdateEvent updateEvent = new ResourceAggUpdateEvent(logicId, utcTime);

        // Map<列名或属性名，值>
        Map<String, Object> perfData = record.getIndicatorData();

        // 获取包含在该指标组中的指标值
        this.indFormulas.forEach(ind -> {
            // 存表数据以表列名作为key
            String value = MapUtils.getString(perfData, ind.getTableColumnName());
            // MapUtils.getString gives null for a missing column, so absent indicators are left
            // out rather than counted as zero. Values are looked up by table column name but added
            // under the indicator ID as a string; for example, indicator 1001 is added under
            // "1001".
            if (value == null) {
                // 当前记录中不存在
                return;
            }
            String strInd = String.valueOf(ind.getIndicatorId());
            Integer dataType = ind.getDataType();
            Integer precision = ind.getPrecision();
            IndicatorOrAttribute indInfo = new IndicatorOrAttribute(strInd, value, dataType, precision,
                    AggVariableType.INDICATOR);
            updateEvent.addValue(strInd, indInfo);
        });

        // 获取资源类型附加属性值
        this.attributes.forEach(attrName -> {
            String value = MapUtils.getString(perfData, attrName);
            if (value == null) {
                return;
            }
            // Attributes are looked up and keyed by their own name, and are always passed as
            // double values with a precision of 6.
            Integer dataType = IndicatorDataType.TYPE_DOUBLE.getValue();
            Integer precision = 6;
            IndicatorOrAttribute indInfo = new IndicatorOrAttribute(attrName, value, dataType, precision,
                    AggVariableType.ATTRIBUTE);
            updateEvent.addValue(attrName, indInfo);

        });

        return updateEvent;
    }

    public long getLogicId() {
        return logicId;
    }

    public int getIndicatorGroupId() {
        return indicatorGroupId;
    }

    /**
     * Returns the member list given to the constructor; LogicAggregator uses it to choose which
     * records to read.
     */
    public List<PmsResource> getMembers() {
        return members;
    }
}
