/*
 * Stand-in for the host class com.swimap.iview.util.helpmanagement.HelpManager (client framework, not available here): the online help: a help key opens the help topic of its component.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util.helpmanagement;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public final class HelpManager {
    private static final HelpManager INSTANCE = new HelpManager();

    private HelpManager() {
    }

    public static HelpManager getInstance() {
        return INSTANCE;
    }

    public void enableHelp(Component component, String helpId) {
        enableHelpKey(component, helpId);
    }

    /** F1 on the component opens the help topic. */
    public void enableHelpKey(final Component component, final String helpId) {
        if (component instanceof JComponent) {
            JComponent c = (JComponent) component;
            c.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "help");
            c.getActionMap().put("help", new AbstractAction() {
                private static final long serialVersionUID = 1L;

                @Override
                public void actionPerformed(ActionEvent e) {
                    showHelpOnDialog(component, helpId);
                }
            });
        }
    }

    /** This host ships no help pages: the topic is named in a message. */
    public void showHelpOnDialog(Component parent, String helpId) {
        JOptionPane.showMessageDialog(parent, "Help topic: " + helpId);
    }
}
