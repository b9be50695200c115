// Stand-in for the NE communication host's SNMP-over-Qx channel (com.huawei.uflight); not part of the
// product. The PDU goes to the plain device stand-in NetworkDevices as BER (snmp4j) and its answer
// comes back the same way: a GET is answered with the NE's ne.<id>.snmp.<oid> values.
package com.huawei.uflight.qxprotocol.snmp;

import com.huawei.uflight.necomm.NetworkDevices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.snmp4j.PDU;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

public final class SnmpCommuMgr {
    private static final SnmpCommuMgr INSTANCE = new SnmpCommuMgr();

    private static volatile int version;

    private static volatile String community;

    private SnmpCommuMgr() {
    }

    public static void init(int snmpVersion, String snmpCommunity) {
        version = snmpVersion;
        community = snmpCommunity;
    }

    public static SnmpCommuMgr instance() {
        return INSTANCE;
    }

    /**
     * @throws IOException when the NE has no logged-in channel
     */
    public ResponseEvent send(PDU pdu, int neId, int timeoutMs) throws IOException {
        if (!NetworkDevices.hasSession(neId)) {
            throw new IOException("NE " + neId + " is not logged in");
        }
        PDU received = decode(encode(pdu));
        StringBuilder oids = new StringBuilder();
        PDU answer = new PDU();
        answer.setType(PDU.RESPONSE);
        answer.setRequestID(received.getRequestID());
        for (VariableBinding vb : received.getVariableBindings()) {
            oids.append(' ').append(vb.getOid());
            String value = NetworkDevices.get(neId, "snmp." + vb.getOid());
            if (received.getType() != PDU.GET) {
                answer.setErrorStatus(PDU.genErr);
                answer.add(vb);
            } else if (value == null) {
                answer.add(new VariableBinding(vb.getOid(), Null.noSuchObject));
            } else if (value.matches("-?\\d+")) {
                answer.add(new VariableBinding(vb.getOid(), new Integer32(Integer.parseInt(value))));
            } else {
                answer.add(new VariableBinding(vb.getOid(), new OctetString(value)));
            }
        }
        NetworkDevices.record("snmp " + neId + " v" + version + " " + PDU.getTypeString(received.getType()) + oids);
        return new ResponseEvent(this, null, pdu, decode(encode(answer)), community);
    }

    private static byte[] encode(PDU pdu) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pdu.encodeBER(out);
        return out.toByteArray();
    }

    private static PDU decode(byte[] bytes) throws IOException {
        PDU pdu = new PDU();
        pdu.decodeBER(new BERInputStream(ByteBuffer.wrap(bytes)));
        return pdu;
    }
}
