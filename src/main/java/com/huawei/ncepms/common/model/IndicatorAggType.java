/*
 * Lists four ways to aggregate an indicator, each with a lowercase name and an integer code from 0
 * to 3. A code-to-constant map is filled once when the enum class loads, so fromValue can resolve
 * stored codes without scanning the constants.
 */
package com.huawei.ncepms.common.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * 指标聚合方式枚举
 */
public enum IndicatorAggType {
    /**
     * 平均值
     */
    AVG("avg", 0),

    /**
     * 求和
     */
    SUM("sum", 1),

    /**
     * 最大值
     */
    MAX("max", 2),

    /**
     * 最小值
     */
    MIN("min", 3);

    /**
     * The static block runs after all constants are created, so all four codes are present. Codes
     * must stay unique, or a later constant overwrites an earlier one.
     */
    private static Map<Integer, IndicatorAggType> valueToType = new HashMap<>();

    static {
        for (IndicatorAggType aggType : IndicatorAggType.values()) {
            valueToType.put(aggType.getValue(), aggType);
        }
    }

    private String name;

    private Integer value;

    IndicatorAggType(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * An unknown code or null gives Optional.empty(). For example, fromValue(2) gives MAX and
     * fromValue(7) gives empty.
     */
    public static Optional<IndicatorAggType> fromValue(Integer value) {
        return Optional.ofNullable(valueToType.get(value));
    }

    public String getName() {
        return this.name;
    }

    public Integer getValue() {
        return this.value;
    }
}
