/*
 * MyBatis mapper for PMDataDB data tables. It counts rows, creates split collection, peak, bits,
 * mend reason and TCA tables with their indexes, moves uncleared TCA alarms between tables,
 * deletes rows in limited batches and drops tables. The target database name is a statement
 * parameter, and PMDataDBProxy chooses which database the mapper session is bound to.
 */
package com.huawei.ncepms.splittable.dao;

import java.time.LocalDateTime;

import org.apache.ibatis.annotations.Param;

/**
 * 持久层接口，只能通过methodSql name找到对应的ＳＱＬ，通过xml配置对应sql语句
 */
public interface PMDataDBMapper {
    /**
     * 根据传入的表名称，查询该表下的数据条数
     *
     * @param tableName 传入的表名
     * @param dbName    数据库名称
     * @return 表中的数据条数
     */
    int getResCount(@Param("tableName") String tableName, @Param("dbName") String dbName);

    /**
     * 根据传入的表名称以及结束时间，统计表下按采集时间筛选的数据条数
     *
     * @param tableName 传入的表名
     * @param endTime   结束时间
     * @param dbName    数据库名称
     * @return 数据条数
     */
    int countByCollectTime(@Param("tableName") String tableName,
                           @Param("endTime") LocalDateTime endTime,
                           @Param("dbName") String dbName);

    /**
     * 根据传入的表名称、结束时间以及周期，统计表下按采集时间筛选的数据条数
     *
     * @param tableName 传入的表名
     * @param endTime   结束时间
     * @param period    周期
     * @param dbName    数据库名称
     * @return 数据条数
     */
    int countByCollectTimePeriod(@Param("tableName") String tableName,
                                 @Param("endTime") LocalDateTime endTime,
                                 @Param("period") int period,
                                 @Param("dbName") String dbName);

    /**
     * Creates the mend reason table for split index newIndex in dbName.
     */
    void createMendReasonTable(@Param("newIndex") int newIndex, @Param("dbName") String dbName);

    /**
     * Creates a split collection data table for one indicator group and period; tableType is a
     * TableType code and newIndex is the split's index.
     */
    void createCollectionTable(@Param("indicatorGrpId") long indicatorGrpId, @Param("periodMinutes") int periodMinutes,
                               @Param("tableType") int tableType, @Param("newIndex") int newIndex, @Param("dataDBName") String dataDBName);

    /**
     * Takes the same keys as createCollectionTable, for the peak variant.
     */
    void createPeakTable(@Param("indicatorGrpId") long indicatorGrpId, @Param("periodMinutes") int periodMinutes,
                         @Param("tableType") int tableType, @Param("newIndex") int newIndex, @Param("dataDBName") String dataDBName);

    /**
     * Takes the same keys as createCollectionTable, for the bits variant.
     */
    void createBitsCollectTable(@Param("indicatorGrpId") long indicatorGrpId, @Param("periodMinutes") int periodMinutes,
                                @Param("tableType") int tableType, @Param("newIndex") int newIndex, @Param("dataDBName") String dataDBName);

    /**
     * Creates a TCA table under the given name in pmDataDb; PMDataDBProxy then adds its indexes
     * with the three createIndexOnTCATable calls.
     */
    void createTCATable(@Param("tableName") String newTCATableName, @Param("PmDataDb") String pmDataDb);

    /**
     * First of three index statements for a TCA table; PMDataDBProxy runs them in the order 1, 2,
     * 3.
     */
    void createIndexOnTCATable1(@Param("tableName") String newTCATableName, @Param("PmDataDb") String pmDataDb);

    void createIndexOnTCATable2(@Param("tableName") String newTCATableName, @Param("PmDataDb") String pmDataDb);

    void createIndexOnTCATable3(@Param("tableName") String newTCATableName, @Param("PmDataDb") String pmDataDb);

    /**
     * Takes the source and target table and database names as four separate named parameters, so
     * tables in different databases can be addressed.
     */
    void moveNotClearedTCAAlarm(@Param("newTableName") String newTableName,
                                @Param("oldTableName") String oldTableName,
                                @Param("toDbName") String toDbName,
                                @Param("fromDbName") String fromDbName);

    /**
     * Takes the database name first, unlike every other method of this mapper.
     */
    void dropTable(@Param("dataDbName") String dataDbName, @Param("tableName") String tableName);

    /**
     * 根据tableName和collectTime删除该表中的数据
     *
     * @param tableName   数据表名
     * @param collectTime 采集时间
     * @param limits      删除条数限制
     * @param dbName      数据库名称
     * @return 删除的条数
     */
    long deleteDataByCollectTime(@Param("tableName") String tableName,
                                 @Param("collectTime") LocalDateTime collectTime,
                                 @Param("limits") int limits,
                                 @Param("dbName") String dbName);

    /**
     * Works like deleteDataByCollectTime but filters by clear time; returns the number of rows
     * deleted, at most limits per call.
     */
    long deleteDataByClearTime(@Param("tableName") String tableName,
                               @Param("clearTime") LocalDateTime clearTime,
                               @Param("limits") int limits,
                               @Param("dbName") String dbName);

    /**
     * Called by PMDataDBProxy.deleteNotClearedTcaAlarm with the table and database names.
     */
    void deleteNotClearedTcdAlarm(@Param("tableName") String tableName,
                                  @Param("dbName") String dbName);
}
