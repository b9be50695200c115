package com.huawei.ncepms.splittable.dao.proxy;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.utils.SQLPrinter;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.dao.PartitionPolicyMapper;
import com.huawei.ncepms.splittable.dao.SplitTableDaoManager;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;
import com.huawei.ncepms.splittable.pojo.TableKey;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.NonNull;

import org.springframework.dao.DataAccessException;

/**
 * PartitionPolicyProxy
 */
public final class PartitionPolicyProxy {
    /**
     * Logger shared by all static methods; the class is never instantiated.
     */
    private static final Logger LOGGER = OssLogFactory.getLog(PartitionPolicyProxy.class);

    /**
     * Static-only helper, so instances are not allowed.
     */
    private PartitionPolicyProxy() {
    }

    /**
     * when a table is split, alter the end_time of the old table and the begin_time of the new table
     *
     * @param tableKey the table_key of table
     * @param tableType the table_type of table
     * @param nextPeriodTime new table start time
     * @param tables table names
     */
    public static void updateTableTime(TableKey tableKey, TableType tableType, LocalDateTime nextPeriodTime,
                                       List<String> tables) {
        // Logged at warn so that every split leaves a trace at the default log level.
        LOGGER.warn("Update old table end time in db");
        // update the old table end time, then the new table start time
        PartitionPolicyMapper mapper = SplitTableDaoManager.getInstance().getMapper(PartitionPolicyMapper.class);
        // Both updates receive the same nextPeriodTime, so the old table's range ends exactly
        // where the new table's range begins. Exceptions from either update are not caught here
        // and reach the caller.
        mapper.updateOldTableEndTime(tableKey, tableType.getValue(), nextPeriodTime, tables);
        mapper.updateNewTableStartTime(nextPeriodTime, tables);
    }

    /**
     * get tablename by the type of table
     *
     * @param tableType the type of table
     * @return return the data of all split table
     * @see TableKey
     */
    public static List<PartitionInfo> getTableInfoByType(TableType tableType) {
        // The guard keeps the SQL text from being rendered unless debug logging is on. The mapper
        // from the no-argument getMapper() is used only to reach its SqlSession for printing.
        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("tableType", tableType.getValue());
            String sql = SQLPrinter.getNamespaceSql(SplitTableDaoManager.getInstance().getMapper().getSqlSession(),
                    PartitionPolicyMapper.class, "getTableInfoByType", paramsMap);
            LOGGER.debug(sql);
        }
        return SplitTableDaoManager.getInstance().getMapper(PartitionPolicyMapper.class)
                .getTableInfoByType(tableType.getValue());
    }

    /**
     * get split table info by table types
     *
     * @param tableTypes more than one tableType of the splittable
     * @return a Optional of result, empty if the query failed
     */
    public static Optional<List<PartitionInfo>> getTableInfoByTypes(@NonNull TableType... tableTypes) {
        // Explicit check because a varargs array can be passed as null. An empty array is allowed
        // and gives "()".
        if (tableTypes == null) {
            throw new NullPointerException("tableTypes is marked non-null but is null");
        }
        // Example: two types whose values are 1 and 3 give the string "(1,3)". The string is
        // passed whole to the mapper as one parameter.
        List<String> typeStrList = Arrays.stream(tableTypes).map(tableType -> String.valueOf(tableType.getValue()))
                .collect(Collectors.toList());
        String typeStr = "(" + String.join(",", typeStrList) + ")";
        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("typeStr", typeStr);
            String sql = SQLPrinter.getNamespaceSql(SplitTableDaoManager.getInstance().getMapper().getSqlSession(),
                    PartitionPolicyMapper.class, "getTableInfoByTypeStr", paramsMap);
            LOGGER.debug(sql);
        }
        // Stays null when the query throws, which turns into an empty Optional below.
        List<PartitionInfo> partitionInfos = null;
        try {
            partitionInfos = SplitTableDaoManager.getInstance().getMapper(PartitionPolicyMapper.class)
                    .getTableInfoByTypeStr(typeStr);
        } catch (DataAccessException e) {
            // The exception is logged without its message and then swallowed. Callers see the
            // failure only as an empty Optional.
            LOGGER.error("Failed to get tableInfo by type");
        }
        // Also empty if the mapper itself returns null.
        return Optional.ofNullable(partitionInfos);
    }

    /**
     * get split table info by tableKey and tableType
     *
     * @param indicatorGrpId the indicator group id
     * @param periodMinutes the minutes of sampling period
     * @param tableType the type of table
     * @return return the data of split table
     * @see TableKey
     */
    public static List<PartitionInfo> getTableInfoByTableKeyType(long indicatorGrpId, int periodMinutes,
                                                                 TableType tableType) {
        // Unlike getTableInfoByTypes, database errors here reach the caller.
        return SplitTableDaoManager.getInstance().getMapper(PartitionPolicyMapper.class)
                .getTableInfoByTableKeyType(indicatorGrpId, periodMinutes, tableType.getValue());
    }

    /**
     * get active table info
     *
     * @param tableType the type of table
     * @return return the data of active table
     */
    public static List<PartitionInfo> getActiveTableInfos(TableType tableType) {
        return SplitTableDaoManager.getInstance().getMapper(PartitionPolicyMapper.class)
                .getActiveTableInfos(tableType.getValue());
    }

    /**
     * update table begin time
     *
     * @param newBeginTime the new begin_time of the table
     * @param targetTableName the name of table
     */
    public static void updateTableBeginTime(LocalDateTime newBeginTime, String targetTableName) {
        // Wraps the single name so the list-based start-time update can be reused.
        List<String> tables = new ArrayList<>();
        tables.add(targetTableName);
        try {
            SplitTableDaoManager.getInstance().getMapper(PartitionPolicyMapper.class)
                    .updateNewTableStartTime(newBeginTime, tables);
        } catch (DataAccessException e) {
            // A failed update is only logged, so callers cannot tell that the begin time was not
            // changed.
            LOGGER.error("Update begin time error: {}", e.getMessage());
        }
    }

    /**
     * delete the entry of the table
     *
     * @param tableName the name of the table
     * @param dbName the name of the database
     * @see PartitionPolicyMapper#deleteEntry(String, String)
     */
    public static void deleteEntry(String tableName, String dbName) {
        // Database errors are not caught here and reach the caller.
        SplitTableDaoManager.getInstance().getMapper(PartitionPolicyMapper.class).deleteEntry(tableName, dbName);
    }
}
