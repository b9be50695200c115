/*
 * Gives MyBatis mappers to code that cannot use injection. It keeps the Spring-injected
 * MapperManager and publishes itself through a static instance, which static proxies reach with
 * getInstance. The instance is set during setter injection. The default database name is read
 * later, in init. Callers choose a database explicitly or use the default name.
 */
package com.huawei.ncepms.common.dao;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.ncepms.common.service.PmsDbNameService;

import javax.annotation.PostConstruct;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Dao层mapper管理类，封装多数据源数据访问
 */
@Component
public final class CommonDaoManager {

    private static final Logger LOGGER = OssLogFactory.getLogger(CommonDaoManager.class);

    /**
     * Assigned only in setMapperMgr, never in the constructor, so getInstance returns null until
     * Spring has injected the MapperManager.
     */
    private static CommonDaoManager instance;

    /**
     * Read once in init from PmsDbNameService. The one-argument getMapper always uses this stored
     * value, so later name changes in that service are not seen here.
     */
    private String pmsDbName;

    private MapperManager mapperMgr;

    private CommonDaoManager() {
    }

    @PostConstruct
    public void init() {
        LOGGER.warn("Common DaoManager init succeed");
        this.pmsDbName = PmsDbNameService.getInstance().getCurrentName();
    }

    @Autowired
    public void setMapperMgr(MapperManager mapperMgr) {
        this.mapperMgr = mapperMgr;
        // Publishing here, before Spring calls init, means a caller reaching getInstance in
        // between would get a manager whose pmsDbName is still null.
        CommonDaoManager.setInstance(this);
    }

    public static CommonDaoManager getInstance() {
        return instance;
    }

    /**
     * 根据mapper类型和数据库名称获取mapper
     *
     * @param mapperClazz  mapper
     * @param databaseName 数据库名称
     * @param <T>          mapper类型
     * @return mapper实例
     */
    public <T> T getMapper(Class<T> mapperClazz, @NotNull String databaseName) {
        return mapperMgr.getMapper(mapperClazz, databaseName);
    }

    /**
     * 根据mapper类型获取mapper
     *
     * @param mapperClazz mapper类型
     * @param <T>         mapper类型
     * @return mapper实例
     */
    public <T> T getMapper(Class<T> mapperClazz) {
        return mapperMgr.getMapper(mapperClazz, pmsDbName);
    }

    /**
     * 静态工厂方法注入
     *
     * @param managerIns 实例
     */
    private static void setInstance(@NotNull CommonDaoManager managerIns) {
        CommonDaoManager.instance = managerIns;
    }

    public String getPmsDbName() {
        return pmsDbName;
    }

    public MapperManager getMapperMgr() {
        return mapperMgr;
    }
}
