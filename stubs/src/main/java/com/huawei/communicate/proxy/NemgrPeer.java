// Stand-in for the NE manager process ("nemgr") that the proxy asks over the message channel for the
// communication parameters of NEs (command 0xB00F9F); not part of the product. It answers from the
// network file of the plain device stand-in (com.huawei.uflight.necomm.NetworkDevices).
package com.huawei.communicate.proxy;

import com.huawei.commextend.security.RSACipherMgr;
import com.huawei.communicate.core.FStructCodec;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDeviceProperties;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLst;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnGetCommunicationsParaReq;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnGetCommunicationsParaRsp;
import com.huawei.uflight.necomm.NetworkDevices;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NemgrPeer {
    /** command: get communication parameters of NEs */
    public static final int GET_COMMUNICATIONS_PARA = 0xB00F9F;

    private static final Logger LOGGER = LoggerFactory.getLogger(NemgrPeer.class);

    private static final NemgrPeer INSTANCE = new NemgrPeer();

    private NemgrPeer() {
    }

    /**
     * The peer that serves the command, or null.
     */
    static NemgrPeer servingCommand(int cmdCode) {
        return cmdCode == GET_COMMUNICATIONS_PARA ? INSTANCE : null;
    }

    /**
     * The encoded answer to an encoded request: one entry per known NE; result -1 if any NE is unknown.
     */
    byte[] answer(int dest, byte[] request) {
        QAsnGetCommunicationsParaReq req = new QAsnGetCommunicationsParaReq();
        FStructCodec.decode(request, req);
        QAsnGetCommunicationsParaRsp rsp = new QAsnGetCommunicationsParaRsp();
        rsp.errResult = new QAsnErrInfoReturn();
        rsp.devCommList = new QAsnDevicePropertiesLst();
        for (Object id : req.nelist) {
            long neId = ((Number) id).longValue();
            if (NetworkDevices.exists(neId)) {
                rsp.devCommList.add(properties(neId));
            } else {
                rsp.errResult.result = -1;
            }
        }
        LOGGER.info("nemgr answers {} NE(s) for {}", rsp.devCommList.size(), dest);
        return FStructCodec.encode(rsp);
    }

    private static QAsnDeviceProperties properties(long neId) {
        boolean gateway = Boolean.parseBoolean(NetworkDevices.get(neId, "gateway"));
        QAsnDeviceProperties p = new QAsnDeviceProperties();
        p.iDevID = BigInteger.valueOf(neId);
        p.iNeID = number(neId, "phyId", 0);
        p.strNeName = text(neId, "name");
        p.iDevProtocol = number(neId, "protocol", 1);
        p.bIsGateway = gateway;
        p.oGatewayType = BigInteger.ZERO;
        p.strGatewayIP = text(neId, "ip");
        p.iGatewayDevID = number(neId, "gatewayId", gateway ? neId : 0);
        p.iIPPort = number(neId, "port", 0);
        p.strTP4Address = new byte[0];
        p.strTP4Port = new byte[0];
        p.strUserName = text(neId, "user");
        p.strPassword = RSACipherMgr.getInstance().getCipherOper().encrypt(text(neId, "password"))
            .getBytes(StandardCharsets.US_ASCII);
        p.bUseSSH = false;
        p.iSSHLoginMode = BigInteger.ZERO;
        p.strSSHLoginKey = new byte[0];
        p.bUsePassPhrase = false;
        p.strPassPhrasePassWord = new byte[0];
        if (NetworkDevices.get(neId, "sslPath") != null) {
            p.strSSLPath = text(neId, "sslPath");
        }
        if (NetworkDevices.get(neId, "gnePhyId") != null) {
            p.iGNEPhyID = number(neId, "gnePhyId", 0);
        }
        return p;
    }

    private static BigInteger number(long neId, String key, long fallback) {
        String value = NetworkDevices.get(neId, key);
        return BigInteger.valueOf(value == null ? fallback : Long.parseLong(value.trim()));
    }

    private static byte[] text(long neId, String key) {
        String value = NetworkDevices.get(neId, key);
        return (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
    }
}
