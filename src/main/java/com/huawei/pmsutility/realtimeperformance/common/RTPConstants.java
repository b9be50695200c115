package com.huawei.pmsutility.realtimeperformance.common;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

/**
 * This class declares constants specific to Real-time Performance module.
 */
public abstract class RTPConstants {

    /**
     * This constant stores the maximum resource count for the server
     */
    public static final int MAX_RESOURCE_COUNT = 30;
    public static final int COLLECTION_TIME_COLUMN_INDEX = 0;
    /**
     * This constant corresponds to the maximum number of indicators that can be
     * associated to a resource.
     */
    public static final int MAX_INDI_COUNT_PER_RESOURCE = 20;

    // following constants represent the time period in seconds for which
    // a graph in UI should be updated with new data.
    public static final int FIVE_SECONDS_MODULARITY = 5;
    /**
     * Modularity values are in seconds.
     */
    public static final int TEN_SECONDS_MODULARITY = 10;
    public static final int TWENTY_SECONDS_MODULARITY = 20;
    public static final int THIRTY_SECONDS_MODULARITY = 30;
    public static final int FOURTY_SECONDS_MODULARITY = 40;
    public static final int FIFTY_SECONDS_MODULARITY = 50;
    /**
     * 5 minutes * 60 = 300 seconds.
     */
    public static final int FIVE_MINS_MODULARITY = 300;
    // one minute modularity
    public static final int ONE_MIN_MODULARITY = 60;
    public static final int ONE_MIN_MODULARITY_VALUE = 1;


    // for each modularity value, below is the number of samples that will be
    // displayed in graph for 24 hours.
    public static final int FIVE_SECONDS_MODULARITY_24_HRS_SAMPLE = 17280;
    /**
     * Each 24-hour sample count is 86400 seconds divided by the modularity. For example, 86400 /
     * 10 = 8640, and 86400 / 60 = 1440 for one minute. Changing a modularity means recomputing its
     * sample count.
     */
    public static final int TEN_SECONDS_MODULARITY_24_HRS_SAMPLE = 8640;
    public static final int TWENTY_SECONDS_MODULARITY_24_HRS_SAMPLE = 4320;
    public static final int THIRTY_SECONDS_MODULARITY_24_HRS_SAMPLE = 2880;
    public static final int FOURTY_SECONDS_MODULARITY_24_HRS_SAMPLE = 2160;
    public static final int FIFTY_SECONDS_MODULARITY_24_HRS_SAMPLE = 1728;
    // one minute modularity
    public static final int ONE_MIN_MODULARITY_24_HRS_SAMPLE = 1440;

    /**
     * Maximum number of RTP data samples that would ever require to be plotted
     * in the graphs.
     */
    public static final int MAX_SAMPLE_ALLOWED = 360;

    /**
     * SNMP and PTN share module id 0, so the module id alone cannot tell them apart. Only the
     * process ids differ.
     */
    public static final byte SNMP_COLLECTOR_MODULE_ID = 0;
    public static final byte TR069_COLLECTOR_MODULE_ID = 47;
    public static final int TR069_COLLECTOR_PROC_ID = 4002;
    public static final int SNMP_COLLECTOR_PROC_ID = 3011;
    public static final byte PTN_COLLECTOR_MODULE_ID = 0;

    public static final int PTN_COLLECTOR_PROC_ID = 187;

    /**
     * Constants to identify different columns of RTP indicator table.
     */
    public static final int CHECKBOX_COL_INDEX = 0;

    /**
     * Table column indexes are zero-based and consecutive, from 0 to 5. Reordering the table
     * columns means renumbering them all together.
     */
    public static final int COLOR_COL_INDEX = 1;

    public static final int NAME_COL_INDEX = 2;

    public static final int MAX_VAL_COL_INDEX = 3;

    public static final int MIN_VAL_COL_INDEX = 4;

    public static final int CUR_VAL_COL_INDEX = 5;
    /**
     * Constants to indicate that a resource/indicator has either been selected
     * or deselected by the user.
     */
    public static final int SUSPEND = 0;
    public static final int RESUME = 1;
    public static final String EDIT = "edit";

    public static final int RTP_SHAKEHAND_POLLING_PERIOD = 60;//In secs

    public static final int RTP_SHAKEHAND_MAX_RETRIES = 3;

    public static final long AUTO_OFFSET = 50000;

    public static final int ONE_GRAPH_ONE_RESOURCE = 1;
    public static final int ONE_GRAPH_MULTI_RESOURCE = 2;
    public static final String MODULE_ID = "pms";
    /**
     * The class name is held as a string, so moving or renaming that class is not caught at
     * compile time.
     */
    public static final String PMS_MAIN_MODULE_CLASS = "com.huawei.pms.mainmodule.PerfModule";


    /**
     * sample should be only 60 on 1st time for 5 seconds supported
     * granularity for NE types other than NS-Twamp
     * */
    public static final int MAX_SAMPLE_ALLOWED_5_SEC_GRANULARITY = 60;
    /**
     * sample should be only 105 on 1st time for 5 seconds supported
     * granularity for NE type NS-Twamp
     * */
    public static final int MAX_SAMPLE_ALLOWED_5_SEC_GRANULARITY_TWAMP = 105;


    public static final String SEPARATOR = "_";
    /**
     * Maximum number of resources that would be plotted in the line/column
     * graphs.
     */
    public static final int RESOURCE_PER_PAGE = 2;

    public static final int MAX_INITIAL_RESOURCE_TABLE_MODE = 40;
    /*
     * Maximum number of samples shown on the X axis.
     * */
    public static final int MAX_NUMBER_SAMPLES_X_AXIS = 100;

    /**
     * Constants to indicate what units will be present in the drop down with
     * which the graph should be plotted
     */
    public static final String ALL_INDI_UNIT = PerfResourceMgr.getInstance()
            .getResString("All");
    /**
     * This constants defines the prefix for the modularity values...For instance
     * for 5 seconds the what should be the value in the UI table will be <BR>5
     * S
     */
    public static final String MODULARITY_VALUE_SEPARATOR = " ";

    public static final String PER_SECONDS_PREFIX = "/s";

    /**
     * Unlike the other constants, this and ALL_INDI_UNIT are looked up through PerfResourceMgr
     * when the class initializes. They are localized text rather than compile-time constants, so
     * they cannot be used as switch case labels.
     */
    public static final Object NO_UNIT = PerfResourceMgr.getInstance()
            .getResString("None");

    /**
     * Constants to indicate the maximum number of resources to be auto
     * dispatched lines
     */
    public static final int RESOURCES_PER_PAGE_AUTO_DISPATCH_LINES = Integer.MAX_VALUE;

    /**
     * Resource type ID of RNS universal resource
     * */
    public static final int RNS_UNIVERSAL_RESOURCE_TYPE_ID = 1005;
    /**
     * Resource type ID of PTN6900 universal resource
     * */
    public static final int PTN6900_UNIVERSAL_RESOURCE_TYPE_ID = 691005;

    public static final String SUB_INTERFACE_CONST = "SUBIF";
    public static final int MAX_EMPTY_RTP_DATA_INSERT = 40;

    public static final int FIVE_SECONDS_VALUE = 3;
    /**
     * This one is a double while FIVE_SECONDS_VALUE is an int, so arithmetic with it is floating
     * point.
     */
    public static final double TEN_SECONDS_VALUE = 1.5;

    /**
     * Constants to indicate the quarter value for particular modularity
     * */
    public static final int RTP_RECENT_25_PERIOD_VALUE = 25;
    public static final int RTP_RECENT_50_PERIOD_VALUE = 50;
    public static final int RTP_RECENT_75_PERIOD_VALUE = 75;
    public static final int RTP_RECENT_100_PERIOD_VALUE = 100;

}
