/*
 * Reads indicator rows and monitoring-group rows through IndicatorMapper, and turns each result
 * list into a set or an Optional. The instance methods ask the injected AggDaoManager for a mapper
 * bound to its PMS database name. The methods share no state other than that manager and need no
 * call order. countIndicators is static and uses the CommonDaoManager singleton instead, so it
 * needs no injected instance.
 */
package com.huawei.ncepms.aggregate.dao.proxy;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.dao.AggDaoManager;
import com.huawei.ncepms.aggregate.dao.IndicatorMapper;
import com.huawei.ncepms.aggregate.model.AggregationRef;
import com.huawei.ncepms.aggregate.pojo.Indicator;
import com.huawei.ncepms.aggregate.pojo.MonitorIndicatorGroup;
import com.huawei.ncepms.aggregate.utils.AggregationUtils;
import com.huawei.ncepms.aggregate.utils.IndicatorUtils;
import com.huawei.ncepms.common.dao.CommonDaoManager;
import com.huawei.ncepms.common.utils.SQLPrinter;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * query indicator from database
 *
 */
@Component
public final class IndicatorProxy {
    private static final Logger LOGGER = OssLogFactory.getLogger(IndicatorProxy.class);

    /**
     * Filled by Spring field injection; every instance method dereferences it, so only
     * container-managed instances work.
     */
    @Autowired
    private AggDaoManager aggDaoManager;

    private IndicatorProxy() {

    }

    /**
     * query all indicator
     * @return all indicator
     */
    public Set<Indicator> lodIndicators() {
        String pmsDb = aggDaoManager.getPmsDbName();
        // The HashSet drops rows that are equal by Indicator's equals and hashCode, and it loses
        // the mapper's row order.
        return new HashSet<>(aggDaoManager.getMapper(IndicatorMapper.class, pmsDb).loadIndicators());
    }

    /**
     * load indicators of an indicator group from database
     * @param indicatorGrpId indicator group id
     * @return indicators of the group
     */
    public Set<Indicator> loadIndicatorOfGroup(int indicatorGrpId) {
        String pmsDb = aggDaoManager.getPmsDbName();
        List<Indicator> indicators =
                aggDaoManager.getMapper(IndicatorMapper.class, pmsDb).loadIndicatorsOfGroup(indicatorGrpId);

        // Both a null and an empty result give the immutable empty set, so callers must not add to
        // it.
        if (CollectionUtils.isEmpty(indicators)) {
            return Collections.emptySet();
        }

        LOGGER.warn("load indicator of indicator group: {}, size: {}", indicatorGrpId, indicators.size());
        // Rows whose group id differs from indicatorGrpId are dropped. getIndicatorGrpId must be
        // non-null, because intValue is called on it. Each kept row is passed through
        // fillEmptyIndicatorPrecision.
        return indicators.stream()
                .filter((ele) -> ele.getIndicatorGrpId().intValue() == indicatorGrpId)
                .map(IndicatorUtils::fillEmptyIndicatorPrecision)
                .collect(Collectors.toSet());
    }

    public Optional<Indicator> loadIndicatorById(int indicatorId) {
        List<Indicator> indicators = aggDaoManager
                .getMapper(IndicatorMapper.class, aggDaoManager.getPmsDbName())
                .loadIndicatorById(indicatorId);
        if (CollectionUtils.isEmpty(indicators)) {
            return Optional.empty();
        }

        // Only the first row for the id is returned; any further rows are ignored.
        return indicators.stream().findFirst();
    }

    /**
     * get monitor indicator list by hash index
     * @return monitor indicator list
     */
    public Set<MonitorIndicatorGroup> getMonitorIndGrpIdByIndex(AggregationRef taskRef) {
        // Checked before logging or querying, so index and total are read from a ref that
        // AggregationUtils has accepted.
        AggregationUtils.requireValidRef(taskRef);


        // This map exists only to render SQL for the debug log; the real query takes index and
        // total as separate arguments.
        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("index", taskRef.getIndex());
            paramsMap.put("total", taskRef.getTotal());
            String sql = SQLPrinter.getNamespaceSql(aggDaoManager.getMapperMgr().getSqlSession(),
                IndicatorMapper.class, "getMonitorIndGrpIdByIndex", paramsMap);
            LOGGER.debug(sql);
        }

        String pmsDb = aggDaoManager.getPmsDbName();
        List<MonitorIndicatorGroup> indGroupLists = aggDaoManager.getMapper(IndicatorMapper.class, pmsDb)
            .getMonitorIndGrpIdByIndex(taskRef.getIndex(), taskRef.getTotal());
        // LinkedHashSet keeps the mapper's row order while dropping duplicates.
        return new LinkedHashSet<>(indGroupLists);
    }

    public Set<Integer> queryMonitorIndicators(int indGroupId) {
        return new HashSet<>(aggDaoManager.getMapper(IndicatorMapper.class, aggDaoManager.getPmsDbName())
                .queryMonitorIndicatorOfIndGroup(indGroupId));
    }

    public static int countIndicators(long indGroupId) {
        try {
            return CommonDaoManager.getInstance().getMapper(IndicatorMapper.class)
                    .countIndicators(indGroupId);
        } catch (DataAccessException e) {
            LOGGER.error("Count indicator for indicator group id {} error: {}", indGroupId, e.getMessage());
            return 0;
        }
    }
}
