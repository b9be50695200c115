/*
 * Common base for a single aggregate call such as 'c(a,b)'. Construction reads the aggregate type
 * from the first symbolized character, looks up the matching aggregation algorithm, and strips the
 * call down to the text between its parentheses, which subclasses then parse.
 */
package com.huawei.ncepms.logicaggregate.formula.arithmetic;

import com.huawei.ncepms.aggregate.algorithm.AbstractAggregateAlgorithm;
import com.huawei.ncepms.aggregate.algorithm.AlgorithmFactory;
import com.huawei.ncepms.common.model.IndicatorAggType;
import com.huawei.ncepms.logicaggregate.constants.LogicAggregateType;
import com.huawei.ncepms.logicaggregate.formula.FormulaParseException;

import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

/**
 * 逻辑聚合基本算术
 *
 */
public abstract class BaseAggArithmetic extends BaseArithmetic {
    private static final int MIN_CONTENT_LENGTH = 4;
    /**
     * Static, so every instance shares one algorithm factory.
     */
    private static final AlgorithmFactory ALGORITHM_FACTORY = new AlgorithmFactory();

    @Getter
    protected String content;
    @Getter
    protected AbstractAggregateAlgorithm algorithm;
    @Getter
    protected LogicAggregateType aggregateType;

    protected BaseAggArithmetic(String expression) throws FormulaParseException {
        super(expression);
        this.aggregateType = extractLogicAggType(symbolizedExpression);
        // The logic type must also exist as an IndicatorAggType with the same value; otherwise
        // construction fails with formula.InvalidType.
        IndicatorAggType indAggType = IndicatorAggType.fromValue(aggregateType.getValue())
                .orElseThrow(() -> new FormulaParseException("formula.InvalidType", expression));
        this.algorithm = ALGORITHM_FACTORY.getAlgorithm(indAggType);
        this.content = extractContent();
    }

    /**
     * Static so the factory can pick a class before constructing one. Only the first character is
     * read: null or empty input throws formula.EmptyExpression, and an unknown symbol throws
     * formula.InvalidType.
     */
    public static LogicAggregateType extractLogicAggType(String expression) throws FormulaParseException {
        if (StringUtils.isEmpty(expression)) {
            throw new FormulaParseException("formula.EmptyExpression", expression);
        }
        char symbol = expression.charAt(0);
        return LogicAggregateType.fromSymbol(symbol).orElseThrow(() ->
                new FormulaParseException("formula.InvalidType", expression));
    }

    private String extractContent() throws FormulaParseException {
        String operand = symbolizedExpression;
        // Below four characters nothing would remain between the parentheses; 'c()' has length 3.
        if (operand.length() < MIN_CONTENT_LENGTH) {
            throw new FormulaParseException("formula.InvalidContent", symbolizedExpression);
        }
        // The symbol, '(' and the trailing ')' are dropped. "c(a,b)" gives "a,b",
        // which always has at least 1 character.
        int contBegin = 2;
        int contEnd = operand.length() - 1;
        return operand.substring(contBegin, contEnd);
    }
}
