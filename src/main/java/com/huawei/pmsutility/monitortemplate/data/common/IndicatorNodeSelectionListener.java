package com.huawei.pmsutility.monitortemplate.data.common;

import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.BasicIndicatorTree;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * This class handles the select and deselect of indicator node.
 *
 */
public class IndicatorNodeSelectionListener extends MouseAdapter {
    
    /**
     * Tree object whose selection to be managed by the listener object
     */
    protected JTree oTree;
    
    /**
     * flag to know whether user clicked for the expan icon of the node 
     */
    protected boolean bExpandIconClicked = true;
    
    
    /**
     * flag to know whether only one indicator can be selected at a time
     */
    protected boolean bSingleSelection = false;
    
    
    /**
     * resource manager to get the strings from resoure bundles.
     */
    protected PerfResourceMgr oResMgr;

    /**
     * max Selection
     */
    private int maxSelection = -1;

    private boolean isAutoSelectinOutBound = false;

    private IndicatorTree indicatorTree;

    /**
     * Instantiates a new indicator node selection listener.
     * 
     * @param oTree
     *            Tree object, whose selection to be managed by the listener
     */
    public IndicatorNodeSelectionListener(JTree oTree, boolean bSingleSelection) {
       this.oTree = oTree;
       this.bSingleSelection = bSingleSelection;
       oResMgr = PerfResourceMgr.getInstance();
    }
    
    
    /**
     * Invoked when a mouse button has been pressed on a component.
     * 
     * @param e
     *            the event that causes the node selection 
     */
    @Override
    public void mousePressed(MouseEvent e)
    {
       // Cleared on every press so a flag left over from an earlier press cannot suppress this
       // selection.
       bExpandIconClicked = false;
       
       int iXPosition = e.getX();
       int iYPosition = e.getY();
       
       //Register for the expand/collapse event 
       int row = oTree.getRowForLocation(iXPosition, iYPosition);
       // getRowForLocation returns -1 when the point lies outside every row's bounds. Such a press
       // counts as an expand-icon press and is retried 25 pixels to the right to find the row it
       // belongs to.
       if ( 0 > row )
       {
          bExpandIconClicked = true;
          
          // Register for the selection event
          iXPosition += 25;
          row = oTree.getRowForLocation(iXPosition, iYPosition);
       }
       
       // Still outside every row, so there is nothing to select.
       if ( 0 > row )
       {
          return;
       }

       TreePath oPath = oTree.getPathForRow(row);
       handleNodeSelection(oPath, bExpandIconClicked) ;
    }
    

    public void handleNodeSelection(TreePath oPath, boolean isExpandClicked)
    {
        PerfCheckNode oNode = null;
        // A disabled node is ignored completely: no selection change, no notification and no
        // repaint. A null path skips this check and only refreshes the tree below.
        if ( null != oPath ){
           oNode = (PerfCheckNode) oPath.getLastPathComponent();  
           if(!oNode.isEnabled()) {
              return ;
           }
           
          
        }
        // The caller's flag overrides the one set by mousePressed, so programmatic callers decide
        // whether the selection logic runs.
        bExpandIconClicked = isExpandClicked;
        ArrayList<PerfCheckNode> oldSelectionRows = null;
        try
        { 
        	
           // Selection only changes for a real path that was not an expand-icon press.
           if (oPath != null && bExpandIconClicked == false)
           {   
             
              // Used to Track the modifications happened
              oldSelectionRows = 
              CommonUtility.getSelectedNodes((PerfCheckNode)oTree.getModel().getRoot());

              expandOrCollapsePath(oPath);
              
              ((IndicatorSelectionHandler) IndicatorSelectionHandler.getInstance()).notifyEvent(
                    new IndicatorSelectionEvent(0, oNode)
                    );
            	
              

           }
        }
        catch(PerfException exception)
        {
          // Rolls the whole tree back to the snapshot taken before the toggle.
          CommonUtility.setSelectedNodes((PerfCheckNode)oTree.getModel().getRoot(),oldSelectionRows);
          CommonUtility.showErrorMsgDlg(exception.getMessage() , 
        		       		      exception.getErrorCode());
        }
        // Runs on every path, including rollback and expand-icon presses, so the tree's derived
        // state and painting stay in step with the nodes.
        if(oTree instanceof IndicatorTree)
        {
        	((IndicatorTree)oTree).valueChanged(null);
        }
        oTree.repaint();
    }


    public void setAutoSelectinOutBound(boolean isAutoSelectinOutBound) {
        this.isAutoSelectinOutBound = isAutoSelectinOutBound;
    }

    /**
     * 
     * 1. Identifies the selected node <br>
     * 2. Checks for the nodes selection status<br>
     * 2.1. If node not selected  <br>
     * 2.1.1. Selects it and all its child node2s <br> 
     * 2.2. If node is not leaflet and all its child nodes are selected<br>
     * 2.2.1  De-selects the selected node and all its child nodes<br>
     * 2.3 If node is leaflet and its selected then<br>
     * 2.3.1 De-selects it and marks its parent as not be selected  <br>
     *  
     * @param oSelectedPath - Node to be selected 
     * 
     */
    public void expandOrCollapsePath(TreePath oSelectedPath)
    {
        // Selected node status flag
        boolean bSelected = false;
        
        // Get selected node from tree path
        PerfCheckNode oSelectedNode = (PerfCheckNode)oSelectedPath.getLastPathComponent();
        
        // In single-selection mode, clicks on nodes whose user object is not a PerfIndicatorInfo
        // (such as groups) are ignored. Nodes with no user object still pass.
        if(null != oSelectedNode.getUserObject() && !(oSelectedNode.getUserObject() instanceof PerfIndicatorInfo)
        		&& bSingleSelection)
        {
        	 return;
        }
        
        // Selecting a new node in single-selection mode first clears the whole tree. Clicking the
        // node that is already selected skips this, so the toggle below deselects it.
        if (bSingleSelection && !oSelectedNode.isSelected()) {
            deSelectAllNodes();
        }
        
        // Clicking toggles the node's current state.
        bSelected = !oSelectedNode.isSelected();
        
        // Check If not selected,then select its child nodes
        if ( bSelected )
        {
            // Check the leaf count of the selected group against the max selection
            if(maxSelection > -1 && !oSelectedNode.isLeaf() && oSelectedNode.getLeafCount() > maxSelection) {
                showMsg(PerfConstants.FEATURE_ID_FOR_ERORR.KPI_MAX);
                return;
            }

            if ( !validateForExceedSelection(oSelectedNode) ) {
                return;
            } 
        } 
         
        // Set the selected nodes status
        setSelectionStatus(oSelectedNode, bSelected);
        
        
        // The enumeration covers the whole subtree, starting with the node itself, so every
        // descendant takes the group's new state.
        Enumeration<?> oNodeList = oSelectedNode.breadthFirstEnumeration();
        PerfCheckNode oNode = null;
        while ( oNodeList.hasMoreElements() )
        {
            oNode = (PerfCheckNode)oNodeList.nextElement();
            setSelectionStatus(oNode, bSelected);
        }
        
        // Only applies when auto-selection is switched on and the node has siblings.
        if (null != oSelectedNode.getParent() && isAutoSelectinOutBound) {
            int childCount = oSelectedNode.getParent().getChildCount();

            boolean bAnyPerf7996 = false;
            
            // The flag is the state of the sibling with id 17021, read after this click has been
            // applied. If several siblings have that id, the last one wins.
            for (int index = 0; index < childCount; index++) {
                PerfCheckNode oChildNode = (PerfCheckNode) oSelectedNode.getParent().getChildAt(index);
                if (oChildNode.getUserObject() instanceof PerfIndicatorInfo
                        && ((PerfIndicatorInfo) oChildNode.getUserObject()).getIndiID() == 17021) {
                    bAnyPerf7996 = oChildNode.isSelected();
                }
            }

            // Siblings with id 24 or 25 follow the 17021 sibling. If it is selected, deselecting
            // 24 or 25 has no effect because they are set back to selected.
            if ((oSelectedNode.getUserObject() instanceof PerfIndicatorInfo
                    && ((PerfIndicatorInfo) oSelectedNode.getUserObject()).getIndiID() == 17021) || bAnyPerf7996) {
                for (int index = 0; index < childCount; index++) {
                    PerfCheckNode oChildNode = (PerfCheckNode) oSelectedNode.getParent().getChildAt(index);
                    Object perIndi = oChildNode.getUserObject();
                    if ((oSelectedNode.getUserObject() instanceof PerfIndicatorInfo
                            && (((PerfIndicatorInfo) oSelectedNode.getUserObject()).getIndiID() == 17021
                            || ((PerfIndicatorInfo) oSelectedNode.getUserObject()).getIndiID() == 24
                            || ((PerfIndicatorInfo) oSelectedNode.getUserObject()).getIndiID() == 25))
                            && perIndi instanceof PerfIndicatorInfo
                            && (((PerfIndicatorInfo) perIndi).getIndiID() == 24
                            || ((PerfIndicatorInfo) perIndi).getIndiID() == 25)) {
                        setSelectionStatus(oChildNode, bAnyPerf7996);
                    }
                }
            }
        }

        // Runs after all selection changes, so the percentage flag reflects the final tree state.
        setPercentIndiStatus(oSelectedNode);
        
        // Set_Parent_Node Selection status 
        updateParentNodeSelection(oSelectedNode);
        

    }


    /**
     * Returns false, after showing a message, when selecting the node would exceed the limit. The
     * indicator type is taken only from the node's last leaf.
     */
    private boolean validateForExceedSelection(PerfCheckNode oSelectedNode) {
        if(oSelectedNode.getLastLeaf().getUserObject() instanceof RTPIndicatorInfo ) {
            if(oTree instanceof BasicIndicatorTree)
            {    
                int iCurrentlySelectedIndiCount = 
                                        ((BasicIndicatorTree)oTree).getSelectedIndicatorList().size();
                int iNowSelected = getIndicatorNodeCount(oSelectedNode);
                if(oSelectedNode.isLeaf()) {
                    iNowSelected = 1;
                }
                // The limit of 20 counts both the current selection and the nodes about to be
                // added. For example, 18 selected plus a group with 3 RTP leaves gives 21, which
                // is refused.
                if( 20 < iCurrentlySelectedIndiCount + iNowSelected) {
                    showMsg(PerfConstants.FEATURE_ID_FOR_ERORR.RTP_MAX);
                    return false;
                }
             }
        } else if(oSelectedNode.getLastLeaf().getUserObject() instanceof PerfIndicatorInfo) {
            if(oTree instanceof IndicatorTree) {
                int iCurrentlySelectedIndiCount = 
                             ((IndicatorTree)oTree).getSelectedPerfIndicators().size();
                if(maxSelection != -1) {
                    // Refused once the current count has reached maxSelection. The size of the new
                    // group is not added here; groups are checked earlier in expandOrCollapsePath.
                    if( iCurrentlySelectedIndiCount >= maxSelection ) {
                        showMsg(PerfConstants.FEATURE_ID_FOR_ERORR.KPI_MAX);
                        return false;
                    }
                } else {
                    return true;
                }
                
            }
        }
        return true;
    }

    
    
    
    /**
     * Counts the node itself if it is an RTP indicator, plus all RTP leaves below it, recursively.
     * A null node counts 0. Children that are not PerfCheckNode are skipped.
     */
    private int getIndicatorNodeCount(PerfCheckNode oParentNode)
    {
       if(null == oParentNode) 
    	  return 0;
       
       int iTotalChildCount = 0;
       
       if(oParentNode.getUserObject() instanceof RTPIndicatorInfo)
       {
    	  iTotalChildCount++;
       }
       
       int iChildCount = oParentNode.getChildCount();
       TreeNode oChildNode = null;
       for( int i=0; i<iChildCount; i++)
       {
          oChildNode = oParentNode.getChildAt(i);
          if(oChildNode instanceof PerfCheckNode)
          {
        	 if (oChildNode.isLeaf()) {
        		 if(((PerfCheckNode)oChildNode).getUserObject() instanceof RTPIndicatorInfo)
        	         iTotalChildCount++;
        	 } else {
        		 iTotalChildCount += getIndicatorNodeCount((PerfCheckNode)oChildNode);
        	 }
          }
       }
      
       return iTotalChildCount;
    }
    
    
    
    /**
     * Only RTP_MAX and KPI_MAX show a dialog. Any other id shows nothing.
     */
    private void showMsg(PerfConstants.FEATURE_ID_FOR_ERORR featureId) {
        if(featureId == PerfConstants.FEATURE_ID_FOR_ERORR.RTP_MAX) 
            CommonUtility.showInformationDlg(oResMgr.getResString("NOT_EXCEED_20_INDICATORS"));
        if(featureId == PerfConstants.FEATURE_ID_FOR_ERORR.KPI_MAX) 
            CommonUtility.showInformationDlg(oResMgr.getResString("NOT_EXCEED_8_INDICATORS"));
    }
    
    
    /**
     * Sets the selection status of the node
     * 
     * @param oNode - node to be selected/unselected
     * @param bSelected - status 
     */
    protected void setSelectionStatus(PerfCheckNode oNode, boolean bSelected)
    {
       oNode.setSelected(bSelected);
       // Deselecting a data-template indicator that has trend monitoring turns trend monitoring
       // off and replaces both thresholds with new DataThresholdInfo objects. Selecting a node
       // leaves its settings untouched.
       if (oNode.getUserObject() instanceof DataTemplateIndicatorInfo && !bSelected) {
           DataTemplateIndicatorInfo indiInfo = (DataTemplateIndicatorInfo)oNode.getUserObject();
           if (indiInfo.isTrendMonitor()) {
               indiInfo.setTrendMonitor(false);
               indiInfo.setHighThresholdInfo(new DataThresholdInfo(true));
               indiInfo.setLowThresholdInfo(new DataThresholdInfo(false));
           }
       }
    }
    
    
    /**
     * Used to deselect all the nodes in the tree.
     */
    protected void deSelectAllNodes(){
       Enumeration<?> oNodeList = ((PerfCheckNode) oTree.getModel().getRoot()).breadthFirstEnumeration();
       PerfCheckNode oNode = null;
       while (oNodeList.hasMoreElements()) {
          oNode = (PerfCheckNode) oNodeList.nextElement();
          // Goes through setSelectionStatus rather than setSelected, so trend settings are reset
          // for every node that is cleared.
          setSelectionStatus(oNode, false);
       }
    }
    
    
    
    /**
     * 
     * 1. Identifies the Parent node of selected node <br>
     * 2. Checks for the selection status of the child  <br>
     * 2.1. If selected Group will selected<br>
     * 2.2. If not Group will not marked<br>
     * 3. Call self which acts as a recurssion to check all  nodes 
     * 
     * @param oSelectedNode - refrence node      
     * 
     */
    protected void updateParentNodeSelection(PerfCheckNode oSelectedNode)
    {
        // get Selection status of selected node 
        boolean bSelected = oSelectedNode.isSelected();

        int iChildCount;
        PerfCheckNode oChildNode = null;
        // Get selected node's parent node.
        PerfCheckNode oParentNode  = (PerfCheckNode)oSelectedNode.getParent();
        if(null != oParentNode)
        { 
            // A parent stays selected while any child is selected, so a partly selected group
            // counts as selected. It is cleared only when its last selected child is cleared.
            if(!bSelected)
            { 
              setSelectionStatus(oParentNode, false);
              
              // Check if any child selected to mark parent as selected
              iChildCount = oParentNode.getChildCount();
              for(int index = 0; index < iChildCount; index++)
              {
                 oChildNode = (PerfCheckNode)oParentNode.getChildAt(index);
                 if(oChildNode.isSelected())
                 {
                    // Set Parent Node as selected.
                    setSelectionStatus(oParentNode, true);
                    break;
                 }
              }
            }
            else
            {
               setSelectionStatus(oParentNode, true);
            }
            
            // Walks up to the root, so every ancestor reflects the state of its children.
            updateParentNodeSelection(oParentNode);
        }
    }

    private void setPercentIndiStatus(PerfCheckNode selectedNode) {
        ArrayList<PerfCheckNode> oldSelectionRows = null;
        boolean isAnyPercentageIndi = false;
        // Scans the whole tree's selection, not just the clicked node, so deselecting one
        // percentage indicator keeps the flag while another remains selected.
        oldSelectionRows = CommonUtility.getSelectedNodes((PerfCheckNode)oTree.getModel().getRoot());
        for (PerfCheckNode node : oldSelectionRows) {
            if (node.getUserObject() instanceof PerfIndicatorInfo) {
                if (((PerfIndicatorInfo)node.getUserObject()).getIndiUnit().contains("%")) {
                    isAnyPercentageIndi = true;
                    break;
                }
            }
        }

        // Nothing is published until setButtonListner has supplied a tree.
        if (null != indicatorTree) {
            indicatorTree.setAnyPercentageIndi(isAnyPercentageIndi);
        }
    }

    public void setButtonListner(IndicatorTree indicatorTree) {
        this.indicatorTree = indicatorTree;
    }

    /**
     * -1, the initial value, means no limit. Any other value caps the number of selected
     * performance indicators.
     */
    public void setMaxSelection(int maxSelection) {
       this.maxSelection = maxSelection;
    }
}
