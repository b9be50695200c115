/*
 * Evaluates a formula that is already in postfix order against a map from operand token to
 * CalculateItem. It keeps two working operand slots plus a stack of earlier left operands, shifts
 * values between them as tokens arrive, and applies +, -, * and / through the item's own
 * arithmetic methods. Every operand token is looked up in the map, and a missing or invalid item
 * aborts the whole calculation with FormulaCalculateException.
 */
package com.huawei.ncepms.logicaggregate.formula;

import com.huawei.ncepms.aggregate.algorithm.CalculateItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 公式计算器,使用逆波兰表达式计算，并完成数据中各项的值计算，如果数据项的值为无效值，则计算失败抛出异常。
 *
 */
public class FormulaCalculator {
    /**
     * Operators are binary, so two slots hold the current left and right operands; ELEMENT_ONE is
     * the left slot and is also where each result is stored.
     */
    private static final int OPERAND_NUMBER = 2;

    private static final int ELEMENT_ONE = 0;

    private static final int ELEMENT_TWO = 1;
    /**
     * 待计算的逆波兰表达式
     **/
    private List<String> formula = new ArrayList<>();
    /**
     * '[0..n]'格式索引值到各个变量不同值的映射表
     **/
    private Map<String, CalculateItem> variableMap = new HashMap<>();

    /**
     * 计算整个公式，根据运算符将n个项的运算转换成n-1项运算计算，如果项的值为空或抛出错误时，计算失败抛出异常。
     *
     * @param postFixFormula 待计算的逆波兰表达式
     * @param variableMapping '[0..n]'格式索引值到各个变量不同值的映射表
     * @return 对整个公式计算的结果值，如果计算失败抛出异常
     * @throws FormulaCalculateException 计算异常
     */
    public CalculateItem calculate(List<String> postFixFormula, Map<String, CalculateItem> variableMapping)
            throws FormulaCalculateException {
        // 首先对参数进行初始化校验，确保输入参数有效
        initValidate(postFixFormula, variableMapping);
        // Trace for postfix [0] [1] [2] * +: [0] fills slot 0 and [1] fills slot 1; [2] pushes [0]
        // onto the stack and shifts, so the slots hold [1] and [2]; * stores [1]*[2] in slot 0; +
        // sees only one live operand, moves the product to slot 1, pops [0] into slot 0 and yields
        // [0]+([1]*[2]).
        CalculateItem[] operands = new CalculateItem[OPERAND_NUMBER];
        // 当前存入栈中的操作数个数
        int operandCnt = 0;
        // 作为栈使用，先进后出， 所以元素从队尾添加并取出
        LinkedList<CalculateItem> stack = new LinkedList<>();
        // 对于逆波兰表达式的每个字符进行判断，如果是运算符，取出当前的操作数，计算该运算表达式并替换为该表达式的结果。
        for (String curString : postFixFormula) {
            // 对当前的项进行判断，如果是运算表达式则计算
            if (FormulaInnerHelper.isMathOperation(curString)) {
                // With one live operand, the previous result is the right-hand side, so it moves
                // to slot 1 and the left-hand side comes off the stack; an operator with nothing
                // to pop, such as a leading one, is rejected as an invalid formula.
                if (operandCnt < OPERAND_NUMBER) {
                    // 将表达式中第一个操作数向后压一位，表达式后面的值将压入operands[1]中.
                    // 例如，['+',  'x'], 'x'将被存在operands[0]中，后续的值压入operands[1]中。
                    operands[ELEMENT_TWO] = operands[ELEMENT_ONE];
                    if (stack.isEmpty()) {
                        throw new FormulaCalculateException("formula.InvalidFormula");
                    }
                    operands[ELEMENT_ONE] = stack.removeLast();
                }
                char operatorCh = curString.charAt(0);
                switch (operatorCh) {
                    case '*' :
                        operands[ELEMENT_ONE] = operands[ELEMENT_ONE].multiply(operands[ELEMENT_TWO]);
                        break;
                    case '/' :
                        operands[ELEMENT_ONE] = operands[ELEMENT_ONE].divide(operands[ELEMENT_TWO]);
                        break;
                    case '+' :
                        operands[ELEMENT_ONE] = operands[ELEMENT_ONE].add(operands[ELEMENT_TWO]);
                        break;
                    case '-' :
                        operands[ELEMENT_ONE] = operands[ELEMENT_ONE].subtract(operands[ELEMENT_TWO]);
                        break;
                    // Any other operator character leaves slot 0 unchanged, and the count is still
                    // reset to one.
                    default :
                        break;
                }
                // 当前运算完毕，则表达式中将有1个元素
                operandCnt = 1;
            } else {
                // 操作数为0个， 当前将压入首个解析结果
                if (operandCnt < 1) {
                    operands[ELEMENT_ONE] = parseValue(curString);
                    operandCnt = 1;
                } else if (operandCnt < OPERAND_NUMBER) {
                    operands[ELEMENT_TWO] = parseValue(curString);
                    operandCnt = 2;
                } else {
                    // A third pending operand pushes the oldest left operand onto the stack, so
                    // the two newest stay in the slots.
                    stack.add(operands[ELEMENT_ONE]);
                    operands[ELEMENT_ONE] = operands[ELEMENT_TWO];
                    operands[ELEMENT_TWO] = parseValue(curString);
                    operandCnt = 2;
                }
            }
        }
        // Slot 0 holds the result; for a single-token formula it is that token's item.
        return operands[ELEMENT_ONE];
    }

    /**
     * 初始化校验：当待计算的逆波兰表达式为null或空时，抛出异常。
     *
     * @param postFixFormula 待计算的逆波兰表达式
     * @param varMap '[0..n]'索引值到变量值的映射表
     * @throws FormulaCalculateException 校验失败
     */
    private void initValidate(List<String> postFixFormula, Map<String, CalculateItem> varMap)
            throws FormulaCalculateException {
        if (CollectionUtils.isEmpty(postFixFormula)) {
            throw new FormulaCalculateException("formula.EmptyFormula");
        }
        // The formula and map are stored in instance fields so that parseValue can include them in
        // its error message; each call overwrites them, so an instance serves one calculation at a
        // time.
        this.formula = postFixFormula;
        this.variableMap = varMap;
    }

    /**
     * 根据索引从映射表中取得对应的公式项
     *
     * @param indexSeg [0..n]格式，index
     * @return 对应的公式项
     */
    private CalculateItem parseValue(String indexSeg) throws FormulaCalculateException {
        // Every operand token, whatever its form, must be a key of the map, because tokens are
        // never parsed as numbers here.
        CalculateItem item = variableMap.get(indexSeg);
        // 获取的数据项有效时，返回该数据项对象，否则抛出异常
        if (item != null && item.isValid()) {
            return item;
        }
        String msg = "Formula: " + this.formula + ", index: " + indexSeg + ", ValueMap: " + this.variableMap;
        throw new FormulaCalculateException("formula.InvalidValueMap", msg);
    }
}
