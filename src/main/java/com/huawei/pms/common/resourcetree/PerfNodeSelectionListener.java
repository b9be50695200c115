/*
 * Handles clicks on a checkbox resource tree. Each click toggles the clicked node's selection,
 * pushes the new state down through its descendants and then up through its ancestors, and finally
 * refreshes the tree. Before any state changes, the current state of the clicked leaf, or of every
 * leaf under a clicked inner node, is appended to a record list that callers can supply or read.
 * Every state set on a tree node is also copied onto the resource type objects held in its user
 * object.
 */
package com.huawei.pms.common.resourcetree;

import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.PerfSelectedNode;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Objects;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class PerfNodeSelectionListener extends MouseAdapter {
	private JTree oPerfTree;
	/**
	 * Holds records of leaf states taken before each click; setListToFillSelNodes replaces it, and
	 * a null list turns recording off while clicks still toggle nodes.
	 */
	private ArrayList<PerfSelectedNode> oRecentlySelNodeList;
	/**
	 * Receives the clicked node only when that node has children and recording is on.
	 */
	private PerfResourceTypeSettingDlg oResSettingDlg;
	
	PerfNodeSelectionListener(JTree oTree , PerfResourceTypeSettingDlg oResSettingDlg) { 
		oRecentlySelNodeList = new ArrayList<PerfSelectedNode>();
		oPerfTree = oTree;
		this.oResSettingDlg = oResSettingDlg; 
	}

    public void mouseClicked(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        // When no row is under the point the path comes back null, and handleNodeSelection ignores
        // a null path.
        int row = oPerfTree.getRowForLocation(x, y);
        TreePath oPath = oPerfTree.getPathForRow(row);
        // Passing false makes the click toggle the node rather than clear it.
        handleNodeSelection(oPath , false);
    }

	/**
	 * Walks the subtree depth first and appends one record per leaf with that leaf's current
	 * state; inner nodes get no record of their own.
	 */
	private void addSelectedNodes(PerfCheckNode oNode) { 
		Enumeration<?> oChkNode = oNode.children();
		PerfCheckNode oPerfCheckNode = null;
		PerfSelectedNode oSelNode = null;
		while (oChkNode.hasMoreElements()) {
			oPerfCheckNode = (PerfCheckNode) oChkNode.nextElement();
			if (oPerfCheckNode.getChildCount() > 0) { 
				addSelectedNodes(oPerfCheckNode);
			}
			else { 
				oSelNode = new PerfSelectedNode();			
				oSelNode.setAPerfChkNode(oPerfCheckNode);		
				oSelNode.setSelected(oPerfCheckNode.isSelected());
				Objects.requireNonNull(oRecentlySelNodeList, "oRecentlySelNodeList is null");
				oRecentlySelNodeList.add(oSelNode);
			}
		}
	}

	
	/*
	 * Function : checkParentAndChildNodes(),
	 * 1.This function will check for whether the current node is Root Node or not, if root node then copy the value to children.
	 * 2.If child node the get the parent node of clicked node,while copying go up until it reaches the root node
	 * */
	public void checkParentAndChildNodes(PerfCheckNode oNode, boolean isSelected) {
		// A root sets the whole tree, a leaf sets itself and then fixes its ancestors, and an
		// inner node sets its whole subtree and then fixes its ancestors.
		if (oNode.isRoot()) {
			setSelectionForAllNode(oNode, isSelected);
		} else if (oNode.isLeaf()) {
			setSelectionForNode(oNode, isSelected,true);
			checkSelectionForParentNode(oNode, isSelected);			
		} else if (0 < oNode.getChildCount()) {
			setSelectionForAllChilds(oNode, isSelected);
			checkSelectionForParentNode(oNode, isSelected);
		}
	}
	
	/**
	 * Gives the same result as calling setSelectionForAllChilds on the root: the root and every
	 * descendant get isSelected.
	 */
	private void setSelectionForAllNode(PerfCheckNode oRootNode, boolean isSelected){ 	
		setSelectionForNode(oRootNode, isSelected,true);
		Enumeration<?> oNodeList = oRootNode.children();
		PerfCheckNode oPerfCheckNode = null;
		while (oNodeList.hasMoreElements()) {
			oPerfCheckNode = (PerfCheckNode) oNodeList.nextElement();
			setSelectionForAllChilds(oPerfCheckNode, isSelected);
		}
	}
	
	private void setSelectionForAllChilds(PerfCheckNode oParentNode, boolean isSelected) {
		setSelectionForNode(oParentNode, isSelected, true);
		Enumeration<PerfCheckNode> oNodeList = (Enumeration) oParentNode.children();
		PerfCheckNode oPerfCheckNode = null;
		while (oNodeList.hasMoreElements()) {
			oPerfCheckNode = oNodeList.nextElement();
			// A child that has children is set here and again at the start of the recursive call;
			// both calls set the same state.
			setSelectionForNode(oPerfCheckNode, isSelected,true);
			if (0 < oPerfCheckNode.getChildCount()) {
				setSelectionForAllChilds(oPerfCheckNode, isSelected);
			}
		}
	}
	
	/**
	 * isDownWarsSel decides whether the subtype entries of the user object follow as well; the
	 * downward passes use true, and the upward pass uses false so only a parent's own main type
	 * follows.
	 */
	private void setSelectionForNode(PerfCheckNode oNode, boolean isSelected, boolean isDownWarsSel) {
		oNode.setSelected(isSelected);
		
		// The user object must be a PerfResourceMainTypeAndSubTypes, or this cast throws
		// ClassCastException.
		PerfResourceMainTypeAndSubTypes oMainAndSubtypes =((PerfResourceMainTypeAndSubTypes)oNode.getUserObject());
		//selecting the another tree
		PerfResourceTypeTreeNode oResTypeNode = oMainAndSubtypes.getMainType();
		if(null != oResTypeNode) {
			oResTypeNode.setSelected(isSelected);
		}
		
		if(oMainAndSubtypes.getSubTypes().size() > 0 && isDownWarsSel) {
			Iterator<PerfResourceMainTypeAndSubTypes> oSubNodes = oMainAndSubtypes.getSubTypes().iterator();
			
			PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = null;
			PerfResourceTypeTreeNode  oPerfResTypeSubNde =null;
			
			
			while (oSubNodes.hasNext()) {
				oPerfResourceMainTypeAndSubTypes = oSubNodes.next();
				oPerfResTypeSubNde = oPerfResourceMainTypeAndSubTypes.getMainType();
				oPerfResTypeSubNde.setSelected(isSelected);
			}
		}    
	}
	
	private void checkSelectionForParentNode(PerfCheckNode oNode, boolean isSelected) { 
		PerfCheckNode oRoot = (PerfCheckNode)oNode.getParent();
		if (null != oRoot) { 
			// Selecting always selects the parent, but deselecting clears it only if every sibling
			// is already clear: for children A and B with B selected, deselecting A hits B, breaks
			// with oSame false, and the parent stays selected.
			if (!isSelected) {
				Enumeration<?> oSibilings = oRoot.children();
				PerfCheckNode oPerfCheckNode = null;
				boolean oSame = false;
				while (oSibilings.hasMoreElements()) {
					oPerfCheckNode = (PerfCheckNode) oSibilings.nextElement();
					if (oNode == oPerfCheckNode) {
						oSame = true;
					}
					else { 
						if (isSelected == oPerfCheckNode.isSelected()) {
							oSame = true;							
						}
						else { 
							oSame = false;
							break;
						}
					}
				}
				if (oSame) { 
					setSelectionForNode(oRoot, isSelected ,false);
				}
			}
			else { 
				setSelectionForNode(oRoot, isSelected , false);
			}
			// Climbs with the parent's resulting state until a node with no parent is reached; a
			// parent left selected passes true, which selects each higher ancestor.
			checkSelectionForParentNode(oRoot, oRoot.isSelected());
		}
	}
	
	public void handleNodeSelection(TreePath oPath, boolean isClear) { 
		if (oPath != null) {
            PerfCheckNode oNode = (PerfCheckNode) oPath.getLastPathComponent();
            // The new state is computed here, but nodes change only at checkParentAndChildNodes,
            // so the records made in between hold the states from before the click.
            boolean isSelected = !oNode.isSelected();
            if (isClear) { 
            	isSelected = false;
            }
            if (null != oRecentlySelNodeList) {
            	PerfSelectedNode oSelNode = null;                        	
            	// An inner node records all its leaves, because the click will change every one of
            	// them.
            	if (0 < oNode.getChildCount()) { 
            		oResSettingDlg.setSelectedNode(oNode);
            		addSelectedNodes(oNode);
            	}
            	else { 
                	oSelNode = new PerfSelectedNode();			
                	oSelNode.setAPerfChkNode(oNode);		
                	oSelNode.setSelected(oNode.isSelected());
                	oRecentlySelNodeList.add(oSelNode);
            	}
            }
            checkParentAndChildNodes(oNode, isSelected);
            // A selected node is expanded, and a deselected node is collapsed unless it is the
            // root.
            if (isSelected) {
            	oPerfTree.expandPath(oPath);
            } else if (!oNode.isRoot()) {
            	oPerfTree.collapsePath(oPath);
            }
            ((DefaultTreeModel)oPerfTree.getModel()).nodeChanged(oNode);
            oPerfTree.revalidate();
            oPerfTree.repaint();
            oPerfTree.updateUI();
        }
	}
	
	public void setListToFillSelNodes(ArrayList<PerfSelectedNode> oNodeList){  
		oRecentlySelNodeList = oNodeList;
	}
	
	/**
	 * Returns the live list itself, so entries added by later clicks appear in it.
	 */
	public ArrayList<PerfSelectedNode> getSelNodes(){ 
		return oRecentlySelNodeList;
	}
}
