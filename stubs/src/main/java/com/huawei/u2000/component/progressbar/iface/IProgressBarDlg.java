/*
 * Stand-in for the host class com.huawei.u2000.component.progressbar.iface.IProgressBarDlg (client framework, not available here): a dialog that shows the progress of some work.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.progressbar.iface;

public interface IProgressBarDlg {
    void setProgress(int progress);

    void setMaxProgress(int max);

    void setCurOperName(String name);

    void addDetailInfo(String info);

    void registerListerner(IProgressListerner listener);

    /** Shows the dialog; a modal one returns when it is closed. */
    void pop();

    void close();
}
