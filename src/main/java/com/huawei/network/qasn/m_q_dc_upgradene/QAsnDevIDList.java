/*
 * A Vector of BigInteger values that encodes as a SEQUENCE OF INTEGER in list order. It decodes by
 * appending integers until the decoder reports the sequence finished. Decoding adds to whatever
 * the list already holds, so a reused instance that is not cleared keeps its old values ahead of
 * the new ones. The print output lists one value per line between braces.
 */
package com.huawei.network.qasn.m_q_dc_upgradene;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnDevIDList extends Vector implements FStruct {

    public QAsnDevIDList() {
    }

    public QAsnDevIDList(QAsnDevIDList arg) {
        // BigInteger is immutable, so copying the references still gives a list whose values
        // cannot change through the other list.
        for(Enumeration e=arg.elements(); e.hasMoreElements(); )
            addElement((BigInteger)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e=elements(); e.hasMoreElements(); )
            enc.serializeInteger((BigInteger)e.nextElement());
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        for(;;)
        {
            // Checked before each read, so an empty sequence leaves the list unchanged.
            if( dec.finishedBy(seq_of_nr) )
                break;
            BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // Same separator logic as the other lists: a comma between values, a newline after the
        // last, and nothing between the header and the closing brace when the list is empty.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e=elements(); e.hasMoreElements(); )
        {
            if( !nonePrinted )
                os.println(',');
            nonePrinted = false;
            for(int ii=0; ii<indent+2; ++ii)
                os.print(' ');
            os.print(((BigInteger)e.nextElement()).toString());
            if( !e.hasMoreElements() )
                os.println();
        }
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
}
