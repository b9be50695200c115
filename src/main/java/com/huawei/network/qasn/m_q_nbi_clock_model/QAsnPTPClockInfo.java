/*
 * Holds one record of three required integers and four optional members, and writes it to an
 * Encoder or reads it from a Decoder as a single sequence. serialize emits the required integers
 * first, then each non-null optional member labeled with a tag built from (2, 0) through (2, 3).
 * deserialize reads in the same order and checks the same tags, so the two methods must change
 * together. print builds an indented text form, which toString captures as a String.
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

public class QAsnPTPClockInfo implements FStruct {
    /**
     * Required integers start at -1, and deserialize leaves that value in place for any field
     * whose decoded integer comes back null.
     */
    public int ptpEnable = -1;
    public int portState = -1;
    public int localSourceType = -1;
    public Integer poOperMask = null;
    public QAsnPTPClockBitsInfoList poPtpClockBitsList = null;
    public Integer poPtpProfile = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnPTPClockInfo() {
    }

    /**
     * The Integer members are immutable, so sharing them is enough. Each list member is instead
     * passed to its class's copy constructor, so the new object never holds the same list
     * reference as arg.
     */
    public QAsnPTPClockInfo(QAsnPTPClockInfo arg) {
        this.ptpEnable = arg.ptpEnable;
        this.portState = arg.portState;
        this.localSourceType = arg.localSourceType;
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poPtpClockBitsList != null) {
            this.poPtpClockBitsList = new QAsnPTPClockBitsInfoList(arg.poPtpClockBitsList);
        }
        if (arg.poPtpProfile != null) {
            this.poPtpProfile = arg.poPtpProfile;
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be handed to finishedBy at the end to close this sequence,
        // and every member has to be written between the two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.ptpEnable));
        enc.serializeInteger(BigInteger.valueOf(this.portState));
        enc.serializeInteger(BigInteger.valueOf(this.localSourceType));
        if (this.poOperMask != null) {
            // The implicit tag applies only to the next value written, so it is set immediately
            // before that value. Distinct numbers 0 to 3 let the decoder tell which optional
            // members are present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }
        if (this.poPtpClockBitsList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poPtpClockBitsList.serialize(enc);
        }
        if (this.poPtpProfile != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpProfile.intValue()));
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // BigInteger.intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5)
        // would land here as 5.
        BigInteger tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.ptpEnable = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.portState = tmpInteger.intValue();
        }
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger) {
            this.localSourceType = tmpInteger.intValue();
        }
        // When isNextOptional returns false, the element tagged (2, 0) is next and gets decoded.
        // Otherwise the member keeps its current value, which is null on a freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0, so a present member whose integer decodes as null ends up 0 rather than
            // null.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            tmpInteger = dec.deserializeInteger();
            if (null != tmpInteger) {
                this.poOperMask = tmpInteger.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poPtpClockBitsList = new QAsnPTPClockBitsInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poPtpClockBitsList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poPtpProfile = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            tmpInteger = dec.deserializeInteger();
            if (null != tmpInteger) {
                this.poPtpProfile = tmpInteger.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints "{ -- SEQUENCE --", then one "name = value," line per field indented by indent + 2
     * spaces, and ends with "}" at indent spaces and no newline. With indent 0 and ptpEnable 1,
     * the second line reads "  ptpEnable = 1,".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ptpEnable = ");
        os.print(this.ptpEnable);
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("portState = ");
        os.print(this.portState);
        os.println(',');
        for (int ii3 = 0; ii3 < indent + 2; ii3++) {
            os.print(' ');
        }
        os.print("localSourceType = ");
        os.print(this.localSourceType);
        os.println(',');
        if (this.poOperMask != null) {
            for (int ii4 = 0; ii4 < indent + 2; ii4++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        if (this.poPtpClockBitsList != null) {
            for (int ii5 = 0; ii5 < indent + 2; ii5++) {
                os.print(' ');
            }
            os.print("poPtpClockBitsList = ");
            this.poPtpClockBitsList.print(os, indent + 2);
            os.println(',');
        }
        if (this.poPtpProfile != null) {
            for (int ii6 = 0; ii6 < indent + 2; ii6++) {
                os.print(' ');
            }
            os.print("poPtpProfile = ");
            os.print(this.poPtpProfile.toString());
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
        // Closing the PrintStream flushes it, so the buffer is complete before it is turned into a
        // String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
