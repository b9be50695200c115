/*
 * Stand-in for the host's com.huawei.bsp.log.OssLogFactory (service container logging); it hands
 * on to slf4j. Not part of the product.
 */
package com.huawei.bsp.log;

import org.slf4j.LoggerFactory;

/** Loggers named after a class, written through slf4j. */
public final class OssLogFactory
{
    private OssLogFactory()
    {
    }

    public static OssLog getLog(Class<?> type)
    {
        return new Slf4jLog(LoggerFactory.getLogger(type));
    }

    public static OssLog getLogger(Class<?> type)
    {
        return getLog(type);
    }

    private static final class Slf4jLog implements OssLog
    {
        private final org.slf4j.Logger target;

        private Slf4jLog(org.slf4j.Logger target)
        {
            this.target = target;
        }

        @Override
        public boolean isTraceEnabled()
        {
            return target.isTraceEnabled();
        }

        @Override
        public boolean isDebugEnabled()
        {
            return target.isDebugEnabled();
        }

        @Override
        public boolean isInfoEnabled()
        {
            return target.isInfoEnabled();
        }

        @Override
        public boolean isWarnEnabled()
        {
            return target.isWarnEnabled();
        }

        @Override
        public void trace(String msg, Object... args)
        {
            target.trace(msg, args);
        }

        @Override
        public void debug(String msg, Object... args)
        {
            target.debug(msg, args);
        }

        @Override
        public void info(String msg, Object... args)
        {
            target.info(msg, args);
        }

        @Override
        public void warn(String msg, Object... args)
        {
            target.warn(msg, args);
        }

        @Override
        public void error(String msg, Object... args)
        {
            target.error(msg, args);
        }

        @Override
        public void error(String msg, Throwable t)
        {
            target.error(msg, t);
        }
    }
}
