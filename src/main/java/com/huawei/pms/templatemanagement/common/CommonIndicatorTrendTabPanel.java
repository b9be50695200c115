/*
 * Wraps a CommonTemplateIndicatorSelectionPanel and, when the resource type supports trend and
 * trend is enabled, places it in a tabbed pane beside a TrendTabPanel. The constructor takes
 * resource info and a template model from the wrapped panel. In create mode (viewType 0) that is
 * its configured model; otherwise it is its stored details. initalize then loads the type's
 * indicator data to decide trend support and lays out either the two tabs or the bare panel.
 * initTabListener hooks tab changes only when tabs exist. Switching tabs stops trend editing and,
 * on the trend tab, refills it according to getTrendViewType. Most IResTabListener calls delegate
 * to the wrapped panel, and nullify drops every reference.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateIndicatorSelectionPanel;
import com.huawei.pms.templatemanagement.view.trend.TrendTabPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CommonIndicatorTrendTabPanel extends JPanel implements IResTabListener {

    private static final long serialVersionUID = 6616860009559163757L;
    /**
     * Data tab, always at index 0 when tabs exist; also the target of most delegated calls.
     */
    private CommonTemplateIndicatorSelectionPanel indicatorTabPanel;
    private ResourceTypeInfo resInfo;
    /**
     * Created only in initTrendTab, so it stays null when trend is unsupported or disabled.
     */
    private TrendTabPanel trendTabPanel;
    private transient CommonTemplateCreateModel template;
    /**
     * Null when trend is unsupported, in which case the wrapped panel is added directly; tab
     * methods check for this.
     */
    private JTabbedPane resTypeTab;
    /**
     * Null until setBaseDialog is called.
     */
    private ACommonTemplateDailog baseDlg;

    /**
     * Indicator data of the resource type, loaded from the controller
     */
    private DataTemplateResModel templateModel = null;
    /**
     * True for style 7; such types never support trend, per isSupportTrend.
     */
    private boolean isDeviceSeries = false;

    /**
     * Construtor for CommonIndicatorTrendTabPanel
     *
     * @param indicatorTabPanel
     * @param resInfo           resource type info, used to detect device series templates
     */
    public CommonIndicatorTrendTabPanel(CommonTemplateIndicatorSelectionPanel indicatorTabPanel,
                                        ResourceTypeInfo resInfo) {
        this.indicatorTabPanel = indicatorTabPanel;
        // resInfo is read from the wrapped panel; the resInfo parameter only decides
        // isDeviceSeries and is set on the create-mode template.
        this.resInfo = indicatorTabPanel.getResourceInfo();
        // Style 7 is the device series template
        if (null != resInfo &&
                resInfo.getResStyleType() == 7) {
            isDeviceSeries = true;
        }

        // In create mode the template model is built from the indicators configured in the
        // IndicatorTabPanel; in the other modes the passed template details are used.
        if (indicatorTabPanel.getViewType() == 0) {
            // If building the configured model throws, template stays null and that null is passed
            // on to TrendTabPanel.
            try {
                template = indicatorTabPanel.getConfiguredTemplateModel();
                template.setResTypeInfo(resInfo);
            } catch (PerfException e) {
                DebugTracer.trace(e.getMessage());
            }
        } else {
            template = indicatorTabPanel.getTemplateDetails();
        }
        // initalize must run first, because initTabListener only attaches to a tab pane that
        // initalize has created.
        initalize();
        initTabListener();

    }

    /**
     * initalize the CommonIndicatorTrendTabPanel
     */
    public final void initalize() {
        this.setLayout(new GridBagLayout());


        try {
            // Loads indicator data so isSupportTrend can read its trend flag; a failure here
            // leaves the panel empty.
            templateModel = IndicatorSelctionControler
                    .getIndicatorListforResourceType(this.resInfo.getResTypeID(),
                            this.isDeviceSeries);

            // Both checks must pass: the data tab becomes index 0 and initTrendTab adds the trend
            // tab as index 1.
            if (isSupportTrend() && PerfModule.getInstance().isTrendEnabled()) {
                this.resTypeTab = new JTabbedPane();
                this.resTypeTab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
                this.resTypeTab.addTab(
                        PerfResourceMgr.getInstance().getResString("DATA_TAB_TITLE"),
                        this.indicatorTabPanel);
                this.resTypeTab
                        .setName(PerfResourceMgr.getInstance().getResString("DATA_TAB_TITLE")
                                + resInfo.getResTypeName());
                initTrendTab();
                add(resTypeTab,
                        new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            } else {
                add(this.indicatorTabPanel,
                        new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            }
        } catch (PerfException e) {
            DebugTracer.trace(e.getMessage());
        }

    }

    /**
     * initTrendTab
     */
    public void initTrendTab() throws PerfException {

        // The null check keeps the trend tab from being added twice if this public method is
        // called again.
        if (trendTabPanel == null && isSupportTrend() && PerfModule.getInstance().isTrendEnabled()) {

            trendTabPanel = new TrendTabPanel(template, indicatorTabPanel.getViewType());
            this.resTypeTab.addTab(
                    PerfResourceMgr.getInstance().getResString("TREND_TAB_TITLE"),
                    trendTabPanel);
            // Overwrites the tab pane name set in initalize, so the pane ends up named after the
            // trend tab.
            this.resTypeTab.setName(PerfResourceMgr.getInstance().getResString(
                    "TREND_TAB_TITLE") + resInfo.getResTypeName());
            trendTabPanel.setName("TrendTabPanel");

        }

    }

    public boolean isTrendIndicatorAvailable() {
        return ACommonTemplateDailog.isTrendIndicatorAvailable(getTrendViewType());
    }

    /**
     * Index 1 is the trend tab; the dialog's button is disabled along with it.
     */
    public void diableTrendTab() {
        if (null != resTypeTab) {
            resTypeTab.setEnabledAt(1, false);
        }
        if (null != baseDlg) {
            baseDlg.enbleButton(false);
        }
    }

    public void enableTrendTab() {
        if (null != resTypeTab) {
            resTypeTab.setEnabledAt(1, true);
        }
        if (null != baseDlg) {
            baseDlg.enbleButton(true);
        }
    }

    /**
     * Called to check support of trend to the resourceType
     *
     * @return isSupportTrend ,True for resourceSelected,else False
     */
    private boolean isSupportTrend() {
        // Stays false when the indicator load failed (templateModel null) or the type is style 7.
        boolean isSupportTrend = false;
        if (this.templateModel != null &&
                resInfo.getResStyleType() != 7) {
            isSupportTrend = this.templateModel.isSupportTrend();
        }
        return isSupportTrend;
    }

    /**
     * initTabListener
     */
    private void initTabListener() {

        // With no tab pane there is nothing to switch, so no listener is added.
        if (resTypeTab == null) {
            return;
        }
        resTypeTab.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {


                resTabPanelSelectionChangeAction();

            }
        });

    }

    /**
     * Reached through the tab listener, which exists only when initalize built both resTypeTab and
     * trendTabPanel.
     */
    public void resTabPanelSelectionChangeAction() {
        setDeleteButtonStatus();


        // Ends trend editing on every tab switch, before the trend panel may be refilled below.
        trendTabPanel.stopEditing();


        // get the selected Tab
        if (1 == resTypeTab.getSelectedIndex()) {
            final int viewType = getTrendViewType();

            try {
                trendTabPanelDataInit(viewType);
            } catch (PerfException e1) {
                DebugTracer.trace("Error creating trend tab panel");
                DebugTracer.trace(e1);

            }
        }
    }

    /**
     * setDeleteButtonStatus
     */
    private void setDeleteButtonStatus() {

        // Delete is enabled only while the data tab (index 0) is shown, and only when indicators
        // are selected.
        if (!indicatorTabPanel.getSelectedIndicators().isEmpty()) {
            baseDlg.setDeleteButtonStatus((0 == resTypeTab.getSelectedIndex()));
        }
    }

    /**
     * Fills the trend tab according to the trend view type
     *
     * @throws PerfException
     */
    private void trendTabPanelDataInit(final int viewType) throws PerfException {

        // View types 1 to 3 show a message instead of data; 0 falls to default and builds from the
        // trend-configured indicators.
        switch (viewType) {
            case 1:
                this.trendTabPanel.jbInitWithMsg(PerfResourceMgr.getInstance().getResString(
                        "NOT_SUPPORT_TREND"));
                break;
            case 2:
                this.trendTabPanel.jbInitWithMsg(PerfResourceMgr.getInstance().getResString(
                        "NO_TREND_INDICATORS"));
                break;
            case 3:
                this.trendTabPanel.jbInitWithMsg(PerfResourceMgr.getInstance().getResString(
                        "NO_TREND_INDICATORS_VIEW"));
                break;
            default:
                final List<CommonIndicatorConfiguration> trendConfiguredIndicators =
                        indicatorTabPanel.getTrendConfiguredIndicators();
                // With no trend configuration, the trend panel keeps its previous content.
                if (trendConfiguredIndicators == null) {
                    DebugTracer.trace("the trendConfiguredIndicators is null.");
                    return;
                }
                this.trendTabPanel.jbinit(trendConfiguredIndicators);

        }
    }

    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel() {
        return this.indicatorTabPanel.getSlaMibDataModel();
    }

    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType() {
        return this.indicatorTabPanel.getSlaDataModelForResType();
    }

    @Override
    public ErrorResponseStructure validateParam() {
        return this.indicatorTabPanel.validateParam();
    }

    @Override
    public void updateDataModel() {
        this.indicatorTabPanel.updateDataModel();
    }

    @Override
    public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException {
        // Trend editing is ended before the data panel builds the model.
        stopEditing();
        return this.indicatorTabPanel.getConfiguredTemplateModel();
    }

    @Override
    public CommonTemplateCreateModel getTemplateDetails() {
        return this.indicatorTabPanel.getTemplateDetails();
    }

    @Override
    public void setTemplateDetails(CommonTemplateCreateModel templateDetails) {
        this.indicatorTabPanel.setTemplateDetails(templateDetails);
    }

    @Override
    public JPanel getViewPanel() {
        return this;
    }

    @Override
    public void setBaseDialog(ACommonTemplateDailog dlg) {

        // Stored for the delete-button and enable-button calls made on tab changes.
        baseDlg = dlg;
        this.indicatorTabPanel.setBaseDialog(dlg);
        // trendTabPanel is null when trend is unsupported, so only the data panel gets the dialog.
        if (null != trendTabPanel) {
            this.trendTabPanel.setBaseDialog(dlg);
        }
    }

    @Override
    public ResourceTypeInfo getResourceInfo() {
        return this.indicatorTabPanel.getResourceInfo();
    }

    @Override
    public IndicatorEventInfo addIndicators(List<PerfIndicatorInfo> selectedIndicators) {
        IndicatorEventInfo eventInfo = null;


        eventInfo = this.indicatorTabPanel.addIndicators(selectedIndicators);

        // Shows the data tab so newly added indicators are visible; this does nothing without
        // tabs.
        setTabPanelSelectedIndex(0);
        return eventInfo;
    }

    @Override
    public List<PerfIndicatorInfo> getSelectedIndicators() {
        return this.indicatorTabPanel.getSelectedIndicators();
    }

    @Override
    public List<PerfIndicatorInfo> deleteSelectedRows() {
        return this.indicatorTabPanel.deleteSelectedRows();
    }

    /**
     * setTabPanelSelectedIndex
     */
    public void setTabPanelSelectedIndex(int index) {
        if (resTypeTab == null) {
            return;
        }
        resTypeTab.setSelectedIndex(index);
    }

    /**
     * stopEditing
     */
    public void stopEditing() {
        if (null != trendTabPanel) {
            trendTabPanel.stopEditing();
        }
    }

    /**
     * getTrendViewType
     *
     * @return trend view type: 0 trend data, 1 trend not supported, 2 no indicators selected,
     *         3 no trend indicators in view mode
     */
    public int getTrendViewType() {
        // Checks run in order: unsupported gives 1; no selected indicators gives 2; in view mode
        // (2) with a template but no trend indicators selected gives 3; otherwise 0. For example,
        // a supported type with two selected indicators in view mode and no trend ones gives 3,
        // while the same in edit mode gives 0.
        int viewType = 0;
        final CommonTemplateCreateModel selectTemplateDetails = getTemplateDetails();
        if (!isSupportTrend()) {
            viewType = 1;
        } else if (this.getSelectedIndicators().isEmpty()) {
            viewType = 2;
        } else if (
                null != selectTemplateDetails &&
                        !selectTemplateDetails.isAnyTrendIndicatorsSelected() &&
                        indicatorTabPanel.getViewType() == 2) {
            viewType = 3;
        }

        return viewType;

    }

    @Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected() {
        // One entry: this resource type id mapped to null.
        final HashMap<Integer, GranularityModel> hsmp = new HashMap<Integer, GranularityModel>();
        hsmp.put(resInfo.getResTypeID(), null);
        return hsmp;
    }

    @Override
    public List<IResTabListener> getSimpleIndiComponent() {
        // Only the wrapped data panel is returned, never the trend panel.
        List<IResTabListener> temp = new ArrayList<IResTabListener>();
        temp.add(indicatorTabPanel);
        return temp;
    }

    public void setTemplateType(int _templateType) {
        if (this.indicatorTabPanel != null) {
            indicatorTabPanel.setTemplateType(_templateType);
        }
    }

    /**
     * Returns 0 when there are no tabs, which matches the data panel's position.
     */
    public int getSelectTabIndex() {
        if (null != resTypeTab) {
            return this.resTypeTab.getSelectedIndex();
        }
        return 0;
    }

    @Override
    public void removeAllIndicator() {
        indicatorTabPanel.removeAllIndicator();

    }

    /**
     * getTotalIndiCount
     *
     * @return int
     */
    @Override
    public int getTotalIndiCount() {
        int cnt = 0;
        if (null != indicatorTabPanel) {
            cnt = indicatorTabPanel.getTotalIndiCount();
        }
        return cnt;
    }

    /**
     * Same result as getSelectTabIndex: the selected tab, or 0 without tabs.
     */
    public int getSelectedIndexRecur() {
        if (null != resTypeTab) {
            return this.resTypeTab.getSelectedIndex();
        }
        return 0;
    }

    /**
     * This is to nullify the panel elements.
     */
    public void nullify() {
        // Must be the last call on this panel; the delegating methods use indicatorTabPanel
        // without a null check.
        if (null != indicatorTabPanel) {
            indicatorTabPanel.nullify();
            indicatorTabPanel = null;
        }

        resInfo = null;
        trendTabPanel = null;
        template = null;


        resTypeTab = null;
        baseDlg = null;


        templateModel = null;

    }

    @Override
    public void addIndicators(int subResTypeId,
                              List<PerfIndicatorInfo> oSelectedIndicators) {

    }


    @Override
    public List<PerfIndicatorInfo> getSelectedIndiList() {
        // Delegates without a null check, so it must not be called after nullify.
        return indicatorTabPanel.getSelectedIndiList();


    }


}
