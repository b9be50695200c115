/*
 * Fetches change events and sends acknowledgements over REST. accept sends a GET to the message
 * URI for the topic and group and parses the body as a JSON list of ChangeEvent. ackNotification
 * posts the list under a message key to the acknowledgement URI. Both URIs come from
 * RhmMessageUtils, and both requests go through RestClientUtil with a new RestAdapter. Exceptions
 * from the request are caught and logged, and a failed fetch yields an empty list.
 */
package com.huawei.pure.common.rhm;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.RestClientUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.pure.sdk.JsonUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RhmChangeEventAccept implements ChangeEventAccept {

    private static final Logger LOGGER = LoggerFactory.getLogger(RhmChangeEventAccept.class);

    private static final String HTTP_CONTEXT_TYPE_JSON = "application/vnd.huaweimq.json.v1+json";

    private static final int MAX_MSG_LENGTH = 1000;

    private final String topic;

    private final String group;

    /**
     * Only stores topic and group; no request is made until accept or ackNotification is called.
     */
    public RhmChangeEventAccept(String topic, String group) {
        this.topic = topic;
        this.group = group;
    }

    @Override
    public List<ChangeEvent> accept() {
        return getChangeEvent();
    }

    private String getMessageUri() {
        return RhmMessageUtils.getInstance().getServerUri(topic, group);
    }

    private String getMessageAckUri() {
        return RhmMessageUtils.getInstance().getServerAckUri(topic, group);
    }

    /**
     * Returns an empty list on a ServiceException or a non-200 status; otherwise the whole body is
     * deserialised as the result.
     */
    private List<ChangeEvent> getChangeEvent() {
        RestfulParametes restfulParametes = new RestfulParametes();
        restfulParametes.putHttpContextHeader("Accept", HTTP_CONTEXT_TYPE_JSON);
        restfulParametes.putHttpContextHeader("Content-Type", HTTP_CONTEXT_TYPE_JSON);
        String url = getMessageUri();
        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());
        RestfulResponse response = null;
        try {
            LOGGER.warn("The request is :{}", url);
            response = RestClientUtil.invokeMethod("GET", url, restfulParametes, restful);
            String responseContent = response.getResponseContent();
            if (responseContent != null) {
                // Bodies longer than 1000 characters are cut to their first 1000 in the log only.
                LOGGER.warn("The response is :{}",
                    responseContent.substring(0, responseContent.length() > MAX_MSG_LENGTH ? MAX_MSG_LENGTH
                            : responseContent.length()));
            }
        } catch (ServiceException e) {
            LOGGER.error("query link info failed.", e);
            return Collections.emptyList();
        }
        // The status is read without a null check, so this relies on invokeMethod either returning
        // a response or throwing.
        if (RhmConst.HTTP_OK == response.getStatus()) {
            // The full body is parsed here, not the shortened text written to the log.
            return JsonUtil.fromJson(response.getResponseContent(), new ResultReference());
        } else {
            LOGGER.error("query current alarms csns failed.");
            return Collections.emptyList();
        }
    }

    /**
     * Subclassing TypeReference keeps the List of ChangeEvent type available to Jackson despite
     * erasure.
     */
    static class ResultReference extends TypeReference<List<ChangeEvent>> {
    }

    /**
     * Sends the same request shape as the queue-based variant; the outcome is only logged, never
     * returned or thrown.
     */
    @Override
    public void ackNotification(List<Map<String, String>> ackMsgList) {
        RestfulParametes restfulParametes = new RestfulParametes();
        restfulParametes.putHttpContextHeader("Accept", HTTP_CONTEXT_TYPE_JSON);
        restfulParametes.putHttpContextHeader("Content-Type", HTTP_CONTEXT_TYPE_JSON);
        String url = getMessageAckUri();
        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());
        Map<String, List<Map<String, String>>> msg = new HashMap<>();
        msg.put("message", ackMsgList);
        restfulParametes.setRawData(JsonUtil.toJson(msg));
        RestfulResponse response = null;
        try {
            LOGGER.warn("The request is :{}", url);
            response = RestClientUtil.invokeMethod("POST", url, restfulParametes, restful);
            String responseContent = response.getResponseContent();
            if (responseContent != null) {
                LOGGER.warn("The response is :{}",
                    response.getResponseContent().substring(0, responseContent.length() > MAX_MSG_LENGTH
                            ? MAX_MSG_LENGTH : responseContent.length()));
            }
        } catch (ServiceException e) {
            LOGGER.error("query link info failed.", e);
        }
        // The response stays null when invokeMethod throws, so this check also covers that case.
        if (response == null || RhmConst.HTTP_OK != response.getStatus()) {
            LOGGER.error("ackNotification failed.");
        }
    }

}
