/*
 * Exposes the Spring-managed mapper manager to code outside Spring through a static instance, and
 * caches the current PMS database name. The instance is set when Spring injects MapperManager, so
 * getInstance returns null before that; getMapper delegates to the manager for the given database.
 */
package com.huawei.ncepms.logicaggregate.dao;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.ncepms.common.service.PmsDbNameService;

import javax.annotation.PostConstruct;
import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 逻辑聚合数据库管理器
 */
@Component
public final class LogicAggDaoManager {
    private static final Logger LOGGER = OssLogFactory.getLogger(LogicAggDaoManager.class);

    private static LogicAggDaoManager instance;

    /**
     * Empty means not loaded yet; volatile lets other threads see the cached name once one of them
     * has read it.
     */
    private volatile String pmsDbName = "";

    private MapperManager mapperMgr;

    private LogicAggDaoManager() {
    }

    @Autowired
    public void setMapperMgr(MapperManager mapperMgr) {
        this.mapperMgr = mapperMgr;
        setInstance(this);
    }

    @PostConstruct
    public void init() {
        LOGGER.warn("LogicAggManager init succeed");
    }

    public static LogicAggDaoManager getInstance() {
        return instance;
    }

    public <T> T getMapper(Class<T> type, @NotNull String databaseName) {
        return mapperMgr.getMapper(type, databaseName);
    }

    public String getPmsDbName() {
        // If getCurrentName returns empty or null, nothing is cached and the next call asks again.
        if (StringUtils.isEmpty(pmsDbName)) {
            pmsDbName = PmsDbNameService.getInstance().getCurrentName();
        }
        return pmsDbName;
    }

    private static void setInstance(LogicAggDaoManager dataDbManager) {
        instance = dataDbManager;
    }

    public MapperManager getMapperMgr() {
        return mapperMgr;
    }
}
