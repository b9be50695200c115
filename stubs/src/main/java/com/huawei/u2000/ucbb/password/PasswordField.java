/*
 * Stand-in for the host class com.huawei.u2000.ucbb.password.PasswordField (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.ucbb.password;

public class PasswordField extends javax.swing.JPasswordField {
}
