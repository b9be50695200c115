/*
 * Holds the shared constants for the history data query. These cover time-bucket indexes and IDs,
 * image and configuration resource paths, granularity values in minutes and spans in days,
 * navigation command strings, and display-mode enums. HistoryDataTimeUtil stores and reads the
 * time-bucket IDs in a DataQueryTimeRage, and uses the day and minute values as switch cases and
 * granularities. The only state built at class load is an unmodifiable list of resource type
 * numbers.
 */
package com.huawei.pmsutility.dataquery.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Constants for the history data query.
 */
public class HistoryDataConstants {
    // time Bucket constants,The Order--bucket index of the Data query page.
    public static final int CUSTOM = 0;
    /**
     * Indexes 1 to 5 equal the matching Time Bucket IDs below; for example, DAY and
     * ONE_DAY_TIMEBUCKET are both 2. The two-hour, two-day and two-week buckets have no entry in
     * this set.
     */
    public static final int HOUR = 1;
    public static final int DAY = 2;
    public static final int WEEK = 3;
    public static final int MONTH = 4;
    public static final int YEAR = 5;




    //data query page default parameters
    public static final String ZOOM_OUT_IMAGE = "pms/zoomout.gif";
    public static final String ZOOM_IN_IMAGE = "pms/zoomin.gif";
    public static final String AUTO_IMAGE = "pms/normal.gif";
    public static final String COMPARE = "pms/compare.gif";
    public static final String MODIFY_INDI = "pms/modify_indi.gif";
    public static final String QUERYALL = "pms/alldata.gif";
    public static final String PRINT = "pms/print.gif";
    public static final String SAVE = "pms/save.gif";
    public static final String REFRESHICON = "pms/refresh_24.gif";
    public static final String SETTINGS = "pms/setting.png";
    public static final String SAVEICON = "pms/saveIcon.gif";
    public static final String RTPICON = "pms/RTP.png";
    public static final String PRINTICON = "pms/print_24.gif";
    public static final String HISTORYDATAICON = "pms/history.gif";
    public static final String PNGFILE = "PNG";
    public static final String INDIGROUP_XML_FILE_PATH = "style\\productstyle\\conf\\pms";
    public static final String INDIGROUP_XML_FILE_NAME = "inidicatorgroupsettings.xml";
    public static final String INDIGROUP_XML_INDICATOR_ID2 = "IndicatorId2";
    public static final String INDIGROUP_XML_INDICATOR_ID1 = "IndicatorId1";
    public static final String INDIGROUP_XML_RESOURCETYPE = "ResourceType";
    public static final String INDIGROUP_XML_RESOURCEYPEID = "ResourceTypeID";
	public static final int MEMORYLIMIT = 20;
    /**
     * Granularities in minutes. HistoryDataTimeUtil uses SIXTY_MIN for week and month ranges, and
     * 24 times it (1440) for year ranges.
     */
    public static final int FIVE_MIN = 5;
    public static final int TEN_MIN = 10;
    public static final int FIFTEN_MIN = 15;
    public static final int SIXTY_MIN = 60;
    public static final int THIRTY_MIN = 30;
    // for day granularity
    public static final int ZERO_DAYS = 0;
    /**
     * Whole-day spans that HistoryDataTimeUtil.getTimeBucket matches against getDaysBetween.
     * THIRTY_DAYS and THIRTY_ONE_DAYS both map to the one-month bucket.
     */
    public static final int ONE_DAY = 1;
    public static final int SEVEN_DAYS = 7;
    public static final int THIRTY_DAYS = 30;
    public static final int THIRTY_ONE_DAYS = 31;
    public static final int FOURTEEN_DAYS = 14;

    public static final int TWO_DAYS = 2;
    /**
     * HistoryDataTimeUtil.getIndexBasedonBucket returns this index for any bucket it does not
     * list, after the fixed indexes 0 to 7. It is also the bucket set on default compare ranges.
     */
    public static final int CUSTOM_INDEX = 8;
    /**
     * Both strings hold the same numeric value, one in fixed-point and one in scientific notation,
     * so either printed form can be matched.
     */
    public static final String NA_VALUE1 = "-1879048191.00";
    public static final String NA_VALUE2 = "-1.879048191E9";


    public static final int NUMBER_OF_FRAMES_DEFAULT = 5;

    

    // Time Bucket ID
    public static final int RECENT_ONE_HOUR_TIMEBUCKET = 1;
    public static final int ONE_DAY_TIMEBUCKET = 2;
    public static final int ONE_WEEK_TIMEBUCKET = 3;
    public static final int TWO_WEEK_TIMEBUCKET = 10;
    public static final int ONE_MONTH_TIMEBUCKET = 4;
    public static final int ONE_YEAR_TIMEBUCKET = 5;
    public static final int TWO_HOURS_TIMEBUCKET = 12;
    public static final int TWO_DAY_TIMEBUCKET = 13;

    
    public static final int PAGE_SIZE = 2;

    // command
    public static final String BACK_ALL_COMMAND = "BACKALLCOMMAND";

    public static final String BACK_ONE_COMMAND = "BACKONECOMMAND";

    public static final String FORWARD_ALL_COMMAND = "FORWARDALLCOMMAND";

    public static final String FORWARD_ONE_COMMAND = "FORWARDONECOMMAND";

    public static final String GOTO_COMMAND = "GOTOCOMMAND";
	
	public static final int SAVE_HISTORY_BATCH_PKG_SIZE = 40;
	
	public enum RESULTMODE {
        NEWDQ_LINE_CHART_MODE, NEWDQ_BAR_CHART_MODE, NEWDQ_TABLEMODE
    };
    public enum SAVESTYLE {
        SINGLE_FILE, MULTI_FILE
    };
    public enum AREACHARTINDICATOR {
        NONE, FIRST_INDI, SEC_IND
    };
    public enum THEME {
        SINGLE_GRAPH, MULTI_GRAPH
    };
    public enum TIMESERIESPERIOD {
        SECOND, FIXEDMILLISECOND
    };
    public enum AGGREGATION {
        MAX_MIN_DATA_ENABLE, MAX_MIN_DATA_DISABLE, MAX_MIN_AGGR_DISABLE;
    };
	
	// Resource types used to sort the members of a microwave link.
	public static List<Integer> getSortMemberRestypeForMicrowavelink() {
		return SORT_MEMBER_RESTYPE_FOR_MICROWAVELINK;
    }
    
	
	/**
	 * The static block below fills this list once and wraps it as unmodifiable. The getter
	 * therefore returns the same list to every caller, and any add or remove on it throws
	 * UnsupportedOperationException.
	 */
	protected static final List<Integer> SORT_MEMBER_RESTYPE_FOR_MICROWAVELINK;
    static {
        Integer ifObjId = Integer.valueOf(30028);
        Integer ifaceObjId = Integer.valueOf(30029);
        Integer neObjId = Integer.valueOf(30014);
        Integer remoteneObjId = Integer.valueOf(30114);
        // The list keeps the insertion order of these four values, and that is the order callers
        // see.
        final List<Integer> integers = new ArrayList<Integer>();
        integers.add(ifObjId);
        integers.add(ifaceObjId);
        integers.add(neObjId);
        integers.add(remoteneObjId);
        SORT_MEMBER_RESTYPE_FOR_MICROWAVELINK = Collections.unmodifiableList(integers);
	}
	
	public static final String IS_SRC_NE_IF_KEY_NAME = "isSourceNeIf";

	public static final String IS_SRC_NE_IF = "1";
	
	public final static int CSV_FIRST_ADDITION_COLUMN_LINE = 11;
    public final static int CSV_ADDITION_COLUMN_LINE = 7;
    
    public final static String NO_TEMPLATE_NAME_KEY = "@NO_TEMPLATE_NAME";
    public final static String PROFILE_INDI_TMPL_NAME_KEY = "@PROFILE_INDI_TMPL_NAME";
}
