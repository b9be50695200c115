// Stand-in for the NE communication host's SSL settings (com.huawei.uflight); not part of the product.
package com.huawei.uflight.necomm;

import com.huawei.uflight.necomm.ssl.IInventoryCertificateList;

/**
 * Keeps the certificate folder and the block-list check for SSL (mode 4) channels.
 */
public final class TECommunicationMgr {
    private static final TECommunicationMgr INSTANCE = new TECommunicationMgr();

    private volatile String certPath;

    private volatile IInventoryCertificateList certificateList;

    private TECommunicationMgr() {
    }

    public static TECommunicationMgr instance() {
        return INSTANCE;
    }

    public void setCertPath(String certPath) {
        this.certPath = certPath;
    }

    public String getCertPath() {
        return certPath;
    }

    public void setInventoryCertificateList(IInventoryCertificateList certificateList) {
        this.certificateList = certificateList;
    }

    public IInventoryCertificateList getInventoryCertificateList() {
        return certificateList;
    }
}
