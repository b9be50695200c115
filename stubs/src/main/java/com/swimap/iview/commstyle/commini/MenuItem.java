/*
 * Stand-in for the host class com.swimap.iview.commstyle.commini.MenuItem (client framework, not available here): a menu item built from a menu file, known by its id.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commini;

import javax.swing.JMenuItem;

public class MenuItem extends JMenuItem {
    private static final long serialVersionUID = 1L;

    private final String id;

    public MenuItem(String id, String text) {
        super(text);
        this.id = id;
        setName(id);
    }

    public String getID() {
        return id;
    }
}
