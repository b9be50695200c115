/*
 * Web server for the system monitor deployment mode. Starting it points log4j2 at conf/log4j2.xml
 * under the user directory, launches certificate setup on its own thread, initializes
 * U2ACommunicator and then loads the modules; the post-start step does nothing. Certificate setup
 * runs only when the nemanager SSL directory exists. It retries preparing six certificate services
 * every 30 seconds until one pass succeeds for all of them, then starts consuming certificate
 * update messages for those services.
 */
package com.huawei.pmsproxy.framework.webserver.sysmonitor;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.ncepms.common.model.PrepareCertServiceInfo;
import com.huawei.ncepms.common.model.ResultCode;
import com.huawei.ncepms.common.model.SupportCertType;
import com.huawei.ncepms.common.sslcert.exception.UpdateCertException;
import com.huawei.ncepms.common.sslcert.service.CertsOperation;
import com.huawei.ncepms.common.sslcert.service.impl.CertsOperationImpl;
import com.huawei.ncepms.common.sslcert.task.UpdateCertsRHMThread;
import com.huawei.ncepms.common.util.http.ssl.SecurityUtils;
import com.huawei.pmsproxy.framework.ModuleActivatorManager;
import com.huawei.pmsproxy.framework.common.U2AConstants;
import com.huawei.pmsproxy.framework.util.LogConfigUtil;
import com.huawei.pmsproxy.framework.webserver.AbstractU2AWebServer;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * U2AWebServer Sysmontor
 */
public class U2AWebServerSysmontor extends AbstractU2AWebServer {
    private static final String CONF_LOG4J2_XML = "conf" + File.separator + "log4j2.xml";
    private static final Logger logger = LoggerFactory.getLogger(U2AWebServerSysmontor.class);
    /**
     * Pause in milliseconds (30 seconds) after each certificate preparation attempt.
     */
    private static final int CERT_INTERVAL = 30000;
    private CertsOperation certsOperation = CertsOperationImpl.getInstance();

    @Override
    public void prepareOfStart() throws Exception {
        // 根据参数设置日志配置文件路径
        LogConfigUtil.configLogProp(U2AConstants.USER_DIR_PATH + File.separator + CONF_LOG4J2_XML);
        logger.info("success config log4j2.xml");
        // Runs in the background, so start returns without waiting for certificates; communicator
        // init and module loading proceed alongside it.
        new Thread(this::initCertModule).start();
        U2ACommunicator.INSTANCE.init();
        ModuleActivatorManager.INSTANCE.loadModules();
    }

    @Override
    public void postOfStart() throws Exception {
    }

    private void initCertModule() {
        String sslCertsPath = DefaultEnvUtil.getAppRoot() + "/etc/ssl/nemanager";
        File file = new File(sslCertsPath);
        if (!file.exists()) {
            logger.error("don't exists nemanager,not need to prepare cert service");
            return;
        }
        logger.info("Enter initCertModule");

        // Maps each service ID to its display name; HashMap iteration gives no fixed order in
        // which the services are prepared.
        Map<String, String> serviceIdNameMap = new HashMap<String, String>();
        final String defaultClient = "pms_collector_proxy_defalut_Client";
        final String defaultServer = "pms_collector_proxy_defalut_Server";
        final String pkiClient = "pms_collector_proxy_pki_Client";
        final String pkiServer = "pms_collector_proxy_pki_Server";
        final String reserveClient = "pms_collector_proxy_reserve_Client";
        final String reserveServer = "pms_collector_proxy_reserve_Server";
        serviceIdNameMap.put(defaultClient, "PMSConfigService_DefaultClientCert");
        serviceIdNameMap.put(defaultServer, "PMSConfigService_DefaultServerCert");
        serviceIdNameMap.put(pkiClient, "PMSConfigService_PKIClientCert");
        serviceIdNameMap.put(pkiServer, "PMSConfigService_PKIServerCert");
        serviceIdNameMap.put(reserveClient, "PMSConfigService_ReserveClientCert");
        serviceIdNameMap.put(reserveServer, "PMSConfigService_ReserveServerCert");

        // The sleep follows every attempt, including the successful one, so this step takes at
        // least 30 seconds; an interrupt is only logged and the loop goes on.
        while (true) {
            logger.warn("prepare PMS solution cert service and cert");
            boolean ifprepareNemaurkSuccess = prepareCertsAndService(serviceIdNameMap);
            try {
                Thread.sleep(CERT_INTERVAL);
            } catch (InterruptedException e) {
                logger.error(e.getMessage());
            }
            if (ifprepareNemaurkSuccess) {
                break;
            }
        }
        logger.info("End initCertModule");
        List<String> serviceIds = Arrays
            .asList(defaultClient, defaultServer, pkiClient, pkiServer, reserveClient, reserveServer);
        // Reached only after all six services were prepared; the update thread receives the same
        // IDs as the map keys.
        UpdateCertsRHMThread updateCertsRHMThread = new UpdateCertsRHMThread(serviceIds, "MisaRaAdapter");
        updateCertsRHMThread.consumeCertRhmMessage();
    }

    /**
     * Stops at the first failure and returns false, so the next retry prepares every service again
     * from the start. Client IDs are visible, raise alarms and have their certificate queried for
     * the first time. IDs containing Server are hidden, raise no alarms and skip the query.
     */
    private boolean prepareCertsAndService(Map<String, String> serviceIdNameMap) {
        Iterator<Map.Entry<String, String>> iter = serviceIdNameMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String serviceId = entry.getKey();
            String serviceName = entry.getValue();
            SupportCertType supportCertType = new SupportCertType();
            // Every service stores its certificates as PKCS12.
            supportCertType.setStoreType("PKCS12");
            PrepareCertServiceInfo prepareCertServiceInfo = new PrepareCertServiceInfo(serviceId, 0, supportCertType, 1,
                "1.1.4");
            prepareCertServiceInfo.setServiceName(serviceName);
            prepareCertServiceInfo.setVisible(1);
            prepareCertServiceInfo.setI18n(SecurityUtils.buildI18n(serviceId));
            prepareCertServiceInfo.setFeedbackResult(1);
            prepareCertServiceInfo.setIsReportAlarm(1);
            // The visibility and alarm flags set above are overridden to 0 for server services.
            if (serviceId.contains("Server")) {
                prepareCertServiceInfo.setVisible(0);
                prepareCertServiceInfo.setIsReportAlarm(0);
            }
            // Any result other than PREPARE_SERVICE_SUCCESS counts as a failure of the whole pass.
            int resultCode = certsOperation.prepareCertsService(prepareCertServiceInfo);
            if (ResultCode.PREPARE_SERVICE_SUCCESS.getReturnCode() != resultCode) {
                logger.error("prepare cert service failed：{}", serviceId);
                return false;
            }
            if (!serviceId.contains("Server")) {
                try {
                    certsOperation.queryCert4TheFirsTime(serviceId, serviceId);
                } catch (UpdateCertException e) {
                    logger.error("update cert failed：{}", serviceId);
                    return false;
                }
            }
        }
        logger.info("prepare Trans nemanager cert service and cert successs");
        return true;
    }
}
