/*
 * Pairs an int group identifier with a nested QAsnDataIndiConfList and encodes both as one
 * SEQUENCE, the integer first and the list's own encoding second. The list field starts as an
 * empty list. The copy constructor copies the list through that list's copy constructor, and print
 * hands the list's dump to its own print at indent+2.
 */
package com.huawei.network.qasn.q_pms_base;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * An indicator group with the indicators chosen from it.
 */
public class QAsnPerfDataIndiGroup implements FStruct {
    public int indiGroupID;
    public QAsnDataIndiConfList indiConfList = new QAsnDataIndiConfList();

    public QAsnPerfDataIndiGroup() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnPerfDataIndiGroup(final QAsnPerfDataIndiGroup other) {
        indiGroupID = other.indiGroupID;
        indiConfList = other.indiConfList == null ? null : new QAsnDataIndiConfList(other.indiConfList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(indiGroupID));
        // indiConfList must be non-null here, because its serialize is called without a check; the
        // copy constructor keeps a null from the source.
        indiConfList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // intValue keeps the low 32 bits of the decoded integer, so a value outside the int range
        // changes.
        indiGroupID = dec.deserializeInteger().intValue();
        // A new list replaces the old one before decoding, so nothing the field held before this
        // call ends up in the result.
        indiConfList = new QAsnDataIndiConfList();
        indiConfList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("indiGroupID = ");
        os.print(indiGroupID);
        if (indiConfList != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("indiConfList = ");
            indiConfList.print(os, indent + 2);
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
