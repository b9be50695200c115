/*
 * Stand-in for the host's com.huawei.bsp.log.Logger (service container logging); it hands on to
 * slf4j. Not part of the product.
 */
package com.huawei.bsp.log;

/** A named logger; messages take slf4j "{}" placeholders. */
public interface Logger
{
    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    void trace(String msg, Object... args);

    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    void error(String msg, Object... args);

    void error(String msg, Throwable t);
}
