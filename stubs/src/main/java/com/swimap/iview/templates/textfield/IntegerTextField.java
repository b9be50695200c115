/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.IntegerTextField (client framework, not available here): a text field for a whole number within bounds.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class IntegerTextField extends JTextField {
    private static final long serialVersionUID = 1L;

    private final String range;

    public IntegerTextField(final int min, final int max) {
        setDocument(new PlainDocument() {
            private static final long serialVersionUID = 1L;

            @Override
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                String next = new StringBuilder(getText(0, getLength())).insert(offs, str).toString();
                if (next.equals("-") && min < 0 || fits(next, min, max)) {
                    super.insertString(offs, str, a);
                }
            }
        });
        range = min + " - " + max;
        setToolTipText(range);
    }

    private static boolean fits(String text, int min, int max) {
        try {
            long v = Long.parseLong(text);
            return v <= max && (v >= min || (v >= 0 && String.valueOf(v).length() < String.valueOf(min).length()));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The allowed range as shown in the tooltip. */
    public String getTooltipTextForRange() {
        return range;
    }
}
