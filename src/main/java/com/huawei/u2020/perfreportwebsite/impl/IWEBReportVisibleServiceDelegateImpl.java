/*
 * Answers whether the report should be shown. It echoes the request's chunk row and column indexes
 * and takes the visibility flag from the ReportActiveController bean, or false when no application
 * context is available yet.
 */
package com.huawei.u2020.perfreportwebsite.impl;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.nce.report.sync.InvAppContextAware;
import com.huawei.nce.report.sync.active.ReportActiveController;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.u2020.perfreportwebsite.delegate.IWEBReportVisibleServiceDelegate;
import com.huawei.u2020.perfreportwebsite.model.IWEBReportRequest;
import com.huawei.u2020.perfreportwebsite.model.IWEBReportResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class IWEBReportVisibleServiceDelegateImpl implements IWEBReportVisibleServiceDelegate {
    private static final Logger LOGGER =
            LoggerFactory.getLogger(IWEBReportVisibleServiceDelegateImpl.class);

    @Override
    public IWEBReportResponse iwebReportVisible(HttpContext context, IWEBReportRequest request)
            throws ServiceException {
        // Logs the whole request serialized as JSON at warn level on every call.
        LOGGER.warn("The request is: {}", JsonUtil.toJson(request));
        IWEBReportResponse reportResponse = new IWEBReportResponse();
        reportResponse.setChunkedColIndex(request.getChunkedColIndex());
        reportResponse.setChunkedRowIndex(request.getChunkedRowIndex());
        // A missing application context yields false instead of a NullPointerException from
        // getBean.
        if (InvAppContextAware.getAppContext() == null) {
            reportResponse.setIsShow(false);
        } else {
            // The controller bean is looked up on each call, so the current active state is read
            // each time.
            reportResponse.setIsShow(InvAppContextAware.getAppContext().getBean(ReportActiveController.class).isActive());
        }
        return reportResponse;
    }
}
