/*
 * Keeps two static, process-wide caches of indicator definitions: the indicators of each group id,
 * and the group id of each indicator id. At bean startup, init loads every indicator from the
 * database and retries every minute while data access fails. Later lookups read the caches; on a
 * miss they load the single group or indicator through IndicatorProxy and add it to the caches.
 * Ids of zero or below are rejected before any cache or database access. Entries are never
 * removed, so definitions stay cached for the life of the process.
 */
package com.huawei.ncepms.common.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.dao.proxy.IndicatorProxy;
import com.huawei.ncepms.aggregate.pojo.Indicator;
import com.huawei.ncepms.aggregate.utils.IndicatorUtils;
import com.huawei.ncepms.common.service.IndicatorConfigService;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Component;
import org.springframework.transaction.CannotCreateTransactionException;

/**
 * Indicator config query implementation
 **/
@Component
public final class IndicatorConfigServiceImpl implements IndicatorConfigService {
    private static final Logger LOGGER = OssLogFactory.getLog(IndicatorConfigServiceImpl.class);

    /**
     * Group id to a concurrent set of its indicators; the loaders add to these sets in place.
     */
    private static final Map<Integer, Set<Indicator>> INDICATOR_GROUP_CACHE = new ConcurrentHashMap<>();

    /**
     * Indicator id to group id, the reverse index used by getIndicatorGrpId.
     */
    private static final Map<Integer, Integer> INDICATOR_ID_MAP = new ConcurrentHashMap<>();

    @Autowired
    private IndicatorProxy indicatorProxy;

    @PostConstruct
    public void init() {
        LOGGER.warn("IndicatorConfigServiceImpl bean init...");
        // Retry every minute until the database is reachable
        while (true) {
            try {
                loadIndicatorsFromDb();
            } catch (CannotCreateTransactionException | DataAccessException e) {
                LOGGER.error("initProactiveGetPub jdbc error, {}", e.getMessage());
                try {
                    // The sleep blocks the thread creating the bean, so startup waits until the
                    // load succeeds.
                    TimeUnit.SECONDS.sleep(TimeUnit.MINUTES.toSeconds(1L));
                    continue;
                } catch (InterruptedException ignored) {
                    LOGGER.error("sleep interrupt, {}", e.getMessage());
                }
            }
            // Reached after a successful load, or after an interrupted sleep, in which case
            // startup goes on with whatever is already cached.
            break;
        }
    }

    @Override
    public Set<Indicator> getIndicators(int indGrpId) {
        if (isInvalidValue(indGrpId)) {
            return Collections.emptySet();
        }
        // An empty cached set counts as a miss, so a group with no indicators goes to the database
        // on every call.
        Set<Indicator> indicatorModels = INDICATOR_GROUP_CACHE.getOrDefault(indGrpId, Collections.emptySet());
        if (CollectionUtils.isEmpty(indicatorModels)) {
            LOGGER.warn("Indicator cache of indicator group: {} empty, load from database", indGrpId);
            // The loaded set replaces the group's cache entry.
            indicatorModels = loadIndicatorGroup(indGrpId);
        }
        return indicatorModels;
    }

    @Override
    public Set<Integer> getIndicatorIdList(int indGrpId) {
        // Uses the same cache-or-load path as getIndicators; duplicate ids collapse in the
        // resulting set.
        return getIndicators(indGrpId)
            .stream()
            .map(Indicator::getIndicatorId)
            .collect(Collectors.toSet());
    }

    @Override
    public Optional<Integer> getIndicatorGrpId(int indicatorId) {
        if (isInvalidValue(indicatorId)) {
            return Optional.empty();
        }
        // get from map
        Optional<Integer> indGrpId = Optional.ofNullable(INDICATOR_ID_MAP.get(indicatorId));
        if (indGrpId.isPresent()) {
            return indGrpId;
        }

        // load from db
        Optional<Indicator> indicatorInfo = loadIndicatorById(indicatorId);
        // Empty when the database has no such indicator.
        return indicatorInfo.map(Indicator::getIndicatorGrpId);
    }

    private void loadIndicatorsFromDb() {
        LOGGER.warn("Start to load indicators from db");
        Set<Indicator> loadedIndicators = indicatorProxy.lodIndicators();
        LOGGER.warn("init load indicators, size: {}", loadedIndicators.size());
        loadedIndicators.forEach(model -> {
            Integer indGrpId = model.getIndicatorGrpId();
            // Rows without a group id or an indicator id are dropped, so they appear in neither
            // cache.
            if (indGrpId == null || model.getIndicatorId() == null) {
                LOGGER.error("Indicator has no info, drop it: {}", model);
            } else {
                // Only this bulk load fills in empty precision; group and single loads cache rows
                // as the database returns them.
                Indicator fixIndicator = IndicatorUtils.fillEmptyIndicatorPrecision(model);
                // computeIfAbsent creates the set atomically, so indicators of the same group
                // always end up in one shared set.
                Set<Indicator> cacheList = INDICATOR_GROUP_CACHE.computeIfAbsent(indGrpId,
                    key -> ConcurrentHashMap.newKeySet());
                cacheList.add(fixIndicator);
                INDICATOR_ID_MAP.put(fixIndicator.getIndicatorId(), indGrpId);
            }
        });
        LOGGER.warn("Loading indicators from success, indicatorGrp size: {}", INDICATOR_GROUP_CACHE.size());
    }

    private Set<Indicator> loadIndicatorGroup(int indicatorGrpId) {
        Set<Indicator> indicators = indicatorProxy.loadIndicatorOfGroup(indicatorGrpId);
        LOGGER.warn("load Indicator of group: {}, sizes: {}", indicatorGrpId, indicators.size());
        // Copies the result into a concurrent set that later single-indicator loads add to in
        // place.
        Set<Indicator> cacheSet = ConcurrentHashMap.newKeySet();
        cacheSet.addAll(indicators);
        INDICATOR_GROUP_CACHE.put(indicatorGrpId, cacheSet);
        indicators.forEach(indicator -> {
            // Rows with a null indicator id stay in the group set but get no reverse entry.
            if (indicator.getIndicatorId() != null) {
                INDICATOR_ID_MAP.put(indicator.getIndicatorId(), indicator.getIndicatorGrpId());
            }
        });
        return cacheSet;
    }

    private Optional<Indicator> loadIndicatorById(int indicatorId) {
        LOGGER.warn("load Indicator {}", indicatorId);
        Optional<Indicator> indicator = indicatorProxy.loadIndicatorById(indicatorId);
        indicator.ifPresent(ind -> {
            Integer indGrpId = ind.getIndicatorGrpId();
            // An indicator without a group is returned but not cached, so the next lookup queries
            // the database again.
            if (indGrpId == null) {
                return;
            }
            Set<Indicator> indicatorSet = INDICATOR_GROUP_CACHE.computeIfAbsent(indGrpId,
                key -> ConcurrentHashMap.newKeySet());
            indicatorSet.add(ind);
            INDICATOR_ID_MAP.put(ind.getIndicatorId(), ind.getIndicatorGrpId());
        });
        return indicator;
    }

    private static boolean isInvalidValue(int idValue) {
        // Zero and negative ids are invalid.
        return idValue <= 0;
    }
}
