/*
 * Stand-in for the host class com.huawei.u2000.ucbb.password.PasswordField (client framework, not available here): a password entry whose text is handed out as a string.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.ucbb.password;

import java.awt.BorderLayout;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.event.DocumentListener;

public class PasswordField extends JPanel {
    private static final long serialVersionUID = 1L;

    private final JPasswordField field = new JPasswordField();

    private int minLength;

    public PasswordField() {
        super(new BorderLayout());
        add(field, BorderLayout.CENTER);
    }

    public String getPassword() {
        return new String(field.getPassword());
    }

    public void setPassword(String password) {
        field.setText(password);
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
        field.setToolTipText("At least " + minLength + " characters");
    }

    /** The rules a password must meet beyond its length; none when null. */
    public void setPasswordPlolicy(Object policy) {
        field.setToolTipText(policy == null ? "At least " + minLength + " characters" : policy.toString());
    }

    public void addDocumentListener(DocumentListener listener) {
        field.getDocument().addDocumentListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        field.setEnabled(enabled);
    }

    @Override
    public void setToolTipText(String text) {
        super.setToolTipText(text);
        field.setToolTipText(text);
    }

    @Override
    public void requestFocus() {
        field.requestFocus();
    }
}
