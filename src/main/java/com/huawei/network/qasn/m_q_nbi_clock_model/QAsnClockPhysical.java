/*
 * Holds one record of two required integers and two optional integers, and converts it to and from
 * an encoded SEQUENCE through the fstru Encoder and Decoder. serialize and deserialize walk the
 * fields in the same fixed order. The two optional fields are written only when non-null, and each
 * carries its own implicit tag. print writes an indented text form, and toString captures that
 * text as a String.
 */
package com.huawei.network.qasn.m_q_nbi_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnClockPhysical implements FStruct {

    /**
     * Required integers start at -1. deserialize keeps that value when the decoder returns null
     * for them, so -1 is what such a field holds when nothing was decoded.
     */
    public int               iClockEnable = -1;

    public int               clockPriority = -1;

    /**
     * Optional fields use null to mean absent: serialize skips them and print leaves them out.
     */
    public Integer           poOperMask = null;

    public Integer           ssm = null;

    public QAsnClockPhysical() {

    }

    /**
     * Copies field by field. The Integer objects are shared rather than duplicated, which is
     * harmless because Integer is immutable.
     */
    public QAsnClockPhysical(QAsnClockPhysical arg) {
        iClockEnable = arg.iClockEnable;
        clockPriority = arg.clockPriority;
        if (arg.poOperMask != null) { 
            poOperMask = arg.poOperMask;
        }
        if (arg.ssm != null) { 
            ssm = arg.ssm;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number must be passed to finishedBy at the end. Every element written in
        // between belongs to this SEQUENCE.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iClockEnable));

        enc.serializeInteger(BigInteger.valueOf(clockPriority));

        if (poOperMask != null) {
            // setNextImplicit applies to the element written next, so it must come directly before
            // serializeInteger. The distinct tags (2, 0) and (2, 1) let the decoder tell the two
            // optional integers apart when only one is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue())); 
        }
        if (ssm != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(ssm.intValue())); 
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The read order must match the write order in serialize. BigInteger.intValue keeps only
        // the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
        BigInteger iClockEnableValue = dec.deserializeInteger();
        if (null != iClockEnableValue) {
            iClockEnable = iClockEnableValue.intValue();
        }

        BigInteger clockPriorityValue = dec.deserializeInteger();
        if (null != clockPriorityValue) {
            clockPriority = clockPriorityValue.intValue();
        }

        // The field is read only when isNextOptional reports false for its tag. It is preset to 0,
        // so if deserializeInteger returns null the field ends up 0, not null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if (null != poOperMaskValue) {
                poOperMask = poOperMaskValue.intValue(); 
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            ssm = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger ssmValue = dec.deserializeInteger();
            if (null != ssmValue) {
                ssm = ssmValue.intValue(); 
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        int ii; 

        // Output for indent 0, with 1 and 2 and no optional fields: "{ -- SEQUENCE --", "
        // iClockEnable = 1,", "  clockPriority = 2,", then "}". The last required field keeps its
        // comma even when nothing follows it.
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iClockEnable = "); 
        os.print(iClockEnable);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockPriority = "); 
        os.print(clockPriority);
        os.println(',');

        if (poOperMask != null) { 
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = "); 
            os.print(poOperMask.toString()); 
            os.println(',');
        }
        if (ssm != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("ssm = "); 
            os.print(ssm.toString()); 
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the brace, so a parent printer can add its own comma or line end
        // after it.
        os.print('}');
    }

    public void print(PrintStream os) { 
        print(os, 0);
    }

    @Override
    public String toString() { 
        // print writes into an in-memory buffer. Closing the PrintStream flushes it before the
        // bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
