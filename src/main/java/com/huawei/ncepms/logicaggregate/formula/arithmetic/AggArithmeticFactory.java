/*
 * Builds the aggregate arithmetic object for one symbolized aggregate unit, choosing its class
 * from the unit's leading symbol. Min and max units become MaxMinAggArithmetic, which splits into
 * child formulas, while sum and avg units become LeafAggArithmetic, which holds a single indicator
 * or attribute.
 */
package com.huawei.ncepms.logicaggregate.formula.arithmetic;

import com.huawei.ncepms.logicaggregate.constants.LogicAggregateType;
import com.huawei.ncepms.logicaggregate.formula.FormulaParseException;

import java.util.HashMap;
import java.util.Map;

/**
 * 逻辑聚合算术工厂
 *
 */
public class AggArithmeticFactory {
    /**
     * Keyed by aggregate type; it is filled once in the constructor and only read afterwards.
     */
    private final Map<LogicAggregateType, AggArithmeticCreator> typeToAggArithmeticMap = new HashMap<>();

    public AggArithmeticFactory() {
        typeToAggArithmeticMap.put(LogicAggregateType.LOGIC_AGG_MIN,
                (AggArithmeticCreator) MaxMinAggArithmetic::new);
        typeToAggArithmeticMap.put(LogicAggregateType.LOGIC_AGG_MAX,
                (AggArithmeticCreator) MaxMinAggArithmetic::new);
        typeToAggArithmeticMap.put(LogicAggregateType.LOGIC_AGG_SUM,
                (AggArithmeticCreator) LeafAggArithmetic::new);
        typeToAggArithmeticMap.put(LogicAggregateType.LOGIC_AGG_AVG,
                (AggArithmeticCreator) LeafAggArithmetic::new);
    }

    public BaseAggArithmetic createAggArithmetic(String expression) throws FormulaParseException {
        LogicAggregateType type = BaseAggArithmetic.extractLogicAggType(expression);
        // An agg-typed unit is rejected here because the map holds no creator for that type.
        if (LogicAggregateType.LOGIC_AGG_AGG.equals(type)) {
            throw new FormulaParseException("formula.UnsupportedType",
                    "Agg type should be un-boxed: " + expression);
        }
        return typeToAggArithmeticMap.get(type).create(expression);
    }

    @FunctionalInterface
    private interface AggArithmeticCreator {
        BaseAggArithmetic create(String expression) throws FormulaParseException;
    }
}
