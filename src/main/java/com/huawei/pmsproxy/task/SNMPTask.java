/*
 * Relays SNMP PDUs from a Qx request to an NE and returns the NE's replies. Each request stream is
 * hex text, which is parsed into an SnmpMessage and stored by requestID. Every message is then
 * sent through NEOperationServiceImpl with version 1 and a fixed community, and either the reply
 * or an error code is stored under the same requestID. fillResponse re-encodes each reply as BER
 * hex text, or echoes the original stream with its error code, and sets an overall result. The
 * three maps are instance state shared by these steps and cleared at the end of each executeTask,
 * and the NE stays marked unavailable for the whole exchange.
 */
package com.huawei.pmsproxy.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPOverQxReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPOverQxRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPStreamInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPStreamInfoList;
import com.huawei.pmsproxy.cache.ProxyCache;
import com.huawei.pmsproxy.model.TENEResult;
import com.huawei.pmsproxy.service.impl.NEOperationServiceImpl;
import com.huawei.uflight.necomm.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.SnmpHeader;
import com.huawei.uflight.qxprotocol.SnmpMessage;
import com.huawei.uflight.qxprotocol.SnmpMessageParser;
import com.huawei.uflight.util.SecurityUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BEROutputStream;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

/**
 * SNMP透传通道
 */
public class SNMPTask extends AbstractProxyTask<QAsnSNMPOverQxReq, QAsnSNMPOverQxRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(SNMPTask.class);
    
    /**
     * Computed once when the class loads: a random integer below 1000000 passed through
     * SecurityUtil.encryptByBlowfish. Every request this class sends uses it as the community,
     * replacing whatever the parsed header carried.
     */
    private static final String DEFAULT_SNMP_COMMUNITY = SecurityUtil.encryptByBlowfish(String.valueOf(new SecureRandom().nextInt(1000000)));
    
    /**
     * Parsed request messages by requestID; its key set drives both sending and response filling.
     */
    private Map<Integer, SnmpMessage> reqidToReqSnmpMsgMap = new HashMap<Integer, SnmpMessage>();
    
    /**
     * Replies by requestID, filled only when the NE returned a PDU.
     */
    private Map<Integer, SnmpMessage> reqidToRspSnmpMsgMap = new HashMap<Integer, SnmpMessage>();
    
    /**
     * Error codes by requestID: 100000 when no reply PDU came back, 100005 when sending threw.
     */
    private Map<Integer, Integer> reqidToErrCodeMap = new HashMap<Integer, Integer>();
    
    @Override
    public void executeTask(QAsnSNMPOverQxReq req, QAsnSNMPOverQxRsp rsp, Task task) {
        LOGGER.info("Enter SNMPTask with QAsnSNMPOverQxReq " + req);
        
        // 检查请求
        if (!checkReqValid(req)) {
            LOGGER.error("The input request is invalid and return!");
            // 100004 marks an invalid request; nothing else is touched, since the NE status has
            // not yet changed.
            rsp.result.result = 100004;
            return;
        }
        
        int devLogicId = req.neID;
        
        try {
            // 设置为不可用状态
            ProxyCache.setNeUseStatus(devLogicId, 0);
            
            // 如果TENE不在proxy缓存中或者获取TENE的telnet连接被关闭，重新通过NeLoginTask登录
            TENEResult result = ensureNeLogin(devLogicId);
            int errorCode = result.getErrorCode();
            if (0 != errorCode) {
                LOGGER.error("Failed to login the NE, devLogicId is " + devLogicId + " and the return error code is "
                        + errorCode);
                rsp.result.result = errorCode;
                // Returning here still runs the finally block, so the NE is released and the maps
                // are cleared.
                return;
            }
            
            decodeAsnToSnmpMsg(req);
            sendSnmpMsg(req.neID);
            
            // Order matters: sending reads the request map filled by decoding, and filling reads
            // all three maps.
            fillResponse(req, rsp);
        }
        finally {
            // 设置为可用状态
            ProxyCache.setNeUseStatus(devLogicId, 1);
            
            // 清空map
            reqidToReqSnmpMsgMap.clear();
            reqidToRspSnmpMsgMap.clear();
            reqidToErrCodeMap.clear();
        }
        
        LOGGER.info("Exit SNMPTask");
    }
    
    /**
     * 检查请求
     * @param req  请求
     * @return 请求是否有效
     */
    private boolean checkReqValid(QAsnSNMPOverQxReq req) {
        if (null == req || null == req.lstSnmpStream) {
            return false;
        }
        
        return true;
    }
    
    /**
     * 将qx请求的snmp消息转换成snmp4j的消息
     * @param req  qx请求
     */
    private void decodeAsnToSnmpMsg(QAsnSNMPOverQxReq req) {
        int len = req.lstSnmpStream.size();
        for (int i = 0; i < len; i++) {
            // QAsnSNMPStreamInfo对象中的requestID、snmpStream成员
            QAsnSNMPStreamInfo snmpStream = (QAsnSNMPStreamInfo) req.lstSnmpStream.get(i);
            // 将字节数组转成16进制字符串
            String ss = new String(snmpStream.snmpStream);
            // snmpStream holds hex text, so it is turned back into raw bytes before parsing.
            byte[] snmpArr = IOStreamConvertor.getByteArrayFromString(ss);
            // 解析字节数组消息，转成snmp4j代表的对象
            SnmpMessage snmpMsgObj = SnmpMessageParser.parse(snmpArr);
            // A duplicate requestID replaces the earlier message, so only the last stream with
            // that ID is sent.
            reqidToReqSnmpMsgMap.put(snmpStream.requestID, snmpMsgObj);
        }
    }
    
    /**
     * 发送snmp消息
     * @param neID  设备id
     */
    private void sendSnmpMsg(int neID) {
        if (!reqidToReqSnmpMsgMap.isEmpty()) {
            Set<Integer> keySet = reqidToReqSnmpMsgMap.keySet();
            // HashMap key order decides the sending order, not the order of streams in the
            // request.
            for (Integer reqID : keySet) {
                sendMsg(neID, reqID);
            }
        }
        
    }
    
    private void sendMsg(int neID, Integer reqID) {
        LOGGER.info("Begin process the request " + reqID);
        SnmpMessage reqCmd = reqidToReqSnmpMsgMap.get(reqID);
        if (null == reqCmd || null == reqCmd.getSnmpPDU()) {
            LOGGER.error("The SnmpMessage for requst " + reqID + " is null, and process the next one!");
            // A request skipped here gets neither a reply nor an error code, so fillResponse later
            // skips it too.
            return;
        }
        
        PDU reqPdu = reqCmd.getSnmpPDU();
        
        SnmpHeader snmpHeader = reqCmd.getSnmpHeader();
        if (null == snmpHeader) {
            // 如果解析appendix部分，没有发现Header，就使用默认的版本号和参数
            snmpHeader = new SnmpHeader();
        }
        // Version and community are overwritten even on a parsed header, and the reply SnmpMessage
        // is built with this same header, so addSnmpStreamAsn encodes these values.
        snmpHeader.setVersion(1);
        
        // 使用默认的团体名
        snmpHeader.setCommunity(DEFAULT_SNMP_COMMUNITY);
        
        // 发送请求，获取响应
        try {
            PDU rspPdu = NEOperationServiceImpl.getInstance()
                    .sendSnmpCmd(neID, reqPdu, snmpHeader.getVersion(), snmpHeader.getCommunity());
            if (rspPdu != null) {
                reqidToRspSnmpMsgMap.put(reqID, new SnmpMessage(snmpHeader, rspPdu));
            }
            else {
                LOGGER.error("No response pdu for " + reqPdu);
                reqidToErrCodeMap.put(reqID, 100000);
            }
        }
        catch (Exception e) {
            LOGGER.error("Send snmp msg for request " + reqID + " is failed! PDU is " + reqPdu.toString(), e);
            // 异常，填入错误码
            reqidToErrCodeMap.put(reqID, 100005);
        }
    }
    
    private void fillResponse(QAsnSNMPOverQxReq req, QAsnSNMPOverQxRsp rsp) {
        if (!reqidToReqSnmpMsgMap.isEmpty()) {
            Set<Integer> keySet = reqidToReqSnmpMsgMap.keySet();
            for (Integer reqID : keySet) {
                // An error code takes precedence over a reply for the same ID.
                if (null != reqidToErrCodeMap.get(reqID)) {
                    addErrSnmpStreamAsn(req, rsp, reqID);
                }
                else {
                    SnmpMessage rspMsg = reqidToRspSnmpMsgMap.get(reqID);
                    if (null == rspMsg) {
                        LOGGER.error("No rsponse snmp msg found for request " + reqID);
                        // Requests with neither a reply nor an error code add nothing to the
                        // response list.
                        continue;
                    }
                    addSnmpStreamAsn(rspMsg, rsp, reqID);
                }
            }
        }
        
        rsp.result.result = 0;
        
        // Result is 0 when there are no errors, -2 when there are both errors and replies, and -1
        // when there are only errors. Example: 3 requests with 2 replies and 1 error give -2.
        // Skipped requests do not affect it.
        if (!reqidToErrCodeMap.isEmpty() && !reqidToRspSnmpMsgMap.isEmpty()) {
            // 部分失败
            rsp.result.result = -2;
        }
        else if (!reqidToErrCodeMap.isEmpty() && reqidToRspSnmpMsgMap.isEmpty()) {
            // 全部失败
            rsp.result.result = -1;
        }
    }
    
    private void addErrSnmpStreamAsn(QAsnSNMPOverQxReq req, QAsnSNMPOverQxRsp rsp, Integer reqID) {
        QAsnSNMPStreamInfo reqStreamAsn = null;
        int len = req.lstSnmpStream.size();
        for (int i = 0; i < len; i++) {
            reqStreamAsn = (QAsnSNMPStreamInfo) req.lstSnmpStream.get(i);
            // requestID is compared with the boxed reqID, and the loop stops at the first match.
            if (reqStreamAsn.requestID == reqID) {
                break;
            }
        }
        
        if (reqStreamAsn != null) {
            QAsnSNMPStreamInfo snmpStreamObj = new QAsnSNMPStreamInfo();
            snmpStreamObj.requestID = reqID;
            
            QAsnSingleReturn tempPoReturn = new QAsnSingleReturn();
            tempPoReturn.retCode = reqidToErrCodeMap.get(reqID);
            tempPoReturn.isSuccess = false;
            snmpStreamObj.poReturn = tempPoReturn;
            // The failed entry echoes the original request stream, so the caller can see which PDU
            // failed.
            snmpStreamObj.snmpStream = reqStreamAsn.snmpStream;
            
            if (null == rsp.lstSnmpStream) {
                QAsnSNMPStreamInfoList streamList = new QAsnSNMPStreamInfoList();
                rsp.lstSnmpStream = streamList;
            }
            
            rsp.lstSnmpStream.add(snmpStreamObj);
        }
        else {
            LOGGER.error("QAsnSNMPStreamInfo not found for reqID " + reqID);
        }
    }
    
    private void addSnmpStreamAsn(SnmpMessage rspMsg, QAsnSNMPOverQxRsp rsp, Integer reqID) {
        QAsnSNMPStreamInfo snmpStreamObj = new QAsnSNMPStreamInfo();
        snmpStreamObj.requestID = reqID;
        
        // length adds up the BER content length of the outer SEQUENCE: version, community and PDU.
        int length = 0;
        Integer32 version = new Integer32(rspMsg.getSnmpHeader().getVersion());
        length += version.getBERLength();
        OctetString os = new OctetString(rspMsg.getSnmpHeader().getCommunity());
        length += os.getBERLength();
        PDU rspPdu = rspMsg.getSnmpPDU();
        length += rspPdu.getBERLength();
        
        QAsnSingleReturn rspSingleReturn = new QAsnSingleReturn();
        // 将数据转化为16进制的字符串
        try (BEROutputStream outputStream = new BEROutputStream(
                ByteBuffer.allocate(length + BER.getBERLengthOfLength(length) + 1))) {
            BER.encodeHeader(outputStream, BER.SEQUENCE, length);
            length += BER.getBERLengthOfLength(length) + 1;
            
            version.encodeBER(outputStream);
            os.encodeBER(outputStream);
            rspPdu.encodeBER(outputStream);
            // The whole buffer array is hex-encoded and stored as the bytes of that hex text,
            // matching the hex form of incoming streams.
            snmpStreamObj.snmpStream = IOStreamConvertor.hexChangToString(outputStream.getBuffer().array()).getBytes();
            
            rspSingleReturn.retCode = 0;
            rspSingleReturn.isSuccess = true;
            snmpStreamObj.poReturn = rspSingleReturn;
        }
        catch (IOException e) {
            LOGGER.error("Encode failed! " + rspMsg.getSnmpPDU(), e);
            // An encoding failure still adds an entry, with an empty stream and this fixed return
            // code.
            rspSingleReturn.retCode = 956303876;
            rspSingleReturn.isSuccess = false;
            snmpStreamObj.snmpStream = new byte[0];
            snmpStreamObj.poReturn = rspSingleReturn;
        }
        
        // The response list is created on the first entry, so rsp.lstSnmpStream stays null when no
        // entries are added.
        if (null == rsp.lstSnmpStream) {
            QAsnSNMPStreamInfoList streamList = new QAsnSNMPStreamInfoList();
            rsp.lstSnmpStream = streamList;
        }
        
        rsp.lstSnmpStream.add(snmpStreamObj);
    }
}
