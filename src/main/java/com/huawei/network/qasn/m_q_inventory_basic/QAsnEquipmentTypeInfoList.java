/*
 * Keeps an ordered list of equipment type entries in a raw Vector and encodes it as a sequence-of.
 * Each element is written in list order and read back until the decoder reports the sequence
 * finished. Every element is expected to be a QAsnEquipmentTypeInfo, and the casts in each method
 * throw ClassCastException otherwise.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnEquipmentTypeInfoList extends Vector implements FStruct
{
    public QAsnEquipmentTypeInfoList()
    {
    }

    /**
     * Shallow copy: the new list holds the same element objects as arg, so changing an element
     * through one list shows in the other.
     */
    public QAsnEquipmentTypeInfoList(QAsnEquipmentTypeInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnEquipmentTypeInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((QAsnEquipmentTypeInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy doubles as the loop test and returns true once the sequence-of opened above
        // is used up; decoded entries are appended after any elements already in the list.
        while (dec.finishedBy(seq_of_nr) == false)
        {
            QAsnEquipmentTypeInfo tmp = new QAsnEquipmentTypeInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Puts a comma and newline between entries and a single newline after the last; an empty
        // list prints just the header line and the closing brace at indent.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            if (nonePrinted == false)
            {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }

            ((QAsnEquipmentTypeInfo) e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements() == false)
            {
                os.println();
            }
        }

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
