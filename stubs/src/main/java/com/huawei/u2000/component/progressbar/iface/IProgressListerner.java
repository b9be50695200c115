/*
 * Stand-in for the host class com.huawei.u2000.component.progressbar.iface.IProgressListerner (client framework, not available here): hears that the user cancels a progress dialog.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.progressbar.iface;

public interface IProgressListerner {
    boolean performCancel();

    /** The work did not end in time; true closes the dialog. */
    boolean timeout();
}
