/*
 * Data access for PerfIndicator rows: lookup by a list of keys and batch insert.
 */
package com.huawei.pure.report.dao;

import com.huawei.pure.report.model.PerfIndicator;

import java.util.List;

public interface PerfIndicatorMapper {
    List<PerfIndicator> selectByKeys(List<String> key);

    int insert(List<PerfIndicator> record);
}
