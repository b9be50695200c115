/*
 * Stand-in for the host class com.huawei.u2000.framework.is.messaging.exception.IsMessagingException (client framework, not available here).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.framework.is.messaging.exception;

public class IsMessagingException extends Exception {
    private static final long serialVersionUID = 1L;

    public IsMessagingException(String message) {
        super(message);
    }
}
