/*
 * Handles data maintenance requests: scheduled and prompt dumps run asynchronously on a two-thread
 * pool, while status, cancel and lifecycle configuration calls go synchronously to
 * DataMaintainService and MaintainConfigService. Dump requests return as soon as the task is
 * queued, so callers poll getPromptDumpTaskStatus for progress. Configuration changes report their
 * results as numeric error codes in MaintainResp rather than as exceptions, with 0 meaning
 * success. Spring calls destroy on shutdown to stop the pool.
 */
package com.huawei.clouddragon.pmsdataservice.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.clouddragon.pmsdataservice.delegate.PMSDataServiceMaintainDelegate;
import com.huawei.clouddragon.pmsdataservice.model.DefaultLifeCycleConf;
import com.huawei.clouddragon.pmsdataservice.model.DefaultLifeCycleConfResp;
import com.huawei.clouddragon.pmsdataservice.model.MaintainResp;
import com.huawei.clouddragon.pmsdataservice.model.PromptDumpConfig;
import com.huawei.clouddragon.pmsdataservice.model.PromptDumpStatus;
import com.huawei.ncepms.datamaintain.exception.DumpDirectoryNotExistException;
import com.huawei.ncepms.datamaintain.exception.TrendDumpConfigOverLimitException;
import com.huawei.ncepms.datamaintain.service.DataMaintainService;
import com.huawei.ncepms.datamaintain.service.MaintainConfigService;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class PMSDataServiceMaintainDelegateImpl implements PMSDataServiceMaintainDelegate, DisposableBean {
    private static final Logger LOGGER = OssLogFactory.getLog(PMSDataServiceMaintainDelegateImpl.class);

    /**
     * Shared by auto and prompt dumps: at most two tasks run at once, and further submissions wait
     * in the pool's unbounded queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    @Autowired
    private DataMaintainService dataMaintainService;

    @Autowired
    private MaintainConfigService maintainConfigService;

    @Override
    public void destroy() {
        // Stops accepting tasks and lets queued and running ones finish, but does not wait for
        // them.
        executor.shutdown();
    }

    /**
     * 定时老化任务
     *
     * @param request request
     * @throws ServiceException ServiceException
     */
    @Override
    public void doAutoMaintain(HttpContext request) throws ServiceException {
        LOGGER.info("[TimerTask]doAutoMaintain enter!");
        // The request returns before the dump runs, so failures inside doAutoDumpTask are not
        // reported to the caller.
        executor.execute(() -> {
            // The new name stays on the pool thread for later tasks it runs, until another task
            // renames it.
            Thread.currentThread().setName("PMSDataServiceMaintainDelegateImpl-doAutoMaintain");
            dataMaintainService.doAutoDumpTask();
        });
    }

    /**
     * 取消立即dump的线程
     * @param request
     * @throws ServiceException
     */
    @Override
    public void cancelPromptDumpTask(HttpContext request) throws ServiceException {
        LOGGER.warn("cancelPromptDumpTask enter!");
        // Runs synchronously on the request thread; the executor is not touched, so stopping the
        // running dump is left to the service.
        dataMaintainService.cancelPromptDumpTask();
    }

    /**
     * 立即老化任务
     *
     * @param request
     * @param promptDumpConfig
     * @return
     * @throws ServiceException
     */
    @Override
    public MaintainResp doPromptDumpTask(HttpContext request, PromptDumpConfig promptDumpConfig) throws ServiceException {
        MaintainResp maintainResp = new MaintainResp();
        // 已经被触发执行老化，不允许再次触发
        if (dataMaintainService.isPromptDumpRunning() || !dataMaintainService.isAnnounceAgingSuccessful()) {
            LOGGER.info("Dump task is running, return!");
            maintainResp.setErrorCode(956303909);
            return maintainResp;
        }
        LOGGER.info("doPromptDumpTask enter!");
        executor.execute(() -> {
            Thread.currentThread().setName("PMSDataServiceMaintainDelegateImpl-main");
            dataMaintainService.doPromptDumpTask(promptDumpConfig);
        });
        // A code of 0 only means the task was queued, not that the dump succeeded.
        maintainResp.setErrorCode(0);
        return maintainResp;
    }

    @Override
    public DefaultLifeCycleConfResp getDefaultLifeCycleConfigs(HttpContext request) throws ServiceException {
        LOGGER.info("getDefaultLifeCycleConfigs enter!");
        Optional<DefaultLifeCycleConf> defaultLifeCycleConf = maintainConfigService.getDefaultLifeCycleConf();
        DefaultLifeCycleConfResp defaultLifeCycleConfResp = new DefaultLifeCycleConfResp();
        // When no default lifecycle config exists, the response leaves that field unset but still
        // carries both database sizes.
        defaultLifeCycleConf.ifPresent(defaultLifeCycleConfResp::setDefaultLifeCycleConf);
        defaultLifeCycleConfResp.setTotalDbSize(dataMaintainService.getTotalDbSize());
        defaultLifeCycleConfResp.setCurrentDbSize(dataMaintainService.getCurrentDbSize());
        return defaultLifeCycleConfResp;
    }

    /**
     * 获取老化任务状态位
     *
     * @param request
     * @return
     * @throws ServiceException
     */
    @Override
    public PromptDumpStatus getPromptDumpTaskStatus(HttpContext request) throws ServiceException {
        // Returns whatever status object the service holds, with no wrapping here.
        return dataMaintainService.getPromptDumpTaskStatus();
    }

    @Override
    @Transactional(rollbackFor = DataAccessException.class)
    public MaintainResp setDefaultLifeCycleConfigs(HttpContext request, DefaultLifeCycleConf defaultLifeCycleConf) throws ServiceException {
        LOGGER.info("setDefaultLifeCycleConfigs enter!");
        MaintainResp maintainResp = new MaintainResp();
        // Each known failure of setDefaultLifeCycleConf maps to its own nonzero error code and is
        // turned into that code instead of being thrown to the caller; only DataAccessException is
        // also logged.
        try {
            maintainConfigService.setDefaultLifeCycleConf(defaultLifeCycleConf);
            maintainResp.setErrorCode(0);
        } catch (DumpDirectoryNotExistException dumpDirectoryNotExistException) {
            maintainResp.setErrorCode(956303898);
        } catch (TrendDumpConfigOverLimitException trendDumpConfigOverLimitException) {
            maintainResp.setErrorCode(956304207);
        } catch (DataAccessException e) {
            LOGGER.error("Update error: {}", e.getMessage());
            maintainResp.setErrorCode(956301576);
        }
        return maintainResp;
    }
}
