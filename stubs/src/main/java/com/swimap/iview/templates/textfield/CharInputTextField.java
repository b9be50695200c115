/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.CharInputTextField (client framework, not available here): a text field that refuses the given characters and text beyond the maximum length.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class CharInputTextField extends JTextField {
    private static final long serialVersionUID = 1L;

    private final int minLength;

    private final int maxLength;

    private String invalidChars;

    private boolean tooltipEnabled = true;

    public CharInputTextField(int minLength, int maxLength, String invalidChars) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.invalidChars = invalidChars == null ? "" : invalidChars;
        setDocument(new PlainDocument() {
            private static final long serialVersionUID = 1L;

            @Override
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                if (str == null) {
                    return;
                }
                StringBuilder ok = new StringBuilder();
                for (char ch : str.toCharArray()) {
                    if (CharInputTextField.this.invalidChars.indexOf(ch) < 0) {
                        ok.append(ch);
                    }
                }
                int room = CharInputTextField.this.maxLength - getLength();
                if (room > 0) {
                    super.insertString(offs, ok.length() > room ? ok.substring(0, room) : ok.toString(), a);
                }
            }
        });
        updateTip();
    }

    public void setInvalidChars(String invalidChars) {
        this.invalidChars = invalidChars == null ? "" : invalidChars;
        updateTip();
    }

    public void setTooltipEnabled(boolean enabled) {
        tooltipEnabled = enabled;
        updateTip();
    }

    /** The field keeps its tooltip while it has the focus. */
    public void ignoreTooltipOnFocus() {
        setToolTipText(tooltipEnabled ? getToolTipText() : null);
    }

    /** Lengths count characters whatever the language, so this changes nothing here. */
    public void setLanguageRelative(boolean relative) {
        updateTip();
    }

    private void updateTip() {
        setToolTipText(tooltipEnabled ? "Length " + minLength + "-" + maxLength
                + (invalidChars.isEmpty() ? "" : ", not " + invalidChars) : null);
    }
}
