/*
 * Builds a configuration accessor for domain nce and item perf.report once the application context
 * exists. Callers read and write the sync settings through it, backed by the DaoMapperManager
 * bean.
 */
package com.huawei.nce.report.sync.active;

import com.huawei.nce.report.sync.InvAppContextAware;
import com.huawei.pure.sdk.config.CommConfigUtils;
import com.huawei.pure.sdk.dao.DaoMapperManager;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 激活dao，用于获取最新配置
 *
 */
public final class ReportActiveDao {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReportActiveDao.class);

    private static final String DOMAIN = "nce";

    private static final String ITEM = "perf.report";

    private static final int PERIOD = 3;

    private static final int RETRY_COUNT = 50;

    private ReportActiveDao() {
    }

    /**
     * 获取最新的参数
     *
     * @return 配置
     */
    public static CommConfigUtils getConfig() {
        int retryCount = 0;
        // Waits in three-second sleeps until the context is set. The counter rises before each
        // sleep, and the loop leaves once it exceeds 50, so the wait is at most 51 sleeps, about
        // 153 seconds.
        while (InvAppContextAware.getAppContext() == null) {
            try {
                retryCount++;

                TimeUnit.SECONDS.sleep(PERIOD);
            } catch (InterruptedException e) {
                LOGGER.error("sleep error.", e);
            }

            if (retryCount > RETRY_COUNT) {
                break;
            }
        }

        DaoMapperManager mapperManager = InvAppContextAware.getAppContext()
                .getBean(DaoMapperManager.class);
        // A new accessor is built on each call; nothing is cached between calls.
        return new CommConfigUtils(DOMAIN, ITEM, mapperManager);
    }
}
