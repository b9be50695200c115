package com.huawei.ncepms.aggregate.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The shard of an aggregation run: this node's index among total nodes.
 */
@Data
@AllArgsConstructor
public class AggregationRef {
    private int index;

    private int total;
}
