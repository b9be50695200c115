package com.huawei.pure.report.generate;

/**
 * Web report define.
 */
public class WebReportDefine {
}
