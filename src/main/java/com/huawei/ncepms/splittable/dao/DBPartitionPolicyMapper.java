/*
 * MyBatis mapper that reads, inserts and updates the active PMDataDB database name, taken either
 * from the policy table or from the ADM table.
 */
package com.huawei.ncepms.splittable.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DBPartitionPolicyMapper {
    String getActivePMDataDBName();

    List<String> getPMDataDBFromADM();// 获取当前实际的PMDataDB名称

    void insertActivePMDataDB(@Param("DataDbName") String dataDbName);// 插入当前实际的PMDataDB名称

    void updateActiveDbName(@Param("DataDbName") String dataDbName);
}
