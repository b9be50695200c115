/*
 * Runs PM data maintenance. The auto dump ages tables by the current UTC time, then keeps the
 * active PM data database under the policy's fill percentage. It does so by switching to another
 * database below that percentage, or otherwise by aging all databases by their combined excess,
 * for at most three rounds. Prompt dumps are delegated to the aging service, while their running
 * flag, progress and cancellation go through SeqFlagProxy. Database count comes from the node
 * count, and sizes are read fresh on each call.
 */
package com.huawei.ncepms.datamaintain.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.clouddragon.pmsdataservice.model.DBPolicy;
import com.huawei.clouddragon.pmsdataservice.model.PromptDumpConfig;
import com.huawei.clouddragon.pmsdataservice.model.PromptDumpStatus;
import com.huawei.cloudsop.sys.util.i18n.ResourceUtil;
import com.huawei.ncepms.common.dao.CommonDaoManager;
import com.huawei.ncepms.common.dao.proxy.PMSHandleInfoProxy;
import com.huawei.ncepms.common.model.SystemLogInfo;
import com.huawei.ncepms.common.service.PmDataDbNameService;
import com.huawei.ncepms.common.utils.SecureLogUtil;
import com.huawei.ncepms.datamaintain.dao.proxy.MaintainPmDataDbProxy;
import com.huawei.ncepms.datamaintain.dao.proxy.SeqFlagProxy;
import com.huawei.ncepms.datamaintain.service.DataMaintainService;
import com.huawei.ncepms.datamaintain.service.MaintainAgingService;
import com.huawei.ncepms.datamaintain.service.MaintainConfigService;
import com.huawei.ncepms.splittable.service.SplitTimerService;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Component;

@Component
public class DataMaintainServiceImpl implements DataMaintainService {
    private static final Logger LOGGER = OssLogFactory.getLog(DataMaintainServiceImpl.class);
    /**
     * Caps the switch-or-age rounds in switchDb, so a database that stays full cannot loop
     * forever.
     */
    private static final int MAX_LOOP = 3;
    private static final String OPERATION_AUTO_DUMP = "OPERATION_LOG_AUTO_DATA_DUMP";
    private static final String OPERATION_AUTO_DUMP_MODULE = "OPERATION_LOG_PERFORMANCE_AND_STAT_MODULE";
    private static final String OPERATION_LIFE_CYCLE_CONFIG_START_TASK = "LIFE_CYCLE_CONFIG_START_TASK";

    @Autowired
    private MaintainConfigService maintainConfigService;

    @Autowired
    private MaintainAgingService maintainAgingService;

    @Autowired
    private SplitTimerService splitTimerService;

    @Autowired
    private CommonDaoManager daoManager;

    /**
     * Time aging runs before the policy is read, so it still happens when the policy is missing.
     * In that case only a failure log is written. The success log follows switchDb whatever it
     * achieved.
     */
    @Override
    public void doAutoDumpTask() {
        LOGGER.warn("Start auto dump task!");
        LocalDateTime currentDateTime = LocalDateTime.now(ZoneOffset.UTC);
        LOGGER.warn("Start aging table, current UTC datetime is {}",
            currentDateTime.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")));
        maintainAgingService.agingTablesByTime(currentDateTime);
        Optional<DBPolicy> dbPolicy = maintainConfigService.getDbPolicy();
        if (!dbPolicy.isPresent()) {
            LOGGER.error("Failed to get db policy");
            writeSysLog(false);
            return;
        }
        switchDb(currentDateTime, dbPolicy.get().getDbPercent());
        writeSysLog(true);
    }

    /**
     * dumpRatio is how many percentage points the active database is over the threshold. For
     * example, 850 of 1000 used with threshold 80 gives 85-80=5, so the loop runs. Each round
     * tries a switch first and ages by ratio only if no database is below the threshold, then
     * re-reads the active name and ratio.
     */
    private void switchDb(LocalDateTime currentDateTime, int dbPercent) {
        String currentPmDataDb = PmDataDbNameService.getInstance().getCurrentDataDbName();
        int dumpRatio = getDumpRatio(currentPmDataDb, dbPercent);
        int loop = 0;
        LOGGER.warn("Current dump ratio is {}", dumpRatio);
        while (dumpRatio > 0 && loop < MAX_LOOP) {
            if (findNextDb(currentPmDataDb, dbPercent)) {
                break;
            }
            int totalDumpRatio = getTotalDumpRatio(dbPercent);
            if (totalDumpRatio > 0) {
                maintainAgingService.agingTablesByRatio(currentDateTime, totalDumpRatio);
            }
            loop++;
            currentPmDataDb = PmDataDbNameService.getInstance().getCurrentDataDbName();
            dumpRatio = getDumpRatio(currentPmDataDb, dbPercent);
        }
    }

    /**
     * Errors are logged, not rethrown. The finally block clears the aging flag, so
     * isPromptDumpRunning reports false even after a failure.
     */
    @Override
    public void doPromptDumpTask(PromptDumpConfig promptDumpConfig) {
        LOGGER.warn("Start prompt dump task!");
        try {
            maintainAgingService.executePromptDump(promptDumpConfig);
        } catch (DataAccessException e) {
            LOGGER.error("Prompt dump error occurred: {}", e.getMessage());
        } catch (Throwable e) {
            LOGGER.error("Prompt dump error occurred: {}", e);
        } finally {
            SeqFlagProxy.setAgingStatusStop();
        }
    }

    /**
     * Only clears the shared aging flag; nothing here interrupts a dump that is executing.
     */
    @Override
    public void cancelPromptDumpTask() {
        LOGGER.warn("Prompt dump task was canceled!");
        SeqFlagProxy.setAgingStatusStop();
    }

    /**
     * While a dump is running, a fixed running code is set. Once it stops, the code is 0 only when
     * completed equals target; 600 of 1000, for example, yields the incomplete code.
     */
    @Override
    public PromptDumpStatus getPromptDumpTaskStatus() {
        LOGGER.warn("Get prompt dump task status");
        PromptDumpStatus promptDumpStatus = new PromptDumpStatus();
        long ageCompleted = SeqFlagProxy.getAgeCompleted();
        long ageTarget = SeqFlagProxy.getAgeTarget();
        promptDumpStatus.setRecordsSuccessCompleted(String.valueOf(ageCompleted));
        promptDumpStatus.setTotalRecordCount(String.valueOf(ageTarget));
        if (SeqFlagProxy.isAgeRunning()) {
            promptDumpStatus.setErrorCode(956303909);
        } else {
            int errorCode = 0;
            if (ageCompleted != ageTarget) {
                errorCode = 956301576;
            }
            promptDumpStatus.setErrorCode(errorCode);
        }
        return promptDumpStatus;
    }

    /**
     * With several databases, each counts as the per-database maximum from SeqFlagProxy; for
     * example, 4 nodes give 3 databases and three times that size. A single database uses the
     * configured cap instead.
     */
    @Override
    public int getTotalDbSize() {
        int dbNum = getDbNum();
        if (dbNum != 1) {
            return getDefaultDbSize() * dbNum;
        }
        return maintainConfigService.getCfgMaxPmDataDbSize();
    }

    /**
     * One database is named PMDataDB; several are PMDataDB_1 to PMDataDB_n. Usages are summed as
     * floats and truncated once, and unreadable ones count as 0.
     */
    @Override
    public int getCurrentDbSize() {
        int dbNum = getDbNum();
        float totalDbSize = 0;
        if (dbNum == 1) {
            totalDbSize = getUsedDbSize("PMDataDB");
        } else {
            for (int i = 1; i <= dbNum; i++) {
                String dbName = "PMDataDB_" + i;
                float usedDbSize = getUsedDbSize(dbName);
                totalDbSize = totalDbSize + usedDbSize;
            }
        }
        return (int) totalDbSize;
    }

    @Override
    public boolean isPromptDumpRunning() {
        return SeqFlagProxy.isAgeRunning();
    }

    /**
     * Only DataAccessException maps to false; other exceptions reach the caller.
     */
    @Override
    public boolean isAnnounceAgingSuccessful() {
        try {
            SeqFlagProxy.announceAgeRunning();
            return true;
        } catch (DataAccessException e) {
            LOGGER.warn("Announce age task failed: {}", e.getMessage());
            return false;
        }
    }

    /**
     * One node or fewer means one database; otherwise there is one fewer than the nodes, so 4
     * nodes give 3.
     */
    private int getDbNum() {
        int nodeNum = getNodesNum();

        return nodeNum > 1 ? nodeNum - 1 : 1;
    }

    /**
     * Overall excess in whole points with integer division; for example, 2700 of 3000 with
     * threshold 80 gives 90-80=10. A total of 0 returns 0, which avoids dividing by zero and skips
     * ratio aging.
     */
    private int getTotalDumpRatio(int thresholdRatio) {
        int totalDbSize = getTotalDbSize();
        if (totalDbSize == 0) {
            LOGGER.error("get total db size: {}", totalDbSize);
            return 0;
        }

        int currentDbSize = getCurrentDbSize();
        return currentDbSize * 100 / totalDbSize - thresholdRatio;
    }

    /**
     * The same excess for one database against its own limit, with the percentage truncated. A
     * limit of 0 or less returns 0, so that database never counts as over.
     */
    private int getDumpRatio(String dbName, int thresholdRatio) {
        int dbNum = getDbNum();
        float usedDbSize = getUsedDbSize(dbName);
        int maxDbSize;
        if (dbNum != 1) {
            maxDbSize = getDefaultDbSize();
        } else {
            maxDbSize = maintainConfigService.getCfgMaxPmDataDbSize();
        }
        if (maxDbSize > 0) {
            int currentRatio = (int) (usedDbSize * 100 / maxDbSize);
            LOGGER.warn("{} current used ratio is {}, threshold ratio is {}", dbName, currentRatio, thresholdRatio);
            return currentRatio - thresholdRatio;
        }
        return 0;
    }

    private int getDefaultDbSize() {
        return SeqFlagProxy.getMaxPmDataDbSize();
    }

    /**
     * Usage is divided by 1024 twice and compared directly with the size limits. A failed read
     * returns 0, making the database look empty.
     */
    private float getUsedDbSize(String dbName) {
        float usedDbSize = 0;
        try {
            LOGGER.error("GetDbUsage dbName: {}", dbName);
            usedDbSize = MaintainPmDataDbProxy.getDbUsage(dbName) / 1024F / 1024F;
        } catch (DataAccessException e) {
            LOGGER.error("Failed to get dbUsage for db-{}: {}", dbName, e.getMessage());
        }
        return usedDbSize;
    }

    /**
     * Takes the number after the underscore, so PMDataDB_2 gives 2, then picks the first other
     * database, in rotated order, at or below the threshold. Tables are split into it before it
     * becomes active, and a failed split is only logged, so the switch still happens.
     */
    private boolean findNextDb(String currentDbName, int thresholdRatio) {
        LOGGER.warn("Find next db");
        int dbNum = getDbNum();
        if (dbNum == 1) {
            LOGGER.warn("Db number is 1, find end");
            return false;
        }
        int currentIndex = Integer.parseInt(currentDbName.substring(currentDbName.indexOf('_') + 1));
        LOGGER.info("Current index {}", currentIndex);
        List<Integer> rotatedDigits = getRotatedDigits(currentIndex, dbNum);
        for (Integer rotatedDigit : rotatedDigits) {
            String nextDbName = "PMDataDB_" + rotatedDigit;
            if (getDumpRatio(nextDbName, thresholdRatio) <= 0) {
                LOGGER.warn("Find next db-{} success", nextDbName);
                try {
                    splitTimerService.splitAllTables(nextDbName);
                } catch (Throwable e) {
                    LOGGER.error("Split table error occurred: {}", e.getMessage());
                }
                PmDataDbNameService.getInstance().updateActiveDbNameInDb(nextDbName);
                return true;
            } else {
                LOGGER.warn("DB-{} bigger than threshold", nextDbName);
            }
        }
        return false;
    }

    /**
     * Falls back to 1 on failure, which makes getDbNum treat the system as single-database.
     */
    private int getNodesNum() {
        int nodesNum = 1;
        try {
            nodesNum = PMSHandleInfoProxy.getNodesNum();
        } catch (DataAccessException e) {
            LOGGER.error("Failed to get nodes number: {}", e.getMessage());
        }
        return nodesNum;
    }

    // 1-based indexes of the other databases, in order, starting after the given one
    private List<Integer> getRotatedDigits(int startIndex, int totalNum) {
        List<Integer> rotatedDigits = new ArrayList<>();
        // For example, start 2 of 4 gives 3, 4 and then 1; producing only totalNum-1 entries
        // leaves out the start itself.
        for (int i = 0; i < totalNum - 1; i++) {
            rotatedDigits.add((startIndex + i) % totalNum + 1);
        }
        return rotatedDigits;
    }

    /**
     * Builds a MINOR-level record stamped with epoch milliseconds; only the result text depends on
     * the flag.
     */
    private void writeSysLog(boolean isSuccessful) {
        LOGGER.warn("Write system log");
        SystemLogInfo logInfo = new SystemLogInfo();
        String logResult = isSuccessful ? "SUCCESSFUL" : "FAILURE";
        logInfo.setDateTime(System.currentTimeMillis());
        logInfo.setLevel("MINOR");
        logInfo.setResult(logResult);
        logInfo.setOperation(ResourceUtil.getMessage(OPERATION_LIFE_CYCLE_CONFIG_START_TASK));
        logInfo.setSource(ResourceUtil.getMessage(OPERATION_AUTO_DUMP_MODULE));
        logInfo.setDetail(ResourceUtil.getMessage(OPERATION_AUTO_DUMP));
        SecureLogUtil.writeSystemLog(logInfo);
    }

    public CommonDaoManager getDaoManager() {
        return daoManager;
    }
}
