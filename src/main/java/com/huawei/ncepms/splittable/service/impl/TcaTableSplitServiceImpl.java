/*
 * Creates TCA alarm tables in the target database and makes the newest one active. A forced split
 * builds the next numbered table after the active one, moves uncleared alarms into it, records it
 * in partition policy storage and appends it to the cache. Afterwards an initial table is created
 * whenever the cache still has no active entry. setTargetDb must be called first, because an empty
 * target makes splitTcaTable do nothing.
 */
package com.huawei.ncepms.splittable.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.constants.PMSInternalDefines;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.dao.proxy.PMDataDBProxy;
import com.huawei.ncepms.splittable.dao.proxy.TCAPartitionPolicyProxy;
import com.huawei.ncepms.splittable.pojo.TCAPartitionInfo;
import com.huawei.ncepms.splittable.service.TcaTableInfoService;
import com.huawei.ncepms.splittable.service.TcaTableSplitService;
import com.huawei.ncepms.splittable.utils.TableNameUtils;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Component;

@Component
public class TcaTableSplitServiceImpl implements TcaTableSplitService {

    private static final Logger LOGGER = OssLogFactory.getLog(TcaTableSplitServiceImpl.class);

    /**
     * Every helper below writes the new table and policy rows to this database; the helpers are
     * reached only from the synchronized split.
     */
    private String targetDb;

    @Autowired
    private TcaTableInfoService tcaTableInfoService;

    @Override
    public synchronized void splitTcaTable(boolean isForce) {
        if (StringUtils.isEmpty(targetDb)) {
            LOGGER.error("Target db name is empty");
            return;
        }
        // Without force nothing is split here and only the ensureHaveTable check runs; this lookup
        // may reload the cache if it is empty.
        Optional<TCAPartitionInfo> activeTcaPartitionInfo = tcaTableInfoService.getActiveTcaTableInfo();
        activeTcaPartitionInfo.ifPresent(tcaPartitionInfo -> {
            String activeTcaTableName = tcaPartitionInfo.getTableName();
            if (isForce) {
                LOGGER.warn("Split TCA table now.");
                LocalDateTime currentDateTime = LocalDateTime.now(ZoneOffset.UTC);
                int currentTableIndex = TableNameUtils.getCurrentTableIndex(activeTcaTableName);
                // The active table's index plus one is passed to the name generator, e.g. an
                // active index of 3 passes 4.
                String newTableName = TableNameUtils.generateNewTableName(9999L, 9999, TableType.TCA_ALARM_TABLE, currentTableIndex + 1);
                createNewTcaTable(newTableName, activeTcaTableName, currentDateTime, tcaPartitionInfo.getDbName());
                LOGGER.warn("Split TCA table Done.");
            }
        });
        // Runs even after a forced split, and does nothing when an active entry already exists.
        ensureHaveTable();
    }

    @Override
    public synchronized void setTargetDb(String targetDbName) {
        this.targetDb = targetDbName;
    }

    private void createNewTcaTable(String newTableName, String activeTcaTableName, LocalDateTime currentDateTime, String oldDbName) {
        try {
            // Dropping first clears any leftover table of the same name; if either step fails the
            // method stops before touching alarms, policy rows or the cache.
            PMDataDBProxy.dropTable(targetDb, newTableName);
            PMDataDBProxy.createTCATable(newTableName, targetDb);
        } catch (DataAccessException e) {
            LOGGER.error("Generate table -{} error occurred: {}", newTableName, e.getMessage());
            return;
        }
        try {
            // An index failure is only logged, so the table is still used without its index.
            PMDataDBProxy.createIndexOnTCATable(newTableName, targetDb);
        } catch (DataAccessException e) {
            LOGGER.error("Add index for table-{} error occurred: {}", newTableName, e.getMessage());
        }
        // Move failures are also only logged; the policy update and caching proceed regardless.
        moveAndDeleteNotClearedAlarm(newTableName, activeTcaTableName, oldDbName);
        try {
            TCAPartitionPolicyProxy.insertNewTCATable(newTableName, currentDateTime, PMSInternalDefines.TCA_MAX_VARDBDATE, targetDb);
            // The cache entry is added only after both policy calls succeed, so a failure here
            // leaves the cache without the new table.
            TCAPartitionPolicyProxy.updateOldTableTime(currentDateTime, newTableName);
        } catch (DataAccessException e) {
            LOGGER.error("Update TCAPartitionPolicy Table error occurred: {}", e.getMessage());
            return;
        }
        insertTableIntoCache(targetDb, currentDateTime, newTableName);
    }

    private void moveAndDeleteNotClearedAlarm(String newTableName, String activeTcaTableName, String oldDbName) {
        // An empty or null active name, as passed for the initial table, skips moving alarms.
        if (!StringUtils.isEmpty(activeTcaTableName)) {
            try {
                PMDataDBProxy.moveNotClearedTCAAlarm(newTableName, activeTcaTableName, targetDb, oldDbName);
                // The delete follows the move in the same try, so if the move throws, the old rows
                // are kept rather than lost.
                PMDataDBProxy.deleteNotClearedTcaAlarm(activeTcaTableName, oldDbName);
            } catch (DataAccessException e) {
                LOGGER.error("Move not cleared TCA Alarm data error occurred: {}", e.getMessage());
            }
        }
    }

    private void insertTableIntoCache(String pmDataDbName, LocalDateTime currentDateTime, String newTableName) {
        TCAPartitionInfo tcaPartitionInfo = new TCAPartitionInfo();
        tcaPartitionInfo.setBeginTime(currentDateTime);
        tcaPartitionInfo.setEndTime(PMSInternalDefines.TCA_MAX_VARDBDATE);
        tcaPartitionInfo.setDbName(pmDataDbName);
        tcaPartitionInfo.setTableName(newTableName);
        tcaTableInfoService.insertNewTcaTable(tcaPartitionInfo);
    }

    /**
     * Covers the first start: with no active record, the origin table name is created with the
     * initial begin time and no previous table, so no alarms are moved.
     */
    private void ensureHaveTable() {
        Optional<TCAPartitionInfo> activeTcaPartitionInfo = tcaTableInfoService.getActiveTcaTableInfo();
        if (!activeTcaPartitionInfo.isPresent()) {
            LOGGER.warn("Active TCA Table name is Empty");
            String newTcaTableName = TableNameUtils.getOriginTableName(TableType.TCA_ALARM_TABLE);
            // Create the initial TCA table in the target database
            createNewTcaTable(newTcaTableName, null, PMSInternalDefines.INIT_BEGIN_DATETIME,null);
        }
    }
}
