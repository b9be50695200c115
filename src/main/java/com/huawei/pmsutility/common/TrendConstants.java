package com.huawei.pmsutility.common;

/**
 * <Add Constant string and integer constants to be used in trend Util Module>
 * 
 * 
 */
public class TrendConstants {
    /** trend checkbox **/
    public static final int COL_TRENDCHECKBOX = 0;
    /** indicator name **/
    public static final int COL_INDICATORNAME = 1;

    /** indicator group **/
    public static final int COL_INDICATORGROUP = 2;
    /** high trigger value **/
    public static final int COL_HIGHTRIGGER = 3;
    /** is high monitor **/
    public static final int COL_ISHIGHMONITOR = 4;
    /** high alarm level **/
    public static final int COL_HIGHALARMLEVEL = 5;
    /** low trigger value **/
    public static final int COL_LOWTRIGGER = 6;
    /** is low monitor **/
    public static final int COL_ISLOWMONITOR = 7;
    /** low alarm level **/
    public static final int COL_LOWALARMLEVEL = 8;
    /** min value **/
    public static final double TREND_MIN = 0.01;
    /** max value **/
    public static final double TREND_MAX = 100;

    /** min value str **/
    public static final String TREND_MIN_STR = "0.01";
    /** max value str **/
    public static final String TREND_MAX_STR = "100.00";
    
    /** default trigger value **/
    public static final String TREND_TRIGGER_DEFAULT = "10";
    
    /** indicator name column width **/
    public static final int INDICATOR_NAME_COL_WIDTH = 220;
    
    /** number of indicator to trend **/
    public static final int TREND_INDICATOR = 1;
    
    /**
     * Distinct non-zero codes for why no trend can be shown.
     */
    public static final int NOTSUPPORT_TREND = 1;
    
    public static final int NOTSELECTED_TREND = 2;   
    
    public static final int NOTSELECTED_TREND_FOR_VIEW = 3;   
    
    /**
     * Zero; unrelated to the trend status codes above.
     */
    public static final int TABLE = 0;
    
    
}
