/*
 * Shows a right-click popup on a GroupTree with create-folder, create-group, delete and rename
 * items. Every item sends its action command to one shared GroupTreePopupActionListener. The popup
 * trigger is checked on both press and release, and any open cell edit is closed before the menu
 * opens. User privileges are read once in the constructor and applied to each new menu. Rules
 * based on the node then only disable items further. showGroupTreePopUp is public, so the key
 * listener reuses it with keyboard-derived coordinates.
 */
package com.huawei.pms.groupmgmt.view.tree;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;

import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * This class listens to the mouse evens performed for the Group tree view.
 * 
 * 
 */

public class GroupTreeMouseAdapter extends MouseAdapter {
    /**
     * This object stores the GroupTreePopupActionListener.
     */
    private GroupTreePopupActionListener oGroupTreeActionListener = new GroupTreePopupActionListener();

    /**
     * Supplies the localized menu labels.
     */
    private PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();

    /**
     * The menu items are rebuilt on each popup, and these fields hold the latest ones.
     */
    private JMenuItem oCreateGroup;

    private JMenuItem oDeleteNode;

    private JMenuItem oRenameNode;

    private JMenuItem oCreateFolder;

    /**
     * The rights are cached at construction, so later privilege changes are not seen by this
     * instance.
     */
    private boolean oRenameUsrRights;

    private boolean oCreateUsrRights;

    private boolean oDeleteUsrRights;

    /**
     * This constructor is used for initialising user privilages to show as it
     * is on each pop-up through a particular instance
     */
    public GroupTreeMouseAdapter() {
        initUsrPriv();
    }

    /**
     * This method overrides mousePressed method of MouseAdapter class.
     */
    @Override
    public void mousePressed(MouseEvent evt) {
        // Which event carries the popup trigger depends on the platform, so press and release both
        // check it.
        if (evt.isPopupTrigger()) {
            groupTreePopupEvent(evt);
        }
    }

    /**
     * This method overrides the mouseReleased method of MouseAdapter class.
     * 
     * @param evt
     *        - the instance of MouseEvent.
     */
    @Override
    public void mouseReleased(MouseEvent evt) {
        if (evt.isPopupTrigger()) {
            groupTreePopupEvent(evt);
        }
    }

    /**
     * groupTreePopupEvent(MouseEvent e) called when the user right clicks on
     * the group tree.
     * 
     * @param e
     *        - object of MouseEvent class
     */
    private void groupTreePopupEvent(MouseEvent e) {
        // The event source must be a GroupTree whose cell editor is an EntryEditor, or the casts
        // fail.
        GroupTree oGree = (GroupTree) e.getSource();

        EntryEditor oEditor = (EntryEditor) oGree.getCellEditor();

        // An edit in progress is closed first: the editor is flagged, sent a focus loss, then
        // cancelled.
        if (oEditor.isStartEditing()) {
            oEditor.setNodeAdded(true);

            oEditor.focusLost(null);
            oEditor.cancelCellEditing();
        }
        // On a disabled tree the edit is still closed, but no menu opens.
        if (!oGree.isEnabled()) { return; }
        int iXCoordinate = e.getX();
        int iYCoordinate = e.getY();
        // getPathForLocation gives null off any node, so clicking empty space shows nothing.
        TreePath oGTreePath = oGree.getPathForLocation(iXCoordinate, iYCoordinate);

        showGroupTreePopUp(oGree, oGTreePath, iXCoordinate, iYCoordinate);
    }

    /**
     * <p>
     * Creates the pop-up for the selected managed object.
     * </p>
     */
    public void showGroupTreePopUp(GroupTree oGTree, TreePath oGTreePath, int iXCoordinate, int iYCoordinate) {
        if (null == oGTreePath) { return; }
        // The clicked node becomes the tree's selection, so the selection matches the node the
        // menu was opened on.
        oGTree.setSelectionPath(oGTreePath);

        GroupInfoModel oGroupInfoModel = (GroupInfoModel) ((DefaultMutableTreeNode) oGTreePath.getLastPathComponent())
                .getUserObject();
        JPopupMenu oPopup = new JPopupMenu();

        // The shared listener is pointed at the tree of the current popup.
        oGroupTreeActionListener.setGroupTree(oGTree);

        // The second argument sets the item's mnemonic key.
        oCreateFolder = new JMenuItem(oResMgr.getResString("CREATE_FOLDER"), KeyEvent.VK_F);
        oCreateFolder.setActionCommand("createFolder");
        oCreateFolder.addActionListener(oGroupTreeActionListener);

        oCreateGroup = new JMenuItem(oResMgr.getResString("CREATE_GROUP"), KeyEvent.VK_G);
        oCreateGroup.setActionCommand("createGroup");
        oCreateGroup.addActionListener(oGroupTreeActionListener);

        oPopup.add(oCreateFolder);
        oPopup.add(oCreateGroup);

        oPopup.addSeparator();
        oDeleteNode = new JMenuItem(oResMgr.getResString("DELETE_NODE"), KeyEvent.VK_D);
        oDeleteNode.setActionCommand("Delete");
        oDeleteNode.addActionListener(oGroupTreeActionListener);

        oRenameNode = new JMenuItem(oResMgr.getResString("RENAME_NODE"), KeyEvent.VK_R);
        oRenameNode.setActionCommand("Rename");
        oRenameNode.addActionListener(oGroupTreeActionListener);

        oPopup.add(oDeleteNode);
        oPopup.add(oRenameNode);

        // Privileges are applied before the node rules below, which can disable items but never
        // enable them. For example, with create rights on a GROUP node, both create items are
        // enabled here and then disabled.
        setUsrPriv();

        // At group id 0 only create-folder can stay enabled, and only if the privilege allows it.
        if (0 == oGroupInfoModel.getGroupId()) {
            oCreateGroup.setEnabled(false);
            oDeleteNode.setEnabled(false);
            oRenameNode.setEnabled(false);
        }
        else if (oGroupInfoModel.getGroupType().equals(GroupType.GROUP)) {
            // A GROUP node cannot receive child folders or groups.
            oCreateGroup.setEnabled(false);
            oCreateFolder.setEnabled(false);
        }
        // The coordinates are relative to the tree.
        oPopup.show(oGTree, iXCoordinate, iYCoordinate);
    }

    private void setUsrPriv() {
        oDeleteNode.setEnabled(oDeleteUsrRights);
        oCreateFolder.setEnabled(oCreateUsrRights);
        oCreateGroup.setEnabled(oCreateUsrRights);
        oRenameNode.setEnabled(oRenameUsrRights);
    }

    private void initUsrPriv() {
        PerfModule oInstance = PerfModule.getInstance();
        // Each right is queried once by its operation code.
        oRenameUsrRights = oInstance.hasUserOperationPrivilege(33017);
        oCreateUsrRights = oInstance.hasUserOperationPrivilege(33016);
        oDeleteUsrRights = oInstance.hasUserOperationPrivilege(33018);
    }

    /**
     * Gets the  group tree action listener
     *
     * @return the aGroupTreeActionListener
     */
    public GroupTreePopupActionListener getaGroupTreeActionListener() {
        // Returns the listener shared by every popup this adapter builds.
        return oGroupTreeActionListener;
    }
}
