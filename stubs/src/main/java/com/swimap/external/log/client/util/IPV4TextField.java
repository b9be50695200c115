/*
 * Stand-in for the host class com.swimap.external.log.client.util.IPV4TextField (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.log.client.util;

public class IPV4TextField extends javax.swing.JTextField {
}
