/*
 * Root of the formula tree: stores the raw text and a symbolized copy in which each key of
 * AGG_ARITHMETIC_MAPPING is replaced by its one-character value and all whitespace is removed, so
 * later parsing can recognize an aggregate by its first character.
 */
package com.huawei.ncepms.logicaggregate.formula.arithmetic;

import com.huawei.ncepms.logicaggregate.formula.AccessibleArithmetic;
import com.huawei.ncepms.logicaggregate.formula.constants.ArithmeticConstants;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * 逻辑维度聚合算术（可将算术表达式分解为多个逻辑聚合单元）
 *
 */
public abstract class BaseArithmetic implements AccessibleArithmetic {
    @Getter
    protected String rawExpression;
    @Getter
    protected String symbolizedExpression;
    @Getter @Setter
    private Object userObject;

    protected BaseArithmetic(String expression) {
        this.rawExpression = expression;
        this.symbolizedExpression = pretreatmentExpression(expression);
    }

    protected static String pretreatmentExpression(String rawExpression) {
        // A one-element array lets the forEach lambda reassign the running string; replacements
        // follow the map's iteration order, which matters when one key contains another.
        final String[] symbolizedExp = {rawExpression};
        ArithmeticConstants.AGG_ARITHMETIC_MAPPING.forEach((key, value) ->
                symbolizedExp[0] = StringUtils.replace(symbolizedExp[0], key, String.valueOf(value)));
        symbolizedExp[0] = StringUtils.deleteWhitespace(symbolizedExp[0]);
        return symbolizedExp[0];
    }

    @Override
    public String toString() {
        return "BaseArithmetic" +
                "(rawExpression=" + getRawExpression() + ")";
    }
}
