/*
 * Stand-in for the host class com.swimap.iview.framework.applicationfavourites.FavouriteButton (client framework, not available here): a welcome-page button that runs a menu item.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.applicationfavourites;

import javax.swing.JButton;

public class FavouriteButton extends JButton {
    private static final long serialVersionUID = 1L;

    private final String menuId;

    public FavouriteButton(String id, String menuId, String text) {
        super(text);
        this.menuId = menuId;
        setName(id);
    }

    public String getMenuID() {
        return menuId;
    }
}
