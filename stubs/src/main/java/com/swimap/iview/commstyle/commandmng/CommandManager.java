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
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import javax.swing.JPopupMenu;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Command files are XML: {@code <commands><command id="menu item id" method="methodName"/></commands>}.
 * An item id named in several files may stand for several methods; an item runs the one its processor has.
 */
public class CommandManager {
    private static final CommandManager INSTANCE = new CommandManager();

    private final Map<String, Set<String>> commands = new HashMap<String, Set<String>>();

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
            commands.computeIfAbsent(e.getAttribute("id"), k -> new LinkedHashSet<String>()).add(e.getAttribute("method"));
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
                final Set<String> methods;
                synchronized (this) {
                    methods = commands.containsKey(item.getID()) ? new LinkedHashSet<String>(commands.get(item.getID())) : null;
                }
                if (methods == null) {
                    continue;
                }
                // An item runs one command: binding it again replaces the earlier binding.
                ActionListener earlier = (ActionListener) item.getClientProperty(CommandManager.class);
                if (earlier != null) {
                    item.removeActionListener(earlier);
                }
                ActionListener command = new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        execute(processor, methods, item.getID());
                    }
                };
                item.putClientProperty(CommandManager.class, command);
                item.addActionListener(command);
            }
        }
    }

    private static void execute(ICommandProcessor processor, Set<String> methods, String id) {
        if (processor == null) {
            System.err.println("[host] command '" + id + "': no command processor");
            return;
        }
        Method m = null;
        for (String name : methods) {
            try {
                m = processor.getClass().getMethod(name);
                break;
            } catch (NoSuchMethodException e) {
                continue;
            }
        }
        if (m == null) {
            System.err.println("[host] command '" + id + "': " + processor.getClass().getName() + " has none of " + methods);
            return;
        }
        try {
            m.invoke(processor);
        } catch (IllegalAccessException e) {
            System.err.println("[host] command '" + id + "': " + e);
        } catch (InvocationTargetException e) {
            System.err.println("[host] command '" + id + "' failed: " + e.getCause());
            e.getCause().printStackTrace();
        }
    }
}
