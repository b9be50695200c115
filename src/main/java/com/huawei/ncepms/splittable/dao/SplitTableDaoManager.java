/*
 * Spring component that exposes a static singleton handing out MyBatis mappers bound to a database
 * name. Spring injects the MapperManager through setMapper, which also publishes the instance.
 * Spring then calls init, which reads the current PMS database name used as the default.
 * getInstance returns null until setMapper has run.
 */
package com.huawei.ncepms.splittable.dao;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.ncepms.common.service.PmsDbNameService;

import javax.annotation.PostConstruct;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public final class SplitTableDaoManager {
    private static final Logger LOGGER = OssLogFactory.getLog(SplitTableDaoManager.class);

    /**
     * Set only by setMapper; the static proxies reach every mapper through it.
     */
    private static SplitTableDaoManager instance;

    /**
     * mapper管理
     */
    private MapperManager mapper;

    /**
     * Default database for getMapper(Class); stays null until init runs.
     */
    private String pmsdbName;

    private SplitTableDaoManager() {

    }

    /**
     * 获取单例对象
     *
     * @return 返回单例对象
     */
    public static SplitTableDaoManager getInstance() {
        return instance;
    }

    @PostConstruct
    public void init() {
        LOGGER.warn("Dao Manager init...");
        this.pmsdbName = PmsDbNameService.getInstance().getCurrentName();
    }

    /**
     * 获取mapper
     *
     * @param cls mapper类
     * @param <T> mapper类型
     * @return 实例
     */
    public <T> T getMapper(Class<T> cls) {
        return (T) this.mapper.getMapper(cls, pmsdbName);
    }

    /**
     * 获取mapper
     *
     * @param type   mapper的类型
     * @param dbName db name
     * @param <T>    T
     * @return T
     */
    public <T> T getMapper(Class<T> type, @NotNull String dbName) {
        // Works like the one-argument overload but binds the mapper to dbName instead of the
        // default.
        return (T) this.mapper.getMapper(type, dbName);
    }

    public MapperManager getMapper() {
        return mapper;
    }

    @Autowired
    public void setMapper(MapperManager mapper) {
        this.mapper = mapper;
        setInstance(this);
    }

    private static void setInstance(SplitTableDaoManager splitTableDaoManager) {
        SplitTableDaoManager.instance = splitTableDaoManager;
    }
}
