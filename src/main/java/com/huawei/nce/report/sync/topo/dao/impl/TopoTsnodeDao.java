/*
 * Forwards each topology node operation to a MyBatis mapper fetched from the MapperManager for the
 * configured data source. Every method repeats the same lookup and returns the mapper's result
 * unchanged. No method checks for a null manager, so both setters must be called before any
 * operation.
 */
package com.huawei.nce.report.sync.topo.dao.impl;

import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.nce.report.sync.topo.bean.TopoTsnodeBean;
import com.huawei.nce.report.sync.topo.dao.mapper.TopoInfoMapper;

import java.util.Map;

public class TopoTsnodeDao
    implements TopoInfoMapper
{
    /**
     * Data source name passed to every mapper lookup.
     */
    private String dataSource;

    /**
     * Until this is set, every operation throws a NullPointerException at the lookup.
     */
    private MapperManager mapperManager;

    @Override
    public int initSnapshot()
    {
        // The mapper is looked up on each call and not cached, so changing the data source affects
        // the next call only.
        TopoInfoMapper mapper = (TopoInfoMapper) mapperManager.getMapper(TopoInfoMapper.class, dataSource);
        return mapper.initSnapshot();
    }

    @Override
    public Long getSnapshotCount()
    {
        TopoInfoMapper mapper = (TopoInfoMapper) mapperManager.getMapper(TopoInfoMapper.class, dataSource);
        return mapper.getSnapshotCount();
    }

    @Override
    public int deleteByPrimaryKey(String selectId)
    {
        TopoInfoMapper mapper = (TopoInfoMapper) mapperManager.getMapper(TopoInfoMapper.class, dataSource);
        return mapper.deleteByPrimaryKey(selectId);
    }

    @Override
    public int deleteDataNotInSource()
    {
        TopoInfoMapper mapper = (TopoInfoMapper) mapperManager.getMapper(TopoInfoMapper.class, dataSource);
        return mapper.deleteDataNotInSource();
    }

    @Override
    public int addSourceDataKeys(TopoTsnodeBean record)
    {
        TopoInfoMapper mapper = (TopoInfoMapper) mapperManager.getMapper(TopoInfoMapper.class, dataSource);
        return mapper.addSourceDataKeys(record);
    }

    @Override
    public int insert(TopoTsnodeBean nodeBean)
    {
        TopoInfoMapper mapper = (TopoInfoMapper) mapperManager.getMapper(TopoInfoMapper.class, dataSource);
        return mapper.insert(nodeBean);
    }

    @Override
    public TopoTsnodeBean selectByPrimaryKey(String selectId)
    {
        TopoInfoMapper mapper = (TopoInfoMapper) mapperManager.getMapper(TopoInfoMapper.class, dataSource);
        // Whatever the mapper gives for a key, including for a key with no row, reaches the caller
        // unchanged.
        return mapper.selectByPrimaryKey(selectId);
    }

    @Override
    public int updateByPrimaryKey(Map<String, Object> paramMap)
    {
        TopoInfoMapper mapper = (TopoInfoMapper) mapperManager.getMapper(TopoInfoMapper.class, dataSource);
        return mapper.updateByPrimaryKey(paramMap);
    }

    public String getDataSource()
    {
        return dataSource;
    }

    public void setDataSource(String dataSource)
    {
        this.dataSource = dataSource;
    }

    public MapperManager getMapperManager()
    {
        return mapperManager;
    }

    public void setMapperManager(MapperManager mapperManager)
    {
        this.mapperManager = mapperManager;
    }
}
