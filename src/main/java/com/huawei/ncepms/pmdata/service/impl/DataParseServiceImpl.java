/*
 * Consumes message-queue records carrying performance data and turns each measurement into a
 * ResDataReport with its logic id, indicator values and target table, buffered in a shared
 * DataCache. The buffer is flushed once it holds at least 20000 measurements or 10 seconds have
 * passed since its first record. On a flush, historical data goes to dataReportService and TCA
 * measurements to alarmInfoService. Only then are the consumed offsets committed and the buffer
 * cleared. Logic ids come from cacheMgrService, which is bulk-refreshed for an NE id the first
 * time that NE appears.
 */
package com.huawei.ncepms.pmdata.service.impl;

import com.alibaba.fastjson.JSON;
import com.huawei.baize.base.time.TimeConvertUtils;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.ncepms.aggregate.pojo.Indicator;
import com.huawei.ncepms.common.service.BitsCacheService;
import com.huawei.ncepms.common.service.IndicatorConfigService;
import com.huawei.ncepms.historydatahandle.DBConsumerHandler;
import com.huawei.ncepms.historydatahandle.bean.CollectionDataInfo;
import com.huawei.ncepms.historydatahandle.bean.IndicatorRecord;
import com.huawei.ncepms.historydatahandle.bean.PMSResourceData;
import com.huawei.ncepms.historydatahandle.constants.EnDataType;
import com.huawei.ncepms.pmdata.pojo.DataCache;
import com.huawei.ncepms.pmdata.pojo.ResDataReport;
import com.huawei.ncepms.pmdata.pojo.ResDatas;
import com.huawei.ncepms.pmdata.service.AlarmInfoService;
import com.huawei.ncepms.pmdata.service.CacheMgrService;
import com.huawei.ncepms.pmdata.service.DataParseService;
import com.huawei.ncepms.pmdata.service.DataReportService;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;
import com.huawei.ncepms.splittable.pojo.TableKey;
import com.huawei.ncepms.splittable.service.SplitTableInfo;
import com.huawei.ncepms.utils.StrUtil;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataParseServiceImpl implements DataParseService {
    private static final Logger LOGGER = OssLogFactory.getLog(DataParseServiceImpl.class);

    private static final String COLUMN_NAME_ZERO = "OFFSET";

    /**
     * Flush thresholds: the buffered measurement count, and the seconds since the buffer's first
     * record.
     */
    private static final int RECORD_LIMIT = 20000;
    private static final int EXPIRED_SECS = 10;

    /**
     * Instance type that marks a measurement as TCA data; such data also gets a resource name and
     * goes to the alarm service.
     */
    private static final int TCA_FLAG = 2;

    /**
     * NE ids whose logic ids have already been bulk-loaded in this process.
     */
    private static final Set<Integer> LOGICED_NE_SET = new HashSet<>();
    /**
     * Single buffer shared by every call. It holds per-table report data, TCA reports, pending
     * offsets, a count and a start time, and reset empties it after each flush.
     */
    private static final DataCache DATA_CACHE = new DataCache();

    @Autowired
    private DataReportService dataReportService;
    @Autowired
    private IndicatorConfigService indicatorConfigService;
    @Autowired
    private CacheMgrService cacheMgrService;
    @Autowired
    private AlarmInfoService alarmInfoService;

    @Override
    public void dataDistribute(IConsumerRecords<?, ?> records) {
        if (!records.isEmpty()) {
            // The timer starts at the first non-empty poll after a reset, so an idle consumer with
            // an empty buffer never triggers a flush.
            if (DATA_CACHE.getStartTime() == null) {
                DATA_CACHE.setStartTime(System.currentTimeMillis());
            }

            for (IConsumerRecord<?, ?> record : records.records()) {
                parseReqValue(String.valueOf(record.value()));
                Map<TopicPartition, OffsetAndMetadata> offset = new HashMap<>();
                // The committed offset is the next one to read, hence offset + 1. Later records of
                // the same partition replace the entry, so only the latest position per partition
                // is kept.
                offset.put(new TopicPartition(record.topic(), record.partition()), new OffsetAndMetadata(record.offset() + 1));

                DATA_CACHE.getOffsets().putAll(offset);
                LOGGER.info("[kafkatest]receive data: offset = {}", record.offset());
            }
        }

        // This check also runs after an empty poll, so a partly filled buffer is still flushed
        // once 10 seconds pass without new data.
        Long startTime = DATA_CACHE.getStartTime();
        //当数据积压到上限或者超过了设置的过期时间
        if (DATA_CACHE.getDataCount() >= RECORD_LIMIT ||
                (startTime != null && System.currentTimeMillis() - startTime >= TimeUnit.SECONDS.toMillis(EXPIRED_SECS))) {
            // Offsets are committed only after both handoffs, so records count as consumed only
            // once they have been passed on. If processing throws, the commit and reset are
            // skipped and the buffer is kept.
            LOGGER.warn("[ReportData INFO] Begin to process data! {} records!", DATA_CACHE.getDataCount());
            // 业务处理
            dataReportService.hisDataProcess(DATA_CACHE.getHisData());

            //产生tca资源数据
            alarmInfoService.addTcaResData(DATA_CACHE.getTcaData());

            // 业务处理完成，提交offset
            DBConsumerHandler.getInstance().commitOffset(DATA_CACHE.getOffsets());

            //清空缓存
            DATA_CACHE.reset();
        }
    }

    private void parseReqValue(String reqBody) {
        // The body is a JSON array of resource entries, each carrying a list of JSON strings, one
        // per measurement.
        List<PMSResourceData> pmsResourceDataList = JSON.parseArray(reqBody, PMSResourceData.class);

        if (CollectionUtils.isEmpty(pmsResourceDataList)) {
            LOGGER.warn("parse resource data empty");
            return;
        }

        for (PMSResourceData pmsResourceData : pmsResourceDataList) {
            int resTypeId = pmsResourceData.getResspecId();
            List<String> strLst = pmsResourceData.getJsonString();
            strLst.forEach(jsonStr -> {
                CollectionDataInfo dataInfo = JSON.parseObject(jsonStr, CollectionDataInfo.class);
                int neId = dataInfo.getNeId();
                int indiGroupId = dataInfo.getIndiGroupId();
                ResDataReport resDataReport = new ResDataReport();
                boolean isBitType = BitsCacheService.isBitsType(indiGroupId);
                String resId = StrUtil.deleteEMHeaderAndBitTail(dataInfo.getResId(), isBitType);

                // Set.add returns true only for an NE id not seen before, so each NE is
                // bulk-loaded once; later misses fall back to queryLogicId's single-resource
                // query.
                if (LOGICED_NE_SET.add(neId)) {
                    cacheMgrService.refreshLogicByNe(neId);
                }
                Integer logicId = cacheMgrService.queryLogicId(resId, resTypeId);
                resDataReport.setLogicId(logicId);
                resDataReport.setResId(resId);
                resDataReport.setResTypeId(resTypeId);
                resDataReport.setNeId(neId);
                // Period arrives in seconds and is stored in whole minutes: 900 becomes 15, and 90
                // truncates to 1.
                int periodMin = (int) TimeUnit.SECONDS.toMinutes(dataInfo.getPeriod());
                resDataReport.setMonitorPeriod(periodMin);
                resDataReport.setIndiGroupId(indiGroupId);
                LocalDateTime collectTime = TimeConvertUtils.longToLocalDateTime(dataInfo.getCollectTime(), ZoneOffset.UTC);
                resDataReport.setMonitorTime(collectTime);
                resDataReport.setInstanceType(dataInfo.getInstType());

                // The target table depends on indicator group, period in minutes, table type,
                // collect time and NE id.
                PartitionInfo tableInfo = SplitTableInfo.getInstance().getTableInfo(
                        new TableKey(indiGroupId, periodMin), TableType.NORMAL_TABLE, collectTime, neId);
                // The table's bucket must exist before getIndicatorRecord runs, since that method
                // adds indicators to it. As a result, a bucket is created even when no report ends
                // up in it.
                DATA_CACHE.getHisData().computeIfAbsent(tableInfo, idx -> new ResDatas());

                List<IndicatorRecord> irs = getIndicatorRecord(dataInfo, tableInfo);
                // A measurement with no usable indicator values is not buffered, yet it still
                // counts toward the flush limit below.
                if (CollectionUtils.isNotEmpty(irs)) {
                    resDataReport.setIndiRecordLst(irs);
                    DATA_CACHE.getHisData().get(tableInfo).getReportDatas().add(resDataReport);
                    if (dataInfo.getInstType() == TCA_FLAG) {
                        resDataReport.setResName(cacheMgrService.queryTcaResName(resId));
                        DATA_CACHE.getTcaData().add(resDataReport);
                    }
                }
            });

            // Counts every JSON string of the entry, whether or not it produced a report: 3
            // strings add 3.
            DATA_CACHE.setDataCount(DATA_CACHE.getDataCount() + strLst.size());
        }
    }

    private List<IndicatorRecord> getIndicatorRecord(CollectionDataInfo dataInfo, PartitionInfo tableInfo) {
        List<IndicatorRecord> indicatorRecords = new ArrayList<>();

        int indiGrpId = dataInfo.getIndiGroupId();
        Set<Indicator> indicatorList = indicatorConfigService.getIndicators(indiGrpId);
        // An empty set is only logged; every value except index 0 is then dropped as unconfigured.
        if (CollectionUtils.isEmpty(indicatorList)) {
            LOGGER.error("Indicator list is empty, indiGrpId :{}", indiGrpId);
        }
        Map<Integer, Indicator> indiMap = indicatorList.stream().collect(Collectors.toMap(
                Indicator::getIndicatorId, indi -> indi));

        // Keys are indicator ids written as strings. Key "0" carries the resource offset and goes
        // to the OFFSET column instead of a configured indicator.
        dataInfo.getIndiValue().forEach((index, value) -> {
            // 包含资源偏移字段
            if ("0".equals(index)) {
                DATA_CACHE.getHisData().get(tableInfo).getIndicators().add(getOffsetIndi());
                indicatorRecords.add(getOffsetRecords(value));
                return;
            }
            Indicator indicator = indiMap.get(Integer.valueOf(index));
            if (indicator == null) {
                LOGGER.error("Indicator not configured, indiGrpId :{}, index :{}", indiGrpId, index);
                return;
            }
            // The indicator is registered on the table bucket as well as on the record, so the
            // bucket collects every column its records use.
            DATA_CACHE.getHisData().get(tableInfo).getIndicators().add(indicator);
            IndicatorRecord record = new IndicatorRecord();
            record.setIndicatorId(indicator.getIndicatorId());
            record.setIndicatorName(indicator.getIndicatorName());
            record.setTableColumnName(indicator.getTableColumnName());
            record.setIndiValueUnit(indicator.getValueUnit());
            record.setIndiValue(value);
            indicatorRecords.add(record);
        });

        return indicatorRecords;
    }

    /**
     * Column definition for the offset value: id 0, column OFFSET, double type.
     */
    private Indicator getOffsetIndi() {
        Indicator indicator = new Indicator();
        indicator.setIndicatorId(0);
        indicator.setTableColumnName(COLUMN_NAME_ZERO);
        indicator.setDataType(EnDataType.TYPE_DOUBLE.getValue());
        return indicator;
    }

    /**
     * The offset value is kept as the received string and, unlike configured indicators, carries
     * no unit.
     */
    private IndicatorRecord getOffsetRecords(String value) {
        IndicatorRecord record = new IndicatorRecord();
        record.setIndicatorId(0);
        record.setIndicatorName(COLUMN_NAME_ZERO);
        record.setTableColumnName(COLUMN_NAME_ZERO);
        record.setIndiValue(value);
        return record;
    }
}
