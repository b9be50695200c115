// Stand-in for the task framework's task (com.huawei.commextend); not part of the product.
package com.huawei.commextend.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;

/**
 * One dispatched request.
 */
public class Task {
    private final MSGPacketExt packet;

    public Task(MSGPacketExt packet) {
        this.packet = packet;
    }

    public MSGPacketExt getPacket() {
        return packet;
    }
}
