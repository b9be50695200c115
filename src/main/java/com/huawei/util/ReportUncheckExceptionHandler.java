/*
 * Serves as a Thread.UncaughtExceptionHandler: the JVM calls it when a thread dies from an
 * exception, and it only logs that throwable at error level.
 */
package com.huawei.util;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;

/**
 * Unchecked异常告警处理类，处理未知异常
 */
public class ReportUncheckExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final Logger LOGGER = OssLogFactory.getLog(ReportUncheckExceptionHandler.class);

    /**
     * 当一个未捕获的（unchecked）异常处理时，将调用此方法。 Java虚拟机将此Thread作为第一个参数和传递异常作为第二个参数调用该方法。
     *
     * @param thread 表示当前线程
     * @param throwable 表示异常
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LOGGER.error("A unchecked exception : {}", throwable);
    }
}
