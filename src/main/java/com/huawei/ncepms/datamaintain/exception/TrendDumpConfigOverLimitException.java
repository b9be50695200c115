/*
 * Unchecked exception signalling that a trend dump configuration exceeds a limit, optionally
 * carrying a message.
 */
package com.huawei.ncepms.datamaintain.exception;

public class TrendDumpConfigOverLimitException extends RuntimeException {
    private static final long serialVersionUID = -9120705761871752461L;

    public TrendDumpConfigOverLimitException() {

    }

    public TrendDumpConfigOverLimitException(String msg) {
        super(msg);
    }
}
