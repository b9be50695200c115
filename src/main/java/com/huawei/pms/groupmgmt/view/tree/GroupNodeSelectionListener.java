/*
 * Reacts to a mouse release on a group tree by changing which GroupInfoModel items are selected in
 * the shared CheckBoxGroupTreeFactory singleton. When leafNodeType is nonzero, each click toggles
 * the clicked item. When it is zero, each click replaces the whole selection with the clicked
 * item. If setCallerDialog was given an InstanceGroupSelectionDialog, its OK button is enabled
 * only when the clicked item has type GROUP.
 */
package com.huawei.pms.groupmgmt.view.tree;

import com.huawei.pms.groupmgmt.view.InstanceGroupSelectionDialog;
import com.huawei.pms.monitorconfiguration.view.GroupManagementPanel;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Set;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * This class is used for listening the mouse event performed which is used for
 * instance group creation.
 * 
 * 
 */
public class GroupNodeSelectionListener extends MouseAdapter {
    
	private JTree tree;

    /**
     * Fetched from the singleton on every release rather than at construction.
     */
    private CheckBoxGroupTreeFactory cbGroupTreeFactory;

    /**
     * Value 10 turns the listener off. Value 0 acts only while the panel reports group management
     * selected. Value 11 ignores items already added for the instance.
     */
    private int dialogType;

    /**
     * Nonzero means multi-select toggling; zero means single selection.
     */
    private int leafNodeType;

    /**
     * When this is a GroupManagementPanel it becomes the panel checked for dialog type 0.
     */
    private Component callerComponent;

    private GroupManagementPanel aGroupManagementPanel;

    /**
     * Stays null unless setCallerDialog is called, and then no OK button is updated.
     */
    private BaseInternalDialog callerDialog;

    /**
     * Overloaded constructor which is used for initializing the tree,
     * dialogType, leafNodeType and callerComponent objects.
     * 
     * @param tree
     * @param dialogType
     * @param leafNodeType
     * @param callerComponent
     */
    public GroupNodeSelectionListener(JTree tree, int dialogType, int leafNodeType, Component callerComponent) {
        this.tree = tree;
        this.dialogType = dialogType;
        this.leafNodeType = leafNodeType;
        this.callerComponent = callerComponent;
    }

    /**
     * This method overrides the mouseReleased method of MouseAdapter
     * class
     */
    @Override
    public void mouseReleased(MouseEvent evt) {

        // Keeps the earlier panel when the caller is not a GroupManagementPanel.
        this.aGroupManagementPanel = (callerComponent instanceof GroupManagementPanel)
                ? (GroupManagementPanel) callerComponent
                : this.aGroupManagementPanel;
        if (10 == dialogType || (0 == dialogType && !aGroupManagementPanel.isGroupManagementSelected())) { return; }
        cbGroupTreeFactory = CheckBoxGroupTreeFactory.getInstance();
        int x = evt.getX();
        int y = evt.getY();
        // getRowForLocation gives -1 off any row, and getPathForRow then gives null, which the
        // check below catches.
        int row = tree.getRowForLocation(x, y);
        TreePath treePath = tree.getPathForRow(row);
        if (null == treePath) { return; }
        // Every node is expected to be a DefaultMutableTreeNode holding a GroupInfoModel.
        GroupInfoModel aGroupInfoModel = (GroupInfoModel) ((DefaultMutableTreeNode) treePath.getLastPathComponent())
                .getUserObject();

        if (11 == dialogType && aGroupInfoModel.isAddedForInstance()) { return; }
        if (0 != leafNodeType) {
            // The factory and the model both receive the same flipped value.
            boolean isSelected = !aGroupInfoModel.isSelected();
            cbGroupTreeFactory.updateSelectedNodes(aGroupInfoModel, isSelected);
            aGroupInfoModel.setSelected(isSelected);
            InstanceGroupSelectionDialog dialog = null;
            if (this.callerDialog instanceof InstanceGroupSelectionDialog) {
                dialog = (InstanceGroupSelectionDialog) this.callerDialog;
                // The button reflects only the type of the item just clicked, not the rest of the
                // selection.
                dialog.getOkButtonComponent().setEnabled(GroupType.GROUP.equals(aGroupInfoModel.getGroupType()));
            }
        }
        else {
            // The set already holds the clicked item when the button is set, so it is never empty
            // there. OK is enabled exactly when the item is a GROUP.
            Set<GroupInfoModel> selectedNodeList = cbGroupTreeFactory.getSelectedNodes();
            selectedNodeList.clear();
            selectedNodeList.add(aGroupInfoModel);
            cbGroupTreeFactory.setSelectedNodeList(selectedNodeList);
            InstanceGroupSelectionDialog dialog = null;
            if (this.callerDialog instanceof InstanceGroupSelectionDialog) {
                dialog = (InstanceGroupSelectionDialog) this.callerDialog;
                boolean value = (selectedNodeList.isEmpty()
                        || !GroupType.GROUP.equals(aGroupInfoModel.getGroupType())) ? true : false;
                dialog.getOkButtonComponent().setEnabled(!value);
            }
        }
        // Repaint so the renderers show the new selection state.
        tree.repaint();
    }

    public void setCallerDialog(BaseInternalDialog callerDialog) {
        this.callerDialog = callerDialog;
    }
}
