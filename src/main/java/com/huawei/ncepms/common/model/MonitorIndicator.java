/*
 * Lombok @Data holder tying a resource type, indicator group, indicator, collection period and
 * monitor template together.
 */
package com.huawei.ncepms.common.model;

import lombok.Data;

@Data
public class MonitorIndicator {

    private Integer pmsResTypeId;

    private Integer indicatorGroupId;

    private Integer indicatorId;

    private Integer collectPeriod;

    private Integer monitorTemplateId;
}
