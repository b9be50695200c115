package com.huawei.pms.groupmgmt.view.tree;

import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.groupmgmt.view.GroupTreeFactory;
import com.huawei.pms.groupmgmt.view.InstanceGroupSelectionDialog;
import com.huawei.pms.monitorconfiguration.view.GroupManagementPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 
 * This class is a Singleton factory for the checkbox group tree.
 */
public final class CheckBoxGroupTreeFactory extends IResourceView
{
    private static final long serialVersionUID = -810599522664861081L;
    /**
     * An instance of the class.
     */
    private static CheckBoxGroupTreeFactory instance = null;
    private GroupTree groupTree;
    private Component callerComponent;
    private Set<GroupInfoModel> selectedNodeList = new HashSet<GroupInfoModel>();
    private CheckBoxGroupCellRenderer aCheckBoxGroupCellRenderer;
    private boolean ifTreeSelectionChanged;
    private int leafNodeType;
    private BaseInternalDialog callerDialog;
    private int dialogType;

    private CheckBoxGroupTreeFactory()
    {
    }

    /**
     * @return the instance of CheckBoxGroupTreeFactory.
     */
    public static CheckBoxGroupTreeFactory getInstance()
    {
        // The first call creates the instance and registers it with the destructor. Later calls
        // return that same object until setNull drops it.
        if (null == instance)
        {
            instance = new CheckBoxGroupTreeFactory();

            // Pushes the object.
            PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
        }
        return instance;
    }

    // Function call to destroy the instance of the object.
    private static void setNull()
    {
        // set the values to null...
        if (instance != null)
        {
            instance.removeAll();
            instance = null;
        }
    }

    /**
     * This method is used for checkbox group tree.
     * 
     * @param component
     *            parent table panel.
     * @param dlgType
     *            type of dialog.
     * @param nodeType
     *            type of node.
     * @param dialog
     *            parent dialog.
     * @return group tree.
     * @throws PerfException
     *             e.
     */
    public GroupTree getGroupTree(Component component, int dlgType,
            int nodeType, BaseInternalDialog dialog) throws PerfException
    {
        // Each call reconfigures the shared singleton with this caller's component, dialog and
        // types, replacing those of any earlier caller.
        this.callerComponent = component;
        this.leafNodeType = nodeType;
        this.callerDialog = dialog;
        this.dialogType = dlgType;
        GroupTreeFactory.getInstance().clearTree();
        groupTree = GroupTreeFactory.getInstance().getGroupTree();
        aCheckBoxGroupCellRenderer = new CheckBoxGroupCellRenderer(this,
                nodeType);
        aCheckBoxGroupCellRenderer.setDlgType(dlgType);
        groupTree.setCellRenderer(aCheckBoxGroupCellRenderer);
        GroupNodeSelectionListener groupNodeSelectionListener = new GroupNodeSelectionListener(
                groupTree, dlgType, nodeType, component);
        groupNodeSelectionListener.setCallerDialog(callerDialog);
        groupTree.addMouseListener(groupNodeSelectionListener);
        groupTree.addTreeSelectionListener(this);
        // Single selection, so getLastSelectedPathComponent in valueChanged is the one selected
        // node.
        groupTree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Done after the renderer and listeners are installed, so expanded rows use them.
        expandAllNodes();
        return groupTree;

    }

    /**
     * This method is used to expand all nodes.
     */
    private void expandAllNodes()
    {
        if (groupTree == null)
        {
            DebugTracer.trace("groupTree is null");
            return;
        }
        // getRowCount is re-read on every pass because expanding a row adds its children as new
        // rows below it, and nested levels get expanded in the same loop.
        for (int row = 0; row < groupTree.getRowCount(); row++)
        {
            groupTree.expandRow(row);
        }
    }

    /**
     * This method is used to update selected nodes.
     * 
     * @param groupInfoModel
     *            model.
     * @param isToBeAdded
     *            add status.
     */
    public void updateSelectedNodes(GroupInfoModel groupInfoModel,
            boolean isToBeAdded)
    {

        // Set on every add or remove. Callers read and reset it through the accessors.
        ifTreeSelectionChanged = true;
        if (isToBeAdded)
        {
            // Type 0 allows one selection, which replaces the set. Other types collect only GROUP
            // nodes, and other node kinds are ignored on add.
            if (0 == leafNodeType)
            {

                selectedNodeList.clear();
                selectedNodeList.add(groupInfoModel);

            }
            else if (GroupType.GROUP.equals(groupInfoModel.getGroupType()))
            {
                selectedNodeList.add(groupInfoModel);
            }
        }
        else
        {
            // Removal matches by group id, not by equals, so a different model object with the
            // same id is still removed.
            removeFromSelectedList(groupInfoModel);
        }

        // In AddInstToGroup dialog for groups containing existing instances, if
        // none is selected, disable OK button.
        InstanceGroupSelectionDialog dialog = null;
        if (callerDialog instanceof InstanceGroupSelectionDialog)
        {
            dialog = (InstanceGroupSelectionDialog) callerDialog;
            List<GroupInfoModel> savedGroupsForInstanceList = dialog
                    .getSavedGroupForInstanceList();
            if (null != savedGroupsForInstanceList)
            {
                // Counts only: with 2 saved groups, 2 selected leaves OK disabled and 3 enables
                // it.
                if ((11 == dialogType)
                        && (selectedNodeList.size() <= savedGroupsForInstanceList
                                .size()))
                {
                    dialog.getOkButtonComponent().setEnabled(false);
                }
                else
                {
                    dialog.getOkButtonComponent().setEnabled(true);
                }
            }
            // For groups not containing associated instances, if none is
            // selected, disable OK button.
            else if (dialogType == 11)
            {
                if (!CollectionUtils.isEmpty(selectedNodeList))
                {
                    dialog.getOkButtonComponent().setEnabled(true);
                }
                else
                {
                    dialog.getOkButtonComponent().setEnabled(false);
                }
            }
        }

    }

    private void removeFromSelectedList(GroupInfoModel groupInfoModel)
    {
        for (GroupInfoModel aGroupInfo : selectedNodeList)
        {
            if (aGroupInfo.getGroupId() == groupInfoModel.getGroupId())
            {
                selectedNodeList.remove(aGroupInfo);
                // The break is required. Continuing the for-each after removing from the HashSet
                // would throw ConcurrentModificationException. Only the first match is removed.
                break;
            }
        }
    }

    /**
     * This method is used to remove all selected nodes in the list.
     */
    public void removeAllFromSelectedList()
    {
        // Replaces the set instead of clearing it, so a set obtained earlier from getSelectedNodes
        // or passed to setSelectedNodeList keeps its contents.
        selectedNodeList = null;
        selectedNodeList = new HashSet<GroupInfoModel>();
    }

    /**
     * Get the selected nodes.
     * 
     * @return set of nodes .
     */
    public Set<GroupInfoModel> getSelectedNodes()
    {
        // Returns the live set, so changes by the caller act on this factory's selection.
        return selectedNodeList;
    }

    /**
     * This method updates the selected nodes and the OK button state when the
     * selection in the group tree changes.
     * 
     * @param arg0
     *            event of selected node.
     * @see javax.swing.event.TreeSelectionListener#valueChanged(javax.swing.event
     *      .TreeSelectionEvent)
     */
    @Override
    public void valueChanged(TreeSelectionEvent arg0)
    {
        if (groupTree == null)
        {
            DebugTracer.trace("groupTree is null");
            return;
        }
        // Null when the selection has been cleared.
        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) groupTree
                .getLastSelectedPathComponent();
        if (callerComponent instanceof GroupManagementPanel)
        {
            GroupManagementPanel aGroupManagementPanel = (GroupManagementPanel) callerComponent;
            GroupTreePopupActionListener aGroupTreePopupActionListener = aGroupManagementPanel
                    .getGroupTreePopupActionListener();
            // Passed even when null, so the popup listener also sees a cleared selection.
            aGroupTreePopupActionListener.setSelectedGroupNode(treeNode);
            if (null != treeNode)
            {
                // In the management panel, the previous models lose their selected flag and the
                // set then holds only the newly selected node.
                Iterator<GroupInfoModel> itr = selectedNodeList.iterator();
                while (itr.hasNext())
                {
                    GroupInfoModel model = itr.next();
                    model.setSelected(false);
                }
                selectedNodeList.clear();
                GroupInfoModel aGroupInfoModel = ((GroupInfoModel) treeNode
                        .getUserObject());
                selectedNodeList.add(aGroupInfoModel);
            }
        }
        // if groupInstance node is selected then Ok button is enabled.
        if (callerDialog instanceof InstanceGroupSelectionDialog)
        {
            InstanceGroupSelectionDialog dialog = (InstanceGroupSelectionDialog) callerDialog;
            if (treeNode != null)
            {
                GroupInfoModel aGroupInfoModel = ((GroupInfoModel) treeNode
                        .getUserObject());

                // OK is enabled only for a GROUP node with a non-empty selection. A cleared
                // selection leaves the button unchanged.
                if (!selectedNodeList.isEmpty()
                        && GroupType.GROUP.equals(aGroupInfoModel
                                .getGroupType()))
                {
                    dialog.getOkButtonComponent().setEnabled(true);
                }
                else
                {
                    dialog.getOkButtonComponent().setEnabled(false);
                }
            }

        }

    }

    /**
     * No default selection is set for this tree.
     */
    @Override
    public void setDefaultSelected()
    {

    }

    /**
     * Set the tree to null.
     */
    public void setToNULL()
    {
        // Clears the shared group tree factory first, then this singleton.
        GroupTreeFactory.nullify();
        setNull();

    }

    /**
     * This method gets the currently selected PerfResourceTypeTreeNode.
     * 
     * @return PerfResourceTypeTreeNode.
     */
    @Override
    public PerfResourceTypeTreeNode getSelectedResourceType()
    {
        return null;
    }

    /**
     * This method gets the currently selected resource type id.
     * 
     * @return resource type id.
     */
    @Override
    public int getSelectedResourceTypeID()
    {
        return -1;
    }

    /**
     * This method is used to init Frame.
     * 
     * @exception PerfException
     *                e.
     * @see com.huawei.pms.common.resourcetree.IResourceView#initializeFrame()
     */
    @Override
    public void initializeFrame() throws PerfException
    {

    }

    /**
     * This method is to get the treeType.
     * 
     * @return treeType.
     * @see com.huawei.pms.common.resourcetree.IResourceView#getTreeType()
     */
    @Override
    public int getTreeType()
    {

        return 0;
    }

    /**
     * To set List of selected nodes.
     * 
     * @param selectedNodeList
     *            List of nodes.
     */
    public void setSelectedNodeList(Set<GroupInfoModel> selectedNodeList)
    {
        // Stores the caller's set itself, so later updates modify that set.
        this.selectedNodeList = selectedNodeList;
    }

    public boolean isIfTreeSelectionChanged()
    {
        return ifTreeSelectionChanged;
    }

    public void setIfTreeSelectionChanged(boolean ifTreeSelectionChanged)
    {
        this.ifTreeSelectionChanged = ifTreeSelectionChanged;
    }

}
