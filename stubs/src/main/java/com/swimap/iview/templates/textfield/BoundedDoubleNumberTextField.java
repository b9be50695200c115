/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.BoundedDoubleNumberTextField (client framework, not available here): a text field for a decimal number within the ranges.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class BoundedDoubleNumberTextField extends JTextField {
    private static final long serialVersionUID = 1L;

    private int precision = 2;

    private final String range;

    private String tip;

    public BoundedDoubleNumberTextField(double[][] ranges) {
        setDocument(new PlainDocument() {
            private static final long serialVersionUID = 1L;

            @Override
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                String next = new StringBuilder(getText(0, getLength())).insert(offs, str).toString();
                if (next.matches("-?\\d*(\\.\\d{0," + precision + "})?")) {
                    super.insertString(offs, str, a);
                }
            }
        });
        StringBuilder t = new StringBuilder();
        for (double[] r : ranges) {
            t.append(t.length() == 0 ? "" : ", ").append(r[0]).append(" - ").append(r[1]);
        }
        tip = t.toString();
        range = tip;
        setToolTipText(tip);
    }

    /** The number of decimals that may be typed. */
    public void setPrecision(int precision) {
        this.precision = precision;
    }

    /** The range tip is not shown while the field has the focus. */
    public void ignoreTooltipOnFocus() {
        addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent e) {
                setToolTipText(null);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent e) {
                setToolTipText(tip);
            }
        });
    }

    /** The allowed range as shown in the tooltip. */
    public String getTooltipTextForRange() {
        return range;
    }
}
