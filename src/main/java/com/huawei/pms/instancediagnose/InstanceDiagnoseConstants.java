package com.huawei.pms.instancediagnose;

/**
 * The constants of monitor diagnosis.
 *
 */
public final class InstanceDiagnoseConstants {
    /**
     * The Menu for single row diagnosis.
     */
    public static final String RES_INSTANCE_DIAGNOSE_MENU = "InstanceDiagnoseMenu";

    /** 
     * The Unknown Check Item while it cannot be parsed successfully.
     */
    public static final String UNKNOWN_CHECK_ITEM = "UnknownCheckItem";

    /** Command for querying instance consistency info. */
    public static final int CMD_GET_CONSISTENCY_INFO = 54159;

    /** Command for restoring monitoring instance information. */
    public static final int RESTORE_MONITORING_INSTANCE = 54158;

    /**
     * This class only holds constants and is never instantiated.
     */
    private InstanceDiagnoseConstants() {
    }
}
