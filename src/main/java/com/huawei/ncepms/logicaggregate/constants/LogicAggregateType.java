/*
 * Lists the logic aggregation kinds, each tied to a lower-case name, a one-character formula
 * symbol and an IndicatorAggType value, with 99 for agg. fromName and fromSymbol look a kind up in
 * two static maps filled once when the enum loads, returning an empty Optional for an unknown or
 * null key.
 */
package com.huawei.ncepms.logicaggregate.constants;

import com.huawei.ncepms.common.model.IndicatorAggType;
import com.huawei.ncepms.logicaggregate.formula.constants.ArithmeticConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * 逻辑聚合类型
 */
public enum LogicAggregateType {
    LOGIC_AGG_SUM("sum", IndicatorAggType.SUM.getValue()),

    LOGIC_AGG_AVG("avg", IndicatorAggType.AVG.getValue()),

    LOGIC_AGG_MAX("max", IndicatorAggType.MAX.getValue()),

    LOGIC_AGG_MIN("min", IndicatorAggType.MIN.getValue()),

    LOGIC_AGG_AGG("agg", 99);

    private static final Map<String, LogicAggregateType> NAME_TO_TPYE = new HashMap<>();

    private static final Map<Character, LogicAggregateType> SYMBOL_TO_TYPE = new HashMap<>();

    static {
        // Runs after every constant is built, so values() is complete here.
        Arrays.stream(values()).forEach((ele) -> {
            NAME_TO_TPYE.put(ele.getName(), ele);
            SYMBOL_TO_TYPE.put(ele.getSymbol(), ele);
        });
    }

    private String name;

    private char symbol;

    private int value;

    LogicAggregateType(String name, int value) {
        this.name = name;
        // Each name must be a key of AGG_ARITHMETIC_MAPPING: a missing key gives null, and
        // unboxing it to char throws while the enum loads.
        symbol = ArithmeticConstants.AGG_ARITHMETIC_MAPPING.get(name);
        this.value = value;
    }

    public static Optional<LogicAggregateType> fromName(String name) {
        return Optional.ofNullable(NAME_TO_TPYE.get(name));
    }

    public static Optional<LogicAggregateType> fromSymbol(Character name) {
        return Optional.ofNullable(SYMBOL_TO_TYPE.get(name));
    }

    public String getName() {
        return name;
    }

    public char getSymbol() {
        return symbol;
    }

    public int getValue() {
        return value;
    }
}
