// Stand-in for the server that sends tasks to the collector proxy over the message channel; not part
// of the product. It sends one task given on the command line to the proxy's loopback port and
// prints the response:
//   TaskSender <port> start | stop
//   TaskSender <port> snmp <neId> <oid>...                                  (0xD381)
//   TaskSender <port> hftp <neId> <sequence> <sourceOnNe> <target>         (0xD385)
//   TaskSender <port> switch-account <devId> <neId> <neName> <user> <password>   (0xABCC)
//   TaskSender <port> gateway-switch <devId> <neId> <gatewayIp> <port> <gatewayDevId> <gnePhyId> <user> <password> (0xD387)
//   TaskSender <port> disconnect <devId>...                                (0xD386)
package com.huawei.communicate.sender;

import com.huawei.commextend.security.DesCommonUtil;
import com.huawei.commextend.security.RSACipherMgr;
import com.huawei.communicate.core.FStructCodec;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountReq;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountReqList;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountRspList;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDeviceProperties;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLst;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPOverQxReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPOverQxRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPStreamInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPStreamInfoList;
import com.huawei.pmsproxy.asn.AsnDevDisconnectReq;
import com.huawei.pmsproxy.asn.AsnDevDisconnectRsp;
import com.huawei.pmsproxy.asn.AsnFileTransferReq;
import com.huawei.pmsproxy.asn.AsnFileTransferRsp;
import com.huawei.uflight.necomm.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.SnmpMessage;
import com.huawei.uflight.qxprotocol.SnmpMessageParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import net.commustru.fstru.FStruct;

import org.snmp4j.PDU;
import org.snmp4j.asn1.BER;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

public final class TaskSender {
    /** process id of the sending server */
    private static final char SERVER_PROC_ID = 1;

    private static final AtomicInteger SEQUENCE = new AtomicInteger(1);

    private final int port;

    public TaskSender(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: TaskSender <port> start|stop|snmp|hftp|switch-account|gateway-switch|disconnect ...");
            System.exit(2);
        }
        TaskSender sender = new TaskSender(Integer.parseInt(args[0]));
        Object response = sender.send(args[1], java.util.Arrays.copyOfRange(args, 2, args.length));
        System.out.println(response == null ? "(empty response)" : response);
    }

    /**
     * Builds the request of a command line task, sends it and returns the decoded response.
     */
    public Object send(String task, String[] a) throws IOException {
        switch (task) {
            case "start":
                return empty(request(2, null));
            case "stop":
                return empty(request(1, null));
            case "snmp":
                QAsnSNMPOverQxRsp snmpRsp = new QAsnSNMPOverQxRsp();
                FStructCodec.decode(request(0xD381, snmpRequest(a)), snmpRsp);
                return snmpRsp + describeSnmp(snmpRsp);
            case "hftp":
                AsnFileTransferReq hftp = new AsnFileTransferReq();
                hftp.setIDeviceID(new BigInteger(a[0]));
                hftp.setISequence(new BigInteger(a[1]));
                hftp.setStrSourceFile(a[2].getBytes(StandardCharsets.UTF_8));
                hftp.setStrTargetFile(a[3].getBytes(StandardCharsets.UTF_8));
                hftp.setIServiceType(BigInteger.valueOf(2));
                return answer(0xD385, hftp, new AsnFileTransferRsp());
            case "switch-account":
                QAsnDevSwitchAccountReq acc = new QAsnDevSwitchAccountReq();
                acc.iDevID = new BigInteger(a[0]);
                acc.iNeID = new BigInteger(a[1]);
                acc.strNeName = a[2].getBytes(StandardCharsets.UTF_8);
                acc.strUserName = a[3].getBytes(StandardCharsets.UTF_8);
                acc.strNePasswd = DesCommonUtil.encryptByte(a[4].getBytes(StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.US_ASCII);
                QAsnDevSwitchAccountReqList accList = new QAsnDevSwitchAccountReqList();
                accList.add(acc);
                return answer(0xABCC, accList, new QAsnDevSwitchAccountRspList());
            case "gateway-switch":
                QAsnDevicePropertiesLst props = new QAsnDevicePropertiesLst();
                props.add(deviceProperties(a));
                return answer(0xD387, props, new QAsnErrInfoReturn());
            case "disconnect":
                AsnDevDisconnectReq disconnect = new AsnDevDisconnectReq();
                for (String id : a) {
                    disconnect.getIDeviceIDList().add(new BigInteger(id));
                }
                return answer(0xD386, disconnect, new AsnDevDisconnectRsp());
            default:
                throw new IllegalArgumentException("unknown task " + task);
        }
    }

    private FStruct answer(int cmdCode, FStruct req, FStruct rsp) throws IOException {
        byte[] data = request(cmdCode, FStructCodec.encode(req));
        if (data.length == 0) {
            return null;
        }
        FStructCodec.decode(data, rsp);
        return rsp;
    }

    private static Object empty(byte[] data) {
        return data.length == 0 ? null : data.length + " bytes";
    }

    /**
     * Sends one request frame and waits for its response frame; returns the response body.
     */
    public byte[] request(int cmdCode, byte[] body) throws IOException {
        MSGHead head = new MSGHead();
        head.senderProcID = SERVER_PROC_ID;
        head.cmdCode = cmdCode;
        head.sequence = SEQUENCE.getAndIncrement();
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            socket.setSoTimeout(60000);
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            new MSGPacketExt(head, body).writeTo(out);
            if (cmdCode == 1) {
                return new byte[0];
            }
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            return MSGPacketExt.readFrom(in).getData();
        }
    }

    private static byte[] snmpRequest(String[] a) throws IOException {
        PDU pdu = new PDU();
        pdu.setType(PDU.GET);
        pdu.setRequestID(new Integer32(1));
        for (int i = 1; i < a.length; i++) {
            pdu.add(new VariableBinding(new OID(a[i])));
        }
        Integer32 version = new Integer32(1);
        OctetString community = new OctetString("public");
        int length = version.getBERLength() + community.getBERLength() + pdu.getBERLength();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        BER.encodeHeader(buf, BER.SEQUENCE, length);
        version.encodeBER(buf);
        community.encodeBER(buf);
        pdu.encodeBER(buf);
        QAsnSNMPStreamInfo stream = new QAsnSNMPStreamInfo();
        stream.requestID = 1;
        stream.snmpStream = IOStreamConvertor.hexChangToString(buf.toByteArray()).getBytes(StandardCharsets.US_ASCII);
        QAsnSNMPOverQxReq req = new QAsnSNMPOverQxReq();
        req.neID = Integer.parseInt(a[0]);
        req.lstSnmpStream = new QAsnSNMPStreamInfoList();
        req.lstSnmpStream.add(stream);
        return FStructCodec.encode(req);
    }

    private static String describeSnmp(QAsnSNMPOverQxRsp rsp) {
        StringBuilder sb = new StringBuilder();
        if (rsp.lstSnmpStream != null) {
            for (Object o : rsp.lstSnmpStream) {
                QAsnSNMPStreamInfo info = (QAsnSNMPStreamInfo) o;
                SnmpMessage msg = SnmpMessageParser.parse(
                    IOStreamConvertor.getByteArrayFromString(new String(info.snmpStream, StandardCharsets.US_ASCII)));
                sb.append("\nrequest ").append(info.requestID).append(": ")
                    .append(msg == null ? "no SNMP answer" : String.valueOf(msg.getSnmpPDU().getVariableBindings()));
            }
        }
        return sb.toString();
    }

    private static QAsnDeviceProperties deviceProperties(String[] a) {
        QAsnDeviceProperties p = new QAsnDeviceProperties();
        p.iDevID = new BigInteger(a[0]);
        p.iNeID = new BigInteger(a[1]);
        p.strNeName = ("NE-" + a[0]).getBytes(StandardCharsets.UTF_8);
        p.iDevProtocol = BigInteger.ONE;
        p.bIsGateway = a[0].equals(a[4]);
        p.oGatewayType = BigInteger.ZERO;
        p.strGatewayIP = a[2].getBytes(StandardCharsets.UTF_8);
        p.iIPPort = new BigInteger(a[3]);
        p.iGatewayDevID = new BigInteger(a[4]);
        p.iGNEPhyID = new BigInteger(a[5]);
        p.strTP4Address = new byte[0];
        p.strTP4Port = new byte[0];
        p.strUserName = a[6].getBytes(StandardCharsets.UTF_8);
        p.strPassword = RSACipherMgr.getInstance().getCipherOper().encrypt(a[7].getBytes(StandardCharsets.UTF_8))
            .getBytes(StandardCharsets.US_ASCII);
        p.bUseSSH = false;
        p.iSSHLoginMode = BigInteger.ZERO;
        p.strSSHLoginKey = new byte[0];
        p.bUsePassPhrase = false;
        p.strPassPhrasePassWord = new byte[0];
        return p;
    }
}
