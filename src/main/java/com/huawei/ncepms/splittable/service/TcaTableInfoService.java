/*
 * Declares the TCA partition cache contract: reload it from storage, fetch the active partition,
 * and append a new one.
 */
package com.huawei.ncepms.splittable.service;

import com.huawei.ncepms.splittable.pojo.TCAPartitionInfo;

import java.util.Optional;

public interface TcaTableInfoService {

    void loadSplitTableInfo();

    Optional<TCAPartitionInfo> getActiveTcaTableInfo();

    void insertNewTcaTable(TCAPartitionInfo tcaPartitionInfo);

}
