/*
 * A Swing dialog that builds a new template from indicators the user picks and, on Apply or OK,
 * saves it through the template controller. The constructor stores the create model and its
 * resource type, then lays out the indicator panels; resources that support indicator roles get an
 * extra measurement-configuration tab. An indicator controller opens the picker and calls back
 * into this dialog when the selection changes, and the selection panel then holds the chosen
 * indicators. Saving reads a configured model from that panel, fills in name, type and
 * granularity, validates it, including trend thresholds, and stores the new template ID. nullify
 * releases every panel and reference.
 */
package com.huawei.pms.templatemanagement.view.merge;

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
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateIndicatorSelectionPanel;
import com.huawei.pms.templatemanagement.view.IPFPMTemplateManager;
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
 * Registers itself with its own indicator controller, so the picker's selection changes arrive
 * through inidcatorSelectionChanged.
 */
public class CommonTemplateSimpleMergeDailog extends ACommonTemplateDailog implements IIndicatorSelectionListner
{

    private static final long serialVersionUID = -4451142343387991981L;

    /**
     * Taken from the create model; it decides whether the role tabs are built and whether the PTN
     * header options are enabled.
     */
    private ResourceTypeInfo resInfo;

    private CommonTemplateIndicatorSelectionPanel selectionPanel;

    private JTabbedPane resTypeTab;

    private CommonIndicatorController indicatorController;

    private CommonTemplateCreateModel templateDetails;

    private CommonIndicatorTrendTabPanel commonIndicatorTrendTabPanel;

    private IPFPMTemplateManager ipfpmTemplateManager;

    /**
     * Set true on each selection change and cleared only when a role-supported resource ends up
     * with no indicator IDs; isIndicatorSelected reports it.
     */
    private boolean isIndicatorChoosed;

    public CommonTemplateSimpleMergeDailog(CommonTemplateCreateModel templateDetails)
    {
        super(templateDetails);
        this.templateDetails = templateDetails;
        resInfo = templateDetails.getResTypeInfo();
        // Runs after both fields are set, because initalize reads templateDetails and resInfo.
        initalize();
    }

    @Override
    public final void initalize()
    {
        resTypeTab = new JTabbedPane();
        resTypeTab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        resTypeTab.setName("com.huawei.pms.templatemanagement.view.CommonTemplateSimpleCreateDailog.resTypeTab");
        super.initalize();
        // Save As is hidden, and its handler below does nothing.
        butSaveAs.setVisible(false);
        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
            PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_CREATE_TEMPLATE_HELP"));

        int templateType = templateDetails.getTemplateType();
        // Type 3 is the same value createTemplate forces for logical templates. Both branches
        // build the same selection panel; type 3 also refreshes the traffic panel, enables
        // threshold config and calls enbleButton, while the other types enable Delete.
        if(3 == templateType)
        {
            selectionPanel = new CommonTemplateIndicatorSelectionPanel(templateDetails,
                0, resInfo, this);
            selectionPanel.updateHaapTrafficIndiPanel();
            // This is a temp Template so enable the threshold config panel
            selectionPanel.setEnableThresholdConfigPnl(true);
            super.enbleButton(true);

        }
        else
        {
            selectionPanel = new CommonTemplateIndicatorSelectionPanel(templateDetails,
                0, resInfo, this);
            setDeleteButtonStatus(true);
        }

        // The trend tab panel wraps the selection panel and is created in both cases, but it is
        // only shown when the resource has no indicator roles.
        commonIndicatorTrendTabPanel = new CommonIndicatorTrendTabPanel(selectionPanel, resInfo);

        // Role-supported resources get two tabs, indicator configuration and the IPFPM threshold
        // panel, seeded from the model's role attributes. The second tab's title key is the
        // resource type ID plus "_MEASUREMENT_CONFIG".
        if(resInfo.isIndiRoleSupported())
        {
            ipfpmTemplateManager = new IPFPMTemplateManager(0);
            ipfpmTemplateManager.populateTemplateConfigurations(templateDetails.getIndiRoleAttrLst());
            resTypeTab.addTab(PerfResourceMgr.getInstance().getResString("INDICATOR_CONFIGURATION"), selectionPanel);
            final String strTabNameKey = resInfo.getResTypeID() + "_MEASUREMENT_CONFIG";
            resTypeTab.addTab(PmsResAttrManager.getInstance().getResString(strTabNameKey), ipfpmTemplateManager
                .getThresholdConfigPanel());
            templateDetailPanel.add(resTypeTab, BorderLayout.CENTER);
        }
        else
        {
            templateDetailPanel.add(commonIndicatorTrendTabPanel, BorderLayout.CENTER);
        }
        commonIndicatorTrendTabPanel.setBaseDialog(this);

        // For PTN resources the header shows the model's template type and lets the user change
        // type and granularity.
        if(PMSUtil.isPTNRes(resInfo))
        {
            headerPanel.setSelectTemplateType(templateDetails.getTemplateType());
            headerPanel.getComboTemplateType().setEnabled(true);
            headerPanel.setEnableGranularityCombo(true);
        }

        // The controller is created once, seeded with the model's indicators and bound to this
        // dialog as listener.
        if(null == indicatorController)
        {
            indicatorController = new CommonIndicatorController(this, resInfo, selectionPanel, false, null);
            indicatorController.setSelectedIndicators(templateDetails.getPerfIndicatorList());
            indicatorController.addInidatorListner(this);
        }
        // Apply stays enabled but hidden, so OK's butApply.isEnabled() check makes the first OK
        // create the template.
        butApply.setEnabled(true);
        butApply.setVisible(false);
        setTitle(PerfResourceMgr.getInstance().getResString("Create"));
    }

    @Override
    protected void addButtonActionPerformed(ActionEvent e)
    {
        // After nullify the controller is null, so the picker cannot be opened.
        if(null == indicatorController)
        {
            return;
        }

        // Only template type 1 opens the picker in TCA mode.
        if(1 == getTemplateType())
        {
            indicatorController.setTCATempalte(true);
        }
        else
        {
            indicatorController.setTCATempalte(false);
        }
        indicatorController.setVisible(true);

    }

    @Override
    protected void cancelButtonActionPerformed(ActionEvent e)
    {
        this.disposeDailog();
        this.removeNotify();
        this.removeAll();
        this.dispose();
    }

    @Override
    protected void deleteButtonActionPerformed(ActionEvent e)
    {
        List<PerfIndicatorInfo> oPrevIndiList = selectionPanel.getSelectedIndicators();
        // The maximum-bandwidth check runs on every selected indicator, not only the rows marked
        // for deletion.
        boolean isMaxBandWidthSelected = TemplateIndicatorSelectionUtil.checkMaxBandWidthSelected(oPrevIndiList);

        List<PerfIndicatorInfo> oIndicatorToBeDeleted = selectionPanel.getSelectedIndiList();
        // With maximum bandwidth selected, inbound and outbound utilization rows are filtered out
        // of the deletion. If the filter leaves nothing while rows were marked, an error naming
        // the first marked indicator is shown and nothing is deleted.
        if(isMaxBandWidthSelected)
        {
            List<PerfIndicatorInfo> oIndicatorToBeDeletedAfterFilter = TemplateIndicatorSelectionUtil
                .filterInboundOutBoundUtilization(oIndicatorToBeDeleted);
            if(oIndicatorToBeDeletedAfterFilter.isEmpty() && !oIndicatorToBeDeleted.isEmpty())
            {
                Object[] oArrObjPattern =
                {
                    oIndicatorToBeDeleted.get(0).getIndiName()
                };
                CommonUtility
                    .showErrorMsgDlg(
                        this,
                        MessageFormat.format(PerfResourceMgr.getInstance().getResString(
                            "MAX_BANDWIDTH_UTILIZATION_INDICATOR_SELECTION"), oArrObjPattern));
                return;
            }
        }
        // Rows leave the panel first, and the controller is then told, so that the picker's
        // selection matches the table.
        List<PerfIndicatorInfo> oDeletedIndicators = selectionPanel.deleteSelectedRows();
        indicatorController.deleteIndicator(oDeletedIndicators);

        List<PerfIndicatorInfo> oIndiList = selectionPanel.getSelectedIndicators();
        // The list captured before deletion and the one after are compared to build the event that
        // adjusts granularity.
        updateGranularity(getDeleteEvent(oPrevIndiList, oIndiList));
        selectionPanel.updateHaapTrafficIndiPanel();
    }

    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators() throws PerfException
    {
        return selectionPanel.getConfiguredIndicators();
    }

    @Override
    protected void okButtonActionPerformed(ActionEvent e)
    {
        // An invalid name leaves the dialog open.
        if(false == volatileTemplateName(getTemplateName()))
        {
            return;
        }

        boolean bStatus = false;
        // Apply is disabled only after a successful Apply, so in that case OK just closes.
        // Example: Apply succeeds, Apply becomes disabled, OK sets bStatus true and closes without
        // a second create.
        if(butApply.isEnabled())
        {
            bStatus = createTemplate();
        }
        else
        {
            bStatus = true;
        }

        if(bStatus)
        {
            // Closes only on success; on failure the error has already been shown and the dialog
            // stays open.
            cancelButtonActionPerformed(e);
        }
    }

    /**
     * Returns true once the template is created or validTemplate returns false. Every
     * PerfException is shown as an error dialog and gives false.
     */
    private boolean createTemplate()
    {
        CommonTemplateCreateModel model = null;
        try
        {
            commonIndicatorTrendTabPanel.stopEditing();
            model = selectionPanel.getConfiguredTemplateModel();
            selectionPanel.getHaapTrafficValue(model);

            // An invalid model is only traced and yields false with no message to the user.
            if(model.isValidModel())
            {
                // The header's type is used unless a logical template is being created, which
                // forces type 3.
                model.setTemplateType(getTemplateType());
                if(isCreateLogocalTmpl())
                {
                    model.setTemplateType(3);
                }
            }
            else
            {
                DebugTracer.trace("Invalid Template Model");
                return false;
            }
            // A null indicator configuration list aborts silently.
            if(null == model.getIndiConfigList())
            {
                return false;
            }
            model.setTemplateName(getTemplateName());
            model.setGranularity(getGranularity());

            // For role-supported resources, failed attribute rules abort without an exception;
            // otherwise the role attributes are written into the model.
            if(resInfo.isIndiRoleSupported())
            {
                if(!ipfpmTemplateManager.validateAttributeRules())
                    return false;
                ipfpmTemplateManager.updateTemplateModelWithAttrRole(model);
            }
        }
        catch(PerfException e3)
        {
            // The exception message is looked up as a resource key for the dialog text.
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                e3.getMessage()), e3.getErrorCode());
            return false;
        }

        try
        {
            // Validation exceptions fall to the outer catch; creation exceptions are caught inside
            // and also reach the final false.
            if(validTemplate(model))
            {
                try
                {
                    updateTemplateID(model);
                    return true;
                }
                catch(PerfException e1)
                {
                    CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
                        .getResString(e1.getMessage()), e1.getErrorCode());
                }
            }
            else
            {
                return true;
            }
        }
        catch(PerfException e1)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                e1.getMessage()), e1.getErrorCode());
        }
        return false;
    }

    /*
     * create template
     */
    private void updateTemplateID(CommonTemplateCreateModel model) throws PerfException
    {
        // The result holds both the new ID and an error code.
        TemplateOperationResult oOperationResult = new CommonTemplateController().createTemplate(model);
        // Error code 0 means success, and only then is the new ID stored in the model. Any other
        // code is written to the trace and raised as an error.
        if(oOperationResult.getTemplateResult().getErrorCode() == 0)
        {
            // newly created template ID.
            model.setTemplateID(oOperationResult.getTemplateID());
        }
        else
        {
            // Code and message are joined as they are for the trace, e.g. code 5 and message "X"
            // give "5X".
            String errorMsg = oOperationResult.getTemplateResult().getErrorCode()
                + oOperationResult.getTemplateResult().getErrorMsg();
            DebugTracer.trace(1, "ok_Button_actionPerformed", "Faild to Create Data Template:",
                errorMsg);
            // The thrown exception carries only the message, which the caller then uses as a
            // resource key.
            throw new PerfException(oOperationResult.getTemplateResult().getErrorMsg());
        }
    }

    @Override
    protected boolean validTemplate(CommonTemplateCreateModel model) throws PerfException
    {
        // The name is checked first, then that at least one indicator is configured, then the
        // trend thresholds. The first failure is thrown.
        PerfDataValidator.validateName(model.getTemplateName());
        if(model.getIndiConfigList().size() <= 0)
        {
            throw new PerfException("SelectAtleastOneIndicator");
        }
        // check for Trend Threshold
        validateTrend(model);
        return true;
    }

    protected void validateTrend(CommonTemplateCreateModel model) throws PerfException
    {
        ThresholdInfo[] threshVals;
        List<CommonIndicatorConfiguration> validateTrendIndicators = model.getIndiConfigList();

        List<CommonIndicatorConfiguration> indicators = validateTrendIndicators;

        for(CommonIndicatorConfiguration tempIndi : indicators)
        {
            threshVals = tempIndi.getTrendThresholdValues();
            // Null threshold entries are skipped; each other entry must have a usable trigger
            // value.
            for(ThresholdInfo tempThreshValue : threshVals)
            {
                if(null != tempThreshValue)
                {
                    validateTrendTriggerValue(tempThreshValue);
                }
            }

        }
    }

    private void validateTrendTriggerValue(ThresholdInfo tempThreshValue) throws PerfException
    {
        // An empty trigger value is rejected with a high or low key, chosen by isHigh.
        if(("").equals(tempThreshValue.getTriggerValue()))
        {
            if(tempThreshValue.isHigh())
            {
                throw new PerfException("TREND_HIGH_VALUE_CANNOT_EMPTY");
            }
            else
            {
                throw new PerfException("TREND_LOW_VALUE_CANNOT_EMPTY");
            }
        }
        else if("0".equals(tempThreshValue.getTriggerValue()) || "0.0".equals(tempThreshValue.getTriggerValue()))
        {
            if(tempThreshValue.isHigh())
            {
                throw new PerfException("TREND_HIGH_WRONG_VALUE");
            }
            else
            {
                throw new PerfException("TREND_LOW_WRONG_VALUE");
            }
        }
    }

    /**
     * @see com.huawei.pms.indiselection.view.IIndicatorSelectionListner#inidcatorSelectionChanged()
     */
    @Override
    public void inidcatorSelectionChanged()
    {
        // Marks a choice, enables Apply and pushes the controller's full selection into the panel.
        // The event that comes back adjusts granularity, and the first trend tab is shown.
        isIndicatorChoosed = true;
        List<PerfIndicatorInfo> oIndicatorInfoList = indicatorController.getSelectedIndicators();
        butApply.setEnabled(true);
        IndicatorEventInfo oEventInfo = selectionPanel.addIndicators(oIndicatorInfoList);
        updateGranularity(oEventInfo);
        commonIndicatorTrendTabPanel.setTabPanelSelectedIndex(0);
        if(resInfo.isIndiRoleSupported())
        {
            try
            {
                // For role-supported resources the role manager is repopulated from the role
                // details of the selected IDs; an empty ID list also clears the flag.
                List<Integer> oSelectedIndiIDLst = getSelectedIndiIDLst(oIndicatorInfoList);
                if(oSelectedIndiIDLst.isEmpty())
                {
                    isIndicatorChoosed = false;
                }
                ipfpmTemplateManager.populateTemplateConfigurations(IndicatorSelctionControler
                    .getIndicatorRoleDetails(oSelectedIndiIDLst));
            }
            catch(PerfException e)
            {
                // Errors are shown over the first component of the desktop pane rather than over
                // this dialog.
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                    PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
            }
        }
    }

    @Override
    public boolean isIndicatorSelected()
    {
        return isIndicatorChoosed;
    }

    /**
     * A template type change leaves the selected indicators as they are.
     */
    @Override
    protected void templateTypeChanged(int templateType)
    {
        // We dont Refresh the Indicator List for TemplateType Change
        return;
    }

    @Override
    protected void templateNameChanged(String templateType)
    {
        // A name change re-enables Apply, so the next OK creates the template again.
        butApply.setEnabled(true);
    }

    @Override
    protected void templateGranularityChanged(GranularityModel gran)
    {
        // A granularity change likewise re-enables Apply.
        butApply.setEnabled(true);
    }

    @Override
    protected void applyButtonActionPerformed(ActionEvent e)
    {
        // On success Apply is disabled and OK enabled, so a later OK only closes the dialog.
        boolean bStatus = createTemplate();
        if(bStatus)
        {
            requestFocus();
            butApply.setEnabled(false);
            butOk.setEnabled(true);
        }
    }

    @Override
    protected void saveAsButtonActionPerformed(ActionEvent e)
    {
        return;
    }

    @Override
    protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails)
    {
        // Replaces the model and reloads the selection panel from it.
        templateDetails = tempDetails;
        selectionPanel.populateTemplateDetails(tempDetails);
    }

    @Override
    protected void nullify()
    {
        // The selection and trend panels are nullified before their references are dropped;
        // afterwards the add handler returns early.
        resInfo = null;

        if(null != selectionPanel)
        {
            selectionPanel.nullify();
            selectionPanel = null;
        }

        resTypeTab = null;
        indicatorController = null;
        templateDetails = null;

        if(null != commonIndicatorTrendTabPanel)
        {
            commonIndicatorTrendTabPanel.nullify();
            commonIndicatorTrendTabPanel = null;
        }
        ipfpmTemplateManager = null;
    }

    /**
     * Collects the indicator IDs of the given indicators.
     */
    private List<Integer> getSelectedIndiIDLst(List<PerfIndicatorInfo> selectedIndicators)
    {
        // The capacity of 5 is only an initial size. A null input gives an empty list, which
        // clears the selection flag in inidcatorSelectionChanged.
        List<Integer> inidIdLst = new ArrayList<Integer>(5);
        if(selectedIndicators != null)
        {
            for(PerfIndicatorInfo indiInfo : selectedIndicators)
            {
                inidIdLst.add(indiInfo.getIndiID());
            }
        }

        return inidIdLst;
    }
}
