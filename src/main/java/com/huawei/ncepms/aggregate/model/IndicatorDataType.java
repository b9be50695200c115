/*
 * Lists the indicator data types that aggregation algorithms support, each tied to a numeric code.
 * A lookup map is filled once when the class loads and is used to resolve a code back to its
 * constant.
 */
package com.huawei.ncepms.aggregate.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 聚合算法支持的指标数据类型
 *
 */
public enum IndicatorDataType {
    /**
     * 整数
     */
    TYPE_INTEGER(1),

    /**
     * 浮点数
     */
    TYPE_FLOAT(2),

    /**
     * 双精度浮点
     */
    TYPE_DOUBLE(3),

    /**
     * 负整数
     */
    TYPE_INT_NEGATIVE(4),

    /**
     * 负浮点
     */
    TYPE_FLOAT_NEGATIVE(5),

    /**
     * 日期时间
     */
    TYPE_DATETIME(6),

    /**
     * 字符串
     */
    TYPE_STR(7),

    /**
     * 字节流
     */
    TYPE_OBJECT(8),

    /**
     * 其他
     */
    TYPE_OTHER(9),

    /**
     * 高精度数字
     */
    TYPE_DECIMAL(10),

    /**
     * 字符串
     */
    TYPE_STR_HEX(11),

    /**
     * 科学计数法表示的数据
     */
    TYPE_SCIENTIFIC_COUNT(12),

    /**
     * 字符串，最大1024字节。
     */
    TYPE_STR_1024(13);

    /**
     * 值与数据类型映射
     */
    private static final Map<Integer, IndicatorDataType> VALUE_TO_TYPE = new HashMap<>();

    static {
        // Every constant has a distinct code from 1 to 13, so each map key holds exactly one type.
        for (IndicatorDataType dataType : values()) {
            VALUE_TO_TYPE.put(dataType.getValue(), dataType);
        }
    }

    IndicatorDataType(int value) {
        this.value = value;
    }

    private int value;

    /**
     * Unknown codes, such as 0 or 14, return null rather than throwing.
     */
    public static IndicatorDataType fromValue(int value) {
        return VALUE_TO_TYPE.get(value);
    }

    public int getValue() {
        return value;
    }
}
