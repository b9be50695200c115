/*
 * Holds an in-memory list of TCA partition records loaded from partition policy storage and treats
 * the last entry as the active table. Every method locks this instance, so loads, lookups and
 * appends do not interleave.
 */
package com.huawei.ncepms.splittable.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.splittable.dao.proxy.TCAPartitionPolicyProxy;
import com.huawei.ncepms.splittable.pojo.TCAPartitionInfo;
import com.huawei.ncepms.splittable.service.TcaTableInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;

@Component
public class TcaTableInfoServiceImpl implements TcaTableInfoService {

    private static final Logger LOGGER = OssLogFactory.getLog(TcaTableInfoServiceImpl.class);

    private List<TCAPartitionInfo> tcaPartitionInfos;

    @Override
    public synchronized void loadSplitTableInfo() {
        LOGGER.warn("Load TCA partition info");
        // A missing result is replaced with an empty list, so after a load the field is never
        // null.
        tcaPartitionInfos = TCAPartitionPolicyProxy.getTcaPartitionInfos().orElse(new ArrayList<>());
    }

    @Override
    public synchronized Optional<TCAPartitionInfo> getActiveTcaTableInfo() {
        LOGGER.info("Get active partition info");
        // An empty or unset list triggers one reload; if storage is still empty the result is
        // empty rather than an error.
        if (CollectionUtils.isEmpty(tcaPartitionInfos)) {
            // reload cache
            loadSplitTableInfo();
        }
        if (!CollectionUtils.isEmpty(tcaPartitionInfos)) {
            TCAPartitionInfo partitionInfo = tcaPartitionInfos.get(tcaPartitionInfos.size() - 1);
            return Optional.of(partitionInfo);
        }
        return Optional.empty();
    }

    @Override
    public synchronized void insertNewTcaTable(TCAPartitionInfo tcaPartitionInfo) {
        LOGGER.warn("Insert new partition info");
        if (tcaPartitionInfos == null) {
            tcaPartitionInfos = new ArrayList<>();
        }
        // Appending makes the new record the last entry, so it is what the next active lookup
        // returns.
        tcaPartitionInfos.add(tcaPartitionInfo);
    }
}
