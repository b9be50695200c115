/*
 * Carries a progress integer and a nested QAsnSingleReturn result as one encoded SEQUENCE. The
 * nested value is written and read through its own serialize and deserialize, between progress and
 * the close of the sequence. Both constructors create a result object, so deserialize decodes into
 * it without a null check. Field order in serialize and deserialize must match.
 */
package com.huawei.network.qasn.m_q_dc_nemove;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnGetMoveProgressRsp implements FStruct {

    public QAsnGetMoveProgressRsp()
    {   
        // -1 until set, and it stays -1 after decoding if the decoder returns null for the
        // integer.
        progress = -1;
        
        result = new QAsnSingleReturn();
    }

    public QAsnGetMoveProgressRsp(QAsnGetMoveProgressRsp arg) {
        progress = arg.progress;
        
        // Builds a separate QAsnSingleReturn through its copy constructor instead of sharing arg's
        // reference.
        result = new QAsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(progress));
        result.serialize(enc);

        enc.finishedBy(seq_nr);            
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;
        bi = dec.deserializeInteger();
        if( null != bi )
            progress = bi.intValue();

        // Decodes into the existing result object, which both constructors create, so it is
        // non-null unless a caller sets the public field to null.
        result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("progress = ");
        os.print(progress);
        os.println(',');

        for(int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("result = ");
        // The nested value prints at indent+2, so its own fields land two spaces deeper than this
        // record's.
        result.print(os, indent+2);
        os.println();

        for(int ii=0; ii<indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int progress;
    
    public QAsnSingleReturn result;
}
