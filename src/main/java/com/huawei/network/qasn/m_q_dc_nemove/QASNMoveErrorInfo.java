/*
 * Holds one pair of integers, neID and errCode, and converts it to and from an encoded SEQUENCE
 * through the Encoder and Decoder. It also produces an indented text dump. serialize writes neID
 * then errCode inside one sequence, and deserialize reads them back in the same order, so the
 * field order in the two methods must stay matched. Both fields start at -1 until they are set or
 * decoded.
 */
package com.huawei.network.qasn.m_q_dc_nemove;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QASNMoveErrorInfo implements FStruct {

    public QASNMoveErrorInfo()
    {   
        // -1 also remains after deserialize if the decoder returns null for this integer.
        neID = -1;
        
        errCode = -1;
    }

    public QASNMoveErrorInfo(QASNMoveErrorInfo arg) {
        neID = arg.neID;
        
        errCode = arg.errCode;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this sequence so that finishedBy closes the same one.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(errCode));

        enc.finishedBy(seq_nr);            
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null result keeps the prior value. intValue keeps only the low 32 bits, so a decoded
        // value above Integer.MAX_VALUE wraps.
        if( null != bi )
            neID = bi.intValue();

        bi = dec.deserializeInteger();
        if( null != bi )
            errCode = bi.intValue();

        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening brace at the caller's cursor, the fields at indent+2 spaces, and the
     * closing brace at indent spaces with no newline, so a parent can follow it with a comma. For
     * example, indent 2 puts the fields at 4 spaces.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for(int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("errCode = ");
        os.print(errCode);
        os.println();

        for(int ii=0; ii<indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print into an in-memory buffer. Closing the stream flushes it before the bytes
     * become a string in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int neID;

    public int errCode;
}
