/*
 * Edits the names of group tree nodes in a text field, checks the text, and stores it by adding or
 * renaming the group through the group controller. Editing ends in one of three ways: an explicit
 * stop, a cancel, or the field losing focus. A cancel either drops a new node that was never
 * stored or commits the edit, depending on the operation-cancelled flag. Loss of focus commits the
 * edit unless the tree has recorded a cancel or a node was already added. Each entry point locks
 * on the tree. Because Java locks are reentrant, focusLost and cancelCellEditing can call
 * stopCellEditing while already holding that lock.
 */
package com.huawei.pms.groupmgmt.view.tree;

import com.huawei.cmf.slipwindow.util.CommonValidatorUtil;
import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.groupmgmt.view.GroupInstanceDetailsTablePanel;
import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.swimap.imap12.util.InmLengthLimitTextField;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.EventObject;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * 
 * Cell editor used to add and rename group and folder nodes in the group tree.
 */

public class EntryEditor extends DefaultCellEditor implements FocusListener
{
    private static final long serialVersionUID = 4630448527644708567L;
    /**
     * Chooses what cancelCellEditing does: when true, the edit is discarded and an unstored node
     * is removed; when false, the edit is committed. It is reset to false after each discard.
     */
    private boolean ifOperationCancelled;
    private JTree oTree;
    private ActionListener oActionListener;
    /**
     * Only gates editing started by a mouse event; keyboard and programmatic starts are
     * unaffected.
     */
    private boolean isEditable;
    /**
     * True only while focusLost runs its commit, so a cancel fired during that commit returns at
     * once.
     */
    private boolean isFocusLostCalledOnce;
    // this variable is set to true if node is added to tree.
    private boolean isNodeAdded;
    /**
     * Set on focus gain and cleared by stop, cancel and focus loss; this class only writes it, and
     * callers read it through the getter.
     */
    private boolean isStartEditing = false;
    /**
     * constructor EntryEditor.
     * 
     * @param oField
     * @param oTree
     * @param oActionListener
     * @param isEditable
     */
    public EntryEditor(InmLengthLimitTextField oField, JTree oTree,
            ActionListener oActionListener, boolean isEditable)
    {
        // The superclass makes the field the editor component; stopCellEditing casts
        // editorComponent back to InmLengthLimitTextField, so the field type must stay.
        super(oField);
        this.oTree = oTree;
        this.oActionListener = oActionListener;
        this.isEditable = isEditable;
        // Listening to the field's own focus lets a click elsewhere commit the typed name.
        oField.addFocusListener(this);
    }

    /**
     * Checks whether a sibling of the given node already has the new name and
     * shows an error message if so.
     * 
     * @param oModel
     * @param strNewName
     * @return true if the name is already used by a sibling.
     */
    public static boolean isSameNodeNameExists(GroupInfoModel oModel,
            String strNewName)
    {
        DebugTracer.trace(1,
                EntryEditor.class.getName(), "isSameNodeNameExists",
                "Entered in isSameNodeNameExists with model:" + oModel
                        + " and new Name : " + strNewName);
        // A model with no parent has no siblings to clash with, so it always passes.
        if (null != oModel.getParentGroupInfo())
        {
            for (GroupInfoModel oChildNode : oModel.getParentGroupInfo()
                    .getChildNodes())
            {
                DebugTracer.trace("child node name : "
                        + oChildNode.getGroupName() + " childNode Id:"
                        + oChildNode.getGroupId() + ",modelId:"
                        + oModel.getGroupId());
                // The id check keeps a node from clashing with itself. For example, renaming group
                // 7 to its own name passes, while a sibling with id 9 and that name fails.
                if (oChildNode.getGroupName().equals(strNewName)
                        && oChildNode.getGroupId() != oModel.getGroupId())
                {
                    CommonUtility
                            .showErrorMsgDlg(
                                    PerfResourceMgr
                                            .getInstance()
                                            .getResString(
                                                    "SAME_FOLDER_OR_GROUP_EXISTS"),
                                    -1);
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * @param oEvent
     * @return whether the cell can be edited for the event.
     */
    @Override
    public boolean isCellEditable(EventObject oEvent)
    {
        // Locking on the tree keeps this check from overlapping a stop, cancel or focus change
        // running on the same tree.
        synchronized (oTree)
        {
            // For a text field the superclass normally requires a double click, and only after
            // that are the root and editable checks applied.
            if (super.isCellEditable(oEvent))
            {
                return isEditableCell(oEvent);
            }
            else
            {
                return false;
            }
        }

    }

    /**
     * Mouse events on the root node or on a non-editable tree are rejected.
     * 
     * @param oEvent
     * @return whether the cell can be edited for the event.
     */
    private boolean isEditableCell(EventObject oEvent)
    {
        // Events that are not mouse events, such as a startEditingAtPath call, are always allowed,
        // even on a non-editable tree or on the root.
        if (oEvent instanceof MouseEvent)
        {
            if (!isEditable)
            {
                return false;
            }
            MouseEvent oMouseEvent = (MouseEvent) oEvent;
            TreePath oPath = oTree.getPathForLocation(oMouseEvent.getX(),
                    oMouseEvent.getY());
            // A click on empty space yields no path and falls through to true.
            if (null != oPath)
            {
                Object oNode = oPath.getLastPathComponent();
                if (null != oNode && oNode instanceof DefaultMutableTreeNode)
                {
                    DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) oNode;
                    // The root is never renamed with the mouse.
                    return !treeNode.isRoot();
                }
            }
        }
        return true;
    }

    /*
     * Validates the new name and adds or modifies the group.
     * 
     * @see javax.swing.CellEditor#stopCellEditing()
     */
    @Override
    public boolean stopCellEditing()
    {
        DebugTracer.trace(1, getClass().getName(),
                "stopCellEditing", "Entering stopCellEditing");
        boolean bStatus = false;
        isStartEditing = false;
        synchronized (oTree)
        {
            // getting the current tree node
            DefaultMutableTreeNode oTreeNode = (DefaultMutableTreeNode) oTree
                    .getLastSelectedPathComponent();
            DefaultMutableTreeNode oParentNode = (DefaultMutableTreeNode) oTree
                    .getSelectionPath().getParentPath()
                    .getLastPathComponent();

            GroupInfoModel oParentModel = (GroupInfoModel) oParentNode
                    .getUserObject();
            GroupInfoModel oModel = (GroupInfoModel) oTreeNode.getUserObject();
            // The parent is linked before validation so the duplicate check can reach the
            // siblings.
            oModel.setParentGroupInfo(oParentModel);
            // Trimming means a name of only spaces fails the empty-name check.
            String strNewName = ((InmLengthLimitTextField) editorComponent)
                    .getText().trim();
            // On invalid input the editor stays open and the model is unchanged.
            if (isNewNameNotMatch(oModel, strNewName))
            {
                return false;
            }
            // A node sits one layer below its parent; for example, a parent at layer 2 gives layer
            // 3.
            long lNodeLayerVal=oParentModel.getLayer()+1;
            String strOldName = oModel.getGroupName();
            // The new name is set before the controller call; handleException puts the old name
            // back if the call fails.
            oModel.setGroupName(strNewName);
            try
            {
            	oModel.setLayer(lNodeLayerVal);
                int groupId =-100;
                // An id of -100 marks a node not yet stored, so it is added; a stored node is
                // modified only when its name changed. An unchanged name makes no controller call
                // but still ends the edit as a success.
                if (oModel.getGroupId() == -100)
                {
                    // add
                    oModel = GroupControllerImpl.getInstance()
                            .addGroup(oModel);
                }
                else if (!strOldName.equals(strNewName))
                {
                    // modify
                    oModel = GroupControllerImpl.getInstance()
                            .modifyGroup(oModel);
                }
                oModel.setModelAdded(true);
                // Calling the delegate ends the edit and notifies listeners without re-entering
                // this override.
                delegate.stopCellEditing();
                bStatus = true;
                isNodeAdded = true;
                // The node now holds the model returned by the controller.
                oTreeNode.setUserObject(oModel);
                // update parent model's child node list
                long lPreviousGroupId = oModel.getGroupId();
                updateParentNode(oTreeNode, oModel, lPreviousGroupId);
                // Both panels are refreshed only after a successful store.
                GroupViewTreePanel.getInstance(2)
                        .valueChanged(null);
                
                GroupInstanceDetailsTablePanel.getInstance().loadGroupInstanceList();
            }
            catch (PerfException e)
            {
                // The model here is the one passed in, because the reassignment did not happen
                // when the call threw.
                handleException(oModel, strOldName, e);
                // Redraws the tree so the node shows its restored name, or drops it if it was
                // removed.
                oTree.updateUI();
            }
        }
        DebugTracer.trace(1, getClass().getName(),
                "stopCellEditing", "Exiting stopCellEditing");
        return bStatus;
    }

    /**
     * Shows the error and restores the node state.
     * 
     * @param oModel
     * @param strOldName
     * @param e
     */
    private void handleException(GroupInfoModel oModel, String strOldName,
            PerfException e)
    {
        CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager()
                .getDesktopPane().getComponent(0), e.getMessage(), e
                .getErrorCode());
        // A model with id 0 is removed from the tree through the listener's selected node; any
        // other id keeps its node with the old name restored.
        if (0 == oModel.getGroupId())
        {
            ((GroupTreePopupActionListener) oActionListener)
                    .getSelectedGroupNode().removeFromParent();
        }
        else
        {
            oModel.setGroupName(strOldName);
        }
    }

    /**
     * Validates the new name and shows an error message if it is invalid.
     * 
     * @param oModel
     * @param strNewName
     * @return true if the name is invalid.
     */
    private boolean isNewNameNotMatch(GroupInfoModel oModel, String strNewName)
    {
        // The checks run in order and only the first failure is shown. For example, a 51-character
        // name reports the length limit even if a sibling also has that name.
        if (strNewName.isEmpty())
        {
            CommonUtility
                    .showErrorMsgDlg(
                            PerfResourceMgr
                                    .getInstance()
                                    .getResString(
                                            "EMPTY_GROUP_OR_FOLDER_NAME_NOT_ALLOWED"),
                            -1);
            return true;
        }
        else if (strNewName.length() > 50)
        {
            // Fills the limit of 50 into the resource message's placeholder.
            Object[] arrObjPattern = { 50 };
            CommonUtility.showErrorMsgDlg(
                    MessageFormat.format(PerfResourceMgr.getInstance()
                            .getResString(
                                    "MAX_GROUP_NAME_CHARACTER"),
                            arrObjPattern), -1);
            return true;
        }
        else if (!CommonValidatorUtil.validateCmdString(strNewName))
        {
            // The message is followed by a list of characters to show the user.
            String errMsg = PerfResourceMgr.getInstance().getResString(
                    "GROUP_NAME_CONTAINS_INVALID_CHARACTORS")
                    + ": " + "\\<>|?;\"&$!`";
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(),
                    errMsg);

            return true;
        }
        // Only a name that passes every format check is compared against its siblings.
        return isSameNodeNameExists(oModel, strNewName);
    }

    /*
     * Removes a new, uncommitted node on cancel, otherwise commits the edit.
     * 
     * @see javax.swing.CellEditor#cancelCellEditing()
     */
    @Override
    public void cancelCellEditing()
    {
        isStartEditing = false;
        synchronized (oTree)
        {
            DebugTracer.trace(1, getClass().getName(),
                    "cancelCellEditing", "Entering cancelCellEditing");
            DebugTracer.trace("isFolusLostCalledOnce : " + isFocusLostCalledOnce
                    + " and ifOperationCancelled : " + ifOperationCancelled);

            // During the commit in focusLost, any cancel that happens is ignored, so the edit is
            // not committed twice.
            if (isFocusLostCalledOnce)
            {
                return;
            }
            // Recording the cancel on the tree makes a later focusLost skip its commit.
            if (oTree instanceof GroupTree)
            {
                ((GroupTree) oTree).setbIsCancelEditingCalled(true);
            }
            if (ifOperationCancelled)
            {
                // if it is only cancel operation and if node is new added node,
                // i.e. not commited in DB
                super.cancelCellEditing();
                DefaultMutableTreeNode oTreeNode = (DefaultMutableTreeNode) oTree
                        .getLastSelectedPathComponent();
                GroupInfoModel oModel = (GroupInfoModel) oTreeNode
                        .getUserObject();
                // Only a node that was never stored is removed; a stored node simply keeps its old
                // name.
                if (-100 == oModel.getGroupId())
                {
                    TreePath oParentPath = oTree.getSelectionPath()
                            .getParentPath();
                    DefaultMutableTreeNode oParentNode = (DefaultMutableTreeNode) oTreeNode
                            .getParent();
                    GroupInfoModel oParentModel = (GroupInfoModel) oParentNode
                            .getUserObject();
                    // Removing the node from both the parent model's child list and the tree keeps
                    // the two in step.
                    oParentModel.getChildNodes().remove(oModel);

                    oTreeNode.removeFromParent();
                    // Selection moves to the parent, and the listener is told, so later actions do
                    // not target the removed node.
                    oTree.setSelectionPath(oParentPath);
                    ((GroupTreePopupActionListener) oActionListener)
                            .setSelectedGroupNode(oParentNode);
                    oTree.updateUI();
                }
                // Resets the flag so the next cancel commits unless it is set again.
                ifOperationCancelled = false;
            }
            else
            {
                // Without an explicit cancel, ending the edit is treated as a commit.
                boolean bRetVal = stopCellEditing();
                if (!bRetVal) // if validation failed
                {
                    oTree.updateUI();
                    // On failed validation the listener's selected node is reselected and editing
                    // restarts, so the user can correct the name.
                    DefaultMutableTreeNode oTreeNode = ((GroupTreePopupActionListener) oActionListener)
                            .getSelectedGroupNode();
                    TreePath oTreePath = new TreePath(oTreeNode.getPath());
                    oTree.setSelectionPath(oTreePath);
                    oTree.updateUI();
                    oTree.startEditingAtPath(oTreePath);
                }
            }
        }
        DebugTracer.trace(1, getClass().getName(),
                "cancelCellEditing", "Exiting cancelCellEditing");
    }

    /**
     * private method updateParentNode updates parent models
     * 
     * @param oTreeNode
     * @param model
     * @param prevGroupId
     */
    private void updateParentNode(DefaultMutableTreeNode oTreeNode,
            GroupInfoModel model, long prevGroupId)
    {
        DefaultMutableTreeNode oParentNode = (DefaultMutableTreeNode) oTreeNode
                .getParent();
        GroupInfoModel oParentModel = (GroupInfoModel) (oParentNode)
                .getUserObject();
        // The parent's child list is changed in place, so the parent model sees the new entry.
        List<GroupInfoModel> oChildNodes = oParentModel.getChildNodes();
        int iCountChildNodes = oChildNodes.size();
        GroupInfoModel oChildNode = null;
        DebugTracer
                .trace(1, getClass().getName(),
                        "updateParentNode", "number of child nodes : "
                                + iCountChildNodes);
        DebugTracer.trace("child nodes after addition : " + oChildNodes);
        // Only the first child with a matching id is replaced; if none matches, the list is left
        // as it is.
        for (int i = 0; i < iCountChildNodes; i++)
        {
            oChildNode = oChildNodes.get(i);
            if (oChildNode.getGroupId() == prevGroupId)
            {
                // Removing and inserting at the same index keeps the sibling order. For example, a
                // match at index 2 puts the model back at index 2.
                oChildNodes.remove(i);
                oChildNodes.add(i, model);
                break;
            }
        }
    }

    /**
     * @return whether the operation is cancelled.
     */
    public boolean isOperationCancelled()
    {
        // Reads the same field as isIfOperationCancelled.
        return this.ifOperationCancelled;
    }

    /**
     * @param ifOperationCancelled whether the operation is cancelled.
     */
    public void setOperationCancelled(boolean ifOperationCancelled)
    {
        // Writes the same field as setIfOperationCancelled, so both setters have the same effect.
        this.ifOperationCancelled = ifOperationCancelled;
    }

    @Override
    public void focusGained(FocusEvent e)
    {
        DebugTracer.trace(1, getClass().getName(),
                "focusGained", "Entering focusGained");
        // Marks that editing has begun once the text field takes focus.
        isStartEditing = true;
        DebugTracer.trace(1, getClass().getName(),
                "focusGained", "Exiting focusGained");
    }

    /**
     * @return the isStartEditing
     */
    public boolean isStartEditing()
    {
        return isStartEditing;
    }

    /**
     * @param isStartEditing the isStartEditing to set
     */
    public void setStartEditing(boolean isStartEditing)
    {
        this.isStartEditing = isStartEditing;
    }

    @Override
    public void focusLost(FocusEvent oEvent)
    {
        synchronized (oTree)
        {
            DebugTracer.trace(1, getClass().getName(),
                    "focusLost", "Entering focusLost");

            // For any tree that is not a GroupTree, losing focus does nothing.
            if (oTree instanceof GroupTree)
            {
                // The commit is skipped when a cancel was recorded or a node was already added.
                // isNodeAdded stays true until setNodeAdded(false), so after one success later
                // focus losses do not commit again.
                if (!((GroupTree) oTree).isbIsCancelEditingCalled()
                        && !isNodeAdded)

                {
                    // Set before the commit so a cancel fired during it returns early; it is
                    // cleared after the commit in every case.
                    isFocusLostCalledOnce = true;
                    boolean bRetVal = stopCellEditing();
                    DebugTracer.trace("return val from stopCellEditing : "
                            + bRetVal);
                    if (!bRetVal) // if validation failed
                    {
                        oTree.updateUI();
                        DefaultMutableTreeNode treeNode = ((GroupTreePopupActionListener) oActionListener)
                                .getSelectedGroupNode();
                        TreePath treePath = new TreePath(treeNode.getPath());
                        DebugTracer.trace("validation failed for path : "
                                + treePath.toString());
                        oTree.setSelectionPath(treePath);
                        oTree.updateUI();
                        // Editing restarts on the node the listener holds, so a failed name cannot
                        // be left in place by clicking away.
                        oTree.startEditingAtPath(treePath);
                    }
                }
                isStartEditing = false;
                isFocusLostCalledOnce = false;
            }
            DebugTracer.trace(1, getClass().getName(),
                    "focusLost", "Exiting focusLost");
        }
    }

    /**
     * True after any successful stopCellEditing; it blocks the commit in focusLost until reset.
     */
    public boolean isNodeAdded()
    {
        return isNodeAdded;
    }

    public void setNodeAdded(boolean isNodeAdded)
    {
        this.isNodeAdded = isNodeAdded;
    }

    /**
     * @return the ifOperationCancelled
     */
    public boolean isIfOperationCancelled()
    {
        // Same value as isOperationCancelled.
        return ifOperationCancelled;
    }

    /**
     * @param ifOperationCancelled the ifOperationCancelled to set
     */
    public void setIfOperationCancelled(boolean ifOperationCancelled)
    {
        // Same field as setOperationCancelled.
        this.ifOperationCancelled = ifOperationCancelled;
    }

}
