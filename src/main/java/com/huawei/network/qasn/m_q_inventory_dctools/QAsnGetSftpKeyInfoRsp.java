/*
 * A response holding a QAsnSftpKeyInfoList and an int result code, encoded as a SEQUENCE with the
 * list's own encoding first and the result integer second. deserialize reads back into the list
 * the constructor created, so decoded entries are appended after any existing ones. result starts
 * at -1.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnGetSftpKeyInfoRsp implements FStruct {

    public QAsnGetSftpKeyInfoRsp()
    {   
        passPhraseList = new QAsnSftpKeyInfoList();
        
        result = -1;
    }

    public QAsnGetSftpKeyInfoRsp(QAsnGetSftpKeyInfoRsp arg) {
        // Builds a new list through QAsnSftpKeyInfoList's copy constructor instead of sharing
        // arg's list object.
        passPhraseList = new QAsnSftpKeyInfoList(arg.passPhraseList);
        
        result = arg.result;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        passPhraseList.serialize(enc);
        // BigInteger.valueOf widens the int, so an unset result is encoded as the value -1.
        enc.serializeInteger(BigInteger.valueOf(result));

        enc.finishedBy(seq_nr);            
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        passPhraseList.deserialize(dec);
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null decode leaves result unchanged, and intValue keeps only the low 32 bits of a
        // larger value.
        if( null != bi )
            result = bi.intValue();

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

    public QAsnSftpKeyInfoList passPhraseList;
    
    public int result;
}
