/*
 * Holds five mandatory and two optional integer fields and converts them to and from an encoded
 * sequence through the supplied Encoder and Decoder. The mandatory values are written in field
 * order without tags. After them, poOperMask goes under tag number 0 and poSubStrPortName under
 * tag number 1, each only when non-null. deserialize reads the fields back in that same order, so
 * the two methods must change together, and print renders the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_nbi_clock_model;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnPTPClockBitsInfo implements FStruct {
    public int strPortName;
    public int iState;
    public int iSignal;
    public int iDirection;
    public int iOperFlag;
    public Integer poOperMask;
    public Integer poSubStrPortName;
    /**
     * Mandatory fields start at -1, which serialize writes as it is if nothing assigns them; the
     * optional ones start absent.
     */
    public QAsnPTPClockBitsInfo() {
        strPortName = -1;
        iState = -1;
        iSignal = -1;
        iDirection = -1;
        iOperFlag = -1;
        poOperMask = null;
        poSubStrPortName = null;
    }
    /**
     * All values are copied; the Integer members may be shared because Integer is immutable, and
     * an optional member that is null in other stays null.
     */
    public QAsnPTPClockBitsInfo(final QAsnPTPClockBitsInfo other) {
        strPortName = other.strPortName;
        iState = other.iState;
        iSignal = other.iSignal;
        iDirection = other.iDirection;
        iOperFlag = other.iOperFlag;
        if (other.poOperMask != null) {
            poOperMask = other.poOperMask;
        }
        if (other.poSubStrPortName != null) {
            poSubStrPortName = other.poSubStrPortName;
        }
    }
    /**
     * An optional member is written only when non-null, so an encoded 0 and an absent member
     * remain distinct to the decoder.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(strPortName));
        enc.serializeInteger(BigInteger.valueOf(iState));
        enc.serializeInteger(BigInteger.valueOf(iSignal));
        enc.serializeInteger(BigInteger.valueOf(iDirection));
        enc.serializeInteger(BigInteger.valueOf(iOperFlag));
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poSubStrPortName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poSubStrPortName.intValue()));
        }
        enc.finishedBy(seqNr);
    }
    /**
     * When the decoder returns null for a mandatory field, that field keeps its previous value. A
     * value too large for int is cut to its low 32 bits by intValue: 2147483648 becomes
     * -2147483648.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        {
            BigInteger elem = dec.deserializeInteger();
            if (null != elem) {
                strPortName = elem.intValue();
            }
        }
        {
            BigInteger elem = dec.deserializeInteger();
            if (null != elem) {
                iState = elem.intValue();
            }
        }
        {
            BigInteger elem = dec.deserializeInteger();
            if (null != elem) {
                iSignal = elem.intValue();
            }
        }
        {
            BigInteger elem = dec.deserializeInteger();
            if (null != elem) {
                iDirection = elem.intValue();
            }
        }
        {
            BigInteger elem = dec.deserializeInteger();
            if (null != elem) {
                iOperFlag = elem.intValue();
            }
        }
        // The member is set to 0 before reading, so a null integer from the decoder still leaves
        // it present with the value 0. When the tag check skips it, the field keeps whatever it
        // held before, which matters if the same object is decoded twice.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poOperMask = new Integer(0);
            {
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                BigInteger elem = dec.deserializeInteger();
                if (null != elem) {
                    poOperMask = elem.intValue();
                }
            }

        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poSubStrPortName = new Integer(0);
            {
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                BigInteger elem = dec.deserializeInteger();
                if (null != elem) {
                    poSubStrPortName = elem.intValue();
                }
            }

        }
        dec.finishedBy(seqNr);
    }
    /**
     * The opening brace goes on the caller's current line, fields are indented by indent + 2, and
     * the closing brace is indented by indent with no newline after it.
     */
    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("strPortName = ");
        os.print(strPortName);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iState = ");
        os.print(iState);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iSignal = ");
        os.print(iSignal);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iDirection = ");
        os.print(iDirection);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iOperFlag = ");
        os.print(iOperFlag);
        os.println(',');
        if (poOperMask != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        // This last field ends its line without a comma; if poSubStrPortName is null, the
        // preceding line keeps its trailing comma.
        if (poSubStrPortName != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poSubStrPortName = ");
            os.print(poSubStrPortName.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }
    /**
     * The text comes from print at indent 0, and the platform default charset turns the bytes into
     * the string.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
