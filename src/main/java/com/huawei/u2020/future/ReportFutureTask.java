/*
 * Runs history queries on a fixed pool of eight threads and keeps each job's future in a static
 * map, keyed by request key, where FutureManager polls for it. handler submits the job built by
 * getJob and registers its future. The job stamps its start time into the future and a second
 * static map, runs the query with the stored iWeb context, and logs the duration. Callers reach
 * both maps through getCache and getCacheTimer.
 */
package com.huawei.u2020.future;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.pure.common.thread.CommThreadFactory;
import com.huawei.u2020.perfreportwebsite.impl.IWEBHistoryDataServiceDelegateImpl;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQResponse;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;

public class ReportFutureTask {
    private static final int THREAD_NUM = 8;
    private static final int MILLISECONDS_UNIT = 1000;
    private static final String DEFAUT_THREAD_NAME = "report-query-process";
    private static final OssLog LOGGER = OssLogFactory.getLogger(ReportFutureTask.class);
    private static volatile ReportFutureTask instance;
    /**
     * Shared across threads; this class adds entries to both maps but never removes them.
     */
    private static Map<String, HistoryDataFuture> cacheReportResult = new ConcurrentHashMap<>();
    private static Map<String, Long> cacheReportTimer = new ConcurrentHashMap<>();
    private final ExecutorService service = Executors.newFixedThreadPool(THREAD_NUM, new CommThreadFactory(
        DEFAUT_THREAD_NAME));

    public void handler(HistoryDataRequest historyRequest) {
        HistoryDataFuture historyDataFuture = new HistoryDataFuture();
        String iwebSessionId;
        // Uses the request's own header if present, otherwise the key stored on the request.
        iwebSessionId = historyRequest.getContext().getHttpServletRequest().getHeader("iwebRequestKey");
        if (StringUtils.isEmpty(iwebSessionId)) {
            iwebSessionId = historyRequest.getIwebRequestKey();
        }
        String finalIwebSessionId = iwebSessionId;
        // The future is registered only after submission. String.valueOf turns a null key into the
        // text "null".
        Future<?> task = service.submit(getJob(historyDataFuture, historyRequest));
        historyDataFuture.setTaskFuture(task);
        cacheReportResult.put(String.valueOf(finalIwebSessionId), historyDataFuture);
    }

    private Callable<HistoryDQResponse> getJob(final HistoryDataFuture historyDataFuture,
        final HistoryDataRequest historyRequest) {
        // Recomputes the same key as handler, so the job's timer entry and logs match the cached
        // future.
        String iwebSessionId = historyRequest.getContext().getHttpServletRequest().getHeader("iwebRequestKey");
        if (StringUtils.isEmpty(iwebSessionId)) {
            iwebSessionId = historyRequest.getIwebRequestKey();
        }
        String finalIwebSessionId = iwebSessionId;
        return new Callable<HistoryDQResponse>() {
            @Override
            public HistoryDQResponse call() throws Exception {
                long startTime = System.currentTimeMillis();
                historyDataFuture.setStartTime(startTime);
                // The start time is stamped when a pool thread picks the job up, not at
                // submission, so queued jobs have no timer entry yet.
                cacheReportTimer.put(String.valueOf(finalIwebSessionId), startTime);
                LOGGER.warn("Start to query historical data.session : {}", finalIwebSessionId);
                IWEBHistoryDataServiceDelegateImpl impl = new IWEBHistoryDataServiceDelegateImpl();
                HistoryDQResponse response = impl.getHistoryRecords(historyRequest.getRequest(),
                    historyRequest.getIwebHttpContext());
                // Whole seconds by integer division: 2500 ms is logged as 2 s.
                long costTime = (System.currentTimeMillis() - startTime) / MILLISECONDS_UNIT;
                LOGGER.warn("session ID {} , Execution cost {} s", finalIwebSessionId, costTime);
                return response;
            }
        };
    }

    /**
     * The synchronized method and the inner double check both guard creation, so only one instance
     * and one thread pool are ever built.
     */
    public static synchronized ReportFutureTask getInstance() {
        if (instance == null) {
            synchronized (ReportFutureTask.class) {
                if (instance == null) {
                    instance = new ReportFutureTask();
                }
            }
        }
        return instance;
    }

    public HistoryDataFuture getFuture(String sessionId) {
        return cacheReportResult.get(String.valueOf(sessionId));
    }

    /**
     * Returns the live map, so changes made by callers affect what getFuture sees.
     */
    public Map<String, HistoryDataFuture> getCache() {
        return cacheReportResult;
    }

    public Map<String, Long> getCacheTimer() {
        return cacheReportTimer;
    }
}
