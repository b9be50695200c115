/*
 * Builds an internal dialog around a main panel that DataMonitorPanelFactory creates for a
 * template id, and hands the panel's data to callers. Most data accessors find the first direct
 * child of the main panel that implements IResTabListener and delegate to it. When there is no
 * such child or no main panel, they return null or an empty collection. The indicator trees of
 * that listener's tab panels are walked for indicator group nodes, whose selection changes
 * re-enable indicators by period support status for transmission groups. The factory is a shared
 * singleton that supplies template name, granularity, state, role and a background thread, which
 * Cancel, Escape and frame closing all stop.
 */
package com.huawei.pms.monitortemplate.view.datamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.CompositeTempPanel;
import com.huawei.pms.monitortemplate.view.common.IResTabListener;
import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTreeSelectionListener;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.IndicatorUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.Container;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * This is the base class implemented to perform actions related to Monitor Template Common Funtions.
 * <p>
 * The base class is implemented to perform actions related to Monitor Template common functions.
 * </p>
 */
public class PerfMonitorTemplateBaseDialog extends BaseInternalDialog implements IIndicatorSelectionListener, ResourceTreeSelectionListener {
    private static final long serialVersionUID = -1180630478211775151L;

    /**
     * Created by the factory in jbinit and replaced by showNextAndPreTemplate. While it is null,
     * every delegating method below falls back to its default result.
     */
    protected JPanel m_oMainPanel = null;

    protected int m_CurrentRow = 0;

    /**
     * Set in jbinit before the period-support check that reads it through getDialogType; only the
     * value 1 triggers that initial pass.
     */
    private int dialogType;

    /**
     * Template id of the first panel built in jbinit; showNextAndPreTemplate does not update it.
     */
    private int m_templateID;

    /**
     * Type id of the node selected in the resource type tree when the dialog was built, or 0 if
     * that lookup threw. getGranularitiesSelected compares it with 90122.
     */
    private int nodeTypeID;

    /**
     * Stored before jbinit runs and only kept here in this class.
     */
    protected boolean m_isTemplate;

    /**
     * Constructor
     * @param i_dlgtype
     *            int
     * @param i_id
     *            int
     * @param i_isTemplate
     *            boolean
     * @throws PerfException
     */
    public PerfMonitorTemplateBaseDialog(final int i_dlgtype, final int i_id, final boolean i_isTemplate)
            throws PerfException
    {
        // All construction work happens in initDialog, so a PerfException from the panel factory
        // propagates and no dialog is returned.
        initDialog(i_dlgtype, i_id, i_isTemplate);
    }

    /**
     * @param i_dialogType
     *            int
     * @param i_templateID
     *            int
     * @param i_isTemplate
     *            boolean
     */
    private void initDialog(final int i_dialogType, final int i_templateID, final boolean i_isTemplate)
            throws PerfException
    {

        // Assigned before jbinit, so the value is already in place when the factory is handed this
        // dialog.
        m_isTemplate = i_isTemplate;
        jbinit(i_dialogType, i_templateID);
        // Runs after jbinit because the main panel only exists from then on; if the factory gave
        // no panel, only the dialog itself is named.
        setComponentCode();
        final IIndicatorSelectionListener listener = this;
        // The adapter stops the factory thread and unregisters this dialog from
        // IndicatorSelectionHandler when the frame starts closing.
        addInternalFrameListener(new InitDialogAdapter(listener));
    }

    private void setComponentCode() {
        if (null != m_oMainPanel) {
            m_oMainPanel.setName(PerfResourceMgr.getInstance().getResString("PerfMonitorTemplateBaseDialog_ m_mainPanel"));
        }
        this.setName(PerfResourceMgr.getInstance().getResString("PerfMonitorTemplateBaseDialog"));
    }

    private void jbinit(final int i_dialogType, final int i_templateID) throws PerfException {

        DebugTracer.trace(1, this.getClass().getName(), "Jbinit", "Enter Jbinit");
        // Reset first so the field stays 0 when the selected-node lookup below throws.
        nodeTypeID = 0;
        setSize(648, 430);
        // Calls the overridden setLocationRelativeTo below, which positions the dialog using the
        // 648 by 430 size just set.
        this.setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        this.setResizable(true);

        try {
            nodeTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
        }
        catch (final PerfException e1) {
            // The failure is only traced; nodeTypeID stays 0, so getGranularitiesSelected later
            // replaces each granularity with the factory's.
            DebugTracer.trace(1, this.getClass().getName(), "initializeTemplateDetails", e1.getMessage());
        }
        m_templateID = i_templateID;
        this.dialogType = i_dialogType;

        getContentPane().setLayout(new GridBagLayout());

        try {
            // The factory builds the panel with this dialog and the template id. Its PerfException
            // is rethrown with the same code and message, aborting construction.
            m_oMainPanel = DataMonitorPanelFactory.getInstance().getPanel(this, m_templateID);
        }
        catch (final PerfException e) {
            throw new PerfException(e.getErrorCode(), e.getMessage());
        }

        // With no panel, the early return also skips the period-support pass and the Escape key
        // binding.
        if (null == m_oMainPanel) {
            DebugTracer.trace("the m_oMainPanel is null.");
            return;
        }

        // gridwidth 5 with weighty 1.0 and fill BOTH lets the panel take the dialog's vertical
        // space; 10-pixel insets on top, left and right.
        getContentPane().add(
                m_oMainPanel,
                new GridBagConstraints(0, 0, 5, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(10, 10, 0, 10), 0, 0));

        // The initial period-support pass runs only for dialog type 1 and only when the factory's
        // modify style is not 7.
        if ((1 == getDialogType())
                && (7 != DataMonitorPanelFactory.getInstance().getModifyStyleInfo()))
        {

            initIndicatorsWithPeriodSupportStatus();
        }

        // Bound after the panel is added, so the panel-level binding can be attached to it.
        initEscKeyListener();

        DebugTracer.trace(1, this.getClass().getName(), "Jbinit", "Exit Jbinit");
    }

    /**
     * @return the ids of the selected indicator groups
     */
    public List<Integer> getSelectedIndiGroupIDList() {
        // Collects ids of selected group nodes in tab order, then child order. No duplicate check
        // is made, so a group present in two trees can appear twice.
        final List<Integer> selectedIndiGrpSet = new ArrayList<Integer>();
        final List<PerfCheckNode> indicatorGrpNodes = getIndicatorGrpNodes();
        final int iIndiGrpCount = indicatorGrpNodes.size();

        for (int i = 0; i < iIndiGrpCount; i++) {
            final PerfCheckNode oNode = indicatorGrpNodes.get(i);

            if (oNode.isSelected()) {
                // The cast holds because getIndicatorGrpNodes returns only nodes whose user object
                // is an IndicatorGroupInfo.
                selectedIndiGrpSet.add(((IndicatorGroupInfo) oNode.getUserObject()).getIndicatorGrpId());
            }
        }
        return selectedIndiGrpSet;

    }

    /**
     * @return the distinct indicator group ids of the selected indicators
     */
    public List<Integer> getDeviceLevelIndiGrp() {

        /* Indigroupids */
        final List<Integer> selectedIndiGrpList = new ArrayList<Integer>();
        // Merges the group ids of all selected indicators across resource types, keeping
        // first-seen order and dropping repeats. Example: {1: [g5, g7], 2: [g5]} yields [5, 7],
        // though key order follows HashMap iteration. A PerfException comes only from the lookup
        // before the loop, so it yields an empty list.
        HashMap<Integer, List<TemplateIndicatorInfo>> oIndicatorMap = null;
        try {
            oIndicatorMap = getIndicatorsSelected();
            if (null != oIndicatorMap) {

                final Set<Integer> keyset = oIndicatorMap.keySet();
                final Iterator<Integer> itr = keyset.iterator();

                while (itr.hasNext()) {
                    final List<TemplateIndicatorInfo> indiList = oIndicatorMap.get(itr.next());
                    for (int j = 0; indiList.size() > j; j++) {
                        if (!selectedIndiGrpList.contains(indiList.get(j).getIndiGroupID())) {
                            selectedIndiGrpList.add(indiList.get(j).getIndiGroupID());
                        }

                    }
                }
            }
        }
        catch (final PerfException e) {
            DebugTracer.trace("getDeviceLevelIndiGrp..."
                    + " Exception occured getting the indigroupID  " + e.getMessage());
        }

        return selectedIndiGrpList;

    }

    private List<PerfCheckNode> getIndicatorGrpNodes()
    {
        // Only direct children of each tree root are examined. A root that is missing or not a
        // PerfCheckNode skips that tab, and children whose user object is not an
        // IndicatorGroupInfo are left out.
        final List<PerfCheckNode> oLst = new ArrayList<PerfCheckNode>();
        final List<IndicatorTree> oIndicatorTreeList = getIndicatorTreeList();
        final int iTabCount = oIndicatorTreeList.size();
        IndicatorTree oTree = null;

        for (int iTab = 0; iTab < iTabCount; iTab++) {
            oTree = oIndicatorTreeList.get(iTab);

            final Object root = oTree.getModel().getRoot();

            if (null == root) {
                continue;
            }

            if (!(root instanceof PerfCheckNode)) {
                continue;
            }

            final PerfCheckNode oRootNode = (PerfCheckNode) root;
            final int iIndiGrpCount = oRootNode.getChildCount();

            for (int i = 0; i < iIndiGrpCount; i++) {
                final PerfCheckNode oNode = (PerfCheckNode) oRootNode.getChildAt(i);

                if (!(oNode.getUserObject() instanceof IndicatorGroupInfo)) {
                    continue;
                }

                oLst.add(oNode);
            }
        }

        return oLst;
    }

    void initIndicatorsWithPeriodSupportStatus()
    {
        try {
            // Passes bDoIgnoreUnselect true, so unselected groups are skipped. Any exception is
            // traced and ends the pass for the remaining groups.
            final List<PerfCheckNode> indicatorGrpNodes = getIndicatorGrpNodes();
            final int iIndiGrpCount = indicatorGrpNodes.size();

            for (int i = 0; i < iIndiGrpCount; i++) {
                enableIndicatorTreesForSelectedNode(indicatorGrpNodes.get(i), true);
            }
        }
        catch (final Exception e) {
            DebugTracer.trace(e);
        }
    }

    /**
     * Closes the dialog when the Escape key is pressed.
     */
    private void initEscKeyListener() {
        // Escape with no modifier keys.
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        final Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = -2396337797619327008L;

            @Override
            public void actionPerformed(final ActionEvent actionEvent) {
                PerfMonitorTemplateBaseDialog.this.cancel_Button_actionPerformed();
            }
        };
        // The root pane binding fires whenever focus is anywhere in the dialog; the panel binding
        // below fires only while the panel itself has focus.
        this.rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        if (m_oMainPanel != null) {
            m_oMainPanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);
        }
    }

    /**
     * @param TempID
     */
    protected void showNextAndPreTemplate(final int TempID) {
        // Swaps in the panel for TempID. The old panel is removed before the factory call, so if
        // the factory throws, the content pane is left without it while m_oMainPanel still refers
        // to it.
        try {
            if (null != m_oMainPanel) {
                getContentPane().remove(m_oMainPanel);
            }
            m_oMainPanel = DataMonitorPanelFactory.getInstance().getPanel(this, TempID);

            if (null != m_oMainPanel) {
                m_oMainPanel.updateUI();
                // Same constraints as in jbinit except gridwidth 4.
                getContentPane().add(
                        m_oMainPanel,
                        new GridBagConstraints(0, 0, 4, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                                GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
                repaint();
                // Validation after the swap makes the layout recompute for the new child.
                getContentPane().validate();
            }
        }
        catch (final PerfException ex) {
            // The error dialog is parented to the first component of the desktop pane.
            CommonUtility.showErrorMsgDlg(
                    FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), ex.getMessage(),
                    ex.getErrorCode());
        }
    }

    /**
     * Cancel button-pressed event
     * <tt>cancel_Button_actionPerformed</tt> event
     */
    public void cancel_Button_actionPerformed()
    {
        // The thread is stopped before dispose; Escape also routes here through
        // initEscKeyListener.
        DataMonitorPanelFactory.getInstance().stopBackgroundThread();
        dispose();
    }

    public String getTemplateName()
    {
        // Comes from the factory singleton, not from this dialog's m_templateID.
        return DataMonitorPanelFactory.getInstance().getTemplateName();
    }

    public void updateDataModel()
    {
        // Does nothing when the main panel has no IResTabListener child.
        final IResTabListener oIResTabListener = getMainPanelComponent();
        if (null != oIResTabListener) {
            oIResTabListener.updateDataModel();
        }
    }

    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSLADataModel()
    {
        // Stays null when there is no listener.
        HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> oSlaDataModel = null;

        final IResTabListener oIResTabListener = getMainPanelComponent();
        if (null != oIResTabListener) {
            oSlaDataModel = oIResTabListener.getSlaMibDataModel();
        }

        return oSlaDataModel;
    }

    /**
     * called when OK button is pressed
     */
    public void onOkBuuton()
    {
        // Forwards OK handling to the listener; no-op without one.
        final IResTabListener oIResTabListener = getMainPanelComponent();
        if (null != oIResTabListener) {
            oIResTabListener.onOKButton();
        }

    }

    public List<Integer> getSelectedNodes(final boolean showMessage) throws PerfException
    {
        // Returns ids newly selected in the panel. If that list is empty and showMessage is true,
        // a PerfException with the localized message is thrown. Without a listener, an empty list
        // is returned regardless of showMessage. The listener is cast to CompositeTempPanel.
        final IResTabListener oIResTabListener = getMainPanelComponent();
        List<Integer> l_SelResIds = new ArrayList<Integer>(3);
        if (null != oIResTabListener) {
            l_SelResIds = ((CompositeTempPanel) oIResTabListener).getNewlySelectedIds();
            if (0 == l_SelResIds.size() && showMessage) {
                throw new PerfException(
                        PerfResourceMgr.getInstance().getResString("SELECT_ONE_INDICATOR_FOR_ACCESS"));

            }
        }
        return l_SelResIds;
    }

    public List<Integer> getSelectedNodes() throws PerfException
    {
        // Same lookup as the overload above, but returns the selected resource types and never
        // throws for an empty result.
        final IResTabListener oIResTabListener = getMainPanelComponent();
        List<Integer> l_SelResIds = new ArrayList<Integer>(3);
        if (null != oIResTabListener) {
            l_SelResIds = ((CompositeTempPanel) oIResTabListener).getSelectedResTypes();
        }
        return l_SelResIds;
    }

    public HashMap<Integer, List<TemplateIndicatorInfo>> getIndicatorsSelected() throws PerfException
    {
        // Null when there is no listener; getDeviceLevelIndiGrp checks for this.
        HashMap<Integer, List<TemplateIndicatorInfo>> oIndicatorMap = null;
        final IResTabListener oIResTabListener = getMainPanelComponent();
        if (null != oIResTabListener) {
            oIndicatorMap = oIResTabListener.getSelectedIndicatorList();
        }
        return oIndicatorMap;
    }

    /**
     * @return the granularity per resource type; for node types other than 90122 every entry is replaced by
     *         the factory's granularity
     */
    public HashMap<Integer, GranularityModel> getGranularitiesSelected()
            throws PerfException
    {
        // The instanceof test is also false for null, so a missing listener gives an empty map.
        // For node type 90122 the panel's map is returned as is.
        HashMap<Integer, GranularityModel> resTypeGranMap = null;
        final IResTabListener oIResTabListener = getMainPanelComponent();

        if (oIResTabListener instanceof CompositeTempPanel) {

            if (nodeTypeID == 90122) {
                resTypeGranMap = oIResTabListener.getGranularitiesSelected();

            }

            else {
                // For any other node type, every value is overwritten with getAlarmValue. Example:
                // {3: A, 4: B} becomes {3: G, 4: G}, where G is the factory granularity. A put on
                // an existing key is not a structural change, so the iterator stays valid.
                resTypeGranMap = oIResTabListener.getGranularitiesSelected();
                final Set<Integer> resTyes = resTypeGranMap.keySet();
                final Iterator<Integer> itr = resTyes.iterator();

                while (itr.hasNext()) {

                    final Integer resTypeId = itr.next();
                    resTypeGranMap.put(resTypeId, getAlarmValue());

                }
            }

        }

        else {

            resTypeGranMap = new HashMap<Integer, GranularityModel>(0);

        }

        return resTypeGranMap;

    }

    public ErrorResponseStructure validateParam()
    {
        // Null when there is no listener to validate.
        ErrorResponseStructure oErrorResponseStructure = null;
        final IResTabListener oIResTabListener = getMainPanelComponent();
        if (null != oIResTabListener) {
            oErrorResponseStructure = oIResTabListener.validateParam();
        }

        return oErrorResponseStructure;
    }

    /**
     * @return the first child of the main panel that is an IResTabListener, or null
     */
    private IResTabListener getMainPanelComponent()
    {
        // Searches direct children only, in component order, and returns the first match; nested
        // components are not searched.
        IResTabListener oIResTabListener = null;
        if (null != m_oMainPanel) {
            final int iCount = m_oMainPanel.getComponentCount();
            Component oComponent = null;

            for (int i = 0; i < iCount; i++) {
                oComponent = m_oMainPanel.getComponent(i);
                if (oComponent instanceof IResTabListener) {
                    oIResTabListener = (IResTabListener) oComponent;
                    break;
                }
            }
        }

        return oIResTabListener;
    }

    /**
     * This method is used to handle the indicator checkbox selection event
     */
    public void notifyEvent(final IndicatorSelectionEvent oEventObj)
            throws PerfException {
        // Events with no event object or no source are ignored.
        if ((oEventObj == null) || (null == oEventObj.getSource())) {
            return;
        }

        final IndicatorSelectionEvent oSelectionEvent = oEventObj;
        // The source must be a PerfCheckNode. Passing false means deselections are handled as
        // well.
        final PerfCheckNode oSelectedNode = (PerfCheckNode) oSelectionEvent.getSource();

        enableIndicatorTreesForSelectedNode(oSelectedNode, false);
    }

    public void enableIndicatorTreesForSelectedNode(final PerfCheckNode oSelectedNode,
            final boolean bDoIgnoreUnselect) {
        // When bDoIgnoreUnselect is true, an unselected node returns at once.
        final boolean bIsSelected = oSelectedNode.isSelected();

        if (bDoIgnoreUnselect && !bIsSelected) {
            return;
        }

        // Resolves the node to its group; null means there is nothing to update.
        final IndicatorGroupInfo oIndicatorsInfo = getIndicatorGroupInfo(oSelectedNode);

        if (null == oIndicatorsInfo) {
            return;
        }

        // If Transmission group, handle specially
        if (IndicatorUtil.isPtnTransIndiGrp(oIndicatorsInfo.getIndicatorGrpId())) {
            // Only transmission groups are handled; other groups leave the trees unchanged.
            final int iCurrentPeriodSupportStatus = oIndicatorsInfo.getPeriodSupportStatus();

            final List<IndicatorTree> oIndicatorTreeList = getIndicatorTreeList();
            final int iTabCount = oIndicatorTreeList.size();
            IndicatorTree oTree = null;

            // On deselection, the method returns early if any tree still has selected indicators
            // with this period support status. The enabling step then runs only once the last such
            // indicator is cleared.
            if (!bIsSelected) {
                for (int i = 0; i < iTabCount; i++) {
                    oTree = oIndicatorTreeList.get(i);
                    final List<DataTemplateIndicatorInfo> oSelectedIndicators =
                            oTree.getSelectedMonitorTmplIndicators(iCurrentPeriodSupportStatus);

                    if (oSelectedIndicators.size() > 0) {
                        return;
                    }
                }
            }

            // Each tree is processed on its own; an exception in one is traced and the next tree
            // is still handled.
            for (int i = 0; i < iTabCount; i++) {
                try {
                    oTree = oIndicatorTreeList.get(i);
                    oTree.enableIndicatorsWithPeriodSupportStatus();
                    oTree.handleRMONAndSDHIndicatorSelection(iCurrentPeriodSupportStatus, bIsSelected, null);
                }
                catch (final Exception e) {
                    DebugTracer.trace(e);
                }
            }
        }
    }

    /**
     * @return the indicator trees of all tab panels of the main panel
     */
    private List<IndicatorTree> getIndicatorTreeList()
    {
        // Tabs without an indicator tree are skipped; there are no tabs at all without a listener.
        final List<IndicatorTree> oTreeList = new ArrayList<IndicatorTree>();
        final IResTabListener mainPanelComponent = getMainPanelComponent();

        if (null != mainPanelComponent) {

            final List<SimpleTabPanel> simpleResComponent = mainPanelComponent.getSimpleResComponent();

            for (final Iterator<SimpleTabPanel> iterator = simpleResComponent.iterator(); iterator.hasNext();) {
                final SimpleTabPanel simpleTabPanel = iterator.next();
                final IndicatorTree indicatorTree = simpleTabPanel.getIndicatorTree();
                if (null != indicatorTree) {
                    oTreeList.add(indicatorTree);
                }
            }
        }

        return oTreeList;

    }

    private IndicatorGroupInfo getIndicatorGroupInfo(final PerfCheckNode selNode) {
        // Covers three cases: the group node itself, an indicator under a group, or the localized
        // "All" node. Any other user object gives null.
        IndicatorGroupInfo oIndicatorInfo = null;

        if (selNode.getUserObject() instanceof IndicatorGroupInfo) {
            oIndicatorInfo = (IndicatorGroupInfo) selNode.getUserObject();
        }
        else if (selNode.getUserObject() instanceof PerfIndicatorInfo) {
            // The indicator's parent must hold the group info; otherwise null is returned.
            final PerfCheckNode oIndiGrpNode = (PerfCheckNode) selNode.getParent();
            if (!(oIndiGrpNode.getUserObject() instanceof IndicatorGroupInfo)) {
                return null;
            }

            // For an unchecked indicator, null is returned while anything in the group's subtree,
            // including the group node, is still selected. Example: clearing one of two checked
            // indicators gives null, and clearing the last gives the group.
            if (!selNode.isSelected()) {
                final Enumeration<?> oChildNodes = oIndiGrpNode.breadthFirstEnumeration();
                while (oChildNodes.hasMoreElements()) {
                    final PerfCheckNode oChildNode = (PerfCheckNode) oChildNodes.nextElement();
                    if (oChildNode.isSelected()) {
                        return null;
                    }
                }
            }

            oIndicatorInfo = (IndicatorGroupInfo) oIndiGrpNode.getUserObject();
        }
        else if (selNode.getUserObject() instanceof String) {
            // Uses a locale-aware Collator compare against the localized "All" text, and applies
            // only when the node has children.
            if (0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("All"),
                    selNode.getUserObject())
                    && 0 < selNode.getChildCount()) {
                PerfCheckNode oIndiGrpNode = null;

                // Stops at the first enabled child; if none is enabled, the loop leaves the last
                // child selected.
                for (int i = 0; i < selNode.getChildCount(); i++) {
                    oIndiGrpNode = (PerfCheckNode) selNode.getChildAt(i);
                    if (oIndiGrpNode.isEnabled()) {
                        break;
                    }
                }

                if (null == oIndiGrpNode) {
                    oIndiGrpNode = (PerfCheckNode) selNode.getChildAt(0);
                }

                // Returns that child's group, or null if its user object is not an
                // IndicatorGroupInfo.
                if (oIndiGrpNode.getUserObject() instanceof IndicatorGroupInfo) {
                    oIndicatorInfo = (IndicatorGroupInfo) oIndiGrpNode.getUserObject();
                }

                return oIndicatorInfo;
            }
        }

        return oIndicatorInfo;
    }

    /**
     * Resource node selection is deliberately ignored here.
     */
    @Override
    public void notifyResourceNodeSelected() {

    }

    public GranularityModel getAlarmValue() {

        // The same factory granularity that getGranularitiesSelected writes over non-90122
        // entries.
        return DataMonitorPanelFactory.getInstance().getGranularity();

    }

    public int getState()
    {
        // Read from the shared factory, not kept by this dialog.
        return DataMonitorPanelFactory.getInstance().getState();

    }

    public int getRoleId()
    {
        // Read from the shared factory, not kept by this dialog.
        return DataMonitorPanelFactory.getInstance().getRoleId();
    }

    public void updateData()
    {
        // Forwarded to the listener; no-op without one.
        final IResTabListener oIResTabListener = getMainPanelComponent();

        if (null != oIResTabListener) {
            oIResTabListener.updateData();
        }
    }

    /**
     * Stops the background thread and unregisters the selection listener when the dialog is closing.
     */
    static class InitDialogAdapter extends InternalFrameAdapter {

        /**
         * The dialog itself, handed over by initDialog.
         */
        IIndicatorSelectionListener listener;

        InitDialogAdapter(final IIndicatorSelectionListener listener) {
            this.listener = listener;
        }

        @Override
        public void internalFrameClosing(final InternalFrameEvent e) {
            // Runs on closing, before the frame is closed, so the thread stops and the listener is
            // removed even when closing comes from the frame's close control.
            DataMonitorPanelFactory.getInstance().stopBackgroundThread();
            IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(listener);
        }
    }

    /**
     * Center the window
     * @param comp
     *            Centering the window relative to the given component
     */
    @Override
    public void setLocationRelativeTo(final java.awt.Component comp) {

        // The root is comp itself if it is a Window, Applet or JDesktopPane; otherwise it is the
        // nearest such ancestor.
        Container root = null;

        if (comp != null) {
            if (comp instanceof java.awt.Window
                    || comp instanceof java.applet.Applet
                    || comp instanceof JDesktopPane) {
                root = (Container) comp;
            }
            else {
                Container parent = comp.getParent();

                while (parent != null) {
                    if (parent instanceof java.awt.Window ||
                            parent instanceof java.applet.Applet
                            || parent instanceof JDesktopPane) {
                        root = parent;
                        break;
                    }
                    parent = parent.getParent();
                }
            }
        }

        // Fallback when comp or root is missing or not showing: center on the screen's center
        // point, raised 120 pixels only if the top stays positive. Example: center y 540 with
        // height 430 gives h = 325, then 205. With center y 300, h = 85 and 85 - 120 is not
        // positive, so h stays 85.
        if (comp == null || !comp.isShowing() ||
                root == null || !root.isShowing()) {
            final Dimension paneSize = getSize();
            final Point centerPoint = GraphicsEnvironment.getLocalGraphicsEnvironment().
                    getCenterPoint();
            int h = centerPoint.y - paneSize.height / 2;

            if (h - 120 <= 0) {
                h = h;
            }
            else {
                h = h - 120;
            }

            setLocation(centerPoint.x - paneSize.width / 2, h);
        }
        else {
            final Dimension invokerSize = comp.getSize();
            final Point invokerScrnLocation = comp.getLocationOnScreen();
            final Rectangle windowBounds = this.getBounds();
            int dx;
            int dy;

            // Shifting right by one halves the size difference, centering the dialog over comp.
            // Example: comp at x 100, width 1000, dialog width 648 gives dx = 100 + 176 = 276.
            dx = invokerScrnLocation.x +
                    ((invokerSize.width - windowBounds.width) >> 1);
            dy = invokerScrnLocation.y +
                    ((invokerSize.height - windowBounds.height) >> 1);

            final Rectangle ss = root.getGraphicsConfiguration().getBounds();

            // Adjust for bottom edge being offscreen
            if (dy + windowBounds.height > ss.y + ss.height) {
                // When the bottom would fall off screen, it is pinned to the screen bottom. The
                // dialog then moves beside the invoker: to its right if the invoker's center lies
                // in the screen's left half, else to its left.
                dy = ss.y + ss.height - windowBounds.height;
                if ((invokerScrnLocation.x - ss.x) + (invokerSize.width / 2) <
                        ss.width / 2) {
                    dx = invokerScrnLocation.x + invokerSize.width;
                }
                else {
                    dx = invokerScrnLocation.x - windowBounds.width;
                }
            }

            // Avoid being placed off the edge of the screen
            if (dx + windowBounds.width > ss.x + ss.width) {
                // The three clamps keep the right, left and top edges within the screen bounds.
                dx = ss.x + ss.width - windowBounds.width;
            }
            if (dx < ss.x) {
                dx = ss.x;
            }
            if (dy < ss.y) {
                dy = ss.y;
            }

            // Final shift of 207 pixels up and 10 left. Math.abs turns a negative result into its
            // magnitude, so dy 150 becomes 57.
            dy = Math.abs(dy - 207);
            dx = Math.abs(dx - 10);
            setLocation(dx, dy);
        }
    }

    /**
     * Dialog Type
     *
     * @return the dialogType
     */
    public int getDialogType()
    {
        // Set once in jbinit.
        return dialogType;
    }

}
