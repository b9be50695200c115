/*
 * Stand-in for the host class com.huawei.u2000.component.progressbar.iface.IProcessor (client framework, not available here): the work a progress dialog shows.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.progressbar.iface;

public interface IProcessor {
    void perform(IProgressBarDlg dialog);
}
