/*
 * Queries the certificate service for a service's certificates newer than a given label, writes
 * any returned certificates to disk under a process name, and reports a status object back to the
 * same service. The interface's static WRITE_TO_FILE and CERTS_OPERATION singletons are shared by
 * every implementation. runTask returns the newest label, so a caller can pass it in as lastLabel
 * on its next call.
 */
package com.huawei.ncepms.common.sslcert.task;

import com.huawei.ncepms.common.model.Cert;
import com.huawei.ncepms.common.model.DataBean;
import com.huawei.ncepms.common.model.QueryCertV1ServiceInfo;
import com.huawei.ncepms.common.model.ServiceCertStatu;
import com.huawei.ncepms.common.sslcert.exception.UpdateCertException;
import com.huawei.ncepms.common.sslcert.service.CertsOperation;
import com.huawei.ncepms.common.sslcert.service.WriteCertFile;
import com.huawei.ncepms.common.sslcert.service.impl.CertsOperationImpl;
import com.huawei.ncepms.common.sslcert.service.impl.WriteCertFileImpl;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 更新公司证书的task接口
 *
 */
public interface UpdateCertTask {
    Logger LOGGER = LoggerFactory.getLogger(UpdateCertTask.class);

    WriteCertFile WRITE_TO_FILE = WriteCertFileImpl.getInstance();

    CertsOperation CERTS_OPERATION = CertsOperationImpl.getInstance();

    /**
     * task实体执行方法
     *
     * @return 最新证书的label
     */
    default String runTask(String processName, String serviceId, String lastLabel) {
        // The status object is built before the try block so that it can still be sent at the end
        // when the query or the file write throws UpdateCertException.
        ServiceCertStatu serviceCertStatu = CERTS_OPERATION.getServiceCertStatu(serviceId, null, 1);
        String label = lastLabel;
        try {
            LOGGER.info("querying cert! cert label is {},processName {}", lastLabel, processName);
            QueryCertV1ServiceInfo queryCertV1ServiceInfo = new QueryCertV1ServiceInfo(serviceId, lastLabel, null, null);
            DataBean data = CERTS_OPERATION.queryV1Certs(queryCertV1ServiceInfo);
            // Null data returns lastLabel unchanged and skips sendUpdateCertStatus entirely, so no
            // status is reported for this run.
            if (data == null) {
                LOGGER.warn("Cert data is null");
                return label;
            }
            // The label moves to the returned last label even when the certificate list is empty,
            // so the caller advances past it.
            label = data.getLastLabel();
            serviceCertStatu.setLastLabel(label);
            List<Cert> serviceCertsList = data.getCerts();
            if (CollectionUtils.isNotEmpty(serviceCertsList)) {
                // Status becomes 0 only after this write returns. An empty list or a caught
                // exception leaves the value that getServiceCertStatu produced.
                WRITE_TO_FILE.writeToFile(processName, serviceCertsList);
                // 返回更新成功状态Code
                serviceCertStatu.setStatus(0);
            } else {
                LOGGER.info("UpdateCertsTask : query ServiceCertsList empty.");
            }

        } catch (UpdateCertException e) {
            LOGGER.error(e.getMessage());
        }
        // Reached after a write, after an empty list, or after a caught UpdateCertException. Any
        // other exception propagates without a status being sent.
        CERTS_OPERATION.sendUpdateCertStatus(serviceCertStatu);
        return label;
    }
}
