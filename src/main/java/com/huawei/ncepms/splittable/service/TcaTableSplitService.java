/*
 * Declares TCA table splitting, which needs a target database set before a split.
 */
package com.huawei.ncepms.splittable.service;

public interface TcaTableSplitService {

    void splitTcaTable(boolean isForce);

    void setTargetDb(String targetDbName);

}
