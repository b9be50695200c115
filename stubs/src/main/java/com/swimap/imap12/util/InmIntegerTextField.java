/*
 * Stand-in for the host class com.swimap.imap12.util.InmIntegerTextField (client framework, not available here): a text field for a whole number within bounds.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.imap12.util;

import com.swimap.iview.templates.textfield.IntegerTextField;

public class InmIntegerTextField extends IntegerTextField {
    private static final long serialVersionUID = 1L;

    private final String tip;

    public InmIntegerTextField(int min, int max) {
        super(min, max);
        tip = getToolTipText();
    }

    public void setTooltipEnabled(boolean enabled) {
        setToolTipText(enabled ? tip : null);
    }
}
