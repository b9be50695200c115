/*
 * Rejects certificate chains that contain an entry from a JSON blocklist, which is loaded once
 * from the conf directory under the application root. The single instance is built when the class
 * initializes, and building it reads the file into certBlockList. checkServerTrusted then compares
 * each certificate in the chain against every listed entry and throws CertificateException on the
 * first match. A certificate matches an entry only when both its issuer name and its serial number
 * are equal. Client chains are accepted without any check.
 */
package com.huawei.pmsproxy.service.impl;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.pmsproxy.model.CertBlockList;
import com.huawei.pmsproxy.model.PublishedCertInfo;
import com.huawei.pmsproxy.util.JsonUtil;
import com.huawei.uflight.necomm.ssl.IInventoryCertificateList;

import java.io.File;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 黑名单加载
 */
public final class IInventoryCertificateListImpl implements IInventoryCertificateList {
    private static final Logger LOGGER = LoggerFactory.getLogger(NEOperationServiceImpl.class);

    private final static String BLOCK_CERT_PATH = DefaultEnvUtil.getAppRoot() + File.separator + "conf" + File.separator
            + "published_certlist.json";

    /**
     * Must stay declared after LOGGER and BLOCK_CERT_PATH, because static fields initialize in
     * order and building this instance runs loadCertBlockList, which reads both.
     */
    private static final IInventoryCertificateListImpl INSTANCE = new IInventoryCertificateListImpl();

    /**
     * Is null when JsonUtil.fromFile returns null, and in that case validateBlockList accepts
     * every chain.
     */
    private final CertBlockList certBlockList = loadCertBlockList();

    private IInventoryCertificateListImpl() {
        
    }

    /**
     * 获取实例
     *
     * @return IInventoryCertificateListImpl
     */
    public static IInventoryCertificateListImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates) throws CertificateException {
        validateBlockList(x509Certificates);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates) throws CertificateException {
        // 服务端不需要验证客户端证书
    }

    private void validateBlockList(X509Certificate[] cerChain) throws CertificateException {
        if (certBlockList == null) {
            return;
        }
        List<PublishedCertInfo> publishedCert = certBlockList.getPublishedCertList();
        if (CollectionUtils.isEmpty(publishedCert)) {
            return;
        }
        // Example: an entry with serial "255" matches a certificate whose getSerialNumber() is
        // BigInteger 255, since the serial is compared as a base-10 string. The issuer must equal
        // the exact text of getIssuerDN().getName().
        for (X509Certificate cert : cerChain) {
            if (publishedCert.stream().anyMatch(
                    elem -> elem.getIssuedBy().equals(cert.getIssuerDN().getName()) && elem.getSerialNumber()
                            .equals(cert.getSerialNumber().toString()))) {
                LOGGER.warn("The certificate is in black list and communicat faied");
                throw new CertificateException("The certificate is in the blocklist.");
            }
        }
    }

    private static CertBlockList loadCertBlockList() {
        if (StringUtils.isBlank(BLOCK_CERT_PATH)) {
            return new CertBlockList();
        }
        CertBlockList certBlockList = JsonUtil.fromFile(new File(BLOCK_CERT_PATH), CertBlockList.class);
        LOGGER.warn("black list size: {}",
                certBlockList == null ? 0 : CollectionUtils.size(certBlockList.getPublishedCertList()));
        return certBlockList;
    }
}
