// Stand-in for the NE communication host's certificate check interface (com.huawei.uflight); not part of the product.
package com.huawei.uflight.necomm.ssl;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public interface IInventoryCertificateList {
    void checkServerTrusted(X509Certificate[] chain) throws CertificateException;

    void checkClientTrusted(X509Certificate[] chain) throws CertificateException;
}
