/*
 * Splits a collection of logic IDs into batches of at most KPI_BATCH and runs the report mapper's
 * syncKpiData statement once per batch, all under one @Transactional call, then logs the table
 * name, the total ID count and the elapsed milliseconds. The mapper is looked up from the injected
 * DataMapper for each batch.
 */
package com.huawei.ncepms.pmdata.mapper;

import com.google.common.collect.Lists;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.pmdata.config.DataMapper;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class TransactionMgr {
    /**
     * The logger is created for DataMapper's class, not this one, so these log lines appear under
     * that logger's name.
     */
    private static final Logger LOGGER = OssLogFactory.getLog(DataMapper.class);

    /**
     * Upper size of the logic-ID list handed to a single syncKpiData statement.
     */
    private static final int KPI_BATCH = 5000;

    @Autowired
    private DataMapper pmDataMapper;

    /**
     * 在一个事务中分批同步KPI数据
     *
     * @param kpiTbl 网元KPI逻辑表
     * @param dataTbl 网元KPI物理表
     * @param propStr 需要同步的字段
     * @param logicLst 逻辑ID集合
     * @param monitorTime 采集时间
     */
    @Transactional
    public void syncKpiData(String kpiTbl, String dataTbl, String propStr, Collection<Integer> logicLst,
                            String monitorTime) {
        long begin = System.currentTimeMillis();
        // The copy into an ArrayList is needed because Lists.partition takes a List; e.g. 12001
        // IDs give batches of 5000, 5000 and 2001. An empty collection yields no batches, so no
        // statement runs.
        Lists.partition(new ArrayList<>(logicLst), KPI_BATCH)
            .forEach(subLst -> pmDataMapper.getMapper(DataReportMapper.class)
                .syncKpiData(kpiTbl, dataTbl, propStr, subLst, monitorTime));
        long milsec = System.currentTimeMillis() - begin;
        // Logged at warn level; the count is the total over all batches, not the rows the
        // statements changed.
        LOGGER.warn("[KpiData] {}##{} records##{} ms", kpiTbl, logicLst.size(), milsec);
    }
}
