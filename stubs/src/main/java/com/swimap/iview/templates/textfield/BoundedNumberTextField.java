/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.BoundedNumberTextField (client framework, not available here): a text field for a whole number within one of the ranges.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class BoundedNumberTextField extends JTextField {
    private static final long serialVersionUID = 1L;

    public BoundedNumberTextField(final long[][] ranges) {
        setDocument(new PlainDocument() {
            private static final long serialVersionUID = 1L;

            @Override
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                String next = new StringBuilder(getText(0, getLength())).insert(offs, str).toString();
                if (next.matches("-?\\d*")) {
                    super.insertString(offs, str, a);
                }
            }
        });
        StringBuilder tip = new StringBuilder();
        for (long[] r : ranges) {
            tip.append(tip.length() == 0 ? "" : ", ").append(r[0]).append(" - ").append(r[1]);
        }
        setToolTipText(tip.toString());
    }
}
