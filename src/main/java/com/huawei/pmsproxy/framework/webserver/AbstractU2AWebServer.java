/*
 * Template for starting a web server. start runs the subclass's preparation step and then its
 * post-start step, and logs and rethrows any failure. stop does nothing here.
 */
package com.huawei.pmsproxy.framework.webserver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract Web Server
 */
public abstract class AbstractU2AWebServer implements U2AWebServerIF {
    private static final Logger logger = LoggerFactory.getLogger(AbstractU2AWebServer.class);

    @Override
    public void start() throws Exception {
        try {
            // 准备启动入参
            prepareOfStart();
            // 启动后处理
            postOfStart();
        } catch (Exception e) {
            logger.error("Start HttpServer Fail.", e);
            // Rethrown after logging so the caller still sees the failure; postOfStart is skipped
            // when prepareOfStart throws.
            throw e;
        }
    }

    /**
     * 准备启动入参
     *
     */
    public abstract void prepareOfStart() throws Exception;

    public abstract void postOfStart() throws Exception;

    @Override
    public void stop() {

    }


}
