/*
 * Stand-in for the host class com.swimap.iview.framework.mainframe.MDIFrame (client framework, not available here): the main window: menu bar, desktop for internal windows, status bar.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.mainframe;

import java.awt.BorderLayout;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenuBar;

public class MDIFrame extends JFrame {
    private static final long serialVersionUID = 1L;

    private final JDesktopPane desktopPane = new JDesktopPane();

    public MDIFrame(String title) {
        super(title);
        setJMenuBar(new JMenuBar());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(desktopPane, BorderLayout.CENTER);
    }

    public JDesktopPane getDesktopPane() {
        return desktopPane;
    }
}
