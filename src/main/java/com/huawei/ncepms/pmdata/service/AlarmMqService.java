package com.huawei.ncepms.pmdata.service;

public interface AlarmMqService {
    /**
     * (1) queryConfig(); if pms nbi is started, then init mq
     * (2) refreshTcaKeep(); , refresh db
     * (3) if not kpi server, send pull signal
     * (4) alarm timer start: timeTaskTca()
     */
    void initMqAndTimer();
}
