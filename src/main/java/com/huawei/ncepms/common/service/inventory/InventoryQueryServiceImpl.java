/*
 * Queries the inventory REST service for the objects of one class. The selector's class name is
 * appended to the base path, the selector's parameters become request parameters, and a GET goes
 * through the shared restful proxy. The response is passed to HttpUtil.wrapException before its
 * body is read, and the "objList" array of the JSON body is turned into a list of property maps.
 * Any ServiceException is logged and rethrown unchanged.
 */
package com.huawei.ncepms.common.service.inventory;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.ncepms.common.utils.HttpUtil;
import com.huawei.ncepms.utils.JsonUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Implement Inventory query.
 *
 */
@Component
public final class InventoryQueryServiceImpl implements InventoryQueryService {

    private static final Logger LOGGER = OssLogFactory.getLogger(InventoryQueryServiceImpl.class);

    private InventoryQueryServiceImpl() {
    }

    @Override
    public List<Map<String, Object>> query(InventorySelector selector) throws ServiceException {
        RestfulResponse resp;
        try {
            String invClass = selector.getInvClass();
            // A null or empty class fails before any request is built; the catch below logs and
            // rethrows that exception too.
            if (StringUtils.isEmpty(invClass)) {
                throw new ServiceException("Inventory class is empty");
            }

            String url = InventoryConstants.INVENTORY_BASE_URL + invClass;
            // The selector's getParams builds its values at this moment, so changes to the
            // selector after this call do not reach the request.
            RestfulParametes restParam = getRequestFromSelector(selector);
            restParam.putHttpContextHeader("Content-Type", "application/json");
            resp = HttpUtil.getRestfulProxy().get(url, restParam);
            HttpUtil.wrapException(resp);
            return parseInventoryResponse(resp);

        } catch (ServiceException e) {
            LOGGER.error("Error happens when querying device info from inventory");
            throw e;
        }
    }

    private List<Map<String, Object>> parseInventoryResponse(RestfulResponse resp) throws ServiceException {
        String respJson = resp.getResponseContent();
        LOGGER.debug("The response json: {}", respJson);

        JsonNode result = JsonUtil.fromJson(respJson);
        JsonNode objList = result.get("objList");

        // A body without an "objList" field yields an empty list rather than an error.
        if (objList == null) {
            LOGGER.warn("The response object list is empty");
            return Collections.emptyList();
        }
        // Writes the node back to text and reads it through the type reference, so each object
        // becomes a Map<String, Object> holding Jackson's default value types.
        return JsonUtil.fromJson(objList.toString(), new ResponseListReference());
    }

    private RestfulParametes getRequestFromSelector(InventorySelector selector) throws ServiceException {
        RestfulParametes parametes = new RestfulParametes();
        Map<String, String> params = selector.getParams();

        LOGGER.debug("Inventory params are: {}", params);
        params.forEach(parametes::put);

        return parametes;
    }

    /**
     * The subclass keeps the generic type List<Map<String, Object>> available at runtime, which a
     * plain class literal cannot carry.
     */
    private static class ResponseListReference extends TypeReference<List<Map<String, Object>>> {
    }
}
