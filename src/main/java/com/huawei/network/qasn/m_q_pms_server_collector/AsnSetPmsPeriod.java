/*
 * Packs three BigInteger values and one int into a sequence of four integers. serialize writes old
 * value, period id, new value and neID in that order, and deserialize reads them back in the same
 * order. Adding or moving a field means changing both methods the same way. print puts each set
 * field on its own line under the sequence header, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_pms_server_collector;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * A period change: old value, period id and new value, for an NE (or an instance id).
 */
public class AsnSetPmsPeriod implements FStruct {
    public BigInteger iOldPeriodValue;
    public BigInteger iPeriodId;
    public BigInteger iNewPeriodValue;
    /**
     * Sent as the fourth integer and decoded with intValue, so only the low 32 bits of a larger
     * wire value survive.
     */
    public int neID;

    public AsnSetPmsPeriod() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public AsnSetPmsPeriod(final AsnSetPmsPeriod other) {
        // The three BigInteger references are shared, not duplicated. Since BigInteger cannot be
        // changed in place, editing one object still never alters the other.
        iOldPeriodValue = other.iOldPeriodValue;
        iPeriodId = other.iPeriodId;
        iNewPeriodValue = other.iNewPeriodValue;
        neID = other.neID;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(iOldPeriodValue);
        enc.serializeInteger(iPeriodId);
        enc.serializeInteger(iNewPeriodValue);
        // Only its position in the sequence identifies each value on the wire. A field inserted in
        // serialize but not at the same spot in deserialize shifts every later value.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        iOldPeriodValue = dec.deserializeInteger();
        iPeriodId = dec.deserializeInteger();
        iNewPeriodValue = dec.deserializeInteger();
        neID = dec.deserializeInteger().intValue();
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        // Each BigInteger field prints only when non-null. first records whether a field line is
        // already open, so that a comma and newline end it before the next one starts.
        if (iOldPeriodValue != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iOldPeriodValue = ");
            os.print(iOldPeriodValue);
        }
        if (iPeriodId != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iPeriodId = ");
            os.print(iPeriodId);
        }
        if (iNewPeriodValue != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iNewPeriodValue = ");
            os.print(iNewPeriodValue);
        }
        // neID is a primitive and is always printed. It comes last, so no comma follows it, and
        // the println below ends its line.
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        // With values 15, 2 and 60 and neID 9 at indent 0, the body lines read "  iOldPeriodValue
        // = 15,", "  iPeriodId = 2,", "  iNewPeriodValue = 60,", "  neID = 9".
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
