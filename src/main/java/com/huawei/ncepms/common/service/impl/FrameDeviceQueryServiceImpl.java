/*
 * Fetches device records from the network element REST service through the shared restful proxy. A
 * single device is fetched by GET with its id placed in the URL path, and many devices by POST
 * with a JSON array of ids as the body. Each response goes through HttpUtil.wrapException and is
 * parsed into generic maps with Jackson type references. A ServiceException is logged and
 * swallowed, so callers get an empty list or map instead of an exception.
 */
package com.huawei.ncepms.common.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.ncepms.common.service.FrameDeviceQueryService;
import com.huawei.ncepms.common.utils.HttpUtil;
import com.huawei.ncepms.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * Frame device info query implementation
 */
@Component
public class FrameDeviceQueryServiceImpl implements FrameDeviceQueryService {
    /**
     * Key under which a device record carries its owner type.
     */
    public static final String NE_OWNER = "ownertype";

    private static final Logger LOGGER = OssLogFactory.getLogger(FrameDeviceQueryServiceImpl.class);

    private static final String PARAM_HOLDER_NEID = "HOLDER_NEID";

    /**
     * The placeholder token is replaced by the device id; for example, device 12 gives
     * /rest/svc/neam/v2/nes/12.
     */
    private static final String URL_QUERY_DEVICE_BASE = "/rest/svc/neam/v2/nes/HOLDER_NEID";

    private static final String URL_QUERY_DEVICE_BATCH = "/rest/svc/neam/v2/nes/filter/neid";

    @Override
    public List<Map<String, Object>> queryDevices(List<Integer> deviceIdLst) {
        // A null or empty input returns at once, with no request, as an immutable empty list.
        if (CollectionUtils.isEmpty(deviceIdLst)) {
            return Collections.emptyList();
        }
        // 设置请求头
        RestfulParametes parameters = new RestfulParametes();
        parameters.putHttpContextHeader("Content-Type", "application/json");
        // Ids are sent as a JSON array body, for example [1,2,3].
        String jsonParam = JsonUtil.toJson(deviceIdLst);
        parameters.setRawData(jsonParam);
        LOGGER.debug("The query devices is: {}", jsonParam);

        // Starts empty so that a failed request still returns a non-null list.
        List<Map<String, Object>> deviceInfoList = new ArrayList<>();
        RestfulResponse response;
        try {
            response = HttpUtil.getRestfulProxy().post(URL_QUERY_DEVICE_BATCH, parameters);
            // Any ServiceException from the call or from wrapException is caught below, which
            // leaves the empty list in place.
            HttpUtil.wrapException(response);
            deviceInfoList = JsonUtil.fromJson(response.getResponseContent(), new FrameBatchResponseRef());
            LOGGER.debug("The Result of queried devices : {}", deviceInfoList);
        } catch (ServiceException e) {
            LOGGER.error("Failed to query devices failed, deviceIds:{}, error:{}",
                deviceIdLst, e.getMessage());
        }
        return deviceInfoList;
    }

    @Override
    public Map<String, Object> queryDevice(@NotNull Integer deviceId) {
        String url = StringUtils.replace(URL_QUERY_DEVICE_BASE, PARAM_HOLDER_NEID, String.valueOf(deviceId));
        LOGGER.info("Query device, url: {}", url);
        RestfulParametes parameters = new RestfulParametes();
        parameters.putHttpContextHeader("Content-Type", "application/json");

        RestfulResponse response;
        // Starts empty so that a failed request returns an empty map, and readers then fall back
        // to their defaults.
        Map<String, Object> deviceInfo = new HashMap<>();
        try {
            response = HttpUtil.getRestfulProxy().get(url, parameters);
            HttpUtil.wrapException(response);
            deviceInfo = JsonUtil.fromJson(response.getResponseContent(), new FrameDevResponseRef());
            LOGGER.debug("Query device, result: {}", deviceInfo);
        } catch (ServiceException e) {
            LOGGER.error("Query device failed, deviceId:{}, error: {}", deviceId, e.getMessage());
        }
        return deviceInfo;
    }

    /**
     * Named subclasses keep the full generic type at runtime, so Jackson builds a List of Maps
     * rather than raw objects.
     */
    private static class FrameBatchResponseRef extends TypeReference<List<Map<String, Object>>> {
    }

    private static class FrameDevResponseRef extends TypeReference<Map<String, Object>> {
    }
}
