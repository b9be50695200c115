/*
 * Stand-in for the host class com.swimap.iview.framework.windowmanagement.ExtendWindow (client framework, not available here): a registered work window of the desktop.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.windowmanagement;

import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * The host tells the window of its activation, closing and iconifying through the window methods below: at once when
 * its window manager activates the window, otherwise once Swing has finished its own handling of the event.
 */
public class ExtendWindow extends InternalFrame {
    private static final long serialVersionUID = 1L;

    private boolean activatedByManager;

    public ExtendWindow() {
        super();
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                if (!activatedByManager) {
                    SwingUtilities.invokeLater(ExtendWindow.this::windowActivated);
                }
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
                SwingUtilities.invokeLater(ExtendWindow.this::windowDeactivated);
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                windowClosing();
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
                windowClosed();
            }

            @Override
            public void internalFrameIconified(InternalFrameEvent e) {
                windowIconified();
            }

            @Override
            public void internalFrameDeiconified(InternalFrameEvent e) {
                windowDeiconified();
            }
        });
    }

    /** Shows the image as the window's icon; without an image the window keeps its own. */
    /** Brings the window to the front, selects it and tells it so, as the window manager does; a failing window does not stop its caller. */
    void activate() {
        activatedByManager = true;
        try {
            toFront();
            setSelected(true);
        } finally {
            activatedByManager = false;
        }
        try {
            windowActivated();
        } catch (RuntimeException e) {
            System.err.println("[host] window " + getTitle() + ": activation failed: " + e);
        }
    }

    public void setIconImage(java.awt.Image image) {
        if (image != null) {
            setFrameIcon(new javax.swing.ImageIcon(image));
        }
    }

    public void windowActivated() {
    }

    public void windowDeactivated() {
    }

    public void windowClosing() {
    }

    public void windowClosed() {
    }

    public void windowIconified() {
    }

    public void windowDeiconified() {
    }

    /** Called before the window closes; false keeps it open. */
    public boolean windowPreClose() {
        return true;
    }

    @Override
    protected boolean preDispose() {
        return windowPreClose();
    }
}
