/*
 * Stand-in for the host's cron service client; not part of the product.
 * Jobs run on a local scheduler (Spring's CronTrigger) in this process; when one fires, its action is POSTed
 * through the container's REST client (RestfulFactory, loopback by default). A job put again under the same
 * name replaces the old one.
 */
package com.huawei.bsp.cron.api.client;

import com.huawei.bsp.cron.api.model.JobJson;
import com.huawei.bsp.cron.api.model.TriggerType;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.support.CronTrigger;

public class CronClient {
    private static final Logger LOGGER = LoggerFactory.getLogger(CronClient.class);

    private static final Map<String, ScheduledFuture<?>> JOBS = new ConcurrentHashMap<>();

    private static final ThreadPoolTaskScheduler SCHEDULER = createScheduler();

    private static ThreadPoolTaskScheduler createScheduler() {
        ThreadPoolTaskScheduler scheduler = new ThreadPoolTaskScheduler();
        scheduler.setPoolSize(2);
        scheduler.setThreadNamePrefix("cron-");
        scheduler.setDaemon(true);
        scheduler.initialize();
        return scheduler;
    }

    public void jobPut(String jobName, JobJson job) throws ServiceException {
        if (job == null || job.getAction() == null || job.getType() != TriggerType.CRON) {
            throw new ServiceException("job " + jobName + " has no action or is no cron job");
        }
        CronTrigger trigger;
        try {
            trigger = new CronTrigger(job.getTime());
        } catch (IllegalArgumentException e) {
            throw new ServiceException("bad cron expression " + job.getTime() + " of job " + jobName, e);
        }
        String action = job.getAction();
        ScheduledFuture<?> old = JOBS.put(jobName, SCHEDULER.schedule(() -> fire(jobName, action), trigger));
        if (old != null) {
            old.cancel(false);
        }
        LOGGER.info("cron job {} put: {} -> POST {}", jobName, job.getTime(), action);
    }

    public void jobDelete(String jobName) throws ServiceException {
        ScheduledFuture<?> old = JOBS.remove(jobName);
        if (old != null) {
            old.cancel(false);
        }
        LOGGER.info("cron job {} deleted: {}", jobName, old != null);
    }

    private static void fire(String jobName, String action) {
        try {
            RestfulResponse response = RestfulFactory.getRestInstance().post(action, new RestfulParametes());
            LOGGER.info("cron job {} fired: POST {} -> {}", jobName, action, response.getStatus());
        } catch (ServiceException e) {
            LOGGER.warn("cron job {} failed: {}", jobName, e.getMessage());
        }
    }
}
