/*
 * MyBatis mapper for maintenance settings. It reads database policies, lifecycle configs and
 * per-period indicator and collection counts, and writes lifecycle configs and the database
 * percent and dump path. Each @Param name is the key the mapped SQL binds to.
 */
package com.huawei.ncepms.datamaintain.dao;

import com.huawei.clouddragon.pmsdataservice.model.DBPolicy;
import com.huawei.clouddragon.pmsdataservice.model.LifeCycleConfig;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * DAO for maintenance configuration
 */
public interface MaintainConfigMapper {

    List<DBPolicy> getDbPercentAndPath();

    List<LifeCycleConfig> getLifeCycleConfigs();

    Map<String, Object> getIndicatorAndCollCount(@Param("period") int period);

    void insertOrUpdateLifeCycleConf(
            @Param("lifeCycleConf") LifeCycleConfig config);

    void updateDbPolicy(@Param("dbPercent") int dbPercent, @Param("dumpPath") String dumpPath);
}
