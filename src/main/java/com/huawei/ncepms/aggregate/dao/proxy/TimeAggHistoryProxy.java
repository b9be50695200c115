/*
 * Inserts, reads and deletes time-aggregation history rows through TimeAggHistoryMapper on the PMS
 * database of the injected AggDaoManager. Reads turn each stored AggregationTaskHistory into a
 * TimeAggregationTask with fromHistory, so callers get tasks rather than history rows. Insert and
 * query log their SQL only at debug level, while delete logs it at warn level on every call.
 */
package com.huawei.ncepms.aggregate.dao.proxy;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.dao.AggDaoManager;
import com.huawei.ncepms.aggregate.dao.TimeAggHistoryMapper;
import com.huawei.ncepms.aggregate.model.TimeAggregationTask;
import com.huawei.ncepms.aggregate.pojo.AggregationTaskHistory;
import com.huawei.ncepms.common.utils.SQLPrinter;
import com.huawei.ncepms.utils.TimeUtils;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * Aggregation operation records-related database access class
 * 
 */
@Component
public final class TimeAggHistoryProxy {
    private static final Logger LOGGER = OssLogFactory.getLogger(TimeAggHistoryProxy.class);

    @Autowired
    private AggDaoManager aggDaoManager;

    /**
     * Private, so outside code cannot use new; instances come from the container, which also fills
     * aggDaoManager.
     */
    private TimeAggHistoryProxy() {

    }

    /**
     * Store an aggregation operation record
     * 
     * @param aggHist
     *            Aggregation operation record
     */
    public void insertAggregationHistory(AggregationTaskHistory aggHist) {
        // The SQL string built from aggHist is only for the debug log; the insert itself receives
        // aggHist.
        if (LOGGER.isDebugEnabled()) {
            String sql = SQLPrinter.getNamespaceSql(aggDaoManager.getMapperMgr().getSqlSession(),
                TimeAggHistoryMapper.class, "insertAggregationHistory", aggHist);
            LOGGER.debug("insertAggregationHistory: {}", sql);
        }
        String pmsDb = aggDaoManager.getPmsDbName();
        aggDaoManager.getMapper(TimeAggHistoryMapper.class, pmsDb).insertAggregationHistory(aggHist);
    }

    /**
     * Query the latest aggregation records
     * 
     * @param paraMap
     *            Query parameters
     * @return Query aggregation record result
     */
    public List<TimeAggregationTask> queryLatestAggregation(Map<String, Object> paraMap) {
        if (LOGGER.isDebugEnabled()) {
            String sql = SQLPrinter.getNamespaceSql(aggDaoManager.getMapperMgr().getSqlSession(),
                TimeAggHistoryMapper.class, "queryLatestAggregation", paraMap);
            LOGGER.debug("queryLatestAggregation: {}", sql);
        }
        // paraMap is passed to the mapper unchanged, so its keys must be the ones the
        // queryLatestAggregation statement reads.
        String pmsDb = aggDaoManager.getPmsDbName();
        TimeAggHistoryMapper mapper = aggDaoManager.getMapper(TimeAggHistoryMapper.class, pmsDb);
        List<AggregationTaskHistory> hist = mapper.queryLatestAggregation(paraMap);
        // A null or empty result gives an immutable empty list. Otherwise a new mutable ArrayList
        // is filled in the mapper's row order.
        if (CollectionUtils.isEmpty(hist)) {
            return Collections.emptyList();
        }

        List<TimeAggregationTask> tasks = new ArrayList<>();
        hist.forEach(eachHist -> tasks.add(TimeAggregationTask.fromHistory(eachHist)));
        return tasks;
    }

	public void deleteAggregationHist(ZonedDateTime fromTime) {
		// The formatted string is put in the map only for the log line; the delete itself receives
		// just this string.
		String timeStr = TimeUtils.format(fromTime);
		Map<String, Object> paraMap = new HashMap<>();
		paraMap.put("fromTime", timeStr);
        // Built and logged at warn on every call, so each delete leaves its statement text in the
        // log.
        String sql = SQLPrinter.getNamespaceSql(aggDaoManager.getMapperMgr().getSqlSession(),
            TimeAggHistoryMapper.class, "deleteAggregationHistory", paraMap);
		LOGGER.warn("delete Aggregation History {}", sql);
		aggDaoManager.getMapper(TimeAggHistoryMapper.class, aggDaoManager.getPmsDbName())
				.deleteAggregationHistory(timeStr);
	}

}
