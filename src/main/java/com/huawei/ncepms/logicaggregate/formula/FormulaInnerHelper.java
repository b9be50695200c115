/*
 * Converts an infix formula string into a postfix token list using an operator stack. It also
 * offers the character tests and regex matchers the formula code uses to recognise operators,
 * {constant} tokens and [index] tokens. During conversion, every character that is not a
 * parenthesis or an operator starts an operand, which runs until the next character in
 * FormulaConstants.OPERATION_CHARS. Operators are ordered by the priorities in
 * ArithmeticConstants.
 */
package com.huawei.ncepms.logicaggregate.formula;

import com.huawei.ncepms.logicaggregate.formula.constants.ArithmeticConstants;
import com.huawei.ncepms.logicaggregate.formula.constants.FormulaConstants;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 对公式的解析辅助类。包含逆波兰式生成、运算符判断及常量和变量匹配等方法。
 *
 */
public final class FormulaInnerHelper {
    /** 数据常量'{constant}'的匹配符 **/
    private static final Pattern CONSTANTS_PATTERN = Pattern.compile("\\{([0-9\\.]+)\\}");
    /** 数据项'[index]'的匹配符 **/
    private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\[([0-9]+)\\]");

    private FormulaInnerHelper() {};

    /**
     * 根据公式正则表达式生成逆波兰公式表达式，带操作符的在1个操作符之后，支持按照公式优先级计算
     *
     * @param expression 公式表达式
     * @return 逆波兰表达式
     */
    public static List<String> createReversePolishNotation(String expression) {
        // 存储运算符的列表,
        // 用于存储未计算完成的运行符，当有新的运行符时需要根据优先级排序，最后得到逆波兰公式排列的字符表达式
        LinkedList<Character> operatorStack = new LinkedList<>();
        // The operator stack is used from its tail, and left parentheses stay on it as markers
        // until the matching right parenthesis arrives.
        List<String> postfixLst = new ArrayList<>();

        for (int i = 0; i < expression.length(); i++) {
            char curChar = expression.charAt(i);

            if ('(' == curChar) {
                operatorStack.add(curChar);
            } else if (')' == curChar) {
                // Operators are emitted from the top down until the nearest left parenthesis,
                // which is dropped; if there is none, every stacked operator is emitted.
                ListIterator<Character> it = operatorStack.listIterator(operatorStack.size());
                while (it.hasPrevious()) {
                    Character preOp = it.previous();
                    if (preOp.equals('(')) {
                        // 移除左括号
                        it.remove();
                        break;
                    } else {
                        postfixLst.add(String.valueOf(preOp));
                        it.remove();
                    }
                }
            } else if (isMathOperation(curChar)) {
                // 是运算符
                while (true) {
                    // 操作符栈为空，代表没有可计算的操作符，压入栈中后可继续
                    // 上一个操作符非运行符，代表是左括号，压入栈中后继续
                    // 上一个操作符优先级比新操作符小，压入栈中后继续
                    if (operatorStack.isEmpty() || !isMathOperation(operatorStack.getLast())
                            || comparePriority(curChar, operatorStack.getLast()) > 0) {
                        operatorStack.add(curChar);
                        break;
                    } else {
                        // An operator of equal or higher priority on top is emitted before the new
                        // one is pushed, so of two operators with the same priority the earlier
                        // one is applied first.
                        postfixLst.add(String.valueOf(operatorStack.removeLast()));
                    }
                }
            } else {
                // 如果不是运算符，则运算数开始，尝试直接遍历直到遇到下一个运算符
                int varBegin = i;
                int varEnd;
                int nextOpIdx = StringUtils.indexOfAny(expression.substring(i), FormulaConstants.OPERATION_CHARS);
                // With no operator after it, the operand runs to the end, and i is moved to the
                // length so the loop stops.
                if (nextOpIdx < 0) {
                    // 如果没找到后续运算符，则说明运算到末尾，当前指针移到末尾
                    varEnd = i = expression.length();
                } else {
                    varEnd = i + nextOpIdx;
                    // nextOpIdx is relative to i because the search ran on the substring, and
                    // setting i to one before the operator lets the loop increment land on it.
                    i = i + nextOpIdx - 1;
                }
                postfixLst.add(expression.substring(varBegin, varEnd));
            }
        }
        // Operators still on the stack are emitted top first, after everything else.
        ListIterator<Character> itr = operatorStack.listIterator(operatorStack.size());
        while (itr.hasPrevious()) {
            postfixLst.add(String.valueOf(itr.previous()));
        }
        return postfixLst;
    }

    /**
     * 指定字符是否运算符。
     *
     * @param ch char
     * @return  是否为运算符
     */
    public static boolean isMathOperation(char ch) {
        return ArithmeticConstants.MATH_ARITHMETICS.contains(ch);
    }

    /**
     * 指定字符是否运算符。
     *
     * @param ch char
     * @return  是否为运算符
     */
    public static boolean isMathOperation(String ch) {
        // Tests the whole token, which is how postfix entries, whose operators are
        // single-character strings, are told apart from operands.
        return ArithmeticConstants.STR_MATH_ARITHMETICS.contains(ch);
    }

    /**
     * 匹配字符串是否为{常量}，并进行分组输出。
     *
     * @param value 被匹配字符串
     * @return 匹配器
     */
    public static Matcher matchConstant(String value) {
        // Returns an unapplied matcher; callers must call matches or find before reading group 1,
        // which holds the digits and dots inside the braces.
        return CONSTANTS_PATTERN.matcher(value);
    }

    /**
     * 匹配字符串是否为[变量]，并进行分组输出。
     *
     * @param value 被匹配字符串
     * @return 匹配器
     */
    public static Matcher matchVariable(String value) {
        // Group 1 holds the digits inside the brackets; anything other than digits between the
        // brackets never matches.
        return VARIABLE_PATTERN.matcher(value);
    }

    /**
     * 比较运算符优先级，当参数1的优先级比2高时返回正数，相同返回0，否则返回负数
     *
     * @param arithmetic 算法
     * @param other 待比较算法
     * @return 比较结果
     */
    private static int comparePriority(Character arithmetic, Character other) {
        // The result is positive only when the first operator ranks strictly higher, which is the
        // only case where the conversion pushes without popping first.
        return ArithmeticConstants.getPriority(arithmetic) - ArithmeticConstants.getPriority(other);
    }
}
