/*
 * Starts logic aggregation and aged-history cleanup on the request thread. For aggregation it
 * validates index and total, renames the thread with a per-index call counter, takes the current
 * UTC time as the start time and passes all three to LogicAggregationBusiness, returning only when
 * that work ends. History cleanup renames the thread to a fixed name and calls
 * LogicAggregateHistoryService.
 */
package com.huawei.clouddragon.pmsdataservice.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.clouddragon.pmsdataservice.delegate.PMSLogicAggregatorDelegate;
import com.huawei.ncepms.logicaggregate.business.LogicAggregationBusiness;
import com.huawei.ncepms.logicaggregate.service.LogicAggregateHistoryService;
import com.huawei.ncepms.utils.TimeUtils;

import java.text.MessageFormat;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 逻辑聚合任务接口委托实现类
 *
 */
@Component
public class PMSLogicAggregatorDelegateImpl implements PMSLogicAggregatorDelegate {
    private static final Logger LOGGER = OssLogFactory.getLogger(PMSLogicAggregatorDelegateImpl.class);

    /**
     * Kept apart from the time-aggregation counter, so logic and time runs for the same index are
     * numbered independently; entries are never removed.
     */
    private static final Map<Integer, Integer> THREAD_NUMBER_MAP  = new ConcurrentHashMap<>();

    @Autowired
    private LogicAggregationBusiness logicAggregationBusiness;

    @Autowired
    private LogicAggregateHistoryService historyService;

    @Override
    public void logicAggregation(HttpContext request, Integer index, Integer total) throws ServiceException {
        // Checked before the counter update, so a rejected call does not use up a thread number.
        Objects.requireNonNull(index, "Request param is null: index");
        Objects.requireNonNull(total, "Request param is null: total");

        // modify main thread name based on index and total param
        Integer threadNum = THREAD_NUMBER_MAP.merge(index, 1, Integer::sum) - 1;
        // threadNum holds the count before this call's increment. The first call for index 1 with total 3
        // is named "logic-aggregate-1-3-0".

        String threadName = MessageFormat.format("logic-aggregate-{0}-{1}-{2}", index, total, threadNum);
        Thread.currentThread().setName(threadName);
        LOGGER.warn("request for starting logic aggregate, index:{}, total:{}", index,
            total);
        // The start time is taken once here, after renaming and logging, and that same instant is
        // passed for the whole run.
        ZonedDateTime startTime = TimeUtils.getUtcCurrentTime();
        logicAggregationBusiness.startAggregation(startTime, index, total);
        LOGGER.warn("request for aggregation finished");
    }

    @Override
    public void cleanHistory(HttpContext request) throws ServiceException {
        LOGGER.warn("request for clean history start");
        // Every cleanup request gives the thread the same name, unlike aggregation runs.
        Thread.currentThread().setName("history-clean-thread");
        historyService.deleteAgedHistory();
        LOGGER.warn("request for clean history finished");
    }
}
