/*
 * Swing dialog that creates one multi member monitoring template from several per-resource
 * indicator tabs held by a CommonTemplateIndicatorPanel. Add opens a
 * CommonIndicatorSelectionDialog, which calls back inidcatorSelectionChanged; that stores the
 * chosen indicators in the panel and relays their indicator groups to the granularity handling.
 * Delete removes rows from the selected tab and relays a delete event the same way. Apply and OK
 * check the name, then createTemplate gathers every tab's model into one main model, validates it
 * and sends it to CommonTemplateController. The Apply button's enabled state acts as the
 * unsaved-changes flag: name, granularity and SLA parameter changes enable it, a successful Apply
 * disables it, and OK creates only while it is enabled.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.indiselection.view.CommonIndicatorSelectionDialog;
import com.huawei.pms.indiselection.view.IIndicatorSelectionListner;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.sla.datamodel.SLAParamChangeEvent;
import com.huawei.pms.templatemanagement.common.CommonIndicatorTrendTabPanel;
import com.huawei.pms.templatemanagement.common.CommonTemplateIndicatorPanel;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.common.TemplateIndicatorSelectionUtil;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Also acts as the listener of the indicator selection dialog it opens, so that dialog can report
 * selections back here.
 */
public class CommonTemplateMultiMemberCreateDailog extends ACommonTemplateDailog
        implements IIndicatorSelectionListner
{
    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 158854869203691841L;
    
    /**
     * Resource Info
     */
    private ResourceTypeInfo resInfo;
    
    /**
     * oIndicatorPanel
     */
    private CommonTemplateIndicatorPanel oIndicatorPanel;
    
    /**
     * IsIndicatorSelected
     */
    private boolean isIndicatorSelected;

    /**
     * Indicator selection dlg
     */
    private CommonIndicatorSelectionDialog indiselectionDlg = null;
    
    /**
     * Constructor initialize the panel.    
     * @param resInfo
     * @param granModel
     */
    public CommonTemplateMultiMemberCreateDailog(ResourceTypeInfo resInfo, GranularityModel granModel)
    {
        super(resInfo, granModel);
        this.resInfo = resInfo;
        this.setName("CommonTemplateMultiMemberCreateDailog" + resInfo.getResTypeName());
        
        // initPanel must run before initalize, because initalize links, initializes and adds
        // oIndicatorPanel and would otherwise work on a null panel.
        initPanel();
        initalize();
        // 2 is the multi member template type
        this.headerPanel.setTemplateType(2);
    }
    
    /**
     * Initialize the indicator tab container panel
     */
    private void initPanel()
    {
        // The panel is built for the dialog's own resource type and given fixed bounds of 602 by
        // 245 at (10, 20) before it is added to the detail panel.
        this.oIndicatorPanel = new CommonTemplateIndicatorPanel(resInfo);
        this.oIndicatorPanel.setBounds(10, 20, 602, 245);
    }
    
    /**
     * Final, so subclasses cannot change the order: base setup, then hiding Save As, linking and
     * initializing the indicator panel, adding it and setting the title.
     */
    @Override
    public final void initalize()
    {
        super.initalize();
        // Save As is hidden because saveAsButtonActionPerformed does nothing in this dialog.
        this.butSaveAs.setVisible(false);
        this.oIndicatorPanel.setBaseDialog(this);
        try 
        {
            this.oIndicatorPanel.initalize();
        }
        catch (PerfException e)
        {
            // A panel initialization failure is only reported, using the exception message as a
            // resource key; the dialog is still built and the panel is still added.
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
        }
        this.templateDetailPanel.add(oIndicatorPanel, BorderLayout.CENTER);
        this.setTitle(PerfResourceMgr.getInstance().getResString("Create"));
    }

    @Override
    protected void templateNameChanged(String newName)
    {
        // Any name edit marks the dialog as changed; the new name itself is not used here.
        this.butApply.setEnabled(true);        
    }

    @Override
    protected void addButtonActionPerformed(ActionEvent e)
    {
        // A new selection dialog is created on each Add, seeded with the panel's current selection
        // map, and replaces any previous dialog reference.
        this.indiselectionDlg = new CommonIndicatorSelectionDialog(
                this, this.resInfo, this.oIndicatorPanel.getSelectedIndicatorMap());
        
        // Registering this dialog as listener is what routes the selection back into
        // inidcatorSelectionChanged, which reads indiselectionDlg, so the field is assigned before
        // the dialog is shown.
        this.indiselectionDlg.addParentListener(this);
        this.indiselectionDlg.setVisible(true);
    }
    @Override
    protected void deleteButtonActionPerformed(ActionEvent e)
    {
        IResTabListener selectedtab = this.oIndicatorPanel.getSeleIndicatorPanel();
        
        // With no selected tab, Delete does nothing.
        if(null != selectedtab)
        {
            // Snapshot taken before deletion; it feeds both the max bandwidth check and the
            // before/after comparison for the granularity update.
            List<PerfIndicatorInfo> prevIndiList = selectedtab.getSelectedIndicators();
            boolean isMaxBandWidthSelected = TemplateIndicatorSelectionUtil.checkMaxBandWidthSelected(prevIndiList);
            
            // Only trend tabs apply the inbound/outbound utilization filter; other tabs delete the
            // selected rows directly.
            if(selectedtab instanceof CommonIndicatorTrendTabPanel)
            {
                List<PerfIndicatorInfo> indicatorToBeDeleted = selectedtab.getSelectedIndiList();
                List<PerfIndicatorInfo> indicatorToBeDeletedAfterFilter = null;
                if(isMaxBandWidthSelected)
                {
                    indicatorToBeDeletedAfterFilter = 
                            TemplateIndicatorSelectionUtil.filterInboundOutBoundUtilization(indicatorToBeDeleted);
                    // The deletion is refused only when filtering removes every selected row. The error names
                    // the first selected indicator, and nothing has been removed at this point.
                    if (indicatorToBeDeletedAfterFilter.isEmpty() && !indicatorToBeDeleted.isEmpty())
                    {
                        // Only one inbound and outbound max bandwidth is selected
                        Object[] arrObjPattern = { indicatorToBeDeleted.get(0).getIndiName() };
                        
                        CommonUtility.showErrorMsgDlg(this, MessageFormat.format((PerfResourceMgr.getInstance().
                                getResString("MAX_BANDWIDTH_UTILIZATION_INDICATOR_SELECTION")), arrObjPattern));
                        
                        return;
                    }
                }
            }
            
            // The removed rows are also dropped from the panel's selection map, so a later Add
            // dialog no longer shows them as selected.
            List<PerfIndicatorInfo> deletedIndicators = selectedtab.deleteSelectedRows();
            
            this.oIndicatorPanel.deleteIndicatorFromMap(deletedIndicators);
            List<PerfIndicatorInfo> indicators = selectedtab.getSelectedIndicators();
            
            // The event is built from the lists before and after deletion; for example, deleting B
            // from [A, B, C] leaves [A, C].
            this.updateGranularity(getDeleteEvent(prevIndiList, indicators));
            
            // Once the tab holds no indicators, the tree is refreshed.
            if(0 >= selectedtab.getTotalIndiCount())
            {
                this.oIndicatorPanel.updateTree();
            }
        }
    }
    
    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators()
            throws PerfException
    {
        // createTemplate does not call this; it reads configurations from each tab's own model
        // instead.
        return null;
    }

    /**
     * 
     * This method creates the template based on apply/OK event
     * 
     * @return boolean
     */
    private boolean createTemplate()
    {
        // The main model collects one member model per tab; any PerfException while building it is
        // shown and makes the method return false.
        CommonTemplateCreateModel mainModel = new CommonTemplateCreateModel();
        
        try 
        {
            // Read once from the header; PTN members use it directly and the main model uses a
            // mapped value.
            int templateType = getTemplateType();
          
            for (IResTabListener eachTab : this.oIndicatorPanel.getTemplateTabList())
            {
               CommonTemplateCreateModel eachmodel = null;
               
                // Null tabs and tabs that return no model are skipped and contribute no member.
                if(null != eachTab)
                {
                    // 1. Get The individual tab ModelData
                    eachmodel = eachTab.getConfiguredTemplateModel();
                   
                    if(null == eachmodel)
                    {
                       continue;
                    }
                   
                    // Set any indicator selected
                    if((eachmodel.getIndiConfigList().size() > 0) && ! mainModel.getAnyIndiSelected())
                    {
                       mainModel.setAnyIndiSelected(true);
                    }
                    
                    // Each member gets the dialog's name and granularity so all members match the
                    // main model.
                    eachmodel.setTemplateName(this.getTemplateName());
                    
                    // Template Type should be overrided with the multi member type
                    eachmodel.setTemplateType(2);
                    // Non-PTN members keep type 2; only PTN members are switched to the header's
                    // type.
                    ResourceTypeInfo selectedResource = eachTab.getResourceInfo();
                    
                    // PTN resources keep the template type chosen in the header
                    if (PMSUtil.isPTNRes(selectedResource))
                    {
                        eachmodel.setTemplateType(templateType);
                    }
                    
                    eachmodel.setGranularity(this.getGranularity());
                    
                    mainModel.addMultiMemberTemplateList(eachmodel);
                }
            }
            
            mainModel.setTemplateName(this.getTemplateName());
            // Only type 1 is kept, every other type becomes the multi member type
            if(templateType != 1)
            {
                templateType = 2;
            }
            
            mainModel.setTemplateType(templateType);
            mainModel.setResTypeId(this.resInfo.getResTypeID());
            
            mainModel.setTempalteStyle(this.resInfo.getResStyleType());
            mainModel.setGranularity(this.getGranularity());
            
            // The default flag is copied only when the panel reports a positive value; otherwise
            // the model keeps its own default.
            if(this.oIndicatorPanel.isDefaulatTemplate() > 0)
            {
                mainModel.setDefault(this.oIndicatorPanel.isDefaulatTemplate());
            }
        }
        catch (PerfException e2)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(e2.getMessage()), e2.getErrorCode());
            return false;
        }
       
        try
        {
            // Validation failures throw PerfException, which the outer catch shows before
            // returning false.
            if(!validTemplate(mainModel))
            {
                return true;
            }
            try
            {
                // A new controller is used for each creation; an error code of 0 is treated as
                // success.
                TemplateOperationResult oOperationResult = 
                        new CommonTemplateController().createTemplate(mainModel);
                
                if (oOperationResult.getTemplateResult().getErrorCode() == 0)
                {
                    mainModel.setTemplateID(oOperationResult.getTemplateID());
                    return true;
                }
                else
                {
                    // On failure the error code and message are traced together, then only the
                    // message is shown to the user.
                    DebugTracer.trace(
                            1,
                            "ok_Button_actionPerformed",
                            "Faild to Create Data Template:",
                            oOperationResult.getTemplateResult()
                                    .getErrorCode()
                                    + oOperationResult
                                            .getTemplateResult()
                                            .getErrorMsg());
                    CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                            String.valueOf(oOperationResult.getTemplateResult().getErrorMsg()));
                    return false;
                }
            }
            catch (PerfException e1)
            {
                // A controller exception is shown here and the method then falls through to return
                // false.
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                        PerfResourceMgr.getInstance().getResString(e1.getMessage()), e1.getErrorCode());
            }
        }
        catch (PerfException e1)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(e1.getMessage()), e1.getErrorCode());
            return false;
        }
        return false;
    }
    
    @Override
    protected void templateTypeChanged(int templateTypeChanged)
    {
        // Does nothing once nullify has cleared the panel reference.
        if(null != this.oIndicatorPanel)
        {
           // Changing the type discards every tab and the selected indicators, then rebuilds them.
           // An initialisation failure is shown to the user, and can leave the panel without tabs.
           this.oIndicatorPanel.getTemplateTabList().clear();
           if(null != this.oIndicatorPanel.getSelectedIndicatorMap())
           {
               this.oIndicatorPanel.getSelectedIndicatorMap().clear();
           }
           
           try 
           {
               this.oIndicatorPanel.setTemplateType(templateTypeChanged);
               this.oIndicatorPanel.initalize();
           }
           catch (PerfException exp)
           {
               DebugTracer.trace(exp);
               CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                       PerfResourceMgr.getInstance().getResString(exp.getMessage()), exp.getErrorCode());
           }
           
           // After the rebuild, PTN tabs whose view is a trend panel receive the new type so their
           // trend settings follow the header; other tabs are left as rebuilt.
           for (IResTabListener eachTab : this.oIndicatorPanel.getTemplateTabList())
            {
                if(PMSUtil.isPTNRes(eachTab.getResourceInfo()))
                {
                    JPanel jPanel = eachTab.getViewPanel();
                    if(jPanel instanceof CommonIndicatorTrendTabPanel)
                    {
                        ((CommonIndicatorTrendTabPanel)jPanel).setTemplateType(templateTypeChanged);
                    }
                }
            }
        }
    }

    /**
     * Creating a template has no existing details to refresh, so this does nothing.
     */
    @Override
    protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails)
    {
    }

    @Override
    protected void cancelButtonActionPerformed(ActionEvent e)
    {
        // Teardown order: the base dialog cleanup first, then Swing notify removal, child removal
        // and dispose; OK also closes through this method.
        disposeDailog();
        this.removeNotify();
        this.removeAll();
        this.dispose();
    }

    @Override
    protected void applyButtonActionPerformed(ActionEvent e)
    {
        // When the name check fails nothing is attempted; Apply is disabled only after a
        // successful creation, so a failed attempt can be retried.
        if(volatileTemplateName(this.getTemplateName()))
        {
            boolean bStatus = createTemplate();
            if(bStatus)
            {
                this.butApply.setEnabled(false);
            }
        }
    }
    
    @Override
    protected void templateGranularityChanged(GranularityModel gran)
    {
        // A granularity change marks the dialog as changed.
        this.butApply.setEnabled(true);
    }
    
    @Override
    protected void okButtonActionPerformed(ActionEvent e)
    {
        if(volatileTemplateName(this.getTemplateName()))
        {
            boolean bStatus = false;
            // If there is an change in the UI creates new Template
            // Else just closes the present dialog
            if(this.butApply.isEnabled())
            {
                 bStatus = createTemplate();
            }
            else
            {
                bStatus = true;
            }
            
            if(bStatus)
            {
                this.cancelButtonActionPerformed(e);
            }
        }
    }

    @Override
    protected boolean validTemplate(CommonTemplateCreateModel model)
            throws PerfException
    {
        // Checks run in order: name, at least one indicator, then trend thresholds; the first
        // failure throws a PerfException whose message is a resource key.
        PerfDataValidator.validateName(model.getTemplateName());
        
        if(!model.getAnyIndiSelected())
        {
            throw new PerfException("SelectAtleastOneIndicator");
        }
        validateTrend(model);
        return true;
    }
    
    protected void validateTrend(CommonTemplateCreateModel model)
            throws PerfException
    {
        
        // Walks every member, every indicator configuration and every trend threshold, stopping at
        // the first bad value; null threshold entries are skipped.
        List<CommonTemplateCreateModel> multiMemList = model.getMultiMemberTemplateList();
        for(CommonTemplateCreateModel tempMem : multiMemList )
        {
            List<CommonIndicatorConfiguration> validateTrendIndi = tempMem.getIndiConfigList();
            for (CommonIndicatorConfiguration tempIndi : validateTrendIndi)
            {
                ThresholdInfo[] threshVals = tempIndi.getTrendThresholdValues();
                for (int j = 0; j <  threshVals.length; j++)
                {
                    ThresholdInfo tempThresholdValue = threshVals[j];
                    
                    if (null != tempThresholdValue)
                    {
                        // An empty trigger value is rejected with the high or low message
                        // depending on isHigh.
                        if ("".equals(tempThresholdValue.getTriggerValue()))
                        {
                            if (tempThresholdValue.isHigh())
                            {
                                throw new PerfException(
                                        "TREND_HIGH_VALUE_CANNOT_EMPTY");
                            }
                            else
                            {
                                throw new PerfException(
                                        "TREND_LOW_VALUE_CANNOT_EMPTY");
                            }
                        }
                        else if ("0".equals(tempThresholdValue.getTriggerValue())
                                || "0.0".equals(tempThresholdValue.getTriggerValue()))
                        {
                            if (tempThresholdValue.isHigh())
                            {
                                throw new PerfException(
                                        "TREND_HIGH_WRONG_VALUE");
                            }
                            else
                            {
                                throw new PerfException(
                                        "TREND_LOW_WRONG_VALUE");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * No Save As from this dialog; the button is hidden in initalize.
     */
    @Override
    protected void saveAsButtonActionPerformed(ActionEvent e)
    {

    }

    /**
     * 
     * This method refreshes the tab, when indicator is selected.
     * 
     */
    @Override
    public void inidcatorSelectionChanged()
    {
        // Set before the dialog check, so the flag stays true when no selection dialog exists.
        this.isIndicatorSelected = true;
        
        if(null != this.indiselectionDlg)
        {
            Map<Integer, List<PerfIndicatorInfo>> seleIndicatorMap = 
                    this.indiselectionDlg.getSelectedIndicatorsByResTypeID();
            
            // An empty selection clears the flag and leaves the panel and granularity untouched.
            if (seleIndicatorMap.isEmpty())
            {
                this.isIndicatorSelected = false;
                return;
            }
            
            // The returned map replaces the panel's selection, and the tree is refreshed from it.
            this.oIndicatorPanel.setSelectedIndicatorMap(seleIndicatorMap);
            this.oIndicatorPanel.updateTree();
            List<PerfIndicatorInfo> prevIndiList = new ArrayList<PerfIndicatorInfo>();
            IndicatorEventInfo eventInfo = new IndicatorEventInfo();
            
            // All lists in the map are flattened into one list regardless of key; e.g. {10: [A,
            // B], 20: [C]} gives [A, B, C].
            Iterator<Map.Entry<Integer, List<PerfIndicatorInfo>>> itr = seleIndicatorMap.entrySet().iterator();
            while(itr.hasNext())
            {
                Map.Entry<Integer, List<PerfIndicatorInfo>> entry = itr.next();
                
                prevIndiList.addAll(entry.getValue());
            }
            
            // Relay it To Granuality Interface
            List<CommonIndicatorConfiguration> tempIndiSelected = new ArrayList<CommonIndicatorConfiguration>();
            // The flattened indicators are converted to configurations, mapped to indicator
            // groups, and sent as added groups in the event.
            tempIndiSelected.addAll(TemplateUtil.convertToCommon(prevIndiList));
            List<Integer> selected = TemplateUtil.getIndicatorGrp(tempIndiSelected);
            
            // Update Granularity[ADD/Delete Indicator]
            eventInfo.setAddedIndiGrps(selected);
            
            // Resource info is attached to the event only when the panel has one.
            if(null != this.oIndicatorPanel.getResourceInfo())
            {
                eventInfo.setResInfo(this.oIndicatorPanel.getResourceInfo());
            }
            
            updateGranularity(eventInfo);
        }
        
    }

    @Override
    public boolean isIndicatorSelected()
    {
        // Reports the outcome of the most recent selection callback.
        return this.isIndicatorSelected;
    }

    @Override
    protected void nullify()
    {
        // Releases references, letting the child panel and the selection dialog release theirs
        // first; templateTypeChanged checks for the cleared panel.
        this.resInfo = null;
        
        if(null != this.oIndicatorPanel)
        {
            oIndicatorPanel.nullify();
            this.oIndicatorPanel = null;
        }
        
        if(null != this.indiselectionDlg)
        {
            this.indiselectionDlg.nullify();
            this.indiselectionDlg= null;
        }
    }

    @Override
    public void notifyEvent(SLAParamChangeEvent eventObj)
    {
        // An SLA parameter change marks the dialog as changed, guarded in case the Apply button is
        // not yet created.
        if(null != this.butApply)
        {
            this.butApply.setEnabled(true);
        }
    }
}
