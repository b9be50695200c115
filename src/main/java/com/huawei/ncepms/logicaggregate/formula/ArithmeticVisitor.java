/*
 * Visitor over three formula node kinds, so a caller handles leaf, max/min and whole
 * aggregate-formula nodes separately through overloaded visit methods.
 */
package com.huawei.ncepms.logicaggregate.formula;

import com.huawei.ncepms.logicaggregate.formula.arithmetic.AggArithmeticFormula;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.LeafAggArithmetic;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.MaxMinAggArithmetic;

/**
 * 公式元素访问者接口
 *
 */
public interface ArithmeticVisitor {
    void visit(LeafAggArithmetic leafArithmetic);

    void visit(MaxMinAggArithmetic maxMinArithmetic);

    void visit(AggArithmeticFormula aggFormula);
}
