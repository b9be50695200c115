// Stand-in for the messaging host's receiver interface (com.huawei.communicate); not part of the product.
package com.huawei.communicate.util.receive;

import com.huawei.communicate.core.MSGPacketExt;

public interface ILiteReceiver {
    boolean receiveMessage(MSGPacketExt msg);

    void timeout(int cmdCode, Character cmdHandle);
}
