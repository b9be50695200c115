/*
 * Serves the extra attributes of resources. For a resource type it resolves the attribute columns
 * and the table that holds them, then asks the proxy for the values of the given resources, keyed
 * either by string id or by numeric logic id. Column metadata for each type id is loaded from the
 * database through the proxy on first use and kept in a concurrent map, which nothing here
 * refreshes or evicts. Both lookups return an empty map when the type has no columns or when no
 * column names a table.
 */
package com.huawei.ncepms.common.service.impl;

import com.huawei.ncepms.common.dao.proxy.ResourceExtraAttrProxy;
import com.huawei.ncepms.common.model.ResTypeExtraAttrColumn;
import com.huawei.ncepms.common.service.ResourceExtraAttrService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 资源扩展属性服务。
 */
@Component
public class ResourceExtraAttrServiceImpl implements ResourceExtraAttrService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ResourceExtraAttrServiceImpl.class);

    @Autowired
    private ResourceExtraAttrProxy resExtraAttrProxy;

    /**
     * 扩展属性列缓存, key为资源类型ID, value为该资源类型的扩展属性列信息
     */
    private final Map<Integer, List<ResTypeExtraAttrColumn>> aggResTypeAttrs = new ConcurrentHashMap<>();

    @Override
    public Map<String, Object> getResExtraAttrByResId(String resId, Integer resTypeId) {
        // Wraps the id in a one-element list and picks its entry from the batch result. This gives
        // null when the returned map has no entry for the id, including the empty-map case where
        // columns or table are missing.
        return getResExtraAttrByResId(Collections.singletonList(resId), resTypeId).get(resId);
    }

    @Override
    public Map<String, Map<String, Object>> getResExtraAttrByResId(List<String> resIdList, Integer resTypeId) {
        LOGGER.warn("get resource extra attributes by resId of resTypeId: {}, resCount:{}", resTypeId,
                resIdList.size());

        // Both calls read the same cached column list, so only the first call for a type id can
        // reach the database.
        List<String> attrColumns = getResTypeExtraAttrNames(resTypeId);
        Optional<String> tableName = getResTypeExtraAttrTable(resTypeId);
        // A type with no columns, or whose columns all have a null table name, gets an empty map
        // instead of a query with no columns or no table.
        if (CollectionUtils.isEmpty(attrColumns) || !tableName.isPresent()) {
            LOGGER.error("The unexpected happens when query resource attribute columns empty");
            return new HashMap<>();
        }

        return resExtraAttrProxy.queryResAttributeByResId(tableName.get(), attrColumns, resIdList);
    }

    @Override
    public Map<Long, Map<String, Object>> getResExtraAttrByLogicId(@NotNull List<Long> logicIdList,
            Integer resTypeId) {
        LOGGER.warn("get resource extra attributes by logicId of resTypeId: {}, resCount:{}", resTypeId,
                logicIdList.size());
        // An empty list returns before any column lookup, so no metadata load happens. The list
        // must not be null, since size() is called on it in the log line above.
        if (CollectionUtils.isEmpty(logicIdList)) {
            LOGGER.info("Logic Id list is empty, return");
            return new HashMap<>();
        }

        List<String> attrColumns = getResTypeExtraAttrNames(resTypeId);
        Optional<String> tableName = getResTypeExtraAttrTable(resTypeId);
        if (CollectionUtils.isEmpty(attrColumns) || !tableName.isPresent()) {
            LOGGER.error("The unexpected happens when query resource attribute columns empty");
            return new HashMap<>();
        }

        return resExtraAttrProxy.queryResAttributeByLogicId(tableName.get(), attrColumns, logicIdList);

    }

    @Override
    public List<String> getResTypeExtraAttrNames(Integer resTypeId) {
        // Keeps the cached column order; a type id with no columns gives an empty list.
        return getResTypeExtraAttrs(resTypeId).stream().map(ResTypeExtraAttrColumn::getColumnName)
                .collect(Collectors.toList());
    }

    @Override
    public Optional<String> getResTypeExtraAttrTable(Integer resTypeId) {
        List<ResTypeExtraAttrColumn> columns = getResTypeExtraAttrs(resTypeId);
        if (CollectionUtils.isEmpty(columns)) {
            return Optional.empty();
        }

        // The first column with a non-null table name decides the table, e.g. columns with tables
        // [null, "t1", "t2"] give "t1".
        for (ResTypeExtraAttrColumn column : columns) {
            if (column.getAttrTableName() != null) {
                return Optional.of(column.getAttrTableName());
            }
        }

        return Optional.empty();
    }

    private List<ResTypeExtraAttrColumn> getResTypeExtraAttrs(Integer resTypeId) {
        // computeIfAbsent loads and stores the list atomically per key. A null result from the
        // proxy is not stored, so that type is loaded again on the next call, while an empty list
        // is stored and kept.
        List<ResTypeExtraAttrColumn> columnsInfos =
                aggResTypeAttrs.computeIfAbsent(resTypeId, this::loadResTypeExtraAttrFromDb);
        // Null or empty lists become an immutable empty list, so callers can stream the result
        // without null checks.
        if (CollectionUtils.isEmpty(columnsInfos)) {
            LOGGER.error("Error happens query resource attribute columns empty");
            return Collections.emptyList();
        }

        return columnsInfos;
    }

    private List<ResTypeExtraAttrColumn> loadResTypeExtraAttrFromDb(Integer resTypeId) {
        return resExtraAttrProxy.queryExtAttributeColumns(resTypeId);
    }

}
