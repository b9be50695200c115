/*
 * Hand-written SEQUENCE OF AsnSLAPara built on Vector, so it keeps insertion order and Vector's
 * synchronized methods. serialize opens a sequence-of, lets each element serialize itself, and
 * closes with finishedBy. deserialize reads elements until the decoder reports the sequence
 * finished and appends them to whatever the list already holds, without clearing it first.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.pms.common.ICollectorAsnStruct;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;

public class AsnSLAParaList extends Vector<AsnSLAPara> implements ICollectorAsnStruct{

    private static final long serialVersionUID = 1689628545821761781L;

    /**
     * Copies element references, not elements, so both lists share the same AsnSLAPara objects
     * afterwards.
     */
    public AsnSLAParaList(AsnSLAParaList arg)
    {
        super();
        for (Enumeration<AsnSLAPara> e = arg.elements(); e.hasMoreElements();)
        {
            this.addElement(e.nextElement());
        }
    }

    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration<AsnSLAPara> e = this.elements(); e.hasMoreElements();)
        {
            (e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here, while serialize calls it once to close the sequence;
        // each pass decodes one new element.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnSLAPara tmp = new AsnSLAPara();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        // nonePrinted puts a comma and line break before every element except the first, and only
        // the last element gets a bare newline. For two elements at indent 0 the output is the
        // header line, each element after two spaces, and a closing brace at column 0. An empty
        // list prints the brace right after the header.
        boolean nonePrinted = true;
        os.println('{' + " -- " + "SEQUENCE OF"
                + " --");
        for (Enumeration<AsnSLAPara> e = this.elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            (e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        return this.getStringObject();
    }

    public AsnSLAParaList()
    {
        super();
    }

	
}
