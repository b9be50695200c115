/*
 * Reads logic-aggregate instance data from the PMS database through LogicAggInstanceMapper. One
 * method returns the member resources of a single logic instance, and the other returns the
 * monitored aggregate instances for one slice, chosen by an index and a total. Each method renders
 * its SQL for the debug log, then runs the mapper query and logs how many rows came back.
 */
package com.huawei.ncepms.logicaggregate.dao.proxy;

import com.huawei.ncepms.common.model.MonitorInstance;
import com.huawei.ncepms.common.utils.SQLPrinter;
import com.huawei.ncepms.logicaggregate.bean.model.PmsResource;
import com.huawei.ncepms.logicaggregate.dao.LogicAggDaoManager;
import com.huawei.ncepms.logicaggregate.dao.LogicAggInstanceMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LogicAggInstanceProxy {
    private static final Logger LOGGER = LoggerFactory.getLogger(LogicAggInstanceProxy.class);

    /**
     * Provides the mapper bound to the PMS database name, and the SQL session used only for debug
     * SQL rendering.
     */
    @Autowired
    private LogicAggDaoManager logicAggDaoManager;

    /**
     * Query agg member information based on the logical instance ID (manage_id)
     *
     * @param logicId logic of manage_id
     * @return pms-resource
     */
    public List<PmsResource> queryAggMembersByLogicId(long logicId) {
        LOGGER.info("Get aggregate memeber resource info start, logicId: {}", logicId);
        // Rendering happens only at debug level, and its parameter keys mirror the arguments
        // passed to the mapper call below; the rendered text is logged and never executed.
        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("logicId", logicId);
            String sql = SQLPrinter.getNamespaceSql(logicAggDaoManager.getMapperMgr().getSqlSession(),
                    LogicAggInstanceMapper.class, "queryAggMembersByLogicId", paramsMap);
            LOGGER.debug(sql);
        }
        List<PmsResource> memResource =
                logicAggDaoManager
                        .getMapper(LogicAggInstanceMapper.class, logicAggDaoManager.getPmsDbName())
                        .queryAggMembersByLogicId(logicId);
        LOGGER.info("Get aggregate memeber resource info end with member size: {}",
                memResource.size());
        return memResource;
    }

    /**
     * query monitor agg instances by index-total
     *
     * @param index slice index
     * @param total slice total
     * @return instances
     */
    public List<MonitorInstance> queryMonitorAggInstByIndexTotal(int index, int total) {
        // index and total are passed unchanged to the mapper, so the mapped query decides how rows
        // are divided among slices.
        LOGGER.info("Start query monitoring agg instance by index-total: {}-{}", index, total);
        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("index", index);
            paramsMap.put("total", total);
            String sql = SQLPrinter.getNamespaceSql(logicAggDaoManager.getMapperMgr().getSqlSession(),
                    LogicAggInstanceMapper.class, "queryMonitorAggInstByIndexTotal", paramsMap);
            LOGGER.debug(sql);
        }
        List<MonitorInstance> aggInstances =
                logicAggDaoManager
                        .getMapper(LogicAggInstanceMapper.class, logicAggDaoManager.getPmsDbName())
                        .queryMonitorAggInstByIndexTotal(index, total);
        LOGGER.info("End query monitoring agg instance by index-total: {}-{}, instanceSize:{}", index, total,
                aggInstances.size());
        // The list is returned exactly as the mapper produced it, with no filtering or copying in
        // this method.
        return aggInstances;
    }
}
