/*
 * Combines a port identifier, a QAsnClockPhysical record, an optional integer and an optional
 * QAsnIfClockPtp into one encoded SEQUENCE. serialize and deserialize hand each nested part to
 * that part's own method, in a fixed order that both sides must share. The optional parts are
 * tagged implicitly and appear only when non-null. print nests the parts' text with two extra
 * spaces of indent per level.
 */
package com.huawei.network.qasn.m_q_nbi_clock_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnIfClock implements FStruct {

    /**
     * Required parts are created up front. deserialize fills them in place, and serialize finds
     * them non-null unless a caller assigns null.
     */
    public QAsnUniResID       clockPort = new QAsnUniResID(); 

    public QAsnClockPhysical  clockPhysical = new QAsnClockPhysical();

    public Integer            operBit = null;

    public QAsnIfClockPtp     poIfClockPtp = null; 

    public QAsnIfClock() {

    }

    /**
     * Nested parts are built through their own copy constructors, so the copy does not hold the
     * same clockPort, clockPhysical or poIfClockPtp objects as arg.
     */
    public QAsnIfClock(QAsnIfClock arg) {
        clockPort = new QAsnUniResID(arg.clockPort);
        clockPhysical = new QAsnClockPhysical(arg.clockPhysical);
        if (arg.operBit != null) { 
            operBit = arg.operBit;
        }
        if (arg.poIfClockPtp != null) {
            poIfClockPtp = new QAsnIfClockPtp(arg.poIfClockPtp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // Each nested serialize opens and closes its own SEQUENCE inside this one. The order
        // clockPort, clockPhysical, operBit, poIfClockPtp must match deserialize.
        clockPort.serialize(enc); 

        clockPhysical.serialize(enc); 

        if (operBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(operBit.intValue())); 
        }
        if (poIfClockPtp != null) {
            // The implicit tag set here applies to the next element written, which is the SEQUENCE
            // that poIfClockPtp.serialize opens first.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poIfClockPtp.serialize(enc); 
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Decoded into the existing instances, so any field the decoder leaves unset keeps its
        // current value.
        clockPort.deserialize(dec); 

        clockPhysical.deserialize(dec); 

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0, so a null from deserializeInteger leaves 0 rather than null.
            operBit = new Integer(0); 
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger operBitValue = dec.deserializeInteger();
            if (null != operBitValue) { 
                operBit = operBitValue.intValue(); 
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A fresh object is made for each decode, so no optional fields carry over from an
            // earlier value.
            poIfClockPtp = new QAsnIfClockPtp(); 
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poIfClockPtp.deserialize(dec); 
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        int ii; 

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockPort = "); 
        // Passing indent + 2 nests the text. At indent 0, clockPort's own fields sit at 4 spaces
        // and its closing brace at 2, next to the field name.
        clockPort.print(os, indent + 2); 
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockPhysical = "); 
        clockPhysical.print(os, indent + 2); 
        os.println(',');

        if (operBit != null) { 
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("operBit = "); 
            os.print(operBit.toString()); 
            os.println(',');
        }
        if (poIfClockPtp != null) { 
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poIfClockPtp = "); 
            poIfClockPtp.print(os, indent + 2); 
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) { 
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
