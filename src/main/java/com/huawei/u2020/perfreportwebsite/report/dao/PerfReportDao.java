/*
 * Forwards report queries to a PerfReportMapper obtained from the MapperManager for the configured
 * data source, and returns the mapper's results unchanged. Both fields are set through the setters
 * and must be in place before any query, because every query method looks the mapper up again on
 * each call.
 */
package com.huawei.u2020.perfreportwebsite.report.dao;

import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.u2020.perfreportwebsite.report.dao.mapper.PerfReportMapper;
import com.huawei.u2020.perfreportwebsite.report.model.PerfDataFetchPolicy;

import java.util.List;
import java.util.Map;

/**
 * 
 * The dao class for the reporting module
 * 
 * 
 * 
 */
public class PerfReportDao
{
    /**
     * This name is passed along with the mapper interface and picks the database the mapper runs
     * against.
     */
    private String dataSource;
    
    /**
     * Nothing here checks it for null, so a query called before setMapperManager throws
     * NullPointerException.
     */
    private MapperManager mapperManager;
    

    
    public List<String> queryPerfTables(PerfDataFetchPolicy policy)
    {
        
        PerfReportMapper mapper = mapperManager.getMapper(PerfReportMapper.class,  dataSource);
        return mapper.queryPerfTables(policy);
    }

    /**
     * The SQL text goes to the mapper exactly as given; building the text is left to the caller.
     */
    public List<Map<String, Object>> queryGeneralReport(String querySql)
    {
        PerfReportMapper mapper = mapperManager.getMapper(PerfReportMapper.class,  dataSource);
        return mapper.queryGeneralReport(querySql);
    }

    public List<Map<String, Object>> queryGroupDetail(Map<String, String> reqMap)
    {
        
        PerfReportMapper mapper = mapperManager.getMapper(PerfReportMapper.class, dataSource);
        return mapper.queryGroupDetail(reqMap);
    }

    /**
     * Like queryGeneralReport this takes whole SQL text, but the mapper here returns a list of
     * strings rather than rows of column maps.
     */
    public List<String> queryCustomizeSql(String querySql)
    {
        PerfReportMapper mapper = mapperManager.getMapper(PerfReportMapper.class, dataSource);
        return mapper.queryCustomizeSql(querySql);
    }

    public List<Map<String, Object>> qryCommGroupFilter(Map<String, String> reqMap)
    {
        PerfReportMapper mapper = mapperManager.getMapper(PerfReportMapper.class, dataSource);
        return mapper.qryCommGroupFilter(reqMap);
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
