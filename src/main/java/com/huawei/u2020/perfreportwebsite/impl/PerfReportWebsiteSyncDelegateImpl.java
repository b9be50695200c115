/*
 * Runs one report synchronisation pass for each doSync request. Each call builds a new
 * SyncTaskTimer around the injected SyncTaskDao and then invokes its run method.
 */
package com.huawei.u2020.perfreportwebsite.impl;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.nce.report.sync.SyncTaskDao;
import com.huawei.pure.frame.task.manager.SyncTaskTimer;
import com.huawei.u2020.perfreportwebsite.delegate.PerfReportWebsiteSyncDelegate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PerfReportWebsiteSyncDelegateImpl implements PerfReportWebsiteSyncDelegate {

    private static final Logger LOGGER = LoggerFactory.getLogger(PerfReportWebsiteSyncDelegateImpl.class);

    @Autowired
    SyncTaskDao taskDao;

    @Override
    public void doSync(HttpContext httpContext) throws ServiceException {
        LOGGER.warn("task timer begin...");

        // A fresh timer is built on every request, so timer objects are never shared between
        // calls.
        SyncTaskTimer syncTaskTimer = new SyncTaskTimer(taskDao);

        // run() is invoked as a plain method call, so doSync returns only after that call returns.
        syncTaskTimer.run();
    }
}
