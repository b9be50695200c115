/*
 * Data access for ReportIndicator rows: lookup by a list of keys and batch insert.
 */
package com.huawei.pure.report.dao;

import com.huawei.pure.report.model.ReportIndicator;

import java.util.List;

public interface ReportIndicatorMapper {

    List<ReportIndicator> selectByKeys(List<String> key);

    int insert(List<ReportIndicator> record);
}
