/*
 * Stand-in for the host class com.swimap.iview.framework.statusbarmanagement.StatusBarManager (client framework, not available here): the main window's status bar.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.statusbarmanagement;

import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StatusBarManager {
    private final JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));

    private final Map<String, JLabel> items = new HashMap<String, JLabel>();

    public JPanel getStatusBar() {
        return bar;
    }

    /** Shows the text in the item of the given id, adding the item when it is new. */
    public void refreshItem(String itemId, String text) {
        JLabel label;
        synchronized (items) {
            label = items.get(itemId);
            if (label == null) {
                label = new JLabel();
                label.setName(itemId);
                items.put(itemId, label);
                bar.add(label);
            }
        }
        label.setText(text);
        bar.revalidate();
    }
}
