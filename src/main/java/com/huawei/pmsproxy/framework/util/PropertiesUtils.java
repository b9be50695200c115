/*
 * Loads a properties file into a Properties object. When the name is null or empty, the file is
 * missing, or reading fails, it returns an empty object instead of throwing.
 */
package com.huawei.pmsproxy.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertiesUtils {
    private static final Logger logger = LoggerFactory.getLogger(PropertiesUtils.class);

    public static Properties getProperties(String cfgFileName) {
        Properties cfgPro = new Properties();

        if (null == cfgFileName || cfgFileName.isEmpty()) {
            return cfgPro;
        }

        File cfgFile = new File(cfgFileName);
        if (!cfgFile.exists()) {
            logger.error("File not found.");
            return cfgPro;
        }
        try {
            // The canonical form resolves "." and ".." segments, and that resolved path is the one
            // opened.
            cfgFileName = cfgFile.getCanonicalPath();
        } catch (IOException e1) {
            logger.error("Get path fail.");
            return cfgPro;
        }

        try (FileInputStream stream = new FileInputStream(cfgFileName)) {
            cfgPro.load(stream);
        } catch (FileNotFoundException e) {
            logger.error("File not found.");
        } catch (IOException e) {
            logger.error("Load stream fail.", e);
        }
        return cfgPro;
    }

    /**
     * Returns "" when either argument is empty according to StrUtil.isEmpty. Returns null when the
     * key is absent or the file could not be loaded, because the Properties object is then empty.
     */
    public static String getValueFromCfg(String filePathName, String key) {
        String result = "";
        if (StrUtil.isEmpty(filePathName) || StrUtil.isEmpty(key)) {
            return result;
        }

        Properties prop = getProperties(filePathName);
        result = prop.getProperty(key);
        return result;
    }
}
