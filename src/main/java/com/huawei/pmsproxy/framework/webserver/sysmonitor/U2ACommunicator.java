/*
 * Sets up this process's messaging identity and its connection to the MDP address and ports, then
 * listens for system monitor commands. init must run once before messaging is used. First,
 * doConfig builds properties from the chosen address and the ProcID/ProcHandle values in
 * U2ACfgInfo and hands them to Configuration. Then the listener is added for both the start and
 * stop codes, and the task dispatcher is loaded from taskmgr.xml. getProcessInfo lazily builds the
 * shared ProcessInfo used by the proxy service, the listener's reply and the task manager.
 */
package com.huawei.pmsproxy.framework.webserver.sysmonitor;

import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.CommonUtil;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.pmsproxy.framework.common.U2AConstants;
import com.huawei.pmsproxy.framework.util.PropertiesUtils;
import com.huawei.pmsproxy.framework.util.StrUtil;
import com.huawei.pmsproxy.framework.webserver.U2ACfgInfo;
import com.huawei.wrap.WrapUtil;

import java.io.File;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通信
 */
public final class U2ACommunicator {
    /**
     * Command codes the system monitor sends; SysMonitorStateListener compares incoming codes
     * against them.
     */
    public static final int START_PROCESS_CMD = 2;
    public static final int STOP_PROCESS_CMD = 1;
    public static final U2ACommunicator INSTANCE = new U2ACommunicator();
    private static final Logger logger = LoggerFactory.getLogger(U2ACommunicator.class);

    /**
     * Read from U2ACfgInfo when this class initializes, so loading U2ACommunicator also loads the
     * U2A properties file; used only when MDP is not in use.
     */
    private static final String MDP_PORT = U2ACfgInfo.INSTANCE.getMdpPort();
    private static final String MDP_SSL_PORT = U2ACfgInfo.INSTANCE.getMdpSslPort();
    private static final String IMAP_FILE_NAME = "imap.cfg";
    private static final String SETTING_FILE_NAME = "setting.cfg";
    private static final String WATCH_DOG_INI_FILE_NAME = "watchdog.ini";
    private static final String LISTEN_LOOPBACK_IP_CONFIG_NAME = "ListenLoopbackIP";
    private static final String LOOPBACK_IP = "127.0.0.1";
    private static final String MDP_IP_PROPERTY_KEY = "MDPAddress";
    private static final String MDP_PORT_PROPERTY_KEY = "MDPTrustPort";
    private static final String MDP_SSL_PORT_PROPERTY_KEY = "MDPSSLPort";
    private static final String TASKMGR_FILE_PATH = Paths
        .get(WrapUtil.getAppRoot(), "common", "pmscollector", "pmsproxy", "conf", "taskmgr", "taskmgr.xml").toString();
    private ProcessInfo processInfo;
    private ILiteReceiver receiver;

    private U2ACommunicator() {
        //不能直接new
    }

    /**
     * 初始化
     */
    public void init() {
        doConfig();

        // 监听系统监控启停命令
        receiver = new SysMonitorStateListener();
        // The same listener is registered under both codes and tells them apart by command code.
        MsgProxy.getProxyService(getProcessInfo())
            .addMessageListener(START_PROCESS_CMD, receiver);
        MsgProxy.getProxyService(getProcessInfo())
            .addMessageListener(STOP_PROCESS_CMD, receiver);

        initTaskMgr();
    }

    private void initTaskMgr() {
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(getProcessInfo());
        logger.info("TASKMGR_FILE_PATH" + TASKMGR_FILE_PATH);
        taskDispatcherMgr.init(TASKMGR_FILE_PATH);
    }

    /**
     * Built on the first call and cached afterwards. The int IDs are narrowed to char, so a ProcID
     * of 5 becomes char 5 while a ProcID of -1 would become 65535. A value passed to
     * setProcessInfo replaces the cache.
     */
    public ProcessInfo getProcessInfo() {
        if (null == processInfo) {
            processInfo = new ProcessInfo();
            processInfo.setProcID((char) U2ACfgInfo.INSTANCE.getProcID());
            processInfo.setProcHandle((char) U2ACfgInfo.INSTANCE.getProcHandle());
        }

        return processInfo;
    }

    private Properties getIMapProperties() {
        String imapPath = WrapUtil.getImapConfigPath(IMAP_FILE_NAME);
        logger.info("imap.cfg = " + imapPath);
        return PropertiesUtils.getProperties(imapPath);
    }

    /**
     * Only the exact, case-sensitive value enable turns loopback listening on; a missing or any
     * other value leaves it off.
     */
    private boolean isListenLoopbackIP() {
        boolean isListenLoopbackIP = false;
        String settingCfgPath = WrapUtil.getImapConfigPath(SETTING_FILE_NAME);
        logger.info("Setting.cfg path = " + settingCfgPath);
        String listenLoopbackIP = PropertiesUtils.getValueFromCfg(settingCfgPath, LISTEN_LOOPBACK_IP_CONFIG_NAME);
        if ("enable".equals(listenLoopbackIP)) {
            isListenLoopbackIP = true;
        }
        logger.info("isListenLoopbackIP :" + isListenLoopbackIP);
        return isListenLoopbackIP;
    }

    /**
     * With MDP in use, the address comes from one of three sources. A cloud environment takes the
     * primary IP; otherwise loopback is used if setting.cfg enables it, else the MDPAddress from
     * imap.cfg with placeholders resolved. In all three cases the ports come from imap.cfg. If
     * imap.cfg yields null, the result is empty. Without MDP, loopback and the ports from
     * U2ACfgInfo are used.
     */
    private Properties getMDPProperties() {
        Properties mdpProperties = new Properties();
        if (WrapUtil.isUseMDP()) {
            Properties imapPro = getIMapProperties();
            if (null != imapPro) {
                if (WrapUtil.isCloudSOPEnv()) {
                    String addr = CommonUtil.getPrimaryIP();
                    logger.info("Primary IP = " + addr);
                    mdpProperties.put("MDPIP", addr);
                } else {
                    if (isListenLoopbackIP()) {
                        mdpProperties.put("MDPIP", LOOPBACK_IP);
                    } else {
                        mdpProperties.put("MDPIP", getRealMDPAddr(imapPro.getProperty(MDP_IP_PROPERTY_KEY)));
                    }
                }
                mdpProperties.put("MDPPort", imapPro.getProperty(MDP_PORT_PROPERTY_KEY));
                mdpProperties.put("MDPSSLPort", imapPro.getProperty(MDP_SSL_PORT_PROPERTY_KEY));
            }
        } else {
            mdpProperties.put("MDPIP", LOOPBACK_IP);
            mdpProperties.put("MDPPort", MDP_PORT);
            mdpProperties.put("MDPSSLPort", MDP_SSL_PORT);
        }
        return mdpProperties;
    }

    /**
     * Merges the MDP entries with ProcID and ProcHandle as decimal strings, configures the
     * messaging layer with them, and enables the MRB IR service before the REST group is loaded.
     */
    private void doConfig() {
        Properties processPro = new Properties();
        processPro.putAll(getMDPProperties());
        processPro.put("ProcID", String.valueOf(U2ACfgInfo.INSTANCE.getProcID()));
        processPro.put("ProcHandle", String.valueOf(U2ACfgInfo.INSTANCE.getProcHandle()));

        logger.info("processPro = {}", processPro);
        Configuration.getInstance()
            .configure(processPro, new boolean[] {true});
        Configuration.getInstance()
            .setEnableMrbIRService(true);
        CommonUtil.loadMRBRestGroup();
        // A failure to set up event receiving is only logged at info level, and startup continues.
        try {
            EventUtil.getEventUtil(Configuration.getInstance().getDefaultProcessInfo());
        } catch (IllegalArgumentException e) {
            logger.info("Failed to initialize the event receiving.");
        }
        CommonUtil.loadMRBRestGroup();
    }

    private String getRealMDPAddr(String value) {
        String resultIP = LOOPBACK_IP;
        if (null == value || value.isEmpty()) {
            return resultIP;
        }

        // 将${key}替换为watchdog.ini中对应的值
        Pattern pattern = Pattern.compile("\\$\\{.*?}");
        StringBuffer sb = new StringBuffer();
        Matcher matcher = pattern.matcher(Normalizer.normalize(value, Normalizer.Form.NFKC));
        while (matcher.find()) {
            String envKey = value.substring(matcher.start() + "${".length(), matcher.end() - "}".length());
            String envValue = PropertiesUtils.getValueFromCfg(U2AConstants.IMAP_PLATFORM_CONF_ENV + File.separator
                + WATCH_DOG_INI_FILE_NAME, envKey);
            if (StrUtil.isEmpty(envValue)) {
                continue;
            }
            matcher.appendReplacement(sb, envValue);
        }
        matcher.appendTail(sb);
        resultIP = sb.toString();
        return resultIP;
    }

    public void setProcessInfo(ProcessInfo processInfo) {
        this.processInfo = processInfo;
    }
}
