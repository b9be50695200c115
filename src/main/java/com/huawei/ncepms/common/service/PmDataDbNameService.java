/*
 * Keeps the PMDataDB schema name in one shared instance and resolves it lazily on first read.
 * Resolution tries the active name from the partition policy table, then falls back to the name
 * read from ADM, which it records as active, and finally to the fixed default. Later calls to
 * updatePmDataDbNameFromDb replace the cached name from the policy table. updateActiveDbNameInDb
 * writes to the table only, so readers see the new name after the next refresh.
 */
package com.huawei.ncepms.common.service;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.splittable.dao.proxy.DBPartitionPolicyProxy;

import org.springframework.dao.DataAccessException;
import org.springframework.util.StringUtils;

/**
 * DB Name for PMDataDB
 */
public final class PmDataDbNameService {
    private static final Logger LOGGER = OssLogFactory.getLog(PmDataDbNameService.class);
    private static final PmDataDbNameService THIS_OBJECT = new PmDataDbNameService();
    private static final String DATA_DBNAME_CAPITAL = "PMDATADB";
    private static final String DATA_DBNAME_NORMAL = "PMDataDB";
    private static final String PMSDATADB_NAME_DEFAULT = DATA_DBNAME_NORMAL;
    private final Object lock = new Object();
    /**
     * Volatile so the unsynchronized null check in getCurrentDataDbName sees a name published
     * under the lock by another thread.
     */
    private volatile String currentDataDbName;

    private PmDataDbNameService() {
    }

    public static PmDataDbNameService getInstance() {
        return THIS_OBJECT;
    }

    /**
     * get current db name
     *
     * @return current db name
     */
    public String getCurrentDataDbName() {
        if (currentDataDbName == null) {
            synchronized (lock) {
                if (currentDataDbName == null) {
                    LOGGER.warn("Load PMDataDB name");
                    setCurrentPmDataDbName();
                }
            }
        }
        // The capital form is normalized again on every read because updatePmDataDbNameFromDb
        // stores the table value unchanged, for example PMDATADB_2 is returned as PMDataDB_2.
        return this.currentDataDbName.replace(DATA_DBNAME_CAPITAL, DATA_DBNAME_NORMAL);
    }

    /**
     * update current db name
     */
    public void updatePmDataDbNameFromDb() {
        try {
            String updateDbName = DBPartitionPolicyProxy.getActiveDBName();
            // An empty or null name from the table leaves the cached name in place, and a read
            // failure is only logged, so the old name stays in use.
            if (!StringUtils.isEmpty(updateDbName) && !updateDbName.equals(currentDataDbName)) {
                this.currentDataDbName = updateDbName;
                LOGGER.warn("Update PMDataDB to : {}", updateDbName);
            }
        } catch (DataAccessException e) {
            LOGGER.error("Failed to get active PMDataDB name from PMDATA_DB_PARTITION_POLICY", e);
        }
    }

    private void setCurrentPmDataDbName() {
        String dbName = null;
        try {
            dbName = DBPartitionPolicyProxy.getActiveDBName();
        } catch (DataAccessException e) {
            LOGGER.error("Failed to get active PMDataDB name from PMDATA_DB_PARTITION_POLICY", e);
        }
        // A failed or empty first lookup both fall through to ADM, and an empty ADM name skips the
        // insert.
        if (StringUtils.isEmpty(dbName)) {
            try {
                //没有激活的数据库名时，从ADM读取并记录为激活
                dbName = DBPartitionPolicyProxy.getPMDataDBFromADM();
                if (!StringUtils.isEmpty(dbName)) {
                    DBPartitionPolicyProxy.insertActivePmDataDb(dbName);
                }
            } catch (DataAccessException e) {
                LOGGER.error("Failed to get active PMDataDB name from ADM_USERS", e);
            }
        }
        if (StringUtils.isEmpty(dbName)) {
            dbName = PMSDATADB_NAME_DEFAULT;
        }
        synchronized (lock) {
            //将大写的PMDATADB统一为PMDataDB
            this.currentDataDbName = dbName.replace(DATA_DBNAME_CAPITAL, DATA_DBNAME_NORMAL);
        }
    }

    /**
     * Update currently used PMS DB SCHEMA
     *
     * @param activeDbName new Active DB Name
     */
    public void updateActiveDbNameInDb(String activeDbName) {
        LOGGER.warn("Update active PMDataDB to {}", activeDbName);
        // Only the table changes here; currentDataDbName keeps its old value until
        // updatePmDataDbNameFromDb is called.
        DBPartitionPolicyProxy.updateActivePmDbName(activeDbName);
    }
}
