/*
 * Splits a source data set into batches and, for each batch, asks a SyncTargetDataQuery for the
 * target records matching that batch's key fields. Each source record then goes to the add list
 * when no target record has its key, to the update list when one does but any field differs, or is
 * dropped when all fields match. Records are matched by a key string that SyncTaskUtils builds
 * from keyFields, and the results of all batches are appended into one SyncCompareResult. A null
 * input is logged and yields an empty result.
 */
package com.huawei.pure.frame.sync;

import com.huawei.pure.frame.sync.api.SyncTargetDataQuery;
import com.huawei.pure.frame.sync.model.SyncDataSet;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compares source records with target records in batches and collects the records to add and to update.
 */
public class SyncDataCompare {
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncDataCompare.class);

    /**
     * Upper bound on records per target query when the two-argument constructor is used.
     */
    private static final int DEFAULT_MAX_BATCH = 1000;

    /**
     * Field names that identify a record; they build both the lookup key string and the key maps
     * sent to the target query.
     */
    private final List<String> keyFields;

    private final SyncTargetDataQuery dataQuery;

    private int batchMax = DEFAULT_MAX_BATCH;

    /**
     * <p>Constructor for SyncDataCompare.</p>
     *
     * @param keyFields a {@link java.util.List} object.
     * @param dataQuery a {@link com.huawei.pure.frame.sync.api.SyncTargetDataQuery} object.
     */
    public SyncDataCompare(List<String> keyFields, SyncTargetDataQuery dataQuery) {
        this.keyFields = keyFields;
        this.dataQuery = dataQuery;
    }

    /**
     * <p>Constructor for SyncDataCompare.</p>
     *
     * @param keyFields a {@link java.util.List} object.
     * @param dataQuery a {@link com.huawei.pure.frame.sync.api.SyncTargetDataQuery} object.
     * @param batchMax a int.
     */
    public SyncDataCompare(List<String> keyFields, SyncTargetDataQuery dataQuery, int batchMax) {
        this.keyFields = keyFields;
        this.dataQuery = dataQuery;
        this.batchMax = batchMax;
    }

    /**
     * <p>compare.</p>
     *
     * @param sourceDataSet a {@link com.huawei.pure.frame.sync.model.SyncDataSet} object.
     * @return a {@link com.huawei.pure.frame.sync.SyncCompareResult} object.
     */
    public SyncCompareResult compare(SyncDataSet sourceDataSet) {
        SyncCompareResult compareResult = new SyncCompareResult();
        try {
            // The exception is caught below, so a null input only logs an error and returns the
            // empty result created above.
            if(sourceDataSet == null) { throw new SyncException("null.input", "input source data is null"); }
            List<Map<String, Object>> sourceRecords = sourceDataSet.getSyncData();
            List<Map<String, Object>> batchRecords = new LinkedList<>();
            int count = 0;
            for (Map<String, Object> sourceRecord : sourceRecords) {
                batchRecords.add(sourceRecord);
                count++;
                // With batchMax 1000, 2500 records give batches of 1000, 1000 and then 500 from
                // the check after the loop; with zero or a negative batchMax, every record forms a
                // batch of one.
                if (count >= batchMax) {
                    batchCompare(batchRecords, compareResult);
                    count = 0;
                    // Safe to reuse the list because batchCompare has already appended the matched
                    // record maps themselves into compareResult's own lists.
                    batchRecords.clear();
                }
            }
            // Sends the remainder smaller than batchMax; it is skipped when the source size is
            // zero or an exact multiple of batchMax, so no empty query is made.
            if (!batchRecords.isEmpty()) {
                batchCompare(batchRecords, compareResult);
            }
        } catch (SyncException e) {
            LOGGER.error("compare data failed.", e);
        }
        return compareResult;
    }

    /**
     * Appends this batch's add and update records to the running result, keeping source order
     * within each list.
     */
    private void batchCompare(List<Map<String, Object>> batchRecords, SyncCompareResult compareResult) {
        SyncCompareResult batchCompareResult;
        batchCompareResult = syncCompare(batchRecords);
        compareResult.getAddData().getSyncData().addAll(batchCompareResult.getAddData().getSyncData());
        compareResult.getUpdateData().getSyncData().addAll(batchCompareResult.getUpdateData().getSyncData());
    }

    // CHECKSTYLE:OFF
    private SyncCompareResult syncCompare(List<Map<String, Object>> sourceRecords) {
        SyncCompareResult batchCompareResult = new SyncCompareResult();
        // One target query per batch, keyed the same way as the source records so the lookups
        // below match.
        Map<String, Map<String, Object>> targetKeyRecordsMap = this.getTargetRecordsMap(sourceRecords);
        for (Map<String, Object> sourceRecord : sourceRecords) {
            String sourceKey = this.getRecordKey(sourceRecord);
            if (!targetKeyRecordsMap.containsKey(sourceKey)){
                batchCompareResult.getAddData().getSyncData().add(sourceRecord);
                continue;
            }
            Map<String, Object> targetRecord = targetKeyRecordsMap.get(sourceKey);
            // Records equal in every field appear in neither list.
            if (!this.equalRecord(sourceRecord, targetRecord)){
                batchCompareResult.getUpdateData().getSyncData().add(sourceRecord);
            }
        }
        return batchCompareResult;
    }
    // CHECKSTYLE:ON

    private Map<String, Map<String, Object>> getTargetRecordsMap(List<Map<String, Object>> sourceRecords) {
        List<Map<String, Object>> sourceKeys = this.getDataKeys(sourceRecords);
        List<Map<String, Object>> targetRecords = dataQuery.getTargetData(sourceKeys);
        Map<String, Map<String, Object>> targetKeyRecordsMap = new HashMap<>();
        // If two target records share a key string, the later one replaces the earlier in the map.
        for(Map<String, Object> targetRecord : targetRecords){
            targetKeyRecordsMap.put(this.getRecordKey(targetRecord), targetRecord);
        }
        return targetKeyRecordsMap;
    }

    private boolean equalRecord(Map<String, Object> source, Map<String, Object> target) {
        // Records with a different number of fields are never equal; otherwise each source field
        // is looked up by name in the target.
        if (source.size() != target.size()) { return false; }
        for(Map.Entry<String, Object> sourceKeyValue : source.entrySet()){
            Object targetValue = target.get(sourceKeyValue.getKey());
            boolean isEqual = this.equalField(sourceKeyValue.getValue(), targetValue);
            if(!isEqual) { return false; }
        }
        return true;
    }

    private boolean equalField(Object source, Object target) {
        if (source == null && target == null) { return true; }
        if (source == null || target == null) { return false; }
        // Compares text forms, so values of different types that print alike count as equal, e.g.
        // Integer 5 and the string "5".
        return String.valueOf(source).equals(String.valueOf(target));
    }

    /**
     * Escaping keeps keys with dots in their values distinct: values "a.b","c" and "a","b.c"
     * produce different strings.
     */
    private String getRecordKey(Map<String, Object> record) {
        return SyncTaskUtils.getInstance().getKeyString(record, keyFields);
    }

    /**
     * Builds the query input: one map per source record, in the same order, holding only the key
     * fields.
     */
    private List<Map<String, Object>> getDataKeys(List<Map<String, Object>> sourceRecords) {
        List<Map<String, Object>> dataKeys = new LinkedList<>();
        for (Map<String, Object> sourceRecord : sourceRecords) {
            Map<String, Object> keyFieldValueMap = this.getKeyFieldValue(sourceRecord);
            dataKeys.add(keyFieldValueMap);
        }
        return dataKeys;
    }

    private Map<String, Object> getKeyFieldValue(Map<String, Object> sourceRecord) {
        Map<String, Object> keyFieldValueMap = new HashMap<>();
        for (String keyField : keyFields) {
            // A key field absent from the record is still put, with a null value.
            keyFieldValueMap.put(keyField, sourceRecord.get(keyField));
        }
        return keyFieldValueMap;
    }
}
