/*
 * Static wrappers over LastSplitTimeMapper that read, update and insert the last rollover time.
 * Each one fetches a mapper bound to the default PMS database from the SplitTableDaoManager
 * singleton, and the two writes are logged at warn level.
 */
package com.huawei.ncepms.splittable.dao.proxy;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.splittable.dao.LastSplitTimeMapper;
import com.huawei.ncepms.splittable.dao.SplitTableDaoManager;
import com.huawei.ncepms.splittable.pojo.LastSplitDateTime;

import java.time.LocalDateTime;

public final class LastSplitTimeProxy {
    private static final Logger LOGGER = OssLogFactory.getLog(LastSplitTimeProxy.class);

    private LastSplitTimeProxy() {
    }

    /**
     * The stored value is passed through unchanged, with no default applied here.
     */
    public static LastSplitDateTime getLastSplitTime() {
        return SplitTableDaoManager
                .getInstance()
                .getMapper(LastSplitTimeMapper.class)
                .getLastSplitTime();
    }

    public static void updateLastSplitTime(LocalDateTime newDateTime) {
        LOGGER.warn("Update lastSplitTime into DB");
        SplitTableDaoManager
                .getInstance()
                .getMapper(LastSplitTimeMapper.class)
                .updateLastSplitTime(newDateTime);
    }

    /**
     * Insert and update are separate calls, and the caller chooses between them.
     */
    public static void insertLastSplitTime(LocalDateTime newDate) {
        LOGGER.warn("Insert lastSplitTime into DB");
        SplitTableDaoManager
                .getInstance()
                .getMapper(LastSplitTimeMapper.class)
                .insertLastSplitTime(newDate);
    }
}
