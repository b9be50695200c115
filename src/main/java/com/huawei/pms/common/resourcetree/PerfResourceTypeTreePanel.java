/*
 * Builds and hosts a single-selection tree of resource main types and their sub types, and drives
 * the active window from the selected node. Instances are cached per module id in a static map,
 * and the shared instance is the one stored under -1. The constructor fills the tree before the
 * JTree is created. It then selects a first node before the selection listener is attached, so
 * building the tree never triggers a window refresh. Each later selection goes through
 * valueChanged on the event thread. That call records the clicked node and its main type,
 * refreshes the active window and rebuilds idList. Window id 1 is template management and window
 * id 3 is monitor configuration.
 */
package com.huawei.pms.common.resourcetree;

import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.TCAThreadExecutor;
import com.huawei.pms.monitorconfiguration.controller.TCAStatusCollector;
import com.huawei.pms.monitorconfiguration.view.PerfMonitorConfigMultiQueryPanel;
import com.huawei.pms.monitorconfiguration.view.instance.MonitorInstanceButtonPanel;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.templatemanagement.common.TemplateMgmtQueryPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeProvider;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the resource view for the performance screens and is registered with the object
 * destructor so its references can be released on shutdown.
 */
public class PerfResourceTypeTreePanel extends IResourceView implements IPMSObjectDeallocator
{
    private static final long serialVersionUID = -4033278396636256363L;
    private static final Logger LOGGER = LoggerFactory.getLogger(PerfResourceTypeTreePanel.class);
    /**
     * Replaced in jbInit by an InitTree built over m_rootNode, so this first instance is never
     * shown.
     */
    protected JTree m_resourceTypeTree = new JTree();

    private JScrollPane m_treeScrollPane = new JScrollPane();
    /**
     * Main type of the last clicked or defaulted node; getSelectedNodeResourceTypeId maps null to
     * -1.
     */
    private PerfResourceTypeTreeNode m_selectedNode = null;

    /**
     * Last tree node recorded by a click or by setNodeSelection; while null, setDefaultSelected
     * walks down to the first leaf instead of reselecting.
     */
    private DefaultMutableTreeNode m_clickedNode = null;

    // Root node of the tree.
    private DefaultMutableTreeNode m_rootNode = null;
    
    // Supplies the root node of the tree.
    private transient PerfCommonController m_perfCommonController = null;
    
    /**
     * Placeholder main type for the root; constructTree swaps the root's user object for the
     * controller's root node right after.
     */
    private PerfResourceTypeTreeNode m_rootNodeUserObj;
    
    private static final int constEMPTY = 0;
    
    private JButton m_resTypeSetting;
    /**
     * Panels told to take focus when Alt+E is released; held in registration order and notified in
     * that order.
     */
    private List<TemplateMgmtQueryPanel> m_oListenerList = new ArrayList<TemplateMgmtQueryPanel>(constEMPTY);
                                    
    /**
     * Module this panel belongs to; also its key in m_moduleSpecInstances and the filter passed to
     * CommonUtility.isNodeToBeAdded.
     */
    private int m_moduleId = -1;
    
    private PerfResourceTypeSettingDlg m_resTypeSettingDlg;
    
    /**
     * Created lazily by getModuleSpecificInstance, cleared by clearResTreeInstance and set to null
     * by cleanUp, so later lookups rebuild panels.
     */
    private static Map<Integer, PerfResourceTypeTreePanel> m_moduleSpecInstances;
    /**
     * Overwritten in constructTree with the provider's selected types, so the initial empty list
     * is replaced before any reads.
     */
    private List<PerfResourceMainTypeAndSubTypes> m_listResourceTypes; 
                                 
    private static PerfResourceTypeTreePanel m_oInstance = null;
    /**
     * Type ids of the clicked node and every node below it, rebuilt by getNodeIdList on each
     * selection and on initializeFrame.
     */
    private ArrayList<Integer> idList;
    /**
     * True when the last clicked node has no parent, meaning the root itself was chosen.
     */
    private boolean isRootSelected = false;
    
    public boolean isRootSelected() {
		return isRootSelected;
	}

	public void setRootSelected(boolean isRootSelected) {
		this.isRootSelected = isRootSelected;
	}

    /**
     * The controller must be fetched before jbInit because constructTree reads its root node. The
     * keyboard action is registered last, after the field initializers have created the handler
     * and keystroke it uses.
     */
    private PerfResourceTypeTreePanel(int moduleID) throws PerfException
    {
        idList = new ArrayList<Integer>(1 );
        m_moduleId = moduleID;
        m_perfCommonController = PerfCommonController.getInstance();
        
        m_listResourceTypes = new ArrayList<PerfResourceMainTypeAndSubTypes>(10);
        jbInit();
        setName("PerfResourceTypeTreePanel");
        registerKeyBoardActions();
    }

    /**
     * Transient, so it is not restored by deserialization and comes back null after readObject.
     */
    private transient ActionListener ALT_EKeyHandler = new ActionListener()
    {
        public void actionPerformed(ActionEvent actionEvent)
        {
            notifyListenersToSetFocus();
        }

        private void notifyListenersToSetFocus()
        {
            TemplateMgmtQueryPanel oListener;
            int size = m_oListenerList.size();

            for (int i = 0; i < size; i++)
            {
                oListener = m_oListenerList.get(i);
                oListener.setFocus();
            }
        }
    };

    /**
     * The final true binds the action to key release rather than key press.
     */
    private KeyStroke ALT_EKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.ALT_MASK, true);

    private void registerKeyBoardActions()
    {
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Alt+E work while focus is anywhere inside this
        // panel, including the tree and the button.
        registerKeyboardAction(ALT_EKeyHandler, ALT_EKeyStroke, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    public void addListener(TemplateMgmtQueryPanel oListener)
    {
        m_oListenerList.add(oListener);
    }

    /**
     * Function to get the shared instance of the resource type tree
     * 
     * @return
     * @throws PerfException 
     */
    public static PerfResourceTypeTreePanel getInstance() throws PerfException 
    {
        // Make it Singleton Object
        if (null == m_oInstance)
        {
            // The shared instance is the panel cached under module id -1, so
            // getModuleSpecificInstance(-1) and getInstance return the same object.
            m_oInstance = PerfResourceTypeTreePanel.getModuleSpecificInstance(-1);
            PMSObjectDestructor.getInstance().addObjectToDestructor(m_oInstance);
        }
        return m_oInstance;
    }

    /**
     * Function to get the Instance of the Tree based on Module
     * 
     * @return
     * @throws PerfException 
     */
    public static synchronized PerfResourceTypeTreePanel getModuleSpecificInstance(int moduleID) throws PerfException 
    {
        // Synchronized, so two threads asking for the same module id get one panel. A missing
        // entry builds a new panel, which fetches resource types and may throw PerfException
        // before anything is cached.
        if (m_moduleSpecInstances == null)
        {
            m_moduleSpecInstances = new HashMap<Integer, PerfResourceTypeTreePanel>();
        }
        PerfResourceTypeTreePanel l_resTypePanel = m_moduleSpecInstances.get(moduleID);
        if (null == l_resTypePanel)
        {
            DebugTracer.trace(1,"PerfResourceTypeTreePanel","getModuleSpecificInstance","Creating new PerfResourceTypeTreePanel");
            l_resTypePanel = new PerfResourceTypeTreePanel(moduleID);
            PMSObjectDestructor.getInstance().addObjectToDestructor(l_resTypePanel);
            m_moduleSpecInstances.put(moduleID, l_resTypePanel);
        }
        return l_resTypePanel;
    }

    /**
     * Empties the tree's Swing child components and the setting dialog's state, then drops this
     * module's cache entry so the next getModuleSpecificInstance call for the same id builds a
     * fresh panel.
     */
    public void dropResourceTree()
    {
        DebugTracer.trace(1,"PerfResourceTypeTreePanel","dropResourceTree","Removing the module specific instance for m_moduleId = "+ m_moduleId); 
		if(null != m_resourceTypeTree)
		{
			m_resourceTypeTree.removeAll();
		}
		if(null != m_resTypeSettingDlg)
		{
			m_resTypeSettingDlg.dropResourceTypeSetting();
		}
		if(m_moduleSpecInstances.containsKey(m_moduleId))
		{
		    m_moduleSpecInstances.remove(m_moduleId);
		}
		
    }
    
    
	/**
	 * Empties the per-module cache but leaves m_oInstance set, so getInstance keeps returning the
	 * old shared panel while module lookups rebuild.
	 */
	public static void clearResTreeInstance() {
		if (m_moduleSpecInstances != null) {
			DebugTracer.trace(1, "PerfResourceTypeTreePanel",
					"clearResTreeInstance", "clearing the m_moduleSpecInstances");
			m_moduleSpecInstances.clear();
		}
	}    
    
    
    /**
     * Name : jbInit
     * Description : Builds the resource type tree and lays out the panel.
    * @throws PerfException 
     */
    private void jbInit() throws PerfException
    {
        DebugTracer.trace(1,"PerfResourceTypeTreePanel","jbInit","Enter-jbInit()"); 
        // The root starts with an empty placeholder main type; constructTree replaces its user
        // object, and every later cast of a node's user object to PerfResourceMainTypeAndSubTypes
        // relies on that.
        m_rootNodeUserObj = new PerfResourceTypeTreeNode();
        PerfResourceMainTypeAndSubTypes mainAndSub = new PerfResourceMainTypeAndSubTypes();
        mainAndSub.setMainType(m_rootNodeUserObj);
        m_rootNode = new DefaultMutableTreeNode(mainAndSub);
        constructTree();
        
        // JTree(TreeNode) wraps the already filled root in a default tree model, so the nodes
        // added by constructTree are visible at once.
        m_resourceTypeTree = new InitTree(m_rootNode);
        
        // Tooltip registration is posted to the event thread because construction may run off it.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ToolTipManager.sharedInstance().registerComponent(m_resourceTypeTree);
            }
        });

        m_resourceTypeTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_resourceTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        // Runs before the selection listener is added below. The initial default selection
        // therefore only records the node and does not call refreshActiveWindow.
        setDefaultSelected();
        m_resourceTypeTree.addTreeSelectionListener(this);
        m_treeScrollPane.getViewport().add(m_resourceTypeTree);
        //Add Resource Type Setting
        m_resTypeSetting = new JButton(PerfResourceMgr.getInstance().getResString("Resource_Type_Setting_Button"));
        m_resTypeSetting.setPreferredSize(new Dimension(40, 21));
        m_resTypeSetting.setAlignmentX(CENTER_ALIGNMENT);
        m_resTypeSetting.setMnemonic(KeyEvent.VK_R);
        m_resTypeSetting.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                	// A new dialog is built on every click for this module, and its newly selected
                	// id list is emptied before it is shown.
                	m_resTypeSettingDlg = new PerfResourceTypeSettingDlg(m_moduleId);
                	m_resTypeSettingDlg.getM_newlySelectedIds().clear();
                	m_resTypeSettingDlg.setVisible(true);
                }
            });
        // Stacks the tree and the button vertically, with fixed fillers as spacing above, between
        // and below them.
        setLayout(new javax.swing.BoxLayout(this, BoxLayout.Y_AXIS));
        add(new Box.Filler(new Dimension(50, 10), new Dimension(5, 10), new Dimension(5, 10)));
        add(m_treeScrollPane);
        add(new Box.Filler(new Dimension(50, 10), new Dimension(50, 10), new Dimension(50, 10)));
        add(m_resTypeSetting);
        add(new Box.Filler(new Dimension(6, 6), new Dimension(6, 6), new Dimension(6, 6)));
        m_resourceTypeTree.setRequestFocusEnabled(false);
        // Refreshes the tree's look so the renderer and the default selection set above take
        // effect.
        m_resourceTypeTree.updateUI();
        DebugTracer.trace(1,"PerfResourceTypeTreePanel","jinit","Exit-jbInit()"); 
    }

    /**
     * Method :constructMainTypeSubTypeTree
     * Description : Reads the selected main types and sub types and constructs the structure of the tree.
     * 
     * @throws PerfException
     */
    private void constructTree() throws PerfException
    {

        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "constructMainTypeSubTypeTree", "Entry-constructMainTypeSubTypeTree()");
        Calendar l_calendar = Calendar.getInstance();
        DebugTracer.trace("Getting ResourceTypes start : "+ l_calendar.getTime()+"M :"+l_calendar.get(Calendar.MILLISECOND));
        // Takes the selected resource types from the provider; an empty or null result makes
        // addNodesToTree throw and aborts construction.
        m_listResourceTypes = PerfResourceTypeProvider.getInstance().getSelectedResourceTypes();
        m_rootNode.setUserObject(m_perfCommonController.getRootNode());
        DebugTracer.trace("Getting ResourceTypes end : "+ l_calendar.getTime()+"M :"+l_calendar.get(Calendar.MILLISECOND));
        addNodesToTree(m_listResourceTypes);
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "constructMainTypeSubTypeTree", "Exit-constructMainTypeSubTypeTree()");
    }

   
	/**
	 * Rejects a null or empty list with a PerfException. Otherwise it hangs each entry off the
	 * root, except entries whose main type id is -1 and have no sub types. Those act as grouping
	 * entries with nothing to show and are only traced.
	 */
	private void addNodesToTree(List<PerfResourceMainTypeAndSubTypes> alistResourceTypes)
            throws PerfException {
        if (null == alistResourceTypes || 0 == alistResourceTypes.size()) { // Case where no types are obtained
            DebugTracer.trace(1, "PerfResourceTypeTreePanel",
                    "constructMainTypeSubTypeTree", "Resource Type Not Found");
            throw new PerfException(PerfResourceMgr.getInstance()
                    .getResString("Resource Type Not Found"));
        }

        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList = alistResourceTypes.iterator();
        while (l_itrResTypeList.hasNext()) {
            PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes = l_itrResTypeList
                    .next();
            DebugTracer.trace(1, "PerfResourceTypeTreePanel", "addNodesToTree() :",
                    " l_mainTypeAndSubTypes ::" + l_mainTypeAndSubTypes);
            if (l_mainTypeAndSubTypes.getMainType().getNodeTypeId() == -1) {
                if (l_mainTypeAndSubTypes.getSubTypes().size() > 0) {
                    // A null parent tells addMainTypeAndSubTypes to attach the built node directly
                    // to m_rootNode.
                    addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null);
                } else {
                    DebugTracer.trace(1, "PerfResourceTypeTreePanel", "addNodesToTree() :",
                            " l_mainTypeAndSubTypes ::" + l_mainTypeAndSubTypes
                                    + " : "
                                    + l_mainTypeAndSubTypes.getMainType().getNodeTypeId()
                                    + " Not Added");
                }
            } else {
                addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null);
            }
        }
	}
    
    
    
	
	/**
	 * Rebuilds the tree from the given list, discarding all previous nodes. A null or empty list
	 * leaves the tree empty, because the PerfException is caught and only traced. The default node
	 * is reselected unless the module is jumping to a data query, which keeps the selection that
	 * jump sets.
	 */
	public void updateTree(List<PerfResourceMainTypeAndSubTypes> alistResourceTypes) {
		PerfException l_perfExp = null;
		DebugTracer.trace(1, "PerfResourceTypeTreePanel", "updateTree",
				"Exit-updateTree()");
		// remove the previous tree nodes
		m_rootNode.removeAllChildren();
		
		// add the nodes of the given resource types
		try {
			DebugTracer.trace(1,"PerfResourceTypeTreePanel","updateTree()"," alistResourceTypes::"+alistResourceTypes); 
			addNodesToTree(alistResourceTypes);
			DebugTracer.trace(1,"PerfResourceTypeTreePanel","updateTree()","after adding nodes to tree"); 
		} catch (PerfException e) {
			l_perfExp = e;
			DebugTracer.trace(1, "PerfResourceTypeTreePanel", "updateTree",
					l_perfExp.getMessage());
		}

		// Inorder to show newly updated tree we have repaint the tree.
		m_resourceTypeTree.updateUI();
		DebugTracer.trace(1,"PerfResourceTypeTreePanel","updateTree()","PerfModule.getInstance() ::"+PerfModule.getInstance()); 
		if (PerfModule.getInstance() != null) {
			m_resourceTypeTree.repaint();
		}
		DebugTracer.trace(1,"PerfResourceTypeTreePanel","updateTree()","isJumpToDataQuery() ::"+ PerfModule.getInstance().isJumpToDataQuery()); 
		if(!PerfModule.getInstance().isJumpToDataQuery())
		{
		setDefaultSelected();
		}
		DebugTracer.trace(1, "PerfResourceTypeTreePanel", "updateTree",
				"Exit-updateTree()");
	}


    /**
     * Builds a node for one main type and its qualifying sub types and attaches it under
     * amainTypeNode, or under the root when that is null. An unselected main type is dropped with
     * its whole subtree. Worked case: sub types [A, B] where A is unselected and B is filtered out
     * by module gives a node with 0 children and a non-empty list, so it is not attached.
     */
    private void addMainTypeAndSubTypes(
            PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes,
            DefaultMutableTreeNode amainTypeNode) {
        PerfResourceTypeTreeNode l_mainType = aMainTypeAndSubTypes.getMainType();

        if (!(l_mainType.isSelected())) {
            return;
        }
        DefaultMutableTreeNode l_mainTypeNode = new DefaultMutableTreeNode(
                aMainTypeAndSubTypes);
        PerfResourceMainTypeAndSubTypes l_subType = null;
        DefaultMutableTreeNode l_subTypeNode = null;

        List<PerfResourceMainTypeAndSubTypes> l_subTypeList;
        List<PerfResourceMainTypeAndSubTypes> l_listSubTypes = aMainTypeAndSubTypes.getSubTypes();
        if (null != l_listSubTypes) { // If sub types list is not null
            if (l_listSubTypes.size() > 0) { // If sub types list is not empty
                Iterator<PerfResourceMainTypeAndSubTypes> subTypesItr = aMainTypeAndSubTypes.getSubTypes().iterator();
                PerfResourceTypeTreeNode l_mainNode = null;
                while (subTypesItr.hasNext()) {
                    l_subType = subTypesItr.next();
                    l_mainNode = l_subType.getMainType();

                    // A sub type is kept only if it is not an empty -1 grouping entry, its own
                    // main type is selected, and its display property is allowed for this module.
                    if (checkValidSubType(l_subType) && l_mainNode.isSelected()
                            && CommonUtility.isNodeToBeAdded(m_moduleId, l_mainNode.getDisPlayProperty())) {

                        l_subTypeNode = new DefaultMutableTreeNode(l_subType);
                        l_mainTypeNode.add(l_subTypeNode);
                        l_subTypeList = l_subType.getSubTypes();
                        // Deeper levels are handled by calling back into addMainTypeAndSubTypes
                        // with the sub type node as parent, so the same selection and attach rules
                        // apply at every depth.
                        checkForSubTypes(l_subTypeList, l_subTypeNode);
                    }
                }
            } else {
                DebugTracer.trace(1, "PerfResourceTypeTreePanel",
                        "addMainTypeAndSubTypes", "Input subtype list for the maintype: "+ l_mainType.getTreeNodeName() +" is empty");
                // A main type with id -1 and no sub types is not added.
                if (aMainTypeAndSubTypes.getMainType().getNodeTypeId() == -1) {
                    // A -1 grouping entry with an empty sub type list is left out entirely. Any
                    // other main type with no sub types falls through and is attached as a leaf.
                    return;
                }
            }
        } 
        else 
        {
            DebugTracer.trace(1, "PerfResourceTypeTreePanel",
                    "addMainTypeAndSubTypes", "Input subtype list for the maintype: "+l_mainType.getTreeNodeName()+" is null");
        }
        

        // In case of empty list in some Sub Type, the sub types part will not be added but Main Type has to get added and this part of code handles that case.
        addMainNodeToRootNode(amainTypeNode, aMainTypeAndSubTypes, l_mainTypeNode);

    }

    /**
     * Returns false only for a -1 main type whose sub type list is empty, the same pairing
     * addNodesToTree skips at the top level.
     */
    private boolean checkValidSubType(PerfResourceMainTypeAndSubTypes lSubType) {
        boolean retValue = true;
        
            if (lSubType.getMainType().getNodeTypeId() == -1 && lSubType.getSubTypes().size() == 0) {
                retValue = false;
            }
        return retValue;
    }

    /**
     * Attaches the built node only if it has no sub type list to fill, or if at least one sub type
     * node was actually added. This keeps a main type whose sub types were all filtered out from
     * appearing as an empty leaf.
     */
    private void addMainNodeToRootNode(
            DefaultMutableTreeNode amainTypeNode,
            PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes,
            DefaultMutableTreeNode amainNode) {
        if (null == amainTypeNode) {
            if (null == aMainTypeAndSubTypes.getSubTypes() || aMainTypeAndSubTypes.getSubTypes().size() == 0
                    || amainNode.getChildCount() > 0) {
                m_rootNode.add(amainNode);
            }
        } else {
            if (null == aMainTypeAndSubTypes.getSubTypes() || aMainTypeAndSubTypes.getSubTypes().size() == 0
                    || amainNode.getChildCount() > 0) {
                amainTypeNode.add(amainNode);
            }
        }
    }

    /**
     * A null list adds nothing; each entry is built and attached under typeNode through
     * addMainTypeAndSubTypes.
     */
    private void checkForSubTypes(
            List<PerfResourceMainTypeAndSubTypes> aSubTypeList,
            DefaultMutableTreeNode typeNode) {
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrSubTypeList = null;
        if (null != aSubTypeList) {
            l_itrSubTypeList = aSubTypeList.iterator();
            PerfResourceMainTypeAndSubTypes l_perfResourceMainTypeAndSubTypes = null;
            while (l_itrSubTypeList.hasNext()) {
                l_perfResourceMainTypeAndSubTypes = l_itrSubTypeList
                        .next();
                addMainTypeAndSubTypes(l_perfResourceMainTypeAndSubTypes, typeNode);
            }
        }
    }

    // Handles the selection change on the EDT.
    public void valueChanged(final TreeSelectionEvent aTreeSelectionEvent) {
        // Selection events may arrive from other threads, and the handler touches Swing
        // components, so off-thread calls are reposted to the event thread.
        if (SwingUtilities.isEventDispatchThread()) {
            onNodeValueChange(aTreeSelectionEvent);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    DebugTracer.trace(1, this.getClass().getName(), "valueChanged", "PMS Thread --> Entering onNode value changed thread");
                    onNodeValueChange(aTreeSelectionEvent);
                    DebugTracer.trace(1, this.getClass().getName(), "valueChanged", " PMS Thread --> Exiting onNode value changed thread");
                }
            });
        }
    }

    /**
     * Runs only when the event carries a path and the tree still has a selection. A cleared
     * selection therefore leaves the recorded nodes and idList unchanged.
     */
    private void onNodeValueChange(TreeSelectionEvent aTreeSelectionEvent) {
        long startTime = System.currentTimeMillis();
        TreePath selectedTreePath = aTreeSelectionEvent.getPath();
        if (null != selectedTreePath && 0 != m_resourceTypeTree.getSelectionCount()) {

            m_clickedNode = (DefaultMutableTreeNode) selectedTreePath.getLastPathComponent();
            PerfResourceMainTypeAndSubTypes resMainTypeAndSubType = (PerfResourceMainTypeAndSubTypes) m_clickedNode.getUserObject();
            m_selectedNode = resMainTypeAndSubType.getMainType();
            // The window refresh runs before idList is rebuilt, so it works from m_selectedNode
            // rather than from the id list.
            refreshActiveWindow();
            idList.clear();
            boolean isParent = false ;
    		// Only the root has no parent, so this decides both the root flag and the isParent
    		// argument passed to updateResourceStatistics.
    		if(null == m_clickedNode.getParent()){
    			setRootSelected(true);
    			isParent = true;
    		}else{
    		setRootSelected(false);
    		}

            getNodeIdList(m_clickedNode);

        	updateResourceStatistics(1,isParent);

            m_resourceTypeTree.requestFocusInWindow();
    		long endTime = System.currentTimeMillis();
    		DebugTracer.trace(1,"PerfResourceTypeTreePanel","valueChanged","Time taken on Click of Resource (" + m_clickedNode+ ") is "+ (endTime - startTime) + " milli secs");
    		DebugTracer.trace(1,"PerfResourceTypeTreePanel","valueChanged","Memory Usage  : (Total) "+ Runtime.getRuntime().totalMemory() + " (Free) "+ Runtime.getRuntime().freeMemory() + " (Max) "+ Runtime.getRuntime().maxMemory());

        }
    }

    /**
     * To update the active window based on the clicked Node.
     */
    public static void refreshPMSActiveWindow()
    {
        // Acts only through the shared instance; if getInstance has not been called, nothing
        // happens.
        if (null != m_oInstance)
        {
        	m_oInstance.refreshActiveWindow();
        }
    }
    


	/**
	 * To update the active window on refresh of resources.
	 */
	public void refreshActiveWindow() {
		long startTime = System.currentTimeMillis();
		// Window 1 is the template instance screen and window 3 the monitor configuration screen;
		// any other id is only logged.
		switch (PerfModule.getInstance().getActiveWindowId()) {
		case 1:
			// If a modal child dialog is open for window 1 the refresh is skipped, and the method
			// returns before the timing log.
			if (PerfMenuItemHandler.getInstance().checkModalChildForDialog(
					1))
				return;
			actionFromTemplateInstanceMgmt();
			break;
		case 3:
			// The in-progress flag is raised around the monitor configuration rebuild. Afterwards,
			// the fetch period of executor 1 is reset to its current interval.
			TCAStatusCollector.setOperationInProgress(true);
			actionFromMonitorConfig();
			TCAStatusCollector.setOperationInProgress(false);
			TCAThreadExecutor.getInstance(1).changePeriodForFetch(TCAThreadExecutor.getInstance(1).getIntervalInMins());
			break;
		default:
			LOGGER.warn("Not support windows ID {} in {}", PerfModule.getInstance().getActiveWindowId(), this.getClass()); 
		}
		LOGGER.warn("It takes {} milli seconds to Process the Click", (System.currentTimeMillis() - startTime));
	}

    
    /**
     * Returns the selected node resource type Id.
     * 
     * @return
     */
    public int getSelectedNodeResourceTypeId()
    {
        if (null == m_selectedNode)
        {
            // -1 also stands for the root's placeholder type and for the shared instance's module
            // id, so callers cannot tell "nothing selected" apart by value alone.
            return -1;
        }
        else
        {
            return m_selectedNode.getNodeTypeId();
        }
    }

    /**
     * Returns the selected node.
     * 
     * @return
     */
    public PerfResourceTypeTreeNode getSelectedNode()
    {
        return m_selectedNode;
    }

    /**
     * Action performed by Template Instance Management.
     * 
     */

    private void actionFromTemplateInstanceMgmt()
    {
        // Posted to the event thread, so m_selectedNode is read when the task runs, not when it is
        // queued. If the template frame does not exist the task does nothing.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
            	DebugTracer.trace(1, this.getClass().getName(), "actionFromTemplateInstanceMgmt",
				"Entering to initialise thread");
                PMSGlobalObjMgr globalObjMgr = PMSGlobalObjMgr.getInstance();
                if(globalObjMgr.getPerfDataMonitorTemplateFrame() == null) return;
                globalObjMgr.getPerfDataMonitorTemplateFrame().initialize(
                        m_selectedNode.getNodeTypeId());
                m_resourceTypeTree.requestFocusInWindow();
            	DebugTracer.trace(1, this.getClass().getName(), "actionFromTemplateInstanceMgmt",
				"Exiting initialise thread");
            }
        });
    }
    
    /**
     * The below utility function is used to fetch the selected node from the Resource Tree.
     * @return PerfResourceTypeTreeNode
     */
    public PerfResourceTypeTreeNode getTheSelectedNode()
    {
        PerfResourceTypeTreeNode l_selectedNode = m_selectedNode;
        return l_selectedNode;
    }
    
    /**
     * The below utility function is used to fetch the clicked tree node from the Resource Tree.
     * @return DefaultMutableTreeNode
     */
    public DefaultMutableTreeNode getTheDefaultSelectedNode()  {
    	DefaultMutableTreeNode l_selectedNode = m_clickedNode;
        return l_selectedNode;
    }

   /**
    * The below function is used to set focus on the default selected resource node.
    */
   public void setDefaultSelected()
   {    
       DebugTracer.trace(1,"PerfResourceTypeTreePanel","setDefaultSelected","Entry-setDefaultSelected()");       
       try
       {
        // getFirstChild throws NoSuchElementException when the root has no children, for example
        // after updateTree got an empty list. The catch below turns that into a trace and leaves
        // the selection as it was.
        DefaultMutableTreeNode l_firstChildNode = (DefaultMutableTreeNode) m_rootNode.getFirstChild();
        if (null == m_clickedNode)
        {
            // Follow the first children down to the first leaf node.
            while (0 != l_firstChildNode.getChildCount())
            {
                // Follows first children down, so with root R, first child A and A's first child
                // a1, the walk stops at a1.
                l_firstChildNode = (DefaultMutableTreeNode) l_firstChildNode.getFirstChild();
            }
            /*
             * The focus is set on the first leaf node.
             */
            if (0 == l_firstChildNode.getChildCount())
            {
                resetFocus(l_firstChildNode);
            }
            setNodeSelection(l_firstChildNode);
        }
        else
        {
            // Keeps the earlier choice; only the recorded node is refreshed, and the tree's
            // selection path is not changed here.
            setNodeSelection(m_clickedNode);
        }
        m_resourceTypeTree.updateUI();
       }catch (Exception e) {
           DebugTracer.trace(1,"PerfResourceTypeTreePanel","setDefaultSelected",e.getMessage());
        }
       
       DebugTracer.trace(1,"PerfResourceTypeTreePanel","setDefaultSelected","Exit-setDefaultSelected()");
   }
   
    /**
     * The below function is used to reset/set focus on the given node.
     * @param aNode
     */
    private void resetFocus(DefaultMutableTreeNode aNode) 
    {
        
    	// Selecting the path fires valueChanged once the listener is attached, so this can trigger
    	// a full window refresh.
    	TreePath l_newlyAddedNodePath = new TreePath(aNode.getPath());
        m_resourceTypeTree.setSelectionPath(l_newlyAddedNodePath);
        m_resourceTypeTree.scrollRowToVisible(m_resourceTypeTree.getRowForPath(l_newlyAddedNodePath));
    }

    
    /**
     * Records the given node as clicked and its main type as selected, but only while the tree has
     * a selection. It returns false, with both fields unchanged, when nothing is selected.
     */
    private boolean setNodeSelection(DefaultMutableTreeNode l_firstChildNode)
    {
        boolean isSuccess = false; 
        TreePath l_clickedPath = m_resourceTypeTree.getSelectionPath(); 
        
        if (null != l_clickedPath && 0 != m_resourceTypeTree.getSelectionCount())
            {
                m_clickedNode = l_firstChildNode;
                PerfResourceMainTypeAndSubTypes l_mainAndSubtypes = (PerfResourceMainTypeAndSubTypes) m_clickedNode.getUserObject();
                m_selectedNode = l_mainAndSubtypes.getMainType();
                isSuccess = true;
                return isSuccess;
            }
        
        DebugTracer.trace("There are no nodes in task tree.");
        return isSuccess;
    }

    /**
     * This method does performs action related with Monitor Config.
     */

    public void actionFromMonitorConfig()
    {
        DebugTracer.trace(1, "actionFromMonitorConfig", "actionFromMonitorConfig",
                "Entry-actionFromMonitorConfig()");
        
        try
        {
            // Checks that the server is reachable first. On failure the error is shown, the
            // jump-to-monitor-config flag is cleared, and the frame is left as it was.
            PerfHandShakeManager.getInstance().verifyServerStatus();
        }
        catch(PerfException ex) 
        {
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().
                    getDesktopPane().getComponent(0),
                    ex.getMessage(), ex.getErrorCode());
            PerfModule.getInstance().setJumpToMonitorConfig(false);
            return;
        }
        
        if(null == m_selectedNode)
        {  
        	PerfModule.getInstance().setJumpToMonitorConfig(false);
        	return;
        }
        
        int nodeTypeId = m_selectedNode.getNodeTypeId();

        boolean isEnable = CommonUtility.isNodeSupportsInstance(m_selectedNode);

        // Types that support instances get a cleared frame and a table loaded for the type. Other
        // types get the same panels, but the old components are not removed first and the table is
        // emptied instead of loaded.
        if (isEnable) 
        {
            
        		try
        		{
        		    PerfMonitorConfigFrame oFrameInst = 
                            PerfMonitorConfigFrame.getInstance();
        		    oFrameInst.removeAllComponents();
                    oFrameInst.reinitialize();
                    
                    PMSGlobalObjMgr.getInstance().getMonitorInstanceQueryPanel();
        		    PerfMultiFilterObjectStore.getInstance().setSeletcedResType(nodeTypeId);
        		    PerfMonitorConfigFrame.getInstance().addQueryPanel(PerfMonitorConfigMultiQueryPanel.getInstance());
                    PerfMonitorConfigFrame.getInstance().addResultPanel(PerfInstanceDetailsTablePanel.getInstance());
                    PerfMonitorConfigMultiQueryPanel.getInstance().setResourceTypeId(nodeTypeId);
                    
                    // A PerfException from any of these steps is shown in a dialog, and the steps
                    // after the failing one are skipped.
                    PerfInstanceDetailsTablePanel.getInstance().loadPanel(nodeTypeId);
                    
                    PerfMonitorConfigFrame.getInstance().addButtonPanel(MonitorInstanceButtonPanel.getInstance());
                    
        		} 
        		catch(PerfException e)
        		{
        			DebugTracer.trace(e);
        			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().
                            getDesktopPane().getComponent(0),
                            e.getMessage(), e.getErrorCode());
        		}
        }
        else
        {
            PerfMonitorConfigFrame oFrameInst = 
                PerfMonitorConfigFrame.getInstance();
            oFrameInst.reinitialize();
            PerfMultiFilterObjectStore.getInstance().setSeletcedResType(nodeTypeId);
            PerfMonitorConfigFrame.getInstance().addQueryPanel(PerfMonitorConfigMultiQueryPanel.getInstance());
            PerfMonitorConfigFrame.getInstance().addResultPanel(PerfInstanceDetailsTablePanel.getInstance());
            PerfMonitorConfigMultiQueryPanel.getInstance().setResourceTypeId(nodeTypeId);
            PerfInstanceDetailsTablePanel.getInstance().clearTable();
            
            PerfMonitorConfigFrame.getInstance().addButtonPanel(MonitorInstanceButtonPanel.getInstance());
        }
        // Reached on both branches, so the jump flag is cleared whenever a node was selected and
        // the server check passed.
        PerfModule.getInstance().setJumpToMonitorConfig(false);
        HelpManager.getInstance().enableHelpKey(this,PerfHelpFileResourceMgr.getInstance().getHelpResource("QUERY_INSTANCE_MGMT"));
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "actionFromTemplateMgmt","Exit-actionFromTemplateMgmt()");
    }

    /**
     * Selects and scrolls to the node synchronously, which can fire valueChanged. It then posts a
     * repaint to the event thread and records the node. The result is false only if the tree ended
     * up with no selection.
     */
    public boolean setSelectedNode(DefaultMutableTreeNode aNode)
    {
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setSelectedNode","Enter-setSelecteNode()");
        boolean isSuccess = true;
        resetFocus(aNode);
        SwingUtilities.invokeLater(new Runnable() 
        {
            public void run() 
            {
            	DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setSelectedNode",
				"Entering updating the resource type tree thread");
                m_resourceTypeTree.validate();
                m_resourceTypeTree.repaint();
                m_resourceTypeTree.updateUI();
            	DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setSelectedNode",
				"Exit -  updating the resource type tree thread");
            }
        });
        isSuccess = setNodeSelection(aNode);
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setSelectedNode","Exit-setSelecteNode()");
        return isSuccess;
    }   
    
    
    /**
     * Returns false without touching the selection when no node in the tree carries the given type
     * id.
     */
    public boolean setTheNodeSelectionByResourceTypeID(int aResTypeID)
    {
    	boolean isSuccess = false;
    	DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setTheNodeSelectionByResourceTypeID","Enter-setTheNodeSelectionByResourceTypeID()");
    	DefaultMutableTreeNode l_TreeNode = getResourceTypeNode(m_rootNode, aResTypeID);
    	if(null != l_TreeNode)
    	{
    		isSuccess = setSelectedNode(l_TreeNode);
    		DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setTheNodeSelectionByResourceTypeID","The node is selected for the given resource type");
    	}
    	return isSuccess;
    }
  
    /**
     * Depth-first, checking the node itself before its children in order, so the first match in
     * that order wins when a type id appears more than once.
     */
    private DefaultMutableTreeNode getResourceTypeNode(
            DefaultMutableTreeNode oRootNode, int iResTypeId)
    {
        if(null == oRootNode) return null;
        PerfResourceMainTypeAndSubTypes l_mainAndSubTypes = (PerfResourceMainTypeAndSubTypes) oRootNode.getUserObject();
        if(iResTypeId == (l_mainAndSubTypes.getMainType().getNodeTypeId()))
                return oRootNode;
        int iChildCount = oRootNode.getChildCount();
        DefaultMutableTreeNode oChildNode = null;
        DefaultMutableTreeNode oResourceTypeNode = null;
        for(int i = 0 ; i < iChildCount ; i++)
        {
            oChildNode = (DefaultMutableTreeNode)oRootNode.getChildAt(i);
            oResourceTypeNode = getResourceTypeNode(oChildNode, iResTypeId);
            if(null != oResourceTypeNode) {
                return oResourceTypeNode;
            }
                
        }
        return null;
    }

    /**
     * Sets all held objects to null when cleanup is called explicitly.
     */
    public static synchronized void cleanUp()
    {
    	if(null != m_oInstance)
		{
    		if(null != m_moduleSpecInstances)
    		{
    			m_moduleSpecInstances.clear();
    		}
			// The cache was already cleared above, so dropResourceTree finds no entry to remove;
			// its effect here is emptying the tree and the setting dialog.
			m_oInstance.dropResourceTree();
			m_oInstance.setToNULL();
			m_oInstance.removeAll();
			PMSObjectDestructor.getInstance().remove(m_oInstance);
            m_moduleSpecInstances = null;
			m_oInstance = null;
		}
    }


    /**
     * @return the m_moduleSpecInstances
     */
    public static Map<Integer, PerfResourceTypeTreePanel> getTreeInstaces()
    {
        // Returns the live static map, or null before the first module lookup and after cleanUp.
        return m_moduleSpecInstances;
    }

    /**
     * @param resourceTypes
     */
    public void setM_listResourceTypes(ArrayList<PerfResourceMainTypeAndSubTypes> resourceTypes)
    {
        m_listResourceTypes = resourceTypes;
    }
    
    /**
     * Forgets the clicked node, so the next setDefaultSelected selects the first leaf again.
     */
    public void clearClickedNode()
    {
    	m_clickedNode = null;
    }


    public void setEnableResTypeBtn(boolean isEnable)
    {
        m_resTypeSetting.setEnabled(isEnable);
    }

    /**
     * Empties and nulls the panel's components, nodes and lists. Any later call that reaches the
     * tree, root or listener list on this panel will fail, so it is meant only for teardown.
     */
    public void setToNULL()
    {
        if(m_resourceTypeTree != null){
            m_resourceTypeTree.removeAll();
            m_resourceTypeTree = null;
        }
        if(null != m_treeScrollPane){
            m_treeScrollPane.removeAll();
            m_treeScrollPane = null;
        }
        if(null != m_selectedNode){
            m_selectedNode = null;
        }
        if(null != m_clickedNode){
            m_clickedNode = null;
        }
        if(null != m_rootNode){
            m_rootNode = null;
        }
        if(null != m_perfCommonController){
            m_perfCommonController = null;
        }
        if(null != m_rootNodeUserObj){
            m_rootNodeUserObj = null;
        }
        if(null != m_oListenerList){
            m_oListenerList.clear();
            m_oListenerList = null;
        }
        if(null != m_resTypeSettingDlg){
            m_resTypeSettingDlg = null;
        }
        if(null != m_listResourceTypes){
            m_listResourceTypes.clear();
            m_listResourceTypes = null;
        }
    }
    
    /**
     * Adds the node's own type id and then walks its children. A leaf child adds its id, and a
     * child with children recurses, which adds that child and everything below it. Example: root R
     * with child A holding leaves a1 and a2, plus leaf B, yields [R, A, a1, a2, B]. The parameter
     * shadows the field, so the recursion walks the given subtree.
     */
    private void getNodeIdList(DefaultMutableTreeNode m_clickedNode)
    {
    	if( null != m_clickedNode ){
    		if( m_clickedNode.getChildCount() == 0 ){
    			PerfResourceMainTypeAndSubTypes temp = (PerfResourceMainTypeAndSubTypes)m_clickedNode.getUserObject();
    			PerfResourceTypeTreeNode tempone = temp.getMainTypeNode();
    			idList.add( tempone.getNodeTypeId() );
    		}else{
    			PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = 
    				(PerfResourceMainTypeAndSubTypes) m_clickedNode.getUserObject();
    			PerfResourceTypeTreeNode oPerfResourceTypeTreeNode = oPerfResourceMainTypeAndSubTypes.getMainTypeNode();
    			idList.add( oPerfResourceTypeTreeNode.getNodeTypeId() );
    			Enumeration<?> one = m_clickedNode.children() ;
    			while( one.hasMoreElements() ){
    				DefaultMutableTreeNode oDefaultMutableTreeNode = (DefaultMutableTreeNode) one.nextElement();
    				if( oDefaultMutableTreeNode.getChildCount() == 0 ){ 
    					PerfResourceMainTypeAndSubTypes temp = (PerfResourceMainTypeAndSubTypes)oDefaultMutableTreeNode.getUserObject();
    	    			PerfResourceTypeTreeNode tempone = temp.getMainTypeNode();
    	    			idList.add( tempone.getNodeTypeId() );
    				}else{
    					getNodeIdList(oDefaultMutableTreeNode);
    				}
    			}
    		}    		
    	}
    }

	/*================================================================*
	 * To get the Selected Resource type
	 *================================================================*/
	public PerfResourceTypeTreeNode getSelectedResourceType() 
    {
		
    	// Same value as getSelectedNode and getTheSelectedNode: the main type of the recorded
    	// node, or null.
    	return getTheSelectedNode();
    }	

	@Override
	public int getSelectedResourceTypeID()
    {
        
        // Has no -1 fallback, unlike getSelectedNodeResourceTypeId, so a node must have been
        // selected before this is called.
        return getTheSelectedNode().getNodeTypeId();
    }

    @Override
    public void initializeFrame() throws PerfException  {
        DebugTracer.trace(1, this.getClass().getName(),"initializeFrame", "Enter initializeFrame");     
                
        //steps to reinitilize the frame
        reInitialize();
        
        //enabling the select resource Type button
        setEnableResTypeBtn(true);
        
		try {
			// Reads the selected node of the shared instance, not of this panel, so the two agree
			// only when this panel is the shared one.
			PerfMonitorConfigMultiQueryPanel.getInstance().setResourceTypeId(
					PerfResourceTypeTreePanel.getInstance().getTheSelectedNode()
							.getNodeTypeId());
		} catch (PerfException ex) {
			DebugTracer.trace(ex);
		}
		HelpManager.getInstance().enableHelpKey(this,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("INSTANCE_MGMT"));

        // Rebuilds idList and the root flag from the recorded node as a click would. With no
        // recorded node the list stays empty and isParent stays false.
        idList.clear();
        if( null != m_clickedNode )
        {
        	if(null == m_clickedNode.getParent() ) {
        		setRootSelected(true);
        	} else {
        		setRootSelected( false );
        	}
        	getNodeIdList( m_clickedNode );
        }
        boolean bIsParent = false;
        if(m_clickedNode != null && m_clickedNode.getParent() == null){
        	bIsParent = true;
        }
        updateResourceStatistics(1,bIsParent);

        DebugTracer.trace(1, this.getClass().getName(),"initializeFrame", "Exiting initializeFrame");
	}

    /**
    *<br> <c>reInitialize :</c>
    *<br> <c>Description :</c> It contains steps to reinitialize the instance mgmt frame.
    * @throws PerfException
    */
   private void reInitialize() throws PerfException {
       // Clears and rebuilds the instance management frame for the selected type. If nothing is
       // selected it first tries the default node, and if still nothing is selected it returns
       // with the frame emptied.
       DebugTracer.trace(1, this.getClass().getName(),"reInitialize", "Enter reInitialize");       
       PerfMonitorConfigFrame oFrameInst = null;
       //Check whether window is instance management type or not.       
       if( 3 != PerfModule.getInstance().getActiveWindowId()) {              
           return;
       }       
       
		oFrameInst = PerfMonitorConfigFrame.getInstance();
		oFrameInst.removeAllComponents();
		oFrameInst.reinitialize();
		
		PerfResourceTypeTreeNode oNode = getSelectedNode();
		if(oNode == null ) {
		    setDefaultSelected();
		    if(getSelectedNode() == null ) {
		        DebugTracer.trace(1, this.getClass().getName(),"reInitialize", "No resource type node to select");
		        return;
		    }
		}		
		int resTypeID = getSelectedNode().getNodeTypeId();
		
		PerfMultiFilterObjectStore.getInstance().setSeletcedResType(resTypeID);
        PerfMonitorConfigFrame.getInstance().addQueryPanel(PerfMonitorConfigMultiQueryPanel.getInstance());
        PerfMonitorConfigFrame.getInstance().addResultPanel(PerfInstanceDetailsTablePanel.getInstance());
        PerfInstanceDetailsTablePanel.getInstance().loadPanel(resTypeID);
        PerfMonitorConfigFrame.getInstance().addButtonPanel(MonitorInstanceButtonPanel.getInstance());
        oFrameInst.updateUI();
        DebugTracer.trace(1, this.getClass().getName(),"reInitialize", "Exiting reInitialize");

    }

   @Override
    public int getTreeType() {        
        // Constant tree kind for this view, the same value passed to updateResourceStatistics on
        // selection.
        return 1;
   }
   
   
/**
 * Returns the path from the root to the node with the given type id. -1 and unmatched ids return
 * an empty array, even though -1 can be the root's own id. Breadth-first order means the
 * shallowest match wins, so an id present at depth 1 and depth 3 yields the depth-1 path.
 */
public TreeNode[] getNodeTreePath(int resTypeId) {
	if (resTypeId == -1) {
		return new TreeNode[0];
	}
	Enumeration<?> enumAllNode = m_rootNode.breadthFirstEnumeration();
	while (enumAllNode.hasMoreElements()) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumAllNode
				.nextElement();
		PerfResourceMainTypeAndSubTypes userObject = (PerfResourceMainTypeAndSubTypes) node
				.getUserObject();
		if (userObject.getMainType().getNodeTypeId() == resTypeId) {
			return node.getPath();
		}
	}
	return new TreeNode[0];
}

/**
 * Safe to call after setToNULL; the null check skips the focus request once the tree is gone.
 */
public void setFocusOnTree() {
	if (null != m_resourceTypeTree) {
		m_resourceTypeTree.requestFocusInWindow();
	}
}


   
	/**
	 * Default serialization writes every non-transient field, and on reading the transient
	 * controller and key handler stay null.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException { 
		in.defaultReadObject();
	}

	public List<PerfResourceMainTypeAndSubTypes> getM_listResourceTypes() {
		return m_listResourceTypes;
	}

	/**
	 * Returns the live list, which is cleared and refilled on every selection, so callers see
	 * later changes.
	 */
	public ArrayList<Integer> getIdList() {
		return idList;
	}

	/**
	 * Plain JTree over a given root; JTree(TreeNode) puts that root into a default tree model.
	 */
	static class InitTree extends JTree
    {
        private static final long serialVersionUID = 1L;

        InitTree(TreeNode root)
        {
            super(root);
        }

        
    }

}
