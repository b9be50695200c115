/*
 * Stand-in for the host class com.huawei.imap12.utility.InmOptionPane (client framework, not available here): the utility message dialogs.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.imap12.utility;

import java.awt.Component;
import javax.swing.JOptionPane;

public class InmOptionPane extends JOptionPane {
    private static final long serialVersionUID = 1L;

    /** A warning with Yes and No; answers the option chosen. */
    public static int showWarningDialogStd(Component parent, String message) {
        return JOptionPane.showConfirmDialog(parent, message, "Warning", JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE);
    }
}
