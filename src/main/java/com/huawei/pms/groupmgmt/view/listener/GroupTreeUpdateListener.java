/*
 * Keeps the group trees of every open group view panel in step with group update notifications
 * from the server. processMessage filters by command code, handleNotification decodes the ASN.1
 * payload once and then visits each panel's tree, and handleOperation dispatches to add, delete or
 * rename. The helper methods all work on the field gTree, which handleNotification sets to the
 * current panel's tree before each dispatch, so they must only run inside that loop. Each tree is
 * changed and repainted while its monitor is held.
 */
package com.huawei.pms.groupmgmt.view.listener;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pms.groupmgmt.view.tree.GroupTree;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnEnumGroupOperationType;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupUpdateNotification;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.util.GroupASNUtil;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class GroupTreeUpdateListener extends AbstractLiteReceiver {
    /**
     * Shared communication manager; used here only to decode the ASN.1 bytes of a notification.
     */
    private PerfCommunicateMgmt m_oPerfCommMngr = PerfCommunicateMgmt
            .getInstance();
    /**
     * Re-read from GroupViewTreePanel on every notification, so panels opened or closed between
     * messages are picked up.
     */
    private Map<Integer, GroupViewTreePanel> instanceMap;
    /**
     * Tree being updated in the current loop pass; getNode, addToTree, deleteFromTree and
     * renameNode all read it.
     */
    private GroupTree gTree;

    protected void processMessage(MSGPacketExt msg) {
        // Messages with any other command code are ignored; a PerfException from decoding or
        // handling is traced and dropped, so one bad notification does not stop the receiver.
        if (0x81BE == msg.getCmdCode()) {
            try {
                handleNotification(msg);
            } catch (PerfException e) {
                DebugTracer.trace(1,
                        this.getClass().getName(), "receiveMessage",
                        "receiveMessage unsuccessfull");
            }
        }
    }

    private void handleNotification(MSGPacketExt msg) throws PerfException {

        final AsnGroupUpdateNotification asnGroupUpdateNotification = new AsnGroupUpdateNotification();
        final byte[] oReceivedGroupData = msg.getData();
        // A null or zero-length payload ends handling before anything is decoded or any tree is
        // touched.
        if (null == oReceivedGroupData || 0 == oReceivedGroupData.length) {
            return; // nothing to decode
        }
        m_oPerfCommMngr.decodeAsn1Data(asnGroupUpdateNotification,
                oReceivedGroupData);
        instanceMap = GroupViewTreePanel.getInstanceMap();
        if (null != instanceMap) {
            final Iterator<GroupViewTreePanel> itr = instanceMap.values().iterator();
            while (itr.hasNext()) {
                final GroupViewTreePanel groupViewTreePanel = itr.next();
                gTree = groupViewTreePanel.getGroupTree();

                // The operation and group info are read and converted inside the loop, once per
                // panel, rather than once per message.
                final AsnEnumGroupOperationType asnOperationType = asnGroupUpdateNotification
                        .getEnumOperation();
                final AsnGroupInfo asnGroupInfo = asnGroupUpdateNotification
                        .getGroupInfo();
                final GroupInfoModel groupInfo = GroupASNUtil
                        .getGroupInfoModel(asnGroupInfo);

                DebugTracer.trace(1,
                        this.getClass().getName(), "processMessage",
                        "operation Type : " + asnOperationType.getValue());

                // Locking the tree keeps the model change and the repaint together against other
                // code that synchronizes on the same tree.
                synchronized (gTree) {
                    handleOperation(asnOperationType, groupInfo);
                    gTree.updateUI();
                }
            }
        }
    }

    private void handleOperation(AsnEnumGroupOperationType asnOperationType,
            GroupInfoModel groupInfo) {
        // Value 0 adds, 1 deletes and 2 renames; any other value leaves the tree unchanged,
        // although updateUI still runs afterwards.
        switch (asnOperationType.getValue()) {

        case 0:
                          
            addToTree(groupInfo);
               
            break;

        case 1:
            deleteFromTree(groupInfo);

            break;

        case 2:
            renameNode(groupInfo);

            break;

        default:
            // No implementation.
        }
    }

    private void addToTree(GroupInfoModel groupInfo) {

        DebugTracer.trace(1, this.getClass().getName(),
                "addToTree", "entered into addToTree");
        // Brief delay before looking up the node.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        	DebugTracer.trace(e);
        }

        // If a node with this group ID already exists, nothing is inserted, so a repeated add
        // notification does not create a duplicate.
        DefaultMutableTreeNode searchedNode = getNode(groupInfo.getGroupId());
        DebugTracer.trace(1, this.getClass().getName(),
                "addToTree", "searched Node" + searchedNode);
        if (null == searchedNode) {
            // Operation 0 makes getNodeToBeOperated look up the parent group's ID instead of the
            // group's own ID.
            DefaultMutableTreeNode pNode = getNodeToBeOperated(groupInfo,
                    0);
            DebugTracer.trace(1, this.getClass().getName(),
                    "addToTree", "parent Node : " + pNode);
			if(pNode==null){
				DebugTracer.trace("the pNode is null.");
				return;
			}
            // The new group sits one level below its parent: a parent at layer 2 gives the new
            // node layer 3. The cast holds because getNode only returns nodes whose user object is
            // a GroupInfoModel.
            long pLayer = ((GroupInfoModel) pNode.getUserObject()).getLayer();
            groupInfo.setLayer(pLayer + 1);
            final DefaultTreeModel model = (DefaultTreeModel) gTree.getModel();
            final DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(
                    groupInfo);
            // Inserting at the current child count appends the node as the last child and fires
            // the model's insert event.
            model.insertNodeInto(newNode, pNode, pNode.getChildCount());
            final GroupInfoModel parentModel = (GroupInfoModel) pNode
                    .getUserObject();
            // The parent's own child list is updated as well, so the GroupInfoModel hierarchy
            // matches the Swing tree.
            parentModel.getChildNodes().add(
                    (GroupInfoModel) newNode.getUserObject());
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "addToTree", "exit from addToTree");
    }

    private void renameNode(GroupInfoModel groupInfo) {
        DebugTracer.trace(1, this.getClass().getName(),
                "renameNode", "entered into renameNode");
        DefaultMutableTreeNode node = getNodeToBeOperated(groupInfo,
                2);
        if(node!=null){
        	final GroupInfoModel nodeModel = (GroupInfoModel) node.getUserObject();
        	// Only the name is copied onto the existing model; the repaint comes from updateUI in
        	// handleNotification.
        	nodeModel.setGroupName(groupInfo.getGroupName());
        	DebugTracer.trace(1, this.getClass().getName(),
                "renameNode", "exit from renameNode");
        }
    }

    private void deleteFromTree(GroupInfoModel groupInfo) {
        DebugTracer.trace(1, this.getClass().getName(),
                "deleteFromTree", "entered into deleteFromTree");
        //START_IGNORE_PMD
        final DefaultMutableTreeNode node = getNodeToBeOperated(groupInfo,
                1);
        if (null != node) {
            DefaultMutableTreeNode pNode = (DefaultMutableTreeNode) node
                    .getParent();
            // A node without a parent (the root) is never removed.
            if (null != pNode) {
                final GroupInfoModel parentModel = (GroupInfoModel) pNode
                        .getUserObject();
                final GroupInfoModel nodeModel = (GroupInfoModel) node
                        .getUserObject();
                DefaultMutableTreeNode selectedTreeNode = (DefaultMutableTreeNode) gTree
                        .getLastSelectedPathComponent();
                if (null != selectedTreeNode
                        && selectedTreeNode.getUserObject() instanceof GroupInfoModel) {
                    GroupInfoModel selectedGroupInfoModel = (GroupInfoModel) selectedTreeNode
                            .getUserObject();
                    // If the group being deleted is selected, the selection moves to its parent
                    // path first, so the selection does not point at a removed node.
                    if (selectedGroupInfoModel.getGroupId() == groupInfo
                            .getGroupId()) {
                        TreePath parentPath = gTree.getSelectionPath()
                                .getParentPath();
                        gTree.setSelectionPath(parentPath);
                    }
                }
                DebugTracer.trace(1, this.getClass().getName(),
                        "deleteFromTree", "node being removed : " + nodeModel);
                // The group is removed from the parent's model list and from the tree model,
                // keeping both structures in step, as addToTree does.
                parentModel.getChildNodes().remove(nodeModel);
                final DefaultTreeModel model = (DefaultTreeModel) gTree
                        .getModel();
                model.removeNodeFromParent(node);
                // After the removal, the instance list of the panel returned by getInstance(2) is
                // reloaded.
                GroupViewTreePanel.getInstance(2)
                        .loadInstanceListForGroup();
            }
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "deleteFromTree", "exit from deleteFromTree");
        //END_IGNORE_PMD
    }

    private DefaultMutableTreeNode getNodeToBeOperated(
            GroupInfoModel groupInfo, int operation) {

        DefaultMutableTreeNode nodeToBeOperated = null;
        // For an add, the node to work on is the parent, so groupInfo must carry a parent group.
        // Every other operation looks up the group itself.
        if (0 == operation) {
            nodeToBeOperated = getNode(groupInfo.getParentGroupInfo()
                    .getGroupId());
        } else {
            nodeToBeOperated = getNode(groupInfo.getGroupId());
        }
        return nodeToBeOperated;
    }

    /**
     * Returns the tree node whose GroupInfoModel has the given ID, or null if no node matches.
     */
    private DefaultMutableTreeNode getNode(long groupId) {
        DebugTracer.trace(1, this.getClass().getName(),
                "getNode", "entered into getNode for group ID : " + groupId);
        DefaultMutableTreeNode retValNode = null;

        final DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) gTree
                .getModel().getRoot();

        final GroupInfoModel rootNodeModel = rootNode.getUserObject() instanceof GroupInfoModel ? (GroupInfoModel) rootNode
                .getUserObject()
                : null;

        // The root is checked directly first; otherwise a breadth-first walk returns the first
        // match, which is the one nearest the root if IDs repeat.
        if (null != rootNodeModel && groupId == rootNodeModel.getGroupId()) {
            retValNode = rootNode;
        } else {
            DefaultMutableTreeNode node = null;
            GroupInfoModel nodeModel = null;
            @SuppressWarnings("rawtypes")
			final
            Enumeration e = rootNode.breadthFirstEnumeration();
            while (e.hasMoreElements()) {
                node = (DefaultMutableTreeNode) e.nextElement();
                // The enumeration includes the root, which may not hold a group
                if (!(node.getUserObject() instanceof GroupInfoModel)) {
                    continue;
                }
                nodeModel = (GroupInfoModel) node.getUserObject();
                if (groupId == nodeModel.getGroupId()) {
                    retValNode = node;
                    break;
                }
            }
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "getNode", "exit from getNode with return value :"
                        + (null != retValNode ? retValNode : "null"));
        return retValNode;
    }
}
