/*
 * Stand-in for the host class com.swimap.iview.framework.windowmanagement.WindowManager (client framework, not available here): the main window, its desktop and the registered windows.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.windowmanagement;

import com.swimap.iview.framework.mainframe.MDIFrame;
import java.awt.BorderLayout;
import java.awt.Component;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class WindowManager {
    private final MDIFrame frame;

    private final Map<Integer, InternalFrame> frameStore = new LinkedHashMap<Integer, InternalFrame>();

    private JTabbedPane leftPanels;

    private int nextId = 1;

    public WindowManager(MDIFrame frame) {
        this.frame = frame;
    }

    public MDIFrame getJFrame() {
        return frame;
    }

    public JDesktopPane getDesktopPane() {
        return frame.getDesktopPane();
    }

    public JInternalFrame getActiveWindow() {
        return getDesktopPane().getSelectedFrame();
    }

    public InternalFrame getWindow(int windowId) {
        return frameStore.get(windowId);
    }

    public Map<Integer, InternalFrame> getInternalFrameStore() {
        return frameStore;
    }

    /** Adds the window to the desktop and answers its id, or -1 when it cannot be shown. */
    public int registerWindowEX(InternalFrame window) {
        if (window == null) {
            return -1;
        }
        int id = nextId++;
        window.setWindowId(id);
        frameStore.put(id, window);
        window.addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            @Override
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent e) {
                frameStore.remove(window.getWindowId());
            }
        });
        getDesktopPane().add(window);
        if (window.getWidth() == 0 || window.getHeight() == 0) {
            window.setSize(getDesktopPane().getSize());
        }
        window.setVisible(true);
        activateWindow(id);
        return id;
    }

    public void activateWindow(int windowId) {
        InternalFrame window = frameStore.get(windowId);
        if (window == null) {
            return;
        }
        if (window instanceof ExtendWindow) {
            ((ExtendWindow) window).activate();
            return;
        }
        window.toFront();
        window.setSelected(true);
    }

    /** Shows the component as a tab in the navigation panel left of the desktop. */
    public void addLeftPanel(Component panel, String title) {
        if (leftPanels == null) {
            leftPanels = new JTabbedPane();
            JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPanels, getDesktopPane());
            frame.getContentPane().remove(getDesktopPane());
            frame.getContentPane().add(split, BorderLayout.CENTER);
            frame.getContentPane().validate();
        }
        int index = leftPanels.indexOfTab(title);
        if (index >= 0) {
            leftPanels.setComponentAt(index, panel);
        } else {
            leftPanels.addTab(title, panel);
        }
    }
}
