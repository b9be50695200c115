/*
 * Models one record of eight required integers, a required byte string, two optional byte strings,
 * an optional integer and an optional name/value list, encoded as a single sequence. serialize
 * writes the integers, then localIP untagged, then each non-null optional member under tags (2, 0)
 * to (2, 3) in field order. deserialize mirrors that sequence step for step and must use the same
 * tags and order. print and toString render the record as indented text. The copy constructor
 * deep-copies every byte array.
 */
package com.huawei.network.qasn.m_q_nbi_clock_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnPtpACRInfo implements FStruct {
    /**
     * The eight required integers default to -1, and a decode that returns null for one of them
     * keeps that -1.
     */
    public int ptpAcrEnable = -1;
    public int workMode = -1;
    public int workState = -1;
    public int syncMode = -1;
    public int clockDomain = -1;
    public int dscpPriority = -1;
    public int announceInterval = -1;
    public int syncInterval = -1;
    /**
     * Unlike the other object members, localIP is required. It has no initializer, so it is null
     * until assigned by the copy constructor, by deserialize or by the caller.
     */
    public byte[] localIP;
    /**
     * The two server addresses are optional: null means absent, and serialize, print and the copy
     * constructor all skip them then.
     */
    public byte[] server1IP = null;
    public byte[] server2IP = null;
    public Integer poOperMask = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnPtpACRInfo() {
    }

    /**
     * Produces an independent copy. Each byte array gets a fresh array of the same length filled
     * by System.arraycopy, so later edits to one object's bytes do not show in the other. The
     * name/value list is rebuilt through its own copy constructor.
     */
    public QAsnPtpACRInfo(QAsnPtpACRInfo arg) {
        this.ptpAcrEnable = arg.ptpAcrEnable;
        this.workMode = arg.workMode;
        this.workState = arg.workState;
        this.syncMode = arg.syncMode;
        this.clockDomain = arg.clockDomain;
        this.dscpPriority = arg.dscpPriority;
        this.announceInterval = arg.announceInterval;
        this.syncInterval = arg.syncInterval;
        // arg.localIP must be non-null here, because its length is read without a check. For a
        // 4-byte source, a new 4-byte array is allocated and all 4 bytes are copied.
        this.localIP = new byte[arg.localIP.length];
        System.arraycopy(arg.localIP, 0, this.localIP, 0, arg.localIP.length);
        if (arg.server1IP != null) {
            this.server1IP = new byte[arg.server1IP.length];
            System.arraycopy(arg.server1IP, 0, this.server1IP, 0, arg.server1IP.length);
        }
        if (arg.server2IP != null) {
            this.server2IP = new byte[arg.server2IP.length];
            System.arraycopy(arg.server2IP, 0, this.server2IP, 0, arg.server2IP.length);
        }
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The handle from serializeSequence is returned to finishedBy after the last member, and
        // everything written in between belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.ptpAcrEnable));
        enc.serializeInteger(BigInteger.valueOf(this.workMode));
        enc.serializeInteger(BigInteger.valueOf(this.workState));
        enc.serializeInteger(BigInteger.valueOf(this.syncMode));
        enc.serializeInteger(BigInteger.valueOf(this.clockDomain));
        enc.serializeInteger(BigInteger.valueOf(this.dscpPriority));
        enc.serializeInteger(BigInteger.valueOf(this.announceInterval));
        enc.serializeInteger(BigInteger.valueOf(this.syncInterval));
        // localIP is written without a tag, since it is always present. It follows the eight
        // integers, and deserialize reads it at the same point.
        enc.serializeOctetString(this.localIP);
        if (this.server1IP != null) {
            // Tag numbers run across all optional members in declaration order: server1IP 0,
            // server2IP 1, poOperMask 2, poExAttrList 3. Each tag is set immediately before the
            // value it labels.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.server1IP);
        }
        if (this.server2IP != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.server2IP);
        }
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Integers are truncated to their low 32 bits by intValue, so an encoded 2^32 + 7 would be
        // stored as 7.
        BigInteger tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.ptpAcrEnable = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.workMode = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.workState = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.syncMode = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.clockDomain = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.dscpPriority = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.announceInterval = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.syncInterval = tmpInteger.intValue();
        }
        // Assigned directly from the decoder with no null check, so localIP holds whatever
        // deserializeOctetString returns.
        this.localIP = dec.deserializeOctetString();
        // Decoded only when isNextOptional returns false for tag (2, 0). Unlike the integer
        // members, there is no preset value, so server1IP simply takes the decoder's result, or
        // stays as it was when the element is not next.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.server1IP = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.server2IP = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Preset to 0, so a present element whose integer decodes as null still leaves a
            // non-null poOperMask.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            tmpInteger = dec.deserializeInteger();
            if (null != tmpInteger) {
                this.poOperMask = tmpInteger.intValue();
            }
        }
        // The last optional member. A fresh list is created and fills itself from the decoder
        // under tag (2, 3) before finishedBy closes the sequence.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes one "name = value," line per present field at indent + 2 spaces, with byte arrays
     * formatted through FStruFormat.convertToString. It closes with "}" at indent spaces and no
     * newline, so a caller can append a separator.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ptpAcrEnable = ");
        os.print(this.ptpAcrEnable);
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("workMode = ");
        os.print(this.workMode);
        os.println(',');
        for (int ii3 = 0; ii3 < indent + 2; ii3++) {
            os.print(' ');
        }
        os.print("workState = ");
        os.print(this.workState);
        os.println(',');
        for (int ii4 = 0; ii4 < indent + 2; ii4++) {
            os.print(' ');
        }
        os.print("syncMode = ");
        os.print(this.syncMode);
        os.println(',');
        for (int ii5 = 0; ii5 < indent + 2; ii5++) {
            os.print(' ');
        }
        os.print("clockDomain = ");
        os.print(this.clockDomain);
        os.println(',');
        for (int ii6 = 0; ii6 < indent + 2; ii6++) {
            os.print(' ');
        }
        os.print("dscpPriority = ");
        os.print(this.dscpPriority);
        os.println(',');
        for (int ii7 = 0; ii7 < indent + 2; ii7++) {
            os.print(' ');
        }
        os.print("announceInterval = ");
        os.print(this.announceInterval);
        os.println(',');
        for (int ii8 = 0; ii8 < indent + 2; ii8++) {
            os.print(' ');
        }
        os.print("syncInterval = ");
        os.print(this.syncInterval);
        os.println(',');
        for (int ii9 = 0; ii9 < indent + 2; ii9++) {
            os.print(' ');
        }
        os.print("localIP = ");
        os.print(FStruFormat.convertToString(this.localIP));
        os.println(',');
        if (this.server1IP != null) {
            for (int ii10 = 0; ii10 < indent + 2; ii10++) {
                os.print(' ');
            }
            os.print("server1IP = ");
            os.print(FStruFormat.convertToString(this.server1IP));
            os.println(',');
        }
        if (this.server2IP != null) {
            for (int ii11 = 0; ii11 < indent + 2; ii11++) {
                os.print(' ');
            }
            os.print("server2IP = ");
            os.print(FStruFormat.convertToString(this.server2IP));
            os.println(',');
        }
        if (this.poOperMask != null) {
            for (int ii12 = 0; ii12 < indent + 2; ii12++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        // The nested list prints at indent + 2 and is followed by a bare newline rather than a
        // comma.
        if (this.poExAttrList != null) {
            for (int ii13 = 0; ii13 < indent + 2; ii13++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii14 = 0; ii14 < indent; ii14++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // print output goes into an in-memory buffer. Closing the PrintStream flushes it before
        // the bytes become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
