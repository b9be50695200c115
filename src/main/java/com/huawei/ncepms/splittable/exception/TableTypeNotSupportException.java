package com.huawei.ncepms.splittable.exception;

/**
 * TableTypeNotSupportException
 */
public class TableTypeNotSupportException extends RuntimeException {

    /**
     * Fixed serial version for serialized forms.
     */
    private static final long serialVersionUID = -1L;

    /**
     * Leaves the message null; a cause can still be set with initCause.
     */
    public TableTypeNotSupportException() {
    }

    /**
     * Constructs a new runtime exception with the specified detail message. The cause is not initialized, and may
     * subsequently be initialized by a call to {@link #initCause}.
     *
     * @param message the detail message. The detail message is saved for later retrieval by the {@link #getMessage()}
     *                method.
     */
    public TableTypeNotSupportException(String message) {
        super(message);
    }
}
