/*
 * Stand-in for the host class com.swimap.imap12.util.dateChooser.InmDateChooser (client framework, not available here): a date chooser that may start disabled.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.imap12.util.dateChooser;

import com.swimap.iview.templates.datechooser.DateChooser;
import java.util.Calendar;

public class InmDateChooser extends DateChooser {
    private static final long serialVersionUID = 1L;

    public InmDateChooser() {
        super();
    }

    public InmDateChooser(boolean enabled) {
        super();
        setEnabled(enabled);
    }

    public InmDateChooser(byte style) {
        super(style);
    }

    public InmDateChooser(byte style, boolean enabled) {
        super(style);
        setEnabled(enabled);
    }

    public InmDateChooser(byte style, Calendar calendar) {
        super(style, calendar);
    }

    public InmDateChooser(byte style, Calendar calendar, boolean enabled) {
        super(style, calendar);
        setEnabled(enabled);
    }
}
