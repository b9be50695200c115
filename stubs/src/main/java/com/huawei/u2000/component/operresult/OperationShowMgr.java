/*
 * Stand-in for the host class com.huawei.u2000.component.operresult.OperationShowMgr (client framework, not available here): shows the results of operations.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.operresult;

import java.awt.Component;
import javax.swing.JOptionPane;

public final class OperationShowMgr {
    private OperationShowMgr() {
    }

    /** The text of an error code; the host holds no error texts here, so the code itself. */
    public static String getErrInfo(int errorCode) {
        return String.valueOf(errorCode);
    }

    public static void displayOperateResultAndHelpLink(Component parent, int type, int success, int partial,
            int errorCode) {
        JOptionPane.showMessageDialog(parent, getErrInfo(errorCode), "Operation result",
                type == 1 ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
    }
}
