// Stand-in for the messaging host's utilities (com.huawei.communicate); not part of the product.
package com.huawei.communicate.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommonUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonUtil.class);

    private CommonUtil() {
    }

    public static String getPrimaryIP() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress().getHostAddress();
        }
    }

    /**
     * The loopback channel has no REST groups to load.
     */
    public static void loadMRBRestGroup() {
        LOGGER.debug("no MRB REST group on the loopback channel");
    }
}
