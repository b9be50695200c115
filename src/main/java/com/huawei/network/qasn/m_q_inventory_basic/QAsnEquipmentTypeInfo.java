/*
 * Holds an integer type identifier and a byte-string name as a two-element sequence, with matching
 * encode, decode and indented text output; serialize and deserialize must keep the same field
 * order.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnEquipmentTypeInfo implements FStruct
{
    public BigInteger typeID;

    public byte[] devName;

    public QAsnEquipmentTypeInfo()
    {
    }

    /**
     * typeID is shared because BigInteger is immutable, while devName is cloned; arg.devName must
     * be non-null, or reading its length throws NullPointerException.
     */
    public QAsnEquipmentTypeInfo(QAsnEquipmentTypeInfo arg)
    {
        typeID = arg.typeID;
        devName = new byte[arg.devName.length];
        System.arraycopy(arg.devName, 0, devName, 0, arg.devName.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(typeID);
        enc.serializeOctetString(devName);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // Both fields are replaced by whatever the decoder returns, with no default kept, unlike
        // the int fields of the request structures here.
        typeID = dec.deserializeInteger();
        devName = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("typeID = ");
        // typeID must be set before printing, because a null value throws NullPointerException
        // here; that includes toString on a fresh instance.
        os.print(typeID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("devName = ");
        os.print(FStruFormat.convertToString(devName));
        os.println();

        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
