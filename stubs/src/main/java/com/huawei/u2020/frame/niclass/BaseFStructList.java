/*
 * Stand-in for the host's com.huawei.u2020.frame.niclass.BaseFStructList (message structure
 * framework). Not part of the product.
 */
package com.huawei.u2020.frame.niclass;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * A SEQUENCE OF T. The element class is the type argument that the subclass gives, e.g.
 * {@code class AsnPMSIntList extends BaseFStructList<BigInteger>}.
 */
public class BaseFStructList<T> extends ArrayList<T> implements FStruct
{
    private static final long serialVersionUID = 1L;

    public BaseFStructList()
    {
    }

    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seqOfNr = enc.serializeSequenceOf();
        for (T element : this)
        {
            NiValues.write(enc, element, getClass().getSimpleName() + " element");
        }
        enc.finishedBy(seqOfNr);
    }

    /** Appends the decoded elements. */
    @Override
    @SuppressWarnings("unchecked")
    public void deserialize(Decoder dec) throws FStruException
    {
        Class<?> elementType = elementType();
        int seqOfNr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seqOfNr))
        {
            add((T)NiValues.read(dec, elementType, getClass().getSimpleName() + " element"));
        }
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE OF --");
        boolean first = true;
        for (T element : this)
        {
            if (!first)
            {
                os.println(',');
            }
            first = false;
            NiValues.indent(os, indent + 2);
            NiValues.print(os, element, indent + 2);
        }
        os.println();
        NiValues.indent(os, indent);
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
        return NiValues.printed(this);
    }

    /** Appends deep copies of arg's elements. */
    @SuppressWarnings("unchecked")
    public void copy(BaseFStructList<T> arg)
    {
        for (T element : arg)
        {
            add((T)NiValues.copy(element));
        }
    }

    private Class<?> elementType() throws FStruException
    {
        for (Class<?> c = getClass(); c != BaseFStructList.class; c = c.getSuperclass())
        {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                && ((ParameterizedType)superType).getRawType() == BaseFStructList.class)
            {
                Type argument = ((ParameterizedType)superType).getActualTypeArguments()[0];
                if (argument instanceof Class)
                {
                    return (Class<?>)argument;
                }
                if (argument instanceof GenericArrayType
                    && ((GenericArrayType)argument).getGenericComponentType() instanceof Class)
                {
                    return Array.newInstance((Class<?>)((GenericArrayType)argument).getGenericComponentType(), 0)
                        .getClass();
                }
            }
        }
        throw new FStruException(getClass().getName() + " does not name its element class");
    }
}
