/*
 * Stand-in for the host's com.huawei.u2020.frame.niclass.BaseFStructEnum (message structure
 * framework). Not part of the product.
 */
package com.huawei.u2020.frame.niclass;

import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/** An ENUMERATED value; subclasses name the values as int constants. */
public class BaseFStructEnum implements FStruct
{
    private int value;

    public BaseFStructEnum()
    {
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    @Override
    public void serialize(Encoder enc)
    {
        enc.serializeEnumeration(getValue());
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        setValue(dec.deserializeEnumeration());
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.print(getValue());
    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        return String.valueOf(getValue());
    }

    public void copy(BaseFStructEnum arg)
    {
        setValue(arg.getValue());
    }
}
