package com.huawei.ncepms.init;

import com.huawei.ncepms.utils.InvAppContextAware;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;

/**
 * The beans of PMDataService that are not annotated: the context holder and the starters, whose init runs once the
 * DAO managers they use are there.
 */
@Configuration
public class PmsDataServiceConfig {
    @Bean
    public static InvAppContextAware invAppContextAware() {
        return new InvAppContextAware();
    }

    @Bean(initMethod = "init")
    @DependsOn("commonDaoManager")
    public HandleInfoStarter handleInfoStarter() {
        return new HandleInfoStarter();
    }

    @Bean(initMethod = "init")
    @DependsOn("maintainDaoManager")
    public MaintainTableStarter maintainTableStarter() {
        return new MaintainTableStarter();
    }

    @Bean(initMethod = "init")
    @DependsOn({"splitTableDaoManager", "maintainDaoManager", "commonDaoManager"})
    public SplitTableStarter splitTableStarter() {
        return new SplitTableStarter();
    }
}
