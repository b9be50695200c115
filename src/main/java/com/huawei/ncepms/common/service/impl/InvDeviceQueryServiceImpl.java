/*
 * Looks up device attributes in the inventory service for one device id or many by building a
 * selector on the FixedNetworkElement class. Each numeric id becomes a native id with the "NE="
 * prefix. The selector asks for a fixed list of columns and matches those native ids, and
 * InventoryQueryService runs the query. The single-id method wraps the list method and returns the
 * first row or an empty map.
 */
package com.huawei.ncepms.common.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.ncepms.common.service.InvDeviceQueryService;
import com.huawei.ncepms.common.service.inventory.InventoryQueryService;
import com.huawei.ncepms.common.service.inventory.InventorySelector;
import com.huawei.ncepms.common.service.inventory.InventorySelectorImpl;
import com.huawei.ncepms.common.service.inventory.SelectFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Inventory device info query implementation
 */
@Component
public final class InvDeviceQueryServiceImpl implements InvDeviceQueryService {
    private static final Logger LOGGER = OssLogFactory.getLogger(InvDeviceQueryServiceImpl.class);

    /**
     * Columns fetched for each device; detailDevType is the one DeviceConfigServiceImpl reads for
     * the device type.
     */
    private static final List<String> DEVICE_INFO_COLUMNS = new ArrayList<>();

    static {
        DEVICE_INFO_COLUMNS.addAll(Arrays.asList(
            "class_Name",
            "nativeId",
            "detailDevType",
            "detailDevTypeName",
            "name"));
    }

    @Autowired
    private InventoryQueryService inventoryQueryService;

    /**
     * Spring creates the bean reflectively even though the constructor is private.
     */
    private InvDeviceQueryServiceImpl() {
    }

    /**
     * Query device info from inventory
     *
     * @param deviceId device id to query
     * @return device info
     */
    @Override
    public Map<String, Object> queryDeviceInfo(int deviceId) throws ServiceException {
        List<Map<String, Object>> result = queryDeviceInfo(Collections.singletonList(deviceId));
        if (CollectionUtils.isNotEmpty(result)) {
            // Only the first row is returned, even if inventory sends back more than one.
            return result.get(0);
        }
        return new HashMap<>();
    }

    /**
     * Query device info from inventory
     *
     * @param deviceIdList device id to query
     * @return device info
     */
    @Override
    public List<Map<String, Object>> queryDeviceInfo(List<Integer> deviceIdList) throws ServiceException {
        LOGGER.info("Query device info start: deviceSize: {}", deviceIdList.size());
        // An empty list returns an immutable empty list without querying inventory.
        if (CollectionUtils.isEmpty(deviceIdList)) {
            return Collections.emptyList();
        }
        String deviceIdColumn = "nativeId";
        String neIdPrefix = "NE=";
        // Converts ids to the inventory's native id form; for example, device 42 becomes "NE=42".
        List<String> neIdList = deviceIdList.stream()
            .map(devId -> neIdPrefix + devId)
            .collect(Collectors.toList());

        InventorySelector selector = new InventorySelectorImpl();
        // An "and" filter with an IN match on nativeId selects exactly the requested devices, and
        // a limit of 1000 is set on the selector.
        selector.setInvClass("FixedNetworkElement").addSelection(DEVICE_INFO_COLUMNS)
            .addFilter("and", SelectFilter.in(deviceIdColumn, neIdList))
            .limit(1000);
        LOGGER.info("Query device info: {}", selector.toString());

        // A ServiceException from the inventory query reaches the caller; DeviceConfigServiceImpl
        // catches it and caches nothing.
        return inventoryQueryService.query(selector);
    }

}
