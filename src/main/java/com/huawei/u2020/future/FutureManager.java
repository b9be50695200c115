/*
 * Implements a polling protocol for long-running history queries, keyed by the iwebRequestKey
 * header. A call without the header creates a UUID key, returns it in the response header and
 * queues the query with ReportProcess. Later calls carry that key and look up the task's future in
 * ReportFutureTask, answering with a status code until the result is ready. Every answer except a
 * finished one returns an empty HistoryDQResponse. On each Spring context refresh, report
 * processing is initialised and its cache cleared.
 */
package com.huawei.u2020.future;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQRequest;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQResponse;

import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 任务Future管理器
 */
@Component
public class FutureManager implements ApplicationListener<ContextRefreshedEvent> {
    private static final OssLog LOGGER = OssLogFactory.getLogger(FutureManager.class);

    // 请求标识键名称
    private final static String REQUEST_KEY_NAME = "iwebRequestKey";

    /**
     * Response statuses: 508 when the query is refused, 202 when it is queued or still running,
     * 200 when the result is attached, and 509 when no future is known for the key.
     */
    private final static int TASK_BUSY_CODE = 508;
    private final static int TASK_NOT_FINISHED_CODE = 202;
    private final static int TASK_FINISHED_CODE = 200;
    private final static int TASK_TIME_OUT_CODE = 509;

    public FutureManager() {

    }

    /**
     * 获取历史记录任务信息
     * 
     * @param context 通用请求上下文
     * @param iwebContext iWeb请求上下文
     * @param request 请求参数
     * @return 设定请求返回值 HistoryDQResponse
     * @throws ExecutionException 任务执行异常
     * @throws InterruptedException 线程中断异常
     */
    public static HistoryDQResponse getHistoryTask(HttpContext context, IwebHttpContext iwebContext,
        HistoryDQRequest request)
        throws ExecutionException, InterruptedException {
        ReportProcess reportProcess = ReportProcess.getInstance();
        String iwebSessionId = context.getHttpServletRequest().getHeader(REQUEST_KEY_NAME);
        HistoryDQResponse historyDQResponse = new HistoryDQResponse();
        // A missing or empty header means this is a new query.
        if (StringUtils.isEmpty(iwebSessionId)) {
            String newReqKey = UUID.randomUUID().toString();
            context.setResponseHeader(REQUEST_KEY_NAME, newReqKey);
            HistoryDataRequest dataRequest = new HistoryDataRequest();
            dataRequest.setIwebRequestKey(newReqKey);
            dataRequest.setContext(context);
            dataRequest.setIwebHttpContext(iwebContext);
            dataRequest.setRequest(request);
            // A return of 0 from addReportQry is treated as busy, giving status 508 and an empty
            // response.
            if (reportProcess.addReportQry(dataRequest) == 0) {
                context.setResponseStatus(TASK_BUSY_CODE);
                LOGGER.warn("service is busy now");
                return historyDQResponse;
            }
            context.setResponseStatus(TASK_NOT_FINISHED_CODE);
            LOGGER.warn("add message success");
        } else {
            // Echoes the key back so the client keeps polling with it.
            context.setResponseHeader(REQUEST_KEY_NAME, iwebSessionId);
            HistoryDataFuture currentFuture = ReportFutureTask.getInstance().getFuture(iwebSessionId);
            // Whenever no future is stored under the key, the answer is 509, whatever the cause.
            if (currentFuture == null) {
                context.setResponseStatus(TASK_TIME_OUT_CODE);
                LOGGER.warn("query time out");
                return historyDQResponse;
            }

            // Once the task is done, get() does not block. It returns the job's HistoryDQResponse
            // or rethrows the job's failure as ExecutionException.
            if (currentFuture.getTaskFuture().isDone()) {
                context.setResponseStatus(TASK_FINISHED_CODE);
                LOGGER.warn("task finished");

                if (currentFuture.getTaskFuture() == null) {
                    LOGGER.warn("get current future is null");
                    return historyDQResponse;
                }
                historyDQResponse = (HistoryDQResponse) (currentFuture.getTaskFuture().get());
            } else {
                context.setResponseStatus(TASK_NOT_FINISHED_CODE);
                LOGGER.warn("task not finished");
            }
        }
        return historyDQResponse;
    }

    /**
     * 初始化报表处理并清理缓存
     *
     * @param contextRefreshedEvent 类参数说明
     */
    @Override
    public void onApplicationEvent(ContextRefreshedEvent contextRefreshedEvent) {
        // Runs on every ContextRefreshedEvent, so each refresh re-initialises processing and
        // empties its cache.
        ReportProcess reportProcess = ReportProcess.getInstance();
        reportProcess.init();
        reportProcess.clearCache();
    }
}
