/*
 * Declares create, read, update and delete operations on CommConfig records addressed by the
 * cfgKey string.
 */
package com.huawei.pure.sdk.config;

public interface CommConfigMapper {
    int deleteByPrimaryKey(String cfgKey);

    int insert(CommConfig record);

    int insertSelective(CommConfig record);

    CommConfig selectByPrimaryKey(String cfgKey);

    int updateByPrimaryKeySelective(CommConfig record);

    int updateByPrimaryKey(CommConfig record);
}
