/*
 * Wraps one indicator sample as a BigDecimal together with its precision, data type, collect time,
 * rounding mode and a validity flag, and does exact arithmetic and comparison on such samples. The
 * one-argument constructor infers type and precision from the text, while the five-argument one
 * takes them from the caller and also checks a validity code and the supported types. add,
 * subtract, multiply and divide never change either operand: they return a new item that copies
 * this item's metadata, rescaled to the larger precision of the two. If either side is invalid or
 * missing, they return an unchanged copy of this item.
 */
package com.huawei.ncepms.aggregate.algorithm;

import com.huawei.ncepms.aggregate.model.IndicatorDataType;
import com.huawei.ncepms.aggregate.utils.IndicatorUtils;
import com.huawei.ncepms.common.constants.PerformanceDataConstants;
import com.huawei.ncepms.common.utils.PerformanceDataValidator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;

/**
 * 用于计算指标采集数据
 */
@Data
@NoArgsConstructor
public class CalculateItemImpl implements CalculateItem {

    /**
     * 表示数字的默认精度
     */
    public static final int DEFAULT_INT_PRECISION = 0;
    /**
     * Scale given to any text that is not plain digits, so "3.14159265" is stored as 3.141593
     * under HALF_UP.
     */
    public static final int DEFAULT_DOUBLE_PRECISION = 6;
    /**
     * Matches only unsigned digit strings, so "-5" and "1.0" are both treated as doubles.
     */
    private static final Pattern INT_PATTERN = Pattern.compile("^[0-9]+$");
    /**
     * Stays null when the input is null, empty or unparseable; an SNMP error value parsed by the
     * string constructor is still stored here, but valid is false.
     */
    private BigDecimal wrapValue;
    private Integer precision = DEFAULT_INT_PRECISION;
    private Integer dataType = IndicatorDataType.TYPE_INTEGER.getValue();
    private String collectTime;
    private boolean valid;
    private boolean isSnmpError;
    private RoundingMode roundingMode = RoundingMode.HALF_UP;

    public CalculateItemImpl(String initValue) {
        // String.valueOf turns null into "null", which fails the pattern, so a null input is typed
        // as a double before being marked invalid.
        if (INT_PATTERN.matcher(String.valueOf(initValue)).matches()) {
            this.dataType = IndicatorDataType.TYPE_INTEGER.getValue();
            this.precision = DEFAULT_INT_PRECISION;
        } else {
            this.dataType = IndicatorDataType.TYPE_DOUBLE.getValue();
            this.precision = DEFAULT_DOUBLE_PRECISION;
        }
        if (isValueNull(initValue)) {
            this.valid = false;
            return;
        }
        try {
            // "42" gets scale 0 and "2.5" becomes 2.500000; the SNMP check runs only after parsing
            // succeeds, so non-numeric text ends in the catch.
            this.wrapValue = new BigDecimal(initValue).setScale(precision, roundingMode);
            this.isSnmpError = PerformanceDataValidator.isPerfDataSnmpError(initValue);
            this.valid = !isSnmpError;
        } catch (NumberFormatException e) {
            this.valid = false;
        }
    }

    public CalculateItemImpl(Object value, Integer valid, Integer dataType, String collectTime, Integer precision) {
        this.dataType = dataType;
        this.precision = precision;
        this.collectTime = collectTime;

        // A null precision falls back to 0 and anything above MAX_PRECISION_VALUE is capped, so
        // the later setScale always gets a bounded scale.
        if (this.precision == null) {
            this.precision = DEFAULT_INT_PRECISION;
        }
        if (this.precision > PerformanceDataConstants.MAX_PRECISION_VALUE) {
            this.precision = PerformanceDataConstants.MAX_PRECISION_VALUE;
        }
        if (isValueNull(value)) {
            this.valid = false;
            return;
        }
        this.isSnmpError = PerformanceDataValidator.isPerfDataSnmpError(value);
        // The validity code must equal VALID_VALUE exactly; in this case, and for SNMP errors, the
        // method returns before parsing, so wrapValue stays null.
        if (!PerformanceDataConstants.VALID_VALUE.equals(valid) || isSnmpError) {
            this.valid = false;
            return;
        }
        if (!IndicatorUtils.isDataTypeSupported(dataType)) {
            this.valid = false;
            return;
        }
        try {
            this.wrapValue = new BigDecimal(String.valueOf(value));
            this.valid = true;
        } catch (NumberFormatException e) {
            this.valid = false;
        }

        // Rescaling happens outside the try, so it runs only when parsing succeeded.
        if (this.wrapValue != null) {
            this.wrapValue = this.wrapValue.setScale(this.precision, roundingMode);
        }
    }

    private boolean isValueNull(Object value) {
        // Treats both null and a value whose string form is empty as missing.
        if (value == null || StringUtils.isEmpty(String.valueOf(value))) {
            return true;
        }
        return false;
    }

    @Override
    public void setPrecision(@NotNull Integer precision) {
        this.precision = precision;
        // With no value or no rounding mode, only the field changes; otherwise lowering the
        // precision rounds the stored value and the lost digits cannot come back.
        if (wrapValue == null || roundingMode == null) {
            return;
        }
        wrapValue = wrapValue.setScale(precision, roundingMode);
    }

    @Override
    public CalculateItem copyOf(CalculateItem item) {
        if (!(item instanceof CalculateItemImpl)) {
            return null;
        }
        CalculateItemImpl other = (CalculateItemImpl) item;
        CalculateItemImpl item2 = new CalculateItemImpl();
        // The value is set before the precision, so setPrecision rescales it, but it already has
        // the source's scale and so keeps the same digits.
        item2.setWrapValue(other.getWrapValue());
        item2.setCollectTime(other.getCollectTime());
        item2.setPrecision(other.getPrecision());
        item2.setValid(other.isValid());
        item2.setDataType(other.getDataType());
        item2.setRoundingMode(other.getRoundingMode());
        return item2;
    }

    @Override
    public Optional<Object> getRealValue() {
        return IndicatorUtils.convertPerfData(this);
    }

    @Override
    public CalculateItem parseFrom(String value) {
        return new CalculateItemImpl(value);
    }

    @Override
    public CalculateItem add(CalculateItem other) {
        if (!isValid() || other == null || !other.isValid()) {
            return copyOf(this);
        }
        // The cast requires other to be a CalculateItemImpl; any other implementation throws
        // ClassCastException here.
        CalculateItemImpl otherImpl = castToImpl(other);
        // For 1.5 (precision 1) plus 2 (precision 0), the larger precision is 1, giving 3.5.
        Integer maxPrecision = getMaxPrecision(this, other);

        BigDecimal outValue = this.wrapValue.add(otherImpl.getWrapValue()).setScale(maxPrecision, roundingMode);
        // The result keeps this item's type, collect time and rounding mode, not the other
        // operand's.
        CalculateItemImpl item = castToImpl(copyOf(this));
        item.setWrapValue(outValue);
        item.setPrecision(maxPrecision);
        return item;
    }

    @Override
    public CalculateItem subtract(CalculateItem other) {
        if (!isValid() || other == null || !other.isValid()) {
            return copyOf(this);
        }
        CalculateItemImpl otherImpl = castToImpl(other);
        Integer maxPrecision = getMaxPrecision(this, other);

        BigDecimal outValue = this.wrapValue.subtract(otherImpl.getWrapValue()).setScale(maxPrecision, roundingMode);
        CalculateItemImpl item = castToImpl(copyOf(this));
        item.setWrapValue(outValue);
        item.setPrecision(maxPrecision);
        return item;
    }

    @Override
    public CalculateItem multiply(CalculateItem other) {
        if (!isValid() || other == null || !other.isValid()) {
            return copyOf(this);
        }
        CalculateItemImpl otherImpl = castToImpl(other);
        Integer maxPrecision = getMaxPrecision(this, other);

        BigDecimal outValue = this.wrapValue.multiply(otherImpl.getWrapValue()).setScale(maxPrecision, roundingMode);
        CalculateItemImpl item = castToImpl(copyOf(this));
        item.setWrapValue(outValue);
        item.setPrecision(maxPrecision);
        return item;
    }

    @Override
    public CalculateItem divide(CalculateItem other) {
        if (!isValid() || other == null || !other.isValid()) {
            return copyOf(this);
        }
        CalculateItemImpl otherImpl = castToImpl(other);
        Integer maxPrecision = getMaxPrecision(this, other);

        // The quotient is rounded directly at the larger precision, so 7 / 2 with both at
        // precision 0 gives 4 under HALF_UP; a zero divisor makes BigDecimal throw
        // ArithmeticException.
        BigDecimal outValue = this.wrapValue.divide(otherImpl.getWrapValue(), maxPrecision, roundingMode)
                .setScale(maxPrecision, roundingMode);
        CalculateItemImpl item = castToImpl(copyOf(this));
        item.setWrapValue(outValue);
        item.setPrecision(maxPrecision);
        return item;
    }

    private static CalculateItemImpl castToImpl(CalculateItem other) {
        return (CalculateItemImpl) other;
    }

    @Override
    public int compareTo(CalculateItem o) {
        // Null and other implementations sort below this item; otherwise BigDecimal.compareTo
        // ignores scale, so 2.0 and 2.00 compare equal.
        if (o == null) {
            return 1;
        }
        if (!(o instanceof CalculateItemImpl)) {
            return 1;
        }
        return this.wrapValue.compareTo(((CalculateItemImpl) o).getWrapValue());
    }

    /**
     * 获取多个CalculateItem中最高的精度
     *
     * @param items 元素
     * @return 最高的精度
     */
    private static Integer getMaxPrecision(@NotNull CalculateItem... items) {
        // orElse(0) only applies when no items are passed.
        return Arrays.stream(items).map(CalculateItem::getPrecision).max(Integer::compareTo).orElse(0);
    }
}
