/*
 * Exception for the task framework that carries an id alongside the usual message and cause; every
 * constructor passes its arguments straight to CommException.
 */
package com.huawei.pure.frame.task.manager;

import com.huawei.pure.sdk.exception.CommException;

/**
 * 定义任务模块的异常
 *
 */
public class TaskException extends CommException {
    private static final long serialVersionUID = -4552934977981928915L;

    /**
     * When SyncTaskTimer catches this exception, it stores getId() as the task's exec code.
     */
    public TaskException(String id) {
        super(id);
    }

    public TaskException(String id, String message) {
        super(id, message);
    }

    public TaskException(String id, String message, Throwable cause) {
        super(id, message, cause);
    }

    public TaskException(String id, Throwable cause) {
        super(id, cause);
    }

    public TaskException(String id, Throwable cause, boolean enableSuppression, boolean writableStackTrace,
            String message) {
        super(id, cause, enableSuppression, writableStackTrace, message);
    }

    public TaskException(Throwable cause) {
        super(cause);
    }
}
