package com.huawei.pure.frame.sync.api;

import java.util.List;
import java.util.Map;

/**
 * Interface for querying target data by data keys.
 */
public interface SyncTargetDataQuery {
    /**
     * dataKeys holds one key map per source record of a batch, up to batchMax. Returned records
     * are matched by their key-field string.
     */
    List<Map<String, Object>> getTargetData(List<Map<String, Object>> dataKeys);
}
