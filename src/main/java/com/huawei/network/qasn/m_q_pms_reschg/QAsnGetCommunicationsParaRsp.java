/*
 * Pairs an error result with a list of device properties and encodes them as a two-field SEQUENCE
 * through the fstru Encoder and Decoder. Each nested object encodes and decodes itself between
 * this SEQUENCE's open and close calls. serialize and deserialize use the same order: errResult
 * first, then devCommList. print nests both children's output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_pms_reschg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLst;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Result and the communication parameters of the NEs asked for.
 */
public class QAsnGetCommunicationsParaRsp implements FStruct {
    /**
     * Both fields start non-null so a default object can be serialized immediately; serialize
     * calls methods on each, so neither may be null at that point.
     */
    public QAsnErrInfoReturn errResult = new QAsnErrInfoReturn();
    public QAsnDevicePropertiesLst devCommList = new QAsnDevicePropertiesLst();

    public QAsnGetCommunicationsParaRsp() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnGetCommunicationsParaRsp(final QAsnGetCommunicationsParaRsp other) {
        // Each child is copied through its own copy constructor; a null child stays null in the
        // copy.
        errResult = other.errResult == null ? null : new QAsnErrInfoReturn(other.errResult);
        devCommList = other.devCommList == null ? null : new QAsnDevicePropertiesLst(other.devCommList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        // errResult must be written before devCommList because deserialize reads them back in that
        // order.
        errResult.serialize(enc);
        devCommList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        errResult = new QAsnErrInfoReturn();
        errResult.deserialize(dec);
        // A fresh list is needed because QAsnDevicePropertiesLst.deserialize keeps existing
        // elements and appends; reusing the old list would mix stale entries with decoded ones.
        devCommList = new QAsnDevicePropertiesLst();
        devCommList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (errResult != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("errResult = ");
            errResult.print(os, indent + 2);
        }
        // The first flag puts a comma line between the two fields only when errResult was printed.
        if (devCommList != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("devCommList = ");
            devCommList.print(os, indent + 2);
        }
        // The last child's closing brace is followed by a newline, so this object's brace sits on
        // its own line at indent.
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
