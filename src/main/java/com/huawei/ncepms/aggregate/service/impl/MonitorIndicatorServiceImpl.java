/*
 * Caches, per indicator group, the set of indicator models that are currently monitored. The first
 * lookup for a group reads the monitored indicator IDs through IndicatorProxy, intersects them
 * with the group's models from IndicatorConfigService, and stores the result in a static
 * concurrent map. A scheduled job empties the whole map every hour, so the next lookup for each
 * group goes back to the database.
 */
package com.huawei.ncepms.aggregate.service.impl;

import com.huawei.ncepms.aggregate.dao.proxy.IndicatorProxy;
import com.huawei.ncepms.aggregate.pojo.Indicator;
import com.huawei.ncepms.aggregate.service.MonitorIndicatorService;
import com.huawei.ncepms.common.service.IndicatorConfigService;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * Monitored indicator operations,query and cache.
 */
@Component
public class MonitorIndicatorServiceImpl implements MonitorIndicatorService {
    private static final Logger LOGGER = LoggerFactory.getLogger(MonitorIndicatorServiceImpl.class);

    /**
     * Keyed by indicator group ID; because it is static, every instance of this class shares the
     * same cache.
     */
    private static final Map<Integer, Set<Indicator>> MONITOR_INDICATORS = new ConcurrentHashMap<>();

    @Autowired
    private IndicatorProxy indicatorProxy;

    @Autowired
    private IndicatorConfigService indicatorConfigService;

    /**
    * Monitor indicator query interface
    * @param indGrpId    indicator group ID
    * @return Set<Indicator>
    **/
    @Override
    public Set<Indicator> getMonitorIndicators(Integer indGrpId) {
        Set<Indicator> indicators = MONITOR_INDICATORS.get(indGrpId);
        // A cached empty set still counts as a hit; only a missing entry causes a database load.
        if (indicators != null) {
            return indicators;
        }
        // Get and put are separate steps, so two callers that miss at the same time may each query
        // the database, and the later put replaces the earlier entry.
        indicators = loadFromDb(indGrpId);
        MONITOR_INDICATORS.put(indGrpId, indicators);
        LOGGER.info("[Monitor.Indicator] query monitor indicators from db for indGrpId: {} models size: {}",
            indGrpId, indicators.size());
        return indicators;
    }

    /**
     * Clear data every one hour
     */
    @Scheduled(cron = "00 15 * * * ?") // Execute every 1 hour
    public void reload() {
        LOGGER.warn("[Monitor.Indicator] clear cache start");
        // The cron expression fires at minute 15 of every hour; the map is only cleared here, and
        // reloading happens lazily on the next getMonitorIndicators call for each group.
        MONITOR_INDICATORS.clear();
        LOGGER.warn("[Monitor.Indicator] clear cache end");
    }

    private Set<Indicator> loadFromDb(Integer indGrpId) {
        Set<Integer> indSets = indicatorProxy.queryMonitorIndicators(indGrpId);
        LOGGER.info("[Monitor.Indicator] query monitor indicators from db for indGrpId: {} size: {}",
            indGrpId, indSets.size());
        Set<Indicator> indicatorModels = indicatorConfigService.getIndicators(indGrpId);
        // Keeps only the models whose indicator ID is in the monitored ID set; for example, models
        // {1,2,3} and monitored IDs {2,3,9} give models 2 and 3, and ID 9 is dropped because no
        // model carries it.
        return  indicatorModels.stream().filter(ele -> indSets.contains(ele.getIndicatorId())).collect(Collectors.toSet());
    }
}
