package com.huawei.pmsproxy.framework.webserver;

/**
 * Web Server Interface
 */
public interface U2AWebServerIF {

    /**
     * start
     */
    void start() throws Exception;

    /**
     * stop
     */
    void stop();
}
