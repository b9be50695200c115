package com.huawei.pms.common.view;

import com.huawei.pms.common.resourcetree.NodeSelectionListener;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dataquery.controller.IPerfDataQueryController;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceDetails;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceListByResourceType;
import com.huawei.pmsutility.dataquery.datamodel.PerfDeviceDetails;
import com.huawei.pmsutility.submaputility.common.DeviceSubmapTreeUtil;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

abstract public class ResSelePanel extends JPanel {

    private static final long serialVersionUID = -1221391473240182665L;

    private boolean isPTN = false;

    protected PerfCheckNode m_oRootNode = null;

    private int m_iResStyleType;
    
    private int iTotalSize = 0;
    
    private int m_iResTypeId;

    private SubmapDataModel m_oSubmapModel;

    private transient IPerfDataQueryController m_oPerfDataQueryController;
    
	/**
     * Create the panel.
     */
    public ResSelePanel(int resStyleType , int resTypdId) {
        m_iResStyleType = resStyleType;
        m_iResTypeId = resTypdId;
        m_oPerfDataQueryController = PerfDataQueryControllerImpl.getInstance();
        m_oSubmapModel = SubmapDataModel.getInstance();
    }


    /**
     * @return the resourceStyleType
     */
    public int getResourceStyleType() {
        return m_iResStyleType;
    }


    /**
     * This api should be called for any apply or ok button to enable it or
     * disable it when check or uncheck is performed on any check node.
     */
    abstract public void chaneSaveButtonState();

    /**
     * This will return the implemented NodeSelectionListener instance
     * associated with this panel.
     * 
     * @return NodeSelectionListener The NodeSelectionListener instance
     *         associated with this panel.
     */
    abstract public NodeSelectionListener getNodeListener();

    /**
     * This api simply sets the title for left panel or right panel based on
     * passed value.
     * 
     * @param subStyle
     *            panel to set the title on.
     * @param isSelectionAvailable
     *            This flag gives information whether selection list panel for
     *            respective panel is empty or non empty.
     */
    abstract public void setTitle(int subStyle, boolean isSelectionAvailable);

    abstract protected void updateTreeUI();

    abstract protected PerfCheckNode getRootNode();

    /**
     * Check whether passed device details is part of submap or not
     * If the device is part of submap then get the Devicenode and submap node
     * and add the device under the submap.
     * Else add the device to root node.
     */
    protected void addsimpledevice(PerfDQNameID oResourceDetails) {
        // A device in N submaps gets N separate device nodes, one under each submap, so a device
        // in 2 submaps yields 2 nodes. With no submaps it is added once directly under
        // m_oRootNode.
        int iDevId = oResourceDetails.getId();
        
        Map<String,Object> oMap = m_oSubmapModel.getData();
        List<SubmapInfo> oSubMapInfoList = m_oSubmapModel.getSubmapInfoListByDevId(oMap, iDevId);

        PerfCheckNode oDeviceNode = null;
        int iSubmapCount = oSubMapInfoList.size();

        if (0 == iSubmapCount) {
            oDeviceNode = getDeviceNode(oResourceDetails);
            m_oRootNode.add(oDeviceNode);
            return;
        }

        PerfCheckNode oSubMapNode = null;
        for (int i = 0; i < iSubmapCount; i++) {
            // A fresh node is built on each pass because a tree node has only one parent; adding
            // the same node to a second submap would move it out of the first.
            oDeviceNode = getDeviceNode(oResourceDetails);
            oSubMapNode = getSubMapNode(oMap, oSubMapInfoList.get(i));
            oSubMapNode.add(oDeviceNode);

        }
    }


    /**
     * Construct the device node and return
     */
    private PerfCheckNode getDeviceNode(PerfDQNameID oResourceDetails) {
        // The device info is wrapped in a PerfResourceTypeTreeNode because getSelectedResources
        // and getSelectedResourcesForDevice test for that shape.
        PerfCheckNode oDeviceNode = new PerfCheckNode();

        PerfResourceTypeTreeNode oPerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        oPerfResourceTypeTreeNode.setTreeNodeName(oResourceDetails);
        oDeviceNode.setUserObject(oPerfResourceTypeTreeNode);

        return oDeviceNode;
    }


    /**
     * Adds the resource for the device node.
     */
    protected void addResourceNode(PerfCheckNode oNode, PerfDQResourceBasicInfo oResourceBasicInfo,
        boolean shouldNodeBeSelected) {

        PerfResourceTypeTreeNode oPerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        PerfCheckNode oResourceNode = new PerfCheckNode();

        oPerfResourceTypeTreeNode.setTreeNodeName(oResourceBasicInfo);
        oResourceNode.setUserObject(oPerfResourceTypeTreeNode);

        if (shouldNodeBeSelected) {
            oResourceNode.setSelected(true);

        }

        oNode.add(oResourceNode);
    }


    /**
     * Gets the Selected Resource Details .
     */
    @SuppressWarnings("unchecked")
    public ArrayList<PerfDQResourceDetails> getSelectedResources() {
        // Only selected nodes whose wrapped name is a PerfDQNameID, that is device nodes, produce
        // an entry. Every node in the tree must be a PerfCheckNode or the cast below fails.
        ArrayList<PerfDQResourceDetails> oSelectedResDetails = new ArrayList<PerfDQResourceDetails>(0);

        Vector<Integer> oVec = new Vector<Integer>();

        PerfCheckNode oRootNode = getRootNode();

        // depthFirstEnumeration is postorder, so children are visited before their parent.
        Enumeration<?> oNodeList = oRootNode.depthFirstEnumeration();

        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.isSelected()) {
                if (oNode.getUserObject() instanceof PerfResourceTypeTreeNode &&
                    (((PerfResourceTypeTreeNode) oNode.getUserObject()).getTreeNodeName()) instanceof PerfDQNameID) {
                   

                    PerfDQResourceDetails oDevResDetails = getSelectedResourcesForDevice(oNode);

                    // A device under several submaps has several nodes, but only the first one
                    // reached is kept, keyed by device ID. Its submap list and resources come from
                    // that node alone.
                    if (!oVec.contains(oDevResDetails.getDevice().getDevID())) {

                        oSelectedResDetails.add(oDevResDetails);
                        oVec.add(oDevResDetails.getDevice().getDevID());
                    }

                }
            }
        }

        oVec.clear();

        return oSelectedResDetails;
    }


    /**
     * Clears the tree selection and selects the nodes of the given resources.
     * 
     * @param oSelectedResList
     *            Selected resources
     */
    @SuppressWarnings("unchecked")
    public void updateSelection(Enumeration<PerfDQResourceBasicInfo> oSelectedResList) {
        PerfCheckNode oRootNode = getRootNode();

        NodeSelectionListener oListener = getNodeListener();
        // Every node is deselected first, so a null or empty enumeration leaves the whole tree
        // unchecked.
        oListener.setSelectionForAllChilds(oRootNode, false);
        if (null != oSelectedResList && oSelectedResList.hasMoreElements()) {
            // An enumeration can be read only once, so it is copied to a list that is scanned
            // again for each tree node.
            List<PerfDQResourceBasicInfo> oResInfoList = convertEnumIntoList(oSelectedResList);
            Enumeration<?> oNodeList = oRootNode.depthFirstEnumeration();
            while (oNodeList.hasMoreElements()) {
                PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
                if (null != oNode && oNode.getUserObject() instanceof PerfResourceTypeTreeNode) {
                    PerfResourceTypeTreeNode oNodeUserObj = (PerfResourceTypeTreeNode) oNode.getUserObject();
                    if (oNodeUserObj.getTreeNodeName() instanceof PerfDQResourceBasicInfo) {
                        PerfDQResourceBasicInfo oResourceBasicInfo = (PerfDQResourceBasicInfo) oNodeUserObj.getTreeNodeName();
                        for (PerfDQResourceBasicInfo oSeleResInfo : oResInfoList) {
                            // Nodes match by logic ID alone. The first match checks the node and
                            // lets the listener update its parents and children.
                            if (oResourceBasicInfo.getLogicId() == oSeleResInfo.getLogicId()) {
                                oNode.setSelected(true);
                                oListener.checkParentAndChildNodes(oNode, true);
                                break;
                            }
                        }
                    }

                }

            }
        }
    }


    /**
     * Convert the Enumeration to List
     * 
     * @param oSelectedResList
     *            Enumeration List to be converted
     */
    public List<PerfDQResourceBasicInfo> convertEnumIntoList(Enumeration<PerfDQResourceBasicInfo> oSelectedResList) {
        // This drains the passed enumeration, leaving it with no elements afterwards. A null
        // argument throws NullPointerException.
        List<PerfDQResourceBasicInfo> oResInfoList = new ArrayList<PerfDQResourceBasicInfo>(0);
       
        while (oSelectedResList.hasMoreElements()) {
            PerfDQResourceBasicInfo oResInfo = oSelectedResList.nextElement();
            oResInfoList.add(oResInfo);
        }
        
        return oResInfoList;
    }


    /**
     * Get all the selected resources of the selected device
     * 
     * @param oDevNode
     *            Device Node
     * @return PerfDQResourceDetails Selected resources on the device
     */
    protected PerfDQResourceDetails getSelectedResourcesForDevice(DefaultMutableTreeNode oDevNode) {
        // oDevNode must wrap a PerfDQNameID; otherwise these casts throw ClassCastException.
        // If its parent does not hold a SubmapInfo as user object, no submap is matched.
        PerfResourceTypeTreeNode oResourceTypeTreeNode = (PerfResourceTypeTreeNode) oDevNode.getUserObject();
        PerfDQResourceBasicInfo oResourceBasicInfo = null;
        PerfDQNameID oResNameID = null;

        oResNameID = (PerfDQNameID) oResourceTypeTreeNode.getTreeNodeName();

        ArrayList<PerfDQResourceBasicInfo> oResBasInfoList = null;

        PerfDeviceDetails oDevDetails = new PerfDeviceDetails();
        oDevDetails.setDevID(oResNameID.getId());
        oDevDetails.setDevName(oResNameID.getM_Name());
                
        PerfDQResourceDetails oResDetails = new PerfDQResourceDetails();
        oResDetails.setDevice(oDevDetails);

        Map<String,Object> oMap = m_oSubmapModel.getData();
        List<SubmapInfo> oSubMapInfoList = m_oSubmapModel.getSubmapInfoListByDevId(oMap, oResNameID.getId());
        Object oParentObj = null == oDevNode.getParent() ? null : ((DefaultMutableTreeNode) oDevNode.getParent()).getUserObject();
        String strParentSubMapName = oParentObj instanceof SubmapInfo ? ((SubmapInfo) oParentObj).getSubMapName() : null;
        List<SubmapInfo> oList = new ArrayList<SubmapInfo>();
        int iSize = oSubMapInfoList.size();
        String strName = "";
        // The submap list is narrowed to the one entry whose name equals the parent node's submap
        // name. Each result carries at most one submap, and the list is empty if none matches.
        for (int i = 0; i < iSize; i++) {
            strName = oSubMapInfoList.get(i).getSubMapName();       
            if (strName.equals(strParentSubMapName))
            {
                oList.add(oSubMapInfoList.get(i));
                break;            
            }
        }
        oSubMapInfoList = oList;
        oResDetails.setSubMapInfoList(oSubMapInfoList);

        oResBasInfoList = new ArrayList<PerfDQResourceBasicInfo>(0);

        Enumeration<?> oResNodeList = oDevNode.children();
        while (oResNodeList.hasMoreElements()) {
            DefaultMutableTreeNode oResNode = (DefaultMutableTreeNode) oResNodeList.nextElement();
            // && binds tighter than ||, so a PerfCheckNode child counts only when checked, while a
            // child of any other node type always counts.
            if (oResNode instanceof PerfCheckNode && ((PerfCheckNode) oResNode).isSelected() || !(oResNode instanceof PerfCheckNode)) {
                PerfResourceTypeTreeNode oResTypeTreeNode = (PerfResourceTypeTreeNode) oResNode.getUserObject();
                Object oResObj = oResTypeTreeNode.getTreeNodeName();

                if (oResObj instanceof PerfDQResourceBasicInfo) {
                    oResourceBasicInfo = (PerfDQResourceBasicInfo) oResObj;
                }

                oResBasInfoList.add(oResourceBasicInfo);
            }
        }

        oResDetails.setResBasicInfoList(oResBasInfoList);

        return oResDetails;

    }


    /**
     * Returns the Submap node. Checks whether the submap is exists or not if
     * not create the required tree information.
     * 
     * @param oMap
     *            Submap Data model
     * @param oDevSubMapInfo
     *            Submap info of device
     * @return PerfCheckNode submap node
     */
    protected PerfCheckNode getSubMapNode(Map<String, Object> oMap, SubmapInfo oDevSubMapInfo) {
        // An existing node is looked up before a new one is created, so repeated calls for the
        // same submap reuse one node instead of adding duplicates.
        PerfCheckNode oRootNode = getRootNode();
        PerfCheckNode oSubMapNode = null;
        SubmapInfo oSubMapInfo = null;

        // If the root itself stands for the requested submap, devices go straight under the root.
        if (oRootNode.getUserObject() instanceof SubmapInfo && oDevSubMapInfo != null) {
            oSubMapInfo = (SubmapInfo) oRootNode.getUserObject();
            if (oSubMapInfo.getSubMapIdentifier().equals(oDevSubMapInfo.getSubMapIdentifier())) {
                return oRootNode;
            }
        }

        // A device without submap info is put under the root node.
        if (oDevSubMapInfo == null) {
            return oRootNode;
        }

        // A null or blank identifier cannot be looked up, so such devices fall back to the root.
        if (null != oDevSubMapInfo.getSubMapIdentifier() && !"".equalsIgnoreCase(oDevSubMapInfo.getSubMapIdentifier().trim())) {
            oSubMapNode = DeviceSubmapTreeUtil.findSubmapNode(oRootNode, oDevSubMapInfo.getSubMapIdentifier());
            if (null != oSubMapNode) {
                return oSubMapNode;
            }
            // Adding submap
            oSubMapNode = new PerfCheckNode();

            oSubMapNode.setUserObject(oDevSubMapInfo);
            String strParentNodeSubMapId = oDevSubMapInfo.getParentSubMapID();

            // Missing ancestors are created first through the recursive call, and this node is
            // then attached under them, so the chain is built top-down.
            SubmapInfo oParentSubMapInfo = m_oSubmapModel.getSubmapInfoBySubmapId(oMap, strParentNodeSubMapId);
            PerfCheckNode oParentNode = null;

            // A parent ID that is empty, unknown to the model or equal to the submap's own ID puts
            // the node under the root. The self-ID check keeps the recursion from looping on the
            // same submap.
            if (null != oParentSubMapInfo && !"".equalsIgnoreCase(strParentNodeSubMapId) &&
                !strParentNodeSubMapId.equals(oDevSubMapInfo.getSubMapIdentifier())) {
                oParentNode = getSubMapNode(oMap, oParentSubMapInfo);
            } else {
                oParentNode = getRootNode();
            }

            oParentNode.add(oSubMapNode);

        } else {
            DebugTracer.trace(1, this.getClass().getName(), "getSubmapNode", "adding to root node because submap id is empty");
            return oRootNode;
        }

        return oSubMapNode;
    }


    /**
     * Add Simple Resources for simple devices.
     * 
     * @param node
     *            the check node
     */
    public void addSimpleResource(PerfCheckNode node, boolean isSelected) throws PerfException {

        PerfResourceTypeTreeNode userObject;
        // The node must wrap a PerfDQNameID device. A PerfException from the query propagates
        // before anything is added.
        userObject = (PerfResourceTypeTreeNode) node.getUserObject();

        PerfDQNameID lDeviceInfo = (PerfDQNameID) userObject.getTreeNodeName();
        PerfDQResourceListByResourceType<?> oResInfo = m_oPerfDataQueryController.getResourceListForSimpleDevice(m_iResTypeId,lDeviceInfo.getId());
        List<?> oResourceDetailsLst = oResInfo.getResDetailsLst();

        PerfDQResourceBasicInfo oResourceInfo = null;

        int iSize = oResourceDetailsLst.size();
        for (int index = 0; index < iSize; index++) {

            oResourceInfo = (PerfDQResourceBasicInfo) oResourceDetailsLst.get(index);

            // Resources whose name matchAllinTheNE accepts are left out of the tree.
            if (!PerfCommonUtil.matchAllinTheNE(oResourceInfo.getResourceName())) {
                addResourceForSimpleDevice(node, oResourceInfo, isSelected);
            }
        }
        // The tree UI is refreshed once after all resources are added, not once per resource.
        this.updateTreeUI();
    }


    public void addResourceForSimpleDevice(PerfCheckNode oDevNode, PerfDQResourceBasicInfo oResourceDetails, boolean isSelected) {

        PerfCheckNode oResNode = new PerfCheckNode();

        PerfResourceTypeTreeNode oPerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        oPerfResourceTypeTreeNode.setTreeNodeName(oResourceDetails);

        oResNode.setUserObject(oPerfResourceTypeTreeNode);
        // Resource nodes are leaves. DefaultMutableTreeNode throws IllegalStateException when a
        // child is added to a node that does not allow children.
        oResNode.setAllowsChildren(false);

        oResNode.setSelected(isSelected);

        oDevNode.add(oResNode);
    }
    
    public void updateTitle()
    {
    	
    };

    /**
     * Sets the selection for passed parent node and all its child nodes.
     * 
     * @param aParentNode
     *            Parent node
     * @param isSelected
     *            Check flag
     */
    protected void setSelectionForAllChilds(PerfCheckNode aParentNode, boolean isSelected) {
        // Only direct children are updated, not deeper descendants. With isSelected true, each
        // child also re-selects its ancestors through setSelectionForNode.
        setSelectionForNode(aParentNode, isSelected);

        Enumeration<?> oNodeList = aParentNode.children();
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode perfCheckNode = (PerfCheckNode) oNodeList.nextElement();
            setSelectionForNode(perfCheckNode, isSelected);
        }
    }


    /**
     * Sets the selection for node and its parent.
     * 
     * @param oNode
     *            node to be selected
     * @param isSelected
     *            check flag
     */
    protected void setSelectionForNode(PerfCheckNode oNode, boolean isSelected) {
        // The state is mirrored onto the PerfResourceTypeTreeNode user object, except on submap
        // nodes, whose user object is a SubmapInfo. The parent must also be a PerfCheckNode.
        oNode.setSelected(isSelected);

        PerfCheckNode oParentNode = (PerfCheckNode) oNode.getParent();
        if (!(oNode.getUserObject() instanceof SubmapInfo)) {
            PerfResourceTypeTreeNode oResTypeNode = (PerfResourceTypeTreeNode) oNode.getUserObject();
            if (null != oResTypeNode) {
                oResTypeNode.setSelected(isSelected);
            }
        }

        if (null != oParentNode) {
            // Selection is passed up to the parent nodes, deselection is not.
            if (isSelected) {
                setSelectionForNode(oParentNode, isSelected);
            }
        }
    }


    /**
     * Sets the selection for all nodes of the passed root node.
     * 
     * @param oRootNode
     *            Root node
     * @param isSelected
     *            Selection flag
     */
    protected void setSelectionForAllNode(PerfCheckNode oRootNode, boolean isSelected) {
        // breadthFirstEnumeration includes the root itself, so the root is set twice. Descendants
        // get only the check state, not the user object state, and do not pass it to parents.
        setSelectionForNode(oRootNode, isSelected);

        Enumeration<?> oNodeList = oRootNode.breadthFirstEnumeration();
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oPerfCheckNode = (PerfCheckNode) oNodeList.nextElement();
            oPerfCheckNode.setSelected(isSelected);
        }
    }


    /**
     * Updates the parent status
     * 
     * @param oParentNode
     *            starting node
     * @param bSelected
     *            selected status
     */
    protected void updateParentStaus(PerfCheckNode oParentNode, boolean bSelected) {
        // Unlike setSelectionForNode, this passes both selection and deselection to every ancestor
        // up to the root.
        oParentNode.setSelected(bSelected);
        if (null != oParentNode.getParent()) {
            updateParentStaus((PerfCheckNode) oParentNode.getParent(), bSelected);
        }
    }

    public int getiTotalSize() {
        return iTotalSize;
    }

    public void setiTotalSize(int iTotalSize) {
        this.iTotalSize = iTotalSize;
    }

    /**
     * isFromTopN and isPTN read the same flag.
     */
    public boolean isFromTopN() {
        return isPTN;
    }


	public boolean isPTN() {
		return isPTN;
	}


	public void setPTN(boolean pTN) {
		isPTN = pTN;
	}

}
