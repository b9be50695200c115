/*
 * Implements the config mapper interface by passing each call to the mapper that DaoMapperManager
 * supplies and returning its result unchanged. Each operation keeps the same arguments and return
 * value as the interface.
 */
package com.huawei.pure.sdk.config;

import com.huawei.pure.sdk.dao.DaoMapperManager;

public class CommConfigDao implements CommConfigMapper {
    private final DaoMapperManager mapperManager;

    public CommConfigDao(DaoMapperManager mapperManager) {
        this.mapperManager = mapperManager;
    }

    /**
     * Asks the manager on every call instead of caching, so each operation uses whatever mapper
     * the manager returns at that moment.
     */
    private CommConfigMapper getMapper() {
        return mapperManager.getMapper(CommConfigMapper.class);
    }

    @Override
    public int deleteByPrimaryKey(String cfgKey) {
        return getMapper().deleteByPrimaryKey(cfgKey);
    }

    @Override
    public int insert(CommConfig record) {
        return getMapper().insert(record);
    }

    @Override
    public int insertSelective(CommConfig record) {
        return getMapper().insertSelective(record);
    }

    @Override
    public CommConfig selectByPrimaryKey(String cfgKey) {
        return getMapper().selectByPrimaryKey(cfgKey);
    }

    @Override
    public int updateByPrimaryKeySelective(CommConfig record) {
        return getMapper().updateByPrimaryKeySelective(record);
    }

    @Override
    public int updateByPrimaryKey(CommConfig record) {
        return getMapper().updateByPrimaryKey(record);
    }
}
