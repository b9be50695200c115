/*
 * Shows a list of real-time session resources as a single-selection Swing tree, with one parent
 * node per NE and one leaf per resource, and checks indicator choices for those resources. The
 * constructor builds everything in a fixed order: it groups resources by NE id into m_oDevResMap,
 * adds the nodes, throws if no node was added, and then preselects resources that have no selected
 * indicator. Tree selection changes are passed to one RTPIndicatorSelectionPanel once it is
 * registered through addListenerForNodeEvent. validateIndiSelection walks the same NE map. For
 * each resource it applies the unit or template choice, drops resources without indicator groups
 * from the session attributes, and enforces a cap of 20 selected indicators, either per resource
 * or summed over all resources.
 */
package com.huawei.pms.realtimeperformance.view;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.UnitAndTemplateUtil;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelectedResourceTreePanel extends JPanel
{
    private static final long serialVersionUID = 9189940654369458797L;
    private final static Logger LOGGER = LoggerFactory.getLogger(SelectedResourceTreePanel.class);
    /**
     * Localized text for "All", read once when the class loads; setSelectedIndicator compares the
     * chosen unit against it ignoring case and skips per-unit selection when they match.
     */
    private static final String ALL_INDI_UNIT = PerfResourceMgr.getInstance().getResString("All");
    /**
     * Resource manager for localized strings
     */
    private PerfResourceMgr   m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * To display the selected resource's informations
     */
    private JTree                           m_oResourceTree;

    /**
     * RootNode is the default root of the JTree
     */
    private DefaultMutableTreeNode          m_oRootNode;

    /**
     * Contains list of RTPSessionResource objects selected from resource tree.
     */
    private List<RTPSessionResource>                    m_oResInfoList;

    /**
     * A map of NE id to the resources belonging to that NE.
     */
    private Map<Integer, List<RTPSessionResource>>      m_oDevResMap;

    /**
     * TitledBorder for the panel.
     */
    private TitledBorder                    m_ResPanelBorder;

    /**
     * Scrollable pane for the tree component.
     */
    private JScrollPane                     m_oScrollPane;

    /**
     * Indicator selection panel.
     */
    private RTPIndicatorSelectionPanel      m_oIndicatorPanel;

    /**
     * map of templateName and indicatorNames on this ne resource has same
     */
    private Map<String,List<String>> templateIndicatorNamesMap;

    /**
     * constructor
     *
     * @param resInfoList_IN
     *            List
     * @throws PerfException
     */
    public SelectedResourceTreePanel(List<RTPSessionResource> resInfoList_IN) throws PerfException
    {
        // A HashMap does not keep insertion order, so the order in which NEs are shown and
        // validated follows the map's iteration order, not the order of the input list.
        m_oDevResMap        = new HashMap<Integer, List<RTPSessionResource>>(0);
        // Stays null until addListenerForNodeEvent is called, so selection events during and right
        // after construction reach no indicator panel.
        m_oIndicatorPanel   = null;
        // Stored as given; its size is used for the border title and for getResInfoListSize.
        m_oResInfoList      = resInfoList_IN;
        
        // Can throw PerfException when no resource ends up in the tree, which aborts construction.
        jbInit();
    }

    /**
     * To create tree and all the necessary swing components for the frame.
     *
     * @throws PerfException
     */
    private void jbInit() throws PerfException
    {
        LOGGER.info("jbInit enter");
        // The order matters: initPanel runs before initTree, which adds the scroll pane to this
        // panel. initTree creates m_oRootNode before populateTree fills it. expandTree needs the
        // populated tree. The listener is registered last, so the initial selections fire no
        // notification.
        initMgrs();
        initPanel();
        initTree();
        populateTree();
        expandTree();
        // Nodes were added to the root node directly rather than through the tree model, which
        // fires no model events, so the tree UI is refreshed here.
        m_oResourceTree.updateUI();
        registerTreeListener();
        setComponentCodes();
    }

    /**
     * Create the nodes.
     */
    private void populateTree() throws PerfException
    {
        LOGGER.info("populateTree enter");
        // addNodes iterates m_oDevResMap, so the map must be filled first.
        mapDevWithResources();
        addNodes();
    }
    
    /**
     *  Add the nodes to tree.
     */
    private void addNodes() throws PerfException
    {
        LOGGER.info("addNodes enter");
        Set<Map.Entry<Integer, List<RTPSessionResource>>> entrySet = m_oDevResMap.entrySet();
        Iterator<Map.Entry<Integer, List<RTPSessionResource>>> mapIterator = entrySet.iterator();
        Map.Entry<Integer, List<RTPSessionResource>> mapEntry = null;
        List<RTPSessionResource> resourceInfoList = null;
        String strDevName = null;
        
        DefaultMutableTreeNode devNode = null;
        DefaultMutableTreeNode childNode = null;
        
        PerfResourceTypeTreeNode devNodeUserObject = null;
        while(mapIterator.hasNext())
        {
            mapEntry = mapIterator.next();
            // The Integer key is unboxed; it is never null because mapDevWithResources stores int
            // NE ids.
            int devId = mapEntry.getKey().intValue();
            /*
             * To get the device name, that will be set as the user
             * object of the parent node
             */
            try
            {
                // If the name lookup throws, the numeric id is shown instead; for example NE 42 is
                // shown as "42".
                strDevName = PerfCommonController.getInstance().getNENameByNEID(devId);
            }
            catch (PerfException e)
            {
                DebugTracer.trace(e.getMessage());
                strDevName = devId + "";
            }
            // NE nodes hold a PerfResourceTypeTreeNode, while leaves hold the RTPSessionResource
            // itself; getSelectedResourceInfo and expandUnselectedResource cast leaf user objects
            // to RTPSessionResource.
            devNodeUserObject = new PerfResourceTypeTreeNode();
            devNodeUserObject.setTreeNodeName(strDevName);
            devNode = new DefaultMutableTreeNode();
            devNode.setUserObject(devNodeUserObject);

            // Add all the resources as child nodes.
            resourceInfoList = mapEntry.getValue();
            for (RTPSessionResource resource_T : resourceInfoList) {
                childNode = new DefaultMutableTreeNode();
                childNode.setUserObject(resource_T);
                devNode.add(childNode);
            }
            
            // NE nodes without children are left out; lists created in mapDevWithResources always
            // receive at least one resource.
            if(devNode.getChildCount() != 0)
            {
                m_oRootNode.add(devNode);
            }
        }
        
        /* no resource selected*/
        if(m_oRootNode.getChildCount() == 0)
        {
            // Reached when the input list is empty, so every later getChildAt(0) on the root can
            // assume at least one NE node.
            throw new PerfException(m_oResMgr.getResString("NO_RES_SUPPORT_REAL_TIME_MONITORING"));
        }
    }

    /**
     * Expand and select the resources without selected indicators; if there are
     * none, expand and select the first resource.
     */
    private void expandTree()
    {
        LOGGER.info("expandTree enter");
        int iChildCount = m_oRootNode.getChildCount();
        TreePath oPath = null;
        boolean bExpanded = false;
        boolean bFirstResourceToExpand = true;
        
        DefaultMutableTreeNode oDevNode = null;
        
        // NE nodes are visited from last to first. Because each setSelectionPath replaces the
        // single selection, the selection that remains is in the lowest-indexed NE that has an
        // unselected resource. For example, if NEs at index 0 and 1 both qualify, index 1 is
        // handled first and index 0 overrides it.
        for (int index = iChildCount - 1; index >= 0; index--) {
            oDevNode = (DefaultMutableTreeNode) m_oRootNode.getChildAt(index);
            bExpanded = expandUnselectedResource(oDevNode);
            if (bExpanded) {
                bFirstResourceToExpand = false;
            }
        }

        // Fallback used when every resource already has a selected indicator: the first resource
        // of the first NE is selected.
        if (bFirstResourceToExpand) 
        {
            oDevNode = (DefaultMutableTreeNode) m_oRootNode.getChildAt(0);
            if((0 != oDevNode.getChildCount()))
            {
                DefaultMutableTreeNode oResNode = (DefaultMutableTreeNode) oDevNode.getChildAt(0);
                oPath = new TreePath(oResNode.getPath());
                m_oResourceTree.expandPath(oPath);
                m_oResourceTree.setSelectionPath(oPath);
            }
        }
    }

    /**
     * Expand the unselected resources.
     *
     * @param oDevNode
     *            DefaultMutableTreeNode
     * @return true, if the resource is expanded else returns false.
     */
    private boolean expandUnselectedResource(DefaultMutableTreeNode oDevNode) {
        DefaultMutableTreeNode oResNode = null;
        RTPSessionResource oResInfo = null ;
        TreePath oPath = null;
        boolean bSelected = false;
        boolean bExpanded = false;
        List<RTPIndicatorGroup> oIndiGrpList = null;
        List<RTPIndicatorInfo> oIndiInfoList = null;
        // Children are visited in order, so within one NE the last resource without a selected
        // indicator keeps the selection.
        for(int iChildIndex = 0; iChildIndex < oDevNode.getChildCount(); iChildIndex++) {
            // Reset for each resource so that one resource's result does not carry over to the
            // next.
            bSelected = false;
            oResNode = (DefaultMutableTreeNode) oDevNode.getChildAt(iChildIndex);
            oResInfo = (RTPSessionResource) oResNode.getUserObject();
            oIndiGrpList = oResInfo.getIndicatorList();
            for (RTPIndicatorGroup oIndiGrp : oIndiGrpList) {
                oIndiInfoList = oIndiGrp.getIndicatorList();
                for (RTPIndicatorInfo oIndiInfo : oIndiInfoList) {
                    // Any selected indicator in any group marks the resource as selected, and both
                    // loops stop early.
                    if (!oIndiInfo.isSelected()) {
                        continue;
                    }
                    bSelected = true;
                    break;
                }
                if (bSelected) {
                    break;
                }
            }
            // Resources with nothing selected are selected in the tree; a single such resource is
            // enough to make the method return true.
            if (!bSelected) {
                oPath = new TreePath ( oResNode.getPath());
                m_oResourceTree.expandPath ( oPath );
                m_oResourceTree.setSelectionPath(oPath);
                bExpanded = true;
            }
        }
        return bExpanded;
    }

    /**
     * To register listeners to the components in the frame
     */
    private void registerTreeListener()
    {
        LOGGER.info("registerTreeListener enter");
        m_oResourceTree.addTreeSelectionListener(new TreeSelectionListener()
        {
            @Override
            public void valueChanged(TreeSelectionEvent oEvent_IN)
            {
                notifyIndicatorPanel();
            }
        });
    }

    /**
     * To notify the selection to the indicator selection panel.
     */
    protected void notifyIndicatorPanel()
    {
        LOGGER.info("notifyIndicatorPanel enter");
        // Selection changes are ignored until an indicator panel is registered.
        if(m_oIndicatorPanel == null)
        {
            return;
        }
        RTPSessionResource resourceInfo = getSelectedResourceInfo();
        // Null when the selection is cleared, in which case the panel is not called.
        if(resourceInfo != null)
        {
            m_oIndicatorPanel.resourceSelectionChanged(resourceInfo);
        }
    }

    /**
     * To get the RTPSessionResource for the selected resource in the tree
     *
     * @return RTPSessionResource of the selected node
     */
    public RTPSessionResource getSelectedResourceInfo()
    {
        // Single-selection mode allows at most one selected path.
        TreePath selectedPath = m_oResourceTree.getSelectionPath();
        if(selectedPath == null)
        {
            return null;
        }
        Object pathComponent = selectedPath.getLastPathComponent();
        RTPSessionResource resourceInfo = null;
        DefaultMutableTreeNode selectedNode = null;
        if(pathComponent instanceof DefaultMutableTreeNode)
        {
            selectedNode = (DefaultMutableTreeNode) pathComponent;
            // A leaf holds its RTPSessionResource. A selected NE node has children and resolves to
            // its first leaf, so selecting an NE shows its first resource.
            if(selectedNode.getChildCount() == 0)
            {
                resourceInfo = (RTPSessionResource) selectedNode.getUserObject();
            }
            else
            {
                resourceInfo = (RTPSessionResource) selectedNode.getFirstLeaf().getUserObject();
            }
        }
        
        return resourceInfo;
    }

    /**
     * To map the resources with the parent (NE resource)
     */
    private void mapDevWithResources() {
        LOGGER.info("mapDevWithResources enter");
        StResource stResource = null;
        List<RTPSessionResource> resourceList = null;
        for (RTPSessionResource resource : m_oResInfoList) {
            // Groups resources by NE id while keeping list order within each NE; for example r1(NE
            // 5), r2(NE 7), r3(NE 5) gives {5:[r1,r3], 7:[r2]}.
            stResource = resource.getResourceInfo();
            int neId = stResource.getNeID();
            resourceList = m_oDevResMap.computeIfAbsent(neId, key -> new ArrayList<>());
            resourceList.add(resource);
        }
    }

    /**
     * To initialize the manager classes; nothing to initialize.
     */
    private void initMgrs()
    {
    }

    /**
     * To initialize the panel.
     */
    private void initPanel()
    {
        LOGGER.info("initPanel enter");
        // A single column with any number of rows, so the scroll pane fills the panel.
        setLayout(new GridLayout(0, 1));
        // The title shows the number of resources passed in, not the number of NE nodes.
        m_ResPanelBorder = new TitledBorder(m_oResMgr.getResString("SELECTED_RESOURCE_COUNT") + m_oResInfoList.size());
        setBorder(m_ResPanelBorder);
    }

    /**
     * initialize the tree
     */
    private void initTree()
    {
        LOGGER.info("initTree enter");
        // Create the root node.
        m_oRootNode = new DefaultMutableTreeNode();
        // Create the tree.
        m_oResourceTree = new JTree(m_oRootNode);
        // set the selection mode of the tree as single selection.
        DefaultTreeSelectionModel treeSelectionModel = new DefaultTreeSelectionModel();
        // expandTree relies on single selection, where each setSelectionPath replaces the previous
        // selection.
        treeSelectionModel.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
        m_oResourceTree.setSelectionModel(treeSelectionModel); 
        // To set the renderer for the tree.
        m_oResourceTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        // display the root handles.
        m_oResourceTree.setShowsRootHandles(true);
        // Don't display the root of the tree
        m_oResourceTree.setRootVisible(false);

        // Scroll pane containing tree.
        m_oScrollPane = new JScrollPane(m_oResourceTree);

        this.add(m_oScrollPane);
    }

    private void setComponentCodes()
    {
        LOGGER.info("setComponentCodes enter");
        // Component names come from resource strings and can only be set once initTree has created
        // both components.
        m_oResourceTree.setName(m_oResMgr.getResString("PMS_SELECT_RES_TREE_PANEL_m_oResourceTree"));
        m_oScrollPane.setName(m_oResMgr.getResString("PMS_RSELECT_RES_TREE_PANEL_m_oScrollPane"));
    }

    /**
     * Sets the indicator selection panel to be notified of tree selection changes.
     *
     * @param oIndicatorPanel
     *            RTPIndicatorSelectionPanel
     */
    public void addListenerForNodeEvent(RTPIndicatorSelectionPanel oIndicatorPanel)
    {
        // Only one panel is held; a later call replaces the earlier one.
        m_oIndicatorPanel = oIndicatorPanel;
    }

    /**
     * Validate the selection of indicators.
     *
     * @return true if the validation is sucessful else returns false.
     */
    public boolean validateIndiSelection(boolean isMulti, String selectedUnitOrTemplate,RTPSessionAttributes sessionAttributes, RTPSessionAttributes cloneSessionAttributes, String unitOrTemplate)
    {
        // Stops at the first resource that fails, after showing an error dialog, and returns
        // false. Resources handled before that point have already had their selection applied and
        // been passed to the indicator panel. isMulti chooses whether the cap of 20 applies to the
        // running total or to each resource alone.
        LOGGER.info("validateIndiSelection enter, the selectedUnitOrTemplate is {}, the unitOrTemplate is {}",selectedUnitOrTemplate,unitOrTemplate);
        List<RTPSessionResource> resourceInfoList = null;
        Set<Map.Entry<Integer, List<RTPSessionResource>>> entrySet = m_oDevResMap.entrySet();
        Iterator<Map.Entry<Integer, List<RTPSessionResource>>> mapIterator = entrySet.iterator();
        Map.Entry<Integer, List<RTPSessionResource>> mapEntry = null;
        
        List<RTPIndicatorInfo> indiInfoList = null;
        int totalCount = 0;
        int maxCap = 0;
        
        /* traverse every map entry */
        while(mapIterator.hasNext())
        {
            mapEntry = mapIterator.next();
            resourceInfoList = mapEntry.getValue();
            
            for (RTPSessionResource resInfo:resourceInfoList)
            {
            	/* 设置已选指标至当前的resource中*/
            	setSelectedIndicator(selectedUnitOrTemplate,unitOrTemplate,resInfo);
                // A resource with no indicator groups is removed from the list held by
                // sessionAttributes. That same list object is then set on both attribute objects,
                // and the resource is not counted.
                if (resInfo.getIndicatorList().size() == 0)
                {
                    List<RTPSessionResource> tempsessionResource = sessionAttributes.getResourceList();
                    tempsessionResource.remove(resInfo);
                    sessionAttributes.setResourceList(tempsessionResource);
                    cloneSessionAttributes.setResourceList(tempsessionResource);
                    continue;
                }
                
                indiInfoList = resInfo.getSelectedIndicators();
                /*check for indicators are selected or not*/
                if(indiInfoList.isEmpty())
                {
                    // The error text is built from two localized halves placed around the resource
                    // name.
                    CommonUtility.showErrorMsgDlg(m_oResMgr.getResString("SELECT_INDICATOR_FOR_1stHalf") + " " + resInfo.getResourceInfo().getResName() + m_oResMgr.getResString("SELECT_INDICATOR_FOR_2ndHalf"), JOptionPane.CLOSED_OPTION);
                    return false;
                }
                
                int resCount = indiInfoList.size();
                // The total builds up over every NE in map order, not per NE.
                totalCount += resCount;

                // Example with 8, 9 and 5 selected indicators: in multi mode the totals are 8, 17
                // and 22, so the third resource fails. In single mode each count is checked alone
                // and all pass. Exactly 20 is allowed.
                if (isMulti)
                {
                    maxCap = totalCount;
                }
                else
                {
                    maxCap = resCount;
                }

                if (maxCap > 20)
                {
                    CommonUtility.showErrorMsgDlg(m_oResMgr.getResString("NOT_EXCEED_20_INDICATORS"), JOptionPane.CLOSED_OPTION);
                    return false;
                }
                // Only resources that passed every check reach the indicator panel.
                m_oIndicatorPanel.updateModifiedResList(resInfo);
            }
        }
        return true;
    }

    /**
     * 设置已选指标至当前的resource中
     * @param selectedUnitOrTemplate
     * @param unitOrTemplate
     * @param resInfo
     */
    private void setSelectedIndicator(String selectedUnitOrTemplate, String unitOrTemplate, RTPSessionResource resInfo) {
        LOGGER.info("setSelectedIndicator enter, the selectedUnitOrTemplate is {}, the unitOrTemplate is {}",selectedUnitOrTemplate,unitOrTemplate);
        // A unit choice of "All" in any letter case leaves the resource's selection unchanged
        // here.
        if (UnitAndTemplateUtil.INDI_UNIT_COL.equals(unitOrTemplate) && !ALL_INDI_UNIT.equalsIgnoreCase(selectedUnitOrTemplate))
        {
            /* 根据指标单位设置已选指标*/
            resInfo.setSelectedIndiForUnit(selectedUnitOrTemplate);
        }
        // Uses the map set through setTemplateIndicatorNamesMap, which is null if it was never
        // set; any other unitOrTemplate value changes nothing.
        if (UnitAndTemplateUtil.INDI_TEMPLATE_COL.equals(unitOrTemplate))
        {
            /* 根据模板设置已选指标*/
            resInfo.setSelectedIndicatorForTemplate(selectedUnitOrTemplate, templateIndicatorNamesMap);
        }
    }

    /**
     * Check if indicators are selected.
     *
     * @param oIndiGrpInfoList_IN
     *            List
     * @return true if the indicator in a group is selected.
     */
    public boolean checkIfIndiSelected(List<RTPIndicatorGroup> oIndiGrpInfoList_IN)
    {
        // Returns true at the first selected indicator and false for an empty group list or when
        // nothing is selected.
        List<RTPIndicatorInfo> oIndiInfoList = null;
        for (RTPIndicatorGroup oIndiGrpInfo : oIndiGrpInfoList_IN)
        {
            oIndiInfoList = oIndiGrpInfo.getIndicatorList();
            for (RTPIndicatorInfo oIndiInfo : oIndiInfoList)
            {
                if (oIndiInfo.isSelected())
                {
                    return true;
                }
            }
        }

        return false;
    }

    public int getResInfoListSize(){
        // Counts the list given to the constructor.
        return m_oResInfoList.size();
    }

    public void setTemplateIndicatorNamesMap(Map<String,List<String>>templateIndicatorNamesMap){
        // Stored as given and read later by setSelectedIndicator for template-based selection.
        this.templateIndicatorNamesMap = templateIndicatorNamesMap;
    }

    public Map<String,List<String>> getTemplateIndicatorNamesMap(){
        return templateIndicatorNamesMap;
    }

}
