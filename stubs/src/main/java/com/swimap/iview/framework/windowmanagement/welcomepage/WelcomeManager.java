/*
 * Stand-in for the host class com.swimap.iview.framework.windowmanagement.welcomepage.WelcomeManager (client framework, not available here): the welcome page of the desktop and its buttons.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.windowmanagement.welcomepage;

import com.swimap.iview.commstyle.commandmng.authority.AuthorityAction;
import com.swimap.iview.commstyle.commini.UIObjMng;
import com.swimap.iview.framework.applicationfavourites.FavouriteButton;
import com.swimap.iview.framework.util.FrameworkUtilities;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JPanel;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Welcome-button files are XML: {@code <welcomebuttons><button id menuid text authority/></welcomebuttons>}.
 * A button runs the main-menu item with its menu id.
 */
public final class WelcomeManager {
    private static final WelcomeManager INSTANCE = new WelcomeManager();

    private final JPanel page = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));

    /** The enabled state set for each button id, kept for buttons that load later. */
    private final java.util.Map<String, Boolean> enabled = new java.util.concurrent.ConcurrentHashMap<String, Boolean>();

    private WelcomeManager() {
        page.setName("welcomePage");
    }

    /** The panel that holds the buttons; the host puts it on the desktop. */
    public static JPanel getWelcomePage() {
        return INSTANCE.page;
    }

    public static WelcomeManager getWorkbenchManager() {
        return INSTANCE;
    }

    public static void loadWelcomeButtons(String file, Object context) {
        Document doc = UIObjMng.load(file);
        if (doc == null) {
            return;
        }
        NodeList list = doc.getElementsByTagName("button");
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            String text = e.getAttribute("text");
            final FavouriteButton button = new FavouriteButton(e.getAttribute("id"), e.getAttribute("menuid"),
                    text.isEmpty() ? e.getAttribute("id") : text);
            String authority = e.getAttribute("authority");
            if (!authority.isEmpty()) {
                AuthorityAction action = UIObjMng.getInstance().authority(authority);
                if (action != null) {
                    action.setSource(button);
                    button.setEnabled(action.isActionEnabled());
                    button.setVisible(action.isActionVisible());
                }
            }
            button.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ev) {
                    AbstractButton item = findMenuItem(FrameworkUtilities.getMainFrame().getJMenuBar(), button.getMenuID());
                    if (item == null) {
                        System.err.println("[host] welcome button " + button.getName() + ": no menu item " + button.getMenuID());
                    } else {
                        item.doClick();
                    }
                }
            });
            Boolean set = INSTANCE.enabled.get(button.getName());
            if (set != null) {
                button.setEnabled(button.isEnabled() && set);
            }
            javax.swing.SwingUtilities.invokeLater(() -> {
                INSTANCE.page.add(button);
                INSTANCE.page.revalidate();
            });
        }
    }

    public void setWelcomeButtonEnable(final String buttonId, final boolean enable) {
        enabled.put(buttonId, enable);
        javax.swing.SwingUtilities.invokeLater(() -> {
            for (Component c : page.getComponents()) {
                if (buttonId.equals(c.getName())) {
                    c.setEnabled(enable);
                }
            }
        });
    }

    private static AbstractButton findMenuItem(Container parent, String id) {
        Component[] children = parent instanceof JMenu ? ((JMenu) parent).getMenuComponents() : parent.getComponents();
        for (Component c : children) {
            if (c instanceof AbstractButton && id.equals(c.getName()) && !(c instanceof JMenu)) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = findMenuItem((Container) c, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
