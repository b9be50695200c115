package com.huawei.ncepms.splittable.dao;

import com.huawei.ncepms.splittable.pojo.PartitionInfo;
import com.huawei.ncepms.splittable.pojo.TableKey;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 分表策略表
 */
public interface PartitionPolicyMapper {
    /**
     * 更新分表策略表中上一张表的结束时间
     *
     * @param tableKey     需要更新的信息分表策略id、指标组、周期等信息
     * @param oldTableType 分表策略表中旧表的表类型
     * @param endTime      旧表的结束时间
     * @param tables       提供表信息，用于更新分表策略表中旧表的结束时间
     */
    void updateOldTableEndTime(@Param("tableKey") TableKey tableKey,
                               @Param("tableType") int oldTableType,
                               @Param("endTime") LocalDateTime endTime,
                               @Param("tables") List<String> tables);

    /**
     * 更新分表策略表中新表的开始时间
     *
     * @param beginTime 新表的开始时间
     * @param tables    提供表信息，用于更新分表策略表中新表的开始时间
     */
    void updateNewTableStartTime(@Param("beginTime") LocalDateTime beginTime, @Param("tables") List<String> tables);

    /**
     * 根据给出的数据表类型，获取到分表策略表中满足类型的所有活动连接的表
     *
     * @param type 分表策略中的表类型
     * @return 返回分表策略表中存储的表具体信息
     */
    List<PartitionInfo> getTableInfoByType(@Param("tableType") int type);

    /**
     * Keyed by the same int table type as getTableInfoByType.
     */
    List<PartitionInfo> getActiveTableInfos(@Param("tableType") int type);

    /**
     * Takes the type as a string rather than the int code.
     */
    List<PartitionInfo> getTableInfoByTypeStr(@Param("typeStr") String type);

    /**
     * 根据表名称从分表策略表中删除该表条目
     *
     * @param oldTableName 分表名称
     * @param dbName       数据库名称
     */
    void deleteEntry(@Param("tableName") String oldTableName, @Param("dbName") String dbName);

    /**
     * 根据传入的表类型、周期以及传入的指标组id分别获取到分表策略表中同周期同类型可用的旧表以及新表的策略信息
     *
     * @param indicatorGroupId 指标组id
     * @param period           周期
     * @param type             表类型
     * @return 返回分表策略表中存储的表
     */
    List<PartitionInfo> getTableInfoByTableKeyType(@Param("indicatorGrpId") long indicatorGroupId,
                                                   @Param("periodMinutes") int period,
                                                   @Param("tableType") int type);
}
