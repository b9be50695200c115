/*
 * Stand-in for the host class com.swimap.iview.framework.util.FrameworkUtilities (client framework, not available here).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.util;

import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.windowmanagement.WindowManager;
import java.awt.Component;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;

public final class FrameworkUtilities {
    private FrameworkUtilities() {
    }

    public static WindowManager getWindowManager() {
        return Main.instance().getWindowManager();
    }

    public static JFrame getMainFrame() {
        return getWindowManager().getJFrame();
    }

    /** The selected window of the desktop, else the main window. */
    public static Component getCurrentActiveFrame() {
        JInternalFrame active = getWindowManager().getActiveWindow();
        return active != null ? active : getMainFrame();
    }
}
