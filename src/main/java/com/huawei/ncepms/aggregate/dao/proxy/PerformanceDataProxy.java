/*
 * Supplies the inputs of time aggregation: the active partition tables of an indicator group and
 * granularity, the column names of its performance table, and the data rows. queryActiveTables
 * returns TableDesc entries. Their database and table names drive querySingleTable or
 * queryPerfData, which run on a mapper bound to that TableDesc's own database. Table and column
 * metadata come from the PMS database named by PmsDbNameService. Query parameters reach the
 * mappers in maps keyed by name. Column lookup throws AggInputException rather than returning
 * empty.
 */
package com.huawei.ncepms.aggregate.dao.proxy;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.dao.AggDaoManager;
import com.huawei.ncepms.aggregate.dao.IndicatorMapper;
import com.huawei.ncepms.aggregate.dao.PerfDataMapper;
import com.huawei.ncepms.aggregate.dao.TablePartitionMapper;
import com.huawei.ncepms.aggregate.pojo.TableDesc;
import com.huawei.ncepms.aggregate.service.AggInputException;
import com.huawei.ncepms.common.service.PmsDbNameService;
import com.huawei.ncepms.common.utils.SQLPrinter;
import com.huawei.ncepms.pmdata.mapper.DataReportMapper;
import com.huawei.ncepms.pmdata.pojo.ColumnInfo;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;
import com.huawei.ncepms.splittable.pojo.TableKey;
import com.huawei.ncepms.splittable.service.SplitTableInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PerformanceDataProxy {
    private static final Logger LOGGER = OssLogFactory.getLogger(PerformanceDataProxy.class);

    @Autowired
    private AggDaoManager daoManager;

    public List<Map<String, Object>> querySingleTable(Set<String> columns, TableDesc tableDesc,
                                                      String fromTime, String toTime, int partitionId) {
        LOGGER.warn("[TimeAgg.Input.Fetch] query table: {}, from-to: {}-{}, partitionId: {}",
                tableDesc, fromTime, toTime, partitionId);

        // No columns or a null tableDesc gives an immutable empty list without a query; the warn
        // log above has already run, printing null for tableDesc.
        if (CollectionUtils.isEmpty(columns) || tableDesc == null) {
            return Collections.emptyList();
        }

        String tableName = tableDesc.getTableName();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("columns", columns);
        paramMap.put("tableName", tableName);
        paramMap.put("fromTime", fromTime);
        paramMap.put("toTime", toTime);
        paramMap.put("partitionId", partitionId);

        // SQL text is built only when info logging is on. The same paramMap then goes unchanged to
        // the real query.
        if (LOGGER.isInfoEnabled()) {
            String sql = SQLPrinter.getNamespaceSql(daoManager.getMapperMgr().getSqlSession(),
                PerfDataMapper.class, "queryPerfDataSingleTable", paramMap);
            LOGGER.info("queryPerfDataSingleTable: {}", sql);
        }

        String dbName = tableDesc.getDatabaseName();
        // The mapper is bound to the TableDesc's database name rather than the PMS database, so
        // rows come from whatever database the descriptor names.
        PerfDataMapper mapper = daoManager.getMapper(PerfDataMapper.class, dbName);
        return mapper.queryPerfDataSingleTable(paramMap);
    }

    public List<Map<String, Object>> queryPerfData(Set<String> columns, TableDesc tableDesc, int partitionId) {
        LOGGER.warn("[TimeAgg.Input] query table: {}, partitionId: {}", tableDesc, partitionId);

        if (CollectionUtils.isEmpty(columns) || tableDesc == null) {
            return Collections.emptyList();
        }

        String tableName = tableDesc.getTableName();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("columns", columns);
        paramMap.put("tableName", tableName);
        // Only the partition id narrows the rows here: unlike querySingleTable, no fromTime or
        // toTime keys are passed.
        paramMap.put("partitionId", partitionId);

        // Built and logged on each call, not only when info logging is enabled.
        String sql = SQLPrinter.getNamespaceSql(daoManager.getMapperMgr().getSqlSession(),
            PerfDataMapper.class, "queryPerfDataByPartitionId", paramMap);
        LOGGER.info("queryPerfDataByPartitionId: {}", sql);

        String dbName = tableDesc.getDatabaseName();
        PerfDataMapper mapper = daoManager.getMapper(PerfDataMapper.class, dbName);
        return mapper.queryPerfDataByPartitionId(paramMap);
    }

    public Set<TableDesc> queryActiveTables(Integer indGroupId, Integer collectGran, String fromTime, String toTime,
                                            Set<Integer> tableTypes) {
        LOGGER.info("[TimeAgg.Input.Tables] query table list, table types: {}, indicatorGrpId: {}",
            tableTypes, indGroupId);

        // A null or empty tableTypes returns an empty set before any SQL is built or run.
        if (CollectionUtils.isEmpty(tableTypes)) {
            return Collections.emptySet();
        }
        if (LOGGER.isInfoEnabled()) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("indicatorGrpId", indGroupId);
            paramMap.put("periodMinutes", collectGran);
            paramMap.put("tableTypes", tableTypes);
            paramMap.put("beginTime", fromTime);
            paramMap.put("endTime", toTime);
            String sql = SQLPrinter.getNamespaceSql(daoManager.getMapperMgr().getSqlSession(),
                TablePartitionMapper.class, "queryActiveTable", paramMap);
            LOGGER.info("queryActiveTable: {}", sql);
        }

        // The table list is read from the current PMS database, not from a per-table database as
        // in the data queries.
        String pmsDb = PmsDbNameService.getInstance().getCurrentName();
        TablePartitionMapper tableMapper = daoManager.getMapper(TablePartitionMapper.class, pmsDb);
        List<TableDesc> activeTables = tableMapper.queryActiveTable(indGroupId, collectGran, tableTypes,
            fromTime, toTime);
        if (CollectionUtils.isEmpty(activeTables)) {
            return Collections.emptySet();
        }
        // LinkedHashSet keeps the mapper's order and drops duplicate TableDesc entries.
        return new LinkedHashSet<>(activeTables);
    }

    public Set<String> queryPerfTableAllColumns(int indGroupId, int fromGran) throws AggInputException {
        // The key is group plus source granularity; for example, group 12 at gran 15 looks up the
        // latest NORMAL_TABLE info for TableKey(12, 15).
        TableKey normTableKey = new TableKey(indGroupId, fromGran);
        PartitionInfo tableInfo = SplitTableInfo.getInstance()
                .getLatestTableInfo(normTableKey, TableType.NORMAL_TABLE);
        // A missing partition info and a null or empty table name both end in AggInputException,
        // since no column query is possible.
        if (tableInfo == null || StringUtils.isEmpty(tableInfo.getTableName())) {
            LOGGER.error("[TimeAgg.Input.Columns] perf table not found, indicatorGroupId: {}, gran: {}, partitionInfo: {}",
                    indGroupId, fromGran, tableInfo);
            throw new AggInputException("query column failed, no table found");
        }

        String tableName = tableInfo.getTableName();
        String pmsDb = PmsDbNameService.getInstance().getCurrentName();
        List<ColumnInfo> columns = daoManager.getMapper(DataReportMapper.class, pmsDb).getColumnInfo(tableName);
        // An empty or null column list is treated as an error, not returned as an empty set.
        if (CollectionUtils.isEmpty(columns)) {
            LOGGER.error("[TimeAgg.Input.Columns] query table columns failed, table: {}", tableName);
            throw new AggInputException("Query table columns failed");
        }

        LOGGER.info("[TimeAgg.Input.Columns] query column info for {}, size: {}", tableName, columns.size());
        // Only the column names are kept, in a HashSet, so their order is lost.
        return columns.stream().map(ColumnInfo::getColumnName).collect(Collectors.toSet());
    }

    /**
     * The same mapper query as IndicatorProxy.queryMonitorIndicators: ids of the group's monitored
     * indicators, deduplicated in a HashSet.
     */
    public Set<Integer> queryMonitoringIndColumn(int indGroupId) {
        return new HashSet<>(daoManager.getMapper(IndicatorMapper.class, daoManager.getPmsDbName())
                .queryMonitorIndicatorOfIndGroup(indGroupId));
    }
}
