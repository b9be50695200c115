/*
 * Pairs a return code with a success flag and encodes them as a SEQUENCE of an integer followed by
 * a boolean. deserialize reads them back in that same order, so both methods change together.
 * print gives an indented listing, which toString captures at indent 0.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Return code of one item with its success flag.
 */
public class QAsnSingleReturn implements FStruct {
    public int retCode;
    public boolean isSuccess;

    public QAsnSingleReturn() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnSingleReturn(final QAsnSingleReturn other) {
        // Both fields are primitives, so plain assignment gives an independent copy.
        retCode = other.retCode;
        isSuccess = other.isSuccess;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(retCode));
        enc.serializeBoolean(isSuccess);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // A code outside int range keeps only its low 32 bits through intValue.
        retCode = dec.deserializeInteger().intValue();
        isSuccess = dec.deserializeBoolean();
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        // The header is printed without indentation, so a caller nesting this value writes the
        // indent first; the fields follow at indent+2, joined by a comma and a line break.
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("retCode = ");
        os.print(retCode);
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("isSuccess = ");
        os.print(isSuccess);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * Buffers the printed output in memory and decodes it with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
