/*
 * Names the demo sync task and its normal and redo task types, plus field names and a message
 * group for the demo data; DomainInit registers these types.
 */
package com.huawei.nce.report.sync.domain;

/**
 * report task const
 */
public interface DomainConst {
    String DOMAIN_SYNC_TASK_NAME = "demo.data.sync.task.name";

    String DOMAIN_SYNC_TASK_TYPE = "demo.data.sync.task";

    String DOMAIN_REDO_SYNC_TASK_TYPE = "demo.data.sync.redo";

    String RES_ID = "resId";

    String RES_TYPE = "resType";

    String VALUE = "value";

    String REMARK = "remark";

    String REPORT_RHM_GROUP = "report-rhm-group";

    String TOPO_RHM_TOPIC = "";
}
