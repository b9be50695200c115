/*
 * Holds six required integer settings and four optional parts, one of them a nested
 * QAsnIfClockPkgEncapMode and one a QAsnNVSList, as one encoded SEQUENCE. serialize writes the six
 * integers untagged in a fixed order, then each non-null optional part under its own implicit tag
 * (2, 0) to (2, 3). deserialize reads them back in that same order, creating each optional object
 * fresh before filling it. print nests the optional structures' text at two more spaces of indent,
 * and toString captures that text.
 */
package com.huawei.network.qasn.m_q_nbi_clock_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnIfClockPtp implements FStruct {

    /**
     * All six required integers default to -1. deserialize keeps the current value whenever the
     * decoder returns null for one of them.
     */
    public int                 ptpEnable = -1;

    public int                 delayMechanism = -1;

    public int                 portClockState = -1;

    public int                 announceTimeoutTimes = -1;

    public int                 syncInterval = -1;

    public int                 minDelayreqInterval = -1;

    /**
     * Optional parts use null for absent. A nested structure is encoded with its own serialize
     * under the tag set just before the call.
     */
    public QAsnIfClockPkgEncapMode poPkgEncapMode = null; 

    public Integer             poOperMask = null; 

    public Integer             poPtpNotslave = null; 

    public QAsnNVSList         poExAttrList = null; 

    public QAsnIfClockPtp() {

    }

    /**
     * Nested structures are rebuilt through their own copy constructors. The
     * QAsnIfClockPkgEncapMode copy duplicates its byte arrays, and the Integer fields are shared
     * since Integer is immutable.
     */
    public QAsnIfClockPtp(QAsnIfClockPtp arg) {
        ptpEnable = arg.ptpEnable;
        delayMechanism = arg.delayMechanism;
        portClockState = arg.portClockState;
        announceTimeoutTimes = arg.announceTimeoutTimes;
        syncInterval = arg.syncInterval;
        minDelayreqInterval = arg.minDelayreqInterval;
        if (arg.poPkgEncapMode != null) { 
            poPkgEncapMode = new QAsnIfClockPkgEncapMode(arg.poPkgEncapMode);
        }
        if (arg.poOperMask != null) { 
            poOperMask = arg.poOperMask;
        }
        if (arg.poPtpNotslave != null) { 
            poPtpNotslave = arg.poPtpNotslave;
        }
        if (arg.poExAttrList != null) { 
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The six required integers have no tags, so position alone identifies them. Their order
        // here must match deserialize exactly.
        enc.serializeInteger(BigInteger.valueOf(ptpEnable));

        enc.serializeInteger(BigInteger.valueOf(delayMechanism));

        enc.serializeInteger(BigInteger.valueOf(portClockState));

        enc.serializeInteger(BigInteger.valueOf(announceTimeoutTimes));

        enc.serializeInteger(BigInteger.valueOf(syncInterval));

        enc.serializeInteger(BigInteger.valueOf(minDelayreqInterval));

        if (poPkgEncapMode != null) {
            // The tag must be set right before the nested serialize call, because it applies to
            // the SEQUENCE that call opens first.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poPkgEncapMode.serialize(enc); 
        }
        if (poOperMask != null) {
            // Tags go up by one per optional field in field order: 0 for poPkgEncapMode, 1 here, 2
            // for poPtpNotslave, 3 for poExAttrList.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue())); 
        }
        if (poPtpNotslave != null) { 
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poPtpNotslave.intValue())); 
        }
        if (poExAttrList != null) { 
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc); 
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The read order mirrors serialize. BigInteger.intValue keeps only the low 32 bits, so an
        // oversized value wraps instead of failing.
        BigInteger ptpEnableValue = dec.deserializeInteger();
        if (null != ptpEnableValue) {
            ptpEnable = ptpEnableValue.intValue();
        }

        BigInteger delayMechanismValue = dec.deserializeInteger();
        if (null != delayMechanismValue) {
            delayMechanism = delayMechanismValue.intValue();
        }

        BigInteger portClockStateValue = dec.deserializeInteger();
        if (null != portClockStateValue) {
            portClockState = portClockStateValue.intValue();
        }

        BigInteger announceTimeoutTimesValue = dec.deserializeInteger();
        if (null != announceTimeoutTimesValue) {
            announceTimeoutTimes = announceTimeoutTimesValue.intValue();
        }

        BigInteger syncIntervalValue = dec.deserializeInteger();
        if (null != syncIntervalValue) {
            syncInterval = syncIntervalValue.intValue();
        }

        BigInteger minDelayreqIntervalValue = dec.deserializeInteger();
        if (null != minDelayreqIntervalValue) {
            minDelayreqInterval = minDelayreqIntervalValue.intValue();
        }

        // A new instance is created before decoding, so no state from an earlier value remains.
        // setNextImplicit must follow the presence check and come before deserialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poPkgEncapMode = new QAsnIfClockPkgEncapMode(); 
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poPkgEncapMode.deserialize(dec); 
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0, so a null from deserializeInteger leaves 0 rather than null.
            // poPtpNotslave follows the same pattern.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if (null != poOperMaskValue) {
                poOperMask = poOperMaskValue.intValue(); 
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poPtpNotslave = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger poPtpNotslaveValue = dec.deserializeInteger();
            if (null != poPtpNotslaveValue) { 
                poPtpNotslave = poPtpNotslaveValue.intValue(); 
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // Built fresh and decoded under tag (2, 3) in the same way as poPkgEncapMode.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }

        // Must receive the number from deserializeSequence so the decoder can close this SEQUENCE
        // after the last optional part.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        int ii; 

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ptpEnable = "); 
        os.print(ptpEnable);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("delayMechanism = "); 
        os.print(delayMechanism);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portClockState = "); 
        os.print(portClockState);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("announceTimeoutTimes = "); 
        os.print(announceTimeoutTimes);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("syncInterval = "); 
        os.print(syncInterval);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("minDelayreqInterval = "); 
        os.print(minDelayreqInterval);
        os.println(',');

        if (poPkgEncapMode != null) { 
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPkgEncapMode = "); 
            // Nested printing uses indent + 2. Its closing brace lands at the field's indent, and
            // this method then adds the comma and the newline.
            poPkgEncapMode.print(os, indent + 2); 
            os.println(',');
        }
        if (poOperMask != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = "); 
            os.print(poOperMask.toString()); 
            os.println(',');
        }
        if (poPtpNotslave != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPtpNotslave = "); 
            os.print(poPtpNotslave.toString()); 
            os.println(',');
        }
        if (poExAttrList != null) { 
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = "); 
            poExAttrList.print(os, indent + 2); 
            // poExAttrList, the last possible field, ends with a plain newline. Any earlier field
            // that happens to be last keeps its trailing comma.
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
        // Buffers print output in memory. Closing flushes it before the bytes become a String in
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
