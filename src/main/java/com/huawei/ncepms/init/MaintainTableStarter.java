/*
 * Registers the cron job that triggers table maintenance, on a background thread at startup. The
 * task reads the maintenance interval in hours from the config service and passes it to
 * CronJobOnHourRegister, together with minute 45, the REST action path and the job name.
 */
package com.huawei.ncepms.init;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.service.CronJobOnHourRegister;
import com.huawei.ncepms.datamaintain.service.MaintainConfigService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

public class MaintainTableStarter {
    private static final Logger LOGGER = OssLogFactory.getLog(MaintainTableStarter.class);
    private static final String SPLIT_TABLE_CRON_ACTION = "/rest/pmsdataservice/cron/maintain";
    private static final int CRON_EXPRESSION_ON_MINUTES = 45;
    private static final String JOB_NAME = "JobMaintainTable";
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * This field must be injected before init runs, because the task calls it directly.
     */
    @Autowired
    private MaintainConfigService maintainConfigService;

    public void init() {
        LOGGER.info("Register cron job for maintain table");
        executor.execute(() -> {
            Thread.currentThread().setName("MaintainTableStarter-main");
            int intervalHours = maintainConfigService.getMaintainInterval();
            CronJobOnHourRegister.registerCronJob(intervalHours, CRON_EXPRESSION_ON_MINUTES,
                    SPLIT_TABLE_CRON_ACTION, JOB_NAME);
        });
        // The submitted task still runs after shutdown, but a second init call would be rejected.
        executor.shutdown();
    }
}
