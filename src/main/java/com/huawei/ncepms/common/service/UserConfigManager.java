/*
 * Reads one PM configuration item from the user configuration REST service. queryUserCfg builds a
 * JSON body with the subsystem name and item name, posts it through sendRestRequest, then hands
 * the raw response to parseItemValue. parseItemValue takes the first item value of the first
 * configuration entry. Any failure in sending or parsing is logged and surfaces to the caller as a
 * null return, never as an exception.
 */
package com.huawei.ncepms.common.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to query UserConfiguration information.
 * 
 *
 */
public final class UserConfigManager {
    private static final Logger LOGGER = OssLogFactory.getLog(UserConfigManager.class);
    private static final String GET_GRPC_INFO_URL = "/rest/mc/v1/usercfg/quary_usercfg";
    private static final String HTTP_CONTEXT_TYPE_JSON = "application/json";
    private static final int HTTP_SUCCESS = 200;
    private static final int CONTENT_INVALID_LENGTH = 2;
    private static final String SUB_SYSTEM_NAME = "PM";

    private UserConfigManager() {

    }

    /**
     * @param configParamName item name based  on which data is searched.
     * @return return result
     */
    public static String queryUserCfg(String configParamName) {
        LOGGER.info("Entering queryUserCfg...");
        String responseJson = null;
        try {
            RestfulParametes restfulParametes = new RestfulParametes();
            restfulParametes.putHttpContextHeader("Content-Type", HTTP_CONTEXT_TYPE_JSON);

            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("strSubSystemName", SUB_SYSTEM_NAME);
            dataMap.put("strItemName", configParamName);
            restfulParametes.setRawData(JsonUtil.marshal(dataMap));

            // If marshalling or the request fails, responseJson stays null and the parse step
            // below rejects it, so the method returns null.
            responseJson = sendRestRequest(GET_GRPC_INFO_URL, restfulParametes);
        } catch (IOException e) {
            LOGGER.error("Json marshal failed.", e);
        } catch (ServiceException e) {
            LOGGER.error("ServiceException occurred while getting rest response of queryUserCfg", e);
        }

        String itemValue = null;
        try {
            itemValue = parseItemValue(responseJson);

        } catch (ServiceException e) {
            LOGGER.error("ServiceException parse item value from Json", e);
        }
        return itemValue;
    }

    private static String parseItemValue(String responseJson) throws ServiceException {
        // Catches the null left by a failed request and the empty string returned for a null
        // response; a bare {} has length 2 and is rejected later by the list check.
        if (responseJson == null || responseJson.length() < CONTENT_INVALID_LENGTH) {
            LOGGER.error("Query user config failed, response json is empty.");
            throw new ServiceException("Query user config failed, response json is empty.");
        }
        ObjectMapper objectMapper = new ObjectMapper();
        JsonNode result;
        try {
            result = objectMapper.readTree(responseJson);
        } catch (JsonProcessingException e) {
            throw new ServiceException("Parse json failed", e);
        }
        // Jackson's path returns a missing node rather than null, so an absent or empty
        // UserCfgInfoList is caught by get(0) returning null.
        if (result.path("UserCfgInfoList") == null || result.path("UserCfgInfoList").get(0) == null) {
            throw new ServiceException("Query user config failed, UserCfgInfoList is empty.");
        }

        // Expects a body shaped like
        // {"UserCfgInfoList":[{"UserCfgInfo":[{"strItemValue":"..."}]}]}, and only the first entry
        // at each level is used.
        JsonNode userCfgInfo = result.path("UserCfgInfoList").get(0).path("UserCfgInfo");
        if (userCfgInfo == null || userCfgInfo.get(0) == null || userCfgInfo.get(0).path("strItemValue") == null) {
            throw new ServiceException("Query user config failed, userCfgInfo is empty.");
        }
        JsonNode itemValue = userCfgInfo.get(0).path("strItemValue");
        // If strItemValue is absent, path yields a missing node whose asText is an empty string,
        // so the caller receives "" rather than null.
        return itemValue.asText();
    }

    private static String sendRestRequest(String url, RestfulParametes restfulParametes) throws ServiceException {
        try {
            Restful restful = RestfulFactory.getRestInstance();
            RestfulResponse response = restful.post(url, restfulParametes);
            // A null response becomes an empty string instead of an exception, which
            // parseItemValue then turns into a failure.
            if (response == null) {
                LOGGER.warn("response is nullesl while send url is {}", url);
                return "";
            }
            // Any status other than 200 is treated as unreachable, so the body of an error reply
            // is never parsed.
            if (response.getStatus() != HTTP_SUCCESS) {
                LOGGER.warn("Failed to reach the url {}, Error code is {}", url, response.getStatus());
                throw new ServiceException("Cannot reach the url.");
            }
            return response.getResponseContent();
        } catch (ServiceException e) {
            LOGGER.error("ServiceException occur while getting response from url", url);
            // The exception is logged here and rethrown, and queryUserCfg logs it again before
            // returning null.
            throw e;
        }
    }
}
