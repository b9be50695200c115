/*
 * Builds a two-part Swing panel for editing a template that covers several resource types. The
 * left side is a tree of the parent resource type's sub types, and the right side shows the
 * indicator panel for the tree node that is picked. Indicator panels are built lazily and cached
 * in m_oTemplateTabMap by resource type ID, with key -1 for the parent type's own panel.
 * selectedIndiMap, filled from the model's member templates, decides which sub types appear in the
 * tree when the operation type is not 0. Callers construct the panel, call setBaseDialog, then
 * initalize. Adding or deleting indicators goes through notifyEvent, which updates the tree check
 * marks and enables Apply on the base dialog.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.DefaultTempResModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateIndicatorSelectionPanel;
import com.huawei.pms.templatemanagement.view.TemplateLinkSelectionPanel;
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
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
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
import java.util.Optional;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/*
 *
 * This panel displays the child resource types of a particular parent resource in a tree.
 * Based on the available indicators of this child resource, the indicator panel list is loaded in a
 * split pane.
 *
 *
 */
public class CommonTemplateIndicatorPanel extends JPanel implements IResTabListener, ResourceTreeSelection,
        PerfIndicatorSelectionListener {

    /**
     * Default Serial Version UI for this class
     *
     */
    private static final long serialVersionUID = -5216416054421909278L;

    /**
     * Panel where the indicator panel will be added
     *
     */
    protected JPanel indicatorPanel;

    /**
     * Display Select label.
     *
     */
    protected JLabel lblSelect;

    /**
     * left tree panel
     */
    protected JPanel resourcePanel;

    /**
     * Integer holding whether this panel is for create or modify
     *
     */
    protected int operationType = 0;

    /**
     * Type of parent of resource for which template is being created
     *
     */
    protected ResourceTypeInfo resInfo;

    /**
     * Base dialog for this panel. This is used to pass on the information that the selected indicators
     * are valid
     *
     */
    protected ACommonTemplateDailog baseDlg;

    /**
     * This model contains the configured parameters of the template
     *
     */
    protected transient CommonTemplateCreateModel templaterDetails;

    /**
     * checkbox to set default template
     *
     */
    protected JCheckBox setDefCheckBox;

    /**
     * Container holding the template part of panel
     *
     */
    private JPanel templateDetailPanel;

    /**
     * Tree of resource sub types, replaced each time initResourcePanel runs; it allows a single
     * selection and is read by the key listener and by nullify.
     */
    private JTree resTypeTree;

    /**
     * Mouse listener that reports node clicks back to this panel through ResourceTreeSelection;
     * the arrow-key listener reuses it so keyboard moves are handled the same way.
     */
    private PerfTreeNodeSelectionListener m_nodeSelListener;

    /**
     * Root check node wrapping the parent resource type; constructTree and addMainTypeAndSubTypes
     * hang the visible sub type nodes under it.
     */
    private PerfCheckNode m_rootNode;

    /**
     * Full sub type hierarchy returned by makeTree, before any filtering; constructTree builds the
     * visible tree from it, and getNewlySelectedIds walks it to collect the selection.
     */
    private List<PerfResourceMainTypeAndSubTypes> m_resMainTypesSubTypes;

    /**
     * Holder for the parent type built by makeTree; its sub type list becomes
     * m_resMainTypesSubTypes.
     */
    private PerfResourceMainTypeAndSubTypes m_rootMainTypeNode;

    /**
     * Tree node data for the parent type, built by makeTree with node ID 1 and parent ID -1.
     */
    private PerfResourceTypeTreeNode m_root;

    // <resType,ResTabListener>
    private Map<Integer, IResTabListener> m_oTemplateTabMap;

    /**
     * Resource type whose panel was shown last; initResourceTypeSelection reselects it after a
     * rebuild; stays -1 until a node is shown, and addComponentOnNodeChange leaves it unchanged
     * for types 60011 and 90122.
     */
    private int funnyResType = -1;

    /**
     * Resource type ID passed to the last addComponentOnNodeChange call that found a panel;
     * getSeleIndicatorPanel and deleteIndicatorFromMap use it as their key.
     */
    private int selecSubRestypeID = -1;

    /**
     * Node IDs collected by getNewlySelectedIds and its helpers; getNewlySelectedIds does not
     * clear it, so IDs gather across calls until nullify.
     */
    private ArrayList<Integer> m_newlySelectedIds = new ArrayList<Integer>(10);

    /**
     * Distinct resource type IDs of selected nodes; cleared at the start of each
     * getNewlySelectedIds call, and that same list object is returned.
     */
    private ArrayList<Integer> m_selectedResTypeIds = new ArrayList<Integer>(10);

    /**
     * Indicators per resource type ID; null until initIndicatorMapByTemplate or
     * setSelectedIndicatorMap sets it, and when the operation type is not 0 only types with
     * entries here (or below them) are shown in the tree.
     */
    private Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap = null;

    /**
     * Template type given to the panels built by getTabPanel(ResourceTypeInfo); 2 unless
     * setTemplateType changes it.
     */
    private int templateType = 2;

    /**
     * Parent resource info from the second constructor; getTabPanel(CommonTemplateCreateModel)
     * checks it to decide whether to wrap the indicator panel in a trend tab panel.
     */
    private ResourceTypeInfo parentResInfo;

    /**
     * Kept in a field so nullify can detach the same listener from the tree.
     */
    private transient KeyListener keyListener;

    /**
     * Split pane with the resource tree on the left and the current indicator panel on the right.
     */
    private JSplitPane resIndicatorSplitter;

    /**
     * Constructor
     *
     * @param resInfo - Resource type information for which this panel will be displayed
     *
     */

    public CommonTemplateIndicatorPanel(ResourceTypeInfo resInfo) {

        // With this constructor operationType stays 0 and templaterDetails stays null, so
        // initDialog always adds the split pane and the default checkbox state is not read from a
        // model.
        this.resInfo = resInfo;

        // The tab map must exist before any init step, because the lookups all go through
        // getTemplateTabMap.
        m_oTemplateTabMap = new HashMap<Integer, IResTabListener>();
        // initComponents must run first: initDialog lays out the components it creates, and the
        // checkbox steps below use setDefCheckBox.
        initComponents();
        initDialog();

        // Reads resInfo, so resInfo must already be assigned above.
        initDefaultCheckkBox();

        initListener();

    }

    /**
     * Parameterized constructor which initializes the Summary panel UI for creating or modifying the
     * Resource template. This method takes parentResTypeInfo as input. parentResTypeInfo is required
     * to read default visiblei or invisible indicators.
     *
     *
     * @param templaterDetails CommonTemplateCreateModel instance
     * @param viewconst Holds Create,Modify or View
     * @param parentResInfo Instance of ResourceTypeInfo holding information about parent resource
     *
     */
    public CommonTemplateIndicatorPanel(CommonTemplateCreateModel templaterDetails, int viewconst,
            ResourceTypeInfo parentResInfo) {

        // The model and operation type are set before initDialog, because initDialog reads both to
        // decide whether the split pane is placed in the panel.
        this.templaterDetails = templaterDetails;
        this.parentResInfo = parentResInfo;

        operationType = viewconst;
        m_oTemplateTabMap = new HashMap<Integer, IResTabListener>();

        // With a null model resInfo stays null, and the later steps that read it run with null.
        if (null != templaterDetails) {
            resInfo = templaterDetails.getResTypeInfo();
        }

        // Same order as in the other constructor: components are created, then laid out, then the
        // checkbox is configured and gets its listener.
        initComponents();
        initDialog();

        initDefaultCheckkBox();

        // Runs after initDefaultCheckkBox; that step sets only visibility, and this one sets the
        // checked and enabled state from the model.
        initDefCheckBoxState();
        initListener();

    }

    /**
     * Creates new components of this panel
     *
     */
    protected final void initComponents() {

        // Checkbox for marking the template as the default one; initDefaultCheckkBox hides it and
        // initDefCheckBoxState sets its state.
        setDefCheckBox = new JCheckBox(PerfResourceMgr.getInstance().getResString("SETDEFAULT_LABLEL"));
        setDefCheckBox.setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.autoCheckBox");

        // Disabled when the user lacks operation privilege 54033; initDefCheckBoxState can enable
        // it again for operation type 1.
        if (!PerfModule.getInstance().hasUserOperationPrivilege(54033)) {
            setDefCheckBox.setEnabled(false);
        }

        lblSelect = new JLabel(PerfResourceMgr.getInstance().getResString("ResourceType_to_Display"));
        lblSelect.setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.lblSelect");

        templateDetailPanel = new JPanel();
        templateDetailPanel.setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.templateDetailPanel");

        // Created here but only filled with its two sides in initDialog.
        resIndicatorSplitter = new JSplitPane();
        resIndicatorSplitter
                .setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.resIndicatorSplitter");
        resourcePanel = new JPanel();
        resourcePanel.setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.resourcePanel");
        indicatorPanel = new JPanel();
        indicatorPanel.setName("com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate.indicatorPanel");

    }

    /**
     * This method lays out the default template checkbox and the split pane holding the
     * resource type tree and the indicator panel.
     *
     *
     */
    protected final void initDialog() {
        // add componet
        setLayout(new GridBagLayout());
        // Grid layout: the checkbox sits in row 0, and the template detail panel takes row 2 and
        // the remaining space.
        GridBagConstraints gridBagConstraints = null;

        // defaultCheckBox
        gridBagConstraints = new GridBagConstraints();
        // Default checkbox at column 0, row 0, with 4 pixels below and 10 to the right.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 4, 10);
        add(setDefCheckBox, gridBagConstraints);

        // add split pane
        resIndicatorSplitter.setAutoscrolls(true);
        resIndicatorSplitter.setOneTouchExpandable(true);
        // Gives the resource tree 180 pixels on the left; one-touch buttons let the user collapse
        // either side.
        resIndicatorSplitter.setDividerLocation(180);
        resIndicatorSplitter.setAutoscrolls(true);

        // Each side uses BorderLayout so a single component fills the whole area;
        // addComponentOnNodeChange swaps the right side's single child.
        resourcePanel.setLayout(new BorderLayout());
        resIndicatorSplitter.setLeftComponent(resourcePanel);

        indicatorPanel.setLayout(new BorderLayout());
        resIndicatorSplitter.setRightComponent(indicatorPanel);

        // The split pane goes into the detail panel only when there is no model, or the model has
        // a name and the operation type is 1 or 2; otherwise the detail panel is added empty.
        if (null == templaterDetails
                || (null != templaterDetails.getTemplateName() && (operationType == 2 || operationType == 1))) {
            // res type label

            TitledBorder l_selectRestypeBorder = new TitledBorder(PerfResourceMgr.getInstance().getResString(
                    "ResourceType_to_Display"));

            templateDetailPanel.setLayout(new BorderLayout());
            templateDetailPanel.setBorder(l_selectRestypeBorder);
            templateDetailPanel.add(resIndicatorSplitter, BorderLayout.CENTER);
        }

        // Detail panel at row 2, spanning 3 columns and 4 rows; the 0.5 weights and BOTH fill let
        // it take the extra space when the panel is resized.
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
     * Create the resource tree and indicatoPanel.
     *
     */
    public void initalize() throws PerfException {

        // Clears cached panels so that every panel is built again for the current resInfo and
        // model.
        getTemplateTabMap().clear();

        // For operation types 1 and 2, selectedIndiMap is filled from the member templates; type 1
        // also builds panels up front for the sub types that have member templates.
        if (operationType == 2 || operationType == 1) {
            if (operationType == 1) {
                initIndicatorSelection(templaterDetails);
            }
            initIndicatorMapByTemplate();
        }

        // The tree is built after the map, because constructTree hides the sub types that have no
        // indicators in selectedIndiMap.
        initResourcePanel();

        // Tries to reselect the type shown before; if it is not a direct child of the root, the
        // first leaf is selected instead.
        if (!initResourceTypeSelection()) {
            setFirstNodeSelected();
        }

        // For operation type 1, nodes whose member templates have configured indicators are
        // checked, together with their ancestors.
        if (operationType == 1) {
            setSelectedNodes();
        }

        // Shows the panel for the selected type; if funnyResType is still -1,
        // getIndicatorPanelByResTypeID(-1) supplies the parent type's panel.
        addComponentOnNodeChange(funnyResType);

    }

    /**
     *
     * the initialized map which holds selected indicators by template
     *
     */
    private void initIndicatorMapByTemplate() {

        // Requires templaterDetails to be non-null; does nothing when resInfo or the member
        // template list is null.
        if (null != resInfo && null != templaterDetails.getMultiMemberTemplateList()) {

            // Created only if absent, so entries placed earlier through setSelectedIndicatorMap
            // are kept.
            if (null == selectedIndiMap) {
                selectedIndiMap = new HashMap<Integer, List<PerfIndicatorInfo>>();
            }

            for (CommonTemplateCreateModel template : templaterDetails.getMultiMemberTemplateList()) {

                int resTypeID = template.getResTypeId();
                List<PerfIndicatorInfo> indiInfoLst = template.getPerfIndicatorList();

                // The first member template for each type wins, and empty lists are skipped, so a
                // type with no indicators gets no key and checkIfIndicatorSelected treats it as
                // unselected.
                if (!selectedIndiMap.containsKey(resTypeID) && indiInfoLst.size() > 0) {
                    selectedIndiMap.put(resTypeID, indiInfoLst);
                }
            }
        }
    }

    /**
     * Selects the child node of the root whose resource type is the last chosen one.
     *
     * @return true if such a node was found and selected.
     */
    protected boolean initResourceTypeSelection() {

        // Checks only the direct children of the root; a deeper node that matches funnyResType is
        // not found, and the caller then falls back to the first leaf.
        boolean selected = false;
        if (null == m_rootNode) {
            return selected;
        }
        int childCount = m_rootNode.getChildCount();
        for (int index = 0; index < childCount; index++) {
            PerfCheckNode oChildNode = (PerfCheckNode)m_rootNode.getChildAt(index);
            if (oChildNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes) {
                PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)oChildNode.getUserObject();

                // On a match, both the Swing selection path and the node data's selected flag are
                // set, then the search stops.
                if (perfMain.getMainType().getNodeTypeId() == funnyResType) {
                    TreePath path = new TreePath(oChildNode.getPath());
                    resTypeTree.setSelectionPath(path);
                    perfMain.getMainType().setSelected(true);
                    selected = true;

                    return selected;
                }
            }
        }

        return selected;
    }

    /**
     * Initialize the panel with the first node of the tree selected. Set that node to be selected.
     */
    protected int setFirstNodeSelected() {

        // Returns -1 when the tree has not been built or the first leaf holds no resource type
        // data.
        int resType = -1;
        if (null == resTypeTree) {
            return resType;
        }

        // If the root has no children, getFirstLeaf returns the root itself, so the parent type's
        // own ID is selected and returned.
        PerfCheckNode oChildNode = (PerfCheckNode)((DefaultMutableTreeNode)resTypeTree.getModel().getRoot())
                .getFirstLeaf();
        if (oChildNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes) {

            PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)oChildNode.getUserObject();
            resType = perfMain.getMainType().getNodeTypeId();
            // Stored so that a later initResourceTypeSelection or addComponentOnNodeChange uses
            // the same type.
            funnyResType = resType;

            TreePath path = new TreePath(oChildNode.getPath());
            resTypeTree.setSelectionPath(path);
            perfMain.getMainType().setSelected(true);
        }

        return resType;
    }

    /**
     * This method creates the indicator selection panels for the resource and each of its sub
     * resource types.
     *
     * @throws PerfException - Thrown by underlying layer
     *
     */
    protected void initIndicatorSelection() throws PerfException {

        // Requires resInfo to be non-null; builds a panel for each sub type and for each QoS
        // grandchild that is not already cached.
        int resListSize = resInfo.getResSubTypeInfoList().size();
        ResSubTypeInfo oResSubTypeInfo = null;

        // Key -1 holds the parent type's own panel; an existing entry is kept.
        if (!getTemplateTabMap().containsKey(-1)) {
            CommonTemplateIndicatorSelectionPanel indiSelectionPanel = new CommonTemplateIndicatorSelectionPanel(
                    resInfo, resInfo, null);
            indiSelectionPanel.setBaseDialog(baseDlg);
            getTemplateTabMap().put(-1, indiSelectionPanel);
        }

        for (int i = 0; i < resListSize; i++) {

            oResSubTypeInfo = resInfo.getResSubTypeInfoList().get(i);
            ResourceTypeInfo mianResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                    oResSubTypeInfo.getSubTypeId());

            // When the base dialog's template type is 1, sub types for which isPTNRes is false get
            // no panel.
            if (baseDlg != null && baseDlg.getTemplateType() == 1
                    && !PMSUtil.isPTNRes(mianResTypeInfo)) {
                continue;
            }

            // Sub types with QoS members also get a panel for each of their direct children,
            // created before the panel for the sub type itself.
            if (CommonUtility.hasQosSubMembers(oResSubTypeInfo)) {

                int subResListSize = oResSubTypeInfo.getResSubTypeInfoList().size();

                ResSubTypeInfo oSubResSubTypeInfo = null;
                for (int j = 0; j < subResListSize; j++) {
                    oSubResSubTypeInfo = oResSubTypeInfo.getResSubTypeInfoList().get(j);
                    ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                            oSubResSubTypeInfo.getSubTypeId());

                    // Cached panels are not replaced, so a call repeated with the same map builds
                    // nothing new.
                    if (!getTemplateTabMap().containsKey(oSubResSubTypeInfo.getSubTypeId())) {
                        getTemplateTabMap().put(oSubResSubTypeInfo.getSubTypeId(), getTabPanel(qosResTypeInfo));
                    }
                }
            }

            // Looks up the same type info as mianResTypeInfo above, this time to build the sub
            // type's own panel.
            ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                    oResSubTypeInfo.getSubTypeId());
            if (!getTemplateTabMap().containsKey(oResSubTypeInfo.getSubTypeId())) {
                getTemplateTabMap().put(oResSubTypeInfo.getSubTypeId(), getTabPanel(qosResTypeInfo));
            }
        }
    }

    /**
     * This method creates, in modify mode, the indicator selection panels for the sub resource
     * types that have a member template.
     *
     * @param template the model of the template.
     *
     * @throws PerfException - Thrown by underlying layer
     *
     */
    protected void initIndicatorSelection(CommonTemplateCreateModel template) throws PerfException {

        // Returns without building panels when there is no parent type or no member template list;
        // otherwise it reads templaterDetails.
        if (null == resInfo) {
            return;
        }
        if (null == templaterDetails.getMultiMemberTemplateList()) {
            return;
        }

        // As in the other overload, key -1 is the parent type's panel, and it is created only if
        // missing.
        if (!getTemplateTabMap().containsKey(-1)) {
            CommonTemplateIndicatorSelectionPanel indiSelectionPanel = new CommonTemplateIndicatorSelectionPanel(
                    resInfo, resInfo, null);
            indiSelectionPanel.setBaseDialog(baseDlg);
            getTemplateTabMap().put(-1, indiSelectionPanel);
        }

        ResSubTypeInfo oResSubTypeInfo = null;
        int resListSize = resInfo.getResSubTypeInfoList().size();

        for (int i = 0; i < resListSize; i++) {

            oResSubTypeInfo = resInfo.getResSubTypeInfoList().get(i);

            ResourceTypeInfo mianResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                    oResSubTypeInfo.getSubTypeId());

            // Same filter as in the other overload: with template type 1, only sub types for which
            // isPTNRes is true are kept.
            if (baseDlg != null && baseDlg.getTemplateType() == 1
                    && !PMSUtil.isPTNRes(mianResTypeInfo)) {
                continue;
            }

            // QoS children get panels only when they have a member template; see
            // layoutIndicatorPanelInModify.
            if (CommonUtility.hasQosSubMembers(oResSubTypeInfo)) {
                layoutIndicatorPanelInModify(oResSubTypeInfo);
            }

            ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                    oResSubTypeInfo.getSubTypeId());

            // A panel is built here only for sub types that have a member template; the others are
            // created on demand by getIndicatorPanelByResTypeID.
            if (!getTemplateTabMap().containsKey(oResSubTypeInfo.getSubTypeId())) {
                CommonTemplateCreateModel memeberTemplate = canBeAdded(qosResTypeInfo.getResTypeID());
                if (null != memeberTemplate) {
                    // Stores the looked-up type info in the member template object itself, so the
                    // model held by templaterDetails is changed too.
                    memeberTemplate.setResTypeInfo(qosResTypeInfo);
                    getTemplateTabMap().put(oResSubTypeInfo.getSubTypeId(), getTabPanel(memeberTemplate));
                }
            }
        }
    }

    /**
     * This method creates, in modify mode, the indicator selection panels for the sub types of the
     * given sub resource type that have a member template.
     *
     * @param oResSubTypeInfo ResSubTypeInfo, the sub resource type info.
     *
     * @throws PerfException - Thrown by underlying layer
     *
     */
    private void layoutIndicatorPanelInModify(ResSubTypeInfo oResSubTypeInfo) throws PerfException {

        // Same rules as the sub type loop in initIndicatorSelection(CommonTemplateCreateModel),
        // applied one level down: only children with a member template and no cached panel get
        // one.
        int subResListSize = oResSubTypeInfo.getResSubTypeInfoList().size();

        ResSubTypeInfo oSubResSubTypeInfo = null;
        for (int j = 0; j < subResListSize; j++) {
            oSubResSubTypeInfo = oResSubTypeInfo.getResSubTypeInfoList().get(j);

            ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                    oSubResSubTypeInfo.getSubTypeId());
            if (!getTemplateTabMap().containsKey(oSubResSubTypeInfo.getSubTypeId())) {

                CommonTemplateCreateModel memeberTemplate = canBeAdded(qosResTypeInfo.getResTypeID());
                if (null != memeberTemplate) {
                    memeberTemplate.setResTypeInfo(qosResTypeInfo);
                    getTemplateTabMap().put(oSubResSubTypeInfo.getSubTypeId(), getTabPanel(memeberTemplate));
                }
            }

        }
    }

    /**
     * Creates the tab panel for the given member template.
     *
     */
    protected IResTabListener getTabPanel(CommonTemplateCreateModel memeberTemplate) {

        // Chooses the panel class by the style type of the member template's resource type, and
        // passes operationType so the panel follows the current mode.
        IResTabListener oComponent = null;

        ResourceTypeInfo resInfo = memeberTemplate.getResTypeInfo();
        // Style type 1 uses an indicator selection panel built from the member template; any other
        // value uses a link selection panel.
        if (1 == resInfo.getResStyleType()) {
            CommonTemplateIndicatorSelectionPanel indiSelectionPanel = new CommonTemplateIndicatorSelectionPanel(
                    memeberTemplate, operationType, this.resInfo, null);
            indiSelectionPanel.setBaseDialog(baseDlg);

            // Only resource types for which isPTNRes is true take the member template's own
            // template type.
            if (PMSUtil.isPTNRes(resInfo)) {
                indiSelectionPanel.setTemplateType(memeberTemplate.getTemplateType());
            }

            // Under a device series parent the plain selection panel is returned; otherwise it is
            // wrapped in a trend tab panel, which also gets the base dialog.
            if (null != parentResInfo && PMSUtil.isDeviceSeries(parentResInfo.getResTypeID())) {
                oComponent = indiSelectionPanel;
            } else {
                oComponent = new CommonIndicatorTrendTabPanel(indiSelectionPanel, resInfo);
                oComponent.setBaseDialog(baseDlg);
            }

        } else {
            // Link panel for types whose style type is not 1; it is registered as an SLA parameter
            // listener on the base dialog.
            oComponent = new TemplateLinkSelectionPanel(memeberTemplate, operationType, false, this.resInfo);

            oComponent.setBaseDialog(baseDlg);
            ((TemplateLinkSelectionPanel)oComponent).initSLAParamListener(baseDlg);

        }
        return oComponent;
    }

    /**
     * If it is modify mode, this method is needed to judge if the members of the template should
     * be added to template.
     *
     * @param subTypeId      int, the resource type ID.
     *
     * @return CommonTemplateCreateModel, the member template which can be added.
     */
    private CommonTemplateCreateModel canBeAdded(int subTypeId) {

        // Linear search of the member templates by resource type ID; the first match is returned,
        // and null when there is no list or no match.
        if (null == templaterDetails.getMultiMemberTemplateList()) {
            return null;
        }

        for (CommonTemplateCreateModel template : templaterDetails.getMultiMemberTemplateList()) {

            if (template.getResTypeId() == subTypeId) {
                return template;
            }
        }
        return null;
    }

    /**
     * Creates the tab panel for the given resource type.
     *
     */
    protected IResTabListener getTabPanel(ResourceTypeInfo resTypeInfo) {

        // Same choice as the overload above, but built from the type info alone for types that
        // have no member template.
        IResTabListener oComponent = null;

        if (1 == resTypeInfo.getResStyleType()) {
            CommonTemplateIndicatorSelectionPanel indiSelectionPanel = new CommonTemplateIndicatorSelectionPanel(
                    resTypeInfo, resInfo, null);
            indiSelectionPanel.setBaseDialog(baseDlg);
            // Takes this panel's templateType, which is 2 unless setTemplateType changed it.
            indiSelectionPanel.setTemplateType(getTemplateType());

            oComponent = new CommonIndicatorTrendTabPanel(indiSelectionPanel, resInfo);
            oComponent.setBaseDialog(baseDlg);
        } else {
            oComponent = new TemplateLinkSelectionPanel(resTypeInfo, resInfo);

            oComponent.setBaseDialog(baseDlg);
            ((TemplateLinkSelectionPanel)oComponent).initSLAParamListener(baseDlg);

        }
        return oComponent;
    }

    /**
     * Rebuilds the left side: a new root, a new full hierarchy, a new JTree and new listeners; the
     * old tree is discarded.
     */
    protected void initResourcePanel() {

        // Clears the old tree's scroll pane so repeated calls do not stack trees.
        resourcePanel.removeAll();

        PerfResourceMainTypeAndSubTypes oMainTypeAndsubtypes = new PerfResourceMainTypeAndSubTypes();
        PerfResourceTypeTreeNode oPerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();

        // Root data uses node ID 1, parent ID -1 and display property 7, the same values makeTree
        // gives its own root.
        oPerfResourceTypeTreeNode.setNodeId(1);
        oPerfResourceTypeTreeNode.setNodeIndex(1);
        oPerfResourceTypeTreeNode.setNodeType(1);
        oPerfResourceTypeTreeNode.setNodeTypeId(resInfo.getResTypeID());
        oPerfResourceTypeTreeNode.setParentNodeId(-1);
        oPerfResourceTypeTreeNode.setTreeNodeName(resInfo.getResTypeName());
        oPerfResourceTypeTreeNode.setDisPlayProperty(7);
        oMainTypeAndsubtypes.setMainType(oPerfResourceTypeTreeNode);

        m_rootNode = new PerfCheckNode(oMainTypeAndsubtypes, true, true);

        // makeTree always builds the full hierarchy; only when the operation type is not 0 is it
        // copied into the visible tree, so with type 0 the tree shows just the root.
        m_resMainTypesSubTypes = makeTree(resInfo);

        if (operationType != 0) {
            constructTree();
        }

        resTypeTree = new JTree(m_rootNode);
        resTypeTree.setName("pms_device_resource_type");

        resTypeTree.setShowsRootHandles(true);

        // Registering for tooltips is deferred to the event thread, which lets the renderer's
        // tooltips appear.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                ToolTipManager.sharedInstance().registerComponent(resTypeTree);
            }
        });
        resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        // Single selection, so the right side always shows the panel of one node.
        resTypeTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        m_nodeSelListener = new PerfTreeNodeSelectionListener(resTypeTree, this);
        resTypeTree.addMouseListener(m_nodeSelListener);

        keyListener = new KeyListener();
        resTypeTree.addKeyListener(keyListener);

        // Expands every path from the root so all sub types are visible at once.
        expandAllNodes(resTypeTree, new TreePath(m_rootNode), true);

        JScrollPane treeScrollPanel = new JScrollPane();
        treeScrollPanel.getViewport().add(resTypeTree);

        resourcePanel.add(treeScrollPanel, BorderLayout.CENTER);
    }

    /* Expand all nodes of the tree */
    public void expandAllNodes(JTree tree, TreePath parent, boolean expand) {

        // Depth-first: each child's subtree is handled before its parent's path is expanded or
        // collapsed.
        PerfCheckNode node = (PerfCheckNode)parent.getLastPathComponent();

        if (node.getChildCount() >= 0) {
            Enumeration<?> enumerate = node.children();
            while (enumerate.hasMoreElements()) {

                PerfCheckNode checkNode = (PerfCheckNode)enumerate.nextElement();
                TreePath paths = parent.pathByAddingChild(checkNode);

                expandAllNodes(tree, paths, expand);
            }

        }

        // JTree.expandPath also expands the path's ancestors, so the branch becomes visible.
        if (expand) {
            tree.expandPath(parent);
        } else {
            tree.collapsePath(parent);
        }
    }

    /**
     * Rebuilds the visible tree from selectedIndiMap; initResourcePanel must already have run,
     * because m_rootNode and resTypeTree are used.
     */
    public void updateTree() {
        // First clears panels whose type has no entry in the map, then loads the map's lists into
        // the panels.
        removeIndiFromPanel();
        updateIndicatorForeachResource();

        // Only the children are removed; the root keeps the parent type, and constructTree adds
        // the filtered sub types again.
        m_rootNode.removeAllChildren();
        constructTree();

        // select the first leaf of the rebuilt tree
        int resTyopeID = setFirstNodeSelected();
        // Refreshes the tree view after its structure changed behind the model.
        resTypeTree.updateUI();

        // Shows the panel for the newly selected first leaf.
        addComponentOnNodeChange(resTyopeID);

        expandAllNodes(resTypeTree, new TreePath(m_rootNode), true);
    }

    /**
     * remove the indicator from panel.
     *
     */
    private void removeIndiFromPanel() {

        // Nothing is cleared when the tab map or selectedIndiMap is null; the parent panel under
        // key -1 is cleared too unless the map holds key -1.
        Optional.ofNullable(this.m_oTemplateTabMap).ifPresent(
                templateTabMap -> templateTabMap.forEach((resId, tabPanel) -> {
                    if (null != selectedIndiMap && !selectedIndiMap.containsKey(resId)) {
                        tabPanel.removeAllIndicator();
                    }
                }));
    }

    /**
     * Pushes each list in selectedIndiMap into the panel of its type, creating panels on demand.
     */
    private void updateIndicatorForeachResource() {

        if (null != selectedIndiMap && 0 < selectedIndiMap.size()) {

            Set<Map.Entry<Integer, List<PerfIndicatorInfo>>> entrySet = selectedIndiMap.entrySet();
            Iterator<Map.Entry<Integer, List<PerfIndicatorInfo>>> itr = entrySet.iterator();
            while (itr.hasNext()) {

                Map.Entry<Integer, List<PerfIndicatorInfo>> entry = itr.next();
                int resID = entry.getKey().intValue();

                // May create and cache the panel through getIndicatorPanelByResTypeID.
                IResTabListener panel = getIndicatorPanelByResTypeID(resID);
                if (panel == null) {
                    DebugTracer.trace("the panel is null.");
                    return;
                }

                panel.addIndicators(entry.getValue());

                // Link selection panels also get their Y1731 configuration tab added after the
                // indicators.
                if (panel instanceof TemplateLinkSelectionPanel) {
                    ((TemplateLinkSelectionPanel)panel).addY1731ConfigTab();
                }

            }
        }
    }

    /**
     * Refresh left tree. Add every main node to the root, and then adds
     * sub node to the main node, use recursion.
     *
     */
    private void constructTree() {

        // Adds a top-level sub type only when it or a node below it has indicators in
        // selectedIndiMap; deeper levels are filtered the same way in addMainTypeAndSubTypes.
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList = m_resMainTypesSubTypes.iterator();
        while (l_itrResTypeList.hasNext()) {
            PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes = l_itrResTypeList.next();
            if (checkIfIndicatorSelected(l_mainTypeAndSubTypes)) {
                addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null);
            }
        }

    }

    /**
     * Recursive check that requires selectedIndiMap to be non-null. Example: type 10 has no entry,
     * but its child 11 maps to a list of 2 indicators, so the result for 10 is true.
     */
    private boolean checkIfIndicatorSelected(PerfResourceMainTypeAndSubTypes mainTypeNode) {

        if (null != selectedIndiMap.get(mainTypeNode.getMainType().getNodeTypeId())
                && 0 < selectedIndiMap.get(mainTypeNode.getMainType().getNodeTypeId()).size()) {
            return true;
        }
        boolean isChildPresent = false;
        if (null != mainTypeNode.getListSubTypeNodes() && 0 < mainTypeNode.getListSubTypeNodes().size()) {
            for (int i = 0; i < mainTypeNode.getListSubTypeNodes().size(); i++) {

                isChildPresent = checkIfIndicatorSelected(mainTypeNode
                        .getListSubTypeNodes().get(i));
                if (isChildPresent) {
                    return isChildPresent;
                }
            }
        }
        return isChildPresent;
    }

    /**
     * Create the whole tree nodes of the resourceTypeInfo.
     *
     * @param resourceTypeInfo
     *
     * @return List<PerfResourceMainTypeAndSubTypes>, the list of the resourceMainTypeAndSubTypes.
     */
    private List<PerfResourceMainTypeAndSubTypes> makeTree(ResourceTypeInfo resourceTypeInfo) {

        // Builds the full sub type hierarchy under a new root holder and returns the root's sub
        // type list; with no sub types it returns the root's empty list.
        List<PerfResourceMainTypeAndSubTypes> l_listMainTypeAndSubTypeList = null;
        List<ResSubTypeInfo> l_ResSubTypeInfoList = resourceTypeInfo.getResSubTypeInfoList();

        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();

        // Root tree data: node ID 1, parent ID -1, display property 7, with the type ID and name
        // of the given resource.
        l_PerfResourceTypeTreeNode.setNodeId(1);
        l_PerfResourceTypeTreeNode.setNodeIndex(1);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(resourceTypeInfo.getResTypeID());
        l_PerfResourceTypeTreeNode.setParentNodeId(-1);
        l_PerfResourceTypeTreeNode.setTreeNodeName(resourceTypeInfo.getResTypeName());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);

        m_root = l_PerfResourceTypeTreeNode;

        m_rootMainTypeNode = new PerfResourceMainTypeAndSubTypes();
        m_rootMainTypeNode.setMainType(m_root);

        // addNodesToTree does not change the list's size, so with 3 sub types iPrevCount is 3
        // after the first pass, the sizes match and the loop ends after one pass with parent ID 1.
        int iPrevCount = 0;
        int k = 1;
        while (0 < l_ResSubTypeInfoList.size()) {
            iPrevCount = l_ResSubTypeInfoList.size();
            addNodesToTree(l_ResSubTypeInfoList, m_rootMainTypeNode, k++);

            if (iPrevCount == l_ResSubTypeInfoList.size()) {
                break;
            }
        }

        l_listMainTypeAndSubTypeList = m_rootMainTypeNode.getListSubTypeNodes();

        return l_listMainTypeAndSubTypeList;
    }

    /**
     * Add sub nodes to the node.
     *
     * @param aResSubTypeList
     * @param oNodeTree
     * @param aParId
     *
     * @return int, 100 if the list is empty, otherwise 0.
     */
    private int addNodesToTree(List<ResSubTypeInfo> aResSubTypeList, PerfResourceMainTypeAndSubTypes oNodeTree,
            int aParId) {

        // Returns 100 for an empty list and 0 after filling oNodeTree's sub type list.
        if (0 == aResSubTypeList.size()) {
            return 100;
        }

        PerfResourceTypeTreeNode oPerfResourceTypeTreeNode = null;

        Iterator<ResSubTypeInfo> itr2 = aResSubTypeList.iterator();
        // Running position among the nodes actually added at this level; it becomes the node ID
        // and the parent ID passed to children.
        int i = 0;
        while (itr2.hasNext()) {

            ResSubTypeInfo l_ResSubTypeInfo = itr2.next();

            i++;

            // Writes the display name back into the sub type info, so the shared object keeps the
            // new name.
            String strTabName = CommonUtility.getNameForResourceSubType(l_ResSubTypeInfo);
            l_ResSubTypeInfo.setSubTypeName(strTabName);

            // For operation type 2, a sub type is left out unless a member template with
            // configured indicators matches it or one of its direct children.
            if (2 == operationType) {
                int iSubTypeID = l_ResSubTypeInfo.getSubTypeId();

                CommonTemplateCreateModel memeberTemplate = canBeAdded(iSubTypeID);

                if (null == memeberTemplate) {
                    findTemplate(l_ResSubTypeInfo);
                }

                if (!isTemplateExist(l_ResSubTypeInfo)) {
                    // Rolled back for a skipped type so IDs stay contiguous: with 3 sub types and
                    // the second skipped, the nodes get IDs 1 and 2.
                    i--;
                    continue;
                }
            }

            oPerfResourceTypeTreeNode = getTreeNodeInfo(l_ResSubTypeInfo, i, aParId);

            PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = new PerfResourceMainTypeAndSubTypes();
            oPerfResourceMainTypeAndSubTypes.setMainTypeNode(oPerfResourceTypeTreeNode);

            // Appends to the holder that was passed in, which builds the hierarchy in place.
            oNodeTree.getListSubTypeNodes().add(oPerfResourceMainTypeAndSubTypes);

            // QoS children are added under the new holder with this node's position as their
            // parent ID; their own IDs start again at 1.
            if (CommonUtility.hasQosSubMembers(l_ResSubTypeInfo)) {
                addNodesToTree(l_ResSubTypeInfo.getResSubTypeInfoList(), oPerfResourceMainTypeAndSubTypes, i);
            }
        }

        return 0;
    }

    /**
     * find template
     *
     * @param l_ResSubTypeInfo
     *
     * @return CommonTemplateCreateModel, the common template model which has the indicators to be configured.
     */
    private CommonTemplateCreateModel findTemplate(ResSubTypeInfo l_ResSubTypeInfo) {

        // Returns the member template for the first child of the given sub type that has one, or
        // null.
        CommonTemplateCreateModel oTemplate = null;
        List<ResSubTypeInfo> oList = l_ResSubTypeInfo.getResSubTypeInfoList();

        boolean isFound = false;
        for (ResSubTypeInfo oResSubTypeInfo : oList) {

            int iSubTypeID = oResSubTypeInfo.getSubTypeId();

            if (null != templaterDetails.getMultiMemberTemplateList()) {

                for (CommonTemplateCreateModel template : templaterDetails.getMultiMemberTemplateList()) {

                    if (template.getResTypeId() == iSubTypeID) {
                        oTemplate = template;
                        isFound = true;
                        break;
                    }
                }

            }

            if (isFound) {
                break;
            }

        }

        return oTemplate;
    }

    /**
     * Create a tree node.
     *
     * @param l_ResSubTypeInfo
     * @param aNodeId
     * @param aParNodeId
     *
     * @return l_PerfResourceTypeTreeNode
     *
     */
    private PerfResourceTypeTreeNode getTreeNodeInfo(ResSubTypeInfo l_ResSubTypeInfo, int aNodeId, int aParNodeId) {

        // Node ID and index both take the position within the level; node type 1 and display
        // property 7 match the root.
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();

        l_PerfResourceTypeTreeNode.setNodeId(aNodeId);
        l_PerfResourceTypeTreeNode.setNodeIndex(aNodeId);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(l_ResSubTypeInfo.getSubTypeId());
        l_PerfResourceTypeTreeNode.setParentNodeId(aParNodeId);
        l_PerfResourceTypeTreeNode.setTreeNodeName(l_ResSubTypeInfo.getSubTypeName());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);

        return l_PerfResourceTypeTreeNode;
    }

    /**
     * Add node to the root, or to the given main node if there is one.
     *
     * @param oMainTypeAndSubTypes
     * @param oMainNode
     *
     */
    private void addMainTypeAndSubTypes(PerfResourceMainTypeAndSubTypes oMainTypeAndSubTypes, PerfCheckNode oMainNode) {

        // Builds a check node for the given holder, attaches its children that pass
        // checkIfIndicatorSelected, and adds it to oMainNode or, when that is null, to the root.
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", "Entry-addMainTypeAndSubTypes()");

        // Whether the node appears at all depends on its display property.
        boolean isNeedToAdd = CommonUtility.isNodeToBeAdded(-1,
                oMainTypeAndSubTypes.getMainType().getDisPlayProperty());

        if (isNeedToAdd) {
            PerfResourceTypeTreeNode l_mainType = oMainTypeAndSubTypes.getMainType();
            // The check mark starts from the node data's selected flag.
            PerfCheckNode oMainTypeNode = new PerfCheckNode(oMainTypeAndSubTypes, true, l_mainType.isSelected());

            // Children are added to the new node before it is attached, and each child is filtered
            // by checkIfIndicatorSelected.
            List<PerfResourceMainTypeAndSubTypes> l_listSubTypes = oMainTypeAndSubTypes.getSubTypes();
            if (null != l_listSubTypes) {

                if (0 < l_listSubTypes.size()) {

                    Iterator<PerfResourceMainTypeAndSubTypes> itr = l_listSubTypes.iterator();

                    while (itr.hasNext()) {
                        PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes = itr.next();

                        if (checkIfIndicatorSelected(l_mainTypeAndSubTypes)) {
                            addMainTypeAndSubTypes(l_mainTypeAndSubTypes, oMainTypeNode);
                        }

                    }
                } else {
                    DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                            "Input subtype list for the maintype: " + l_mainType.getTreeNodeName() + " is empty");
                    // A node with an empty sub type list and type ID -1 is not attached.
                    if (oMainTypeAndSubTypes.getMainType().getNodeTypeId() == -1) {
                        return;
                    }
                }
            } else {
                DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                        "Input subtype list for the maintype: " + l_mainType.getTreeNodeName() + " is null");
            }

            // A top-level node that has children starts unchecked; leaf nodes keep the check from
            // their data.
            if (null == oMainNode) {

                if (null != l_listSubTypes && l_listSubTypes.size() != 0) {
                    oMainTypeNode.setSelected(false);
                }
                m_rootNode.add(oMainTypeNode);
            } else {
                oMainNode.add(oMainTypeNode);
            }
        }
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes", "Exit-addMainTypeAndSubTypes()");

    }

    @Override
    public IndicatorEventInfo addIndicators(List<PerfIndicatorInfo> selectedIndicators) {

        // The panel shown on the right is the first child of indicatorPanel, and getComponent(0)
        // needs that child to exist.
        IResTabListener selectedTab = null;
        IndicatorEventInfo eventInfo = null;
        if (this.indicatorPanel.getComponent(0) instanceof IResTabListener) {
            selectedTab = (IResTabListener)this.indicatorPanel.getComponent(0);
        }

        if (null != selectedTab) {
            eventInfo = selectedTab.addIndicators(selectedIndicators);
            // After the change, the tree check mark of that type is updated to match its panel.
            notifyEvent(getNotifyObject(selectedTab.getResourceInfo().getResTypeID()));
        }

        return eventInfo;
    }

    /**
     * check if any node is selected.
     *
     * @param selectResId
     *
     * @return if any node is selected, return true; otherwise, return false.
     */
    private boolean isAnyNodeSelected(int selectResId) {

        // Looks only at an existing cached panel, so a type whose panel was never built counts as
        // having no indicators.
        boolean isAnyNodeSelected = false;
        int count = 0;
        IResTabListener jcomp = getTemplateTabMap().get(selectResId);
        if (null != jcomp) {
            count = jcomp.getSelectedIndicators().size();
            if (count > 0) {
                isAnyNodeSelected = true;
            }
        }

        return isAnyNodeSelected;
    }

    @Override
    public List<PerfIndicatorInfo> deleteSelectedRows() {

        // Deletes from the panel shown on the right, then refreshes the tree check mark for its
        // type; returns null when no panel is shown.
        IResTabListener oSelectedTab = null;
        if (this.indicatorPanel.getComponent(0) instanceof IResTabListener) {
            oSelectedTab = (IResTabListener)this.indicatorPanel.getComponent(0);
        }

        if (null != oSelectedTab) {
            List<PerfIndicatorInfo> deleted = oSelectedTab.deleteSelectedRows();

            notifyEvent(getNotifyObject(oSelectedTab.getResourceInfo().getResTypeID()));
            return deleted;
        }
        return null;
    }

    /**
     * The event carries only the resource type; notifyEvent reads it through getSelectedResId.
     */
    private PerfIndicatorSelectionEvent getNotifyObject(int iResType) {

        return new PerfIndicatorSelectionEvent(0, null, iResType);

    }

    /**
     * Not used by this panel.
     *
     * @return always null
     */
    public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException {
        return null;

    }

    /**
     * Walks the full hierarchy from makeTree, not the filtered tree; top-level nodes need only
     * their selected flag, while deeper nodes must also have a non-zero display property.
     */
    public List<Integer> getNewlySelectedIds() {

        // The type list is rebuilt on each call, while m_newlySelectedIds keeps its earlier
        // entries.
        m_selectedResTypeIds.clear();
        Iterator<PerfResourceMainTypeAndSubTypes> oItrResTypeItr = m_resMainTypesSubTypes.iterator();
        while (oItrResTypeItr.hasNext()) {
            PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubTypes = oItrResTypeItr.next();

            PerfResourceTypeTreeNode l_mainType = perfResourceMainTypeAndSubTypes.getMainType();
            if (l_mainType.isSelected()) {

                // Top-level node IDs are added without a duplicate check, unlike the deeper
                // levels.
                m_newlySelectedIds.add(l_mainType.getNodeId());
                if (!m_selectedResTypeIds.contains(l_mainType.getNodeTypeId())) {
                    m_selectedResTypeIds.add(l_mainType.getNodeTypeId());
                }
            }

            List<PerfResourceMainTypeAndSubTypes> l_subtypes = perfResourceMainTypeAndSubTypes.getSubTypes();
            if (null != l_subtypes) {
                setSubResTypeSelect(l_subtypes);
            }

        }

        // Returns the field itself, so the next call clears the list the caller holds.
        return m_selectedResTypeIds;
    }

    /**
     * Collects the selected nodes of the second level into both ID lists, then recurses into
     * deeper levels.
     */
    private void setSubResTypeSelect(List<PerfResourceMainTypeAndSubTypes> l_subtypes) {

        Iterator<PerfResourceMainTypeAndSubTypes> l_subTypesItr = l_subtypes.iterator();

        PerfResourceTypeTreeNode l_mainNode = null;
        List<PerfResourceMainTypeAndSubTypes> l_subTypeList = null;
        while (l_subTypesItr.hasNext()) {

            PerfResourceMainTypeAndSubTypes perfResourceTypeTreeNode = l_subTypesItr.next();

            l_mainNode = perfResourceTypeTreeNode.getMainType();

            // Nodes with display property 0 are skipped even when they are selected.
            if (l_mainNode.isSelected() && 0 != l_mainNode.getDisPlayProperty()) {

                Integer l_nodeId = l_mainNode.getNodeId();
                Integer l_nodetypeId = l_mainNode.getNodeTypeId();

                // Node IDs are positions within a level, so nodes at different levels can share an
                // ID and are stored once.
                if (!m_newlySelectedIds.contains(l_nodeId)) {
                    m_newlySelectedIds.add(l_nodeId);
                }

                if (!m_selectedResTypeIds.contains(l_nodetypeId)) {
                    m_selectedResTypeIds.add(l_nodetypeId);
                }
            }

            l_subTypeList = perfResourceTypeTreeNode.getSubTypes();
            if (null != l_subTypeList) {
                getSelectedIdsFromSubNodes(l_subTypeList);
            }

        }

    }

    /**
     * Same collection rule as setSubResTypeSelect, applied recursively to every deeper level.
     */
    private void getSelectedIdsFromSubNodes(List<PerfResourceMainTypeAndSubTypes> aSubtypeList) {

        Iterator<PerfResourceMainTypeAndSubTypes> oSubTypesItr = aSubtypeList.iterator();

        PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = null;
        PerfResourceTypeTreeNode oPerfNode = null;
        List<PerfResourceMainTypeAndSubTypes> oNodeList = null;
        while (oSubTypesItr.hasNext()) {

            oPerfResourceMainTypeAndSubTypes = oSubTypesItr.next();
            oPerfNode = oPerfResourceMainTypeAndSubTypes.getMainType();

            if (oPerfNode.isSelected() && oPerfNode.getDisPlayProperty() != 0) {

                Integer oNodeId = oPerfNode.getNodeId();
                Integer oNodeTypeId = oPerfNode.getNodeTypeId();

                if (!m_newlySelectedIds.contains(oNodeId)) {
                    m_newlySelectedIds.add(oNodeId);
                }

                if (!m_selectedResTypeIds.contains(oNodeTypeId)) {
                    m_selectedResTypeIds.add(oNodeTypeId);
                }
            }

            oNodeList = oPerfResourceMainTypeAndSubTypes.getSubTypes();
            if (null != oNodeList) {
                getSelectedIdsFromSubNodes(oNodeList);
            }
        }

    }

    public ResourceTypeInfo getResourceInfo() {

        return null;
    }

    /**
     * Selected indicators in the indicator list.
     *
     */
    public List<PerfIndicatorInfo> getSelectedIndicators() {

        // Returns the shown panel's selection, or null when the right side's first child is not an
        // indicator panel.
        IResTabListener oSelectedTab = null;
        if (this.indicatorPanel.getComponent(0) instanceof IResTabListener) {
            oSelectedTab = (IResTabListener)this.indicatorPanel.getComponent(0);
        }

        if (null != oSelectedTab) {
            return oSelectedTab.getSelectedIndicators();
        }

        return null;

    }

    /**
     * Not used by this panel.
     *
     * @return always null
     *
     */
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType() {

        return null;
    }

    public CommonTemplateCreateModel getTemplateDetails() {

        return null;
    }

    public void setTemplateDetails(CommonTemplateCreateModel templateDetails) {

        // Everything is removed first, so with a null model the panel stays empty.
        this.removeAll();
        this.templaterDetails = templateDetails;
        if (null != templaterDetails) {

            // Cached panels belong to the old model and are dropped before the new resInfo is
            // taken.
            getTemplateTabMap().clear();

            this.resInfo = templaterDetails.getResTypeInfo();

            // Rebuilds all components the same way the constructor does; the old checkbox and
            // split pane are dropped.
            initComponents();
            initDialog();

            // These two set different properties (checked and enabled here, visibility in
            // initDefaultCheckkBox), so their order has no effect.
            initDefCheckBoxState();
            initDefaultCheckkBox();
            initListener();

            try {
                // On PerfException the error is only traced, and the panel keeps whatever was
                // built before the failure.
                this.initalize();
            } catch (PerfException e) {

                DebugTracer.trace(e);
            }
        }
    }

    /**
     * Holds the Panel component
     *
     */
    public JPanel getViewPanel() {

        return this;
    }

    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel() {

        return null;
    }

    /**
     * Set this before initalize, because each panel takes the base dialog when it is created.
     */
    public void setBaseDialog(ACommonTemplateDailog dlg) {

        this.baseDlg = dlg;
    }

    public void updateDataModel() {

    }

    /**
     * No validation is done by this panel.
     *
     * @return always null
     *
     */
    public ErrorResponseStructure validateParam() {

        return null;
    }

    /**
     * Shows the indicator panel of the given resource type and updates the delete button;
     * the panel of the parent resource is used when none is found.
     *
     * @param resTypeId
     *
     */
    public void addComponentOnNodeChange(int resTypeId) {

        // Puts the panel for the given type on the right, updates the delete button, and records
        // the type for later lookups.
        IResTabListener panel = null;

        // The parent type's own ID maps to the panel under key -1.
        if (resTypeId == this.resInfo.getResTypeID()) {
            panel = getIndicatorPanelByResTypeID(-1);
        } else {
            panel = getIndicatorPanelByResTypeID(resTypeId);
        }

        if (null != panel) {

            this.indicatorPanel.removeAll();

            this.indicatorPanel.add((Component)panel);

            // Recorded only when a panel was found, so the delete and lookup helpers then refer to
            // this type.
            this.selecSubRestypeID = resTypeId;

            // The delete button is enabled only when the shown panel already has selected
            // indicators.
            if (panel.getSelectedIndicators().size() > 0 && null != this.baseDlg) {
                this.baseDlg.setDeleteButtonStatus(true);
            } else if (null != this.baseDlg) {
                this.baseDlg.setDeleteButtonStatus(false);
            }
        } else {

            // Falls back to the parent panel with the delete button disabled, and
            // selecSubRestypeID keeps its old value.
            this.indicatorPanel.removeAll();

            panel = this.getIndicatorPanelByResTypeID(-1);

            if (null != panel) {
                this.indicatorPanel.add((Component)panel);

                if (null != this.baseDlg) {
                    this.baseDlg.setDeleteButtonStatus(false);
                }
            }
        }

        // Repaints the right side after its child was swapped.
        this.indicatorPanel.updateUI();

        // Types 60011 and 90122 are shown but not remembered, so the next rebuild reselects the
        // previous type.
        if (resTypeId != 60011 && resTypeId != 90122) {
            funnyResType = resTypeId;
        }
    }

    /**
     * The selected resource indicators display panel
     *
     * @param resTypeID Resource ID
     *
     */

    public IResTabListener getIndicatorPanelByResTypeID(int resTypeID) {

        // Returns the cached panel or builds it, caching it under the same key.
        IResTabListener panel = null;
        panel = m_oTemplateTabMap.get(resTypeID);

        if (null == panel) {
            if (-1 == resTypeID) {

                // Key -1 always gets a selection panel for the parent type itself.
                panel = new CommonTemplateIndicatorSelectionPanel(resInfo, resInfo, null);
                panel.setBaseDialog(baseDlg);
                m_oTemplateTabMap.put(-1, panel);
            } else {
                try {
                    ResourceTypeInfo qosResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);

                    // For operation types 1 and 2, a member template is used only if it has an
                    // indicator list; otherwise the panel is built from the type info alone.
                    if (operationType == 2 || operationType == 1) {

                        CommonTemplateCreateModel memeberTemplate = canBeAdded(resTypeID);
                        if (null != memeberTemplate && null != memeberTemplate.getPerfIndicatorList()) {
                            memeberTemplate.setResTypeInfo(qosResTypeInfo);
                            panel = getTabPanel(memeberTemplate);
                        } else {
                            panel = getTabPanel(qosResTypeInfo);
                        }

                    } else {
                        panel = getTabPanel(qosResTypeInfo);
                    }

                    // Cached so later selections of this type reuse the same panel and its state.
                    m_oTemplateTabMap.put(resTypeID, panel);

                } catch (PerfException exp) {
                    // On failure nothing is cached and null is returned, so the next call tries
                    // again.
                    DebugTracer.trace(exp);
                }
            }
        }

        return panel;
    }

    /**
     * Not used by this panel.
     *
     * @param node to selected.
     *
     */
    public void setSelectedNode(PerfCheckNode node) {

    }

    /**
     * Resource type of the panel shown on the right, or null when the first child is not an
     * indicator panel.
     */
    public ResourceTypeInfo getSelectedResource() {

        IResTabListener selectedTab = null;
        if (this.indicatorPanel.getComponent(0) instanceof IResTabListener) {
            selectedTab = (IResTabListener)this.indicatorPanel.getComponent(0);
        }

        if (null != selectedTab) {
            return selectedTab.getResourceInfo();
        }

        return null;
    }

    /**
     * Every cached panel except the parent's key -1 panel, in HashMap iteration order.
     */
    public List<IResTabListener> getTemplateTabList() {
        List<IResTabListener> listofPanels = new ArrayList<IResTabListener>();

        Set<Map.Entry<Integer, IResTabListener>> entrySet = getTemplateTabMap().entrySet();
        Iterator<Map.Entry<Integer, IResTabListener>> itrator = entrySet.iterator();

        while (itrator.hasNext()) {
            Map.Entry<Integer, IResTabListener> eachTab = itrator.next();

            if (-1 != eachTab.getKey().intValue()) {
                listofPanels.add(eachTab.getValue());
            }
        }

        return listofPanels;
    }

    /**
     * 1 when the default checkbox exists and is checked, otherwise 0.
     */
    public int isDefaulatTemplate() {

        if (null != this.setDefCheckBox) {
            return (this.setDefCheckBox.isSelected() ? 1 : 0);
        }

        return 0;
    }

    public int getRoleId() {

        return 0;
    }

    /**
     * Returns map of all available tabs.
     *
     * @return Map<Integer, IResTabListener>
     */

    public Map<Integer, IResTabListener> getTemplateTabMap() {

        return m_oTemplateTabMap;
    }

    /**
     * Merges every cached panel's granularity map into one; when two panels use the same key, the
     * one iterated later wins.
     */
    public HashMap<Integer, GranularityModel> getGranularitiesSelected() {

        HashMap<Integer, GranularityModel> oresTypeGranMap = new HashMap<Integer, GranularityModel>(10);
        IResTabListener resTabListener = null;
        Set<Integer> resTyes = getTemplateTabMap().keySet();

        for (Integer resTypeId : resTyes) {

            resTabListener = getTemplateTabMap().get(resTypeId);
            if (null != resTabListener) {
                Map<Integer, GranularityModel> granInfo = resTabListener.getGranularitiesSelected();

                oresTypeGranMap.putAll(granInfo);
            }
        }

        return oresTypeGranMap;
    }

    /**
     * Enable apply button.
     *
     */
    protected void enableApply() {

        // Apply is enabled only when a base dialog has been set.
        if (null != baseDlg) {
            baseDlg.setApplyButtonEnabled(true);
        }
    }

    public List<IResTabListener> getSimpleIndiComponent() {

        return null;
    }

    /**
     * Set selected nodes. Marks the tree nodes of the sub resource types whose member templates
     * have configured indicators, together with their parents, as selected.
     *
     */
    public void setSelectedNodes() {

        // Requires templaterDetails and the tree to exist; member templates with a non-empty
        // indicator config list give the types to check.
        List<Integer> selResIds = new ArrayList<Integer>(3);

        List<CommonTemplateCreateModel> subTemplateLst = templaterDetails.getMultiMemberTemplateList();
        if (subTemplateLst != null) {
            int size = subTemplateLst.size();
            for (int i = 0; i < size; i++) {
                CommonTemplateCreateModel oSubTemplateDetail = subTemplateLst.get(i);
                if (null != oSubTemplateDetail && oSubTemplateDetail.getIndiConfigList() != null
                        && !oSubTemplateDetail.getIndiConfigList().isEmpty()) {
                    selResIds.add(oSubTemplateDetail.getResTypeId());
                }

            }
        }

        // Breadth-first over every node, the root included, so matches at any depth are found.
        Enumeration<?> oNodeList = m_rootNode.breadthFirstEnumeration();
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode)oNodeList.nextElement();
            if (oNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes) {
                PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)oNode.getUserObject();
                if (selResIds.contains(perfMain.getMainType().getNodeTypeId())) {
                    oNode.setSelected(true);
                    perfMain.getMainType().setIndicatorSelected(true);
                    perfMain.getMainType().setSelected(true);
                    // Ancestors are checked too, so a selected deep type shows as checked up to
                    // the root.
                    setParentSelected(oNode);
                }
            }
        }
        resTypeTree.updateUI();
    }

    /**
     * Climbs to the root, checking each ancestor's node and data; the cast works because every
     * node in this tree holds a main-type holder.
     */
    private void setParentSelected(PerfCheckNode oNode) {

        PerfCheckNode oParentNode = (PerfCheckNode)oNode.getParent();
        if (null != oParentNode) {
            oParentNode.setSelected(true);
            PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)oParentNode.getUserObject();
            perfMain.getMainType().setSelected(true);

            setParentSelected(oParentNode);
        }
    }

    /**
     * Checks or clears the direct child of the root whose type is the event's type, based on
     * whether its cached panel has selected indicators, then enables Apply.
     */
    public void notifyEvent(PerfIndicatorSelectionEvent eventObj) {

        if (null == m_rootNode) {
            return;
        }
        int childCount = m_rootNode.getChildCount();
        int selectedIds = eventObj.getSelectedResId();
        for (int index = 0; index < childCount; index++) {
            PerfCheckNode oChildNode = (PerfCheckNode)m_rootNode.getChildAt(index);
            if (oChildNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes) {
                PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)oChildNode.getUserObject();
                // Example: if the panel of type 5 has 2 selected indicators, node 5 is checked;
                // after all of them are deleted, the next event clears it.
                if (isAnyNodeSelected(perfMain.getMainType().getNodeTypeId())
                        && perfMain.getMainType().getNodeTypeId() == selectedIds) {
                    oChildNode.setSelected(true);
                    perfMain.getMainType().setSelected(true);
                    perfMain.getMainType().setIndicatorSelected(true);
                    break;

                }

                else if (!isAnyNodeSelected(perfMain.getMainType().getNodeTypeId())
                        && perfMain.getMainType().getNodeTypeId() == selectedIds) {
                    oChildNode.setSelected(false);
                    perfMain.getMainType().setSelected(false);
                    perfMain.getMainType().setIndicatorSelected(false);
                    break;
                }
            }

        }
        // Both views are refreshed, and Apply is enabled even when no child matched.
        resTypeTree.updateUI();
        resourcePanel.updateUI();
        enableApply();
    }

    /**
     * Returns the live map, so changes a caller makes are seen by updateTree.
     */
    public Map<Integer, List<PerfIndicatorInfo>> getSelectedIndicatorMap() {

        return this.selectedIndiMap;
    }

    /**
     * Replaces the map; call updateTree afterwards to rebuild the tree from it.
     */
    public void setSelectedIndicatorMap(Map<Integer, List<PerfIndicatorInfo>> seleIndiMap) {

        this.selectedIndiMap = seleIndiMap;
    }

    /**
     * Cached panel of the last type shown, or null when that type was never cached.
     */
    public IResTabListener getSeleIndicatorPanel() {

        IResTabListener selectedtab = null;

        if (null != m_oTemplateTabMap) {
            selectedtab = m_oTemplateTabMap.get(this.selecSubRestypeID);
        }
        return selectedtab;
    }

    public int getSelectedResTypeID() {

        return this.selecSubRestypeID;
    }

    /**
     * delete selected indicator from template map.
     *
     * @param deletedIndicators indicator list which is deleted.
     *
     */
    public void deleteIndicatorFromMap(List<PerfIndicatorInfo> deletedIndicators) {

        // Removes the deleted indicators, matched by equals, from the list of the last type shown;
        // nothing happens when the map or that list is missing.
        if (null != selectedIndiMap) {

            List<PerfIndicatorInfo> IndiInfoLst = selectedIndiMap.get(this.selecSubRestypeID);
            if (null != IndiInfoLst) {

                IndiInfoLst.removeAll(deletedIndicators);
            }

        }

    }

    public void removeAllIndicator() {

    }

    public int getTotalIndiCount() {

        return 0;
    }

    public int getTemplateType() {

        return templateType;
    }

    public void setTemplateType(int templateType) {

        this.templateType = templateType;
    }

    /**
     * set all object to null.
     */
    public void nullify() {

        // After this the panel cannot be used; the tree must have been built, since its key
        // listener is removed here.
        indicatorPanel = null;
        lblSelect = null;
        resIndicatorSplitter = null;
        resourcePanel = null;
        templateDetailPanel = null;
        resTypeTree.removeKeyListener(keyListener);
        keyListener = null;

        resTypeTree = null;
        m_nodeSelListener = null;
        m_rootNode = null;
        resInfo = null;
        m_resMainTypesSubTypes = null;
        m_rootMainTypeNode = null;
        m_root = null;
        m_oTemplateTabMap = null;
        baseDlg = null;

        // The lists are cleared before being dropped, in case a caller still holds one of them.
        m_newlySelectedIds.clear();
        m_newlySelectedIds = null;

        m_selectedResTypeIds.clear();
        m_selectedResTypeIds = null;

    }

    public void addIndicators(int subResTypeId, List<PerfIndicatorInfo> list) {

    }

    /**
     * Sets only the checkbox's visibility: hidden for resource types without default template
     * support and for operation type 2.
     */
    private void initDefaultCheckkBox() {

        // hide the checkbox if the resource type does not support default templates
        if (!PMSUtil.doesSupportDefaultTemplate(resInfo)) {
            setDefCheckBox.setVisible(false);
            return;
        }

        // Operation type 0 keeps the checkbox visible.
        if (operationType == 0) {
            return;
        }

        if (operationType == 2) {
            setDefCheckBox.setVisible(false);
        }

    }

    /**
     * Each call adds a new listener, which is why setTemplateDetails first creates a new checkbox.
     */
    protected final void initListener() {

        setDefCheckBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                // Apply is enabled only when the user kept the change.
                if (checkDefTemplateExists()) {
                    enableApply();
                }
            }
        });
    }

    /**
     * check if default template for the resource type exists with other template and ask the user
     * to confirm the change of the default checkbox.
     *
     * @return true if the change is kept; false if the user rejected it and the checkbox was reset.
     *
     */
    private boolean checkDefTemplateExists() {

        // Returns false only when the user answers No in a confirmation dialog, in which case the
        // checkbox has been reset.
        boolean optionChanged = true;
        int resTypeID = -1;
        boolean isExists = false;
        boolean isSameTemplate = false;

        try {
            // Takes the resource type from the selected node of the shared resource type tree
            // panel, not from this panel's tree; on failure the ID stays -1.
            resTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "checkDefTemplateExists", e
                    .getMessage());
        }

        // With no status returned, both flags stay false and no confirmation is shown.
        DefaultTempResModel defTemplateStatus = TemplateUtil.getTemplateDefaultStatus(resTypeID);
        if (defTemplateStatus != null) {
            isExists = defTemplateStatus.isExists() == 1;
            if (templaterDetails != null) {
                // Same template when the stored default template ID equals this model's ID;
                // without a model it is never the same.
                isSameTemplate = defTemplateStatus.getTemplateId() == templaterDetails.getTemplateID();
            } else {
                isSameTemplate = false;
            }
        }

        // Checking asks for confirmation only when another template is already the default; No
        // unchecks it again.
        if (setDefCheckBox.isSelected()) {
            if (isExists && !isSameTemplate) {

                String msg = PerfResourceMgr.getInstance().getResString("DEFAULT_TEMPLATE_OVERRIDE_CONFIRM_MSG");
                int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), msg);
                if (reply == JOptionPane.NO_OPTION) {
                    setDefCheckBox.setSelected(false);
                    optionChanged = false;
                }
            }
        } else {
            // Example: this template is the default and the user unchecks it, then answers No, so
            // the box is checked again, false is returned and Apply stays as it was.
            if (isExists && isSameTemplate) {

                String msg = PerfResourceMgr.getInstance().getResString("CONFIRM_DEFAULT_TEMPLATE_UNSET");
                int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), msg);
                if (reply == JOptionPane.NO_OPTION) {
                    setDefCheckBox.setSelected(true);
                    optionChanged = false;
                }
            }
        }

        return optionChanged;
    }

    /**
     * if templateDetail has been set in the class,initialize the default checkbox and set the default status of the
     * template
     *
     */
    protected final void initDefCheckBoxState() {

        // Without a model nothing changes; otherwise the checked state follows the model's default
        // flag (1 means default).
        if (null == templaterDetails) {
            return;
        }

        int isDefaultTemplate = templaterDetails.isDefault();
        if (1 != isDefaultTemplate) {
            // Operation type 1 leaves the checkbox enabled, type 2 disables it, and type 0 changes
            // nothing.
            if (operationType == 1) {

                setDefCheckBox.setSelected(false);
                setDefCheckBox.setEnabled(true);
            } else if (operationType == 2) {

                setDefCheckBox.setSelected(false);
                setDefCheckBox.setEnabled(false);
            }
        } else {

            if (operationType == 1) {
                setDefCheckBox.setSelected(true);
                setDefCheckBox.setEnabled(true);
            } else if (operationType == 2) {
                setDefCheckBox.setSelected(true);
                setDefCheckBox.setEnabled(false);
            }

        }
    }

    public void updateDefaultStatus() {

        // Only clears the checkbox; Apply is not touched here.
        if (null != this.setDefCheckBox && setDefCheckBox.isSelected()) {
            this.setDefCheckBox.setSelected(false);
        }
    }

    public List<PerfIndicatorInfo> getSelectedIndiList() {

        return null;
    }

    /**
     * <br><b>Descrption</br></b>
     * <br>This method checks if the template contains module
     * and its available indicators as the configured one.</br>
     * <br><b>Input Parameters </br></b>
     * <br>ResSubTypeInfo instance </br>
     *
     * <br><b> Return Value : </br></b>
     * <br>if it contains, return true.</br>
     */
    private boolean isTemplateExist(ResSubTypeInfo resSubTypeInfo) {

        // True when any member template with a non-empty indicator config list matches this sub
        // type or one of its direct children.
        boolean isTmplExist = false;

        if (null == templaterDetails.getMultiMemberTemplateList()) {
            return isTmplExist;
        }

        for (CommonTemplateCreateModel template : this.templaterDetails.getMultiMemberTemplateList()) {

            // Probe with only the sub type ID set, compared with ResSubTypeInfo.equals against the
            // sub type and its child list.
            ResSubTypeInfo subResInfo = new ResSubTypeInfo();
            subResInfo.setSubTypeId(template.getResTypeId());

            List<ResSubTypeInfo> subResList = resSubTypeInfo.getResSubTypeInfoList();
            // getIndiConfigList must return a non-null list for every member template.
            if (!template.getIndiConfigList().isEmpty()
                    && (resSubTypeInfo.equals(subResInfo) || (null != subResList && -1 != subResList
                            .indexOf(subResInfo)))) {
                isTmplExist = true;
            }
        }
        return isTmplExist;
    }

    /**
     * Arrow keys change the tree selection without a mouse click, so the new path is passed to the
     * same handler that mouse clicks use.
     */
    private class KeyListener extends KeyAdapter {

        @Override
        public void keyReleased(KeyEvent event) {

            // Handled on key release, when the tree has already moved its selection.
            if (event.getKeyCode() == KeyEvent.VK_DOWN || event.getKeyCode() == KeyEvent.VK_UP) {
                TreePath path = resTypeTree.getSelectionPath();
                m_nodeSelListener.handleTreeLabelSelection(path);
            }

        }

    }
}
