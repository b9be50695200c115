/*
 * Unchecked exception with an optional detail message; since it extends RuntimeException, callers
 * can throw it without declaring it.
 */
package com.huawei.ncepms.splittable.exception;

/**
 * CacheNotExistException
 */
public class CacheNotExistException extends RuntimeException {
    private static final long serialVersionUID = -1L;

    public CacheNotExistException() {
    }

    /**
     * CacheNotExistException
     *
     * @param message message
     */
    public CacheNotExistException(String message) {
        super(message);
    }
}
