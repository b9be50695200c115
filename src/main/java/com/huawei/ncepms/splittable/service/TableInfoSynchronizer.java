/*
 * Declares one operation that checks the table cache and synchronizes it.
 */
package com.huawei.ncepms.splittable.service;

public interface TableInfoSynchronizer {
    void checkAndSynchronizeCache();
}
