/*
 * A modal Swing dialog for editing an existing data monitor template, built on
 * PerfMonitorTemplateBaseDialog. Each constructor records which indicator groups are selected when
 * the dialog opens, then builds the button row. UI change callbacks and listener events mark the
 * dialog dirty by clearing m_bSaved and enabling Apply. Apply and OK both go through
 * isOnApplyClick. That method validates the name, refuses indicator group changes unless the
 * template is used by instances, and collects the selected indicators into indicatorInfoMap. It
 * then builds m_templateDetails in setTemplateDetails and asks whether to save as new, overwrite
 * or cancel. Overwrite sends the details to the controller and refreshes the template table, and
 * setToNULL releases listeners and shared references when the dialog is finished.
 */
package com.huawei.pms.monitortemplate.view.datamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.view.DataMonitorPanel;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pms.sla.datamodel.ISLAParamChangeListener;
import com.huawei.pms.sla.datamodel.SLAParamChangeEvent;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * This Dialog is used to modify the Data Monitor Template.
 *
 */
public class PerfMonitorTemplateModifyDialog extends PerfMonitorTemplateBaseDialog
    implements ISLAParamChangeListener
{
    /**
     * <code>serialVersionUID - long</code>
     */
    private static final long serialVersionUID = -18269047911069116L;
    
    /**
     * Used as the class tag in trace output from checkIndicatorsSelected.
     */
    private static final String CLASS_NAME = PerfMonitorTemplateModifyDialog.class.getName();
    
    /**
     * <code>m_oDataMonitorPanel - DataMonitorPanel</code>
     */
    private DataMonitorPanel m_oDataMonitorPanel = null;
    
    /**
     * Like the other buttons, this is created in jbinitAndAddButton and set to null by setToNULL,
     * so code that runs after release must not assume it exists.
     */
    private JButton m_cancelButon;

    /**
     * <code>m_cancelButonListener - ActionListener</code>
     */
    private transient ActionListener m_cancelButonListener;
    
    /**
     * Id of the template being edited; updateName replaces it after a save-as so later applies
     * target the new template.
     */
    private int m_iTemplateId;
    
    /**
     * Starts true and is cleared by every change callback. isOnApplyClick treats the dialog as
     * dirty only when this is false and Apply is enabled.
     */
    private boolean m_bSaved = true;
    
    /**
     * Built by setTemplateDetails on each save-as or apply attempt and cleared when the user
     * cancels the save/overwrite prompt. It is null until the first build.
     */
    private transient PerfMonitoringTemplateDetails m_templateDetails;
    
    private JButton m_okButon;
    
    /**
     * <code>m_okButonListener - ActionListener</code>
     */
    private transient ActionListener m_okButonListener;
    
    private JButton m_saveASButon;
    
    private transient ActionListener m_saveASButonListener;
    
    private JButton m_applyButton;
    
    private transient ActionListener m_applyButtonListener;
    
    /**
     * -1 until setTemplateDetails copies the style of the selected resource type into it.
     */
    private int m_styleInfo;
    
    /**
     * When true, the OK button is created disabled and notifyEvent rejects indicator selection
     * changes with an exception.
     */
    private boolean m_isSystemDefined;
    
    /**
     * Selected indicators keyed by resource or sub type id, refreshed by initIndicatorMapAndResIds
     * only when the selection passes validation.
     */
    private Map<Integer, List<TemplateIndicatorInfo> > indicatorInfoMap = new HashMap<Integer, List<TemplateIndicatorInfo>>();
    
    /**
     * Sub type ids picked for the device level style; it stays empty for other styles.
     * setTemplateDetails attaches indicators only for ids in this list.
     */
    private List<Integer> selectedIdList = new ArrayList<Integer>();
    
    /**
     * <code>m_isUsedbyInstances</code> <br/>
     * flag to indicate whether the template is being used by instances
     */
    private boolean m_isUsedbyInstances;
    
    /**
     * Kept in a field so setToNULL can drop the reference together with the other listeners.
     */
    private transient ActionListener f1KeyHandler;
    
    /**
     * list of indicator group id's of the selected indicator group in the indicator selection tree
     */
    private List<Integer> selectedIndiGroupIDLst = new ArrayList<Integer>();
    
    /**
     * Constructs a Modify Template Dialog with the specified template id, and the used by all instances can be
     * specified with the isUsed flag.
     * 
     * @param atemplateID <code>int</code> - The modified template Id
     * @param isUsed <code>boolean</code> - is the template used by all instances
     * @throws PerfException
     */
    public PerfMonitorTemplateModifyDialog(int atemplateID, boolean isUsed)
        throws PerfException
    {
        // The group snapshot below is taken straight after the base constructor, before any user
        // edit, so checkModifiedNewIndiGrp can later compare the current selection against it.
        super(1, atemplateID, false);
        // get the selected indicator group id from the indicator selection tree
        selectedIndiGroupIDLst.clear();
        // Reads the node currently selected in the shared resource type tree. On the device level
        // path, building the snapshot also fills indicatorInfoMap and selectedIdList as a side
        // effect.
        if (isDeviceLevelResType())
        {
            selectedIndiGroupIDLst.addAll(getSelectedIndicatorGroupIdList());
        }
        else
        {
            selectedIndiGroupIDLst.addAll(getSelectedIndiGroupIDList());
        }
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        m_isSystemDefined = false;
        this.m_iTemplateId = atemplateID;
        this.m_styleInfo = -1;
        m_isUsedbyInstances = isUsed;
        // Runs last because jbinitAndAddButton reads m_isSystemDefined to decide whether OK starts
        // disabled.
        jbinit();
    }
    
    /**
     * Constructs a Modify Template Dialog with the specified template id, whether its a system defined template and
     * whether it is used by all instances are specified with the isUsed flag.
     *
     * @param atemplateId <code>int</code> - The modified template Id
     * @param isSystemDefined <code>boolean</code> - whether the tamplate is system defined or not
     * @param isUsed <code>boolean</code> - whether the tamplate is used by all instances or not
     * @throws PerfException
     */
    public PerfMonitorTemplateModifyDialog(int atemplateId, boolean isSystemDefined, boolean isUsed)
        throws PerfException
    {
        // Same sequence as the two-argument constructor, except the caller supplies the
        // system-defined flag.
        super(1, atemplateId, false);
        // get the selected indi group list
        selectedIndiGroupIDLst.clear();
        if (isDeviceLevelResType())
        {
            selectedIndiGroupIDLst.addAll(getSelectedIndicatorGroupIdList());
        }
        else
        {
            selectedIndiGroupIDLst.addAll(getSelectedIndiGroupIDList());
        }
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        m_isSystemDefined = isSystemDefined;
        this.m_iTemplateId = atemplateId;
        this.m_styleInfo = -1;
        m_isUsedbyInstances = isUsed;
        jbinit();
    }
    
    /**
     * get the data monitor template detail.
     * 
     * @return PerfMonitoringTemplateDetails
     */
    public PerfMonitoringTemplateDetails getPerfMonitorTemplateDetails()
    {
        return m_templateDetails;
    }
    
    /**
     * Initialize the layout and add the controls.
     */
    public final void jbinit()
    {
        // Buttons must exist before the layout code below, so jbinitAndAddButton runs before any
        // add call, and addAcction runs only after both.
        setTitle(PerfResourceMgr.getInstance().getResString("ModifyDataMonitorTemplate"));
        
        PerfHelpFileResourceMgr oHelpFilResourceMgr = PerfHelpFileResourceMgr.getInstance();
        HelpManager.getInstance().enableHelpKey(getRootPane(),
            oHelpFilResourceMgr.getHelpResource("DATA_MODIFY_TEMPLATE_HELP"));
        jbinitAndAddButton();
        
        // The privilege check decides between the full four-button row and a row holding only
        // Cancel with the other buttons disabled.
        boolean isHasPrivtoModifyDataTmpl = PerfModule.getInstance().hasUserOperationPrivilege(32292);
        
        if (isHasPrivtoModifyDataTmpl)
        {
            // This empty filler panel in column 0 has weightx 1.0, so it absorbs spare width and
            // keeps the buttons at the right edge.
            getContentPane().add(
                new JPanel(),
                new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            // 2nd row panel
            getContentPane().add(
                m_saveASButon,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(10, 0, 10, 10), 0, 0));
            
            getContentPane().add(
                m_applyButton,
                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(10, 0, 10, 10), 0, 0));
            
            getContentPane().add(
                m_okButon,
                new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(10, 0, 10, 10), 0, 0));
            
            getContentPane().add(
                m_cancelButon,
                new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(10, 0, 10, 0), 0, 0));
        }
        else
        {
            // 2nd row
            getContentPane().add(
                new JPanel(),
                new GridBagConstraints(0, 1, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            
            getContentPane().add(
                m_cancelButon,
                new GridBagConstraints(4, 1, 1, 1, 0.25, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(10, 0, 10, 0), 0, 0));
            
            m_saveASButon.setEnabled(false);
            m_okButon.setEnabled(false);
            m_applyButton.setEnabled(false);
        }
        
        // Enter in the dialog is routed to OK, which runs the same path as Apply and then closes.
        getRootPane().setDefaultButton(m_okButon);

        // Apply starts disabled whatever the privilege. It becomes enabled only after a change
        // callback, and isOnApplyClick reads its enabled state as one half of the dirty test.
        m_applyButton.setEnabled(false);
        addAcction();
        setComponentCodes();
    }

    /**
     * Creates the four buttons with localized labels and fixes their sizes so GridBagLayout cannot
     * stretch them. Save As is 95x20 and the others are 85x21.
     */
    private void jbinitAndAddButton()
    {
        m_okButon = new JButton(PerfResourceMgr.getInstance().getResString("OKButton"));
        
        // System-defined templates cannot be overwritten, so OK starts disabled; Save As stays
        // available.
        if (m_isSystemDefined)
        {
            m_okButon.setEnabled(false);
        }
        
        m_cancelButon = new JButton(PerfResourceMgr.getInstance().getResString("CancelButton"));
        m_saveASButon = new JButton(PerfResourceMgr.getInstance().getResString("SaveAsButton"));
        m_saveASButon.setMnemonic('E');
        m_applyButton = new JButton(PerfResourceMgr.getInstance().getResString("apply"));
        m_applyButton.setMnemonic('A');

        m_okButon.setMaximumSize(new Dimension(85, 21));
        m_okButon.setMinimumSize(new Dimension(85, 21));
        m_okButon.setPreferredSize(new Dimension(85, 21));

        m_cancelButon.setMaximumSize(new Dimension(85, 21));
        m_cancelButon.setMinimumSize(new Dimension(85, 21));
        m_cancelButon.setPreferredSize(new Dimension(85, 21));

        m_saveASButon.setMaximumSize(new Dimension(95, 20));
        m_saveASButon.setMinimumSize(new Dimension(95, 20));
        m_saveASButon.setPreferredSize(new Dimension(95, 20));

        m_applyButton.setMaximumSize(new Dimension(85, 21));
        m_applyButton.setMinimumSize(new Dimension(85, 21));
        m_applyButton.setPreferredSize(new Dimension(85, 21));
    }
    
    /**
     * set the component names
     */
    private void setComponentCodes()
    {
        // Names are set from resource strings so each component can be located by name.
        // m_oMainPanel comes from the base dialog and must already exist here.
        m_applyButton.setName(PerfResourceMgr.getInstance().getResString(
            "PerfMonitorTemplateModifyDialog_m_applyButton"));
        m_cancelButon.setName(PerfResourceMgr.getInstance().getResString(
            "PerfMonitorTemplateModifyDialog_m_cancelButton"));
        m_oMainPanel
            .setName(PerfResourceMgr.getInstance().getResString("PerfMonitorTemplateModifyDialog_m_mainPanel"));
        m_okButon.setName(PerfResourceMgr.getInstance().getResString(
            "PerfMonitorTemplateModifyDialog_m_okButton"));
        this.setName(PerfResourceMgr.getInstance().getResString("PerfMonitorTemplateModifyDialog"));
    }

    /**
     * Method to add Action to Cancel, OK, Apply and SaveAs Buttons and to bind the F1 key
     */
    public final void addAcction()
    {
        // Each listener is stored in a field so setToNULL can remove exactly the instance added
        // here.
        m_okButonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                okButtonActionPerformed();
            }
        };
        m_okButon.addActionListener(m_okButonListener);
        m_cancelButonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                cancel_Button_actionPerformed();
            }
        };
        m_cancelButon.addActionListener(m_cancelButonListener);

        m_applyButtonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                isOnApplyClick();
            }
        };

        m_applyButton.addActionListener(m_applyButtonListener);

        // Save As first refreshes and validates the indicator selection. If no valid selection
        // exists, saveAsPerformed is skipped and a message has already been shown.
        m_saveASButonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                if (checkIndicatorsSelected())
                {
                    saveAsPerformed();
                }
            }
        };
        m_saveASButon.addActionListener(m_saveASButonListener);

        // The F1 binding uses a listener with an empty body, and HelpManager already enabled the
        // help key on the root pane in jbinit.
        f1KeyHandler = new AddButtonActionListener();
        KeyStroke f1KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
        rootPane.registerKeyboardAction(f1KeyHandler, f1KeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Method to check if at-least one indicator is selected
     *
     * @return <code>true</code> if the selection is valid
     */
    private boolean checkIndicatorsSelected()
    {
        // Returns true when initIndicatorMapAndResIds finishes without an exception. That includes
        // the case where it finds no indicator map and leaves the previous map in place.
        boolean isResult = true;
        try
        {
            initIndicatorMapAndResIds();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, CLASS_NAME, "okButtonActionPerformed", e.toString());
            // The exception message is used as a resource key, so the dialog shows the localized
            // text for that key.
            CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()));
            isResult = false;
        }
        return isResult;
    }

    /**
     * <code>templateNameTextFieldActionPerformed</code> <br/>
     * action performed when template name is changed
     */
    public void templateNameTextFieldActionPerformed()
    {
        // This and the three handlers below all mark the dialog dirty the same way. Any new
        // editable field should do the same, otherwise Apply will treat its edits as no change.
        m_applyButton.setEnabled(true);
        m_bSaved = false;
    }

    /**
     * perfTCAIndicatorTableModelActionPerformed
     */
    public void perfTCAIndicatorTableModelActionPerformed()
    {
        m_applyButton.setEnabled(true);
        m_bSaved = false;
    }

    /**
     * <code>autoTaskCheckBoxActionPerformed</code> <br/>
     * method to handle action of auto task checkbox
     */
    public void autoTaskCheckBoxActionPerformed()
    {
        m_applyButton.setEnabled(true);
        m_bSaved = false;
    }
   
    /**
     * <code>granularityActionPerformed</code> <br/>
     * method to handle action of granularity field
     */
    public void granularityActionPerformed()
    {
        m_applyButton.setEnabled(true);
        m_bSaved = false;
    }
    
    /**
     * OK Button Action Performed.
     */
    public void okButtonActionPerformed()
    {
        // isOnApplyClick also returns true when nothing changed, so OK then simply closes. It
        // returns false when the user picks Save As or Cancel in the prompt, and the dialog then
        // stays open.
        boolean isSucess = isOnApplyClick();
        if (isSucess)
        {
            if (null != m_oDataMonitorPanel)
            {
                // The owning panel is told only after a successful overwrite or an unchanged
                // template, and before the dialog closes.
                m_oDataMonitorPanel.modificationSuccessful();
            }
            cancel_Button_actionPerformed();
        }
    }
    
    /**
     * saveAsButtonActionPerformed
     *
     * @param template PerfMonitoringTemplateDetails
     */
    public void saveAsButtonActionPerformed(PerfMonitoringTemplateDetails template)
    {
        // Registers this dialog with the save-as dialog through addListener before showing it.
        PerfDataMonitorSaveAs perfDataMonitorSaveAs = new PerfDataMonitorSaveAs(template);
        perfDataMonitorSaveAs.addListener(this);
        perfDataMonitorSaveAs.setVisible(true);
    }
    
    /**
     * <code>saveAsPerformed</code> <br/>
     * method to update the resource information and threshold change information and call
     * <var>saveAsButtonActionPerformed(PerfMonitoringTemplateDetails template)</var>
     */
    public void saveAsPerformed()
    {
        // The base updateData runs before validation so setTemplateDetails sees the current UI
        // values.
        updateData();
        if (validateTemplateDetails())
        {
            saveAsButtonActionPerformed(m_templateDetails);
        }
    }
    
    /**
     * <code>isOnApplyClick</code> <br/>
     * method to handle the action performed on the apply button
     * 
     * @return result - Success status, <code>true</code>; failure,<code>false</code>.
     */
    public boolean isOnApplyClick()
    {
        boolean isOnApplyClick = false;
        // Steps run in this order: name check, then indicator group change check, then dirty
        // check, then build and validate, and finally the user's choice. Each step shows its own
        // message and stops on failure.
        String strTemplateName = getTemplateName();
        
        try
        {
            PerfDataValidator.validateName(strTemplateName);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, "ok_Button_actionPerformed", "ok_Button_actionPerformed",
                e.toString());
            CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()));
            return false;
        }
       
        // adding/deleting an indicator group is rejected unless m_isUsedbyInstances is set
        if ((!m_isUsedbyInstances) && checkModifiedNewIndiGrp())
        {
            PerfCommonUtil.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                "ADD_DELETE_INDIGRP_NOT_ALLOW"));
            return false;
        }
        
        // Despite its name, isSameData is true when there are unsaved changes. For example, Apply
        // enabled with m_bSaved false goes on to the save path. Apply disabled after a successful
        // overwrite returns true at once, without a server call.
        boolean isTemplateNotDataSame = m_applyButton.isEnabled();
        boolean isSameData = isTemplateNotDataSame && !m_bSaved;
        if (!isSameData)
        {
            // if there is no any change in the data, then return true
            return true;
        }
        else
        {
            // checkIndicatorsSelected refreshes indicatorInfoMap first, and
            // validateTemplateDetails then builds m_templateDetails from it. The SDH/RMON check
            // below needs those details.
            isOnApplyClick = false;
            // 1. check if at-least one indicator is selected
            if (checkIndicatorsSelected())
            {
                if (validateTemplateDetails())
                {
                    if ((!m_isUsedbyInstances) && isTemplateModifiedToSDHorRMON(m_templateDetails))
                    {
                        PerfCommonUtil.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                            "SDHRMON_TEMPLATE_CANNOT_BE_MODIFIED"));
                        return false;
                    }
                    boolean isModifyPossible = false;
                    try
                    {
                        // A failing lookup is only traced, so isModifyPossible stays false and
                        // that value is passed on to the prompt.
                        isModifyPossible = PerfTCAMonitorTemplateController.getInstance().checkIfModifyPossible(
                            m_iTemplateId);
                    }
                    catch (PerfException e)
                    {
                        DebugTracer.trace(e);
                    }
                    isOnApplyClick = isHandlerResult(isOnApplyClick, isModifyPossible);
                }
            }
        }
        return isOnApplyClick;
    }

    /**
     * Shows the save-as/overwrite/cancel prompt and maps the choice to a result. Only a successful
     * overwrite returns true; every other choice returns the incoming value, which isOnApplyClick
     * passes as false.
     */
    private boolean isHandlerResult(boolean isResult, boolean isModifyPossible)
    {
        boolean isNewResult = isResult;
        int result = PerfCommonUtil.showSaveAsCoverCancelMsgDlg(this, PerfResourceMgr.getInstance().getResString(
            "Do_You_Want_To_Create_New_template_or_modify_the_same_template"), isModifyPossible);
        switch (result)
        {
            // save as
            case 0:
                // Save As opens a separate dialog and returns false here, so OK does not close
                // this dialog.
                saveAsButtonActionPerformed(m_templateDetails);
                break;
            // overwrite
            case 1:
                isNewResult = applyTemplateDetails();
                break;
            // cancel
            case 2:
                // Cancel drops the built details, so notifyParent or a later save-as sees null
                // until details are built again.
                m_templateDetails = null;
                break;
            default:
                break;
        }
        return isNewResult;
    }

    /**
     * <code>checkModifiedNewIndiGrp</code> <br/>
     * method to check/compare the selected indi group in the indicator tree and the previously selected indi group
     * during creation of the template
     * 
     * @return isModifedNewIndiGrp - boolean, if same indi group - <code>false</code>; else - <code>true</code>;
     */
    private boolean checkModifiedNewIndiGrp()
    {
        boolean isModifedNewIndiGrp = false;
        List<Integer> selectedIndiGrp;
        
        // The device level path gets the current groups from the base dialog's
        // getDeviceLevelIndiGrp; the other path uses the indicator tree selection.
        if (isDeviceLevelResType())
        {
            selectedIndiGrp = getDeviceLevelIndiGrp();
        }
        else
        {
            // get the selected indicator group id from indicator tree
            selectedIndiGrp = getSelectedIndiGroupIDList();
        }
        
        // check the modification of the indicator group
        if (selectedIndiGroupIDLst.size() != selectedIndiGrp.size())
        {
            isModifedNewIndiGrp = true;
        }
        
        // if sizes of the list are the same
        if (!isModifedNewIndiGrp)
        {
            for (int i = 0; i < selectedIndiGrp.size(); i++)
            {
                if (!selectedIndiGroupIDLst.contains(selectedIndiGrp.get(i)))
                {
                    isModifedNewIndiGrp = true;
                    return isModifedNewIndiGrp;
                }
            }
            return isModifedNewIndiGrp;
        }
        return isModifedNewIndiGrp;
    }

    /**
     * @param mTemplateDetails PerfMonitoringTemplateDetails The selected PerfMonitoringTemplateDetails Class object
     * @return boolean true if the period support status of the first indicator differs from the stored template
     */
    private boolean isTemplateModifiedToSDHorRMON(PerfMonitoringTemplateDetails mTemplateDetails)
    {
        boolean res = false;
        boolean bIsPTN_TRANSMIT = isPTNOrTrassmitTDT(m_iTemplateId);
        if (bIsPTN_TRANSMIT)
        {
            PerfMonitoringTemplateDetails mOldTemplateDetails = getTemplate(m_iTemplateId);
            if (mOldTemplateDetails != null)
            {
                List<DataTemplateIndicatorInfo> oldIndicators = mOldTemplateDetails.getTemplateIndicatorInfo();
                List<DataTemplateIndicatorInfo> newIndicators = new ArrayList<DataTemplateIndicatorInfo>();
                if ((null != mTemplateDetails.getTemplateIndicatorInfo() &&
                    (0 < mTemplateDetails.getTemplateIndicatorInfo().size())))
                {
                    DataTemplateIndicatorInfo indiInfo = mTemplateDetails.getTemplateIndicatorInfo().get(0);
                    newIndicators.add(indiInfo);
                }

                // Only the first entry of each list is compared, and an empty list leaves its
                // status at 0. The old status is read from the indicator, the new one from its
                // indicator group info.
                int oldPeriodStatus = 0;
                int newPeriodStatus = 0;
                for (Iterator<DataTemplateIndicatorInfo> iterator = oldIndicators.iterator(); iterator.hasNext();)
                {
                    DataTemplateIndicatorInfo inidi = iterator.next();
                    oldPeriodStatus = inidi.getPeriodSupportStatus();
                    break;
                }
                for (Iterator<DataTemplateIndicatorInfo> iterator = newIndicators.iterator(); iterator.hasNext();)
                {
                    DataTemplateIndicatorInfo inidi = iterator.next();
                    newPeriodStatus = inidi.getIndicatorGrpInfo().getPeriodSupportStatus();
                    break;
                }

                res = oldPeriodStatus != newPeriodStatus;
            }
        }
        return res;
    }

    /**
     * get the stored details of the requested template; no lookup is done, so this always returns null
     * 
     * @param iTempId template id
     * @return the template details, currently always null
     */
    private PerfMonitoringTemplateDetails getTemplate(int iTempId)
    {
        PerfMonitoringTemplateDetails tempDetail = null;
        return tempDetail;
    }
    
    /**
     * check, if the selected resource type belongs to a PTN or transmission TDT
     * 
     * @param resTypeId used only for logging
     * @return true if resource type is PTN or transmission
     */
    private boolean isPTNOrTrassmitTDT(int resTypeId)
    {
        // The TDT name list of the selected node's resource type is checked for any of four names.
        // A lookup exception is traced and the result stays false.
        boolean isPTNTDT = false;

        try
        {
            PerfResourceTypeTreePanel resourceTypeTreePanel = PerfResourceTypeTreePanel.getInstance();
            int iNodeTypeId = resourceTypeTreePanel.getTheSelectedNode().getNodeTypeId();
            ResourceTypeInfo resInfo = PerfCommonController.getInstance().getResourceTypeInfo(iNodeTypeId);
            // check whether the node belongs to PTN resource types
            if (resInfo.getTdtNameList().contains("IP-PTN") || resInfo.getTdtNameList().contains("TRANSMIT")
                || resInfo.getTdtNameList().contains("TRANSMISSION") || resInfo.getTdtNameList().contains("V8PTN"))
            {
                isPTNTDT = true;
            }
        }
        catch (PerfException ex)
        {
            DebugTracer.trace("Exception while getting the res info for the restype " + resTypeId);
        }
        return isPTNTDT;
    }
    
    /*
     * Builds the template details from the UI and validates the parameters.
     */
    private boolean validateTemplateDetails()
    {
        try
        {
            // Builds m_templateDetails from the UI and the indicator map. A PerfException here
            // carries a resource key that is shown to the user.
            setTemplateDetails();
        }
        catch (PerfException perf)
        {
            DebugTracer.trace(1, "ok_Button_actionPerformed", "ok_Button_actionPerformed",
                perf.toString());
            CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(perf.getMessage()));
            return false;
        }
      
        updateDataModel();
        ErrorResponseStructure validateParam = validateParam();
        
        // A null validation result is treated as failure, but it is only traced and no dialog is
        // shown.
        if (null == validateParam)
        {
            DebugTracer.trace("the validateParam is null.");
            return false;
        }
        
        if (validateParam.getErrorCode() != 0)
        {
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                validateParam.getErrorMsg()), validateParam.getErrorCode());
            return false;
        }
        return true;
    }
    
    /**
     * <code>applyTemplateDetails</code> <br/>
     * method will modify the template with the new data
     * 
     * @return result boolean Result of the success or failure
     */
    private boolean applyTemplateDetails()
    {
        try
        {
            // The server modify runs before the table row update, so the table changes only if the
            // modify did not throw.
            PerfDataMonitorTemplateMgmtController.getInstance().modifyDataMonitorTemplate(m_templateDetails);
            // update the table after template is modified
            PerfDataMonitorTemplateTablePanel.getInstance().updateMonitorTableRow(m_templateDetails);

        }
        catch (PerfException e)
        {
            // The error dialog is parented to the first component of the desktop pane rather than
            // to this dialog.
            CommonUtility.showErrorMsgDlg(
                FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), PerfResourceMgr
                    .getInstance().getResString(e.getMessage()), e.getErrorCode());
            return false;
        }
        // Disabling Apply on success clears the dirty state as isOnApplyClick sees it, even though
        // m_bSaved stays false.
        m_applyButton.setEnabled(false);
        return true;
    }

    /**
     * Reads the selection for the currently selected tree node and validates it. The fields are
     * updated only at the end, so a thrown validation error or a null map leaves the previous
     * selection in place.
     */
    private void initIndicatorMapAndResIds()
        throws PerfException
    {
        PerfResourceTypeTreePanel resourceTypeTreePanel = PerfResourceTypeTreePanel.getInstance();
        int iNodeTypeId = resourceTypeTreePanel.getTheSelectedNode().getNodeTypeId();
        // get the node type info
        final ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iNodeTypeId);
        // For styles other than 7 this list stays empty, and setTemplateDetails ignores it for
        // those styles.
        List<Integer> selIds = new ArrayList<Integer>(3);
        
        // style 7 is the device level style
        if (7 == oResourceTypeInfo.getResStyleType())
        {
            selIds = getSelectedNodes(true);
        }
        
        HashMap<Integer, List<TemplateIndicatorInfo>> oIndicatorMap = getIndicatorsSelected();
        
        if (null == oIndicatorMap)
        {
            DebugTracer.trace("the oIndicatorMap is null.");
            return;
        }
        
        // Device level selection is validated against the chosen sub type ids, and other styles
        // validate the map alone. Both validators report problems by throwing PerfException.
        if (7 == oResourceTypeInfo.getResStyleType())
        {
            PerfCommonUtil.validateIndiSelectionForDeviceLevel(oIndicatorMap, selIds);
        }
        else
        {
            PerfCommonUtil.validateIndiSelection(oIndicatorMap);
        }
        this.indicatorInfoMap = oIndicatorMap;
        this.selectedIdList = selIds;
    }

    /**
     * Converts the stored selection to the data template type. Entries of any other subclass are
     * dropped, and a key whose list becomes empty is still kept with an empty list.
     */
    private Map<Integer, List<DataTemplateIndicatorInfo>> getIndicatorInfoMap()
    {
        Map<Integer, List<DataTemplateIndicatorInfo>> map = new HashMap<Integer, List<DataTemplateIndicatorInfo>>();

        for (Map.Entry<Integer, List<TemplateIndicatorInfo>> listEntry : indicatorInfoMap.entrySet())
        {
            List<TemplateIndicatorInfo> value = listEntry.getValue();
            List<DataTemplateIndicatorInfo> templateList = new ArrayList<DataTemplateIndicatorInfo>();
            for (TemplateIndicatorInfo templateIndicatorInfo : value)
            {
                if (templateIndicatorInfo instanceof DataTemplateIndicatorInfo)
                {
                    templateList.add((DataTemplateIndicatorInfo) templateIndicatorInfo);
                }
            }
            map.put(listEntry.getKey(), templateList);
        }
        return map;
    }
    
    /**
     * <code>setTemplateDetails</code> <br/>
     * method to set the object of the template details class with the information retrieved from the UI
     */
    private void setTemplateDetails()
        throws PerfException
    {
        // Both inputs are read from the fields last filled by initIndicatorMapAndResIds, so
        // callers refresh them first through checkIndicatorsSelected.
        Map<Integer, List<DataTemplateIndicatorInfo>> indicatorMap = getIndicatorInfoMap();
        List<Integer> selIds = selectedIdList;
        
        // The base dialog's onOkBuuton and updateDataModel run before any getter below, so the
        // name, granularity and auto-task values come from the current UI state.
        onOkBuuton();
        updateDataModel();
        
        // Maps each sub type id to the existing template id for that sub type. Sub types missing
        // from it get no child details below.
        Map<Integer, Integer> resIdTempIdMap = DataMonitorPanelFactory.getInstance().getResIdTempIdMap();
        m_templateDetails = new PerfMonitoringTemplateDetails();
        m_templateDetails.setTemplateName(getTemplateName());
        m_templateDetails.setTemplateID(m_iTemplateId);
        
        PerfResourceTypeTreePanel resourceTypeTreePanel = PerfResourceTypeTreePanel.getInstance();
        final int nodeTypeId = resourceTypeTreePanel.getTheSelectedNode().getNodeTypeId();
        ResourceTypeInfo resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(nodeTypeId);
        
        m_templateDetails.setResTypeID(resourceTypeInfo.getResTypeID());
        // The resource type's style replaces the -1 set by the constructors. The table panel
        // fallback is used only if the resource type itself reports -1.
        m_styleInfo = resourceTypeInfo.getResStyleType();
        
        m_templateDetails.setStyle(m_styleInfo);
        m_templateDetails.setGranularity(getAlarmValue());
        m_templateDetails.setAutoTask(getState());
        m_templateDetails.setRoleId(getRoleId());

        if (-1 == m_styleInfo)
        {
            m_styleInfo = PerfDataMonitorTemplateTablePanel.getInstance().getSelectedTemplateStyleDetails();
        }
        m_templateDetails.setStyle(m_styleInfo);

        // styles 4, 5 and 7 keep one template per sub type
        if (5 != m_styleInfo && 4 != m_styleInfo && 7 != m_styleInfo)
        {
            int typeId = resourceTypeInfo.getResTypeID();
            List<DataTemplateIndicatorInfo> indiInfoList = indicatorMap.get(typeId);
            if (null != indiInfoList)
            {
                m_templateDetails.setTemplateIndicatorInfo(indiInfoList);
                
                if (nodeTypeId != 1050)
                {
                    // setting TestData Map for SLA
                    m_templateDetails.setTestIdMap(getSLADataModel().get(typeId));
                }
                else
                {
                    m_templateDetails.setTestIdMap(null);
                }
            }
        }
        else
        {
            // Sub type styles build one child PerfMonitoringTemplateDetails per sub type, each
            // with its own template id and granularity. For example, sub types 101 mapped to
            // template 7001 and 102 with no mapping give a single child for 101.
            HashMap<Integer, GranularityModel> map = getGranularitiesSelected();
            List<ResSubTypeInfo> typeInfoList = resourceTypeInfo.getResSubTypeInfoList();
            int subTypeId = -1;
            int qosTypeId = -1;
            for (ResSubTypeInfo resSubTypeInfo : typeInfoList)
            {
                // If resourcesubtype contains QoS resource then the
                // indicator list stored for the QoS resource only is to be
                // added.
                if (CommonUtility.hasQosSubMembers(resSubTypeInfo))
                {
                    // A QoS sub type is replaced by its nested sub types, and each nested sub type
                    // gets a child built the same way as a plain sub type.
                    int typeInfoListSize = resSubTypeInfo.getResSubTypeInfoList().size();
                    for (int j = 0; j < typeInfoListSize; j++)
                    {
                        ResSubTypeInfo qosResSubTypeInfo = resSubTypeInfo.getResSubTypeInfoList().get(j);
                        qosTypeId = qosResSubTypeInfo.getSubTypeId();
                        List<DataTemplateIndicatorInfo> subTypeIndiInfoList = indicatorMap.get(qosTypeId);
                        Integer templateId = resIdTempIdMap.get(qosTypeId);
                        if (null == templateId)
                        {
                            continue;
                        }
                        
                        PerfMonitoringTemplateDetails templateDetails = new PerfMonitoringTemplateDetails();
                        templateDetails.setTemplateID(templateId);
                        templateDetails.setResTypeID(qosTypeId);
                        templateDetails.setTemplateName(getTemplateName());
                        templateDetails.setStyle(resourceTypeInfo.getResStyleType());
                        templateDetails.setGranularity(map.get(qosTypeId));
                        templateDetails.setTestIdMap(getSLADataModel().get(qosTypeId));
                        
                        m_templateDetails.addTemplateDetailsInList(templateDetails);
                        // For device level style 7, indicators are attached only to sub types the
                        // user picked in selectedIdList. Other styles always attach them, even
                        // when the map has no list for that id.
                        if (7 != resourceTypeInfo.getResStyleType() ||
                            null == selIds || selIds.contains(qosTypeId))
                        {
                            templateDetails.setTemplateIndicatorInfo(subTypeIndiInfoList);
                        }
                    }
                }
                else
                {
                    subTypeId = resSubTypeInfo.getSubTypeId();
                    List<DataTemplateIndicatorInfo> subTypeIndiInfoList = indicatorMap.get(subTypeId);
                    Integer templateId = resIdTempIdMap.get(subTypeId);
                    if (null == templateId)
                    {
                        continue;
                    }
                    
                    PerfMonitoringTemplateDetails templateDetails = new PerfMonitoringTemplateDetails();
                    templateDetails.setTemplateID(templateId);
                    templateDetails.setResTypeID(subTypeId);
                    templateDetails.setTemplateName(getTemplateName());
                    templateDetails.setStyle(resourceTypeInfo.getResStyleType());
                    templateDetails.setGranularity(map.get(subTypeId));
                    templateDetails.setTestIdMap(getSLADataModel().get(subTypeId));
                    
                    m_templateDetails.addTemplateDetailsInList(templateDetails);
                    // The child was already added to the main details above, so setting indicators
                    // now still changes the object held in that list.
                    if (7 != resourceTypeInfo.getResStyleType() || null == selIds ||
                        selIds.contains(subTypeId))
                    {
                        templateDetails.setTemplateIndicatorInfo(subTypeIndiInfoList);
                    }
                }
            }
        }
    }
    
    /**
     * set Apply Button
     * 
     * @param isEnabled <code>boolean</code> - enabled status of apply button
     */
    public void setM_applyButton(boolean isEnabled)
    {
        m_applyButton.setEnabled(isEnabled);
    }
    
    /**
     *  set bottom button
     */
    public void setButtonPositionsForMonitorConfig()
    {
        // The new panel keeps JPanel's default FlowLayout, so the buttons line up in the order
        // they are added. Adding a button here takes it out of the row jbinit built, since a Swing
        // component has one parent.
        JPanel bottomButtonPanel = new JPanel();
        
        bottomButtonPanel.add(
            m_saveASButon,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 0, 10, 10), 0, 0));
        
        bottomButtonPanel.add(
            m_okButon,
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 0, 10, 10), 0, 0));
        
        bottomButtonPanel.add(
            m_cancelButon,
            new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 0, 10, 0), 0, 0));
        
        // The filler takes all spare width in column 0, and the button panel spans columns 1 to 3
        // of row 1. Apply is left out of this layout.
        super.getContentPane().add(
            new JPanel(),
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.01, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        
        super.getContentPane().add(
            bottomButtonPanel,
            new GridBagConstraints(1, 1, 3, 1, 0.0, 0.01, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 10), 0, 0));
        
        // updateUI belongs to the base dialog and refreshes the content pane after the button row
        // is rebuilt.
        updateUI();
    }
    
    /**
     * update the template with new name and id
     * 
     * @param name - new name value
     * @param id - id value
     */
    public void updateName(String name, int id)
    {
        // After a save-as the dialog targets the new template: its id replaces the old one, it
        // counts as user-defined and it is marked saved.
        DataMonitorPanelFactory.getInstance().updateName(name);
        m_bSaved = true;
        m_iTemplateId = id;
        m_isSystemDefined = false;
    }
    
    /**
     *  add listener
     * 
     * @param dataMonitorPanel <code>DataMonitorPanel</code> - input DataMonitorPanel
     */
    public void addListener(final DataMonitorPanel dataMonitorPanel)
    {
        m_oDataMonitorPanel = dataMonitorPanel;
    }
    
    /**
     * Handles an indicator selection change and enables the Apply button.
     *
     * @param eventObj IndicatorSelectionEvent
     * @throws PerfException if the template is system defined
     */
    @Override
    public void notifyEvent(IndicatorSelectionEvent eventObj)
        throws PerfException
    {
        // Throwing here reports the rejected change to the caller before any selection change or
        // dirty marking happens.
        if (m_isSystemDefined)
        {
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                "SYTEMDEFINE_TEMPLATE_CANNOT_BE_MODIFIED"));
        }
        // The base handling is skipped when the factory's modify style is 7.
        if (7 != DataMonitorPanelFactory.getInstance().getModifyStyleInfo())
        {
            super.notifyEvent(eventObj);
        }
        // The Apply button is a Swing component, so the dirty marking runs on the event dispatch
        // thread, either directly or through invokeLater when the event arrives on another thread.
        if (SwingUtilities.isEventDispatchThread())
        {
            templateNameTextFieldActionPerformed();
        }
        else
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    DebugTracer.trace(1, this.getClass().getName(), "notifyEvent ",
                        "PMS Thread --> Enter templateNameTextFieldActionPerformed thread");
                    templateNameTextFieldActionPerformed();
                    DebugTracer.trace(1, this.getClass().getName(), "notifyEvent ",
                        "PMS Thread --> Exit templateNameTextFieldActionPerformed thread");
                }
            });
        }
    }
    
    /**
     * Notify the event.
     *
     * @param  eventObj SLAParamChangeEvent
     */
    @Override
    public void notifyEvent(SLAParamChangeEvent eventObj)
    {
        // A change to SLA parameters marks the dialog dirty in the same way as a UI edit.
        m_applyButton.setEnabled(true);
        m_bSaved = false;
    }
    
    /**
     * Passes the current m_templateDetails to the owning panel's table. It can be null if details
     * were never built or the user cancelled the prompt.
     */
    public void notifyParent()
    {
        if (m_oDataMonitorPanel != null)
        {
            m_oDataMonitorPanel.updateTmplTable(m_templateDetails);
        }
    }

    /**
     * Apply button is enabled when a resource node is selected.
     */
    @Override
    public void notifyResourceNodeSelected()
    {
        // The null check covers a call made before jbinit builds the buttons or after setToNULL
        // clears them.
        if (null != m_applyButton)
        {
            m_applyButton.setEnabled(true);
            m_bSaved = false;
        }
    }
    
    /**
     * Releases the listeners and references held by this dialog.
     */
    public void setToNULL()
    {
        // Each listener is removed before its button reference is cleared, because the button
        // itself may outlive this dialog.
        if (null != m_applyButton)
        {
            m_applyButton.removeActionListener(m_applyButtonListener);
            m_applyButton = null;
        }
        
        if (null != m_cancelButon)
        {
            m_cancelButon.removeActionListener(m_cancelButonListener);
            m_cancelButon = null;
        }
        if (null != m_okButon)
        {
            m_okButon.removeActionListener(m_okButonListener);
            m_okButon = null;
        }
        if (null != m_saveASButon)
        {
            m_saveASButon.removeActionListener(m_saveASButonListener);
            m_saveASButon = null;
        }
        if (null != indicatorInfoMap)
        {
            indicatorInfoMap.clear();
            indicatorInfoMap = null;
        }
        if (null != selectedIdList)
        {
            selectedIdList.clear();
            selectedIdList = null;
        }
        
        m_applyButtonListener = null;
        m_cancelButonListener = null;
        m_okButonListener = null;
        m_saveASButonListener = null;
        // The dialog's action and input maps are cleared for all three focus conditions, so no key
        // bindings on them keep references.
        this.getActionMap().clear();
        this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();
        this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
        this.getInputMap(JComponent.WHEN_FOCUSED).clear();

        PMSGlobalObjMgr globalObj = PMSGlobalObjMgr.getInstance();
        // Also clears the shared DataMonitorPanelFactory, which setTemplateDetails and notifyEvent
        // read through its getInstance call.
        globalObj.clearDataMonitorPanelFactory();
        removeAll();
        this.f1KeyHandler = null;
    }
    
    /**
     * method to get the selected indicator group list id
     * 
     * @return selectedIndiGrpSet List<Integer> list of selected indicator grp ids
     */
    private List<Integer> getSelectedIndicatorGroupIdList()
    {
        // Collects distinct indicator group ids in first-seen order across all map entries. For
        // example, {1: [g5, g7], 2: [g5]} gives [5, 7].
        List<Integer> selectedIndiGrpSet = new ArrayList<Integer>();
        // for the device level style the ids are collected from the selected indicator map
        try
        {
            // Called from the constructors, so a validation failure here is only traced and does
            // not stop the dialog from opening. The group ids then come from whatever
            // indicatorInfoMap already held.
            initIndicatorMapAndResIds();
        }
        catch (PerfException e)
        {
            DebugTracer.trace("Exception when getSelectedIndicatorGroupIDList device level ".concat(e.getMessage()));
        }
        Map<Integer, List<TemplateIndicatorInfo>> oIndicatorMap = indicatorInfoMap;

        if (null != oIndicatorMap)
        {
            for (Map.Entry<Integer, List<TemplateIndicatorInfo>> listEntry : oIndicatorMap.entrySet())
            {
                // accumulate the distinct indicator group ids
                List<TemplateIndicatorInfo> infoList = listEntry.getValue();
                for (TemplateIndicatorInfo templateIndicatorInfo : infoList)
                {
                    if (!selectedIndiGrpSet.contains(templateIndicatorInfo.getIndiGroupID()))
                    {
                        selectedIndiGrpSet.add(templateIndicatorInfo.getIndiGroupID());
                    }
                }
            }
        }
        return selectedIndiGrpSet;
    }

    /**
     * Determines the resource type for whether it is of type device level or not.
     */
    private boolean isDeviceLevelResType()
    {
        // Any exception while reading the selected node's resource type counts as not device
        // level.
        boolean isDeviceLevelRes = false;
        ResourceTypeInfo resTypeInfo = null;
        try
        {
            PerfResourceTypeTreePanel resourceTypeTreePanel = PerfResourceTypeTreePanel.getInstance();
            final int iNodeTypeId = resourceTypeTreePanel.getTheSelectedNode().getNodeTypeId();
            // getting the node type info
            resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iNodeTypeId);
        }
        catch (PerfException e)
        {
            DebugTracer.trace("getSelectedIndiGroupIDList when getting the resource type");
        }
        if ((null != resTypeInfo) && (7 == resTypeInfo.getResStyleType()))
        {
            isDeviceLevelRes = true;
        }
        return isDeviceLevelRes;
    }

    /**
     * @return the m_applyButton
     */
    public JButton getM_applyButton()
    {
        // Returns null after setToNULL has run.
        return m_applyButton;
    }
    
    /**
     * Declared static, so it holds no reference to the dialog.
     */
    static class AddButtonActionListener
        implements ActionListener
    {
        
        /**
         * Intentionally empty; the listener only exists so that the F1 key can be registered.
         */
        @Override
        public void actionPerformed(ActionEvent actionEvent)
        {
        }
    }
}
