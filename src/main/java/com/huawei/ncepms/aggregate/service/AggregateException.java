/*
 * Checked exception for aggregation failures that carries an id, "aggregate.Error" unless a
 * constructor sets another, and puts that id in front of its message.
 */
package com.huawei.ncepms.aggregate.service;

public class AggregateException extends Exception {
    private static final long serialVersionUID = -1L;

    private String id = "aggregate.Error";

    public AggregateException(String message) {
        super(message);
    }

    public AggregateException(String id, String message) {
        super(message);
        this.id = id;
    }

    public AggregateException(String id, String message, Throwable cause) {
        super(message, cause);
        this.id = id;
    }

    /**
     * Builds "exception.id: <id>" and adds ", <message>" only when a message exists, so a null
     * message gives just the id part.
     */
    @Override
    public String getMessage() {
        String msg = super.getMessage();
        String tmp = msg == null ? "" : ", " + msg;
        return "exception.id: " + getId() + tmp;
    }

    public String getId() {
        return this.id;
    }

}
