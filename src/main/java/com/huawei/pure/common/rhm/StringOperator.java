package com.huawei.pure.common.rhm;

/**
 * 字符串检查
 */
public final class StringOperator {
    private StringOperator() {
    }

    /**
     * 为null或去掉首尾空白后为空时返回true
     *
     * @param str 字符串
     * @return 是否为空
     */
    public static boolean checkTrimEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }
}
