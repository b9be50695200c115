package com.huawei.ncepms.aggregate.algorithm;

import java.math.RoundingMode;
import java.util.Optional;

/**
 * Each item carries a value together with its validity, data type, precision and rounding mode.
 * AbstractAggregateAlgorithm keeps the first item of a period as its running result and skips an
 * item only when both it and that result are invalid, so isValid must describe the value actually
 * held.
 */
public interface CalculateItem extends Comparable<CalculateItem> {

    /**
     * 当前值是否有效
     *
     * @return boolean type, true/false
     */
    boolean isValid();

    /**
     * 设置当前值有效/无效
     *
     * @param valid boolean, true/false
     */
    void setValid(boolean valid);

    /**
     * 返回计算对象的真实数据
     *
     * @return Optional, 使用optional进行封装
     */
    Optional<Object> getRealValue();

    /**
     * 返回舍入模式
     *
     * @return {@link RoundingMode}
     */
    RoundingMode getRoundingMode();

    /**
     * 设置舍入模式
     *
     * @param rm {@link RoundingMode} 舍入模式
     */
    void setRoundingMode(RoundingMode rm);

    /**
     * 返回数值精度
     *
     * @return 数值精度。 e.g. 0,表示为整数型; 2, 表示保留两位小数点
     */
    Integer getPrecision();

    /**
     * 设置数值精度
     *
     * @param p 数值精度。 e.g. 0,表示为整数型; 2, 表示保留两位小数点
     */
    void setPrecision(Integer p);

    /**
     * 返回计算数据类型
     *
     * @return 数据类型。 {@link com.huawei.ncepms.common.model.IndicatorDataType}
     */
    Integer getDataType();

    /**
     * 设置计算数据类型
     *
     * @param dt 数据类型。 {@link com.huawei.ncepms.common.model.IndicatorDataType}
     */
    void setDataType(Integer dt);

    /**
     * 根据输入采集值构造一个对象
     *
     * @param value 采集到数据，可能的类型是string.可以根据真实数据类型进行强转
     *
     * @return t. {@link CalculateItem}
     */
    CalculateItem parseFrom(String value);

    /**
     * 复制输入对象到当前对象，仅包含属性值，不包含类型、精度等信息
     *
     * @param i 输入 {@link CalculateItem}
     *
     * @return 输出 {@link CalculateItem}
     */
    CalculateItem copyOf(CalculateItem i);

    /**
     * 将当前值与输入的CalculateItem相加
     *
     * @param item 输入 {@link CalculateItem}
     *
     * @return 相加之后的Item {@link CalculateItem}
     */
    CalculateItem add(CalculateItem item);

    /**
     * 传入的item与当前值相减：返回当前对象减输入对象生成的新对象
     *
     * @param item 输入 {@link CalculateItem}
     *
     * @return 输出 {@link CalculateItem}
     */
    CalculateItem subtract(CalculateItem item);

    /**
     * 将当前值与输入的CalculateItem相乘
     *
     * @param item 输入 {@link CalculateItem}
     *
     * @return 相乘之后的Item {@link CalculateItem}
     */
    CalculateItem multiply(CalculateItem item);

    /**
     * 用上一个值去除以输入的Item，生成新的Item，不修改当前item
     *
     * @param item 输入 {@link CalculateItem}
     *
     * @return 输出 {@link CalculateItem}
     */
    CalculateItem divide(CalculateItem item);
}
