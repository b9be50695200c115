package com.huawei.nce.report.sync.component;

/**
 * topo sync const
 */
public interface TopoSyncConst {
    /**
     * aero topo data sync task name
     */
    String TOPO_SYNC_TASK_NAME = "topo.data.sync.task.name";

    /**
     * aero ifdata data sync task name
     */
    String IFDATA_SYNC_TASK_NAME = "ifdata.data.sync.task.name";

    /**
     * topo data sync task type
     */
    String TOPO_SYNC_TASK_TYPE = "topo.data.sync.task.type";

    /**
     * ifdata data sync task type
     */
    String IFDATA_SYNC_TASK_TYPE = "ifdata.data.sync.task.type";

    /**
     * topo data sync redo task type
     */
    String TOPO_REDO_SYNC_TASK_TYPE = "topo.data.sync.redo";
    /**
     * resource id
     */
    String RES_ID = "resId";

    /**
     * obj id
     */
    String OBJ_ID = "objId";

    /**
     * res type
     */
    String RES_TYPE = "resType";

    /**
     * resId of if-data api
     */
    String IF_DATA_RES_ID = "ResID";

    /**
     * deviceId of if-data api
     */
    String IF_DATA_DEV_ID = "DevID";

    /**
     * rhm group
     */
    String REPORT_RHM_GROUP = "report-rhm-group";

    /**
     * topic
     */
    String TOPO_RHM_TOPIC = "Topo_object_change_event_topic";
}
