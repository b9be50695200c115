/*
 * Builds the tabbed editor for one resource type inside a monitoring-template dialog: an indicator
 * tab at index 0, an SLA tab only while some selected indicator has a test path, and a Y1731 role
 * tab for resource types that have a Y1731 indicator group. The indicator selection panel drives
 * everything else. Its test-path map decides whether the SLA tab exists, and its selected IDs
 * decide which Y1731 roles are offered. Adding, deleting or clearing indicators re-checks these
 * tabs, and a tab-change listener pushes test paths into the SLA panel and sets the dialog's
 * delete button. getConfiguredTemplateModel commits SLA edits, validates the indicator and SLA
 * tabs, and either assembles a new model or returns null.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.indiselection.model.IndicatorRoleAttribute;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.sla.datamodel.ISLAParamChangeListener;
import com.huawei.pms.sla.view.SLATemplateMainPanel;
import com.huawei.pms.templatemanagement.common.CommonIndicatorTrendTabPanel;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Serves the parent dialog through IResTabListener, so every query and edit the dialog makes on
 * this resource type is routed through the methods below.
 */
public class TemplateLinkSelectionPanel extends JPanel implements IResTabListener {

    private static final long serialVersionUID = -473238380756161234L;

    /**
     * The tab listener treats this position as the SLA tab when the SLA panel sits there, because
     * the indicator tab is always added first at index 0 and the SLA tab, when shown, is added
     * next.
     */
    private static final int LINK_TAB_INDEX = 1;

    /**
     * Set only by the second constructor and passed on to each SLATemplateMainPanel; it stays
     * false for panels built from a resource type alone.
     */
    private boolean isModify;

    /**
     * May be non-null while its tab is not in resTypeTab, because it is created whenever the SLA
     * path map is non-empty but added only when isNeedToShowSlATab agrees.
     */
    private SLATemplateMainPanel m_oSLATemplateMainPanel;
    private Y1731IndiConfPanel m_oY1731IndiConfPanel;
    /**
     * Must be created before any SLA or Y1731 work, since isNeedToShowSlATab and
     * getSelectedIndiIDLst both read it.
     */
    private CommonTemplateIndicatorSelectionPanel m_oSimpleTabPanel;

    private ResourceTypeInfo resInfo;
    private ResourceTypeInfo parentResInfo;

    private JTabbedPane resTypeTab;

    private transient ChangeListener tabChangeListner;
    private transient CommonTemplateCreateModel monitoringTemplate;
    /**
     * Stays 0 for the first constructor; the code tests for 1 (restore stored Y1731 roles) and 2
     * (skip role lookup and base-dialog wiring).
     */
    private int dailogType = 0;

    /**
     * Null until setBaseDialog is called, so each use below is null-guarded.
     */
    private ACommonTemplateDailog baseDlg;
    /**
     * Replaced on every call to getLinkIndicatorSelectionPanel; it wraps m_oSimpleTabPanel and is
     * the component actually shown in the indicator tab.
     */
    private CommonIndicatorTrendTabPanel trendIndicatorTabPanel;

    /**
     * Order matters: initilaize creates the tab pane and listener, the indicator tab is added
     * first so it sits at index 0, and the listener is registered last so tab insertions during
     * construction do not run it. setComponentsCodes then overwrites the names set earlier.
     */
    public TemplateLinkSelectionPanel(ResourceTypeInfo resInfo, ResourceTypeInfo parentResInfo) {
        this.resInfo = resInfo;
        this.parentResInfo = parentResInfo;
        initilaize();
        initSimpleTab();
        initSLATab();
        addY1731ConfigTab();
        initTabListerner();
        setComponentsCodes();
    }

    /**
     * Rebuilds the editor from an existing template: the resource type comes from the model, and
     * SLA data comes from the model's stored map instead of the controller. Unlike the first
     * constructor it does not call setComponentsCodes.
     */
    public TemplateLinkSelectionPanel(CommonTemplateCreateModel templateSetLstModel, int dailogType, boolean isModify,
            final ResourceTypeInfo parentResInfo) {
        this.isModify = isModify;

        if (null != templateSetLstModel) {
            this.resInfo = templateSetLstModel.getResTypeInfo();
        }
        this.parentResInfo = parentResInfo;
        this.monitoringTemplate = templateSetLstModel;
        this.dailogType = dailogType;
        initilaize();
        initSimpleTab(dailogType);
        initSLATab(dailogType);
        addY1731ConfigTab();
        initTabListerner();
    }

    /**
     * Builds the SLA input from the template's own indicator list and stored SLA map. A null
     * indicator list or an empty or null SLA map leaves m_oSLATemplateMainPanel unset, so no SLA
     * tab appears.
     */
    private void initSLATab(int dailogType) {
        if (null != monitoringTemplate.getIndiConfigList()) {
            DataTemplateResModel oDataTemplateResModel = new DataTemplateResModel();
            oDataTemplateResModel.setOperationType(dailogType);
            oDataTemplateResModel.setResStyle(resInfo.getResStyleType());
            oDataTemplateResModel.setResTypeName(resInfo.getResTypeName());
            oDataTemplateResModel.setResType(resInfo.getResTypeID());
            oDataTemplateResModel.setIndicatorGrpLst(
                    TemplateUtil.convertToTemplateIndicatorInfo(monitoringTemplate.getIndiConfigList()));
            oDataTemplateResModel.setSlaPathMap(monitoringTemplate.getResTypeSlaModelMap());
            final Map<Integer, ISLAMIBParaDataModel> slaPathMap = oDataTemplateResModel.getSlaPathMap();
            if (null != slaPathMap && 0 != slaPathMap.size()) {
                String strRes = "Data";
                this.m_oSLATemplateMainPanel = new SLATemplateMainPanel(strRes, oDataTemplateResModel, isModify);
                // isNeedToShowSlATab also pushes the current test-path map into the new panel
                // before checking its tab count.
                if (isNeedToShowSlATab()) {
                    resTypeTab.add(PerfResourceMgr.getInstance().getResString("SLA_CONFIGURATION_TITLE"),
                            this.m_oSLATemplateMainPanel);
                    resTypeTab.setName(strRes);
                    this.m_oSLATemplateMainPanel
                            .setName("SlaTab" + oDataTemplateResModel.getResTypeName());
                }
            }
        }
    }

    /**
     * Also called after indicators change, so role choices follow the current selection. It
     * returns at once for resource types without a Y1731 group. In any other mode role details are
     * fetched for the selected indicator IDs. In mode 2 the panel is built only from the
     * template's stored roles.
     */
    public final void addY1731ConfigTab() {
        int resTypeID = resInfo.getResTypeID();

        if (!(PMSUtil.hasY1731IndicatorGrp(resTypeID))) {
            return;
        }

        // dialog type 2 is the view-only mode
        if (this.dailogType != 2) {
            // Reads the indicator panel, so it must run after initSimpleTab.
            List<Integer> indiIDLst = getSelectedIndiIDLst();
            List<IndicatorRoleAttribute> indiRoleAttrLst = null;
            List<IndicatorRoleAttribute> listDefaultSelectedRole = null;
            try {
                if (null != monitoringTemplate) {
                    listDefaultSelectedRole = monitoringTemplate.getIndiRoleAttrLst();
                }
                indiRoleAttrLst =
                        IndicatorSelctionControler.getIndicatorRoleDetails(indiIDLst);
                // The panel is kept in the field even when no roles come back and no tab is added,
                // so getConfiguredTemplateModel still reads its selection.
                m_oY1731IndiConfPanel = new Y1731IndiConfPanel(indiRoleAttrLst, dailogType);
                m_oY1731IndiConfPanel.initializePanel();

                if (dailogType == 1
                        && null != monitoringTemplate.getIndiRoleAttrLst()) {
                    m_oY1731IndiConfPanel.setSelectedItems(monitoringTemplate.getIndiRoleAttrLst());
                }
                if (0 < indiRoleAttrLst.size()) {
                    resTypeTab.add(PerfResourceMgr.getInstance().getResString("Y1731_INDI_CONF"),
                            m_oY1731IndiConfPanel);
                }
                // Stored roles are also written to the instance returned by
                // RoleSupport.getInstance(), not just to this panel.
                if ((dailogType == 1) && (null != listDefaultSelectedRole)) {
                    RoleSupport.getInstance().setIndiRoleAttrLst(listDefaultSelectedRole);
                    m_oY1731IndiConfPanel.setIndexForTemplate(listDefaultSelectedRole);
                }
            } catch (PerfException e) {
                // The exception is only traced; the rest of the block is skipped and the dialog
                // carries on without whatever was not yet added.
                DebugTracer.trace(e);
            }
        }
        else if ((this.monitoringTemplate.getIndiRoleAttrLst() == null) || (this.monitoringTemplate
                .getIndiRoleAttrLst().isEmpty())) {
            return;
        }

        else {
            m_oY1731IndiConfPanel = new Y1731IndiConfPanel(this.monitoringTemplate.getIndiRoleAttrLst(),
                    dailogType);
            m_oY1731IndiConfPanel.initializePanel();
            resTypeTab.add(PerfResourceMgr.getInstance().getResString("Y1731_INDI_CONF"), m_oY1731IndiConfPanel);
        }
    }

    /**
     * Same as the no-argument version, but the indicator panel is seeded from the template and
     * takes the template's type.
     */
    private void initSimpleTab(int dailogType) {
        this.m_oSimpleTabPanel =
                new CommonTemplateIndicatorSelectionPanel(this.monitoringTemplate, dailogType,
                        this.parentResInfo, null);
        // getLinkIndicatorSelectionPanel wraps m_oSimpleTabPanel, so it must run after the
        // assignment above.
        resTypeTab.add(PerfResourceMgr.getInstance().getResString("INDICATOR_CONFIGURATION_TITLE"),
                getLinkIndicatorSelectionPanel());
        resTypeTab.setName(this.resInfo.getResTypeName());
        this.m_oSimpleTabPanel.setTemplateType(this.monitoringTemplate.getTemplateType());
        this.m_oSimpleTabPanel.setName("SimpleTabPanel" + resInfo.getResTypeName());
    }

    private void initTabListerner() {
        resTypeTab.addChangeListener(this.tabChangeListner);
    }

    /**
     * Creates the pane and the listener but does not register the listener; initTabListerner does
     * that once the tabs exist.
     */
    private void initilaize() {
        setName("com.huawei.pms.templatemanagement.view.TemplateLinkSelectionPanel");

        this.resTypeTab = new JTabbedPane();
        this.resTypeTab.setName("com.huawei.pms.templatemanagement.view.TemplateLinkSelectionPanel.resTypeTab");
        this.resTypeTab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

        this.tabChangeListner = new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                // Acts only when index 1 holds the SLA panel. If no selected indicator has a test
                // path, the user is sent back to tab 0; otherwise the SLA panel gets fresh test
                // paths and refreshes its enable state.
                if (LINK_TAB_INDEX == resTypeTab.getSelectedIndex()
                        && resTypeTab.getSelectedComponent() == m_oSLATemplateMainPanel) {

                    Map<Integer, Boolean> testPath = m_oSimpleTabPanel.getSelectedIndicatorsForTestPath();
                    if (testPath.size() > 0) {
                        if (null != m_oSLATemplateMainPanel) {
                            m_oSLATemplateMainPanel.setEnableTestPath(testPath);
                            m_oSLATemplateMainPanel.synchronizeUpdateEnableStatus();
                        }
                    }
                    else {
                        // setSelectedIndex fires stateChanged again; that nested call sees index 0
                        // and takes the else branch, which updates the delete button.
                        resTypeTab.setSelectedIndex(0);
                    }
                    // The index is read again because the line above may have moved the selection
                    // to tab 0; the delete button is disabled only while the SLA tab stays
                    // selected.
                    if (baseDlg != null && LINK_TAB_INDEX == resTypeTab.getSelectedIndex()) {
                        baseDlg.setDeleteButtonStatus(false);
                    }
                }
                else {
                    // Covers tab 0 and any other tab, including a Y1731 tab sitting at index 1
                    // when no SLA tab is present.
                    setDeleteButtonStatus();
                }
            }
        };
        this.setLayout(new BorderLayout(0, 0));
        this.add(resTypeTab, BorderLayout.CENTER);
    }

    /**
     * Enables delete only when the trend panel's recursive selected index is 0; with no selected
     * indicators the button is left as it was.
     */
    private void setDeleteButtonStatus() {
        if (this.baseDlg != null && !m_oSimpleTabPanel.getSelectedIndicators().isEmpty()) {
            this.baseDlg.setDeleteButtonStatus(0 == trendIndicatorTabPanel.getSelectedIndexRecur());

        }
    }

    /**
     * Asks the controller for the resource type's indicator data (second argument false) and uses
     * its SLA map. A PerfException is traced and leaves the SLA panel unset.
     */
    private void initSLATab() {
        try {
            DataTemplateResModel oDataTemplateResModel =
                    IndicatorSelctionControler.getIndicatorListforResourceType(resInfo.getResTypeID(),
                            false);
            Map<Integer, ISLAMIBParaDataModel> slaPathMap = oDataTemplateResModel.getSlaPathMap();
            if (null != slaPathMap && 0 != slaPathMap.size()) {
                m_oSLATemplateMainPanel = new SLATemplateMainPanel("Data", oDataTemplateResModel,
                        isModify);
                if (isNeedToShowSlATab()) {
                    m_oSLATemplateMainPanel.setName("m_oSLATemplateMainPanel" + resInfo.getResTypeName());
                    resTypeTab.add(PerfResourceMgr.getInstance().getResString("SLA_CONFIGURATION_TITLE"),
                            m_oSLATemplateMainPanel);
                    resTypeTab.setName(this.resInfo.getResTypeName()
                            + PerfResourceMgr.getInstance().getResString("SLA_CONFIGURATION_TITLE"));
                    this.m_oSLATemplateMainPanel.setName("SlaTab" + oDataTemplateResModel.getResTypeName());
                }
            }
        }
        catch (PerfException e) {
            DebugTracer.trace(e);
        }
    }

    /**
     * @return boolean
     */
    private boolean isNeedToShowSlATab() {
        // True only when three things hold: at least one selected indicator has a test-path entry,
        // an SLA panel exists, and that panel has at least one inner tab. For example, an empty
        // map gives false without touching the panel, while one entry and two inner tabs give
        // true.
        Map<Integer, Boolean> testPath = m_oSimpleTabPanel.getSelectedIndicatorsForTestPath();
        if (testPath.size() > 0) {
            if (null != m_oSLATemplateMainPanel) {

                // The map is pushed before the inner tabs are counted, so the count reflects the
                // current selection.
                m_oSLATemplateMainPanel.setEnableTestPath(testPath);
                return 0 != m_oSLATemplateMainPanel.getM_TabbedPane().getTabCount();
            }
        }

        return false;
    }

    private void initSimpleTab() {
        this.m_oSimpleTabPanel = new CommonTemplateIndicatorSelectionPanel(this.resInfo, parentResInfo, null);
        resTypeTab.add(PerfResourceMgr.getInstance().getResString("INDICATOR_CONFIGURATION_TITLE"),
                getLinkIndicatorSelectionPanel());
        resTypeTab.setName(this.resInfo.getResTypeName()
                + PerfResourceMgr.getInstance().getResString("INDICATOR_CONFIGURATION_TITLE"));
        this.m_oSimpleTabPanel.setName("SimpleTabPanel" + resInfo.getResTypeName());
    }

    /**
     * Called during construction, when baseDlg is usually still null; setBaseDialog later passes
     * the dialog on.
     */
    private JComponent getLinkIndicatorSelectionPanel() {
        trendIndicatorTabPanel =
                new CommonIndicatorTrendTabPanel(this.m_oSimpleTabPanel, this.resInfo);
        trendIndicatorTabPanel.setBaseDialog(baseDlg);
        trendIndicatorTabPanel.setName(this.resInfo.getResTypeName());
        return trendIndicatorTabPanel;
    }

    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType() {
        // Returns the panel's map whenever the panel exists, whether or not its tab is shown;
        // otherwise an empty map, so callers can iterate without a null check.
        if (null != this.m_oSLATemplateMainPanel) {
            return this.m_oSLATemplateMainPanel.getTestIdModelMap();
        }
        return new HashMap<>();
    }

    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel() {
        // Always holds exactly one entry, keyed by this panel's resource type ID.
        HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> oResTypeSlaDataModel =
                new HashMap<>();
        oResTypeSlaDataModel.put(resInfo.getResTypeID(),
                getSlaDataModelForResType());
        return oResTypeSlaDataModel;
    }

    /**
     * @return {@link ErrorResponseStructure}
     */
    @Override
    public ErrorResponseStructure validateParam() {
        // The indicator tab is checked first, and the SLA panel is checked only when that passes,
        // so the first failure is the one reported.
        ErrorResponseStructure validateParam = m_oSimpleTabPanel.validateParam();
        if (0 == validateParam.getErrorCode()) {
            if (null != this.m_oSLATemplateMainPanel) {
                validateParam = this.m_oSLATemplateMainPanel.validateParam();
            }
        }
        return validateParam;
    }

    @Override
    public IndicatorEventInfo addIndicators(List<PerfIndicatorInfo> selectedIndicators) {
        // The indicator panel's event is returned unchanged; the tab refresh below only changes
        // tab layout.
        IndicatorEventInfo event = this.m_oSimpleTabPanel.addIndicators(selectedIndicators);
        addIndicators();
        return event;
    }

    /**
     * Resets the trend panel to its first tab and re-evaluates the SLA tab. It then removes the
     * Y1731 tab and re-adds it only when the resource type ID equals 7015; for any other type the
     * removed tab stays gone.
     */
    private void addIndicators() {
        if (trendIndicatorTabPanel != null) {
            trendIndicatorTabPanel.setTabPanelSelectedIndex(0);
        }
        if (isNeedToShowSlATab()) {
            // JTabbedPane removes a component that is already a tab before inserting it, so
            // repeated calls move the SLA tab to the end instead of duplicating it. It therefore
            // stays ahead of the Y1731 tab re-added below.
            resTypeTab.add(PerfResourceMgr.getInstance().getResString("SLA_CONFIGURATION_TITLE"),
                    this.m_oSLATemplateMainPanel);
            this.m_oSLATemplateMainPanel.setName("SlaTab");
        }
        else {
            if (this.m_oSLATemplateMainPanel != null) {
                resTypeTab.remove(this.m_oSLATemplateMainPanel);
            }
        }
        if (m_oY1731IndiConfPanel != null) {
            resTypeTab.remove(this.m_oY1731IndiConfPanel);
        }

        if (this.resInfo != null && this.resInfo.getResTypeID() == 7015) {
            this.addY1731ConfigTab();
        }
    }

    @Override
    public void updateDataModel() {
        if (null != this.m_oSLATemplateMainPanel) {
            this.m_oSLATemplateMainPanel.updateDataModel();
        }
    }

    /**
     * Commits pending SLA edits, then refreshes the panel's test paths from the current selection.
     * getConfiguredTemplateModel calls it before validating, so validation sees the latest values.
     */
    public void onOKButton() {
        if (null != this.m_oSLATemplateMainPanel) {
            this.m_oSLATemplateMainPanel.updateDataModel();
            this.m_oSLATemplateMainPanel
                    .setEnableTestPath(m_oSimpleTabPanel.getSelectedIndicatorsForTestPath());
        }
    }

    @Override
    public List<PerfIndicatorInfo> deleteSelectedRows() {
        // Unlike addIndicators this only removes the SLA tab and never adds it back.
        List<PerfIndicatorInfo> deleteSelectedRows = m_oSimpleTabPanel.deleteSelectedRows();
        // The SLA tab is removed when it is no longer needed.
        if (!isNeedToShowSlATab() && null != this.m_oSLATemplateMainPanel) {
            resTypeTab.remove(this.m_oSLATemplateMainPanel);
        }
        return deleteSelectedRows;
    }

    /**
     * @return {@link CommonTemplateCreateModel}
     * @throws PerfException
     */
    @Override
    public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException {
        // Returns a new model rather than monitoringTemplate. If validation fails, the user sees a
        // message, the SLA focus field is reset and focused, and null is returned, so callers must
        // handle null.
        final CommonTemplateCreateModel model = new CommonTemplateCreateModel();
        model.setResTypeId(resInfo.getResTypeID());
        model.setTempalteStyle(resInfo.getResStyleType());

        final List<CommonIndicatorConfiguration> indi = m_oSimpleTabPanel.getConfiguredIndicators();
        model.setIndiConfigList(indi);

        // Must come before validateParam so the SLA panel validates its committed values and
        // current test paths.
        this.onOKButton();
        final ErrorResponseStructure validateParam = validateParam();
        if (0 != validateParam.getErrorCode()) {
            CommonUtility.showInformationDlg(this,
                    PerfResourceMgr.getInstance().getResString(validateParam.getErrorMsg()));
            if (this.m_oSLATemplateMainPanel != null) {
                this.m_oSLATemplateMainPanel.getFocusComponent().setDefaultValue();
                this.m_oSLATemplateMainPanel.getFocusComponent().requestFocus();
            }
            return null;
        }
        if (this.m_oSLATemplateMainPanel != null) {
            model.setResTypeSlaModelMap(this.m_oSLATemplateMainPanel.getTestIdModelMap());
        }

        // Added for Y1731
        if (this.m_oY1731IndiConfPanel != null) {
            List<IndicatorRoleAttribute> indiRoleAttrLst =
                    this.m_oY1731IndiConfPanel.getSelectedRoleAttrList();
            model.setIndiRoleAttrLst(indiRoleAttrLst);
        }

        // Reached only on success; the failed-validation return above skips it.
        trendIndicatorTabPanel.stopEditing();

        return model;
    }

    @Override
    public JPanel getViewPanel() {
        return this;
    }

    @Override
    public void setBaseDialog(ACommonTemplateDailog dlg) {
        this.baseDlg = dlg;
        if (2 != dailogType) {
            this.trendIndicatorTabPanel.setBaseDialog(this.baseDlg);
        }
    }

    public void setTemplateType(int templateType) {
        this.m_oSimpleTabPanel.setTemplateType(templateType);
    }

    /**
     * @return the templateDetails
     */
    @Override
    public CommonTemplateCreateModel getTemplateDetails() {
        return this.monitoringTemplate;
    }

    /**
     * @param templateDetails
     *            the templateDetails to set
     */
    @Override
    public void setTemplateDetails(CommonTemplateCreateModel templateDetails) {
        this.monitoringTemplate = templateDetails;
        this.m_oSLATemplateMainPanel = null;
        this.m_oY1731IndiConfPanel = null;
        if (this.tabChangeListner != null) {
            this.resTypeTab.removeChangeListener(this.tabChangeListner);
        }
        this.resTypeTab.removeAll();
        if (this.tabChangeListner != null) {
            this.resTypeTab.addChangeListener(this.tabChangeListner);
        }
        if (null != templateDetails) {
            initSimpleTab(dailogType);
            initSLATab(dailogType);
            addY1731ConfigTab();
            this.updateUI();
        }
    }

    /**
     * @return the resInfo
     */
    @Override
    public ResourceTypeInfo getResourceInfo() {
        return resInfo;
    }

    @Override
    public List<PerfIndicatorInfo> getSelectedIndicators() {
        return this.m_oSimpleTabPanel.getSelectedIndicators();
    }

    @Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected() {
        // Holds one entry, mapping this resource type ID to null, because this panel offers no
        // granularity choice.
        HashMap<Integer, GranularityModel> hsmp = new HashMap<>();
        hsmp.put(this.resInfo.getResTypeID(), null);
        return hsmp;
    }

    @Override
    public List<IResTabListener> getSimpleIndiComponent() {
        // Only the indicator panel is exposed; the SLA and Y1731 panels are not.
        List<IResTabListener> temp = new ArrayList<>();
        temp.add(this.m_oSimpleTabPanel);
        return temp;
    }

    /**
     * Replaces the tab pane's and this panel's names with resource strings; only the first
     * constructor calls it.
     */
    private void setComponentsCodes() {
        this.resTypeTab
                .setName(PerfResourceMgr.getInstance().getResString("Indicator_Configuration_Tab"));
        this.setName(PerfResourceMgr.getInstance().getResString("TemplateLinkSelectionPanel"));
    }

    @Override
    public void addIndicators(int subResTypeId, List<PerfIndicatorInfo> list) {
        // not used by this panel
    }

    @Override
    public void removeAllIndicator() {
        // The SLA tab is removed if the cleared selection no longer supports it, but is never
        // re-added here.
        m_oSimpleTabPanel.removeAllIndicator();
        if (!isNeedToShowSlATab() && null != this.m_oSLATemplateMainPanel) {
            resTypeTab.remove(this.m_oSLATemplateMainPanel);
        }
    }

    @Override
    public int getTotalIndiCount() {
        return (null != m_oSimpleTabPanel) ?
                m_oSimpleTabPanel.getTotalIndiCount() :
                0;
    }

    /**
     * Releases child panels and references; afterwards every field used elsewhere is null, so the
     * panel must not be used again. The Y1731 listener is removed before the panel is dropped.
     */
    public void nullify() {
        if (null != m_oY1731IndiConfPanel) {
            m_oY1731IndiConfPanel.removeListener();
            m_oY1731IndiConfPanel = null;
        }

        this.m_oSLATemplateMainPanel = null;

        if (null != m_oSimpleTabPanel) {
            m_oSimpleTabPanel.nullify();
            m_oSimpleTabPanel = null;
        }

        resInfo = null;

        if (null != resTypeTab) {
            resTypeTab.removeChangeListener(tabChangeListner);
            resTypeTab.removeAll();
            resTypeTab = null;
        }

        tabChangeListner = null;

        monitoringTemplate = null;

        baseDlg = null;

        if (null != trendIndicatorTabPanel) {
            trendIndicatorTabPanel.nullify();
            trendIndicatorTabPanel = null;
        }

    }

    /**
     * Does nothing when there is no SLA panel. Because setTemplateDetails creates a new SLA panel,
     * the listener must be registered again after that call.
     */
    public void initSLAParamListener(ISLAParamChangeListener slaListener) {
        if (null != m_oSLATemplateMainPanel) {
            m_oSLATemplateMainPanel.initSLAParamListener(slaListener);
        }
    }

    @Override
    public List<PerfIndicatorInfo> getSelectedIndiList() {
        return null;
    }

    /**
     * Keeps selection order and any duplicate IDs; the initial capacity of 5 only sizes the list.
     */
    private List<Integer> getSelectedIndiIDLst() {
        List<Integer> inidIdLst = new ArrayList<>(5);
        List<PerfIndicatorInfo> selectedIndicators = getSelectedIndicators();
        for (PerfIndicatorInfo indiInfo : selectedIndicators) {
            inidIdLst.add(indiInfo.getIndiID());
        }
        
        return inidIdLst;
    }    
}
