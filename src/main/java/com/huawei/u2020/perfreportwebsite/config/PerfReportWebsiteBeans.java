/*
 * Spring configuration that builds each DAO and the report mapper manager the same way: a new
 * instance receives the shared data source name and the MapperManager that Spring injects. The
 * data source name is read from the environment once, when the class loads, so a later change to
 * PMS_DB_NAME takes effect only in a new JVM.
 */
package com.huawei.u2020.perfreportwebsite.config;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.nce.report.customer.dao.ReportIndicatorDao;
import com.huawei.nce.report.sync.InvAppContextAware;
import com.huawei.nce.report.sync.SyncTaskDao;
import com.huawei.nce.report.sync.common.ReportMapperManager;
import com.huawei.nce.report.sync.common.log.dao.ErrorLoggerDao;
import com.huawei.nce.report.sync.topo.dao.impl.TopoTsnodeDao;
import com.huawei.u2020.perfreportwebsite.report.dao.LinkGroupDao;
import com.huawei.u2020.perfreportwebsite.report.dao.PerfReportDao;
import com.huawei.u2020.perfreportwebsite.report.dao.ReportConfigDao;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * perfreportwebsite的bean装配: 上下文持有者, 以及各DAO的数据源名(环境变量PMS_DB_NAME, 默认PMSDB)和mapper管理器。
 * 扫描得到的SyncTaskDao、ErrorLoggerDao、ReportMapperManager由同名bean替换, 以设置其属性。
 */
@Configuration
public class PerfReportWebsiteBeans {
    /**
     * defaultIfEmpty falls back only when the variable is unset or a zero-length string; a value
     * made of spaces is kept as it is.
     */
    private static final String DATA_SOURCE = StringUtils.defaultIfEmpty(SystemUtil.getenv("PMS_DB_NAME"), "PMSDB");

    /**
     * Declared static so Spring can create this bean without first instantiating the configuration
     * class, which lets it be created early during context startup.
     */
    @Bean
    public static InvAppContextAware invAppContextAware() {
        return new InvAppContextAware();
    }

    /**
     * Each bean method below repeats the same three steps; a DAO added here needs the same two
     * setter calls before it is returned.
     */
    @Bean
    public PerfReportDao perfReportDao(MapperManager mapperManager) {
        PerfReportDao dao = new PerfReportDao();
        dao.setDataSource(DATA_SOURCE);
        dao.setMapperManager(mapperManager);
        return dao;
    }

    @Bean
    public ReportConfigDao reportConfigDao(MapperManager mapperManager) {
        ReportConfigDao dao = new ReportConfigDao();
        dao.setDataSource(DATA_SOURCE);
        dao.setMapperManager(mapperManager);
        return dao;
    }

    @Bean
    public LinkGroupDao linkGroupDao(MapperManager mapperManager) {
        LinkGroupDao dao = new LinkGroupDao();
        dao.setDataSource(DATA_SOURCE);
        dao.setMapperManager(mapperManager);
        return dao;
    }

    @Bean
    public TopoTsnodeDao topoTsnodeDao(MapperManager mapperManager) {
        TopoTsnodeDao dao = new TopoTsnodeDao();
        dao.setDataSource(DATA_SOURCE);
        dao.setMapperManager(mapperManager);
        return dao;
    }

    @Bean
    public ReportIndicatorDao reportIndicatorDao(MapperManager mapperManager) {
        ReportIndicatorDao dao = new ReportIndicatorDao();
        dao.setDataSource(DATA_SOURCE);
        dao.setMapperManager(mapperManager);
        return dao;
    }

    @Bean
    public SyncTaskDao syncTaskDao(MapperManager mapperManager) {
        SyncTaskDao dao = new SyncTaskDao();
        dao.setDataSource(DATA_SOURCE);
        dao.setMapperManager(mapperManager);
        return dao;
    }

    @Bean
    public ErrorLoggerDao errorLoggerDao(MapperManager mapperManager) {
        ErrorLoggerDao dao = new ErrorLoggerDao();
        dao.setDataSource(DATA_SOURCE);
        dao.setMapperManager(mapperManager);
        return dao;
    }

    /**
     * Configured like the DAOs, with the same data source name and the same injected mapper
     * manager.
     */
    @Bean
    public ReportMapperManager reportMapperManager(MapperManager mapperManager) {
        ReportMapperManager manager = new ReportMapperManager();
        manager.setDataSource(DATA_SOURCE);
        manager.setMapperManager(mapperManager);
        return manager;
    }
}
