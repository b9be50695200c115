/*
 * Runs the dialog for modifying an existing template with several members. Each member template
 * comes from one resource tab of the indicator panel. The constructor collects the indicator
 * groups already in use to decide role support, then builds the panel. The hidden Apply button's
 * enabled state serves as a pending-change flag: name, granularity and SLA events set it, and OK
 * sends the edit only when it is set. modifyTemplate assembles one member model per tab, validates
 * it, and for templates used by instances locks the granularity and attaches a backup before
 * calling the controller. Save As builds a similar model for a save-as dialog, and the indicator
 * selection dialog reports back through inidcatorSelectionChanged, which refreshes granularity,
 * role support and the tree.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.indiselection.view.CommonIndicatorSelectionDialog;
import com.huawei.pms.indiselection.view.IIndicatorSelectionListner;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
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
import com.huawei.pmsutility.common.PerfConstants;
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
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.JPanel;

/*****************************************************************************************************
 * Description: The View class for Threshold Template modify pop-up.
 ******************************************************************************************************/
public class CommonTemplateMultiMemberModifyDailog extends ACommonTemplateDailog implements IIndicatorSelectionListner
{
    private static final long serialVersionUID = 7580438717918321541L;

    /**
     * The model the dialog was opened with. It stays as the baseline: for templates used by
     * instances, its granularity is compared with the edited one, and it is passed to the SDH/RMON
     * check.
     */
    private CommonTemplateCreateModel templateDetails;

    /**
     * Resource type taken from templateDetails in the constructor. Its type ID and style type are
     * copied into every model that modifyTemplate and saveAsButtonActionPerformed build, and it
     * seeds the indicator selection dialog.
     */
    private ResourceTypeInfo resInfo;

    /**
     * Holds one tab per member resource and supplies the tab list, the selected indicator map and
     * the default flag. It is created in initPanel, which must run before initalize configures it.
     */
    private CommonTemplateIndicatorPanel oIndicatorPanel;

    /**
     * Set by inidcatorSelectionChanged: true after a callback, false when the dialog reports an
     * empty map, and false until the first callback arrives.
     */
    private boolean isIndicatorSelected;

    /**
     * The most recently opened selection dialog. The callback reads its result, so while this is
     * null the callback only sets the flag.
     */
    private CommonIndicatorSelectionDialog indiselectionDlg = null;

    /**
     * When true, modifyTemplate refuses a granularity change and the SDH/RMON change, and attaches
     * a backup template ID before saving.
     */
    private boolean m_isUsedbyInstances;

    /**
     * ID of the template being modified, passed to the modify-possible check each time role
     * support is evaluated.
     */
    private int iTemplateId;

    /**
     * Distinct indicator group IDs of the current selection. It is filled from the member
     * templates at construction, replaced on each selection callback, and then read by
     * setRoleSupport.
     */
    private List<Integer> selectedIndiGroupIDLst = new ArrayList<Integer>();

    public CommonTemplateMultiMemberModifyDailog(CommonTemplateCreateModel templateDetails, int iTemplDefined,
            boolean isUsed)
    {
        super(templateDetails, 1, iTemplDefined, isUsed);
        this.iTemplateDefined = iTemplDefined;
        // templateDetails must be assigned before getSelectedIndiGroupIDList runs, because that
        // method reads it. The group list must be filled before setRoleSupport, which iterates it.
        this.templateDetails = templateDetails;
        this.iTemplateId = this.templateDetails.getTemplateID();
        selectedIndiGroupIDLst.addAll(getSelectedIndiGroupIDList());
        setRoleSupport(iTemplateId);
        this.resInfo = this.templateDetails.getResTypeInfo();
        m_isUsedbyInstances = isUsed;
        setDeleteButtonStatus(true);
        // initPanel creates the indicator panel that initalize then configures, so these two calls
        // keep this order.
        initPanel();
        initalize();
    }

    private void initPanel()
    {
        oIndicatorPanel = new CommonTemplateIndicatorPanel(templateDetails, 1, null);
        oIndicatorPanel.setBounds(10, 20, 602, 245);
    }

    public final void initalize()
    {
        super.initalize();
        oIndicatorPanel.setBaseDialog(this);
        // A failing panel initialisation is shown to the user but does not stop the dialog; the
        // header, layout and title steps below still run.
        try
        {
            oIndicatorPanel.initalize();
        }
        catch (PerfException e)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                    e.getMessage()), e.getErrorCode());
        }

        // The header gets only two values here: 1 is kept and every other type, for example 2, is
        // shown as 0.
        if (PMSUtil.isNeedIdentifyTemplateType(resInfo))
        {
            int templateType = templateDetails.getTemplateType();
            if (templateType != 1)
            {
                templateType = 0;
            }
            this.headerPanel.setSelectTemplateType(templateType);
        }

        templateDetailPanel.add(oIndicatorPanel, BorderLayout.CENTER);
        // Apply stays hidden and starts disabled. From here on its enabled state only records
        // unsaved changes, which the name, granularity and SLA handlers set and OK and
        // modifyTemplate read.
        butApply.setEnabled(false);
        butApply.setVisible(false);
        setTitle(PerfResourceMgr.getInstance().getResString("Modify"));
    }

    protected void addButtonActionPerformed(ActionEvent arg0)
    {
        // To show the setting dialog
        indiselectionDlg = new CommonIndicatorSelectionDialog(this, resInfo, oIndicatorPanel
                .getSelectedIndicatorMap());
        // Registers this dialog so the selection dialog reports back through
        // inidcatorSelectionChanged. The selection dialog is seeded with the panel's current
        // indicator map.
        indiselectionDlg.addParentListener(this);
        indiselectionDlg.setVisible(true);
    }

    /**
     * Turns the shared RoleSupport off when the modify-possible check throws and at least one
     * selected group is not role supported. It never turns role support back on, and a null group
     * list ends it early.
     */
    protected final void setRoleSupport(int iTemplateID)
    {
        if (selectedIndiGroupIDLst == null)
        {
            DebugTracer.trace("the selectedIndiGroupIDLst is null.");
            return;
        }

        int indiGroupListSize = selectedIndiGroupIDLst.size();
        boolean isModifyPossible = false;
        try
        {
            PerfTCAMonitorTemplateController.getInstance().checkIfModifyPossible(iTemplateID);
        }
        catch (PerfException e1)
        {
            // The flag becomes true only here, when the check throws. If the check returns
            // normally, the loop below changes nothing.
            isModifyPossible = true;
        }
        for (int i = 0; i < indiGroupListSize; i++)
        {
            Integer oIndigrpID = selectedIndiGroupIDLst.get(i);
            // Null IDs are skipped. Example: the check throws and the groups are [3, 7] with 7
            // unsupported, so role support is set to false at 7 and the loop stops.
            if (null != oIndigrpID && !PerfConstants.isRoleSupported(oIndigrpID) && isModifyPossible)
            {
                RoleSupport.getInstance().setRoleSupport(false);
                break;
            }
        }
    }

    protected void applyButtonActionPerformed(ActionEvent e)
    {
        // A successful save clears the change flag so OK will not send the same edits again.
        boolean bStatus = modifyTemplate();

        if (bStatus)
        {
            butApply.setEnabled(false);
        }
    }

    private List<Integer> getSelectedIndiGroupIDList()
    {
        // Gathers distinct group IDs over all member templates in first-seen order. For example,
        // members with groups [3, 5] and [5, 7] give [3, 5, 7]. A missing member list gives an
        // empty list.
        List<Integer> selectedIndiGrpSet = new ArrayList<Integer>();
        List<CommonTemplateCreateModel> multiTemplateList = templateDetails.getMultiMemberTemplateList();
        if (null != multiTemplateList)
        {
            List<CommonIndicatorConfiguration> memberindicatorlst = null;
            for (int j = 0; j < multiTemplateList.size(); j++)
            {
                memberindicatorlst = multiTemplateList.get(j).getIndiConfigList();
                if (memberindicatorlst != null)
                {
                    for (int k = 0; k < memberindicatorlst.size(); k++)
                    {
                        CommonIndicatorConfiguration indiList = memberindicatorlst.get(k);
                        // List.contains keeps the result free of duplicates while keeping
                        // insertion order.
                        if (!selectedIndiGrpSet.contains(indiList.getIndiInfo().getIndiGrpId()))
                        {
                            selectedIndiGrpSet.add(indiList.getIndiInfo().getIndiGrpId());
                        }
                    }
                }
            }
        }
        return selectedIndiGrpSet;
    }

    /*
     * 根据用户修改后的信息，对模板进行修改
     */
    private boolean modifyTemplate()
    {
        // Returns true when nothing needed saving (Apply disabled) or the controller reported
        // error code 0. It returns false on a validation failure, a refused confirmation, an
        // unconfigured link tab or a controller error. The combined model gets one member per tab
        // that returned a configuration.
        CommonTemplateCreateModel mainModel = new CommonTemplateCreateModel();
        try
        {
            /**
             * 取得当前模板的类型
             */
            int templateType = getTemplateType();

            // Null tabs are skipped, and so is a tab with no configuration, except a link
            // selection tab, which ends the modify with false and no message.
            for (IResTabListener eachTab : oIndicatorPanel.getTemplateTabList())
            {
                CommonTemplateCreateModel eachmodel = null;
                if (null != eachTab)
                {
                    eachmodel = eachTab.getConfiguredTemplateModel();
                    if (null == eachmodel)
                    {
                        if (eachTab instanceof TemplateLinkSelectionPanel)
                        {
                            return false;
                        }

                    }
                    else
                    {
                        // This type is overwritten below. Each member ends as type 2 unless its
                        // tab's resource is PTN, in which case it keeps the dialog's current type.
                        eachmodel.setTemplateType(getTemplateType());
                        if (null != eachTab.getTemplateDetails())
                        {
                            // A member keeps the ID of the existing member template its tab was
                            // built from, when the tab has one.
                            eachmodel.setTemplateID(eachTab.getTemplateDetails().getTemplateID());
                        }
                        // Any member with at least one indicator marks the combined model as
                        // having indicators, which validTemplate later requires.
                        if (eachmodel.getIndiConfigList().size() > 0 && !mainModel.getAnyIndiSelected())
                        {
                            mainModel.setAnyIndiSelected(true);
                        }
                        eachmodel.setTemplateName(getTemplateName());
                        
                        eachmodel.setTemplateType(2);
                        ResourceTypeInfo selectedResource= eachTab.getResourceInfo();
                        
                    	/*
						* 如果是PTN单板，则保持原样
						*/
	                    if(PMSUtil.isPTNRes(selectedResource))
	                    {
	                    	eachmodel.setTemplateType(getTemplateType());
	                    }
	                    eachmodel.setGranularity(getGranularity());
                        mainModel.addMultiMemberTemplateList(eachmodel);
                    }

                }
            }
            mainModel.setTemplateName(getTemplateName());
            // The combined model is always type 1 or 2; for example, 0 from the dialog becomes 2.
            if (templateType != 1)
            {
                templateType = 2;
            }
            mainModel.setTemplateType(templateType);
            mainModel.setResTypeId(resInfo.getResTypeID());
            mainModel.setTempalteStyle(resInfo.getResStyleType());
            mainModel.setTemplateID(templateDetails.getTemplateID());
            mainModel.setGranularity(getGranularity());
            mainModel.setDefault(oIndicatorPanel.isDefaulatTemplate());
        }
        catch (PerfException e1)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                    e1.getMessage()), e1.getErrorCode());
            return false;
        }

        // For a system-defined template (iTemplateDefined 1) with pending changes, saving is
        // refused. With no changes the method falls through and returns true.
        if (butApply.isEnabled() && 1 == iTemplateDefined)
        {
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                    "SYTEMDEFINE_TEMPLATE_CANNOT_BE_MODIFIED"));
            return false;

        }

        if (butApply.isEnabled())
        {
            StringBuffer msgToShow = new StringBuffer(PerfResourceMgr.getInstance().getResString("MODIFY_CONFIRM_MSG"));
            int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), msgToShow.toString());

            // A reply of 1 abandons the save with false. The change flag stays set, and OK keeps
            // the dialog open.
            if (reply == 1)
            {
                return false;
            }

            try
            {
                // Confirmation comes before validation, so a confirmed save can still fail on the
                // name, indicator or trend checks. validTemplate reports failure only by throwing,
                // which the outer catch shows.
                if (validTemplate(mainModel))
                {
                    try
                    {
                        if (m_isUsedbyInstances)
                        {
                            // The granularity of a template used by instances is fixed; any
                            // difference under equals between the original and the edited value
                            // rejects the save.
                            if (!templateDetails.getGranularity().equals(mainModel.getGranularity()))
                            {
                                CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                                        "Granularity_Cannot_be_modified"));
                                return false;
                            }

                            boolean isModifiedNewIndiGrp = isTemplateModifiedToSDHorRMON(mainModel, templateDetails);
                            if (isModifiedNewIndiGrp)
                            {
                                PerfCommonUtil.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                                        "SDHRMON_TEMPLATE_CANNOT_BE_MODIFIED"));
                                return false;
                            }
                            // 因为有实例在使用这个模板所以我们要为这个模板建一个备份
                            // 判断该备份模板是否存在，如果不存在我们来创建它，也要提示用户信息
                            int templateId = getBackUpTemplateId(mainModel.getTemplateName(), mainModel);
                            // -1 ends the save with false. Any other ID travels with the model to
                            // the controller as its backup template.
                            if (templateId == -1)
                            {
                                return false;
                            }
                            mainModel.setBackupTemplateId(templateId);
                        }
                        TemplateOperationResult oOperationResult = new CommonTemplateController()
                                .modifyTemplate(mainModel);
                        // Error code 0 means success. Any other code is traced, and its message is
                        // looked up as a resource key and shown.
                        if (oOperationResult.getTemplateResult().getErrorCode() == 0)
                        {
                            mainModel.setTemplateID(oOperationResult.getTemplateID());
                            return true;
                        }
                        else
                        {
                            DebugTracer.trace(1, "ok_Button_actionPerformed", "Faild to Create Data Template:",
                                    oOperationResult.getTemplateResult().getErrorCode()
                                            + oOperationResult.getTemplateResult().getErrorMsg());
                            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                                    String.valueOf(oOperationResult.getTemplateResult().getErrorMsg())));
                            return false;
                        }
                    }
                    catch (PerfException e)
                    {
                        CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
                                .getResString(e.getMessage()), e.getErrorCode());
                        return false;
                    }
                }
                return true;
            }
            catch (PerfException e)
            {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
                        .getResString(e.getMessage()), e.getErrorCode());
                return false;
            }
        }
        // With no pending change there is nothing to send, and the call counts as success.
        return true;
    }

    protected void cancelButtonActionPerformed(ActionEvent e)
    {
        // Tears the dialog down; OK also calls this to close after a successful save.
        disposeDailog();
        removeNotify();
        removeAll();
        dispose();
    }

    protected void deleteButtonActionPerformed(ActionEvent e)
    {
        // Deletes the selected rows of the active tab, removes them from the panel's map, and
        // recalculates granularity. Nothing happens when no tab is selected.
        IResTabListener selectedtab = oIndicatorPanel.getSeleIndicatorPanel();
        if (selectedtab != null)
        {
            // Captured before any row is removed, so the delete event below can compare the list
            // before and after.
            List<PerfIndicatorInfo> prevIndicatorList = selectedtab.getSelectedIndicators();

            boolean isMaxBandWidthSelected = TemplateIndicatorSelectionUtil.checkMaxBandWidthSelected(prevIndicatorList);

            if (selectedtab instanceof CommonIndicatorTrendTabPanel)
            {
                List<PerfIndicatorInfo> oIndicatorToBeDeleted = selectedtab.getSelectedIndiList();
                // With max bandwidth selected, the rows to delete are filtered. If filtering
                // leaves none out of a non-empty selection, the delete is refused with a message
                // naming the first selected indicator, and nothing is removed.
                if (isMaxBandWidthSelected)
                {
                    List<PerfIndicatorInfo> indicatorToBeDeletedAfterFilter = TemplateIndicatorSelectionUtil
                            .filterInboundOutBoundUtilization(oIndicatorToBeDeleted);
                    if (indicatorToBeDeletedAfterFilter.isEmpty() && !oIndicatorToBeDeleted.isEmpty())
                    {
                        Object[] arrObjPattern = { oIndicatorToBeDeleted.get(0).getIndiName() };
                        CommonUtility.showErrorMsgDlg(this, MessageFormat.format(PerfResourceMgr.getInstance()
                                .getResString("MAX_BANDWIDTH_UTILIZATION_INDICATOR_SELECTION"), arrObjPattern));
                        return;
                    }
                }
            }

            List<PerfIndicatorInfo> oDeletedIndicators = selectedtab.deleteSelectedRows();
            oIndicatorPanel.deleteIndicatorFromMap(oDeletedIndicators);

            List<PerfIndicatorInfo> indicators = selectedtab.getSelectedIndicators();
            // Granularity is recalculated from the difference between the indicators before and
            // after deletion.
            updateGranularity(getDeleteEvent(prevIndicatorList, indicators));

            // A tab left with a count of zero or less refreshes the panel's tree.
            if (0 >= selectedtab.getTotalIndiCount())
            {
                oIndicatorPanel.updateTree();
            }
        }
    }

    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators() throws PerfException
    {
        return null;
    }

    protected void okButtonActionPerformed(ActionEvent e)
    {
        // OK saves only when a change is pending, and a changed role setting also counts as one.
        // It closes on success or when nothing was pending; a name rejected by
        // volatileTemplateName leaves the dialog open untouched.
        if (volatileTemplateName(getTemplateName()))
        {
            boolean bStatus = false;
            if (RoleSupport.getInstance().isChanged())
            {
                butApply.setEnabled(true);
            }

            if (butApply.isEnabled())
            {
                bStatus = modifyTemplate();
            }
            else
            {
                bStatus = true;
            }

            if (bStatus)
            {
                cancelButtonActionPerformed(e);
            }
        }
    }

    protected void saveAsButtonActionPerformed(ActionEvent e)
    {
        // Builds a new multi-member model from the current tabs and opens the save-as dialog with
        // it. Unlike OK, it ignores the change flag, so it works with or without pending edits.
        CommonTemplateCreateModel mainModel = new CommonTemplateCreateModel();
        int countInd = 0;
        try
        {
            /**
             * 记录模板的类型
             */
            int templateType = getTemplateType();

            for (IResTabListener eachTab : oIndicatorPanel.getTemplateTabList())
            {
                // used to create template for each resource tab
                CommonTemplateCreateModel eachmodel = null;
                if (null != eachTab)
                {
                    eachmodel = eachTab.getConfiguredTemplateModel();
                    if (null == eachmodel)
                    {
                        // As in modifyTemplate, a link tab with no configuration stops the action,
                        // here silently.
                        if (eachTab instanceof TemplateLinkSelectionPanel)
                        {
                            return;
                        }
                    }
                    else
                    {
                        // Counts members that have indicators; a count of zero after the loop
                        // raises SelectAtleastOneIndicator, which the catch below shows.
                        if (eachmodel.getIndiConfigList().size() > 0)
                        {
                            countInd++;
                        }

                        // A member is type 2 unless its tab's resource is PTN, which keeps the
                        // dialog type read before the loop.
                        eachmodel.setTemplateType(2);
                        ResourceTypeInfo selectedResource= eachTab.getResourceInfo();
                        
                    	/*
						* 如果是PTN单板，则保持原样
						*/
	                    if(PMSUtil.isPTNRes(selectedResource))
	                    {
	                    	eachmodel.setTemplateType(templateType);
	                    }
	                    eachmodel.setTemplateName(getTemplateName());
                        eachmodel.setGranularity(getGranularity());
                        mainModel.addMultiMemberTemplateList(eachmodel);
                    }
                }
            }

            if (countInd == 0)
            {
                throw new PerfException("SelectAtleastOneIndicator");
            }

            mainModel.setTemplateName(getTemplateName());
            if (1 != templateType)
            {
                templateType = 2;
            }
            mainModel.setTemplateType(templateType);
            // Unlike modifyTemplate, the resource info itself is attached and no template ID is
            // set.
            mainModel.setResTypeInfo(resInfo);
            mainModel.setResTypeId(resInfo.getResTypeID());
            mainModel.setTempalteStyle(resInfo.getResStyleType());
            mainModel.setGranularity(getGranularity());
            // The default flag is copied only when it is positive.
            if (oIndicatorPanel.isDefaulatTemplate() > 0)
            {
                mainModel.setDefault(oIndicatorPanel.isDefaulatTemplate());
            }

        }
        catch (PerfException e1)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                    e1.getMessage()), e1.getErrorCode());
            return;
        }

        // When the source is a default template, the user must confirm before Save As goes on; a
        // reply of 1 stops it.
        if (oIndicatorPanel.isDefaulatTemplate() > 0)
        {
            // 是否取消默认模板
            String msg = PerfResourceMgr.getInstance().getResString("CONFIRM_DEFAULT_TEMPLATE_UNSET_SAVEAS");
            int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), msg);

            if (reply == 1)
            {
                return;
            }
        }
        // The save-as dialog gets the assembled model and this dialog as its parent.
        CommonTemplateSaveAsDialog save = new CommonTemplateSaveAsDialog(mainModel, this);
        save.setVisible(true);
    }

    protected void templateGranularityChanged(GranularityModel gran)
    {
        // A granularity change marks the template as modified, so OK will send it.
        butApply.setEnabled(true);
    }

    protected void templateNameChanged(String templName)
    {
        // A rename counts as a pending change too.
        butApply.setEnabled(true);
    }

    protected void templateTypeChanged(int templateType)
    {
        // A type change discards every tab and every selected indicator, then rebuilds the panel
        // for the new type. Afterwards the trend panel of each PTN tab receives the new type,
        // matching the rule that PTN members keep the dialog type.
        oIndicatorPanel.getTemplateTabList().clear();
        oIndicatorPanel.getSelectedIndicatorMap().clear();

        try
        {
            oIndicatorPanel.setTemplateType(templateType);
            oIndicatorPanel.initalize();
        }
        catch (PerfException exp)
        {
            // A failure to rebuild is traced and shown; the PTN loop below then runs over whatever tabs
            // exist.
            DebugTracer.trace(exp);
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(exp.getMessage()), exp.getErrorCode());
        }
        
        for (IResTabListener eachTab : oIndicatorPanel.getTemplateTabList())
        {
            if(PMSUtil.isPTNRes(eachTab.getResourceInfo()))
            {
            	JPanel jPanel = eachTab.getViewPanel();
            	if (jPanel instanceof CommonIndicatorTrendTabPanel)
            	{
            		((CommonIndicatorTrendTabPanel)jPanel).setTemplateType(templateType);
            	}
            }
        }
    }

    protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails)
    {

    }

    /**
     * Returns true or throws, checking in order the name, then at least one indicator, then the
     * trend thresholds, and stopping at the first failure.
     */
    protected boolean validTemplate(CommonTemplateCreateModel model) throws PerfException
    {
        // template name validation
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

        // Walks every trend threshold of every indicator of every member and throws on the first
        // bad trigger value, with a key that depends on whether the threshold is high or low.
        List<CommonTemplateCreateModel> multiMemList = model.getMultiMemberTemplateList();
        for (CommonTemplateCreateModel tempMem : multiMemList)
        {
            List<CommonIndicatorConfiguration> validateTrendIndicators = tempMem.getIndiConfigList();
            // 对所有配置的指标进行遍历，对指标的趋势线阈值进行检查
            for (CommonIndicatorConfiguration tempIndi : validateTrendIndicators)
            {
                ThresholdInfo[] threshVals = tempIndi.getTrendThresholdValues();
                for (int i = 0; i < threshVals.length; i++)
                {
                    ThresholdInfo tempThreshValue = threshVals[i];
                    // Null threshold slots are skipped.
                    if (null != tempThreshValue)
                    {
                        // Only exact strings are rejected: an empty value, "0" or "0.0". For
                        // example, a high threshold "0" throws TREND_HIGH_WRONG_VALUE, while
                        // "0.00" passes this check.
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
                        else if ("0".equals(tempThreshValue.getTriggerValue())
                                || "0.0".equals(tempThreshValue.getTriggerValue()))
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

    /*
     * (non-Javadoc)
     * @see com.huawei.pms.indiselection.view.IIndicatorSelectionListner#inidcatorSelectionChanged()
     */
    public void inidcatorSelectionChanged()
    {
        // Raised before the dialog check, so it is true even when no selection dialog was opened.
        isIndicatorSelected = true;

        if (null != indiselectionDlg)
        {
            Map<Integer, List<PerfIndicatorInfo>> seleIndiMap = indiselectionDlg.getSelectedIndicatorsByResTypeID();
            // An empty result clears the flag but still replaces the panel's map with the empty
            // one below.
            if (seleIndiMap.isEmpty())
            {
                isIndicatorSelected = false;
            }

            oIndicatorPanel.setSelectedIndicatorMap(seleIndiMap);

            List<PerfIndicatorInfo> prevIndiList = new ArrayList<PerfIndicatorInfo>();

            IndicatorEventInfo eventInfo = new IndicatorEventInfo();

            Set<Entry<Integer, List<PerfIndicatorInfo>>> indiMapSet = seleIndiMap.entrySet();
            Iterator<Entry<Integer, List<PerfIndicatorInfo>>> itr = indiMapSet.iterator();
            // Flattens the lists of all resource types into one, for example {10:[a,b], 20:[c]}
            // gives [a,b,c], so the group IDs cover every resource type.
            while (itr.hasNext())
            {
                Entry<Integer, List<PerfIndicatorInfo>> entry = itr.next();
                prevIndiList.addAll(entry.getValue());
            }

            // 将原始数据转为公共数据
            List<CommonIndicatorConfiguration> tempSelected = new ArrayList<CommonIndicatorConfiguration>();
            tempSelected.addAll(TemplateUtil.convertToCommon(prevIndiList));
            List<Integer> selected = TemplateUtil.getIndicatorGrp(tempSelected);

            eventInfo.setAddedIndiGrps(selected);
            if (oIndicatorPanel.getResourceInfo() != null)
            {
                eventInfo.setResInfo(oIndicatorPanel.getResourceInfo());
            }
            // Granularity is recalculated as if every selected group had just been added, using
            // the panel's resource info when it has one.
            updateGranularity(eventInfo);

            // The group list is replaced before role support is evaluated again, so the check sees
            // the new selection.
            if (null != selectedIndiGroupIDLst)
            {
                selectedIndiGroupIDLst.clear();
                selectedIndiGroupIDLst.addAll(selected);
            }

            setRoleSupport(iTemplateId);
            oIndicatorPanel.updateTree();
        }
    }

    public boolean isIndicatorSelected()
    {
        // False until a selection callback arrives.
        return isIndicatorSelected;
    }

    public void notifyEvent(SLAParamChangeEvent eventObj)
    {
        // Any SLA parameter change marks the template as modified.
        if (null != butApply)
        {
            butApply.setEnabled(true);
        }
    }

    protected void nullify()
    {

        // Drops the dialog's references and nullifies the panel and selection dialog it owns. The
        // event handlers use oIndicatorPanel and resInfo without checks, so this belongs after the
        // dialog is finished with.
        this.templateDetails = null;
        this.resInfo = null;
        if (null != oIndicatorPanel)
        {
            oIndicatorPanel.nullify();
            oIndicatorPanel = null;
        }

        if (null != indiselectionDlg)
        {
            indiselectionDlg.nullify();
            indiselectionDlg = null;
        }

        if (null != selectedIndiGroupIDLst)
        {
            selectedIndiGroupIDLst.clear();
            selectedIndiGroupIDLst = null;
        }

        if (null != RoleSupport.getInstance())
        {
            // RoleSupport is a shared instance, so clearing it resets the role state that
            // setRoleSupport and OK rely on.
            RoleSupport.getInstance().clearObject();
        }

    }

    public void updateDefaultStatus()
    {
        // Does nothing once nullify has cleared the panel.
        if (oIndicatorPanel != null)
        {
            oIndicatorPanel.updateDefaultStatus();
        }
    }
}
