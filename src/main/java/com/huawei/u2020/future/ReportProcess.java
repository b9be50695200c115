/*
 * Runs a bounded queue of report history requests with two endless background threads that share
 * ReportFutureTask's cache and timer maps. addReportQry accepts a request only while the queue and
 * that cache each hold fewer than MAX_SIZE entries. The thread started by init takes requests off
 * the queue one at a time and passes each to ReportFutureTask.handler. The thread started by
 * clearCache evicts finished or overlong entries from the shared maps.
 */
package com.huawei.u2020.future;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.nce.report.sync.active.ReportActiveDao;
import com.huawei.pure.sdk.config.CommConfig;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 运营报告未来任务执行过程线程
 */

public class ReportProcess {
    private static final OssLog LOGGER = OssLogFactory.getLogger(ReportProcess.class);

    /**
     * Caps both the pending queue and the cached results, so with 8 cached results a new request
     * is refused even when the queue is empty.
     */
    private static final int MAX_SIZE = 8;

    private static final int TIME_OUT_DEF = 500;

    private static final int CLEAR_TIME_OUT_DEF = 5;

    private static final int ADD_MESSAGE_SUCCESS = 1;

    private static final long QUERY_TIME_OUT = 40000L;

    private static final long DELAY_TIME = 8000L;

    private static final int ADD_MESSAGE_FAIL = 0;

    private static BlockingQueue<HistoryDataRequest> reportReqMessage = new LinkedBlockingDeque<>(MAX_SIZE);

    private static volatile ReportProcess instance;

    /**
     * 获取实例化对象
     *
     * @return 实例化对象
     */
    public static synchronized ReportProcess getInstance() {
        if (instance == null) {
            synchronized (ReportProcess.class) {
                if (instance == null) {
                    instance = new ReportProcess();
                }
            }
        }
        return instance;
    }


    /**
     * 运营报告动态数据查询请求添加到队列
     *
     * @param reqData 请求数据
     * @return 是否添加成功
     */
    public int addReportQry(HistoryDataRequest reqData) {
        try {
            // A full queue returns 0 at once instead of letting put block; 1 means the request was
            // queued.
            if (reportReqMessage.size() == MAX_SIZE) {
                return ADD_MESSAGE_FAIL;
            }
            if (ReportFutureTask.getInstance().getCache().size() >= MAX_SIZE) {
                return ADD_MESSAGE_FAIL;
            }
            reportReqMessage.put(reqData);
            // This log line reads a header from the request's servlet context, so reqData must
            // carry a context with an HTTP request.
            LOGGER.warn("Add Session ID {} to Queue. Current Queue Size : {} ",
                    reqData.getContext().getHttpServletRequest().getHeader("iwebRequestKey"),
                    reportReqMessage.size());
            return ADD_MESSAGE_SUCCESS;
        } catch (InterruptedException e) {
            LOGGER.error("Report Process Add Message fail ...", e.getMessage());
            return ADD_MESSAGE_FAIL;
        }
    }

    /**
     * 数据初始化
     */
    public void init() {
        new Thread(() -> {
            process();
            LOGGER.warn("init Report Process Success");
        }).start();
    }

    /**
     * 结果集初始化
     */
    public void clearCache() {
        new Thread(() -> {
            clearProcess();
            LOGGER.warn("init Report Clear Process Success");
        }).start();
    }

    /**
     * 运营报告数据查询
     */
    public void process() {
        LOGGER.warn("report process thread is starting...");
        while (true) {
            try {
                // Waits up to 500 seconds for a request, and an empty wait just starts the loop
                // again; an interrupt is logged and the loop keeps running.
                HistoryDataRequest req = reportReqMessage.poll(TIME_OUT_DEF, TimeUnit.SECONDS);
                if (req != null) {
                    ReportFutureTask.getInstance().handler(req);
                }
            } catch (InterruptedException e) {
                LOGGER.error("report message thread error : {}", e);
            }
        }
    }

    /**
     * 运营报告数据查询结果集处理
     */
    public void clearProcess() {
        LOGGER.warn("clear process thread is starting...");
        // The timeout setting is read once when the thread starts, so this loop does not see later
        // changes to it.
        CommConfig commConfig = ReportActiveDao.getConfig().getConfig("timeout");
        while (true) {
            try {
                TimeUnit.SECONDS.sleep(CLEAR_TIME_OUT_DEF);
                Map<String, HistoryDataFuture> cacheMap = ReportFutureTask.getInstance().getCache();
                Map<String, Long> cacheTimerMap = ReportFutureTask.getInstance().getCacheTimer();
                if (cacheTimerMap != null) {
                    // Gives each finished future an eviction time 8 seconds ahead; the zero check
                    // stops later sweeps from pushing that time back.
                    cacheMap.forEach((k, v) -> {
                        if (v.getTaskFuture().isDone() && v.getEndTime() == 0L) {
                            v.setEndTime(System.currentTimeMillis() + DELAY_TIME);
                        }
                    });
                }
                long configTimeOut = commConfig == null ? QUERY_TIME_OUT : Long.parseLong(commConfig.getFieldValue());
                // With the 40000 ms default and sweeps every 5 s, a query that is still running is
                // dropped at the first sweep after 40 s. One that finishes at 12 s is marked at
                // the 15 s sweep with end time 23 s, and is dropped at the 25 s sweep.
                cacheMap.values()
                        .removeIf(v -> ((v.getEndTime() != 0L && v.getEndTime() < System.currentTimeMillis())
                                        || System.currentTimeMillis() - v.getStartTime() > configTimeOut));
                // Drops timer keys whose cache entry was just evicted, so the two maps keep the
                // same keys.
                cacheTimerMap.keySet().removeIf(eachKey -> cacheMap.get(eachKey) == null);
            } catch (InterruptedException e) {
                LOGGER.error("clear process exception {}", e);
            }
        }
    }

}
