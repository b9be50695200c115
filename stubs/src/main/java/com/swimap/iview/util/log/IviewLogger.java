/*
 * Stand-in for the host class com.swimap.iview.util.log.IviewLogger (client framework, not available here): the host's log, on slf4j.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IviewLogger {
    private final Logger logger;

    private IviewLogger(Logger logger) {
        this.logger = logger;
    }

    public static IviewLogger getLogger(Class<?> owner, String area) {
        return new IviewLogger(LoggerFactory.getLogger(area + "." + owner.getName()));
    }

    public void error(String message, Exception e) {
        logger.error(message, e);
    }
}
