/*
 * A singleton that drives network-element communication through the uflight managers: it opens
 * gateway and non-gateway connections, logs in and out with Qx operations, probes login state,
 * refreshes or closes sockets and sends SNMP PDUs. createConect first reuses, refreshes or creates
 * the gateway NE connection, then connects the target NE through it. closeConnect and
 * deleteLogicNEID undo the physical-to-logical ID mapping. Login state is shared with ProxyCache:
 * loginNe records every attempt there, and logoutNe removes the NE only on success. Qx commands
 * are cloned templates from TECreateObjectFactory, and their fault codes are read back after
 * sending.
 */
package com.huawei.pmsproxy.service.impl;

import com.huawei.pmsproxy.cache.ProxyCache;
import com.huawei.pmsproxy.common.consts.Constants;
import com.huawei.pmsproxy.factory.TECreateObjectFactory;
import com.huawei.pmsproxy.framework.common.U2AConstants;
import com.huawei.pmsproxy.framework.util.PropertiesUtils;
import com.huawei.pmsproxy.framework.util.StrUtil;
import com.huawei.pmsproxy.model.TENE;
import com.huawei.pmsproxy.service.INEOperationService;
import com.huawei.pmsproxy.util.EncryptUtil;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.necomm.TECommunicationMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.TENEInfo;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;
import com.huawei.uflight.qxprotocol.snmp.SnmpCommuMgr;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.event.ResponseEvent;

/**
 * 交换下发的NE操作入口
 *
 */
public class NEOperationServiceImpl implements INEOperationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(NEOperationServiceImpl.class);

    private static final int DEFAULT_SNMP_TIMEOUT = 3000;

    private static final String LOGIN_QX_CMD = "NSCMD_SM_LOGIN_NEW_V01_ENCRY";

    private static final String LOGOUT_QX_CMD = "LogoutNEV01";

    private static final String GET_DEV_TYPE_QX_CMD = "NSCMD_CFG_GET_DEVICE_TYPE";

    /**
     * 网管登录网元的终端类型
     */
    private static final int EMS_TERMINAL_TYPE = 1;

    /**
     * The Parameter name of the Terminal Type.
     */
    private static final String TERMINAL_TYPE_PARA_NAME = "terminalType";

    /** 用户名参数名 */
    private static final String USERNMAE_PARA_NAME = "userName";

    /** 密码参数名 */
    private static final String RPW_PARA_NAME = "userPassword";

    /** SNMP超时时间，单位为毫秒 */
    private static final int SNMP_TIME_OUT;

    /**
     * 网元登录Uflight调ok之后的状态标识
     */
    private static final int ERROR_OK_CODE = 1234321;

    // 初始化Snmp超时时间
    static {
        // Runs once at class load, before the singleton declared below is created. The configured
        // value is in seconds, so "5" becomes 5000 ms. A missing or non-numeric value gives 3000
        // ms.
        int snmpTimeout = DEFAULT_SNMP_TIMEOUT;
        String snmpConfigTimeout = PropertiesUtils.getValueFromCfg(U2AConstants.U2ACFG_PROPERTIES_PATH, "snmpTimeout");
        if (!StrUtil.isEmpty(snmpConfigTimeout)) {
            try {
                snmpTimeout = Integer.valueOf(snmpConfigTimeout) * 1000;
            } catch (NumberFormatException e) {
                LOGGER.error("Cannot parse the snmpTimeout value to int and use the default one!", e);
                snmpTimeout = DEFAULT_SNMP_TIMEOUT;
            }
        } else {
            LOGGER.warn("Cannot get the snmpTimeout value from u2acfg.properties, and use the default value");
        }
        SNMP_TIME_OUT = snmpTimeout;
    }

    /**
     * 单例实例
     */
    private static NEOperationServiceImpl instance = new NEOperationServiceImpl();

    private NEOperationServiceImpl() {
    }

    /**
     * 功能描述：获取单例实例
     *
     * @return 单例实例
     */
    public static NEOperationServiceImpl getInstance() {
        return instance;
    }

    /**
     * 回退逻辑ID信息
     *
     * @param phyID 物理ID
     * @param logicID 逻辑ID
     */
    private static void deleteLogicNEID(int phyID, long logicID) {
        // After deleting logicID, the code asks which logical ID phyID still maps to. If that is
        // neither -1 nor logicID, the mapping is put back explicitly so the other NE keeps it.
        TENECommMgr commMgr = TENECommMgr.getInstance();
        LOGGER.info("Remove device ID from cache! DevID = " + logicID + ", and phyID = " + phyID);
        commMgr.deleteNEID(logicID);
        int logicNEID = commMgr.getLogicNEID(phyID);
        if (-1 != logicNEID && logicID != logicNEID) {
            LOGGER.info("There are other NE in use, devID = " + logicID + ", phyID = " + phyID + ", and logicNEID = "
                + logicNEID);
            commMgr.putLogicNEID(phyID, logicNEID);
        }
    }

    @Override
    public int loginNe(TENE teNE) {
        int devLogicID = teNE.getDevLogicID();
        TENE oldNe = ProxyCache.getLoginNe(devLogicID);
        // 判断指定网元是否正在登录,正在登录直接返回登录成功
        if (oldNe != null && ProxyCache.isLogining(teNE)) {
            teNE.cleanUnuseTimes();
            oldNe.cleanUnuseTimes();
            LOGGER.info("NE:" + teNE.getNELoginInfo() + " has been logining.");
            return 0;
        }

        // Any non-zero code, including the 999292986 default from a local failure in login, sets
        // status 1. The NE is cached whatever the outcome, so the cache always holds the latest
        // attempt.
        int retCode = login(devLogicID, teNE.getDevNEUser(), teNE.getDevEncryptPassword(), teNE.getNeVersion());
        if (0 == retCode) {
            teNE.setLoginStatus(0);
            teNE.cleanUnuseTimes();
            LOGGER.info("Login NE " + teNE.getNELoginInfo() + " success");
        } else {
            teNE.setLoginStatus(1);
            LOGGER.info("Login NE error code is " + retCode + ", TENE is " + teNE.getNELoginInfo());
        }
        // 添加网元到登录缓存中
        ProxyCache.putMapLoginNe(devLogicID, teNE);
        return retCode;
    }

    private int login(int neId, String userName, String userPassword, long neVersion) {
        LOGGER.info("NE: " + neId + ", " + userName + " start login.");

        List<Operation> operationList = new ArrayList<Operation>();
        // Returned whenever the operation can't be built, the comm info is missing, or anything
        // throws, including the parse of the NE's code.
        int retCode = 999292986;
        try {
            Operation oper = TECreateObjectFactory.getInstance().getOperation(LOGIN_QX_CMD);
            if (null == oper || null == oper.getInput()) {
                LOGGER.error("Cannot find " + LOGIN_QX_CMD + " operation for NE: " + neId);
                return retCode;
            }
            Part[] partArr = oper.getInput().getPart();
            // Fills the template's input parts by name: terminal type 1, the user name encrypted
            // with EncryptUtil.encryptByteWithDes, and the password as received. Parts with other
            // names keep their template values.
            for (Part part : partArr) {
                String partName = part.getName();
                if (TERMINAL_TYPE_PARA_NAME.equals(partName)) {
                    part.setValue(String.valueOf(EMS_TERMINAL_TYPE));
                } else if (USERNMAE_PARA_NAME.equals(partName)) {
                    part.setValue(EncryptUtil.encryptByteWithDes(userName.getBytes()));
                } else if (RPW_PARA_NAME.equals(partName)) {
                    part.setValue(userPassword);
                }
            }
            // The filled template is cloned into the list, and the NE's answer is later read from
            // that clone's outputs.
            operationList.add((Operation) oper.clone());

            TENEInfo neCommuInfo = TEQxCommuMgr.instance().getNECommuInfo(neId);
            if (null == neCommuInfo) {
                LOGGER.error("Failed to get the NECommuInfo! NE is " + neId);
                return retCode;
            }

            neCommuInfo.setNEVersion(neVersion);
            // A non-zero uflight transport code is returned as it is. On zero, the NE's own result
            // is taken from the last fault code in the response.
            OperationResult result = TENECommMgr.getInstance().sendCommandNoLog(neId, operationList, 3);
            int errorCode = result.retCode;
            if (0 != errorCode) {
                LOGGER.error("NE: " + neId + " login failed, errorcode from uflight is " + errorCode);
                return errorCode;
            }
            LOGGER.info("NE: " + neId + " end login.");
            String code = parseCode(operationList);
            if (code == null) {
                throw new IllegalArgumentException("code is null,please check!");
            }
            // Example: a fault code of "0" gives 0, which is success. A non-numeric code throws
            // NumberFormatException, which the catch below turns into 999292986.
            retCode = Integer.parseInt(code);
            return retCode;
        } catch (Exception ex) {
            LOGGER.error("login ne failed", ex);
            return retCode;
        } finally {
            userPassword = null;
        }
    }

    @Override
    public int logoutNe(int neID) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        // Returned when the logout template is missing or sending throws. Only a 0 from uflight
        // removes the NE from ProxyCache's login map, so after a failed logout the NE stays
        // cached.
        int retCode = -1;
        try {
            Operation oper = TECreateObjectFactory.getInstance().getOperation(LOGOUT_QX_CMD);
            if (oper == null) {
                LOGGER.error("Cannot find " + LOGOUT_QX_CMD + " operation for NE: " + neID);
                return retCode;
            }

            operationList.add((Operation) oper.clone());
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 3);
            retCode = result.retCode;
            LOGGER.info("Logout NE: " + neID + ", with error code: " + retCode);
            // 退出成功从缓存中删除该网元
            if (retCode == 0) {
                ProxyCache.removeMapLoginNe(neID);
            }
            return retCode;
        } catch (Exception e) {
            LOGGER.error("Logout NE failed", e);
            return retCode;
        }
    }

    @Override
    public int createConect(TENE teNE) {
        // If the key info is null, return failed
        if (teNE.getDevGneAddress() == null || 0 == teNE.getDevPort()) {
            LOGGER.error("Creat connect Failed! DevPort or devGneAddress is null, error code is "
                + 989860889 + ", and NE: " + teNE);
            return 989860889;
        }

        //如果建立gateway NE链接，检查原来的端口和地址是否已经修改
        TEQxCommuMgr qxCommuMgr = TEQxCommuMgr.instance();
        // Gets the gateway details already held by TEQxCommuMgr. If teNE's port or address differs
        // from them, the gateway is refreshed instead of reused.
        long gneLogicID = Long.valueOf(teNE.getDevGneLogicID());
        TENEInfo gneInfo = qxCommuMgr.getNECommuInfo(gneLogicID);
        TECommInfo gneCommInfo = qxCommuMgr.getCommInfo(gneLogicID);
        boolean isNeedRefresh = false;
        if (null != gneCommInfo) {
            if ((teNE.getDevPort() != gneCommInfo.getPort())
                || (!teNE.getDevGneAddress().equals(gneCommInfo.getAddress()))) {
                isNeedRefresh = true;
            }
        }

        //Set the certificate path for uflight.
        setCertPath(teNE);

        /* error code of uflight */
        int errorcode = 0;
        TENECommMgr commMgr = TENECommMgr.getInstance();
        int gnePhyID = teNE.getDevGnePhyID();
        // handleGatewayNE returns the ERROR_OK_CODE sentinel only when it reuses an already
        // connected gateway, and that sentinel maps to errorcode 0 here. Any other value is kept,
        // including 0 from a successful create or refresh.
        int retErrorCode = handleGatewayNE(gnePhyID, gneLogicID, teNE, commMgr, gneCommInfo, gneInfo, isNeedRefresh);
        if (retErrorCode != ERROR_OK_CODE) {
            errorcode = retErrorCode;
        }

        int devLogicID = teNE.getDevLogicID();

        // When the gateway step fails, the gateway socket is closed and its logical ID mapping
        // removed before returning 989860889. No connection to the target NE is tried.
        if (0 != errorcode) {
            // 建立GNE链接失败直接返回，无需尝试建立被纳管链接
            LOGGER.info("Close GNE connect and ignore the error! DevID = {} and GneDevID = {}", devLogicID, gneLogicID);
            commMgr.closeConnect(gneLogicID, teNE.getDevPort(), teNE.getDevGneAddress(), teNE.getConnectionMode());
            deleteLogicNEID(gnePhyID, gneLogicID);
            return 989860889;
        }
        ProxyCache.registerTECommInfo(teNE);
        LOGGER.info("GNE createConnect successed for NE: {}", teNE);

        // If the target NE already has comm info, no new connection is made and 0 is returned.
        TECommInfo teNECommInfo = qxCommuMgr.getCommInfo(devLogicID);
        if (null == teNECommInfo) {
            errorcode = handleNonGatewayNE(devLogicID, teNE.getDevGneLogicID(), teNE, qxCommuMgr, commMgr);
        } else {
            LOGGER.info("Continue for TEQxCommuMgr.getCommInfo(devLogicID) return is not null!");
        }
        return errorcode;
    }

    private void setCertPath(TENE teNE) {
        // Only connection mode 4 sets up certificates. A per-NE SSL directory that is not null,
        // empty or "--" is placed under DEFAULT_SSL_DIR_PREFIX; otherwise DEFAULT_SSL_DIR is used.
        // The blocklist checker is then installed on the shared TECommunicationMgr.
        if (4 == teNE.getConnectionMode()) {
            String sslDir = teNE.getDevSSLDir();
            if (null != sslDir && !sslDir.isEmpty() && !"--".equals(sslDir)) {
                sslDir = Constants.DEFAULT_SSL_DIR_PREFIX + File.separator + sslDir;
            } else {
                sslDir = Constants.DEFAULT_SSL_DIR;
            }
            TECommunicationMgr.instance().setCertPath(sslDir);
            TECommunicationMgr.instance().setInventoryCertificateList(IInventoryCertificateListImpl.getInstance());
        }
    }

    private int handleGatewayNE(int gnePhyID, long gneLogicID, TENE teNE, TENECommMgr commMgr,
                                TECommInfo gneCommInfo, TENEInfo gneInfo, boolean isNeedRefresh) {
        int errorcode = ERROR_OK_CODE;
        // There are three outcomes. The gateway is reused when both infos exist, no refresh is
        // needed and connect state is 1. It is refreshed when both infos exist and its address or
        // port changed. Otherwise the physical ID is mapped and a new gateway connection is
        // created.
        if (null != gneInfo && null != gneCommInfo && !isNeedRefresh && 1 == gneInfo.getConnectState()) {
            LOGGER.info("The gateway is already connected! NEInfo = " + teNE);
        } else {
            if (null != gneInfo && null != gneCommInfo && isNeedRefresh) {
                // Yields 0 or 989860889, never the sentinel.
                errorcode = refreshConnect((int) gneLogicID, teNE);
            } else {
                //Send the create socket request to the uflight.
                LOGGER.info("GNE start createConnect for NE: " + teNE);
                commMgr.putLogicNEID(gnePhyID, gneLogicID);
                errorcode = commMgr.createConect(gneLogicID, teNE.getDevPort(), teNE.getDevGneAddress(),
                    teNE.getConnectionMode());
                LOGGER.info("GNE end createConnect with uflith errorcode " + errorcode + ". NE: " + teNE);
            }
        }
        return errorcode;
    }

    private int handleNonGatewayNE(int devLogicID, int gneLogicID, TENE teNE, TEQxCommuMgr qxCommuMgr,
                                   TENECommMgr commMgr) {
        int errorcode;
        // Without comm info for the gateway logical ID, the NE is not connected and 989860889 is
        // returned.
        if (null == qxCommuMgr.getCommInfo(gneLogicID)) {
            errorcode = 989860889;
            LOGGER.warn("Get TECommInfo is null and return" + 989860889 + "! NE: " + teNE);
        } else {
            commMgr.putLogicNEID(teNE.getDevPhyID(), devLogicID);
            //Send create socket request to the uflight
            LOGGER.info("Start create Non-gateway connect! NEInfo = " + teNE.toString());
            errorcode = commMgr.createConect(devLogicID, teNE.getDevPort(), teNE.getDevGneAddress(),
                teNE.getConnectionMode());
            // On success, ProxyCache's comm-info count for this NE is changed with true. On
            // failure, any uflight code becomes 989860889, and closeConnect tears down the socket
            // and the ID mapping.
            if (0 == errorcode) {
                ProxyCache.changeTeCommInfoNum(teNE.getDevLogicID(), true);
                LOGGER.info("Non-gateway NE createConnect successed. NE: " + teNE);
            } else {
                LOGGER.error("Non-gateway NE createConnect failed with uflight errorcode " + errorcode + " and"
                    + " refresh to " + 989860889 + "! NE: " + teNE);
                errorcode = 989860889;
                // 创建连接失败，关闭socket
                closeConnect(teNE);
            }
        }
        return errorcode;
    }

    @Override
    public int closeConnect(TENE teNE) {
        LOGGER.info("Start colseConnect for NE: " + teNE);
        TENECommMgr commMgr = TENECommMgr.getInstance();
        // close connect with uflight
        int resultCode = commMgr.closeConnect(teNE.getDevLogicID(), teNE.getDevPort(), teNE.getDevGneAddress(),
            teNE.getConnectionMode());
        if (resultCode != 0) {
            LOGGER.error("Close socket failed, uflight resultCode = " + resultCode + ", for NE: " + teNE);
        }
        // The logical ID mapping is removed even when uflight reports a failed close, and the
        // uflight code is still returned to the caller.
        deleteLogicNEID(teNE.getDevPhyID(), teNE.getDevLogicID());
        LOGGER.info("End colseConnect for NE: " + teNE);

        return resultCode;
    }

    @Override
    public int refreshConnect(TENE teNE) {
        return refreshConnect(teNE.getDevLogicID(), teNE);
    }

    private int refreshConnect(int neLogicID, TENE teNE) {
        LOGGER.info("Start refreshConnect for NE:" + teNE);
        // 刷新
        boolean isSucess = TENECommMgr.getInstance().refreshConnect(neLogicID, teNE.getDevPort(),
            teNE.getDevGneAddress(), teNE.getConnectionMode());
        if (isSucess) {
            LOGGER.info("NE: " + neLogicID + " refreshConnect successed.");
        } else {
            LOGGER.error("NE: " + neLogicID + " refreshConnect failed.");
        }
        // Maps the boolean to 0 or 989860889 so callers see the same codes as from the other
        // connection methods.
        return isSucess ? 0 : 989860889;
    }

    @Override
    public PDU sendSnmpCmd(int devLogicId, PDU pdu, int snmpVersion, String community) {
        // 按SNMP版本和团体字初始化
        SnmpCommuMgr.init(snmpVersion, community);
        try {
            LOGGER.info("The request pdu info for device " + devLogicId + " is " + pdu);
            ResponseEvent rsp = SnmpCommuMgr.instance().send(pdu, devLogicId, SNMP_TIME_OUT);
            PDU responsePDU = null;
            // A null event yields null, as does a null response inside the event, which snmp4j
            // gives on timeout. An IOException also yields null.
            if (null != rsp) {
                responsePDU = rsp.getResponse();
                LOGGER.info("The response pdu info for device " + devLogicId + " is " + responsePDU);
            } else {
                LOGGER.error("Failed to get the response for the reponse PDU is null");
            }
            return responsePDU;
        } catch (IOException e) {
            LOGGER.error("IOException hanppens when send SNMP request", e);
            return null;
        }
    }

    @Override
    public boolean isLogin(TENE teNE) {
        String neLoginInfo = teNE.getNELoginInfo();
        LOGGER.info("NE: " + neLoginInfo + " start isLogin check.");
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        int devLogicID = teNE.getDevLogicID();
        // Probes the session by sending the device-type query. The result is true only when
        // uflight returns 0 and every fault code in the response is "0". Missing comm info or a
        // missing template gives false without sending.
        TENEInfo neCommuInfo = TEQxCommuMgr.instance().getNECommuInfo(devLogicID);
        if (null == neCommuInfo) {
            LOGGER.error("Failed to get the NECommuInfo! NE is " + devLogicID);
            return false;
        }
        neCommuInfo.setNEVersion(teNE.getNeVersion());
        Operation oper = TECreateObjectFactory.getInstance().getOperation(GET_DEV_TYPE_QX_CMD);
        if (null == oper) {
            LOGGER.error("Cannot find " + GET_DEV_TYPE_QX_CMD + " operation for NE " + devLogicID);
            return false;
        }
        operationList.add((Operation) oper.clone());
        OperationResult result = TENECommMgr.getInstance().sendCommand(devLogicID, operationList, 3);

        int errorCode = result.retCode;
        LOGGER.info("NE: " + neLoginInfo + " end isLogin with uflight errorcode " + errorCode);
        if (0 != errorCode) {
            LOGGER.error("NE: " + neLoginInfo + " isLogin check failed");
            return false;
        }
        return checkOperationsSuccess(operationList, devLogicID);
    }

    /**
     * 检测所有有下发成功的操作
     *
     * @param operationList 操作列表
     * @param devLogicID 设备逻辑ID
     * @return 是否全部成功
     */
    private boolean checkOperationsSuccess(ArrayList<Operation> operationList, int devLogicID) {
        // Stops at the first failing operation. Null entries are skipped, and an empty list counts
        // as success.
        boolean isCheckSuccess = true;
        for (Operation operation : operationList) {
            if (null != operation) {
                isCheckSuccess = isOperationSuccess(operation, devLogicID);
                if (!isCheckSuccess) {
                    return isCheckSuccess;
                }
            }
        }
        return isCheckSuccess;
    }

    /**
     * 检测单个操作是否成功
     *
     * @param operation 操作
     * @param devLogicID 设备逻辑ID
     * @return 是否成功
     */
    private boolean isOperationSuccess(Operation operation, int devLogicID) {
        boolean isCheckSuccess = true;
        Output[] outputArr = operation.getOutput();
        // Example: faults ["0","0"] pass, while ["0","5"] fail at the second fault and log code 5.
        // An output with no faults passes.
        for (Output output : outputArr) {
            Fault[] faultArr = output.getFault();
            for (Fault fault : faultArr) {
                String code = fault.getCode();
                if (!String.valueOf(0).equals(code)) {
                    LOGGER.error("NE: " + devLogicID + " is not login, and error code from NE is " + code);
                    isCheckSuccess = false;
                    return isCheckSuccess;
                }
            }
        }
        return isCheckSuccess;
    }

    /**
     * 从登录的operationList中解析错误code
     *
     * @param operationList 操作列表
     * @return 错误的code
     */
    private String parseCode(List<Operation> operationList) {
        // Each pass overwrites code, so only the last non-null operation's code is kept. The
        // result is null if the list has no non-null entry.
        String code = null;
        for (Operation operation : operationList) {
            if (null != operation) {
                code = parseOperationCode(operation);
            }
        }
        return code;
    }

    /**
     * 解析单个错误code
     *
     * @param operation 操作
     * @return 具体的错误信息现
     */
    private String parseOperationCode(Operation operation) {
        String code = null;
        Output[] outputArr = operation.getOutput();
        for (Output output : outputArr) {
            Fault[] faultArr = output.getFault();
            // The last fault of the last output likewise wins. With no outputs or no faults the
            // result is null, which login treats as an error.
            for (Fault fault : faultArr) {
                code = fault.getCode();
            }
        }
        return code;
    }
}
