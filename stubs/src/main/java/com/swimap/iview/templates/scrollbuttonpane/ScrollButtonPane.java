/*
 * Stand-in for the host class com.swimap.iview.templates.scrollbuttonpane.ScrollButtonPane (client framework, not available here): shows a row of buttons that scrolls when it is too wide.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.scrollbuttonpane;

import java.awt.BorderLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class ScrollButtonPane extends JPanel {
    private static final long serialVersionUID = 1L;

    public ScrollButtonPane(JComponent content) {
        super(new BorderLayout());
        JScrollPane scroll = new JScrollPane(content, ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scroll.setBorder(null);
        add(scroll, BorderLayout.CENTER);
    }
}
