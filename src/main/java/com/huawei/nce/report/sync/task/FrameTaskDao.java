/*
 * Implements FrameTaskMapper by passing each call unchanged to the mapper that the injected
 * MapperManager returns for FrameTaskMapper, and returning that mapper's result. The mapper is
 * fetched again on every call, so this class holds no mapper between calls. It works only once
 * Spring has injected mapperManager; an instance built with new outside the container has a null
 * field and fails on the first call.
 */
package com.huawei.nce.report.sync.task;

import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.pure.frame.task.manager.dao.FrameTaskMapper;
import com.huawei.pure.frame.task.manager.model.FrameTask;
import com.huawei.pure.frame.task.manager.model.FrameTaskKey;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public  class FrameTaskDao implements FrameTaskMapper {
    @Autowired
    private MapperManager mapperManager;

    @Override
    public int deleteByPrimaryKey(FrameTaskKey key) {
        return mapperManager.getMapper(FrameTaskMapper.class).deleteByPrimaryKey(key);
    }

    @Override
    public int insert(FrameTask record) {
        return mapperManager.getMapper(FrameTaskMapper.class).insert(record);
    }

    @Override
    public FrameTask selectByPrimaryKey(FrameTaskKey key) {
        return mapperManager.getMapper(FrameTaskMapper.class).selectByPrimaryKey(key);
    }

    @Override
    public int updateByPrimaryKey(FrameTask record) {
        return mapperManager.getMapper(FrameTaskMapper.class).updateByPrimaryKey(record);
    }


    /**
     * currentTime is passed through as given; the query and how it compares the time are defined
     * by the mapper.
     */
    @Override
    public List<FrameTask> selectByNextExecTime(Long currentTime) {
        return mapperManager.getMapper(FrameTaskMapper.class).selectByNextExecTime(currentTime);
    }
}
