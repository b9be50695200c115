/*
 * Builds a single-selection tree of resource types fetched from PerfCommonController under a
 * synthetic root, and preselects one type. The constructor runs getResourceTypes first because
 * that creates resTypeTree and rootNode. It then attaches the history selection listener and only
 * afterwards calls setSelectedRestype, so the initial selection reaches the listener and the
 * settings panel passed in. addMainTypeAndSubTypes walks the main-type and subtype lists
 * recursively and decides which entries get nodes and where they hang. clearObjects detaches the
 * listener and empties the type list.
 */
package com.huawei.pms.historydata.view.profile;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * 
 * 资源类型树界面
 */
public  class ProfileResourceTreePanel extends JPanel
{
    private static final long serialVersionUID = -1698116767572277453L;
    
    /**
     * Replaced by the list from PerfCommonController when the tree is built; clearObjects empties
     * whichever list it holds.
     */
    private  List<PerfResourceMainTypeAndSubTypes> resMainTypesSubTypes = new ArrayList<PerfResourceMainTypeAndSubTypes>(3);
    
    private JTree resTypeTree;
    
    private PerfCheckNode rootNode;
    
    // 资源类型默认值
    private int defaultResTypeId = -1;
    
    /**
     * Kept so clearObjects can remove the same listener instance from resTypeTree.
     */
    private transient HistortyResourceSelectionListner treeSlectionListner;
    
    /**
     * 构造函数
     * @param basePanel 
     * @param resTypeId 
     * @throws PerfException 
     */
    public ProfileResourceTreePanel(ProfileIndicatorSettingsPanel basePanel, int resTypeId) throws PerfException
    {
        defaultResTypeId = resTypeId;
        setLayout(new GridBagLayout());
        getResourceTypes();
        treeSlectionListner = new HistortyResourceSelectionListner(basePanel);
        resTypeTree.addTreeSelectionListener(treeSlectionListner);
        setSelectedRestype();
    }
    
    /**
     * Selects the first node in breadth-first order whose main type node type id equals
     * defaultResTypeId, skipping the root. If no default was given or nothing matches, it falls
     * back to the first leaf under the root and expands its path so it is visible. For example,
     * with default 12 and no node of type 12, the first leaf is selected instead.
     */
    private void setSelectedRestype()
    {
        if(-1 != defaultResTypeId)
        {
            // Set default resource
            Enumeration<PerfCheckNode> oNodeList = (Enumeration) rootNode.breadthFirstEnumeration();
            
            while(oNodeList.hasMoreElements())
            {
                PerfCheckNode oNode = oNodeList.nextElement();
                
                if(oNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes && !oNode.equals(this.rootNode))
                {
                    PerfResourceMainTypeAndSubTypes resNode = (PerfResourceMainTypeAndSubTypes)oNode.getUserObject();
                    
                    if (resNode.getMainTypeNode().getNodeTypeId() == defaultResTypeId)
                    {
                        resTypeTree.setSelectionPath(new javax.swing.tree.TreePath(oNode.getPath()));
                        
                        break;
                    }
                }
            }
        }
        
        if(null == resTypeTree.getSelectionPath())
        {
            javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(rootNode.getFirstLeaf().getPath());
            resTypeTree.expandPath(path);
            resTypeTree.setSelectionPath(path);
        }
    }

    private void getResourceTypes() throws PerfException
    {
        // The server list drives the whole tree; a PerfException here aborts the constructor
        // before any listener is attached.
        resMainTypesSubTypes = PerfCommonController.getInstance().getResourceTypes();
        // creating the checkbox tree for resource type tree.
        PerfResourceMainTypeAndSubTypes  l_mainTypeAndsubtypes = new PerfResourceMainTypeAndSubTypes();
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        
        // The root wraps a placeholder type with type id -1 and display property 7;
        // setSelectedRestype also skips the root by identity.
        l_PerfResourceTypeTreeNode.setNodeId(1);
        
        l_PerfResourceTypeTreeNode.setNodeIndex(1);
        
        l_PerfResourceTypeTreeNode.setNodeType(1);
        
        l_PerfResourceTypeTreeNode.setNodeTypeId(-1);
        
        l_PerfResourceTypeTreeNode.setParentNodeId(-1);
        
        l_PerfResourceTypeTreeNode.setTreeNodeName(PerfCommonController.getInstance().getRootNode());
        
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);
        
        l_mainTypeAndsubtypes.setMainType(l_PerfResourceTypeTreeNode);
        
        rootNode = new PerfCheckNode(l_mainTypeAndsubtypes, true, true);
        
        resTypeTree = new JTree(rootNode);
        
        resTypeTree.setName("com.huawei.pms.historydata.view.profile.ProfileResourceTreePanel.m_resTypeTree");
        
        resTypeTree.setSize(150, 100);
        
        resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        
        // Only one resource type can be selected at a time, so the listener sees at most one
        // selected path.
        resTypeTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
        
        // This client property is read by Swing's Metal look and feel to draw angled connecting
        // lines between nodes.
        resTypeTree.putClientProperty("JTree.lineStyle", "Angled");
        
        //add the resource types received from the server.
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList = resMainTypesSubTypes.iterator();
        
        while (l_itrResTypeList.hasNext())
        {
            PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes = l_itrResTypeList.next();
            
            // Each top-level entry is passed with a null parent, so it is attached directly to
            // rootNode.
            addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null);
        }
        JScrollPane pane = new JScrollPane();
        pane.setViewportView(resTypeTree);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(pane, gridBagConstraints);
    }
    
    /**
     * @param aMainTypeAndSubTypes
     * @param aMainNode
     * add the maintype, sub types into our tree.
     */
    private void addMainTypeAndSubTypes(PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes, PerfCheckNode aMainNode)
    {
        // Creates a node for the given main type and, for each subtype, a child node plus
        // recursive nodes for that subtype's own subtypes. It then attaches the main node to
        // aMainNode or, when that is null, to rootNode.
        PerfResourceTypeTreeNode l_mainType = aMainTypeAndSubTypes.getMainType();
        
        PerfCheckNode l_mainTypeNode = new PerfCheckNode(aMainTypeAndSubTypes, true, l_mainType.isSelected());
        
        PerfResourceMainTypeAndSubTypes l_subType = null;
        
        PerfCheckNode l_subTypeNode = null;
        
        List<PerfResourceMainTypeAndSubTypes> l_listSubTypes = aMainTypeAndSubTypes.getSubTypes();
        
        Iterator<PerfResourceMainTypeAndSubTypes> subTypesItr = null;
        
        if (null != l_listSubTypes)
        {
            if (0 < l_listSubTypes.size())
            {
                subTypesItr = aMainTypeAndSubTypes.getSubTypes().iterator();
                
                PerfResourceTypeTreeNode l_mainNode = null;
                
                List<PerfResourceMainTypeAndSubTypes> l_subTypeList = null;
                
                Iterator<PerfResourceMainTypeAndSubTypes> l_itrSubTypeList = null;
                
                while (subTypesItr.hasNext())
                {
                    l_subType = subTypesItr.next();
                    l_mainNode = l_subType.getMainType();
                    l_subTypeNode = null;
                    
                    // When isNodeToBeAdded rejects a subtype, l_subTypeNode stays null, so its own
                    // subtypes are still added below with a null parent and therefore land
                    // directly under rootNode.
                    if (CommonUtility.isNodeToBeAdded(-1, l_mainNode.getDisPlayProperty()))
                    {
                        l_subTypeNode = new PerfCheckNode(l_subType, true, l_mainNode.isSelected());
                        
                        //For the subtypes which has no subtypes list don't add them to the tree.
                        if((-1 == l_mainNode.getNodeTypeId()) && ((null == l_subType.getSubTypes()) 
                                || (l_subType.getSubTypes().isEmpty())))
                        {
                            // continue skips both the add and the recursion; such a subtype has no
                            // subtypes, so nothing below it is lost.
                            continue;
                        }
                        
                        l_mainTypeNode.add(l_subTypeNode);
                    }
                    
                    l_subTypeList = l_subType.getSubTypes();
                    
                    if (null != l_subTypeList)
                    {
                        l_itrSubTypeList = l_subTypeList.iterator();
                        PerfResourceMainTypeAndSubTypes l_perfResourceMainTypeAndSubTypes = null;
                        
                        while (l_itrSubTypeList.hasNext())
                        {
                            l_perfResourceMainTypeAndSubTypes = l_itrSubTypeList.next();
                            // Each grandchild becomes a main node of its own, so nesting goes as
                            // deep as the server data does.
                            addMainTypeAndSubTypes(l_perfResourceMainTypeAndSubTypes, l_subTypeNode);
                        }
                    }
                }
            }
            else
            {
                DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", "Input subtype list for the maintype: " + l_mainType.getTreeNodeName() + " is empty");
                
                //a main type without a resource type id and without subtypes is not added.
                if(-1 == aMainTypeAndSubTypes.getMainType().getNodeTypeId())
                {
                    // A main type with type id -1 and an empty subtype list gets no node at all;
                    // one with a real id continues and is added as a leaf.
                    return;
                }
            }
        }
        else
        {
            // A null subtype list is only traced; the main type is still added as a leaf whatever
            // its type id.
            DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", "Input subtype list for the maintype: " + l_mainType.getTreeNodeName() + " is null");
        }
        
        if (null == aMainNode)
        {
            if (null != l_listSubTypes && l_listSubTypes.size() != 0)
            {
                // Top-level types that have subtypes start unchecked regardless of their own
                // selected flag; types without subtypes keep it.
                l_mainTypeNode.setSelected(false);
            }
            
            rootNode.add(l_mainTypeNode);
        }
        else
        {
            aMainNode.add(l_mainTypeNode);
        }
        
    }
    
    /**
     * for destroying the strong references of the objects.
     */
    public  void clearObjects()
    {
        // Clears the type list in place, then detaches the selection listener if the tree was
        // created.
        if(null != resMainTypesSubTypes)
        {
            resMainTypesSubTypes.clear();
        }
        
        if(null != resTypeTree)
        {
            resTypeTree.removeTreeSelectionListener(treeSlectionListner);
        }
         
    }
}
