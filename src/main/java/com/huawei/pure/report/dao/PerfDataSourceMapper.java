/*
 * Data access for PerfDataSource rows: lookup by a list of keys, and insert of a single record or
 * a list.
 */
package com.huawei.pure.report.dao;

import com.huawei.pure.report.model.PerfDataSource;

import java.util.List;

public interface PerfDataSourceMapper {


    List<PerfDataSource> selectByKes(List<String> key);

    int insert(List<PerfDataSource> record);

    int insert(PerfDataSource record);
}
