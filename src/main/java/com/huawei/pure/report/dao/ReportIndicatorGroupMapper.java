/*
 * Data access interface for report indicator groups; it declares no methods.
 */
package com.huawei.pure.report.dao;

public interface ReportIndicatorGroupMapper {
}
