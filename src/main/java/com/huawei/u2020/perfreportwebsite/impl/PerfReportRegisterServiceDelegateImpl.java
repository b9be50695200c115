/*
 * Registers a customized report from a REST request. It fills a CustomizedReport with the
 * request's indicator keys, one indicator group and the report name, then hands it to
 * CustomerReqHandler. A handler CommException becomes a ServiceException, so the fixed success
 * text is returned only when registration finished without error.
 */
package com.huawei.u2020.perfreportwebsite.impl;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.nce.report.customer.req.CustomerReqHandler;
import com.huawei.pure.report.model.CustomizedReport;
import com.huawei.pure.report.model.ReportIndicatorGroup;
import com.huawei.pure.sdk.exception.CommException;
import com.huawei.u2020.perfreportwebsite.delegate.PerfReportRegisterServiceDelegate;
import com.huawei.u2020.perfreportwebsite.model.ReportRegisterRequest;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class PerfReportRegisterServiceDelegateImpl implements PerfReportRegisterServiceDelegate {
    private static final OssLog LOGGER = OssLogFactory.getLogger(PerfReportRegisterServiceDelegateImpl.class);

    private static final String SUCCESS_RESPONSE = "Report Register Success";

    @Override
    public String doRegister(HttpContext context, ReportRegisterRequest request) throws ServiceException {
        // Any registration failure propagates as ServiceException before the success string is
        // returned.
        doRegister(request);
        return SUCCESS_RESPONSE;
    }

    public void doRegister(ReportRegisterRequest request) throws ServiceException {
        LOGGER.info("register report begin...");
        // StringUtils.join returns null for a null list, so this log line is written even without
        // indicator records.
        LOGGER.info("IndicatorRecords info: {} ", StringUtils.join(request.getIndicatorRecords(), ","));
        LOGGER.info("GroupId Info: {} ", request.getGroupId());
        LOGGER.info("Report Name Info: {} ", request.getReportName());

        List<String> indicatorRecords = request.getIndicatorRecords();
        CustomerReqHandler reqHandler = new CustomerReqHandler();
        CustomizedReport customizedReport = new CustomizedReport();
        customizedReport.setIndicatorKeys(indicatorRecords);
        ReportIndicatorGroup group = new ReportIndicatorGroup();
        group.setGroupId(request.getGroupId());
        // The request's single groupId serves as both the group ID and the performance group ID.
        group.setPerfGroupId(request.getGroupId());
        customizedReport.getIndicatorGroups().add(group);
        customizedReport.setReportName(request.getReportName());
        // Exactly one period value, "5", is registered for every report.
        customizedReport.getPeriods().add("5");
        try {
            reqHandler.customizedReportHandler(customizedReport);
        } catch (CommException e) {
            // Only the exception message is carried into the ServiceException. The full cause is
            // kept only in this info-level log.
            LOGGER.info("register report fail.", e);
            throw new ServiceException(e.getMessage());
        }
    }
}
