/*
 * Reads report configuration, such as resources, resource groups and indicators, through a
 * ReportConfigMapper bound to the configured data source. Every query method fetches the mapper
 * anew from getMapperManager() with dataSource and returns the mapper's list as is.
 * setMapperManager and setDataSource must run before any query; a null manager makes the lookup
 * throw NullPointerException.
 */
package com.huawei.u2020.perfreportwebsite.report.dao;

import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.u2020.perfreportwebsite.model.ReportIndicator;
import com.huawei.u2020.perfreportwebsite.model.ReportResource;
import com.huawei.u2020.perfreportwebsite.report.dao.mapper.ReportConfigMapper;

import java.util.List;

/**
 * 
 * The dao class for the reporting module
 * 
 * 
 * 
 */
public class ReportConfigDao
{
    /**
     * Selects the database, since the same mapper interface resolves against whichever source this
     * names.
     */
    private String dataSource;
    
    private MapperManager mapperManager;
    


    /**
     * The resource lookups take an int parent id, while the indicator lookups below take String
     * ids; each value is passed straight to the mapper.
     */
    public List<ReportResource> getPmsResource(int parentId)
    {
        // Because this goes through the getter rather than the field, a subclass that overrides
        // getMapperManager changes where every query gets its mapper.
        ReportConfigMapper mapper = getMapperManager().getMapper(ReportConfigMapper.class, dataSource);
        return mapper.getPmsResource(parentId);
    }

    public List<ReportResource> getPmsGrpResource(int parentId)
    {
        ReportConfigMapper mapper = getMapperManager().getMapper(ReportConfigMapper.class, dataSource);
        return mapper.getPmsGrpResource(parentId);
    }

    public List<ReportResource> getIndicatorGrpName(String groupId)
    {
        ReportConfigMapper mapper = getMapperManager().getMapper(ReportConfigMapper.class, dataSource);
        return mapper.getIndicatorGrpName(groupId);
    }

    /**
     * This method and getPmsProperties take the same indicator group id but call different mapper
     * queries.
     */
    public List<ReportIndicator> getPmsIndicatorIds(String indicatorGrpId)
    {
        ReportConfigMapper mapper = getMapperManager().getMapper(ReportConfigMapper.class, dataSource);
        return mapper.getPmsIndicatorIds(indicatorGrpId);
    }

    public List<ReportIndicator> getPmsProperties(String indicatorGrpId)
    {
        ReportConfigMapper mapper = getMapperManager().getMapper(ReportConfigMapper.class, dataSource);
        return mapper.getPmsProperties(indicatorGrpId);
    }

    public List<ReportResource> getMemberResource(int parentId)
    {
        ReportConfigMapper mapper = getMapperManager().getMapper(ReportConfigMapper.class, dataSource);
        return mapper.getMemberResource(parentId);
    }

    public List<ReportResource> getTdtResource(int parentId)
    {
        ReportConfigMapper mapper = getMapperManager().getMapper(ReportConfigMapper.class, dataSource);
        return mapper.getTdtResource(parentId);
    }

    /**
     * Unlike the other resource lookups, the argument here is a resource type id rather than a
     * parent id; it is passed through unchanged.
     */
    public List<ReportResource> getMemberGrpResource(int pmsResTypeId)
    {
        ReportConfigMapper mapper = getMapperManager().getMapper(ReportConfigMapper.class, dataSource);
        return mapper.getMemberGrpResource(pmsResTypeId);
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
