/*
 * Holds one network element's clock attributes and converts them to and from an encoded sequence
 * through the Encoder and Decoder passed in. The nested neID comes first, then four mandatory
 * integers, then up to eight optional members, each written only when non-null under its own tag
 * number from 0 to 7 in field order. deserialize must read in exactly the order serialize writes,
 * and it checks each optional tag in that same order. Adding or moving a member therefore means
 * changing serialize, deserialize, the copy constructor and print together.
 */
package com.huawei.network.qasn.m_q_nbi_clock_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Callers read and write the public fields directly. A null optional member means it is absent
 * from the encoding, and -1 is what the mandatory integers keep when nothing sets them.
 */
public class QAsnNEClockAttrs implements FStruct {
    /**
     * It is non-null after either constructor, and serialize, deserialize and print dereference it
     * without a check.
     */
    public QAsnUniResID neID;
    public int type;
    public int domain;
    public int clocksyncState;
    public int timeSyncState;
    /**
     * The boxed Integer fields and the object fields below are optional: null leaves them out of
     * both the encoding and the printed text.
     */
    public Integer poClockLockState;
    public Integer poTimeLockState;
    public QAsnPtpACRInfo poAcrInfo;
    public QAsnExternalClockSourceList poExternalClkSourcrList;
    public Integer poOperMask;
    public QAsnNVSList poExAttrList;
    public QAsnPTPClockInfo poPtpClock;
    public QAsnPhysicalClockInfo poPhysicalClock;
    /**
     * Mandatory integers start at -1, which serialize and print emit unchanged if nothing assigns
     * them; optional members start absent.
     */
    public QAsnNEClockAttrs() {
        neID = new QAsnUniResID();
        type = -1;
        domain = -1;
        clocksyncState = -1;
        timeSyncState = -1;
        poClockLockState = null;
        poTimeLockState = null;
        poAcrInfo = null;
        poExternalClkSourcrList = null;
        poOperMask = null;
        poExAttrList = null;
        poPtpClock = null;
        poPhysicalClock = null;
    }
    /**
     * Nested members get new objects through their own copy constructors, while Integer values are
     * shared because Integer is immutable. other must be non-null, and any member that is absent
     * in other stays null here.
     */
    public QAsnNEClockAttrs(final QAsnNEClockAttrs other) {
        neID = new QAsnUniResID(other.neID);
        type = other.type;
        domain = other.domain;
        clocksyncState = other.clocksyncState;
        timeSyncState = other.timeSyncState;
        if (other.poClockLockState != null) {
            poClockLockState = other.poClockLockState;
        }
        if (other.poTimeLockState != null) {
            poTimeLockState = other.poTimeLockState;
        }
        if (other.poAcrInfo != null) {
            poAcrInfo = new QAsnPtpACRInfo(other.poAcrInfo);
        }
        if (other.poExternalClkSourcrList != null) {
            poExternalClkSourcrList = new QAsnExternalClockSourceList(other.poExternalClkSourcrList);
        }
        if (other.poOperMask != null) {
            poOperMask = other.poOperMask;
        }
        if (other.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(other.poExAttrList);
        }
        if (other.poPtpClock != null) {
            poPtpClock = new QAsnPTPClockInfo(other.poPtpClock);
        }
        if (other.poPhysicalClock != null) {
            poPhysicalClock = new QAsnPhysicalClockInfo(other.poPhysicalClock);
        }
    }
    /**
     * The sequence is opened by serializeSequence and closed by finishedBy with the number it
     * returned, so the nested members written in between land inside it.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        neID.serialize(enc);
        // BigInteger.valueOf keeps the sign, so the default -1 is written as -1 rather than left
        // out.
        enc.serializeInteger(BigInteger.valueOf(type));
        enc.serializeInteger(BigInteger.valueOf(domain));
        enc.serializeInteger(BigInteger.valueOf(clocksyncState));
        enc.serializeInteger(BigInteger.valueOf(timeSyncState));
        // Each optional member is preceded by setNextImplicit with its own tag number, from 0 here
        // up to 7 for poPhysicalClock. deserialize checks these same numbers, so renumbering on
        // only one side breaks decoding.
        if (poClockLockState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poClockLockState.intValue()));
        }
        if (poTimeLockState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poTimeLockState.intValue()));
        }
        if (poAcrInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poAcrInfo.serialize(enc);
        }
        if (poExternalClkSourcrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExternalClkSourcrList.serialize(enc);
        }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poExAttrList.serialize(enc);
        }
        if (poPtpClock != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poPtpClock.serialize(enc);
        }
        if (poPhysicalClock != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poPhysicalClock.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }
    /**
     * When the decoder returns null for a mandatory integer, that field keeps its current value.
     * If an object is decoded twice, optional members whose tags are absent keep their earlier
     * values, because nothing resets them to null.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        neID.deserialize(dec);
        {
            BigInteger elem = dec.deserializeInteger();
            if (null != elem) {
                // intValue keeps only the low 32 bits: an encoded 4294967297 (2^32 + 1) becomes 1.
                type = elem.intValue();
            }
        }
        {
            BigInteger elem = dec.deserializeInteger();
            if (null != elem) {
                domain = elem.intValue();
            }
        }
        {
            BigInteger elem = dec.deserializeInteger();
            if (null != elem) {
                clocksyncState = elem.intValue();
            }
        }
        {
            BigInteger elem = dec.deserializeInteger();
            if (null != elem) {
                timeSyncState = elem.intValue();
            }
        }
        // The optional member is read only when isNextOptional returns false for its tag;
        // otherwise the field is left as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is set to 0 before reading, so if deserializeInteger returns null the
            // member ends up present with the value 0 rather than absent.
            poClockLockState = new Integer(0);
            {
                // The same tag number that serialize used is set on the decoder, so the element
                // written under it is read into this field.
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                BigInteger elem = dec.deserializeInteger();
                if (null != elem) {
                    poClockLockState = elem.intValue();
                }
            }

        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poTimeLockState = new Integer(0);
            {
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                BigInteger elem = dec.deserializeInteger();
                if (null != elem) {
                    poTimeLockState = elem.intValue();
                }
            }

        }
        // A nested optional member gets a fresh object before decoding, so it shares no state with
        // any earlier value of the field.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poAcrInfo = new QAsnPtpACRInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poAcrInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poExternalClkSourcrList = new QAsnExternalClockSourceList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExternalClkSourcrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poOperMask = new Integer(0);
            {
                dec.setNextImplicit(Decoder.buildTag(2, 4));
                BigInteger elem = dec.deserializeInteger();
                if (null != elem) {
                    poOperMask = elem.intValue();
                }
            }

        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poPtpClock = new QAsnPTPClockInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poPtpClock.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            poPhysicalClock = new QAsnPhysicalClockInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poPhysicalClock.deserialize(dec);
        }
        dec.finishedBy(seqNr);
    }
    /**
     * The opening brace goes on the caller's current line without leading spaces, and the closing
     * brace is indented by indent with no line break after it. Fields print at indent + 2, and
     * nested members at a further two: with indent 0, fields start at column 2 and their nested
     * fields at column 4.
     */
    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("neID = ");
        neID.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("type = ");
        os.print(type);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("domain = ");
        os.print(domain);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("clocksyncState = ");
        os.print(clocksyncState);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("timeSyncState = ");
        os.print(timeSyncState);
        os.println(','); 
        // Absent optional members print nothing. Every field line ends in a comma except
        // poPhysicalClock, so when poPhysicalClock is null the last printed line still ends with a
        // comma.
        if (poClockLockState != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poClockLockState = ");
            os.print(poClockLockState.toString());
            os.println(',');
        }
        if (poTimeLockState != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poTimeLockState = ");
            os.print(poTimeLockState.toString());
            os.println(',');
        }
        if (poAcrInfo != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poAcrInfo = ");
            poAcrInfo.print(os, indent+2);
            os.println(',');
        }
        if (poExternalClkSourcrList != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poExternalClkSourcrList = ");
            poExternalClkSourcrList.print(os, indent+2);
            os.println(',');
        }
        if (poOperMask != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println(',');
        }
        if (poPtpClock != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poPtpClock = ");
            poPtpClock.print(os, indent+2);
            os.println(',');
        }
        if (poPhysicalClock != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poPhysicalClock = ");
            poPhysicalClock.print(os, indent+2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }
    /**
     * The text comes from print at indent 0, and baos.toString turns the bytes into a string with
     * the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
