/*
 * Checked exception meaning logic aggregation does not apply to a request, such as an indicator
 * group outside the aggregated set; message and cause optional.
 */
package com.huawei.ncepms.logicaggregate.service;

public class AggregateNotSupportException extends Exception {
    private static final long serialVersionUID = -1L;

    public AggregateNotSupportException() {
        super();
    }

    public AggregateNotSupportException(String message) {
        super(message);
    }

    public AggregateNotSupportException(String message, Throwable cause) {
        super(message, cause);
    }
}
