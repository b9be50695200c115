package com.huawei.pms.monitorconfiguration.common;

import java.util.HashMap;

/**
 * A resource-selection plugin for links, which also hands back the VPN of each selected link.
 */
public interface IClientPluginExt extends IClientPlugin {
    /**
     * @return link ID to VPN ID of the selected links
     */
    HashMap<String, String> getLinkVPNMap();
}
