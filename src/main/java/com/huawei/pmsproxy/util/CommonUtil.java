/*
 * Static helpers for the proxy: they build paths from environment constants, turn nullable
 * BigInteger and byte values into int and String, map gateway, port and protocol values to a
 * connection-type code, and read two integer settings from the U2A config with fallback defaults.
 * The keep-alive count is cached in a static field once it is positive, while the clean period is
 * re-read on every call.
 */
package com.huawei.pmsproxy.util;

import com.huawei.pmsproxy.common.consts.Constants;
import com.huawei.pmsproxy.framework.common.U2AConstants;
import com.huawei.pmsproxy.framework.util.PropertiesUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The common utils
 *
 */
public class CommonUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonUtil.class);

    /**
     * Returned by intValue for null, so a null input and a real -1 look the same to callers.
     */
    private static final int DEFAULT_ATTRIBUTE_VALUE = -1;

    private static final String PROXY_PATH = "common" + File.separator + "pmscollector" + File.separator + "pmsproxy";

    private static final String CLEAN_TIMER_PERIOD_KEY = "CLEAN_CONNECTION_TIMER_PERIOD";

    private static final int DEFAULT_CLEAN_TIMER_PERIOD = 5;

    private static final String KEEP_ALIVE_TIMES_KEY = "KEEP_ALIVE_TIMES";

    private static final int DEFAULT_KEEP_ALIVE_TIMES = 4;

    /**
     * Zero means not yet loaded; a parsed value of zero or below is stored but read again from
     * config on the next call.
     */
    private static int keepTimes;

    /**
     * Method:getProxyPath
     * Description: get proxy path
     */
    private static String getProxyPath()
    {
        // Joined without an added separator, so IMAP_ROOT_ENV must end with one.
        return U2AConstants.IMAP_ROOT_ENV + PROXY_PATH;
    }

    /**
     * Method:getQXDesPath
     * Description: get qx des path
     */
    public static String getQXDesPath()
    {
        return U2AConstants.USER_DIR_PATH + File.separator + Constants.QX_DES_PATH;
    }

    /**
     * Method:intValue
     * Description: change BigInteger to int
     * @param b BigInteger property
     */
    public static int intValue(BigInteger b)
    {
        // BigInteger.intValue keeps only the low 32 bits, so 2^32+5 becomes 5.
        return b == null ? DEFAULT_ATTRIBUTE_VALUE : b.intValue();
    }

    /**
     * Method:globalString
     * Description: change byte to string
     * @param chBuf byte array
     */
    public static String globalString(byte[] chBuf)
    {
        if (chBuf == null)
        {
            return null;
        }
        try
        {
            return new String(chBuf, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // Falls back to the platform default charset.
            return new String(chBuf);
        }
    }

    /**
     * Method:transConnType
     * Description: change connection type to Integer
     * @param bIsGateway gateway flag
     * @param iIPPort IP port
     * @param iDevProtocol device protocol
     */
    public static int transConnType(boolean bIsGateway, BigInteger iIPPort, BigInteger iDevProtocol)
    {
        int result = 0;
        if ((null == iIPPort) || (null == iDevProtocol))
        {
            return 0;
        }

        // Equivalent to "not a gateway, or a gateway whose protocol is not IP mode". A gateway in
        // IP mode always gets 0 whatever its port; any other device gets 4 only on the SSL mode
        // port.
        if (!bIsGateway || (bIsGateway && !Constants.DEV_PROTOCOL_IP_MODE.equals(iDevProtocol)))
        {
            if (Constants.QX_SSL_MODE_PORT.equals(iIPPort))
            {
                result = 4;
            }
        }
        return result;
    }

    public static int getCleanTaskPeriod()
    {
        String cleanPeriodStr = PropertiesUtils.getValueFromCfg(U2AConstants.U2ACFG_PROPERTIES_PATH, CLEAN_TIMER_PERIOD_KEY);
        int cleanPeriod;
        try
        {
            // A missing key gives null, which Integer.valueOf also rejects with
            // NumberFormatException, so it takes the default too.
            cleanPeriod = Integer.valueOf(cleanPeriodStr);
        }
        catch (NumberFormatException e)
        {
            LOGGER.error("Failed to parse to number for the value from cfg, so use the default value "+DEFAULT_CLEAN_TIMER_PERIOD);
            cleanPeriod = DEFAULT_CLEAN_TIMER_PERIOD;
        }
        LOGGER.info("The getCleanTaskPeriod result is " + cleanPeriod);
        return cleanPeriod;
    }

    public static int getKeepAliveTimes()
    {
        // Returns the cached count without touching the config file.
        if (keepTimes > 0)
        {
            return keepTimes;
        }
        String keepTimesStr = PropertiesUtils.getValueFromCfg(U2AConstants.U2ACFG_PROPERTIES_PATH, KEEP_ALIVE_TIMES_KEY);
        try
        {
            keepTimes = Integer.valueOf(keepTimesStr);
        }
        catch (NumberFormatException e)
        {
            LOGGER.error("Failed to parse to number for the value from cfg, so use the default value "+DEFAULT_KEEP_ALIVE_TIMES);
            keepTimes = DEFAULT_KEEP_ALIVE_TIMES;
        }
        LOGGER.info("The getKeepAliveTimes result is " + keepTimes);
        return keepTimes;
    }
}
