/*
 * Reads, writes and ages out logic aggregation history rows in the PMS database through a
 * LogicAggHistoryMapper taken from the DAO manager. Latest-run queries turn each history row into
 * a task object. Aging deletes, for each granularity in the task configuration, rows older than
 * that granularity's retention, or runs a single delete with no granularity and a one-week cutoff
 * when no configuration exists. At debug level each call first renders and logs the SQL it is
 * about to run.
 */
package com.huawei.ncepms.logicaggregate.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.utils.SQLPrinter;
import com.huawei.ncepms.logicaggregate.bean.model.LogicAggTaskConfigBean;
import com.huawei.ncepms.logicaggregate.bean.model.LogicAggregationHistory;
import com.huawei.ncepms.logicaggregate.bean.model.LogicAggregationTask;
import com.huawei.ncepms.logicaggregate.dao.LogicAggDaoManager;
import com.huawei.ncepms.logicaggregate.dao.LogicAggHistoryMapper;
import com.huawei.ncepms.logicaggregate.service.LogicAggregateHistoryService;
import com.huawei.ncepms.logicaggregate.service.task.LogicTaskConfigManager;
import com.huawei.ncepms.utils.TimeUtils;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections4.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class LogicAggregateHistoryServiceImpl implements LogicAggregateHistoryService {
    private static final Logger LOGGER = OssLogFactory.getLogger(LogicAggregateHistoryServiceImpl.class);

    /**
     * One week in minutes: 60 * 24 * 7 = 10080.
     */
    private static final int DEFAULT_AGED_MINUTE = 60 * 24 * 7;

    @Autowired
    private LogicTaskConfigManager taskConfigManager;
    @Autowired
    private LogicAggDaoManager daoManager;

    /**
     * 查询最新聚合记录
     *
     * @param logicId       资源逻辑ID
     * @param pmsResTypeId  资源类型ID
     * @param granularity   数据粒度
     * @param limitSize     查询限制
     * @return 最近的聚合任务列表
     */
    @Override
    public List<LogicAggregationTask> queryLatestAggregation(long logicId, int pmsResTypeId, int granularity, int limitSize) {
        // Rendering SQL needs a session lookup and string building, so it is done only when debug
        // logging is on; the query runs either way.
        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("logicId", logicId);
            paramMap.put("pmsResTypeId", pmsResTypeId);
            paramMap.put("granularity", granularity);
            paramMap.put("latestNum", limitSize);
            String sql = SQLPrinter.getNamespaceSql(daoManager.getMapperMgr().getSqlSession(), LogicAggHistoryMapper.class,
                    "queryLatestAggregation", paramMap);
            LOGGER.debug("queryLatestAggregation: {}", sql);
        }

        String pmsDb = daoManager.getPmsDbName();
        // The mapper is bound to the PMS database name read on each call.
        LogicAggHistoryMapper mapper = daoManager.getMapper(LogicAggHistoryMapper.class, pmsDb);
        List<LogicAggregationHistory> hist = mapper.queryLatestAggregation(logicId, pmsResTypeId, granularity, limitSize);

        // No rows, or a null result, give the shared immutable empty list.
        if (CollectionUtils.isEmpty(hist)) {
            return Collections.emptyList();
        }

        List<LogicAggregationTask> tasks = new ArrayList<>();
        // The mapper's row order is kept and each row becomes exactly one task.
        hist.forEach(eachHist -> tasks.add(LogicAggregationTask.fromHistory(eachHist)));
        return tasks;
    }

    /**
     * 插入聚合任务执行结果
     *
     * @param aggHist 聚合执行结果
     */
    @Override
    public void insertAggregationHistory(LogicAggregationHistory aggHist) {
        if (LOGGER.isDebugEnabled()) {
            String sql = SQLPrinter.getNamespaceSql(daoManager.getMapperMgr().getSqlSession(), LogicAggHistoryMapper.class,
                    "insertAggregationHistory", aggHist);
            LOGGER.debug("insertAggregationHistory: {}", sql);
        }
        String pmsDb = daoManager.getPmsDbName();
        daoManager.getMapper(LogicAggHistoryMapper.class, pmsDb).insertAggregationHistory(aggHist);
    }

    @Override
    public void deleteAgedHistory() {
        // One UTC instant is taken before the loop so every granularity's cutoff is measured from
        // the same moment.
        ZonedDateTime current = TimeUtils.getUtcCurrentTime();
        LOGGER.warn("[Logic.History.Clean] clean history start at {}", current);

        Map<Integer, LogicAggTaskConfigBean> configBeanMap = taskConfigManager.getConfigMap();
        // Without configuration a single delete runs with a null granularity and a cutoff 10080
        // minutes before now.
        if (MapUtils.isEmpty(configBeanMap)) {
            LOGGER.warn("[Logic.History.Clean] there is no config exist, use default aged minute: {}", DEFAULT_AGED_MINUTE);
            ZonedDateTime cleanTime = current.minusMinutes(DEFAULT_AGED_MINUTE);
            deleteAggregationHistory(TimeUtils.format(cleanTime), null);
            return;
        }

        configBeanMap.forEach((gran, config) -> {
            Integer agedMinute = config.getAgedMinute();
            // Retention must be positive and longer than the granularity, else the default is
            // used: for granularity 60, an agedMinute of 30 or 60 becomes 10080, while 120 is
            // kept.
            if (agedMinute <= 0 || agedMinute <= gran) {
                agedMinute = DEFAULT_AGED_MINUTE;
            }
            // Example: with agedMinute 1440 and now at 10:00 UTC, the cutoff passed on is 10:00
            // UTC of the previous day, formatted by TimeUtils.
            ZonedDateTime cleanTime = current.minusMinutes(agedMinute);
            LOGGER.warn("delete history of granularity: {}, agedMinute: {}, cleanTime: {}",
                    new Object[]{gran, agedMinute, cleanTime});
            deleteAggregationHistory(TimeUtils.format(cleanTime), gran);
        });
    }

    /**
     * Runs the mapper delete with the formatted cutoff; granularity may be null, as on the
     * unconfigured path of deleteAgedHistory.
     */
    private void deleteAggregationHistory(@NotNull String beforeCollectTime, Integer granularity) {
        LOGGER.warn("delete aggregation history: time < {}, granularity: {}", beforeCollectTime, granularity);

        if (LOGGER.isDebugEnabled()) {    // not format sql when in INFO level
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("beforeCollectTime", beforeCollectTime);
            paramMap.put("granularity", granularity);
            String sql = SQLPrinter.getNamespaceSql(daoManager.getMapperMgr().getSqlSession(), LogicAggHistoryMapper.class,
                "deleteAggregationHistory", paramMap);
            LOGGER.debug("deleteAggregationHistory: {}", sql);
        }

        daoManager.getMapper(LogicAggHistoryMapper.class, daoManager.getPmsDbName()).deleteAggregationHistory(beforeCollectTime, granularity);
    }
}
