/*
 * Holds a single integer device type, encodes it as a one-field sequence, decodes it back, or
 * prints it as indented text.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnTransNEBoardListGetReq implements FStruct
{
    /**
     * Starts at -1 and is left unchanged by deserialize when the decoder yields no integer.
     */
    public int             deviceType = -1;

    public QAsnTransNEBoardListGetReq () { }
 
    public QAsnTransNEBoardListGetReq (QAsnTransNEBoardListGetReq arg_)
    {
        deviceType = arg_.deviceType;
    }

    public void serialize (Encoder enc_) throws FStruException
    {
        // The sequence number from serializeSequence goes back to finishedBy to close this same
        // sequence after its one field.
        int seq_nr_ = enc_.serializeSequence();

        enc_.serializeInteger(BigInteger.valueOf(deviceType));

        enc_.finishedBy(seq_nr_);
    }

    public void deserialize (Decoder dec_) throws FStruException
    {
        int seq_nr_ = dec_.deserializeSequence();

        BigInteger deviceType_ = dec_.deserializeInteger();
        if (null != deviceType_)
        {
            // intValue keeps only the low 32 bits, so a decoded value outside int range does not
            // come back as sent.
            deviceType = deviceType_.intValue();
        }

        dec_.finishedBy(seq_nr_);
    }

    public void print (PrintStream os_, int indent_)
    {
        // With indent_ 0 and deviceType 5 the output is "{ -- SEQUENCE --", then "  deviceType =
        // 5", then "}" with no trailing newline.
        os_.println("{ -- SEQUENCE --");

        for (int ii = 0 ; ii < indent_+2 ; ii++) os_.print(' ');
        os_.print("deviceType = ");
        os_.print(deviceType);
        os_.println();

        for (int ii = 0 ; ii < indent_ ; ii++) os_.print(' ');
        os_.print('}');
    }

    public void print (PrintStream os_) { print(os_, 0); }

    public String toString ()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }

}
