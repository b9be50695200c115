package com.huawei.ncepms.logicaggregate.formula;

/**
 * 计算公式元素接口，实现该类公式元素可接受访问器的访问，在计算时能区分是何种类型公式元素
 *
 */
public interface AccessibleArithmetic {
    /** 接受公式元素访问者的访问 **/
    void accept(ArithmeticVisitor visitor);
}
