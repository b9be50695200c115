package com.huawei.ncepms.splittable.dao.proxy;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.service.PmsDbNameService;
import com.huawei.ncepms.splittable.dao.SplitTableDaoManager;
import com.huawei.ncepms.splittable.dao.TCAPartitionPolicyMapper;
import com.huawei.ncepms.splittable.pojo.TCAPartitionInfo;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;

import org.springframework.dao.DataAccessException;

/**
 * TCAPartitionPolicyProxy
 */
public final class TCAPartitionPolicyProxy {
    /**
     * Logger shared by all static methods; the class is never instantiated.
     */
    private static final Logger LOGGER = OssLogFactory.getLog(TCAPartitionPolicyProxy.class);

    private TCAPartitionPolicyProxy() {
    }

    /**
     * setting end time for this table
     *
     * @param endTime end time
     * @param newTableName new_table_name
     * @see TCAPartitionPolicyMapper#updateOldTableTime(LocalDateTime, String)
     */
    public static void updateOldTableTime(LocalDateTime endTime, String newTableName) {
        // Errors from the mapper reach the caller unchanged.
        SplitTableDaoManager.getInstance().getMapper(TCAPartitionPolicyMapper.class)
                .updateOldTableTime(endTime, newTableName);
    }

    /**
     * when a table should be split, insert the new table name into the tca partition policy
     * @param tableName the name of split table
     * @param beginTime begin time
     * @param endTime end time
     * @param dbName the name of DB
     * @see TCAPartitionPolicyMapper#insertNewTCATable(String, LocalDateTime, LocalDateTime, String)
     */
    public static void insertNewTCATable(String tableName, LocalDateTime beginTime, LocalDateTime endTime,
                                         String dbName) {
        // No duplicate check happens here; what a repeated insert does depends on the mapper and
        // the table.
        SplitTableDaoManager.getInstance().getMapper(TCAPartitionPolicyMapper.class)
                .insertNewTCATable(tableName, beginTime, endTime, dbName);
    }

    /**
     * get all the tca partition info of the current database
     *
     * @return a Optional of result, empty if the query failed
     */
    public static Optional<List<TCAPartitionInfo>> getTcaPartitionInfos() {
        // Stays null when the query throws, so the method returns an empty Optional.
        List<TCAPartitionInfo> partitionInfos = null;
        try {
            // Only rows of the database named by PmsDbNameService at call time are read.
            partitionInfos = SplitTableDaoManager.getInstance().getMapper(TCAPartitionPolicyMapper.class)
                    .getAllTCAPartitionInfos(PmsDbNameService.getInstance().getCurrentName());
        } catch (DataAccessException e) {
            // A failure is only logged; callers see it as an empty Optional.
            LOGGER.error("Failed to get tca tableInfo: {}", e.getMessage());
        }
        // Also empty if the mapper returns null.
        return Optional.ofNullable(partitionInfos);
    }

    /**
     * delete the entry of the table
     *
     * @param tableName the name of delete table
     * @param dbName the name of delete DB
     * @see TCAPartitionPolicyMapper#deleteEntry(String, String)
     */
    public static void deleteEntry(String tableName, String dbName) {
        // Database errors reach the caller.
        SplitTableDaoManager.getInstance().getMapper(TCAPartitionPolicyMapper.class).deleteEntry(tableName, dbName);
    }

}
