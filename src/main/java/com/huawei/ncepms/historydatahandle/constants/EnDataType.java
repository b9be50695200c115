/*
 * Lists indicator data types with distinct integer codes 1 to 12. A static table built at class
 * load maps each code back to its constant.
 */
package com.huawei.ncepms.historydatahandle.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 指标的数据类型枚举
 */
public enum EnDataType {
    /**
     * 整型
     */
    TYPE_INTEGER(1),

    /**
     * Float
     */
    TYPE_FLOAT(2),

    /**
     * 双精度
     */
    TYPE_DOUBLE(3),

    /**
     * 负整数类型
     */
    TYPE_INT_NEGATIVE(4),

    /**
     * 负Float类型
     */
    TYPE_FLOAT_NEGATIVE(5),

    /**
     * 日期型
     */
    TYPE_DATETIME(6),

    /**
     * 字符串
     */
    TYPE_STR(7),

    /**
     * 对象类型
     */
    TYPE_OBJECT(8),

    /**
     * 其它类型
     */
    TYPE_OTHER(9),

    /**
     * decimal类型
     */
    TYPE_DECIMAL(10),

    /**
     * 字符串型十六进制
     */
    TYPE_STR_HEX(11),

    /**
     * 科学计数法
     */
    TYPE_SCIENTIFIC_COUNT(12);

    private static final Map<Integer, EnDataType> VALUE_TO_TYPE = new HashMap<>();

    static {
        // Codes are distinct, so no put replaces an earlier entry.
        for (EnDataType type : values()) {
            VALUE_TO_TYPE.put(type.getValue(), type);
        }
    }

    private int value;

    EnDataType(final int value) {
        this.value = value;
    }

    /**
     * 根据类型值匹配类型
     *
     * @param value 数据类型值
     * @return 数据类型
     */
    public static EnDataType fromValue(final int value) {
        // An unknown code, such as 0 or 13, returns null rather than throwing.
        return VALUE_TO_TYPE.get(value);
    }

    public int getValue() {
        return value;
    }
}
