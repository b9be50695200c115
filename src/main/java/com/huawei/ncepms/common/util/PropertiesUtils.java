/*
 * Reads single values from properties files and never throws on a missing or unreadable file.
 * getPMSCfgValue calls getValueFromCfgFile, which calls getProperties, and the file is read again
 * on every call without caching.
 */
package com.huawei.ncepms.common.util;

import com.huawei.ncepms.common.sslcert.constants.CertsConstants;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PropertiesUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(PropertiesUtils.class);

    private PropertiesUtils() {
    }

    /**
     * 加载配置文件
     *
     * @return Properties
     */
    public static Properties getProperties(String cfgFileName) {
        // On a missing file or a read error, the empty Properties is returned, so any lookup on it
        // yields null.
        Properties cfgPro = new Properties();
        try (FileInputStream stream = new FileInputStream(FileUtils.getFile(cfgFileName))) {
            cfgPro.load(stream);
        } catch (FileNotFoundException e) {
            LOGGER.error("File not found.");
        } catch (IOException e) {
            LOGGER.error("Load stream fail.", e);
        }
        return cfgPro;
    }

    /**
     * 从配置文件中获取key对应的value
     *
     * @param filePathName 配置文件名
     * @param key          键值
     * @return string 该key对应的值
     */
    public static String getValueFromCfgFile(final String filePathName, final String key) {
        // Returns "" only for a null or empty path or key. A key absent from the file gives null
        // from getProperty.
        String result = "";
        if (filePathName != null && !filePathName.isEmpty() && key != null && !key.isEmpty()) {
            Properties prop = getProperties(filePathName);
            result = prop.getProperty(key);
        }
        return result;
    }

    public static String getPMSCfgValue(String key, String defaultValue) {
        String cfgValue = PropertiesUtils.getValueFromCfgFile(CertsConstants.PMS_CFG_PATH, key);
        LOGGER.info("config value found for {} is: {}", key, cfgValue);
        // Null and empty both fall back. For example, a line "k=" yields "", so defaultValue is
        // returned.
        if (cfgValue != null && !cfgValue.isEmpty()) {
            return cfgValue;
        }
        return defaultValue;
    }



}
