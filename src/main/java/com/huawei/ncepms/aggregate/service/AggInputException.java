/*
 * Checked exception for failures while reading aggregation input; it carries an id that stays
 * "default" unless one of the two-argument constructors sets it.
 */
package com.huawei.ncepms.aggregate.service;

/**
 * 聚合输入异常
 *
 */
public class AggInputException extends Exception {
    private static final long serialVersionUID = -1L;
    private String id = "default";

    public AggInputException() {

    }

    public AggInputException(String message) {
        super(message);
    }

    public AggInputException(String id, String message) {
        super(message);
        this.id = id;
    }

    public AggInputException(String id, Throwable cause) {
        super(cause);
        this.id = id;

    }

    public String getId() {
        return this.id;
    }

}
