package com.huawei.pmsutility.common.util;

/**
 * This class contains identifiers of the PMS windows and dialogs.
 * 
 *
 */
public class PMSFrameConstants {

	/** Monitor Instance Mgmt Dialog */

	public static final int MONITOR_INSTANCE_DIALOG = 100;

	/** Auto dump Dialog */

	public static final int AUTO_DUMP_DIALOG = 101;

	/** Manual dump Dialog */

	public static final int MANUAL_DUMP_DIALOG = 102;

	/** Schedule Policy Dialog */

	public static final int SCHEDULE_POLICY_DIALOG = 103;

	/**
	 * Customer Period Dialog
	 */
	public static final int RMON_CUSTOMERPERIOD_DIALOG = 104;

	/** Deploy Collector Dialog */

	public static final int DEPLOY_COLLECTOR_DIALOG = 105;

	/** Query Dialog */

	public static final int QUERY_DIALOG = 106;

	/** Template Query Mgmt Dialog */

	public static final int TEMP_MGMT_DLG = 107;

	/** Trend Analysis Query Dialog */

	public static final int TREND_QUERY_DIALOG = 108;

	/** Trend Analysis-Template Query Mgmt Dialog */
	public static final int TREND_TEMP_MGMT_DLG = 109;

	/** Export NPMS window active */
	public static final int EXPORT_NPMS_WINDOW_ACTIVE = 110;

	/** Synch NPMS window active */
	public static final int SYNCH_NPMS_WINDOW_ACTIVE = 111;

	/** Quick Instance Mgmt Dialog */

	public static final int QUICK_INSTANCE_DIALOG = 112;

	/** Operation Progress Dialog */

	public static final int OPERATION_PROGRESS_DIALOG = 113;

	/** Rollback NPMS window active */
	public static final int ROLLBACK_NPMS_WINDOW_ACTIVE = 114;

	/**
	 * Auto dump Calculator Dialog
	 */
	public static final int AUTO_DUMP_CALCULATOR_DIALOG = 115;
	
	/** Sleep duration in milliseconds (1.5 seconds) */

	public static final long SLEEP_MILLIONS = 1500;
}
