package com.huawei.ncepms.common.service;

import java.util.List;
import java.util.Map;

/**
 * Frame Device Query Service
 *
 */
public interface FrameDeviceQueryService {

    /**
     * Gets device info from frame.
     *
     * @param devIds A list of device ids
     * @return A list of device result set
     */
    List<Map<String, Object>> queryDevices(List<Integer> devIds);

    /**
     * Gets device info from frame.
     *
     * @param devId Device id
     * @return device info
     */
    Map<String, Object> queryDevice(Integer devId);
}
