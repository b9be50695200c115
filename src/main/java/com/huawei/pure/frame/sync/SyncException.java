/*
 * Sync-specific exception whose constructors pass an identifier string, such as "null.input" or
 * "invalid.input", with an optional message and cause, straight to CommException; one constructor
 * takes only a cause.
 */
package com.huawei.pure.frame.sync;

import com.huawei.pure.sdk.exception.CommException;

/**
 * Exception class of sync.
 *
 */
public class SyncException extends CommException{
    private static final long serialVersionUID = 1922587702427522771L;

    public SyncException(String id) {
        super(id);
    }

    public SyncException(String id, String message) {
        super(id, message);
    }

    public SyncException(String id, String message, Throwable cause) {
        super(id, message, cause);
    }

    public SyncException(String id, Throwable cause) {
        super(id, cause);
    }

    public SyncException(String id, Throwable cause, boolean enableSuppression, boolean writableStackTrace, String message) {
        super(id, cause, enableSuppression, writableStackTrace, message);
    }

    public SyncException(Throwable cause) {
        super(cause);
    }
}
