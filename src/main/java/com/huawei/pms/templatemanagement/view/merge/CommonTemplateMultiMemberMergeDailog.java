/*
 * Creates a multi-member template from a dialog whose CommonTemplateIndicatorPanel holds the
 * member tabs. Indicators are added through a CommonIndicatorSelectionDialog, which calls back
 * into inidcatorSelectionChanged, and removed with the delete button. On apply or OK,
 * createModelObject merges every tab's configured model into one parent model; validTemplate
 * checks it and CommonTemplateController sends it. The apply button also tracks unsaved changes:
 * edits to name, granularity or SLA parameters enable it, a successful create disables it, and OK
 * only creates while it is enabled. nullify releases the panel, the selection dialog and the
 * shared RoleSupport state.
 */
package com.huawei.pms.templatemanagement.view.merge;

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
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.RoleSupport;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

public class CommonTemplateMultiMemberMergeDailog extends ACommonTemplateDailog implements IIndicatorSelectionListner
{
    /**
     * Default Serial Version UID
     */
    private static final long serialVersionUID = 7580438717918321541L;
    
    private CommonTemplateCreateModel templateDetails;
    private ResourceTypeInfo resInfo;
    private CommonTemplateIndicatorPanel indicatorPanel;
    /**
     * Set by the selection dialog callback and reported back through isIndicatorSelected.
     */
    private boolean isIndicatorChoosed;
    /**
     * Null until the add button is pressed; replaced by a new dialog on each press.
     */
    private CommonIndicatorSelectionDialog indiselectionDlg;
    /**
     * Distinct indicator group IDs of the members the dialog was opened with, filled once in the
     * constructor and cleared in nullify.
     */
    private List<Integer> selectedIndiGroupIdList = new ArrayList<Integer>();
    
    /**
     * Constructor for multi-member template creation
     */
    public CommonTemplateMultiMemberMergeDailog(CommonTemplateCreateModel templDetails)
    {
        super(templDetails);
        this.templateDetails = templDetails;
        HelpManager.getInstance().enableHelpKey(getRootPane(),
            PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_CREATE_TEMPLATE_HELP"));
	    // Runs after templateDetails is assigned because getSelectedIndiGroupIDList reads it; the
	    // field's own initializer has already run once super returns.
	    selectedIndiGroupIdList.addAll(getSelectedIndiGroupIDList());
        resInfo = templDetails.getResTypeInfo();
        setDeleteButtonStatus(true);
        // initPanel must come before initalize, which dereferences indicatorPanel.
        initPanel();
        initalize();
    }

    
    private void initPanel()
    {

		indicatorPanel = new CommonTemplateIndicatorPanel(templateDetails, 1,
				null);
		indicatorPanel.setBounds(10, 20, 602, 245);
    }
    
    @Override
    public final void initalize()
    {
        super.initalize();
        butSaveAs.setVisible(false);
        indicatorPanel.setBaseDialog(this);
        try
        {
            indicatorPanel.initalize();
        }
        catch (PerfException e)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
        }
        // The header only offers types 1 and 0: a stored type of 1 stays 1, and any other value,
        // for example 2, is shown as 0.
        if (PMSUtil.isNeedIdentifyTemplateType(resInfo))
        {
            int templateType = templateDetails.getTemplateType();
            if (templateType != 1)
            {
                templateType = 0;
            }
            headerPanel.setSelectTemplateType(templateType);
            headerPanel.getComboTemplateType().setEnabled(true);
        }
        templateDetailPanel.add(indicatorPanel, BorderLayout.CENTER);
        // Apply is enabled but hidden, so it works purely as the pending-changes flag that
        // okButtonActionPerformed checks.
        butApply.setEnabled(true);
        butApply.setVisible(false);
        setTitle(PerfResourceMgr.getInstance().getResString("Create"));
    }
    
    @Override
    protected void addButtonActionPerformed(ActionEvent event)
    {
    	// The new dialog gets the panel's current selection map, and registering this dialog as
    	// its parent listener routes the result to inidcatorSelectionChanged.
    	indiselectionDlg = new CommonIndicatorSelectionDialog(this, resInfo, indicatorPanel.getSelectedIndicatorMap());
        indiselectionDlg.addParentListener(this);
        indiselectionDlg.setVisible(true);
    }
    
    /**
     * applyButton ActionPerformed
     */
    @Override
    protected void applyButtonActionPerformed(ActionEvent event)
    {
        boolean bStatus = createTemplate();
        if (bStatus)
        {
            // Disabling apply marks the template as saved, so a later OK closes without creating
            // it again.
            butApply.setEnabled(false);
        }
    }
    
    /**
     * Returns true when the controller reports error code 0, after storing the new ID on the local
     * model. Returns false when building the model, the request or the server reply fails; each
     * failure shows an error dialog first.
     */
    private boolean createTemplate()
    {
        CommonTemplateCreateModel mainModel = new CommonTemplateCreateModel();
        // The helper returns true on failure, so true here aborts before any validation.
        if (createCommonTemplateCreateModel(mainModel))
            return false;
        
        try
        {
            // validTemplate as shown either returns true or throws, so validation errors reach the
            // outer catch and are shown by their resource key.
            if (!validTemplate(mainModel))
            {
                return true;
            }
                    
            try
            {
                TemplateOperationResult oOperationResult = new CommonTemplateController().createTemplate(mainModel);
                if (oOperationResult.getTemplateResult().getErrorCode() == 0)
                {
                    mainModel.setTemplateID(oOperationResult.getTemplateID());
                    return true;
                }
                // The text is the numeric code followed directly by the server message, with no
                // separator.
                String errorMsg = oOperationResult.getTemplateResult().getErrorCode() + oOperationResult.getTemplateResult().getErrorMsg();
                DebugTracer.trace(1, "ok_Button_actionPerformed", "Faild to Create Data Template:", errorMsg);
                CommonUtility.showErrorMsgDlg(this, errorMsg);
                return false;
            }
            catch (PerfException e1)
            {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(e1.getMessage()), e1.getErrorCode());
            }
            
        }
        catch (PerfException e)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
        }
        // Reached only after one of the two catch blocks has shown its dialog.
        return false;
    }
    
    /**
     * Result is inverted: true means createModelObject threw and the error was already shown,
     * false means mainModel was filled.
     */
    private boolean createCommonTemplateCreateModel(CommonTemplateCreateModel mainModel)
    {
        try
        {
            createModelObject(mainModel);
        }
        catch (PerfException e2)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                                          PerfResourceMgr.getInstance().getResString(e2.getMessage()), e2.getErrorCode());
            return true;
        }
        return false;
    }
    
    /**
     * Copies each member tab's configured model into mainModel with the dialog's name and
     * granularity, then sets the parent's own fields from the header and the resource type. Null
     * tabs and tabs without a model are skipped.
     */
    private void createModelObject(CommonTemplateCreateModel mainModel) throws PerfException
    {
        int templateType = getTemplateType();
        List<IResTabListener> tempTabList = indicatorPanel.getTemplateTabList();

        for (IResTabListener eachTab : tempTabList)
        {
            if (null == eachTab)
            {
                continue;
            }
            CommonTemplateCreateModel eachmodel = eachTab.getConfiguredTemplateModel();
            if (null == eachmodel)
            {
                continue;
            }
            // The flag turns true once any member carries indicators; validTemplate rejects the
            // model if it is still false.
            if (eachmodel.getIndiConfigList().size() > 0 && !mainModel.getAnyIndiSelected())
            {
                mainModel.setAnyIndiSelected(true);
            }
            eachmodel.setTemplateName(getTemplateName());
            // Members default to type 2, and only PTN resources take the header type. For example,
            // with header type 0 a non-PTN member gets 2 and a PTN member gets 0.
            eachmodel.setTemplateType(2);
            if (PMSUtil.isPTNRes(eachTab.getResourceInfo()))
                eachmodel.setTemplateType(templateType);
            eachmodel.setGranularity(getGranularity());
            mainModel.addMultiMemberTemplateList(eachmodel);
        }

        mainModel.setTemplateName(getTemplateName());
        // Parent type keeps 1 and maps any other header type to 2, so header 0 gives 2.
        mainModel.setTemplateType(templateType != 1 ? 2 : templateType);
        mainModel.setResTypeId(resInfo.getResTypeID());
        mainModel.setTempalteStyle(resInfo.getResStyleType());
        mainModel.setGranularity(getGranularity());
        // The default flag is copied only when positive; otherwise the model keeps its own value.
        if (indicatorPanel.isDefaulatTemplate() > 0)
            mainModel.setDefault(indicatorPanel.isDefaulatTemplate());
    }

    /**
     * Collects each member's indicator group IDs, each ID once and in first-seen order; a null
     * member list or null indicator list yields nothing for that part.
     */
    private List<Integer> getSelectedIndiGroupIDList(){
		List<Integer> selectedIndiGrpSet = new ArrayList<Integer>();
		List<CommonTemplateCreateModel> multiTemplateList = templateDetails.getMultiMemberTemplateList();
		if(null != multiTemplateList){
			for(CommonTemplateCreateModel commonTemplateCreateModel : multiTemplateList)	{
				List<CommonIndicatorConfiguration> memberindicatorlst=commonTemplateCreateModel.getIndiConfigList();
				if(memberindicatorlst!=null){
					for(CommonIndicatorConfiguration indiList : memberindicatorlst){
						if(!selectedIndiGrpSet.contains(indiList.getIndiInfo().getIndiGrpId()))
							selectedIndiGrpSet.add(Integer.valueOf(indiList.getIndiInfo().getIndiGrpId()));
					}
				}
			}
		}
		
		return selectedIndiGrpSet;
	}
    
    /**
     * cancelButton ActionPerformed
     */
    @Override
    protected void cancelButtonActionPerformed(ActionEvent event)
    {
        // disposeDailog runs first, while the child components are still attached; removeNotify,
        // removeAll and dispose then release the window.
        disposeDailog();
        removeNotify();
        removeAll();
        dispose();
    }
    
    /**
     * Overriden by client for custom requirement
     * @param event
     */
    @Override
    protected void deleteButtonActionPerformed(ActionEvent event)
    {
        // Works on the currently selected tab only; with no tab selected, nothing happens.
        IResTabListener selectedtab = indicatorPanel.getSeleIndicatorPanel();
        if (selectedtab != null)
        {
            List<PerfIndicatorInfo> prevIndicatorList = selectedtab.getSelectedIndicators();
            // Checked against the tab's indicators before any row is removed.
            boolean isMaxBandWidthSelected = TemplateIndicatorSelectionUtil.checkMaxBandWidthSelected(prevIndicatorList);

            // True means the deletion was refused and a message was shown, so no row is touched.
            if(showMaxbandWidthIndicatorSelectMsg(selectedtab, isMaxBandWidthSelected))
                return;
            
            List<PerfIndicatorInfo> oDeletedIndicators = selectedtab.deleteSelectedRows();
            // Keeps the map that the next selection dialog opens with in step with the table.
            indicatorPanel.deleteIndicatorFromMap(oDeletedIndicators);
            List<PerfIndicatorInfo> indicators = selectedtab.getSelectedIndicators();
            
            // The before and after indicator lists form a delete event that drives the granularity
            // update.
            updateGranularity(getDeleteEvent(prevIndicatorList, indicators));
            // The tree is rebuilt only once the tab has no indicators left.
            if(0 >= selectedtab.getTotalIndiCount())
            {
                indicatorPanel.updateTree();
            }
            
        }
    }

    /**
     * Returns true to block deletion only for a trend tab where a max bandwidth indicator is
     * present and filtering the rows marked for deletion leaves none although some were marked.
     */
    private boolean showMaxbandWidthIndicatorSelectMsg(IResTabListener selectedtab, boolean isMaxBandWidthSelected)
    {
        if (selectedtab instanceof CommonIndicatorTrendTabPanel)
        {
            List<PerfIndicatorInfo> oIndicatorToBeDeleted = selectedtab
                    .getSelectedIndiList();
            
            if(isMaxBandWidthSelected)
            {
                List<PerfIndicatorInfo> indicatorToBeDeletedAfterFilter = TemplateIndicatorSelectionUtil.filterInboundOutBoundUtilization(oIndicatorToBeDeleted);
             
                if(indicatorToBeDeletedAfterFilter.isEmpty() && !oIndicatorToBeDeleted.isEmpty())
                {
                    // The first marked indicator's name fills the placeholder of the resource
                    // message.
                    Object[] arrObjPattern = { oIndicatorToBeDeleted.get(0).getIndiName() };
                    CommonUtility.showErrorMsgDlg(
                        this,
                        MessageFormat.format(
                            PerfResourceMgr.getInstance().getResString("MAX_BANDWIDTH_UTILIZATION_INDICATOR_SELECTION"),
                            arrObjPattern));
                
                    return true;
                }
            }
        }
        return false;
    }
    
    
    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators() throws PerfException
    {
        return null;
    }
    
    /**
     * okButton ActionPerformed
     */
    @Override
    protected void okButtonActionPerformed(ActionEvent event)
    {
        // Nothing happens unless volatileTemplateName accepts the name.
        if (volatileTemplateName(getTemplateName()))
        {
            boolean bStatus = true;
            // With apply enabled, the template is created first and the dialog closes only on
            // success. With apply disabled, the last state was already saved and the dialog just
            // closes.
            if (butApply.isEnabled())
            {
                bStatus = createTemplate();
            }
            if (bStatus)
                cancelButtonActionPerformed(event);
        }
    }
    
    @Override
    protected void saveAsButtonActionPerformed(ActionEvent event)
    {
    }
    
    @Override
    protected void templateGranularityChanged(GranularityModel gran)
    {
        // Any granularity change counts as an unsaved edit.
        butApply.setEnabled(true);
    }
    
    @Override
    protected void templateNameChanged(String templateName)
    {
        // Any name change counts as an unsaved edit.
        butApply.setEnabled(true);
    }
    
    @Override
    protected void templateTypeChanged(int templateType)
    {
        // Both collections are emptied so that initalize rebuilds the tabs and selection for the
        // new type.
        indicatorPanel.getTemplateTabList().clear();
        indicatorPanel.getSelectedIndicatorMap().clear();
        try
        {
            indicatorPanel.setTemplateType(templateType);
            indicatorPanel.initalize();
        }
        catch (PerfException exp)
        {
            // A failed rebuild is traced and shown, which leaves the panel with whatever tabs initalize
            // made.
            DebugTracer.trace(exp);
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                PerfResourceMgr.getInstance().getResString(exp.getMessage()), exp.getErrorCode());
        }
        // After the rebuild, only PTN tabs whose view is a trend panel get the new type.
        Iterator<IResTabListener> item = indicatorPanel.getTemplateTabList().iterator();
        IResTabListener eachTab = null;
        while (item.hasNext())
        {
            eachTab = item.next();
            if (PMSUtil.isPTNRes(eachTab.getResourceInfo()))
            {
                JPanel jPanel = eachTab.getViewPanel();
                if(jPanel instanceof CommonIndicatorTrendTabPanel)
                    {
                    ((CommonIndicatorTrendTabPanel)jPanel).setTemplateType(templateType);
                    }
            }
        }
    }
    
    @Override
    protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails)
    {
    }
    
    @Override
    protected boolean validTemplate(CommonTemplateCreateModel model) throws PerfException
    {
        // Checks run in order (name, at least one indicator, trend thresholds), and the first
        // failure throws with its resource key.
        PerfDataValidator.validateName(model.getTemplateName());

        if (!model.getAnyIndiSelected())
        {
            throw new PerfException("SelectAtleastOneIndicator");
        }
       
        validateTrend(model);

        return true;
    }

   protected void validateTrend(CommonTemplateCreateModel model) throws PerfException
    {
    	 
    	// Walks every member's indicator configurations and rejects any non-null trend threshold
    	// whose trigger value is empty or zero, choosing the high or low message from isHigh.
    	List<CommonTemplateCreateModel> multiMemList = model.getMultiMemberTemplateList();
         for(com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel tempMem: multiMemList)
    	{
    		List<CommonIndicatorConfiguration> validateTrendIndicators = tempMem.getIndiConfigList();
    		for(CommonIndicatorConfiguration tempIndi: validateTrendIndicators)
    		{
    			 ThresholdInfo[] threshVals = tempIndi.getTrendThresholdValues();
        		 for(ThresholdInfo tempThreshValue: threshVals)
        		 {
                     if (null != tempThreshValue)
                     {
        			if ("".equals(tempThreshValue.getTriggerValue()))
                         {
                             if (tempThreshValue.isHigh())
                             {
                                 throw new PerfException("TREND_HIGH_VALUE_CANNOT_EMPTY");
                             }
                             else
                             {
                                 throw new PerfException("TREND_LOW_VALUE_CANNOT_EMPTY");

                      }
        			}
        			else if ("0".equals(tempThreshValue.getTriggerValue())||"0.0".equals(tempThreshValue.getTriggerValue()))
        			 {
                   if (tempThreshValue.isHigh())
                   {
                             throw new PerfException("TREND_HIGH_WRONG_VALUE");
                         }
                         else
                         {
                             throw new PerfException("TREND_LOW_WRONG_VALUE");

        			}
        		}
        	}
        		 }
                    }
        }
        
        }
    
    @Override
    public void inidcatorSelectionChanged()
    {
        // Set before the dialog check, so with no dialog the flag stays true.
        isIndicatorChoosed = true;
        List<CommonIndicatorConfiguration> tempIndiSelected = null;
        if (null != indiselectionDlg)
        {
            Map<Integer, List<PerfIndicatorInfo>> seleIndicatorMap = indiselectionDlg.getSelectedIndicatorsByResTypeID();
            // An empty selection clears the flag and leaves the panel unchanged.
            if (seleIndicatorMap.isEmpty())
            {
                isIndicatorChoosed = false;
                return;
            }
            indicatorPanel.setSelectedIndicatorMap(seleIndicatorMap);
            indicatorPanel.updateTree();
            List<PerfIndicatorInfo> prevIndiList = new ArrayList<PerfIndicatorInfo>();
            IndicatorEventInfo eventInfo = new IndicatorEventInfo();
            // Indicators from all resource types are merged into one list before their groups are
            // derived.
            for(Map.Entry<Integer, List<PerfIndicatorInfo>> entry : seleIndicatorMap.entrySet())
            {
                prevIndiList.addAll(entry.getValue());
            }
            tempIndiSelected = new ArrayList<CommonIndicatorConfiguration>(TemplateUtil.convertToCommon(prevIndiList));
            List<Integer> selected = TemplateUtil.getIndicatorGrp(tempIndiSelected);
            // Every group in the new selection is reported as added when granularity is
            // recalculated.
            eventInfo.setAddedIndiGrps(selected);
            updateGranularity(eventInfo);
        }        
    }

    @Override
    public boolean isIndicatorSelected()
    {
        return isIndicatorChoosed;
    }

    @Override
    public void notifyEvent(SLAParamChangeEvent eventObj)
    {
        // Any SLA parameter change marks the dialog as having unsaved edits.
        if(null != butApply)
        {
            butApply.setEnabled(true);
        }
    }
    
    @Override
    protected void nullify()
    {
        // Drops every reference the dialog holds and asks the panel and the selection dialog to
        // release theirs.
        templateDetails = null;
        resInfo = null;
        if(null != indicatorPanel)
        {
            indicatorPanel.nullify();
            indicatorPanel = null;
        }
        if(null != indiselectionDlg)
        {
            indiselectionDlg.nullify();
            indiselectionDlg = null;
        }
        if(null != selectedIndiGroupIdList)
        {
    		selectedIndiGroupIdList.clear();
            selectedIndiGroupIdList = null;
        }
        // Clears the shared RoleSupport instance's state as well.
        if(null != RoleSupport.getInstance())
        {
            RoleSupport.getInstance().clearObject();
        }
    }
    
    public void updateDefaultStatus()
    {
        // After nullify the panel is null and this call does nothing.
        if (indicatorPanel != null)
            indicatorPanel.updateDefaultStatus();
    }
}
