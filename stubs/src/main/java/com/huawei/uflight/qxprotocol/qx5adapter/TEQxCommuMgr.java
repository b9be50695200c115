// Stand-in for the NE communication host's channel table (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol.qx5adapter;

import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.qxprotocol.TENEInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which NE is connected over which channel.
 */
public final class TEQxCommuMgr {
    public enum PORT_STATUS {
        APPLYING,
        APPLYEND
    }

    private static final TEQxCommuMgr INSTANCE = new TEQxCommuMgr();

    private final Map<Long, TENEInfo> neInfos = new ConcurrentHashMap<>();

    private final Map<TENEInfo, TECommInfo> commInfos = new ConcurrentHashMap<>();

    private TEQxCommuMgr() {
    }

    public static TEQxCommuMgr instance() {
        return INSTANCE;
    }

    public TENEInfo getNECommuInfo(long neId) {
        return neInfos.get(neId);
    }

    public TECommInfo getCommInfo(long neId) {
        TENEInfo info = neInfos.get(neId);
        return info == null ? null : commInfos.get(info);
    }

    public Map<TENEInfo, TECommInfo> getCommuInfo() {
        return new HashMap<>(commInfos);
    }

    /**
     * APPLYEND once the channel of the NE is up.
     */
    public PORT_STATUS getNeCommPortStatus(TENEInfo info) {
        return info.getConnectState() == 1 ? PORT_STATUS.APPLYEND : PORT_STATUS.APPLYING;
    }

    public void put(long neId, TECommInfo commInfo) {
        TENEInfo info = neInfos.computeIfAbsent(neId, TENEInfo::new);
        info.setConnectState(1);
        commInfos.put(info, commInfo);
    }

    public void remove(long neId) {
        TENEInfo info = neInfos.remove(neId);
        if (info != null) {
            info.setConnectState(0);
            commInfos.remove(info);
        }
    }
}
