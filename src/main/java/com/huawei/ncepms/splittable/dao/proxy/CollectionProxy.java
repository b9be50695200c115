/*
 * Turns the per indicator group counts from CollectionMapper into a map keyed by TableKey.
 */
package com.huawei.ncepms.splittable.dao.proxy;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.splittable.constants.CollectionType;
import com.huawei.ncepms.splittable.dao.CollectionMapper;
import com.huawei.ncepms.splittable.dao.SplitTableDaoManager;
import com.huawei.ncepms.splittable.model.TableKeyCount;
import com.huawei.ncepms.splittable.pojo.TableKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CollectionProxy {
    private static final Logger LOGGER = OssLogFactory.getLog(CollectionProxy.class);

    private CollectionProxy() {
    }

    public static Map<TableKey, Integer> getTableCount(CollectionType type) {
        LOGGER.info("Get Table Count");

        Map<TableKey, Integer> mapTableKeyCount = new HashMap<>();
        // Uses the mapper bound to the default PMS database, with the enum's integer code as the
        // query parameter.
        List<TableKeyCount> tableKeyCounts = SplitTableDaoManager
                .getInstance()
                .getMapper(CollectionMapper.class)
                .getTableKeyCounts(type.getValue());

        // Each row becomes a TableKey of indicator group id and period; if two rows give equal
        // keys, the later count overwrites the earlier one in the HashMap.
        tableKeyCounts.forEach(item -> {
            TableKey tableKey = new TableKey(item.getIndicatorGrpId(), item.getPeriod());
            mapTableKeyCount.put(tableKey, item.getCount());
        });

        return mapTableKeyCount;
    }
}
