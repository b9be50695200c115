package com.huawei.pms.sla.util;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** The SLA parameter rules of instance create and modify: a typed value that leaves an operand half written is a syntax error. */
class MathExpressionParserUtilTest {
    @Test
    void operandWithoutItsSecondNumberIsASyntaxError() {
        // The rule "@1>=1" with the value "5-" typed for @1.
        assertThrows(ParserException.class, () -> MathExpressionParserUtil.evaluate("5->=1"));
    }
}
