/*
 * Turns a customized report request into a generated report. The handler method parses a JSON
 * message into a CustomizedReport, while customizedReportHandler takes the object directly. Both
 * build a fresh FileReportDefineAgent and CustomizedReportManager on each call, wired to the
 * report indicator, performance indicator and performance data source DAO instances, and then call
 * generateReport.
 */
package com.huawei.nce.report.customer.req;

import com.huawei.nce.report.customer.FileReportDefineAgent;
import com.huawei.nce.report.customer.PerfDataSourceDao;
import com.huawei.nce.report.customer.PerfIndicatorDao;
import com.huawei.nce.report.customer.ReportIndicatorDao;
import com.huawei.pure.report.CustomizedReportManager;
import com.huawei.pure.report.model.CustomizedReport;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.pure.sdk.exception.CommException;
import com.huawei.pure.sdk.pipe.PipelineHandler;

/**
 * 报表请求处理
 */
public class CustomerReqHandler implements PipelineHandler {
    @Override
    public void handler(String message) throws CommException {
        // Only IllegalArgumentException from parsing or generation is turned into a CommException,
        // with a fixed id and text; the caught exception's own message is not carried over.
        try {
            CustomizedReport customizedReport = JsonUtil.fromJson(message, CustomizedReport.class);
            FileReportDefineAgent reportDefineAgent = new FileReportDefineAgent();
            CustomizedReportManager reportManager = new CustomizedReportManager(ReportIndicatorDao.instance(),
                    PerfIndicatorDao.instance(), PerfDataSourceDao.instance(),
                    reportDefineAgent);
            reportManager.generateReport(customizedReport);
        } catch (IllegalArgumentException e) {
            throw new CommException("system.internal.err", "handler customer report request failed.");
        }
    }

    /**
     * 用户系统调用customizedReportHandler函数进行自定义报表操作
     *
     * @param customizedReport 自定义报表对象
     * @throws CommException 通用异常
     */
    public void customizedReportHandler(CustomizedReport customizedReport) throws CommException {
        // Same wiring as handler but with no catch, so an IllegalArgumentException reaches the
        // caller unchanged.
        FileReportDefineAgent reportDefineAgent = new FileReportDefineAgent();
        CustomizedReportManager reportManager = new CustomizedReportManager(ReportIndicatorDao.instance(),
                PerfIndicatorDao.instance(), PerfDataSourceDao.instance(), reportDefineAgent);
        reportManager.generateReport(customizedReport);
    }
}
