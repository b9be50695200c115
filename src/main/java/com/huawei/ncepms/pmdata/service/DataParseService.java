package com.huawei.ncepms.pmdata.service;

import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;

public interface DataParseService {
    /**
     * (1) transform the concusmerRecords ==> resDataReport, and add sucessful records to resdatas cache
     * (2) if not kpi server, send pull signal
     * (3) duplicate records are send to auditCache-auditCache
     * (4) add all active period records to countCache
     * (5) put other kpi data(cloud native data) to mq
     * @param consumerRecords kpi records from nbi
     */
    void dataDistribute(IConsumerRecords<?, ?> consumerRecords);
}
