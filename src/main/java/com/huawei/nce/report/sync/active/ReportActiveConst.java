/*
 * Field names of the report sync configuration, such as the active switch.
 */
package com.huawei.nce.report.sync.active;

public interface ReportActiveConst {
    String CONFIG_ACTIVE = "active";

    String CONFIG_TIMEOUT_SECOND = "timeout";

    String CONFIG_ASYNC = "async";
}
