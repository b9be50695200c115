package com.huawei.pms.dq.view.profile;

import com.huawei.pms.common.util.CompositeTempPanel;
import com.huawei.pms.monitortemplate.view.common.IResTabListener;
import com.huawei.pms.monitortemplate.view.common.LinkTabPanel;
import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.PerfSelectedNode;
import com.huawei.pmsutility.common.resourcetree.PerfTreeNodeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.IndicatorUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ResourceTreeIndicatorPanel extends CompositeTempPanel implements IIndicatorSelectionListener
{

    private static final long serialVersionUID = -8011551827032585073L;

    private PerfCheckNode selectedNode = null;
    private JPanel oResTreePanel;
    private JPanel oIndiScrollPane = new JPanel();

    // Resource type tree
    private JTree oResTypeTree;

    // List of main resource type and related sub resource types
    private List<PerfResourceMainTypeAndSubTypes>  oResMainTypesSubTypes = new ArrayList<PerfResourceMainTypeAndSubTypes>(3);

    // Selected resource types
    private List<Integer> oSelectedResTypeIds = new ArrayList<Integer>(10);

    // root node of perf resource type tree
    private PerfCheckNode oRootNode;
    // Newly selected node indexes
    private List<Integer> oNewlySelectedIds = new ArrayList<Integer>(10);
    // Node selection listener
    private transient PerfTreeNodeSelectionListener oNodeSelListener;
    // List holding the nodes recently selected
    private transient List<PerfSelectedNode> oRecentlySelNodes;
    // Module id
    private int iModuleID;
    // Scroll pane within which resource type tree is displayed
    private JScrollPane oSelectResTypeTreePane;
    // Panel map
    private Map<Integer, JComponent> oPanelMap = new HashMap<Integer, JComponent>(3);
    
    /**
     * Outer key is the resource type id of the tree node. Inner key is the subtype id for styles
     * 4, 5 and 7, or the type id itself for single-model styles. Being transient, this map is null
     * after deserialization until setResIndiMap supplies one.
     */
    private transient Map<Integer, Map<Integer, DataTemplateResModel>> oResIndicatorMap =  new HashMap<Integer, Map<Integer, DataTemplateResModel>>(3);
   
   /**
    * Selected indicators per resource type, filled by checkSelIndicatorsAndUpdateMapModel.
    */
   private Map<Integer,List<TemplateIndicatorInfo>> oResIndi = new HashMap<Integer,List<TemplateIndicatorInfo>>();
    // Common controller instance
    private transient PerfCommonController oPerfCommonController = PerfCommonController.getInstance();

	/**
	 * Resource type whose panel is currently displayed; changed only at the end of
	 * addComponentOnNodeChange.
	 */
	private int iCurrResTypeId;
    
    private SimpleIndicatorPanel oSimpleTabPanel =  null;

    private boolean  isProfileIndiChanged;
    private int iResourceId;
    /**
     * Constructor
     */
    public ResourceTreeIndicatorPanel(int dialogType, int operationType)
    {
        //initialize : Construction of initial object
        super(dialogType, operationType);
        
        // Passed with each subtype's display property to CommonUtility.isNodeToBeAdded when the
        // tree is built.
        iModuleID = -1;
        
        jbinit();
    }

    /**
     * Init component
     */
    private void jbinit()
    {
        //Clear the newly selected node list
        oNewlySelectedIds.clear();
        //Constructs the tree panel to add the resource tree/map and the indicators.
        setLayout(new GridBagLayout());
        final TitledBorder oSelectResourcetypeBorder = new TitledBorder(PerfResourceMgr.getInstance().getResString("ResourceType_to_Display"));
        this.setBorder(oSelectResourcetypeBorder);

        // Create panels
        oResTreePanel = new JPanel();
        oResTreePanel.setLayout(new BorderLayout());
        oResTreePanel.setPreferredSize(new Dimension(100, 100));
    }

    /**
     * Initialize the resource tree and all indicator panels of resource type
     * 
     * @throws: PerfException Throws PerfException if initialization fails
     * @param:dialogType: specifies the dialog which uses this obj for e.g. Profile
     *             setting dialog
     */
    public  ResourceTreeIndicatorPanel initialize(boolean isCreate, int dialogType, int operationType) throws PerfException
    {
        // Clear current selections
        oSelectedResTypeIds.clear();
        oNewlySelectedIds.clear();
        oResMainTypesSubTypes.clear();

        // Construct root node of the resource tree
        oResMainTypesSubTypes = oPerfCommonController.getResourceTypes();
        // The synthetic root wraps a main type with node id 1, type id -1 and parent id -1. It
        // must exist before constructTree, which hangs every top-level type under it. Because the
        // root's user object is also a PerfResourceMainTypeAndSubTypes, setParentSelected can cast
        // every ancestor up to and including the root.
        final PerfResourceMainTypeAndSubTypes oMainTypeAndsubtypes = new PerfResourceMainTypeAndSubTypes();
        final PerfResourceTypeTreeNode oPerfResTypeTreeNode = new PerfResourceTypeTreeNode();
        oPerfResTypeTreeNode.setNodeId(1);
        oPerfResTypeTreeNode.setNodeIndex(1);
        oPerfResTypeTreeNode.setNodeType(1);
        oPerfResTypeTreeNode.setNodeTypeId(-1);
        oPerfResTypeTreeNode.setParentNodeId(-1);
        oPerfResTypeTreeNode.setTreeNodeName(oPerfCommonController.getRootNode());
        oPerfResTypeTreeNode.setDisPlayProperty(7);
        oMainTypeAndsubtypes.setMainType(oPerfResTypeTreeNode);
        oRootNode = new PerfCheckNode(oMainTypeAndsubtypes, true, true);

        // Construct tree
        constructTree();

        // Create resource tree using the root
        oResTypeTree = new JTree(oRootNode);
        // Set resource tree size
        oResTypeTree.setSize(150, 100);

        // Set cell renderer
        oResTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());

        // Set selection mode for resource tree
        oResTypeTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Display Angled lines
        oResTypeTree.putClientProperty("JTree.lineStyle", "Angled");

        // Register node selection listener
        oNodeSelListener = new PerfTreeNodeSelectionListener(oResTypeTree, this);
        // The listener fills this list on mouse clicks; the space key action feeds the same
        // handler.
        oRecentlySelNodes = new ArrayList<PerfSelectedNode>(10);
        oNodeSelListener.setListToFillSelNodes(oRecentlySelNodes);
        oResTypeTree.addMouseListener(oNodeSelListener);

        // Listen for space key press
        reisterKeyListener();

        // Showing the tree in scroll pane
        oSelectResTypeTreePane = new JScrollPane();
        oSelectResTypeTreePane.setPreferredSize(new Dimension(150, 100));
        oSelectResTypeTreePane.setViewportView(oResTypeTree);
        oResTypeTree.updateUI();

        JComponent jcom = null; 
    // Enumerate all the nodes and select the first one having a panel
        
    Enumeration<?> oEnumNodeList = oRootNode.breadthFirstEnumeration();        
    // Breadth-first, so the shallowest node whose type id has an entry in oPanelMap wins. It and
    // all its ancestors are marked selected, both on the check node and in the model. When none
    // matches, jcom stays null and the placeholder oIndiScrollPane is kept.
    while (oEnumNodeList.hasMoreElements())
    {
        PerfCheckNode oNode = (PerfCheckNode) oEnumNodeList.nextElement();
        if (oNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes)
        {
            PerfResourceMainTypeAndSubTypes perfResMain = (PerfResourceMainTypeAndSubTypes)oNode.getUserObject();
            if (oPanelMap.containsKey(perfResMain.getMainType().getNodeTypeId()))
            {
            	jcom = oPanelMap.get(perfResMain.getMainType().getNodeTypeId());
                oNode.setSelected(true);
                perfResMain.getMainType().setSelected(true);
                setParentSelected(oNode);
                // For dialog type 0, the panel's first child, which must be a JPanel, becomes the
                // indicator area instead of the panel itself.
                if(0==dialogType){
                	JPanel oCmp = (JPanel)jcom.getComponent(0);
            	    oIndiScrollPane = oCmp;
                }
                break;
            }
         
        }
    }
        
      //Add Scroll pane to select tree panel.
      add(oSelectResTypeTreePane, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3,3, 3), 0, 0));
      // Without isCreate only the tree column is added; the indicator column appears later through
      // addComponentOnNodeChange.
      if (isCreate)
      {
    	  if (0 == dialogType)
    	  {
    		  add(oIndiScrollPane, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.5,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
			}
    	  else
    	  {
    		  if (null != jcom)
    		  {
				  add(jcom, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.5,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3,3, 3), 0, 0));
			  }
		  }
      }
      
    // Must run last, because it names the tree and scroll pane created above.
    setComponentCode();
        
        return this;
    }

    /**
     * Creates the data template model for the input resource subtype and adds
     * it to the given model map
     *
     * @param oResTypeInfo:ResourceTypeInfo Object
     * @param oResSubTypeInfo:ResSubTypeInfo Object
     * @param oModelMap:Resource Model map
     * @throws PerfException Throws PerfException if fails
     */
    private void addTemplateResModelToVPNTabbedPane(
		   ResourceTypeInfo oResTypeInfo, ResSubTypeInfo oResSubTypeInfo,
		   Map<Integer, DataTemplateResModel> oModelMap) throws PerfException 
	{

	// Fetches the model for one subtype, relabels it with the subtype's name and id, and stores it
	// in oModelMap under the subtype id. This replaces any earlier model for the same id.
	DataTemplateResModel oDataTemplateResourceModel = PerfCommonController.getInstance().getIndicatorListforResourceType(oResTypeInfo.getResTypeID(),oResSubTypeInfo.getSubTypeId());

	oDataTemplateResourceModel.setResStyle(oResSubTypeInfo.getSubTypeId());
	
    oDataTemplateResourceModel.setResTypeName(oResSubTypeInfo.getSubTypeName());
    
    oDataTemplateResourceModel.setResType(oResSubTypeInfo.getSubTypeId());
    
    // The subtype id is looked up as a resource type of its own. Its style type becomes the
    // model's final res style, which addPanel uses to choose the panel class.
    ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(oResSubTypeInfo.getSubTypeId());
    
    oDataTemplateResourceModel.setResStyle(oResourceTypeInfo.getResStyleType());

    //check whether indicator present in profile settings and set as monitor.

    List<TemplateIndicatorInfo> profileSetIndiList = PerfCommonController.getInstance().getProfileSettingsIndiListByResId(BasePerfModule.getUserId(), 0, oResSubTypeInfo.getSubTypeId());
  
    // Matching uses equals of TemplateIndicatorInfo; every item must be a
    // DataTemplateIndicatorInfo for the cast.
    for (TemplateIndicatorInfo oTempIndiInfo : oDataTemplateResourceModel.getIndicatorGrpLst())
    {
    	if (profileSetIndiList.contains(oTempIndiInfo))
    	{
    		((DataTemplateIndicatorInfo)oTempIndiInfo).setMonitor(true);
    	}
    }
    oModelMap.put(oResSubTypeInfo.getSubTypeId(), oDataTemplateResourceModel);
	}
    
    /**
     *Construction of data model based on res type.
     * @param iResId: resource type id
     * @throws PerfException PerfException
     */
    private void oConstructDataModel(int iResId)throws PerfException
    {
    	
    	//Defining the class variables.
        DataTemplateResModel oDataTemplateResModel = null;
        // Builds the model map for one resource type and caches it in oResIndicatorMap. Styles 1,
        // 6, 2, 3 and 8 store one model under iResId; styles 4, 5 and 7 store one model per leaf
        // subtype. Any other style caches nothing, so the next node change for the same id tries
        // again. Indicators found in the user's profile settings get their monitor flag set;
        // others keep the flag the controller returned.
        Map<Integer, DataTemplateResModel> oModelMap = null;
        ResourceTypeInfo oResTypeInfo = null;
    	int iResStyle = -1;
        	 
        	oResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResId);
            
            int iResourceListSize = oResTypeInfo.getResSubTypeInfoList().size();
            iResStyle = oResTypeInfo.getResStyleType();
            switch(iResStyle)
            {
            case 1:
            case 6:
            {
            	 //Fetch the resource model based on the res type.
	        	oDataTemplateResModel = PerfCommonController.getInstance().getIndicatorListforResourceType(iResId,iResId);
	        	oModelMap = new HashMap<Integer, DataTemplateResModel>();
	        	oModelMap.put(iResId, oDataTemplateResModel);

	        	List<TemplateIndicatorInfo> oProfileSetIndiList1 = PerfCommonController.getInstance().getProfileSettingsIndiListByResId(BasePerfModule.getUserId(), 0, iResId);
	            for (TemplateIndicatorInfo oTempIndiInfo : oDataTemplateResModel.getIndicatorGrpLst())
	            {
	            	
	            	if (oProfileSetIndiList1.contains(oTempIndiInfo))
	            	{
	            		((DataTemplateIndicatorInfo)oTempIndiInfo).setMonitor(true);
	            	}
	            }
            	
                oResIndicatorMap.put(iResId,oModelMap);
	            break;
            }
            case 2:
            case 3:
            case 8:
            {
            	oDataTemplateResModel = PerfCommonController.getInstance().getIndicatorListforResourceType(iResId,iResId);
            	
            	 //Display the resource type name if one resource type is common between different resource subtypes
                oDataTemplateResModel.setResTypeName(oResTypeInfo.getResTypeName());
                oDataTemplateResModel.setResType(oResTypeInfo.getResTypeID());
                
            	oModelMap = new HashMap<Integer, DataTemplateResModel>();
            	
            	oModelMap.put(iResId, oDataTemplateResModel);
            	 //check whether indicator present in profile settings and set as monitor.

                List<TemplateIndicatorInfo> oProfileSetIndiList = PerfCommonController.getInstance().getProfileSettingsIndiListByResId(BasePerfModule.getUserId(), 0, iResId);

                // A null or empty profile list leaves every flag as returned.
                if( null != oProfileSetIndiList && oProfileSetIndiList.size() > 0)
                {
                    for (TemplateIndicatorInfo oTempInfo : oDataTemplateResModel.getIndicatorGrpLst())
                    {
                    	if (oProfileSetIndiList.contains(oTempInfo))
                    	{
                    		
                    		((DataTemplateIndicatorInfo)oTempInfo).setMonitor(true);
                    	}
                    }
                }
            	
            	oResIndicatorMap.put(iResId,oModelMap);
            	
            	 break;   
            }
            case 4:
            case 5:
            case 7:
            {
                // Create model map to store the model created for each resource
                oModelMap = new HashMap<Integer, DataTemplateResModel>();
                
                  ResSubTypeInfo oResSubTypeInfo = null;
                  ResSubTypeInfo oQoSResSubTypeInfo = null;
                  
                 // A subtype with QoS sub members contributes only its own subtypes, one level
                 // deep. The keys end up being the leaf subtype ids that createDisplayPanel looks
                 // up.
                 for (int j = 0; j < iResourceListSize; j++)
                 {
                	 oResSubTypeInfo = oResTypeInfo.getResSubTypeInfoList().get(j);
                     if (CommonUtility.hasQosSubMembers(oResSubTypeInfo))
                     {
                         int iSubResListSize = oResSubTypeInfo.getResSubTypeInfoList().size();
                         for (int i = 0; i < iSubResListSize; i++)
                         {
                        	 oQoSResSubTypeInfo = oResSubTypeInfo.getResSubTypeInfoList().get(i);
                        		addTemplateResModelToVPNTabbedPane(oResTypeInfo, oQoSResSubTypeInfo,oModelMap);
                             
                         }
                     }
                     else
                     {
                    	 addTemplateResModelToVPNTabbedPane(oResTypeInfo, oResSubTypeInfo,oModelMap);
                     }
                 }
                
            	oResIndicatorMap.put(iResId,oModelMap);
            	break;
                
            }
            default:
            	
            	break;
            }
    }

	/**
	 * This function constructs the indicator panel for the given resource model
	 * 
	 * @param oTemplateResModel:
	 *            resource model of the panel
	 * @return the created panel
	 */
	@Override
	public JComponent addPanel(final TemplateResModel oTemplateResModel) 
	{
		// Style 1 gets a SimpleIndicatorPanel, every other style a LinkTabPanel. A PerfException
		// is traced and null is returned, so callers must handle a null panel.
		JComponent oJComponent = null;
	        try
	        {
	        	if(1 == oTemplateResModel.getResStyle())
	        	{
	        		 oJComponent = new SimpleIndicatorPanel(oTemplateResModel);
	        	}
	        	
	        	else
	        	{
	        		 oJComponent = new LinkTabPanel(oTemplateResModel);
	        	}
	    		
	        }
	    catch (PerfException perfExc)
	        {
	        DebugTracer.trace(perfExc);
	        }
	        return oJComponent;
	}
    
    /**
     * Adds all the resource types to the tree model.
     */
    @Override
    public void constructTree()
    {
        
    	// Iterate for all elements in the resource types
          
        Iterator<PerfResourceMainTypeAndSubTypes> oItrResourceTypeList = oResMainTypesSubTypes.iterator();
        // Every top-level main type is added with a null parent so it lands directly under
        // oRootNode. initialize must create oRootNode before this runs.
        while (oItrResourceTypeList.hasNext())
        {
            PerfResourceMainTypeAndSubTypes oMainTypeAndSubTypes = oItrResourceTypeList.next();
         
            // Add elements to the model
            addMainTypeAndSubTypes(oMainTypeAndSubTypes, null);
        }
       
    }

    /**
     * Add the input main type and sub types to resource tree
     *  
     * @param oMainTypeAndSubTypes:
     *            Containing main type and subtypes
     * @param oMainPerfCheckNode:
     *            Node to which main type must be added as child
     */
    private void addMainTypeAndSubTypes(PerfResourceMainTypeAndSubTypes oMainTypeAndSubTypes, 
    								PerfCheckNode  oMainPerfCheckNode)
    {
		// Builds the check node for one main type, attaches its displayable subtypes and,
		// recursively, their nested subtypes. It then hangs the finished node under
		// oMainPerfCheckNode, or under oRootNode when that is null. Children are attached before
		// the node itself is added to its parent.
		DebugTracer.trace(1,"PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes","Entry-addMainTypeAndSubTypes()");
	
		// Create check box tree node from the main type object
		PerfResourceTypeTreeNode oMainResType = oMainTypeAndSubTypes.getMainType();
		PerfCheckNode oMainPerfTypeNode = new PerfCheckNode(oMainTypeAndSubTypes, true,
		        oMainResType.isSelected());
	
		 // Iterate for sub resource types
        PerfResourceMainTypeAndSubTypes oResSubType = null;
        PerfCheckNode oSubTypeNode = null;

        List<PerfResourceMainTypeAndSubTypes> oReslistSubTypes = oMainTypeAndSubTypes.getSubTypes();
		// Handle null
		if (null != oReslistSubTypes)
		{
    		// If atleast one sub type exists
    		if (0 < oReslistSubTypes.size())
    		{
                Iterator<PerfResourceMainTypeAndSubTypes> oSubTypesItr = oMainTypeAndSubTypes.getSubTypes().iterator();
                PerfResourceTypeTreeNode oMainNode = null;
                // Iterate for sub resource types which need to be displayed
	            List<PerfResourceMainTypeAndSubTypes> oSubTypeList = null;
	            Iterator<PerfResourceMainTypeAndSubTypes> oItrSubTypeList = null;
                while (oSubTypesItr.hasNext())
                {
                    oResSubType = oSubTypesItr.next();
                    oMainNode = oResSubType.getMainType();
                    // Nested subtypes of a hidden subtype hang under the main type node
                    oSubTypeNode = oMainPerfTypeNode;
    
        			// If sub type must be added to the tree
    				if (CommonUtility.isNodeToBeAdded(iModuleID, oMainNode
    				        .getDisPlayProperty()))
    				{
    					oSubTypeNode = new PerfCheckNode(oResSubType, true, oMainNode
    					        .isSelected());
    					
    					// If this subtype has no type id and no child types, don't add it to tree
    					if((-1 == oMainNode.getNodeTypeId()) && 
    						(null == oResSubType.getSubTypes() || oResSubType.getSubTypes().isEmpty()))
    					{
    						// The subtype node has already been created but is dropped here.
    						// Nothing nested is lost, because the condition means there are no
    						// nested subtypes.
    						continue;
    					}
    	                // Add the sub type node to main node
    	    			oMainPerfTypeNode.add(oSubTypeNode);
    				}			
				
    				// If this sub type has nested subtypes
    				oSubTypeList = oResSubType.getSubTypes();
    				if (null != oSubTypeList)
	                {
	                	oItrSubTypeList = oSubTypeList.iterator();
	                	PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = null;
		                while (oItrSubTypeList.hasNext())
	                    {
	                		oPerfResourceMainTypeAndSubTypes = oItrSubTypeList.next();
	                	    addMainTypeAndSubTypes(oPerfResourceMainTypeAndSubTypes, oSubTypeNode);
	                    }
	                }	
                }	
            }
    		else
            {
                // Sub resource type list is empty
                DebugTracer.trace(1,"PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                        "Input subtype list for the maintype: "
                                + oMainResType.getTreeNodeName() + " is empty");
				// A main type with type id -1 and an empty subtype list is not attached anywhere,
				// so it never appears in the tree. A null subtype list does not take this exit.
				if(oMainTypeAndSubTypes.getMainType().getNodeTypeId()== -1){
					return;
				}
            }
		}
		else
        {
            // Sub resource type list is null
            DebugTracer.trace(1,"PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                    "Input subtype list for the maintype: " + oMainResType.getTreeNodeName()
                            + " is null");
        }
		// Put the whole tree of main node under root node
		if(null == oMainPerfCheckNode)
		{           
			//if there is subtype node under main type,the main type is corporate resource type, then set the selected as false 
			if(null != oMainTypeAndSubTypes.getSubTypes() && 0 != oMainTypeAndSubTypes.getSubTypes().size())
			{
				// Top-level main types that have subtypes are shown unchecked. Only the check node
				// changes; the model's isSelected flag, which getNewlySelectedIds reads, keeps its
				// value.
				oMainPerfTypeNode.setSelected(false);
			}
			oRootNode.add(oMainPerfTypeNode);
		}
		else
		{
			oMainPerfCheckNode.add(oMainPerfTypeNode);
		}
		
		DebugTracer.trace(1,"PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes","Exit-addMainTypeAndSubTypes()");
    }

    /**
     * Get the node index and node id of currently selected nodes.
     * 
     * @return: List of selected resType Ids
     * 
     */
    @Override
    public List<Integer> getNewlySelectedIds()
    {
        // oSelectedResTypeIds is rebuilt on each call. oNewlySelectedIds is cleared only in jbinit
        // and initialize, so node ids collect across calls. The returned list is the field itself.
        // A main type counts when its model flag is set, whatever its display property. Subtypes
        // and nested subtypes also need a display property other than 0. Type ids come out unique
        // and in first-seen order.
        oSelectedResTypeIds.clear();
        Iterator<PerfResourceMainTypeAndSubTypes> oItrResTypeIterator = oResMainTypesSubTypes
                .iterator();

        while (oItrResTypeIterator.hasNext())
        {
            PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = oItrResTypeIterator
                    .next();
            PerfResourceTypeTreeNode oResmainType = oPerfResourceMainTypeAndSubTypes.getMainType();

            // If maintype is selected
            if (oResmainType.isSelected())
            {
                // Add the node id and type id to the lists
                oNewlySelectedIds.add(oResmainType.getNodeId());
                if (!oSelectedResTypeIds.contains(oResmainType.getNodeTypeId()))
                {
                    oSelectedResTypeIds.add(oResmainType.getNodeTypeId());
                }
            }
            List<PerfResourceMainTypeAndSubTypes> oPerfRessubtypes = oPerfResourceMainTypeAndSubTypes.getSubTypes();
            // Get selected subtypes if any
            if (null != oPerfRessubtypes)
            {
                Iterator<PerfResourceMainTypeAndSubTypes> oSubTypesItr = oPerfRessubtypes.iterator();
                PerfResourceTypeTreeNode oMainNode = null;
                // Iterate for sub resource types
	            List<PerfResourceMainTypeAndSubTypes> oSubTypeList = null;
                while (oSubTypesItr.hasNext())
                {

                    PerfResourceMainTypeAndSubTypes oPerfResourceTypeTreeNode = oSubTypesItr
                            .next();
                    oMainNode = oPerfResourceTypeTreeNode.getMainType();

                    // If sub type is selected, ignoring nodes whose display property is 0
                    if (oMainNode.isSelected() && 0 != oMainNode.getDisPlayProperty())
                    {
                        // Add node id and type id to the lists
                        Integer oNodeId = oMainNode.getNodeId();
                        Integer oNodetypeId = oMainNode.getNodeTypeId();

                        if (!oNewlySelectedIds.contains(oNodeId))
                        {
                            oNewlySelectedIds.add(oNodeId);
                        }

                        if (!oSelectedResTypeIds.contains(oNodetypeId))
                        {
                            oSelectedResTypeIds.add(oNodetypeId);
                        }
                    }
					
					// Get the nested selected sub types, if any
					oSubTypeList = oPerfResourceTypeTreeNode.getSubTypes();
                    if (null != oSubTypeList)
                    {
                    	// Handle nested subtypes
                    	getSelectedIdsFromSubNodes(oSubTypeList);
                    }
					
                }
            }
        }
        return oSelectedResTypeIds;
    }
	
	
	/**
     * Gets the IDs of nested node which are selected.
     * 
     *  @param oSubtypeList:
     *            List of sub resource type, return value of
     *            PerfResourceMainTypeAndSubTypes.getSubTypes()
     */
	private void getSelectedIdsFromSubNodes(List<PerfResourceMainTypeAndSubTypes> oSubtypeList)
	{
		// Same rule as for first-level subtypes, applied depth-first. Nested types are visited
		// even when their parent is not selected.
		Iterator<PerfResourceMainTypeAndSubTypes> oSubTypesItr = oSubtypeList.iterator();
		PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = null;
		PerfResourceTypeTreeNode oPerfNode = null;		
		// Iterate for sub resource types
		Integer oNodeId;
		Integer oNodeTypeId;
        List<PerfResourceMainTypeAndSubTypes> oNodeList = null;
		while (oSubTypesItr.hasNext())
        {
			oPerfResourceMainTypeAndSubTypes = oSubTypesItr.next();
            oPerfNode = oPerfResourceMainTypeAndSubTypes.getMainType();

            // If node is selected, ignoring nodes whose display property is 0
            if (oPerfNode.isSelected() && 0 != oPerfNode.getDisPlayProperty())
            {
                // Append node id and type if valid
                oNodeId = oPerfNode.getNodeId();
                oNodeTypeId = oPerfNode.getNodeTypeId();

                if (!oNewlySelectedIds.contains(oNodeId))
                {
                    oNewlySelectedIds.add(oNodeId); 
                }

                if (!oSelectedResTypeIds.contains(oNodeTypeId))
                {
                    oSelectedResTypeIds.add(oNodeTypeId);
                }
            }
			
			// Handle nested subtypes
			oNodeList = oPerfResourceMainTypeAndSubTypes.getSubTypes();
            if (null != oNodeList)
            {
            	// Handle nested subtypes
            	getSelectedIdsFromSubNodes(oNodeList);
            }
        }						
	}	

	@Override
	public void setSelectedNode(PerfCheckNode node)
	{
		selectedNode = node;
	}
    
    @Override
    public void addComponentOnNodeChange(int iResId)
    {
    	iResourceId = iResId;
    	// Models are built once per resource type id and reused from oResIndicatorMap, so monitor
    	// flags edited earlier survive switching back to a node. If building fails, the error is
    	// shown and the panel on screen stays.
    	if (!oResIndicatorMap.containsKey(iResId))
    	{
    		try
			{
				oConstructDataModel(iResId);
			} 
			catch (PerfException e)
			{
				DebugTracer.trace(1,"addComponentOnNodeChange", "addComponentOnNodeChange",e.toString());
				CommonUtility.showInformationDlg(this,PerfResourceMgr.getInstance().getResString(e.getMessage()));
			}
    	}
    	
    	Map<Integer, DataTemplateResModel> oModelDataTemplateMap =  oResIndicatorMap.get(iResId);
    	if (null == oModelDataTemplateMap)
    	{
    		return;
    	}
    	// Harvest the checked indicators of the panel still on screen before building the new one.
    	// At this point oIndiScrollPane and iCurrResTypeId still describe the previous node, so
    	// its selections go into the previous type's model map. Moving this call below the panel
    	// swap would read the new panel into the wrong map.
    	checkSelIndicatorsAndUpdateMapModel();
    	JPanel panel;
    	try
		{
    		panel = createDisplayPanel(iResId, oModelDataTemplateMap);
    		JPanel oCmp = new JPanel();
        	oCmp.setLayout(new BorderLayout());
        	// Only the first child of the built display panel is shown. Adding it to oCmp takes it
        	// out of the display panel, which is then discarded. A style without a panel shows none.
        	if (0 < panel.getComponentCount())
        	{
        		oCmp.add(panel.getComponent(0),BorderLayout.CENTER);
        	}
        	// Every component beside the tree is removed, including a panel added in initialize
        	// that the field never referred to, so no previous component stays in column 1.
        	for (Component oOldCmp : getComponents())
        	{
        		if (oOldCmp != oSelectResTypeTreePane)
        		{
        			remove(oOldCmp);
        		}
        	}
        	updateUI();
    	    oIndiScrollPane = oCmp;
			oIndiScrollPane.setPreferredSize(new Dimension(400, 100));
			oIndiScrollPane.updateUI();
			// The indicator side gets weight 1.0 against the tree's 0.5, so spare width is split
			// 1:2. For example, 300 spare pixels give the tree 100 and the indicator side 200.
			add(oIndiScrollPane, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
			oIndiScrollPane.updateUI();
			updateUI();
		} 
    	catch (PerfException e)
		{
    		DebugTracer.trace(1,"addComponentOnNodeChange", "addComponentOnNodeChange",e.toString());
    		CommonUtility.showInformationDlg(this,PerfResourceMgr.getInstance().getResString(e.getMessage()));
		}
			// Updated even when building the panel failed. The next harvest then looks up this
			// id's model map while the earlier panel may still be displayed.
			iCurrResTypeId = iResId;
    }
    
	/**
	 * Updates the monitor flag of the indicators in the current resource model map
	 * according to the indicators selected in the displayed indicator panels.
	 */
	public void checkSelIndicatorsAndUpdateMapModel()
	{
		 // Reads the first child of the indicator area currently shown. An empty area leaves
		 // models, oResIndi and the changed flag untouched.
		 int iCmpCount = oIndiScrollPane.getComponentCount();
		 if(iCmpCount > 0)
		 {
			 Map<Integer, DataTemplateResModel> oTempDataResModelMap = oResIndicatorMap.get(iCurrResTypeId);
			 
			 Component oComp = oIndiScrollPane.getComponent(0);
			 // Single-model styles store their model under the type id itself, which is why the
			 // inner lookup also uses iCurrResTypeId as key.
			 if(oComp instanceof SimpleIndicatorPanel)
			 {
				 List<TemplateIndicatorInfo> oArrTem = ((SimpleIndicatorPanel)oComp).getSelectedIndicatorsFromTree();
				 oResIndi.put(iCurrResTypeId, oArrTem);
					DataTemplateResModel oTempDataResModel = oTempDataResModelMap.get(iCurrResTypeId);
					for (TemplateIndicatorInfo oTempInfo : oTempDataResModel.getIndicatorGrpLst())
					{
						checkSelIndicatorsAndUpdateMapModelExtracted(oArrTem, oTempInfo);
					}
			 }
			 else
			 {
				 // Any first child that is not a SimpleIndicatorPanel is cast to
				 // MultiIndicatorPanel. Inner panels must be named with the decimal subtype id,
				 // because Integer.valueOf turns the name back into the model map key; a
				 // non-numeric name throws NumberFormatException. Only two levels of
				 // MultiIndicatorPanel are walked, matching the nesting built in
				 // createDisplayPanel.
				 MultiIndicatorPanel oMultiPanel = (MultiIndicatorPanel)oComp;
				 for (Component oIndiPanel : oMultiPanel.getComponents())
				{
					if(oIndiPanel instanceof SimpleIndicatorPanel)
					{
						List<TemplateIndicatorInfo> oArrTem = ((SimpleIndicatorPanel)oIndiPanel).getSelectedIndicatorsFromTree();
						// iResourceId is overwritten for each inner panel, so after the loop it
						// holds the resource type of the last panel visited.
						iResourceId = ((SimpleIndicatorPanel)oIndiPanel).getResType();
						oResIndi.put(iResourceId, oArrTem);
						 
							 DataTemplateResModel oTempDataResModel = oTempDataResModelMap.get(Integer.valueOf(oIndiPanel.getName()));
							 for (TemplateIndicatorInfo oTempInfo : oTempDataResModel.getIndicatorGrpLst())
							 {
								 checkSelIndicatorsAndUpdateMapModelExtracted(oArrTem, oTempInfo);
							 }
						
					}
					else if(oIndiPanel instanceof MultiIndicatorPanel)
					{
						MultiIndicatorPanel oMultiIndiPanel = (MultiIndicatorPanel)oIndiPanel;
						for (Component subIndiPanel : oMultiIndiPanel.getComponents())
						{
							if(subIndiPanel instanceof SimpleIndicatorPanel)
							{
								List<TemplateIndicatorInfo> oArrTem = ((SimpleIndicatorPanel)subIndiPanel).getSelectedIndicatorsFromTree();
								iResourceId = ((SimpleIndicatorPanel)subIndiPanel).getResType();
								oResIndi.put(iResourceId, oArrTem);
									DataTemplateResModel oTempDataResModel = oTempDataResModelMap.get(Integer.valueOf(subIndiPanel.getName()));
									for (TemplateIndicatorInfo oTempInfo : oTempDataResModel.getIndicatorGrpLst())
									{
										checkSelIndicatorsAndUpdateMapModelExtracted(oArrTem, oTempInfo);
									}
							}
							
						}
						
					}
					
				}
			 }
		 }
		
	}

	/**
	 * Sets the monitor flag of the indicator depending on whether it is in the selected list.
	 * 
	 * @param oArrTem selected indicators
	 * @param oTempInfo indicator of the model
	 */
	private void checkSelIndicatorsAndUpdateMapModelExtracted(
			List<TemplateIndicatorInfo> oArrTem,
			TemplateIndicatorInfo oTempInfo) {
			// The changed flag is set only when the indicator's monitor flag actually flips.
			// Membership uses equals of TemplateIndicatorInfo, and the model item must be a
			// DataTemplateIndicatorInfo for the casts.
			if(oArrTem.contains(oTempInfo))
			{
				if(!((DataTemplateIndicatorInfo)oTempInfo).isMonitor())
				{
					((DataTemplateIndicatorInfo)oTempInfo).setMonitor(true);
					setProfileIndicatorChanged(true);
				}
			}
			else
			{
			    if(((DataTemplateIndicatorInfo)oTempInfo).isMonitor())
			    {
			    	((DataTemplateIndicatorInfo)oTempInfo).setMonitor(false);
			    	setProfileIndicatorChanged(true);
			    }
			}
	}
	
	public void setProfileIndicatorChanged(boolean isprofileIndicatorChange)
	{
		isProfileIndiChanged = isprofileIndicatorChange;
	}
	
	public boolean isProfileIndiChanged()
	{
		return isProfileIndiChanged;
	}
    
    private JPanel createDisplayPanel(int iResId,Map<Integer, DataTemplateResModel> oModelMap) throws PerfException
    {
    	// Shows models from oModelMap, whose keys must match those set in oConstructDataModel:
    	// iResId for styles 1, 2, 3, 6 and 8, and leaf subtype ids for 4, 5 and 7. Any other style
    	// returns an empty panel.
    	JPanel oJPanelDisplay = new JPanel();
    	oJPanelDisplay.setLayout(new GridBagLayout());
    	DataTemplateResModel oDataTemplateResModelD = null;
    	ResourceTypeInfo oResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResId);
    	int iResStyle = oResTypeInfo.getResStyleType();
    	switch(iResStyle)
        {
        case 1:
        case 2:
        case 3:
        case 6:
        case 8:
        	// Also registers this panel for indicator selection events, so notifyEvent receives
        	// them only once a single-style panel has been built here.
        	oDataTemplateResModelD = oModelMap.get(iResId);
        	//Display the Indicators list and tree for the selected node.
			oSimpleTabPanel = new SimpleIndicatorPanel(oDataTemplateResModelD);

			//Register for listening indicator selection. 
			IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);
            
        	oSimpleTabPanel.setName(Integer.toString(iResId));
        	oSimpleTabPanel.setPreferredSize(new Dimension(400, 400));
        	// Only the tree panel is added. oSimpleTabPanel is kept in the field because
        	// getIndicatorTreeList reads its indicator trees.
        	oJPanelDisplay.add(oSimpleTabPanel.getTreePanel(), new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5,GridBagConstraints.CENTER, GridBagConstraints.BOTH,	new Insets(3, 3, 3, 3), 0, 0));
        	break;
    
        case 4:
        case 5:
        case 7:
        { 
            MultiIndicatorPanel oVPNMultiTabbedPane = new MultiIndicatorPanel();
            MultiIndicatorPanel oQoSMultiTabbedPane = null;
            oVPNMultiTabbedPane.setBounds(10, 20, 602, 245);
            for(ResSubTypeInfo oResSubTypeInfo: oResTypeInfo.getResSubTypeInfoList())
            {
            	// QoS subtypes get their own nested MultiIndicatorPanel, added as a tab named by
            	// getNameForResourceSubType; other subtypes become direct tabs.
            	if (CommonUtility.hasQosSubMembers(oResSubTypeInfo))
                {
                	//Create MultiTabbedPane for every  sub type to which Multi Select  tabs will be added
        			oQoSMultiTabbedPane = new MultiIndicatorPanel();
        			oQoSMultiTabbedPane.setBounds(10, 20, 400, 150);
            		for(ResSubTypeInfo oQoSResSubTypeInfo : oResSubTypeInfo.getResSubTypeInfoList())
            		{
            			oQoSMultiTabbedPane.addTabPanel(oModelMap.get(Integer.valueOf(oQoSResSubTypeInfo.getSubTypeId())),oQoSResSubTypeInfo.getSubTypeId());
            		}
                    //Add the Qos multi selected tab panel to the VPN template
        			oVPNMultiTabbedPane.add(oQoSMultiTabbedPane, new  GridBagConstraints(0, 0, 1, 1,0.5,0.5,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new  Insets(3, 3, 3, 3), 0, 0));
        			String strTabName = CommonUtility.getNameForResourceSubType(oResSubTypeInfo);
                    oVPNMultiTabbedPane.addMultiTabbedPane(strTabName, oQoSMultiTabbedPane);
                }
            	else
            	{
            		oVPNMultiTabbedPane.addTabPanel(oModelMap.get(Integer.valueOf(oResSubTypeInfo.getSubTypeId())),oResSubTypeInfo.getSubTypeId());
            	}
            	
            }
        	oJPanelDisplay.add(oVPNMultiTabbedPane, new  GridBagConstraints(0, 0, 1, 1,0.5,0.5,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new  Insets(3, 3, 3, 3), 0, 0));
			 break;        	     
        }
        default:
        	break;
        }    
    	
    	return oJPanelDisplay;
    }

    /**
     * Function to register the selection of node
     * when space key is pressed
     */
    private void reisterKeyListener()
    {
        // WHEN_FOCUSED fires the action only when the tree itself is focused.
        KeyStroke oKeySrokeListener = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
        oResTypeTree.registerKeyboardAction(getKeyActionListener(), oKeySrokeListener,
                JComponent.WHEN_FOCUSED);
    }

    /**
     * Action listener to listen to the actions to be taken when space key
     * is pressed on resource tree
     * 
     * @return: ActionListener
     */
    private ActionListener getKeyActionListener()
    {
        return new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent oEvent)
            {
                // Get selected node
                JTree oResourceTree = (JTree) oEvent.getSource();
                // May be null when nothing is selected; it is passed on unchanged.
                TreePath oPath = oResourceTree.getSelectionPath();

                // Inform the click node listener about the click
                oNodeSelListener.handleNodeSelection(oPath);
            }
        };
    }

    /**
     * This function selects the nodes corresponding to the selected node type list
     * 
     * @param selNodeTypeIds :
     *            List containing selected node type ids
     * @param dialogType: dialog type
     */
    public void setSelectedNodes(List<Integer> selNodeTypeIds,int dialogType)
    {
        // Enumerate all the nodes
        boolean isFirstNode = false;
        // Every node whose type id is in selNodeTypeIds is checked together with its ancestors,
        // but only the first match in breadth-first order has its panel added.
        Enumeration<?> oNodeList = oRootNode.breadthFirstEnumeration();
        while (oNodeList.hasMoreElements())
        {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes)
            {
                PerfResourceMainTypeAndSubTypes oPerfMainRes = (PerfResourceMainTypeAndSubTypes) oNode
                        .getUserObject();
                if (selNodeTypeIds.contains(oPerfMainRes.getMainType().getNodeTypeId()))
                {
                    //Find panel for first selected node and add to panel
                    if (!isFirstNode)
                    {
                        JComponent oCom = oPanelMap.get(oPerfMainRes.getMainType().getNodeTypeId());
                        if(0 == dialogType)
                        {
                            JPanel oCmp = (JPanel)oCom.getComponent(0);
                        	oIndiScrollPane = oCmp;
	                        oIndiScrollPane.updateUI();
	                        this.add(oIndiScrollPane);

                        }
                        else
                        {
                        	this.add(oCom);
                        }
                        isFirstNode = true;
                    }
                     oNode.setSelected(true);
                   oPerfMainRes.getMainType().setSelected(true);
                    setParentSelected(oNode);
                }
            }
        }
    }
    
    
    /**
     * Marks all the ancestors of the given node as selected.
     * 
     * @param oNode : PerfCheckNode
     * 
     */
    private void setParentSelected(PerfCheckNode oNode)
    {
       
        // Walks up to the root; every ancestor, including the synthetic root, is marked selected
        // on the check node and in its model.
        PerfCheckNode oPerfParentNode = (PerfCheckNode)oNode.getParent();
        if(null != oPerfParentNode)
        {
            oPerfParentNode.setSelected(true);
            PerfResourceMainTypeAndSubTypes oPerfMain = (PerfResourceMainTypeAndSubTypes)oPerfParentNode.getUserObject();
            oPerfMain.getMainType().setSelected(true);
            setParentSelected(oPerfParentNode);
        }
    }
    @Override
    public PerfResourceTypeTreeNode getTreeNodeInfo(ResSubTypeInfo oResSubTypeInfo, int aNodeId,
            int aParNodeId)
    {
        // The node id doubles as node index, the subtype id becomes the type id, and display
        // property 7 matches the synthetic root's.
        final PerfResourceTypeTreeNode oPerfResTypeTreeNode = new PerfResourceTypeTreeNode();
        oPerfResTypeTreeNode.setNodeId(aNodeId);
        oPerfResTypeTreeNode.setNodeIndex(aNodeId);
        oPerfResTypeTreeNode.setNodeType(1);
        oPerfResTypeTreeNode.setNodeTypeId(oResSubTypeInfo.getSubTypeId());
        oPerfResTypeTreeNode.setParentNodeId(aParNodeId);
        oPerfResTypeTreeNode.setTreeNodeName(oResSubTypeInfo.getSubTypeName());
        oPerfResTypeTreeNode.setDisPlayProperty(7);
        return oPerfResTypeTreeNode;
    }

	@Override
	public HashMap<Integer,List<TemplateIndicatorInfo>> getSelectedIndicatorList() {
		
		// Works on the type ids collected by the last getNewlySelectedIds call. Results are keyed
		// by each panel's getResType, so two ids whose panels report the same type keep only the
		// later list. A type whose panel throws PerfException is left out.
		HashMap<Integer, List<TemplateIndicatorInfo>> oIndiMap = new HashMap<Integer, List<TemplateIndicatorInfo>>(10);
		IResTabListener oResTabListener = null;
		int size = oSelectedResTypeIds.size();
		for(int i=0; i< size; i++)
		{
			int resId = oSelectedResTypeIds.get(i);
			oResTabListener = (IResTabListener)oPanelMap.get(resId);		
			try
			{
				List<TemplateIndicatorInfo> tmpindiInfo = oResTabListener.getSelectedIndicatorListForResType();
				oIndiMap.put(oResTabListener.getResType(), tmpindiInfo);
			}
			catch (PerfException e) 
			{
				DebugTracer.trace(e);
			}
		}
		return oIndiMap;
	}

	@Override
	public List<TemplateIndicatorInfo> getSelectedIndicatorListForResType() 
	{
		// The order of the flattened list follows HashMap key iteration, not selection order.
		List<TemplateIndicatorInfo> oSelectedIndicatorInfoList = new ArrayList<TemplateIndicatorInfo>();
        
        HashMap<Integer, List<TemplateIndicatorInfo>> oMap = getSelectedIndicatorList();
	    
        Set<Integer> templateIndiInfoSet = oMap.keySet();

        Iterator<Integer> itr = templateIndiInfoSet.iterator();
        
        List<TemplateIndicatorInfo> oInfo = null;
        while (itr.hasNext()) 
        {
            Integer key = itr.next();
            oInfo = oMap.get(key);
            oSelectedIndicatorInfoList.addAll(oInfo);
          
        }
		return oSelectedIndicatorInfoList;
	}

	@Override
	public void updateDataModel()
	{
		int iListSize = oSelectedResTypeIds.size();
		for(int j = 0;j < iListSize; j++)
		{
			int iResId = oSelectedResTypeIds.get(j).intValue();
			((IResTabListener)oPanelMap.get(iResId)).updateDataModel();
		}
	}

	@Override
	public List<SimpleTabPanel> getSimpleResComponent()
	{
		List<SimpleTabPanel> oSimpleTabPaneList = new ArrayList<SimpleTabPanel>(3);
		for(int i =0; i< oSelectedResTypeIds.size(); i++)
		{
			int resId = oSelectedResTypeIds.get(i);
			
			// Only the first SimpleTabPanel of each selected type's panel is included.
			oSimpleTabPaneList.add(((IResTabListener)oPanelMap.get(resId)).getSimpleResComponent().get(0));
		}
		return oSimpleTabPaneList;
	}

	@Override
	public HashMap<Integer,ISLAMIBParaDataModel>getSlaDataModelForResType()
	{
		return null;
	}

	@Override
	public HashMap<Integer,HashMap<Integer,ISLAMIBParaDataModel>>getSlaMibDataModel() 
	{
		HashMap<Integer,HashMap<Integer,ISLAMIBParaDataModel>> oResTypeSlaDataModel = new HashMap<Integer,HashMap<Integer,ISLAMIBParaDataModel>>();
	
		IResTabListener oResTabListener = null;
		for(int i =0; i< oSelectedResTypeIds.size(); i++)
		{
			int iResId = oSelectedResTypeIds.get(i);
			oResTabListener = (IResTabListener)oPanelMap.get(iResId);		
			oResTypeSlaDataModel.put(oResTabListener.getResType(), oResTabListener.getSlaDataModelForResType());
		}
		return oResTypeSlaDataModel;
	}

	@Override
	public void onOKButton() 
	{
		for (int j = 0; j < oSelectedResTypeIds.size(); j++)
		{
			int resId = oSelectedResTypeIds.get(j);
			((IResTabListener)oPanelMap.get(resId)).onOKButton();
		}
		
	}
	@Override
	public ErrorResponseStructure validateParam() {
		
		// Returns null when no type is selected. Otherwise it returns the first result with a
		// non-zero error code, or the last type's result when all codes are 0.
		ErrorResponseStructure oValidateParamStruct = null;
		for(int j = 0;j < oSelectedResTypeIds.size(); j++)
		{
			int resId = oSelectedResTypeIds.get(j);
			oValidateParamStruct = ((IResTabListener)oPanelMap.get(resId)).validateParam();
			if(0 != oValidateParamStruct.getErrorCode())
			{
				break;
			}
		}
		
		return oValidateParamStruct;
	}

	@Override
	public Map<Integer,JComponent>getPanelMap()
	{
		return oPanelMap;
	}

	public Map<Integer, Map<Integer, DataTemplateResModel>> getResIndiMap()
    {
			return oResIndicatorMap; 
	}
   
	public void setResIndiMap(Map<Integer, Map<Integer, DataTemplateResModel>>  oResIndiMap)
	{
		this.oResIndicatorMap = oResIndiMap; 
	}
 
	
	private void setComponentCode()
	{
		 //GUI Code
		oIndiScrollPane.setName("ResourceTreeIndicatorPanel_m_IndiScrollPane");
		oResTypeTree.setName("ResourceTreeIndicatorPanel_m_resTypeTree");
		oSelectResTypeTreePane.setName("ResourceTreeIndicatorPanel_m_selectResTypeTreePane");
	}

	public Map<Integer,List<TemplateIndicatorInfo>> getResIndi() {
		return oResIndi;
	}
	
	public void setResIndi(Map<Integer,List<TemplateIndicatorInfo>> resIndi) {
		this.oResIndi = resIndi;
	}
	
	@Override
	public void notifyEvent(IndicatorSelectionEvent eventObj)
	{
		// A null event or one without a source is ignored; otherwise the source must be a
		// PerfCheckNode.
		if(eventObj == null || (eventObj.getSource() == null))
		{
			return;
		}
		IndicatorSelectionEvent oIndiSelectEvent = eventObj;
		PerfCheckNode oPerfSelectedNode = (PerfCheckNode)oIndiSelectEvent.getSource();
		
	    // Passing false makes unselection count as well as selection.
	    enableIndicatorTreesForSelectedNode(oPerfSelectedNode, false);
		updateUI();
		
	}

	/**
	 * This method will enable the indicator trees for the selected/unselected node in
	 * the resource tree.
	 * 
	 * @param oSelectedNode
	 * @param doIgnoreUnselect This flag will decide whether node unselection also needs to be considered for
	 *                         enabling the indicator tree.
	 *                         If doIgnoreUnselect is true, then nothing will be done if selected node is already unselected
	 * 
	 */
	public void enableIndicatorTreesForSelectedNode(final PerfCheckNode oSelectedNode, final boolean doIgnoreUnselect) {
		// Acts only for groups accepted by IndicatorUtil.isPtnTransIndiGrp. When the node was
		// unselected and any displayed indicator tree still has selected monitor indicators for
		// the group's period support status, the trees are left as they are. Otherwise every tree
		// gets enableIndicatorsWithPeriodSupportStatus.
		final boolean isTreeSelected = oSelectedNode.isSelected();
		if(doIgnoreUnselect && !isTreeSelected )
		{
			return;
		}
		
		final IndicatorGroupInfo  oIndiGroupInfo = getIndicatorGroupInfo(oSelectedNode);
		if(null == oIndiGroupInfo )
		{
			return;
		}

		// Enable only for PTN indicator group
		if(IndicatorUtil.isPtnTransIndiGrp(oIndiGroupInfo.getIndicatorGrpId()))
		{
			final int iCurrentPeriodSupportStatus = oIndiGroupInfo.getPeriodSupportStatus();
			final List<IndicatorTree> oIndiTreeList = getIndicatorTreeList();
			final int iTabCount = oIndiTreeList.size();
			IndicatorTree oTree = null;
			if(!isTreeSelected)
			{
				// Check if we got some other group node which is selected.
				// If so don't do any thing as we will need to keep current tree enabled 
				for(int i=0; i<iTabCount ; ++i)
				{
					oTree = oIndiTreeList.get(i);
					final List<DataTemplateIndicatorInfo> oSelectedIndicators = oTree.getSelectedMonitorTmplIndicators(iCurrentPeriodSupportStatus);
					if(null == oSelectedIndicators || 0 >= oSelectedIndicators.size())
					{
						continue;
					}
					else
					{
						return;
					}
				}
			}
			
			for(int i=0; i<iTabCount ; ++i)
			{
				// An exception on one tree is traced, so the remaining trees are still processed.
				try
				{
					oTree = oIndiTreeList.get(i);

					// Enabling all Indicator.
					oTree.enableIndicatorsWithPeriodSupportStatus();
				}
				catch(final Exception oExc)
				{
					DebugTracer.trace(oExc);
				}
			}
		}
		
	}

	/**
	 * Retrieves the indicator group node corresponding to this tree node.
	 * Note that the user object for a group node is IndicatorGroupInfo
	 * But for the indicator node will be a String in case of All node, or PerfIndicatorInfo object
	 * 
	 * @param oSelectedNode
	 * @return
	 */
	private IndicatorGroupInfo getIndicatorGroupInfo(PerfCheckNode oSelectedNode) {
		// Handles three node kinds: a group node, an indicator node under a group, or the
		// localized "All" node. Anything else yields null.
		IndicatorGroupInfo oIndicInfo = null;
		final Object oSelUserObj = oSelectedNode.getUserObject();
		if(oSelUserObj instanceof IndicatorGroupInfo)
		{
			oIndicInfo = (IndicatorGroupInfo)oSelectedNode.getUserObject();
		}
		else if(oSelUserObj instanceof PerfIndicatorInfo)
		{
			// When we select an indicator node, we should check if atleast one indicator from
			// the corresponding indicator group is still selected or not
			// If selected then we should not consider disabling/enabling the trees
			final PerfCheckNode oIndiGrpNode = (PerfCheckNode)oSelectedNode.getParent();
			if(!(oIndiGrpNode.getUserObject() instanceof IndicatorGroupInfo))
			{
				return null;
			}

			if(!oSelectedNode.isSelected()) // Unselection of indicator: Check if atleast one indicator is selected from the group
			{
				boolean isIndiSelected = false; 
				// The enumeration starts at the group node itself, so a still-checked group node
				// also counts as a selected indicator.
				final Enumeration<?> oEnumChildNodes = oIndiGrpNode.breadthFirstEnumeration();
                while (oEnumChildNodes.hasMoreElements())
                {
                    final PerfCheckNode oChildNode = (PerfCheckNode) oEnumChildNodes.nextElement();
                    if(oChildNode.isSelected())
                    {
                    	isIndiSelected = true;
                    	break;
                    }
                }
                
                if(isIndiSelected) // One indicator at least selected from indi group. Hence indi group still there hence don't do anything
                {
                	return null;
                }
			}

			// If user selected an indicator node, then it's parent which will be the indi group node
			// must have the indicator group info object
			oIndicInfo = (IndicatorGroupInfo)oIndiGrpNode.getUserObject();
		}
		else if((oSelUserObj instanceof String) && (0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("All"), oSelUserObj)))
		{
			// For the "All" node, matched through Collator against its localized label, the first
			// child's group is used. An "All" node without children yields null.
			final int iChildCount = oSelectedNode.getChildCount();
			if(0 < iChildCount)
			{
				final PerfCheckNode oIndiGroupNode = (PerfCheckNode)oSelectedNode.getChildAt(0);
				if(oIndiGroupNode.getUserObject() instanceof IndicatorGroupInfo)
				{
					oIndicInfo = (IndicatorGroupInfo)(oIndiGroupNode.getUserObject());
				}
			}
		}

		return oIndicInfo;
	}

	/**
	 * Gets all the indicator trees corresponding to the current tabs displayed
	 * @return
	 */
	private List<IndicatorTree> getIndicatorTreeList()
	{
		// Trees come only from oSimpleTabPanel. Before any single-style panel is built the list is
		// empty, and the enabling loop does nothing.
		final List<IndicatorTree> oTreeIndiList = new ArrayList<IndicatorTree>();
		
		final IResTabListener oMainPanelComponent = this.oSimpleTabPanel; 
		if(null != oMainPanelComponent)
		{
			final List<SimpleTabPanel> oSimpleResComponent = oMainPanelComponent.getSimpleResComponent();
			for(SimpleTabPanel oSimpleTabPanel : oSimpleResComponent)
			{
				final IndicatorTree oIndicatorTree = oSimpleTabPanel.getIndicatorTree();
				if(null != oIndicatorTree)
				{
					oTreeIndiList.add(oIndicatorTree);
				}
			}
		}
		
		return oTreeIndiList;
	}
	/**
	 * @return the selectedNode
	 */
	public PerfCheckNode getSelectedNode() {
		return selectedNode;
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Default serialization: the transient fields (node listener, recent selections,
		// controller and indicator model map) come back null and are not restored here. initialize
		// rebuilds the listener and the recent-selection list.
		out.defaultWriteObject();
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
        in.defaultReadObject();
	}
}
