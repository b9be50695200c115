/*
 * Loads the time aggregation config once, when the class is initialized, from a JSON resource on
 * the context class loader into a priority-ordered map keyed by aggregate type. The provider reads
 * it through getInstance and getConfigMap, which reloads the file whenever the map is empty;
 * getConfig looks up one type without reloading.
 */
package com.huawei.ncepms.aggregate.service.task;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.service.AggregateInitializeException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

/**
 * 执行任务配置管理器
 */
public final class TaskConfigManager {
    /**
     * Value of alwaysAggregatePeriod that turns on aggregation of groups whose collect period is
     * not supported.
     */
    public static final Integer ALWAYS_AGGREGATE_PERIOD = 1;

    public static final Integer MAX_SUPPLEMENT_TIMES = 120;

    private static final Logger LOGGER = OssLogFactory.getLogger(TaskConfigManager.class);

    private static final String CONF_FILE = Paths.get("conf", "aggregation",
            "time_aggregation_config.json").toString();

    private static volatile TaskConfigManager instance;

    private final Map<String, AggTaskConfigBean> configMap;

    private TaskConfigManager() {
        configMap = new LinkedHashMap<>();
        init();
    }

    private void init() {
        LOGGER.info("Init TaskConfigManager...");
        loadConfig();
    }

    public static TaskConfigManager getInstance() {
        return instance;
    }

    static {
        // Static initializers run in text order, so LOGGER and CONF_FILE are already set here; an
        // exception from loading makes class initialization fail.
        instance = new TaskConfigManager();
    }

    public Map<String, AggTaskConfigBean> getConfigMap() {
        if (MapUtils.isEmpty(configMap)) {
            loadConfig();
        }
        return configMap;
    }

    public Optional<AggTaskConfigBean> getConfig(String aggregateType) {
        return Optional.ofNullable(configMap.get(aggregateType));

    }

    private void loadConfig() {
        LOGGER.warn("load task config...");
        // Clearing first makes a reload replace earlier entries instead of merging; if reading
        // then throws, the map stays empty and the next getConfigMap call tries again.
        configMap.clear();
        ObjectMapper mapper = new ObjectMapper();
        try (InputStream conf = Thread.currentThread().getContextClassLoader().getResourceAsStream(CONF_FILE);) {
            if (conf == null) {
                LOGGER.error("Error happens when init task config");
                throw new AggregateInitializeException("Aggregation task config init failed!");
            }
            TypeReference<Map<String, AggTaskConfigBean>> ref = new ConfigReference();
            Map<String, AggTaskConfigBean> configBeanMap = mapper.readValue(conf, ref);

            // Entries with no supported periods or a granularity of zero or less are dropped, and
            // the rest are sorted by ascending priority.
            List<AggTaskConfigBean> taskConfigs = configBeanMap.values()
                    .stream()
                    .filter(cf -> CollectionUtils.isNotEmpty(cf.getSupportedPeriods()) &&
                            cf.getGranularityMinute() > 0)
                    .sorted(Comparator.comparing(AggTaskConfigBean::getPriority))
                    .collect(Collectors.toList());

            // The JSON keys are ignored and aggregateType becomes the key; for a duplicate type
            // the later entry replaces the earlier one but keeps its first position in the
            // LinkedHashMap.
            taskConfigs.forEach(cf -> {
                AggTaskConfigBean bean = configMap.put(cf.getAggregateType(), cf);
            });
        } catch (FileNotFoundException e) {
            LOGGER.error("Exception happens when init task config, config not found");
            throw new AggregateInitializeException("Aggregation task config not found!");
        } catch (IOException ex) {
            LOGGER.error("Exception happens when init task config");
            throw new AggregateInitializeException("Read aggregate config failed, check config file!");
        }

        if (MapUtils.isEmpty(configMap)) {
            LOGGER.error("Init TaskConfigManager failed");
        } else {
            LOGGER.info("Init TaskConfigManager succeed with config size: {}", configMap.size());
            configMap.forEach((key, bean) -> LOGGER.info(bean.toString()));
        }

    }

    /**
     * A named subclass captures the full generic map type so Jackson builds AggTaskConfigBean
     * values instead of plain maps.
     */
    private static class ConfigReference extends TypeReference<Map<String, AggTaskConfigBean>> {}
}
