// Stand-in for the HFTP host's file transfer unit (com.huawei.trans.hftp); not part of the product.
package com.huawei.trans.hftp;

public class FTU {
    private String sourceFile;

    private String sinkFile;

    private int serviceType;

    public String getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    public String getSinkFile() {
        return sinkFile;
    }

    public void setSinkFile(String sinkFile) {
        this.sinkFile = sinkFile;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
