/*
 * Maps key events on a GroupTree to tree actions, chosen by the type of the caller component. For
 * a GroupViewTreePanel, F2 starts editing the selected node and the context-menu key opens the
 * panel's popup beside the selected row. For a GroupViewTreePanel or a GroupManagementPanel,
 * Escape marks the entry editor as cancelled and then cancels editing, on both press and release.
 * Delete, on release, deletes the selected node whatever the caller is. Both handlers run inside
 * the tree's monitor, while keyTyped only traces the key.
 */
package com.huawei.pms.groupmgmt.view.tree;

import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pms.monitorconfiguration.view.GroupManagementPanel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * This class listens to the key events and it performs the respective actions.
 * 
 * 
 */
public class GroupTreeKeyListener implements KeyListener {
    
	/**
	 * The tree acted on; its monitor also guards every key handler.
	 */
	private GroupTree tree;

    /**
     * Its runtime type decides which keys are handled.
     */
    private Component callerComponent;
   

    /**
     * Constructor for initializing the tree object and caller component.
     * 
     * @param tree
     * @param callerComponent
     */
    public GroupTreeKeyListener(GroupTree tree, Component callerComponent) {
        this.tree = tree;
        this.callerComponent = callerComponent;
    }

    /**
     * Leaves both tree and caller unset.
     */
    public GroupTreeKeyListener() {

    }

    /**
     * This method allows to perform required action on pressing a key.
     * 
     * @param evt
     * 
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    public void keyPressed(KeyEvent evt) {
        synchronized (tree) {
            if (callerComponent instanceof GroupViewTreePanel) {
                GroupViewTreePanel aGroupViewTreePanel = (GroupViewTreePanel) callerComponent;
                if (evt.getKeyCode() == KeyEvent.VK_F2) {
                    // GroupTree.startEditingAtPath returns without editing when nothing is
                    // selected or the selected node's group id is 0.
                    tree.startEditingAtPath(tree.getSelectionPath());
                }
                else if (evt.getKeyCode() == KeyEvent.VK_CONTEXT_MENU) {
                    // getPathBounds gives null for a null or hidden path, and the popup then opens
                    // at 100,100.
                    Rectangle locRec = tree.getPathBounds(tree.getSelectionPath());
                    int xLoc = 100;
                    int yLoc = 100;
                    if (null != locRec) {
                        // The popup goes to the lower-right corner of the row. For example, bounds
                        // x=20, y=40, width 80, height 18 give 100,58.
                        xLoc = (locRec.x + locRec.width);
                        yLoc = (locRec.y + locRec.height);
                    }
                    // Ends any open edit before the popup appears.
                    tree.stopEditing();
                    aGroupViewTreePanel.getGroupTreeMouseAdapter().showGroupTreePopUp(tree, tree.getSelectionPath(),
                            xLoc, yLoc);
                }
                else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    // The cancel flag is set first so it is already in place when
                    // cancelCellEditing runs.
                    aGroupViewTreePanel.getEntryEditor().setIfOperationCancelled(true);
                    aGroupViewTreePanel.getEntryEditor().cancelCellEditing();            
                }
            }
            else if (callerComponent instanceof GroupManagementPanel) {
                GroupManagementPanel aGroupViewTreePanel = (GroupManagementPanel) callerComponent;
                if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    aGroupViewTreePanel.getEntryEditor().setIfOperationCancelled(true);
                    aGroupViewTreePanel.getEntryEditor().cancelCellEditing();
                }
            }
        }
    }

    /**
     * This method allows to perform required action on releasing a key.
     * 
     * @param evt
     * 
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    public void keyReleased(KeyEvent evt) {
        synchronized (tree) {
            if (callerComponent instanceof GroupViewTreePanel) {
                GroupViewTreePanel aGroupViewTreePanel = (GroupViewTreePanel) callerComponent;
                // Escape is handled on release as well as on press.
                if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    aGroupViewTreePanel.getEntryEditor().setIfOperationCancelled(true);
                    aGroupViewTreePanel.getEntryEditor().cancelCellEditing();
                }
            }
            else if (callerComponent instanceof GroupManagementPanel) {
                GroupManagementPanel aGroupViewTreePanel = (GroupManagementPanel) callerComponent;
                if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    aGroupViewTreePanel.getEntryEditor().setIfOperationCancelled(true);
                    aGroupViewTreePanel.getEntryEditor().cancelCellEditing();
                }
            }
            // Checked after the caller branches, so it works for any caller. GroupTree.deleteNode
            // does nothing without a selection and asks for confirmation before deleting.
            if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
                tree.deleteNode();
            }
        }
    }

    /**
     * This method implements the method of KeyListener.
     * 
     * @param evt
     * 
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    public void keyTyped(KeyEvent evt) {
        // Trace only; no action is taken on typed keys.
        DebugTracer.trace(1, "GroupViewTreePanel", "keyTyped", "keyTyped key char : " + evt.getKeyChar()
                + "key code : " + evt.getKeyCode());
    }
}
