/*
 * Swing dialog that builds a new template for one resource type and granularity. The constructor
 * creates a tabbed pane, then initalize lays out either two tabs (indicator configuration plus a
 * measurement threshold panel from IPFPMTemplateManager) when the resource type supports indicator
 * roles, or the trend tab panel alone. Indicators are chosen in a CommonIndicatorController that
 * is created on first Add and calls back inidcatorSelectionChanged, which feeds them into the
 * selection panel and refreshes granularity. OK and Apply both run createTemplate, which reads the
 * model from the selection panel, validates it and submits it through CommonTemplateController.
 * Cancel and a successful OK tear the dialog down.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.indiselection.view.CommonIndicatorController;
import com.huawei.pms.indiselection.view.IIndicatorSelectionListner;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.templatemanagement.common.CommonIndicatorTrendTabPanel;
import com.huawei.pms.templatemanagement.common.TemplateIndicatorSelectionUtil;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

/**
 * This class is responsible creating a simple template. The template includes
 * indicator configurations.
 * 
 */
public class CommonTemplateSimpleCreateDailog extends ACommonTemplateDailog
        implements IIndicatorSelectionListner {
    private static final long serialVersionUID = -1620636948832046755L;

    /**
     * <code>oResTypeTab</code> - {@link JTabbedPane}
     */
    private JTabbedPane oResTypeTab;
    /**
     * <code>oResInfo</code> - {@link ResourceTypeInfo}
     */
    private ResourceTypeInfo oResInfo;

    /**
     * <code>oIndicatorController</code> - {@link CommonIndicatorController}
     */
    private CommonIndicatorController oIndicatorController;
    /**
     * <code>oSelectionPanel</code> - {@link CommonTemplateIndicatorSelectionPanel}
     */
    private CommonTemplateIndicatorSelectionPanel oSelectionPanel;
    /**
     * <code>oCommonIndicatorTrendTabPanel</code> - {@link CommonIndicatorTrendTabPanel}
     */
    private CommonIndicatorTrendTabPanel oCommonIndicatorTrendTabPanel;
    /**
     * <code>oIPFPMTemplateManager</code> - {@link IPFPMTemplateManager}
     */
    private IPFPMTemplateManager oIPFPMTemplateManager;
    /**
     * <code>isIndicatorSelected</code> - boolean
     */
    private boolean isIndicatorSelected;

    /**
     * Constructor
     * 
     * @param resInfo
     * @param granModel
     */
    public CommonTemplateSimpleCreateDailog(final ResourceTypeInfo resInfo, final GranularityModel granModel) {
        super(resInfo, granModel);
        oResInfo = resInfo;
        // initComponents must run before initalize, because initalize adds tabs to oResTypeTab and
        // would hit a null pane otherwise.
        initComponents();
        initalize();
    }

    @Override
    protected final void initalize() {
        super.initalize();
        // Save As is hidden because this dialog only creates new templates.
        butSaveAs.setVisible(false);
        final String remoteHelpURL = PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_CREATE_TEMPLATE_HELP");

        HelpManager.getInstance().enableHelpKey(getRootPane(), remoteHelpURL);
        oSelectionPanel = new CommonTemplateIndicatorSelectionPanel(oResInfo, oResInfo, this);
        // The trend tab panel is built in both layouts, because later code calls setBaseDialog,
        // stopEditing and setTabPanelSelectedIndex on it without a null check.
        oCommonIndicatorTrendTabPanel = new CommonIndicatorTrendTabPanel(oSelectionPanel, oResInfo);

        // Role-supporting resource types get the tabbed layout, with the threshold panel taken
        // from oIPFPMTemplateManager. Other types show the trend tab panel directly, and
        // oIPFPMTemplateManager stays null.
        if (oResInfo.isIndiRoleSupported()) {
            oIPFPMTemplateManager = new IPFPMTemplateManager(0);

            oResTypeTab.addTab(PerfResourceMgr.getInstance().getResString("INDICATOR_CONFIGURATION"), oSelectionPanel);

            // The second tab's title key is the resource type ID followed by
            // "_MEASUREMENT_CONFIG", so each resource type can have its own label.
            final String strTabNameKey = oResInfo.getResTypeID() + "_MEASUREMENT_CONFIG";
            oResTypeTab.addTab(PmsResAttrManager.getInstance().getResString(strTabNameKey),
                    oIPFPMTemplateManager.getThresholdConfigPanel());
            templateDetailPanel.add(oResTypeTab, BorderLayout.CENTER);

        } else {
            templateDetailPanel.add(oCommonIndicatorTrendTabPanel, BorderLayout.CENTER);
        }

        oCommonIndicatorTrendTabPanel.setBaseDialog(this);
        setTitle(PerfResourceMgr.getInstance().getResString("Create"));
        headerPanel.setTemplateType(2);
        // Apply and OK start disabled. An indicator selection, a name change or a granularity
        // change enables them.
        butApply.setEnabled(false);
        butOk.setEnabled(false);
    }

    /**
     * <code>initComponents</code> initializes the resource type
     * {@link JTabbedPane}
     */
    private void initComponents() {
        oResTypeTab = new JTabbedPane();
        oResTypeTab.setName("com.huawei.pms.templatemanagement.view.CommonTemplateSimpleCreateDailog.resTypeTab");
        oResTypeTab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    }

    @Override
    protected void addButtonActionPerformed(final ActionEvent evt) {
        final boolean isLogicalTmpl = isCreateLogocalTmpl();
        final List<Integer> supportedIndiGrpList = getSupportedIndiGrpByGran(granModel);
        // The controller is created once and then reused with updated options. The listener is
        // registered only at creation, so later Add clicks do not register it twice.
        if (null == oIndicatorController) {
            oIndicatorController = new CommonIndicatorController(this, oResInfo, oSelectionPanel, false, isLogicalTmpl,
                    supportedIndiGrpList);
            oIndicatorController.addInidatorListner(this);
        } else {
            oIndicatorController.updateIndicator(false, isLogicalTmpl, supportedIndiGrpList);
        }

        // A template type of 1 turns on the controller's TCA template mode. Any other type turns
        // it off, so a type change between Add clicks is reflected.
        if (1 == getTemplateType()) {
            oIndicatorController.setTCATempalte(true);
        } else {
            oIndicatorController.setTCATempalte(false);
        }

        oIndicatorController.setVisible(true);

    }

    /**
     * This method performs the event on delete button in indicator panel, the
     * selected rows are deleted here.
     * 
     * @param evt
     *            {@link ActionEvent}
     */
    @Override
    protected void deleteButtonActionPerformed(final ActionEvent evt) {
        // The list before deletion is captured here so that getDeleteEvent can compare it with the
        // list that remains afterwards.
        final List<PerfIndicatorInfo> prevIndiList = oSelectionPanel.getSelectedIndicators();
        final boolean isMaxBandWidthSelected = TemplateIndicatorSelectionUtil.checkMaxBandWidthSelected(prevIndiList);

        final List<PerfIndicatorInfo> indicatorToBeDeleted = oSelectionPanel.getSelectedIndiList();

        // When a max-bandwidth indicator is present, the rows to delete are filtered through
        // filterInboundOutBoundUtilization before anything is removed.
        if (isMaxBandWidthSelected) {
            final List<PerfIndicatorInfo> indicatorToBeDeletedAfterFilter = TemplateIndicatorSelectionUtil
                    .filterInboundOutBoundUtilization(indicatorToBeDeleted);
            // If filtering removes every selected row, the deletion is refused and the message names
            // the first selected indicator.
            if (indicatorToBeDeletedAfterFilter.isEmpty() && !indicatorToBeDeleted.isEmpty()) {
                final Object[] arrObjPattern = { indicatorToBeDeleted.get(0).getIndiName() };
                CommonUtility.showErrorMsgDlg(
                        this,
                        MessageFormat.format(
                                PerfResourceMgr.getInstance().getResString(
                                        "MAX_BANDWIDTH_UTILIZATION_INDICATOR_SELECTION"), arrObjPattern));

                return;
            }
        }

        // Indicators deleted from the Selection Panel.
        final List<PerfIndicatorInfo> deletedIndicators = oSelectionPanel.deleteSelectedRows();
        // Remove the deleted indicators from the indicator dialog.
        oIndicatorController.deleteIndicator(deletedIndicators);
        // After deleting the selected indicator(s) from selection pane, this
        // below will holds the remaining indicators.
        final List<PerfIndicatorInfo> IndiList = oSelectionPanel.getSelectedIndicators();
        // Granularity event is set with the parameters for future use.
        final IndicatorEventInfo eventInfo = getDeleteEvent(prevIndiList, IndiList);
        // Updating the granularity matrix / table panel
        updateGranularity(eventInfo);
        // The HAAP traffic panel is refreshed last, after the rows and granularity have changed.
        oSelectionPanel.updateHaapTrafficIndiPanel();
    }

    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators() throws PerfException {
        // Any PerfException from the panel is passed on to the caller.
        return oSelectionPanel.getConfiguredIndicators();
    }

    @Override
    protected void cancelButtonActionPerformed(final ActionEvent evt) {
        // Dialog-specific cleanup runs first, then the Swing peer and child components are
        // released before dispose.
        disposeDailog();
        removeNotify();
        removeAll();
        dispose();
    }

    @Override
    protected void okButtonActionPerformed(final ActionEvent apEvt) {
        // When Apply is disabled, the template was already created by Apply, so OK only closes the
        // dialog. The dialog closes only when creation returns true.
        if (volatileTemplateName(getTemplateName())) {
            boolean bStatus = false;
            if (butApply.isEnabled()) {
                bStatus = createTemplate();
            } else {
                bStatus = true;
            }
            if (bStatus) {
                cancelButtonActionPerformed(apEvt);
            }
        }
    }

    /**
     * Returns true only when the template passed validation and was created. Each PerfException is
     * shown as an error dialog and turned into false. Phase one builds the model; phase two
     * validates it and submits it.
     */
    private boolean createTemplate() {
        CommonTemplateCreateModel model = null;
        try {
            // Any in-progress cell edit is committed first, so the model read next includes the
            // value being typed.
            oCommonIndicatorTrendTabPanel.stopEditing();
            model = oSelectionPanel.getConfiguredTemplateModel();
            // HAAP traffic values from the panel are written into the same model.
            oSelectionPanel.getHaapTrafficValue(model);

            if (!model.isValidModel()) {
                DebugTracer.trace("Invalid Template Model");
                return false;
            }
            model.setTemplateType(getTemplateType());
            // A logical template overrides the type chosen in the dialog with type 3.
            if (isCreateLogocalTmpl()) {
                model.setTemplateType(3);
            }

            if (null == model.getIndiConfigList()) {
                return false;
            }
            model.setTemplateName(getTemplateName());
            model.setGranularity(getGranularity());

            // For role-supporting resource types, the attribute rules must pass before the
            // attribute roles are copied into the model. Otherwise creation stops with false and
            // no dialog.
            if (oResInfo.isIndiRoleSupported()) {
                if (!oIPFPMTemplateManager.validateAttributeRules()) {
                    return false;
                }
                oIPFPMTemplateManager.updateTemplateModelWithAttrRole(model);
            }
        }

        catch (final PerfException e3) {
            // The exception message is used as a resource key, and its localized text is shown
            // along with the error code.
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                    e3.getMessage()), e3.getErrorCode());
            return false;
        }

        try {
            // validTemplate either returns true or throws. Its failure is caught below and shown
            // as a dialog.
            if (validTemplate(model)) {
                try {
                    // A failed create raises a PerfException that carries the controller's error
                    // message. That message is then looked up as a resource key.
                    updateTemplateID(model);
                    return true;
                } catch (final PerfException ex) {
                    CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
                            .getResString(ex.getMessage()), ex.getErrorCode());
                }
                return false;
            }
        }

        catch (final PerfException e1) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                    e1.getMessage()), e1.getErrorCode());
            return false;
        }
        return true;
    }

    private void updateTemplateID(final CommonTemplateCreateModel model) throws PerfException {
        final TemplateOperationResult oOperationResult = new CommonTemplateController().createTemplate(model);
        // Only error code 0 stores the new template ID in the model. Other codes are traced
        // and reported as a PerfException.
        if (oOperationResult.getTemplateResult().getErrorCode() == 0) {
            model.setTemplateID(oOperationResult.getTemplateID());
        } else {
            DebugTracer
                    .trace(1, "ok_Button_actionPerformed",
                            "Faild to Create Data Template:", oOperationResult
                                    .getTemplateResult().getErrorCode()
                                    + oOperationResult.getTemplateResult().getErrorMsg());
            throw new PerfException(oOperationResult.getTemplateResult().getErrorMsg());
        }
    }

    @Override
    protected boolean validTemplate(final CommonTemplateCreateModel valRes) throws PerfException {
        // validateName throws for an invalid name, which stops validation before the indicator
        // checks.
        PerfDataValidator.validateName(valRes.getTemplateName());
        // A model with no indicator configurations is rejected with the SelectAtleastOneIndicator
        // key.
        if (valRes.getIndiConfigList().size() <= 0) {
            throw new PerfException("SelectAtleastOneIndicator");
        }
        // validate template for Trend configuration
        validateTrend(valRes);
        return true;
    }

    /**
     * <code>validateTrend</code>
     * 
     * @param pResModel
     * @throws PerfException
     */
    protected void validateTrend(final CommonTemplateCreateModel pResModel) throws PerfException {
        // Every trend threshold of every configured indicator is checked, and null slots in the
        // threshold array are skipped.
        final List<CommonIndicatorConfiguration> validateTrendIndicators = pResModel.getIndiConfigList();
        for (final CommonIndicatorConfiguration tempIndi : validateTrendIndicators) {
            final ThresholdInfo[] threshVals = tempIndi.getTrendThresholdValues();
            for (int i = 0; i < threshVals.length; i++) {
                final ThresholdInfo tempThreshValue = threshVals[i];
                if (null != tempThreshValue) {
                    validateTrendTriggerValue(tempThreshValue);
                }
            }
        }

    }

    private void validateTrendTriggerValue(final ThresholdInfo tempThreshValue) throws PerfException {
        // An empty trigger value and a value of exactly "0" or "0.0" are rejected. The message key
        // depends on whether the threshold is high or low. A value such as "5" passes with no
        // exception.
        if ("".equals(tempThreshValue.getTriggerValue())) {
            if (tempThreshValue.isHigh()) {
                throw new PerfException("TREND_HIGH_VALUE_CANNOT_EMPTY");
            } else {
                throw new PerfException("TREND_LOW_VALUE_CANNOT_EMPTY");
            }
        } else if ("0".equals(tempThreshValue.getTriggerValue())
                || "0.0".equals(tempThreshValue.getTriggerValue())) {
            if (tempThreshValue.isHigh()) {
                throw new PerfException("TREND_HIGH_WRONG_VALUE");
            } else {
                throw new PerfException("TREND_LOW_WRONG_VALUE");
            }
        }

    }

    @Override
    public void inidcatorSelectionChanged() {
        // The flag is set before the null check, so isIndicatorSelected reports true even when no
        // controller exists yet.
        isIndicatorSelected = true;
        if (oIndicatorController == null) {
            DebugTracer.trace("the oIndicatorController is null.");
            return;
        }
        final List<PerfIndicatorInfo> oPerfIndicatorList = oIndicatorController.getSelectedIndicators();
        butApply.setEnabled(true);
        butOk.setEnabled(true);

        // addIndicators returns the event that describes the change, and updateGranularity uses it
        // to refresh the granularity view.
        final IndicatorEventInfo eventInfo = oSelectionPanel.addIndicators(oPerfIndicatorList);
        // Update granularity.
        updateGranularity(eventInfo);
        // Switches to the first tab so the newly added indicators are visible.
        oCommonIndicatorTrendTabPanel.setTabPanelSelectedIndex(0);

        if (oResInfo.isIndiRoleSupported()) {
            try {
                final List<Integer> oSelectedIndicaorIDList = getSelectedIndiIDLst(oPerfIndicatorList);
                // An empty ID list clears the flag again, but role details are still requested
                // with the empty list, so the threshold panel is repopulated either way.
                if (oSelectedIndicaorIDList.isEmpty()) {
                    isIndicatorSelected = false;
                }
                oIPFPMTemplateManager.populateTemplateConfigurations(IndicatorSelctionControler
                        .getIndicatorRoleDetails(oSelectedIndicaorIDList));
            } catch (final PerfException pex) {
                // The error dialog's parent is the first component of the main desktop pane, not
                // this dialog.
                CommonUtility
                        .showErrorMsgDlg(
                                FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                                PerfResourceMgr.getInstance().getResString(pex.getMessage()),
                                pex.getErrorCode());
            }
        }
    }

    @Override
    public boolean isIndicatorSelected() {
        return isIndicatorSelected;
    }

    @Override
    protected void templateTypeChanged(int templateType) {
        // The null check skips the update while the selection panel has not been created yet.
        if (null != oSelectionPanel) {
            oSelectionPanel.setTemplateType(templateType);
            // For PTN resources, a type change clears the chosen indicators in both the panel and
            // the controller, so the two lists stay in step.
            if (PMSUtil.isPTNRes(oResInfo)) {
                oSelectionPanel.removeSelectedIndicator();
                if (null != oIndicatorController) {
                    oIndicatorController.setSelectedIndicators(new ArrayList<PerfIndicatorInfo>());
                }
            }
        }
    }

    @Override
    protected void templateGranularityChanged(GranularityModel gran) {
        // Apply is null-checked because this callback can arrive while the buttons are not yet
        // set. Any granularity change re-enables Apply and OK.
        if (butApply != null) {
            butApply.setEnabled(true);
            butOk.setEnabled(true);
        }
    }

    @Override
    protected void templateNameChanged(String templateType) {
        // Any name edit re-enables Apply and OK, so a renamed template can be created again.
        butApply.setEnabled(true);
        butOk.setEnabled(true);
    }

    @Override
    protected void applyButtonActionPerformed(ActionEvent aEvent) {
        // Apply creates the template but keeps the dialog open. Disabling Apply afterwards makes a
        // following OK close the dialog without creating the template a second time.
        if (volatileTemplateName(getTemplateName())) {
            boolean bStatus = createTemplate();
            if (bStatus) {
                requestFocus();
                butApply.setEnabled(false);
                butOk.setEnabled(true);
            }
        }
    }

    @Override
    protected void saveAsButtonActionPerformed(ActionEvent aEvent) {
    }

    @Override
    protected void nullify() {
        // Drops references so the dialog's parts can be garbage collected. The two sub-panels are
        // nullified first so they release their own state.
        oResTypeTab = null;
        oResInfo = null;
        oIndicatorController = null;
        if (null != oSelectionPanel) {
            oSelectionPanel.nullify();
            oSelectionPanel = null;
        }
        if (null != oCommonIndicatorTrendTabPanel) {
            oCommonIndicatorTrendTabPanel.nullify();
            oCommonIndicatorTrendTabPanel = null;
        }
        oIPFPMTemplateManager = null;
    }

    private List<Integer> getSelectedIndiIDLst(final List<PerfIndicatorInfo> selectedIndicators) {
        // A null input gives an empty list. For example, indicators with IDs 7 and 9 give [7, 9],
        // in the same order.
        final List<Integer> inidIdLst = new ArrayList<Integer>(5);
        if (selectedIndicators != null) {
            for (final PerfIndicatorInfo indiInfo : selectedIndicators) {
                inidIdLst.add(Integer.valueOf(indiInfo.getIndiID()));
            }
        }
        return inidIdLst;
    }

    @Override
    protected void updateModifiedDetails(final CommonTemplateCreateModel tempDetails) {

    }

    @Override
    protected void createAggregationTmpl(ActionEvent event, boolean isSelected) {
        // Selecting aggregation removes the controller's non-aggregation indicators, using the
        // aggregation list for this resource type. The selection is then re-applied through
        // inidcatorSelectionChanged, which also enables Apply and OK.
        if (isSelected) {
            final List<TemplateIndicatorInfo> aggIndiList = TemplateIndicatorSelectionUtil
                    .getAggregationIndiByResTypeId(oResInfo.getResTypeID());
            if (null != oIndicatorController) {
                oIndicatorController.removeNonAggIndicators(aggIndiList);
            }
            inidcatorSelectionChanged();
        }
    }
}
