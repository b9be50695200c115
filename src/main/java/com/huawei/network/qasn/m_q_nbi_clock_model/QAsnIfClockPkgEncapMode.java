/*
 * Describes one packet encapsulation setting: a required integer mode, a required source address
 * as raw bytes, and five optional fields. It is encoded as one SEQUENCE through the fstru Encoder
 * and Decoder. The optional fields carry implicit tags (2, 0) to (2, 4) in field order and are
 * written only when non-null; deserialize reads them back in the same order. The copy constructor
 * duplicates the byte arrays. print renders the byte fields through FStruFormat and the numbers
 * directly.
 */
package com.huawei.network.qasn.m_q_nbi_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnIfClockPkgEncapMode implements FStruct {

    /**
     * Set to -1 until assigned or decoded. deserialize keeps the current value if the decoder
     * returns null.
     */
    public int                pkgEncapMode = -1;

    /**
     * Required but has no initializer, so it is null on a new object until assigned or decoded.
     */
    public byte[]             sourceIP;      

    /**
     * The optional byte arrays use null for absent. serialize skips them and print omits them.
     */
    public byte[]             poDestinationIP = null; 

    public byte[]             poMacIP = null; 

    public Integer            poVlanID = null; 

    public Integer            poPriority = null; 

    public Integer            poOperMask = null; 

    public QAsnIfClockPkgEncapMode() {

    }

    /**
     * arg.sourceIP must be non-null, since reading its length on null throws NullPointerException.
     * Each byte array is copied with arraycopy, so later changes to arg's arrays do not show up in
     * the copy. The Integer fields are shared, which is harmless because Integer is immutable.
     */
    public QAsnIfClockPkgEncapMode(QAsnIfClockPkgEncapMode arg) {
        pkgEncapMode = arg.pkgEncapMode;
        sourceIP = new byte[arg.sourceIP.length];
        System.arraycopy(arg.sourceIP, 0, this.sourceIP, 0, arg.sourceIP.length); 
        if (arg.poDestinationIP != null) {
            poDestinationIP = new byte[arg.poDestinationIP.length];
            System.arraycopy(arg.poDestinationIP, 0, this.poDestinationIP, 0, arg.poDestinationIP.length); 
        }
        if (arg.poMacIP != null) { 
            poMacIP = new byte[arg.poMacIP.length];
            System.arraycopy(arg.poMacIP, 0, this.poMacIP, 0, arg.poMacIP.length); 
        }
        if (arg.poVlanID != null) { 
            poVlanID = arg.poVlanID;
        }
        if (arg.poPriority != null) { 
            poPriority = arg.poPriority;
        }
        if (arg.poOperMask != null) { 
            poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The mode and sourceIP are written untagged and always in this order. They must come
        // first so the tagged optional fields follow them.
        enc.serializeInteger(BigInteger.valueOf(pkgEncapMode));

        enc.serializeOctetString(sourceIP);

        if (poDestinationIP != null) {
            // Each optional field has its own tag number, 0 to 4, in field order. If only
            // poPriority is set, the only element after sourceIP carries tag (2, 3), and the
            // decoder uses that tag to skip the absent fields.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poDestinationIP); 
        }
        if (poMacIP != null) { 
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poMacIP); 
        }
        if (poVlanID != null) { 
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poVlanID.intValue())); 
        }
        if (poPriority != null) { 
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poPriority.intValue())); 
        }
        if (poOperMask != null) { 
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue())); 
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger pkgEncapModeValue = dec.deserializeInteger();
        if (null != pkgEncapModeValue) {
            pkgEncapMode = pkgEncapModeValue.intValue();
        }

        // Replaces sourceIP with whatever array the decoder returns, discarding any previous
        // array.
        sourceIP = dec.deserializeOctetString();

        // Unlike the integer fields below, the byte fields are not preset. They hold exactly what
        // deserializeOctetString returns.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poDestinationIP = dec.deserializeOctetString(); 
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poMacIP = dec.deserializeOctetString(); 
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Preset to 0, so a null from deserializeInteger leaves 0 rather than null. The same
            // pattern repeats for poPriority and poOperMask.
            poVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger poVlanIDValue = dec.deserializeInteger();
            if (null != poVlanIDValue) {
                poVlanID = poVlanIDValue.intValue(); 
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poPriority = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger poPriorityValue = dec.deserializeInteger();
            if (null != poPriorityValue) { 
                poPriority = poPriorityValue.intValue(); 
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if (null != poOperMaskValue) { 
                poOperMask = poOperMaskValue.intValue(); 
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        int ii; 

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pkgEncapMode = "); 
        os.print(pkgEncapMode);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sourceIP = "); 
        // The bytes go through FStruFormat.convertToString rather than being printed as an array
        // reference.
        os.print(FStruFormat.convertToString(sourceIP)); 
        os.println(',');

        if (poDestinationIP != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDestinationIP = "); 
            os.print(FStruFormat.convertToString(poDestinationIP)); 
            os.println(',');
        }
        if (poMacIP != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMacIP = "); 
            os.print(FStruFormat.convertToString(poMacIP)); 
            os.println(',');
        }
        if (poVlanID != null) { 
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poVlanID = "); 
            os.print(poVlanID.toString()); 
            os.println(',');
        }
        if (poPriority != null) { 
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPriority = "); 
            os.print(poPriority.toString()); 
            os.println(',');
        }
        if (poOperMask != null) { 
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = "); 
            os.print(poOperMask.toString()); 
            // Only the last optional field ends its line without a comma. If poOperMask is absent,
            // the line before the closing brace still ends with a comma.
            os.println();
        }

        // The closing brace lines up with the caller's indent and has no newline after it.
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
        // Captures print output in memory. Closing the stream flushes it before conversion with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
