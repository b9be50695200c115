/*
 * MyBatis mapper over flag rows keyed by strings. It counts, adds and deletes a running marker,
 * and reads, inserts and deletes stored totals by prefix. SeqFlagProxy passes the insert methods
 * full values, such as a prefix followed by a number.
 */
package com.huawei.ncepms.datamaintain.dao;

import org.apache.ibatis.annotations.Param;

/**
 * DAO for maintenance sequence flags
 */
public interface MaintainResultMapper {

    int ageRunningCount(@Param("ageRunningPrefix") String ageRunningPrefix);

    void deleteAgeRunning(@Param("ageRunningPrefix") String ageRunningPrefix);

    void announceAgeRunning(@Param("ageRunningPrefix") String ageRunningPrefix);

    String getAgeTarget(@Param("ageTotalPrefix") String ageTotalPrefix);

    void insertAgeTarget(@Param("ageTotal") String ageTotal);

    void deleteAgeTarget(@Param("ageTotalPrefix") String ageTotalPrefix);

    String getAgeCompleted(@Param("ageCompletedPrefix") String ageCompletedPrefix);

    void insertAgeCompleted(@Param("ageCompleted") String ageCompleted);

    void deleteAgeCompleted(@Param("ageCompletedPrefix") String ageCompletedPrefix);

    Integer getMaxPmDataDbSize();
}
