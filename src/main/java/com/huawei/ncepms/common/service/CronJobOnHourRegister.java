package com.huawei.ncepms.common.service;

import com.huawei.bsp.cron.api.client.CronClient;
import com.huawei.bsp.cron.api.model.JobJson;
import com.huawei.bsp.cron.api.model.PeriodUnit;
import com.huawei.bsp.cron.api.model.TriggerType;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.util.Locale;

/**
 * Cron Job on Hour Register
 * 
 * Notice: 
 * 1. The interval should be between 1 and 24 hours.
 * 2. The "minutes" should be less than 60
 * 3. All the jobId is "PMDataService-" + jobName
 *
 */
public final class CronJobOnHourRegister {
	private static final Logger LOGGER = OssLogFactory.getLog(CronJobOnHourRegister.class);
    private static final String CRON_EXPRESSION_EVERY_HOUR = "0 %d * * * ?"; //Cron job expression - do task every 1 hour on %d minute 
    /**
     * 0/%d fires at hour 0 and then every interval hours. For example, interval 5 and minutes 30
     * give "0 30 0/5 * * ?", which runs at 00:30, 05:30 and so on up to 20:30, then 00:30 again.
     * An interval that does not divide 24 leaves a shorter gap across midnight.
     */
    private static final String CRON_EXPRESSION_SOME_HOUR = "0 %d 0/%d * * ?"; //Cron job expression - do task every %d hours on %d minute 
    private static final int MINIMUM_SPLIT_INTERVAL = 1; //Minimum hour is 1 hour

    private CronJobOnHourRegister() {
    }

    /**
     * Registers a cron job running every given hours at the given minute
     * 
     * @param intervalHours
     *            - the interval of cron job with hour unit
     * @param minutes
     *            - the exact time of minute
     * @param address
     *            - REST API address to invoke method
     * @param jobName
     *            - cron job name, to create just one cron job
     */
    public static void registerCronJob(int intervalHours, int minutes, String address, String jobName) {
        // Both bounds are inclusive. An out-of-range value is only logged, so no job is registered
        // and the caller gets no error.
        if (intervalHours < MINIMUM_SPLIT_INTERVAL || intervalHours > 24) {
            LOGGER.error("The interval of cron job for job-{} is not allowed", jobName);
            return;
        }

        if (minutes < 0 || minutes >= 60) {
            LOGGER.error("The minutes of cron job for job-{} is not allowed", jobName);
            return;
        }

        String cronExpression = getCronExpression(intervalHours, minutes);
        JobJson jobJson = generateJobJson(cronExpression, address, jobName);
        putJob(jobName, jobJson);
    }

    /**
     * Registers a cron job with the given cron expression
     * 
     * @param cronExpression
     *            - cron expression
     * @param address
     *            - REST API address to invoke method
     * @param jobName
     *            - cron job name, to create just one cron job
     */
    public static void registerCronJobByExpression(String cronExpression, String address, String jobName) {
        // The expression is not checked here and is passed to the cron service as given.
        JobJson jobJson = generateJobJson(cronExpression, address, jobName);
        putJob(jobName, jobJson);
    }

    private static JobJson generateJobJson(String cronExpression, String address, String jobName) {
        JobJson jobJson = new JobJson();
        jobJson.setAction(address);
        jobJson.setDescription("Do task regularly for " + jobName);
        jobJson.setType(TriggerType.CRON);
        jobJson.setPeriodUnit(PeriodUnit.FREE);
        LOGGER.info("The cron expression for cron job-{} is {}", jobName, cronExpression);
        jobJson.setTime(cronExpression);
        return jobJson;
    }

    /**
     * Deleting first makes a repeat registration replace the job with the same id. A failed delete
     * is only a warning and creation still goes ahead. A failed creation is logged, not thrown.
     */
    private static void putJob(String jobName, JobJson jobJson) {
        CronClient cronClient = new CronClient();
        String jobId = "PMDataService-" + jobName;
        try {
            cronClient.jobDelete(jobId);
        } catch (ServiceException e) {
            LOGGER.warn("Delete cron job for {} failed", jobName);
        }
        try {
            cronClient.jobPut(jobId, jobJson);
        } catch (ServiceException e) {
            LOGGER.error("Create cron job for {} failed!!!", jobName);
        }
        
    }
    /**
     * Workhorse method to generate cron expression.
     * 表达式字段: seconds minutes hours daysOfMonth months daysOfWeek
     *            0       1       2     3           4      5
     * 
     * @param interval Start interval
     * @param minutes Minute of the hour
     * @return cron expression
     */
    private static String getCronExpression(int interval, int minutes) {
        // Interval 1 uses the every-hour form: minutes 15 gives "0 15 * * * ?". Interval 24 gives
        // "0 15 0/24 * * ?", which runs once a day at 00:15.
        return interval == MINIMUM_SPLIT_INTERVAL ? String.format(Locale.ROOT, CRON_EXPRESSION_EVERY_HOUR, minutes)
                : String.format(Locale.ROOT, CRON_EXPRESSION_SOME_HOUR, minutes, interval);
    }

}
