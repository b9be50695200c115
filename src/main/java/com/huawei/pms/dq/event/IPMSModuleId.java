package com.huawei.pms.dq.event;

/**
 * This class identifies the various module id that generally generates an
 * event.
 */
public abstract class IPMSModuleId {
    /**
     * module id to be used for all modules.
     */
    public static final int PMS_MODULE_ALL = -1;

    /**
     * module id to be used for DataQuery module.
     */
    public static final int PMS_MODULE_DATAQUERY = 0;

}
