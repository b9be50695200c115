/*
 * Stand-in for the host class com.huawei.u2000.component.dialog.BaseInternalJDialog (client framework, not available here): the product's JDialog base, owned by the main window.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.dialog;

import com.swimap.iview.framework.util.FrameworkUtilities;

public class BaseInternalJDialog extends javax.swing.JDialog {
    private static final long serialVersionUID = 1L;

    public BaseInternalJDialog() {
        super(FrameworkUtilities.getMainFrame());
    }
}
