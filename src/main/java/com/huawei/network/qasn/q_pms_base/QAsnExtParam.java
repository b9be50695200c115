/*
 * Holds a name and a value as byte arrays and moves them through the FStruct Encoder and Decoder
 * as one SEQUENCE. serialize writes name then value between serializeSequence and finishedBy, and
 * deserialize reads them back in the same order, so the two must change together. print writes an
 * indented dump, and toString captures that dump as a String.
 */
package com.huawei.network.qasn.q_pms_base;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * An extended attribute: name and value.
 */
public class QAsnExtParam implements FStruct {
    public byte[] name;
    public byte[] value;

    public QAsnExtParam() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnExtParam(final QAsnExtParam other) {
        // Each array is cloned, so the copy never shares a name or value array with the original;
        // a null array stays null.
        name = other.name == null ? null : other.name.clone();
        value = other.value == null ? null : other.value.clone();
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeOctetString(name);
        enc.serializeOctetString(value);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        name = dec.deserializeOctetString();
        value = dec.deserializeOctetString();
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        // The header has no leading spaces because the caller has already indented the current
        // line. With indent 0 and both fields set, the output is the header, "  name = ...,", "
        // value = ..." and "}" on four lines.
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (name != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("name = ");
            os.print(net.commustru.util.FStruFormat.convertToString(name));
        }
        if (value != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("value = ");
            os.print(net.commustru.util.FStruFormat.convertToString(value));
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
        // Closing the PrintStream flushes it before the bytes are read, and baos.toString decodes
        // them with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
