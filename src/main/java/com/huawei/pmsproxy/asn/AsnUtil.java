package com.huawei.pmsproxy.asn;

import java.io.PrintStream;

abstract class AsnUtil
{
    /**
     * The private constructor together with abstract prevents any instance.
     */
    private AsnUtil()
    {
        // utility class, not instantiable
    }
    /**
     * Prints space indentation.
     *
     * @param os
     *            output stream
     * @param indent
     *            number of spaces
     */
    static void printIndentSpace(final PrintStream os, final int indent)
    {
        // An indent of zero or less prints nothing.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
    }
}
