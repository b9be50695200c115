package com.huawei.ncepms.splittable.pojo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * One row of the TCA partition policy: a TCA alarm table, its database and time span.
 */
@Data
public class TCAPartitionInfo {
    private String tableName;

    private String dbName;

    private LocalDateTime beginTime;

    private LocalDateTime endTime;
}
