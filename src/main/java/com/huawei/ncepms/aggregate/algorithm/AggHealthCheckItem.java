/*
 * Health states recorded by an aggregation; only SNMP_ERROR is re-evaluated on later items.
 */
package com.huawei.ncepms.aggregate.algorithm;

public enum AggHealthCheckItem {
    /**
     * item VALID
     */
    VALID,

    /**
     * SNMP_ERROR
     */
    SNMP_ERROR,

    /**
     * INVALID
     */
    INVALID
}
