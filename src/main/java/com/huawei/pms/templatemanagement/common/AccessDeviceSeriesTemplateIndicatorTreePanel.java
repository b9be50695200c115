/*
 * Swing panel that shows the indicators of one resource type as a tree and turns the checked ones
 * into a template model. On construction it loads the resource type's indicator groups through
 * IndicatorSelctionControler. It uses the role-based lookup when roleId is non-negative, then
 * builds a TemplateIndicatorTree inside a scroll pane, or shows a "no indicators" label when the
 * list is empty. When a template is given, view mode (viewType 2) narrows the tree to that
 * template's indicators, and populateTemplateDetails checks them. getConfiguredTemplateModel reads
 * the checked indicators back into a fresh CommonTemplateCreateModel, while many IResTabListener
 * methods here return null or 0, or do nothing.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.indiselection.view.TemplateIndicatorTree;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfIndicatorTreeNodeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 *
 * This is the class for Access Device Series template panel
 */
public class AccessDeviceSeriesTemplateIndicatorTreePanel extends JPanel
        implements IResTabListener {

    private static final long serialVersionUID = -4878578619110469147L;
    /**
     * Indicator data loaded in initialize for resInfo's type; getTemplateModel exposes it.
     */
    private DataTemplateResModel templateModel;
    /**
     * Assigned in both branches of initialize, so it stays null only when a PerfException aborts
     * initialize first; callers check it for null.
     */
    private IndicatorTree m_oIndicatorTree;
    /**
     * Set only by the template constructor; filterIndicatorList reads its indicator list, so view
     * mode needs a non-null template.
     */
    private transient CommonTemplateCreateModel template;
    private ResourceTypeInfo resInfo;
    private JScrollPane scrolInidiSelection;
    /**
     * -1 means no role and selects the non-role lookup in initialize.
     */
    private int roleId = -1;
    /**
     * Only the value 2 (view mode) changes behaviour here; the resInfo-only constructor leaves it
     * at 0.
     */
    private int viewType; // Creation,View Edit modes

    /**
     * Without a template, viewType stays 0, so the full tree is shown with nothing pre-checked.
     */
    public AccessDeviceSeriesTemplateIndicatorTreePanel(ResourceTypeInfo resInfo, int roleId) {
        this.resInfo = resInfo;
        this.roleId = roleId;
        initialize();
    }

    /**
     * resInfo must be taken from the template before initialize, which reads its type id;
     * populateTemplateDetails runs after, once the tree exists.
     */
    public AccessDeviceSeriesTemplateIndicatorTreePanel(
            CommonTemplateCreateModel template, int _viewType, int roleId) {
        this.template = template;
        this.roleId = roleId;
        this.viewType = _viewType;
        if (null != template) {
            this.resInfo = template.getResTypeInfo();
        }
        initialize();
        populateTemplateDetails(template);
    }

    /**
     * Method used to Initialize the Panel
     */
    private void initialize() {
        try {


            this.setLayout(new GridBagLayout());
            scrolInidiSelection = new JScrollPane();


            // Get Indicator List from Controller

            if (roleId > -1) {
                // For example roleId 3 uses the role overload, while the default -1 falls to the
                // boolean overload below.
                templateModel = IndicatorSelctionControler.getIndicatorListforResourceType(
                        resInfo.getResTypeID(), roleId);
            } else {
                // Passes true for the flag that CommonIndicatorTrendTabPanel fills with
                // isDeviceSeries.
                templateModel = IndicatorSelctionControler.getIndicatorListforResourceType(
                        resInfo.getResTypeID(), true);
            }
            // filterIndicatorList edits this same list object in place, so the view-mode tree is
            // built from the filtered contents.
            List<TemplateIndicatorInfo> inidators = templateModel.getIndicatorGrpLst();
            if (templateModel.getIndicatorGrpLst() != null
                    && !templateModel.getIndicatorGrpLst().isEmpty()) {

                // View mode shows only the indicators of the template
                if (viewType == 2) {
                    // View mode keeps only the tree entries whose indicator id appears in the
                    // template's perf indicator list.
                    filterIndicatorList(
                            inidators);
                    m_oIndicatorTree = new TemplateIndicatorTree(inidators,
                            new PerfResourceTypeTreeCellRenderer(), false, true);
                } else {
                    m_oIndicatorTree = new TemplateIndicatorTree(inidators, new PerfCheckRenderer(),
                            false, true);
                }
                scrolInidiSelection.setViewportView(m_oIndicatorTree);
            } else {

                // With no indicator groups, a centred label replaces the tree in the viewport.
                JPanel noSupportIndicatorpane = new JPanel();
                noSupportIndicatorpane.setLayout(new GridBagLayout());
                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.insets =
                        new java.awt.Insets(5,
                                5, 5, 5);
                gridBagConstraints.weightx = 0.5;
                gridBagConstraints.weighty = 0.5;
                final JLabel noIndicators = new JLabel(
                        PerfResourceMgr.getInstance().getResString("NO_KEY_INDICATORS_AVAILABLE"));
                noSupportIndicatorpane.add(noIndicators, gridBagConstraints);

                scrolInidiSelection.setViewportView(noSupportIndicatorpane);
                scrolInidiSelection.setViewportView(noSupportIndicatorpane);
                // A tree is still created from the empty list, so the selection methods keep a
                // non-null tree to query.
                m_oIndicatorTree = new TemplateIndicatorTree(inidators,
                        new PerfResourceTypeTreeCellRenderer(), false, true);

            }

            // Add to Panel
            add(scrolInidiSelection,
                    new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            // The listener is given the resource type id along with the tree it watches.
            if (m_oIndicatorTree != null) {

                PerfIndicatorTreeNodeSelectionListener selectionListener =
                        new PerfIndicatorTreeNodeSelectionListener(
                                m_oIndicatorTree, resInfo.getResTypeID());
                m_oIndicatorTree.addMouseListener(selectionListener);
            }
        } catch (PerfException e) {
            // The panel is left partly built; later tree calls are skipped by their null checks.
            DebugTracer.trace(e);
        }
    }

    /**
     * Method in helping to Populate the Template Details
     */
    public final void populateTemplateDetails(CommonTemplateCreateModel template) {
        // Applies only when the template has a non-empty configuration list; each indicator of its
        // perf indicator list is then checked in the tree by id.
        if (template != null && template.getIndiConfigList() != null
                && !template.getIndiConfigList().isEmpty()) {
            // Set the selected indicators to Indicator Selection Panel

            for (PerfIndicatorInfo indi : template.getPerfIndicatorList()) {
                if (m_oIndicatorTree != null) {
                    m_oIndicatorTree.setSelected(indi.getIndiID(), true);
                }
            }
        }
    }

    /**
     * Method to filter the indicators for the res Type
     */
    private void filterIndicatorList(List<TemplateIndicatorInfo> oIndicatorInfoList) {

        // Keeps tree order, not template order: tree [A, B, C] with template [C, A] gives [A, C].
        // If the template lists A twice, A is added twice.
        List<TemplateIndicatorInfo> alSelIndicators = new ArrayList<TemplateIndicatorInfo>();
        for (TemplateIndicatorInfo templateIndicatorInfo : oIndicatorInfoList) {
            for (PerfIndicatorInfo parsedIndi : template.getPerfIndicatorList()) {
                if (parsedIndi.getIndiID() == templateIndicatorInfo.getIndicatorInfo().getIndiID()) {
                    alSelIndicators.add(templateIndicatorInfo);
                }
            }
        }
        // The new list is built first and copied back afterwards, because changing
        // oIndicatorInfoList while iterating it would throw ConcurrentModificationException.
        oIndicatorInfoList.clear();
        oIndicatorInfoList.addAll(alSelIndicators);

    }

    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel() {
        return null;
    }

    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType() {
        return null;
    }

    @Override
    public ErrorResponseStructure validateParam() {
        return null;
    }

    @Override
    public void updateDataModel() {

    }

    @Override
    public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException {

        // A new model is built on each call; when nothing is checked, the configuration list is
        // empty rather than null.
        CommonTemplateCreateModel oConfiguredModel = new CommonTemplateCreateModel();
        List<CommonIndicatorConfiguration> indi = new ArrayList<CommonIndicatorConfiguration>();
        List<PerfIndicatorInfo> selectIndicators = getSelectedIndicators();
        if (selectIndicators != null && !selectIndicators.isEmpty()) {

            for (PerfIndicatorInfo selIndicator : selectIndicators) {
                CommonIndicatorConfiguration commonIndicator = new CommonIndicatorConfiguration();
                commonIndicator.setIndiInfo(selIndicator);
                indi.add(commonIndicator);
            }

        }
        oConfiguredModel.setIndiConfigList(indi);
        // Resource type id, style and info all come from resInfo, not from the stored template.
        oConfiguredModel.setResTypeId(resInfo.getResTypeID());
        oConfiguredModel.setTempalteStyle(resInfo.getResStyleType());
        oConfiguredModel.setResTypeInfo(resInfo);
        return oConfiguredModel;
    }

    @Override
    public CommonTemplateCreateModel getTemplateDetails() {
        return template;
    }

    @Override
    public void setTemplateDetails(CommonTemplateCreateModel templateDetails) {
        populateTemplateDetails(templateDetails);

    }

    @Override
    public JPanel getViewPanel() {
        return this;
    }

    @Override
    public void setBaseDialog(ACommonTemplateDailog dlg) {

    }

    @Override
    public ResourceTypeInfo getResourceInfo() {
        return resInfo;
    }

    @Override
    public IndicatorEventInfo addIndicators(List<PerfIndicatorInfo> selectedIndicators) {
        return null;
    }


    @Override
    public List<PerfIndicatorInfo> getSelectedIndicators() {
        // Returns null when no tree exists, so callers must handle null as well as an empty list.
        List<PerfIndicatorInfo> indiList = null;
        if (m_oIndicatorTree != null) {
            indiList = m_oIndicatorTree.getSelectedPerfIndicators();
        }
        return indiList;
    }

    @Override
    public List<PerfIndicatorInfo> deleteSelectedRows() {
        return null;
    }

    @Override
    public Map<Integer, GranularityModel> getGranularitiesSelected() {
        return null;
    }

    @Override
    public List<IResTabListener> getSimpleIndiComponent() {
        return null;
    }

    /**
     * The listener is dropped silently if the tree was never built.
     */
    public void addIndiListener(final PerfIndicatorSelectionListener oIndicatorSelectionListener) {
        if (m_oIndicatorTree != null) {
            m_oIndicatorTree.addIndiListener(oIndicatorSelectionListener);
        }
    }

    @Override
    public void removeAllIndicator() {

    }

    @Override
    public int getTotalIndiCount() {
        return 0;
    }

    @Override
    public void addIndicators(int subResTypeId,
                              List<PerfIndicatorInfo> oSelectedIndicators) {

    }

    @Override
    public List<PerfIndicatorInfo> getSelectedIndiList() {
        return null;
    }

    public DataTemplateResModel getTemplateModel() {
        return templateModel;
    }

}
