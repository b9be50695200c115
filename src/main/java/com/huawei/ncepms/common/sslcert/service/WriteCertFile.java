package com.huawei.ncepms.common.sslcert.service;

import com.huawei.ncepms.common.model.Cert;
import com.huawei.ncepms.common.sslcert.exception.UpdateCertException;

import java.util.List;

/**
 * Writes certificates received from the manager into the local files of one process.
 */
public interface WriteCertFile {
    /**
     * write to config file
     * 
     * @param processName
     *            processName
     * @param results
     *            results
     * @exception UpdateCertException
     *                UpdateCertException
     */
    void writeToFile(String processName, List<Cert> results)
            throws UpdateCertException;
}
