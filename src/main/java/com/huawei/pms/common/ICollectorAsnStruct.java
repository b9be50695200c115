/*
 * Adds text output to framework structures: implementers supply an indented print, the
 * one-argument print starts it at indent zero, and getStringObject captures that output as a UTF-8
 * string, logging to the trace and returning null if an IOException occurs.
 */
package com.huawei.pms.common;

import com.swimap.iview.util.DebugTracer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import net.commustru.fstru.FStruct;

public interface ICollectorAsnStruct extends FStruct
{
    public void print(PrintStream os, int indentLevel);

    public default void print(PrintStream os)
    {
        print(os, 0);
    }

    public default String getStringObject()
    {
        String encoding = "UTF-8";
        try(ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
            PrintStream printStream = new PrintStream(bos, false, encoding))
        {
            print(printStream);
            // The return value is computed before the try-with-resources closes the streams, so
            // the captured bytes are complete when read.
            return bos.toString(encoding);
        }
        catch(final IOException e)
        {
            DebugTracer.trace(1,
                this.getClass().getName(),
                "getStringObject",
                e.toString());
            return null;
        }
    }

}
