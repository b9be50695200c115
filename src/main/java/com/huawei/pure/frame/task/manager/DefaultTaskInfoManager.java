/*
 * Picks the scheduled tasks that are due and computes when each should run next, saving every
 * change through FrameTaskMapper. getExecTasks returns nothing while the report service is
 * inactive. Otherwise it loads tasks by the current time, gives each the same last-run time and a
 * next-run time based on its loop type, and saves each one before returning the list. setExecState
 * and setExecResult both save the whole task row and ignore null. Per-day tasks move to the
 * configured time on the following day, and per-hour tasks to the configured minute of the
 * following hour.
 */
package com.huawei.pure.frame.task.manager;

import com.huawei.nce.report.sync.active.ReportActiveController;
import com.huawei.pure.frame.task.manager.dao.FrameTaskMapper;
import com.huawei.pure.frame.task.manager.model.FrameTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定义默认的任务信息管理器
 *
 */
public class DefaultTaskInfoManager implements TaskInfoManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultTaskInfoManager.class);

    private static final String DAY_TIME_FORMAT = "yyyy:MM:dd";
    private static final String HOUR_TIME_FORMAT = "yyyy:MM:dd:HH";
    private static final String FULL_TIME_FORMAT = "yyyy:MM:dd:HH:mm:ss";

    /**
     * 86,400,000 ms, also used as the fallback gap when the loop type is unknown or a per-day time
     * fails to parse.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L; // 1天
    /**
     * 3,600,000 ms, the fallback gap when a per-hour time fails to parse.
     */
    private static final long ONE_HOUR = 60 * 60 * 1000L; // ms

    private final FrameTaskMapper taskDao;


    /**
     * 构造函数
     *
     * @param taskDao dao
     */
    public DefaultTaskInfoManager(FrameTaskMapper taskDao) {
        this.taskDao = taskDao;
    }

    @Override
    public List<FrameTask> getExecTasks() {
        LOGGER.debug("Enter getExecTasks");

        if (!ReportActiveController.getInstance().isActive()) {
            LOGGER.info("report service is not active,return empty.");
            return Collections.emptyList();
        }

        List<FrameTask> tasks = taskDao.selectByNextExecTime(System.currentTimeMillis());
        if (tasks == null || tasks.isEmpty()) {
            LOGGER.debug("no ExecTasks");
            return Collections.emptyList();
        }

        // Taken once, after the select, so every task in this batch gets the same last-run time.
        long execTime = System.currentTimeMillis(); // 设置上次执行时间
        for (FrameTask task : tasks) {
            long nextExecTime = getNextExecTime(task); // 计算下次执行时间

            // The new times are stored at once, so a later call does not select the task again
            // before the caller passes it to setExecState or setExecResult.
            task.setNexExecTime(nextExecTime);
            task.setLastExecTime(execTime);
            taskDao.updateByPrimaryKey(task);
        }

        LOGGER.debug("get task:{}", tasks);
        return tasks;
    }

    @Override
    public void setExecState(FrameTask task) {
        if (task == null) {
            return;
        }

        taskDao.updateByPrimaryKey(task);
    }

    @Override
    public void setExecResult(FrameTask task) {
        if (task == null) {
            return;
        }

        taskDao.updateByPrimaryKey(task);
    }

    /**
     * 计算下次执行时间
     */
    private long getNextExecTime(FrameTask task) {
        String loopType = task.getLoopType();
        long nextExecTime = 0;

        // Loop types are matched exactly; null or any other value takes the else branch.
        if ("per.day".equals(loopType)) {
            nextExecTime = getPerDayNextExecTime(task);
        } else if ("per.hour".equals(loopType)) {
            nextExecTime = getPerHourNextExecTime(task);
        } else {
            nextExecTime = System.currentTimeMillis() + ONE_DAY;
            LOGGER.error("unknown loop type {}, set next day ", loopType);
        }

        return nextExecTime;
    }

    /**
     * 获取每小时执行任务的下一小时的执行时间
     */
    private long getPerHourNextExecTime(FrameTask task) {
        String nextHour = getNextHour(); // 获取下一小时
        // The minute is zero-padded and the seconds are fixed at 00. For example, with perHourMin
        // 5 and a next hour of 14, the text ends in ":14:05:00" and the task is set to 14:05:00.
        String execMin = String.format(Locale.ENGLISH, "%02d:00", task.getPerHourMin());
        String dayTime = nextHour + ":" + execMin;

        // 解析下次执行时间
        SimpleDateFormat dayTimeFmt = new SimpleDateFormat(FULL_TIME_FORMAT, Locale.ENGLISH);
        long nextExecTime = 0;

        try {
            Date nextDate = dayTimeFmt.parse(dayTime);
            nextExecTime = nextDate.getTime();
        } catch (ParseException e) {
            nextExecTime = System.currentTimeMillis() + ONE_HOUR;
            LOGGER.error("get next time failed. Per hour min value:{}", task.getPerHourMin(), e);
        }

        return nextExecTime;
    }

    /**
     * 获取每天执行任务的下一天的执行时间
     */
    private long getPerDayNextExecTime(FrameTask task) {
        String nextDay = getNextDay(); // 获取下一天
        // The per-day hour value is appended after the date and the whole text is parsed against
        // FULL_TIME_FORMAT, so the value must supply the time part that pattern expects; a
        // ParseException falls back to now plus one day.
        String dayTime = nextDay + ":" + task.getPerDayHour();

        // 解析下次执行时间
        SimpleDateFormat dayTimeFmt = new SimpleDateFormat(FULL_TIME_FORMAT, Locale.ENGLISH);
        long nextExecTime = 0;

        try {
            Date nextDate = dayTimeFmt.parse(dayTime);
            nextExecTime = nextDate.getTime();
        } catch (ParseException e) {
            nextExecTime = System.currentTimeMillis() + ONE_DAY;
            LOGGER.error("get next time failed.Per day hour value:{}", task.getPerDayHour(), e);
        }

        return nextExecTime;
    }

    /**
     * 获取下一天
     *
     * @return String
     */
    private String getNextDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Adding to DATE rolls over the end of a month or year; DAY_TIME_FORMAT then keeps only
        // the date part.
        calendar.add(Calendar.DATE, 1);

        Date endDate = calendar.getTime();
        SimpleDateFormat dayFmt = new SimpleDateFormat(DAY_TIME_FORMAT, Locale.ENGLISH);

        return dayFmt.format(endDate);
    }

    /**
     * 获取下一小时
     *
     * @return String
     */
    private String getNextHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Adding to HOUR_OF_DAY rolls into the next day, so at 23:30 the result is hour 00 of the
        // following date; HOUR_TIME_FORMAT drops the minutes and seconds.
        calendar.add(Calendar.HOUR_OF_DAY, 1);

        Date endDate = calendar.getTime();
        SimpleDateFormat dayFmt = new SimpleDateFormat(HOUR_TIME_FORMAT, Locale.ENGLISH);

        return dayFmt.format(endDate);
    }
}
