package com.huawei.ncepms.common.sslcert.service;

import com.huawei.ncepms.common.model.DataBean;
import com.huawei.ncepms.common.model.PrepareCertServiceInfo;
import com.huawei.ncepms.common.model.PresetedCertInfo;
import com.huawei.ncepms.common.model.QueryCertV1ServiceInfo;
import com.huawei.ncepms.common.model.ServiceCertStatu;
import com.huawei.ncepms.common.sslcert.exception.UpdateCertException;

import java.util.List;

/**
 * Contract for working with the certificate manager: register a service, report its preset
 * certificates, pull V1 certificates and report how the update went.
 */
public interface CertsOperation {

    /**
     * prepare service
     * 
     * @param serviceId
     *            servie Id
     * @param serviceName
     *            service name
     * @return result code
     */
    int prepareCertsService(String serviceId, String serviceName);

    /**
     * prepare service
     * 
     * @param prepareCertServiceInfo
     *            prepareCertServiceInfo
     * @return result code
     */
    int prepareCertsService(PrepareCertServiceInfo prepareCertServiceInfo);

    /**
     * prepare CertsInfo for new api
     * 
     * @param processName
     *            processName
     * @return preseted cert info list
     */
    List<PresetedCertInfo> prepareCertsInfo(String processName);

    /**
     * query v1 certs
     * 
     * @param cerServiceInfo
     *            cerServiceInfo
     * @return data
     * @throws UpdateCertException
     *             UpdateCertException
     */
    DataBean queryV1Certs(QueryCertV1ServiceInfo cerServiceInfo) throws UpdateCertException;

    /**
     * queryCert4TheFirstTime
     * 
     * @param processName
     *            processName
     * @param serviceId
     *            serviceId
     * @exception UpdateCertException
     *                UpdateCertException
     * @return String label
     */
    String queryCert4TheFirsTime(String processName, String serviceId)
            throws UpdateCertException;

    /**
     * send Update Cert Status
     * 
     * @param serviceCertStatu
     *            serviceCertStatu
     */
    void sendUpdateCertStatus(ServiceCertStatu serviceCertStatu);

    /**
     * get ServiceCertStatu
     * 
     * @param serviceId
     *            serviceId
     * @param lastLabel
     *            lastLabel
     * @param statu
     *            statu
     * @return ServiceCertStatu
     */
    default ServiceCertStatu getServiceCertStatu(String serviceId, String lastLabel, int statu) {
        // Builds a status report for one service. processId is "pms_collector_proxy" when
        // serviceId contains that text and "MisaRaAdapter" otherwise; for example
        // "x_pms_collector_proxy_1" gives "pms_collector_proxy". serviceId must not be null, since
        // contains is called on it.
        ServiceCertStatu serviceCertStatu = new ServiceCertStatu();
        serviceCertStatu.setServiceId(serviceId);
        serviceCertStatu.setLastLabel(lastLabel);
        serviceCertStatu.setProcessId(
                serviceId.contains("pms_collector_proxy") ? "pms_collector_proxy"
                        : "MisaRaAdapter");
        serviceCertStatu.setStatus(statu);
        return serviceCertStatu;
    }
}
