// Stand-in for the NE communication host's SNMP message (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol;

import org.snmp4j.PDU;

public class SnmpMessage {
    private final SnmpHeader snmpHeader;

    private final PDU snmpPDU;

    public SnmpMessage(SnmpHeader snmpHeader, PDU snmpPDU) {
        this.snmpHeader = snmpHeader;
        this.snmpPDU = snmpPDU;
    }

    public SnmpHeader getSnmpHeader() {
        return snmpHeader;
    }

    public PDU getSnmpPDU() {
        return snmpPDU;
    }
}
