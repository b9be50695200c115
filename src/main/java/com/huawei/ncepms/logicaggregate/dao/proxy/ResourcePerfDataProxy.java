/*
 * Reads performance rows for a set of logic instances at one collection time. It first resolves
 * which split table holds the data: the indicator group ID and granularity form a TableKey, and
 * SplitTableInfo picks the current partition for that key, the table type and the parsed
 * collection time. The partition's database name selects the mapper, and its table name is passed
 * to the query together with the instance IDs and the original collection time string.
 */
package com.huawei.ncepms.logicaggregate.dao.proxy;

import com.huawei.ncepms.common.dao.CommonDaoManager;
import com.huawei.ncepms.common.utils.SQLPrinter;
import com.huawei.ncepms.logicaggregate.dao.ResourcePerfDataMapper;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.exception.CacheNotExistException;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;
import com.huawei.ncepms.splittable.pojo.TableKey;
import com.huawei.ncepms.splittable.service.SplitTableInfo;
import com.huawei.ncepms.utils.TimeUtils;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ResourcePerfDataProxy {
    private static final Logger LOGGER = LoggerFactory.getLogger(ResourcePerfDataProxy.class);

    /**
     * Shared manager from which a mapper is obtained for each partition's database name.
     */
    @Autowired
    private CommonDaoManager daoManager;


    /**
     * 查询逻辑实例的资源性能数据
     *
     * @param logicIdLst  资源列表
     * @param granularity 数据粒度
     * @return resource performance datas
     */
    public List<Map<String, Object>> queryPerfData(List<Long> logicIdLst, int indicatorGrpId,
                                                   int granularity, String collectTime, TableType tableType) {
        LOGGER.warn("query data start: indGroupId: {}, granu:{}, collectTime:{}, instSize:{}",
                indicatorGrpId, granularity, collectTime, logicIdLst.size());
        // query table name
        TableKey tableKey = new TableKey(indicatorGrpId, granularity);
        // 数据采集时间格式统一转换
        LocalDateTime parsedTime = TimeUtils.parse(collectTime).toLocalDateTime();
        // The parsed time is used only to choose the partition; the query itself receives the
        // original collectTime string.
        LOGGER.debug("[LogicAgg.Repository] convert time: {} -->  {}", collectTime, parsedTime);
        PartitionInfo tableInfo;
        // A missing split-table cache is treated as no data: the method logs it and returns an
        // empty, immutable list instead of propagating the exception.
        try {
            tableInfo = SplitTableInfo.getInstance().getCurrentTableInfo(tableKey, tableType, parsedTime);
        } catch (CacheNotExistException e) {
            LOGGER.error("[LogicAgg.Repository] active table is empty");
            return Collections.emptyList();
        }

        // A null partition also yields an empty list, so callers cannot tell these cases apart
        // from a query that matched no rows.
        if (tableInfo == null) {
            LOGGER.error("query performance data with table null");
            return Collections.emptyList();
        }
        String dbName = tableInfo.getDbName();
        String tableName = tableInfo.getTableName();
        LOGGER.warn("[LogicAgg.Repository] query table is: {}.{}", dbName, tableName);

        // query performance data
        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("tableName", tableName);
            paramsMap.put("logicIdList", logicIdLst);
            paramsMap.put("collectTime", collectTime);
            String sql = SQLPrinter.getNamespaceSql(daoManager.getMapperMgr().getSqlSession(),
                    ResourcePerfDataMapper.class, "queryPerfDataOnCollectTime", paramsMap);
            LOGGER.debug(sql);
        }
        // The mapper is obtained for the partition's database, so rows come from whichever
        // database that split table lives in.
        return daoManager.getMapper(ResourcePerfDataMapper.class, dbName)
                .queryPerfDataOnCollectTime(tableName, logicIdLst, collectTime);
    }
}
