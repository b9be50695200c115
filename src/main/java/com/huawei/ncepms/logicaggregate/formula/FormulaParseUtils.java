/*
 * Builds a formula's arithmetic tree, and expands agg({id}) references into the referenced
 * indicators' formulas by plain text substitution.
 */
package com.huawei.ncepms.logicaggregate.formula;

import com.huawei.ncepms.logicaggregate.formula.arithmetic.AggArithmeticFormula;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.BaseArithmetic;

import java.text.Normalizer;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 公式解析工具，提供一些常用的解析方法，构建成运算树等静态方法
 *
 */
public final class FormulaParseUtils {
    // 匹配公式中agg({indicator-id})格式的聚合引用，组1为整个引用片段，组2为被引用的指标ID
    private static final Pattern AGG_ARITHMETIC_TYPE_REG = Pattern.compile("(agg\\(\\{([0-9]+)\\}\\))");
    // 整个聚合引用片段所在的捕获组
    private static final int ARITHMETIC_SEGMENT_INDEX = 1;
    // 被引用指标ID所在的捕获组
    private static final int ARITHMETIC_VARIABLE_INDEX = 2;

    private FormulaParseUtils() {};

    /**
     * 根据公式字符串构建运算树
     *
     * @param expression  公式字符串
     * @return 运算树根节点
     * @throws FormulaParseException 公式解析异常
     */
    public static BaseArithmetic parseFormula(String expression) throws FormulaParseException {
        return new AggArithmeticFormula(expression);
    }

    /**
     * 将公式中的agg({indicator-id})引用替换为对应指标的公式，不做解析只替换公式元素
     *
     * @param rawFormula    原始公式字符串
     * @param indFormulaMap key: 指标ID，value: 对应指标的公式字符串
     * @return 替换后的公式字符串
     */
    public static String unBoxAggTypeExpression(String rawFormula, Map<String, String> indFormulaMap) {
        // NFKC folds compatibility forms such as full-width brackets and digits to ASCII, so such
        // references still match the ASCII-only pattern.
        String normalizedFormula = Normalizer.normalize(rawFormula, Normalizer.Form.NFKC);
        Matcher matcher = AGG_ARITHMETIC_TYPE_REG.matcher(normalizedFormula);
        String unBoxedFormula = normalizedFormula;
        // Matches are taken from the normalized text while replacements go to a separate copy, so
        // inserted formulas are never rescanned and the inserted text is not wrapped in
        // parentheses; for example, agg({12})*{100} with 12 mapped to [0]/[1] gives [0]/[1]*{100}.
        while (matcher.find()) {
            String matchAgg = matcher.group(ARITHMETIC_SEGMENT_INDEX);
            String indId = matcher.group(ARITHMETIC_VARIABLE_INDEX);
            String unBoxTarget = indFormulaMap.get(indId);
            // An ID missing from the map gives a null replacement, which replaceOnce treats as no
            // change, so the reference stays in place.
            unBoxedFormula = StringUtils.replaceOnce(unBoxedFormula, matchAgg, unBoxTarget);
        }
        return unBoxedFormula;
    }
}
