package com.huawei.ncepms.aggregate.model;

import com.huawei.ncepms.splittable.constants.TableType;

import lombok.Data;

import java.util.HashMap;
import java.util.Map;

/**
 * 表中的一行记录
 *
 */
@Data
public class Record {
    /**
     * 资源实例ID。
     */
    private Long resLogicId;

    /**
     * 目标设备ID
     */
    private Integer neId;

    /**
     * 实例有效标识。
     */
    private Integer valid;

    /**
     * 周期。
     */
    private Integer period;

    /**
     * 数据收集时间。
     */
    private String collectTime;

    /**
     * 指标组ID。
     */
    private Integer indicatorGroupId;

    /**
     * 表的类型。
     */
    private TableType tableType;

    /**
     * 指标数据。
     */
    private Map<String, Object> indicatorData = new HashMap<>();
}
