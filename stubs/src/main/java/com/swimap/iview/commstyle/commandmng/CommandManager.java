/*
 * Stand-in for the host class com.swimap.iview.commstyle.commandmng.CommandManager (client framework, not available here): binds menu items to the command methods named in the command files.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commandmng;

import com.swimap.iview.commstyle.commini.Menu;
import com.swimap.iview.commstyle.commini.MenuItem;
import com.swimap.iview.commstyle.commini.UIObjMng;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JPopupMenu;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Command files are XML: {@code <commands><command id="menu item id" method="methodName"/></commands>}.
 */
public class CommandManager {
    private static final CommandManager INSTANCE = new CommandManager();

    private final Map<String, String> commands = new HashMap<String, String>();

    public static CommandManager getInstance() {
        return INSTANCE;
    }

    public synchronized void loadSecurityCommands(String file, String domain) {
        Document doc = UIObjMng.load(file);
        if (doc == null) {
            return;
        }
        NodeList list = doc.getElementsByTagName("command");
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            commands.put(e.getAttribute("id"), e.getAttribute("method"));
        }
    }

    public void addJMenu(Menu menu, ICommandProcessor processor) {
        bind(menu.getPopupMenu(), processor);
    }

    public void addJPopupMenu(JPopupMenu popup, ICommandProcessor processor) {
        if (popup != null) {
            bind(popup, processor);
        }
    }

    private void bind(JPopupMenu popup, final ICommandProcessor processor) {
        for (Component c : popup.getComponents()) {
            if (c instanceof Menu) {
                bind(((Menu) c).getPopupMenu(), processor);
            } else if (c instanceof MenuItem) {
                final MenuItem item = (MenuItem) c;
                final String method;
                synchronized (this) {
                    method = commands.get(item.getID());
                }
                if (method == null) {
                    continue;
                }
                item.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        execute(processor, method, item.getID());
                    }
                });
            }
        }
    }

    private static void execute(ICommandProcessor processor, String method, String id) {
        if (processor == null) {
            System.err.println("[host] command '" + id + "': no command processor");
            return;
        }
        try {
            Method m = processor.getClass().getMethod(method);
            m.invoke(processor);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            System.err.println("[host] command '" + id + "': " + e);
        } catch (InvocationTargetException e) {
            System.err.println("[host] command '" + id + "' failed: " + e.getCause());
            e.getCause().printStackTrace();
        }
    }
}
