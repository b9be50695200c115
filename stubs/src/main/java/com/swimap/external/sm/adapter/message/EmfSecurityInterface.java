/*
 * Stand-in for the host class com.swimap.external.sm.adapter.message.EmfSecurityInterface (client framework, not available here): the security service (host service "com.swimap.adapter.message.sm").
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.sm.adapter.message;

public interface EmfSecurityInterface {
    int getUserID();

    String getUsername();

    boolean checkUserOperation(int system, int module, String resource, int operation);

    String getErrorInfo(String errorCode);
}
