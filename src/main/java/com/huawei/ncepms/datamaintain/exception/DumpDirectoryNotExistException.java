/*
 * Unchecked exception signalling that a dump directory does not exist, optionally carrying a
 * message.
 */
package com.huawei.ncepms.datamaintain.exception;

public class DumpDirectoryNotExistException extends RuntimeException {
    private static final long serialVersionUID = -1L;

    public DumpDirectoryNotExistException() {

    }

    public DumpDirectoryNotExistException(String s) {
        super(s);
    }
}
