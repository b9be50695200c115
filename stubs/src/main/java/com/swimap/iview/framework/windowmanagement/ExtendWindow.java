/*
 * Stand-in for the host class com.swimap.iview.framework.windowmanagement.ExtendWindow (client framework, not available here): a registered work window of the desktop.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.windowmanagement;

public class ExtendWindow extends InternalFrame {
    private static final long serialVersionUID = 1L;

    public ExtendWindow() {
        super();
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            @Override
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent e) {
                windowClosed();
            }
        });
    }

    /** Called once the window has closed. */
    public void windowClosed() {
    }

    public void setIconImage(java.awt.Image image) {
        setFrameIcon(image == null ? null : new javax.swing.ImageIcon(image));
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
