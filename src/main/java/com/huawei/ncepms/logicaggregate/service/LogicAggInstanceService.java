/*
 * Contract for finding aggregate monitor instances for a worker index and worker thread count, and
 * for listing the member resources of one aggregate logic ID.
 */
package com.huawei.ncepms.logicaggregate.service;

import com.huawei.ncepms.common.model.MonitorInstance;
import com.huawei.ncepms.logicaggregate.bean.model.PmsResource;

import java.util.List;

public interface LogicAggInstanceService {
    List<MonitorInstance> getMonitorAggInstByIndexTotal(int worker, int workerThreads);

    List<PmsResource> getAggMembersByLogicId(long logicId);
}
