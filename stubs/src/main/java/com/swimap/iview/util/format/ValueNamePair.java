/*
 * Stand-in for the host class com.swimap.iview.util.format.ValueNamePair (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util.format;

public class ValueNamePair {
}
