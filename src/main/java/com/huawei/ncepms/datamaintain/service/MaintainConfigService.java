/*
 * Read access to maintenance configuration: database policy, life-cycle settings keyed by string,
 * dump, delete and size limits, and interval. Optional marks values that may be absent, and the
 * default life-cycle setting can also be written.
 */
package com.huawei.ncepms.datamaintain.service;

import com.huawei.clouddragon.pmsdataservice.model.DBPolicy;
import com.huawei.clouddragon.pmsdataservice.model.DefaultLifeCycleConf;
import com.huawei.clouddragon.pmsdataservice.model.LifeCycleConfig;

import java.util.Map;
import java.util.Optional;

public interface MaintainConfigService {
    Optional<DBPolicy> getDbPolicy();

    Optional<Map<String, LifeCycleConfig>> getLifeConfigs();

    boolean isCfgDumpDropTable();

    int getCfgMaxDeleteNum();

    int getCfgMaxPmDataDbSize();

    Optional<DefaultLifeCycleConf> getDefaultLifeCycleConf();
    void setDefaultLifeCycleConf(DefaultLifeCycleConf defaultLifeCycleConf);

    int getMaintainInterval();
}
