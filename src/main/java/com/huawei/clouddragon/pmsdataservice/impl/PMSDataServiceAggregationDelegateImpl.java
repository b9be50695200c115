/*
 * Receives time-aggregation and history-clean requests and passes them straight to
 * TimeAggregationBusiness on the calling thread. Before aggregating, it renames the current thread
 * from the request's index and total plus a per-index call counter kept in a static map, so log
 * lines from overlapping or repeated runs for the same index can be told apart.
 */
package com.huawei.clouddragon.pmsdataservice.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.clouddragon.pmsdataservice.delegate.PMSDataServiceAggregationDelegate;
import com.huawei.ncepms.aggregate.business.TimeAggregationBusiness;

import java.text.MessageFormat;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * AggService
 */
@Component
public class PMSDataServiceAggregationDelegateImpl implements PMSDataServiceAggregationDelegate {

    private static final Logger LOGGER = OssLogFactory.getLogger(PMSDataServiceAggregationDelegateImpl.class);


    /**
     * Counts aggregation requests per index across all instances; entries are never removed, so
     * the counts keep rising for the life of the process.
     */
    private static final Map<Integer, Integer> THREAD_NUMBER_MAP  = new ConcurrentHashMap<>();
    @Autowired
    private TimeAggregationBusiness aggregationBusiness;

    @Override
    public void startAggregation(HttpContext context, Integer index, Integer total)
        throws ServiceException {
        LOGGER.warn("request for starting aggregation, index:{}, total:{}", index,
            total);
        // The null checks come before the counter update, so a rejected request does not use up a
        // thread number.
        Objects.requireNonNull(index, "Request param is null: index");
        Objects.requireNonNull(total, "Request param is null: total");

        // modify main thread name based on index and total param
        Integer threadNum = THREAD_NUMBER_MAP.merge(index, 1, Integer::sum) - 1;
        // threadNum holds the count before this request's increment. The first request for index 2 with
        // total 4 is named "time-aggregate-2-4-0" and the next one "...-1".

        String threadName = MessageFormat.format("time-aggregate-{0}-{1}-{2}", index, total, threadNum);
        // The new name stays on this thread after the method returns, until something renames it.
        Thread.currentThread().setName(threadName);

        aggregationBusiness.startAggregation(index, total);
        LOGGER.warn("request for aggregation finished");
    }

    @Override
    public void cleanHistory(HttpContext context) {
        LOGGER.warn("[Time.Agg.History] clean history request start");
        aggregationBusiness.cleanHistory();
        LOGGER.warn("[Time.Agg.History] clean history request ends");
    }
}
