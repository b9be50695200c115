/*
 * Buffers batches of resource indicator reports in a bounded static queue, and on each timed call
 * drains them and turns threshold crossings into raise or clear alarm requests. Each report's
 * thresholds come from its resource's template through DataTcaMapper. Alarms already active come
 * from alarmDataService as "indicatorId-highOrLow" keys per logic id. Requests are PUT to the
 * fault REST endpoint in chunks of 200, and the collected insert and delete records are applied to
 * the alarm table only when every request was accepted. Alarm ids come from a static
 * indicator-to-alarm map that is loaded from the database when it is empty.
 */
package com.huawei.ncepms.pmdata.service.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.ncepms.common.utils.HttpUtil;
import com.huawei.ncepms.historydatahandle.bean.IndicatorRecord;
import com.huawei.ncepms.pmdata.config.DataMapper;
import com.huawei.ncepms.pmdata.mapper.DataTcaMapper;
import com.huawei.ncepms.pmdata.pojo.AlarmRecord;
import com.huawei.ncepms.pmdata.pojo.AlarmReq;
import com.huawei.ncepms.pmdata.pojo.ResDataReport;
import com.huawei.ncepms.pmdata.pojo.TcaThreshold;
import com.huawei.ncepms.pmdata.service.AlarmDataService;
import com.huawei.ncepms.pmdata.service.AlarmDyncService;
import com.huawei.ncepms.pmdata.service.AlarmInfoService;
import com.huawei.ncepms.pmdata.util.AlarmUtil;

import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * alarm handler
 *
 */
@Component
public class AlarmInfoServiceImpl implements AlarmInfoService
{
    private static final OssLog LOGGER = OssLogFactory.getLogger(AlarmInfoServiceImpl.class);
    /**
     * Bounds the queue to 50 batches, not 50 records; addTcaResData blocks while all 50 slots are
     * taken.
     */
    private static final int QSIZE = 50;
    private static final int HTTP_ALARM_OK = 202;
    /**
     * Added to the alarm level to give the alarm id of an indicator that has no mapped id, e.g.
     * level 3 gives 4099.
     */
    private static final int PMS_FAULT_ID_RANGE_BEGIN = 4096;
    private static final int CLEAR_ALARM_CATEGORY = 2;
    private static final int RAISE_ALARM_CATEGORY = 1;
    private static final int PMS_FAULT_CLASS = 5;
    private static final int CLEAR_MATCH_STRATEGY_DEFAULT = 4;
    /**
     * Any indicator value containing this text is skipped by indiValidate.
     */
    private static final String SNMP_ERROR_VALUE = "-1879048191";

    /**
     * Static, so every instance shares the same buffer of whole report batches.
     */
    private static final LinkedBlockingQueue<List<ResDataReport>> TCA_DATA_QUEUE = new LinkedBlockingQueue<>(QSIZE);
    /**
     * Indicator id to alarm id cache, filled from the database by getAlarmId only while it is
     * empty.
     */
    private static final Map<Long, Integer> ALARM_ID_MAP = new ConcurrentHashMap<>();

    @Autowired
    private DataMapper dataMapper;
    @Autowired
    private AlarmDataService alarmDataService;
    @Autowired
    private AlarmDyncService alarmDyncService;

    /**
     * add resource indicator data to list
     */
    @Override
    public void addTcaResData(List<ResDataReport> tcaResLst) {
        // Null or empty lists are ignored, so every queued batch holds at least one report.
        if (CollectionUtils.isNotEmpty(tcaResLst)) {
            try {
                // Blocks until space is free. If interrupted while waiting, this batch is dropped,
                // logged, and the thread's interrupt flag is restored.
                TCA_DATA_QUEUE.put(tcaResLst);
            } catch (InterruptedException e) {
                LOGGER.error("[TcaData INFO] Data into queue occur exception!");
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * get resource indicator data from list and handler it
     */
    @Override
    public void timeTaskTca() {
        if (CollectionUtils.isNotEmpty(TCA_DATA_QUEUE)) {
            // Whole batches are polled until at least 1000 records are gathered, so one run can
            // pass 1000: batches of 600 and 600 give 1200, because the count is checked only
            // before each poll.
            int dateThreshold = 1000;
            List<ResDataReport> tcaRecords = new ArrayList<>();
            int reportNum = 0;
            while (reportNum < dateThreshold) {
                List<ResDataReport> subDatas = TCA_DATA_QUEUE.poll();
                if (subDatas == null) {
                    break;
                }
                tcaRecords.addAll(subDatas);
                reportNum += subDatas.size();
            }
            // Still possible if another caller emptied the queue after the emptiness check above.
            if (CollectionUtils.isEmpty(tcaRecords)) {
                return;

            }
            LOGGER.warn("[TcaData INFO] Begin to process data! {} records!", tcaRecords.size());

            // doAlarm fills these four collections; svLogicMap maps resource type to the logic ids
            // that have an active or newly raised alarm.
            List<AlarmReq> alarmCsReq = new ArrayList<>();
            List<AlarmRecord> insertLst = new ArrayList<>();
            List<AlarmRecord> deleteLst = new ArrayList<>();
            Map<Integer, Set<Integer>> svLogicMap = new HashMap<>();
            doAlarm(tcaRecords, alarmCsReq, insertLst, deleteLst, svLogicMap);
            LOGGER.warn("[TcaData INFO] {} new alarms and {} alarms to be cleared!", insertLst.size(),
                    deleteLst.size());
            // The alarm table is refreshed only when something was sent and every chunk was
            // delivered. updateSvAlarm always runs, even with only empty sets.
            if (CollectionUtils.isNotEmpty(alarmCsReq)) {
                if (sendAlarmToCS(alarmCsReq)) {
                    alarmDataService.refreshAlarmTable(deleteLst, insertLst);
                }
            }
            alarmDataService.updateSvAlarm(svLogicMap);
        }
    }

    /**
     * For each report, gets the template thresholds and, for each usable indicator value, checks
     * every threshold of that indicator. A threshold whose history key is present is tested for
     * clearing, and any other threshold is tested for raising. Static indicators use limitCheck
     * with clearVal or triggerVal. Dynamic indicators compare the threshold with the single one
     * picked by alarmDyncService.
     */
    private void doAlarm(List<ResDataReport> resDatas, List<AlarmReq> alarmCsReq, List<AlarmRecord> insertLst,
                         List<AlarmRecord> deleteLst, Map<Integer, Set<Integer>> svLogicMap) {
        // History is queried once for all logic ids in the run instead of once per report.
        Set<Integer> logicIds = resDatas.stream().map(ResDataReport::getLogicId).collect(Collectors.toSet());
        Map<Integer, Set<String>> hisTcaDataMap = alarmDataService.queryHisTcaData(logicIds);
        resDatas.forEach(resData -> {
            int resTypeId = resData.getResTypeId();
            // Each resource type gets an entry even when the report has no template, so
            // updateSvAlarm can receive that type with an empty set.
            svLogicMap.computeIfAbsent(resTypeId, idx -> new HashSet<>());
            Map<Integer, List<TcaThreshold>> tcaThresholdMap = queryTmplInfo(resTypeId, resData.getResId());
            // A report whose resource has no template (queryTmplInfo returns null) or no
            // thresholds is skipped entirely.
            if (MapUtils.isEmpty(tcaThresholdMap)) {
                return;

            }
            int logicId = resData.getLogicId();
            // A logic id with no history gets an empty set, so all of its thresholds are tested
            // for raising.
            Set<String> hisTcaData = (Set) MapUtils.getObject(hisTcaDataMap, logicId, new HashSet<>());
            resData.getIndiRecordLst().forEach(indiRecord -> {
                String indiValue = indiRecord.getIndiValue();
                // Narrowed to int because the threshold map is keyed by int indicator ids.
                int indicatorId = (int) indiRecord.getIndicatorId();
                List<TcaThreshold> thresholds = tcaThresholdMap.get(indicatorId);
                if (indiValidate(indiValue, thresholds)) {
                    return;
                }
                boolean isDyncIndi = alarmDyncService.isDyncIndi(indicatorId);
                // dync is the threshold that the dynamic service selects for this value, or null
                // for static indicators.
                TcaThreshold dync = isDyncIndi ? alarmDyncService.doDyncAlarm(resData, indiRecord, thresholds) : null;
                for (TcaThreshold threshold : thresholds) {
                    int highOrLow = threshold.getHighOrLow();
                    // Key example: indicator 12 with an upper limit (highOrLow 1) is stored as
                    // "12-1".
                    if (hisTcaData.contains(indicatorId + "-" + highOrLow)) {
                        //clear alarm
                        if (isDyncIndi && !threshold.equals(dync) || (!isDyncIndi && !limitCheck(highOrLow,
                                threshold.getClearVal(), indiValue))) {
                            alarmCsReq.add(getSendAlarmInfoReq(resData, indiRecord, threshold, false));
                            deleteLst.add(new AlarmRecord(logicId, indicatorId));
                        }
                        // The logic id is recorded for any active alarm, whether or not it is
                        // cleared in this run.
                        svLogicMap.get(resTypeId).add(logicId);
                    } else {
                        //Raise alarm
                        if (isDyncIndi && threshold.equals(dync) || (!isDyncIndi && limitCheck(highOrLow,
                                threshold.getTriggerVal(), indiValue))) {
                            alarmCsReq.add(getSendAlarmInfoReq(resData, indiRecord, threshold, true));
                            insertLst.add(getNewRecord(resData, indicatorId, threshold));
                            svLogicMap.get(resTypeId).add(logicId);
                        }
                    }
                }
            });
        });
    }

    /**
     * Returns true when the indicator must be skipped: the value is empty, contains the error
     * marker, or has no thresholds.
     */
    private boolean indiValidate(String indiValue, List<TcaThreshold> thresholds) {
        return StringUtils.isEmpty(indiValue) || indiValue.contains(SNMP_ERROR_VALUE) || CollectionUtils.isEmpty(
                thresholds);
    }

    private AlarmRecord getNewRecord(ResDataReport resData, int indicatorId, TcaThreshold threshold) {
        AlarmRecord alarmRecord = new AlarmRecord();
        alarmRecord.setLogicId(resData.getLogicId());
        alarmRecord.setResId(resData.getResId());
        alarmRecord.setResTypeId(resData.getResTypeId());
        alarmRecord.setPeriodMin(resData.getMonitorPeriod());
        alarmRecord.setIndiGrpId(resData.getIndiGroupId());
        alarmRecord.setIndicatorId(indicatorId);
        alarmRecord.setHighOrLow(threshold.getHighOrLow());
        alarmRecord.setAlarmLevel(threshold.getAlarmLevel());
        return alarmRecord;
    }

    /**
     * highOrLow 0 is a lower limit (true when the value is below it), and any other value is an
     * upper limit. An unparsable value returns false, so it raises nothing and clears an active
     * static alarm.
     */
    private boolean limitCheck(int highOrLow, double limit, String indiValue) {
        try {
            if (highOrLow == 0) {
                return Double.parseDouble(indiValue) < limit;
            } else {
                return Double.parseDouble(indiValue) > limit;
            }
        } catch (NumberFormatException e) {
            LOGGER.error("Number format exception : {}", indiValue);
            return false;
        }
    }

    /**
     * The same alarm id is used as the reason id, and the moi string built from the indicator,
     * report and direction also serves as merge key.
     */
    private AlarmReq getSendAlarmInfoReq(ResDataReport resData, IndicatorRecord indiRecord, TcaThreshold threshold,
                                         boolean isAlarm) {
        int alarmId = getAlarmId(indiRecord.getIndicatorId(), threshold.getAlarmLevel());
        AlarmReq alarmReq = new AlarmReq();
        alarmReq.setEventType(PMS_FAULT_CLASS);
        alarmReq.setAlarmId(String.valueOf(alarmId));
        alarmReq.setAlarmName(AlarmUtil.queryAlarmName(alarmId));
        alarmReq.setSeverity(threshold.getAlarmLevel());
        if (isAlarm) {
            alarmReq.setCategory(RAISE_ALARM_CATEGORY);
        } else {
            alarmReq.setCategory(CLEAR_ALARM_CATEGORY);
        }
        alarmReq.setDeviceTypeId(String.valueOf(resData.getResTypeId()));
        alarmReq.setNativeMeDn("NE=" + resData.getNeId());
        alarmReq.setNativeMoDn(resData.getResId());
        String moi = AlarmUtil.getBasicInfo(indiRecord, resData, threshold.getHighOrLow());
        alarmReq.setMoi(moi);
        alarmReq.setReasonId((long) alarmId);
        String additionalInformation = AlarmUtil.getLocationString(indiRecord, threshold, resData);
        alarmReq.setAdditionalInformation(additionalInformation);
        // The monitor time is read as UTC and then shifted by the JVM default zone's raw offset,
        // which does not include daylight saving. For example, 10:00 with a +8h zone gives the
        // epoch time of 18:00 UTC.
        alarmReq.setOccurUtc(
                resData.getMonitorTime().atZone(ZoneOffset.UTC).toInstant().toEpochMilli() + Calendar.getInstance()
                        .get(Calendar.ZONE_OFFSET));
        alarmReq.setMergeKey(moi);
        alarmReq.setNativeMoDn(resData.getResId());
        alarmReq.setClearMatchStrategy(CLEAR_MATCH_STRATEGY_DEFAULT);
        return alarmReq;
    }

    /**
     * Lists.partition splits 450 requests into chunks of 200, 200 and 50. A chunk that fails or
     * gets another status is not retried, and the method returns true only when all requests were
     * accepted.
     */
    private boolean sendAlarmToCS(List<AlarmReq> alarmInfoReq) {
        int batchSize = 200;
        AtomicInteger count = new AtomicInteger();
        List<List<AlarmReq>> reqLsts = Lists.partition(alarmInfoReq, batchSize);
        reqLsts.forEach(subLst -> {
            RestfulParametes parameters = HttpUtil.getRestfulParametes(JSON.toJSONString(subLst));
            try {
                RestfulResponse response = HttpUtil.getRestfulProxy().put("/rest/fault/v1/alarms", parameters);
                // Only status 202 counts as delivered; the count is logged and returned as all delivered or not.
                if (response.getStatus() == HTTP_ALARM_OK) {
                    count.addAndGet(subLst.size());
                }
            } catch (ServiceException e) {
                LOGGER.error("sync tca info failed.", e);
            }
        });
        LOGGER.warn("[TcaData Info] {}/{} alarm records synchronized to CloudSop!", count.get(), alarmInfoReq.size());
        return count.get() == alarmInfoReq.size();
    }

    /**
     * The first call with an empty cache loads every mapping row. Indicators with no mapping get
     * the alarm level plus 4096.
     */
    private int getAlarmId(long indicatorId, int alarmLevel) {
        if (MapUtils.isEmpty(ALARM_ID_MAP)) {
            DataTcaMapper dataTcaMapper = dataMapper.getMapper(DataTcaMapper.class);
            List<Map<String, Object>> queryAlarmIds = dataTcaMapper.queryAlarmId();
            queryAlarmIds.forEach(
                    alarmIndi -> ALARM_ID_MAP.put(MapUtils.getLong(alarmIndi, "INDICATORID"),
                            MapUtils.getInteger(alarmIndi, "ALARMID")));
        }
        int defaultVal = alarmLevel + PMS_FAULT_ID_RANGE_BEGIN;
        return MapUtils.getInteger(ALARM_ID_MAP, indicatorId, defaultVal);
    }

    /**
     * Returns null when the resource has no template. Otherwise the thresholds are grouped by
     * indicator id, and one indicator can have several, e.g. an upper and a lower one.
     */
    private Map<Integer, List<TcaThreshold>> queryTmplInfo(long resTypeId, String resId) {
        DataTcaMapper dataTcaMapper = dataMapper.getMapper(DataTcaMapper.class);
        Long templateId = dataTcaMapper.queryTemplateId(resId, resTypeId);
        if (null == templateId) {
            LOGGER.error("Cannot find template! ResType:{},ResId:{}", resTypeId, resId);
            return null;
        }
        List<TcaThreshold> tcaThresholds = dataTcaMapper.queryTcaConfig(templateId);
        return tcaThresholds.stream().collect(Collectors.groupingBy(TcaThreshold::getIndicatorId));
    }
}
