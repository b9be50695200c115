package com.huawei.ncepms.common.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.util.List;
import java.util.Map;

/**
 * Inv Device Query Service
 *
 */
public interface InvDeviceQueryService {

    /**
     * Query device info from inventory center
     * @param deviceId id of device
     * @return device info
     * @throws ServiceException ServiceException
     */
    Map<String, Object> queryDeviceInfo(int deviceId) throws ServiceException;

    /**
     * Query device info from inventory center
     * @param deviceList List of id of device
     * @return device info
     * @throws ServiceException ServiceException
     */
    List<Map<String, Object>> queryDeviceInfo(List<Integer> deviceList) throws ServiceException;
}
