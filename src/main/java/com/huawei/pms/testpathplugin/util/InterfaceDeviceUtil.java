/*
 * Static helpers for the multi-select tree of submaps and devices on the interfaces tab. Device
 * nodes carry nodeType 2 and a devID; submap nodes carry nodeType 1 and no devID.
 * preserveSelection and selectNodeForDevice find and select tree nodes by those keys, so the
 * properties set by the two node factories and the keys read back must stay in step. The recursive
 * sorters reorder a node struct's children in place, ascending or descending, down through every
 * level. The remaining helpers forward selected device ids, a selection prompt and cursor changes
 * to shared framework utilities.
 */
package com.huawei.pms.testpathplugin.util;

import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.defaultplugin.view.PMSGeneralObjectTreeAscComparator;
import com.huawei.pms.defaultplugin.view.TreeNodeStructReverseComparator;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.huawei.pmsutility.submaputility.datamodel.TopoNeInfo;
import com.huawei.u2000.component.tree.AbstractObjectTree;
import com.huawei.u2000.component.tree.GeneralMutableTreeNode;
import com.huawei.u2000.component.tree.GeneralObjectTreeFindCondition;
import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Cursor;
import java.util.List;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public final class InterfaceDeviceUtil {
    
    
    public static final String EMPTY_STRING = "";
    
    public static final String DESC_ORDER = "pms/descend.gif";

    public static final String ASC_ORDER = "pms/ascend.gif";
    
    /**
     * Shared resource manager that supplies localized message text, as in showMessage.
     */
    public static final PerfResourceMgr PERF_RESOURCE_MGR = PerfResourceMgr.getInstance();
    
    public static final String ALL = "ALL";
    
    
    //util class cannot be instantiated
    private InterfaceDeviceUtil() {
        
    }
    
    /**
     * selects the device nodes of the tree whose device id matches one of the given nodes
     * @param treeNodeList List<TreeNode> treeNodeList
     * @param filterCondition GeneralObjectTreeFindCondition
     * @param objectTree AbstractObjectTree objectTree
     */
    public static void preserveSelection(List<TreeNode> treeNodeList, GeneralObjectTreeFindCondition filterCondition,
            AbstractObjectTree objectTree) {
        // Walks every node matching the filter. size counts how many given nodes are still
        // unmatched, and the walk stops once it reaches zero. For example, given devices 5 and 7
        // and a tree with devices 5, 6 and 7: node 5 is selected (2 to 1), node 6 has no match,
        // node 7 is selected (1 to 0) and the loop ends. Submap or non-struct entries in the given
        // list keep the count above zero, and then every found node is scanned.
        List<GeneralMutableTreeNode> list = objectTree.findAllNodes(filterCondition, false);
        int size = treeNodeList.size();
        for (GeneralMutableTreeNode generalObject : list) {
            int nodeType =getNodeType(generalObject, "nodeType");           
            // Submap nodes and nodes without a struct report 1. They are skipped before devID is
            // read, because submap structs have no devID.
            if (nodeType == 1) {
                continue;
            }
            int  curDevId =getNodeType(generalObject, "devID");
            size = getSize(treeNodeList, objectTree, size, generalObject, curDevId);
            if (size == 0) {
                break;
            }
        }
    }

    /**
     * Selects and collapses the found node when any given device node shares its devID, and
     * returns the count lowered by one; otherwise it returns the count unchanged. The inner loop
     * breaks after the first match, so one tree node lowers the count at most once.
     */
    private static int getSize(List<TreeNode> treeNodeList, AbstractObjectTree objectTree, int size,
            GeneralMutableTreeNode generalObject, int curDevId) {
        int count = size;
        for (TreeNode treeNode : treeNodeList) {
            if (!(treeNode instanceof GeneralMutableTreeNode)) {
                continue;
            }
            if (getNodeType((GeneralMutableTreeNode)treeNode, "nodeType") == 1) {
                continue;
            }
            int selectDevId =getNodeType((GeneralMutableTreeNode)treeNode, "devID");           
            if (curDevId != selectDevId) {
                continue;
            }
            generalObject.getIndex(generalObject);
            objectTree.addSelectionNode(generalObject);
            TreePath tp = new TreePath(generalObject.getPath());
            objectTree.collapsePath(tp);
            count--;
            break;
        }
        return count;
    }

    // reads an integer property of the node's struct, 1 when the node has no struct
    private static int getNodeType(GeneralMutableTreeNode generalObject, String nodeType) {
        int nodeTypevalue;
        Object userObject = generalObject.getUserObject();
        nodeTypevalue = 1;
        if (userObject instanceof GeneralObjectTreeNodeStruct) {
            // The property value is parsed through its string form, so it must hold an integer; a
            // non-numeric value makes parseInt throw NumberFormatException.
            nodeTypevalue = Integer.parseInt(((GeneralObjectTreeNodeStruct)userObject).get(nodeType).toString());
        }
        return nodeTypevalue;
    }


    /**
     * this function is used to sort the nodeStruct recursively in ascending order
     * 
     * @param treeNodeStruct input nodeStruct to be sorted asc order
     */
    public static void ascSortRecursively(GeneralObjectTreeNodeStruct treeNodeStruct) {
        DebugTracer.trace(1, InterfaceDeviceUtil.class.getName(), "ascSortRecursively", "enter");

        List<GeneralObjectTreeNodeStruct> structChildrenList = treeNodeStruct.getChildren();
        if (null != structChildrenList && !structChildrenList.isEmpty()) {
            // Sorts the children list in place, then descends depth-first only into children that
            // have children of their own, so leaves are never visited.
            treeNodeStruct.getChildren().sort(new PMSGeneralObjectTreeAscComparator());
            List<GeneralObjectTreeNodeStruct> childrens = treeNodeStruct.getChildren();
            for (GeneralObjectTreeNodeStruct nodeStruct : childrens) {
                if ((null != nodeStruct.getChildren()) && !nodeStruct.getChildren().isEmpty()) {
                    ascSortRecursively(nodeStruct);
                }
            }
        }
        DebugTracer.trace(1, InterfaceDeviceUtil.class.getName(),
                "ascSortRecursively", "exit");

    }

    /**
     * this function is used to sort tree node recursively in descending order
     * 
     * @param node input node to be sorted desc order
     */
    public static void descSortRecursively(GeneralObjectTreeNodeStruct node) {
        DebugTracer.trace(1, InterfaceDeviceUtil.class.getName(), "descSortRecursively", "enter");
        List<GeneralObjectTreeNodeStruct> childrens = node.getChildren();
        if ((null != childrens) && !childrens.isEmpty()) {
            // Same in-place, depth-first scheme as the ascending sort, using the reverse
            // comparator.
            node.getChildren().sort(new TreeNodeStructReverseComparator());
            for (GeneralObjectTreeNodeStruct obj : childrens) {

                if ((null != obj.getChildren()) && !obj.getChildren().isEmpty()) {
                    descSortRecursively(obj);
                }
            }
        }

        DebugTracer.trace(1, InterfaceDeviceUtil.class.getName(), "descSortRecursively", "exit");
    }



    //create multiTree node for interfacedevices at interfaces tab
      public static GeneralObjectTreeNodeStruct createMultiTreeDeviceNode(TopoNeInfo devInfo) {
          GeneralObjectTreeNodeStruct treeNodeStruct = new GeneralObjectTreeNodeStruct();
          treeNodeStruct.setValue(devInfo);
          treeNodeStruct.setName(devInfo.getNeName());
          // nodeType 2 and devID are the keys that preserveSelection and selectNodeForDevice read
          // to match and select devices.
          treeNodeStruct.set("nodeType", 2);
          treeNodeStruct.set("devID", devInfo.getNeId());
          treeNodeStruct.set("name", devInfo.getNeName());
          return treeNodeStruct;
      }
      
      //create multiTree node for submaps at interfaces tab
      public static GeneralObjectTreeNodeStruct createMultiTreeSubmapNode(SubmapInfo submapInfo) {
          GeneralObjectTreeNodeStruct submapNode = new GeneralObjectTreeNodeStruct();
          submapNode.setValue(submapInfo);
          submapNode.setName(submapInfo.getSubMapName());
          // nodeType 1 marks submap nodes, which preserveSelection skips; no devID is set on them.
          submapNode.set("nodeType", 1);
          submapNode.set("submapName", submapInfo.getSubMapName());
          return submapNode;
      }
      
     /**
      * this function is used for the selecting the resource in tree
      * @param deviceId  the deviceId of different kind of resource
      * @param objectTree the tree in which the matching nodes are selected
      */
      public static void selectNodeForDevice(int deviceId, AbstractObjectTree objectTree) {
          // Finds every node whose devID equals the given id and adds each one to the tree
          // selection.
          GeneralObjectTreeFindCondition filter = new GeneralObjectTreeFindCondition();
          filter.addConditon("devID", deviceId);
          List<GeneralMutableTreeNode> nodeList = objectTree.findAllNodes(filter, false);
          GeneralMutableTreeNode node;
          for (Object obj : nodeList) {
              if (obj instanceof GeneralMutableTreeNode) {
                  node = (GeneralMutableTreeNode)obj;
                  objectTree.addSelectionNode(node);
              }
          }
      }
      
     
      
      /**
       * function to store the selected device Id in model
       * @param selectedNeIdList the selected device ids
       */
      public static void setSelectedDevIdList(List<Integer> selectedNeIdList){
          // Hands the ids to the plugin controller singleton, which holds them as the selected
          // devices.
          PluginControllerUtil.getInstance().setSelectedDevIDList(selectedNeIdList);
      }
      
      /**
       * Shows the localized prompt to select at least one device, placed over the given component.
       */
      public static void showMessage(Component parentComponent) {
          int messageType = 1;
          CommonUtility.showMessage(parentComponent, PERF_RESOURCE_MGR.getResString("PLEASE_SELECT_ATLEAST_ONE_DEVICE"),
                  messageType);
      }
      
      public static void setDefaultCursor() {
          PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
      }
      
      /**
       * Switches the framework cursor to the wait cursor; setDefaultCursor restores the normal
       * one.
       */
      public static void setPredefinedCursor() {
          PMSFrameworkUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      }
}
