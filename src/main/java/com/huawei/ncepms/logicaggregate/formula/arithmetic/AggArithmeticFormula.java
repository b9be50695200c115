/*
 * Parses a whole formula into its top-level aggregate units plus an infix skeleton that refers to
 * them. The constructor runs a fixed chain: BaseArithmetic symbolizes the text, extractAggOperand
 * finds each top-level aggregate call, createArithmetics builds an arithmetic for each one and
 * swaps it for a numbered [n] placeholder, and createInFixExpr wraps numeric constants in braces
 * before the result is turned into postfix form. Nested aggregate calls are not extracted here;
 * MaxMinAggArithmetic reaches them by building a new formula for each child argument.
 */
package com.huawei.ncepms.logicaggregate.formula.arithmetic;

import com.google.common.collect.ImmutableMap;
import com.huawei.ncepms.logicaggregate.formula.ArithmeticVisitor;
import com.huawei.ncepms.logicaggregate.formula.FormulaInnerHelper;
import com.huawei.ncepms.logicaggregate.formula.FormulaParseException;
import com.huawei.ncepms.logicaggregate.formula.constants.ArithmeticConstants;
import com.huawei.ncepms.logicaggregate.formula.constants.FormulaConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 逻辑聚合算术公式
 *
 */
public class AggArithmeticFormula extends BaseArithmetic {
    private static final Logger LOGGER = LoggerFactory.getLogger(AggArithmeticFormula.class);

    /**
     * Group 1 keeps the brackets, matching the placeholder form built in createArithmetics.
     */
    private static final Pattern INDI_OR_ATTR_INDEXED_PATTERN = Pattern.compile("(\\[(.*?)\\])");

    /**
     * Per-instance counter, so every formula numbers its placeholders from [1].
     */
    private int indexHolder = 1;
    @Getter
    private String inFixExpression;
    @Getter private List<String> postFixExpression;
    @Getter private Map<String, BaseArithmetic> arithmeticMap;
    private List<String> arithmeticSegments = new ArrayList<>();
    @Getter private Map<String, String> constantMap;
    private final AggArithmeticFactory arithmeticFactory = new AggArithmeticFactory();

    public AggArithmeticFormula(String rawExpression) throws FormulaParseException {
        super(rawExpression);
        initialize();
    }

    private void initialize() throws FormulaParseException {
        arithmeticSegments = extractAggOperand(symbolizedExpression);
        createArithmetics();
        postFixExpression = FormulaInnerHelper.createReversePolishNotation(inFixExpression);
    }

    @Override
    public void accept(ArithmeticVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        return super.toString() + ", postFixFormula: " + postFixExpression;
    }

    /**
     * Scans the string once; at each aggregate symbol it requires a following '(' and counts
     * parentheses until the matching ')', capturing symbol through ')'. Scanning then resumes
     * after that ')', so symbols inside a captured unit are not collected again: 'c(c(x))+c(y)'
     * yields only 'c(c(x))' and 'c(y)'.
     */
    private List<String> extractAggOperand(String symbolizedExpr) throws FormulaParseException {
        int index = 0;
        int operandBegin = 0;
        List<String> aggOperandList = new ArrayList<>();

        do {
            char ch = symbolizedExpr.charAt(index);
            if (ArithmeticConstants.AGG_ARITHMETICS.contains(ch)) {
                operandBegin = index;
                index++;
                // A symbol in either of the last two positions cannot open a unit with content, so
                // it is an error whose message carries the index.
                if (index >= symbolizedExpr.length() - 1 || (symbolizedExpr.charAt(index) != '(')) {
                    String exceptionMsg = symbolizedExpression + ": " + index;
                    throw new FormulaParseException("formula.InvalidExpression",
                            exceptionMsg);
                }
                // The '(' at index raises depth to 1, so the loop stops on its matching ')'; an
                // unbalanced unit runs to the end and is not added.
                int depth = 0;
                while (index < symbolizedExpr.length()) {
                    char unitCh = symbolizedExpr.charAt(index);
                    if (unitCh == ')') {
                        --depth;
                        if (depth == 0) {
                            aggOperandList.add(symbolizedExpr.substring(operandBegin, index + 1));
                            break;
                        }
                    } else if (unitCh == '(') {
                        depth++;
                    }
                    index++;
                }
            }
            index++;
        } while (index < symbolizedExpr.length());
        return aggOperandList;
    }

    private void createArithmetics() throws FormulaParseException {
        // With no aggregate unit, the method returns before arithmeticMap, constantMap and
        // inFixExpression are assigned.
        if (CollectionUtils.isEmpty(arithmeticSegments)) {
            LOGGER.warn("The formula dont contain any aggregate arithmetic: {}", arithmeticSegments);
            return;
        }
        ImmutableMap.Builder<String, BaseArithmetic> mapBuilder = new ImmutableMap.Builder<>();
        String tempInFixEXpr = symbolizedExpression;

        for (String arithmeticUnit : arithmeticSegments) {
            BaseArithmetic aggArithmetic = arithmeticFactory.createAggArithmetic(arithmeticUnit);
            String indHolder = "[" + indexHolder + ']';
            mapBuilder.put(indHolder, aggArithmetic);
            // replaceOnce swaps only the first remaining copy, so 'c(x)+c(x)' becomes '[1]+c(x)'
            // and then '[1]+[2]', giving each repeat its own arithmetic.
            tempInFixEXpr = StringUtils.replaceOnce(tempInFixEXpr, arithmeticUnit, indHolder);
            indexHolder++;
        }
        arithmeticMap = mapBuilder.build();
        createInFixExpr(tempInFixEXpr);
    }

    /**
     * Splits the expression around each bracketed match and keeps those pieces unchanged. In every
     * other piece it wraps each group-1 match of CONST_DOUBLE_PATTERN in braces and records the
     * braced form against the original text. Equal constants share one entry, and the
     * LinkedHashMap keeps first-seen order until it is copied.
     */
    private void createInFixExpr(String expr) {
        List<String> segments = new ArrayList<>();
        List<String> indexedSegments = new ArrayList<>();
        int begin = 0;
        Matcher indexMatch = INDI_OR_ATTR_INDEXED_PATTERN.matcher(expr);

        while (indexMatch.find()) {
            String indexSeg = indexMatch.group(1);
            int segBegin = indexMatch.start(1);
            segments.add(expr.substring(begin, segBegin));
            segments.add(indexSeg);
            begin = indexMatch.end(1);
            indexedSegments.add(indexSeg);
        }
        segments.add(expr.substring(begin));
        List<String> fixedExpr = new ArrayList<>();
        Map<String, String> constants = new LinkedHashMap<>();

        for (String segment : segments) {
            if (segment.isEmpty()) {
                continue;
            }
            if (indexedSegments.contains(segment)) {
                fixedExpr.add(segment);
                continue;
            }
            Matcher doubleMatch = FormulaConstants.CONST_DOUBLE_PATTERN.matcher(segment);
            StringBuilder fixBuilder = new StringBuilder();
            int last = 0;

            while (doubleMatch.find()) {
                String constant = doubleMatch.group(1);
                String target = '{' + constant + '}';
                fixBuilder.append(segment, last, doubleMatch.start(1)).append(target);
                last = doubleMatch.end(1);
                constants.put(target, constant);
            }
            // Text after the last constant is appended as is; if the pattern matches 2, the piece
            // '*2' becomes '*{2}'.
            fixedExpr.add(fixBuilder.append(segment.substring(last)).toString());
        }
        constantMap = ImmutableMap.copyOf(constants);
        inFixExpression = StringUtils.join(fixedExpr, "");
        LOGGER.debug("[Formula.Create] inFixExpression: {}", inFixExpression);
    }
}
