/*
 * Stand-in for the host class com.swimap.iview.commstyle.commini.Menu (client framework, not available here): a menu built from a menu file, known by its id.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commini;

import java.awt.Component;
import javax.swing.JMenu;

public class Menu extends JMenu {
    private static final long serialVersionUID = 1L;

    private final String id;

    public Menu(String id, String text) {
        super(text);
        this.id = id;
        setName(id);
    }


    /** The direct item (or sub-menu) with the given id, or null. */
    public Component getMenuItem(String itemId) {
        for (Component c : getMenuComponents()) {
            if (itemId.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }
}
