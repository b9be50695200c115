/*
 * Carries five required integers plus an optional integer and an optional name/value list, and
 * moves them through an Encoder or Decoder as one sequence. The required values go first in a
 * fixed order. The optional ones follow only when non-null, tagged (2, 0) and (2, 1), and
 * deserialize must test those tags in that same order. print renders an indented text form that
 * toString returns.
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

public class QAsnPhysicalClockInfo implements FStruct {
    /**
     * Each required field defaults to -1 and stays -1 if its decoded integer is null.
     */
    public int ethSyncEnable = -1;
    public int ssmControl = -1;
    public int frequencyCheck = -1;
    public int todFormat = -1;
    public int wtr = -1;
    public Integer poOperMask = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnPhysicalClockInfo() {
    }

    /**
     * poOperMask can be shared because Integer is immutable. poExAttrList is rebuilt through the
     * QAsnNVSList copy constructor, so the copy does not reuse arg's list object.
     */
    public QAsnPhysicalClockInfo(QAsnPhysicalClockInfo arg) {
        this.ethSyncEnable = arg.ethSyncEnable;
        this.ssmControl = arg.ssmControl;
        this.frequencyCheck = arg.frequencyCheck;
        this.todFormat = arg.todFormat;
        this.wtr = arg.wtr;
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned sequence number pairs with finishedBy(seq_nr), which closes the sequence
        // after the last member.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.ethSyncEnable));
        enc.serializeInteger(BigInteger.valueOf(this.ssmControl));
        enc.serializeInteger(BigInteger.valueOf(this.frequencyCheck));
        enc.serializeInteger(BigInteger.valueOf(this.todFormat));
        enc.serializeInteger(BigInteger.valueOf(this.wtr));
        if (this.poOperMask != null) {
            // Set right before the value it labels. Tag (2, 0) marks poOperMask, and (2, 1) marks
            // the list below.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each deserializeInteger call consumes the next integer in the stream, so the reads must
        // follow serialize's order exactly. Swapping two of them would, for example, put the
        // ssmControl value into ethSyncEnable. Values outside the int range keep only their low 32
        // bits.
        BigInteger tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.ethSyncEnable = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.ssmControl = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.frequencyCheck = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.todFormat = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.wtr = tmpInteger.intValue();
        }
        // A false result means the element tagged (2, 0) comes next, so it is decoded. A true
        // result skips it and leaves poOperMask untouched.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Starts at 0, so a present but null-decoding integer still yields a non-null value.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            tmpInteger = dec.deserializeInteger();
            if (null != tmpInteger) {
                this.poOperMask = tmpInteger.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4, field lines are indented 6 spaces and the closing brace 4. The nested list is
     * printed at indent + 2, and the brace gets no trailing newline, so a parent can add "," after
     * it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ethSyncEnable = ");
        os.print(this.ethSyncEnable);
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("ssmControl = ");
        os.print(this.ssmControl);
        os.println(',');
        for (int ii3 = 0; ii3 < indent + 2; ii3++) {
            os.print(' ');
        }
        os.print("frequencyCheck = ");
        os.print(this.frequencyCheck);
        os.println(',');
        for (int ii4 = 0; ii4 < indent + 2; ii4++) {
            os.print(' ');
        }
        os.print("todFormat = ");
        os.print(this.todFormat);
        os.println(',');
        for (int ii5 = 0; ii5 < indent + 2; ii5++) {
            os.print(' ');
        }
        os.print("wtr = ");
        os.print(this.wtr);
        os.println(',');
        if (this.poOperMask != null) {
            for (int ii6 = 0; ii6 < indent + 2; ii6++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii7 = 0; ii7 < indent + 2; ii7++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii8 = 0; ii8 < indent; ii8++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // Reuses print at indent 0 through an in-memory buffer. close flushes the stream before
        // the bytes are read back as text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
