/*
 * Key and column names for resource records; LOGIC_ID and NE_ID have the same strings as in
 * PerformanceDataConstants.
 */
package com.huawei.ncepms.common.constants;

public final class ResourceConstants {

    public static final String PMS_RES_TYPE_ID = "PMS_RES_TYPE_ID";

    public static final String RES_ID = "RES_ID";
    
    public static final String LOGIC_ID = "LOGIC_ID";

    public static final String NE_ID = "NE_ID";

    private ResourceConstants() {
    }
}
