/*
 * Modifies an existing template. initalize builds the selection panel and an indicator chooser
 * from the template details, and preloads the chooser with the template's indicators. Apply is
 * hidden and starts disabled, but its enabled flag records whether anything changed: selection,
 * name, type, granularity and parameter changes set it. modifyTemplate submits only when that flag
 * is set. It refuses system-defined templates, asks for confirmation and validates the model. For
 * a template in use, it also keeps the granularity and obtains a backup template ID. Save As hands
 * the configured model to a separate save-as dialog.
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
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class CommonTemplateLinkModifyDailog extends ACommonTemplateDailog implements IIndicatorSelectionListner {
    private static final long serialVersionUID = 1636009016687106199L;

    private boolean isModify;

    private ResourceTypeInfo resInfo;

    private TemplateLinkSelectionPanel selectionPanel;

    private CommonIndicatorController indicatorController;

    private CommonTemplateCreateModel templateDetails;

    /**
     * Whether instances use this template. When true, modifyTemplate refuses a granularity change
     * and requires a backup template ID.
     */
    private boolean m_isUsedbyInstances;

    private List<Integer> selectedIndiGroupIDLst = new ArrayList<Integer>();

    private boolean isIndicatorSelected;

    public CommonTemplateLinkModifyDailog(CommonTemplateCreateModel templateDetails, int iTemplDefined, boolean isUsed, boolean isModify) {
        super(templateDetails, 1, iTemplDefined, isUsed);
        this.isModify = isModify;
        this.templateDetails = templateDetails;
        this.selectedIndiGroupIDLst.clear();
        this.resInfo = templateDetails.getResTypeInfo();
        this.m_isUsedbyInstances = isUsed;
        // The fields are assigned first because initalize reads templateDetails, isModify and
        // resInfo.
        initalize();
        headerPanel.setTemplateType(templateDetails.getTemplateType());
        // Apply is disabled after the header is set, so the dialog opens with no pending change.
        butApply.setEnabled(false);
        setDeleteButtonStatus(true);
    }

    @Override
    public final void initalize() {
        super.initalize();
        selectionPanel = new TemplateLinkSelectionPanel(templateDetails, 1, isModify, resInfo);
        selectionPanel.setBaseDialog(this);
        selectionPanel.initSLAParamListener(this);
        templateDetailPanel.add(selectionPanel, BorderLayout.CENTER);

        // The chooser is built eagerly here with no group filter. It is preloaded with the
        // template's indicator list and registers this dialog as its listener.
        if (null == indicatorController) {
            indicatorController = new CommonIndicatorController(this, resInfo, selectionPanel, false, null);
            indicatorController.setSelectedIndicators(this.templateDetails.getPerfIndicatorList());
            indicatorController.addInidatorListner(this);
        }

        // For resource type ID 7500, the header also selects the template's stored type.
        if (7500 == resInfo.getResTypeID()) {
            int templateType = templateDetails.getTemplateType();
            headerPanel.setSelectTemplateType(templateType);
        }

        butApply.setEnabled(false);
        // Apply is hidden but still meaningful: its enabled state tells modifyTemplate whether to
        // submit.
        butApply.setVisible(false);

        setTitle(PerfResourceMgr.getInstance().getResString("Modify"));
    }

    @Override
    protected void addButtonActionPerformed(ActionEvent e) {
        if (null != indicatorController) {
            indicatorController.setVisible(true);
        }
    }

    @Override
    protected void applyButtonActionPerformed(ActionEvent e) {
        boolean bStatus = modifyTemplate();
        if (bStatus) {
            // Inside this branch bStatus is true, so this call always disables Apply.
            butApply.setEnabled(!bStatus);
        }
    }

    @Override
    protected void cancelButtonActionPerformed(ActionEvent oEvent) {
        disposeDailog();
        removeNotify();
        removeAll();
        dispose();

    }

    @Override
    protected void deleteButtonActionPerformed(ActionEvent oEvent) {
        List<PerfIndicatorInfo> oPrevIndiList = selectionPanel.getSelectedIndicators();
        List<PerfIndicatorInfo> oDeletedIndicators = selectionPanel.deleteSelectedRows();
        indicatorController.deleteIndicator(oDeletedIndicators);

        List<PerfIndicatorInfo> oIndiList = selectionPanel.getSelectedIndicators();
        updateGranularity(getDeleteEvent(oPrevIndiList, oIndiList));
    }

    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators() throws PerfException {
        return null;
    }

    @Override
    protected void okButtonActionPerformed(ActionEvent oEvent) {

        // The dialog closes whenever modifyTemplate returns true, including the case where nothing
        // changed.
        if (volatileTemplateName(getTemplateName())) {
            boolean isSuccess = modifyTemplate();
            if (isSuccess) {
                cancelButtonActionPerformed(oEvent);
            }
        }
    }

    /**
     * Builds the model from the selection panel and copies onto it the ID, name, type,
     * granularity, resource type ID and style. A null model or a null configuration list returns
     * false without a message. When Apply is disabled, it returns true without contacting the
     * server.
     */
    private boolean modifyTemplate() {
        CommonTemplateCreateModel model = null;
        try {
            model = selectionPanel.getConfiguredTemplateModel();
            if (model == null || null == model.getIndiConfigList()) {
                return false;
            }
            model.setTemplateID(templateDetails.getTemplateID());
            model.setTemplateName(getTemplateName());
            model.setTemplateType(getTemplateType());
            model.setGranularity(getGranularity());
            model.setResTypeId(resInfo.getResTypeID());
            model.setTempalteStyle(resInfo.getResStyleType());
        } catch (PerfException e3) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(e3.getMessage()), e3.getErrorCode());
            return false;
        }

        if (butApply.isEnabled()) {
            // Modification of system define template
            if (1 == iTemplateDefined) {
                // The template is refused here, before any confirmation or validation is
                // attempted.
                CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("SYTEMDEFINE_TEMPLATE_CANNOT_BE_MODIFIED"));
                return false;
            }

            StringBuffer msgToShow = new StringBuffer(PerfResourceMgr.getInstance().getResString("MODIFY_CONFIRM_MSG"));
            int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), msgToShow.toString());
            // Only an explicit No cancels; any other reply, including closing the prompt,
            // continues.
            if (reply == JOptionPane.NO_OPTION) {
                return false;
            }

            try {
                if (!validTemplate(model)) {
                    return true;
                }

                try {

                    // For a template in use, the granularity must equal the stored one.
                    // getBackUpTemplateId must also return something other than -1, and -1 aborts
                    // here without a further message.
                    if (m_isUsedbyInstances) {
                        if (!templateDetails.getGranularity().equals(model.getGranularity())) {
                            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("Granularity_Cannot_be_modified"));
                            return false;
                        }
                        int templateId = getBackUpTemplateId(model.getTemplateName(), null);
                        if (templateId == -1) {
                            return false;
                        }
                        model.setBackupTemplateId(templateId);
                    }

                    TemplateOperationResult oOperationResult = new CommonTemplateController().modifyTemplate(model);
                    // Error code 0 means success, and the returned template ID is stored on the
                    // model.
                    if (oOperationResult.getTemplateResult().getErrorCode() == 0) {
                        model.setTemplateID(oOperationResult.getTemplateID());
                        return true;
                    }
                    DebugTracer.trace(1, "ok_Button_actionPerformed", "Faild to Create Data Template:",
                            (oOperationResult.getTemplateResult().getErrorCode() + oOperationResult.getTemplateResult().getErrorMsg()));
                    CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), String.valueOf(oOperationResult.getTemplateResult().getErrorMsg()));
                    return false;
                } catch (PerfException e1) {
                    CommonUtility
                            .showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(e1.getMessage()), e1.getErrorCode());
                    return false;
                }
            } catch (PerfException e1) {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(e1.getMessage()), e1.getErrorCode());
                return false;
            }

        }
        // Reached only when Apply is disabled, meaning no change was recorded; callers treat this
        // as success.
        return true;
    }

    @Override
    protected void saveAsButtonActionPerformed(ActionEvent e) {
        // Builds the same model as modifyTemplate, minus the template ID, and also attaches
        // resInfo. An empty configuration list is thrown inside the try, so it is shown through
        // the same error dialog.
        CommonTemplateCreateModel model = null;
        try {
            model = selectionPanel.getConfiguredTemplateModel();
            if (model == null || null == model.getIndiConfigList()) {
                return;
            }

            if (model.getIndiConfigList().size() <= 0) {
                throw new PerfException("SelectAtleastOneIndicator");
            }

            model.setTemplateName(getTemplateName());
            model.setTemplateType(getTemplateType());
            model.setGranularity(getGranularity());
            model.setResTypeId(resInfo.getResTypeID());
            model.setTempalteStyle(resInfo.getResStyleType());
            model.setResTypeInfo(resInfo);

        } catch (PerfException e3) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(e3.getMessage()), e3.getErrorCode());
            return;
        }
        // The save-as dialog receives the model together with this dialog.
        CommonTemplateSaveAsDialog save = new CommonTemplateSaveAsDialog(model, this);
        save.setVisible(true);
    }

    @Override
    protected void templateGranularityChanged(GranularityModel gran) {
        // A granularity change marks the template as modified.
        butApply.setEnabled(true);
    }

    @Override
    protected void templateNameChanged(String templateType) {
        // A name change marks the template as modified.
        butApply.setEnabled(true);
    }

    @Override
    protected void templateTypeChanged(int templateType) {
        // The type is forwarded to the panel before the template is marked as modified.
        selectionPanel.setTemplateType(templateType);
        butApply.setEnabled(true);
    }

    @Override
    protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails) {
        // Replaces the stored details. modifyTemplate reads them for the template ID and for the
        // granularity check on templates in use.
        this.templateDetails = tempDetails;
    }

    @Override
    protected boolean validTemplate(CommonTemplateCreateModel model) throws PerfException {
        // The order is name format, then a non-empty configuration list, then trends. Each failure
        // throws a resource-key PerfException, so this method only ever returns true.
        PerfDataValidator.validateName(model.getTemplateName());
        if (model.getIndiConfigList().size() <= 0) {
            throw new PerfException("SelectAtleastOneIndicator");
        }
        validateTrend(model);
        return true;
    }

    /**
     * Throws on the first non-null trend threshold whose trigger text is empty, "0" or "0.0", and
     * the high flag picks the key. For example, a high threshold of "0.0" gives
     * TREND_HIGH_WRONG_VALUE, while "0.00" passes.
     */
    protected void validateTrend(CommonTemplateCreateModel model) throws PerfException {
        List<CommonIndicatorConfiguration> validateTrendIndicators = model.getIndiConfigList();
        for (CommonIndicatorConfiguration oTempIndi : validateTrendIndicators) {
            ThresholdInfo[] oThreshVals = oTempIndi.getTrendThresholdValues();
            for (int i = 0; i < oThreshVals.length; i++) {
                ThresholdInfo oTempThreshValue = oThreshVals[i];
                if (null != oTempThreshValue) {
                    if ("".equals(oTempThreshValue.getTriggerValue())) {
                        if (oTempThreshValue.isHigh()) {
                            throw new PerfException("TREND_HIGH_VALUE_CANNOT_EMPTY");
                        } else {
                            throw new PerfException("TREND_LOW_VALUE_CANNOT_EMPTY");
                        }
                    } else if ("0".equals(oTempThreshValue.getTriggerValue()) || "0.0".equals(oTempThreshValue.getTriggerValue())) {
                        if (oTempThreshValue.isHigh()) {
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
        // The flag is cleared for a null or empty list. Apply is enabled either way, so any
        // chooser callback counts as a change.
        isIndicatorSelected = true;
        List<PerfIndicatorInfo> list = indicatorController.getSelectedIndicators();

        if (null == list || list.isEmpty()) {
            isIndicatorSelected = false;
        }

        butApply.setEnabled(true);
        IndicatorEventInfo eventInfo = selectionPanel.addIndicators(list);

        updateGranularity(eventInfo);
    }

    @Override
    public boolean isIndicatorSelected() {
        return isIndicatorSelected;
    }

    public void notifyEvent(SLAParamChangeEvent eventObj) {
        // A parameter change in the selection panel marks the template as modified.
        butApply.setEnabled(true);
    }

    @Override
    protected void nullify() {
        // Drops references at teardown, after selectionPanel clears its own state. Handlers that
        // read these fields must not run afterwards.
        this.resInfo = null;

        if (null != selectionPanel) {
            selectionPanel.nullify();
            selectionPanel = null;
        }
        this.indicatorController = null;
        this.templateDetails = null;
        this.selectedIndiGroupIDLst = null;
    }

}
