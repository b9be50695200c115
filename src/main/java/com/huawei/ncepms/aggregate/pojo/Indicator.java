/*
 * Holds one indicator's id, name, group, types, unit, precision, aggregation type and column name,
 * with Lombok-generated accessors.
 */
package com.huawei.ncepms.aggregate.pojo;

import lombok.Data;

@Data
public class Indicator {
    private Integer indicatorId;

    private String indicatorName;

    private Integer indicatorGrpId;

    private Integer indicatorType;

    private Integer dataType;

    private String valueUnit;

    private Integer precisionValue;

    private Integer aggType;

    private String tableColumnName;
}
