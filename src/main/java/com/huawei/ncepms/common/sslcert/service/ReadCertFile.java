package com.huawei.ncepms.common.sslcert.service;

import com.huawei.ncepms.common.model.PresetedCertInfo;

import org.dom4j.DocumentException;

/**
 * Reads certificate details from local files: the identity keystore, the trust certificate, and
 * the keystore password kept in certificateConfig.xml. Implementations may return null for a
 * certificate they cannot read; callers leave such entries out.
 */
public interface ReadCertFile {
    /**
     * get the local cert info
     * 
     * @param keyStorePath
     *            keyStorePath
     * @param storePass
     *            storePass
     * @param certName
     *            certName
     * @return PresetedCertInfo
     */
    PresetedCertInfo getKeyStoreInfo(String keyStorePath, char[] storePass, String certName);
    
    /**
     * get the trust cert info
     * 
     * @param trustCertPath
     *            trustCertPath
     * @return PresetedCertInfo
     */
    PresetedCertInfo getTrustCertInfo(String trustCertPath);
    
    /**
     * get the storePass from certificateConfig.xml by processName
     * 
     * @param localCertPath
     *            localCertPath
     * @param localCertName
     *            localCertName
     * @param processName
     *            processName
     * @return char[]
     * @throws DocumentException
     *             DocumentException
     */
    char[] getStorePassFromXml(String localCertPath, String localCertName, String processName)
            throws DocumentException;
}
