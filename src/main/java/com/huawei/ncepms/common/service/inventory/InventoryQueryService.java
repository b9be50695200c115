package com.huawei.ncepms.common.service.inventory;

import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.util.List;
import java.util.Map;

/**
 * Interface to query device params from Inventory.
 *
 */
public interface InventoryQueryService {

    /**
     * Interface to query device information from inventory.
     *
     * @param selector instance of InventorySelector
     * @return Map of device info
     * @throws ServiceException service exception
     */
    List<Map<String, Object>> query(InventorySelector selector) throws ServiceException;
}
