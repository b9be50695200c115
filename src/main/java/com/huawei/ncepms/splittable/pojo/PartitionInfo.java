package com.huawei.ncepms.splittable.pojo;

import com.huawei.ncepms.splittable.constants.TableType;

import lombok.Data;

import java.time.LocalDateTime;
import java.util.Arrays;

/**
 * One row of the partition policy: a split table, its database, key (indicator group, period), type and time span.
 */
@Data
public class PartitionInfo {
    private String tableName;

    private String dbName;

    private long indicatorGrpId;

    private int period;

    private LocalDateTime beginTime;

    private LocalDateTime endTime;

    private TableType tableType;

    /**
     * Sets the table type from its code (TableType.getValue()), as stored in the database.
     *
     * @param value table type code
     */
    public void setTableTypeValue(int value) {
        this.tableType = Arrays.stream(TableType.values()).filter(type -> type.getValue() == value).findFirst()
            .orElse(null);
    }
}
