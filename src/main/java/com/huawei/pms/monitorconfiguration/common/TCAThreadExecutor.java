/*
 * Keeps one single-thread scheduler per module id in a static map and uses it to run that module's
 * status collector at a fixed period in minutes. Construction reads the period from configuration.
 * activateTCAStatusChecker schedules the collector unless a live task exists,
 * deActivateTCAStatusChecker cancels it, and changePeriodForFetch swaps an existing task for one
 * with a new period. shutdown stops the pool; clearThreadExecutor empties the map so the next
 * getInstance builds a new executor.
 */
package com.huawei.pms.monitorconfiguration.common;

import com.huawei.pms.monitorconfiguration.controller.TCAStatusCollector;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.swimap.iview.util.DebugTracer;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TCAThreadExecutor {
    /**
     * Shared by all callers. getInstance and clearThreadExecutor are synchronized on the class,
     * which serializes creating and clearing entries.
     */
    private static HashMap<Integer, TCAThreadExecutor> moduleSpecInstances = null;
    private ScheduledExecutorService oThreadExecutor;
    private ScheduledFuture<?> oTask;
    private int moduleID = 0;
    /**
     * Minutes between collector runs; 120 unless a valid configured value replaces it in init.
     */
    private int mTcaFetchInterval = 120;

    private TCAThreadExecutor(int moduleID) {
        this.moduleID = moduleID;
        oThreadExecutor = Executors.newScheduledThreadPool(1);
        init();
    }

    /**
     * @param moduleID module whose executor is wanted
     * @return the executor for the module, created on first use
     */
    public synchronized static TCAThreadExecutor getInstance(int moduleID) {
        if (null == moduleSpecInstances) {
            moduleSpecInstances = new HashMap<Integer, TCAThreadExecutor>(0);
        }

        TCAThreadExecutor oThreadExe = moduleSpecInstances.get(moduleID);

        if (null == oThreadExe) {
            oThreadExe = new TCAThreadExecutor(moduleID);
            moduleSpecInstances.put(moduleID, oThreadExe);
        }

        return oThreadExe;
    }

    public synchronized static void clearThreadExecutor() {
        if (null != moduleSpecInstances) {
            moduleSpecInstances.clear();
        }
    }

    private void init() {
        PerfResourceConfMgr confMgr = PerfResourceConfMgr.getInstance();
        String refreshvalueInConfig = confMgr.getResString("SLIDING_VIEW_REFRESH_INTERVAL");
        try {
            mTcaFetchInterval = Integer.parseInt(refreshvalueInConfig);

            // Values outside 5 to 1440 minutes fall back to 120. For example "3" gives 120 and
            // "60" is kept, while a non-number such as "abc" ends in the catch below, also with
            // 120.
            if ((mTcaFetchInterval < 5) || (mTcaFetchInterval > 1440)) {
                mTcaFetchInterval = 120; // fetch interval for min - interval = 5mins
                                         // max = 24hrs
            }
        } catch (NumberFormatException nfe) {
            mTcaFetchInterval = 120;
            DebugTracer.trace(1, this.getClass().getName(), "init",
                "Exception while getting the FETCH_TCA_STATUS_INTERVAL");
        }
    }

    /**
     * @param timeUnit new period in minutes
     */
    public void changePeriodForFetch(int timeUnit) {
        DebugTracer.trace(1, this.getClass().getName(), "changePeriodForFetch",
            "Enter - changePeriodForFetch  +timer" + timeUnit);
        ScheduledExecutorService se = this.getThreadExecutor();

        // Only reschedules when a task already exists; otherwise the call does nothing. The new
        // period applies from one period after the call and does not change mTcaFetchInterval, so
        // a later activation uses the configured interval again.
        if (null != getTask()) {
            oTask.cancel(true);

            if (oTask.isCancelled()) {
                oTask = se.scheduleAtFixedRate(TCAStatusCollector.getInstance(this.moduleID), timeUnit, timeUnit, TimeUnit.MINUTES);
            }
        }
    }

    public void activateTCAStatusChecker() {
        ScheduledExecutorService se = getInstance(this.moduleID).getThreadExecutor();

        // getTaskCount is 0 until something is first scheduled, so the first call schedules
        // without touching oTask. The count stays above 0 after a cancel, which is why isCancelled
        // allows a reschedule once deactivated. When the task is running, the call does nothing.
        if ((0L == ((ThreadPoolExecutor) se).getTaskCount()) || oTask.isCancelled()) {
            DebugTracer.trace(1, this.getClass().getName(), "activateTCAStatusChecker",
                "Enter - activateTCAStatusChecker  +timer" + getIntervalInMins());
            oTask = se.scheduleAtFixedRate(TCAStatusCollector.getInstance(this.moduleID), this.getIntervalInMins(),
                this.getIntervalInMins(), TimeUnit.MINUTES); // every configured interval in minutes
        }
    }

    public void deActivateTCAStatusChecker() {
        // Traced under the activate method's name. cancel(true) may interrupt a collector run in
        // progress.
        DebugTracer.trace(1, this.getClass().getName(), "activateTCAStatusChecker",
            "Enter - deactivateTCAStatusChecker  +timer" + getIntervalInMins());

        if (oTask != null) {
            oTask.cancel(true);
        }
    }

    /**
     * @return oTask
     */
    public ScheduledFuture<?> getTask() {
        return oTask;
    }

    /**
     * @return oThreadExecutor
     */
    public ScheduledExecutorService getThreadExecutor() {
        return oThreadExecutor;
    }

    /**
     * @param executor new executor
     */
    public void setThreadExecutor(ScheduledExecutorService executor) {
        oThreadExecutor = executor;
    }

    /**
     * @return mTcaFetchInterval
     */
    public int getIntervalInMins() {
        return mTcaFetchInterval;
    }

    /**
     * After shutdown the pool accepts no new tasks, so this object cannot be activated again; the
     * frame clears the map afterwards so that getInstance builds a replacement.
     */
    public void shutdown() {
        try {
            oThreadExecutor.shutdown();
        } catch (Exception e) {
            DebugTracer.trace("Exception in shutdown tca thread");
        }
    }
}
