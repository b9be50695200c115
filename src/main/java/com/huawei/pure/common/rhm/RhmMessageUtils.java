/*
 * Builds and caches HTTPS URIs for consuming and acknowledging one topic for a consumer group,
 * using a message server address and port fetched over REST from a host-info endpoint. One static
 * instance holds the address and port, loaded lazily on first need with up to three attempts. The
 * public getters reject blank input, then cachedUri looks in a per-kind map keyed by topic and
 * group. On a miss it resolves the address and port, formats the URI, and stores it only when both
 * are known. Every method is synchronized on the one instance, so lookups, fetches and retry
 * sleeps all run one at a time.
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

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RhmMessageUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(RhmMessageUtils.class);

    /**
     * A relative path; it is resolved by the RestAdapter passed to RestClientUtil.invokeMethod.
     */
    private static final String QUERY_MSGLB_HOSTINFO_URL = "/rest/plat/msglbsrv/v1/hostinfor";

    //重试次数
    private static final int RETRY_TIMES = 3;

    //最大打印长度
    private static final int MSG_LENGTH = 1000;

    //重试间隔
    private static final int RETRY_TIME = 30;

    /**
     * Created eagerly in the static block, so getInstance never returns null.
     */
    private static RhmMessageUtils ourInstance;

    /**
     * Arguments fill in as host, port, group, topic, so group precedes topic in the path even
     * though the public methods take topic first.
     */
    private static final String NOTIFY_URL = "https://%s:%d/mq/consumers/%s/topics/%s";

    private static final String ACK_URL = "https://%s:%d/mq/consumers/%s/topics/%s/ack";

    /**
     * Assigned only in fetchHostInfo; while null, each URI lookup triggers another fetch cycle.
     */
    private String serverFloatIp;

    /**
     * Stays null until a response carries an Integer port; null is reported to callers as 0.
     */
    private Integer port;

    /**
     * Keys come from cachedUri; entries are never removed here, so a cached URI outlives any later
     * change of host info.
     */
    private final Map<String, String> topicUriMap = new HashMap<>();

    private final Map<String, String> ackUriMap = new HashMap<>();

    static {
        ourInstance = new RhmMessageUtils();
    }

    private RhmMessageUtils() {
    }

    public static RhmMessageUtils getInstance() {
        return ourInstance;
    }


    /**
     * Returns null when every attempt fails, and the next call tries again.
     */
    private synchronized String getMessageServerIP() {
        if (serverFloatIp == null) {
            initMsgLBHostInfo();
        }
        return serverFloatIp;
    }

    /**
     * If the fetch already failed in getMessageServerIP, this runs a second full retry cycle, so
     * one uncached lookup against a dead server waits about 120 seconds. A return of 0 is the
     * failure marker that cachedUri checks.
     */
    private synchronized int getMessageServerPort() {
        if (port == null) {
            initMsgLBHostInfo();
        }
        if (port == null) {
            LOGGER.error(">>>>>>>>Get Message Server Port Fail!");
            return 0;
        }
        return port;
    }

    /**
     * Returns true only for status 200, a body parsing to a map, and an Integer "port". The
     * address is assigned before the port check, so it can be set even when this returns false.
     */
    private synchronized boolean fetchHostInfo() {
        RestfulParametes parameters = new RestfulParametes();
        parameters.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        parameters.putHttpContextHeader("Accept", "application/json");
        String url = QUERY_MSGLB_HOSTINFO_URL;

        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());

        RestfulResponse response = null;
        try {
            LOGGER.warn("The request is :{}", url);
            response = RestClientUtil.invokeMethod("GET", url, parameters, restful);
            if (response == null) {
                LOGGER.warn("The response is : null");
            } else {
                String responseContent = response.getResponseContent();
                if (responseContent != null) {
                    // Logs at most MSG_LENGTH characters; a 2500-character body logs its first
                    // 1000, a 40-character body logs whole.
                    LOGGER.warn("The response is :{}", response.getResponseContent()
                            .substring(0, responseContent.length() > MSG_LENGTH ? MSG_LENGTH : responseContent.length()));
                }
            }
        } catch (ServiceException e) {
            // A ServiceException ends only this attempt; initMsgLBHostInfo decides whether to
            // retry.
            LOGGER.error("query link info failed.", e);
            return false;
        }

        if (response == null || response.getStatus() != 200) {
            LOGGER.error("query current alarms csns failed.");
        } else {
            Map<String, Object> map = JsonUtil.fromJson(response.getResponseContent(), new TypeReference<Map<String, Object>>() {
            });
            if (map == null) {
                return false;
            }
            serverFloatIp = map.get("lb_float_ip").toString();
            Object tmpPort = map.get("port");
            // A port sent as a JSON string, such as "8080", parses to a String, leaves port unset
            // and counts as a failed attempt.
            if (tmpPort instanceof Integer) {
                port = (Integer) tmpPort;
                return true;
            }
        }
        return false;
    }

    /**
     * Makes up to RETRY_TIMES (3) attempts with RETRY_TIME (30) seconds between them. A complete
     * failure blocks the caller, holding the instance lock, for about 60 seconds plus request
     * time. An interrupted sleep is logged, the interrupt status is restored and the loop stops.
     */
    private synchronized boolean initMsgLBHostInfo() {
        LOGGER.warn("begin get msglbsrv hostinfo.");
            int errorTimes = 0;
            boolean isSuccessful = false;
            while (true) {
                if (fetchHostInfo()) {
                    isSuccessful = true;
                    break;
                }
                // Pre-increment means the third failure exits before sleeping, so sleeps follow
                // only failures one and two.
                if (++errorTimes >= RETRY_TIMES) {
                    LOGGER.error("get msglbsrv hostinfo error");
                    break;
                }
                LOGGER.warn("Wait for {}s and retry again!", RETRY_TIME);
                try {
                    TimeUnit.SECONDS.sleep((long) RETRY_TIME);
                } catch (InterruptedException e) {
                    LOGGER.error("TimeUnit sleep error.", e);
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            return isSuccessful;

    }

    /**
     * Returns an empty string when StringOperator.checkTrimEmpty flags topic or group, without
     * resolving the server.
     */
    public synchronized String getServerUri(String topic, String group) {
        if(StringOperator.checkTrimEmpty(topic)){
            return "";
        }
        if(StringOperator.checkTrimEmpty(group)){
            return "";
        }
        return cachedUri(topicUriMap, NOTIFY_URL, topic, group);
    }

    public synchronized String getServerAckUri(String topic, String group) {
        if(StringOperator.checkTrimEmpty(topic)){
            return "";
        }
        if(StringOperator.checkTrimEmpty(group)){
            return "";
        }
        return cachedUri(ackUriMap, ACK_URL, topic, group);
    }

    /**
     * Holds the instance lock across the host lookup, so a fetch with retries blocks every other
     * URI request.
     */
    private synchronized String cachedUri(Map<String, String> cache, String format, String topic, String group) {
        // The topic length prefix keeps keys distinct when names contain underscores.
        String topicKey = topic.length() + ":" + topic + "_" + group;
        if (!cache.containsKey(topicKey)) {
            String ip = getMessageServerIP();
            int serverPort = getMessageServerPort();
            // Locale.ENGLISH keeps the port digits ASCII whatever the default locale is.
            String uri = String.format(Locale.ENGLISH, format, ip, serverPort, group, topic);
            if (ip == null || serverPort == 0) {
                return uri;
            }
            cache.put(topicKey, uri);
        }
        return cache.get(topicKey);
    }

}
