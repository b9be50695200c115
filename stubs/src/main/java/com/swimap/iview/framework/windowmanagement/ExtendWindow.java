/*
 * Stand-in for the host class com.swimap.iview.framework.windowmanagement.ExtendWindow (client framework, not available here): a registered work window of the desktop.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.windowmanagement;

public class ExtendWindow extends InternalFrame {
    private static final long serialVersionUID = 1L;

    public ExtendWindow() {
        super();
    }

    /** Shows the image as the window's icon; without an image the window keeps its own. */
    public void setIconImage(java.awt.Image image) {
        if (image != null) {
            setFrameIcon(new javax.swing.ImageIcon(image));
        }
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
