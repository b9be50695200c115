/*
 * Creates a new template for one resource type and granularity. The base dialog supplies the
 * header and detail panels, and a selection panel is placed inside them. An indicator chooser
 * reports its picks back through inidcatorSelectionChanged. Name, type, granularity, selection and
 * parameter changes enable Apply. Apply or OK reads the configured model from the selection panel,
 * adds the name, type and granularity, validates it and submits it through
 * CommonTemplateController. A successful OK then runs the cancel path, which closes the dialog.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.indiselection.view.CommonIndicatorController;
import com.huawei.pms.indiselection.view.IIndicatorSelectionListner;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.sla.datamodel.SLAParamChangeEvent;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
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
import java.util.List;

public class CommonTemplateLinkCreateDailog extends ACommonTemplateDailog implements IIndicatorSelectionListner {
    private static final long serialVersionUID = -5176078932991422974L;

    private ResourceTypeInfo resTypeInfo;

    private TemplateLinkSelectionPanel selectionPanel;

    private CommonIndicatorController indicatorController;

    /**
     * Set by the last selection callback: true only when the chooser returned a non-empty list. It
     * is read through isIndicatorSelected().
     */
    private boolean isIndicatorSelected;

    public CommonTemplateLinkCreateDailog(ResourceTypeInfo resTypeInfo, GranularityModel granModel) {
        super(resTypeInfo, granModel);
        this.resTypeInfo = resTypeInfo;
        // Called after resTypeInfo is assigned, because initalize builds the selection panel from
        // that field.
        initalize();
        setName("CommonTemplateLinkCreateDailog" + resTypeInfo.getResTypeName());
    }

    @Override
    protected final void initalize() {
        super.initalize();
        // Save As is hidden here, and saveAsButtonActionPerformed in this dialog has an empty
        // body.
        butSaveAs.setVisible(false);
        selectionPanel = new TemplateLinkSelectionPanel(resTypeInfo, resTypeInfo);
        selectionPanel.setBaseDialog(this);
        // Registers this dialog for parameter change events, which arrive in notifyEvent and
        // enable Apply.
        selectionPanel.initSLAParamListener(this);
        templateDetailPanel.add(selectionPanel, BorderLayout.CENTER);

        // Only when the resource type ID equals 7500 is the header's template type preset to 0.
        if (7500 == resTypeInfo.getResTypeID()) {
            headerPanel.setTemplateType(0);
        }

        setTitle(PerfResourceMgr.getInstance().getResString("Create"));
    }

    @Override
    protected void addButtonActionPerformed(ActionEvent e) {
        // The chooser is built once, on the first Add click. Its indicator groups are limited to
        // those returned for the granularity at that moment, and later clicks reuse the same
        // chooser.
        if (null == indicatorController) {
            List<Integer> supportedIndiGrpList = getSupportedIndiGrpByGran(granModel);
            indicatorController = new CommonIndicatorController(this, resTypeInfo, selectionPanel, false, supportedIndiGrpList);
            indicatorController.addInidatorListner(this);
        }
        indicatorController.setVisible(true);
    }

    @Override
    protected void cancelButtonActionPerformed(ActionEvent e) {
        // Teardown order: the base cleanup in disposeDailog, then releasing the native peer,
        // removing all children and disposing the window. OK reuses this after a successful
        // create.
        disposeDailog();
        removeNotify();
        removeAll();
        dispose();

    }

    @Override
    protected void deleteButtonActionPerformed(ActionEvent e) {
        // The list is taken before and after the rows are removed, so that getDeleteEvent can
        // derive the change for updateGranularity. The removed indicators are also passed to the
        // chooser so it matches the table.
        List<PerfIndicatorInfo> prevIndiList = selectionPanel.getSelectedIndicators();
        List<PerfIndicatorInfo> deletedIndicators = selectionPanel.deleteSelectedRows();
        indicatorController.deleteIndicator(deletedIndicators);

        List<PerfIndicatorInfo> IndiList = selectionPanel.getSelectedIndicators();

        updateGranularity(getDeleteEvent(prevIndiList, IndiList));
    }

    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators() throws PerfException {
        // Returns null; createTempalte takes its configuration from the selection panel's model
        // instead.
        return null;
    }

    @Override
    protected void okButtonActionPerformed(ActionEvent e) {

        if (volatileTemplateName(getTemplateName())) {
            boolean bStatus = false;
            // If Apply is disabled, OK treats the template as already handled and closes without
            // submitting again.
            if (butApply.isEnabled()) {
                bStatus = createTempalte();
            } else {
                bStatus = true;
            }
            if (bStatus) {
                cancelButtonActionPerformed(e);
            }
        }
    }

    @SuppressWarnings("unused")
    private boolean createTempalte() {
        CommonTemplateCreateModel model = null;
        try {
            model = selectionPanel.getConfiguredTemplateModel();
            if (null == model) {
                return false;
            }
            model.setTemplateName(getTemplateName());
            model.setTemplateType(getTemplateType());
            model.setGranularity(getGranularity());
        } catch (PerfException e2) {
            // The exception message serves as a resource key and is translated before it is shown.
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(e2.getMessage()), e2.getErrorCode());
            return false;
        }

        try {
            if (!validTemplate(model)) {
                return true;
            }

            try {
                TemplateOperationResult oOperationResult = new CommonTemplateController().createTemplate(model);
                // Error code 0 means success, and the returned template ID is stored on the model.
                if (oOperationResult.getTemplateResult().getErrorCode() == 0) {
                    model.setTemplateID(oOperationResult.getTemplateID());
                    return true;
                }
                // The numeric error code and the message are joined into one trace string.
                DebugTracer.trace(1, "ok_Button_actionPerformed", "Faild to Create Data Template:", (oOperationResult.getTemplateResult().getErrorCode() + oOperationResult.getTemplateResult().getErrorMsg()));
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), String.valueOf(oOperationResult.getTemplateResult().getErrorMsg()));
                return false;
            } catch (PerfException e1) {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(e1.getMessage()), e1.getErrorCode());
            }
            return false;
        } catch (PerfException e1) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(e1.getMessage()), e1.getErrorCode());
            return false;
        }
    }

    @Override
    protected boolean validTemplate(CommonTemplateCreateModel templateModel) throws PerfException {
        // Checks run in order: name format, at least one indicator configuration, then trend
        // thresholds. The first failure throws a PerfException whose message is a resource key;
        // otherwise the method returns true.
        PerfDataValidator.validateName(templateModel.getTemplateName());
        if (templateModel.getIndiConfigList().size() <= 0) {
            throw new PerfException("SelectAtleastOneIndicator");
        }
        validateTrend(templateModel);
        return true;
    }

    /**
     * Walks every trend threshold of every configured indicator. Null slots are skipped. It throws
     * on the first trigger value that is empty or exactly "0" or "0.0", and the high flag picks
     * the message key. Because the comparison is on text, "0.00" passes.
     */
    protected void validateTrend(CommonTemplateCreateModel model) throws PerfException {
        List<CommonIndicatorConfiguration> validateTrendIndic = model.getIndiConfigList();
        for (CommonIndicatorConfiguration tempIndi : validateTrendIndic) {
            ThresholdInfo[] threshVals = tempIndi.getTrendThresholdValues();
            for (int j = 0; j < threshVals.length; j++) {
                ThresholdInfo tempThreshValue = threshVals[j];
                if (null != tempThreshValue) {
                    if ("".equals(tempThreshValue.getTriggerValue())) {
                        if (tempThreshValue.isHigh()) {
                            throw new PerfException("TREND_HIGH_VALUE_CANNOT_EMPTY");
                        } else {
                            throw new PerfException("TREND_LOW_VALUE_CANNOT_EMPTY");
                        }
                    } else if ("0".equals(tempThreshValue.getTriggerValue()) || "0.0".equals(tempThreshValue.getTriggerValue())) {
                        if (tempThreshValue.isHigh()) {
                            throw new PerfException("TREND_HIGH_WRONG_VALUE");
                        } else {
                            throw new PerfException("TREND_LOW_WRONG_VALUE");
                        }
                    }
                }

            }
        }
    }

    @Override
    public void inidcatorSelectionChanged() {
        // The flag starts true and is cleared for a null or empty list. Apply is enabled in both
        // cases, and the event returned by addIndicators drives updateGranularity.
        isIndicatorSelected = true;
        List<PerfIndicatorInfo> oList = indicatorController.getSelectedIndicators();
        if (null == oList || oList.isEmpty()) {
            isIndicatorSelected = false;
        }

        butApply.setEnabled(true);
        IndicatorEventInfo eventInfo = selectionPanel.addIndicators(oList);

        updateGranularity(eventInfo);
    }

    @Override
    public boolean isIndicatorSelected() {
        return isIndicatorSelected;
    }

    @Override
    protected void templateTypeChanged(int templateType) {
        // selectionPanel is null before initalize builds it and after nullify, so the type is
        // forwarded only while the panel exists.
        if (null != selectionPanel) {
            selectionPanel.setTemplateType(templateType);
        }
    }

    @Override
    protected void templateGranularityChanged(GranularityModel gran) {
        // Any granularity change counts as a pending change for Apply.
        butApply.setEnabled(true);
    }

    @Override
    protected void templateNameChanged(String templateType) {
        // Any name change counts as a pending change for Apply.
        butApply.setEnabled(true);
    }

    @Override
    protected void applyButtonActionPerformed(ActionEvent e) {
        // Unlike OK, Apply always submits. On success it disables itself, so it stays off until
        // another change enables it again.
        if (volatileTemplateName(getTemplateName())) {
            boolean bStatus = createTempalte();
            if (bStatus) {
                butApply.setEnabled(false);
            }
        }
    }

    @Override
    protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails) {

    }

    public void notifyEvent(SLAParamChangeEvent eventObj) {
        // A parameter change in the selection panel counts as a pending change for Apply.
        butApply.setEnabled(true);
    }

    @Override
    protected void nullify() {
        // Releases references at teardown, letting selectionPanel clear its own state first.
        // Handlers that read these fields must not run after this.
        this.resTypeInfo = null;

        if (null != selectionPanel) {
            selectionPanel.nullify();
            selectionPanel = null;
        }
        this.indicatorController = null;
    }

    @Override
    protected void saveAsButtonActionPerformed(ActionEvent e) {

    }
}
