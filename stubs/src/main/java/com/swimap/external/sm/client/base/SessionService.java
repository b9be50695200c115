/*
 * Stand-in for the host class com.swimap.external.sm.client.base.SessionService (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.sm.client.base;

public class SessionService {
}
