/*
 * Exposes logic aggregation instance lookups by handing each call unchanged to
 * LogicAggInstanceProxy, with no caching, filtering or error handling of its own.
 */
package com.huawei.ncepms.logicaggregate.service.impl;

import com.huawei.ncepms.common.model.MonitorInstance;
import com.huawei.ncepms.logicaggregate.bean.model.PmsResource;
import com.huawei.ncepms.logicaggregate.dao.proxy.LogicAggInstanceProxy;
import com.huawei.ncepms.logicaggregate.service.LogicAggInstanceService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LogicAggInstanceServiceImpl implements LogicAggInstanceService {
    @Autowired
    private LogicAggInstanceProxy instanceProxy;

    /**
     * The worker index and worker thread count are passed through exactly as given; any use of
     * them lies in the proxy query.
     */
    @Override
    public List<MonitorInstance> getMonitorAggInstByIndexTotal(int worker, int workerThreads) {
        return instanceProxy.queryMonitorAggInstByIndexTotal(worker, workerThreads);
    }

    @Override
    public List<PmsResource> getAggMembersByLogicId(long logicId) {
        return instanceProxy.queryAggMembersByLogicId(logicId);
    }
}
