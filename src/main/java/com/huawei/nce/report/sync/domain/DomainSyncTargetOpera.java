/*
 * Keeps a file-backed copy of target-side sync records for the sync framework. The constructor
 * loads a JSON list from the shared report directory into a key-ordered in-memory map. Each add,
 * update or delete call changes that map and then rewrites the whole file through flush. Keys are
 * built from the fields that the DomainKeyFields singleton supplies, so source and target records
 * match only when those fields agree. addSourceDataKeys gathers source keys across calls, and
 * deleteDataNotInSource then drops each target record whose key was not gathered.
 */
package com.huawei.nce.report.sync.domain;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.frame.sync.SyncTaskUtils;
import com.huawei.pure.frame.sync.api.SyncTargetDataOperator;
import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.frame.sync.model.SyncTaskResult;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.pure.sdk.bean.CommonBeanUtils;
import com.huawei.pure.sdk.exception.CommException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainSyncTargetOpera implements SyncTargetDataOperator {
    private static final Logger LOGGER = LoggerFactory.getLogger(DomainSyncTargetOpera.class);

    /**
     * The file read once at construction and rewritten in full by every flush.
     */
    private static final String TARGET_DATA_PATH = DefaultEnvUtil.getAppShareDir() + File.separator + "report"
            + File.separator + "target.json";
    /**
     * Source keys reported through addSourceDataKeys. Keys are only added to this set and
     * accumulate across calls; only deleteDataNotInSource reads it.
     */
    private final Set<String> sourceKeySet = new HashSet<>();
    /**
     * Insertion order is kept, so flush writes records in the order each key was first seen. A put
     * on an existing key replaces the value but keeps its position.
     */
    private final Map<String, Map<String, Object>> targetRecords = new LinkedHashMap<>();
    private final DomainFileUtil fileUtil = new DomainFileUtil();

    /**
     * A load failure is only logged, so the operator starts empty. The next flush then overwrites
     * the file with only the records added afterwards.
     */
    public DomainSyncTargetOpera() {
        try {
            loadTargetRecords();
        } catch (SyncException e) {
            LOGGER.error("init sync target operator failed.", e);
        }
    }

    /**
     * Used both for stored records and for incoming key maps, so a lookup succeeds only when both
     * carry the same key field values.
     */
    private String getKey(Map<String, Object> targetRecord) {
        return SyncTaskUtils.getInstance().getKeyString(targetRecord, DomainKeyFields.getInstance().getKeyFields());
    }

    /**
     * 加载数据
     *
     * @throws SyncException 加载数据时抛，上层需处理
     */
    private void loadTargetRecords() throws SyncException {
        try {
            String json = fileUtil.readFile(TARGET_DATA_PATH);
            List<DomainModel> tmpTargetRecords = JsonUtil.fromJson(json, new ListReference());
            // If parsing gives no list, the map stays empty and no exception is raised.
            if (tmpTargetRecords == null) {
                return;
            }

            for (DomainModel targetRecord : tmpTargetRecords) {
                // Each bean is turned into a map so stored records have the same shape as incoming
                // sync data. When two entries share a key, the later one wins.
                Map<String, Object> record = CommonBeanUtils.getInstance().getObjectMap(targetRecord);
                targetRecords.put(getKey(record), record);
            }
        } catch (IOException e) {
            LOGGER.error("read file failed", e);
            throw new SyncException("file.opera.error", "read file failed");
        } catch (CommException e) {
            LOGGER.error("load data failed", e);
            throw new SyncException(e);
        }
    }

    /**
     * 将源端同步的数据的主键记录到map中
     *
     * @param sourceDataSet 原始数据
     */
    @Override
    public void addSourceDataKeys(SyncDataSet sourceDataSet) {
        if (sourceDataSet == null || sourceDataSet.getSyncData() == null) {
            return;
        }

        List<Map<String, Object>> records = sourceDataSet.getSyncData();
        for (Map<String, Object> record : records) {
            String key = getKey(record);
            // Blank keys are skipped, so records without key values never count as present in the
            // source.
            if (StringUtils.isNotBlank(key)) {
                sourceKeySet.add(key);
            }
        }
    }

    /**
     * 删除源端没有数据的记录
     */
    @Override
    public void deleteDataNotInSource() {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // through the map during iteration would raise.
        Iterator<Map.Entry<String, Map<String, Object>>> iterator = targetRecords.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Map<String, Object>> target = iterator.next();
            if (!sourceKeySet.contains(target.getKey())) {
                iterator.remove();
            }
        }

        flush();
    }

    /**
     * 往目标端同步数据，未加锁
     *
     * @param targetDataSet 目标数据
     * @return 同步结果
     */
    @Override
    public SyncTaskResult addTargetData(SyncDataSet targetDataSet) {
        SyncTaskResult result = new SyncTaskResult();
        if (targetDataSet == null || targetDataSet.getSyncData() == null) {
            return result;
        }

        List<Map<String, Object>> batchRecords = targetDataSet.getSyncData();
        for (Map<String, Object> batchRecord : batchRecords) {
            // put acts as an upsert, so adding and updating behave alike here. The count is the
            // batch size, not the map growth. For example, three records where two share a key add
            // two entries but report 3.
            targetRecords.put(getKey(batchRecord), batchRecord);
        }

        result.setSucCount(batchRecords.size());
        flush();
        return result;
    }

    /**
     * 更新目标端数据，未加锁
     *
     * @param targetDataSet 目标数据
     * @return 同步结果
     */
    @Override
    public SyncTaskResult updateTargetData(SyncDataSet targetDataSet) {
        SyncTaskResult result = new SyncTaskResult();
        if (targetDataSet == null || targetDataSet.getSyncData() == null) {
            // Unlike addTargetData, null input is reported with the "null.input" return code.
            result.setRetCode("null.input");
            return result;
        }

        List<Map<String, Object>> batchRecords = targetDataSet.getSyncData();
        for (Map<String, Object> batchRecord : batchRecords) {
            targetRecords.put(getKey(batchRecord), batchRecord);
        }

        flush();
        result.setSucCount(batchRecords.size());
        return result;
    }

    /**
     * 删除目标端数据，未加锁
     *
     * @param targetDataSet 目标数据
     * @return 删除结果
     */
    @Override
    public SyncTaskResult deleteTargetData(SyncDataSet targetDataSet) {
        SyncTaskResult result = new SyncTaskResult();
        if (targetDataSet == null || targetDataSet.getSyncData() == null) {
            result.setRetCode("null.input");
            return result;
        }

        List<Map<String, Object>> dataKeys = targetDataSet.getSyncData();
        SyncTaskResult taskResult = new SyncTaskResult();
        for (Map<String, Object> dataKey : dataKeys) {
            // Keys with no stored record are ignored, and the count below still includes them.
            targetRecords.remove(getKey(dataKey));
        }
        flush();

        taskResult.setSucCount(dataKeys.size());
        return taskResult;
    }

    /**
     * 批量获取目标端的数据
     *
     * @param dataKeys 批量主键
     * @return 目标数据
     */
    @Override
    public List<Map<String, Object>> getTargetData(List<Map<String, Object>> dataKeys) {
        List<Map<String, Object>> resultRecords = new LinkedList<>();
        // Keys with no stored record are skipped, so the result can be shorter than dataKeys and
        // its positions need not match.
        for (Map<String, Object> dataKey : dataKeys) {
            Map<String, Object> record = targetRecords.get(getKey(dataKey));
            if (record != null) {
                resultRecords.add(record);
            }
        }

        return resultRecords;
    }

    /**
     * 落盘
     */
    public void flush() {
        List<DomainModel> tmpRecords = new LinkedList<>();
        // Each map is copied back into a DomainModel for serialization. A record whose populate
        // fails is logged and left out of the file but stays in memory, so it is gone after the
        // next load.
        for (Map.Entry<String, Map<String, Object>> keyRecordMap : targetRecords.entrySet()) {
            DomainModel domainModel = new DomainModel();
            try {
                CommonBeanUtils.getInstance().populate(domainModel, keyRecordMap.getValue());
                tmpRecords.add(domainModel);
            } catch (IllegalAccessException e) {
                LOGGER.error("get demo failed", e);
            } catch (InvocationTargetException e) {
                LOGGER.error("get demo failed", e);
            }
        }

        writeRecords(tmpRecords);
    }

    private void writeRecords(List<DomainModel> tmpRecords) {
        // An empty list is written as an empty JSON list, so deleted records do not come back at
        // the next load. A write failure is only logged.
        if (tmpRecords != null) {
            String json = JsonUtil.toJson(tmpRecords);
            try {
                fileUtil.writeFile(TARGET_DATA_PATH, json);
            } catch (IOException e) {
                LOGGER.error("flush target data failed.", e);
            }
        }
    }

    /**
     * Returns the live map, so changes made by callers are written by the next flush.
     */
    public Map<String, Map<String, Object>> getTargetRecords() {
        return targetRecords;
    }

    /**
     * The subclass fixes the generic type, so Jackson builds DomainModel elements rather than
     * plain maps.
     */
    static class ListReference extends TypeReference<List<DomainModel>> {
    }
}
