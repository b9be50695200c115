/*
 * CommException subclass for report errors. Each constructor passes its arguments unchanged to the
 * matching CommException constructor, so callers can supply an id, a message, a cause or the
 * suppression settings.
 */
package com.huawei.pure.report;

import com.huawei.pure.sdk.exception.CommException;

public class ReportException extends CommException {

    private static final long serialVersionUID = -7303932643982949005L;

    public ReportException(String id) {
        super(id);
    }

    public ReportException(String id, String message) {
        super(id, message);
    }

    public ReportException(String id, String message, Throwable cause) {
        super(id, message, cause);
    }

    public ReportException(String id, Throwable cause) {
        super(id, cause);
    }

    /**
     * Here the message comes last, after the suppression and stack-trace flags, and is forwarded
     * in that same order.
     */
    public ReportException(String id, Throwable cause, boolean enableSuppression, boolean writableStackTrace,
                           String message) {
        super(id, cause, enableSuppression, writableStackTrace, message);
    }

    public ReportException(Throwable cause) {
        super(cause);
    }
}
