/*
 * Declares one operation that initialises the resource snapshot.
 */
package com.huawei.nce.report.sync.topo.dao.inf;

public interface IPmsResSnapshotDao
{
    void initSnapshot();
}
