/*
 * Stand-in for the host class com.huawei.core.util.TEOperationShowMgr (client framework, not available here): shows the result of a broadcast operation.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.core.util;

import com.swimap.iview.framework.util.FrameworkUtilities;
import java.awt.Component;
import javax.swing.JOptionPane;

public final class TEOperationShowMgr {
    private TEOperationShowMgr() {
    }

    public static void showOperationInternalDlg(Component parent, int resultCode) {
        String text = resultCode == 0 ? "Operation succeeded." : "Operation failed (code " + resultCode + ").";
        JOptionPane.showMessageDialog(parent == null ? FrameworkUtilities.getMainFrame() : parent, text);
    }
}
