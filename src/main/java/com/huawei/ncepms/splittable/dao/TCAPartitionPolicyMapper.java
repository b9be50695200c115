/*
 * MyBatis mapper for the TCA split policy table, which records each TCA table's name, database and
 * time span. It looks up a table by end time, closes an old table's span, registers new tables,
 * lists them per database and deletes entries.
 */
package com.huawei.ncepms.splittable.dao;

import com.huawei.ncepms.splittable.pojo.TCAPartitionInfo;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 持久层接口，只能通过methodSql name找到对应的ＳＱＬ，通过xml配置对应sql语句
 */
public interface TCAPartitionPolicyMapper {

    /**
     * 根据结束时间查询TCA分表信息
     *
     * @param endTime 结束时间
     * @return TCA分表信息
     */
    TCAPartitionInfo getTcaTableByEndTime(@Param("endTime") LocalDateTime endTime);

    /**
     * Sets the end time of the named existing entry.
     */
    void updateOldTableTime(@Param("endTime") LocalDateTime endTime, @Param("tableName") String tableName);

    void insertNewTCATable(@Param("tableName") String dataTableName,
                           @Param("beginTime") LocalDateTime beginTime,
                           @Param("endTime") LocalDateTime endTime,
                           @Param("dbName") String dbName);

    List<TCAPartitionInfo> getTCAPartitionInfos(@Param("PMDataDBName") String PMDataDBName);

    List<TCAPartitionInfo> getAllTCAPartitionInfos(@Param("dbName") String dbName);

    void deleteEntry(@Param("tableName") String oldTableName, @Param("dbName") String dbName);
}
