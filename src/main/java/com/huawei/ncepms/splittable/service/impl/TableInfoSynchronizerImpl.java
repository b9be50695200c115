/*
 * Decides on each call whether the split-table and TCA caches must be reloaded. A reload happens
 * either because the stored last split time differs from the one last seen, or because refreshing
 * the active PM data database name changed it. The remembered split time lives in this bean, so
 * the first call only seeds it and never reloads on that basis.
 */
package com.huawei.ncepms.splittable.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.service.PmDataDbNameService;
import com.huawei.ncepms.splittable.dao.proxy.LastSplitTimeProxy;
import com.huawei.ncepms.splittable.pojo.LastSplitDateTime;
import com.huawei.ncepms.splittable.service.SplitTableInfo;
import com.huawei.ncepms.splittable.service.TableInfoSynchronizer;
import com.huawei.ncepms.splittable.service.TcaTableInfoService;

import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.stereotype.Component;

@Component
@EnableScheduling
public class TableInfoSynchronizerImpl implements TableInfoSynchronizer {

    private static final Logger LOGGER = OssLogFactory.getLog(TableInfoSynchronizerImpl.class);

    @Autowired
    private TcaTableInfoService tcaTableInfoService;

    /**
     * Null until a split time record is first read; after that it is only replaced by a differing
     * non-null value.
     */
    private LocalDateTime lastSplitTime;

    @Override
    public void checkAndSynchronizeCache() {
        LOGGER.warn("Check and Synchronize Cache");
        // The || short-circuits, so when the split time changed the database name is not refreshed
        // this round; a name change is still caught on a later call because the comparison is made
        // against the cached name.
        if (isCacheReloadNeededByCheckLastSplitTime() || isCacheReloadNeededByDbChange()) {
            reloadTableCache();
        }
    }

    private boolean isCacheReloadNeededByCheckLastSplitTime() {
        // Check if split time have changed
        if (lastSplitTime == null) {
            LastSplitDateTime currentSplitTime = LastSplitTimeProxy.getLastSplitTime();
            if (currentSplitTime == null) {
                LOGGER.warn("Last split time is null");
            } else {
                lastSplitTime = currentSplitTime.getSplitTime();
            }
            return false;
        } else {
            LastSplitDateTime currentSplitTime = LastSplitTimeProxy.getLastSplitTime();
            // A record that has vanished since seeding reads as null and does not trigger a
            // reload; e.g. remembered 10:00 and stored 11:00 gives a reload, and 11:00 becomes the
            // remembered time.
            if (currentSplitTime != null && lastSplitTime.compareTo(currentSplitTime.getSplitTime()) != 0) {
                LOGGER.warn("Split time change, Reload cache");
                lastSplitTime = currentSplitTime.getSplitTime();
                return true;
            }
        }
        return false;
    }

    private boolean isCacheReloadNeededByDbChange() {
        // Check if DbName have changed
        final String activePmDbName = PmDataDbNameService.getInstance().getCurrentDataDbName();
        PmDataDbNameService.getInstance().updatePmDataDbNameFromDb();
        String updatedActivePmDbName = PmDataDbNameService.getInstance().getCurrentDataDbName();
        if (!activePmDbName.equals(updatedActivePmDbName)) {
            LOGGER.warn("PMDataDB change to {}, Reload cache", updatedActivePmDbName);
            return true;
        }
        return false;
    }

    private void reloadTableCache() {
        LOGGER.warn("Reload cache");
        SplitTableInfo.getInstance().loadSplitTableInfo();
        tcaTableInfoService.loadSplitTableInfo();
    }
}
