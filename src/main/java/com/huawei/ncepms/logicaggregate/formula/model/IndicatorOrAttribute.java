package com.huawei.ncepms.logicaggregate.formula.model;

import com.huawei.ncepms.logicaggregate.formula.constants.AggVariableType;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A formula variable: an indicator or a resource attribute with its value, data type and precision.
 */
@Data
@AllArgsConstructor
public class IndicatorOrAttribute {
    private String name;

    private String value;

    private Integer dataType;

    private Integer precisionValue;

    private AggVariableType type;
}
