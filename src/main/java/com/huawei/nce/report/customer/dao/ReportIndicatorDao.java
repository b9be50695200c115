/*
 * A database-backed indicator query object that forwards each call to a MyBatis mapper fetched
 * from the MapperManager for the configured data source. Both mapperManager and dataSource are
 * injected through setters and must be set before any query, or the getMapper call has nothing to
 * work on. It shares its simple name with the in-memory store in the parent package.
 */
package com.huawei.nce.report.customer.dao;

import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.nce.report.customer.bean.ReportIndicatorBean;
import com.huawei.nce.report.customer.dao.mapper.ReportIndicatorMapper;

import java.util.List;
import java.util.Map;

public class ReportIndicatorDao implements ReportIndicatorMapper {
    private String dataSource;
    private MapperManager mapperManager;

    @Override
    public List<ReportIndicatorBean> qryIndicator(Map<String, Object> map) {
        // The mapper is looked up on every call rather than cached, so a later setDataSource takes
        // effect on the next query.
        ReportIndicatorMapper mapper = (ReportIndicatorMapper) mapperManager.getMapper(ReportIndicatorMapper.class,
            dataSource);
        return mapper.qryIndicator(map);
    }

    @Override
    public List<ReportIndicatorBean> qryIndicatorById(Map<String, String> map) {
        ReportIndicatorMapper mapper = (ReportIndicatorMapper) mapperManager.getMapper(ReportIndicatorMapper.class,
            dataSource);
        return mapper.qryIndicatorById(map);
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
