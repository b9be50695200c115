/*
 * Supplies data maintenance settings. Scalar items are read as strings from UserConfigManager with
 * hard-coded defaults and parsed as ints, while the DB policy and lifecycle configs come from
 * MaintainConfigProxy. getLifeConfigs indexes lifecycle configs by a period_typeInfo string, the
 * key the aging service looks up for each table. setDefaultLifeCycleConf first loads the trend
 * settings into fields, then normalizes and validates every lifecycle config, and only then writes
 * them and the DB policy back, so a failed check leaves the stored data untouched.
 */
package com.huawei.ncepms.datamaintain.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.clouddragon.pmsdataservice.model.DBPolicy;
import com.huawei.clouddragon.pmsdataservice.model.DefaultLifeCycleConf;
import com.huawei.clouddragon.pmsdataservice.model.LifeCycleConfig;
import com.huawei.ncepms.common.service.UserConfigManager;
import com.huawei.ncepms.datamaintain.dao.proxy.MaintainConfigProxy;
import com.huawei.ncepms.datamaintain.exception.TrendDumpConfigOverLimitException;
import com.huawei.ncepms.datamaintain.pojo.IndicatorAndCollCount;
import com.huawei.ncepms.datamaintain.service.MaintainConfigService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Component;

/**
 * Get maintain config from db
 *
 */
@Component
public class MaintainConfigServiceImpl implements MaintainConfigService {

    /**
     * key of DUMP_DROP_TABLE
     */
    private static final String CONFIG_DUMP_DROP_TABLE = "DUMP_DROP_TABLE";
    /**
     * default value of DUMP_DROP_TABLE
     */
    private static final String CONFIG_DEFAULT_DUMP_DROP_TABLE = "0";

    /**
     * key of MAX_DELETE_NUM
     */
    private static final String CONFIG_MAX_DELETE_NUM = "MAX_DELETE_NUM";

    /**
     * default value of MAX_DELETE_NUM
     */
    private static final String CONFIG_DEFAULT_MAX_DELETE_NUM = "100000";


    /**
     * key of MAX_PMDATADB_SIZE
     */
    private static final String CONFIG_MAX_PMDATADB_SIZE = "MAX_PMDATADB_SIZE";

    /**
     * default value of MAX_PMDATADB_SIZE
     */
    private static final String CONFIG_DEFAULT_MAX_PMDATADB_SIZE = "100000";

    /**
     * key of TREND_AVG_CALC_DAYS
     */
    private static final String CONFIG_TREND_AVG_CALC_DAYS = "TREND_AVG_CALC_DAYS";

    /**
     * default value of TREND_AVG_CALC_DAYS
     */
    private static final String CONFIG_DEFAULT_TREND_AVG_CALC_DAYS = "14";

    /**
     * key of TREND_FORMULA_TYPE
     */
    private static final String CONFIG_TREND_FORMULA_TYPE = "TREND_FORMULA_TYPE";

    /**
     * default value of TREND_FORMULA_TYPE
     */
    private static final String CONFIG_DEFAULT_TREND_FORMULA_TYPE = "2";

    /**
     * key of DATA_LIFE_CYCLE_AUTO_DUMP_TIMER_INTERVAL_HRS
     */
    private static final String CONFIG_DATA_LIFE_CYCLE_AUTO_DUMP_TIMER_INTERVAL_HRS = "DATA_LIFE_CYCLE_AUTO_DUMP_TIMER_INTERVAL_HRS";

    /**
     * default value of DATA_LIFE_CYCLE_AUTO_DUMP_TIMER_INTERVAL_HRS
     */
    private static final String CONFIG_DEFAULT_DATA_LIFE_CYCLE_AUTO_DUMP_TIMER_INTERVAL_HRS = "4";

    /**
     * formula type
     */
    private static final int TREND_FORMULA_TYPE = 3;

    /**
     * trend dump
     */
    private static final int TREND_TYPE_INFO = 2;

    /**
     * default period
     */
    private static final int DEFAULT_PERIOD = -1;

    /**
     * Maximum value limit of lifeCycleDays
     */
    private static final int MAX_LIMIT_FOR_LIFE_CYCLE_DAYS = 9999;

    /**
     * trend avg calculate days
     */
    private int trendAvgCalcDays;
    /**
     * trend formula type
     */
    private int trendFormulaType;

    private static final Logger LOGGER = OssLogFactory.getLog(MaintainConfigServiceImpl.class);

    /**
     * Logs the start of service initialization.
     */
    @PostConstruct
    public void init() {
        LOGGER.info("Start init MaintainConfigService");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Optional<DBPolicy> getDbPolicy() {
        LOGGER.warn("Get DBPolicy by proxy");
        // Starts empty, so a DataAccessException from the proxy yields empty instead of
        // propagating. Callers treat empty as no policy.
        Optional<DBPolicy> dbPolicy = Optional.empty();
        try {
            dbPolicy = MaintainConfigProxy.getDbPolicy();
        } catch (DataAccessException e) {
            LOGGER.error("Get DBPolicy by proxy error occurred: {}", e.getMessage());
        }
        return dbPolicy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Optional<Map<String, LifeCycleConfig>> getLifeConfigs() {
        // Unlike getDbPolicy, this method does not catch a DataAccessException from the proxy.
        Optional<List<LifeCycleConfig>> lifeCycleConfigs = MaintainConfigProxy.getLifeCycleConfigs();
        if (!lifeCycleConfigs.isPresent()) {
            return Optional.empty();
        }
        Map<String, LifeCycleConfig> keyMapLifeCycleConfigs = new HashMap<>();
        lifeCycleConfigs.get().forEach(config -> {
            // With duplicate keys, a later config with the same period and typeInfo replaces the
            // earlier one in the map. Example: period 15 and typeInfo 2 give the key 15_2.
            String key = config.getPeriod() + "_" + config.getTypeInfo();
            keyMapLifeCycleConfigs.put(key, config);
        });

        return Optional.of(keyMapLifeCycleConfigs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isCfgDumpDropTable() {
        // Any non-zero integer counts as enabled; for example, 2 gives true. An unset or empty
        // item falls back to 0, giving false. A non-numeric value makes parseInt throw
        // NumberFormatException.
        int dumpDropTableConfig = Integer.parseInt(getItemValue(CONFIG_DUMP_DROP_TABLE,
                CONFIG_DEFAULT_DUMP_DROP_TABLE));
        LOGGER.warn("Config DUMP_DROP_TABLE is {}", dumpDropTableConfig);
        return dumpDropTableConfig != 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCfgMaxDeleteNum() {
        int maxDeleteNumConfig = Integer.parseInt(getItemValue(CONFIG_MAX_DELETE_NUM,
                CONFIG_DEFAULT_MAX_DELETE_NUM));
        LOGGER.warn("Config MAX_DELETE_NUM is {}", maxDeleteNumConfig);
        return maxDeleteNumConfig;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCfgMaxPmDataDbSize() {
        int maxPmDataDbSizeConfig = Integer.parseInt(getItemValue(CONFIG_MAX_PMDATADB_SIZE,
                CONFIG_DEFAULT_MAX_PMDATADB_SIZE));
        LOGGER.warn("Config MAX_PMDATADB_SIZE is {}", maxPmDataDbSizeConfig);
        return maxPmDataDbSizeConfig;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Optional<DefaultLifeCycleConf> getDefaultLifeCycleConf() {
        LOGGER.warn("Get default lifeCycle config");
        // Both sources must be present. If either is missing, empty is returned and no counts are
        // looked up.
        Optional<DBPolicy> dbPolicy = getDbPolicy();
        Optional<List<LifeCycleConfig>> lifeCycleConfigs = MaintainConfigProxy.getLifeCycleConfigs();
        if (!dbPolicy.isPresent() || !lifeCycleConfigs.isPresent()) {
            LOGGER.warn("DbPolicy or lifeCycleConfig is empty");
            return Optional.empty();
        }
        DefaultLifeCycleConf defaultLifeCycleConf = new DefaultLifeCycleConf();
        defaultLifeCycleConf.setDbPolicy(dbPolicy.get());
        for (LifeCycleConfig lifeCycleConfig : lifeCycleConfigs.get()) {
            // Makes one proxy query per config, keyed only by period. A config with no count data
            // keeps its existing counts and is still returned.
            Optional<IndicatorAndCollCount> indicatorAndCollCount = MaintainConfigProxy
                    .getIndicatorAndCollCount(lifeCycleConfig.getPeriod());
            if (!indicatorAndCollCount.isPresent()) {
                continue;
            }
            lifeCycleConfig.setNumberOfCollections(indicatorAndCollCount.get().getCollectionCount());
            lifeCycleConfig.setNumberOfIndicators(indicatorAndCollCount.get().getIndicatorCount());

        }
        defaultLifeCycleConf.setLifeCycleConfigs(lifeCycleConfigs.get());
        return Optional.of(defaultLifeCycleConf);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDefaultLifeCycleConf(DefaultLifeCycleConf defaultLifeCycleConf) {
        LOGGER.info("Set default lifeCycle config");
        // The trend settings must be loaded first, because checkLifeCycleConfigs reads them from
        // these fields. The check runs before any write, so a thrown
        // TrendDumpConfigOverLimitException stops the update.
        trendAvgCalcDays = getTrendAvgCalcDaysFromDb();
        trendFormulaType = getTrendFormulaTypeFromDb();
        checkLifeCycleConfigs(defaultLifeCycleConf.getLifeCycleConfigs());
        updateDefaultLifeCycleConf(defaultLifeCycleConf);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaintainInterval() {
        int maintainIntervalConfig = Integer.parseInt(getItemValue(CONFIG_DATA_LIFE_CYCLE_AUTO_DUMP_TIMER_INTERVAL_HRS,
                CONFIG_DEFAULT_DATA_LIFE_CYCLE_AUTO_DUMP_TIMER_INTERVAL_HRS));
        LOGGER.warn("Config DATA_LIFE_CYCLE_AUTO_DUMP_TIMER_INTERVAL_HRS is {}", maintainIntervalConfig);
        // Only divisors of 24 from 1 to 24 are accepted (1, 2, 3, 4, 6, 8, 12, 24), so the hours
        // divide a day evenly. For example, 5 or 0 falls back to 4.
        if (maintainIntervalConfig <= 0 || maintainIntervalConfig > 24 || 24 % maintainIntervalConfig != 0) {
            return Integer.parseInt(CONFIG_DEFAULT_DATA_LIFE_CYCLE_AUTO_DUMP_TIMER_INTERVAL_HRS);
        }
        return maintainIntervalConfig;
    }

    private void updateDefaultLifeCycleConf(DefaultLifeCycleConf defaultLifeCycleConf) {
        LOGGER.warn("Start update defaultLifeCycleConf");
        // Every lifecycle config is written through insertOrUpdateLifeCycleConf before the DB
        // policy is updated.
        defaultLifeCycleConf.getLifeCycleConfigs().forEach(MaintainConfigProxy::insertOrUpdateLifeCycleConf);
        MaintainConfigProxy.updateDbPolicy(defaultLifeCycleConf.getDbPolicy());
    }

    /**
     * Changes the configs in place. A null period becomes -1 and lifeCycleDays above 9999 is cut
     * to 9999, all before the trend check reads them.
     */
    private void checkLifeCycleConfigs(List<LifeCycleConfig> lifeCycleConfigs) {
        for (LifeCycleConfig lifeCycleConfig : lifeCycleConfigs) {
            if (lifeCycleConfig.getPeriod() == null) {
                lifeCycleConfig.setPeriod(DEFAULT_PERIOD);
            }
            // set LifeCycleDays
            if (lifeCycleConfig.getLifeCycleDays() > MAX_LIMIT_FOR_LIFE_CYCLE_DAYS) {
                lifeCycleConfig.setLifeCycleDays(MAX_LIMIT_FOR_LIFE_CYCLE_DAYS);
            }
            // Rejects a config when the formula type is 3, typeInfo is 2, the period is positive
            // and the days are below the averaging window; with the default window of 14, 10 days
            // throws. The -1 default period never passes period > 0, and with the default formula
            // type 2 the check never fires.
            if (trendFormulaType == TREND_FORMULA_TYPE && lifeCycleConfig.getTypeInfo() == TREND_TYPE_INFO
                    && lifeCycleConfig.getLifeCycleDays() < trendAvgCalcDays && lifeCycleConfig.getPeriod() > 0) {
                LOGGER.error("PMS_TREND_AUTODUMP_LIFECYCLE_DAYS_LIMIT_CROSSED");
                throw new TrendDumpConfigOverLimitException();
            }
        }
    }

    private int getTrendAvgCalcDaysFromDb() {
        int trendAvgCalcDaysConfig = Integer.parseInt(getItemValue(CONFIG_TREND_AVG_CALC_DAYS,
                CONFIG_DEFAULT_TREND_AVG_CALC_DAYS));
        LOGGER.warn("Config TREND_AVG_CALC_DAYS is {}", trendAvgCalcDaysConfig);
        return trendAvgCalcDaysConfig;
    }

    private int getTrendFormulaTypeFromDb() {
        int trendFormulaTypeConfig = Integer.parseInt(getItemValue(CONFIG_TREND_FORMULA_TYPE,
                CONFIG_DEFAULT_TREND_FORMULA_TYPE));
        LOGGER.warn("Config TREND_FORMULA_TYPE is {}", trendFormulaTypeConfig);
        return trendFormulaTypeConfig;
    }

    private String getItemValue(String itemName, String defaultString) {
        LOGGER.info("Get config-{} value by api, default value is {}", itemName, defaultString);
        String itemValue = UserConfigManager.queryUserCfg(itemName);
        // A null or empty value yields the default. Whitespace is not treated as empty, so it is
        // returned as it is and reaches the caller's parseInt.
        return StringUtils.isEmpty(itemValue) ? defaultString : itemValue;
    }
}
