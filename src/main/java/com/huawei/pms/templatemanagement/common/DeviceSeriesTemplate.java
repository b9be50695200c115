/*
 * Builds a Swing panel for editing a multi-member performance template: a checkbox tree of
 * resource sub types on the left and, on the right, the indicator tab for the tree node that is
 * selected. A constructor records the resource type, or derives it from a template model, and
 * builds the bare components; initalize() then fills selectedIndiMap from the template, builds the
 * tree model (makeTree, then constructTree into PerfCheckNode children) and selects a node, and
 * addComponentOnNodeChange places the matching tab in indicatorPanel. Tab panels are cached in
 * m_oTemplateTabMap by resource type id, with key -1 for the parent-level panel. Indicator add and
 * delete calls are forwarded to the tab currently shown, after which notifyEvent refreshes the
 * tree and enables Apply. Much of the per-node bookkeeping is delegated to
 * DeviceSeriesTemplateHelper, and operationType decides which loading and pruning steps run.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pms.monitortemplate.common.TemplateUtilityExt;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateIndicatorSelectionPanel;
import com.huawei.pms.templatemanagement.view.GranularityWrapPanel;
import com.huawei.pms.templatemanagement.view.ParentNodeTypeEmptyIndicatorPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.PerfTreeNodeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTreeSelection;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.resourcetree.RoleInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class DeviceSeriesTemplate extends JPanel implements IResTabListener, ResourceTreeSelection, PerfIndicatorSelectionListener
{
    /**
     * Serial version UID 
     */ 
    private static final long serialVersionUID = 4500550238411577327L;
    
    /**
     * Checkbox whose state is read by getAutoFlag (1 when checked, 0 otherwise) and which decides
     * whether the role combo is added and whether the box itself stays visible.
     */
    protected JCheckBox autoCheckBox;
    
    /**
     * Created only by populateAndAddRoleCombo, so it is null until that runs; roleInfoDisplay
     * checks for null before hiding it.
     */
    protected JPanel oRolePanel;
    
    /**
     * Right side of the splitter; addComponentOnNodeChange always empties it before adding one
     * tab, and the forwarding methods read that tab back as component 0.
     */
    protected JPanel indicatorPanel;
    
    protected JLabel lblSelect;
    
    /**
     * Split pane with resourcePanel on the left and indicatorPanel on the right, placed in
     * templateDetailPanel by initDialog.
     */
    protected JSplitPane resIndicatorSplitter;
    
    /**
     * Emptied and refilled by each initResourcePanel call with a scroll pane around a new
     * resTypeTree.
     */
    protected JPanel resourcePanel;
    
    /**
     * Wraps the splitter under a titled border and fills the grid cells below the auto checkbox.
     */
    protected JPanel templateDetailPanel;
    
    /**
     * Replaced with a new JTree on every initResourcePanel call, so listeners and renderers are
     * attached again each time; code that keeps an old reference sees a stale tree.
     */
    protected JTree resTypeTree;
    
    
    /**
     * Compared with 0, 1 and 2: 0 skips constructTree so only the root is shown; 1 prebuilds
     * member-template tabs, marks configured nodes and disables Apply on plain tabs; 2 prunes tree
     * nodes with no template data and may add the role combo.
     */
    protected int operationType = 0;
    
    /**
     * Mouse listener on resTypeTree; the KeyListener inner class also calls it so arrow keys
     * select like clicks.
     */
    protected PerfTreeNodeSelectionListener m_nodeSelListener;
     
    /**
     * Root check node of the displayed tree; constructTree and addMainTypeAndSubTypes attach
     * children to it, and notifyEvent does nothing while it is null.
     */
    protected PerfCheckNode m_rootNode;
    
    /**
     * Resource type whose sub-type list defines the tree; in the template paths it is replaced by
     * the PMSUtil variant matching isAdvancedConfig.
     */
    protected ResourceTypeInfo resInfo;
    
    /**
     * Top-level model nodes returned by makeTree; constructTree, getNewlySelectedIds and
     * updateIndicatorForeachResource iterate this list, so it must be built before they run.
     */
    protected List<PerfResourceMainTypeAndSubTypes> m_resMainTypesSubTypes;
    
    /**
     * Model wrapper around m_root; addNodesToTree appends each top-level sub type to its sub-type
     * list.
     */
    protected PerfResourceMainTypeAndSubTypes m_rootMainTypeNode;
    
    protected PerfResourceTypeTreeNode m_root;
    
    /**
     * Cache of tab panels keyed by resource type id; key -1 holds the panel shown for parent
     * nodes. Entries are created lazily by getIndicatorPanelByResTypeID or up front by
     * initIndicatorSelection, and an existing key is never overwritten by those methods.
     */
    protected Map<Integer, IResTabListener> m_oTemplateTabMap;

    /**
     * Owning dialog; may be null, so enableApply and the delete-button updates check it first.
     */
    protected ACommonTemplateDailog baseDlg;
    
    /**
     * Resource type id of the current tree selection, -1 when none; written by both
     * setSelectedNode overload paths, setFirstNodeSelected and addComponentOnNodeChange, and read
     * by initalize to restore the selection.
     */
    protected int funnyResType = -1;
    
    /**
     * Result list reused by getNewlySelectedIds; it is cleared on each call and holds each id at
     * most once.
     */
    protected ArrayList<Integer> m_selectedResTypeIds = new ArrayList<Integer>(10);
    
    /**
     * Template being shown; it stays null after the ResourceTypeInfo constructor. Its multi-member
     * template list supplies the per-sub-type member templates.
     */
    protected transient CommonTemplateCreateModel templaterDetails;
    
    /**
     * Resource type id to chosen indicators; created on demand by initIndicatorMapByTemplate or
     * shared through setSelectedIndicatorMap, and a null map counts as nothing selected in
     * checkIfIndicatorSelected.
     */
    protected Map<Integer,List<PerfIndicatorInfo>> selectedIndiMap;
    
    /**
     * Per-type NE-level info shared through setNELevelTemplateInfo; getTabPanel(ResourceTypeInfo)
     * and populateIndicatorTabForSimple call get on it directly, so it must be set before those
     * run.
     */
    protected Map<Integer,CompositeNELevelTemplateInfo> m_neLevelTemplateInfoMap;
      
    /**
     * Id of the type whose tab was last placed in indicatorPanel; it changes only when a tab for
     * that id was found or built.
     */
    protected int selecSubRestypeID = -1; 
    
    protected int templateType = 2;
    
    /**
     * True when the template's advanced-config value is nonzero; it selects which resource variant
     * PMSUtil returns.
     */
    protected boolean isAdvancedConfig = false;

    /**
     * When this equals 1, initalize skips loading indicators from the template.
     */
    protected int iDialogType;
    /**
     * Built disabled by populateAndAddRoleCombo, so it only shows the template's role and cannot
     * change it.
     */
    private JComboBox<RoleInfo> oRoleTypeComboBox;
    private JLabel oRoletypeLabel;
    
    /**
     * Passed into each GranularityWrapPanel that getTabPanel(ResourceTypeInfo) builds, so it must
     * be set before those tabs are created.
     */
    private int iTemplateID;
    
    /**
     * Kept alongside templaterDetails; setTemplateModel assigns both.
     */
    private transient CommonTemplateCreateModel oTemplateModel;

    /**
     * Builds the panel for a bare resource type: templaterDetails stays null and initAutoState is
     * not called. Components must exist before initDialog lays them out and initListener attaches
     * to them; the tree itself waits for initalize.
     */
    public DeviceSeriesTemplate(ResourceTypeInfo aResourceType)
    {
        this.resInfo = aResourceType;
        m_oTemplateTabMap = new HashMap<Integer, IResTabListener>();

        initComponents();
        initDialog();
        initListener();
    }
    
    /**
     * Builds the panel from a template. When the template is non-null, the resource info comes
     * from it and is swapped for the variant matching its advanced flag; when it is null, resInfo
     * stays null.
     */
    public DeviceSeriesTemplate(CommonTemplateCreateModel TemplateInfo, int viewconst) {
    	this.templaterDetails = TemplateInfo;
        this.operationType = viewconst;
        m_oTemplateTabMap = new HashMap<Integer, IResTabListener>();
        
        if(null != templaterDetails)
        {
            // Any nonzero value counts as advanced, for example 2 gives true and 0 gives false.
            this.isAdvancedConfig = templaterDetails.getAdvancedConfig() == 0 ? false : true;
            resInfo = templaterDetails.getResTypeInfo();
            resInfo = PMSUtil.getResourceTypeInfo(resInfo, isAdvancedConfig);
        }

        initComponents();
        initDialog();
        // Runs after initComponents because the helper sets the state of the checkbox created
        // there.
        initAutoState();
        initListener();
    }
    
    /**
     * Hides the auto box unless the type id is 60011 or auto is both supported for this type and
     * already checked. For example, an id other than 60011 with an unchecked box is hidden even
     * when auto is supported.
     */
    private void hideAutoCheckBox()
    {
        if (60011 != resInfo.getResTypeID() && !(PMSUtil.doesSupportAuto(resInfo) && autoCheckBox.isSelected()))
        {
            autoCheckBox.setVisible(false);
        }
    }
    
    /**
     * Only shows the box; its checked and enabled state are left as they are.
     */
    public void setAutoChkVisible()
    {
        autoCheckBox.setVisible(true);
    }
    
    /**
     * Adds a disabled role label and combo at grid cell (2,0), listing the resource's roles and
     * preselecting the one whose id equals the template's role id. It reads templaterDetails, so a
     * template must be set. Each call builds and adds a new panel.
     */
    private void populateAndAddRoleCombo(ResourceTypeInfo oResourceTypeInfo)
    {
        
        oRoletypeLabel = new JLabel(PerfResourceMgr.getInstance().getResString("ROLE_TYPE_LABEL"));
        oRoletypeLabel.setName("roleLabel");
        oRoletypeLabel.setEnabled(false);
        
        oRoleTypeComboBox = new JComboBox<RoleInfo>();
        oRoleTypeComboBox.setName("roleCombo");
        oRoleTypeComboBox.setEnabled(false);
        if(null != oResourceTypeInfo && null != oResourceTypeInfo.getLstRoleInfo())
        {
            RoleInfo oSelRole = null;
            for(RoleInfo roleInfo : oResourceTypeInfo.getLstRoleInfo())
            {
                oRoleTypeComboBox.addItem(roleInfo);
                // When several roles share the template's id, the last one listed is selected.
                if(roleInfo.getRoleId() == templaterDetails.getRoleId())
                {
                    oSelRole = roleInfo;
                }
            }
            // If no role matches, the combo keeps the default selection JComboBox gives the first
            // item added, or none when the list is empty.
            if(null != oSelRole)
            {
                oRoleTypeComboBox.setSelectedItem(oSelRole);
            }
        }
        
        
        
        // The label and combo share one panel so roleInfoDisplay can hide both together.
        oRolePanel = new JPanel();
        oRolePanel.setName("RolePanel");
        oRolePanel.add(oRoletypeLabel);
        oRolePanel.add(oRoleTypeComboBox);
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        add(oRolePanel, gridBagConstraints);
        
    }

    /**
     * Each click on the auto box enables Apply; only a check, not an uncheck, also runs the
     * helper's auto-support check.
     */
    protected void initListener()
    {
        autoCheckBox.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                enableApply();
                if(autoCheckBox.isSelected())
                {
                    checkIfAutoNeedToBeSupported();
                }
            }
        });
    }
    
    private void checkIfAutoNeedToBeSupported()
    {
        DeviceSeriesTemplateHelper.checkIfAutoNeedToBeSupported(autoCheckBox);
       
    }
	
	/**
	 * Creates fresh component instances; setTemplateDetails calls it again after removeAll, so
	 * earlier instances are dropped along with their listeners.
	 */
	protected final void initComponents()
	{
		autoCheckBox = new JCheckBox(PerfResourceMgr.getInstance().getResString("AUTO_LABLE"));
		autoCheckBox.setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.autoCheckBox");
		lblSelect = new JLabel(PerfResourceMgr.getInstance().getResString("ResourceType_to_Display"));
		lblSelect.setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.lblSelect");
        templateDetailPanel = new JPanel();
        templateDetailPanel.setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.templateDetailPanel");
        resIndicatorSplitter = new JSplitPane();
        resIndicatorSplitter.setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.resIndicatorSplitter");
        resourcePanel = new JPanel();
        resourcePanel.setLayout(new GridBagLayout());
        resourcePanel.setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.resourcePanel");
        indicatorPanel = new JPanel();
        indicatorPanel.setLayout(new GridBagLayout());
        indicatorPanel.setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.indicatorPanel");
	}
	
	/**
	 * Lets the helper set the auto box from the template and operationType; it needs
	 * templaterDetails and the checkbox already built.
	 */
	protected void initAutoState() {
		DeviceSeriesTemplateHelper.initAutoState(templaterDetails,operationType,autoCheckBox);
    }
	
	/**
	 * Lays out the auto box at (0,0) and the detail panel at (0,2) spanning 3 columns and 4 rows
	 * with nonzero weights and BOTH fill, so the detail panel takes the extra space when the panel
	 * is resized.
	 */
	protected final void initDialog()
	{
        setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 4, 10);
        add(autoCheckBox, gridBagConstraints);
        
        
        TitledBorder l_selectRestypeBorder = new javax.swing.border.TitledBorder(PerfResourceMgr.getInstance().getResString("ResourceType_to_Display"));
        
        templateDetailPanel.setLayout(new BorderLayout());
        templateDetailPanel.setBorder(l_selectRestypeBorder);
        

        resIndicatorSplitter.setOneTouchExpandable(true);
        
        // Any divider location under 250 is replaced by 170 pixels, which gives the tree side a
        // starting width before the pane has been laid out.
        if(resIndicatorSplitter.getDividerLocation() < 250)
        {
            resIndicatorSplitter.setDividerLocation(170);
        }
        resIndicatorSplitter.setLeftComponent(resourcePanel);
        resIndicatorSplitter.setRightComponent(indicatorPanel);
        
        templateDetailPanel.add(resIndicatorSplitter, BorderLayout.CENTER);
        
        // A fresh constraints object is used so the anchor and insets set for the checkbox do not
        // carry over.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 4;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        
        add(templateDetailPanel, gridBagConstraints);
        
	}
	
    /**
     * 
     * Method update the panel.
     * @throws PerfException 
     */
    public void initalize() throws PerfException
    {
        // Clearing the cache makes every tab rebuild from the current template. The order below
        // matters: indicators are loaded into selectedIndiMap first, because the tree build and
        // node marking that follow read that map.
        getTemplateTabMap().clear();
        
        if(null != selectedIndiMap)
        {
            selectedIndiMap.clear();
        }
        
        // Indicators come from the template only for operationType 1 or 2 outside dialog type 1,
        // and member-template tabs are prebuilt only for 1.
        if((2 == operationType || 1 == operationType) && 1 != iDialogType)
        {
            if(1 == operationType)
            {
                initIndicatorSelection(templaterDetails);
            }
            initIndicatorMapByTemplate(templaterDetails);
        }
        
        // The tree model and JTree are rebuilt here, replacing resTypeTree.
        initResourcePanel();
        
        // Tries to restore the selection held in funnyResType; when the helper reports false, the
        // first leaf is selected instead.
        if(! initResourceTypeSelection())
        {
            setFirstNodeSelected();
        }
        
        if(1 == operationType)
        {
            setSelectedNodes();
        }
        
        // The role combo is added only in operation 2 with auto checked and a type id other than
        // 7100.
        if(2 == this.operationType && autoCheckBox.isSelected() && 7100 != resInfo.getResTypeID())
        {
            populateAndAddRoleCombo(resInfo);
        }
        
        hideAutoCheckBox();
        
        // Shows the tab for whichever type the selection steps above left in funnyResType.
        addComponentOnNodeChange(this.funnyResType);
    }

	/**
	 * Creates selectedIndiMap on first use, then lets the helper fill it; the helper gets both the
	 * field template and the argument along with resInfo.
	 */
	private void initIndicatorMapByTemplate(CommonTemplateCreateModel templaterDetails2) 
	{
		if(null == selectedIndiMap)
        {
            selectedIndiMap = new HashMap<Integer,List<PerfIndicatorInfo>>();
        }
       
		DeviceSeriesTemplateHelper.initIndicatorMapByTemplate(templaterDetails,selectedIndiMap,templaterDetails2,resInfo);
        
        
	}

	/**
	 * Returns the helper's result; initalize treats false as a failed restore and falls back to
	 * the first leaf.
	 */
	protected boolean initResourceTypeSelection()
	{
	    return DeviceSeriesTemplateHelper.initResourceTypeSelection(m_rootNode,resTypeTree,this.funnyResType);
	}
	
	/**
	 * Lets the helper select aSelNode under aRootNode and records the returned type id; updateTree
	 * treats -1 as no selection made.
	 */
	protected int setSelectedNode(PerfCheckNode aRootNode, PerfCheckNode aSelNode)
	{
	    int resType = DeviceSeriesTemplateHelper.setSelectedNode(aRootNode,aSelNode,resTypeTree);
	    this.funnyResType = resType;
	    return resType;
	}
    
    /**
     * Selects the first leaf found under the model root, which is the root itself when it has no
     * children, and returns its main type id. It returns -1 when the tree is null or the leaf
     * holds another kind of user object. A failure while setting the selection is traced, and the
     * node's model flag is still set.
     */
    protected int setFirstNodeSelected()
    {
        int l_iRestype = -1;
        if (resTypeTree != null)
        {
            // For root, then A with child A1, then B, getFirstLeaf yields A1, so A1's type id
            // becomes the selection.
            PerfCheckNode l_oChildNode = (PerfCheckNode)((DefaultMutableTreeNode)resTypeTree.getModel().getRoot()).getFirstLeaf();
            if (l_oChildNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes)
            {
                PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)l_oChildNode.getUserObject();
                
                l_iRestype = perfMain.getMainType().getNodeTypeId();
                this.funnyResType = l_iRestype;
                try{
                    TreePath path = new TreePath(l_oChildNode.getPath());                    
                    resTypeTree.setSelectionPath(path);
                }catch(Exception ex){
                    DebugTracer.trace("");
                }
                
                perfMain.getMainType().setSelected(true);
            }
        }
        return l_iRestype;
    }
	
    /**
     * 
     * Function to initilize the indicators. 
     * @param templateDetails
     * @throws PerfException 
     */
    protected void initIndicatorSelection(CommonTemplateCreateModel templateDetails) throws PerfException
    {
        // Does nothing without resource info or without member templates, leaving only the lazily
        // built tabs.
        if(null == resInfo)
        {
            return;
        }
        if(null == templaterDetails.getMultiMemberTemplateList())
        {
            return;
        }
        
        // The -1 entry is a selection panel for the whole resource type; addComponentOnNodeChange
        // shows it for parent, non-composite nodes.
        if(!getTemplateTabMap().containsKey(-1))
        {
            CommonTemplateIndicatorSelectionPanel indiSelectionPanel = new CommonTemplateIndicatorSelectionPanel(resInfo, resInfo, null); 
            indiSelectionPanel.setBaseDialog(baseDlg);
            getTemplateTabMap().put(-1, indiSelectionPanel);
        }
        
        ResSubTypeInfo   oResSubTypeInfo = null;
        // Walks the direct sub types. A non-composite type first gets tabs for its own children,
        // then its own tab when a member template has its id. A composite type is matched only by
        // id, with no descent. Ids already cached are skipped, so repeated calls add nothing
        // twice.
        int resListSize = resInfo.getResSubTypeInfoList().size();
        for(int i=0; i<resListSize; i++)
        {
            oResSubTypeInfo = resInfo.getResSubTypeInfoList().get(i);
            if(!PMSUtil.isComposite(oResSubTypeInfo.getSubTypeId()))
            {
                if(CommonUtility.hasQosSubMembers(oResSubTypeInfo)) 
                {
                   addChildResTypesTab(oResSubTypeInfo);
                }
            
                if(!getTemplateTabMap().containsKey(oResSubTypeInfo.getSubTypeId()))
                {
                    CommonTemplateCreateModel memeberTemplate = canBeAdded(oResSubTypeInfo.getSubTypeId());
                    if(null != memeberTemplate)
                    {
                        // The member template's resource info is replaced with the controller's
                        // full info, because getTabPanel reads the style type from it.
                        ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(oResSubTypeInfo.getSubTypeId());
                        memeberTemplate.setResTypeInfo(qosResTypeInfo);
                        getTemplateTabMap().put(oResSubTypeInfo.getSubTypeId(), getTabPanel(memeberTemplate));
                    }
                } 
            }
            else
            {
                if(!getTemplateTabMap().containsKey(oResSubTypeInfo.getSubTypeId()))
                {
                    CommonTemplateCreateModel memeberTemplate = canCompositeBeAdded(oResSubTypeInfo);
                    if(null != memeberTemplate)
                    {
                        ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(oResSubTypeInfo.getSubTypeId());
                        memeberTemplate.setResTypeInfo(qosResTypeInfo);
                        getTemplateTabMap().put(oResSubTypeInfo.getSubTypeId(), getTabPanel(memeberTemplate));
                    }
                } 
            }
        }
    }
    
    
    /**
     * Returns the first member template whose resource type id equals the sub type id, or null
     * when there is none or the list is null.
     */
    private CommonTemplateCreateModel canCompositeBeAdded(ResSubTypeInfo resSubTypeInfo) 
    {
        CommonTemplateCreateModel returnValue = null;
        if(null == templaterDetails.getMultiMemberTemplateList())
        {
            return returnValue;
        }
        
        for(CommonTemplateCreateModel template : templaterDetails.getMultiMemberTemplateList())
        {
            if(template.getResTypeId() == resSubTypeInfo.getSubTypeId())
            {
                returnValue = template;
                break;
            }
        }
        return returnValue;
    }
    
    /**
     * Function to add the Tab for hierarchical structure of resource  only if indicator is there for the tab
     * @param oResSubTypeInfo
     * @throws PerfException 
     */
    private void addChildResTypesTab(ResSubTypeInfo oResSubTypeInfo) throws PerfException
    {
        // Applies the same per-child logic as initIndicatorSelection, recursing depth first, so a
        // grandchild's tab is cached before its parent's. A child with an empty sub-type list adds
        // nothing here.
        int subResListSize = oResSubTypeInfo.getResSubTypeInfoList().size();
        ResSubTypeInfo oSubResSubTypeInfo = null;
        
        for(int j=0; j<subResListSize; j++)
        {
            oSubResSubTypeInfo = oResSubTypeInfo.getResSubTypeInfoList().get(j);
            if(!PMSUtil.isComposite(oSubResSubTypeInfo.getSubTypeId()))
            {
                if(CommonUtility.hasQosSubMembers(oSubResSubTypeInfo)) 
                {
                   addChildResTypesTab(oSubResSubTypeInfo);
                }
            
                if(!getTemplateTabMap().containsKey(oSubResSubTypeInfo.getSubTypeId()))
                {
                    CommonTemplateCreateModel memeberTemplate = canBeAdded(oSubResSubTypeInfo.getSubTypeId());
                    if(null != memeberTemplate)
                    {
                        ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(oSubResSubTypeInfo.getSubTypeId());
                        memeberTemplate.setResTypeInfo(qosResTypeInfo);
                        getTemplateTabMap().put(oSubResSubTypeInfo.getSubTypeId(), getTabPanel(memeberTemplate));
                    }
                } 
            }
            else
            {
                if(!getTemplateTabMap().containsKey(oSubResSubTypeInfo.getSubTypeId()))
                {
                    CommonTemplateCreateModel memeberTemplate = canCompositeBeAdded(oSubResSubTypeInfo);
                    if(null != memeberTemplate)
                    {
                        ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(oSubResSubTypeInfo.getSubTypeId());
                        memeberTemplate.setResTypeInfo(qosResTypeInfo);
                        getTemplateTabMap().put(oSubResSubTypeInfo.getSubTypeId(), getTabPanel(memeberTemplate));
                    }
                } 
            }
        }
    }
    
    /**
     * Builds the tab for a type backed by a member template: style 1 gives an indicator selection
     * panel, style 5 gives a composite tab pane initialised from the template. Either is wrapped
     * in a GranularityWrapPanel that gets the operation type and the template.
     */
    protected IResTabListener getTabPanel(CommonTemplateCreateModel memeberTemplate) {
        IResTabListener oComponent = null;
       if (1 == memeberTemplate.getResTypeInfo().getResStyleType())
        {
            CommonTemplateIndicatorSelectionPanel indiSelectionPanel = new CommonTemplateIndicatorSelectionPanel(memeberTemplate, operationType, resInfo, null);
            indiSelectionPanel.setBaseDialog(baseDlg);
            // The member template's own template type is applied only when PMSUtil says this
            // resource needs its view updated for a template change.
            if(PMSUtil.needUpdateViewForTemplateChangeOper(resInfo))
            {
                indiSelectionPanel.setTemplateType(memeberTemplate.getTemplateType());
            }
            oComponent = indiSelectionPanel;
            oComponent.setBaseDialog(baseDlg);
        }
        if (5 == memeberTemplate.getResTypeInfo().getResStyleType())
        {
            CompositeTabPane pane = new CompositeTabPane(memeberTemplate, operationType);
            pane.setBaseDialog(baseDlg);
            pane.initalizeBasedonTemplate();
            if(PMSUtil.needUpdateViewForTemplateChangeOper(resInfo))
            {
                pane.setTemplateType(memeberTemplate.getTemplateType());
            }
            oComponent = pane;
        }
        
        return  new GranularityWrapPanel(oComponent, this, baseDlg, operationType, memeberTemplate);
    }

    /**
     * Linear search by resource type id; the first match wins, and null is returned when the list
     * is null or nothing matches.
     */
    private CommonTemplateCreateModel canBeAdded(int subTypeId) 
    {
        if(null == templaterDetails.getMultiMemberTemplateList())
        {
            return null;
        }
        for(CommonTemplateCreateModel template : templaterDetails.getMultiMemberTemplateList())
        {
            if(template.getResTypeId() == subTypeId)
            {
                return template;
            }
        }
       
        return null;
    }
    
    private boolean doesTemplateExistsForResType(int subTypeId, CommonTemplateCreateModel templaterDetails) 
    {
        return DeviceSeriesTemplateHelper.doesTemplateExistsForResType(subTypeId, templaterDetails);
        
    }
    
    /**
     * Builds the tab for a type without a member template, so it starts empty. When the view needs
     * updating, the template type is 1 for device-series template type 4 and 0 otherwise, so 4
     * gives 1 and 3 gives 0. Composite types also get their filter entry in the NE-level map
     * before it is read.
     */
    protected IResTabListener getTabPanel(ResourceTypeInfo resTypeInfo)
    {
        IResTabListener oComponent = null;
        if (1 == resTypeInfo.getResStyleType())
        {
            CommonTemplateIndicatorSelectionPanel indiSelectionPanel = new CommonTemplateIndicatorSelectionPanel(resTypeInfo, resInfo, null);
            indiSelectionPanel.setBaseDialog(baseDlg);
            if(PMSUtil.needUpdateViewForTemplateChangeOper(resInfo))
            {
                int templateType = 0;
                if(resInfo.getDeviceSeriesTemplateType() == 4)
                {
                    templateType = 1;
                }
                indiSelectionPanel.setTemplateType(templateType);
            }
            oComponent = indiSelectionPanel;
        }
        if (5 == resTypeInfo.getResStyleType())
        {
            CompositeTabPane pane = new CompositeTabPane(resTypeInfo);
            pane.setBaseDialog(baseDlg);
            pane.initalize();
            if(PMSUtil.needUpdateViewForTemplateChangeOper(resInfo))
            {
                int templateType = 0;
                if(resInfo.getDeviceSeriesTemplateType() == 4)
                {
                    templateType = 1;
                }
                pane.setTemplateType(templateType);
            }
            oComponent = pane;
            
            populateFilterForComposite(resTypeInfo);
        }
        // The wrapper receives this type's NE-level info and the current template id, with
        // operation value 0 rather than operationType.
        CompositeNELevelTemplateInfo templateInfo = m_neLevelTemplateInfoMap.get(resTypeInfo.getResTypeID());
        GranularityWrapPanel granularityWrapPanel = new GranularityWrapPanel(oComponent, this, baseDlg, 0,
				templateInfo, iTemplateID);
        // In operation 1 the new tab starts with its Apply button disabled.
        if(1 == operationType)
        {
            granularityWrapPanel.setApplyButtonStatus(false);
        }
        return granularityWrapPanel;
    }
    
    /**
     * Lets the helper store the composite's filter info in the shared NE-level map.
     */
    private void populateFilterForComposite(ResourceTypeInfo resTypeInfo)
    {
        DeviceSeriesTemplateHelper.populateFilterForComposite(resTypeInfo, m_neLevelTemplateInfoMap);
    }

    /**
     * Rebuilds the left side from resInfo: a root check node is made with id 1, parent -1 and
     * display property 7, the sub-type model is built, and check nodes are attached only when
     * operationType is not 0. A new single-selection JTree with mouse and key listeners is then
     * expanded and placed in a scroll pane.
     */
    protected void initResourcePanel()
    {
        resourcePanel.removeAll();

        PerfResourceMainTypeAndSubTypes l_mainTypeAndsubtypes = new PerfResourceMainTypeAndSubTypes();
        PerfResourceTypeTreeNode  l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        
        l_PerfResourceTypeTreeNode.setNodeId(1);
        l_PerfResourceTypeTreeNode.setNodeIndex(1);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(resInfo.getResTypeID());
        l_PerfResourceTypeTreeNode.setParentNodeId(-1);
        l_PerfResourceTypeTreeNode.setTreeNodeName(resInfo.getResTypeName());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);
        
        l_mainTypeAndsubtypes.setMainType(l_PerfResourceTypeTreeNode);
        
        m_rootNode = new PerfCheckNode(l_mainTypeAndsubtypes, true, true);   
        
        // Also sets m_root and m_rootMainTypeNode as side effects.
        m_resMainTypesSubTypes = makeTree(resInfo);
        
        if (0 != operationType)
        {
            constructTree();
        }
        
        resTypeTree = new JTree(m_rootNode);
        resTypeTree.setName("pms_device_resource_type");
        resTypeTree.setShowsRootHandles(true);

        if (2 == operationType)
        {
            resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        }
        else
        {
            resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        }

        // With single selection, the selection listener and the arrow-key handler always deal with
        // one path.
        resTypeTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        resTypeTree.putClientProperty("JTree.lineStyle", "Angled");

        // Set the mouse listener for the tree
        m_nodeSelListener = new PerfTreeNodeSelectionListener(resTypeTree, this);

        // Arrow keys move the JTree selection without a click, so this handler forwards the new
        // path to the same selection logic.
        KeyAdapter oKeyListener = new KeyListener();
                
        resTypeTree.addMouseListener(m_nodeSelListener);
        resTypeTree.addKeyListener(oKeyListener);
        
        // Construct the layout for the panel.
        GridBagConstraints oGridBagConstraints = new GridBagConstraints();

        oGridBagConstraints.gridx = 0;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.anchor = GridBagConstraints.LINE_START;
        oGridBagConstraints.insets = new Insets(0, 0, 0, 0);
        oGridBagConstraints.fill = GridBagConstraints.BOTH;
        oGridBagConstraints.weightx = 5.0;
        oGridBagConstraints.weighty = 5.0;
        
        // Expands before the tree is added to the panel, so it first appears fully open.
        expandAllNodes(resTypeTree, new TreePath(m_rootNode), true);

        resourcePanel.add(new JScrollPane(resTypeTree), oGridBagConstraints);
    }
    
    /**
     * Recurses depth first and expands or collapses children before their parent. For root, then A
     * with child A1, the paths A1, A and root are handled in that order, and expandPath on a leaf
     * has no effect. Every node must be a PerfCheckNode for the casts.
     */
    public void expandAllNodes(JTree tree, TreePath parent, boolean expand) 
    {
        PerfCheckNode node = (PerfCheckNode)parent.getLastPathComponent();
        // Traverse children
        int childcount = node.getChildCount();
        if (childcount >= 0) 
        {
            for (Enumeration<?> enumerate=node.children(); enumerate.hasMoreElements(); ) 
            {
                PerfCheckNode checkNode = (PerfCheckNode)enumerate.nextElement();
                TreePath paths = parent.pathByAddingChild(checkNode);
                expandAllNodes(tree, paths, expand);
            }
        }

        if (expand) 
        {
            tree.expandPath(parent);
        } 
        else 
        {
            tree.collapsePath(parent);
        }
    }
    
    
    /**
     * Builds the model only: it sets m_root and m_rootMainTypeNode, attaches resInfo's sub types
     * recursively, and returns the root wrapper's sub-type list.
     */
    protected List<PerfResourceMainTypeAndSubTypes> makeTree(ResourceTypeInfo aResourceTypeInfo)
    {
        List<ResSubTypeInfo>   l_ResSubTypeInfoList = aResourceTypeInfo.getResSubTypeInfoList();
        

        PerfResourceTypeTreeNode  l_PerfResourceTypeTreeNode = getRootNode(aResourceTypeInfo);

        m_root = l_PerfResourceTypeTreeNode;
        m_rootMainTypeNode = new PerfResourceMainTypeAndSubTypes();
        m_rootMainTypeNode.setMainType(m_root);
        
        // Top-level nodes get parent id 1, the node id given to the root.
        int k = 1;
        
        addNodesToTree(l_ResSubTypeInfoList, m_rootMainTypeNode, k);
        
        
        List<PerfResourceMainTypeAndSubTypes> l_listMainTypeAndSubTypeList = m_rootMainTypeNode.getListSubTypeNodes();
        return l_listMainTypeAndSubTypeList;
    }

    /**
     * Uses the same values as the root built in initResourcePanel: id 1, index 1, parent -1 and
     * display property 7.
     */
    private PerfResourceTypeTreeNode getRootNode(ResourceTypeInfo aResourceTypeInfo)
    {
        PerfResourceTypeTreeNode  l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        l_PerfResourceTypeTreeNode.setNodeId(1);
        l_PerfResourceTypeTreeNode.setNodeIndex(1);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(aResourceTypeInfo.getResTypeID());
        l_PerfResourceTypeTreeNode.setParentNodeId(-1);
        l_PerfResourceTypeTreeNode.setTreeNodeName(aResourceTypeInfo.getResTypeName());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);
        return l_PerfResourceTypeTreeNode;
    }
    
    /**
     * Numbers siblings 1..n with i and builds each node with that index and aParId, then recurses
     * with the node's own index as the parent id. In operation 2, children with no template data
     * anywhere below are skipped and i is stepped back, so A, B and C with B skipped are numbered
     * 1 and 2. It returns 100 for an empty list and 0 otherwise.
     */
    private int addNodesToTree(List<ResSubTypeInfo> aAllChildNodes,PerfResourceMainTypeAndSubTypes acurrentMainTypeAndSubTypes, int aParId)
    {
     
        if (0 == aAllChildNodes.size())
        {
            return 100;
        }
        
        Iterator<ResSubTypeInfo> newChildIter = aAllChildNodes.iterator();
        
        ResSubTypeInfo l_ResSubTypeInfo;
        
        PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes;
        
        int i = 0;
       
        PerfResourceTypeTreeNode oPerfResourceTypeTreeNode;
        
        
        while (newChildIter.hasNext())
        {
            l_ResSubTypeInfo = newChildIter.next();
            i++;

            if(2 == operationType)
            {
                boolean needAdd = doesDataExistsForAnyChild(l_ResSubTypeInfo);
                if (!needAdd)
                {
                    i--;
                    continue;
                }
            }
            
            oPerfResourceTypeTreeNode = TemplateUtilityExt.getTreeNodeInfo(l_ResSubTypeInfo, i, aParId);
            
            oPerfResourceMainTypeAndSubTypes = new PerfResourceMainTypeAndSubTypes();
            oPerfResourceMainTypeAndSubTypes.setMainTypeNode(oPerfResourceTypeTreeNode);
            acurrentMainTypeAndSubTypes.getListSubTypeNodes().add(oPerfResourceMainTypeAndSubTypes);
          
            if(CommonUtility.hasQosSubMembers(l_ResSubTypeInfo))
            {
                // Children are added only when the helper reports QoS sub members, so other
                // sub-type lists are not shown.
                addNodesToTree(l_ResSubTypeInfo.getResSubTypeInfoList(), oPerfResourceMainTypeAndSubTypes, i);
            }
        }
        
        return 0;
    }
    
    
    
    /**
     * A leaf, meaning a null or empty child list, counts when a template exists for its own id.
     * Any other node counts when some descendant leaf does, and the loop stops at the first hit.
     * For X with children Y, which has no template, and Z, which has one, the result is true.
     */
    private boolean doesDataExistsForAnyChild(ResSubTypeInfo resSubTypeInfo) 
    {
        boolean canAdded = false;
        if(resSubTypeInfo.getResSubTypeInfoList() == null || resSubTypeInfo.getResSubTypeInfoList().size() == 0)
        {
            canAdded = doesTemplateExistsForResType(resSubTypeInfo.getSubTypeId(),templaterDetails);
            return canAdded;
        }
        for(ResSubTypeInfo resTypeInfo : resSubTypeInfo.getResSubTypeInfoList())
        {
            canAdded = doesDataExistsForAnyChild(resTypeInfo);
            if(canAdded)
            {
                break;
            }
        }
        return canAdded;
    }
    
    /**
     * Adds a check node for this model node when its display property passes the -1 filter. When
     * addChild is true, only sub types with selected indicators are added beneath it, marked
     * selected and indicator-selected. Composite style-5 children are added without their own
     * children. A node without a parent goes under m_rootNode.
     */
    protected void addMainTypeAndSubTypes(PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes, PerfCheckNode aMainNode, boolean addChild)
    {
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", "Entry-addMainTypeAndSubTypes()");
                
        boolean isNeedToAdd = CommonUtility.isNodeToBeAdded(-1, aMainTypeAndSubTypes.getMainType().getDisPlayProperty());
        
        if(isNeedToAdd)
        {
            
            PerfResourceTypeTreeNode oMainType = aMainTypeAndSubTypes.getMainType();
                    
            // The check state comes from the model node's selected flag, which constructTree or
            // the caller set just before.
            PerfCheckNode oMainTypeNode = new PerfCheckNode(aMainTypeAndSubTypes, true, oMainType.isSelected());
            
            List<PerfResourceMainTypeAndSubTypes> l_listSubTypes = aMainTypeAndSubTypes.getSubTypes();
            
    
            if(null != l_listSubTypes && 0 < l_listSubTypes.size() && addChild)
            {
                Iterator<PerfResourceMainTypeAndSubTypes>  itr = l_listSubTypes.iterator();
                PerfResourceMainTypeAndSubTypes  l_mainTypeAndSubTypes;
                while( itr.hasNext())
                {
                    l_mainTypeAndSubTypes = itr.next();
                    if(checkIfIndicatorSelected(l_mainTypeAndSubTypes))
                    {
                        boolean doesChildNeedToAdd = true;
                        
                        l_mainTypeAndSubTypes.getMainType().setSelected(true);
                        l_mainTypeAndSubTypes.getMainType().setIndicatorSelected(true);
                        
                        ResourceTypeInfo resTypeInfo  = DeviceSeriesTemplateHelper.getResTypeInfo(l_mainTypeAndSubTypes.getMainTypeNode().getNodeTypeId());
                        
                        if(resTypeInfo != null && resTypeInfo.getResStyleType() == 5)
                        {
                            doesChildNeedToAdd = false;
                        }
                        
                        addMainTypeAndSubTypes(l_mainTypeAndSubTypes, oMainTypeNode, doesChildNeedToAdd);
                    }
                }
            }
            else
            {
                if (null != l_listSubTypes && 0 >= l_listSubTypes.size())
                {
                    DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                            "Input subtype list for the maintype: " + oMainType.getTreeNodeName() + " is empty");
                    // A node with an empty sub-type list and type id -1 is not attached at all.
                    if(aMainTypeAndSubTypes.getMainType().getNodeTypeId() == -1)
                    {
                        return;
                    }
                }
                DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                        "Input subtype list for the maintype: " + oMainType.getTreeNodeName() + " is null");
            }
    
    
            // A top-level node that has sub types starts unchecked even when its model node is
            // selected.
            if(null == aMainNode)
            {
                if(null != l_listSubTypes && l_listSubTypes.size() != 0)
                {
                    oMainTypeNode.setSelected(false);
                }
                
                m_rootNode.add(oMainTypeNode);
            }
            else
            {
                aMainNode.add(oMainTypeNode);
            }
        }
        
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", "Exit-addMainTypeAndSubTypes()");  
    }

    /**
     * 
     *Function to add the indicators.
     * @param selectedIndicators
     * @return IndicatorEventInfo
     */
    @Override
    public IndicatorEventInfo addIndicators(List<PerfIndicatorInfo> selectedIndicators)
    {
        // Forwards to the tab currently shown, then sends an event with that tab's type id so the
        // tree marks and Apply state follow. It returns null when the shown component is not a tab
        // listener.
        IResTabListener oSelectedTab = null;
        IndicatorEventInfo eventInfo = null;
        if(indicatorPanel.getComponent(0) instanceof IResTabListener)
        {
            oSelectedTab =  (IResTabListener) indicatorPanel.getComponent(0);
        }
        if(null != oSelectedTab)
        {
           eventInfo =  oSelectedTab.addIndicators(selectedIndicators);
           notifyEvent(getNotifyObject(oSelectedTab.getResourceInfo().getResTypeID()));
        }

        return eventInfo;
    }

    /**
     * 
     *Function to delete the indicators from tab.
     * @return List<PerfIndicatorInfo> 
     */
    @Override
    public List<PerfIndicatorInfo> deleteSelectedRows()
    {
        // Forwards the row delete to the shown tab, then refreshes the tree through notifyEvent;
        // it returns the deleted indicators, or null when no tab is shown.
        IResTabListener selectedTab = null;
        if(indicatorPanel.getComponent(0) instanceof IResTabListener)
        {
            selectedTab =  (IResTabListener) indicatorPanel.getComponent(0);
        }
        if(null != selectedTab)
        {
            List<PerfIndicatorInfo> deleted = selectedTab.deleteSelectedRows();
            notifyEvent(getNotifyObject(selectedTab.getResourceInfo().getResTypeID()));
            return deleted;
        }
        
        return null;
    }

    /**
     * Builds an event carrying only the resource type id, with 0 and null for the other two
     * arguments.
     */
    private PerfIndicatorSelectionEvent getNotifyObject(int resType)
    {
        return new PerfIndicatorSelectionEvent(0, null, resType);
    }

    /**
     * 
     *Function to get the Template details.
     * @return CommonTemplateCreateModel 
     * @throws PerfException 
     */
    @Override
    public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException
    {
        return null;
    }

    /**
     * 
     *Function to get the seleted Ids.
     * @return List<Integer> 
     */
    public List<Integer> getNewlySelectedIds()
    {
        // Refills the shared id list from the model: a top-level type is listed when it has
        // indicators in selectedIndiMap, whatever its display property. Deeper types also need a
        // nonzero display property. Each id appears once, and the field itself is returned, so a
        // later call changes the list a caller holds.
        m_selectedResTypeIds.clear();

        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeItr = m_resMainTypesSubTypes.iterator();

        PerfResourceMainTypeAndSubTypes  perfResourceMainTypeAndSubTypes = null;
        PerfResourceTypeTreeNode l_mainType = null;
        List<PerfResourceMainTypeAndSubTypes> l_subtypes = null;
        while(l_itrResTypeItr.hasNext())
        {
            perfResourceMainTypeAndSubTypes = l_itrResTypeItr.next();
            l_mainType = perfResourceMainTypeAndSubTypes.getMainType();
            boolean isSelected = isNodeHavingIndicators(perfResourceMainTypeAndSubTypes);
            if(isSelected)
            {
                if(! m_selectedResTypeIds.contains(l_mainType.getNodeTypeId()))
                {
                    m_selectedResTypeIds.add(Integer.valueOf(l_mainType.getNodeTypeId()));
                }
            }
            l_subtypes = perfResourceMainTypeAndSubTypes.getSubTypes();
            if(null != l_subtypes)
            {
                setSubResTypeSelect(l_subtypes);
            }
        }
        return m_selectedResTypeIds;
    }
    
    /**
     * True only when the map exists and holds a non-empty list for this node's type id.
     */
    protected boolean isNodeHavingIndicators(PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubTypes)
    {
        boolean isSelected = false;
        PerfResourceTypeTreeNode l_mainType = perfResourceMainTypeAndSubTypes.getMainType();
        if(selectedIndiMap != null && selectedIndiMap.get(l_mainType.getNodeTypeId()) != null 
                && ! selectedIndiMap.get(l_mainType.getNodeTypeId()).isEmpty())
        {
            isSelected = true;
        }
        return isSelected;
    }
    
    /**
     * Handles the second level with the same nonzero display property rule, then hands deeper
     * levels to getSelectedIdsFromSubNodes.
     */
    private void setSubResTypeSelect(List<PerfResourceMainTypeAndSubTypes> aSubtypeList)
    {
        Iterator<PerfResourceMainTypeAndSubTypes> l_subTypesItr = aSubtypeList.iterator();
        
        PerfResourceTypeTreeNode l_mainNode = null;
        List<PerfResourceMainTypeAndSubTypes> l_subTypeList = null;
        while (l_subTypesItr.hasNext())
        {
            PerfResourceMainTypeAndSubTypes perfResourceTypeTreeNode = l_subTypesItr.next();
            l_mainNode = perfResourceTypeTreeNode.getMainType();
            boolean isSelected = isNodeHavingIndicators(perfResourceTypeTreeNode);
            if(isSelected)
            {
                
                if(0 != l_mainNode.getDisPlayProperty())
                {
                    Integer l_nodetypeId = l_mainNode.getNodeTypeId();
                    if(! m_selectedResTypeIds.contains(l_nodetypeId))
                    {
                        m_selectedResTypeIds.add(l_nodetypeId);
                    }
                }
            }
            l_subTypeList = perfResourceTypeTreeNode.getSubTypes();
            if(null != l_subTypeList)
            {
                getSelectedIdsFromSubNodes(l_subTypeList);
            }
        }
    }
    
    /**
     * Recurses through every deeper level with the same rule, visiting each node before its
     * children.
     */
    private void getSelectedIdsFromSubNodes(List<PerfResourceMainTypeAndSubTypes> aSubtypeList)
    {
        Iterator<PerfResourceMainTypeAndSubTypes> l_subTypesItr = aSubtypeList.iterator();
        PerfResourceMainTypeAndSubTypes l_perfResourceMainTypeAndSubTypes = null;
        PerfResourceTypeTreeNode l_perfNode = null;
        List<PerfResourceMainTypeAndSubTypes> l_nodeList = null;
        while (l_subTypesItr.hasNext())
        {
            l_perfResourceMainTypeAndSubTypes = l_subTypesItr.next();
            l_perfNode = l_perfResourceMainTypeAndSubTypes.getMainType();
            boolean isSelected = isNodeHavingIndicators(l_perfResourceMainTypeAndSubTypes);
            if(isSelected)
            {
                if(l_perfNode.getDisPlayProperty() != 0)
                {
                    Integer l_nodeTypeId = Integer.valueOf(l_perfNode.getNodeTypeId());
                    if(! m_selectedResTypeIds.contains(l_nodeTypeId))
                    {
                        m_selectedResTypeIds.add(l_nodeTypeId);
                    }
                }  
            }
           l_nodeList = l_perfResourceMainTypeAndSubTypes.getSubTypes();
           if(null != l_nodeList)
           {
               getSelectedIdsFromSubNodes(l_nodeList);
           }
        }
    }

    @Override
    public ResourceTypeInfo getResourceInfo() 
    {
        return null;
    }

    /**
     * 
     *Function to get the indicator from the target panel;
     * @return List<PerfIndicatorInfo>
     */
    @Override
    public List<PerfIndicatorInfo> getSelectedIndicators()
    {
        // Returns the shown tab's selection, or null when no tab is shown.
        IResTabListener selectedTab = null;
        if(indicatorPanel.getComponent(0) instanceof IResTabListener)
        {
            selectedTab =  (IResTabListener) indicatorPanel.getComponent(0);
        }
        if(null != selectedTab)
        {
            return selectedTab.getSelectedIndicators();
        }
        return null;
    }

    /**
     * 
     *Function to get slaMO.
     * @return HashMap<Integer, ISLAMIBParaDataModel> 
     */
    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType() 
    {
       return null;
    }

    /**
     * 
     *Function to get slaMO MIBs.
     * @return HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> 
     */
    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel()
    {
        return null;
    }

    @Override
    public CommonTemplateCreateModel getTemplateDetails() {
        
        return null;
    }

    @Override
    public void setTemplateDetails(CommonTemplateCreateModel templateDetails) {
        
        // Removes every child of this panel and, for a non-null template, rebuilds everything: the
        // resource variant, components, layout, auto state and listeners, then initalize. A
        // PerfException from initalize is only traced. With a null template the panel is left
        // empty and templaterDetails becomes null.
        this.removeAll();
        this.templaterDetails = templateDetails;
        
        if(null != templaterDetails)
        {
            // Dropping cached tabs keeps panels built for the previous template from being reused.
            getTemplateTabMap().clear();
            this.isAdvancedConfig = templaterDetails.getAdvancedConfig() == 0 ? false : true;
            resInfo = templaterDetails.getResTypeInfo();
            resInfo = PMSUtil.getResourceTypeInfo(resInfo, isAdvancedConfig);
            initComponents();
            initDialog();
            initAutoState();
            initListener();
            hideAutoCheckBox();
            
            try 
            {
                this.initalize();
            } 
            catch (PerfException e) 
            {
                DebugTracer.trace(e);
            }
        }

    }

    /**
     * 
     *Function to get the ViewPanel 
     * @return JPanel 
     */
    @Override
    public JPanel getViewPanel() 
    {
        // This panel is its own view, so callers embed it directly.
        return this;
    }

    /**
     * 
     *Function to set the Dialog 
     *  @param  dlg 
     */
    @Override
    public void setBaseDialog(ACommonTemplateDailog dlg) 
    {
        // Only tabs built after this call receive the dialog; tabs already cached keep the one
        // they were given.
        baseDlg = dlg;
    }

    @Override
    public void updateDataModel() 
    {
      
    }

    /**
     * 
     *Function to validate the parameter.
     * @return ErrorResponseStructure 
     */
    @Override
    public ErrorResponseStructure validateParam() {
        return null;
    }

    /**
     * 
     * Function to be called when a node is selected.
     * @param resTypeId 
     */
    @Override
    public void addComponentOnNodeChange(int resTypeId)
    {
        // Shows the tab for the chosen type: parent, non-composite types use the shared -1 panel.
        // When the lookup yields nothing, the -1 panel is shown with delete disabled and
        // selecSubRestypeID is left unchanged. Device-series ids do not replace funnyResType.
        IResTabListener panel = null;
        boolean isParent = PMSUtil.isParentNode(resTypeId);
        boolean isComposite = PMSUtil.isComposite(resTypeId);
        
        if(isParent && !isComposite)
        {
            panel = getIndicatorPanelByResTypeID(-1);
        }
        else
        {
            panel = getIndicatorPanelByResTypeID(resTypeId);
        }
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 5.0;
        gridBagConstraints.weighty = 5.0;
        
        if(null != panel)
        {
            indicatorPanel.removeAll();
            indicatorPanel.add((Component) panel, gridBagConstraints);
            selecSubRestypeID = resTypeId;
            // For a composite, the delete button follows the inner tab selected in its
            // CompositeTabPane, not the wrapper.
            if(PMSUtil.isComposite(selecSubRestypeID))
            {
                GranularityWrapPanel wrapPanel = null;
                CompositeTabPane tabPane = null;
                if(panel instanceof GranularityWrapPanel)
                {
                    wrapPanel = (GranularityWrapPanel) panel;
                }
                
                if(wrapPanel != null && wrapPanel.getIndicatorTab() instanceof CompositeTabPane)
                {
                    tabPane = (CompositeTabPane) wrapPanel.getIndicatorTab();
                }
                
                if(tabPane != null)
                {
                    panel = (IResTabListener)tabPane.getSelectedComponent();
                }
            }
            setDeleteButtonStatus(panel);
        }
        else
        {
            indicatorPanel.removeAll();
            panel = getIndicatorPanelByResTypeID(-1);
            if(null != panel)
            {
                indicatorPanel.add((Component) panel, gridBagConstraints);
                if(null != baseDlg)
                {
                    baseDlg.setDeleteButtonStatus(false);
                }
            }
            
        }
        // updateUI makes the swapped child appear without waiting for another layout pass.
        indicatorPanel.updateUI();

        if(!PMSUtil.isDeviceSeries(resTypeId))
        {
            this.funnyResType = resTypeId;
        }
    }
    
    /**
     * Delete is enabled only when the panel reports at least one selected indicator; it is
     * disabled for a null or empty list.
     */
    private void setDeleteButtonStatus(IResTabListener panel)
    {
        if(panel.getSelectedIndicators() != null && panel.getSelectedIndicators().size() > 0)
        {
            if(null != baseDlg)
            {
                baseDlg.setDeleteButtonStatus(true);
            }
        }
        else
        {
            if(null != baseDlg)
            {
                baseDlg.setDeleteButtonStatus(false);
            }
        }
    }
    
    /**
     * 
     *Function to set the Selected Node Panel.
     * @param aSelectedNode 
     */
    public void setSelectedNode(PerfCheckNode aSelectedNode)
    {
        //Nothing to do.
    }

    /**
     * 
     *Function to get the selected node.
     * @return ResourceTypeInfo 
     */
    public ResourceTypeInfo getSelectedResource()
    {
        // Returns the shown tab's resource info, or null when no tab is shown.
        IResTabListener selectedTab = null;
        if(indicatorPanel.getComponent(0) instanceof IResTabListener)
        {
            selectedTab =  (IResTabListener) indicatorPanel.getComponent(0);
        }
        if(null != selectedTab)
        {
            return selectedTab.getResourceInfo();
        }
        return null;
    }

    /**
     * 
     *Function to get the list of template tabs.
     * @return List<IResTabListener> 
     */
    public List<IResTabListener> getTemplateTabList()
    {
       // Lets the helper turn the cached tab map into a list.
       return  DeviceSeriesTemplateHelper.getTemplateTabList(getTemplateTabMap());
    }

    public int getAutoFlag()
    {
        // Returns 0 when the checkbox has been cleared by nullify.
        if(null != autoCheckBox)
        {
            return autoCheckBox.isSelected() ? 1 : 0;
        }
        else
        {
            return 0;
        }
    }

    public int getRoleId()
    {
        return -1;
    }

    public Map<Integer, IResTabListener> getTemplateTabMap()
    {
        return m_oTemplateTabMap;
    }
    
    /**
     * Returns the cached tab or builds one: -1 gives a placeholder panel for the resource. Other
     * ids are looked up through the controller and, in operation 1 or 2, built from a matching
     * member template when there is one, otherwise as an empty tab. The result is cached, and a
     * PerfException is traced and yields null.
     */
    public IResTabListener getIndicatorPanelByResTypeID(int resTypeID)
    {
        IResTabListener panel = null;
        panel = m_oTemplateTabMap.get(resTypeID);
        
        if(null == panel)
        {
            if (-1 == resTypeID)
            {
                panel = new ParentNodeTypeEmptyIndicatorPanel(resInfo);
                panel.setBaseDialog(this.baseDlg);
                m_oTemplateTabMap.put(-1, panel);
            }
            else
            {
                try {
                    ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
                    
                    if(operationType == 1 || operationType == 2)
                    {
                        // A non-composite member template is used only when its indicator list is
                        // non-null; a composite one only needs to exist.
                        if(!PMSUtil.isComposite(qosResTypeInfo.getResTypeID()))
                        {
                            
                            CommonTemplateCreateModel memeberTemplate = canBeAdded(resTypeID);
                            if(null != memeberTemplate && null != memeberTemplate.getPerfIndicatorList())
                            {
                                memeberTemplate.setResTypeInfo(qosResTypeInfo);
                                panel = this.getTabPanel(memeberTemplate);
                            }
                            else
                            {
                                
                                panel = this.getTabPanel(qosResTypeInfo);
                            }
                            
                        }
                        else
                        {
                            CommonTemplateCreateModel memeberTemplate = canCompositeBeAdded(qosResTypeInfo);
                            if(null != memeberTemplate)
                            {
                                memeberTemplate.setResTypeInfo(qosResTypeInfo);
                                panel = this.getTabPanel(memeberTemplate);
                            }
                            else
                            {
                                panel = this.getTabPanel(qosResTypeInfo);
                            }
                            
                        }
                    }
                    else
                    {
                        panel = this.getTabPanel(qosResTypeInfo);
                    }
                    m_oTemplateTabMap.put(resTypeID, panel);
                    
                } catch (PerfException exp) {
                    DebugTracer.trace(exp);
                }
            }
        }
        
        return panel;
    }
    
    /**
     * Same search as the ResSubTypeInfo overload, matching on the resource's type id.
     */
    private CommonTemplateCreateModel canCompositeBeAdded(ResourceTypeInfo qosResTypeInfo) 
    {
        CommonTemplateCreateModel returnValue = null;
        if(null != templaterDetails.getMultiMemberTemplateList())
        {
            for(CommonTemplateCreateModel template : templaterDetails.getMultiMemberTemplateList())
            {
                if(template.getResTypeId() == qosResTypeInfo.getResTypeID())
                {
                    returnValue = template;
                    break;
                }
            }
        }
        return returnValue;
    }
    
    @Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected()
    {
        // Merges the granularity maps of all cached tabs. When two tabs report the same key, the
        // tab visited later wins, and HashMap iteration order is unspecified.
        HashMap<Integer, GranularityModel> oresTypeGranMap = new HashMap<Integer, GranularityModel>(10);
        
        IResTabListener resTabListener = null;
        
        Set<Integer> resTyes = getTemplateTabMap().keySet();
        for (Integer resTypeId : resTyes)
        {
            resTabListener = getTemplateTabMap().get(resTypeId);
            
            if(null != resTabListener)
            {
                Map<Integer, GranularityModel> granInfo = resTabListener.getGranularitiesSelected();
                oresTypeGranMap.putAll(granInfo);
            } 
        }
        
        return oresTypeGranMap;
    }
    
    /**
     * Does nothing without a dialog.
     */
    protected void enableApply()
    {
        if(baseDlg != null)
        {
            baseDlg.setApplyButtonEnabled(true);
        }
    }
    
    @Override
    public List<IResTabListener> getSimpleIndiComponent() {
        return null;
    }
    
    /**
     * 
     * Function to set the selected Nodes.
     */
    public void setSelectedNodes()
    {
        // Collects the ids of member templates with a non-empty indicator config list. It then
        // walks the tree breadth first, marking each matching node and all its ancestors as
        // selected so parents show that a child is configured.
        List<Integer> selResourceIds = new ArrayList<Integer>(3);
        List<CommonTemplateCreateModel> oSubTemplateList  = templaterDetails.getMultiMemberTemplateList();
        if(oSubTemplateList != null)
        {
            CommonTemplateCreateModel oSubTemplateDetail = null;
            int size = oSubTemplateList.size();
            for(int i=0; i<size; i++)
            {
                oSubTemplateDetail = oSubTemplateList.get(i);
                if(null != oSubTemplateDetail && oSubTemplateDetail.getIndiConfigList() != null && ! oSubTemplateDetail.getIndiConfigList().isEmpty())
                {
                    selResourceIds.add(oSubTemplateDetail.getResTypeId());
                }
            }
        }
        
        PerfCheckNode oPerfCheckNode = null;
        // Each enumerated node is cast to PerfCheckNode, so the tree must contain only that node
        // type.
        Enumeration<?> oPerfNodeList = m_rootNode.breadthFirstEnumeration();
        while (oPerfNodeList.hasMoreElements())
        {
            oPerfCheckNode = (PerfCheckNode) oPerfNodeList.nextElement();
            if (oPerfCheckNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes)
            {
                PerfResourceMainTypeAndSubTypes operfMain = (PerfResourceMainTypeAndSubTypes) oPerfCheckNode.getUserObject();
                if(selResourceIds.contains(operfMain.getMainType().getNodeTypeId()))
                {
                    oPerfCheckNode.setSelected(true);
                    operfMain.getMainType().setIndicatorSelected(true);
                    operfMain.getMainType().setSelected(true);
                    setParentSelected(oPerfCheckNode);
                }
            }
        }
        
        resTypeTree.updateUI();
    }
    
    
    /**
     * Climbs parent links up to the root, marking each check node and its model node selected;
     * every ancestor's user object must be a PerfResourceMainTypeAndSubTypes.
     */
    private void setParentSelected(PerfCheckNode oNode)
    {
        PerfCheckNode oPerfNode = (PerfCheckNode) oNode.getParent();
        if (null != oPerfNode)
        {
            oPerfNode.setSelected(true);

            PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes) oPerfNode.getUserObject();
            perfMain.getMainType().setSelected(true);

            setParentSelected(oPerfNode);
        }
    }
    
    /**
     * Lets the helper update tree marks from the event and cached tabs, then repaints both panels
     * and enables Apply; nothing happens once m_rootNode is null.
     */
    public void notifyEvent(PerfIndicatorSelectionEvent eventObj) 
    {
        if(null != m_rootNode)
        {
            DeviceSeriesTemplateHelper.notifyEventForDeviceSeries(eventObj,m_rootNode, getTemplateTabMap());
            resTypeTree.updateUI();
            resourcePanel.updateUI();
            enableApply();
        }
    }
    
   
    /**
     * 
     * Function to get the selected indicator map.
     * @return
     */
    public Map<Integer,List<PerfIndicatorInfo>> getSelectedIndicatorMap()
    {
        // Returns the field itself, so changes made by the caller show up here.
        return selectedIndiMap;
    }
    
    /**
     * 
     * Function to set the selected indicator map.
     * @param seleIndiMap
     */
    public void setSelectedIndicatorMap(Map<Integer,List<PerfIndicatorInfo>> seleIndiMap)
    {
        // Stores the caller's map reference; later edits on either side are shared.
        selectedIndiMap = seleIndiMap;
    }
    
    /**
     * 
     * Function to update the tree if indication is deleted.
     * @param selectedNode
     */
    public void updateTree(PerfCheckNode selectedNode, boolean needMakeTree)
    {
        // Rebuilds the tree after indicator changes. Tabs are emptied, the model is optionally
        // rebuilt, tabs are refilled from selectedIndiMap, check nodes are rebuilt, then the given
        // node or the first leaf is selected and its tab shown. Refilling reads the model, so it
        // runs after any rebuild.
        removeIndiFromPanel();
        if(needMakeTree)
        {
            m_resMainTypesSubTypes = makeTree(resInfo);    
        }
        updateIndicatorForeachResource();
        m_rootNode.removeAllChildren();
        constructTree();  
        
        int resTyopeID = -1;
        if(selectedNode != null)
        {
            // Searches from the current model root, which constructTree has just refilled.
            resTyopeID = setSelectedNode((PerfCheckNode)resTypeTree.getModel().getRoot(), selectedNode);
        }
        if(resTyopeID == -1)
        {
            resTyopeID = setFirstNodeSelected();
        }
        resTypeTree.updateUI();
        addComponentOnNodeChange(resTyopeID);
        expandAllNodes(resTypeTree, new TreePath(m_rootNode), true);
    }
    
    /**
     * Lets the helper clear indicators from every cached tab and the selected map.
     */
    private void removeIndiFromPanel() 
    {
        DeviceSeriesTemplateHelper.removeIndiFromPanel(m_oTemplateTabMap,selectedIndiMap);
    }

    /**
     * Attaches only top-level types with selected indicators; a composite style-5 type is attached
     * without its sub types.
     */
    protected void constructTree() {
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList = m_resMainTypesSubTypes.iterator();
        PerfResourceMainTypeAndSubTypes  l_mainTypeAndSubTypes;
        while(l_itrResTypeList.hasNext())
        {
            l_mainTypeAndSubTypes = l_itrResTypeList.next();
            
            if(checkIfIndicatorSelected(l_mainTypeAndSubTypes))
            {
                boolean addChild = true;
                l_mainTypeAndSubTypes.getMainType().setSelected(true);
                l_mainTypeAndSubTypes.getMainType().setIndicatorSelected(true);
                
                ResourceTypeInfo resTypeInfo  = DeviceSeriesTemplateHelper.getResTypeInfo(l_mainTypeAndSubTypes.getMainTypeNode().getNodeTypeId());
                
                if(resTypeInfo != null && resTypeInfo.getResStyleType() == 5)
                {
                    addChild = false;
                }
                
                addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null,addChild);
            }
        }
    }
    
    /**
     * False for a null node or map; otherwise the helper decides from selectedIndiMap.
     */
    protected boolean checkIfIndicatorSelected(PerfResourceMainTypeAndSubTypes typeAndSubTypes)
    {
        if(typeAndSubTypes == null || selectedIndiMap == null)
        {
            return false;
        }
        return DeviceSeriesTemplateHelper.checkIfIndicatorSelected(typeAndSubTypes,selectedIndiMap);
    }

    /**
     * For each top-level type with selected indicators, composites get their members' indicators
     * at once. Simple types are filled and then recursed into, so nested simple tabs receive their
     * indicators too. A null or empty map skips all of this.
     */
    private void updateIndicatorForeachResource() 
    {
        if(null != selectedIndiMap && 0 < selectedIndiMap.size())
        {
            Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList = m_resMainTypesSubTypes.iterator();
            PerfResourceMainTypeAndSubTypes  l_mainTypeAndSubTypes;
            while(l_itrResTypeList.hasNext())
            {
                l_mainTypeAndSubTypes = l_itrResTypeList.next();
                
                if(checkIfIndicatorSelected(l_mainTypeAndSubTypes))
                {
                    int resTypeId = l_mainTypeAndSubTypes.getMainTypeNode().getNodeTypeId();
                    
                    ResourceTypeInfo resTypeInfo  = DeviceSeriesTemplateHelper.getResTypeInfo(resTypeId);
                    
                    if(resTypeInfo != null && resTypeInfo.getResStyleType() == 5)
                    {
                        populateIndicatorTabForComposite(resTypeId, l_mainTypeAndSubTypes);
                    }
                    else
                    {
                        populateIndicatorTabForSimple(resTypeId);
                        updateTabPanelForChild(l_mainTypeAndSubTypes);
                    }
                }
            }
        }
    }
    
    /**
     * Pushes each child type's indicators into the composite tab under the child's id, passing
     * whatever the map holds, which may be null. The composite pane is then reinitialised so its
     * inner tabs show them. Nothing is done when the type has no sub types.
     */
    private void populateIndicatorTabForComposite(int resTypeId, PerfResourceMainTypeAndSubTypes typeAndSubTypes)
    {
        IResTabListener panel = getIndicatorPanelByResTypeID(resTypeId);
        List<PerfResourceMainTypeAndSubTypes> l_listSubTypes = typeAndSubTypes.getSubTypes();
        if(null != l_listSubTypes && 0 < l_listSubTypes.size())
        {
            Iterator<PerfResourceMainTypeAndSubTypes>  itr = l_listSubTypes.iterator();
            while( itr.hasNext())
            {
                PerfResourceMainTypeAndSubTypes  l_mainTypeAndSubTypes = itr.next();
                int subResTypeId = l_mainTypeAndSubTypes.getMainTypeNode().getNodeTypeId();
                
                if(panel != null)
                {
                    panel.addIndicators(subResTypeId, selectedIndiMap.get(subResTypeId));
                }
            }
            
            GranularityWrapPanel wrapPanel = null;
            CompositeTabPane tabPane = null;
            if(panel instanceof GranularityWrapPanel)
            {
                wrapPanel = (GranularityWrapPanel) panel;
            }
            
            if(wrapPanel != null && wrapPanel.getIndicatorTab() instanceof CompositeTabPane)
            {
                tabPane = (CompositeTabPane) wrapPanel.getIndicatorTab();
            }
            
            if(tabPane != null)
            {
                tabPane.reInitalize();
            }
        }
    }
    
    /**
     * Seeds empty NE-level info from the selection map; for example info with 0 indicators and a
     * map entry with 3 takes those 3. The indicators are then pushed to the tab, and a wrapper tab
     * gets the NE info and an indicator change event.
     */
    private void populateIndicatorTabForSimple(int resTypeId) 
    {
        if(m_neLevelTemplateInfoMap.get(resTypeId) != null && m_neLevelTemplateInfoMap.get(resTypeId).getSelectedIndicators().size() == 0 
                && selectedIndiMap.get(resTypeId) != null 
                && selectedIndiMap.get(resTypeId).size() > 0)
        {
            m_neLevelTemplateInfoMap.get(resTypeId).setSelectedIndicators(selectedIndiMap.get(resTypeId));
        }
        IResTabListener panel = getIndicatorPanelByResTypeID(resTypeId);
        if(panel == null)
        {
            return;
        }
        panel.addIndicators(selectedIndiMap.get(resTypeId));
        CompositeNELevelTemplateInfo templateInfo = m_neLevelTemplateInfoMap.get(resTypeId);
        if(panel instanceof GranularityWrapPanel)
        {
            GranularityWrapPanel wrapPanel = (GranularityWrapPanel) panel;
            wrapPanel.updateNELevelTemplateInfo(templateInfo);
            wrapPanel.handleIndicatorChangeEvent();
        }
    }
   
    /**
     * 
     * Function to get the selected indicator tab .
     * @return
     */
    public IResTabListener getSeleIndicatorPanel()
    {
        // Returns the cached tab for the last type shown, or null when there is none or the map
        // has been cleared by nullify.
        IResTabListener selectedtab = null;
        if(null != m_oTemplateTabMap)
        {
            selectedtab =  m_oTemplateTabMap.get(selecSubRestypeID);
        }
        return selectedtab;
        
    }

    /**
     * 
     * Function to get the selected ResType ID.
     * @return
     */
    public int getSelectedResTypeID()
    {
        return selecSubRestypeID;
    }
    
    /**
     * 
     * Function to delete Indicator from the map.
     * @param deletedIndicators
     */
    public void deleteIndicatorFromMap(List<PerfIndicatorInfo> deletedIndicators)
    {
        // Lets the helper remove the indicators from both maps for the type whose tab is currently
        // shown.
        DeviceSeriesTemplateHelper.deleteIndicatorFromMap(deletedIndicators,selectedIndiMap,m_neLevelTemplateInfoMap,selecSubRestypeID);
    }
    
    @Override
    public void removeAllIndicator() 
    {
        
    }
    
    @Override
    public int getTotalIndiCount()
    {
        return 0;
    }
    
    /**
     * Drops references held by this panel so they can be collected; notifyEvent then becomes a
     * no-op because m_rootNode is null.
     */
    public void nullify()
    {
        autoCheckBox = null;
        
        indicatorPanel = null;
        
        lblSelect = null;
        
        resIndicatorSplitter = null;
        
        resourcePanel = null;
        
        templateDetailPanel = null;
        
        resTypeTree = null;
        
        m_nodeSelListener = null;
         
        m_rootNode = null;
        
        resInfo = null;
        
        m_resMainTypesSubTypes = null;
        
        m_rootMainTypeNode = null;
        
        m_root = null;
        
        m_oTemplateTabMap = null;

        baseDlg = null;
        
        m_selectedResTypeIds = null;
        
        templaterDetails = null;
        
        selectedIndiMap = null;
    }

    /**
     * 
     * Function to set the NE level info template map.
     * @param resIDTemplateInfoMap
     */
    public void setNELevelTemplateInfo(Map<Integer,CompositeNELevelTemplateInfo> resIDTemplateInfoMap)
    {
        // Stores the caller's map reference, which later tab builds read and update.
        m_neLevelTemplateInfoMap = resIDTemplateInfoMap;
    }
    
    /**
     * 
     * Function to update the NE level Indicator Map.
     */
    public void updateNELevelTemplateInfo()
    {
        // For each type id in the selection map, the helper copies its indicators into the
        // NE-level map; selectedIndiMap must be non-null.
        Set<Integer> resIDList = selectedIndiMap.keySet();
        for (Integer resTypeID : resIDList)
        {
            DeviceSeriesTemplateHelper.addSelectedIndicatorInResourceIndiMap(resTypeID,selectedIndiMap,m_neLevelTemplateInfoMap);  
        }
    }
    
    public Map<Integer,CompositeNELevelTemplateInfo> getNeLevelTemplateInfoMap()
    {
        return m_neLevelTemplateInfoMap;
    }
 
    /**
     * Only moves the divider to a larger location: with 170 current, 250 moves it and 100 leaves
     * it.
     */
    public void setSplitPaneDivider(int location)
    {
        if(null != resIndicatorSplitter && resIndicatorSplitter.getDividerLocation() <location)
        {
            resIndicatorSplitter.setDividerLocation(location);
        }
    }
    
    /**
     * Recursive form of the top-level loop in updateIndicatorForeachResource, applied to the
     * descendants that have selected indicators.
     */
    protected void updateTabPanelForChild(PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes)
    {
        List<PerfResourceMainTypeAndSubTypes> l_listSubTypes = aMainTypeAndSubTypes.getSubTypes();
        if(null != l_listSubTypes && 0 < l_listSubTypes.size())
        {
            Iterator<PerfResourceMainTypeAndSubTypes>  itr = l_listSubTypes.iterator();
            while( itr.hasNext())
            {
                PerfResourceMainTypeAndSubTypes  l_mainTypeAndSubTypes = itr.next();
                
                int resTypeId = l_mainTypeAndSubTypes.getMainTypeNode().getNodeTypeId();
                if(checkIfIndicatorSelected(l_mainTypeAndSubTypes))
                {
                    ResourceTypeInfo resTypeInfo  = DeviceSeriesTemplateHelper.getResTypeInfo(resTypeId);
                    
                    if(resTypeInfo != null && resTypeInfo.getResStyleType() == 5)
                    {
                        populateIndicatorTabForComposite(resTypeId, l_mainTypeAndSubTypes);
                    }
                    else
                    {
                        populateIndicatorTabForSimple(resTypeId);
                        updateTabPanelForChild(l_mainTypeAndSubTypes);
                    }
                }
            }
        }
    }

    @Override
    public void addIndicators(int subResTypeId, List<PerfIndicatorInfo> list)
    {
        // NA
    }
    
    /**
     * 
     * Function to delete Indicator from the map.
     * @param resTypeID
     * @param deletedIndicators
     */
    public void deleteIndicatorFromMap(int resTypeID, List<PerfIndicatorInfo> deletedIndicators)
    {
        // Same removal as above for an explicitly given type id.
        DeviceSeriesTemplateHelper.deleteIndicatorFromMap(resTypeID, deletedIndicators,selectedIndiMap,m_neLevelTemplateInfoMap);
    }
    
    /**
     * 
     * Function to get isAdvancedConfig.
     * @return
     */
    public boolean isAdvancedConfig()
    {
        return isAdvancedConfig;
    }
    
    /**
     * 
     * Function to set isAdvancedConfig
     * @param isAdvancedConfig
     */
    public void setAdvancedConfig(boolean isAdvancedConfig)
    {
        this.isAdvancedConfig = isAdvancedConfig;
    }
    
    /**
     * 
     *Function to get the selected indicator list.
     * @return
     */
    @Override
    public List<PerfIndicatorInfo> getSelectedIndiList()
    {
        return null;
    }
    
    /**
     * 
     * Function to get the template ID.
     * @return the iTemplateID
     */
    public int getTemplateID() {
        return iTemplateID;
    }

    /**
     * 
     * Function to set the template ID.
     * @param templateID the iTemplateID to set
     */
    public void setTemplateID(int templateID) {
        // Only tabs built after this call pick up the new id.
        this.iTemplateID = templateID;
    }
    
    /**
     * 
     * Function to get template Model.
     * @return the oTemplateModel
     */
    public CommonTemplateCreateModel getTemplateModel() {
        return oTemplateModel;
    }

    /**
     * 
     * Function to set template Model.
     * @param oTemplateModel the oTemplateModel to set
     */
    public void setTemplateModel(CommonTemplateCreateModel oTemplateModel) {
        // Also replaces templaterDetails, which the member-template lookups read; the UI is not
        // rebuilt until setTemplateDetails or initalize runs.
        this.oTemplateModel = oTemplateModel;
        this.templaterDetails = oTemplateModel;
    }
    
    /**
     * 
     * Function to the Role info display.
     */
    public void roleInfoDisplay()
    {
        // When auto is checked, the box is shown disabled and a role panel is added; otherwise the
        // box and any existing role panel are hidden.
        if(autoCheckBox.isSelected())
        {
            autoCheckBox.setVisible(true);
            autoCheckBox.setEnabled(false);
            populateAndAddRoleCombo(this.resInfo);
        }
        else
        {
            autoCheckBox.setVisible(false);
            if(null != oRolePanel)
            {
                oRolePanel.setVisible(false);
            }
        }
    }
    
    public JCheckBox getAutoCheckBox()
    {
        return this.autoCheckBox;
    }
    
    /**
     * Inside this class the name shadows the AWT KeyListener interface; codes 40 and 38 are the
     * down and up arrow keys, after which JTree has already moved the selection.
     */
    protected class KeyListener extends KeyAdapter
    {
        @Override
        public void keyReleased(KeyEvent event)
        {
            // down or up arrow key
            if (event.getKeyCode() == 40 || event.getKeyCode() == 38)
            {
                // Reading the selection on key release gets the path JTree has just moved to.
                TreePath path = resTypeTree.getSelectionPath();
                m_nodeSelListener.handleTreeLabelSelection(path);
            }
        }
    }
    
    public ResourceTypeInfo getResInfo() {
        return resInfo;
    }

    public void setResInfo(ResourceTypeInfo resInfo) {
        // Replaces the reference only; the tree reflects it after the next initResourcePanel or
        // initalize.
        this.resInfo = resInfo;
    }

    public int getTemplateType() 
    {
        return templateType;
    }
    
    public void setTemplateType(int templateType)
    {
        this.templateType = templateType;
    }
}
