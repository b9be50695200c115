/*
 * Static helpers that read and write the active PMDataDB database name through
 * DBPartitionPolicyMapper, using the mapper bound to the default PMS database. The name comes
 * either from the partition policy table or from the ADM table; names from the ADM table are
 * rewritten from the upper-case spelling to the mixed-case one.
 */
package com.huawei.ncepms.splittable.dao.proxy;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.utils.SQLPrinter;
import com.huawei.ncepms.splittable.dao.DBPartitionPolicyMapper;
import com.huawei.ncepms.splittable.dao.SplitTableDaoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DBPartitionPolicyProxy {
    private static final Logger LOGGER = OssLogFactory.getLog(DBPartitionPolicyProxy.class);
    /**
     * Replacement pair: every occurrence of the upper-case form becomes the mixed-case form, so
     * PMDATADB_1 becomes PMDataDB_1.
     */
    private static final String DATA_DBNAME_CAPITAL = "PMDATADB";
    private static final String DATA_DBNAME_NORMAL = "PMDataDB";

    private DBPartitionPolicyProxy() {
    }

    public static String getActiveDBName() {
        LOGGER.info("Get active PMDataDB name from PMDATA_DB_PARTITION_POLICY");
        // The SQL is rendered only at debug level, with an empty parameter map because the
        // statement takes no parameters.
        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramMap = new HashMap<>();
            String sql = SQLPrinter.getNamespaceSql(SplitTableDaoManager.getInstance().getMapper().getSqlSession(),
                    DBPartitionPolicyMapper.class, "getActivePMDataDBName", paramMap);
            LOGGER.debug("getActivePMDataDBName: {}", sql);
        }
        return SplitTableDaoManager
                .getInstance()
                .getMapper(DBPartitionPolicyMapper.class)
                .getActivePMDataDBName();
    }

    public static String getPMDataDBFromADM() {
        LOGGER.warn("Get active PMDataDB name from ADMTable");

        List<String> pmDataDbNames = SplitTableDaoManager
                .getInstance()
                .getMapper(DBPartitionPolicyMapper.class)
                .getPMDataDBFromADM();
        // Stays null when the query returns no names, or when it returns several and none ends
        // with _1.
        String pmDataDbName = null;
        if (pmDataDbNames.size() == 1) {
            // A single name is used whatever its suffix.
            pmDataDbName = pmDataDbNames.get(0).replace(DATA_DBNAME_CAPITAL, DATA_DBNAME_NORMAL);
        }

        if (pmDataDbNames.size() > 1) { // 有多个数据库名称时取以_1结尾的名称
            // The first matching name wins, so the result depends on the order the query returns.
            for (String name : pmDataDbNames) {
                if (name.endsWith("_1")) {
                    pmDataDbName = name.replace(DATA_DBNAME_CAPITAL, DATA_DBNAME_NORMAL);
                    break;
                }
            }
        }

        return pmDataDbName;
    }

    public static void insertActivePmDataDb(String activePmDataDbName) {
        LOGGER.warn("Insert active PMDataDB name into ADMTable: {}", activePmDataDbName);
        SplitTableDaoManager
                .getInstance()
                .getMapper(DBPartitionPolicyMapper.class)
                .insertActivePMDataDB(activePmDataDbName);

    }

    public static void updateActivePmDbName(String activePmDataDbName) {
        SplitTableDaoManager
                .getInstance()
                .getMapper(DBPartitionPolicyMapper.class)
                .updateActiveDbName(activePmDataDbName);
    }
}
