/*
 * Stand-in for the host class com.huawei.u2000.framework.adaptive.AdaptiveUtil (client framework, not available here): the deployment this client runs against: one stand-alone server.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.framework.adaptive;

import com.huawei.u2000.framework.enums.NodeDeployTypeEnum;

public final class AdaptiveUtil {
    private AdaptiveUtil() {
    }

    public static NodeDeployTypeEnum getServerDeployType() {
        return NodeDeployTypeEnum.STAND_ALONE;
    }
}
