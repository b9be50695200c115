/*
 * Column names, partition sizes and value codes shared by the performance data tables and the code
 * that reads and writes them.
 */
package com.huawei.ncepms.common.constants;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public final class PerformanceDataConstants {
    
    public static final int PARTITION_MAIN_BATCH = 24;

    
    public static final int PARTITION_SUB_BATCH = 4;
    
    /**
     * 24 * 4 = 96.
     */
    public static final int NE_ID_MOD = PARTITION_MAIN_BATCH * PARTITION_SUB_BATCH;
    
    public static final String PARTITION_ID = "PARTITION_ID";

    public static final String IS_VALID = "IS_VALID";
    
    public static final String LOGIC_ID = "LOGIC_ID";
    
    public static final String NE_ID = "NE_ID";
    
    public static final String COLLECT_TIME = "COLLECT_TIME";
    
    public static final String INSERT_TIME = "INSERT_TIME";

    
    /**
     * Columns found in every performance table; PARTITION_ID is defined above but is not part of
     * this set.
     */
    public static final Set<String> PERF_TABLE_COMMON_COLUMNS = new ImmutableSet.Builder<String>()
            .add(IS_VALID)
            .add(LOGIC_ID)
            .add(NE_ID)
            .add(COLLECT_TIME)
            .add(INSERT_TIME)
            .build();
    
    /**
     * Values stored in the IS_VALID column: 1 for valid and 0 for invalid.
     */
    public static final Integer VALID_VALUE = 1;

    
    public static final Integer INVALID_VALUE = 0;

    
    public static final Integer MAX_PRECISION_VALUE = 20;

    
    /**
     * These defaults are applied by IndicatorUtils.fillEmptyIndicatorPrecision when an indicator
     * has no usable precision.
     */
    public static final Integer DEFAULT_INT_PRECISION = 0;

    
    public static final Integer DEFAULT_DOUBLE_PRECISION = 6;

    
    /**
     * As a signed int, 0x90000001 is -1879048191, the same number that STR_SNMP_ERROR_VALUE holds
     * as text.
     */
    public static final int SNMP_ERROR_VALUE = 0x90000001;
    
    public static final String STR_SNMP_ERROR_VALUE = "-1879048191";
    
    private PerformanceDataConstants() {
    }
}
