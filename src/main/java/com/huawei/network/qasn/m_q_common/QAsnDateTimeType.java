/*
 * Encodes a date and time as a SEQUENCE of six integers through the commustru Encoder and Decoder,
 * and renders it as indented text. deserialize reads the integers back in the order serialize
 * writes them, so both methods must change together. print builds the text that toString returns.
 * The fields are public ints, and neither path range-checks them or validates them as a date.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Date and time of a collection, as UTC fields: year, month 1-12, day, hour, minute, second.
 */
public class QAsnDateTimeType implements FStruct {
    public int sYear;
    public int cMonth;
    public int cDay;
    public int cHour;
    public int cMinute;
    public int cSecond;

    public QAsnDateTimeType() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnDateTimeType(final QAsnDateTimeType other) {
        sYear = other.sYear;
        cMonth = other.cMonth;
        cDay = other.cDay;
        cHour = other.cHour;
        cMinute = other.cMinute;
        cSecond = other.cSecond;
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number that serializeSequence returns is passed back to finishedBy to close this
        // sequence after the six integers.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(sYear));
        enc.serializeInteger(BigInteger.valueOf(cMonth));
        enc.serializeInteger(BigInteger.valueOf(cDay));
        enc.serializeInteger(BigInteger.valueOf(cHour));
        enc.serializeInteger(BigInteger.valueOf(cMinute));
        enc.serializeInteger(BigInteger.valueOf(cSecond));
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // intValue keeps only the low 32 bits of the decoded BigInteger, so a value beyond int
        // range arrives altered instead of raising an error.
        sYear = dec.deserializeInteger().intValue();
        cMonth = dec.deserializeInteger().intValue();
        cDay = dec.deserializeInteger().intValue();
        cHour = dec.deserializeInteger().intValue();
        cMinute = dec.deserializeInteger().intValue();
        cSecond = dec.deserializeInteger().intValue();
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        // first becomes false after sYear, so every field after sYear is preceded by a comma and a
        // line break.
        boolean first = true;
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("sYear = ");
        os.print(sYear);
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("cMonth = ");
        os.print(cMonth);
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("cDay = ");
        os.print(cDay);
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("cHour = ");
        os.print(cHour);
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("cMinute = ");
        os.print(cMinute);
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("cSecond = ");
        os.print(cSecond);
        // Ends the last field line; the closing brace then sits at indent with no trailing
        // newline, so indent 2 puts the fields at four spaces and the brace at two.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into a memory buffer and decodes the bytes with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
