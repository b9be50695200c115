/*
 * Stand-in for the host class com.swimap.iview.commstyle.commini.CommStyleInfo (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commini;

public class CommStyleInfo {
}
