/*
 * Carries a query's error code and, optionally, a deployment mode through the fstru Encoder and
 * Decoder as a SEQUENCE. The mode is encoded only when non-null, under an implicit tag built
 * identically in serialize and deserialize, so the two tag calls must stay equal. print omits
 * absent fields, and toString captures print output in memory.
 */
package com.huawei.network.qasn.m_q_pms_configinfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Error code of the query and, when known, the NPMS deployment mode.
 */
public class QAsnUTrafficDeploymentModeRpt implements FStruct {
    public BigInteger iErrorCode;
    /**
     * A null value means absent; it is then neither encoded nor printed.
     */
    public Integer iDeploymentMode;  // OPTIONAL [0]

    public QAsnUTrafficDeploymentModeRpt() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnUTrafficDeploymentModeRpt(final QAsnUTrafficDeploymentModeRpt other) {
        iErrorCode = other.iErrorCode;
        // Integer and BigInteger are immutable, so copying the references gives independent
        // values.
        iDeploymentMode = other.iDeploymentMode;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(iErrorCode);
        // setNextImplicit retags only the next value written, so it must come directly before the
        // mode's serializeInteger.
        if (iDeploymentMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The Integer is widened to a BigInteger for encoding; on decoding, intValue keeps
            // only the low 32 bits, so a received value of 2^32 + 1 comes back as 1.
            enc.serializeInteger(BigInteger.valueOf(iDeploymentMode.intValue()));
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        iErrorCode = dec.deserializeInteger();
        // The mode is decoded only when isNextOptional reports false for this tag. Otherwise
        // iDeploymentMode keeps its earlier value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iDeploymentMode = Integer.valueOf(dec.deserializeInteger().intValue());
        }
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        // iErrorCode can be null only if it was never set or decoded; the flag then suppresses the
        // comma before iDeploymentMode.
        if (iErrorCode != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iErrorCode = ");
            os.print(iErrorCode);
        }
        if (iDeploymentMode != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iDeploymentMode = ");
            os.print(iDeploymentMode);
        }
        // This ends the last printed field's line, or produces a blank line when both fields are
        // null.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * The PrintStream is closed to flush it before the buffer is turned into a String with the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
