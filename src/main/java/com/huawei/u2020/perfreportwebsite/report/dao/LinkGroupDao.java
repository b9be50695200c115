package com.huawei.u2020.perfreportwebsite.report.dao;

import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.u2020.perfreportwebsite.report.dao.mapper.LinkGroupMapper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements the mapper interface by delegating each call to the mapper registered for dataSource.
 */
public class LinkGroupDao implements LinkGroupMapper
{
    private String dataSource;
    
    private MapperManager mapperManager;

    @Override
    public List<Map<String, Object>> queryLinkGroup(Map<String, String> filterMap)
    {
        // Until a mapper manager is injected, this returns an empty, immutable list instead of
        // failing. Callers must not add to the result.
        if(null == mapperManager)
        {
            return Collections.emptyList();
        }
        // The mapper is looked up on every call, so a changed dataSource applies to the next
        // query.
        LinkGroupMapper mapper = mapperManager.getMapper(LinkGroupMapper.class, dataSource);
        return mapper.queryLinkGroup(filterMap);
    }

    /**
     * Gets the data source.
     *
     * @return data source
     */
    public String getDataSource()
    {
        return dataSource;
    }

    /**
     * Sets the data source.
     *
     * @param dataSource the new data source
     */
    public void setDataSource(String dataSource)
    {
        this.dataSource = dataSource;
    }

    /**
     * Gets the mapper manager.
     *
     * @return mapper manager
     */
    public MapperManager getMapperManager()
    {
        return mapperManager;
    }

    /**
     * Sets the mapper manager.
     *
     * @param mapperManager the new mapper manager
     */
    public void setMapperManager(MapperManager mapperManager)
    {
        this.mapperManager = mapperManager;
    }

}
