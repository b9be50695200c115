/*
 * A checked exception that carries an error id string alongside the usual message and cause. Every
 * constructor except the cause-only one sets the id, and getId returns it.
 */
package com.huawei.pure.sdk.exception;

public class CommException extends Exception {

    private static final long serialVersionUID = 315311579888478532L;

    private String id = "system error";

    public CommException (String id) {
        super();
        this.id = id;
    }

    public CommException (String id, String message) {
        super(message);
        this.id = id;
    }

    public CommException(String id, String message, Throwable cause) {
        super(message, cause);
        this.id = id;
    }

    public CommException(String id,Throwable cause) {
        super(cause);
        this.id = id;
    }

    public CommException(String id, Throwable cause, boolean enableSuppression, boolean writableStackTrace, String message) {
        super(message, cause, enableSuppression, writableStackTrace);
        this.id = id;
    }

    /**
     * This is the only constructor that keeps the default id "system error".
     */
    public CommException(Throwable cause) {
        super(cause);
    }

    public String getId() {
        return id;
    }
}
