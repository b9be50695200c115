/*
 * Logs, at error level, any exception that ends a thread this handler is set on; it does nothing
 * else, and the thread argument is unused.
 */
package com.huawei.ncepms.utils;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;

/**
 * PMS Thread Uncheck Handler.
 *
 */
public class PMSDataUncheckExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final Logger LOGGER = OssLogFactory.getLog(PMSDataUncheckExceptionHandler.class);

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LOGGER.error("A unchecked exception : {}", e);
    }
}
