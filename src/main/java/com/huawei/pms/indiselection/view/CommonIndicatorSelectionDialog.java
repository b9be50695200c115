/*
 * Builds a modal internal dialog where the user picks performance indicators per resource type,
 * with a resource tree on the left, an indicator panel on the right and a row of buttons below.
 * Selections live in two maps keyed by resource type ID: resourceIndicatorMap holds composite
 * template info and preSelectedIndiMap holds plain indicator lists, and most methods convert one
 * into the other through checkMapIndicator. A tree node change reaches addComponentOnNodeChange,
 * which rebuilds the indicator model for that type and caches it in resourceIndicatorMap. OK,
 * Apply and Enter notify the listener given through addParentListener. Toggling the advanced check
 * box prunes both maps, reloads indicators and rebuilds the tree, and disposeDialog ends the
 * dialog and nulls its state.
 */
package com.huawei.pms.indiselection.view;

import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.indiselection.model.IndicatorSelectionModel;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTreeSelection;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.IndicatorUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * This class is designed to create Indicator Selection Dialog
 * 
 * 
 */
public class CommonIndicatorSelectionDialog extends BaseInternalDialog implements ResourceTreeSelection {

    private static final long serialVersionUID = -6308490758794865026L;

    /**
     * resource manager
     */
    protected PerfResourceMgr mResMgr = null;

    /**
     * base dialog
     */
    protected ACommonTemplateDailog baseDialog;

    /**
     * resource information
     */
    protected ResourceTypeInfo resourceInfo;

    /**
     * Map of preselected indicators
     */
    protected Map<Integer, List<PerfIndicatorInfo>> preSelectedIndiMap;

    /**
     * resource tree panel
     */
    protected CommonIndiSeleResourceTreePanel resourceTree = null;

    /**
     * indicator selection model
     */
    protected IndicatorSelectionModel model;

    /**
     * indicator selection panel
     */
    protected CommonInidcatorSelectionPanel indicatorPanel;

    /**
     * button panel
     */
    protected JPanel buttonPanel;

    /**
     * apply button
     */
    protected JButton butApply;

    /**
     * filter options button
     */
    protected JButton buttonDevFilter;

    /**
     * OK button
     */
    protected JButton butOk;

    /**
     * button cancel
     */
    protected JButton butCancel;

    /**
     * indicator selection listener
     */
    protected IIndicatorSelectionListner parentListener = null;

    /**
     * To identify whether it is Device Series or not.
     */
    protected boolean isDeviceSeries = false;

    /**
     * Check box to differentiate Advanced Configurations
     */
    protected JCheckBox advancedConfigCheckBox = null;

    /**
     * Cache of per-resource-type template info, keyed by resource type ID. An entry's indicator
     * list carries per-indicator selected flags, and when that list is null the entry's stored
     * selected-indicator list is used instead. In the first constructor this becomes the caller's
     * own map object, so puts and removals made here are seen by the caller.
     * getResIDTemplateInfoMap hands out this same live map.
     */
    private Map<Integer, CompositeNELevelTemplateInfo> resourceIndicatorMap = new HashMap<Integer, CompositeNELevelTemplateInfo>();

    /**
     * One listener instance is shared by all buttons and the advanced check box, and is kept in a
     * field so disposeDialog can detach that same instance.
     */
    private ButtonListener buttonListener;

    /**
     * Kept so updateLeftComponent can swap a rebuilt resource tree into the left side after an
     * advanced-configuration change.
     */
    private JSplitPane oSplitPane = null;

    /**
     * Mode used when building indicator models; device-series filtering applies only when
     * isDeviceSeries is true and this is false. It is set from the first constructor's argument
     * and by handleAdvancedConfig, while the public isAdvancedConfig() reads the check box
     * instead.
     */
    private boolean isAdvancedConfig = false;

    /**
     * constructor
     * 
     * @param settingPane
     * @param resInfo
     * @param isDeviceSeries
     * @param selectedTemplateInfoMap
     * @param isAdvConfig
     */
    public CommonIndicatorSelectionDialog(BaseInternalDialog settingPane, ResourceTypeInfo resInfo,
            boolean isDeviceSeries, Map<Integer, CompositeNELevelTemplateInfo> selectedTemplateInfoMap,
            boolean isAdvConfig) {
        // The order of steps matters: resourceInfo, both maps, isDeviceSeries, baseDialog and
        // isAdvancedConfig are all set before the tree and indicator panel are created.
        // createResourceTreePanel reads baseDialog's template type and preSelectedIndiMap, and
        // createIndicaotrPanel builds its model from isDeviceSeries and isAdvancedConfig.
        setModal(true);
        resourceInfo = resInfo;
        // The clear acts on the field's own fresh map. A non-null argument then replaces the field
        // by reference rather than being copied in, and a null argument leaves an empty cache.
        resourceIndicatorMap.clear();
        if (null != selectedTemplateInfoMap) {
            resourceIndicatorMap = selectedTemplateInfoMap;
        }
        // populateSelectedIndiMapVer2 ignores its argument and reads the resourceIndicatorMap
        // field, which at this point holds the caller's map when one was given.
        preSelectedIndiMap = populateSelectedIndiMapVer2(selectedTemplateInfoMap);

        mResMgr = PerfResourceMgr.getInstance();
        this.isDeviceSeries = isDeviceSeries;

        if (settingPane instanceof ACommonTemplateDailog) {
            baseDialog = (ACommonTemplateDailog) settingPane;
        }
        isAdvancedConfig = isAdvConfig;

        this.setTitle(PerfResourceMgr.getInstance().getResString("INDICATOR_SELECTION"));

        createResourceTreePanel();
        createIndicaotrPanel();

        createButtonPanel();

        addframeListenr();
        addcomponent();

        setFirstNodeSelected();

        addEscapeKeyAction();
        addEnterKeyAction();

        setDialogSize();
        setComponentCode();
        // Must follow createButtonPanel because it enables butApply directly; it then marks tree
        // nodes for every resource type that has selected indicators.
        updateResourceTreeNodeSelected();

        setResizable(true);

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        updateUI();
    }

    /**
     * constructor
     * 
     * @param settingPane
     * @param resInfo
     * @param selectedIndiMap
     */
    public CommonIndicatorSelectionDialog(BaseInternalDialog settingPane, ResourceTypeInfo resInfo,
            Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap) {
        // This constructor starts from plain indicator lists rather than template info.
        // preSelectedIndiMap is the caller's map object itself and resourceIndicatorMap is derived
        // from it. isAdvancedConfig stays false, so the check box starts unchecked, and tree nodes
        // are not marked through updateResourceTreeNodeSelected.
        setModal(true);
        resourceInfo = resInfo;
        preSelectedIndiMap = selectedIndiMap;
        // Must run before createIndicaotrPanel so that the panel finds a cached entry for the
        // current resource type when the caller supplied one.
        populateResourceIndiMap();
        mResMgr = PerfResourceMgr.getInstance();
        isDeviceSeries = false;

        if (settingPane instanceof ACommonTemplateDailog) {
            baseDialog = (ACommonTemplateDailog) settingPane;
        }

        this.setTitle(PerfResourceMgr.getInstance().getResString("INDICATOR_SELECTION"));
        createResourceTreePanel();
        createIndicaotrPanel();

        createButtonPanel();

        addframeListenr();
        addcomponent();

        setFirstNodeSelected();

        addEscapeKeyAction();
        addEnterKeyAction();
        setDialogSize();
        setComponentCode();
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        updateUI();
    }

    private void populateResourceIndiMap() {
        // The cache is cleared first so entries from earlier calls do not survive. Each
        // preselected list is then wrapped in a new CompositeNELevelTemplateInfo built from that
        // list alone, under the same resource type ID.
        resourceIndicatorMap.clear();
        if (preSelectedIndiMap != null) {

            Set<Entry<Integer, List<PerfIndicatorInfo>>> entrySet = preSelectedIndiMap.entrySet();
            Iterator<Entry<Integer, List<PerfIndicatorInfo>>> selectedMapitr = entrySet.iterator();
            while (selectedMapitr.hasNext()) {
                Entry<Integer, List<PerfIndicatorInfo>> selectedMapEntry = selectedMapitr.next();
                Integer resTypeID = selectedMapEntry.getKey();
                CompositeNELevelTemplateInfo compositeTemplateInfo = resourceIndicatorMap.get(resTypeID);
                if (compositeTemplateInfo == null) {
                    compositeTemplateInfo = new CompositeNELevelTemplateInfo(null, null, selectedMapEntry.getValue());
                    resourceIndicatorMap.put(resTypeID, compositeTemplateInfo);
                } else {
                    compositeTemplateInfo.setSelectedIndicators(selectedMapEntry.getValue());
                }
            }
        }
    }

    /**
     * Uses the class's fully qualified name as the component name; the child components get their
     * own names in createButtonPanel.
     */
    private void setComponentCode() {
        // add component code
        this.setName("com.huawei.pms.indiselection.view.CommonIndicatorSelectionDialog");
    }

    private void setDialogSize() {
        // Sizes the dialog to 70% of screen width and 60% of screen height, truncated to int; a
        // 1920 x 1080 screen gives 1344 x 648.
        Double d_height = Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        Double d_Width = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int width = d_Width.valueOf(d_Width * 0.7).intValue();
        int height = d_height.valueOf(d_height * 0.6).intValue();
        setSize(width, height);
    }

    private void addEscapeKeyAction() {
        // Escape takes the Cancel path, which disposes the dialog without notifying the parent
        // listener.
        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                cancelButtonActionperformed();
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Input map 1 is WHEN_ANCESTOR_OF_FOCUSED_COMPONENT and 2 is WHEN_IN_FOCUSED_WINDOW, so
        // the key works whichever child has focus; both point to one action map key.
        getRootPane().getInputMap(1).put(stroke, "escapeKeyReleased");
        getRootPane().getInputMap(2).put(stroke, "escapeKeyReleased");
        getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

    private void addEnterKeyAction() {
        // Enter notifies the parent listener and then always closes. The OK button differs: it
        // closes only when the listener reports that indicators are selected. parentListener must
        // therefore be set before Enter is pressed.
        Action enterKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                okActionPerformed();
                cancelButtonActionperformed();
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // Bound in the same two input maps as Escape, so Enter also works from any focused child.
        getRootPane().getInputMap(1).put(stroke, "enterKeyReleased");
        getRootPane().getInputMap(2).put(stroke, "enterKeyReleased");
        getRootPane().getActionMap().put("enterKeyReleased", enterKeyAction);
    }

    private void setFirstNodeSelected() {
        resourceTree.setFirstNodeSelected();
    }

    private void addcomponent() {
        oSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        oSplitPane.setLeftComponent(resourceTree);
        oSplitPane.setRightComponent(indicatorPanel);
        oSplitPane.setOneTouchExpandable(true);

        JPanel mainpanel = new JPanel();
        mainpanel.setLayout(new GridBagLayout());

        // Weights 0.99 and 0.01 give the split pane nearly all extra height, while the button
        // panel only stretches sideways, with a 15-pixel gap above it.
        mainpanel.add(
                oSplitPane,
                new GridBagConstraints(0, 0, 1, 1, 1, 0.99, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(10, 10, 0, 10), 0, 0));
        mainpanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1, 0.01, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(15, 10, 10, 10), 0, 0));

        getContentPane().setLayout(new BorderLayout());

        getContentPane().add(mainpanel, BorderLayout.CENTER);
    }

    private void createButtonPanel() {
        // Every button and the check box share one ButtonListener and are told apart by action
        // command (DEVICEFILTER, OK, CANCEL, APPLY, ADVANCED). These strings must match the
        // branches in ButtonListener.
        buttonPanel = new JPanel(new GridBagLayout());
        buttonPanel.setName("CommonIndicatorSelectionDialog.buttonPanel");
        // button device filters
        buttonDevFilter = new JButton(this.mResMgr.getResString("FilterOptionButton"));
        // The filter button uses the 100 size constant; OK, Cancel and Apply use the 80 one
        // through setButtonSize.
        buttonDevFilter.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        buttonDevFilter.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        buttonDevFilter.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        buttonDevFilter.setActionCommand("DEVICEFILTER");
        buttonDevFilter.setMnemonic('L');
        buttonDevFilter.setName("CommonIndicatorSelectionDialog.buttonDevFilter");

        // OK Button
        butOk = new JButton(mResMgr.getResString("TableCustomizeDlg.confirm"));
        setButtonSize(butOk);
        butOk.setActionCommand("OK");

        butOk.setName("CommonIndicatorSelectionDialog.butOk");
        // Cancel Button
        butCancel = new JButton(mResMgr.getResString("TableCustomizeDlg.cancle"));
        setButtonSize(butCancel);
        butCancel.setActionCommand("CANCEL");
        butCancel.setName("CommonIndicatorSelectionDialog.butCancel");

        // Apply Button
        butApply = new JButton(mResMgr.getResString("TableCustomizeDlg.apply"));
        setButtonSize(butApply);
        butApply.setActionCommand("APPLY");
        butApply.setMnemonic('A');
        butApply.setName("CommonIndicatorSelectionDialog.butApply");

        buttonListener = new ButtonListener();
        buttonDevFilter.addActionListener(buttonListener);
        butOk.addActionListener(buttonListener);
        butCancel.addActionListener(buttonListener);
        butApply.addActionListener(buttonListener);

        advancedConfigCheckBox = new JCheckBox(PerfResourceMgr.getInstance().getResString("ADVANCED_CHECKBOX_LABEL"));
        advancedConfigCheckBox
                .setName("com.huawei.pms.indiselection.view.CommonIndicatorSelectionDialog.advancedConfigCheckBox");
        advancedConfigCheckBox.setActionCommand("ADVANCED");
        buttonPanel.add(advancedConfigCheckBox, new GridBagConstraints(0, 0, 1, 1, 0.01, 1, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Columns run check box, spacer, filter, OK, Cancel, Apply. Only this empty spacer has
        // weightx 1, so it absorbs spare width and pushes the buttons to the right edge.
        buttonPanel.add(new JPanel(), new GridBagConstraints(1, 0, 1, 1, 1, 1, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        buttonPanel.add(buttonDevFilter, new GridBagConstraints(2, 0, 1, 1, 0.01, 1, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        buttonPanel.add(butOk, new GridBagConstraints(3, 0, 1, 1, 0.01, 1, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        buttonPanel.add(butCancel, new GridBagConstraints(4, 0, 1, 1, 0.01, 1, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        buttonPanel.add(butApply, new GridBagConstraints(5, 0, 1, 1, 0.01, 1, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        // isAdvancedConfig is already set by the first constructor at this point. setSelected
        // fires no action event, so this initial state does not run handleAdvancedConfig; the
        // listener is also attached only afterwards.
        if (isAdvancedConfig) {
            advancedConfigCheckBox.setSelected(true);
        }
        advancedConfigCheckBox.addActionListener(buttonListener);
        // Hide the advanced configuration option when the resource type does not support it
        if (!resourceInfo.isAdvancedConfigSupported()) {
            advancedConfigCheckBox.setVisible(false);
        }
    }

    private void addframeListenr() {
        this.addInternalFrameListener(new InternalFrameAdapter() {

            /**
             * Disposes the dialog when the internal frame is closing.
             */
            public void internalFrameClosing(final InternalFrameEvent e) {
                // Closing through the frame goes through disposeDialog, like Cancel.
                disposeDialog();
            }
        });
    }

    /**
     * Preferred, minimum and maximum are set to one size so that, with fill NONE, the layout keeps
     * these buttons at that size.
     */
    private void setButtonSize(JButton but) {
        but.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        but.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        but.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);

    }

    /**
     * Creates the indicator panel
     */
    private void createIndicaotrPanel() {
        // A cached entry for the current resource type wins: its indicator list seeds the model
        // and no preselected list is passed. Otherwise the model starts from that type's
        // preselected list, if there is one. The setTCATempalte flag is true when baseDialog's
        // template type is 1.
        CompositeNELevelTemplateInfo templateInfo = resourceIndicatorMap.get(resourceInfo.getResTypeID());
        if (null == templateInfo) {
            List<PerfIndicatorInfo> indiInfoLst = null;
            if (null != preSelectedIndiMap) {
                indiInfoLst = preSelectedIndiMap.get(resourceInfo.getResTypeID());
            }
            // The last argument is true only outside advanced mode; for example isDeviceSeries
            // true with isAdvancedConfig false passes true.
            model = new IndicatorSelectionModel(resourceInfo, null, indiInfoLst, isDeviceSeries && !isAdvancedConfig);
            if (null != baseDialog) {
                model.setTCATempalte(1 == baseDialog.getTemplateType());
            }
            // Caching the model's composite info makes a later visit to this type take the cached
            // branch in updateIndicatorPanel.
            resourceIndicatorMap.put(resourceInfo.getResTypeID(), model.getInidicatorsBasedonResType());
        } else {
            model = new IndicatorSelectionModel(resourceInfo, templateInfo.getIndicatorlst(), null, isDeviceSeries
                    && !isAdvancedConfig);
            if (null != baseDialog) {
                model.setTCATempalte(1 == baseDialog.getTemplateType());
            }
        }

        indicatorPanel = new CommonInidcatorSelectionPanel(this, model);

        // With no indicators the query pane is disabled and only the filter button is switched
        // off, so OK and Apply keep their state. When the constructor calls this the buttons are
        // still null, so only the query pane changes.
        List<TemplateIndicatorInfo> inidators = model.getInidicatorsBasedonResType().getIndicatorlst();
        if (null != inidators && !inidators.isEmpty()) {
            this.indicatorPanel.setEnableQueryPanep(true);
            setEnableButtons(true);
        } else {
            this.indicatorPanel.setEnableQueryPanep(false);
            setFilterButtonEnabled(false);
        }
    }

    protected void updateIndicatorPanel(int resId) {
        // Called for each tree node change. If the type's ResourceTypeInfo cannot be fetched, the
        // error is traced and the panel keeps showing the previous model.
        ResourceTypeInfo resInfo = null;

        try {
            resInfo = PerfCommonController.getInstance().getResourceTypeInfo(resId);
        } catch (PerfException e) {

            DebugTracer.trace(e);
            return;
        }
        // A miss builds the model from preselected indicators and caches it under the ID that
        // resInfo reports. A hit rebuilds the model from the cached indicator and selected lists
        // and fills in the indicator list if the cache had none. It then replaces
        // preSelectedIndiMap with a fresh map of the current selections from every cached type, so
        // it is no longer the caller's map object.
        CompositeNELevelTemplateInfo templateInfo = resourceIndicatorMap.get(resId);
        if (null == templateInfo) {
            List<PerfIndicatorInfo> indiInfoLst = null;
            if (null != preSelectedIndiMap) {
                indiInfoLst = preSelectedIndiMap.get(resId);
            }
            model = new IndicatorSelectionModel(resInfo, null, indiInfoLst, isDeviceSeries && !isAdvancedConfig);
            if (null != baseDialog) {
                model.setTCATempalte(1 == baseDialog.getTemplateType());
            }
            resourceIndicatorMap.put(resInfo.getResTypeID(), model.getInidicatorsBasedonResType());
        } else {
            model = new IndicatorSelectionModel(resInfo, templateInfo.getIndicatorlst(),
                    templateInfo.getSelectedIndicators(), isDeviceSeries && !isAdvancedConfig);

            if (templateInfo.getIndicatorlst() == null || templateInfo.getIndicatorlst().isEmpty()) {
                templateInfo.setIndicatorlst(model.getInidicatorsBasedonResType().getIndicatorlst());
            }

            preSelectedIndiMap = populateSelectedIndiMapVer2(resourceIndicatorMap);
            if (null != baseDialog) {
                model.setTCATempalte(1 == baseDialog.getTemplateType());
            }
        }
        indicatorPanel.reInitIndicatorTree(model);

        List<TemplateIndicatorInfo> inidators = model.getInidicatorsBasedonResType().getIndicatorlst();
        if (null != inidators && !inidators.isEmpty()) {
            indicatorPanel.setEnableQueryPanep(true);
            setEnableButtons(true);
        } else {
            indicatorPanel.setEnableQueryPanep(false);
            setFilterButtonEnabled(false);
        }
        indicatorPanel.clearTextField();
        indicatorPanel.updateUI();
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        okActionPerformed();
    }

    /**
     * okActionPerformed
     */
    public void okActionPerformed() {
        // parentListener must be set through addParentListener before OK, Apply or Enter is used,
        // since it is called directly. After the notification, the shared deselected-group list
        // held by PMSUtil is cleared.
        parentListener.inidcatorSelectionChanged();
        PMSUtil.getDeSelectedIndiGroupLst().clear();
    }

    private void cancelButtonActionperformed() {
        disposeDialog();
    }

    /**
     * filter the inidcators
     */
    private void deviceFilterActionPerformed(ActionEvent e) {
        // indicatorPanel is null after nullify, so a filter event arriving after disposal does
        // nothing.
        if (null != indicatorPanel) {
            indicatorPanel.filterIndicatorByDevices();
        }
    }

    private void createResourceTreePanel() {
        // Gives the tree the IDs of resource types whose preselected list is non-empty; for
        // example {10: [a], 20: []} gives [10]. baseDialog must be non-null here because its
        // template type is read directly.
        List<Integer> selecTedResTypeID = new ArrayList<Integer>();
        Optional.ofNullable(preSelectedIndiMap).ifPresent(
                selectedIndiMap -> selectedIndiMap.forEach((resTypeId, indiInfo) -> {
                    if (indiInfo.size() > 0) {
                        selecTedResTypeID.add(resTypeId);
                    }
                }));
        resourceTree = new CommonIndiSeleResourceTreePanel(resourceInfo, this, baseDialog.getTemplateType(),
                selecTedResTypeID);
    }

    @Override
    public void addComponentOnNodeChange(int resId) {
        // Rebuilds the indicator panel for the resource type ID passed through the
        // ResourceTreeSelection callback.
        updateIndicatorPanel(resId);
    }

    public void setSelectedNode(PerfCheckNode node) {
        // do nothing here
    }

    /**
     * dispose Dialog
     */
    public void disposeDialog() {
        // Detaches the shared listener from the four buttons, clears PMSUtil's shared
        // deselected-group list, nulls the dialog's references and disposes it.
        // resourceIndicatorMap is not cleared, so getResIDTemplateInfoMap still returns it
        // afterward, but preSelectedIndiMap, the tree and the buttons are gone.
        butOk.removeActionListener(buttonListener);
        butCancel.removeActionListener(buttonListener);
        butApply.removeActionListener(buttonListener);
        buttonDevFilter.removeActionListener(buttonListener);
        PMSUtil.getDeSelectedIndiGroupLst().clear();
        nullify();
        this.dispose();
    }

    /**
     * Nullifies the member variables
     */
    public void nullify() {
        // Each child panel is told to nullify itself before its reference is dropped. A second
        // call skips the children because each is null-checked.
        mResMgr = null;
        baseDialog = null;
        resourceInfo = null;
        preSelectedIndiMap = null;
        if (null != resourceTree) {
            resourceTree.nullify();
            resourceTree = null;
        }
        model = null;
        if (null != indicatorPanel) {
            indicatorPanel.nullify();
            indicatorPanel = null;
        }
        buttonPanel = null;
        butApply = null;
        buttonDevFilter = null;
        butOk = null;
        butCancel = null;
        buttonListener = null;
        parentListener = null;
    }

    /**
     * Adds Parentlistener to this object
     * 
     * @param parentListener the parentListener to set
     */
    public void addParentListener(IIndicatorSelectionListner parentListener) {
        this.parentListener = parentListener;
    }

    /**
     * Gets the group IDs of the preselected PTN transport indicators
     * 
     * @return indicator group IDs
     */
    public Set<Integer> getPreSelectedPTNIndiGroup() {
        // Collects the group IDs of preselected indicators, across all resource types, whose group
        // passes IndicatorUtil.isPtnTransIndiGrp. The set drops repeats, so groups 5, 5 and 8
        // where only 5 passes give {5}. A null map gives an empty set.
        Set<Integer> indiGroupSet = new HashSet<Integer>();
        Optional.ofNullable(preSelectedIndiMap).ifPresent(
                selectedIndiMap -> selectedIndiMap.values().forEach(indiInfoList -> {
                    List<Integer> indiGrpId = indiInfoList.stream()
                            .filter(indiInfo -> IndicatorUtil.isPtnTransIndiGrp(indiInfo.getIndiGrpId()))
                            .map(PerfIndicatorInfo::getIndiGrpId).collect(Collectors.toList());
                    indiGroupSet.addAll(indiGrpId);
                }));
        return indiGroupSet;
    }

    /**
     * Gets the period support status of the preselected PTN transport indicators
     *
     * @return period support status, or -1 if there is none
     */
    public int getPreSelectedIndiPeriodSupportStatus() {
        // The break leaves only the inner loop, so every list is scanned. The result is the status
        // of the first matching indicator in the last list, in map iteration order, that has one;
        // -1 means no match or no preselected map.
        int periodSupportStatus = -1;
        if (null != preSelectedIndiMap) {
            for (List<PerfIndicatorInfo> indiInfoList : preSelectedIndiMap.values()) {
                for (PerfIndicatorInfo indiInfo : indiInfoList) {
                    if (IndicatorUtil.isPtnTransIndiGrp(indiInfo.getIndiGrpId())) {
                        periodSupportStatus = indiInfo.getPeriodSupportStatus();
                        break;
                    }
                }
            }
        }
        return periodSupportStatus;
    }

    /**
     * Gets the selected indicators by resource type ID.
     * 
     * @return Indicator info object
     */
    public Map<Integer, List<PerfIndicatorInfo>> getSelectedIndicatorsByResTypeID() {
        // Starts from the current selections in resourceIndicatorMap, then adds preselected lists
        // only for types never loaded into that map. A cached type with nothing selected is left
        // out entirely: cache {10: none selected} and preselected {10: [a], 20: [b]} give {20:
        // [b]}. Lists taken from preSelectedIndiMap are the same list objects.
        Map<Integer, List<PerfIndicatorInfo>> selectedIndicatorMap = checkMapIndicator();

        Optional.ofNullable(preSelectedIndiMap).ifPresent(
                preSelectedIndiMap1 -> preSelectedIndiMap1.forEach((resId, indiList) -> {
                    if (!resourceIndicatorMap.containsKey(resId)) {
                        selectedIndicatorMap.put(resId, indiList);
                    }
                }));

        return selectedIndicatorMap;
    }

    /**
     * Gets the resIDTemplateInfoMap
     * 
     * @return the resIDTemplateInfoMap
     */
    public Map<Integer, CompositeNELevelTemplateInfo> getResIDTemplateInfoMap() {
        // Returns the live cache rather than a copy, so callers see and can change the dialog's
        // state.
        return resourceIndicatorMap;
    }

    /**
     * this method is used to set the buttons At Once
     * 
     * @param isEnable
     */
    public void setEnableButtons(boolean isEnable) {
        // Cancel is not touched here, so it stays usable while the other buttons are disabled. The
        // null checks let this run before createButtonPanel or after nullify.
        if (null != butApply) {
            butApply.setEnabled(isEnable);
        }
        if (null != buttonDevFilter) {
            buttonDevFilter.setEnabled(isEnable);
        }
        if (null != butOk) {
            butOk.setEnabled(isEnable);
        }
    }

    /**
     * set FilterButton Enabled or not
     * 
     * @param isEnable true or false
     */
    public void setFilterButtonEnabled(boolean isEnable) {
        if (null != buttonDevFilter) {
            buttonDevFilter.setEnabled(isEnable);
        }
    }

    /**
     * Selects the resource tree nodes that have selected indicators.
     */
    public final void updateResourceTreeNodeSelected() {
        // Apply is forced on each time this runs, including after an advanced-mode change.
        // butApply must exist, so this call must come after createButtonPanel and before nullify.
        if (null != resourceTree) {
            butApply.setEnabled(true);
            List<Integer> selectedResTypeIDList = getSelectedResourceTypeList();
            resourceTree.setSelectedNodeByResType(selectedResTypeIDList);
        }
    }

    private List<Integer> getSelectedResourceTypeList() {
        // This method also changes the cache: for each unselected indicator in a type's indicator
        // list, that indicator's info is removed from the type's selected-indicator list. A type
        // is added once per selected indicator, so a type with three selected indicators appears
        // three times. A type whose indicator list is null or empty counts when its stored
        // selected list is non-empty.
        List<Integer> selectedResTypeList = new ArrayList<>(5);

        if (null != resourceIndicatorMap) {
            Set<Entry<Integer, CompositeNELevelTemplateInfo>> mapEntrySet = resourceIndicatorMap.entrySet();
            Iterator<Entry<Integer, CompositeNELevelTemplateInfo>> itr = mapEntrySet.iterator();
            while (itr.hasNext()) {
                Entry<Integer, CompositeNELevelTemplateInfo> entry = itr.next();
                int resTypeID = entry.getKey().intValue();
                CompositeNELevelTemplateInfo neLevelTempInfo = entry.getValue();
                if (neLevelTempInfo != null) {
                    List<TemplateIndicatorInfo> supportedIndiList = neLevelTempInfo.getIndicatorlst();
                    if (supportedIndiList != null && !supportedIndiList.isEmpty()) {
                        for (TemplateIndicatorInfo templateIndicatorInfo : supportedIndiList) {
                            if (templateIndicatorInfo.isSelected()) {
                                selectedResTypeList.add(resTypeID);
                            } else {
                                List<PerfIndicatorInfo> alreadySelectedIndiList = neLevelTempInfo
                                        .getSelectedIndicators();
                                alreadySelectedIndiList.remove(templateIndicatorInfo.getIndicatorInfo());
                            }

                        }
                    } else {
                        List<PerfIndicatorInfo> alreadySelectedIndiList = neLevelTempInfo.getSelectedIndicators();
                        if (alreadySelectedIndiList != null && !alreadySelectedIndiList.isEmpty()) {
                            selectedResTypeList.add(resTypeID);
                        }
                    }
                }
            }
        }

        return selectedResTypeList;
    }

    /**
     * The result is always built from the resourceIndicatorMap field through checkMapIndicator,
     * whatever map is passed.
     */
    private Map<Integer, List<PerfIndicatorInfo>> populateSelectedIndiMapVer2(
            Map<Integer, CompositeNELevelTemplateInfo> selectedTemplateInfo) {
        Map<Integer, List<PerfIndicatorInfo>> selectedIndicatorMap = checkMapIndicator();
        return selectedIndicatorMap;
    }

    private Map<Integer, List<PerfIndicatorInfo>> checkMapIndicator() {
        // Builds a new map with new lists per resource type. When a type has an indicator list,
        // only the infos of indicators flagged selected are taken and the stored selected list is
        // ignored; [a selected, b, c selected] gives [a, c]. Only a null indicator list makes the
        // stored selected list get copied. Types with no selections get no key, and so does an
        // empty indicator list, whereas getSelectedResourceTypeList treats empty like null.
        Map<Integer, List<PerfIndicatorInfo>> selectedIndicatorMap = new HashMap<Integer, List<PerfIndicatorInfo>>();

        if (null != resourceIndicatorMap) {
            Set<Entry<Integer, CompositeNELevelTemplateInfo>> mapEntrySet = resourceIndicatorMap.entrySet();
            Iterator<Entry<Integer, CompositeNELevelTemplateInfo>> itr = mapEntrySet.iterator();
            while (itr.hasNext()) {
                Entry<Integer, CompositeNELevelTemplateInfo> entry = itr.next();
                int resTypeID = entry.getKey().intValue();
                // get composite template info
                CompositeNELevelTemplateInfo neLevelTempInfo = entry.getValue();
                if (neLevelTempInfo != null) {
                    List<TemplateIndicatorInfo> supportedIndiList = neLevelTempInfo.getIndicatorlst();
                    List<PerfIndicatorInfo> templateSelectedIndiList = neLevelTempInfo.getSelectedIndicators();

                    if (supportedIndiList != null) {
                        for (TemplateIndicatorInfo templateIndicatorInfo : supportedIndiList) {
                            if (templateIndicatorInfo.isSelected()) {
                                if (selectedIndicatorMap.containsKey(resTypeID)) {
                                    selectedIndicatorMap.get(resTypeID).add(templateIndicatorInfo.getIndicatorInfo());
                                } else {
                                    List<PerfIndicatorInfo> selecIndiList = new ArrayList<PerfIndicatorInfo>();
                                    selecIndiList.add(templateIndicatorInfo.getIndicatorInfo());
                                    selectedIndicatorMap.put(resTypeID, selecIndiList);
                                }
                            }
                        }
                    } else {
                        if (templateSelectedIndiList != null && !templateSelectedIndiList.isEmpty()) {
                            List<PerfIndicatorInfo> selecIndiList = new ArrayList<PerfIndicatorInfo>();
                            selecIndiList.addAll(templateSelectedIndiList);
                            selectedIndicatorMap.put(resTypeID, selecIndiList);
                        }
                    }
                }
            }
        }

        return selectedIndicatorMap;
    }

    /**
     * GEt the resource type information on which the indicators are selected.
     * 
     * @return select resource type object
     */
    public PerfCheckNode getLastSelectedResType() {
        // Delegates to the tree, so it must not be called after nullify.
        return resourceTree.getSelectedNode();
    }

    private void updateLeftComponent() {
        // Discards the old tree, builds a new one from the current preSelectedIndiMap and selects
        // its first node. Clearing the left component first detaches the old tree before the new
        // one is inserted.
        if (null != resourceTree) {
            resourceTree.nullify();
            resourceTree = null;
        }
        createResourceTreePanel();
        int resTyopeID = -1;
        if (resTyopeID == -1) {
            setFirstNodeSelected();
        }
        if (oSplitPane != null) {
            oSplitPane.setLeftComponent(null);
            oSplitPane.setLeftComponent(resourceTree);
        }
        updateUI();
    }

    /**
     * Returns whether the dialog is in advanced configuration a not
     * 
     * @return status
     */
    public boolean isAdvancedConfig() {
        // Reads the check box rather than the isAdvancedConfig field, and returns false when the
        // box does not exist.
        if (advancedConfigCheckBox != null) {
            return advancedConfigCheckBox.isSelected();
        }
        return false;

    }

    private List<Integer> getIntersectedResTypeList(Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap) {

        // Looks up the non-advanced form of the current resource type and walks its subtype tree,
        // keeping the IDs that have an entry in selectedIndiMap. Only subtypes are tested, at any
        // depth; the top type's own ID is never added.
        List<Integer> resTypeList = new ArrayList<Integer>();
        ResourceTypeInfo resourceTypeInfo = PMSUtil.getResourceTypeInfo(resourceInfo, false);
        append(resourceTypeInfo.getResSubTypeInfoList(), resTypeList, selectedIndiMap);
        return resTypeList;
    }

    private void append(List<ResSubTypeInfo> resSubTypeInfoList, List<Integer> resTypeList,
            Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap) {
        // Depth-first with the parent first, so a subtype ID comes before its descendants' IDs. A
        // null subtype list ends that branch, and a null map adds nothing.
        if (resSubTypeInfoList != null && selectedIndiMap != null) {

            for (ResSubTypeInfo resTypeInfo : resSubTypeInfoList) {
                if (selectedIndiMap.containsKey(resTypeInfo.getSubTypeId())) {
                    resTypeList.add(resTypeInfo.getSubTypeId());
                }
                append(resTypeInfo.getResSubTypeInfoList(), resTypeList, selectedIndiMap);
            }
        }
    }

    /**
     * to handle if advanced configuration checkbox is chnaged.
     */
    public void handleAdvancedConfig() {
        // Runs on every check box click, and unchecking first shows an information prompt. The
        // resource type info is reloaded for the new mode and current selections are snapshotted.
        // Both maps are then cut down to the selected subtype IDs, base indicators are fetched for
        // those types, and the cache's indicator lists are replaced by the fetched ones carrying
        // the snapshot selections.
        if (advancedConfigCheckBox != null) {
            if (advancedConfigCheckBox.isSelected()) {
                isAdvancedConfig = true;
            } else {
                isAdvancedConfig = false;
                CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(
                        "RETAIN_COMMON_INDICATOR_PROMPT"));
            }
            // Replacing resourceInfo means getResourceInfo and later lookups see the form for the
            // new mode.
            resourceInfo = PMSUtil.getResourceTypeInfo(resourceInfo, isAdvancedConfig);
            // The snapshot is taken before clearMaps so that selections survive the rebuild.
            Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap = populateSelectedIndiMapVer2(resourceIndicatorMap);
            List<Integer> resTypeIdLst = getIntersectedResTypeList(selectedIndiMap);
            // Types outside the list are removed from both maps. When these are the caller's map
            // objects, the caller's maps shrink too.
            clearMaps(resTypeIdLst);
            List<DataTemplateResModel> listBaseIndicators = null;
            // If fetching fails, the error is only traced and listBaseIndicators stays null.
            // updateResourceIndiMap then sets every remaining indicator list to null, and
            // checkMapIndicator falls back to each entry's stored selected list.
            try {
                listBaseIndicators = IndicatorSelctionControler.getIndicatorforResourceTypeList(resTypeIdLst,
                        isDeviceSeries && !isAdvancedConfig);
            } catch (PerfException e) {
                DebugTracer.trace(e);
            }
            updateResourceIndiMap(resourceIndicatorMap, listBaseIndicators, selectedIndiMap);
            // preSelectedIndiMap is rebuilt from the cache only when leaving advanced mode;
            // entering it keeps the pruned map.
            if (!isAdvancedConfig) {
                preSelectedIndiMap = populateSelectedIndiMapVer2(resourceIndicatorMap);
            }

            // The tree is rebuilt before nodes are marked, because updateResourceTreeNodeSelected
            // works on the current resourceTree.
            updateLeftComponent();
            updateResourceTreeNodeSelected();
        }
    }

    private void updateResourceIndiMap(Map<Integer, CompositeNELevelTemplateInfo> resourceIndicatorMap,
            List<DataTemplateResModel> listBaseIndicators, Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap) {

        // For each cached type, the matching fetched model is given that type's snapshot
        // selections, and its indicator group list becomes the entry's indicator list. A type with
        // no fetched model gets a null list. The parameter shadows the field and is passed the
        // field itself.
        if (resourceIndicatorMap != null) {
            Set<Entry<Integer, CompositeNELevelTemplateInfo>> entrryLst = resourceIndicatorMap.entrySet();
            for (Map.Entry<Integer, CompositeNELevelTemplateInfo> entry : entrryLst) {
                int resType = entry.getKey().intValue();
                DataTemplateResModel indiModel = find(listBaseIndicators, resType);
                CompositeNELevelTemplateInfo neLevelTemplateInfo = entry.getValue();
                if (indiModel != null) {
                    if (selectedIndiMap != null) {
                        indiModel.updateSelectedIndicator(selectedIndiMap.get(resType));

                    }
                    neLevelTemplateInfo.setIndicatorlst(indiModel.getIndicatorGrpLst());
                } else {
                    neLevelTemplateInfo.setIndicatorlst(null);
                }
            }
        }
    }

    private DataTemplateResModel find(List<DataTemplateResModel> listBaseIndicators, Integer key) {

        // Linear scan that returns the first model whose resource type equals key. It returns null
        // when the list is null or nothing matches.
        if (listBaseIndicators != null) {
            for (DataTemplateResModel dataTemplateResModel : listBaseIndicators) {
                if (key.equals(dataTemplateResModel.getResType())) {
                    return dataTemplateResModel;
                }
            }
        }
        return null;
    }

    private void clearMaps(List<Integer> resTypeIdLst) {

        // Keeps only keys listed in resTypeIdLst, and removing through the keySet iterator deletes
        // the mapping from the map. A null list leaves a map untouched while an empty list empties
        // it; keys {10, 20, 30} with list [20] leave {20}.
        if (resourceIndicatorMap != null && resTypeIdLst != null) {
            Set<Integer> selctedResTypeLst = resourceIndicatorMap.keySet();
            Iterator<Integer> iter = selctedResTypeLst.iterator();
            while (iter.hasNext()) {
                Integer integer = iter.next();
                if (!resTypeIdLst.contains(integer)) {
                    iter.remove();
                }
            }
        }

        if (preSelectedIndiMap != null && resTypeIdLst != null) {
            Set<Integer> selctedResTypeLst = preSelectedIndiMap.keySet();
            Iterator<Integer> iter = selctedResTypeLst.iterator();
            while (iter.hasNext()) {
                Integer integer = iter.next();
                if (!resTypeIdLst.contains(integer)) {
                    iter.remove();
                }
            }
        }

    }

    /**
     * Update the selected indicators of a resource
     * 
     * @param resTypeId resource type identifier
     * @param selIndicatorList selected indicators by the user
     */
    public void updateResourceIndicatorMap(int resTypeId, List<PerfIndicatorInfo> selIndicatorList) {
        // Does nothing for a type that is not in the cache. Each given indicator that is selected
        // and not yet stored is added; every other one, including a selected one already present,
        // is removed. Membership uses PerfIndicatorInfo equality, and the same list object is
        // written back.
        if (null != resourceIndicatorMap && resourceIndicatorMap.containsKey(resTypeId)) {
            CompositeNELevelTemplateInfo templateinfo = resourceIndicatorMap.get(resTypeId);
            List<PerfIndicatorInfo> indicators = templateinfo.getSelectedIndicators();
            for (PerfIndicatorInfo indicator : selIndicatorList) {
                if (!indicators.contains(indicator) && indicator.getIsSelected()) {
                    indicators.add(indicator);
                } else {
                    indicators.remove(indicator);
                }
            }
            templateinfo.setSelectedIndicators(indicators);
        }
    }

    /**
     * @return the resourceInfo
     */
    public ResourceTypeInfo getResourceInfo() {
        // Can change after handleAdvancedConfig and is null after nullify.
        return resourceInfo;
    }

    /**
     * Dispatches on action command. OK notifies and closes only if the parent listener reports
     * that indicators are selected. Apply notifies and then disables itself until setEnableButtons
     * or updateResourceTreeNodeSelected enables it again. ADVANCED handles the check box, and any
     * other command, including CANCEL, disposes the dialog.
     */
    class ButtonListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent event) {
            String actionCommand = event.getActionCommand();

            if (actionCommand.equals("OK")) {
                okButtonActionPerformed(event);
                // Checked after the notification, so the listener's answer decides whether the
                // dialog closes.
                if (CommonIndicatorSelectionDialog.this.parentListener.isIndicatorSelected()) {
                    cancelButtonActionperformed();
                }

            } else if (actionCommand.equals("DEVICEFILTER")) {
                deviceFilterActionPerformed(event);
            } else if (actionCommand.equals("APPLY")) {
                okButtonActionPerformed(event);
                butApply.setEnabled(false);
            } else if (actionCommand.equals("ADVANCED")) {
                handleAdvancedConfig();
            } else {
                cancelButtonActionperformed();
            }
        }
    }
}
