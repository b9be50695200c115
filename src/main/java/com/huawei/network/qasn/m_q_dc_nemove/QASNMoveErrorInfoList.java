/*
 * A Vector of QASNMoveErrorInfo records that encodes as a SEQUENCE OF, with each element writing
 * its own sequence in list order. Decoding appends to the existing contents instead of clearing
 * them, and reads records until the decoder reports the outer sequence finished. Because the
 * Vector is raw, the casts to QASNMoveErrorInfo throw ClassCastException if any other object was
 * added.
 */
package com.huawei.network.qasn.m_q_dc_nemove;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QASNMoveErrorInfoList extends Vector implements FStruct {

    public QASNMoveErrorInfoList() {
    }

    /**
     * Copies references only, so the new list shares the same QASNMoveErrorInfo objects as arg and
     * a change to an element shows through both.
     */
    public QASNMoveErrorInfoList(QASNMoveErrorInfoList arg) {
        for(Enumeration e=arg.elements(); e.hasMoreElements(); )
            addElement((QASNMoveErrorInfo)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e=elements(); e.hasMoreElements(); )
            ((QASNMoveErrorInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each read, so an empty SEQUENCE OF adds no elements.
        for(;;)
        {
            if( dec.finishedBy(seq_of_nr) )
                break;
            // Each record is decoded into a fresh object, so its fields start at -1 and stay there
            // if the decoder yields null for them.
            QASNMoveErrorInfo tmp = new QASNMoveErrorInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // Tracks the first element so that a comma and newline go only between elements and the
        // last element gets a plain newline. An empty list prints the header and then the closing
        // brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e=elements(); e.hasMoreElements(); )
        {
            if( !nonePrinted )
                os.println(',');
            nonePrinted = false;
            for(int ii=0; ii<indent+2; ++ii)
                os.print(' ');
            ((QASNMoveErrorInfo)e.nextElement()).print(os, indent+2);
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
