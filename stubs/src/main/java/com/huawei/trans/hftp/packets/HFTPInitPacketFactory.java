// Stand-in for the HFTP host's init packet factory (com.huawei.trans.hftp); not part of the product.
package com.huawei.trans.hftp.packets;

public class HFTPInitPacketFactory {
    public static final String TYPE = "init";

    public void register() {
        PacketFactories.register(TYPE);
    }
}
