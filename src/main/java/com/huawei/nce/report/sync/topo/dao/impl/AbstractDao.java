/*
 * Hands out MyBatis mappers bound to one configurable database name: Spring injects the
 * MapperManager, a caller sets dbName, and getMapper forwards both to the manager.
 */
package com.huawei.nce.report.sync.topo.dao.impl;

import com.huawei.bsp.mybatis.session.MapperManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AbstractDao
{
    @Autowired
    MapperManager mapperMgr;

    private String dbName;

    public <T> T getMapper(Class<T> clazz)
    {
        // The cast is unchecked, and while dbName is unset the lookup is given a null name.
        return (T) mapperMgr.getMapper(clazz, dbName);
    }

    public MapperManager getMapperMgr()
    {
        return mapperMgr;
    }

    public void setMapperMgr(MapperManager mapperMgr)
    {
        this.mapperMgr = mapperMgr;
    }

    public String getDbName()
    {
        return dbName;
    }

    public void setDbName(String dbName)
    {
        this.dbName = dbName;
    }
}
