/*
 * Holds one aggregation query's inputs: table descriptors, column names, a string time range and a
 * partition id, with Lombok-generated accessors and constructors.
 */
package com.huawei.ncepms.aggregate.model;

import com.huawei.ncepms.aggregate.pojo.TableDesc;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Set;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AggregateQueryContext {
    private Set<TableDesc> tables;
    private Set<String> tableColumns;

    private String fromTime;
    private String toTime;
    private Integer partitionId;
}
