package com.huawei.pms.common.util;

import com.huawei.pms.monitorconfiguration.common.StResource;

/**
 * The two directions of a link whose traffic is compared: the inbound and the outbound interface.
 */
public interface IStResourcePair {
    StResource getInboundInterface();

    StResource getOutboundInterface();
}
