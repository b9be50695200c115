/*
 * Holds a resource type, indicator group and collection period, with Lombok-generated accessors.
 */
package com.huawei.ncepms.aggregate.pojo;

import lombok.Data;

@Data
public class MonitorIndicatorGroup {
    private Integer pmsResTypeId;

    private Integer indicatorGroupId;

    private Integer collectPeriod;

}
