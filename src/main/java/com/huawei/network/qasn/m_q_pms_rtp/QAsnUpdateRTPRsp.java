/*
 * Wraps one nested error structure in a single-field sequence. serialize opens a sequence on the
 * encoder, has the nested value write itself, then closes the sequence with the number the opening
 * call returned. deserialize does the same steps on a decoder. The copy constructor, print and
 * toString all go through that one field.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Answer to QAsnUpdateRTPReq.
 */
public class QAsnUpdateRTPRsp implements FStruct {
    /**
     * Starts non-null so a new response can be serialized at once; serialize uses this field with
     * no null check.
     */
    public QAsnErrorResponse errorResponse = new QAsnErrorResponse();

    public QAsnUpdateRTPRsp() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnUpdateRTPRsp(final QAsnUpdateRTPRsp other) {
        // A null source field stays null in the copy; otherwise the nested structure gets its own
        // instance.
        errorResponse = other.errorResponse == null ? null : new QAsnErrorResponse(other.errorResponse);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        errorResponse.serialize(enc);
        // The number from serializeSequence is handed back here, which pairs this close with its
        // own open even when nested values open sequences of their own.
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // A new instance is made before decoding, so the decoded value never shares state with
        // whatever the field held before.
        errorResponse = new QAsnErrorResponse();
        errorResponse.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (errorResponse != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("errorResponse = ");
            errorResponse.print(os, indent + 2);
        }
        // This ends the field line, or the header line when nothing was printed, so the closing
        // brace always sits on its own line at indent.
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
