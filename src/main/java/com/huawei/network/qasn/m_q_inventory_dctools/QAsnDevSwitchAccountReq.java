/*
 * A request record of device ID, NE ID, NE name, user name and NE password, encoded as one
 * SEQUENCE of two INTEGERs followed by three OCTET STRINGs in that fixed order. deserialize
 * replaces each field with the decoder's result in the same order. The default constructor sets
 * nothing, so every field starts null and must be assigned before serialize or the copy
 * constructor.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnDevSwitchAccountReq implements FStruct {

    public QAsnDevSwitchAccountReq()
    {   
    }

    public QAsnDevSwitchAccountReq(QAsnDevSwitchAccountReq arg) {
        iDevID = arg.iDevID;
        
        iNeID = arg.iNeID;
        
        // Each byte array is copied into a new array, so the copy's bytes can change without
        // affecting arg. The immutable BigInteger fields are shared. A null array in arg makes the
        // length access throw.
        strNeName = new byte[arg.strNeName.length];
        System.arraycopy(arg.strNeName, 0, strNeName, 0, arg.strNeName.length);
        
        strUserName = new byte[arg.strUserName.length];
        System.arraycopy(arg.strUserName, 0, strUserName, 0, arg.strUserName.length);
        
        strNePasswd = new byte[arg.strNePasswd.length];
        System.arraycopy(arg.strNePasswd, 0, strNePasswd, 0, arg.strNePasswd.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // This order is the order on the wire and must match deserialize exactly, since each read
        // takes the next value in the stream.
        enc.serializeInteger(iDevID);
        enc.serializeInteger(iNeID);
        enc.serializeOctetString(strNeName);
        enc.serializeOctetString(strUserName);
        enc.serializeOctetString(strNePasswd);

        enc.finishedBy(seq_nr);            
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Each field is replaced by a new value or array from the decoder, not filled in place, so
        // any array obtained earlier from this object keeps its old contents.
        iDevID = dec.deserializeInteger();
        iNeID = dec.deserializeInteger();
        strNeName = dec.deserializeOctetString();
        strUserName = dec.deserializeOctetString();
        strNePasswd = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public BigInteger iDevID;
    
    public BigInteger iNeID;
    
    public byte[] strNeName;
    
    public byte[] strUserName;
    
    public byte[] strNePasswd;
}
