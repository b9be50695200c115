/*
 * Pairs a performance resource with a list of indicator groups and encodes them as a two-field
 * SEQUENCE through the fstru Encoder and Decoder. serialize and deserialize handle resourceInfo
 * first and indiGroupList second, and each nested object encodes itself. The copy constructor
 * duplicates both children. print nests their output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.huawei.network.qasn.q_pms_base.QAsnPerfDataIndiGroupList;
import com.huawei.network.qasn.q_pms_base.QAsnPerfResource;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * A resource with the indicator groups to collect for it.
 */
public class QAsnCollectionResIndiInfo implements FStruct {
    /**
     * Both fields start as empty objects so serialize, which calls methods on each, works on a
     * default-built instance.
     */
    public QAsnPerfResource resourceInfo = new QAsnPerfResource();
    public QAsnPerfDataIndiGroupList indiGroupList = new QAsnPerfDataIndiGroupList();

    public QAsnCollectionResIndiInfo() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnCollectionResIndiInfo(final QAsnCollectionResIndiInfo other) {
        // Both children are rebuilt through their own copy constructors, so edits to one copy's
        // resource or group list do not reach the other.
        resourceInfo = other.resourceInfo == null ? null : new QAsnPerfResource(other.resourceInfo);
        indiGroupList = other.indiGroupList == null ? null : new QAsnPerfDataIndiGroupList(other.indiGroupList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        // The order resourceInfo then indiGroupList must match deserialize, which reads
        // positionally.
        resourceInfo.serialize(enc);
        indiGroupList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // Each field gets a new object before decoding, so nothing from an earlier decode
        // survives.
        resourceInfo = new QAsnPerfResource();
        resourceInfo.deserialize(dec);
        indiGroupList = new QAsnPerfDataIndiGroupList();
        indiGroupList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (resourceInfo != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("resourceInfo = ");
            // The child prints its own header on this line and its fields below, with its closing
            // brace at indent + 2.
            resourceInfo.print(os, indent + 2);
        }
        if (indiGroupList != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("indiGroupList = ");
            indiGroupList.print(os, indent + 2);
        }
        // When both fields are null the output is the header, a blank line and the closing brace.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * The buffer is read only after close has flushed the PrintStream; the conversion uses the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
