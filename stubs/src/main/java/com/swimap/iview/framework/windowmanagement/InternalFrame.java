/*
 * Stand-in for the host class com.swimap.iview.framework.windowmanagement.InternalFrame (client framework, not available here): a window on the main window's desktop.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.windowmanagement;

import com.swimap.mdi.WindowState;
import java.beans.PropertyVetoException;
import javax.swing.JInternalFrame;

public class InternalFrame extends JInternalFrame {
    private static final long serialVersionUID = 1L;

    private int windowId = -1;

    private InternalFrame modalChild;

    public InternalFrame() {
        super("", true, true, true, true);
    }

    public int getWindowId() {
        return windowId;
    }

    void setWindowId(int windowId) {
        this.windowId = windowId;
    }

    /** The modal dialog shown over this window, if any. */
    public InternalFrame getModalChild() {
        return modalChild;
    }

    void setModalChild(InternalFrame child) {
        this.modalChild = child;
    }

    public void setWindowState(WindowState state) {
        try {
            if (state == WindowState.MAX_STATE) {
                setMaximum(true);
            } else if (state == WindowState.ICON_STATE) {
                setIcon(true);
            }
        } catch (PropertyVetoException e) {
            System.err.println("[host] window state " + state + " refused: " + e.getMessage());
        }
    }
}
