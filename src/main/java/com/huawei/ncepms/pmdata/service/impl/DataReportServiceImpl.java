/*
 * Writes reported performance records into partitioned history tables, then copies KPI columns
 * from those tables into per-resource-type KPI tables. hisDataProcess takes a map from target
 * partition table to its reports. It inserts each table's batch on a shared fixed thread pool,
 * waits for every batch, and then puts the same map on a bounded queue. timeTaskKpi later drains
 * that queue and asks the transaction manager to update each matching KPI table from the freshly
 * written data table. The queue and the pool are static, so all instances share them.
 */
package com.huawei.ncepms.pmdata.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.pojo.Indicator;
import com.huawei.ncepms.historydatahandle.bean.IndicatorRecord;
import com.huawei.ncepms.historydatahandle.constants.EnDataType;
import com.huawei.ncepms.pmdata.config.DataMapper;
import com.huawei.ncepms.pmdata.config.JdbcTask;
import com.huawei.ncepms.pmdata.mapper.DataKpiMapper;
import com.huawei.ncepms.pmdata.mapper.TransactionMgr;
import com.huawei.ncepms.pmdata.pojo.ResDataReport;
import com.huawei.ncepms.pmdata.pojo.ResDatas;
import com.huawei.ncepms.pmdata.service.CacheMgrService;
import com.huawei.ncepms.pmdata.service.DataReportService;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;
import com.huawei.ncepms.utils.ErrorLog;
import com.huawei.ncepms.utils.TimeUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Purpose ：数据上报相关处理实现类
 */
@Component
public class DataReportServiceImpl implements DataReportService {
    private static final Logger LOGGER = OssLogFactory.getLogger(DataReportServiceImpl.class);

    /**
     * Worker count of the shared insert pool, so at most ten tables are written at the same time.
     */
    private static final int POOL_SIZE = 10;
    /**
     * Divisor for PARTITION_ID: floorMod maps any neId into 0..95, for example 200 gives 8 and -1
     * gives 95.
     */
    private static final int NE_ID_MOD = 96;
    /**
     * Capacity of the KPI queue; when 300 maps are waiting, hisDataProcess blocks in put until
     * timeTaskKpi polls some.
     */
    private static final int REPORT_QSIZE = 300;

    // 秒时间戳的位数总长
    private static final int SECS_TIMESTAMP_LENGTH = 10;

    // 毫秒时间戳的位数总长
    private static final int MILLIS_TIMESTAMP_LENGTH = 13;

    private static final LinkedBlockingQueue<Map<PartitionInfo, ResDatas>> KPI_DATA_QUEUE =
        new LinkedBlockingQueue<>(REPORT_QSIZE);

    private static final ExecutorService THREAD_POOL_MAIN = Executors.newFixedThreadPool(POOL_SIZE);

    @Autowired
    private CacheMgrService cacheMgrService;

    @Autowired
    private TransactionMgr transaction;

    @Autowired
    private DataMapper dataMapper;

    /**
     * 依次取出队列中已入库的数据，将KPI指标同步到对应的KPI表
     */
    @Override
    public void timeTaskKpi() {

        // Loops until the queue looks empty; if another caller takes the last item first, poll
        // returns null, which MapUtils.isEmpty treats as empty.
        while (CollectionUtils.isNotEmpty(KPI_DATA_QUEUE)) {
            Map<PartitionInfo, ResDatas> datas = KPI_DATA_QUEUE.poll();
            if (MapUtils.isEmpty(datas)) {
                continue;
            }
            datas.forEach((tableInfo, resDatas) -> {
                List<ResDataReport> subDatas = resDatas.getReportDatas();
                // Group, monitor time and resource type come from the first report only, so every
                // report in one table's batch is treated as sharing them.
                ResDataReport resData = subDatas.get(0);
                int indiGroupId = resData.getIndiGroupId();
                LocalDateTime monitorTime = resData.getMonitorTime();
                // For example, resource type 5 gives PMS_5_KPI_DATA.
                String kpiTbl = "PMS_" + resData.getResTypeId() + "_KPI_DATA";
                // The table is skipped when its indicator group is not a KPI group, when its time
                // is not after the reset time, or when the KPI table lookup returns zero or less.
                if (!cacheMgrService.isKpiIndiGrp(indiGroupId)
                    || !monitorTime.isAfter(cacheMgrService.queryResetUtc())
                    || dataMapper.getMapper(DataKpiMapper.class).queryKpiTbl(kpiTbl) <= 0) {
                    return;
                }
                String dataTbl = tableInfo.getDbName() + "." + tableInfo.getTableName();
                // A set of logic ids, so repeated ids are passed to the sync only once.
                Set<Integer> logicLst = subDatas.stream().map(ResDataReport::getLogicId).collect(Collectors.toSet());
                StringBuilder propStr = new StringBuilder();
                cacheMgrService.getKpiIndis(indiGroupId).forEach(kpiColName -> {
                    // Each fragment starts with a comma, so columns A and B give ", K.A = D.A, K.B
                    // = D.B", and syncKpiData receives that leading comma.
                    String str = ", " + kpiTbl + "." + kpiColName + " = " + dataTbl + "." + kpiColName;
                    propStr.append(str);
                });
                transaction.syncKpiData(kpiTbl, dataTbl, propStr.toString(), logicLst, TimeUtils.sqlTimePre(monitorTime));
            });
        }
    }

    /**
     * 数据处理方法
     *
     * @param mapReport 指标数据
     * 1.接收到数据，开启多线程进行指标处理
     * 2.将处理完的数据放入队列中
     */
    @Override
    public void hisDataProcess(Map<PartitionInfo, ResDatas> mapReport) {
        LOGGER.warn("[HisData INFO] Will into {} tables!", mapReport.size());

        List<Future<?>> futures = new ArrayList<>();
        mapReport.forEach((tableInfo, resDatas) -> {
            // Failures are caught inside the task, so one table's error is only logged and does
            // not stop the other tables.
            Future<?> submit = THREAD_POOL_MAIN.submit(() -> {
                try {
                    insertData(tableInfo, resDatas.getReportDatas(), resDatas.getIndicators());
                } catch (Throwable e) {
                    LOGGER.error("[ERROR][HisData INFO] Insert Data to db occur Error!");
                    ErrorLog.errorLog(e);
                }
            });
            futures.add(submit);
        });
        // Waits for every insert before queueing, so timeTaskKpi only sees tables whose insert has
        // already run.
        futures.forEach(future -> {
            try {
                future.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                LOGGER.error("[ERROR][HisData INFO] Error waiting for thread pool to end!");
            } catch (ExecutionException e) {
                LOGGER.error("[ERROR][HisData INFO] Error waiting for thread pool to end!");
            }
        });

        try {
            // The whole map is queued even if some of its inserts failed; put blocks while the
            // queue is full.
            KPI_DATA_QUEUE.put(mapReport);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LOGGER.error("[ERROR][KpiData INFO] Error insert data to Kpi Queue!");
        }
    }

    /**
     * 按照对应的表名列名插入数据
     *
     * @param tableInfo  指标数据对应的数据库表
     * @param datas      数据上报
     * @param indicators 指标
     * @throws SQLException 插入数据失败
     */
    private void insertData(PartitionInfo tableInfo, List<ResDataReport> datas, Set<Indicator> indicators)
        throws SQLException {
        // 存放所有列及对应的值列表
        Map<String, List<Object>> colMap = new HashMap<>();
        // The fixed columns are created up front, so the get calls in the loop below never return
        // null.
        Arrays.asList("LOGIC_ID", "NE_ID", "COLLECT_TIME", "INSERT_TIME", "IS_VALID", "PARTITION_ID").forEach(fixed -> {
            colMap.put(fixed, new ArrayList<>());
        });

        for (ResDataReport resData : datas) {
            colMap.get("LOGIC_ID").add(resData.getLogicId());
            colMap.get("NE_ID").add(resData.getNeId());
            colMap.get("COLLECT_TIME").add(Timestamp.valueOf(resData.getMonitorTime()));
            // The insert time is read separately for each record, so rows in one batch can differ
            // slightly.
            colMap.get("INSERT_TIME").add(Timestamp.valueOf(LocalDateTime.now(ZoneOffset.UTC)));
            colMap.get("IS_VALID").add(1);
            colMap.get("PARTITION_ID").add(Math.floorMod(resData.getNeId(), NE_ID_MOD));
            // Map形式k-v,是将指标记录存在map里，然后根据当前的表相关指标获取上报的值，没有上报值的话置为null
            Map<String, IndicatorRecord> indiRecordMap = resData.getIndiRecordLst().stream().collect(
                Collectors.toMap(IndicatorRecord::getTableColumnName, record -> record));

            for (Indicator indicator : indicators) {
                IndicatorRecord indiRecord = indiRecordMap.get(indicator.getTableColumnName());
                String columnName = indicator.getTableColumnName();
                // Each indicator column gets exactly one value per record, null when none was
                // reported, so all column lists stay aligned row by row.
                colMap.computeIfAbsent(columnName, idx -> new ArrayList<>());
                // 上报数据没有相关指标
                if (indiRecord == null || indiRecord.getIndiValue() == null) {
                    colMap.get(columnName).add(null);
                    continue;
                }
                String indiValue = indiRecord.getIndiValue();
                if (indicator.getDataType() == EnDataType.TYPE_DATETIME.getValue()) {
                    try {
                        // Parsing as a double also accepts forms like "1.5E12"; any fraction is
                        // dropped by longValue.
                        Double doubleVal = Double.parseDouble(indiValue);
                        long longVal = doubleVal.longValue();
                        // SimpleDateFormat writes the text in the JVM default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        // The number of digits decides the unit: 13 digits are read as
                        // milliseconds, 10 digits as seconds multiplied by 1000, and any other
                        // length is stored as null.
                        if (String.valueOf(longVal).length() == MILLIS_TIMESTAMP_LENGTH) {
                            colMap.get(columnName).add(sdf.format(new Date(longVal)));
                        } else if (String.valueOf(longVal).length() == SECS_TIMESTAMP_LENGTH) {
                            colMap.get(columnName).add(sdf.format(new Date(TimeUnit.SECONDS.toMillis(longVal))));
                        } else {
                            colMap.get(columnName).add(null);
                        }
                    } catch (NumberFormatException e) {
                        LOGGER.error("Long number formate failed : {}", indiValue);
                        colMap.get(columnName).add(null);
                    }
                } else {
                    // Values of every other data type are passed on as the reported strings.
                    colMap.get(columnName).add(indiValue);
                }
            }
        }

        long begin = System.currentTimeMillis();
        // 执行准备好的sql语句
        JdbcTask task = new JdbcTask(tableInfo.getDbName());
        // Hands over the whole column map, with one list per column, each holding one value per
        // report, in report order.
        task.batchInsert(tableInfo.getTableName(), colMap);

        long milsec = System.currentTimeMillis() - begin;
        LOGGER.warn("[HisData] {}=={} records=={} ms", tableInfo.getTableName(), datas.size(), milsec);
    }

}
