/*
 * Stand-in for the host class com.swimap.iview.framework.menumanagement.MenuManager (client framework, not available here): the main window's menu bar, filled from menu files.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.menumanagement;

import com.swimap.iview.commstyle.commini.Menu;
import com.swimap.iview.commstyle.commini.UIObjMng;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JMenuBar;

public class MenuManager {
    private final JMenuBar menuBar;

    private final String menuBarId;

    private final Map<String, List<Menu>> loaded = new HashMap<String, List<Menu>>();

    public MenuManager(String menuBarId, JMenuBar menuBar) {
        this.menuBarId = menuBarId;
        this.menuBar = menuBar;
    }

    public synchronized void loadDynamicMenus(String file, String barId) {
        List<Menu> menus = loaded.get(barId);
        if (menus == null) {
            menus = new ArrayList<Menu>();
            loaded.put(barId, menus);
        }
        menus.addAll(UIObjMng.getInstance().getMenus(file, barId));
    }

    /** Puts a loaded menu on the menu bar; false when it is not loaded or the bar is another. */
    public synchronized boolean addMenu(String barId, String menuId) {
        Menu menu = getMenu(barId, menuId);
        if (menu == null || !menuBarId.equals(barId)) {
            return false;
        }
        menuBar.add(menu);
        menuBar.revalidate();
        return true;
    }

    public synchronized Menu getMenu(String barId, String menuId) {
        List<Menu> menus = loaded.get(barId);
        if (menus != null) {
            for (Menu m : menus) {
                if (menuId.equals(m.getName())) {
                    return m;
                }
            }
        }
        return null;
    }

    public Component getMenuItem(String barId, String menuId, String itemId) {
        Menu menu = getMenu(barId, menuId);
        return menu == null ? null : menu.getMenuItem(itemId);
    }

    public synchronized void unloadDynamicMenus(String barId) {
        List<Menu> menus = loaded.remove(barId);
        if (menus != null && menuBarId.equals(barId)) {
            for (Menu m : menus) {
                menuBar.remove(m);
            }
            menuBar.revalidate();
            menuBar.repaint();
        }
    }
}
