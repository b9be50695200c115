/*
 * Swing panel for choosing indicators: a filter text field and Query button sit above a scroll
 * pane holding a checkbox tree built from the model's indicators for one resource type. The
 * constructor builds the components, then the tree, then the listeners, and registers the panel
 * with the shared IndicatorSelectionHandler; notifyEvent then receives each node toggle and pushes
 * the result into the model and the owning dialog. The panel keeps initalSelected in step with the
 * checks so they can be re-applied after each search, filter or rebuild. For PTN groups it tracks
 * the current period support status, a signed counter and a set of group IDs that decide which
 * indicators stay enabled.
 */
package com.huawei.pms.indiselection.view;

import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.indiselection.model.IndicatorSelectionModel;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.view.TemplateIndicatorFilterDialog;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.IndicatorUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.indiselection.model.IndiGrpEnableDisableRestrictionInfo;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * This class perform the indicator selection related operation for all module
 * It display Filter option, search option and the indicator selection tree
 */
public class CommonInidcatorSelectionPanel extends JPanel implements IIndicatorSelectionListener {
    /**
     * long serialVersionUID
     */
    private static final long serialVersionUID = -4332970279139856687L;

    /**
     * Filter button
     */
    private JButton butQuery;
    /**
     * Filter panel
     */
    private JPanel filterPanel;
    /**
     * Indicator selection tree
     */
    private IndicatorTree m_oIndicatorTree;
    /**
     * scrollPane for Indicator tree selection
     */
    private JScrollPane scrolInidiSelection;
    /**
     * Filter and search text field
     */
    private JTextField txtFilter;
    /**
     * action listner
     */
    private transient ActionListener queryListner = null;
    /**
     * Key listner for search
     */
    private transient KeyListener queryKeyListner = null;
    /**
     * initially selected indicators
     */
    private List<PerfIndicatorInfo> initalSelected = null;
    /**
     * model modile to maintain the data
     */
    private transient IndicatorSelectionModel indiSelmodel = null;
    /**
     * indicator filter dialog
     */
    private TemplateIndicatorFilterDialog deviceFilterDlg;
    /**
     * CommonIndicatorSelectionDialog
     */
    private CommonIndicatorSelectionDialog baseDialog;
    /**
     * selectedTab
     */
    private IResTabListener selectedTab;
    /**
     * currPeriodSupportStatus
     */
    private int currPeriodSupportStatus = -1;
    /**
     * sdhRmonHandlerCount
     */
    private int sdhRmonHandlerCount = 0;
    /**
     * selected PTN indicator group IDs
     */
    private Set<Integer> selectedPTNIndiGrpSet = new HashSet<Integer>();
    /**
     * indiGrpEnableDisableRestrictionInfo
     */
    private transient IndiGrpEnableDisableRestrictionInfo indiGrpEnableDisableRestrictionInfo = null;

    /**
     * template info per resource ID
     */
    private Map<Integer, CompositeNELevelTemplateInfo> resourceIndicatorMap;

    /**
     * @param selectedTab selectedTab
     */
    public void setSelectedTab(IResTabListener selectedTab) {
        // Stored tab is read by getIndicatorForPeriod, which drops that tab's own selections
        // before asking whether other tabs still hold indicators of a period.
        this.selectedTab = selectedTab;
    }

    /**
     * Constructor
     *
     * @param settingPane settingPane
     * @param model       model
     */
    public CommonInidcatorSelectionPanel(BaseInternalDialog settingPane, IndicatorSelectionModel model) {

        // The model must be assigned first because initComponents, initIndicatorTree and the
        // listeners all read it.
        this.indiSelmodel = model;
        // Only a CommonIndicatorSelectionDialog supplies the resource-template map and the PTN
        // preselection; any other dialog leaves baseDialog null and those steps are skipped.
        if (settingPane instanceof CommonIndicatorSelectionDialog) {
            this.baseDialog = (CommonIndicatorSelectionDialog) settingPane;
        }
        initalSelected = model.getPreSelectedIndicators();
        if (null != baseDialog) {
            resourceIndicatorMap = baseDialog.getResIDTemplateInfoMap();
        }
        // Components must exist before initIndicatorTree, which sets the scroll pane's view and
        // toggles the query controls.
        initComponents();
        initIndicatorTree();
        // Listeners are created before addListners attaches them; reversing these two would attach
        // null listeners.
        initListners();
        addListners();
        // This runs after the first tree build, so the counter is still zero and the status still
        // -1 while the constructor's initIndicatorTree call runs.
        initSDHRMONCountHandler();
        // Registration with the singleton is what routes node toggles to notifyEvent; nullify
        // removes it again.
        IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);
    }

    /**
     * initSDHRMONCountHandler
     */
    private void initSDHRMONCountHandler() {
        // Without a CommonIndicatorSelectionDialog the counter stays 0 and the status stays -1.
        if (null == baseDialog) {
            return;
        }
        // The dialog's set of preselected PTN groups becomes this panel's set, so later toggles
        // test membership against it.
        selectedPTNIndiGrpSet = baseDialog.getPreSelectedPTNIndiGroup();
        int selectedPTNIndiGrpCount = selectedPTNIndiGrpSet.size();
        // With no preselected PTN groups the period status stays at -1.
        if (selectedPTNIndiGrpCount > 0) {
            currPeriodSupportStatus = baseDialog.getPreSelectedIndiPeriodSupportStatus();
            // Each preselected group moves the counter by one in the direction set by the single
            // shared status: two groups with status 6 give +2, two with status 3 give -2, and any
            // other status leaves it at 0.
            for (int i = 0; i < selectedPTNIndiGrpCount; i++) {
                //Increments if SDH indicator is loaded
                if (6 == currPeriodSupportStatus) {
                    sdhRmonHandlerCount++;
                } else if (3 == currPeriodSupportStatus) {
                    sdhRmonHandlerCount--;
                }
            }
        }
    }

    /**
     * Method to initalize listners
     */
    private void initListners() {
        // Button clicks and the key handler below both route to the same filter routine.
        queryListner = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                butFilterActionPerformed();
            }
        };
        queryKeyListner = new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {

            }

            // keyReleased is used so the text field already holds the edited text when it is read.
            @Override
            public void keyReleased(KeyEvent e) {

                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    butFilterActionPerformed();
                }
                // A backspace that leaves the field empty restores the full tree without needing
                // Enter or the button.
                if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
                    String searchString = txtFilter.getText();
                    if (searchString.isEmpty()) {
                        butFilterActionPerformed();
                    }
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {

            }
        };
    }

    /**
     * Method to handle filter action button
     */
    private void butFilterActionPerformed() {
        // The null check covers calls after nullify has cleared the field.
        if (null != txtFilter) {
            String searchString = txtFilter.getText();
            searchString = searchString.trim();
            // Blank or whitespace-only input rebuilds the whole tree instead of searching, which
            // drops any earlier search result.
            if (searchString.equals("")) {
                initIndicatorTree();
                initIndicatorsWithPeriodSupportStatus();
                // The rebuilt tree's checked indicators are pushed to the model so it matches what
                // is shown.
                List<PerfIndicatorInfo> selectedList = m_oIndicatorTree.getoSelectedIndiList();
                indiSelmodel.setIndicatorUpdate(selectedList);
                return;
            }
            // Searching narrows the tree, so the remembered initial selections are checked again
            // on the result.
            m_oIndicatorTree.searchIndicator(searchString);
            for (PerfIndicatorInfo indi : initalSelected) {
                m_oIndicatorTree.setSelected(indi.getIndiID(), true);
            }
            initIndicatorsWithPeriodSupportStatus();
            List<PerfIndicatorInfo> selectedList = m_oIndicatorTree.getoSelectedIndiList();
            // When nothing in the narrowed tree is checked, every node is explicitly cleared
            // before the empty or null list goes to the model.
            if (null == selectedList || 0 >= selectedList.size()) {
                m_oIndicatorTree.deSelectAllNodes();
            }
            indiSelmodel.setIndicatorUpdate(selectedList);
        }
    }

    /**
     * Method to assign listner for components
     */
    private void addListners() {
        // Called once from the constructor; the controls are never re-created, so the listeners
        // are not added again.
        butQuery.addActionListener(queryListner);
        txtFilter.addKeyListener(queryKeyListner);
    }

    /**
     * Method to initalize indicator tree panel
     */
    public final void initIndicatorTree() {
        // This panel is shown only when the resource type has no indicators.
        JPanel p = new JPanel();
        List<TemplateIndicatorInfo> inidators = this.indiSelmodel.getInidicatorsBasedonResType().getIndicatorlst();
        ResourceTypeInfo resTypeInfo = indiSelmodel.getResInfo();
        // Each call builds a new tree, so checks and search narrowing on the old tree are lost
        // except what initalSelected re-applies.
        if (null != inidators && inidators.size() > 0) {
            setEnableQueryPanep(true);
            m_oIndicatorTree = new TemplateIndicatorTree(inidators, new PerfCheckRenderer(),
                false, true);
            m_oIndicatorTree.setAutoSelectinOutBound(true);
            // Preselected indicators are checked by ID before restrictions and period rules run,
            // so those rules see the initial selection.
            for (PerfIndicatorInfo indi : initalSelected) {
                m_oIndicatorTree.setSelected(indi.getIndiID(), true);
            }

            // Restriction info is reloaded on every rebuild because the model's resource type may
            // have changed.
            populateIndiGrpEnableDisableRestrictionInfo();
            if (indiGrpEnableDisableRestrictionInfo != null) {
                m_oIndicatorTree.populateRestrictedIndiGrpIdMap(indiGrpEnableDisableRestrictionInfo);
                m_oIndicatorTree.applyIndiGrpEnableDisableRestriction();
            }
            // Period-status handling applies only when some top-level group in the tree is a PTN
            // group.
            if (checkPTNIndicatorAvailable()) {
                // The tree's first checked node is processed as if the user had just toggled it,
                // updating the counter and the enabled state.
                enableIndicatorTreesForSelectedNode(m_oIndicatorTree.getFirstSelectedNode());
                // A nonzero counter passes true as the selection flag and zero passes false; with
                // baseDialog null the counter is always 0, so isDeviceSeries is never read through
                // a null reference.
                if (0 != sdhRmonHandlerCount && !baseDialog.isDeviceSeries) {
                    m_oIndicatorTree.enableIndicatorsWithPeriodSupportStatus();
                    m_oIndicatorTree.handleRMONAndSDHIndicatorSelection(currPeriodSupportStatus, true, null);
                } else {
                    m_oIndicatorTree.enableIndicatorsWithPeriodSupportStatus();
                    m_oIndicatorTree.handleRMONAndSDHIndicatorSelection(currPeriodSupportStatus, false, null);
                }
            }
            // Resource types 1045 and 1078 also get their selection adjusted from the per-resource
            // template map, when the dialog supplied a non-empty one.
            if (1045 == resTypeInfo.getResTypeID()
                    || 1078 == resTypeInfo.getResTypeID()) {
                if (null != resourceIndicatorMap && !resourceIndicatorMap.isEmpty()) {
                    m_oIndicatorTree.handleACLinkAndPWIndicatorSelection(resourceIndicatorMap, resTypeInfo.getResTypeID());
                }
            }
            scrolInidiSelection.setViewportView(m_oIndicatorTree);
        } else {
            // Parent-node types show an empty panel; other types show a no-indicators message.
            boolean isParentNodeType = PMSUtil.isParentNode(resTypeInfo.getResTypeID());
            if (!isParentNodeType) {
                p.add(new JLabel(PerfResourceMgr.getInstance().getResString("NO_KEY_INDICATORS_AVAILABLE")));
            }
            scrolInidiSelection.setViewportView(p);
            // Searching and querying are disabled while no tree is shown.
            setEnableQueryPanep(false);
        }

    }

    /**
     * method to handle checkPTNIndicatorAvailable
     *
     * @return out
     */
    private boolean checkPTNIndicatorAvailable() {
        boolean isPTNIndiGroup = false;
        PerfCheckNode oNode;
        // Only the root's direct children are checked as groups; the result is true for the first
        // PTN group whether or not it is checked.
        int iIndiGrpCount = m_oIndicatorTree.getRootNode().getChildCount();
        IndicatorGroupInfo oIndiInfo;
        for (int i = 0; i < iIndiGrpCount; i++) {

            oNode = (PerfCheckNode) m_oIndicatorTree.getRootNode().getChildAt(i);
            if (oNode.getUserObject() instanceof IndicatorGroupInfo) {
                oIndiInfo = (IndicatorGroupInfo) oNode.getUserObject();
                if (IndicatorUtil.isPtnTransIndiGrp(oIndiInfo.getIndicatorGrpId())) {
                    isPTNIndiGroup = true;
                    break;
                }
            }
        }
        return isPTNIndiGroup;
    }

    /**
     * Method for the Re-initalize the Indicator tree
     * If Type changed in the resource tree we can reuse this menthod
     *
     * @param indiModel indiModel
     */
    public void reInitIndicatorTree(IndicatorSelectionModel indiModel) {
        // The filter dialog was created with the old resource type ID, so it is disposed here and
        // filterIndicatorByDevices builds a new one for the new type.
        if (null != deviceFilterDlg) {
            this.deviceFilterDlg.disposeDlg();
            deviceFilterDlg = null;
        }
        this.indiSelmodel = indiModel;
        // Initial selections come from the new model before the rebuild so the new tree gets them.
        initalSelected = this.indiSelmodel.getPreSelectedIndicators();
        initIndicatorTree();
    }

    /**
     * Method to initalize panel and attach components
     */
    private void initComponents() {
        // The tree is still null on the constructor's call; initIndicatorTree replaces this view.
        scrolInidiSelection = new javax.swing.JScrollPane();
        scrolInidiSelection.setName("CommonInidcatorSelectionPanel.scrolInidiSelection");
        scrolInidiSelection.setViewportView(m_oIndicatorTree);
        filterPanel = new javax.swing.JPanel();
        filterPanel.setName("CommonInidcatorSelectionPanel.filterPanel");

        filterPanel.setLayout(new GridBagLayout());

        txtFilter = new JTextField();
        txtFilter.setName("CommonInidcatorSelectionPanel.txtFilter");

        butQuery = new javax.swing.JButton();
        butQuery.setName("CommonInidcatorSelectionPanel.butQuery");
        butQuery.setText(PerfResourceMgr.getInstance().getResString("DQ_QUERY"));
        butQuery.setMnemonic('Q');

        resizeButtons(butQuery);

        // Horizontal weight 0.99 against the button's 0.01 gives the text field almost all the
        // extra width.
        filterPanel.add(txtFilter, new GridBagConstraints(0, 0, 1, 1, 0.99, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        filterPanel.add(butQuery, new GridBagConstraints(1, 0, 1, 1, 0.01, 1.0, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));

        setLayout(new GridBagLayout());
        // The filter row gets weight 0.01 and the scroll pane 0.99, so the tree takes almost all
        // the extra height.
        add(filterPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.01, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        add(scrolInidiSelection, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.99, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));

        setName("CommonInidcatorSelectionPanel_JPanel");
    }

    /**
     * resize button
     *
     * @param button button
     */
    private void resizeButtons(JButton button) {

        // Preferred, maximum and minimum are all set to one size so GridBagLayout neither
        // stretches nor shrinks the button.
        button.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        button.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        button.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    }

    /**
     * initIndicatorsWithPeriodSupportStatus
     */
    void initIndicatorsWithPeriodSupportStatus() {
        try {
            // Element 0 of the result holds period support statuses and element 1 the PTN group
            // IDs; fewer than two elements means nothing to apply.
            List<Set<Integer>> oIndicatorGrpNodes = getIndicatorGrpNodes();
            if (oIndicatorGrpNodes.size() > 1) {
                Set<Integer> indiGrpIdSet = oIndicatorGrpNodes.get(1);
                // Each distinct status seen in the tabs' selections is applied to the tree
                // together with the full set of group IDs.
                for (Integer periodSupportStatus : oIndicatorGrpNodes.get(0)) {
                    enableIndicatorTreesForSelectedNode(periodSupportStatus, indiGrpIdSet, true);
                }
            }

        } catch (Exception e) {
            // Any failure is traced and ignored, so a search or filter still finishes.
            DebugTracer.trace(e);
        }
    }

    /**
     * private methos for getIndicatorGrpNodes
     *
     * @return outset
     */
    private List<Set<Integer>> getIndicatorGrpNodes() {
        List<Set<Integer>> infoList = new ArrayList<Set<Integer>>();
        List<IResTabListener> oIndicatorTreeList = getResTabList();
        // getResTabList returns an empty list rather than null, so this branch is always taken and
        // the result always has exactly two sets, possibly empty.
        if (oIndicatorTreeList != null) {
            Set<Integer> periodSupport_Set = new HashSet<Integer>();
            Set<Integer> indiGrpId_Set = new HashSet<Integer>();
            PerfIndicatorInfo oTempIndi;
            for (IResTabListener oTree : oIndicatorTreeList) {
                List<PerfIndicatorInfo> oListIndi = oTree.getSelectedIndicators();
                for (Iterator iterator = oListIndi.iterator(); iterator.hasNext(); ) {
                    oTempIndi = (PerfIndicatorInfo) iterator.next();
                    // Only indicators of PTN groups contribute; others are skipped.
                    if (IndicatorUtil.isPtnTransIndiGrp(oTempIndi.getIndiGrpId())) {
                        periodSupport_Set.add(oTempIndi.getPeriodSupportStatus());
                        indiGrpId_Set.add(oTempIndi.getIndiGrpId());
                    }
                }
            }
            infoList.add(periodSupport_Set);
            infoList.add(indiGrpId_Set);
        }
        return infoList;
    }

    /**
     * Method to call
     * when indicator selected based on period
     *
     * @param oSelectedNode oSelectedNode
     */
    public void enableIndicatorTreesForSelectedNode(PerfCheckNode oSelectedNode) {
        // A null node or a node with no indicator group info is ignored.
        if (null == oSelectedNode) {
            return;
        }

        boolean bIsSelected = oSelectedNode.isSelected();
        IndicatorGroupInfo oIndicatorInfo = PMSUtil.getIndicatorGroupInfo(oSelectedNode);
        if (null == oIndicatorInfo) {
            return;
        }
        // The group is first marked as deselected; a selection further down removes it again.
        PMSUtil.addToDeselectedIndiGrps(oIndicatorInfo.getIndicatorGrpId());
        if (IndicatorUtil.isPtnTransIndiGrp(oIndicatorInfo.getIndicatorGrpId())) {
            int iCurrentPeriodSupportStatus = oIndicatorInfo.getPeriodSupportStatus();
            List<IResTabListener> oIndicatorTreeLists = getResTabList();
            if (oIndicatorTreeLists != null) {
                //If any other tabs are selected, then SDH and RMONIndicator should not be ebaled
                int iTabCount = oIndicatorTreeLists.size();
                IResTabListener oTree = null;
                List<PerfIndicatorInfo> oSelectedIndicators;
                // On deselection, if any tab still holds indicators of the same period (other than
                // the current tab's own), the method returns and the counter and tree stay as they
                // are.
                if (!bIsSelected) {
                    for (int i = 0; i < iTabCount; i++) {
                        oTree = oIndicatorTreeLists.get(i);
                        oSelectedIndicators = getIndicatorForPeriod(oTree.getSelectedIndicators(), iCurrentPeriodSupportStatus);
                        if (!oSelectedIndicators.isEmpty()) {
                            return;
                        }
                    }
                }

            }
            try {
                // The status of the last toggled PTN group becomes the panel's current status,
                // read later by getCurrPeriodSupportStatus and initIndicatorTree.
                currPeriodSupportStatus = iCurrentPeriodSupportStatus;
                if (bIsSelected) {
                    PMSUtil.getDeSelectedIndiGroupLst().remove(oIndicatorInfo.getIndicatorGrpId());
                    //Increments if SDH indicator is loaded
                    if (6 == iCurrentPeriodSupportStatus) {
                        // Set membership keeps a repeated select of one group from counting twice:
                        // selecting a new status-6 group moves the counter from 0 to 1, and
                        // selecting it again leaves it at 1.
                        if (!selectedPTNIndiGrpSet.contains(oIndicatorInfo.getIndicatorGrpId())) {
                            selectedPTNIndiGrpSet.add(oIndicatorInfo.getIndicatorGrpId());
                            sdhRmonHandlerCount++;
                        }
                    } else if (3 == iCurrentPeriodSupportStatus) {
                        if (!selectedPTNIndiGrpSet.contains(oIndicatorInfo.getIndicatorGrpId())) {
                            selectedPTNIndiGrpSet.add(oIndicatorInfo.getIndicatorGrpId());
                            sdhRmonHandlerCount--;
                        }
                    }
                    // After the counter changes, the tree re-enables indicators by period and then
                    // applies the selection rule for this status.
                    m_oIndicatorTree.enableIndicatorsWithPeriodSupportStatus();
                    m_oIndicatorTree.handleRMONAndSDHIndicatorSelection(iCurrentPeriodSupportStatus, bIsSelected, null);
                }
                if (!bIsSelected) {
                    //Notify if all the indicators with period support are deselected
                    PMSUtil.addToDeselectedIndiGrps(oIndicatorInfo.getIndicatorGrpId());
                    // Deselection moves the counter the opposite way without first checking the
                    // set, then drops the group from it: deselecting a status-6 group takes the
                    // counter from 1 back to 0.
                    if (6 == iCurrentPeriodSupportStatus) {
                        sdhRmonHandlerCount--;
                        if (selectedPTNIndiGrpSet.contains(oIndicatorInfo.getIndicatorGrpId())) {
                            selectedPTNIndiGrpSet.remove(oIndicatorInfo.getIndicatorGrpId());
                        }
                    } else if (3 == iCurrentPeriodSupportStatus) {
                        sdhRmonHandlerCount++;
                        if (selectedPTNIndiGrpSet.contains(oIndicatorInfo.getIndicatorGrpId())) {
                            selectedPTNIndiGrpSet.remove(oIndicatorInfo.getIndicatorGrpId());
                        }
                    }

                    m_oIndicatorTree.enableIndicatorsWithPeriodSupportStatus();
                    m_oIndicatorTree.handleRMONAndSDHIndicatorSelection(iCurrentPeriodSupportStatus, bIsSelected, null);
                }

            } catch (Exception e) {
                DebugTracer.trace(e);
            }
        }
    }

    /**
     * private method for checkPTNIndicatorGroup
     *
     * @return outint
     */
    private int checkPTNIndicatorGroup() {
        // -1 is returned both when no tree exists and when no checked PTN group is found.
        int periodSupportStatus = -1;
        if (m_oIndicatorTree == null) {
            return periodSupportStatus;
        }
        PerfCheckNode oNode;
        int iIndiGrpCount = m_oIndicatorTree.getRootNode().getChildCount();
        IndicatorGroupInfo oIndiInfo;
        for (int i = 0; i < iIndiGrpCount; i++) {

            oNode = (PerfCheckNode) m_oIndicatorTree.getRootNode().getChildAt(i);
            // This returns the period status of the first selected PTN group among the root's
            // children, or -1 when there is no tree or no such group.
            if (oNode.getUserObject() instanceof IndicatorGroupInfo
                    && oNode.isSelected()) {
                oIndiInfo = (IndicatorGroupInfo) oNode.getUserObject();
                if (IndicatorUtil.isPtnTransIndiGrp(oIndiInfo.getIndicatorGrpId())) {
                    periodSupportStatus = oIndiInfo.getPeriodSupportStatus();
                    break;
                }
            }
        }
        return periodSupportStatus;
    }

    /**
     * get the Indicator for period
     *
     * @param selectedIndicators selectedIndicators
     * @param iCurrentPeriodSupportStatus iCurrentPeriodSupportStatus
     * @return oSelectedIndicList
     */
    private List<PerfIndicatorInfo> getIndicatorForPeriod(List<PerfIndicatorInfo> selectedIndicators, int iCurrentPeriodSupportStatus) {

        // Keeps PTN indicators whose period status equals the given one, then removes those also
        // selected in the current tab, leaving only matches held elsewhere.
        List<PerfIndicatorInfo> oSelectedIndicList = new ArrayList(0);
        PerfIndicatorInfo oMonitorTmplIndiInfo = null;
        for (Iterator iter = selectedIndicators.iterator(); iter.hasNext(); ) {
            oMonitorTmplIndiInfo = (PerfIndicatorInfo) iter.next();
            if (IndicatorUtil.isPtnTransIndiGrp(oMonitorTmplIndiInfo.getIndiGrpId()) && iCurrentPeriodSupportStatus == oMonitorTmplIndiInfo.getPeriodSupportStatus()) {
                oSelectedIndicList.add(oMonitorTmplIndiInfo);
            }
        }
        if (selectedTab != null && selectedTab.getSelectedIndicators() != null) {
            // removeAll compares with equals, so removal depends on how PerfIndicatorInfo defines
            // equality.
            oSelectedIndicList.removeAll(selectedTab.getSelectedIndicators());
        }
        return oSelectedIndicList;
    }

    /**
     * get the indicat tree
     *
     * @return oList
     */
    public List<IndicatorTree> getIndicarTreeList() {
        // The list always has exactly one entry, which is null after nullify or before the first
        // build.
        List<IndicatorTree> oList = new ArrayList<IndicatorTree>();
        oList.add(m_oIndicatorTree);
        return oList;
    }

    /**
     * method to enableIndicatorTreesForSelectedNode
     *
     * @param iCurrentPeriodSupportStatus iCurrentPeriodSupportStatus
     * @param indiGrpIdSet                indiGrpIdSet
     * @param doIgnoreUnselect            doIgnoreUnselect
     */
    public void enableIndicatorTreesForSelectedNode(Integer iCurrentPeriodSupportStatus, Set<Integer> indiGrpIdSet, boolean doIgnoreUnselect) {
        // Only this panel's tree is updated; the selection flag is always passed as true whatever
        // doIgnoreUnselect holds.
        IndicatorTree oIndicTree = m_oIndicatorTree;
        oIndicTree.enableIndicatorsWithPeriodSupportStatusForModify(iCurrentPeriodSupportStatus, true, indiGrpIdSet);
    }

    /**
     * get the ResTabList
     *
     * @return simpleResComponent
     */
    private List<IResTabListener> getResTabList() {
        IResTabListener oMainPanelComponent = getMainPanelComponent();
        List<IResTabListener> simpleResComponent = new ArrayList<IResTabListener>();
        // With no main panel component the empty list from above is returned, so callers can
        // iterate without a null check.
        if (oMainPanelComponent != null) {
            simpleResComponent = oMainPanelComponent.getSimpleIndiComponent();
        }
        return simpleResComponent;
    }

    /**
     * get getMainPanelComponent
     *
     * @return oIResTabListener, currently always null
     */
    private IResTabListener getMainPanelComponent() {
        // Always null, so getResTabList always yields an empty list.
        IResTabListener oIResTabListener = null;
        return oIResTabListener;
    }

    /**
     * notify the event selection
     *
     * @param eventObj eventObj
     */
    @Override
    public void notifyEvent(IndicatorSelectionEvent eventObj) {
        // Events without a source node are dropped; the source is assumed to be a PerfCheckNode.
        if (null == eventObj.getSource()) {
            return;
        }
        IndicatorSelectionEvent oSelectionEvent = eventObj;
        PerfCheckNode oSelectedNode = (PerfCheckNode) oSelectionEvent.getSource();
        // Period handling runs before the restriction rules and before the model is updated, so
        // both see the counter and enabled state after this toggle.
        enableIndicatorTreesForSelectedNode(oSelectedNode);
        if (indiGrpEnableDisableRestrictionInfo != null) {
            m_oIndicatorTree.handleIndiGrpEnableDisableRestriction(oSelectedNode, indiGrpEnableDisableRestrictionInfo);
        }
        List<PerfIndicatorInfo> indiInfoList = new ArrayList<PerfIndicatorInfo>();

        // A leaf indicator node is sent as itself plus any dependent indicators; a group node is
        // expanded by the tree into all its indicators.
        if (oSelectedNode.getUserObject() instanceof PerfIndicatorInfo) {
            PerfIndicatorInfo indiInfo = (PerfIndicatorInfo) oSelectedNode.getUserObject();
            indiInfo.setIsSelected(oSelectedNode.isSelected());
            indiInfoList.add(indiInfo);
            setOtherDependentIndicators(oSelectedNode, indiInfoList);
            this.indiSelmodel.setSelectionIndicator(indiInfoList);
        } else if (null != m_oIndicatorTree) {
            List<PerfIndicatorInfo> indicatorInfoList = m_oIndicatorTree.getIndicatorInfoByNode(oSelectedNode);
            this.indiSelmodel.setSelectionIndicator(indicatorInfoList);
            indiInfoList.addAll(indicatorInfoList);
        }
        // initalSelected follows each toggle so the next search or filter re-checks the right
        // indicators.
        updateInitialSelectedIndiInfo(indiInfoList);
        // When a checked PTN group exists, initial selections of other periods are dropped, using
        // the first changed indicator's status; e.g. toggling a status-6 indicator removes
        // status-3 entries.
        if (checkPTNIndicatorGroup() != -1 && !indiInfoList.isEmpty()) {
            updateInitialSelectedIndiInfoForPTN(indiInfoList.get(0).getPeriodSupportStatus());
        }
        if (null != baseDialog) {
            // The dialog is told about the change last, after the model and the initial list are
            // already updated.
            baseDialog.updateResourceTreeNodeSelected();
            baseDialog.updateResourceIndicatorMap(indiSelmodel.getResInfo().getResTypeID(), indiInfoList);
        }
    }

    /**
     * updateInitialSelectedIndiInfoForPTN  method to modify initial indicator list based on period
     *
     * @param periodSupportStatus periodSupportStatus
     */
    private void updateInitialSelectedIndiInfoForPTN(int periodSupportStatus) {
        List<PerfIndicatorInfo> indiInfoList = new ArrayList<>();
        // Removing by index and stepping i back keeps the loop from skipping the entry that moves
        // into the removed slot: with [A(6), B(3), C(6)] and status 6, B is removed at i=1, i
        // returns to 0 then 1, and C is checked next, leaving [A, C].
        for (int i = 0; i < initalSelected.size(); i++) {
            PerfIndicatorInfo perfIndicatorInfo = initalSelected.get(i);
            if (perfIndicatorInfo.getPeriodSupportStatus() != periodSupportStatus) {
                initalSelected.remove(i);
                i--;
                unSelectOtherPeriodIndicator(perfIndicatorInfo);
            } else {
                indiInfoList.add(perfIndicatorInfo);
            }
        }
        // The model's selection is replaced with only the entries that kept the matching period.
        this.indiSelmodel.setSelectionIndicator(indiInfoList);
    }

    /**
     * unselect the indicator
     *
     * @param perfIndicatorInfo perfIndicatorInfo
     */
    private void unSelectOtherPeriodIndicator(PerfIndicatorInfo perfIndicatorInfo) {
        List<TemplateIndicatorInfo> indiInfoList = this.indiSelmodel.getInidicatorsBasedonResType().getIndicatorlst();
        // An entry matches only when both indicator ID and group ID equal those of the given
        // indicator, and every matching entry is unchecked.
        for (int i = 0; i < indiInfoList.size(); i++) {
            if (((indiInfoList.get(i).getIndicatorInfo().getIndiID() == perfIndicatorInfo.getIndiID())) && (indiInfoList.get(i).getIndicatorInfo().getIndiGrpId() == perfIndicatorInfo.getIndiGrpId())) {
                this.indiSelmodel.getInidicatorsBasedonResType().getIndicatorlst().get(i).setSelected(false);

            }
        }

    }


    /**
     * updateInitialSelectedIndiInfo function to update initial selected indicators
     *
     * @param indiInfoList listing list.
     */
    private void updateInitialSelectedIndiInfo(List<PerfIndicatorInfo> indiInfoList) {
        // Adds newly checked indicators and removes unchecked ones, using equals for contains, so
        // no duplicate is added.
        for (int i = 0; i < indiInfoList.size(); i++) {
            PerfIndicatorInfo perfIndicatorInfo = indiInfoList.get(i);
            if (perfIndicatorInfo.getIsSelected()) {
                if (!initalSelected.contains(perfIndicatorInfo)) {
                    initalSelected.add(perfIndicatorInfo);
                }
            } else {
                if (initalSelected.contains(perfIndicatorInfo)) {
                    initalSelected.remove(perfIndicatorInfo);
                }
            }
        }
    }

    /**
     * get the selected indicators
     *
     * @return indicators
     */
    public List<PerfIndicatorInfo> getSelectedIndicators() {
        return this.indiSelmodel.getSelectedIndicators();
    }

    /**
     * fileter the indicator by Devices
     * by selecting particular group of Devices we can filter the Indicators
     */
    public void filterIndicatorByDevices() {
        // The dialog is built once per resource type and reused; reInitIndicatorTree and nullify
        // dispose it.
        if (null == deviceFilterDlg) {
            deviceFilterDlg = new TemplateIndicatorFilterDialog(this.indiSelmodel.getResInfo().getResTypeID(), -1);
        }
        deviceFilterDlg.setVisible(true);
        List<Integer> m_FilteredIndiIdList;
        // The result is read after setVisible returns; closing the dialog only re-applies the
        // period rules and leaves the tree unfiltered.
        if (deviceFilterDlg.isBCloseButtonPressed()) {
            initIndicatorsWithPeriodSupportStatus();
        } else {
            m_FilteredIndiIdList = deviceFilterDlg.getFilteredIndiIdList();
            // A null or empty filtered list leaves the tree unchanged.
            if (null != m_FilteredIndiIdList && m_FilteredIndiIdList.size() > 0) {
                m_oIndicatorTree.searchIndicator(m_FilteredIndiIdList);
                PerfCheckNode oRootNode = (PerfCheckNode) m_oIndicatorTree.getModel().getRoot();
                // The root is unchecked after narrowing so only the re-applied initial selections
                // stay checked.
                if (oRootNode.isSelected()) {
                    oRootNode.setSelected(false);
                }
                for (PerfIndicatorInfo indi : initalSelected) {
                    m_oIndicatorTree.setSelected(indi.getIndiID(), true);
                }
                initIndicatorsWithPeriodSupportStatus();
            }
        }
    }

    /**
     * @param isEnable isEnable
     */
    public void setEnableQueryPanep(boolean isEnable) {
        // Null checks allow calls before the components exist or after nullify.
        if (null != butQuery) {
            butQuery.setEnabled(isEnable);
        }
        if (null != txtFilter) {
            txtFilter.setEnabled(isEnable);
            // Both enabled and editable are set, so a disabled field cannot receive typed text.
            txtFilter.setEditable(isEnable);
        }
    }

    /**
     * clear the textfield
     */
    public void clearTextField() {
        if (null != txtFilter) {
            txtFilter.setText("");
        }
    }

    /**
     * setOtherDependentIndicators
     * @param oSelectedNode oSelectedNode
     * @param indiInfoList indiInfoList
     */
    private void setOtherDependentIndicators(PerfCheckNode oSelectedNode, List<PerfIndicatorInfo> indiInfoList) {
        //selects the dependent indicators 24 and 25 together with indicator 17021
        int childCount;
        // The dependency rule is applied only when the node has a parent whose children can be
        // scanned.
        boolean is7996Selected;
        PerfCheckNode oChildNode;
        Object perIndi;
        if (null != oSelectedNode.getParent()) {
            childCount = oSelectedNode.getParent().getChildCount();
            is7996Selected = false;
            // First pass over the siblings finds whether indicator 17021 among them is currently
            // checked.
            for (int index = 0; index < childCount; index++) {
                oChildNode = (PerfCheckNode) oSelectedNode.getParent().getChildAt(index);
                if (oChildNode.getUserObject() instanceof PerfIndicatorInfo) {
                    if (((PerfIndicatorInfo) oChildNode.getUserObject()).getIndiID() == 17021) {
                        is7996Selected = oChildNode.isSelected();
                    }
                }
            }
            // The rule applies when the toggled node is 17021 itself or a sibling 17021 is
            // checked.
            if ((oSelectedNode.getUserObject() instanceof PerfIndicatorInfo && ((PerfIndicatorInfo) oSelectedNode.getUserObject()).getIndiID() == 17021) || is7996Selected) {
                for (int index = 0; index < childCount; index++) {
                    oChildNode = (PerfCheckNode) oSelectedNode.getParent().getChildAt(index);
                    perIndi = oChildNode.getUserObject();
                    // When the toggled node is 17021, 24 or 25, every sibling with ID 24 or 25 is
                    // marked selected and appended to the list sent to the model.
                    if ((oSelectedNode.getUserObject() instanceof PerfIndicatorInfo
                        && (((PerfIndicatorInfo) oSelectedNode.getUserObject()).getIndiID() == 17021 || ((PerfIndicatorInfo) oSelectedNode.getUserObject()).getIndiID() == 24 || ((PerfIndicatorInfo) oSelectedNode.getUserObject()).getIndiID() == 25))
                        && perIndi instanceof PerfIndicatorInfo
                        && (((PerfIndicatorInfo) perIndi).getIndiID() == 24 || ((PerfIndicatorInfo) perIndi).getIndiID() == 25)) {
                        ((PerfIndicatorInfo) perIndi).setIsSelected(true);
                        indiInfoList.add((PerfIndicatorInfo) perIndi);
                    }
                }
            }
        }
    }

    /**
     * nullify the variable
     */
    public void nullify() {
        // Unregistering first stops further notifyEvent calls from reaching the fields cleared
        // below.
        IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(this);
        butQuery = null;
        filterPanel = null;
        m_oIndicatorTree = null;
        scrolInidiSelection = null;
        txtFilter = null;
        queryListner = null;
        queryKeyListner = null;
        initalSelected = null;
        indiSelmodel = null;
        // The filter dialog is disposed and not just dereferenced.
        if (null != deviceFilterDlg) {
            deviceFilterDlg.disposeDlg();
        }
        deviceFilterDlg = null;
        baseDialog = null;
        selectedTab = null;
    }

    /**
     * method for populateIndiGrpEnableDisableRestrictionInfo
     */
    private void populateIndiGrpEnableDisableRestrictionInfo() {
        ResourceTypeInfo resourceTypeInfo = this.indiSelmodel.getResInfo();
        // Restriction info is fetched only for resource types with indicator roles; otherwise it
        // is cleared so stale rules are not applied.
        if (resourceTypeInfo.isIndiRoleSupported()) {
            try {
                this.indiGrpEnableDisableRestrictionInfo = IndicatorSelctionControler.getIndiGrpEnableDisableRestrictionInfo(resourceTypeInfo.getResTypeID());
            } catch (PerfException e) {
                DebugTracer.trace(e);
            }
        } else {
            this.indiGrpEnableDisableRestrictionInfo = null;
        }
    }

    /**
     * @return current period support status
     */
    public int getCurrPeriodSupportStatus() {
        // -1 until a PTN preselection or toggle sets it.
        return currPeriodSupportStatus;
    }

    /**
     * @param currPeriodSupportStatus currPeriodSupportStatus
     */
    public void setCurrPeriodSupportStatus(int currPeriodSupportStatus) {
        // Setting this changes the status passed to the tree's period rules on the next rebuild,
        // but does not change the counter.
        this.currPeriodSupportStatus = currPeriodSupportStatus;
    }
}
