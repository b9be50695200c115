/*
 * Buffers parsed data and message-queue offsets between flushes: historical reports grouped into
 * one ResDatas per PartitionInfo, a flat list of reports for TCA handling, the offsets per
 * TopicPartition, a counter and a start time. The getters return the live collections, so callers
 * add to them in place. reset swaps in new empty collections instead of clearing the old ones, so
 * references taken earlier keep their contents.
 */
package com.huawei.ncepms.pmdata.pojo;

import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缓存解析后的数据和offset信息
 */
public class DataCache {
    /**
     * One ResDatas per PartitionInfo key; callers create the entry for a new key themselves.
     */
    private Map<PartitionInfo, ResDatas> hisData = new HashMap<>();

    private List<ResDataReport> tcaData = new ArrayList<>();

    private Map<TopicPartition, OffsetAndMetadata> offsets = new HashMap<>();

    /**
     * Nothing in this class increments the counter; callers keep it through setDataCount, and
     * reset sets it to 0.
     */
    private int dataCount;

    /**
     * Boxed Long, so null means no start time has been recorded since construction or the last
     * reset.
     */
    private Long startTime;

    /**
     * Because new objects are created, a map obtained earlier from getOffsets or getHisData still
     * holds the old data after this call.
     */
    public void reset() {
        hisData = new HashMap<>();
        tcaData = new ArrayList<>();
        offsets = new HashMap<>();
        dataCount = 0;
        startTime = null;
    }

    public Map<PartitionInfo, ResDatas> getHisData() {
        return hisData;
    }

    public List<ResDataReport> getTcaData() {
        return tcaData;
    }

    public Map<TopicPartition, OffsetAndMetadata> getOffsets() {
        return offsets;
    }

    public int getDataCount() {
        return dataCount;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setHisData(Map<PartitionInfo, ResDatas> hisData) {
        this.hisData = hisData;
    }

    public void setTcaData(List<ResDataReport> tcaData) {
        this.tcaData = tcaData;
    }

    public void setOffsets(Map<TopicPartition, OffsetAndMetadata> offsets) {
        this.offsets = offsets;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}
