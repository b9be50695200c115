// Stand-in for the HFTP host's upload data packet factory (com.huawei.trans.hftp); not part of the product.
package com.huawei.trans.hftp.packets;

public class HFTPUploadDataPacketFactory {
    public static final String TYPE = "upload-data";

    public void register() {
        PacketFactories.register(TYPE);
    }
}
