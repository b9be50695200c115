// Stand-in for the NE communication host's Qx command channel (com.huawei.uflight); not part of the
// product. The NEs are the plain device stand-in NetworkDevices: they accept a connection at their
// own address, check the login against their user and password, and answer the commands below.
package com.huawei.uflight.qxprotocol;

import com.huawei.commextend.security.DesCommonUtil;
import com.huawei.uflight.necomm.NetworkDevices;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TENECommMgr {
    /** no NE answers at that address and port */
    public static final int CONNECT_REFUSED = 2;

    /** the NE has no open channel */
    public static final int NOT_CONNECTED = 3;

    private static final TENECommMgr INSTANCE = new TENECommMgr();

    private final Map<Integer, Long> phyToLogic = new ConcurrentHashMap<>();

    private TENECommMgr() {
    }

    public static TENECommMgr getInstance() {
        return INSTANCE;
    }

    public int createConect(long neId, int port, String address, int mode) {
        NetworkDevices.record("connect " + neId + " " + address + ":" + port + " mode " + mode);
        if (!NetworkDevices.answersAt(neId, address, port)) {
            return CONNECT_REFUSED;
        }
        TEQxCommuMgr.instance().put(neId, new TECommInfo(address, port, mode));
        return 0;
    }

    public int closeConnect(long neId, int port, String address, int mode) {
        NetworkDevices.record("close " + neId);
        NetworkDevices.closeSession(neId);
        if (TEQxCommuMgr.instance().getNECommuInfo(neId) == null) {
            return NOT_CONNECTED;
        }
        TEQxCommuMgr.instance().remove(neId);
        return 0;
    }

    public boolean refreshConnect(int neId, int port, String address, int mode) {
        NetworkDevices.record("refresh " + neId + " " + address + ":" + port);
        if (!NetworkDevices.answersAt(neId, address, port)) {
            return false;
        }
        TEQxCommuMgr.instance().put(neId, new TECommInfo(address, port, mode));
        return true;
    }

    public void putLogicNEID(int phyId, long logicId) {
        phyToLogic.put(phyId, logicId);
    }

    /**
     * The logic id registered for a physical id, or -1.
     */
    public int getLogicNEID(int phyId) {
        Long logic = phyToLogic.get(phyId);
        return logic == null ? -1 : logic.intValue();
    }

    public void deleteNEID(long logicId) {
        phyToLogic.values().removeIf(v -> v == logicId);
    }

    public OperationResult sendCommand(int neId, List<Operation> operations, int timeoutSeconds) {
        return sendCommandNoLog(neId, operations, timeoutSeconds);
    }

    /**
     * The NE answers each operation by filling the codes of its faults ("0" = done).
     */
    public OperationResult sendCommandNoLog(int neId, List<Operation> operations, int timeoutSeconds) {
        if (TEQxCommuMgr.instance().getNECommuInfo(neId) == null) {
            return new OperationResult(NOT_CONNECTED);
        }
        for (Operation operation : operations) {
            String code = answer(neId, operation);
            for (Output output : operation.getOutput()) {
                for (Fault fault : output.getFault()) {
                    fault.setCode(code);
                }
            }
        }
        return new OperationResult(0);
    }

    private String answer(int neId, Operation operation) {
        switch (operation.getName()) {
            case "NSCMD_SM_LOGIN_NEW_V01_ENCRY":
                String user = decrypt(operation.getInput().getValue("userName"));
                String password = decrypt(operation.getInput().getValue("userPassword"));
                NetworkDevices.record("login " + neId + " " + user);
                if (user != null && user.equals(NetworkDevices.get(neId, "user")) && password != null
                    && password.equals(NetworkDevices.get(neId, "password"))) {
                    NetworkDevices.openSession(neId);
                    return "0";
                }
                return "1";
            case "LogoutNEV01":
                NetworkDevices.record("logout " + neId);
                NetworkDevices.closeSession(neId);
                return "0";
            case "NSCMD_CFG_GET_DEVICE_TYPE":
                NetworkDevices.record("get-device-type " + neId);
                return NetworkDevices.hasSession(neId) ? "0" : "2";
            default:
                NetworkDevices.record(operation.getName() + " " + neId);
                return "-1";
        }
    }

    private static String decrypt(String value) {
        try {
            return value == null ? null : new String(DesCommonUtil.decryptByte(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
