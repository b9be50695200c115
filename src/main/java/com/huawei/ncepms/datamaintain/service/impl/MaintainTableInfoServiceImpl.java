/*
 * Builds a combined list of partition-policy rows for data maintenance. Ordinary and trend rows
 * come from one proxy and TCA rows from another, and the TCA rows are reshaped into PartitionInfo
 * form. Each row is wrapped with a type code and an active flag, and getKeyMapMaintainTableInfos
 * groups the wrapped rows by period, indicator group, table type and type code. No state is kept,
 * so every call queries both sources again.
 */
package com.huawei.ncepms.datamaintain.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.constants.PMSInternalDefines;
import com.huawei.ncepms.datamaintain.model.MaintainKey;
import com.huawei.ncepms.datamaintain.model.MaintainTableInfo;
import com.huawei.ncepms.datamaintain.service.MaintainTableInfoService;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.dao.proxy.PartitionPolicyProxy;
import com.huawei.ncepms.splittable.dao.proxy.TCAPartitionPolicyProxy;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;
import com.huawei.ncepms.splittable.pojo.TCAPartitionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 表格暴露服务实现类
 */
@Component
public class MaintainTableInfoServiceImpl implements MaintainTableInfoService {
    private static final Logger LOGGER = OssLogFactory.getLog(MaintainTableInfoServiceImpl.class);

    /**
     * 所有除TCA和TREND以外的都设置为 TYPE_INFO_OTHERS(0)
     */
    private static final int TYPE_INFO_OTHERS = 0;

    /**
     * tca数据的维护粒度和指标组的粒度信息都设置为 TYPE_INFO_TCA(1)
     */
    private static final int TYPE_INFO_TCA = 1;

    /**
     * trend数据的维护粒度和指标组的粒度信息都设置为 TYPE_INFO_TREND(2)
     */
    private static final int TYPE_INFO_TREND = 2;

    /**
     * 查询 PartitionPolicy 表和 TCAPartitionPolicy 表的所有数据
     *
     * @return MaintainTableInfo列表
     */
    @Override
    public List<MaintainTableInfo> getMaintainTableInfos() {
        LOGGER.warn("Get maintain tableInfos");
        List<PartitionInfo> partitionInfos = getAllTableInfo();
        List<MaintainTableInfo> maintainTableInfos = new ArrayList<>();
        for (PartitionInfo partitionInfo : partitionInfos) {
            MaintainTableInfo maintainTableInfo = new MaintainTableInfo();
            maintainTableInfo.setPartitionInfo(partitionInfo);
            maintainTableInfo.setTypeInfo(getTypeInfo(partitionInfo.getTableType()));
            maintainTableInfo.setActive(false);
            // Active stays false unless the end time exactly equals one of the two maximum-date
            // constants. The end time is dereferenced here, so every row must carry one. For TCA
            // rows this is the end time already shifted by one second in getAllTableInfo.
            if (partitionInfo.getEndTime().equals(PMSInternalDefines.TCA_MAX_VARDBDATE)
                    || partitionInfo.getEndTime().equals(PMSInternalDefines.MAX_OLD_VARDBDATE)) {
                maintainTableInfo.setActive(true);
            }
            maintainTableInfos.add(maintainTableInfo);
        }
        return maintainTableInfos;
    }

    /**
     * 组装对外接口入参 Map的key
     *
     * @return Key为 MaintainKey 的 Map
     */
    @Override
    public Map<MaintainKey, List<MaintainTableInfo>> getKeyMapMaintainTableInfos() {
        LOGGER.warn("Get key map maintainTableInfos");
        List<MaintainTableInfo> maintainTableInfos = getMaintainTableInfos();
        // A new key object is built for each row. Rows share a list only when their MaintainKey
        // objects are equal, and each list keeps the order from getMaintainTableInfos. An empty
        // input gives an empty map.
        return maintainTableInfos.stream()
            .collect(Collectors.groupingBy(maintainTableInfo -> {
                PartitionInfo partitionInfo = maintainTableInfo.getPartitionInfo();
                MaintainKey maintainKey = new MaintainKey();
                maintainKey.setPeriod(partitionInfo.getPeriod());
                maintainKey.setIndicatorGrpId(partitionInfo.getIndicatorGrpId());
                maintainKey.setTableType(partitionInfo.getTableType());
                maintainKey.setTypeInfo(maintainTableInfo.getTypeInfo());
                return maintainKey;
            }));
    }

    /**
     * 查询 PartitionPolicy 表和 TCAPartitionPolicy 表的所有数据
     *
     * @return List<PartitionInfo>
     */
    private List<PartitionInfo> getAllTableInfo() {
        LOGGER.warn("Get all tableInfo");
        // Only these eight table types are fetched here. TCA_ALARM_TABLE rows come only from the
        // TCA proxy below.
        Optional<List<PartitionInfo>> opPartitionInfos = PartitionPolicyProxy
            .getTableInfoByTypes(TableType.NORMAL_TABLE, // 除TCA和TREND以外的普通表
                TableType.MENDER_TABLE,
                TableType.AGG_NORMAL_TABLE,
                TableType.AGG_MAX_TABLE,
                TableType.AGG_MIN_TABLE,
                TableType.NORMAL_SEC_TABLE,
                TableType.RAW_TREND_TABLE, // trend 表
                TableType.AGGR_TREND_TABLE);
        // An absent result becomes an empty list, so TCA rows can still be returned. Present
        // results have TCA rows appended in place, so that list must accept add.
        List<PartitionInfo> partitionInfos = opPartitionInfos.orElse(new ArrayList<>());
        List<TCAPartitionInfo> tcaPartitionInfos = TCAPartitionPolicyProxy.getTcaPartitionInfos().orElse(new ArrayList<>());
        // 将TCAPartitionPolicy表的数据转换成PartitionInfo的样式
        tcaPartitionInfos.forEach(tcaPartitionInfo -> {
            PartitionInfo partitionInfo = new PartitionInfo();
            // Every TCA row gets the same group id, period and table type, and so the same type
            // code. Their grouping keys therefore have identical fields.
            partitionInfo.setIndicatorGrpId(9999L);
            partitionInfo.setPeriod(9999);
            partitionInfo.setTableType(TableType.TCA_ALARM_TABLE);
            partitionInfo.setTableName(tcaPartitionInfo.getTableName());
            partitionInfo.setBeginTime(tcaPartitionInfo.getBeginTime());
            // Moves the end time forward one second. The shifted value is the one
            // getMaintainTableInfos compares with the maximum-date constants.
            partitionInfo.setEndTime(tcaPartitionInfo.getEndTime().plusSeconds(1));
            partitionInfo.setDbName(tcaPartitionInfo.getDbName());
            partitionInfos.add(partitionInfo);
        });
        return partitionInfos;
    }

    /**
     * 通过传入不同的表名类型，给出不同的typeInfo
     *
     * @param tableType 表名的类型
     * @return type, 用来给HashMap的Key进行分组的参数
     */
    private int getTypeInfo(TableType tableType) {
        // Example: TCA_ALARM_TABLE gives 1, RAW_TREND_TABLE or AGGR_TREND_TABLE gives 2, and
        // NORMAL_TABLE, any other type or null gives 0.
        if (tableType == TableType.TCA_ALARM_TABLE) {
            return TYPE_INFO_TCA;
        } else if (tableType == TableType.RAW_TREND_TABLE
        || tableType == TableType.AGGR_TREND_TABLE) {
            return TYPE_INFO_TREND;
        } else {
            return TYPE_INFO_OTHERS;
        }
    }
}
