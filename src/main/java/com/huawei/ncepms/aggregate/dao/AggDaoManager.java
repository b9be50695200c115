/*
 * Holds the MyBatis MapperManager for aggregation code and exposes the Spring-created instance
 * through a static getter. Code outside Spring can then fetch mappers by database name and read
 * the cached PMSDB name.
 */
package com.huawei.ncepms.aggregate.dao;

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
 * <p>
 * mybatis管理类
 */
@Component
public final class AggDaoManager {

    private static final Logger LOGGER = OssLogFactory.getLogger(AggDaoManager.class);

    /**
     * 设置Mybatis查询超时时间（秒）
     */
    private static final int QUERY_TIMEOUT = 90;

    /**
     * Set only by setMapperMgr, so getInstance returns null until Spring has injected the
     * MapperManager.
     */
    private static AggDaoManager instance;

    private MapperManager mapperMgr;

    /**
     * Empty means not yet looked up; volatile so a name stored by one thread is visible to others.
     */
    private volatile String pmsDbName = "";

    private AggDaoManager() {
    }

    @Autowired
    public void setMapperMgr(MapperManager mapperMgr) {
        this.mapperMgr = mapperMgr;
        // Applies a 90-second default statement timeout to the session configuration before the
        // instance is published statically.
        this.mapperMgr.getSqlSession()
                      .getConfiguration()
                      .setDefaultStatementTimeout(QUERY_TIMEOUT);
        setInstance(this);
    }

    @PostConstruct
    public void init() {
        LOGGER.warn("Aggregate DaoManager init succeed");
    }

    /**
     * 获取AggDaoManager单例
     *
     * @return AggDaoManager 管理类
     */
    public static AggDaoManager getInstance() {
        return instance;
    }

    /**
     * <p>
     * 获取PMSMapper映射类
     *
     * @param type 泛型
     * @param databaseName 数据库名
     * @param <T>  泛型
     * @return PMSDB 映射
     */
    public <T> T getMapper(Class<T> type, @NotNull String databaseName) {
        return mapperMgr.getMapper(type, databaseName);
    }

    /**
     * get pmsdb name, cached after the first successful lookup
     *
     * @return PMSDB NAME
     */
    public String getPmsDbName() {
        // If the name service returns an empty name the cache stays empty, and the lookup repeats
        // on the next call.
        if (StringUtils.isEmpty(pmsDbName)) {
            pmsDbName = PmsDbNameService.getInstance().getCurrentName();
        }
        LOGGER.info("Get PMSDB name: {}", pmsDbName);
        return pmsDbName;
    }

    private static void setInstance(AggDaoManager daoManager) {
        instance = daoManager;
    }

    public MapperManager getMapperMgr() {
        return mapperMgr;
    }
}
