/*
 * Adapts the framework MapperManager to the DaoMapperManager interface by fetching each mapper
 * from one named data source. That source is PMSDB unless it is changed through the setter.
 */
package com.huawei.nce.report.sync.common;

import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.pure.sdk.dao.DaoMapperManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 配置Mapper管理器
 *
 */
@Component
public class ReportMapperManager implements DaoMapperManager {
    @Autowired
    private MapperManager mapperManager;

    private String dataSource = "PMSDB";

    @Override
    public <T> T getMapper(Class<T> type) {
        // The cast is unchecked. The data source in effect at call time is used, so a later
        // setDataSource affects the mappers fetched after it.
        return (T) mapperManager.getMapper(type, dataSource);
    }

    public MapperManager getMapperManager() {
        return mapperManager;
    }

    public void setMapperManager(MapperManager mapperManager) {
        this.mapperManager = mapperManager;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }
}
