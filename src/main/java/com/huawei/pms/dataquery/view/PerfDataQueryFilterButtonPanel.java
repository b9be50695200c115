package com.huawei.pms.dataquery.view;

import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dataquery.datamodel.PerfDataQueryDataModel;
import com.huawei.pms.dataquery.datamodel.PerfDataQueryPagingObject;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQIndicators;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceDetails;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateNameId;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Panel with command buttons on filter dialog
 * 
 */
public class PerfDataQueryFilterButtonPanel extends javax.swing.JPanel
        implements
            java.awt.event.ActionListener
{
    
    /**
     * The Serial Version ID of the class
     */
    private static final long             serialVersionUID                = 7950189182537323315L;
    
    /**
     * Component of the class
     */
    private static javax.swing.JButton    saveAsBtn;
    
    /**
     * Component of the class
     */
    private static javax.swing.JButton    clearBtn;
    
    /**
     * Save as button of this panel
     */
    private javax.swing.JButton           panelSaveAsBtn;
    
    /**
     * Clear button of this panel
     */
    private javax.swing.JButton           panelClearBtn;
    
    /**
     * Data query data model
     */
    private final transient PerfDataQueryDataModel     dataQueryModel                  = PerfDataQueryDataModel.getInstance();
    
    /**
     * Reference of the filter dialog
     */
    private IPerfDataQueryFilterDialog           dqFilterDlg;
    
    /**
     * Component of the class
     */
    private javax.swing.JButton           saveBtn;
    
    /**
     * Component of the class
     */
    private javax.swing.JButton           okBtn;
    
    /**
     * Component of the class
     */
    private javax.swing.JButton           cancelBtn;
    
    /**
     * flag for Creating
     */
    private boolean                       bIsCreate                       = false;
    /**
     * The object of performance Data query Controller
     */
    private transient PerfDataQueryControllerImpl    dqController;
    
    /**
     * The Performance DQ Template info
     */
    private transient PerfDQTemplateInfo dQTemplateInfo;
    
    /**
     * Have privilege for Save
     */
    private boolean                       hasPrivForSave                      = false;
    
    /**
     * Resource Manager instance
     */
    private transient PerfResourceMgr                 resMgr                          = PerfResourceMgr.getInstance();
    
    /**
     * reference to vpn filter dialog
     */
    private PerfVPNDataQueryFilterDlg     perfVPNDataQueryFilterDlg;
    
    /**
     * select indicator panel.
     */
    private PerfDataQuerySelectIndiPanel  perfDataQuerySelectIndiPanel;
    
    /**
     * The class constructor
     * 
     * @param aFilterDialog
     *        The filter dialog
     */
    public PerfDataQueryFilterButtonPanel ( final IPerfDataQueryFilterDialog aFilterDialog )
    {
        // The dialog is cast once here so that the VPN-specific calls in save can reach it; it
        // stays null for every other dialog type.
        this.dqFilterDlg = aFilterDialog;
        if (this.dqFilterDlg instanceof PerfVPNDataQueryFilterDlg)
        {
            this.perfVPNDataQueryFilterDlg = (PerfVPNDataQueryFilterDlg) this.dqFilterDlg;
        }
        
        this.dqController = PerfDataQueryControllerImpl.getInstance();
        
        // jbInit must run before setComponentCodes, because that method calls setName on the
        // buttons jbInit creates.
        jbInit();
        
        setComponentCodes();
        
    }
    
    /**
     * Enables or disables the clear and save as buttons
     * 
     * @param a_isEnable
     *        true to enable the buttons
     */
    public static void enableClearSaveBtnStatus(final boolean a_isEnable)
    {
        // These buttons are static, so each new panel replaces them; this method always acts on
        // the buttons of the panel built last.
        clearBtn.setEnabled(a_isEnable);
        saveAsBtn.setEnabled(a_isEnable);
    }
    
    /**
     * This method used to check if user selects the resources or not
     * 
     * @param aPerfDQResourceInfo
     *        Selects resources
     * @return true if no resources are selected otherwise false
     */
    public static boolean isResListEmptyForResType ( final PerfDQResourceInfo aPerfDQResourceInfo )
    {
        // Returns true for an empty details list, and also when every details entry has an empty
        // basic-info list.
        Iterator<PerfDQResourceDetails> l_listDQResDetails = aPerfDQResourceInfo.getResourceDetailsList().iterator();
        PerfDQResourceDetails l_perfDQResourceDetails = null;
        
        while (l_listDQResDetails.hasNext())
        {
            l_perfDQResourceDetails = l_listDQResDetails.next();
            
            if (l_perfDQResourceDetails.getResBasicInfoList().size() > 0)
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * This is the getter method for the clear button
     * 
     * @return Clear button for Data Query Filter Data
     */
    public static javax.swing.JButton getM_clear()
    {
        return clearBtn;
    }
    
    /**
     * This method is used to set names of components
     */
    private void setComponentCodes()
    {
        saveAsBtn.setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_FILTER_BUTTON_PANEL_saveAs"));
        clearBtn.setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_FILTER_BUTTON_PANEL_clear"));
        saveBtn.setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_FILTER_BUTTON_PANEL_save"));
        okBtn.setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_FILTER_BUTTON_PANEL_ok"));
        cancelBtn.setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_FILTER_BUTTON_PANEL_cancel"));
        setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_FILTER_BUTTON_PANEL"));
    }
    
    /**
     * This method is used to initialize create dialogue
     */
    private void jbInit()
    {
        DebugTracer.trace(1, getClass().getName(), "jbInit", "Entering - jbInit");
        setSize(700, 80);
        setLayout(new XYLayout());
        
        // saveAsBtn and clearBtn are static and reassigned on every construction, so any earlier
        // panel's static references now point at this panel's buttons.
        saveAsBtn = new javax.swing.JButton(PerfResourceMgr.getInstance().getResString("SAVE_AS_QUERY_TEMPLATE"));
        saveAsBtn.setToolTipText(PerfResourceMgr.getInstance().getResString("SAVE_AS_QUERY_TEMPLATE"));
        // Save-as starts disabled without privilege 32532; setVisibleForSaveAsButton checks the
        // same privilege again on each call.
        final boolean l_hasPrivForSaveAs = PerfModule.getInstance().hasUserOperationPrivilege(32532);
        if (!l_hasPrivForSaveAs)
        {
            saveAsBtn.setEnabled(false);
        }
        saveAsBtn.addActionListener(this);
        saveAsBtn.setActionCommand("saveas");
        saveAsBtn.setMnemonic(KeyEvent.VK_E);
        saveAsBtn.setToolTipText(PerfResourceMgr.getInstance().getResString("saveas"));
        clearBtn = new javax.swing.JButton(PerfResourceMgr.getInstance().getResString("clear"));
        clearBtn.addActionListener(this);
        clearBtn.setActionCommand("clear");
        clearBtn.setMnemonic(KeyEvent.VK_L);
        this.panelSaveAsBtn = saveAsBtn;
        this.panelClearBtn = clearBtn;
        
        this.saveBtn = new javax.swing.JButton(PerfResourceMgr.getInstance().getResString("save"));
        
        // The save privilege is read once here and cached, while the button itself always starts
        // disabled until setVisibleForSaveButton(true) is called.
        hasPrivForSave = PerfModule.getInstance().hasUserOperationPrivilege(32533);
        this.saveBtn.setEnabled(false);
        
        this.saveBtn.addActionListener(this);
        this.saveBtn.setActionCommand("save");
        this.saveBtn.setMnemonic(KeyEvent.VK_S);
        
        this.okBtn = new javax.swing.JButton(PerfResourceMgr.getInstance().getResString("ok"));
        this.okBtn.addActionListener(this);
        this.okBtn.setActionCommand("ok");
        
        this.cancelBtn = new javax.swing.JButton(PerfResourceMgr.getInstance().getResString("cancel"));
        this.cancelBtn.addActionListener(this);
        this.cancelBtn.setActionCommand("cancel");
        
        // XYLayout places the buttons at absolute positions inside the 700 by 80 panel, so a wider
        // label needs its width and the positions after it changed too.
        add(saveAsBtn, new XYConstraints(5, 5, 200, 21));
        add(clearBtn, new XYConstraints(210, 5, 80, 21));
        add(this.saveBtn, new XYConstraints(395, 5, 80, 21));
        add(this.okBtn, new XYConstraints(490, 5, 80, 21));
        add(this.cancelBtn, new XYConstraints(585, 5, 80, 21));
        DebugTracer.trace(1, getClass().getName(), "jbInit", "Entering - jbInit");
    }
    
    /**
     * Dispatches the button actions by their action command
     * 
     * @param e
     *        The action event
     * 
     */
    public void actionPerformed ( final java.awt.event.ActionEvent e )
    {
        final String actionCmd = e.getActionCommand();
        if ("saveas".equals(actionCmd))
        {
            saveAsActionPerformed();
        }
        else if ("clear".equals(actionCmd))
        {
            clearActionPerformed();
        }
        else if ("save".equals(actionCmd))
        {
            saveActionPerformed();
        }
        else if ("ok".equals(actionCmd))
        {
            // Both jump flags are cleared only when OK comes from the button; direct callers of
            // okActionPerformed keep whatever flags are set, which governs the indicator step
            // below.
            PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(false);
            PerfModule.getInstance().setJumpToDataQueryFromMonitorConfigMemberPanel(false);
            okActionPerformed();
        }
        else if ("cancel".equals(actionCmd))
        {
            cancelActionPerformed();
        }
    }
    
    /**
     * This method called while performing cancel action
     */
    private void cancelActionPerformed()
    {
        dqFilterDlg.cancelActionPerformed();
    }
    
    /**
     * This method called while performing OK action
     */
    public void okActionPerformed()
    {
        // This runs before validation, so the navigation indicator list is cleared even when OK is
        // rejected and the dialog stays open.
        PerfDataQueryNavigationPanel.getInstance().nullifyIndicatorList();
        try
        {
            if (dqFilterDlg instanceof PerfVPNDataQueryFilterDlg)
            {
                boolean isValid = ((PerfVPNDataQueryFilterDlg) dqFilterDlg).validateTabData(0);
                
                if (!isValid)
                {
                    return;
                }
                dQTemplateInfo = dqFilterDlg.getDataQueryTemplate();
            }
            else
            {
                // The limit is strict: 10 selected indicators pass and 11 are rejected.
                // setIndiPanel must have been called before OK on a non-VPN dialog.
                if (10 < perfDataQuerySelectIndiPanel.getSelectedIndiCount())
                {
                    CommonUtility.showInformationDlg(perfDataQuerySelectIndiPanel, resMgr
                            .getResString("NOT_EXCEED_10_INDICATORS"));
                    return;
                }
                dQTemplateInfo = dqFilterDlg.getDataQueryTemplate();
                // Only the non-VPN path runs validateDQTemplate; the VPN path relies on
                // validateTabData(0) returning false instead of throwing.
                validateDQTemplate(dQTemplateInfo);
            }
            
        }
        catch (PerfException ex)
        {
            CommonUtility.showInformationDlg(this, ex.getMessage());
            return;
        }
        // The whole template is stored as current before the per-index requests are built from it.
        dataQueryModel.storeCurrentDataQueryTemplate(dQTemplateInfo);
        
        final int iResListSize = dQTemplateInfo.getResourceList().size();
        // Each index reads both the resource list and the indicator list, so the indicator list
        // must be at least as long as the resource list.
        for (int iResListindex = 0; iResListindex < iResListSize; iResListindex++)
        {
            final PerfDQTemplateInfo l_oDQTemplateInfoRes = getTemplateInfoWithTwoResources(dQTemplateInfo,
                    iResListindex);
            // A null result means that resource entry has no details; that index is skipped
            // without a request.
            if (null != l_oDQTemplateInfoRes)
            {
                try
                {
                    // OK and save are disabled while a request is sent and re-enabled only if it
                    // fails. On success the dialog is closed at the end of this method.
                    setVisibleForOKButton(false);
                    setVisibleForSaveButton(false);
                    sendQueryReqToServer(l_oDQTemplateInfoRes);
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(1, getClass().getName(), "saveAsDQTemplate", e.getMessage());
                    CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
                    setVisibleForOKButton(true);
                    setVisibleForSaveButton(true);
                    // A failure on any index stops the loop, so later indexes are not sent and the
                    // view below is not updated.
                    return;
                }
            }
        }

        PerfDataQueryResultPanel.getInstance().clear();
        
        final PerfDataQueryNavigationPanel oNavidPanel = PerfDataQueryNavigationPanel.getInstance();
        oNavidPanel.setSelectDisplayMode(0);
        oNavidPanel.setSelectedShowYAxis(false);
        
        // set intial granularity as per data query interval for panel
        oNavidPanel.setInitialGranularity(dQTemplateInfo.getGranularityPeriod());
        if (!PerfModule.getInstance().isBJumpToDataQueryFromMonitorConfig())
        {
            // Reads the indicator list of the first indicator set only, and is skipped when the
            // monitor-config jump flag is still set.
            oNavidPanel.setSelectionIndiInfolist(dQTemplateInfo.getIndiInfos().get(0).getIndicatorInfoList());
        }
        
        final PerfDataQueryPagingObject oPagingObj = PerfDataQueryPagingObject.getInstance();
        final PerfDataQueryButtonPanel oQueryButtonPanel = PerfDataQueryButtonPanel.getInstance();
        final int iResStyle = oQueryButtonPanel.getResStyle();
        
        // For styles 5 and 7, paging is keyed on the first resource info that has at least one
        // basic-info entry. If none has one, paging is not updated, but the result view is still
        // refreshed.
        if ((iResStyle == 5) || (iResStyle == 7))
        {
            // In VPN case, populate paging data with the first non-empty res list
            PerfDQResourceInfo oDQResInfo = null;
            final List<PerfDQResourceInfo> oResInfoList1 = dQTemplateInfo.getResourceList();
            
            for (Iterator<PerfDQResourceInfo> oItrResInfo = oResInfoList1.iterator(); oItrResInfo.hasNext();)
            {
                oDQResInfo = oItrResInfo.next();
                if (!isResListEmptyForResType(oDQResInfo))
                {
                    oPagingObj.updateResourceList(oDQResInfo.getResType().getId(), dQTemplateInfo.getResourceList(),
                            true);
                    break;
                }
            }
            
            final PerfDataQueryResultPanel dqResultPanel = PerfDataQueryResultPanel.getInstance();
            dqResultPanel.updateView();
        }
        else
        {
            // Other styles key paging on the template's own resource type id, with no check for
            // emptiness.
            oPagingObj.updateResourceList(dQTemplateInfo.getResTypeID(), dQTemplateInfo.getResourceList(), true);
        }
        
        final PerfDQTemplateNameId oTempNameID = dQTemplateInfo.getPerfDQTemplateNameId();
        if (null != oTempNameID)
        {
            final String strTemplateName = oTempNameID.getDqTemplateName();
            // Names that are null, empty or only spaces are not added to the template list; "   "
            // trims to length 0.
            if ((null != strTemplateName) && (0 != strTemplateName.trim().length()))
            {
                PerfDataQueryButtonPanel.addTemplateName(oTempNameID.getDqTemplateName(), dQTemplateInfo
                        .getResTypeID());
            }
        }
        // The dialog is closed by the same call that the Cancel button uses.
        dqFilterDlg.cancelActionPerformed();
    }
    
    /**
     * This method resets the query data in the data model, clearing the data map and adding an empty query entry
     * 
     * @param aDQTemplateInfoClone
     *        Data query object with one resource type and one indicator set
     * @throws PerfException
     *         in case of server error
     */
    private void sendQueryReqToServer ( final PerfDQTemplateInfo aDQTemplateInfoClone )
            throws PerfException
    {
        
        // Each call clears the whole data map before adding its single null entry. The argument is
        // not read.
        dataQueryModel.clearDataMap();
        dataQueryModel.addQueryData(null);
    }
    
    /**
     * This method is used to create a new object of PerfDQTemplateInfo
     * 
     * @param templateInfo
     *        The data query template info
     * @param index
     *        The index number
     * @return The object of PerfDQTemplateInfo which consists of the indicator set at the index and at most two
     *         resources of the first resource details at the index, or null if there are no resource details
     */
    private PerfDQTemplateInfo getTemplateInfoWithTwoResources ( final PerfDQTemplateInfo templateInfo,
            final int index )
    {
        // Builds a reduced copy for one index. Shared values such as the name id and times are set
        // by reference from the source template.
        final PerfDQTemplateInfo l_tempInfoRes = new PerfDQTemplateInfo();
        
        l_tempInfoRes.setPerfDQTemplateNameId(templateInfo.getPerfDQTemplateNameId());
        l_tempInfoRes.setResTypeID(templateInfo.getResTypeID());
        l_tempInfoRes.setIsFromNE(templateInfo.isFromNE());
        l_tempInfoRes.setTimeBucket(templateInfo.getTimeBucket());
        l_tempInfoRes.setGranularityPeriod(templateInfo.getGranularityPeriod());
        l_tempInfoRes.setStartTime(templateInfo.getStartTime());
        l_tempInfoRes.setEndTime(templateInfo.getEndTime());
        l_tempInfoRes.setParentResourceInfo(templateInfo.getParentResourceInfo());
        
        final List<PerfDQIndicators> l_perfDqIndis = templateInfo.getIndiInfos();
        final ArrayList<PerfDQIndicators> l_perfDqIndisRes = new ArrayList<PerfDQIndicators>(0);
        // Only the indicator set at the same index is kept, in a one-element list.
        final PerfDQIndicators l_perfDQIndiRes = l_perfDqIndis.get(index);
        l_perfDqIndisRes.add(l_perfDQIndiRes);
        l_tempInfoRes.setIndiInfos(l_perfDqIndisRes);
        
        final PerfDQResourceInfo l_perfDQResInfo = templateInfo.getResourceList().get(index);
        final PerfDQResourceInfo l_perfDQResInfoRes = new PerfDQResourceInfo();
        final ArrayList<PerfDQResourceInfo> l_perfDQResInfoList = new ArrayList<PerfDQResourceInfo>(0);
        l_perfDQResInfoRes.setResType(l_perfDQResInfo.getResType());
        
        PerfDQResourceDetails l_ResourceDetails = null;
        // An empty details list returns null before anything is added to the copy.
        if (l_perfDQResInfo.getResourceDetailsList().size() == 0)
        {
            return null;
        }
        // Only the first details entry is used; any further details entries at this index are
        // dropped.
        l_ResourceDetails = l_perfDQResInfo.getResourceDetailsList().get(0);
        final PerfDQResourceDetails l_ResourceDetailsRes = new PerfDQResourceDetails();
        l_ResourceDetailsRes.setDevice(l_ResourceDetails.getDevice());
        final ArrayList<PerfDQResourceBasicInfo> l_ResourceBaseInfoListRes = new ArrayList<PerfDQResourceBasicInfo>(0);
        int l_resCount = 0;
        // hasNext is tested before the count, so next is never called past two items. Five
        // basic-info entries give two, one gives one, and none gives an empty list.
        for (Iterator<PerfDQResourceBasicInfo> iterator = l_ResourceDetails.getResBasicInfoList().iterator(); iterator
                .hasNext()
                && (l_resCount < 2); l_resCount++)
        {
            final PerfDQResourceBasicInfo perfDQResourceBasicInfo = iterator.next();
            l_ResourceBaseInfoListRes.add(perfDQResourceBasicInfo);
        }
        l_ResourceDetailsRes.setResBasicInfoList(l_ResourceBaseInfoListRes);
        final ArrayList<PerfDQResourceDetails> l_ResourceDetailstRes = new ArrayList<PerfDQResourceDetails>(0);
        l_ResourceDetailstRes.add(l_ResourceDetailsRes);
        l_perfDQResInfoRes.setResourceDetailsList(l_ResourceDetailstRes);
        l_perfDQResInfoList.add(l_perfDQResInfoRes);
        l_tempInfoRes.setResourceList(l_perfDQResInfoList);
        return l_tempInfoRes;
    }
    
    /**
     * This method is used to perform save action
     */
    private void saveActionPerformed()
    {
        PerfDQTemplateInfo l_DQTemplateInfo = null;
        try
        {
            if (dqFilterDlg instanceof PerfVPNDataQueryFilterDlg)
            {
                ((PerfVPNDataQueryFilterDlg) dqFilterDlg).validateTabData();
                l_DQTemplateInfo = dqFilterDlg.getDataQueryTemplate();
            }
            else
            {
                l_DQTemplateInfo = dqFilterDlg.getDataQueryTemplate();
                validateDQTemplate(l_DQTemplateInfo);
            }
        }
        catch (PerfException ex)
        {
            CommonUtility.showInformationDlg(this, ex.getMessage());
            return;
        }

        try
        {
            // The same controller call is made with true by saveAsDQTemplate. Here false is
            // passed.
            final boolean l_Result = dqController.saveOrSaveAsDataQueryTemplateInfo(l_DQTemplateInfo, false);
            if (l_Result)
            {
                CommonUtility.showInformationDlg(FrameworkUtilities.getMainFrame(), PerfResourceMgr.getInstance()
                        .getResString("TEMPLATE_SAVED_SUCCESSFULLY"));
                // After a successful save the button stays disabled until
                // setVisibleForSaveButton(true) is called again; a false result shows nothing.
                setVisibleForSaveButton(false);
                if (null != perfVPNDataQueryFilterDlg)
                {
                    perfVPNDataQueryFilterDlg.setMselectedVpnInfo(l_DQTemplateInfo.getParentResourceInfo());
                }
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, getClass().getName(), "saveAsDQTemplate", e.getMessage());
            CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
        }
    }
    
    /**
     * This method is used for clearing the selected items
     */
    private void clearActionPerformed()
    {
        dqFilterDlg.clearSelectedInfo();
        // This disables clear and save-as on this panel's own buttons.
        this.panelClearBtn.setEnabled(false);
        this.panelSaveAsBtn.setEnabled(false);
    }
    
    /**
     * This method calls to save as dialogue.
     */
    private void saveAsActionPerformed()
    {
        // Same limit as OK: more than 10 selected indicators block the save-as dialog, while
        // exactly 10 open it.
        if (perfDataQuerySelectIndiPanel.getSelectedIndiCount() > 10)
        {
            CommonUtility.showInformationDlg(perfDataQuerySelectIndiPanel, resMgr
                    .getResString("NOT_EXCEED_10_INDICATORS"));
        }
        else
        {
            dqFilterDlg.showSaveAsDialog();
        }
    }
    
    /**
     * This method is used for creating a new template
     * 
     * @param aDQTemplateInfo
     *        Data query template info
     * @return true, if successful, otherwise returns false
     * @throws PerfException
     *         in case of any problem occurred
     */
    public boolean saveAsDQTemplate ( final PerfDQTemplateInfo aDQTemplateInfo )
            throws PerfException
    {
        
        DebugTracer.trace(1, getClass().getName(), "saveAsDQTemplate", "Enter saveAsDQTemplate");
        
        final PerfDQTemplateNameId l_dqTemplateNameId = aDQTemplateInfo.getPerfDQTemplateNameId();
        
        // A null name id skips name validation entirely and the template goes straight to the
        // controller.
        validateTemplateName(l_dqTemplateNameId);
        
        boolean result = false;
        result = dqController.saveOrSaveAsDataQueryTemplateInfo(aDQTemplateInfo, true);
        
        DebugTracer.trace(1, getClass().getName(), "saveAsDQTemplate", "Exit saveAsDQTemplate");
        
        return result;
    }
    
    /**
     * This method used for validating the template name
     * 
     * @param a_dqTemplateNameId
     *        The template name and id
     * @throws PerfException
     *         in case of invalid input for template name
     */
    private void validateTemplateName ( final PerfDQTemplateNameId a_dqTemplateNameId )
            throws PerfException
    {
        if (null != a_dqTemplateNameId)
        {
            final String l_tempName = a_dqTemplateNameId.getDqTemplateName();
            validateNameString(l_tempName);
        }
    }
    
    /**
     * This method is used for validating the name string
     * 
     * @param aName
     *        The name string
     * @throws PerfException
     *         in case of invalid input for name string
     */
    void validateNameString ( final String aName )
            throws PerfException
    {
        // Any space fails here, before the general validator runs, so "a b" gets the no-space
        // message. A null name throws NullPointerException here.
        if (aName.contains(" "))
        {
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    "ENTER_NAME_WITHOUT_SPACE"));
        }
        
        PerfDataValidator.validateName(aName);
        
    }
    
    /**
     * give error if no resource is added or checked and not indicator added or checked.If some of the resources are
     * deleted from server it shows error resource has been deleted.
     * 
     * @param aPerfDqTemplateInfo
     *        The data query template info
     * @throws PerfException
     *         in case of any problem occurred
     */
    void validateDQTemplate ( final PerfDQTemplateInfo aPerfDqTemplateInfo )
            throws PerfException
    {
        // Checks run in order: null template, then resources, then indicators, and only the first
        // failure is reported.
        if (null == aPerfDqTemplateInfo)
        {
            DebugTracer.trace(1, getClass().getName(), "validateDQTemplate", "Invalid Template");
            throw new PerfException(PerfResourceMgr.getInstance().getResString("INVALID_TEMPLATE"));
        }
        
        if (this.isResListEmpty(aPerfDqTemplateInfo.getResourceList()))
        {
            // When no resources are selected, the deleted-from-server message takes priority over
            // the plain selection message.
            if (dqFilterDlg.areResouresDeletedFromServer())
            {
                DebugTracer.trace(1, getClass().getName(), "validateDQTemplate",
                        "Some/All of the resources are deleted from server");
                throw new PerfException(PerfResourceMgr.getInstance().getResString("RESOURCES_DELETED"));
            }
            DebugTracer.trace(1, getClass().getName(), "validateDQTemplate",
                    "Invalid Data Query Template : No resources are selected");
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    "SELECT_DQ_RESOURCE_ERROR"));
        }
        if (this.isIndiListEmpty(aPerfDqTemplateInfo.getIndiInfos()))
        {
            DebugTracer.trace(1, getClass().getName(), "validateDQTemplate",
                    "Invalid Data Query Template : No Indicators are selected");
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    "SELECT_DQ_INDICATOR_ERROR"));
        }
    }
    
    /**
     * This method is used for validating indicators list
     * 
     * @param adqIndis
     *        The Indicators List
     * @return true, if no indicators are selected, otherwise returns false
     */
    private boolean isIndiListEmpty ( final List<PerfDQIndicators> adqIndis )
    {
        // Returns true for an empty list, and also when every indicator set has an empty indicator
        // list.
        final Iterator<PerfDQIndicators> l_indisItr = adqIndis.iterator();
        PerfDQIndicators l_perfDQIndicators = null;
        
        while (l_indisItr.hasNext())
        {
            l_perfDQIndicators = l_indisItr.next();
            
            if (l_perfDQIndicators.getIndicatorInfoList().size() > 0)
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * This method check if user selects the resources or not
     * 
     * @param aDQResInfo
     *        Selects resources
     * @return true if no resources are selected otherwise false
     * 
     */
    private boolean isResListEmpty ( final List<PerfDQResourceInfo> aDQResInfo )
    {
        // Returns true for an empty list, and when no details entry under any resource info has a
        // basic-info entry; one entry anywhere is enough to return false.
        final Iterator<PerfDQResourceInfo> l_dqResInfoItr = aDQResInfo.iterator();
        PerfDQResourceInfo l_perfDQResourceInfo = null;
        
        while (l_dqResInfoItr.hasNext())
        {
            l_perfDQResourceInfo = l_dqResInfoItr.next();
            final Iterator<PerfDQResourceDetails> l_listDQResDetails = l_perfDQResourceInfo.getResourceDetailsList()
                    .iterator();
            PerfDQResourceDetails l_perfDQResourceDetails = null;
            
            while (l_listDQResDetails.hasNext())
            {
                l_perfDQResourceDetails = l_listDQResDetails.next();
                
                if (l_perfDQResourceDetails.getResBasicInfoList().size() > 0)
                {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * This method enables or disables save as button on basis of boolean value
     * 
     * @param aVisible
     *        Visible or not visible
     */
    public void setVisibleForSaveAsButton ( final boolean aVisible )
    {
        // The privilege is queried on every call, so passing true never enables the button without
        // privilege 32532.
        this.panelSaveAsBtn.setEnabled(aVisible && PerfModule.getInstance().hasUserOperationPrivilege(32532));
    }
    
    /**
     * This method enables or disables save button on basis of boolean value
     * 
     * @param aVisible
     *        Visible or not visible
     */
    public void setVisibleForSaveButton ( final boolean aVisible )
    {
        if (aVisible && hasPrivForSave)
        {
            saveBtn.setEnabled(true);
        }
        else
        {
            saveBtn.setEnabled(false);
        }
    }
    
    /**
     * This method enables or disables ok on basis of boolean value
     * 
     * @param aVisible
     *        Visible or not visible
     */
    public void setVisibleForOKButton ( final boolean aVisible )
    {
        okBtn.setEnabled(aVisible);
    }
    
    /**
     * This is the getter method for isCreate variable of the class
     * 
     * @return isCreate
     */
    public boolean isCreate()
    {
        return bIsCreate;
    }
    
    /**
     * This is the setter method for isCreate variable of the class
     * 
     * @param isCreate
     *        whether can create
     */
    public void setCreate ( final boolean isCreate )
    {
        this.bIsCreate = isCreate;
    }
    
    /**
     * This is the setter method for perfDataQuerySelectIndiPanel instance of the class
     * 
     * @param a_PerfDataQuerySelectIndiPanel
     *        select indicator panel
     */
    public void setIndiPanel ( final PerfDataQuerySelectIndiPanel a_PerfDataQuerySelectIndiPanel )
    {
        perfDataQuerySelectIndiPanel = a_PerfDataQuerySelectIndiPanel;
    }
    
    /**
     * Only default serialization is done. Transient fields such as the model, controller and
     * resource manager are not re-run from their initializers, so they are null after reading. The
     * static buttons are not written.
     */
    private void writeObject ( final ObjectOutputStream out )
            throws IOException
    {
        out.defaultWriteObject();
    }
    
    private void readObject ( final ObjectInputStream in )
            throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }
}
