/*
 * Answers the SNMP request with a result structure and an optional list of stream entries.
 * serialize always writes the result. It writes the list only when non-null, and tags it so the
 * decoder can tell it is there. deserialize checks for that tag and decodes the list only when
 * present. Null therefore means the list is absent in every method here: the copy constructor
 * keeps it null and print skips it.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Overall result and the SNMP answers.
 */
public class QAsnSNMPOverQxRsp implements FStruct {
    /**
     * Starts non-null because serialize writes result with no check. The optional list below
     * starts null, meaning absent.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnSNMPStreamInfoList lstSnmpStream;  // OPTIONAL [0]

    public QAsnSNMPOverQxRsp() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnSNMPOverQxRsp(final QAsnSNMPOverQxRsp other) {
        result = other.result == null ? null : new QAsnErrInfoReturn(other.result);
        lstSnmpStream = other.lstSnmpStream == null ? null : new QAsnSNMPStreamInfoList(other.lstSnmpStream);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        result.serialize(enc);
        if (lstSnmpStream != null) {
            // setNextImplicit applies the buildTag(2, 0) tag to the list encoding that follows.
            // deserialize checks for the same value, so changing the tag on only one side would
            // make a sent list go unrecognised.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstSnmpStream.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        result = new QAsnErrInfoReturn();
        result.deserialize(dec);
        // Only when isNextOptional reports false for the tag is the list decoded. Otherwise
        // lstSnmpStream keeps its current value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The implicit tag is set just before the list decodes itself, as on the encoding
            // side, so the list reads the tagged form.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstSnmpStream = new QAsnSNMPStreamInfoList();
            lstSnmpStream.deserialize(dec);
        }
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (result != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("result = ");
            result.print(os, indent + 2);
        }
        // With a result and no list, only the result line appears between the header and the
        // closing brace.
        if (lstSnmpStream != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("lstSnmpStream = ");
            lstSnmpStream.print(os, indent + 2);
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
