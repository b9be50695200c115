/*
 * Builds a Swing panel with a single-selection tree of one resource type and its subtypes.
 * Construction runs in a fixed order. First, makeTree turns the ResourceTypeInfo subtype list into
 * a PerfResourceMainTypeAndSubTypes hierarchy. Next, constructTree and addMainTypeAndSubTypes turn
 * that hierarchy into PerfCheckNode children of m_rootNode, and the JTree is then created over
 * m_rootNode. The constructor then marks the nodes whose type id, or any descendant's type id, is
 * in the given list, and expands every node. Mouse clicks and up or down key releases both reach
 * the ResourceTreeSelection listener through one PerfTreeNodeSelectionListener.
 */
package com.huawei.pms.indiselection.view;

import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pms.templatemanagement.common.DeviceSeriesTemplateHelper;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.PerfTreeNodeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTreeSelection;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * <p>
 * Description		: This class creates panel with tree resource node information.
 * </p>
 */

public class CommonIndiSeleResourceTreePanel extends JPanel {
    
    private static final long serialVersionUID = 2972986591526892374L;
    
    private ResourceTypeInfo resourceInfo;
    private ResourceTreeSelection nodeSelectListener;
    /**
     * m_rootNode is the JTree's root and stands for the resource type itself.
     * m_resMainTypesSubTypes is the top-level list from makeTree that constructTree walks. m_root
     * and m_rootMainTypeNode form a separate root built inside makeTree.
     */
    private PerfCheckNode m_rootNode;
    private List<PerfResourceMainTypeAndSubTypes> m_resMainTypesSubTypes;
    private JTree resTypeTree;
    private PerfTreeNodeSelectionListener m_nodeSelListener;
    private PerfResourceTypeTreeNode m_root;
    private PerfResourceMainTypeAndSubTypes m_rootMainTypeNode;
    /**
     * A value of 1 turns on the PTN filter in constructTree and addMainTypeAndSubTypes, but only
     * when the resource style type is not 7; any other value keeps every entry.
     */
    private int templateType = 0;
 
    /**
     * initResourcePanel must run first, because it creates resTypeTree and m_rootNode.
     * setSelectedNodeByResType skips its work without them, and expandAllNodes needs m_rootNode as
     * the start of its path.
     */
    public CommonIndiSeleResourceTreePanel(ResourceTypeInfo resInfo, ResourceTreeSelection listener, int templateType, List<Integer> selecResTypeID) {
        resourceInfo = resInfo;
        nodeSelectListener = listener;
        this.templateType = templateType;
        initResourcePanel();
        setSelectedNodeByResType(selecResTypeID);
        expandAllNodes(resTypeTree, new TreePath(m_rootNode), true);      
        setComponentCode();
        setPreferredSize(new Dimension (275, 550 ));
    }

    private void setComponentCode() {
        this.setName("com.huawei.pms.indiselection.view.CommonIndiSeleResourceTreePanel");
       if ( null != this.resTypeTree){
    	   this.resTypeTree.setName("pms_device_resource_type");
       }
    	
    	}

    /**
     * <p>
     * Description	: Initializes the resource tree panel.
     * </p>
     */
    protected final void initResourcePanel() {
        // The root's main-type node carries the resource type's own id and name, node id 1, parent
        // id -1 and display property 7, the same values makeTree gives m_root.
        PerfResourceMainTypeAndSubTypes l_mainTypeAndsubtypes = new PerfResourceMainTypeAndSubTypes();
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();

        l_PerfResourceTypeTreeNode.setNodeId(1);
        l_PerfResourceTypeTreeNode.setNodeIndex(1);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(resourceInfo.getResTypeID());
        l_PerfResourceTypeTreeNode.setParentNodeId(-1);
        l_PerfResourceTypeTreeNode.setTreeNodeName(resourceInfo.getResTypeName());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);

        l_mainTypeAndsubtypes.setMainType(l_PerfResourceTypeTreeNode);
        m_rootNode = new PerfCheckNode(l_mainTypeAndsubtypes, true, true);

        //makeTree
        m_resMainTypesSubTypes = makeTree(resourceInfo);

        // Construct tree
        constructTree();
        
        // The JTree is created only after constructTree has attached every child to m_rootNode, so
        // its default model holds the full hierarchy from the start.
        resTypeTree = new JTree(m_rootNode);
        resTypeTree.setName("pms_device_resource_type");
        resTypeTree.setShowsRootHandles(true);

        // Registering with the shared ToolTipManager lets the tree show per-cell tooltips; the
        // call is queued on the event dispatch thread rather than run inline.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                ToolTipManager.sharedInstance().registerComponent(resTypeTree);
            }
        });
        resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());

        // Single selection keeps getSelectionPath to one path, which getSelectedNode and
        // KeyListener rely on.
        resTypeTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        resTypeTree.putClientProperty("JTree.lineStyle", "Angled");

        // One listener serves both inputs: it is added here as the mouse listener, and KeyListener
        // calls its handleTreeLabelSelection for arrow keys.
        m_nodeSelListener = new PerfTreeNodeSelectionListener(resTypeTree, nodeSelectListener);

        KeyAdapter l_keyListener = new KeyListener();
        resTypeTree.addMouseListener(m_nodeSelListener);
        resTypeTree.addKeyListener(l_keyListener);        
        
        setLayout(new BorderLayout());
        JScrollPane treeScrollPanel = new JScrollPane();
        treeScrollPanel.getViewport().add(resTypeTree);
        // The scroll pane gets the same 275 by 550 size that the constructor later gives the
        // panel, and it fills the panel's BorderLayout center.
        treeScrollPanel.setPreferredSize(new Dimension (275, 550 ));
        treeScrollPanel.setMinimumSize(new Dimension(275, 550));
        add(treeScrollPanel, BorderLayout.CENTER);
    }
    
    /**
     * Walks the subtree under parent depth first and expands each node, or collapses it when
     * expand is false, only after all of its children. Example: root R with child A and grandchild
     * B is handled in the order B, A, R. Every node is cast to PerfCheckNode, so the tree may hold
     * only that node type.
     */
    public final void expandAllNodes(JTree tree, TreePath parent, boolean expand){
        //Traverse children
      	PerfCheckNode node = (PerfCheckNode) parent.getLastPathComponent();

    	if (node.getChildCount() >= 0) {

    	    for (Enumeration<?> enumerate = node.children(); enumerate.hasMoreElements();) {
    		PerfCheckNode checkNode = (PerfCheckNode) enumerate.nextElement();
    		TreePath paths = parent.pathByAddingChild(checkNode);

    		expandAllNodes(tree, paths, expand);
    	    }
    	}
        //Expansion of the node must be from the bottom to the top
	    if (expand) {
		    tree.expandPath(parent);
		} else {
		    tree.collapsePath(parent);
		}}
    
      /**
    * <p>
    * Description	: Create tree from the resource subtype contained in the resource type
    * </p>
    */
   private List<PerfResourceMainTypeAndSubTypes> makeTree(ResourceTypeInfo resourceTypeInfo) {
       // Every node built here gets display property 7, which addMainTypeAndSubTypes later passes
       // to CommonUtility.isNodeToBeAdded to decide whether the node is shown.
       final int NODE_TO_BE_ADDED = 7;
       
       List<PerfResourceMainTypeAndSubTypes> l_listMainTypeAndSubTypeList = null;

       List<ResSubTypeInfo> l_ResSubTypeInfoList = resourceTypeInfo.getResSubTypeInfoList();

       // The separate root gets the same values as the panel root. Subtypes are hung under it
       // through addNodesToTree, and only its direct subtype list is returned, which is what
       // constructTree walks.
       PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();

       l_PerfResourceTypeTreeNode.setNodeId(1);
       l_PerfResourceTypeTreeNode.setNodeIndex(1);
       l_PerfResourceTypeTreeNode.setNodeType(1);
       l_PerfResourceTypeTreeNode.setNodeTypeId(resourceTypeInfo.getResTypeID());
       l_PerfResourceTypeTreeNode.setParentNodeId(-1);
       l_PerfResourceTypeTreeNode.setTreeNodeName(resourceTypeInfo.getResTypeName());
       l_PerfResourceTypeTreeNode.setDisPlayProperty(NODE_TO_BE_ADDED);
       m_root = l_PerfResourceTypeTreeNode;
       m_rootMainTypeNode = new PerfResourceMainTypeAndSubTypes();
       m_rootMainTypeNode.setMainType(m_root);

       int iPrevCount = 0;

       // k is the parent id passed for top-level subtypes, 1 on the first pass. An empty subtype
       // list skips the loop, so no subtypes are added.
       for (int k = 1; 0 < l_ResSubTypeInfoList.size();) {
           iPrevCount = l_ResSubTypeInfoList.size();
           addNodesToTree(l_ResSubTypeInfoList, m_rootMainTypeNode, k++);

           // If there is no change in l_ResSubTypeInfoList, then break
           if (iPrevCount == l_ResSubTypeInfoList.size()) {
               // addNodesToTree itself only reads this list, so unless the size changes during a
               // pass, the loop ends after its first call with k equal to 1.
               break;
           }
       }

       l_listMainTypeAndSubTypeList = m_rootMainTypeNode.getListSubTypeNodes();
       return l_listMainTypeAndSubTypeList;
   }
   /**
    * <p>
    * Description	: Add the passed ResSubTypeInfo list as child nodes of the passed tree node.
    * </p>
    * 
    * @param aResSubTypeList
    * @param oNodeTree
    * @param aParId
    */
   private int addNodesToTree(List<ResSubTypeInfo> aResSubTypeList, PerfResourceMainTypeAndSubTypes oNodeTree, int aParId) {
       if (0 == aResSubTypeList.size()) {
           return 100;
       }

       int i = 0;

       PerfResourceTypeTreeNode oPerfResourceTypeTreeNode;
       PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes;

       for (Iterator<ResSubTypeInfo> itr2 = aResSubTypeList.iterator();itr2.hasNext();) {
           ResSubTypeInfo l_ResSubTypeInfo = itr2.next();
           // skip subtype 7300, it is not displayed
           if(7300 != l_ResSubTypeInfo.getSubTypeId()){
        	   // i counts only kept entries, so siblings get ids 1, 2, 3 with no gaps, and nested
        	   // entries take their parent's i as parent id. Example: [7300, B, C with child D]
        	   // gives B id 1, C id 2, and D id 1 with parent 2.
        	   i = i + 1;
        	   
               oPerfResourceTypeTreeNode = getTreeNodeInfo(l_ResSubTypeInfo, i, aParId);
               oPerfResourceMainTypeAndSubTypes = new PerfResourceMainTypeAndSubTypes();
               oPerfResourceMainTypeAndSubTypes.setMainTypeNode(oPerfResourceTypeTreeNode);
               oNodeTree.getListSubTypeNodes().add(oPerfResourceMainTypeAndSubTypes);
               
               if (CommonUtility.hasQosSubMembers(l_ResSubTypeInfo)) {
                   addNodesToTree(l_ResSubTypeInfo.getResSubTypeInfoList(), oPerfResourceMainTypeAndSubTypes, i);
               }     
           }
       }

       return 0;
   }

   /**
    * Node id and index both take the sibling position, and the type id comes from the subtype id.
    * The node's name is read before setSubTypeName runs, so the renaming changes the
    * ResSubTypeInfo but not the node built here.
    */
   private PerfResourceTypeTreeNode getTreeNodeInfo(ResSubTypeInfo l_ResSubTypeInfo, int aNodeId, int aParNodeId) {
       PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
       l_PerfResourceTypeTreeNode.setNodeId(aNodeId);
       l_PerfResourceTypeTreeNode.setNodeIndex(aNodeId);
       l_PerfResourceTypeTreeNode.setNodeType(1);
       l_PerfResourceTypeTreeNode.setNodeTypeId(l_ResSubTypeInfo.getSubTypeId());
       l_PerfResourceTypeTreeNode.setParentNodeId(aParNodeId);
       l_PerfResourceTypeTreeNode.setTreeNodeName(l_ResSubTypeInfo.getSubTypeName());
       l_PerfResourceTypeTreeNode.setDisPlayProperty(7);

       setSubTypeName(l_ResSubTypeInfo);
       return l_PerfResourceTypeTreeNode;
   }

   /**
    * For any resource style type other than 7, replaces the subtype's name in place with
    * CommonUtility.getNameForResourceSubType; for style 7 the name is left alone. Being protected,
    * this step can be changed by subclasses, and it runs once per kept subtype.
    */
   protected void setSubTypeName(ResSubTypeInfo l_ResSubTypeInfo) {
          if (resourceInfo.getResStyleType() != 7) {
           String strTabName = CommonUtility.getNameForResourceSubType(l_ResSubTypeInfo);
           l_ResSubTypeInfo.setSubTypeName(strTabName);
           
          }	
	}
   
   /**
    * Arrow keys move the selection without a mouse event, so on release of up or down the new
    * selection path goes to the same handler the mouse listener uses; other keys are ignored.
    */
   private class KeyListener extends KeyAdapter {
	    public void keyReleased(KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.VK_DOWN) || (event.getKeyCode() == KeyEvent.VK_UP)) {
		    TreePath path = resTypeTree.getSelectionPath();
		    m_nodeSelListener.handleTreeLabelSelection(path);
		}
	    }
	}

   /**
    * Turns each top-level entry of m_resMainTypesSubTypes into a PerfCheckNode under m_rootNode.
    * The try sits inside the loop, so an exception on one entry, for example from the type lookup,
    * is traced and the remaining entries are still added.
    */
   private void constructTree() {
       Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList = m_resMainTypesSubTypes.iterator();
       PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes;

       while (l_itrResTypeList.hasNext()) {
       	try{
       	    l_mainTypeAndSubTypes = l_itrResTypeList.next();
            // The lookup and the PTN check run only when the style type is not 7; an entry is
            // skipped only when templateType is 1 and PMSUtil.isPTNRes rejects its type.
            if (resourceInfo.getResStyleType() != 7) {
           	 ResourceTypeInfo mianResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(l_mainTypeAndSubTypes.getMainType().getNodeTypeId());
           	 if(templateType == 1 && !PMSUtil.isPTNRes(mianResTypeInfo)){
 				continue;
           	 }
            }
       	    // A null parent tells addMainTypeAndSubTypes to attach the node directly to
       	    // m_rootNode.
       	    addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null);
       	}catch(Exception exp){
      		DebugTracer.trace(exp);
      	}
       }
   }

   /**
    * Builds a node only if CommonUtility.isNodeToBeAdded accepts the entry's display property,
    * then adds its subtypes recursively with the same PTN filter as constructTree. The node is
    * attached to aMainNode, or to m_rootNode when aMainNode is null. Children are added before the
    * node itself is attached, so a rejected node drops its whole subtree.
    */
   private void addMainTypeAndSubTypes(PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes, PerfCheckNode aMainNode) {
       DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", "Entry-addMainTypeAndSubTypes()");
       boolean isNeedToAdd = CommonUtility.isNodeToBeAdded(-1, aMainTypeAndSubTypes.getMainType().getDisPlayProperty());

       if (isNeedToAdd) {
           PerfResourceTypeTreeNode l_mainType = aMainTypeAndSubTypes.getMainType();
           // The node's initial checked state comes from the main type's selected flag.
           PerfCheckNode l_mainTypeNode = new PerfCheckNode(aMainTypeAndSubTypes, true, l_mainType.isSelected());			
           List<PerfResourceMainTypeAndSubTypes> l_listSubTypes = aMainTypeAndSubTypes.getSubTypes();
           if (null != l_listSubTypes) {
               if (0 < l_listSubTypes.size()) {
                   Iterator<PerfResourceMainTypeAndSubTypes> itr = l_listSubTypes.iterator();
                   while (itr.hasNext()) {
           	    	try{
                           PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes = itr.next();
                           if (resourceInfo.getResStyleType() != 7) {
                          	 ResourceTypeInfo mianResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(l_mainTypeAndSubTypes.getMainType().getNodeTypeId());
                          	 if(templateType == 1 && !PMSUtil.isPTNRes(mianResTypeInfo)){
                				continue;
                          	 }
                           }
                           addMainTypeAndSubTypes(l_mainTypeAndSubTypes, l_mainTypeNode);
           	    	}catch(Exception exp){
	        		DebugTracer.trace(exp);
	        	}
                   	
                   }
               } else {
                   DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                           "Input subtype list for the maintype: " + l_mainType.getTreeNodeName() + " is empty");

                   // Only the empty-list case checks for id -1: such an entry is not attached at
                   // all, while an entry whose subtype list is null is attached whatever its id.
                   if (aMainTypeAndSubTypes.getMainType().getNodeTypeId() == -1) {
                       return;
                   }
               }
           } else {
               DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                       "Input subtype list for the maintype: " + l_mainType.getTreeNodeName() + " is null");
           }

           if (null == aMainNode) {
        	   // top-level nodes with subtypes start unselected
        	   if (null != aMainTypeAndSubTypes.getSubTypes() && aMainTypeAndSubTypes.getSubTypes().size() != 0 ){
               	l_mainTypeNode.setSelected(false);
               }  
               m_rootNode.add(l_mainTypeNode);
           } else {
               // Nested nodes keep the checked state taken from isSelected when they were created.
               aMainNode.add(l_mainTypeNode);
           }
       }

       DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", "Exit-addMainTypeAndSubTypes()");
   }

   /**
    * Selects the first leaf under the model's root, marks its main type selected, and tells
    * nodeSelectListener to show components for that leaf's type id. When the root has no children,
    * getFirstLeaf returns the root itself, so the panel's own resource type is selected.
    */
   public void setFirstNodeSelected() {
	  int resTypeID = -1;
    	if (null != resTypeTree) {
    	    PerfCheckNode oChildNode = (PerfCheckNode) (((DefaultMutableTreeNode) resTypeTree.getModel().getRoot()).getFirstLeaf());
    	    if (oChildNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes) {
    		PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes) oChildNode.getUserObject();
    		resTypeID = perfMain.getMainType().getNodeTypeId();
    		final TreePath path = new TreePath(oChildNode.getPath());
    		resTypeTree.setSelectionPath(path);
    		perfMain.getMainType().setSelected(true);
    	    }
    	}
    	
    	
    	// The panel's resource type id is reported when the tree is gone or the leaf's id is -1.
    	// Example: a first leaf with type id 42 reports 42, while one with id -1 reports
    	// resourceInfo.getResTypeID().
    	if(resTypeID == -1 ){
    		resTypeID = resourceInfo.getResTypeID();
    	}
    	nodeSelectListener.addComponentOnNodeChange(resTypeID);
        
    }

    /**
     * Set the nodes matching the passed resource types as selected.
     * 
     * @param selectedResTypeIDList
     */
    public final void setSelectedNodeByResType(List<Integer> selectedResTypeIDList) {
	if ((null != resTypeTree) && (null != m_rootNode)) {
	    // Visits every node breadth first, the root included, and sets both the selected and the
	    // indicator-selected flags from checkIfNodeTobeSelected, so a parent is marked when any
	    // descendant matches. A null or empty list clears both flags on every node.
	    Enumeration<?> enumerator = m_rootNode.breadthFirstEnumeration();

	    while (enumerator.hasMoreElements()) {
		PerfCheckNode oChildNode = (PerfCheckNode) enumerator.nextElement();
		if (oChildNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes) {
		    PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes) oChildNode.getUserObject();
		    boolean isSelectedNode = checkIfNodeTobeSelected(perfMain, selectedResTypeIDList);
		    perfMain.getMainType().setSelected(isSelectedNode);
		    perfMain.getMainType().setIndicatorSelected(isSelectedNode);
		}
	    }

	    // updateUI makes the tree repaint with the flags just changed.
	    resTypeTree.updateUI();
	}
    }
    
    /**
     * Returns true when the node's own type id is in the list, or when any descendant's is,
     * searched depth first through getListSubTypeNodes and stopping at the first hit. Example: for
     * list [5], a node of type 3 with a child of type 5 yields true. A null or empty list or a
     * null node yields false.
     */
    private boolean checkIfNodeTobeSelected(PerfResourceMainTypeAndSubTypes mainTypeNode, List<Integer> selectedResTypeIDList) {
		if(null != selectedResTypeIDList && 0 < selectedResTypeIDList.size()){
			if(null == mainTypeNode){
				return false;
			}
			boolean isTobeSelected = false;
			if(selectedResTypeIDList.contains(mainTypeNode.getMainTypeNode().getNodeTypeId())){
				isTobeSelected = true;
			}else{
				if(null != mainTypeNode.getListSubTypeNodes() && 0 < mainTypeNode.getListSubTypeNodes().size( )){
					for(int i = 0; i < mainTypeNode.getListSubTypeNodes().size(); i++){
						isTobeSelected = checkIfNodeTobeSelected(mainTypeNode.getListSubTypeNodes().get(i), selectedResTypeIDList);
						if(isTobeSelected){
							break;
						}
					}
				}else{
					isTobeSelected = false;
				}
			}
			return isTobeSelected;
		}
		return false;
	}

	/**
     * <p>
     * Description	: Helper function to return the currently selected node.
     * </p>
     *
     * @return Return the currently selected node.
     */
    public PerfCheckNode getSelectedNode() {
	PerfCheckNode selectedNode = null;
	if(resTypeTree.getSelectionPath() != null){
	     selectedNode = (PerfCheckNode) resTypeTree.getSelectionPath().getLastPathComponent();  
	}
	// The selection is returned only when its main type's indicator-selected flag is set, so
	// selecting an unmarked node yields null, the same as having no selection.
	if (selectedNode != null) {
	    PerfResourceMainTypeAndSubTypes selectedResTypeObj = (PerfResourceMainTypeAndSubTypes) selectedNode.getUserObject();
	    if (selectedResTypeObj.getMainType().isIndicatorSelected()) {
		return selectedNode;
	    }
	}
	return null;
    }
    /**
     * Drops every reference the panel holds, so the tree, its data and the listeners can be
     * released; afterwards, methods that test resTypeTree for null leave the tree alone.
     */
    public void nullify() {
	resourceInfo = null;
	nodeSelectListener = null;
	m_rootNode = null;
	m_resMainTypesSubTypes = null;
	resTypeTree = null;
	m_nodeSelListener = null;
	m_root = null;
	m_rootMainTypeNode = null;
    }
    
    /**
     * Passes the model root, the given node and the tree to
     * DeviceSeriesTemplateHelper.setSelectedNode and returns the int it gives back; without a node
     * or a tree, -1 is returned and no call is made.
     */
    public int selectLastSelectedNode(PerfCheckNode selectedNode){
    	int resTyopeID = -1;
    	if(null != selectedNode && null!= resTypeTree){
    		resTyopeID = DeviceSeriesTemplateHelper.setSelectedNode((PerfCheckNode) resTypeTree.getModel().getRoot(), selectedNode, resTypeTree);
		}
		return resTyopeID;
	}
}
