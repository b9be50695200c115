/*
 * Stand-in for the host cron service's period units; not part of the product.
 */
package com.huawei.bsp.cron.api.model;

public enum PeriodUnit {
    FREE
}
