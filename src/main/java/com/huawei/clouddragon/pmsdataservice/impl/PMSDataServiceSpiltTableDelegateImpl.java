/*
 * Exposes the timed table-split endpoint and hands each request to SplitTimerService.doRegularTask
 * on a single background thread, returning to the caller at once. Because the executor has one
 * thread, split runs queue and never overlap. destroy shuts the executor down when Spring disposes
 * the bean.
 */
package com.huawei.clouddragon.pmsdataservice.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.clouddragon.pmsdataservice.delegate.PMSDataServiceSpiltTableDelegate;
import com.huawei.ncepms.splittable.service.SplitTimerService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * PMSDataServiceSpiltTableDelegate接口实现类
 *
 */
@Component
public class PMSDataServiceSpiltTableDelegateImpl implements PMSDataServiceSpiltTableDelegate, DisposableBean {
    private static final Logger LOGGER = OssLogFactory.getLog(PMSDataServiceSpiltTableDelegateImpl.class);

    // 自动拆分任务
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Autowired
    private SplitTimerService splitTimerService;

    @Override
    public void destroy() {
        // Queued split tasks still finish after shutdown; the executor rejects any request that
        // arrives after this.
        executor.shutdown();
    }

    /**
     * 定时拆分
     *
     * @param request request
     * @throws ServiceException ServiceException
     */
    @Override
    public void doSplitTable(HttpContext request) throws ServiceException {
        executor.execute(() -> {
            // The name stays on the single worker thread for every later task.
            Thread.currentThread().setName("PMSDataServiceSpiltTable-doTimerTask");
            splitTimerService.doRegularTask();
        });
    }
}
