/*
 * Contract for reading member resources' performance data for one indicator group, granularity and
 * collect time, and for writing aggregated records, with flush and close hooks.
 */
package com.huawei.ncepms.logicaggregate.service;

import com.huawei.ncepms.aggregate.model.Record;
import com.huawei.ncepms.logicaggregate.bean.model.PmsResource;

import java.util.List;

public interface LogicPerfDataRepository {
    List<Record> getData(List<PmsResource> memberRes, int pmsResTypeId, int indicatorGroupId, int granularity, String collectTime);

    void writeRecord(Record record);

    void flush();

    void close();
}
