/*
 * Routes this module's logging through one SLF4J logger with a fixed name, so its level and output
 * are configured under that name whatever class calls.
 */
package com.huawei.cmf.slipwindow.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The log of the paged (slip) tables.
 */
public final class SvLog {
    private static final Logger LOGGER = LoggerFactory.getLogger("com.huawei.cmf.slipwindow");

    private SvLog() {
    }

    public static void debug(String msg) {
        LOGGER.debug(msg);
    }

    public static void info(String msg) {
        LOGGER.info(msg);
    }

    public static void warn(String msg) {
        LOGGER.warn(msg);
    }

    public static void error(String msg) {
        LOGGER.error(msg);
    }

    /**
     * Logs the message together with the stack trace; ex must not be null, since getMessage is
     * called on it.
     */
    public static void error(Throwable ex) {
        LOGGER.error(ex.getMessage(), ex);
    }
}
