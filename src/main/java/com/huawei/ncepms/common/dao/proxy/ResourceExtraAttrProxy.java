/*
 * Runs three resource extra attribute queries against the PMS database named by the injected
 * CommonDaoManager. Each method logs a start line, then runs the mapper. When debug logging is on,
 * it first renders the mapped SQL through SQLPrinter, using the same parameter names as the
 * mapper. The two attribute queries re-key the returned rows by their RES_ID or LOGIC_ID column
 * and drop rows without a usable key. Only the logic id query returns early on empty input.
 */
package com.huawei.ncepms.common.dao.proxy;

import com.huawei.ncepms.common.dao.CommonDaoManager;
import com.huawei.ncepms.common.dao.ResourceExtraAttrMapper;
import com.huawei.ncepms.common.model.ResTypeExtraAttrColumn;
import com.huawei.ncepms.common.utils.SQLPrinter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 资源扩展属性查询
 *
 */
@Component
public class ResourceExtraAttrProxy {

    private static final Logger LOGGER = LoggerFactory.getLogger(ResourceExtraAttrProxy.class);

    /**
     * Field-injected, so the proxy must come from the Spring context; an instance made with new
     * leaves this null.
     */
    @Autowired
    private CommonDaoManager commonDaoManager;

    /**
     * Returns the column descriptions for one resource type exactly as the mapper lists them, with
     * no re-keying. Start and end are logged at warn level.
     */
    public List<ResTypeExtraAttrColumn> queryExtAttributeColumns(Integer resTypeId) {

        LOGGER.warn("Start query resource attributes columns, resTypeId: {}", resTypeId);

        // The guard keeps SQL rendering off the normal path. The map keys must match the @Param
        // names in ResourceExtraAttrMapper so the printed SQL binds the same values as the real
        // call.
        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("resTypeId", resTypeId);
            String sql = SQLPrinter
                .getNamespaceSql(commonDaoManager.getMapperMgr().getSqlSession(),
                    ResourceExtraAttrMapper.class, "queryExtAttributeColumns", paramsMap);
            LOGGER.debug(sql);
        }
        List<ResTypeExtraAttrColumn> columns =
            commonDaoManager.getMapper(ResourceExtraAttrMapper.class, commonDaoManager.getPmsDbName())
                            .queryExtAttributeColumns(resTypeId);
        LOGGER.warn("End query resource attributes columns, resTypeId: {}, size:{}",
            resTypeId, columns.size());

        return columns;
    }


    /**
     * 通过资源id查询表中指定属性字段信息
     *
     * @param tableName 表名
     * @param columns 表字段名称
     * @param resIdList 资源id列表
     * @return key为资源id，value为资源对应的属性数据
     */
    public Map<String, Map<String, Object>> queryResAttributeByResId(
        String tableName, List<String> columns, List<String> resIdList) {

        // resIdList must be non-null because its size is logged first. There is no empty-input
        // shortcut here, so an empty list still reaches the database.
        LOGGER.info("Start to query resource attributes by resId from table:{}, resource size:{}",
                tableName, resIdList.size());

        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("tableName", tableName);
            paramsMap.put("columns", columns);
            paramsMap.put("resIdList", resIdList);
            String sql = SQLPrinter
                    .getNamespaceSql(commonDaoManager.getMapperMgr().getSqlSession(),
                            ResourceExtraAttrMapper.class, "queryResAttributeByResId", paramsMap);
            LOGGER.debug(sql);
        }

        List<Map<String, Object>> lstResults =
                commonDaoManager.getMapper(ResourceExtraAttrMapper.class, commonDaoManager.getPmsDbName())
                        .queryResAttributeByResId(tableName, columns, resIdList);

        // Rows whose RES_ID is null or empty are dropped, and a repeated RES_ID keeps the later
        // row. For example, rows with RES_ID "a", "", "a" give a one-entry map holding the third
        // row.
        Map<String, Map<String, Object>> resIdMap = new HashMap<>();
        lstResults.forEach(dataMap -> {
            // RES_ID 字段名固定为RES_ID
            String resId = MapUtils.getString(dataMap, "RES_ID");
            if (StringUtils.isNotEmpty(resId)) {
                resIdMap.put(resId, dataMap);
            }
        });
        LOGGER.info("End querying resource attributes by resId,  size: {}", resIdMap.size());
        return resIdMap;
    }


    /**
     * 通过逻辑id查询表中指定属性字段信息
     *
     * @param tableName 表名
     * @param columns 表字段名称
     * @param logicIdList 逻辑id列表
     * @return key为逻辑id，value为资源对应的属性数据；输入为空时返回空map
     */
    public Map<Long, Map<String, Object>> queryResAttributeByLogicId(
            String tableName, List<String> columns, @NotNull List<Long> logicIdList) {

        // The size is read before the emptiness check, so a null list fails here rather than being
        // treated as empty. That is why the parameter is marked @NotNull.
        LOGGER.info("Start to query resource attributes by logicId from table:{}, resource size:{}",
                tableName, logicIdList.size());

        // An empty id list or an empty (or null) column list returns a new empty map without
        // touching the database.
        if (CollectionUtils.isEmpty(logicIdList) || CollectionUtils.isEmpty(columns)) {
            LOGGER.info("input collections is empty, return, logic Id list size: {}", logicIdList.size());
            return new HashMap<>();
        }

        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("tableName", tableName);
            paramsMap.put("columns", columns);
            paramsMap.put("logicIdList", logicIdList);
            String sql = SQLPrinter
                    .getNamespaceSql(commonDaoManager.getMapperMgr().getSqlSession(),
                            ResourceExtraAttrMapper.class, "queryResAttributeByLogicId", paramsMap);
            LOGGER.debug(sql);
        }

        List<Map<String, Object>> lstResults =
                commonDaoManager.getMapper(ResourceExtraAttrMapper.class, commonDaoManager.getPmsDbName())
                        .queryResAttributeByLogicId(tableName, columns, logicIdList);

        // MapUtils.getLong turns any Number in LOGIC_ID into its long value. Rows where it yields
        // null are skipped, and a repeated logic id keeps the last row.
        Map<Long, Map<String, Object>> logicIdMap = new HashMap<>();
        lstResults.forEach(dataMap -> {
            // LOGIC_ID 字段名固定为LOGIC_ID
            Long logicId = MapUtils.getLong(dataMap, "LOGIC_ID");
            if (logicId != null) {
                logicIdMap.put(logicId, dataMap);
            }
        });
        LOGGER.info("End querying resource attributes by logic id size: {}", logicIdMap.size());
        return logicIdMap;
    }

}
