/*
 * Stand-in for the host class com.swimap.iview.framework.applicationmanagement.AppPopupMenuManager (client framework, not available here): the menu of an application in application style.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.applicationmanagement;

import java.awt.Component;
import javax.swing.JPopupMenu;

public class AppPopupMenuManager extends JPopupMenu {
    private static final long serialVersionUID = 1L;

    public com.swimap.iview.commstyle.commini.MenuItem getMenuItem(String id, boolean deep) {
        Component c = find(this, id, deep);
        return c instanceof com.swimap.iview.commstyle.commini.MenuItem ? (com.swimap.iview.commstyle.commini.MenuItem) c : null;
    }

    private static Component find(JPopupMenu popup, String id, boolean deep) {
        for (Component c : popup.getComponents()) {
            if (id.equals(c.getName())) {
                return c;
            }
            if (deep && c instanceof javax.swing.JMenu) {
                Component found = find(((javax.swing.JMenu) c).getPopupMenu(), id, true);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
