package com.huawei.ncepms.aggregate.pojo;

import lombok.Data;

/**
 * A performance data table and the database that holds it.
 */
@Data
public class TableDesc {
    private String databaseName;

    private String tableName;
}
