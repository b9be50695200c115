/*
 * Stand-in for the host class com.swimap.iview.framework.applicationmanagement.InvalidApplicationException (client framework, not available here).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.applicationmanagement;

public class InvalidApplicationException extends Exception {
    private static final long serialVersionUID = 1L;

    public InvalidApplicationException(String message) {
        super(message);
    }
}
