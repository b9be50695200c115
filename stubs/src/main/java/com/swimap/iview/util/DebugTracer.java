/*
 * Stand-in for the host's com.swimap.iview.util.DebugTracer (client framework trace log); it hands
 * on to slf4j. Not part of the product.
 */
package com.swimap.iview.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The client's trace log. Levels: 0 debug, 1 info, 2 warning, 3 error, 4 fatal; the trace level is
 * the lowest level written, set by the system property "iview.trace.level" (default 1).
 */
public final class DebugTracer
{
    private static final Logger LOGGER = LoggerFactory.getLogger("iview.trace");

    private DebugTracer()
    {
    }

    public static int getTraceLogLevel()
    {
        return Integer.getInteger("iview.trace.level", 1);
    }

    public static void trace(String message)
    {
        trace(1, null, null, message);
    }

    public static void trace(Throwable t)
    {
        LOGGER.error(String.valueOf(t), t);
    }

    /** A message from a class and method at a level. */
    public static void trace(int level, String className, String methodName, String message)
    {
        if (level < getTraceLogLevel())
        {
            return;
        }
        String text = className == null ? message : className + "." + methodName + ": " + message;
        if (level >= 3)
        {
            LOGGER.error(text);
        }
        else if (level == 2)
        {
            LOGGER.warn(text);
        }
        else if (level == 1)
        {
            LOGGER.info(text);
        }
        else
        {
            LOGGER.debug(text);
        }
    }

    public static void traceError(String message)
    {
        trace(3, null, null, message);
    }

    public static void traceWarning(String message)
    {
        trace(2, null, null, message);
    }
}
