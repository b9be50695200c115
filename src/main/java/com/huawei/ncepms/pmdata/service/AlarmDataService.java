/*
 * Declares the alarm-table operations: reading stored indicator keys per logic id, batched insert
 * and delete, a delete-then-insert refresh, clearing alarms given as AlarmClear entries, and
 * updating each resource type's lowest alarm level.
 */
package com.huawei.ncepms.pmdata.service;

import com.huawei.ncepms.pmdata.pojo.AlarmClear;
import com.huawei.ncepms.pmdata.pojo.AlarmRecord;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface AlarmDataService {
    Map<Integer, Set<String>> queryHisTcaData(Set<Integer> logicIds);

    void insertAlarmData(List<AlarmRecord> alarmRecords);

    void deleteAlarmData(List<AlarmRecord> alarmRecords);

    void refreshAlarmTable(List<AlarmRecord> deleteLst, List<AlarmRecord> insertLst);

    void clearMqAlarm(List<AlarmClear> alarms);

    void updateSvAlarm(Map<Integer, Set<Integer>> svLogicMap);
}
