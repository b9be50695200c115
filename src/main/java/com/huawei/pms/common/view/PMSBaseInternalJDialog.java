/*
 * Extends BaseInternalJDialog with pass-throughs for window listeners, a look-and-feel refresh for
 * child components, and an Escape binding that disposes the dialog.
 */
package com.huawei.pms.common.view;

import com.huawei.u2000.component.dialog.BaseInternalJDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class PMSBaseInternalJDialog extends BaseInternalJDialog
{
    private static final long serialVersionUID = -4986520258966633132L;

    /**
     * Registers the adapter as a window listener; removeInternalFrameListener undoes this when
     * given the same instance.
     */
    public void addInternalFrameListener(WindowAdapter windowAdapter)
    {
        addWindowListener(windowAdapter);
    }

    public void removeInternalFrameListener(WindowAdapter windowAdapter)
    {
        removeWindowListener(windowAdapter);
    }

    public void updateUI()
    {
        final Component[] components = getComponents();
        if (components != null)
        {
            // Each direct child gets its whole subtree refreshed with the current look and feel.
            for (Component component : components)
                SwingUtilities.updateComponentTreeUI(component);
        }
    }

    public boolean requestFocus(boolean temporary)
    {
        return super.requestFocus(temporary);
    }

    /**
     * Escape is not bound until a caller runs this. Running it again replaces the action stored
     * under the same key name.
     */
    public void escapeKeyAction()
    {
        Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 134547250677408564L;

            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                dispose();
            }
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Binding the key in both maps lets Escape reach the dispose action whether focus sits on
        // a root-pane descendant or anywhere else in the window.
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

}
