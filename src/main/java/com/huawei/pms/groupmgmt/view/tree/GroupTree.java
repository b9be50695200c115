package com.huawei.pms.groupmgmt.view.tree;

import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * This class provides a user interface for displaying the Group tree view. This
 * class extends JTree such that editing is disabled at root level of the
 * GroupTree.
 * 
 * 
 */
public class GroupTree extends JTree {
    
	/**
	 * The stub UID for serialization
	 */
	private static final long serialVersionUID = -516791587843726463L;
	
	/**
	 * Reset to false each time editing starts. Other code sets it through the setter.
	 */
	private boolean bIsCancelEditingCalled;

    /**
     * Constructs the GroupTree with the model passed.This uses
     * JTree.
     * 
     * @param model
     *        TreeModel to be set for the tree
     */
    public GroupTree(TreeModel model) {
        super(model);
    }

    /**
     * Does nothing.
     * 
     */
    public void isPathEditable() {
    }

    /**
     * starts editing for the node at the specified tree path.
     * 
     * @param treePath
     * 
     */
    @Override
    public void startEditingAtPath(TreePath treePath) {

        // Editing does not start without a selection. The top-level check uses the selected node,
        // not the treePath argument.
        if (null == this.getSelectionPath()) {
            return;
        }
        DefaultMutableTreeNode aDefaultMutableTreeNode = (DefaultMutableTreeNode) this.getSelectionPath()
                .getLastPathComponent();
        GroupInfoModel aGroupInfoModel = (GroupInfoModel) aDefaultMutableTreeNode.getUserObject();

        if (0 == aGroupInfoModel.getGroupId()) {
            /*
             * This code checks for the top level nodes of the group tree if it
             * is top level then stops the editing
             */
            return;
        }
        // The cancel flag is cleared before editing begins, so a cancel from an earlier edit does
        // not carry over.
        bIsCancelEditingCalled = false;
        super.startEditingAtPath(treePath);
    }

    /**
     * Getter method for bIsCancelEditingCalled
     * 
     * @return bIsCancelEditingCalled
     */
    public boolean isbIsCancelEditingCalled() {
        return bIsCancelEditingCalled;
    }

    /**
     * Setter method for bIsCancelEditingCalled
     * 
     * @param bIsCancelEditingCalled
     */
    public void setbIsCancelEditingCalled(boolean bIsCancelEditingCalled) {
        this.bIsCancelEditingCalled = bIsCancelEditingCalled;
    }

    /**
     * Sets the selected node for the Group tree.
     * 
     * @param selectedGrp
     *        group to be selected
     */
    public boolean setSelectedNode(GroupInfoModel selectedGrp) {
        // Returns false and leaves the selection unchanged when no node matches.
        boolean selected = false;
        DefaultTreeModel model = (DefaultTreeModel) getModel();

        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) model.getRoot();
        DefaultMutableTreeNode oNode = null;

        // Breadth-first order means the shallowest matching node is selected. Nodes whose user
        // object is not a GroupInfoModel are skipped.
        Enumeration<?> oNodeList = rootNode.breadthFirstEnumeration();

        while (oNodeList.hasMoreElements()) {
            oNode = (DefaultMutableTreeNode) oNodeList.nextElement();
            if (oNode.getUserObject() instanceof GroupInfoModel
                    && ((GroupInfoModel) oNode.getUserObject()).equals(selectedGrp)) {
                TreePath path = new TreePath(oNode.getPath());
                setSelectionPath(path);
                selected = true;
                break;
            }
        }
        return selected;
    }

    /**
     * Sets the default selected leaf node
     * 
     * 
     */
    public void setDefaultSelected() {

        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setDefaultSelected", "Entry-setDefaultSelected()");

        try {

            DefaultTreeModel model = (DefaultTreeModel) this.getModel();
            DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) model.getRoot();
            DefaultMutableTreeNode l_firstChildNode;

            // Follows first children down to the first leaf. If the root has no children,
            // getFirstChild throws; the catch logs it and leaves the selection as it was.
            l_firstChildNode = (DefaultMutableTreeNode) rootNode.getFirstChild();
            while (0 != l_firstChildNode.getChildCount()) {
                l_firstChildNode = (DefaultMutableTreeNode) l_firstChildNode.getFirstChild();
            }
            if (0 == l_firstChildNode.getChildCount()) {
                // to get the newly added node.
                TreePath l_newlyAddedNodePath = new TreePath(l_firstChildNode.getPath());
                // select the newly added node.
                setSelectionPath(l_newlyAddedNodePath);
                // Scrolls so the selected leaf is visible.
                scrollRowToVisible(this.getRowForPath(l_newlyAddedNodePath));
            }
        } catch (Exception e) {
            DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setDefaultSelected", e.getMessage());
        }
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setDefaultSelected", "Exit-setDefaultSelected()");
    }

    /**
     * Deletes the selected node
     */
    public void deleteNode() {
        DebugTracer.trace(1, getClass().getName(), "deleteNode", "enter into deleteNode");

        // Nothing is deleted without a selection. Folders and groups take the same steps and differ
        // only in their confirmation and result messages.
        if (null == this.getSelectionPath()) {
            return;
        }
        DefaultMutableTreeNode selectedGroupNode = (DefaultMutableTreeNode) this.getSelectionPath()
                .getLastPathComponent();
        java.util.List<GroupInfoModel> nodesToBeDeleted = null;
        GroupInfoModel groupInfo = (GroupInfoModel) selectedGroupNode.getUserObject();
        GroupControllerImpl groupController = GroupControllerImpl.getInstance();

        if (GroupType.FOLDER.equals(groupInfo.getGroupType())) {
            int retVal = JOptionPane.showConfirmDialog(null,
                    PerfResourceMgr.getInstance().getResString("FOLDER_DELETE_CONFIRM"),
                    PerfResourceMgr.getInstance().getResString("FOLDER_DELETE_CONFIRM_HEADER"),
                    JOptionPane.YES_NO_OPTION);
            // 0 is YES_OPTION. No, or closing the dialog, leaves the tree and the server
            // untouched.
            if (0 == retVal) {
                try {
                    nodesToBeDeleted = new ArrayList<GroupInfoModel>();
                    nodesToBeDeleted.add(groupInfo);
                    // The delete request is made first. The tree node is removed only if it
                    // succeeds, because an exception skips removeNode.
                    groupController.deleteGroup(nodesToBeDeleted);
                    removeNode();
                    JOptionPane.showMessageDialog(null, PerfResourceMgr.getInstance().getResString("FOLDER_DELETED"));
                } catch (PerfException e) {
                    DebugTracer.trace(4, this.getClass().getName(), "deleteNode", e.getMessage());
                    CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane()
                            .getComponent(0), e.getMessage(), e.getErrorCode());
                }
                // The tree is refreshed whether or not the delete succeeded.
                this.updateUI();
                this.repaint();
            }
        }
        else {
            int retVal = JOptionPane.showConfirmDialog(null,
                    PerfResourceMgr.getInstance().getResString("GROUP_DELETE_CONFIRM"),
                    PerfResourceMgr.getInstance().getResString("GROUP_DELETE_CONFIRM_HEADER"),
                    JOptionPane.YES_NO_OPTION);
            if (0 == retVal) {

                try {
                    nodesToBeDeleted = new ArrayList<GroupInfoModel>();
                    nodesToBeDeleted.add(groupInfo);
                    // As for folders, the node is removed from the tree only after deleteGroup
                    // returns without an exception.
                    groupController.deleteGroup(nodesToBeDeleted);

                    removeNode();
                    CommonUtility.showMessage(FrameworkUtilities.getMainFrame(),
                            PerfResourceMgr.getInstance().getResString("GROUP_DELETED"),
                            JOptionPane.INFORMATION_MESSAGE);
                } catch (PerfException e) {
                    DebugTracer.trace(4, this.getClass().getName(), "deleteNode", e.getMessage());
                    CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane()
                            .getComponent(0), e.getMessage(), e.getErrorCode());

                }

                this.updateUI();
                this.repaint();
            }

        }
        DebugTracer.trace(1, getClass().getName(), "deleteNode", "exit into deleteNode");
    }

    /*
     * This method removes the node from the group tree panel
     */
    private void removeNode() {
        // Reads the current selection, so it must run before anything changes the selection.
        DefaultMutableTreeNode selectedGroupNode = (DefaultMutableTreeNode) this.getSelectionPath()
                .getLastPathComponent();
        DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) selectedGroupNode.getParent();

        /*
         * Removed from the tree only if it is not root node.
         */
        if (!selectedGroupNode.isRoot()) {
            GroupInfoModel parentModel = (GroupInfoModel) parentNode.getUserObject();
            // The child is dropped from the parent's model list as well as from the tree nodes,
            // keeping model and view in step.
            parentModel.getChildNodes().remove(selectedGroupNode.getUserObject());
            // The parent path is taken before the node is detached. Selecting it afterwards keeps
            // the selection off the removed node.
            TreePath parentPath = this.getSelectionPath().getParentPath();

            selectedGroupNode.removeFromParent();
            this.setSelectionPath(parentPath);
            try {
                this.updateUI();
            } catch (Exception e) {
                DebugTracer.trace(1, getClass().getName(), "update group tree", e.getMessage());
            }
        }

    }

}
