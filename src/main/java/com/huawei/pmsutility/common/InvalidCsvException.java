package com.huawei.pmsutility.common;

/**
 * Thrown when data to be saved as CSV fails validation.
 */
public class InvalidCsvException extends Exception {
    private static final long serialVersionUID = -1526735146233905427L;

    public InvalidCsvException(String message) {
        super(message);
    }
}
