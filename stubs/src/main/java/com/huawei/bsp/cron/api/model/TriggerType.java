/*
 * Stand-in for the host cron service's trigger kinds; not part of the product.
 */
package com.huawei.bsp.cron.api.model;

public enum TriggerType {
    CRON
}
