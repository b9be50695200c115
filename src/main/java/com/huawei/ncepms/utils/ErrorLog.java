/*
 * Sends errors to one shared logger at error level, either a throwable with its message and stack
 * trace, or a plain message.
 */
package com.huawei.ncepms.utils;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;

public final class ErrorLog {

    private static final Logger LOGGER = OssLogFactory.getLogger(ErrorLog.class);

    private ErrorLog() {
    }

    public static void errorLog(Throwable e) {
        LOGGER.error(e.getMessage(), e);
    }

    public static void errorStr(String message) {
        LOGGER.error(message);
    }

}
