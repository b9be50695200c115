/*
 * Static wrappers over PMDataDBMapper for counting, creating, moving, deleting and dropping
 * PMDataDB tables. Most calls use a mapper bound to the given data database name. The create
 * methods for mend reason, collection, peak and bits tables instead use the mapper bound to the
 * default PMS database and pass the data database name only as a statement parameter. getResCount
 * and dropTable also render their SQL at debug level through SQLPrinter, and getResCount is the
 * only method here that catches database errors.
 */
package com.huawei.ncepms.splittable.dao.proxy;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.utils.SQLPrinter;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.dao.PMDataDBMapper;
import com.huawei.ncepms.splittable.dao.SplitTableDaoManager;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;

public final class PMDataDBProxy {
    private static final Logger LOGGER = OssLogFactory.getLog(PMDataDBProxy.class);

    private PMDataDBProxy() {
    }

    /**
     * 根据传入的表名称，查询该表下的数据条数，查询出错时返回0
     *
     * @param tableName 传入的表名
     * @return 表中的数据条数
     */
    public static int getResCount(String dataDBName, String tableName) {
        // The map keys match the mapper's @Param names, so SQLPrinter can fill in the statement
        // for the log.
        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("dbName", dataDBName);
            paramMap.put("tableName", tableName);
            String sql = SQLPrinter.getNamespaceSql(SplitTableDaoManager.getInstance().getMapper().getSqlSession(),
                    PMDataDBMapper.class, "getResCount", paramMap);
            LOGGER.debug("getResCount: {}", sql);
        }
        // Starting at 0 means a DataAccessException makes the method return 0 instead of failing,
        // so callers cannot tell an empty table from a failed count.
        int resCount = 0;
        try {
            resCount = SplitTableDaoManager.getInstance().getMapper(PMDataDBMapper.class, dataDBName)
                    .getResCount(tableName, dataDBName);
        } catch (DataAccessException e) {
            // Only the exception message is logged, not the stack trace.
            LOGGER.error("Count table-{} error occurred: {}", tableName, e.getMessage());
        }

        return resCount;
    }

    /**
     * 根据传入的表名称以及结束时间，统计表下按采集时间筛选的数据条数
     *
     * @param tableName 传入的表名
     * @param endTime   结束时间
     * @return 数据条数
     */
    public static int countByCollectTime(String dataDBName, String tableName, LocalDateTime endTime) {
        // Exceptions reach the caller here, unlike in getResCount.
        return SplitTableDaoManager
                .getInstance()
                .getMapper(PMDataDBMapper.class, dataDBName)
                .countByCollectTime(tableName, endTime, dataDBName);
    }

    /**
     * 根据传入的表名称、结束时间以及周期，统计表下按采集时间筛选的数据条数
     *
     * @param tableName 传入的表名
     * @param endTime   结束时间
     * @param period    周期
     * @return 数据条数
     */
    public static int countByCollectTimePeriod(String dataDbName, String tableName, LocalDateTime endTime, int period) {
        return SplitTableDaoManager
                .getInstance()
                .getMapper(PMDataDBMapper.class, dataDbName)
                .countByCollectTimePeriod(tableName, endTime, period, dataDbName);
    }

    /**
     * Uses the mapper for the default PMS database; dataDBName reaches the SQL only as the dbName
     * parameter.
     */
    public static void createMendReasonTable(int newIndex, String dataDBName) {
        SplitTableDaoManager
                .getInstance()
                .getMapper(PMDataDBMapper.class)
                .createMendReasonTable(newIndex, dataDBName);
    }

    /**
     * The enum is sent as its integer code; for example, TableType.MENDER_TABLE is sent as 2.
     */
    public static void createCollectionTable(long indicatorGrpId, int period,
                                             TableType tableType, int newIndex, String dataDbName) {
        SplitTableDaoManager
                .getInstance()
                .getMapper(PMDataDBMapper.class)
                .createCollectionTable(indicatorGrpId, period, tableType.getValue(), newIndex, dataDbName);
    }

    public static void createPeakTable(long indicatorGrpId, int periodMinutes,
                                       TableType tableType, int newIndex, String dataDBName) {
        SplitTableDaoManager
                .getInstance()
                .getMapper(PMDataDBMapper.class)
                .createPeakTable(indicatorGrpId, periodMinutes, tableType.getValue(), newIndex, dataDBName);
    }

    /**
     * Follows the same pattern as createCollectionTable: a default-database mapper, with the enum
     * code as tableType.
     */
    public static void createBitsCollectTable(long indicatorGrpId, int periodMinutes,
                                              TableType tableType, int newIndex, String dataDBName) {
        SplitTableDaoManager
                .getInstance()
                .getMapper(PMDataDBMapper.class)
                .createBitsCollectTable(indicatorGrpId, periodMinutes, tableType.getValue(), newIndex, dataDBName);
    }

    /**
     * Binds the mapper to dataDbName, unlike the table creators above.
     */
    public static void createTCATable(String newTCATableName, String dataDbName) {
        SplitTableDaoManager
                .getInstance()
                .getMapper(PMDataDBMapper.class, dataDbName)
                .createTCATable(newTCATableName, dataDbName);
    }

    /**
     * Runs the three index statements in the order 1, 2, 3, each with a freshly fetched mapper for
     * dataDBName; if one throws, the later ones do not run and the table is left partly indexed.
     */
    public static void createIndexOnTCATable(String newTCATableName, String dataDBName) {
        SplitTableDaoManager.getInstance().getMapper(PMDataDBMapper.class, dataDBName).
                createIndexOnTCATable1(newTCATableName, dataDBName);
        SplitTableDaoManager.getInstance().getMapper(PMDataDBMapper.class, dataDBName).
                createIndexOnTCATable2(newTCATableName, dataDBName);
        SplitTableDaoManager.getInstance().getMapper(PMDataDBMapper.class, dataDBName).
                createIndexOnTCATable3(newTCATableName, dataDBName);
    }

    /**
     * The mapper is bound to the target database toDbName, and the source database name is passed
     * as a parameter.
     */
    public static void moveNotClearedTCAAlarm(String newTableName, String oldTableName, String toDbName, String fromDbName) {
        SplitTableDaoManager
                .getInstance()
                .getMapper(PMDataDBMapper.class, toDbName)
                .moveNotClearedTCAAlarm(oldTableName, newTableName, toDbName, fromDbName);
    }

    public static void deleteNotClearedTcaAlarm(String oldTableName, String dbName) {
        SplitTableDaoManager
                .getInstance()
                .getMapper(PMDataDBMapper.class, dbName)
                .deleteNotClearedTcdAlarm(oldTableName, dbName);
    }

    /**
     * Like PMDataDBMapper.dropTable, this takes the database name before the table name.
     */
    public static void dropTable(String dataDbName, String tableName) {
        if (LOGGER.isDebugEnabled()) {
            // The keys mirror dropTable's @Param names, so the logged SQL shows the real table and
            // database.
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tableName", tableName);
            paramMap.put("dataDbName", dataDbName);
            String sql = SQLPrinter.getNamespaceSql(SplitTableDaoManager.getInstance().getMapper().getSqlSession(),
                    PMDataDBMapper.class, "dropTable", paramMap);
            LOGGER.debug("Delete Table: {}", sql);
        }
        SplitTableDaoManager
                .getInstance()
                .getMapper(PMDataDBMapper.class, dataDbName)
                .dropTable(dataDbName, tableName);

    }
}
