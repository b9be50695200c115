/*
 * Checked exception for failing to obtain indicator definitions, such as repeated database loads
 * leaving the indicator cache empty; message and cause optional.
 */
package com.huawei.ncepms.logicaggregate.service;

public class AccessIndicatorException extends Exception {
    private static final long serialVersionUID = 5978485124545509587L;

    public AccessIndicatorException() {}

    public AccessIndicatorException(String message) {
        super(message);
    }

    public AccessIndicatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
