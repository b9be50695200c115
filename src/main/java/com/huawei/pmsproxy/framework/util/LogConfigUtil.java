/*
 * Points the current Log4j2 LoggerContext at the given XML file. If that file does not exist, the
 * logging configuration is left unchanged.
 */
package com.huawei.pmsproxy.framework.util;

import java.io.File;

import org.apache.logging.log4j.core.LoggerContext;

public class LogConfigUtil {
    public static void configLogProp(String logConfPath) {
        File log4j2XMLFile = new File(logConfPath);
        if (log4j2XMLFile.exists()) {
            LoggerContext context = LoggerContext.getContext(false);
            context.setConfigLocation(log4j2XMLFile.toURI());
        }
    }
}
