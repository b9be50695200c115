/*
 * Part of the service container stand-in; not part of the product.
 * The beans the container itself gives every application: the mapper manager (bean name "mapperManager")
 * and a transaction manager over the default database, with @Transactional turned on (class proxies).
 */
package com.huawei.bsp.container;

import com.huawei.bsp.mybatis.datasource.BspDataSource;
import com.huawei.bsp.mybatis.session.MapperManager;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@EnableTransactionManagement(proxyTargetClass = true)
public class ContainerConfig {
    @Bean
    public MapperManager mapperManager() {
        return new MapperManager();
    }

    @Bean
    public PlatformTransactionManager transactionManager() {
        return new DataSourceTransactionManager(BspDataSource.dataSource(MapperManager.defaultDbName()));
    }
}
