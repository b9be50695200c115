/*
 * Implements ErrorLoggerMapper by delegating every call to the mapper that MapperManager returns
 * for the configured data source name. The mapper is looked up again on each call, so
 * setMapperManager and setDataSource must both run before any data method; with a null
 * mapperManager, each call fails with a NullPointerException.
 */
package com.huawei.nce.report.sync.common.log.dao;

import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.pure.frame.sync.log.ErrorLoggerRecord;
import com.huawei.pure.frame.sync.log.ErrorLoggerRecordKey;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ErrorLoggerDao implements ErrorLoggerMapper {
    /**
     * Data source name passed to each mapper lookup; a later setDataSource call sends all
     * following queries to the new source.
     */
    private String dataSource;

    private MapperManager mapperManager;

    @Override
    public int deleteByPrimaryKey(ErrorLoggerRecordKey key) {
        // The return value is the mapper's row count, so 0 means no record matched the composite
        // key.
        return mapperManager.getMapper(ErrorLoggerMapper.class, dataSource).deleteByPrimaryKey(key);
    }

    @Override
    public int insert(ErrorLoggerRecord record) {
        return mapperManager.getMapper(ErrorLoggerMapper.class, dataSource).insert(record);
    }

    @Override
    public ErrorLoggerRecord selectByPrimaryKey(ErrorLoggerRecordKey key) {
        return mapperManager.getMapper(ErrorLoggerMapper.class, dataSource).selectByPrimaryKey(key);
    }

    @Override
    public int updateByPrimaryKey(ErrorLoggerRecord record) {
        return mapperManager.getMapper(ErrorLoggerMapper.class, dataSource).updateByPrimaryKey(record);
    }

    @Override
    public List<ErrorLoggerRecord> select(ErrorLoggerRecordPage page) {
        return mapperManager.getMapper(ErrorLoggerMapper.class, dataSource).select(page);
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public MapperManager getMapperManager() {
        return mapperManager;
    }

    public void setMapperManager(MapperManager mapperManager) {
        this.mapperManager = mapperManager;
    }
}
