/*
 * Gathers the performance data of a logic aggregate's member resources and passes aggregated
 * output records on for storage. getData collects the members' logic IDs, queries their extra
 * attributes and their normal-table indicator rows for one group, granularity and collect time,
 * wraps each row in a Record and merges that resource's attributes into it. writeRecord validates
 * a record and queues it on the data aggregation service at once, so flush and close have nothing
 * to do.
 */
package com.huawei.ncepms.logicaggregate.service.impl;

import com.huawei.ncepms.aggregate.model.Record;
import com.huawei.ncepms.common.constants.PerformanceDataConstants;
import com.huawei.ncepms.common.service.ResourceExtraAttrService;
import com.huawei.ncepms.common.utils.PerformanceDataValidator;
import com.huawei.ncepms.logicaggregate.bean.model.PmsResource;
import com.huawei.ncepms.logicaggregate.dao.proxy.ResourcePerfDataProxy;
import com.huawei.ncepms.logicaggregate.service.LogicPerfDataRepository;
import com.huawei.ncepms.pmdata.service.DataAggService;
import com.huawei.ncepms.splittable.constants.TableType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LogicPerfDataRepositoryImpl implements LogicPerfDataRepository {
    private static final Logger LOGGER = LoggerFactory.getLogger(LogicPerfDataRepositoryImpl.class);

    @Autowired
    private ResourcePerfDataProxy perfDataProxy;

    @Autowired
    private ResourceExtraAttrService resAttrService;

    @Autowired
    private DataAggService dataAggService;

    /**
     * 获取指定资源的性能数据
     * @param memberRes  资源列表
     * @param pmsResTypeId  资源类型ID
     * @param indicatorGrpId 指标组ID
     * @param granularity    数据粒度
     * @param collectTime    采集时间
     * @return 查询到的数据
     */
    @Override
    public List<Record> getData(List<PmsResource> memberRes, int pmsResTypeId,
                                int indicatorGrpId, int granularity, String collectTime) {
        LOGGER.warn("[Logic.Repository] get data of resTypeId:{}, indicatorGrpId:{}, granularity:{}, memberSize:{}",
                pmsResTypeId, indicatorGrpId, granularity, CollectionUtils.size(memberRes));

        // A null or empty member list returns an immutable empty list before any query runs.
        if (CollectionUtils.isEmpty(memberRes)) {
            LOGGER.warn("[Logic.Repository] member instance is empty, return");
            return Collections.emptyList();
        }

        // Logic IDs keep member order and are used for both the attribute and the indicator
        // queries.
        List<Long> logicIdLst = memberRes.stream().map(PmsResource::getLogicId).collect(Collectors.toList());

        // logicId : <attrName, value>
        Map<Long, Map<String, Object>> attrData = queryResAttrData(logicIdLst, pmsResTypeId);

        // 获取指定资源的性能数据
        List<Record> records = queryIndicatorData(logicIdLst, indicatorGrpId, granularity, collectTime);

        LOGGER.warn("[Logic.Repository] check -> indicator:{} - attribute:{}", records.size(), attrData.size());

        List<Record> complectedRecs = new ArrayList<>();
        // Each record is kept even when its resource has no attributes; that case is only logged,
        // so callers can receive records lacking attribute columns.
        for (Record record : records) {
            Long recLogicId = record.getResLogicId();
            Map<String, Object> resAttrMap = attrData.get(recLogicId);
            if (MapUtils.isNotEmpty(resAttrMap)) {
                // Attribute values are merged into the indicator data, replacing any indicator
                // column of the same name.
                record.getIndicatorData().putAll(resAttrMap);
            } else {
                LOGGER.error("Logic.Repository] record not completed, attributes empty, logicId: {}", recLogicId);
            }
            complectedRecs.add(record);
        }

        LOGGER.warn("[Logic.Repository] end of get data, records size: {}", complectedRecs.size());
        return complectedRecs;
    }

    private List<Record> queryIndicatorData(List<Long> logicIdLst, int indicatorGrpId, int granularity, String collectTime) {
        LOGGER.warn("[Logic.Repository] start to query indicator data");
        List<Map<String, Object>> rawData = perfDataProxy.queryPerfData(logicIdLst, indicatorGrpId,
                granularity, collectTime, TableType.NORMAL_TABLE);

        LOGGER.warn("[Logic.Repository] check performance data size, resource:{} - data:{}", logicIdLst.size(), rawData.size());

        List<Record> records = new ArrayList<>();
        // Rows without an IS_VALID value are treated as valid through this constant.
        Integer defaultValid = PerformanceDataConstants.VALID_VALUE;
        for (Map<String, Object> rawDatum : rawData) {
            Record record = new Record();

            // MapUtils.getLong yields null when LOGIC_ID is missing or not convertible, and such
            // rows are dropped, so fewer records than rows can come back.
            Long logicId = MapUtils.getLong(rawDatum, "LOGIC_ID");
            if (logicId == null) {
                LOGGER.warn("[Logic.Repository] LogicId is null in indicator data, skip it");
                continue;
            }

            record.setResLogicId(logicId);
            // A missing NE_ID becomes Integer.MIN_VALUE rather than null.
            record.setNeId(MapUtils.getInteger(rawDatum, "NE_ID", Integer.MIN_VALUE));
            record.setValid(MapUtils.getInteger(rawDatum, "IS_VALID", defaultValid));
            // Period, group, table type and collect time come from the query arguments, not from
            // the row, so every record of one call shares them.
            record.setPeriod(granularity);
            record.setTableType(TableType.NORMAL_TABLE);
            record.setIndicatorGroupId(indicatorGrpId);
            record.setCollectTime(collectTime);

            // The whole raw row, LOGIC_ID and NE_ID columns included, becomes the indicator data
            // that getData later adds attributes to.
            record.setIndicatorData(rawDatum);
            records.add(record);
        }

        return records;
    }

    private Map<Long, Map<String, Object>> queryResAttrData(List<Long> logicIdLst, int pmsResTypeId) {
        LOGGER.warn("[Logic.Repository] start to query attribute data");
        // The result is keyed by logic ID; resources missing from it are handled in the merge loop
        // of getData.
        Map<Long, Map<String, Object>> resMap = resAttrService.getResExtraAttrByLogicId(logicIdLst, pmsResTypeId);
        LOGGER.warn("[Logic.Repository] check resource attribute data count, resource:{} - data:{}", logicIdLst.size(), resMap.size());
        return resMap;
    }

    /**
     * 记录聚合得到的数据
     *
     * @param record 聚合生成的数据
     * @see Record
     */
    @Override
    public void writeRecord(Record record) {
        LOGGER.warn("@@@ write record: {}", record);
        // Records failing PerformanceDataValidator are logged and dropped; valid ones are queued
        // one at a time as a single-element list.
        if (PerformanceDataValidator.isValidOutputRecord(record)) {
            LOGGER.warn("[LogicAgg.Repository] send record to database");
            dataAggService.addAggDataToQueue(Collections.singletonList(record));
        } else {
            LOGGER.warn("[LogicAgg.Repository] invalid record, discard it: {}", record);
        }
    }

    /**
     * Empty because writeRecord queues each record immediately and this class keeps no buffer.
     */
    @Override
    public void flush() {

    }

    /**
     * Empty for the same reason: no buffer or connection is held here to release.
     */
    @Override
    public void close() {

    }
}
