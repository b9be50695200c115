package com.huawei.ncepms.pmdata.service;

import com.huawei.ncepms.aggregate.model.Record;

import java.util.List;

public interface DataAggService {
    void addAggDataToQueue(List<Record> recordList);

    /**
     * (1) queryConfig; get database system config
     * (2) queryResType;  get res type, if res type changed, execute addAggReqToQueue to refresh agg cache
     * (3) if agg on, then do agg
     */
    void timeTask();
}
