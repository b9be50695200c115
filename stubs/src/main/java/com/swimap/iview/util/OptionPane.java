/*
 * Stand-in for the host class com.swimap.iview.util.OptionPane (client framework, not available here): the host's message and confirmation dialogs.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util;

import java.awt.Component;
import javax.swing.JOptionPane;

public class OptionPane extends JOptionPane {
    private static final long serialVersionUID = 1L;

    /** A confirmation with the given options; answers the option chosen. */
    public static int showExtConfirmDialog(Component parent, String message, String title, int optionType) {
        return JOptionPane.showConfirmDialog(parent, message, title, optionType);
    }
}
