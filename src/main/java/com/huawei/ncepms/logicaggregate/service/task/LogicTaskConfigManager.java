/*
 * Loads the logic-aggregation task settings from a JSON resource once the Spring bean is built,
 * and keeps them in memory keyed by granularity in minutes. init calls loadConfig, which clears
 * the shared map, parses the file, drops entries whose granularity is not positive and inserts the
 * rest in ascending priority order. getConfigMap reloads when the map is empty, but getConfig only
 * reads what is already loaded.
 */
package com.huawei.ncepms.logicaggregate.service.task;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.service.AggregateInitializeException;
import com.huawei.ncepms.logicaggregate.bean.model.LogicAggTaskConfigBean;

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

import javax.annotation.PostConstruct;

import org.apache.commons.collections4.MapUtils;
import org.springframework.stereotype.Component;

/**
 * 逻辑聚合JOB配置管理类
 * 维护任务启动配置信息
 *
 */
@Component
public final class LogicTaskConfigManager {
    private static final Logger LOGGER = OssLogFactory.getLogger(LogicTaskConfigManager.class);

    /**
     * Relative name that loadConfig looks up through the context class loader.
     */
    private static final String CONF_FILE =
        Paths.get("conf", "aggregation", "logic_aggregation_config.json").toString();

    /**
     * 默认启动的任务优先级
     */
    public static final int DEFAULT_TASK_PRIORITY = Integer.MAX_VALUE;

    /**
     * Insertion order is kept, so iteration follows ascending priority. This one instance is
     * cleared and refilled on every load, and getConfigMap returns it.
     */
    private final Map<Integer, LogicAggTaskConfigBean> configMap = new LinkedHashMap<>();

    /**
     * 初始化配置管理类
     */
    @PostConstruct
    public void init() {
        LOGGER.info("LogicTaskConfigManager bean init...");
        loadConfig();
    }

    /**
     * 返回任务配置集合
     *
     * @return 任务配置集合
     */
    public Map<Integer, LogicAggTaskConfigBean> getConfigMap() {
        // A map left empty by a load that kept no entries makes each call read the file again.
        if (MapUtils.isEmpty(configMap)) {
            loadConfig();
        }
        return configMap;
    }

    /**
     * 返回任务配置
     *
     * @param granularity 粒度（分钟）
     * @return 任务配置
     */
    public Optional<LogicAggTaskConfigBean> getConfig(Integer granularity) {
        // Never reloads, so before a successful load, or for a granularity absent from the file,
        // the result is empty.
        return Optional.ofNullable(configMap.get(granularity));
    }

    /**
     * 读取逻辑聚合配置文件
     */
    private void loadConfig() {
        LOGGER.warn("Load task config...");
        // Cleared first so that a failed read leaves the map empty instead of holding earlier
        // entries.
        configMap.clear();
        ObjectMapper mapper = new ObjectMapper();
        try (InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream(CONF_FILE)) {
            if (is == null) {
                LOGGER.error("Error happens when init task config");
                throw new AggregateInitializeException("Logic aggregation task config init failed!");
            }
            TypeReference<Map<String, LogicAggTaskConfigBean>> ref = new LogicConfigReference();
            Map<String, LogicAggTaskConfigBean> configBeanMap = mapper.readValue(is, ref);
            // Entries with granularity 0 or below are dropped. If two entries share granularity 15
            // with priorities 1 and 5, the priority-5 bean is put last and replaces the value. The
            // key keeps the slot from the first put.
            List<LogicAggTaskConfigBean> taskConfigs = configBeanMap.values().stream()
                .filter(confBean -> confBean.getGranularityMinute() > 0)
                .sorted(Comparator.comparing(LogicAggTaskConfigBean::getPriority))
                .collect(Collectors.toList());
            taskConfigs.forEach(c -> configMap.put(c.getGranularityMinute(), c));
        } catch (FileNotFoundException e) {
            LOGGER.error("Exception happens when init task config, config not found");
            throw new AggregateInitializeException("Logic aggregation task config not found!");
        } catch (IOException e) {
            LOGGER.error("Exception happens when init task config");
            throw new AggregateInitializeException("Read aggregate config failed, check config file!");
        }
        // An empty result is only logged, not thrown, and the next getConfigMap call reads the
        // file again.
        if (MapUtils.isEmpty(configMap)) {
            LOGGER.error("Init LogicTaskConfigManager failed");
        } else {
            LOGGER.warn("Init LogicTaskConfigManager succeed with config size: {}", configMap.size());
            configMap.forEach((key, bean) -> LOGGER.warn(bean.toString()));
        }
    }

    private static class LogicConfigReference extends TypeReference<Map<String, LogicAggTaskConfigBean>> {
    }
}
