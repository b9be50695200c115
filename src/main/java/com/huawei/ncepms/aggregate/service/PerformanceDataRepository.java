package com.huawei.ncepms.aggregate.service;

import com.huawei.ncepms.aggregate.model.Record;

import java.util.Iterator;

/**
 * 性能数据存储
 *
 */
public interface PerformanceDataRepository {

    /**
     * get data from performance partition.
     *
     * @param groupId     group id
     * @param granularity data granularity
     * @param startTime   start time
     * @param endTime     end time
     * @param partition   partition id
     * @return iterator of read records.
     * @throws AggInputException if get data failed
     */
    Iterator<Record> getData(int groupId, int granularity, String startTime, String endTime, int partition)
        throws AggInputException;

    /**
     * write record to performance storage
     *
     * @param record record to write
     */
    void writeRecord(Record record);

    /**
     * flush records to storage.
     */
    void flush();

    /**
     * close the repository, release resource and stream.
     */
    void close();
}
