package com.huawei.ncepms.aggregate.service.impl;

import com.huawei.ncepms.aggregate.dao.proxy.PerformanceDataProxy;
import com.huawei.ncepms.aggregate.model.AggregateQueryContext;
import com.huawei.ncepms.aggregate.model.Record;
import com.huawei.ncepms.aggregate.pojo.TableDesc;
import com.huawei.ncepms.common.constants.PerformanceDataConstants;
import com.huawei.ncepms.common.utils.SpringBeanUtil;
import com.huawei.ncepms.utils.TimeUtils;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Walks the context's tables in order, holding the filtered rows of only one table in memory at a
 * time.
 */
public class RecordIterator implements Iterator<Record> {
    private static final Logger log = LoggerFactory.getLogger(RecordIterator.class);

    private Iterator<TableDesc> tableItr;

    private Iterator<Map<String, Object>> recordItr;

    private AggregateQueryContext context;

    private PerformanceDataProxy dataProxy;

    private ZonedDateTime fromTime;

    private ZonedDateTime toTime;

    public RecordIterator(AggregateQueryContext queryContext) {
        this.context = queryContext;

        // With no tables, tableItr stays null and the iterator reports no elements.
        if (CollectionUtils.isNotEmpty(context.getTables())) {
            this.tableItr = context.getTables().iterator();
        }
        this.dataProxy = SpringBeanUtil.getBean(PerformanceDataProxy.class);
        this.fromTime = TimeUtils.parse((context.getFromTime()));
        this.toTime = TimeUtils.parse((context.getToTime()));
        // Preloads the first table that has rows in range. If no table has any, hasNext is false
        // from the start.
        ensureNext();
    }

    /**
     * This builds an empty iterator: hasNext is false and next returns null.
     */
    public RecordIterator() {
    }

    @Override
    public boolean hasNext() {
        if (recordItr != null && recordItr.hasNext()) {
            return  true;
        }
        // This is true while tables remain, even if they hold no rows in range, so next may then
        // return null.
        if (tableItr != null && tableItr.hasNext()) {
            return true;
        }
        return false;
    }

    /**
     * Next may return null
     *
     * @return the next record, or null if none is available
     */
    @Nullable
    @Override
    public Record next() {
        // Load the next table if the current records are exhausted
        ensureNext();
        if (recordItr == null || !recordItr.hasNext()) {
            return null;
        }
        Map<String, Object> rawData = recordItr.next();
        if (rawData == null) {
            return null;
        }
        Record record = new Record();
        record.setIndicatorData(rawData);
        // Set period is null to indicate that it is a resource-level record
        record.setPeriod(null);
        try {
            // A missing IS_VALID counts as invalid. If a value fails to parse, the fields after it
            // stay unset and the record is still returned.
            record.setValid(MapUtils.getInteger(rawData, "IS_VALID", PerformanceDataConstants.INVALID_VALUE));
            record.setResLogicId(MapUtils.getLong(rawData, "LOGIC_ID"));
            record.setNeId(MapUtils.getInteger(rawData, "NE_ID"));
            record.setCollectTime(MapUtils.getString(rawData, "COLLECT_TIME"));
        } catch (NumberFormatException e) {
            log.error("[TimeAgg.Output] Failed to parse resource data: {}", e.getMessage());
        }
        return record;
    }

    /**
     * Ensure that the collection time is in the time range [fromTime, toTime).
     * The milliseconds of the collection time are dropped before the comparison.
     *
     * @param collectTime collect time with millisecond
     * @return true: time is in the range; false: time is not in the range;
     */
    private boolean isCollectTimeInRange(String collectTime) {
        // Records without COLLECT_TIME are filtered out.
        if (collectTime == null) {
            return false;
        }

        // collect_time with yyyy-MM-dd HH:mm:ss.SSS, query with yyyy-MM-dd HH:mm:ss
        String fixCollectTime = StringUtils.substringBeforeLast(collectTime, ".") + ".000";
        ZonedDateTime collectTimeInfo = TimeUtils.parse(fixCollectTime);
        return collectTimeInfo.compareTo(fromTime) >= 0 && collectTimeInfo.isBefore(toTime);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    private void ensureNext() {
        if (recordItr != null && recordItr.hasNext()) {
            return;
        }

        if (tableItr != null && tableItr.hasNext()) {
            // No records left, fetch the next table
            List<Map<String, Object>> queryData = fetchNextBatch();
            if (CollectionUtils.isNotEmpty(queryData)) {
                recordItr = queryData.iterator();
            } else {
                // Query result is empty,Check next time
                ensureNext();
            }
            return;
        }
    }

    /**
     * Queries the data of the next table and keeps only the records within the time range
     * @return records of the next table, or an empty list if no table is left
     */
    private List<Map<String, Object>> fetchNextBatch() {
        if (tableItr != null && tableItr.hasNext()) {
            long start = Instant.now().getEpochSecond();
            TableDesc queryTable = tableItr.next();
            List<Map<String, Object>> queryData =
                dataProxy.queryPerfData(context.getTableColumns(), queryTable, context.getPartitionId());
            // Cost has second resolution, so quick queries log 0.
            long cost = Instant.now().getEpochSecond() - start;
            log.warn("[TimeAgg.Input] fetch table: {}, PartionId: {}, cost: {}, size: {}",
                queryTable, context.getPartitionId(), cost, queryData.size());

            // Scan the data in the record to ensure that it is within the time range
            queryData = queryData.stream().filter(rawMap -> {
                String collectTime = MapUtils.getString(rawMap, "COLLECT_TIME");
                return isCollectTimeInRange(collectTime);
            }).collect(Collectors.toList());
            // This is filter time only. For example, a query taking 3 s of a 5 s total logs 2.
            cost = Instant.now().getEpochSecond() - start - cost;
            log.debug("[TimeAgg.Input] filter data: {}, cost: {}, size: {}", queryTable, cost, queryData.size());
            return queryData;
        }
        return Collections.emptyList();
    }
}
