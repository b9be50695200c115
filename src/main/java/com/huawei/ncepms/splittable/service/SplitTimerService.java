/*
 * Declares a full table split for a named database and a regular task.
 */
package com.huawei.ncepms.splittable.service;

public interface SplitTimerService {
    void splitAllTables(String dbName);

    void doRegularTask();
}
