package com.huawei.u2020.perfreportwebsite.report.model;

/**
 * 排序定义(报表定义文件中的可选部分, 生成的报表不含此项)
 */
public class OrderDefine {
}
