package com.huawei.ncepms.splittable.utils;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.exception.TableTypeNotSupportException;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * There are two rules of table naming:<br>
 * The first rule is 'PMS_MEND_REASON_INDEX' and 'PMS_TCA_ALARM_INDEX', and<br>
 * <br>The second rule is 'PMS_AGGRID_PERIOD_DATATYPE_INDEX', where DATATYPE include
 * 'R', 'A', 'MIN', 'MAX'.
 *
 */
public final class TableNameUtils {

    private static final Logger LOGGER = OssLogFactory.getLog(TableNameUtils.class);

    private TableNameUtils() {
    }

    /**
     * Generate new table name.
     *
     * @param indicatorGrpId Indicator group id
     * @param period         Indicator period
     * @param tableType      Type of the table that will be generated
     * @param tableIndex     Suffix of the new table name
     * @return the new table name
     */
    public static String generateNewTableName(long indicatorGrpId,
                                              int period, TableType tableType, int tableIndex) {
        LOGGER.info("Generate new table, table index is {}", tableIndex);

        String typeInShort;
        switch (tableType) {
            case TCA_ALARM_TABLE:
                // TCA and mend reason names use neither group id nor period; only the index
                // varies.
                return String.format(Locale.ROOT, "PMS_TCA_ALARM_%d", tableIndex);
            case MEND_REASON_TABLE:
                return String.format(Locale.ROOT, "PMS_MEND_REASON_%d", tableIndex);
            case AGG_NORMAL_TABLE:
                typeInShort = "A";
                break;
            case NORMAL_TABLE:
                typeInShort = "R";
                break;
            case AGG_MAX_TABLE:
                typeInShort = "MAX";
                break;
            case AGG_MIN_TABLE:
                typeInShort = "MIN";
                break;
            default:

                // Types not listed above are named like NORMAL_TABLE, with "R".
                typeInShort = "R";
                break;
        }

        // Example: group 12, period 900, NORMAL_TABLE and index 20001 give "PMS_12_900_R_20001".
        return String.format(Locale.ROOT, "PMS_%d_%d_%s_%d", indicatorGrpId, period, typeInShort, tableIndex);
    }

    /**
     * According to the table type get the original table name.
     * Only mend reason table and TCA table are supported.
     *
     * @param tableType Type of the table that will be generated
     * @return the origin table name
     */
    public static String getOriginTableName(TableType tableType) {
        final String startString;
        switch (tableType) {
            case MEND_REASON_TABLE:
                startString = "PMS_MEND_REASON_20000";
                break;
            case TCA_ALARM_TABLE:
                startString = "PMS_TCA_ALARM_20000";
                break;
            default:
                throw new TableTypeNotSupportException("Only support TCA_ALARM_TABLE and MEND_REASON_TABLE "
                    + "by this method");
        }

        return startString;
    }

    /**
     * Get next table index from current table info.
     * The next table index is the max index in the current table information plus one.
     *
     * @param currentTableInfos current table information
     * @return next table index
     */
    public static int getNextTableIndex(List<PartitionInfo> currentTableInfos) {
        List<Integer> currentIndexes = new ArrayList<>();
        int nextTableIndex;

        for (PartitionInfo currentTableInfo : currentTableInfos) {
            currentIndexes.add(getCurrentTableIndex(currentTableInfo.getTableName()));
        }

        // If indexes collection is empty, we should return default starting point
        if (currentIndexes.isEmpty()) {
            // For TCA and mend reason tables, index 20000 yields the same name that
            // getOriginTableName returns.
            nextTableIndex = 20000;
        } else {
            // Max plus one, not count plus one, so gaps are never refilled: indexes 20000 and
            // 20005 give 20006.
            nextTableIndex = Collections.max(currentIndexes) + 1;
        }

        return nextTableIndex;
    }

    /**
     * Get current table index from table name.
     *
     * @param tableName table name with table index
     * @return table index
     */
    public static int getCurrentTableIndex(String tableName) {
        // Parses the digits after the last underscore: "PMS_12_900_R_20003" gives 20003. A
        // non-numeric suffix throws NumberFormatException. With no underscore, the whole name is
        // parsed.
        int splitPos = tableName.lastIndexOf('_');
        return Integer.parseInt(tableName.substring(splitPos + 1));
    }
}
