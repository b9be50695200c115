/*
 * A dialog for creating a template for one resource type: indicators picked in a
 * CommonIndicatorController popup are pushed into a TemplateLinkSelectionPanel, and the panel's
 * configured model is filled in with the header's name, type and granularity. That model is then
 * validated and passed to CommonTemplateController.createTemplate. Edits to name, type,
 * granularity, SLA parameters or the indicator selection re-enable Apply. Apply and OK share
 * createTempalte, but OK creates only while Apply is still enabled and then closes the dialog.
 * Deleting rows keeps the controller's selection in step with the panel and recomputes granularity
 * from the before and after lists.
 */
package com.huawei.pms.templatemanagement.view.merge;

import com.huawei.pms.indiselection.view.CommonIndicatorController;
import com.huawei.pms.indiselection.view.IIndicatorSelectionListner;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.sla.datamodel.SLAParamChangeEvent;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.TemplateLinkSelectionPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CommonTemplateLinkMergeDailog extends ACommonTemplateDailog
        implements IIndicatorSelectionListner {
    private static final long serialVersionUID = 1636009016687106199L;
    private ResourceTypeInfo resInfo;
    private TemplateLinkSelectionPanel selectionPanel;
    private CommonIndicatorController indicatorController;
    private CommonTemplateCreateModel templateDetails;
    /**
     * select indicator group ID List
     */
    private List<Integer> selectedIndiGroupIdList = new ArrayList<Integer>();
    /**
     * True only when the controller's most recent selection was non-empty; set in
     * inidcatorSelectionChanged and reported by isIndicatorSelected.
     */
    private boolean isIndicatorChoosed;

    /**
     *
     * Constructor.
     */
    public CommonTemplateLinkMergeDailog(final CommonTemplateCreateModel templateDetails) {
        super(templateDetails);
        this.templateDetails = templateDetails;
        selectedIndiGroupIdList.clear();
        // templateDetails and resInfo are assigned before initalize because it builds the
        // selection panel and the indicator controller from them.
        resInfo = templateDetails.getResTypeInfo();
        initalize();
        headerPanel.setTemplateType(templateDetails.getTemplateType());
        setDeleteButtonStatus(true);
    }

    @Override
    public final void initalize() {
        super.initalize();
        // Save As is hidden here, and its handler does nothing.
        butSaveAs.setVisible(false);
        // jpanel configuration
        selectionPanel = new TemplateLinkSelectionPanel(templateDetails, 0, false, resInfo);
        selectionPanel.setBaseDialog(this);
        selectionPanel.initSLAParamListener(this);
        templateDetailPanel.add(selectionPanel, BorderLayout.CENTER);
        // The guard means a second initalize keeps the existing controller and its selection,
        // while the selection panel is rebuilt on every call.
        if (null == indicatorController) {
            indicatorController = new CommonIndicatorController(this, resInfo, selectionPanel,
                    false, null);
            // Preselects the model's indicators and registers this dialog, so closing the popup
            // calls inidcatorSelectionChanged.
            indicatorController.setSelectedIndicators(templateDetails.getPerfIndicatorList());
            indicatorController.addInidatorListner(this);
        }
        // The header's selectable template type is preset from the model only for resource type ID
        // 7500.
        if (7500 == resInfo.getResTypeID()) {
            int templateType = templateDetails.getTemplateType();
            headerPanel.setSelectTemplateType(templateType);
        }
        // Apply is hidden but its enabled state still matters: OK reads it to decide whether a
        // create is still pending.
        butApply.setEnabled(true);
        butApply.setVisible(false);
        setTitle(PerfResourceMgr.getInstance().getResString("Create"));

    }

    @Override
    protected void addButtonActionPerformed(final ActionEvent event) {
        // After nullify the controller is null, and Add then does nothing.
        if (null != indicatorController) {
            indicatorController.setVisible(true);
        }

    }

    @Override
    protected void applyButtonActionPerformed(final ActionEvent e) {
        // Disabling Apply after a successful create marks the template as saved. A following OK
        // with no edits in between then closes without creating it a second time.
        boolean bStatus = createTempalte();
        if (bStatus) {
            butApply.setEnabled(false);
        }
    }

    @Override
    protected void cancelButtonActionPerformed(final ActionEvent event) {
        // Teardown runs in order: the base class dispose hook first, then peer removal and child
        // removal, then the window is disposed.
        disposeDailog();
        removeNotify();
        removeAll();
        dispose();

    }

    @Override
    protected void deleteButtonActionPerformed(final ActionEvent event) {
        // The list is captured before deletion so getDeleteEvent can compare it with the list
        // afterward. The deleted rows are also removed from the controller so the popup no longer
        // shows them as selected.
        List<PerfIndicatorInfo> oPrevIndiList = selectionPanel.getSelectedIndicators();
        List<PerfIndicatorInfo> oDeletedIndicators = selectionPanel.deleteSelectedRows();
        indicatorController.deleteIndicator(oDeletedIndicators);
        List<PerfIndicatorInfo> oIndiList = selectionPanel.getSelectedIndicators();
        updateGranularity(getDeleteEvent(oPrevIndiList, oIndiList));
    }

    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators()
            throws PerfException {
        return null;
    }

    @Override
    protected void okButtonActionPerformed(final ActionEvent event) {
        boolean bStatus;
        // OK goes ahead only if volatileTemplateName accepts the header name. For example, after
        // Apply succeeds with no later edits, Apply is disabled, so bStatus is true and the dialog
        // closes without another create.
        if (volatileTemplateName(getTemplateName())) {
            if (butApply.isEnabled()) {
                bStatus = createTempalte();
            } else {
                bStatus = true;
            }
            if (bStatus) {
                cancelButtonActionPerformed(event);
            }
        }
    }

    /**
     * Returns false on each failure path and true once the controller reports success. Each
     * PerfException message is used as a resource key for the localized error dialog.
     */
    private boolean createTempalte() {
        CommonTemplateCreateModel model = null;
        try {
            model = selectionPanel.getConfiguredTemplateModel();
            // A null model from the panel ends creation without any message shown here.
            if (null == model) {
                return false;
            }
            model.setTemplateName(getTemplateName());
            model.setTemplateType(getTemplateType());
            model.setGranularity(getGranularity());
        } catch (PerfException exception) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(exception.getMessage()),
                    exception.getErrorCode());
            return false;
        }
        try {
            if (!validTemplate(model)) {
                return true;
            }
            TemplateOperationResult oOperationResult;
            try {
                oOperationResult = new CommonTemplateController().createTemplate(model);
                // An error code of 0 counts as success, and the returned template ID is written
                // into the model.
                if (oOperationResult.getTemplateResult().getErrorCode() == 0) {
                    model.setTemplateID(oOperationResult.getTemplateID());
                    return true;
                } else {
                    // The code and text are joined directly, so code 5 with text "x" yields "5x".
                    // The same string is traced and shown to the user.
                    String errorMsg = oOperationResult.getTemplateResult().getErrorCode()
                            + oOperationResult.getTemplateResult().getErrorMsg();
                    DebugTracer.trace(1, "ok_Button_actionPerformed",
                            "Faild to Create Data Template:", errorMsg);
                    CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), errorMsg);
                    return false;
                }
            } catch (PerfException e) {
                // After the message is shown, control falls through to return false.
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                        PerfResourceMgr.getInstance().getResString(e.getMessage()),
                        e.getErrorCode());

            }
            return false;
        } catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
            return false;
        }
    }

    @Override
    protected void saveAsButtonActionPerformed(final ActionEvent event) {
        return;
    }

    @Override
    protected void templateGranularityChanged(final GranularityModel gran) {
        butApply.setEnabled(true);
    }

    @Override
    protected void templateNameChanged(final String templateType) {
        butApply.setEnabled(true);
    }

    @Override
    protected void templateTypeChanged(final int templateType) {
        // Like name and granularity edits, a type change re-enables Apply. It is also
        // forwarded to the panel.
        butApply.setEnabled(true);
        selectionPanel.setTemplateType(templateType);
    }

    @Override
    protected void updateModifiedDetails(final CommonTemplateCreateModel tempDetails) {
        this.templateDetails = tempDetails;
    }

    @Override
    protected boolean validTemplate(final CommonTemplateCreateModel model) throws PerfException {
        // Checks run in order and the first failure throws: the name, then at least one indicator
        // configuration, then the trend thresholds.
        PerfDataValidator.validateName(model.getTemplateName());
        if (CollectionUtils.isEmpty(model.getIndiConfigList())) {
            throw new PerfException("SelectAtleastOneIndicator");
        }
        validateTrend(model);
        return true;
    }

    /**
     * Each non-null trend threshold must have a trigger value that is neither empty nor the string
     * "0" or "0.0". The checks are string comparisons. For example, a high threshold of "" throws
     * TREND_HIGH_VALUE_CANNOT_EMPTY, and a low threshold of "0.0" throws TREND_LOW_WRONG_VALUE.
     */
    protected void validateTrend(final CommonTemplateCreateModel model) throws PerfException {
        List<CommonIndicatorConfiguration> validateTrendIndicators = model.getIndiConfigList();

        for (CommonIndicatorConfiguration oTempIndi : validateTrendIndicators) {
            ThresholdInfo[] oThreshVals = oTempIndi.getTrendThresholdValues();
            for (ThresholdInfo oTempThreshValue : oThreshVals) {
                // Null entries in the threshold array are skipped.
                if (null != oTempThreshValue) {
                    if ("".equals(oTempThreshValue.getTriggerValue())) {
                        if (oTempThreshValue.isHigh()) {
                            throw new PerfException("TREND_HIGH_VALUE_CANNOT_EMPTY");
                        } else {
                            throw new PerfException("TREND_LOW_VALUE_CANNOT_EMPTY");
                        }
                    }
                    if ("0".equals(oTempThreshValue.getTriggerValue())
                            || "0.0".equals(oTempThreshValue.getTriggerValue())) {
                        if (oTempThreshValue.isHigh()) {
                            throw new PerfException("TREND_HIGH_WRONG_VALUE");
                        }

                        // Reached only when the threshold is not high, so a zero low value gets
                        // the low key.
                        throw new PerfException("TREND_LOW_WRONG_VALUE");
                    }
                }
            }
        }
    }

    @Override
    public void inidcatorSelectionChanged() {
        // The flag starts true and is cleared when the controller's selection is null or empty.
        isIndicatorChoosed = true;
        List<PerfIndicatorInfo> list = indicatorController.getSelectedIndicators();
        if (null == list || list.isEmpty()) {
            isIndicatorChoosed = false;
        }
        butApply.setEnabled(true);
        // The panel takes the full current selection and returns event info that updateGranularity
        // uses to adjust the allowed granularity.
        IndicatorEventInfo eventInfo = selectionPanel.addIndicators(list);
        updateGranularity(eventInfo);
    }

    @Override
    public boolean isIndicatorSelected() {
        return isIndicatorChoosed;
    }

    @Override
    public void notifyEvent(final SLAParamChangeEvent eventObj) {
        butApply.setEnabled(true);

    }

    @Override
    protected void nullify() {
        resInfo = null;
        // The panel is nullified before the reference is dropped. After this, no handler that
        // touches the panel or controller may run.
        if (null != selectionPanel) {
            selectionPanel.nullify();
            selectionPanel = null;
        }
        indicatorController = null;
        templateDetails = null;
        selectedIndiGroupIdList = null;

    }

}
