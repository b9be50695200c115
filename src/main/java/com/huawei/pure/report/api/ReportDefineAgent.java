/*
 * Callback that callers implement to receive a generated ReportDefine; CustomizedReportManager
 * calls it once per report it builds.
 */
package com.huawei.pure.report.api;

import com.huawei.pure.sdk.exception.CommException;
import com.huawei.u2020.perfreportwebsite.report.model.ReportDefine;

public interface ReportDefineAgent {

    void handler(ReportDefine reportDefine) throws CommException;
}
