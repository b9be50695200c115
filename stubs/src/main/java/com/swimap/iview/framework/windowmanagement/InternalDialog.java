/*
 * Stand-in for the host class com.swimap.iview.framework.windowmanagement.InternalDialog (client framework, not available here): a dialog on the desktop; a modal one blocks its caller until it is hidden, as a modal JDialog does.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.windowmanagement;

import com.swimap.iview.framework.util.FrameworkUtilities;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import javax.swing.JDesktopPane;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

public class InternalDialog extends InternalFrame implements javax.swing.event.InternalFrameListener {
    private static final long serialVersionUID = 1L;

    private boolean modal;

    private InternalFrame modalParent;

    private JDesktopPane desktop;

    private SecondaryLoop modalLoop;

    public InternalDialog() {
        setResizable(false);
        setMaximizable(false);
        setIconifiable(false);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        addInternalFrameListener(this);
    }

    /** Places the dialog over the centre of the component (the desktop when null). */
    public void setLocationRelativeTo(java.awt.Component c) {
        JDesktopPane pane = desktop != null ? desktop : FrameworkUtilities.getWindowManager().getDesktopPane();
        if (c == null || !c.isShowing() || !pane.isShowing()) {
            centre(pane);
            return;
        }
        java.awt.Point p = SwingUtilities.convertPoint(c, c.getWidth() / 2, c.getHeight() / 2, pane);
        setLocation(Math.max(0, p.x - getWidth() / 2), Math.max(0, p.y - getHeight() / 2));
    }

    @Override
    public void internalFrameOpened(javax.swing.event.InternalFrameEvent e) {
    }

    @Override
    public void internalFrameClosing(javax.swing.event.InternalFrameEvent e) {
    }

    @Override
    public void internalFrameClosed(javax.swing.event.InternalFrameEvent e) {
    }

    @Override
    public void internalFrameIconified(javax.swing.event.InternalFrameEvent e) {
    }

    @Override
    public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent e) {
    }

    @Override
    public void internalFrameActivated(javax.swing.event.InternalFrameEvent e) {
    }

    @Override
    public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent e) {
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public void setModalParent(InternalFrame parent) {
        if (modalParent != null && modalParent.getModalChild() == this) {
            modalParent.setModalChild(null);
        }
        modalParent = parent;
        if (parent != null) {
            parent.setModalChild(this);
        }
    }

    public InternalFrame getParentInternalFrame() {
        return modalParent;
    }

    protected void setDesktop(JDesktopPane desktop) {
        this.desktop = desktop;
    }

    @Override
    public void setVisible(boolean visible) {
        if (!visible) {
            super.setVisible(false);
            release();
            return;
        }
        JDesktopPane pane = desktop != null ? desktop : FrameworkUtilities.getWindowManager().getDesktopPane();
        if (getParent() == null) {
            pane.add(this, JLayeredPane.MODAL_LAYER);
        }
        if (getWidth() == 0 || getHeight() == 0) {
            pack();
        }
        if (getX() == 0 && getY() == 0) {
            centre(pane);
        }
        super.setVisible(true);
        setSelected(true);
        if (modal && modalLoop == null) {
            modalLoop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
            modalLoop.enter();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        release();
    }

    private void release() {
        if (modalParent != null && modalParent.getModalChild() == this) {
            modalParent.setModalChild(null);
        }
        if (getParent() != null) {
            final java.awt.Container parent = getParent();
            Runnable remove = new Runnable() {
                @Override
                public void run() {
                    parent.remove(InternalDialog.this);
                    parent.repaint();
                }
            };
            if (EventQueue.isDispatchThread()) {
                remove.run();
            } else {
                SwingUtilities.invokeLater(remove);
            }
        }
        SecondaryLoop loop = modalLoop;
        modalLoop = null;
        if (loop != null) {
            loop.exit();
        }
    }

    private void centre(JDesktopPane pane) {
        Dimension size = pane.getSize();
        int x = Math.max(0, (size.width - getWidth()) / 2);
        int y = Math.max(0, (size.height - getHeight()) / 2);
        setLocation(x, y);
    }
}
