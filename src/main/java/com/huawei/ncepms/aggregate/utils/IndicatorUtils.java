/*
 * Turns indicator metadata into aggregation decisions. It decides which data types can be
 * aggregated, which aggregated table an aggregation type writes to, and how the collect-time
 * column paired with a max or min value is named. It also converts a calculated value into an
 * Integer or Double for storage and fills in a default precision when one is missing. The convert
 * and precision helpers branch on the same data-type list, so a type added there must be handled
 * in both switches.
 */
package com.huawei.ncepms.aggregate.utils;

import com.huawei.ncepms.aggregate.algorithm.CalculateItemImpl;
import com.huawei.ncepms.aggregate.model.IndicatorDataType;
import com.huawei.ncepms.aggregate.pojo.Indicator;
import com.huawei.ncepms.common.constants.PerformanceDataConstants;
import com.huawei.ncepms.common.model.IndicatorAggType;
import com.huawei.ncepms.splittable.constants.TableType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public final class IndicatorUtils {
    private static final Logger log = LoggerFactory.getLogger(IndicatorUtils.class);

    /**
     * Suffix added to an indicator column name to name the column that holds the collect time of
     * its max or min value.
     */
    private static final String MAX_MIN_TIMESTAMP = "_T";

    
    /**
     * Data types that aggregation handles. Membership is tested with contains, so a type missing
     * from this list is treated as unsupported everywhere in this class.
     */
    private static final List<IndicatorDataType> AGGREGATE_SUPPORTED_DATA_TYPE = new ArrayList<>();

    /**
     * AVG and SUM share the normal aggregated table, and MIN and MAX each have their own table. An
     * aggregation type missing from this map makes getIndicatorAggTable return empty, because
     * Optional.map turns the null from get into an empty result.
     */
    private static final Map<IndicatorAggType, TableType> AGGREGATE_TYPE_TO_TABLE = new HashMap<>();

    static {
        AGGREGATE_SUPPORTED_DATA_TYPE.add(IndicatorDataType.TYPE_INTEGER);
        AGGREGATE_SUPPORTED_DATA_TYPE.add(IndicatorDataType.TYPE_FLOAT);
        AGGREGATE_SUPPORTED_DATA_TYPE.add(IndicatorDataType.TYPE_DOUBLE);
        AGGREGATE_SUPPORTED_DATA_TYPE.add(IndicatorDataType.TYPE_INT_NEGATIVE);
        AGGREGATE_SUPPORTED_DATA_TYPE.add(IndicatorDataType.TYPE_FLOAT_NEGATIVE);
        AGGREGATE_SUPPORTED_DATA_TYPE.add(IndicatorDataType.TYPE_SCIENTIFIC_COUNT);

        AGGREGATE_TYPE_TO_TABLE.put(IndicatorAggType.AVG, TableType.AGG_NORMAL_TABLE);
        AGGREGATE_TYPE_TO_TABLE.put(IndicatorAggType.SUM, TableType.AGG_NORMAL_TABLE);
        AGGREGATE_TYPE_TO_TABLE.put(IndicatorAggType.MIN, TableType.AGG_MIN_TABLE);
        AGGREGATE_TYPE_TO_TABLE.put(IndicatorAggType.MAX, TableType.AGG_MAX_TABLE);
    }
    
    private IndicatorUtils() {
        
    }

    
    /**
     * A null indicator is reported as unsupported rather than throwing.
     */
    public static boolean isIndicatorDataTypeSupported(Indicator indicator) {
        if (indicator == null) {
            return false;
        }
        return isDataTypeSupported(indicator.getDataType());
    }
    
    /**
     * Any value whose resolved type is not in the supported list returns false.
     */
    public static boolean isDataTypeSupported(Integer dataTyp) {
        IndicatorDataType indType = IndicatorDataType.fromValue(dataTyp);
        return AGGREGATE_SUPPORTED_DATA_TYPE.contains(indType);
    }

    /**
     * StringUtils.join with no separator simply concatenates, so column "C5" gives "C5_T". A null
     * indicator or null column name gives empty.
     */
    public static Optional<String> getIndCollectTimeColumn(Indicator indicator) {
        return Optional.ofNullable(indicator)
                .map(Indicator::getTableColumnName)
                .map(column -> StringUtils.join(column, MAX_MIN_TIMESTAMP));
    }

    /**
     * Builds the same kind of name from the id alone: id 12 gives "I12_T".
     */
    public static String getDefaultCollectColumns(int indicatorId) {
        return StringUtils.join("I" + indicatorId, MAX_MIN_TIMESTAMP);
    }

    /**
     * The indicator must not be null, because getAggType is called on it directly. An aggregation
     * type that cannot be parsed gives empty.
     */
    public static Optional<TableType> getIndicatorAggTable(@NotNull Indicator indicator) {
        Optional<IndicatorAggType> aggType = IndicatorAggType.fromValue(indicator.getAggType());
        return aggType.map(AGGREGATE_TYPE_TO_TABLE::get);
    }

    /**
     * Checks only that the aggregation type parses; it does not check that the type maps to a
     * table.
     */
    public static boolean isIndicatorAggTypeSupport(@NotNull Indicator indicator) {
        Optional<IndicatorAggType> aggType = IndicatorAggType.fromValue(indicator.getAggType());
        return aggType.isPresent();
    }
    
    
    /**
     * The SNMP error check comes before the validity check, so an item with an SNMP error returns
     * the sentinel int even when it is invalid. Integer types are cut toward zero by intValue (for
     * example, 3.9 becomes 3), and the float-like types keep a double. An invalid item, a null
     * value or an unsupported type gives empty.
     */
    public static Optional<Object> convertPerfData(CalculateItemImpl item) {
        if (item == null) {
            return Optional.empty();
        }
        if (item.isSnmpError()) {
            return Optional.of(PerformanceDataConstants.SNMP_ERROR_VALUE);
        }
        BigDecimal itemValue = item.getWrapValue();
        if (item.isValid() && itemValue != null && IndicatorUtils.isDataTypeSupported(item.getDataType())) {
            switch (IndicatorDataType.fromValue(item.getDataType())) {
                case TYPE_INTEGER:
                case TYPE_INT_NEGATIVE:
                    return Optional.of(itemValue.intValue());
                case TYPE_FLOAT:
                case TYPE_FLOAT_NEGATIVE:
                case TYPE_DOUBLE:
                case TYPE_SCIENTIFIC_COUNT:
                    return Optional.of(itemValue.doubleValue());
                default:
                    return Optional.empty();
            }
        } else {
            return Optional.empty();
        }
    }

    
    /**
     * The indicator must not be null. If the data type is null, the indicator comes back unchanged
     * even when it has no precision. When precision is null or negative, the caller's object is
     * left as it is and a shallow copy is returned instead, with precision 0 for the integer types
     * and 6 for any other type. For example, a float with precision -1 becomes a copy with
     * precision 6.
     */
    public static Indicator fillEmptyIndicatorPrecision(Indicator indicator) {
        if (indicator.getDataType() == null) {
            return indicator;
        }

        if (indicator.getPrecisionValue() == null || indicator.getPrecisionValue() < 0) {
            Indicator fixIndicator = new Indicator();
            BeanUtils.copyProperties(indicator, fixIndicator);
            switch (IndicatorDataType.fromValue(indicator.getDataType())) {
                case TYPE_INTEGER:
                case TYPE_INT_NEGATIVE:
                    fixIndicator.setPrecisionValue(PerformanceDataConstants.DEFAULT_INT_PRECISION);
                    break;
                case TYPE_FLOAT:
                case TYPE_FLOAT_NEGATIVE:
                case TYPE_DOUBLE:
                case TYPE_SCIENTIFIC_COUNT:
                default:
                    fixIndicator.setPrecisionValue(PerformanceDataConstants.DEFAULT_DOUBLE_PRECISION);
                    break;
            }
            log.debug("Fixing indicator precision, source: {}, target: {}", indicator, fixIndicator);
            return fixIndicator;
        }
        return indicator;
    }
}
