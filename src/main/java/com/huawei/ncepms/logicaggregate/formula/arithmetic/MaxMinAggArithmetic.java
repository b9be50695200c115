/*
 * Aggregate unit whose content is a comma-separated list of sub-expressions, each of which may
 * hold further aggregates. initializeChildren splits the content at commas outside any parentheses
 * and parses each piece as a new AggArithmeticFormula, so the tree grows recursively through those
 * formulas.
 */
package com.huawei.ncepms.logicaggregate.formula.arithmetic;

import com.huawei.ncepms.logicaggregate.formula.ArithmeticVisitor;
import com.huawei.ncepms.logicaggregate.formula.FormulaParseException;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 最大/最小逻辑聚合算术（这类逻辑聚合算术的表现形式是：LogicAggType(logicAggType(...), logicAggType(...)))
 *
 */
public class MaxMinAggArithmetic extends BaseAggArithmetic {
    private static final Logger LOGGER = LoggerFactory.getLogger(MaxMinAggArithmetic.class);

    @Getter
    private final List<BaseArithmetic> children = new ArrayList<>();

    public MaxMinAggArithmetic(String expression) throws FormulaParseException {
        super(expression);
        initialize();
    }

    @Override
    public void accept(final ArithmeticVisitor visitor) {
        visitor.visit(this);
    }

    private void initialize() throws FormulaParseException {
        initializeChildren();
    }

    /**
     * Depth tracks parentheses so that only top-level commas split: content 'c(a,b),d+1' gives
     * 'c(a,b)' and 'd+1'.
     */
    private void initializeChildren() throws FormulaParseException {
        int subBegin = 0;
        int depth = 0;
        int idx = 0;
        List<String> subContents = new ArrayList<>();
        // Content always has at least 1 character (MIN_CONTENT_LENGTH minus the 3 dropped), so
        // the first charAt(0) is in range.
        do {
            char ch = content.charAt(idx);

            if ('(' == ch) {
                depth++;
            } else if (')' == ch) {
                depth--;
            } else if (',' == ch && depth == 0) {
                subContents.add(content.substring(subBegin, idx));
                subBegin = idx + 1;
            }
            idx++;
        } while (idx < content.length());

        // The piece after the last comma is added after the loop, so content without a top-level
        // comma yields exactly one child.
        subContents.add(content.substring(subBegin));
        for (String subCont : subContents) {
            AggArithmeticFormula child = new AggArithmeticFormula(subCont);
            // A match only logs a warning; the child is added either way, so argument order and
            // repeats are kept.
            if (children.contains(child)) {
                LOGGER.warn("{} already in children sets!", child);
            }
            children.add(child);
        }
    }

    @Override
    public String toString() {
        String childMsg = StringUtils.join(children.stream().map(BaseArithmetic::toString).iterator(), ",");
        return super.toString() + ", Children: " + childMsg;
    }
}
