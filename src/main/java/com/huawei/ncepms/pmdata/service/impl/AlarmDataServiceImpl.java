/*
 * Reads and writes TCA alarm rows in whichever table is active, and keeps per-resource alarm
 * levels in the PMS_SV tables in line with them. Every table call resolves the database and table
 * again through tcaTableInfoService, falling back to fixed names when no table is active.
 * clearMqAlarm turns each alarm's moi text into an indicator id, maps it through
 * indicatorConfigService and cacheMgrService to a resource type and logic id, deletes the matching
 * rows, and then calls updateSvAlarm, which reads back the remaining levels.
 */
package com.huawei.ncepms.pmdata.service.impl;

import com.google.common.collect.Lists;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.service.IndicatorConfigService;
import com.huawei.ncepms.pmdata.config.DataMapper;
import com.huawei.ncepms.pmdata.config.JdbcTask;
import com.huawei.ncepms.pmdata.mapper.DataTcaMapper;
import com.huawei.ncepms.pmdata.pojo.AlarmClear;
import com.huawei.ncepms.pmdata.pojo.AlarmRecord;
import com.huawei.ncepms.pmdata.service.AlarmDataService;
import com.huawei.ncepms.pmdata.service.CacheMgrService;
import com.huawei.ncepms.pmdata.util.AlarmUtil;
import com.huawei.ncepms.splittable.pojo.TCAPartitionInfo;
import com.huawei.ncepms.splittable.service.TcaTableInfoService;
import com.huawei.ncepms.utils.ErrorLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AlarmDataServiceImpl implements AlarmDataService {
    private static final OssLog LOGGER = OssLogFactory.getLogger(AlarmDataServiceImpl.class);

    /**
     * Starting level for each logic id in updateSvAlarm; stored levels are compared with it using
     * Math.min, so a logic id with no stored rows keeps 8.
     */
    private static final int NO_ALARM = 8;

    /**
     * Largest number of records sent in one insert call.
     */
    private static final int TCA_BATCH = 1000;

    @Autowired
    private DataMapper dataMapper;

    @Autowired
    private TcaTableInfoService tcaTableInfoService;

    @Autowired
    private CacheMgrService cacheMgrService;

    @Autowired
    private IndicatorConfigService indicatorConfigService;

    /**
     * Returns null when no TCA table is active, which makes the two getters below use their fixed
     * names.
     */
    private TCAPartitionInfo queryTableInfo() {
        return tcaTableInfoService.getActiveTcaTableInfo().orElse(null);
    }

    private String getDatabase() {
        TCAPartitionInfo tableInfo = this.queryTableInfo();
        return  (tableInfo != null) ? tableInfo.getDbName() : "PMDataDB";
    }

    private String getTableName() {
        TCAPartitionInfo tableInfo = this.queryTableInfo();
        return  (tableInfo != null) ? tableInfo.getTableName() : "PMS_TCA_ALARM_20000";
    }

    @Override
    public Map<Integer, Set<String>> queryHisTcaData(Set<Integer> logicIds) {
        Map<Integer, Set<String>> result = new HashMap<>();
        // Each returned row supplies LOGICID, INDICATORID and HIGHORLOW; rows are grouped by logic
        // id.
        List<Map<String, Object>> hisTcaMaps = dataMapper.getMapper(DataTcaMapper.class, this.getDatabase())
                .queryAlarmData(this.getTableName(), logicIds);
        hisTcaMaps.forEach(map -> {
                    Integer logicId = MapUtils.getInteger(map, "LOGICID");
                    result.computeIfAbsent(logicId, idx -> new HashSet<>());
                    // Key format is indicator id, a dash, then the direction, e.g. indicator 1005
                    // with HIGHORLOW 1 gives "1005-1"; duplicate rows collapse in the set.
                    String val = MapUtils.getString(map, "INDICATORID") + "-"
                            + MapUtils.getString(map, "HIGHORLOW");
                    result.get(logicId).add(val);
                }

        );
        return result;
    }

    @Override
    public void insertAlarmData(List<AlarmRecord> alarmRecords) {
        // For example 2500 records give batches of 1000, 1000 and 500; the database and table are
        // looked up again for each batch.
        List<List<AlarmRecord>> partition = Lists.partition(alarmRecords, TCA_BATCH);
        partition.forEach(subData -> dataMapper.getMapper(DataTcaMapper.class, this.getDatabase())
                .insertAlarmData(this.getTableName(), subData));
    }

    @Override
    public void deleteAlarmData(List<AlarmRecord> alarmRecords) {
        // Two parallel column lists: position i of LOGIC_ID and position i of INDICATOR_ID come
        // from the same record, so both are filled in one pass.
        Map<String, List<Object>> colMap = new HashMap<>();
        colMap.put("LOGIC_ID", new ArrayList<>());
        colMap.put("INDICATOR_ID", new ArrayList<>());
        alarmRecords.forEach(alarmRecord -> {
            colMap.get("LOGIC_ID").add(alarmRecord.getLogicId());
            colMap.get("INDICATOR_ID").add(alarmRecord.getIndicatorId());
        });
        try {
            JdbcTask task = new JdbcTask(this.getDatabase());
            task.batchDelete(this.getTableName(), colMap);
        } catch (SQLException e) {
            // SQLException is only logged and not rethrown, so callers such as clearMqAlarm carry
            // on as if the delete had run.
            ErrorLog.errorLog(e);
        }
    }

    @Override
    public void refreshAlarmTable(List<AlarmRecord> deleteLst, List<AlarmRecord> insertLst) {
        // Deletes run before inserts; this matters when both lists name the same logic and
        // indicator id. An empty or null list skips its step.
        if (CollectionUtils.isNotEmpty(deleteLst)) {
            this.deleteAlarmData(deleteLst);
        }
        if (CollectionUtils.isNotEmpty(insertLst)) {
            this.insertAlarmData(insertLst);
        }
    }

    @Override
    public void updateSvAlarm(Map<Integer, Set<Integer>> svLogicMap) {
        svLogicMap.forEach((resTypeId, logicIds) -> {
            // Resource types with no logic ids make no query and no update.
            if (CollectionUtils.isEmpty(logicIds)) {
                return ;
            }
            Map<Integer, Integer> logicMap = new HashMap<>();
            // Seeding every requested logic id ensures each one gets an update, even when no alarm
            // row is found for it.
            logicIds.forEach(logicId -> logicMap.put(logicId, NO_ALARM));
            List<Map<String, Object>> alarmDatas = dataMapper.getMapper(DataTcaMapper.class, this.getDatabase())
                    .queryAlarmLevel(this.getTableName(), logicIds);
            alarmDatas.forEach(alarmData -> {
                int logicId = MapUtils.getInteger(alarmData, "LOGICID");
                int alarmLevel = MapUtils.getInteger(alarmData, "ALARMLEVEL");
                // Keeps the lowest level seen: rows with levels 5 and 3 plus the seed 8 leave 3.
                logicMap.put(logicId, Math.min(alarmLevel, logicMap.get(logicId)));
            });
            // For example resource type 12 gives table PMS_SV_12_MONINST.
            String svTbl = "PMS_SV_" + resTypeId + "_MONINST";
            logicMap.forEach((logicId, alarmLevel) -> {
                // Uses the mapper without a database name, unlike the TCA table calls above, and
                // issues one update per logic id.
                dataMapper.getMapper(DataTcaMapper.class).updateSvMoninst(svTbl, alarmLevel, logicId);
            });
        });
    }

    @Override
    public void clearMqAlarm(List<AlarmClear> alarms) {
        // Logic ids grouped by resource type, collected so updateSvAlarm can recompute levels
        // after the delete.
        Map<Integer, Set<Integer>> svLogicMap = new HashMap<>();
        List<AlarmRecord> records = new ArrayList<>();
        alarms.forEach(alarm -> {
            Map<String, String> moiMap = new HashMap<>();
            // The moi text is comma-separated key=value pairs, e.g. "a=1, b=2" gives a to 1 and b
            // to 2; parts without "=" are skipped and only the first two pieces of a split are
            // kept.
            for (String moiStr : alarm.getMoi().split(",")) {
                String[] split = moiStr.split("=");
                if (split.length < 2) {
                    continue;
                }
                moiMap.put(split[0].trim(), split[1].trim());
            }
            // A missing key yields an empty string, and the alarm is then logged and skipped.
            String strIndId = MapUtils.getString(moiMap,
                    AlarmUtil.queryConstant("PMS_ALARM_INDICATOR_ID"), "");
            if (StringUtils.isEmpty(strIndId)) {
                LOGGER.error("Parse alarm data error, indicatorId is null: {}", alarm);
                return;
            }
            int indicatorId;
            try {
                indicatorId = Integer.parseInt(strIndId);
            } catch (NumberFormatException ex) {
                LOGGER.error("Parse alarm data error, indicatorId not a number: {}", alarm);
                return;
            }
            // An indicator with no known group falls back to group 0 before the resource type
            // lookup.
            int indiGrpId = indicatorConfigService.getIndicatorGrpId(indicatorId).orElse(0);
            int resTypeId = cacheMgrService.queryResType(indiGrpId);
            String resId = alarm.getNativeMoDn();
            // find logic id in cache
            Integer logicId = cacheMgrService.queryLogicId(resId, resTypeId);
            // Alarms whose resource has no cached logic id are dropped, so nothing is deleted for
            // them.
            if (logicId == null) {
                LOGGER.error("Cannot find logicId, {}, {}!", resId, resTypeId);
                return;
            }
            svLogicMap.computeIfAbsent(resTypeId, idx -> new HashSet<>());
            svLogicMap.get(resTypeId).add(logicId);
            AlarmRecord alarmRecord = new AlarmRecord(logicId, indicatorId);
            records.add(alarmRecord);
        });
        // Deleting first means the level query in updateSvAlarm no longer sees the cleared rows;
        // the delete is called even when every alarm was skipped.
        this.deleteAlarmData(records);
        this.updateSvAlarm(svLogicMap);
    }
}
