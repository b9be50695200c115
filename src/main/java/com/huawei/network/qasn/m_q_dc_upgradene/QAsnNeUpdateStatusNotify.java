/*
 * Pairs a list of device IDs with one BigInteger status and encodes them as a SEQUENCE, writing
 * the list's own SEQUENCE OF first and then the status integer. deserialize reads them back in
 * that order into the list created by the constructor, so decoded IDs are appended to it. neStatus
 * has no default and stays null until set or decoded.
 */
package com.huawei.network.qasn.m_q_dc_upgradene;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnNeUpdateStatusNotify implements FStruct {

    public QAsnNeUpdateStatusNotify()
    {   
        // Only the list is created here. neStatus is left null and must be assigned before print,
        // which calls toString on it.
        neIDList = new QAsnDevIDList();
        
    }

    public QAsnNeUpdateStatusNotify(QAsnNeUpdateStatusNotify arg) {
        // The list is copied into a new QAsnDevIDList, while the immutable BigInteger status is
        // shared.
        neIDList = new QAsnDevIDList(arg.neIDList);
        
        neStatus = arg.neStatus;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        neIDList.serialize(enc);
        enc.serializeInteger(neStatus);

        enc.finishedBy(seq_nr);            
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Appends to the existing list, so any IDs already there stay ahead of the decoded ones.
        neIDList.deserialize(dec);
        neStatus = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("neIDList = ");
        // The nested list prints at indent+2 with its own braces, and a comma follows it before
        // neStatus.
        neIDList.print(os, indent+2);
        os.println(',');

        for(int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("neStatus = ");
        os.print(neStatus.toString());
        os.println();

        for(int ii=0; ii<indent; ++ii)
            os.print(' ');
        os.print('}');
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

    public QAsnDevIDList neIDList;
    
    public BigInteger neStatus;
}
