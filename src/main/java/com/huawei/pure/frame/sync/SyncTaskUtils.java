/*
 * Stateless helpers shared through one eagerly created instance. They extract key-field maps from
 * records, turn a record's key fields into one escaped string used for matching, sum two task
 * results, and throw SyncException with id "invalid.input" for null or empty parameters.
 */
package com.huawei.pure.frame.sync;

import com.huawei.pure.frame.sync.model.SyncTaskResult;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class SyncTaskUtils {
    private static SyncTaskUtils ourInstance = new SyncTaskUtils();

    private SyncTaskUtils() {}

    public static SyncTaskUtils getInstance() {
        return ourInstance;
    }

    /**
     * Returns a new map holding only the given key fields; fields absent from the record map to
     * null.
     */
    public Map<String, Object> getKey(Map<String, Object> record, List<String> keyFields) {
        Map<String, Object> recordKey = new HashMap<>();
        for (String key : keyFields) {
            recordKey.put(key, record.get(key));
        }
        return recordKey;
    }

    public List<Map<String, Object>> getKeys(List<Map<String, Object>> records, List<String> keyFields) {
        List<Map<String, Object>> recordKeys = new LinkedList<>();
        for (Map<String, Object> record : records) {
            recordKeys.add(getKey(record, keyFields));
        }
        return recordKeys;
    }

    /**
     * Appends each value followed by "." in the order of keys. Example: id=7, type="a" gives
     * "7.a.". A dot or backslash inside a value is preceded by a backslash, and a null value is
     * written as a backslash followed by "0".
     */
    public String getKeyString(Map<String, Object> record, List<String> keys) {
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            Object value = record.get(key);
            // Backslashes are doubled before dots are escaped; in the other order, the backslash
            // added before a dot would be doubled too, leaving the dot unescaped. A string value
            // that is literally backslash-zero becomes three characters, so it cannot collide with
            // the two written for null.
            sb.append(value == null ? "\\0" : String.valueOf(value).replace("\\", "\\\\").replace(".", "\\."));
            sb.append(".");
        }
        return sb.toString();
    }

    public void appendResult(SyncTaskResult targetResult, SyncTaskResult tmpResult) {
        // Either argument null makes this a no-op, leaving targetResult unchanged.
        if (targetResult == null || tmpResult == null) {
            return;
        }
        targetResult.setSucCount(targetResult.getSucCount() + tmpResult.getSucCount());
        targetResult.setErrCount(targetResult.getErrCount() + tmpResult.getErrCount());
        // Messages are joined with no separator.
        targetResult.setMessage(targetResult.getMessage() + tmpResult.getMessage());
    }

    public void checkNull(Object input, String desc) throws SyncException {
        if (input == null) {
            throw new SyncException("invalid.input","param " + desc + " is null");
        }
    }

    public <T> void checkEmpty(Collection<T> list, String desc) throws SyncException {
        // An empty collection throws the same id and message as a null one.
        if(list == null || list.isEmpty()){
            throw new SyncException("invalid.input","param " + desc + " is null");
        }
    }


}
