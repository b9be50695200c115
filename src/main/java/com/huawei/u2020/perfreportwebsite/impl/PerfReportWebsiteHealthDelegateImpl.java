/*
 * Answers the health-check call with an empty body, so the call returns normally without
 * inspecting any state or throwing.
 */
package com.huawei.u2020.perfreportwebsite.impl;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.delegate.PerfReportWebsiteHealthDelegate;

import org.springframework.stereotype.Component;

@Component
public class PerfReportWebsiteHealthDelegateImpl implements PerfReportWebsiteHealthDelegate {

    @Override
    public void healthCheck(HttpContext httpContext) throws ServiceException {

    }
}
