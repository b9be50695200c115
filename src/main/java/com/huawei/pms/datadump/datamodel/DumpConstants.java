/*
 * Holds shared column indexes, dump option strings, granularity values and numeric factors for the
 * data dump dialogs and their table models. Column indexes overlap across tables: 0 is both the
 * type column and the collection count column, and 2 is both the life cycle days column and the
 * proportion column, with the meaning set by the table model that uses it.
 */
package com.huawei.pms.datadump.datamodel;

/**
 * This class is used to provide Constants required for DataDump
 */
public class DumpConstants
{

    // indices for data dump column

    public static final int DATATCATYPE_COLUMN_INDEX = 0;
    public static final int GRAN_COLUMN_INDEX = 1;
    public static final int LIFCYCLEDAYS_COLUMN_INDEX = 2;
    public static final int IS_DUMPTOFILE_COLUMN_INDEX = 3;

    public static final int PROPOTIONDUMPED_COLUMN_INDEX = 2;

    // database size calculator column indices

    public static final int COLLECTION_COUNT_COLUMN_INDEX = 0;

    public static final int INDICATOR_COUNT_COLUMN_INDEX = 3;

    public static final int DB_SPACE_REQUIRED_COLUMN_INDEX = 4;

    public static final int ERRORCODE_DIRECTORY_DOES_NOT_EXIST = 956303898;

    /**
     * Constants for dump option
     */
    public static final String YES_OPTION = "OPTION_YES";
    public static final String NO_OPTION = "OPTION_NO";
    public static final String DUMP_MODE_DELETE = "DELETE";
    public static final String DUMP_MODE_DROP = "DROP";

    public static final int FIFTY_LAKH = 5000000;

    /**
     * Granularity value compared with LCBaseGranInfo.getGranularity; ONE_DAY_GRANULARITY below
     * equals 24 times this value.
     */
    public static final int HOUR = 60;

    public static final double ONE = 1.0;

    public static final double TWENTY_FOUR = 24.0;

    public static final double EIGHT = 8.0;

    public static final double SIXTEEN = 16.0;

    public static final int SPLIT_DAYS = 30;

    public static final int ONE_DAY_GRANULARITY = 1440;

    /**
     * ONE is a double, so this is about 0.1667 rather than the 0 that integer 1 / 6 would give.
     */
    public static final double DUMP_INTERVAL = ONE / 6;

    public static final int BIG_KILO = 1024;

    public static final int ONE_TWENTY_FIVE = 125;

    // String for formatting in database size calculator
    public static final String FORMAT_STRING = "###.#";

    public static final int DLG_WIDTH = 600;

    public static final int DLG_HEIGHT = 365;

    public static final int MAX_RANGE = Integer.MAX_VALUE;

    public static final int MIN_RANGE = 0;

    public static final int THREE = 3;
    
    public static final int FIELD_SIZE = 10;

}
