/*
 * Carries an error code and an optional message through the fstru Encoder and Decoder as a
 * SEQUENCE. The message is encoded only when non-null, under an implicit tag that serialize and
 * deserialize must build identically. print skips absent fields, and toString captures print
 * output in memory.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Error code of an RTP answer (0 is success) with an optional message.
 */
public class QAsnErrorResponse implements FStruct {
    public BigInteger errorCode;
    /**
     * A null array means absent: it is then neither encoded nor printed.
     */
    public byte[] errMsg;  // OPTIONAL [0]

    public QAsnErrorResponse() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnErrorResponse(final QAsnErrorResponse other) {
        errorCode = other.errorCode;
        // The message bytes are cloned so the copy does not share the array; the BigInteger is
        // immutable and can be shared.
        errMsg = other.errMsg == null ? null : other.errMsg.clone();
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(errorCode);
        if (errMsg != null) {
            // setNextImplicit applies only to the next value written, so it must come right before
            // serializeOctetString.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(errMsg);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        errorCode = dec.deserializeInteger();
        // errMsg is decoded only when isNextOptional reports false for this tag. Otherwise it
        // keeps its earlier value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            errMsg = dec.deserializeOctetString();
        }
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (errorCode != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("errorCode = ");
            os.print(errorCode);
        }
        // With errorCode null and errMsg present, no comma precedes errMsg because first is still
        // true.
        if (errMsg != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("errMsg = ");
            // The bytes are rendered through FStruFormat.convertToString, not printed as an array
            // reference.
            os.print(net.commustru.util.FStruFormat.convertToString(errMsg));
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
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
