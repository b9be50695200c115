/*
 * Handles the popup-menu commands on a group tree: inline creation of groups and folders, creation
 * of a group through a dialog, renaming and deleting. Every command except delete works on
 * selectedGroupNode, so the owner must set the tree and the selected node through the setters
 * before an event arrives. Inline creation adds an unsaved model to the parent model's child list
 * and to the Swing node, selects it and starts editing. The dialog path checks the name and saves
 * it through the group controller before touching the tree. The isAddNode and
 * bIsOperationInitiated flags are raised by commands and exposed for other code to read and reset.
 */
package com.huawei.pms.groupmgmt.view.tree;

import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.groupmgmt.controller.IGroupController;
import com.huawei.pms.groupmgmt.view.CreateGroupDialog;
import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class GroupTreePopupActionListener implements ActionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Controller instance fetched once per listener; only the dialog path calls it to save a new
	 * group.
	 */
	private final IGroupController groupController = GroupControllerImpl.getInstance();
	private GroupTree groupTree;
	/**
	 * Node the popup was opened on; it must be non-null before the create, rename or dialog
	 * commands run, since each reads it directly.
	 */
	private DefaultMutableTreeNode selectedGroupNode;
	private PerfResourceMgr resMgr;
	/**
	 * Raised by both inline create commands and never lowered here; other code clears it through
	 * setAddNode.
	 */
	private boolean isAddNode;
	/**
	 * Raised at the start of every command, even an unrecognised one, and lowered only through the
	 * setter.
	 */
	private boolean bIsOperationInitiated;

	/**
	 * The tree must be supplied later through setGroupTree before any command other than the
	 * dialog path's validation can run.
	 */
	public GroupTreePopupActionListener() {
		this.resMgr = PerfResourceMgr.getInstance();
	}

	public GroupTreePopupActionListener(GroupTree tree) {
		this.resMgr = PerfResourceMgr.getInstance();
		this.groupTree = tree;
	}

    /**
     * Check whether a sibling with the given name already exists under the parent of <code>model</code>,
     * showing an error message if it does.
     *
     * @param model - node whose siblings are checked
     * @param newName - name to look for
     * @return true if already exist
     */
    public static boolean isSameNodeNameExists(final GroupInfoModel model, final String newName) {
        // Only siblings under the parent model are scanned, so a model with no parent returns
        // false. Names match exactly and case-sensitively. On the first match an error dialog is
        // shown and the scan stops; for example, siblings "A" and "B" with newName "B" show the
        // dialog and return true.
        boolean isPropertyExist = false;
        if ( model.getParentGroupInfo() != null )
        {
           final List<GroupInfoModel> groupInfoList =  model.getParentGroupInfo().getChildNodes();
           for ( GroupInfoModel childNode :groupInfoList )
           {
               if (childNode.getGroupName().equals(newName) ){
            	   isPropertyExist = true;
                   CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("SAME_FOLDER_OR_GROUP_EXISTS"), -1);
	        	   break;
               }
           }
        }

        return isPropertyExist;
    }

	/**
	 * Dispatches on exact action command strings; an unknown command only sets the operation flag.
	 */
	public void actionPerformed(ActionEvent event) {
		bIsOperationInitiated = true;
		if (event.getActionCommand().equals("createGroup")) {
			isAddNode = true;
			createNode(GroupType.GROUP);
		} else if (event.getActionCommand().equals("Delete")) {
			groupTree.deleteNode();
		} else if (event.getActionCommand().equals("Rename")) {
			renameNode();
		} else if (event.getActionCommand().equals("createFolder")) {
			isAddNode = true;
			createNode(GroupType.FOLDER);
		} else if (event.getActionCommand().equals("createGroupDlg")) {

            final CreateGroupDialog dialog = new CreateGroupDialog();

            dialog.setVisible(true);

            if (dialog.isOkClicked()) {

                // The name is trimmed before it is stored, so the model, the empty check and the
                // length check all use the trimmed form.
                String groupName = dialog.getGroupName().trim();
                GroupInfoModel newModel = new GroupInfoModel();
                newModel.setGroupName(groupName);
                newModel.setGroupType(GroupType.GROUP);
                // The parent is set before validation because isSameNodeNameExists finds the
                // siblings through it.
                newModel.setParentGroupInfo((GroupInfoModel) selectedGroupNode.getUserObject());
                newModel.setChildNodes(new ArrayList<GroupInfoModel>());

                groupName = groupName.trim();

                // An empty trimmed name and a name over 50 characters are rejected with a dialog;
                // 50 characters pass and 51 fail, with the limit filled into the message.
                if (groupName.isEmpty()) {
                    CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("EMPTY_GROUP_OR_FOLDER_NAME_NOT_ALLOWED"), -1);
                } else if (groupName.length() > 50) {
                    Object[] arrObjPattern = { Integer.valueOf(50) };
                    CommonUtility.showErrorMsgDlg(MessageFormat.format(PerfResourceMgr.getInstance().getResString("MAX_GROUP_NAME_CHARACTER"), arrObjPattern), -1);
                } else {
                    if(!isSameNodeNameExists(newModel, groupName)) {
                        try {
                            // The model returned by addGroup replaces the local one, so the tree
                            // holds what the controller returned. On PerfException the tree and
                            // parent model stay unchanged and the error is only traced.
                            newModel = this.groupController.addGroup(newModel);
                            final DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(newModel);

                            newNode.setUserObject(newModel);
                            ((GroupInfoModel) selectedGroupNode.getUserObject()).getChildNodes().add(newModel);
                            selectedGroupNode.add(newNode);
                            final TreePath path = new TreePath(newNode.getPath());
                            groupTree.setSelectionPath(path);
                            groupTree.updateUI();
                        } catch (PerfException e) {
                            DebugTracer.trace(4, getClass().getName(), "create Node", e.getMessage());
                        }
                    }
                }
                // Runs after every OK click, whether the group was added, rejected or failed.
                GroupViewTreePanel.cleanUp();
            }
		}
	}

	/**
	 * Start editing the selected node
	 */
	public void renameNode() {
		// Only opens the tree editor on the selected node; the new name is applied by whatever
		// handles the edit.
		TreePath path = new TreePath(this.selectedGroupNode.getPath());
		this.groupTree.startEditingAtPath(path);
	}

	/**
	 * Create new node
	 * 
	 * @param groupType - FOLDER OR GROUP
	 */
	private void createNode(GroupType groupType) {
		// A root or folder selection becomes the parent; a group selection sends the new node to
		// the group's parent. For example, selecting group G inside folder F creates a sibling of
		// G in F.
		DefaultMutableTreeNode parentNode = this.selectedGroupNode;
		if (!this.selectedGroupNode.isRoot()) {
			GroupInfoModel model = (GroupInfoModel) this.selectedGroupNode.getUserObject();
			if (model.getGroupType().equals(GroupType.GROUP)) {
				parentNode = (DefaultMutableTreeNode) this.selectedGroupNode.getParent();// get parent node
			}
		}

		GroupInfoModel nodeObj = (GroupInfoModel) parentNode.getUserObject();
		long nodeLayer = nodeObj.getLayer();
		// A folder is refused when the parent's layer is exactly 5; a group may still be added
		// there.
		if (5L == nodeLayer && GroupType.FOLDER.equals(groupType)) {
			DebugTracer.trace(4, getClass().getName(), "deleteNode", "Maximum 5 levels of folder is allowed");
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), this.resMgr.getResString("MAX_5_LEVELS_ALLOWED"));
			return;
		}

		GroupInfoModel newModel = new GroupInfoModel();
        // The default name is made unique among the parent model's existing children.
        newModel.setGroupName(getNodeName(groupType, nodeObj));
        newModel.setGroupType(groupType);
        newModel.setParentGroupInfo((GroupInfoModel) parentNode.getUserObject());
        newModel.setChildNodes(new ArrayList<GroupInfoModel>());
        final DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(newModel);
        newNode.setUserObject(newModel);
        ((GroupInfoModel) parentNode.getUserObject()).getChildNodes().add(newModel);
        parentNode.add(newNode);
        final TreePath path = new TreePath(newNode.getPath());
        this.groupTree.setSelectionPath(path);
        this.groupTree.updateUI();
        this.groupTree.startEditingAtPath(path);
	}

	/**
	 * @return the isAddNode
	 */
	public boolean isAddNode() {
		return isAddNode;
	}

	/**
	 * @param isAddNode
	 *          the isAddNode to set
	 */
	public void setAddNode(boolean isAddNode) {
		this.isAddNode = isAddNode;
	}

	/**
	 * Get default node name
	 * 
	 * @param nodeType - FOLDER OR GROUP
	 * @param parentNode - the node that will hold the new node
	 * @return a name not yet used by a child of that node
	 */
	private String getNodeName(GroupType nodeType, GroupInfoModel parentNode) {
		// Tries the base name B, then B1, B2 and so on. If folders B and B1 exist, a new folder
		// gets B2. Only nodes of the same type count, so a group named B does not block a folder
		// named B.
		String defaultNodeName = nodeType.equals(GroupType.FOLDER) ? this.resMgr.getResString("NEW_FOLDER") : this.resMgr
				.getResString("NEW_GROUP");
		List<GroupInfoModel> childNodes = parentNode.getChildNodes();
		String newNodeName = defaultNodeName;
		int i = 1;
		while (isNodeNameExist(childNodes, newNodeName, nodeType)) {
			newNodeName = defaultNodeName + i;
			i++;
		}
		return newNodeName;
	}

	/**
	 * Check if default node name exists
	 * 
	 * @param childNodes - nodes to search
	 * @param nodeName - name to look for
	 * @param nodeType - type the node must have
	 * @return true if a node of that type and name exists
	 */
	private boolean isNodeNameExist(List<GroupInfoModel> childNodes, String nodeName, GroupType nodeType) {
		boolean ifNodeNameExist = false;
		// A null child list counts as no match.
		if (null != childNodes) {
			GroupInfoModel node = null;
			for (int i = 0; i < childNodes.size(); i++) {
				node = childNodes.get(i);
				// A node blocks the name only when both its type and its name match.
				if (node.getGroupType().equals(nodeType) && node.getGroupName().equals(nodeName)) {
					ifNodeNameExist = true;
					break;
				}
			}
		}
		return ifNodeNameExist;
	}

	/**
	 * @return the bIsOperationInitiated
	 */
	public boolean isbIsOperationInitiated() {
		return bIsOperationInitiated;
	}

	/**
	 * @param bIsOperationInitiated
	 *          the bIsOperationInitiated to set
	 */
	public void setbIsOperationInitiated(boolean bIsOperationInitiated) {
		this.bIsOperationInitiated = bIsOperationInitiated;
	}

	/**
	 * @param groupTree
	 *          the tree to set
	 */
	public void setGroupTree(GroupTree groupTree) {
		this.groupTree = groupTree;
	}

	/**
	 * @return the selectedGroupNode
	 */
	public DefaultMutableTreeNode getSelectedGroupNode() {
		return selectedGroupNode;
	}

	/**
	 * @param selectedGroupNode
	 *          the selectedGroupNode to set
	 */
	public void setSelectedGroupNode(DefaultMutableTreeNode selectedGroupNode) {
		this.selectedGroupNode = selectedGroupNode;
	}
}
