/*
 * Stand-in for the host class com.swimap.iview.commstyle.commini.UIObjMng (client framework, not available here): builds menus and popup menus from the XML menu files on the classpath.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commini;

import com.swimap.iview.commstyle.commandmng.authority.AuthorityAction;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Menu files are XML: {@code <menubar id>} or {@code <popupmenu id>} holding {@code <menu id text>},
 * {@code <menuitem id text authority>} and {@code <separator id>}. The text defaults to the id; an
 * authority class decides whether its items are enabled and visible each time their menu opens.
 */
public class UIObjMng {
    private static final UIObjMng INSTANCE = new UIObjMng();

    private final Map<String, AuthorityAction> authorities = new HashMap<String, AuthorityAction>();

    public static UIObjMng getInstance() {
        return INSTANCE;
    }

    public JPopupMenu getPopupMenu(String file, String popupId) {
        Element root = find(file, "popupmenu", popupId);
        if (root == null) {
            return null;
        }
        final JPopupMenu popup = new JPopupMenu();
        popup.setName(popupId);
        final List<JComponent> guarded = new ArrayList<JComponent>();
        addChildren(root, popup, guarded);
        popup.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                applyAuthority(guarded);
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        return popup;
    }

    /** The top-level menus of a menu bar in the file. */
    public List<Menu> getMenus(String file, String menuBarId) {
        List<Menu> menus = new ArrayList<Menu>();
        Element root = find(file, "menubar", menuBarId);
        if (root != null) {
            for (Element e : children(root)) {
                if ("menu".equals(e.getTagName())) {
                    menus.add(buildMenu(e));
                }
            }
        }
        return menus;
    }

    private Menu buildMenu(Element e) {
        final Menu menu = new Menu(e.getAttribute("id"), text(e));
        final List<JComponent> guarded = new ArrayList<JComponent>();
        addChildren(e, menu.getPopupMenu(), guarded);
        menu.addMenuListener(new MenuListener() {
            @Override
            public void menuSelected(MenuEvent ev) {
                applyAuthority(guarded);
            }

            @Override
            public void menuDeselected(MenuEvent ev) {
            }

            @Override
            public void menuCanceled(MenuEvent ev) {
            }
        });
        return menu;
    }

    private void addChildren(Element parent, JPopupMenu target, List<JComponent> guarded) {
        for (Element e : children(parent)) {
            String tag = e.getTagName();
            if ("menu".equals(tag)) {
                target.add(buildMenu(e));
            } else if ("menuitem".equals(tag)) {
                MenuItem item = new MenuItem(e.getAttribute("id"), text(e));
                String authority = e.getAttribute("authority");
                if (!authority.isEmpty()) {
                    item.putClientProperty(AuthorityAction.class, authority);
                    guarded.add(item);
                }
                target.add(item);
            } else if ("separator".equals(tag)) {
                String id = e.getAttribute("id");
                target.add(new Separator(id.isEmpty() ? "Separator" : id));
            }
        }
    }

    private void applyAuthority(List<JComponent> items) {
        for (JComponent item : items) {
            AuthorityAction action = authority((String) item.getClientProperty(AuthorityAction.class));
            if (action != null) {
                action.setSource(item);
                item.setEnabled(action.isActionEnabled());
                item.setVisible(action.isActionVisible());
            }
        }
    }

    /** One shared instance of each authority class named by a menu or welcome-button file. */
    public synchronized AuthorityAction authority(String className) {
        AuthorityAction action = authorities.get(className);
        if (action == null) {
            try {
                action = (AuthorityAction) Class.forName(className).getConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                System.err.println("[host] authority class " + className + " not usable: " + e);
                return null;
            }
            authorities.put(className, action);
        }
        return action;
    }

    private static String text(Element e) {
        String text = e.getAttribute("text");
        return text.isEmpty() ? e.getAttribute("id") : text;
    }

    /** The first element with the given tag and id in the XML file {@code <path>.xml} on the classpath. */
    public static Element find(String path, String tag, String id) {
        Document doc = load(path);
        if (doc == null) {
            return null;
        }
        NodeList list = doc.getElementsByTagName(tag);
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            if (id == null || id.equals(e.getAttribute("id"))) {
                return e;
            }
        }
        System.err.println("[host] no " + tag + " '" + id + "' in " + path);
        return null;
    }

    public static Document load(String path) {
        String name = path.endsWith(".xml") ? path : path + ".xml";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (InputStream in = loader.getResourceAsStream(name)) {
            if (in == null) {
                System.err.println("[host] resource not found: " + name);
                return null;
            }
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return f.newDocumentBuilder().parse(in);
        } catch (IOException | ParserConfigurationException | SAXException e) {
            System.err.println("[host] cannot read " + name + ": " + e);
            return null;
        }
    }

    public static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }
}
