/*
 * Shared constants for the performance utility module: time-bucket labels for data queries, list
 * and table indexes, template and selection flags, screen-size fractions and a few resource-type
 * ids. Two of the labels are read from the resource manager when the class loads, so they hold
 * localized text; every other value is a fixed literal.
 */
package com.huawei.pmsutility.common;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

/**
 * <Add Constant string and integer constants to be used through out Perf Util
 * Module>
 * 
 * 
 */
public class PerfUtilConstants {
	
	/**
	 * 
	 * Summary page Query Lables
	 * 
	 */
	public static final String DATA_QUERY_TIME_BUCKET_DAILY = "DAY";
	
	/**
	 * Resolved once, when the class is first loaded, through PerfResourceMgr; unlike neighbours
	 * such as DAY and WEEK it is a localized display string, so comparing it with a fixed literal
	 * depends on the resources loaded.
	 */
	public static final String DATA_QUERY_TIME_BUCKET_2DAY = PerfResourceMgr.getInstance().getResString("NEWDQ.RECENT2DAY");
	
	public static final String DATA_QUERY_TIME_BUCKET_WEEKLY = "WEEK";

	public static final String DATA_QUERY_TIME_BUCKET_MONTHLY = "MONTH";

	public static final String DATA_QUERY_TIME_BUCKET_YEARLY = "YEAR";

	public static final String DATA_QUERY_TIME_BUCKET_ALL = "ALL";

	public static final String DATA_QUERY_TIME_BUCKET_CUSTOM = "CUSTOM";
	
	/**
	 * The 14-day and 21-day buckets are plain text with a space in them, not single keywords like
	 * DAY or WEEK.
	 */
	public static final String DATA_QUERY_TIME_BUCKET_BIWEEK = "14 Days";
	public static final String DATA_QUERY_TIME_BUCKET_TRIWEEK = "21 Days";
	
	public static final String DATA_QUERY_TIME_BUCKET_12_HOUR = "12 HOURS";
	public static final String DATA_QUERY_TIME_BUCKET_HOUR = "1 HOUR";
	/**
	 * Localized in the same way as the 2-day bucket, at class load time.
	 */
	public static final String DATA_QUERY_TIME_BUCKET_2HOUR = PerfResourceMgr.getInstance().getResString("NEWDQ.RECENT2HR");
	
	public static final String EMPTY_STRING = "";
	
	public static final int PWE3_VPN_TYPE1 = 1034;
	
	public static final int PWE3_VPN_TYPE2 = 77001;
	
	/**
	 * The RECENT_*_INDEX values form the run 0 to 5 from one hour up to one year, with the year
	 * index declared further down at 5.
	 */
	public static final int RECENT_1_HOUR_INDEX = 0;
	
	public static final int RECENT_12_HOUR_INDEX = 1;
	
	public static final int RECENT_1_DAY_INDEX = 2;
	
	public static final int RECENT_1_WEEK_INDEX = 3;
	
	public static final int RECENT_1_MONTH_INDEX = 4;
	
	/**
	 * 0. Get both Row Ids and Instance ids
	 */
	public static final int ROW_ID_RETURN_ALL_INSTANCE_TYPE = 0;
	
	/**
	 * 1. Get both Row Ids and Instance ids
	 */
	public static final int INSTANCE_ID_RETURN_ALL_INSTANCE_TYPE = 1;
	
	/**
	 * 2. Get Both Row Ids and Instance Ids But get Instance Ids from
	 * PMSInstance Table
	 */
	public static final int ROW_ID_RETURN_PMS_INSTANCE_TYPE = 2;

	public static final int RECENT_1_YEAR_INDEX = 5;

	/**
	 * Template kinds: data is 0, TCA is 1, both is 2, and bulk is 3 further down; IS_AUTO_TASK and
	 * ROWID_TYPE reuse the values 1 and 0 for unrelated flags.
	 */
	public static final int IS_DATA_TCA_TEMPLATE = 2;

	public static final int IS_DATA_TEMPLATE = 0;

	public static final int IS_TCA_TEMPLATE = 1;

	public static final int IS_AUTO_TASK = 1;

	public static final int ROWID_TYPE = 0;

	public static final String COMMA_STRING = ", ";

	public static final String SEMICOLON_STRING = " : ";

	public static final String EMPTY_SPACE = " ";

	/**
	 * -1 matches what List.indexOf returns for an absent element; several other sentinels below
	 * also use -1.
	 */
	public static final int INDEX_NOT_FOUND_IN_LIST = -1;

	public static final int NO_ROW_SELECTED = -1;

	/**
	 * Compared with a mouse click count, where 2 is a double click and SINGLE_CLICK is 1.
	 */
	public static final int MOUSE_DOUBLE_CLICK = 2;

	public static final int ONE_ROW_SELECTED = 1;

	public static final int DEFAULT_RES_STYLE_TYPE = -1;

	public static final double SCREEN_SIZE_30_PERCENTAGE = 0.3d;

	public static final double SCREEN_SIZE_35_PERCENTAGE = 0.35d;

	public static final double SCREEN_SIZE_25_PERCENTAGE = 0.25d;
	
	public static final double SCREEN_SIZE_50_PERCENTAGE = 0.50d;
	
	public static final double SCREEN_SIZE_20_PERCENTAGE = 0.20d;
	
	public static final double SCREEN_SIZE_15_PERCENTAGE = 0.15d;
	
	public static final double SCREEN_SIZE_40_PERCENTAGE = 0.40d;

	public static final int DEFAULT_RES_TYPE_ID = -1;
	
	/**
	 * These three follow the compareTo sign convention: 0 when equal, positive when the first is
	 * greater, negative when it is smaller.
	 */
	public static final int OBJECT_EQUAL = 0;
	
	public static final int FIRST_OBJECT_GREATER = 1;
	
	public static final int FIRST_OBJECT_LESER = -1;
	
	public static final int DESCENDING_SORT = -1;
	
	public static final int ZERO_PERCENT_PROGRESS = 0;
	
	public static final int HUNDRED_PERCENT_PROGRESS = 100;
	
	public static final int DEFAULT_TABLE_COL_INDEX = -1;
	
	public static final int EMPTY_LIST_OR_ARRAY = 0;
	
	public static final int SINGLE_CLICK = 1;
	
	/**
	 * With DEFAULT_HASCODE 1 as the seed, a hash is built as result = 31 * result + fieldHash; for
	 * two fields hashing to 5 and 7 that gives (31 * 1 + 5) * 31 + 7 = 1123.
	 */
	public static final int HASCODE_PRIME_NUMBER = 31;
	
	public static final int FIRST_ELEMENT_LIST = 0;
	
	public static final int DEFAULT_HASCODE = 1;
	
	public static final int EMPTY_TABLE_ROW_COUNT = 0;
	
	public static final int INVALID_ALARMCODE = 8;
	
	public static final int DATABASE_UPDATE_COMPLETE = 3;
	
	public static final int INVALID_ID = 4;
	
	public static final String LOGICAL_RES_ID_START = "LOGICNE";
	
	public static final String Y1731_EXTN_TMPL_TAB_NAME = "_MEASUREMENT_CONFIG";
	
	public static final int DEFAULT_TMPL_ID = -1;
	
	public static final int HAAP_RES_TYPE_ID = 7300;
	
	public static final int PTN_RTN_RES_TYPE_ID = 30080;

	public static final int IS_BULK_TEMPLATE = 3;

	public static final int MONITOR_CONF_MODULE_ID = 5;

	public static final int DEFPLUGIN_MODULE_ID = 2;

	public static final int ROOT_NODE_RES_TYPE_ID = -1;
	
	public static final String REMOTE_VRF_NAME_KEY = "DestVrfName";
	
	public static final int EMPTY_ROW_NUM = 3;
	
	public static final String FONT_COURIER = "Courier New";

	public enum TableType { monitortable, nonmonitortable, createInstable, modifyInstable }
	
	public static final int MAME_MAIN_TYPE_ID = 1;
	
	public static final int MAME_V8_SUB_TYPE_ID = 1389;
	
	public static final int MAME_V5_SUB_TYPE_ID = 177;
	
}
