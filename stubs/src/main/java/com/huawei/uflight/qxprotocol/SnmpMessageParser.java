// Stand-in for the NE communication host's SNMP parser (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

public final class SnmpMessageParser {
    private SnmpMessageParser() {
    }

    /**
     * Reads SEQUENCE { version, community, PDU } with snmp4j; null when the bytes are no SNMP message.
     */
    public static SnmpMessage parse(byte[] bytes) {
        try {
            BERInputStream in = new BERInputStream(ByteBuffer.wrap(bytes));
            BER.decodeHeader(in, new BER.MutableByte());
            Integer32 version = new Integer32();
            version.decodeBER(in);
            OctetString community = new OctetString();
            community.decodeBER(in);
            PDU pdu = version.getValue() == 0 ? new PDUv1() : new PDU();
            pdu.decodeBER(in);
            SnmpHeader header = new SnmpHeader();
            header.setVersion(version.getValue());
            header.setCommunity(community.toString());
            return new SnmpMessage(header, pdu);
        } catch (IOException e) {
            return null;
        }
    }
}
