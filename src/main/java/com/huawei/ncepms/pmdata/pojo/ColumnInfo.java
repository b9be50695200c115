package com.huawei.ncepms.pmdata.pojo;

import lombok.Data;

/**
 * A column of a performance data table.
 */
@Data
public class ColumnInfo {
    private String columnName;
}
