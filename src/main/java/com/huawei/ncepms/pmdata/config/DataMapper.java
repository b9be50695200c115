/*
 * Hands out MyBatis mappers from the injected MapperManager. They come from either the current PMS
 * database name or a named data source, and a batch lookup is also offered.
 */
package com.huawei.ncepms.pmdata.config;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.ncepms.common.service.PmsDbNameService;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * @description 提供对多数据源Mapper的获取方法
 */
@Component
public final class DataMapper {
    private static final Logger LOGGER = OssLogFactory.getLog(DataMapper.class);

    /**
     * Read once when the class loads, so getMapper(Class) never sees a later change of name.
     */
    private static final String DB_NAME = PmsDbNameService.getInstance().getCurrentName();

    /**
     * Package-private and filled by Spring with the bean named mapperManager.
     */
    @Autowired
    @Qualifier("mapperManager")
    MapperManager mapper;

    /**
     * 初始化MapperManager
     */
    @PostConstruct
    public void init() {
        // Only logs; no state is set up here.
        LOGGER.warn("Dao Manager init...");
    }

    /**
     * 默认数据源为PMS
     * 
     * @param t Mapper类型
     * @return Mapper实例
     */
    public <T> T getMapper(Class<T> t) {
        return mapper.getMapper(t, DB_NAME);
    }

    /**
     * 多数据源重载
     * 
     * @param t Mapper类型
     * @param dataSource 数据源
     * @return Mapper实例
     */
    public <T> T getMapper(Class<T> t, String dataSource) {
        return mapper.getMapper(t, dataSource);
    }

    /**
     * 多数据源重载
     * 
     * @param type Mapper类型
     * @param dataSource 数据源
     * @return 批处理Mapper实例
     */
    public <T> T getBatchMapper(Class<T> type, String dataSource) {
        // Uses the manager's batch lookup instead of getMapper for the given data source.
        return mapper.getMapperBatch(type, dataSource);
    }

    /**
     * mapper管理器
     * 
     * @return mapper管理器
     */
    public MapperManager getMapper() {
        return mapper;
    }
}
