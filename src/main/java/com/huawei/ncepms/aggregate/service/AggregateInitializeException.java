/*
 * Unchecked exception for initialization errors, with an optional message and no id or cause.
 */
package com.huawei.ncepms.aggregate.service;

/**
 * 初始化错误
 *
 */
public class AggregateInitializeException extends RuntimeException {
    private static final long serialVersionUID = -1L;

    public AggregateInitializeException() {

    }

    public AggregateInitializeException(String message) {
        super(message);
    }
}
