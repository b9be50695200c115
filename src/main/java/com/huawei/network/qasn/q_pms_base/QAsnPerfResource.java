/*
 * Describes one resource with an int identifier, a nested QAsnUniResID, two byte-array names and a
 * nested QAsnResType. These are encoded as one SEQUENCE in the order neID, resID, resName,
 * tdtName, resType. serialize writes the nested types through their own serialize, and deserialize
 * builds each nested object before reading into it, so both methods must keep the same field
 * order. The copy constructor deep-copies arrays and nested types, and print and toString give an
 * indented text dump.
 */
package com.huawei.network.qasn.q_pms_base;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.q_inventory_pms_base.QAsnResType;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * A monitored resource: its NE, id, name, TDT name and type.
 */
public class QAsnPerfResource implements FStruct {
    public int neID;
    /**
     * The nested fields start as new objects, so a freshly built instance can be passed to
     * serialize without setting them first.
     */
    public QAsnUniResID resID = new QAsnUniResID();
    public byte[] resName;
    public byte[] tdtName;
    public QAsnResType resType = new QAsnResType();

    public QAsnPerfResource() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnPerfResource(final QAsnPerfResource other) {
        neID = other.neID;
        resID = other.resID == null ? null : new QAsnUniResID(other.resID);
        resName = other.resName == null ? null : other.resName.clone();
        tdtName = other.tdtName == null ? null : other.tdtName.clone();
        resType = other.resType == null ? null : new QAsnResType(other.resType);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        // resID and resType must be non-null here, because their serialize is called without a
        // check.
        resID.serialize(enc);
        enc.serializeOctetString(resName);
        enc.serializeOctetString(tdtName);
        resType.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // intValue keeps the low 32 bits of the decoded integer, so a value outside the int range
        // changes.
        neID = dec.deserializeInteger().intValue();
        // A new nested object is built before each nested decode, so no earlier state of the field
        // is carried into the result.
        resID = new QAsnUniResID();
        resID.deserialize(dec);
        resName = dec.deserializeOctetString();
        tdtName = dec.deserializeOctetString();
        resType = new QAsnResType();
        resType.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        // Nested fields print through their own print at indent+2, so their header follows "resID
        // = " on the same line and their closing brace sits at indent+2. With indent 0, neID 3 and
        // every other field null, the output is the header, "  neID = 3" and "}".
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        if (resID != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("resID = ");
            resID.print(os, indent + 2);
        }
        if (resName != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("resName = ");
            os.print(net.commustru.util.FStruFormat.convertToString(resName));
        }
        if (tdtName != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("tdtName = ");
            os.print(net.commustru.util.FStruFormat.convertToString(tdtName));
        }
        if (resType != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("resType = ");
            resType.print(os, indent + 2);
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
