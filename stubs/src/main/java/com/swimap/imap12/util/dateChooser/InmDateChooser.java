/*
 * Stand-in for the host class com.swimap.imap12.util.dateChooser.InmDateChooser (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.imap12.util.dateChooser;

public class InmDateChooser extends com.swimap.iview.templates.datechooser.DateChooser {
}
