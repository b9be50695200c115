/*
 * Stand-in for the host class com.huawei.u2000.ucbb.password.PasswordField (client framework, not available here): a password field with a minimum length.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.ucbb.password;

import javax.swing.JPasswordField;
import javax.swing.event.DocumentListener;

public class PasswordField extends JPasswordField {
    private static final long serialVersionUID = 1L;

    private int minLength;

    public void setPassword(String password) {
        setText(password);
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
        setToolTipText("At least " + minLength + " characters");
    }

    /** The rules a password must meet beyond its length; none when null. */
    public void setPasswordPlolicy(Object policy) {
        setToolTipText(policy == null ? "At least " + minLength + " characters" : policy.toString());
    }

    public void addDocumentListener(DocumentListener listener) {
        getDocument().addDocumentListener(listener);
    }
}
