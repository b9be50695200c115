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

    private boolean managed = true;

    public InternalFrame() {
        super("", true, true, true, true);
        addVetoableChangeListener(e -> {
            if (IS_CLOSED_PROPERTY.equals(e.getPropertyName()) && Boolean.TRUE.equals(e.getNewValue()) && !preDispose()) {
                throw new PropertyVetoException("the window refuses to close", e);
            }
        });
    }

    /** Selects the window unless a listener refuses. */
    @Override
    public void setSelected(boolean selected) {
        try {
            super.setSelected(selected);
        } catch (PropertyVetoException e) {
            System.err.println("[host] window not selected: " + e.getMessage());
        }
    }

    /** Called before the window closes; false keeps it open. */
    protected boolean preDispose() {
        return true;
    }

    /** Closes the window as its close button does; false when it refuses. */
    public boolean closeWindow() {
        try {
            setClosed(true);
            return true;
        } catch (PropertyVetoException e) {
            System.err.println("[host] window stays open: " + e.getMessage());
            return false;
        }
    }

    /** Whether the window manager lists the window among the user's windows. */
    public void setManager(boolean managed) {
        this.managed = managed;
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
