// Stand-in for the HFTP host's packet registry (com.huawei.trans.hftp); not part of the product.
package com.huawei.trans.hftp.packets;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PacketFactories {
    private static final Set<String> REGISTERED = ConcurrentHashMap.newKeySet();

    private PacketFactories() {
    }

    static void register(String packetType) {
        REGISTERED.add(packetType);
    }

    public static boolean isRegistered(String packetType) {
        return REGISTERED.contains(packetType);
    }
}
