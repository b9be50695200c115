/*
 * Lets a user change an existing performance template that covers several resource types, shown as
 * one tab per type in a DeviceSeriesTemplate panel built from the given CommonTemplateCreateModel.
 * Add opens an indicator selection dialog: an AccessDevIndicatorSelectionDialog when the resource
 * type ID is 90122, a DeviceIndicatorSelectionDialog otherwise. That dialog calls back
 * inidcatorSelectionChanged, which loads the new selection into the panel. Delete removes rows
 * from the selected tab or composite sub-tab. OK and Apply go through modifyTemplate, which
 * rebuilds a fresh model tree from the tabs, confirms, validates, may fetch a backup template ID,
 * and sends the model to CommonTemplateController. The Apply button's enabled state serves as the
 * "unsaved changes" flag throughout.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.indiselection.view.AccessDevIndicatorSelectionDialog;
import com.huawei.pms.indiselection.view.CommonIndicatorSelectionDialog;
import com.huawei.pms.indiselection.view.DeviceIndicatorSelectionDialog;
import com.huawei.pms.indiselection.view.IIndicatorSelectionListner;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.templatemanagement.common.CompositeTabPane;
import com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.JOptionPane;

/**
 * Implements IIndicatorSelectionListner so that the selection dialogs opened from Add can report
 * back through inidcatorSelectionChanged and read isIndicatorSelected.
 */
public class CommonTemplateDeviceStyleModifyDialog extends ACommonTemplateDailog implements
        IIndicatorSelectionListner
{
    private static final long serialVersionUID = 6518992755981717059L;
    /**
     * Resource type of the template being edited, read from templateDetails in the constructor.
     * Its type ID picks the 90122 access path or the device path, and its style type decides how
     * getGranularity works.
     */
    private ResourceTypeInfo resInfo;
    private DeviceSeriesTemplate selectionPanel;
    /**
     * The model passed to the constructor. Its template ID is reused for the rebuilt root model
     * and for the panel. It also serves as the fallback model when the panel has none for the
     * access dialog.
     */
    private CommonTemplateCreateModel templateDetails;
    /**
     * When true, modifyTemplate must first get a backup template ID and aborts if that lookup
     * returns -1.
     */
    private boolean m_isUsedbyInstances;
    private List<Integer> selectedIndiGroupIDLst = new ArrayList<Integer>();
    /**
     * Both selection dialogs are kept in fields so that inidcatorSelectionChanged and getCommoGran
     * can read their results after the dialog calls back.
     */
    private CommonIndicatorSelectionDialog indiselectionDlg;
    private AccessDevIndicatorSelectionDialog oAccessIndiselectionDlg;

    /**
     * Set to true at the start of each selection callback and reset to false when the returned map
     * is empty. Selection dialogs read it back through isIndicatorSelected.
     */
    private boolean isIndicatorSelected;

    public CommonTemplateDeviceStyleModifyDialog(CommonTemplateCreateModel templateDetails, int iTemplDefined,
            boolean isUsed)
    {
        super(templateDetails, 1, iTemplDefined, isUsed);
        this.templateDetails = templateDetails;
        HelpManager.getInstance().enableHelpKey(
                this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance()
                        .getHelpResource("DATA_MODIFY_TEMPLATE_HELP"));
        // resInfo must be set before initalize runs and before the 90122 check, because both read
        // it.
        resInfo = templateDetails.getResTypeInfo();
        setName("CommonTemplateDeviceStyleModifyDialog" + resInfo.getResTypeName());
        // For resource type ID 90122 the header's granularity control is hidden. The same ID later
        // routes Add and the selection callback to the access dialog.
        if(resInfo.getResTypeID() == 90122)
            headerPanel.setGranularityVisible(false);
        selectedIndiGroupIDLst.clear();
        m_isUsedbyInstances = isUsed;
        initalize();
        // The dialog is sized from the screen. For example, a 1920x1080 screen gives 1920*0.85 =
        // 1632 wide and 1080*0.7 = 756 high. The minimum of 750x450 set below still applies on
        // small screens.
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        int width = (int) (screenSize.getWidth() * 0.85);
        int height = (int) (screenSize.getHeight() * 0.7);
        setSize(width, height);
        setMinimumSize(new Dimension(750, 450));
        setResizable(true);
        // Apply starts disabled because nothing has changed yet. Name, granularity and
        // indicator-selection changes enable it, and OK only saves while it is enabled.
        setApplyButtonEnabled(false);
        setDeleteButtonStatus(true);
    }

    /**
     * @see com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#initalize()
     */
    public final void initalize()
    {
        // The inherited setup runs before butSaveAs, templateDetailPanel and the new panel are
        // touched here.
        super.initalize();
        butSaveAs.setVisible(false);
        selectionPanel = new DeviceSeriesTemplate(templateDetails, 1);
        selectionPanel.setBaseDialog(this);
        // If panel setup throws, the message text is looked up as a resource key and shown with
        // the error code. The dialog then carries on filling the maps below.
        try
        {
            selectionPanel.initalize();
            selectionPanel.setTemplateID(templateDetails.getTemplateID());
            selectionPanel.roleInfoDisplay();

        }
        catch(PerfException e)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
        }
        // populateTemplateInfoMap flattens the template tree into two maps: filter info per
        // resource type ID, and member granularity per resource type ID. The first map seeds the
        // panel and the second goes to updateSelectedGranForAccess.
        Map<Integer, CompositeNELevelTemplateInfo> resTypeIDTemplateInfoMap = new HashMap<Integer, CompositeNELevelTemplateInfo>(
                5);
        Map<Integer, GranularityModel> resTypeGranMap = new HashMap<Integer, GranularityModel>();
        populateTemplateInfoMap(templateDetails, resTypeIDTemplateInfoMap, resTypeGranMap);
        updateSelectedGranForAccess(resTypeGranMap);
        selectionPanel.setNELevelTemplateInfo(resTypeIDTemplateInfoMap);
        templateDetailPanel.add(selectionPanel, BorderLayout.CENTER);

        this.pack();
        setTitle(PerfResourceMgr.getInstance().getResString("Modify"));
    }

    @Override
    protected void addButtonActionPerformed(java.awt.event.ActionEvent e)
    {
        // Add does nothing until a resource is selected in the panel.
        ResourceTypeInfo selectedResource = selectionPanel.getSelectedResource();
        if(null != selectedResource)
        {

            Map<Integer, CompositeNELevelTemplateInfo> resTypeConfigMAp = selectionPanel
                    .getNeLevelTemplateInfoMap();
            // The panel's map goes through CloneUtil.getClone and is then copied into a new typed
            // HashMap, so the selection dialog never receives the panel's own map object. Entries
            // whose key is not an Integer or whose value is not a CompositeNELevelTemplateInfo are
            // dropped. If the clone is not a Map at all, the dialog gets an empty map.
            Object clone = CloneUtil.getClone(resTypeConfigMAp);
            Map<Integer, CompositeNELevelTemplateInfo> resTypeConfigMApClone = new HashMap<Integer, CompositeNELevelTemplateInfo>();
            if(clone instanceof Map<?, ?>)
            {
                Map<?, ?> map = ((Map<?, ?>)clone);
                Set<?> keys = map.entrySet();
                Iterator<?> it = keys.iterator();
                while(it.hasNext())
                {
                    Entry<?, ?> entry = (Entry<?, ?>)it.next();
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    if(value instanceof CompositeNELevelTemplateInfo && key instanceof Integer)
                    {
                        resTypeConfigMApClone
                                .put((Integer)key, (CompositeNELevelTemplateInfo) (value));
                    }
                }
            }

            // The 90122 path prefers the panel's current template model, which an earlier
            // selection callback may have replaced. It falls back to the original templateDetails
            // when the panel has none.
            if(resInfo.getResTypeID() == 90122)
            {
                CommonTemplateCreateModel commonTemplateCreateModel = selectionPanel
                        .getTemplateModel();
                if(null == commonTemplateCreateModel)
                {
                    commonTemplateCreateModel = templateDetails;
                }

                try
                {
                    // Only the access dialog's constructor is wrapped for PerfException, and its
                    // errors are shown like the other error paths.
                    oAccessIndiselectionDlg = new AccessDevIndicatorSelectionDialog(this,
                            selectionPanel.getResInfo(), commonTemplateCreateModel,
                            resTypeConfigMApClone, 2);
                    // Registering this dialog as parent listener is what makes the selection
                    // dialog call inidcatorSelectionChanged when the user confirms.
                    oAccessIndiselectionDlg.addParentListener(this);
                    oAccessIndiselectionDlg.setVisible(true);
                }
                catch(PerfException e1)
                {
                    CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                            PerfResourceMgr.getInstance().getResString(e1.getMessage()), e1
                                    .getErrorCode());
                }
            }
            else
            {
                indiselectionDlg = new DeviceIndicatorSelectionDialog(this,
                        selectionPanel.getResInfo(), true, resTypeConfigMApClone,
                        selectionPanel.isAdvancedConfig());
                indiselectionDlg.addParentListener(this);
                indiselectionDlg.setVisible(true);
            }
        }

    }

    /**
     * Walks the template tree depth first and mutates each model on the way. For example, root A
     * with members B and C, where C has member D, puts filter info for A, B, C and D, and
     * granularities for B, D, then C. The root's own granularity is never recorded. A repeated
     * resource type ID overwrites the earlier entry.
     */
    private void populateTemplateInfoMap(CommonTemplateCreateModel templateModel,
            Map<Integer, CompositeNELevelTemplateInfo> resTypeIDTemplateInfoMap,
            Map<Integer, GranularityModel> resTypeGranMap)
    {
        CompositeNELevelTemplateInfo filterAttr = null;
        // The model's indicator list is copied into its member-level filter info before that
        // filter info is stored, so the map entry carries the selected indicators.
        templateModel.getMemberLevelFilterAttrInfo().setSelectedIndicators(
                templateModel.getPerfIndicatorList());
        filterAttr = templateModel.getMemberLevelFilterAttrInfo();
        resTypeIDTemplateInfoMap.put(templateModel.getResTypeId(), filterAttr);
        List<CommonTemplateCreateModel> multiMemberTemplateList = templateModel
                .getMultiMemberTemplateList();
        if(multiMemberTemplateList != null)
        {
            for(CommonTemplateCreateModel memberTemplateModel : multiMemberTemplateList)
            {
                populateTemplateInfoMap(memberTemplateModel, resTypeIDTemplateInfoMap,
                        resTypeGranMap);
                resTypeGranMap.put(memberTemplateModel.getResTypeId(), memberTemplateModel
                        .getGranularity());
            }
        }
    }

    @Override
    protected void deleteButtonActionPerformed(java.awt.event.ActionEvent e)
    {
        // Delete acts on the panel's currently selected tab. A plain resource type and a composite
        // one are handled differently, and nothing happens when no tab is selected.
        IResTabListener oSelectedtab = selectionPanel.getSeleIndicatorPanel();
        if(oSelectedtab != null)
        {
            if(!PMSUtil.isComposite(oSelectedtab.getResourceInfo().getResTypeID()))
            {
                // The deleted rows are also removed from the panel's indicator map, so a later Add
                // or save does not bring them back.
                List<PerfIndicatorInfo> deletedIndicators = oSelectedtab.deleteSelectedRows();
                selectionPanel.deleteIndicatorFromMap(deletedIndicators);
                // This cast requires a non-composite selected tab to be a GranularityWrapPanel.
                // The wrap panel is then told that its indicators changed.
                GranularityWrapPanel wrapPanel = (GranularityWrapPanel)oSelectedtab;
                wrapPanel.handleIndicatorChangeEvent();
                // If total indicator count of selected device tab becomes zero
                // then on deleting all the
                // indicators from that tab, that device tab should get
                // deleted(do not display that
                // deleted tab)
                if(0 >= oSelectedtab.getTotalIndiCount())
                {
                    selectionPanel.updateTree(null,false);
                }
                // The template model's indicator list is updated last, after the tree may already
                // have dropped an emptied tab.
                updateIndicatorList(oSelectedtab.getResourceInfo().getResTypeID(),
                        deletedIndicators, selectionPanel.getTemplateModel());
            }
            else
            {
                // The composite path walks wrap panel, then CompositeTabPane, then selected
                // sub-tab. If any link is missing, the later steps skip. Deletion is keyed by the
                // sub-tab's own resource type ID, not the composite's.
                GranularityWrapPanel oWrapPanel = null;
                CompositeTabPane tabPane = null;
                IResTabListener selectedSubTab = null;
                if(oSelectedtab instanceof GranularityWrapPanel)
                    oWrapPanel = (GranularityWrapPanel)oSelectedtab;
                if(oWrapPanel != null 
                        && oWrapPanel.getIndicatorTab() instanceof CompositeTabPane)
                    tabPane = (CompositeTabPane)oWrapPanel.getIndicatorTab();
                if(tabPane != null)
                    selectedSubTab = (IResTabListener)tabPane.getSelectedComponent();
                if(selectedSubTab != null)
                {
                    List<PerfIndicatorInfo> deletedIndicators = selectedSubTab
                            .deleteSelectedRows();
                    selectionPanel.deleteIndicatorFromMap(selectedSubTab.getResourceInfo()
                            .getResTypeID(), deletedIndicators);
                }
                // The composite pane is reinitialised whenever it exists, even if no sub-tab was
                // selected or nothing was deleted.
                if(tabPane != null)
                    tabPane.reInitalize();
                // The emptiness check uses the outer composite tab's total count, so the tab is
                // removed from the tree only when that total reaches zero.
                if(0 >= oSelectedtab.getTotalIndiCount())
                {
                    selectionPanel.updateTree(null,false);
                }
            }
        }
    }

    @Override
    protected void okButtonActionPerformed(java.awt.event.ActionEvent e)
    {
        // OK does nothing unless volatileTemplateName accepts the current name.
        if(volatileTemplateName(this.getTemplateName()))
        {
            boolean bStatus = false;
            // With Apply disabled there are no unsaved edits, so OK just closes. With Apply
            // enabled, a failed save keeps the dialog open.
            if(butApply.isEnabled())
            {
                bStatus = modifyTemplate();
            }
            else
            {
                bStatus = true;
            }
            if(bStatus)
            {
                cancelButtonActionPerformed(e);
            }
        }
    }

    public int getAutoFlag()
    {
        return selectionPanel.getAutoFlag();
    }

    @Override
    protected void cancelButtonActionPerformed(java.awt.event.ActionEvent e)
    {
        // Base-class cleanup through disposeDailog runs before the window's native resources and
        // children are released.
        disposeDailog();
        this.removeNotify();
        this.removeAll();
        this.dispose();
    }

    @Override
    protected void applyButtonActionPerformed(java.awt.event.ActionEvent e)
    {
        // Apply disables itself only after a successful save. On failure it stays enabled, so the
        // user can retry and OK will try to save again.
        boolean bStatus = modifyTemplate();
        if(bStatus)
        {
            butApply.setEnabled(false);
        }
    }

    /**
     * Name validation throws on a bad name. A tree with no indicator configuration anywhere throws
     * with the SELECT_ONE_INDICATOR_FOR_ACCESS message. Any other outcome returns true.
     */
    protected boolean validTemplate(CommonTemplateCreateModel model) throws PerfException
    {
        PerfDataValidator.validateName(model.getTemplateName());

        boolean isIndicatorSelected = false;
        isIndicatorSelected = validateIndicators(model);
        if(!isIndicatorSelected)
        {
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    "SELECT_ONE_INDICATOR_FOR_ACCESS"));
        }
        return isIndicatorSelected;
    }

    /**
     * The model counts as having indicators when its own configuration list is non-empty. Only
     * when that list is null or empty are members searched, recursively and stopping at the first
     * hit. For example, an empty root with members B (empty) and C (two configs) checks B, which
     * returns false, then C, which returns true and stops the loop.
     */
    private boolean validateIndicators(CommonTemplateCreateModel model) throws PerfException
    {
        boolean bIndicatorSelected = false;
        List<CommonIndicatorConfiguration> oIndiList = model.getIndiConfigList();
        if(null != oIndiList && 0 < oIndiList.size())
        {
            bIndicatorSelected = true;
        }
        else if(model.getMultiMemberTemplateList() != null)
        {
            for(Iterator iterator = model.getMultiMemberTemplateList().iterator(); iterator
                    .hasNext();)
            {
                CommonTemplateCreateModel entry = (CommonTemplateCreateModel)iterator.next();
                bIndicatorSelected = validateIndicators(entry);
                if(bIndicatorSelected)
                    break;
            }
        }
        return bIndicatorSelected;
    }

    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators()
            throws PerfException
    {
        return null;
    }

    @Override
    protected void templateTypeChanged(int templateType)
    {
    }

    /**
     * A name edit marks the dialog as changed by enabling Apply.
     */
    @Override
    protected void templateNameChanged(String templateType)
    {
        butApply.setEnabled(true);
    }

    /**
     * A granularity edit also marks the dialog as changed.
     */
    @Override
    protected void templateGranularityChanged(GranularityModel gran)
    {
        butApply.setEnabled(true);
    }

    /**
     * Builds a model from the top-level tabs only, without the composite handling used by
     * populateTemplateModelFromView. Tabs whose configured model is null are skipped. A tab whose
     * model has no indicators is still added, but at least one tab must have some. Otherwise the
     * "SelectAtleastOneIndicator" key is raised and shown as a resource message.
     */
    @Override
    protected void saveAsButtonActionPerformed(ActionEvent e)
    {
        CommonTemplateCreateModel mainModel = new CommonTemplateCreateModel();
        int countInd = 0;
        try
        {
            HashMap<Integer, GranularityModel> gMap = getGranularitiesSelected();
            for(IResTabListener eachTab : selectionPanel.getTemplateTabList())
            {
                CommonTemplateCreateModel eachmodel = null;
                if(null != eachTab)
                {
                    eachmodel = eachTab.getConfiguredTemplateModel();
                    if(null == eachmodel)
                        continue;

                    // The configuration list must be non-null here, because its size is read
                    // directly.
                    if(eachmodel.getIndiConfigList().size() > 0)
                    {
                        countInd++;
                    }
                    eachmodel.setTemplateType(getTemplateType());
                    eachmodel.setTemplateName(getTemplateName());
                    eachmodel.setTemplateType(getTemplateType());
                    // A member's granularity comes from the panel's per-resource-type map. It is
                    // null when the map has no entry for that type.
                    eachmodel.setGranularity(gMap.get(eachTab.getResourceInfo().getResTypeID()));
                    mainModel.addMultiMemberTemplateList(eachmodel);
                }
            }
            if(countInd == 0)
                throw new PerfException("SelectAtleastOneIndicator");

            mainModel.setTemplateName(getTemplateName());
            mainModel.setTemplateType(getTemplateType());
            mainModel.setResTypeId(resInfo.getResTypeID());
            mainModel.setTempalteStyle(resInfo.getResStyleType());
            mainModel.setGranularity(this.getGranularity());
        }
        catch(PerfException e2)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
                    .getInstance().getResString(e2.getMessage()), e2.getErrorCode());
            return;
        }
        // The save-as dialog receives the assembled model, with this dialog as its parent.
        CommonTemplateSaveAsDialog save = new CommonTemplateSaveAsDialog(mainModel, this);
        save.setVisible(true);
    }

    @Override
    protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails)
    {
    }

    @Override
    public void inidcatorSelectionChanged()
    {
        // The flag is set up front and switched off with an early return when nothing was
        // selected. In that case the panel and Apply are left untouched.
        isIndicatorSelected = true;
        Map<Integer, List<PerfIndicatorInfo>> seleIndiMap = null;
        if(resInfo.getResTypeID() == 90122)
        {
            // On the access path, getSelectedIndicatorsByResTypeID fills this fresh model. The
            // model then becomes the panel's template model, and Add reuses it for the next access
            // dialog.
            CommonTemplateCreateModel oTemplateModel = new CommonTemplateCreateModel();
            seleIndiMap = oAccessIndiselectionDlg.getSelectedIndicatorsByResTypeID(oTemplateModel);
            if(seleIndiMap.isEmpty())
            {
                isIndicatorSelected = false;
                return;
            }
            selectionPanel.setTemplateModel(oTemplateModel);
            selectionPanel.setSelectedIndicatorMap(seleIndiMap);
            selectionPanel.setNELevelTemplateInfo(oAccessIndiselectionDlg.getResIDTemplateInfoMap());
            // The access dialog's per-type granularities are passed to
            // updateSelectedGranForAccess, as the constructor does with the member granularities.
            updateSelectedGranForAccess(oAccessIndiselectionDlg.getGranularitiesSelected());
            selectionPanel.updateTree(null,true);

        }
        else if(null != indiselectionDlg)
        {
            // The device path runs only after a device dialog has been opened. It also copies the
            // dialog's advanced-config flag and resource info into the panel.
            seleIndiMap = indiselectionDlg.getSelectedIndicatorsByResTypeID();
            if(seleIndiMap.isEmpty())
            {
                isIndicatorSelected = false;
                return;
            }
            selectionPanel.setSelectedIndicatorMap(seleIndiMap);
            selectionPanel.setNELevelTemplateInfo(indiselectionDlg.getResIDTemplateInfoMap());
            selectionPanel.setAdvancedConfig( indiselectionDlg.isAdvancedConfig());
            selectionPanel.setResInfo(indiselectionDlg.getResourceInfo());
            PerfCheckNode selectedNode = indiselectionDlg.getLastSelectedResType();
            // The template ID is reset from the original model before the tree is rebuilt around
            // the last selected resource type node.
            selectionPanel.setTemplateID(templateDetails.getTemplateID());
            selectionPanel.updateTree(selectedNode,true);
        }
        // Apply is enabled here, marking the selection as an unsaved change.
        butApply.setEnabled(true);

    }

    @Override
    public boolean isIndicatorSelected()
    {
        return isIndicatorSelected;
    }

    /**
     * Returns true when the template was saved, or when Apply was disabled so there was nothing to
     * save. Returns false on any abort. The steps run in this order: build the model, refuse when
     * iTemplateDefined is 1, confirm, validate, get a backup ID if the template is used by
     * instances, and send.
     */
    private boolean modifyTemplate()
    {
        // The model is built even when Apply is disabled. A PerfException while building is shown
        // there and makes even an unchanged OK return false.
        CommonTemplateCreateModel mainModel = populateTemplateModelFromView();
        if(mainModel == null)
        {
            return false;
        }
        // With pending changes and iTemplateDefined equal to 1, the save is refused with the
        // SYTEMDEFINE_TEMPLATE_CANNOT_BE_MODIFIED message.
        if(butApply.isEnabled() && 1 == iTemplateDefined)
        {
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                    "SYTEMDEFINE_TEMPLATE_CANNOT_BE_MODIFIED"));
            return false;
        }

        if(butApply.isEnabled())
        {
            StringBuffer msgToShow = new StringBuffer("");
            // When any tab's filter differs from its stored copy, the filter warning comes first,
            // followed by a space and then the general confirmation text.
            if (isFilterMisMatch()) {
				msgToShow.append(
						PerfResourceMgr.getInstance().getResString("MODIFY_CONFIRM_MSG_FILTER"))
						.append(" ");
			}
            msgToShow.append(PerfResourceMgr.getInstance().getResString(
                    "MODIFY_CONFIRM_MSG"));
            int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    msgToShow.toString());
            // Only a NO_OPTION reply aborts. Any other reply value goes on to validation.
            if(reply == JOptionPane.NO_OPTION)
            {
                return false;
            }
            try
            {
                if(validTemplate(mainModel))
                {
                    try
                    {
                        if(m_isUsedbyInstances)
                        {
                            // The backup ID is looked up by the template name. -1 aborts silently
                            // here; any other value is stored on the model before sending.
                            int templateId = getBackUpTemplateId(mainModel.getTemplateName(),
                                    mainModel);
                            if(templateId == -1)
                            {
                                return false;
                            }
                            else
                            {
                                mainModel.setBackupTemplateId(templateId);
                            }
                        }
                        TemplateOperationResult oOperationResult = new CommonTemplateController()
                                .modifyTemplate(mainModel);
                        // The controller reports success as error code 0, and the returned
                        // template ID is written back to the built model.
                        if(oOperationResult.getTemplateResult().getErrorCode() == 0)
                        {
                            mainModel.setTemplateID(oOperationResult.getTemplateID());
                            return true;
                        }
                        else
                        {
                            // On failure, the code and message are traced together, and the raw
                            // error message is shown as is, not looked up as a resource key as the
                            // PerfException paths do.
                            DebugTracer.trace(1, "ok_Button_actionPerformed",
                                    "Faild to Create Data Template:", oOperationResult
                                            .getTemplateResult().getErrorCode()
                                            + oOperationResult.getTemplateResult().getErrorMsg());
                            CommonUtility.showErrorMsgDlg(this, String.valueOf(oOperationResult
                                    .getTemplateResult().getErrorMsg()));
                            return false;
                        }
                    }
                    catch(PerfException e1)
                    {
                        CommonUtility.showErrorMsgDlg(
                                this,
                                PerfResourceMgr.getInstance().getResString(e1.getMessage()), e1
                                        .getErrorCode());
                        
                        return false;
                    }
                }
                else
                {
                    return true;
                }
            }
            catch(PerfException e1)
            {
                CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance()
                        .getResString(e1.getMessage()), e1.getErrorCode());
                return false;
            }
        }
        else
        {
            return true;
        }

    }

    public HashMap<Integer, GranularityModel> getGranularitiesSelected() throws PerfException 
    {
        HashMap<Integer, GranularityModel> resTypeGranMap = null;
        resTypeGranMap = selectionPanel.getGranularitiesSelected();
        return resTypeGranMap;
    }
    
    /**
     * For resource style type 7 the granularity is the one shared by the newly selected types.
     * When getCommoGran gives null, a new model with value 9998 and its CustomerPeriodUtil text is
     * used. Every other style type uses the inherited granularity.
     */
    @Override
    public GranularityModel getGranularity()
    {
        if(resInfo.getResStyleType() == 7)
        {
            GranularityModel gM = getCommoGran();
            if(gM == null)
            {
                gM=new GranularityModel();
                gM.setValue(9998);
                gM.setStrGran(CustomerPeriodUtil.formatGranularity(9998));
            }
            return gM;
            
        }
        else
        {
            return super.getGranularity();
        }
    }

    /**
     * Returns the granularity shared by all newly selected resource types, or null if they differ.
     */
    private GranularityModel getCommoGran()
    {
        Map<Integer,GranularityModel> oGMap = null;
        List<Integer> selIds=null;
        if(selectionPanel != null)
        {
            // The access dialog's granularities are used only for type 90122 once that dialog has
            // been opened. Otherwise the panel's map is used.
            if(90122 == resInfo.getResTypeID()
                    && null != oAccessIndiselectionDlg){
               
                oGMap = oAccessIndiselectionDlg.getGranularitiesSelected();
            }else{
                oGMap = selectionPanel.getGranularitiesSelected();
            }
            selIds=selectionPanel.getNewlySelectedIds(); 
        }
        boolean isSame = true;
        GranularityModel tempGran = null;
        if(oGMap != null && selIds != null)
        {
            int count = 0;
            for(Integer restype : selIds)
            {
                GranularityModel gran = oGMap.get(restype);
                if(count >= 1)
                {
                    if(gran == null || !gran.equals(tempGran))
                    {
                        isSame = false;
                        break;
                    }
                }
                tempGran = gran;
                count++;
            }
        }
        if(!isSame)
        {
            tempGran = null;
        }
        return tempGran;
    }

    @Override
    public void enableAutoTemplate(boolean b)
    {
        // The auto checkbox is toggled only while the panel and its checkbox exist, so calls after
        // nullify have no effect.
        if(selectionPanel != null && null != selectionPanel.getAutoCheckBox())
        {
            selectionPanel.getAutoCheckBox().setEnabled(b);
        }

    }

    /**
     * Tears down the panel, then drops the references. Methods that dereference selectionPanel,
     * such as getAutoFlag or getGranularitiesSelected, must not run after this.
     */
    @Override
    protected void nullify()
    {
        if(null != selectionPanel)
        {
            selectionPanel.nullify();
            selectionPanel.removeAll();
            selectionPanel = null;
        }

        templateDetails = null;
        selectedIndiGroupIDLst = null;
        indiselectionDlg = null;
    }

    /**
     * Rebuilds the whole template tree from the current tabs. A plain tab becomes a member when it
     * has indicators or already has template details, so an existing member emptied of indicators
     * is still sent with its template ID. A composite tab becomes an intermediate model holding
     * its sub-tabs under the same rule. Any PerfException is shown and null is returned.
     */
    private CommonTemplateCreateModel populateTemplateModelFromView()
    {
        CommonTemplateCreateModel mainModel = new CommonTemplateCreateModel();
        try
        {
            HashMap<Integer, GranularityModel> gMap = getGranularitiesSelected();
            for(IResTabListener eachTab : selectionPanel.getTemplateTabList())
            {
                CommonTemplateCreateModel eachmodel = null;
                if(null != eachTab)
                {
                    // A composite tab must be a GranularityWrapPanel. If its indicator tab is not
                    // a CompositeTabPane, the whole tab is skipped.
                    if(PMSUtil.isComposite(eachTab.getResourceInfo().getResTypeID()))
                    {
                        if(((GranularityWrapPanel)eachTab).getIndicatorTab() instanceof CompositeTabPane)
                        {
                           CompositeTabPane tab = 
                               (CompositeTabPane)((GranularityWrapPanel)eachTab).getIndicatorTab();
                           
                            int compositeResType = eachTab.getResourceInfo().getResTypeID();
                            // The composite's resource info is fetched by ID through
                            // PerfCommonController and used for its ID, style type and resource
                            // info.
                            ResourceTypeInfo compositeResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(compositeResType);
                            CommonTemplateCreateModel model =new CommonTemplateCreateModel();
                            model.setResTypeId(compositeResTypeInfo.getResTypeID());
                            model.setTempalteStyle(compositeResTypeInfo.getResStyleType());
                            model.setResTypeInfo(compositeResTypeInfo);
                            model.setTemplateType(getTemplateType());
                            model.setTemplateName(getTemplateName());
                            model.setGranularity(
                                    gMap.get(compositeResType));
                            // updateDataModel runs before the template ID or filter attributes are
                            // read, so both reflect the tab's current edits.
                            if(eachTab.getTemplateDetails() != null)
                            {
                                eachTab.updateDataModel();
                                model.setTemplateID(eachTab.getTemplateDetails().getTemplateID());
                            }
                            if(selectionPanel.getNeLevelTemplateInfoMap()!=null)
                            {
                                //filter of the composite
                                eachTab.updateDataModel();
                                model.setResTypeIDFilterAttributes(selectionPanel.getNeLevelTemplateInfoMap().get(compositeResTypeInfo.getResTypeID()));
                            }
                            boolean hasAnyChildIndicators = false;
                            for(IResTabListener eachSubTab : tab.getTemplateTabList())
                            {
                                eachmodel = eachSubTab.getConfiguredTemplateModel();
                                if(null == eachmodel)
                                    continue;                                
                                if(eachmodel.haveIndicators() && !hasAnyChildIndicators)
                                {
                                    hasAnyChildIndicators=true;
                                }
                                // A sub-tab is kept when it has indicators or already exists. Its
                                // template ID is then carried over, and it gets the composite's
                                // granularity, not its own.
                                if(eachmodel.haveIndicators()||eachSubTab.getTemplateDetails()!=null)
                                {
                                    if(eachSubTab.getTemplateDetails()!=null)
                                    {
                                        eachSubTab.updateDataModel();
                                        eachmodel.setTemplateID(eachSubTab.getTemplateDetails().getTemplateID());
                                    }
                                    eachmodel.setTemplateType(getTemplateType());
                                    eachmodel.setTemplateName(getTemplateName());
                                    eachmodel.setGranularity(
                                            gMap.get(compositeResType));
                                    model.addMultiMemberTemplateList(eachmodel);
                                }
                            }
                            // The composite is sent when at least one child has indicators or when
                            // the composite pane itself has template details.
                            if(hasAnyChildIndicators||tab.getTemplateDetails()!=null)
                            {                            
                                mainModel.addMultiMemberTemplateList(model);                            
                            }
                        }
                        // The continue keeps composite tabs out of the plain-tab handling below.
                        continue;
                    }
                    eachmodel = eachTab.getConfiguredTemplateModel();
                    if(null == eachmodel)
                        continue;
                    if(eachmodel.haveIndicators()||eachTab.getTemplateDetails()!=null)
                    {
                        eachmodel.setTemplateType(getTemplateType());
                        if(eachTab.getTemplateDetails()!=null)
                            eachmodel.setTemplateID(eachTab.getTemplateDetails().getTemplateID());
                        eachmodel.setTemplateName(getTemplateName());
                        GranularityModel oGranModel = null;
                        // A non-empty granularity selection list for the tab takes precedence. The
                        // panel's per-type map is used only when there is no list or it is empty.
                        GranularitySelectModel oGranSelModel = getGranSelectList(eachTab.getResourceInfo().getResTypeID());
                        if(null != oGranSelModel && !oGranSelModel.getListOfGrans().isEmpty())
                        {
                            oGranModel =  oGranSelModel.getSelectedGranularity();
                        }
                        else
                        {
                            oGranModel =  gMap.get(eachTab.getResourceInfo().getResTypeID());
                        }
                        eachmodel.setGranularity(oGranModel);
                        if(selectionPanel.getNeLevelTemplateInfoMap()!=null)
                        {
                            eachTab.updateDataModel();
                            eachmodel.setResTypeIDFilterAttributes(selectionPanel.getNeLevelTemplateInfoMap().get(eachTab.getResourceInfo().getResTypeID()));
                        }
                        mainModel.addMultiMemberTemplateList(eachmodel);
                    }
                }
            }

            // The root keeps the original template ID, so the controller modifies the same
            // template. The auto flag, role ID and advanced-config flag (stored as 1 or 0) come
            // from the panel.
            mainModel.setTemplateID(templateDetails.getTemplateID());
            mainModel.setTemplateName(getTemplateName());
            mainModel.setTemplateType(getTemplateType());
            mainModel.setResTypeId(resInfo.getResTypeID());
            mainModel.setTempalteStyle(resInfo.getResStyleType());
            mainModel.setGranularity(this.getGranularity());
            mainModel.setAuto(getAutoFlag());
            mainModel.setRoleId(selectionPanel.getRoleId());
            mainModel.setAdvancedConfig(selectionPanel.isAdvancedConfig() ? 1 : 0);
  
        }
        catch(PerfException e2)
        {
            CommonUtility.showErrorMsgDlg(this,
                    PerfResourceMgr.getInstance().getResString(e2.getMessage()), e2.getErrorCode());
            mainModel = null;
        }
        return mainModel;

    }
    
    /**
     * Checks whether the member level filter of any configured tab differs from its original copy.
     */
    private boolean isFilterMisMatch()
    {
        // Scans the same tabs as populateTemplateModelFromView and compares each tab's current
        // member-level filter with its stored copy through filterNotChanged. Composite tabs are
        // checked only when some child has indicators. Plain tabs are checked when they have
        // indicators or template details and are GranularityWrapPanels. Any single difference
        // makes the result true.
        boolean filterMismatch = false;
        CompositeNELevelTemplateInfo modifiedFilterInfo = null, existingFilterInfo = null;
        try
        {
            for(IResTabListener eachTab : selectionPanel.getTemplateTabList())
            {
                CommonTemplateCreateModel eachmodel = null;
                if(null != eachTab)
                {
                    if(PMSUtil.isComposite(eachTab.getResourceInfo().getResTypeID()))
                    {
                        if(((GranularityWrapPanel)eachTab).getIndicatorTab() instanceof CompositeTabPane)
                        {
                           CompositeTabPane tab = (CompositeTabPane)((GranularityWrapPanel)eachTab).getIndicatorTab();                        
                            boolean hasAnyChildIndicators = false;
                            for(IResTabListener eachSubTab : tab.getTemplateTabList())
                            {
                                eachmodel = eachSubTab.getConfiguredTemplateModel();
                                if(null == eachmodel)
                                    continue;                                
                                if(eachmodel.haveIndicators() && !hasAnyChildIndicators)
                                {
                                    hasAnyChildIndicators=true;
                                }
                            }
                            if(hasAnyChildIndicators)
                            {
                                if(eachTab instanceof GranularityWrapPanel){
                                    
                                    modifiedFilterInfo = ((GranularityWrapPanel)eachTab).getMemberLevelFilterInfo();
                                    existingFilterInfo = ((GranularityWrapPanel)eachTab).getCloneMemberLevelFilterInfo();
                                    
                                    // A null current filter counts as unchanged.
                                    if(modifiedFilterInfo!=null && !modifiedFilterInfo.filterNotChanged(existingFilterInfo)){
                                        filterMismatch = true;
                                    }
                                }
                            }
                        }
                        continue;
                    }
                    eachmodel = eachTab.getConfiguredTemplateModel();
                    if(null == eachmodel)
                        continue;
                    if((eachmodel.haveIndicators()||eachTab.getTemplateDetails()!=null) &&
                        eachTab instanceof GranularityWrapPanel)
                    {
                        //modified filter
                        modifiedFilterInfo = ((GranularityWrapPanel)eachTab).getMemberLevelFilterInfo();
                        //existing filter
                        existingFilterInfo = ((GranularityWrapPanel)eachTab).getCloneMemberLevelFilterInfo();
                        
                        if(modifiedFilterInfo!=null && !modifiedFilterInfo.filterNotChanged(existingFilterInfo)){
                            filterMismatch = true;
                        }                        
                    }
                }
            }
        }
        catch(PerfException e)
        {
            // A PerfException stops the scan and is only traced. Differences found before it still
            // make the result true.
            DebugTracer.trace(e);
        }
        return filterMismatch;
    }


}
