/*
 * Stand-in for the host class com.swimap.iview.templates.print.tools.TablePrintable (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.print.tools;

public class TablePrintable {
}
