/*
 * MyBatis mapper that returns a long usage figure for the database named by dbName.
 */
package com.huawei.ncepms.datamaintain.dao;

import org.apache.ibatis.annotations.Param;

public interface MaintainPmDataDbMapper {
    long getDbUsage(@Param("dbName") String dbName);

}
