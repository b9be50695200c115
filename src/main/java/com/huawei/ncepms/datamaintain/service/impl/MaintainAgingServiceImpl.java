/*
 * Drops aged performance-data tables in three modes: by per-type lifecycle days, by a ratio of
 * each group's time span, and by a one-off prompt dump with an explicit end time. Each mode turns
 * its input into a query end time per table. isAgingNeeded compares that time with the table's
 * partition begin and end times and its active flag, and agingTable removes the partition policy
 * entry and drops the table. The counters totalRecordCount and recordsSuccessCompleted are
 * instance state shared by these paths. The time and prompt paths reset them, and progress is
 * published through SeqFlagProxy as a target and a completed count.
 */
package com.huawei.ncepms.datamaintain.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.clouddragon.pmsdataservice.model.DumpPeriodInfos;
import com.huawei.clouddragon.pmsdataservice.model.LifeCycleConfig;
import com.huawei.clouddragon.pmsdataservice.model.PromptDumpConfig;
import com.huawei.ncepms.common.constants.PMSInternalDefines;
import com.huawei.ncepms.datamaintain.dao.proxy.SeqFlagProxy;
import com.huawei.ncepms.datamaintain.model.MaintainKey;
import com.huawei.ncepms.datamaintain.model.MaintainTableInfo;
import com.huawei.ncepms.datamaintain.model.PromptDumpKey;
import com.huawei.ncepms.datamaintain.service.MaintainAgingService;
import com.huawei.ncepms.datamaintain.service.MaintainConfigService;
import com.huawei.ncepms.datamaintain.service.MaintainTableInfoService;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.dao.proxy.PMDataDBProxy;
import com.huawei.ncepms.splittable.dao.proxy.PartitionPolicyProxy;
import com.huawei.ncepms.splittable.dao.proxy.TCAPartitionPolicyProxy;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Component;

/**
 * age tables
 *
 */
@Component
public class MaintainAgingServiceImpl implements MaintainAgingService {

    private static final Logger LOGGER = OssLogFactory.getLog(MaintainAgingServiceImpl.class);

    /**
     * The same pattern formats log output and parses the prompt dump query end time, so the
     * incoming string must have a four-digit year, two-digit month, day, 24-hour hour, minute and
     * second laid out exactly as in the pattern.
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * no dump config
     */
    private static final int NO_DUMP = 0;

    /**
     * max delete table num config value
     */
    private int maxDeleteNumConfig;

    /**
     * number of delete tables
     */
    private long totalRecordCount;

    /**
     * number of delete tables success
     */
    private long recordsSuccessCompleted;

    @Autowired
    private MaintainConfigService maintainConfigService;

    @Autowired
    private MaintainTableInfoService maintainTableInfoService;

    @Override
    public void agingTablesByTime(LocalDateTime currentUtcTime) {
        LOGGER.warn("Do age table by days!");
        maxDeleteNumConfig = maintainConfigService.getCfgMaxDeleteNum();

        // The counters restart at zero for each run. Unlike executePromptDump, this path does not
        // write a zeroed target to SeqFlagProxy, so only the completed count is updated as tables
        // are dropped.
        totalRecordCount = 0;
        recordsSuccessCompleted = 0;

        // Without the lifecycle map no table can get its retention, so the whole run ends before
        // any table is examined.
        Optional<Map<String, LifeCycleConfig>> keyMapLifeCycleConfigs = maintainConfigService.getLifeConfigs();
        if (!keyMapLifeCycleConfigs.isPresent()) {
            LOGGER.error("Get Life Cycle Config error occurred");
            return;
        }

        List<MaintainTableInfo> maintainTableInfos = maintainTableInfoService.getMaintainTableInfos();
        for (MaintainTableInfo maintainTableInfo : maintainTableInfos) {
            // A table whose period and type have no lifecycle entry gets
            // PMSInternalDefines.MIN_DATETIME as its end time instead of being skipped, and is
            // then checked like any other table. Example: with lifeCycleDays 30 the end time is
            // currentUtcTime minus 30 days.
            LocalDateTime queryDateTime = getQueryEndTime(maintainTableInfo, keyMapLifeCycleConfigs.get(),
                    currentUtcTime).orElse(PMSInternalDefines.MIN_DATETIME);
            ageTableByTime(maintainTableInfo, queryDateTime);
        }
    }

    /**
     * Checks one table against the given end time and drops it when due. A DataAccessException
     * from the check or the drop is logged, so the caller's loop goes on with the next table.
     */
    private void ageTableByTime(MaintainTableInfo maintainTableInfo, LocalDateTime queryDateTime) {

        PartitionInfo partitionInfo = maintainTableInfo.getPartitionInfo();
        try {
            if (isAgingNeeded(maintainTableInfo, queryDateTime)) {
                LOGGER.warn("Aging this table period-{} indiGrpID-{} tableType-{} by time-{}",
                        partitionInfo.getPeriod(), partitionInfo.getIndicatorGrpId(), partitionInfo.getTableType(),
                        queryDateTime.format(TIME_FORMATTER));

                agingTable(maintainTableInfo);
            } else {
                LOGGER.info("No need to age this table-{}.{}", partitionInfo.getDbName(),
                        partitionInfo.getTableName());
            }
        } catch (DataAccessException e) {
            LOGGER.error("Failed to age table-{}.{}: {}", partitionInfo.getDbName(), partitionInfo.getTableName(),
                    e.getMessage());
        }
    }

    @Override
    public void agingTablesByRatio(LocalDateTime currentUtcTime, int ratio) {
        LOGGER.warn("Do age table by ratio-{}!", ratio);
        Optional<Map<String, LifeCycleConfig>> keyMapLifeCycleConfigs = maintainConfigService.getLifeConfigs();
        if (!keyMapLifeCycleConfigs.isPresent()) {
            LOGGER.error("Get Life Cycle Config error occurred");
            return;
        }

        // Tables come grouped by MaintainKey, and each group gets one shared end time derived from
        // its own oldest table.
        Map<MaintainKey, List<MaintainTableInfo>> keyMapMaintainTableInfos =
                maintainTableInfoService.getKeyMapMaintainTableInfos();

        for (Map.Entry<MaintainKey, List<MaintainTableInfo>> entry : keyMapMaintainTableInfos.entrySet()) {
            MaintainKey maintainKey = entry.getKey();
            LOGGER.warn("Aging table by ratio for maintainKey:{}-{}-{}", maintainKey.getIndicatorGrpId(),
                    maintainKey.getPeriod(),
                    maintainKey.getTypeInfo());
            List<MaintainTableInfo> maintainTableInfos = entry.getValue();

            // Built as period_typeInfo, the same key format getLifeConfigs in
            // MaintainConfigServiceImpl produces; for example, period 15 and typeInfo 2 give 15_2.
            String configKey = maintainKey.getPeriod() + "_" + maintainKey.getTypeInfo();
            // A group with no config is skipped entirely, so none of its tables is dropped in this
            // run.
            if (!keyMapLifeCycleConfigs.get().containsKey(configKey)) {
                LOGGER.error("Failed to get life cycle config for key-{}", configKey);
                continue;
            }
            LifeCycleConfig lifeCycleConfig = keyMapLifeCycleConfigs.get().get(configKey);
            // The ratio is capped at the configured maxDumpProp and at 100. Ratio 20 with
            // maxDumpProp 50 gives 20, and ratio 80 gives 50.
            int dumpRatio = Math.min(Math.min(ratio, lifeCycleConfig.getMaxDumpProp()), 100);

            agingTableByRatio(currentUtcTime, maintainTableInfos, dumpRatio);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executePromptDump(PromptDumpConfig promptDumpConfig) {
        // Both counters are zeroed and written to SeqFlagProxy before any table is examined, so
        // progress starts at 0 of 0 for the run.
        maxDeleteNumConfig = maintainConfigService.getCfgMaxDeleteNum();

        totalRecordCount = 0;
        recordsSuccessCompleted = 0;
        SeqFlagProxy.insertAgeTarget(totalRecordCount);
        SeqFlagProxy.insertAgeCompleted(recordsSuccessCompleted);
        LOGGER.warn("Do prompt dump!");
        List<DumpPeriodInfos> dumpPeriodInfos = promptDumpConfig.getDumpPeriodInfos();
        // Entries whose dumpType equals NO_DUMP are removed, and the rest are grouped by period
        // and typeInfo. Only the keys are used below, as a membership test for which table kinds
        // to dump.
        Map<PromptDumpKey, List<DumpPeriodInfos>> mapDumpPeriodInfos =
                dumpPeriodInfos.stream().filter(dumpPeriodInfo -> !dumpPeriodInfo.getDumpType().equals(NO_DUMP))
                        .collect(Collectors
                                .groupingBy(dumpPeriodInfo -> new PromptDumpKey(dumpPeriodInfo.getPeriod(),
                                        dumpPeriodInfo.getTypeInfo())));

        List<MaintainTableInfo> maintainTableInfos = maintainTableInfoService.getMaintainTableInfos();
        LOGGER.warn("Dump period info size is {}, maintainTableInfos size is {}", mapDumpPeriodInfos.size(),
                maintainTableInfos.size());
        List<MaintainTableInfo> ageMaintainTableInfos = new ArrayList<>();

        // A string that does not match TIME_FORMATTER makes LocalDateTime.parse throw
        // DateTimeParseException. This method does not catch it, so no table is collected or
        // dropped.
        LocalDateTime queryDateTime = LocalDateTime.parse(promptDumpConfig.getQueryEndTime(), TIME_FORMATTER);

        LOGGER.warn("Start iterate over maintainTableInfos, query datetime is {}", queryDateTime);
        for (MaintainTableInfo maintainTableInfo : maintainTableInfos) {
            PartitionInfo partitionInfo = maintainTableInfo.getPartitionInfo();
            if (!mapDumpPeriodInfos
                    .containsKey(new PromptDumpKey(partitionInfo.getPeriod(), maintainTableInfo.getTypeInfo()))) {
                continue;
            }
            try {
                // The flag is checked per table. Once it reads false, collection stops, but the
                // tables already collected are still dropped after the loop.
                if (!SeqFlagProxy.isAgeRunning()) {
                    break;
                }
                if (isAgingNeeded(maintainTableInfo, queryDateTime)) {
                    // Only the target is counted here. The drops happen after the loop, so the
                    // full target is published before the first table goes.
                    ++totalRecordCount;
                    ageMaintainTableInfos.add(maintainTableInfo);
                } else {
                    LOGGER.info("No need to age this table-{}.{}", partitionInfo.getDbName(),
                            partitionInfo.getTableName());
                }
            } catch (DataAccessException e) {
                LOGGER.error("Failed to age table-{}.{}: {}", partitionInfo.getDbName(), partitionInfo.getTableName(),
                        e.getMessage());
            }
        }
        // Written once after collection, so the completed count climbs toward a known total while
        // agingTable runs.
        SeqFlagProxy.insertAgeTarget(totalRecordCount);
        ageMaintainTableInfos.forEach(this::agingTable);
    }

    /**
     * Returns the retention cutoff, which is the current time minus lifeCycleDays for the table's
     * period_typeInfo key, or empty when no config matches.
     */
    private Optional<LocalDateTime> getQueryEndTime(MaintainTableInfo maintainTableInfo,
                                                    Map<String, LifeCycleConfig> keyMapLifeCycleConfigs,
                                                    LocalDateTime currentDateTime) {
        PartitionInfo partitionInfo = maintainTableInfo.getPartitionInfo();
        String key = partitionInfo.getPeriod() + "_" + maintainTableInfo.getTypeInfo();
        if (!keyMapLifeCycleConfigs.containsKey(key)) {
            LOGGER.error("Failed to get life cycle config for key-{}", key);
            return Optional.empty();
        }
        return Optional.of(currentDateTime.minusDays(keyMapLifeCycleConfigs.get(key).getLifeCycleDays()));
    }

    private boolean isAgingNeeded(MaintainTableInfo maintainTableInfo, LocalDateTime queryDateTime) {
        PartitionInfo partitionInfo = maintainTableInfo.getPartitionInfo();
        LocalDateTime tableBeginTime = partitionInfo.getBeginTime();
        LocalDateTime tableEndTime = partitionInfo.getEndTime();
        // Stores the end time on the table info as a side effect, even when the method then
        // returns false.
        maintainTableInfo.setQueryDateTime(queryDateTime);
        // True only when both begin and end times are at or before the end time and the table is
        // not active. Example: with an end time 30 days ago, an inactive table ending 31 days ago
        // is due, while one ending 29 days ago is not.
        return tableBeginTime.compareTo(queryDateTime) <= 0 && tableEndTime.compareTo(queryDateTime) <= 0 && !maintainTableInfo
                .isActive();
    }

    /**
     * Counts each table handed to deleteTable. deleteTable catches its own DataAccessException, so
     * the count reflects tables attempted.
     */
    private void agingTable(MaintainTableInfo maintainTableInfo) {
        deleteTable(maintainTableInfo);
        ++recordsSuccessCompleted;
        // Progress is written after every table, so the completed count moves one step per drop.
        SeqFlagProxy.insertAgeCompleted(recordsSuccessCompleted);
    }

    private void agingTableByRatio(LocalDateTime currentUtcTime,
                                   List<MaintainTableInfo> maintainTableInfos, int dumpRatio) {
        LOGGER.info("Data ratio should deleted is {}", dumpRatio);
        // The caller caps the ratio at maxDumpProp, so a maxDumpProp of zero or below ends here.
        if (dumpRatio <= 0) {
            LOGGER.warn("Delete ratio below zero");
            return;
        }
        if (CollectionUtils.isEmpty(maintainTableInfos)) {
            LOGGER.warn("Maintain TableInfos is empty");
        }
        // One end time serves every table in the list, so all of them are compared against the
        // same cutoff.
        LocalDateTime queryDataTime = getQueryEndTimeByRatio(currentUtcTime, maintainTableInfos, dumpRatio);

        for (MaintainTableInfo maintainTableInfo : maintainTableInfos) {
            ageTableByTime(maintainTableInfo, queryDataTime);
        }

    }

    private LocalDateTime getQueryEndTimeByRatio(LocalDateTime currentUtcTime,
                                                 List<MaintainTableInfo> maintainTableInfos, int dumpRatio) {
        if (CollectionUtils.isEmpty(maintainTableInfos)) {
            LOGGER.warn("Maintain TableInfos is empty");
        }
        // The oldest begin time in the group anchors the span, so the ratio is a share of the time
        // from that table's start to now.
        LocalDateTime minBeginTime = Collections.min(
                maintainTableInfos.stream().map(maintainTableInfo -> maintainTableInfo.getPartitionInfo().getBeginTime())
                        .collect(Collectors.toList()));
        // Multiplying before dividing by 100 keeps millisecond precision. Example: an oldest begin
        // 10 days before now is 864000000 ms; ratio 30 gives 259200000 ms, so the cutoff is the
        // oldest begin time plus 3 days.
        long timeToAdd = Duration.between(minBeginTime, currentUtcTime).toMillis() * dumpRatio / 100;
        return minBeginTime.plus(timeToAdd, ChronoUnit.MILLIS);
    }

    /**
     * Uses two separate try blocks, so a failure to remove the partition policy entry is logged
     * and the table drop is still attempted.
     */
    private void deleteTable(MaintainTableInfo maintainTableInfo) {
        PartitionInfo partitionInfo = maintainTableInfo.getPartitionInfo();
        try {
            // TCA alarm tables have their policy entries removed through their own proxy, and all
            // other table types go through PartitionPolicyProxy.
            if (partitionInfo.getTableType() == TableType.TCA_ALARM_TABLE) {
                TCAPartitionPolicyProxy.deleteEntry(partitionInfo.getTableName(), partitionInfo.getDbName());
            } else {
                PartitionPolicyProxy.deleteEntry(partitionInfo.getTableName(), partitionInfo.getDbName());
            }
        } catch (DataAccessException e) {
            LOGGER.error("Failed to delete PARTITION_POLICY record for table-{}.{}: {}", partitionInfo.getDbName(),
                    partitionInfo.getTableName(), e.getMessage());
        }

        try {
            PMDataDBProxy.dropTable(partitionInfo.getDbName(), partitionInfo.getTableName());
            LOGGER.warn("Successfully delete table-{}.{}", partitionInfo.getDbName(), partitionInfo.getTableName());
        } catch (DataAccessException e) {
            LOGGER.error("Failed to delete table-{}.{}: {}", partitionInfo.getDbName(), partitionInfo.getTableName(),
                    e.getMessage());
        }
    }
}
