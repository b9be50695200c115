/*
 * Implements FrameTaskMapper by handing each call to the FrameTaskMapper that mapperManager
 * returns for the configured data source name. The mapper is looked up again on every call, so a
 * later setDataSource redirects the calls that follow. mapperManager and dataSource are filled
 * only through setters; until mapperManager is set, every mapper method fails with a
 * NullPointerException.
 */
package com.huawei.nce.report.sync;

import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.pure.frame.task.manager.dao.FrameTaskMapper;
import com.huawei.pure.frame.task.manager.model.FrameTask;
import com.huawei.pure.frame.task.manager.model.FrameTaskKey;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 拓扑数据同步
 */
@Component
public class SyncTaskDao implements FrameTaskMapper {
    /**
     * Name passed to getMapper to choose the database; it stays null until setDataSource is
     * called.
     */
    private String dataSource;
    private MapperManager mapperManager;

    @Override
    public int deleteByPrimaryKey(FrameTaskKey primaryKey) {
        FrameTaskMapper mapper = mapperManager.getMapper(FrameTaskMapper.class, dataSource);
        return mapper.deleteByPrimaryKey(primaryKey);
    }

    @Override
    public int insert(FrameTask record) {
        FrameTaskMapper mapper = mapperManager.getMapper(FrameTaskMapper.class, dataSource);
        return mapper.insert(record);
    }

    @Override
    public FrameTask selectByPrimaryKey(FrameTaskKey primaryKey) {
        FrameTaskMapper mapper = mapperManager.getMapper(FrameTaskMapper.class, dataSource);
        return mapper.selectByPrimaryKey(primaryKey);
    }

    @Override
    public int updateByPrimaryKey(FrameTask record) {
        FrameTaskMapper mapper = mapperManager.getMapper(FrameTaskMapper.class, dataSource);
        return mapper.updateByPrimaryKey(record);
    }

    @Override
    public List<FrameTask> selectByNextExecTime(Long executeTime) {
        // Passes the time through unchanged; which tasks are returned is decided by the underlying
        // mapper.
        FrameTaskMapper mapper = mapperManager.getMapper(FrameTaskMapper.class, dataSource);
        return mapper.selectByNextExecTime(executeTime);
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
