/*
 * A JButton that listens for document, item, popup-menu, change, tree-model and table-model events
 * and handles every one of them the same way, by enabling itself. This lets it show that something
 * it watches has changed. It never disables itself; any later disabling is left to the caller.
 */
package com.huawei.pms.common.components;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

public class PMsDynamicButton extends JButton implements DocumentListener,
        ItemListener, PopupMenuListener, ChangeListener, TreeModelListener,
        TableModelListener
{

    private static final long serialVersionUID = -56298118227074881L;

    /*
     * Constructors
     */
    public PMsDynamicButton()
    {
        super();
    }

    public PMsDynamicButton(Icon icon)
    {
        super(null, icon);
    }

    /**
     * Only the text constructor starts disabled; the no-argument and icon constructors keep
     * JButton's default enabled state, so on those buttons listened events change nothing until a
     * caller disables them.
     */
    public PMsDynamicButton(String label)
    {
        super(label, null);
        setEnabled(false);
    }

    /*
     * Enables the JButton on any listened event
     */
    public void changedUpdate(DocumentEvent e)
    {
        updateState();
    }

    public void insertUpdate(DocumentEvent e)
    {
        updateState();
    }

    public void removeUpdate(DocumentEvent e)
    {
        updateState();
    }

    public void itemStateChanged(ItemEvent e)
    {
        updateState();
    }

    /**
     * Enabling is one-way: the check skips redundant setEnabled calls, and no event path ever
     * returns the button to disabled.
     */
    private void updateState()
    {
        if (!isEnabled())
        {
            setEnabled(true);
        }
    }

    public void stateChanged(ChangeEvent e)
    {
        updateState();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
        updateState();
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
        updateState();
    }

    public void popupMenuCanceled(PopupMenuEvent e)
    {
        updateState();
    }

    public void treeNodesChanged(TreeModelEvent e)
    {
        updateState();
    }

    public void treeNodesInserted(TreeModelEvent e)
    {
        updateState();
    }

    public void treeNodesRemoved(TreeModelEvent e)
    {
        updateState();
    }

    public void treeStructureChanged(TreeModelEvent e)
    {
        updateState();
    }

    public void tableChanged(TableModelEvent e)
    {
        updateState();
    }

}
