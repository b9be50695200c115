/*
 * Aggregate unit whose content names one variable in braces, such as 'c({123})'. After the base
 * constructor has stripped the call, the first brace pair is read and classified as an indicator
 * or an attribute. A unit with no brace pair fails construction with formula.EmptyAggVariable.
 */
package com.huawei.ncepms.logicaggregate.formula.arithmetic;

import com.huawei.ncepms.logicaggregate.formula.ArithmeticVisitor;
import com.huawei.ncepms.logicaggregate.formula.FormulaParseException;
import com.huawei.ncepms.logicaggregate.formula.constants.AggVariableType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.constraints.NotNull;

import lombok.Getter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 叶子聚合算术（无法再分解为其它算术的单元）
 *
 */
public class LeafAggArithmetic extends BaseAggArithmetic {
    private static final Logger LOGGER = LoggerFactory.getLogger(LeafAggArithmetic.class);
    /**
     * Group 2 is the text inside the braces, without them.
     */
    private static final Pattern INDI_OR_ATTR_RAW_PATTERN = Pattern.compile("(\\{(.*?)\\})");
    private static final int VALUE_GROUP_INDEX = 2;

    @Getter
    private String indOrAttribute;
    @Getter
    private AggVariableType variableType;

    public LeafAggArithmetic(@NotNull String expression) throws FormulaParseException {
        super(expression);
        initialize();
    }

    @Override
    public void accept(final ArithmeticVisitor visitor) {
        visitor.visit(this);
    }

    private void initialize() throws FormulaParseException {
        parseIndOrAttribute();
    }

    private void parseIndOrAttribute() throws FormulaParseException {
        final String cont = content;
        Matcher matcher = INDI_OR_ATTR_RAW_PATTERN.matcher(cont);
        // Only the first brace pair counts; any later pairs in content are ignored.
        if (matcher.find()) {
            String indOrAttrValue = matcher.group(VALUE_GROUP_INDEX);
            // isNumeric accepts digits only, so '{123}' gives INDICATOR while '{-1}', '{1.5}' and
            // '{}' give ATTRIBUTE.
            if (StringUtils.isNumeric(indOrAttrValue)) {
                this.variableType = AggVariableType.INDICATOR;
            } else {
                this.variableType = AggVariableType.ATTRIBUTE;
            }
            this.indOrAttribute = indOrAttrValue;
            return;
        }
        LOGGER.error("No indicator or attribute found");
        throw new FormulaParseException("formula.EmptyAggVariable", content);
    }

    @Override
    public String toString() {
        return super.toString() + ", indOrAttribute: " + indOrAttribute;
    }
}
