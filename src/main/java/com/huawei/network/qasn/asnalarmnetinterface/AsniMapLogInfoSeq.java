/*
 * Keeps an ordered list of AsniMapLogInfo log records in a Vector and handles it as a SEQUENCE OF,
 * passing each element to the record's own serialize, deserialize and print.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * 上报日志信息多次
 */
public class AsniMapLogInfoSeq extends Vector implements FStruct {
    public AsniMapLogInfoSeq() {
        super();
    }

    /**
     * The new list refers to the same AsniMapLogInfo objects as arg; the cast throws
     * ClassCastException if arg holds any other type.
     */
    public AsniMapLogInfoSeq(AsniMapLogInfoSeq arg) {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((AsniMapLogInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsniMapLogInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes and appends one new record per pass until finishedBy reports the end of the
        // SEQUENCE OF; an empty encoded list adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsniMapLogInfo tmp = new AsniMapLogInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // nonePrinted is true only for the first element, so commas fall between elements; an
        // empty list prints just the header line and the closing brace.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((AsniMapLogInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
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
