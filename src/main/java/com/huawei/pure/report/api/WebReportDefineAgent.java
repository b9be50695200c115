/*
 * Counterpart of ReportDefineAgent for WebReportDefine objects; an implementation can reject a
 * definition by throwing CommException.
 */
package com.huawei.pure.report.api;

import com.huawei.pure.report.model.web.WebReportDefine;
import com.huawei.pure.sdk.exception.CommException;

/**
 * 接口调用方实现接口的对象，可以拿ReportDefine进行对应处理
 */
public interface WebReportDefineAgent {
    void handler(WebReportDefine reportDefine) throws CommException;
}
