/*
 * Stand-in for the host class com.swimap.imap12.util.InmLengthLimitTextField (client framework, not available here): a text field limited to a number of characters.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.imap12.util;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class InmLengthLimitTextField extends JTextField {
    private static final long serialVersionUID = 1L;

    public InmLengthLimitTextField(final int maxLength) {
        setDocument(new PlainDocument() {
            private static final long serialVersionUID = 1L;

            @Override
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                int room = maxLength - getLength();
                if (str != null && room > 0) {
                    super.insertString(offs, str.length() > room ? str.substring(0, room) : str, a);
                }
            }
        });
    }
}
