package com.huawei.u2020.perfreportwebsite.report.model;

/**
 * 数据源关联定义(报表定义文件中的可选部分, 生成的报表不含此项)
 */
public class DsRelationDefine {
}
