/*
 * Shows a modal internal dialog where the user ticks resource types in a checkbox tree, then
 * passes the choice to one module's resource tree panel and can save it. The resource type list
 * comes from PerfResourceTypeProvider and selection is propagated upward. The list is then wrapped
 * in PerfCheckNode objects under a root taken from the shared PerfCommonController, and the Swing
 * tree is built over them. The tree and layout are built through actionPerformed: initialize fills
 * the scenario combo box, and its final setSelectedItem call fires the action that runs updateGUI.
 * On OK, selected node ids are collected from the model objects and validated. They are written
 * through PerfXmlReaderandWriter when the user confirms a changed selection, and the model list is
 * given to the PerfResourceTypeTreePanel registered under this dialog's module id.
 */
package com.huawei.pms.common.resourcetree;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeProvider;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.PerfSelectedNode;
import com.huawei.pmsutility.common.resourcetree.PerfXmlReaderandWriter;
import com.huawei.pmsutility.common.resourcetree.ResourceUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class PerfResourceTypeSettingDlg extends BaseInternalDialog implements
        ActionListener, TreeWillExpandListener {
    
    private static final long serialVersionUID = -5194391550010788927L;
    /**
     * Shared singleton that writes the collected ids when the user agrees to save on OK.
     */
    private static final transient PerfXmlReaderandWriter m_xmlReadWriter = PerfXmlReaderandWriter
            .getInstance();


    /**
     * Set only through setMInstance and cleared by setNull; the constructor does not store itself
     * here, so release acts only on a dialog registered by outside code.
     */
    private static PerfResourceTypeSettingDlg m_instance = null;
    // Common controller that provides the root node of the tree.
    private static transient PerfCommonController m_perfCommonController = null;

    /**
     * Node whose next expand or collapse is vetoed once; set through setSelectedNode or
     * setM_SelectedNode and cleared by the veto itself.
     */
    private PerfCheckNode m_SelectedNode = null;

    private JPanel m_resTypeTreePanel;

    private JPanel m_buttonPanel = new JPanel();

    private JButton m_okButton;

    private JButton m_cancelButton;

    private JTree m_resTypeSettingTree;

    /**
     * Top-level resource types with nested subtypes; the tree nodes wrap these objects, OK reads
     * selection flags from them and hands this same list to the module's tree panel. Set to null
     * by dropResourceTypeSetting.
     */
    private List<PerfResourceMainTypeAndSubTypes> m_resMainTypesSubTypes;

    private PerfCheckNode m_rootNode;
    
    /**
     * Filled by getNewlySelectedIds, which only appends, so it is emptied by updateGUI,
     * clearActionPerformed and dropResourceTypeSetting.
     */
    private ArrayList<Integer> m_newlySelectedIds = new ArrayList<Integer>(10);

    /**
     * Receives the nodes reported by the node selection listener; recreated on every updateGUI
     * call.
     */
    private ArrayList<PerfSelectedNode> m_recentlySelNodes;

    private transient PerfNodeSelectionListener m_nodeSelListener;

    /**
     * Used both to filter which subtypes appear and to pick which registered tree panel receives
     * the result.
     */
    private int m_moduleID;

    /**
     * Holds one item per scenario key followed by a final customize entry.
     */
    private JComboBox<String> m_ScenarioComboBox = new JComboBox<String>();
    
    /**
     * Set only by setFlagForNonPTN and never reset, so once true it stays true for the life of the
     * dialog, including later OK presses after a rebuild.
     */
    private boolean m_isAtleastOneNonPTNNode = false;
    
    /**
     * Set by any tree selection change and cleared by updateGUI; OK asks about saving only while
     * it is true.
     */
    private boolean m_isChanged = false;

    private JScrollPane m_selectResTypeTreePane;

    public static void setMInstance(PerfResourceTypeSettingDlg oInst) {
        m_instance = oInst;
    }
    /**
     * Scenario name to id list, replaced by the provider's map; only the keys are read here. It
     * keeps its current value if the provider throws.
     */
    private Map<String, List<Integer>> scenarioTree = new HashMap<String, List<Integer>>();

    /**
     * Order matters: the controller and module id must be set before initialize, because
     * initialize ends by firing the scenario action that builds the tree, and construction of the
     * tree reads both.
     */
    public PerfResourceTypeSettingDlg(int aModuleID) {
        super();
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        setPerfCommonController(PerfCommonController.getInstance());
        m_moduleID = aModuleID;
        initialize();
        HelpManager.getInstance().enableHelpKey(this.rootPane,
              PerfHelpFileResourceMgr.getInstance().getHelpResource("SET_RES_TYPE_HELP"));

    }

    private static void setNull() {
        m_instance = null;
    }

    /**
     * Does nothing when no dialog has been registered through setMInstance.
     */
    public static void release() {
        if (null != m_instance) {
            m_instance.dropResourceTypeSetting();
        }
    }

    private static void setPerfCommonController(
            PerfCommonController checkController) {
        m_perfCommonController = checkController;
    }

    /**
     * Rebuilds the whole dialog from the provider's data, first applying scenarioName when it is
     * non-null. Each call creates a fresh tree, listeners and tree panel, then replaces the
     * content pane's children. The button panel built once in initialize is reused. Each call also
     * registers another InternalFrameCloseEvent listener and resets the changed flag and collected
     * ids.
     */
    public void updateGUI(String scenarioName) {
        if(null != scenarioName){
            PerfResourceTypeProvider.getInstance().setSelectedScenario(scenarioName);
        }
        m_isChanged = false;
        m_newlySelectedIds.clear();

        setTitle(PerfResourceMgr.getInstance().getResString("Resource_Type_Setting")); // NO I18N

        getContentPane().setLayout(new GridBagLayout());
         setSize(480, 400);

        TitledBorder l_selectRestypeBorder = new TitledBorder(PerfResourceMgr.getInstance().getResString("Select_Resource_Type")); // NO I18N

        m_resTypeTreePanel = new JPanel();
        m_resTypeTreePanel.setBorder(l_selectRestypeBorder);
        m_resTypeTreePanel.setLayout(new GridBagLayout());
        
        // Placeholder wrapper for the root; constructTree replaces its user object with the
        // controller's root node, so only the selected PerfCheckNode itself is kept.
        PerfResourceMainTypeAndSubTypes l_mainTypeAndsubtypes = new PerfResourceMainTypeAndSubTypes();
        PerfResourceTypeTreeNode l_rootNode = new PerfResourceTypeTreeNode();
        l_rootNode.setSelected(true); 
        l_mainTypeAndsubtypes.setMainType(l_rootNode);
        m_rootNode = new PerfCheckNode(l_mainTypeAndsubtypes,true,true); 
        
        // Must run before constructTree, which iterates the list loaded here.
        getMainTypeSubType();
        
        constructTree();
        
        // Built after the node hierarchy is complete, so the tree's default model sees every node
        // from the start.
        m_resTypeSettingTree = new JTree(m_rootNode); 
        m_resTypeSettingTree.setCellRenderer(new PerfCheckRenderer());

        m_resTypeSettingTree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);

        m_resTypeSettingTree.putClientProperty("JTree.lineStyle", "Angled"); // NO I18N

        // The mouse listener gets both the tree and this dialog, and reports toggled nodes into
        // m_recentlySelNodes.
        m_nodeSelListener = new PerfNodeSelectionListener(m_resTypeSettingTree, this);
        m_recentlySelNodes = new ArrayList<PerfSelectedNode> (10);

        m_nodeSelListener.setListToFillSelNodes(m_recentlySelNodes);
        
        m_resTypeSettingTree.addTreeWillExpandListener(this);

        m_resTypeSettingTree.addMouseListener(m_nodeSelListener);
        // Any selection change, including moving between rows with the arrow keys, marks the
        // dialog changed, which makes OK ask whether to save.
        m_resTypeSettingTree.addTreeSelectionListener(new TreeSelectionListener() {
            @Override
            public void valueChanged(TreeSelectionEvent treeselectionevent) {
                m_isChanged  = true;
            }
        });
        reisterKeyListener();
        m_selectResTypeTreePane = new JScrollPane(m_resTypeSettingTree);
        m_resTypeTreePanel
                .add(m_selectResTypeTreePane,
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                new Insets(0, 0, 10, 0), 0, 0));
       
        Action escapeKeyAction = new AbstractAction(){
            private static final long serialVersionUID = 2792570593044760538L;


            @Override
            public void actionPerformed(ActionEvent actionEvent) {
             cancelActionPerformed();
            }
        };

        // Escape is bound in both the ancestor and window input maps, so it cancels whether focus
        // sits in a child component or only in the dialog's window.
        KeyStroke stroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
        
        this.addInternalFrameListener(new InternalFrameCloseEvent());
        // Clears content from any earlier updateGUI call before adding the tree panel and button
        // panel again.
        getContentPane().removeAll();
        getContentPane().add(m_resTypeTreePanel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                        new Insets(0, 0, 10, 0), 0, 0));
        getContentPane().add(
                m_buttonPanel,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));
        
        setResizable(true);
        // The minimum becomes the 480 by 400 size set above, so the dialog can grow but not shrink
        // below it.
        setMinimumSize(getSize());

        setModal(true);
        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        m_resTypeSettingTree.updateUI();
    }

    /**
     * Builds the OK and Cancel buttons, loads the scenarios and fills the combo box; this runs
     * once, from the constructor.
     */
    public final void initialize() {
        // Basic Initialization
        m_buttonPanel.setLayout(new GridBagLayout());
        m_okButton = new JButton(PerfResourceMgr.getInstance().getResString("OK_Button")); // NO I18N
        m_okButton.setActionCommand("OK");
        m_okButton.addActionListener(this);
        PMSUtil.resizeButtons(m_okButton);

        m_cancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CANCEL_Button")); // NO I18N
        m_cancelButton.setActionCommand("CANCEL"); // NO I18N
        m_cancelButton.addActionListener(this);
        PMSUtil.resizeButtons(m_cancelButton);

        m_buttonPanel.add(m_okButton,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(0, 0, 10, 10), 0, 0));

        m_buttonPanel.add(m_cancelButton,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(0, 0, 10, 0), 0, 0));
        
        // Enter triggers OK.
        getRootPane().setDefaultButton(m_okButton);
        
        getScenariosForResourceTypeTree();
        // Combo order follows the key iteration order of the map the provider returned.
        Set<String> scenarioName= scenarioTree.keySet();
        Iterator<String> itr =scenarioName.iterator();
        while(itr.hasNext()){
            String scenario= itr.next();
            m_ScenarioComboBox.addItem(scenario);
        }
        m_ScenarioComboBox.addItem(PerfResourceMgr.getInstance().getResString("CUSTOMIZE"));
        m_ScenarioComboBox.setActionCommand("SCENARIO");
        m_ScenarioComboBox.addActionListener(this);
        // setSelectedItem notifies action listeners even when the item is already selected, so
        // this call runs the SCENARIO branch of actionPerformed and builds the tree through
        // updateGUI. It only does so because the listener was added on the line before.
        m_ScenarioComboBox.setSelectedItem(PerfResourceMgr.getInstance().getResString("CUSTOMIZE"));

    }
    /**
     * On PerfException the trace is written and scenarioTree keeps its previous value, the empty
     * map on first use, so the combo box then holds only the customize entry.
     */
    private void getScenariosForResourceTypeTree(){
        
        DebugTracer.trace(1,"PerfResourceTypeSettingDlg","getScenariosForResourceTypeTree","Entry-getScenariosForResourceTypeTree()"); // NO I18N
        try {
            scenarioTree =PerfResourceTypeProvider.getInstance().getScenarios();
        } catch (PerfException e) {
            
            DebugTracer.trace(e);
        }
        DebugTracer.trace(1,"PerfResourceTypeSettingDlg","getScenariosForResourceTypeTree","Exit-getScenariosForResourceTypeTree()"); // NO I18N
        
    }
    /**
     * Loads the selected resource types, lifts selection up from descendants, then passes the list
     * to ResourceUtil.appendTdTInfoFromChildToParent. If anything throws, an empty list is put in
     * place only when none was loaded, so constructTree still has a list to iterate.
     */
    private void getMainTypeSubType(){
        
        try {
            m_resMainTypesSubTypes =PerfResourceTypeProvider.getInstance().getSelectedResourceTypes();
            for (PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubType : m_resMainTypesSubTypes) {
                setParentSelection(perfResourceMainTypeAndSubType);
            }
            ResourceUtil.appendTdTInfoFromChildToParent(m_resMainTypesSubTypes);
           
        } catch (PerfException e) {
            DebugTracer.trace(e);
            if (null == m_resMainTypesSubTypes) {
                m_resMainTypesSubTypes = new ArrayList<PerfResourceMainTypeAndSubTypes>();
            }
        }
    }
    
    // Marks a node selected when any of its descendants is selected.
    private boolean setParentSelection(PerfResourceMainTypeAndSubTypes parentNode){
        
        // Post-order walk that visits every subtype even after one reports true, so each subtree
        // is updated. Example: A over B over C with only C selected: C returns true, B becomes
        // selected and returns true, then A becomes selected. Returns the node's final flag.
        for (PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubType : parentNode.getSubTypes()) {
            if (setParentSelection(perfResourceMainTypeAndSubType)) {
                parentNode.getMainType().setSelected(true);
            }
        }
        if(parentNode.getMainType().isSelected()){
                return true;
        }
        return false;
    }
    
    
    /**
     * Points the root at the controller's root node, then attaches each top-level entry. An entry
     * with node type id -1 and no subtypes is traced and skipped. All others go through
     * addMainTypeAndSubTypes with a null parent, which attaches them to m_rootNode.
     */
    public void constructTree() {
        m_rootNode.setUserObject(m_perfCommonController.getRootNode());
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList = m_resMainTypesSubTypes
                .iterator();
        while (l_itrResTypeList.hasNext()) {
            PerfResourceMainTypeAndSubTypes oMainTypeAndSubTypes = l_itrResTypeList
                    .next();
            if (oMainTypeAndSubTypes.getMainType().getNodeTypeId() == -1) {

                if (oMainTypeAndSubTypes.getSubTypes().size() > 0) {
                    addMainTypeAndSubTypes(oMainTypeAndSubTypes, null);
                } else {
                    DebugTracer
                            .trace(1,
                                    "PerfResourceTypeTreePanel", "addNodesToTree() :", " l_mainTypeAndSubTypes ::" + oMainTypeAndSubTypes + " : " + oMainTypeAndSubTypes.getMainType().getNodeTypeId() + " Not Added");
                    continue;
                }

            } else {
                addMainTypeAndSubTypes(oMainTypeAndSubTypes, null);
            }
        }
    }
    
    /**
     * The cast holds once constructTree has set the controller's root as the user object.
     */
    public PerfResourceTypeTreeNode getRootNodeUserObj(){
        return (PerfResourceTypeTreeNode)m_rootNode.getUserObject();
    }
    
    /**
     * Creates the check node for one entry, then walks its direct subtypes. Each accepted subtype
     * gets a node, and each of that subtype's own subtypes is handled by a recursive call with the
     * subtype's node as parent. At the end the entry's node is attached to oMainNode, or to
     * m_rootNode when oMainNode is null.
     */
    private void addMainTypeAndSubTypes(
            PerfResourceMainTypeAndSubTypes oMainTypeAndSubTypes, PerfCheckNode oMainNode) {

        DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", "Entry-addMainTypeAndSubTypes()"); // NO I18N

        PerfResourceTypeTreeNode oMainType = oMainTypeAndSubTypes
                .getMainType();
        
        PerfCheckNode oMainTypeNode = new PerfCheckNode(oMainTypeAndSubTypes,true, oMainType.isSelected());

        PerfResourceMainTypeAndSubTypes oSubType = null;
        PerfCheckNode oSubTypeNode = null;

        List<PerfResourceMainTypeAndSubTypes> l_listSubTypes = oMainTypeAndSubTypes
                .getSubTypes();
        if (null != l_listSubTypes) {
            if (0 < l_listSubTypes.size()) {

                Iterator<PerfResourceMainTypeAndSubTypes> subTypesItr = oMainTypeAndSubTypes
                        .getSubTypes().iterator();

                PerfResourceTypeTreeNode l_mainNode = null;

                List<PerfResourceMainTypeAndSubTypes> oSubTypeList = null;
                Iterator<PerfResourceMainTypeAndSubTypes> oItrSubTypeList = null;

                while (subTypesItr.hasNext()) {

                    oSubType = subTypesItr.next();

                    l_mainNode = oSubType.getMainType();
                    
                    // The module filter tests this entry's direct subtypes. Entries further down
                    // reach this method as the main type of a recursive call, where only their own
                    // children are tested.
                    if(CommonUtility.isNodeToBeAdded(m_moduleID, l_mainNode.getDisPlayProperty()))
                    {    
                        oSubTypeNode = new PerfCheckNode(oSubType,true,l_mainNode.isSelected());

                        // A subtype is shown only when its type id is not -1 or it has subtypes of
                        // its own; a -1 subtype without children is left out.
                        if (-1 != l_mainNode.getNodeTypeId()
                                || (null != oSubType.getSubTypes() && !oSubType.getSubTypes().isEmpty()) ) {

                            oMainTypeNode.add(oSubTypeNode);

                            oSubTypeList = oSubType.getSubTypes();
                            if (null != oSubTypeList) {

                                oItrSubTypeList = oSubTypeList.iterator();
                                PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes =  null;
                                while (oItrSubTypeList.hasNext()) {
                                    oPerfResourceMainTypeAndSubTypes = oItrSubTypeList.next();
                                    addMainTypeAndSubTypes(oPerfResourceMainTypeAndSubTypes, oSubTypeNode);
                                }

                            }
                        }
                    }
                }
            } else {
                DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", // NO I18N
                        "Input subtype list for the maintype: " // NO I18N
                                + oMainType.getTreeNodeName() + " is empty"); // NO I18N
                // A -1 entry with an empty subtype list is never attached to any parent.
                if(oMainTypeAndSubTypes.getMainType().getNodeTypeId() == -1){
                    return;
                }
            }
        }

        else {
            // A null subtype list is only traced; the node is still attached below.
            DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", // NO I18N
                    "Input subtype list for the maintype: " + oMainType.getTreeNodeName() // NO I18N
                            + " is null"); // NO I18N
        }

        // Only top-level nodes get this correction: a selected entry that has subtypes but no
        // checked child node is shown unchecked. Example: a selected main type whose two shown
        // children are both unchecked counts 0 and is cleared; with one checked child it stays
        // checked.
        if (null == oMainNode) {
            if (getSelectedChildCount(oMainTypeNode) == 0 && oMainTypeAndSubTypes.getSubTypes().size() != 0)
            {
                oMainTypeNode.setSelected(false);
            }

            m_rootNode.add(oMainTypeNode);
        } else {

            oMainNode.add(oMainTypeNode);
        }
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", "Exit-addMainTypeAndSubTypes()"); // NO I18N
    }
    /**
     * Counts direct children only, not deeper descendants.
     */
    private int getSelectedChildCount(PerfCheckNode oMainTypeNode){

        int selNode = 0;
        PerfCheckNode l_childNode = null;
        for (int i=0; i< oMainTypeNode.getChildCount(); i++)
        {
            l_childNode =(PerfCheckNode) oMainTypeNode.getChildAt(i);
            if (l_childNode.isSelected())
            {
                selNode++;
            }
        }

        return selNode;
    }
    
    /**
     * Walks the top two levels here and deeper levels through getSelectedIdsFromSubNodes, reading
     * isSelected from the model objects rather than the Swing nodes. Selected top-level ids are
     * always added and set the non-PTN flag only when they have no subtypes. Selected subtypes
     * need a display property other than 0, are added only if absent, and all set the flag.
     * Returns the field itself.
     */
    private ArrayList<Integer> getNewlySelectedIds() {
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeItr = m_resMainTypesSubTypes.iterator();
        while (l_itrResTypeItr.hasNext()) {
            PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubTypes = l_itrResTypeItr.next();
            PerfResourceTypeTreeNode l_mainType = perfResourceMainTypeAndSubTypes.getMainType();

            if (l_mainType.isSelected()) {
                m_newlySelectedIds.add(l_mainType.getNodeId());
                if(null == perfResourceMainTypeAndSubTypes.getSubTypes() || perfResourceMainTypeAndSubTypes.getSubTypes().size() == 0) // Not any subnode
                {
                    setFlagForNonPTN(l_mainType);
                }
            }

            List<PerfResourceMainTypeAndSubTypes> l_subtypes = perfResourceMainTypeAndSubTypes.getSubTypes();
            if (null != l_subtypes) {
                Iterator<PerfResourceMainTypeAndSubTypes> l_subTypesItr = l_subtypes
                        .iterator();
                PerfResourceTypeTreeNode oMainTreeNode = null;
                List<PerfResourceMainTypeAndSubTypes> oSubTypeList = null;
                while (l_subTypesItr.hasNext()) {
                    PerfResourceMainTypeAndSubTypes perfResourceTypeTreeNode = l_subTypesItr.next();
                    oMainTreeNode = perfResourceTypeTreeNode.getMainType();

                    if (oMainTreeNode.isSelected() && 0 != oMainTreeNode.getDisPlayProperty()) {
                        Integer l_nodetypeId = oMainTreeNode.getNodeId();
                        if(!m_newlySelectedIds.contains(l_nodetypeId))
                        {
                            m_newlySelectedIds.add(l_nodetypeId);
                        }
                        setFlagForNonPTN(oMainTreeNode);

                    }

                    oSubTypeList = perfResourceTypeTreeNode.getSubTypes();
                    if (null != oSubTypeList) {
                        getSelectedIdsFromSubNodes(oSubTypeList);
                    }
                }

            }
        }
        return m_newlySelectedIds;
    }
    
    /**
     * Sets the flag when the display property is greater than 0 and not 1: a value of 2 sets it,
     * while 0, 1 or -1 leave it unchanged.
     */
    private void setFlagForNonPTN(PerfResourceTypeTreeNode node){
        if (!m_isAtleastOneNonPTNNode
                && (node.getDisPlayProperty() > 0 && node.getDisPlayProperty() != 1)) {

            m_isAtleastOneNonPTNNode = true;

        }
    }
    
    /**
     * Applies the subtype rule of getNewlySelectedIds at any depth. Recursion continues below
     * unselected nodes too, so a selected node under an unselected parent is still collected.
     */
    private void getSelectedIdsFromSubNodes(List<PerfResourceMainTypeAndSubTypes> oSubtypeList) {

        Iterator<PerfResourceMainTypeAndSubTypes> iterSubTypes = oSubtypeList
                .iterator();
        PerfResourceMainTypeAndSubTypes l_perfResourceMainTypeAndSubTypes = null;
        PerfResourceTypeTreeNode oPerfTreeNode = null;
        List<PerfResourceMainTypeAndSubTypes> l_nodeList = null;
        while (iterSubTypes.hasNext()) {
            l_perfResourceMainTypeAndSubTypes = iterSubTypes.next();
            oPerfTreeNode = l_perfResourceMainTypeAndSubTypes.getMainType();
            if (oPerfTreeNode.isSelected() && 0 != oPerfTreeNode.getDisPlayProperty()) {
                Integer l_nodetypeId = oPerfTreeNode.getNodeId();
                if(!m_newlySelectedIds.contains(l_nodetypeId))
                {
                    m_newlySelectedIds.add(l_nodetypeId);
                }
                setFlagForNonPTN(oPerfTreeNode);
            }

                l_nodeList = l_perfResourceMainTypeAndSubTypes.getSubTypes();
                if (null != l_nodeList) {
                    getSelectedIdsFromSubNodes(l_nodeList);
                }
        }
    }

    /**
     * OK and CANCEL come from the buttons and SCENARIO from the combo box, whose selected item is
     * cast to String and used to rebuild the dialog.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String l_actionCommand = e.getActionCommand();
        if ("OK" .equals(l_actionCommand)) {
            okActionPerformed();
        } else if ("CANCEL" .equals(l_actionCommand)) {
            cancelActionPerformed();
        } else if ("CLEAR" .equals(l_actionCommand)) {
            clearActionPerformed();
        }else if( "SCENARIO" .equals(l_actionCommand)) {
            JComboBox<?> scenearioComboBox = (JComboBox<?>) e.getSource();
            String itemSelected = (String) scenearioComboBox.getSelectedItem();
            updateGUI(itemSelected);
        }
    }
    
    /**
     * Passes the first row's path with true to the node selection listener, repaints the tree and
     * forgets the collected ids.
     */
    private void clearActionPerformed() {
        m_nodeSelListener.handleNodeSelection(m_resTypeSettingTree.getPathForRow(0), true);
        m_resTypeSettingTree.updateUI();
        m_newlySelectedIds.clear();
    }

    /**
     * Both the Escape key and the Cancel button end here; nothing is saved or passed to tree
     * panels.
     */
    private void cancelActionPerformed() {
        dispose();
    }

    @SuppressWarnings("unused")
    private void okActionPerformed() {
        int l_selectedIdsSize = getNewlySelectedIds().size();
        if (0 != l_selectedIdsSize) {
                // check for atleast one non-PTN node is selected
                if (!m_isAtleastOneNonPTNNode) {
                    DebugTracer
                            .trace(1,
                                    "PerfResourceTypeSettingDlg", "okActionPerformed", "No resource type is selected"); //NO I18N
                    CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("SelectOneNonPtn")); // NO I18N
                    return;
                }
                if(m_isChanged){
                    int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(),PerfResourceMgr.getInstance().getResString("SAVE_SCENARIO")); // NO I18N
                    if(reply == 1){
                        setVisible(false);
                        return;
                    }
                    else{
                        dispose();
                        m_xmlReadWriter.savetoXML(m_newlySelectedIds);
                    }
                }
                

                // Panels are keyed by module id; only the entry equal to m_moduleID is updated.
                Map<Integer, PerfResourceTypeTreePanel> l_treeInst = PerfResourceTypeTreePanel
                        .getTreeInstaces();
                Set<Map.Entry<Integer, PerfResourceTypeTreePanel>> l_EntrySet = l_treeInst
                        .entrySet();

                Iterator<Map.Entry<Integer, PerfResourceTypeTreePanel>> l_Iterator = l_EntrySet
                        .iterator();
                Map.Entry<Integer, PerfResourceTypeTreePanel> oMapEntry = null;
                PerfResourceTypeTreePanel l_treePanel = null;
                boolean changeResourceTree = true;
                boolean confirmCancelled = false;
                if(changeResourceTree) {
                while (l_Iterator.hasNext()) {
                    oMapEntry = l_Iterator.next();
                    Integer key = oMapEntry.getKey();

                    if (key.intValue() == m_moduleID) {
                        l_treePanel = oMapEntry.getValue();

                        l_treePanel.clearClickedNode();
                        // Passes the same list that the dialog's tree nodes wrap, carrying the
                        // selection flags the user set.
                        l_treePanel.updateTree(m_resMainTypesSubTypes);
                        

                    }
                }
            }

            if(!confirmCancelled){
             dispose();
            }
            

        } else {
            DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "okActionPerformed", "No resource type is selected"); //NO I18N
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("SelectOne")); // NO I18N
        }
    }
    
    /**
     * Empties the collected ids and the model list, sets the list to null, then clears the static
     * slot.
     */
    public void dropResourceTypeSetting() {
        m_newlySelectedIds.clear();
        if (null != m_resMainTypesSubTypes) {
            m_resMainTypesSubTypes.clear();
            m_resMainTypesSubTypes = null;
        }
        m_resTypeSettingTree.removeAll();
        setNull();
    }

    /**
     * A node set through setSelectedNode that has children vetoes the next collapse and is cleared
     * first, so only one event is blocked. A null field or a leaf node never vetoes.
     */
    @Override
    public void treeWillCollapse(TreeExpansionEvent expasionEvent)
            throws ExpandVetoException {
        if ((null != m_SelectedNode) && 0 < m_SelectedNode.getChildCount()) {
            m_SelectedNode = null;
            throw new ExpandVetoException(expasionEvent);
        }

    }

    /**
     * Same one-shot veto for expansion; both methods share the field, so a veto in either one
     * consumes it.
     */
    @Override
    public void treeWillExpand(TreeExpansionEvent expasionEvent)
            throws ExpandVetoException {
        if ((null != m_SelectedNode) && 0 < m_SelectedNode.getChildCount()) {
            m_SelectedNode = null;
            throw new ExpandVetoException(expasionEvent);

        }

    }

    /**
     * Arms the one-shot veto that treeWillExpand and treeWillCollapse check.
     */
    public void setSelectedNode(PerfCheckNode checkNode) {
        m_SelectedNode = checkNode;
    }
    /**
     * Space toggles the selected row through the same listener that handles mouse clicks, passing
     * false where clearActionPerformed passes true.
     */
    private void reisterKeyListener() {

        KeyStroke oSpaceKeySroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);

        // Registered for the tree only, so Space acts on the selected row only while the tree
        // itself has focus.
        m_resTypeSettingTree.registerKeyboardAction(getKeyActionListener(),
                oSpaceKeySroke, JComponent.WHEN_FOCUSED);

    }
    private ActionListener getKeyActionListener() {

        return new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent oEvent) {

                JTree l_resTRee = (JTree) oEvent.getSource();

                // With no selected row getSelectionPath returns null, and that null is passed on
                // to the listener.
                TreePath l_path = l_resTRee.getSelectionPath();
                m_nodeSelListener.handleNodeSelection(l_path, false);

            }
        };
    }
    
    
    /**
     * Hides the dialog on closing, closed and deactivation, so it disappears as soon as another
     * internal frame becomes active. Other events are ignored. It casts the event source to
     * BaseInternalDialog, so it only fits frames of that type.
     */
    public static class InternalFrameCloseEvent implements InternalFrameListener {



        @Override
        public void internalFrameActivated(final InternalFrameEvent arg0) {
            /* Do nothing */
        }



        @Override
        public void internalFrameClosed(final InternalFrameEvent obj) {
            ((BaseInternalDialog) obj.getSource()).setVisible(false);
        }



        @Override
        public void internalFrameClosing(final InternalFrameEvent obj) {
            ((BaseInternalDialog) obj.getSource()).setVisible(false);
        }



        @Override
        public void internalFrameDeactivated(final InternalFrameEvent obj) {
            ((BaseInternalDialog) obj.getSource()).setVisible(false);
        }



        @Override
        public void internalFrameDeiconified(final InternalFrameEvent arg0) {
            /* Do nothing */
        }



        @Override
        public void internalFrameIconified(final InternalFrameEvent arg0) {
            /* Do nothing */
        }



        @Override
        public void internalFrameOpened(final InternalFrameEvent arg0) {
            /* Do nothing */
        }

    }



    public void setTdtTypeinCombo(String tdtName) {
    }
    public PerfCheckNode getM_SelectedNode() {
        return m_SelectedNode;
    }
    public void setM_SelectedNode(PerfCheckNode m_SelectedNode) {
        this.m_SelectedNode = m_SelectedNode;
    }
    
    /**
     * Returns the live list, so callers see, and can change, what later OK presses collect.
     */
    public ArrayList<Integer> getM_newlySelectedIds() {
        return m_newlySelectedIds;
    }
}
