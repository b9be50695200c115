/*
 * Registers a service with the certificate-management REST service, uploads the certificates the
 * process already holds, and installs the certificates it gets back. queryCert4TheFirsTime drives
 * the main sequence: prepareCertsInfo reads the local identity keystore and trust certificate,
 * sendCertInfo2CertMgmt posts them, queryV1Certs fetches the current set, WriteCertFile writes it
 * out, and sendUpdateCertStatus reports success or failure. Every call goes through a RestAdapter
 * over HttpUtil's proxy with a JSON body. The two prepareCertsService overloads register the
 * service separately and return the server's code.
 */
package com.huawei.ncepms.common.sslcert.service.impl;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.ncepms.common.model.Cert;
import com.huawei.ncepms.common.model.DataBean;
import com.huawei.ncepms.common.model.PrepareCertServiceInfo;
import com.huawei.ncepms.common.model.PrepareServiceResult;
import com.huawei.ncepms.common.model.PresetedCertInfo;
import com.huawei.ncepms.common.model.PresetedCerts;
import com.huawei.ncepms.common.model.QeuryCertsResult;
import com.huawei.ncepms.common.model.QueryCertServiceInfo;
import com.huawei.ncepms.common.model.QueryCertV1ServiceInfo;
import com.huawei.ncepms.common.model.ResultCode;
import com.huawei.ncepms.common.model.ServiceCertStatu;
import com.huawei.ncepms.common.model.SupportCertType;
import com.huawei.ncepms.common.model.UpdateCertCode;
import com.huawei.ncepms.common.sslcert.certconfmgr.CertPathConfMgr;
import com.huawei.ncepms.common.sslcert.exception.UpdateCertException;
import com.huawei.ncepms.common.sslcert.service.CertsOperation;
import com.huawei.ncepms.common.sslcert.service.ReadCertFile;
import com.huawei.ncepms.common.sslcert.service.WriteCertFile;
import com.huawei.ncepms.common.util.http.HttpUtil;
import com.uframe.restcbb.util.JsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CertsOperationImpl implements CertsOperation {
    /**
     * Singleton; the reader and writer fields below also hold shared singletons, and this class
     * keeps no per-call state in fields.
     */
    private static final CertsOperation INST = new CertsOperationImpl();

    private static final Logger LOGGER = LoggerFactory.getLogger(CertsOperationImpl.class);

    private static final String SSL_PATH = DefaultEnvUtil.getAppRoot() + File.separator + "etc"
            + File.separator + "ssl" + File.separator;

    private WriteCertFile writeCertFile = WriteCertFileImpl.getInstance();

    private ReadCertFile readCertFile = ReadCertFileImpl.getInstance();

    /**
     * constructor
     */
    private CertsOperationImpl() {
    }

    /**
     * get CertsOperation
     * 
     * @return CertsOperation
     */
    public static CertsOperation getInstance() {
        return INST;
    }

    @Override
    public int prepareCertsService(String serviceId, String serviceName) {
        // 判断serviceName，serviceId是否为空
        if (StringUtils.isEmpty(serviceName)) {
            LOGGER.error("Service Name is null.");
            return ResultCode.PREPARE_SERVICE_OTHER_ERROR.getReturnCode();
        }
        if (StringUtils.isEmpty(serviceId)) {
            LOGGER.error("Service id is null.");
            return ResultCode.PREPARE_SERVICE_OTHER_ERROR.getReturnCode();
        }

        SupportCertType supportCertType = new SupportCertType();
        // The registration declares PKCS12 stores, marks the service visible, turns on feedback
        // and alarm reporting, and attaches the restart hint from buildI18n; the remaining
        // constructor values are sent as given.
        supportCertType.setStoreType("PKCS12");
        PrepareCertServiceInfo prepareCertServiceInfo = new PrepareCertServiceInfo(serviceId, 0, supportCertType,
                1, "1.1.4");
        prepareCertServiceInfo.setServiceName(serviceName);
        prepareCertServiceInfo.setVisible(1);
        prepareCertServiceInfo.setI18n(buildI18n(serviceId));
        prepareCertServiceInfo.setFeedbackResult(1);
        prepareCertServiceInfo.setIsReportAlarm(1);
        List<PrepareCertServiceInfo> serviceInfos = new ArrayList<PrepareCertServiceInfo>();
        serviceInfos.add(prepareCertServiceInfo);
        // The request body is a JSON array that holds this one entry.
        String req = JsonUtil.toJson(serviceInfos);
        RestfulParametes restParameters = new RestfulParametes();
        restParameters.putHttpContextHeader("content-Type",
                "application/json;charset=UTF-8");
        LOGGER.info("Prepare Certs Service req:{}", req);
        restParameters.setRawData(req);
        RestfulResponse response = null;
        try {
            Restful restful = new RestAdapter(HttpUtil.getRestfulProxy());
            response = restful.post("/rest/snbcertmgmt/v1/service", restParameters);

            // Only a 200 response with a non-empty body yields the server's return code. A null
            // response, another status, an empty body or a ServiceException all fall through to
            // PREPARE_SERVICE_OTHER_ERROR.
            if (response != null) {
                if (response.getStatus() != 200) {
                    LOGGER.error("An error occured when call prepare service interface. httpcode is {}.",
                            response.getStatus());

                } else {

                    String responseContent = response.getResponseContent();

                    if (StringUtils.isNotEmpty(responseContent)) {
                        PrepareServiceResult result = JsonUtil.fromJson(responseContent, PrepareServiceResult.class);
                        LOGGER.info("ReturnCode: {}", result.getReturnCode());
                        return result.getReturnCode();
                    }
                }
            }
        } catch (ServiceException e) {
            LOGGER.error("Some error occured when prepare service: {}", e);
        }
        return ResultCode.PREPARE_SERVICE_OTHER_ERROR.getReturnCode();
    }

    @Override
    public int prepareCertsService(PrepareCertServiceInfo prepareCertServiceInfo) {
        // Uses the same request and result handling as the other overload, but the caller supplies
        // the whole info object and nothing is checked or filled in here.
        List<PrepareCertServiceInfo> serviceInfos = new ArrayList<PrepareCertServiceInfo>();
        serviceInfos.add(prepareCertServiceInfo);
        String req = JsonUtil.toJson(serviceInfos);
        RestfulParametes restParameters = new RestfulParametes();
        restParameters.putHttpContextHeader("content-Type",
                "application/json;charset=UTF-8");
        LOGGER.info("Prepare Certs Service req:{}", req);
        restParameters.setRawData(req);
        RestfulResponse response = null;
        try {
            Restful restful = new RestAdapter(HttpUtil.getRestfulProxy());
            response = restful.post("/rest/snbcertmgmt/v1/service", restParameters);

            if (response != null) {
                if (response.getStatus() != 200) {
                    LOGGER.error("An error occured when call prepare service interface. httpcode is {}.",
                            response.getStatus());

                } else {

                    String responseContent = response.getResponseContent();

                    if (StringUtils.isNotEmpty(responseContent)) {
                        PrepareServiceResult result = JsonUtil.fromJson(responseContent, PrepareServiceResult.class);
                        LOGGER.info("ReturnCode: {}", result.getReturnCode());
                        return result.getReturnCode();
                    }
                }
            }
        } catch (ServiceException e) {
            LOGGER.error("Some error occured when prepare service: {}", e);
        }
        return ResultCode.PREPARE_SERVICE_OTHER_ERROR.getReturnCode();
    }

    private void updateCert(String processName, String serviceId, List<Cert> certs) {
    }

    @Override
    public String queryCert4TheFirsTime(String processName, String serviceId) throws UpdateCertException {
        LOGGER.info("Need to PrepareCertsInfo");
        // Local certificates are offered first. An empty list skips the upload, and upload
        // failures are only logged, so the query below still runs.
        List<PresetedCertInfo> certs = prepareCertsInfo(processName);
        sendCertInfo2CertMgmt(serviceId, certs);
        // 查最新的V1证书插入到配置文件
        QueryCertV1ServiceInfo queryCertServiceInfo = new QueryCertV1ServiceInfo(serviceId, null, null, 0L);
        queryCertServiceInfo.setServiceId(serviceId);
        // queryV1Certs throws on a transport or HTTP failure. A non-success code or an empty body
        // yields a DataBean without certs, which skips the write and leaves lastLabel null.
        DataBean data = queryV1Certs(queryCertServiceInfo);
        String lastLabel = null;
        if (data != null && CollectionUtils.isNotEmpty(data.getCerts())) {
            List<Cert> results = data.getCerts();
            // The status is built with 0 before writing, and the catch switches it to 1, so
            // exactly one status report is sent per write attempt.
            ServiceCertStatu serviceCertStatu = getServiceCertStatu(serviceId, data.getLastLabel(), 0);
            // 开始证书更新
            try {
                writeCertFile.writeToFile(processName, results);
                // lastLabel is set only after a successful write, so the method returns the
                // server's label when the files were updated and null otherwise.
                lastLabel = data.getLastLabel();
            } catch (UpdateCertException e) {
                LOGGER.error(e.getMessage());
                // 失败上报
                serviceCertStatu.setStatus(1);
                sendUpdateCertStatus(serviceCertStatu);
                // The failure is reported before rethrowing; the new exception carries the same
                // error code but not the original cause.
                throw new UpdateCertException(e.getErrorCode());
            }
            // 证书更新成功，上报给CertMgmt
            sendUpdateCertStatus(serviceCertStatu);
        }
        return lastLabel;
    }

    /**
     * Returns "desc" texts under "en_US" and "zh_CN". The two U2kProxy client and server service
     * ids get a hint naming both PMSConfigService and PMSService; every other id gets one naming
     * only PMSConfigService.
     */
    Map<String, Map<String, String>> buildI18n(String serviceId) {
        Map<String, Map<String, String>> i18n = new HashMap<String, Map<String, String>>();
        Map<String, String> enMap = new HashMap<String, String>();
        Map<String, String> zhMap = new HashMap<String, String>();

        if ("AgentIntegrateService_PMSConfigService_U2kProxy_Client".equals(serviceId)
                || "AgentIntegrateService_PMSConfigService_U2kProxy_Server".equals(serviceId)) {
            enMap.put("desc",
                    "After replacing the certificates, you need to restart PMSConfigService & PMSService to take effect.");
            zhMap.put("desc",
                    "\u66ff\u6362\u8bc1\u4e66\u540e\uff0c\u9700\u8981\u91cd\u542fPMSConfigService\u3001 PMSService\u751f\u6548\u3002");
        } else {
            enMap.put("desc", "After replacing the certificates, you need to restart PMSConfigService to take effect.");
            zhMap.put("desc",
                    "\u66ff\u6362\u8bc1\u4e66\u540e\uff0c\u9700\u8981\u91cd\u542fPMSConfigService\u751f\u6548\u3002");
        }
        i18n.put("en_US", enMap);
        i18n.put("zh_CN", zhMap);
        return i18n;
    }

    @Override
    public DataBean queryV1Certs(QueryCertV1ServiceInfo queryCertV1ServiceInfo) throws UpdateCertException {
        return queryCerts(queryCertV1ServiceInfo, "/rest/snbcertmgmt/v1/certs");
    }

    /**
     * Posts the query info as JSON to uri. A null response, a non-200 status or a ServiceException
     * throws REPLACE_ERROR_QUERY_CERT_FAILED. An empty body or a retCode other than
     * QUERY_CERTS_SUCCESS returns the empty DataBean created here.
     */
    private DataBean queryCerts(QueryCertServiceInfo queryCertServiceInfo, String uri) throws UpdateCertException {
        // 调用SnbCertMgmt查询证书
        DataBean data = new DataBean();
        // 设置请求
        RestfulParametes restParameters = new RestfulParametes();
        restParameters.putHttpContextHeader("content-Type",
                "application/json;charset=UTF-8");
        String req = JsonUtil.toJson(queryCertServiceInfo);
        restParameters.setRawData(req);
        RestfulOptions restOptions = new RestfulOptions();
        // Allows a response body of up to 10485760 bytes, which is 10 × 1024 × 1024, or 10 MiB.
        restOptions.setBodySize(10485760);
        RestfulResponse response;
        try {
            Restful restful = new RestAdapter(HttpUtil.getRestfulProxy());
            response = restful.post(uri, restParameters, restOptions);
            if (response == null || response.getStatus() != 200) {
                LOGGER.error("Get error from SnbCertMgmt error info : {}",
                        response != null ? response.getStatus() : "response is null");
                throw new UpdateCertException(UpdateCertCode.REPLACE_ERROR_QUERY_CERT_FAILED.getReturnCode());
            } else {
                String responseContent = response.getResponseContent();
                if (StringUtils.isNotEmpty(responseContent)) {
                    QeuryCertsResult result = JsonUtil.fromJson(responseContent, QeuryCertsResult.class);
                    if (ResultCode.QUERY_CERTS_SUCCESS.getReturnCode() != result.getRetCode()) {
                        LOGGER.error("Query certs is not successfuly.returnCode={}.", result.getRetCode());
                    } else {
                        data = result.getData();
                    }
                }
            }
        } catch (ServiceException e) {
            LOGGER.error("Some error occured when query service certs:{}.", e);
            throw new UpdateCertException(UpdateCertCode.REPLACE_ERROR_QUERY_CERT_FAILED.getReturnCode());
        }
        return data;
    }

    @Override
    public List<PresetedCertInfo> prepareCertsInfo(String processName) {
        LOGGER.info("Begin prepareCertsInfo ,processName is {}", processName);
        List<PresetedCertInfo> certArrayList = new ArrayList<>();
        PresetedCertInfo presetedCertInfo = null;
        char[] storePassEncode = null;
        try {
            // The keystore password is read from certificateConfig.xml, looked up by the identity
            // cert name and processName. It is then used to open the KEY keystore under the same
            // share path.
            storePassEncode = readCertFile.getStorePassFromXml(CertPathConfMgr.getAppShareCertPath(processName,
                    "certificateConfig.xml"), CertPathConfMgr.getIdentityCertName(processName),
                            processName);

            presetedCertInfo = readCertFile.getKeyStoreInfo(
                    CertPathConfMgr.getAppShareCertPath(processName, "KEY"), storePassEncode,
                    CertPathConfMgr.getIdentityCertName(processName));
            if (presetedCertInfo != null) {
                certArrayList.add(presetedCertInfo);
            }

        } catch (DocumentException e) {
            LOGGER.error("Parse local cert error {}", e);
        } finally {
            // Clears this method's reference to the password array once the keystore has been read
            // or the read has failed.
            storePassEncode = null;
        }
        // trust
        presetedCertInfo = readCertFile
                .getTrustCertInfo(CertPathConfMgr.getAppShareCertPath(processName, "trust.cer"));
        if (presetedCertInfo != null) {
            certArrayList.add(presetedCertInfo);
        }
        LOGGER.info("End prepareCertsInfo,The cert list size value is {}", certArrayList.size());
        return certArrayList;
    }

    /**
     * Posts the certs with isUpdate=true. Nothing is returned, and every failure, including a
     * non-200 status or a ServiceException, is only logged, so callers cannot tell whether the
     * upload succeeded.
     */
    private void sendCertInfo2CertMgmt(String serviceId, List<PresetedCertInfo> certs) {
        LOGGER.info("Enter sendCertInfo2CertMgmt");
        if (CollectionUtils.isNotEmpty(certs)) {
            PresetedCerts presetedCerts = new PresetedCerts(serviceId, certs);
            String req = JsonUtil.toJson(presetedCerts);
            RestfulParametes restParameters = new RestfulParametes();
            restParameters.putHttpContextHeader("content-Type",
                    "application/json;charset=UTF-8");
            restParameters.setRawData(req);
            try {
                Restful restful = new RestAdapter(HttpUtil.getRestfulProxy());
                RestfulResponse response = restful
                        .post("/rest/snbcertmgmt/v1/preseted-cert?isUpdate=true", restParameters);
                LOGGER.info("Start send cert to SnbCertMgmt");
                if (response != null && response.getStatus() == 200) {
                    String content = response.getResponseContent();
                    LOGGER.info(content);
                    QeuryCertsResult result = JsonUtil.fromJson(content, QeuryCertsResult.class);
                } else if (response != null) {
                    LOGGER.info("The response status is {}", response.getStatus());
                } else {
                    LOGGER.info("Can not get response from SnbCertMgmt");
                }
            } catch (ServiceException e) {
                LOGGER.error("Prepare cert error:{}", e);
            }
        }
        LOGGER.info("End sendCertInfo2CertMgmt");
    }

    @Override
    public void sendUpdateCertStatus(ServiceCertStatu serviceCertStatu) {
        // Posts the status as JSON. Failures are logged and never thrown, so a failed report does
        // not change the return value or the exception of queryCert4TheFirsTime.
        String req = JsonUtil.toJson(serviceCertStatu);
        RestfulParametes restParameters = new RestfulParametes();
        restParameters.putHttpContextHeader("content-Type",
                "application/json;charset=UTF-8");
        restParameters.setRawData(req);
        LOGGER.info("Send update cert status, ServiceCertStatu : {}", serviceCertStatu);
        try {
            Restful restful = new RestAdapter(HttpUtil.getRestfulProxy());
            RestfulResponse response = restful
                    .post("/rest/snbcertmgmt/v1/service-cert/status",
                            restParameters);
            if (response == null || response.getStatus() != 200) {
                LOGGER.error("Send to SnbMgmt faild! status {}",
                        response != null ? response.getStatus() : "response is null");
            } else {
                LOGGER.info("Send to SnbMgmt ok");
            }
        } catch (ServiceException e) {
            LOGGER.error("Prepare cert error:{}", e);
        }

    }

}
