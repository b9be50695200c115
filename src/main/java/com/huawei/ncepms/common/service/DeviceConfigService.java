package com.huawei.ncepms.common.service;

import java.util.Optional;

/**
 * Device Config Services
 */
public interface DeviceConfigService {

    /**
     * Get DevTypeId By DevId
     *
     * @param deviceId Device id
     * @return Dev type id
     */
    Optional<Integer> getDevTypeIdByDevId(Integer deviceId);

    /**
     * Get Tdt table name By DevId
     *
     * @param deviceId Device id
     * @return Tdt table name
     */
    Optional<String> getTdtNameByDevId(Integer deviceId);

    /**
     * Is Device Support Aggregate
     *
     * @param deviceId Device id
     * @return True if supports aggregate
     */
    boolean isDeviceSupportAggregate(Integer deviceId);

    /**
     * Return ownerId of device
     * @param deviceId Device id
     * @return Owner id of the device
     */
    Integer getDeviceOwnerId(Integer deviceId);
}
