/*
 * Builds parsed indicator formulas for an indicator group from a static cache that maps group ID
 * to its aggregation indicators. The cache fills lazily: a formula request that finds it empty
 * loads every group from the database under a lock, and a counter limits how many loads are tried
 * while it stays empty. Monitor indicator groups are read straight from the proxy with no caching.
 */
package com.huawei.ncepms.logicaggregate.service.impl;

import com.huawei.ncepms.logicaggregate.bean.model.IndicatorFormula;
import com.huawei.ncepms.logicaggregate.bean.pojo.LogicAggIndicator;
import com.huawei.ncepms.logicaggregate.bean.pojo.MonitorIndGroupDetail;
import com.huawei.ncepms.logicaggregate.dao.proxy.LogicAggIndicatorProxy;
import com.huawei.ncepms.logicaggregate.formula.FormulaParseException;
import com.huawei.ncepms.logicaggregate.formula.FormulaParseUtils;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.BaseArithmetic;
import com.huawei.ncepms.logicaggregate.service.AccessIndicatorException;
import com.huawei.ncepms.logicaggregate.service.AggregateNotSupportException;
import com.huawei.ncepms.logicaggregate.service.LogicAggIndicatorService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LogicAggIndicatorServiceImpl implements LogicAggIndicatorService {
    private static final Logger LOGGER = LoggerFactory.getLogger(LogicAggIndicatorServiceImpl.class);
    /**
     * Static, so shared by all instances; entries are only added, through putAll in
     * loadIndicatorsFromDb, so a cached group stays for the life of the class.
     */
    private static final Map<Integer, List<LogicAggIndicator>> LOGIC_INDICATOR_CACHE = new ConcurrentHashMap<>();
    private static final Object LOCK = new Object();
    /**
     * Limit for reloadCount: eleven loads that leave the cache empty bring the count to 11, which
     * is greater than 10, so the next request throws.
     */
    private static final int MAX_TRY_LOADING_COUNT = 10;

    /**
     * Counts every database load, whether or not it filled the cache, and is never reset in this
     * class.
     */
    private static volatile AtomicInteger reloadCount = new AtomicInteger(0);

    @Autowired
    private LogicAggIndicatorProxy aggIndicatorProxy;

    /**
     * 查询资源的监控指标组和指标实例
     *
     * @param logicId 资源逻辑ID
     * @return 资源的监控指标组和指标实例
     */
    @Override
    public Map<Integer, MonitorIndGroupDetail> getMonitorIndGroupByLogicId(long logicId) {
        LOGGER.info("get Monitor indicator group of logicId: {}", logicId);
        return aggIndicatorProxy.queryResourceMonitorIndicators(logicId);
    }

    /**
     * 根据指标组ID获取指标公式
     *
     * @param indicatorGrpId 指标组ID
     * @return 指标的加工公式
     * @throws AccessIndicatorException      访问指标异常
     * @throws AggregateNotSupportException 加工不支持异常
     */
    @Override
    public List<IndicatorFormula> getIndFormulaByGroupId(int indicatorGrpId)
            throws AggregateNotSupportException, AccessIndicatorException {
        LOGGER.warn("Get indicator formula of indicatorGroupId: {}", indicatorGrpId);

        // When the cache has entries no lock is taken and the database is not read.
        if (MapUtils.isEmpty(LOGIC_INDICATOR_CACHE)) {
            // Checked before locking, so once the limit is passed a request fails at once instead
            // of waiting on LOCK.
            if (reloadCount.get() > MAX_TRY_LOADING_COUNT) {
                LOGGER.warn("Indicator cache of indicatorGrpId: {}, reload count exceed MAX_RELOAD_COUNT: {}",
                        indicatorGrpId, reloadCount.get());
                throw new AccessIndicatorException("Loading indicator from db failed, retry times: " + reloadCount.get());
            }

            // 指标缓存为空，尝试从数据库重新加载一次
            synchronized (LOCK) {
                // Re-checked inside the lock so threads queued behind a successful load do not
                // read the database again; only a load that left the cache empty lets the next
                // thread try.
                if (MapUtils.isEmpty(LOGIC_INDICATOR_CACHE)) {
                    LOGGER.warn("Indicator cache is empty, try load from database");
                    loadIndicatorsFromDb();
                }
            }
        }

        // 当前指标组不在逻辑聚合的范围内
        if (!LOGIC_INDICATOR_CACHE.keySet().contains(indicatorGrpId)) {
            // The second check holds the same monitor that loadIndicatorsFromDb takes around
            // putAll, so a merge in progress finishes before the group is judged missing.
            synchronized (LOGIC_INDICATOR_CACHE) {
                if (!LOGIC_INDICATOR_CACHE.keySet().contains(indicatorGrpId)) {
                    throw new AggregateNotSupportException("Logic aggregation not supported for indicator group: " + indicatorGrpId);
                }
            }
        }

        List<LogicAggIndicator> rawIndicators = LOGIC_INDICATOR_CACHE.get(indicatorGrpId);

        List<IndicatorFormula> indFormulaLst = new ArrayList<>();
        for (LogicAggIndicator ind : rawIndicators) {
            IndicatorFormula indFormula = new IndicatorFormula();
            indFormula.setIndicatorId(ind.getIndicatorId());
            indFormula.setDataType(ind.getDataType());
            indFormula.setTableColumnName(ind.getTableColumnName());
            indFormula.setIndicatorGrpId(ind.getIndicatorGrpId());
            indFormula.setPrecision(ind.getPrecision());

            // A formula that fails to parse is logged and its indicator left out, so the result
            // can hold fewer formulas than the group has indicators, or none.
            try {
                BaseArithmetic arithmetic = FormulaParseUtils.parseFormula(ind.getFormula());
                indFormula.setFormula(arithmetic);
            } catch (FormulaParseException e) {
                String msg = "Indicator: " + ind + ", Error: " + e.getMessage();
                LOGGER.error("Error happens when parsing formula: {}", msg);
                continue;
            }
            indFormulaLst.add(indFormula);
        }

        // An empty result is the shared immutable empty list, so callers must not add to it.
        return CollectionUtils.isEmpty(indFormulaLst) ? Collections.emptyList() : indFormulaLst;
    }

    /**
     * 从数据库加载指标
     */
    private void loadIndicatorsFromDb() {
        LOGGER.warn("Start to load agg indicators from db");
        // The loaded map is merged with putAll rather than swapped in, so groups already cached
        // keep their entries unless the load brings the same key.
        Map<Integer, List<LogicAggIndicator>> loadIndicators = aggIndicatorProxy.loadResAggIndicators();
        synchronized (LOGIC_INDICATOR_CACHE) {
            LOGIC_INDICATOR_CACHE.putAll(loadIndicators);
        }
        // Incremented after every merge, even one that added nothing; such empty loads move the
        // count toward MAX_TRY_LOADING_COUNT.
        int count = reloadCount.incrementAndGet();
        LOGGER.warn("Finished in loading agg indicators, loading count: {}, cache size: {}", count, LOGIC_INDICATOR_CACHE.size());
    }
}
