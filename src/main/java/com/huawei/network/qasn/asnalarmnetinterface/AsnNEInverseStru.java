/*
 * Holds one record made of a QAsnNESlot plus two optional parts, the integer eInverseMode and a
 * QAsnPortInverseSeqOf list, and moves it to and from an encoded SEQUENCE through the fstru
 * Encoder and Decoder. serialize and deserialize visit the fields in the same order. They always
 * handle neSlotId, and handle each optional part only when it is present, under the implicit tags
 * (2,0) and (2,1). print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNESlot;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class AsnNEInverseStru implements FStruct {
    public QAsnNESlot neSlotId;

    public BigInteger eInverseMode;

    public QAsnPortInverseSeqOf portinverseList = null;

    public AsnNEInverseStru() {
        super();
        neSlotId = new QAsnNESlot();
        eInverseMode = null;
        portinverseList = null;
    }

    /**
     * neSlotId and portinverseList become new objects, while eInverseMode shares the immutable
     * BigInteger; optional fields that are null in arg stay null.
     */
    public AsnNEInverseStru(AsnNEInverseStru arg) {
        super();
        neSlotId = new QAsnNESlot(arg.neSlotId);
        if (arg.eInverseMode != null)
            eInverseMode = arg.eInverseMode;
        if (arg.portinverseList != null)
            portinverseList = new QAsnPortInverseSeqOf(arg.portinverseList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        neSlotId.serialize(enc);

        if (eInverseMode != null) {
            // The implicit tag stands in for the INTEGER's own tag and is what deserialize checks
            // to find this optional field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(eInverseMode);
        }
        if (portinverseList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            portinverseList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neSlotId.deserialize(dec);

        // The integer is read only when isNextOptional returns false for (2,0); otherwise
        // eInverseMode keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            eInverseMode = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            portinverseList = new QAsnPortInverseSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            portinverseList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("neSlotId = ");
        neSlotId.print(os, indent + 2);
        os.println(',');
        if (eInverseMode != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("eInverseMode = ");
            os.print(eInverseMode.toString());
            os.println(',');
        }
        if (portinverseList != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("portinverseList = ");
            portinverseList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        // No newline follows the brace, so an enclosing print can follow it with a comma.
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
