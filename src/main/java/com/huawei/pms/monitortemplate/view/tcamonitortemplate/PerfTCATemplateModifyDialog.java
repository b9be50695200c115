/*
 * Lets a user edit an existing TCA monitor template in a modal dialog built on the shared base
 * dialog, with save-as, OK, cancel and apply buttons. Construction snapshots the selected
 * indicator groups, records the template id, builds the buttons in jbinit and then wires them in
 * addAcction, so the snapshot and id exist before any check runs. Edit callbacks clear m_bSaved
 * and enable apply. Apply validates the input and asks whether to save as new, overwrite or
 * cancel. Overwriting rebuilds a TCATemplateDetails in populateTemplateDetails, sends it to the
 * controller and refreshes the result panel.
 */
package com.huawei.pms.monitortemplate.view.tcamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.view.TCAMonitorPanel;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateIndicatorInfo;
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
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class PerfTCATemplateModifyDialog extends PerfTCATemplateBaseDialog 
{
	private static final long serialVersionUID = 7601602400980254494L;
	/**
	 * Static, so every dialog instance shares it and it holds the button made by whichever dialog
	 * ran jbinit last; the same applies to m_saveASButton.
	 */
	private static JButton m_okButton;
	private JButton m_cancelButton;
	private static JButton m_saveASButton;
	/**
	 * Optional listener set through addListener; it is told about successful modifications and
	 * save-as results, and each use is null-checked.
	 */
	private TCAMonitorPanel m_oTCAMonitorPanel = null; 
	/**
	 * Rebuilt from scratch by every populateTemplateDetails call and then handed to the controller
	 * or the save-as dialog.
	 */
	private transient TCATemplateDetails m_templateDetails;
	/**
	 * Cache used by populateTemplateDetails; it is reloaded only when empty or when the resource
	 * type id has changed.
	 */
	private ResourceTypeInfo m_ResourceTypeInfo = null;
	private JPanel m_buttonPanel;
	/**
	 * True means nothing is pending. Edit callbacks clear it, and a successful apply or
	 * updateDetails sets it again.
	 */
	private boolean m_bSaved = true;
	private JButton m_applyButton;
	private int m_templateID;
	private boolean m_isSystemDefined;
	/**
	 * Result of the controller check for m_templateID. It stays false if that check throws, which
	 * disables granularity editing and blocks adding or removing indicator groups.
	 */
	private boolean isModifyPossible = false;
	/**
	 * Baseline of indicator groups taken at construction. checkModifiedNewIndiGrp compares the
	 * current selection against it.
	 */
	private List<Integer> m_selectedIndiGrpList = new ArrayList<>();
	
    /**
     * Moves keyboard focus to the save-as button of the most recently initialised dialog, because
     * the button field is static.
     */
    public static void setOkBtnInfocus()
    {
        m_saveASButton.requestFocusInWindow();
    }
    
    private static void setSaveASButton(JButton saveASButton) {
		m_saveASButton = saveASButton;
	}

    public static void setOkButton(JButton okButton) {
		m_okButton = okButton;
	}

    public void setIsSystemDefined(boolean isSystemDefined) {
		m_isSystemDefined = isSystemDefined;
	}

	public boolean isMisSystemDefined() {
		return m_isSystemDefined;
	}

    /**
     * Builds the dialog for a user-defined template; the other constructor takes the
     * system-defined flag as a parameter.
     */
    public PerfTCATemplateModifyDialog(JFrame aParentFrame, int aTemplateID) throws PerfException 
    {
    	super(aParentFrame, 1, aTemplateID, false);
    	this.setModal(true);
    	
    	// Taken right after the base constructor has loaded the template, before any user edit, so
    	// it reflects the stored indicator groups.
    	m_selectedIndiGrpList.clear();
    	m_selectedIndiGrpList = getSelectedIndiGroup();
		PMSFrameworkUtil.setParentWindow(this);
		setIsSystemDefined(false);
		// Has to be set before jbinit, because checkModifyPossible inside it queries the
		// controller with this id.
		m_templateID = aTemplateID;
    	jbinit();
    	
    	// Runs after jbinit because the listeners attach to buttons that jbinit creates.
    	addAcction();
    }
    
    public PerfTCATemplateModifyDialog(JFrame aParentFrame, int aTemplateID, boolean isSystemDefined) throws PerfException 
    {
    	super(aParentFrame, 1, aTemplateID, false, isSystemDefined);
    	
    	this.setModal(true);
    	
    	m_selectedIndiGrpList.clear();
    	m_selectedIndiGrpList = getSelectedIndiGroup();
		PMSFrameworkUtil.setParentWindow(this);
		m_templateID = aTemplateID;
		setIsSystemDefined(isSystemDefined);

    	jbinit();
    	addAcction();
    }

    /**
     * Builds the button row and decides which buttons the user gets. It then checks once whether
     * the template may be modified and gives each component a name from the resource strings.
     */
    public final void jbinit() 
    {
    	this.setTitle(PerfResourceMgr.getInstance().getResString("ModifyTCAMonitorTemplate"));
    	
    	HelpManager.getInstance().enableHelpKey(getRootPane(),PerfHelpFileResourceMgr
				.getInstance().getHelpResource("TCA_MODIFY_TEMPLATE_HELP"));

        m_buttonPanel = new JPanel();
        m_buttonPanel.setLayout(new BoxLayout(m_buttonPanel, BoxLayout.LINE_AXIS));
        
        setSaveASButton(new JButton(PerfResourceMgr.getInstance().getResString("SaveAsButton"))); 
        m_saveASButton.setMnemonic('E');
        m_saveASButton.setPreferredSize(new Dimension(95,20));

        
        setOkButton(new JButton(PerfResourceMgr.getInstance().getResString("OKButton")));
        getRootPane().setDefaultButton(m_okButton);
        m_okButton.setPreferredSize(new Dimension(80,20));
        
        m_cancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CancelButton"));
        m_cancelButton.setPreferredSize(new Dimension(80,20));
        
        m_applyButton = new JButton(PerfResourceMgr.getInstance().getResString("apply"));
        m_applyButton.setMnemonic('A');
        m_applyButton.setPreferredSize(new Dimension(80,20));
        
        // Without this operation privilege, only cancel is placed in the row and save-as and OK
        // are disabled, so the user can only look and close.
        boolean hasPrivtoModifyTCATmpl = PerfModule.getInstance().hasUserOperationPrivilege(32293);
        
        
        if(hasPrivtoModifyTCATmpl)
        {
	        m_buttonPanel.add(Box.createHorizontalGlue());
	        m_buttonPanel.add(m_saveASButton);
	        m_buttonPanel.add(Box.createHorizontalStrut(5));
	        m_buttonPanel.add(m_okButton);
	        m_buttonPanel.add(Box.createHorizontalStrut(5));
	        m_buttonPanel.add(m_cancelButton);
	        m_buttonPanel.add(Box.createHorizontalStrut(5));
	        m_buttonPanel.add(m_applyButton);
	        m_buttonPanel.add(Box.createHorizontalStrut(10));
	        
	        m_applyButton.setEnabled(true);
        }
        else
        {
        	m_saveASButton.setEnabled(false);
        	m_okButton.setEnabled(false);
        	m_buttonPanel.add(Box.createHorizontalGlue());
        	m_buttonPanel.add(m_cancelButton);
        	
        	m_applyButton.setEnabled(false);
        }
        // Whichever branch ran, apply starts disabled; only an edit callback or
        // setApplyButtonStateForModify enables it again.
        m_applyButton.setEnabled(false);
        
        // The button row is added only for style types 1, 2, 8, 5, 4 and 7; for any other style
        // the content pane gets no buttons here.
        if(getResourceTypeInfo().getResStyleType() ==1||
        		getResourceTypeInfo().getResStyleType() ==2||
        			getResourceTypeInfo().getResStyleType() ==8)
        {
        	super.getContentPane().add(m_buttonPanel);
        	super.getContentPane().add(Box.createVerticalStrut(10));
        }
        else if(getResourceTypeInfo().getResStyleType() ==5 ||
        		   getResourceTypeInfo().getResStyleType() ==4 ||
        		    	getResourceTypeInfo().getResStyleType() ==7)
        {
        	super.getContentPane().add(m_buttonPanel);
			super.getContentPane().add(Box.createVerticalStrut(10));
		}
        
        checkModifyPossible();
        if (!isModifyPossible) {
			disableGranComboBox();
		}
       
		setComponentCodes();
        
    }

	/**
	 * Queries the controller; a PerfException is only traced, leaving isModifyPossible at false.
	 */
	private void checkModifyPossible() {
		try {
			isModifyPossible = PerfTCAMonitorTemplateController.getInstance().checkIfModifyPossible(m_templateID);
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
	}
    
	/**
	 * Component names are read from resource keys built from the class and field names, so
	 * renaming a field does not change the name unless the key changes too.
	 */
	private void setComponentCodes() {
		m_okButton.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateModifyDialog_m_okButton"));
		m_buttonPanel.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateModifyDialog_m_buttonPanel"));
		m_saveASButton.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateModifyDialog_m_saveASButton"));
		m_applyButton.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateModifyDialog_m_applyButton"));
		m_cancelButton.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateModifyDialog_m_cancelButton"));
		this.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateModifyDialog"));
	}
    
    /**
     * The apply listener disables apply only after a successful apply, so a failed or cancelled
     * apply leaves the pending change open.
     */
    public final void addAcction() 
    {
    	m_saveASButton.addActionListener(new ActionListener() 
    	{
            @Override
            public void actionPerformed(ActionEvent arg0) 
            {
            	saveAs_Button_actionPerformed();                
            }
        });
    
    	 m_okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
            	ok_Button_actionPerformed();                    
            }
        });
    	 
    	 m_cancelButton.addActionListener(new ActionListener() {
             @Override
             public void actionPerformed(ActionEvent arg0) {
            	 cancel_Button_actionPerformed();                    
             }
         });
    	 
         m_applyButton.addActionListener(new ActionListener() {
             @Override
             public void actionPerformed(ActionEvent arg0) {
            	 boolean bStatus = apply_Button_actionPerformed();
            	 if( bStatus )
            	 {
            		 setM_applyButton(!bStatus);
            	 }
             }
         });
    }

    
    /**
     * OK reuses the whole apply flow. Only when apply reports success is the monitor panel told
     * and the cancel handler run, so a failed validation or a save-as choice keeps the dialog
     * open.
     */
    public void ok_Button_actionPerformed() 
    {
    	boolean l_result = apply_Button_actionPerformed();
    	if ( l_result )
    	{
    		if(null!= m_oTCAMonitorPanel)
    		{
    			m_oTCAMonitorPanel.modificationSuccessful();
    		}
    		
    		cancel_Button_actionPerformed();
    	}
    }
    
    /**
     * Each edit callback here marks the dialog unsaved and enables apply, which in turn makes
     * apply show the save-as/overwrite/cancel prompt.
     */
    @Override
    public void granularityComboBoxAtionPerformed()
    {
    	m_applyButton.setEnabled(true);
    	m_bSaved = false;
    }
    
    public void autoTaskCheckBoxAtionPerformed()
    {
    	m_applyButton.setEnabled(true);
    	m_bSaved = false;
    }
    
    @Override
    public void templateNameTextFieldActionPerformed()
    {
    	m_bSaved = false;
    	m_applyButton.setEnabled(true);
    }
    
    /**
     * The null check means nothing happens if this is called before jbinit has created the apply
     * button.
     */
    @Override
    public void setApplyButtonStateForModify() 
    {
    	if(null != m_applyButton) 
    	{
    		m_bSaved = false;
    		m_applyButton.setEnabled(true);
    	}
    }
    
    /**
     * Validates like apply, then builds the template details and opens the save-as dialog on them.
     * Unlike apply, it does not check the indicator selection or indicator group changes.
     */
    public void saveAs_Button_actionPerformed() 
    {
    	try
    	{
    		ResourceTypeInfo l_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
    				PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId());
    		
			try
			{
				// If verification throws, the inner catch returns with no extra message, so any
				// feedback has to come from verifyTemplateDetails itself.
				verifyTemplateDetails(l_ResourceTypeInfo);
				updateDataModel();
				ErrorResponseStructure validateParam = validateParam() ;
				
				if (0 != validateParam.getErrorCode())
				{
					CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(validateParam.getErrorMsg()));
					return;
				}
			}
			catch (PerfException verifyException)
			{
				return;
			}
			
			// An exception while building the details or looking up the resource type reaches the
			// outer catch, which only traces it, and the save-as dialog is not shown.
			populateTemplateDetails();
    	}
    	catch(PerfException save_Exception)
    	{
    		DebugTracer.trace(save_Exception);
    		return;
    	}
		// This dialog is passed in both as parent and as listener. After setVisible returns, the
		// monitor panel table is refreshed with the same details object.
		PerfTCASaveAsDlg oSaveDlg = new PerfTCASaveAsDlg(this, m_templateDetails, this);
		oSaveDlg.addListener(this);
		oSaveDlg.setVisible(true);
		if(null != m_oTCAMonitorPanel)
		{
			m_oTCAMonitorPanel.updateTmplTable(m_templateDetails);
		}
	}
    
    
    /**
     * Returns true only when the change was stored or nothing needed storing. The checks run in
     * order: name, indicator group changes, template verification, indicator selection, then
     * parameters. Each failure shows a message and returns false.
     */
    public boolean apply_Button_actionPerformed()
    {
		// Clearing the flag first means the prompt below depends only on whether apply is enabled.
		m_bSaved = false;

		
		try {
			String l_templateName = getTemplateName();
			PerfDataValidator.validateName(l_templateName);
		} catch (PerfException ex) {
			CommonUtility.showInformationDlg(this, PerfResourceMgr
					.getInstance().getResString(ex.getMessage()));
			return false;
		}
		// When modification is not allowed, adding or removing an indicator group is refused,
		// though other edits may continue.
		if(!isModifyPossible){
			boolean isModifiedNewIndiGrp = checkModifiedNewIndiGrp();
			if(isModifiedNewIndiGrp){
				PerfCommonUtil.showErrorMsgDlg(this,
						PerfResourceMgr.getInstance().getResString("ADD_DELETE_INDIGRP_NOT_ALLOW"));
				return false;
			}
		}
    	
	    
	    ResourceTypeInfo l_ResourceTypeInfo = null;
	     
    	List<Integer> selIds;
    	try
    	{
    		l_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
    				PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId());
    		
    		// The ids returned here are needed only by the device-level check for style type 7.
    		selIds = verifyTemplateDetails(l_ResourceTypeInfo);
			
    	}
		catch (PerfException verifyException)
		{
			DebugTracer.trace(1, this.getClass().getName(), "ok_Button_actionPerformed",
					"VerifyTemplatedetails  Excetion");
			return false;
		}
		
		try
		{
			HashMap<Integer, List<TemplateIndicatorInfo>> oMap = getIndicatorsSelectedMap() ;
			if(oMap== null)
			{
				DebugTracer.trace("the oMap is null.");
				// Thrown so that the catch below shows a message through the same resource lookup
				// as other validation failures.
				throw new PerfException("oMap is null");
			}
			if(7 ==l_ResourceTypeInfo.getResStyleType())
			{
				
				PerfCommonUtil.validateIndiSelectionForDeviceLevel(oMap,selIds);
			}
			else
			{
				PerfCommonUtil.validateIndiSelection(oMap);	
			}
			// The data model has to be updated before validateParam, which reads the edited
			// values.
			updateDataModel();
			ErrorResponseStructure validateParam = validateParam() ;
			if (0 != validateParam.getErrorCode())
			{
				CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(validateParam.getErrorMsg()));
				return false;
			}
		}
		catch (PerfException validationExp)
		{
			CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(validationExp.getMessage()));
			return false;
		}
		
		
		
		int result = -1;
    	// If apply is disabled, no prompt appears and nothing is sent; the method still marks the
    	// dialog saved and returns true.
    	if (m_applyButton.isEnabled() && !m_bSaved){
    		result = PerfCommonUtil.showSaveAsCoverCancelMsgDlg(this,
    							PerfResourceMgr.getInstance().getResString
    							("Do_You_Want_To_Create_New_template_or_modify_the_same_template"), isModifyPossible);
    		// Result 0 means save as new: the save-as flow runs and false is returned, so OK does
    		// not close. Result 1 overwrites, result 2 cancels, and any other value goes on to the
    		// success path.
    		if ( result == 0 )
			{
    			saveAs_Button_actionPerformed();
    			return false;
			}
			else if(result == 1)
			{
				try
            	{
					// Has to run before populateTemplateDetails, which reads each sub-template id
					// from the factory map filled here.
					populateSubTemplateDetailsMap(l_ResourceTypeInfo);
            		populateTemplateDetails();
            		PerfTCAMonitorTemplateController.getInstance().modifyTemplate(m_templateDetails);
            		
            		
            		PMSGlobalObjMgr globalObj = PMSGlobalObjMgr.getInstance();
					// The selected row is read before the table update and set again afterwards,
					// unless it was -1, meaning no row was selected.
					TCAMonitorResultPanel resultPanel = globalObj
							.getTCAMonitorPanel();
					if (null != resultPanel) {
						int iSelectedRowID = resultPanel.getTemplateTable()
								.getSelectedRow();

						resultPanel.updateTemplateDetails(m_templateDetails,
								1);

						if (-1 != iSelectedRowID) {
							resultPanel.setSelection(iSelectedRowID);
						}
					} 
					
            	}
            	catch(PerfException e)
            	{
            		// The error dialog is parented to the first component of the desktop pane, and
            		// the exception's error code goes with the message.
            		CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                            PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
            		return false;
            	}
			}
			else if (result == 2)
			{
				return false;
			}       
    		
    	}
    	m_bSaved = true;
    	return true;
        
    }
        

    /**
     * Reports a change when the count differs, or when a current group is not in the baseline. For
     * example, baseline [3, 5] and current [3, 6] have equal sizes, but 6 is missing from the
     * baseline, so the result is true.
     */
    private boolean checkModifiedNewIndiGrp() {
    	boolean isModifedNewIndiGrp = false;
    	
    	List<Integer> selectedIndiGrp = getSelectedIndiGroup();
    	
    	if(m_selectedIndiGrpList.size() != selectedIndiGrp.size())
    	{
    		isModifedNewIndiGrp = true;
    	}
    	if(!isModifedNewIndiGrp)
    	{
    		for(int i=0; i<selectedIndiGrp.size(); i++){
    			if(!m_selectedIndiGrpList.contains(selectedIndiGrp.get(i)))
    			{
    				isModifedNewIndiGrp = true;
    				break;
    			}
    		}
    	}

		return isModifedNewIndiGrp;
	}

	/**
	 * Loads the stored template for m_templateID and its style type from the controller. It
	 * registers the stored sub-template list with the factory once for each subtype of the
	 * resource type. A PerfException is only traced, so the caller carries on.
	 */
	private void populateSubTemplateDetailsMap(
		ResourceTypeInfo resourceTypeInfo) {
		
		 try {
			TCATemplateDetails oMainTemplateDetails =  PerfTCAMonitorTemplateController.getInstance().getModifyViewTemplateDetails(m_templateID,  resourceTypeInfo.getResStyleType());

			int lSize = resourceTypeInfo.getResSubTypeInfoList().size();
			
			ResSubTypeInfo subResTypeInfo = null;
			
			for (int i = 0; i < lSize; i++) {
		    	   
				subResTypeInfo = resourceTypeInfo.getResSubTypeInfoList().get(i);
		    	   
		    	   // The same list is read in every pass; only the subtype passed with it changes.
		    	   List<TCATemplateDetails> oSubTemplateLst  = oMainTemplateDetails.getTCATemplateDetailsList();
		    	   PerfTCATemplateFactory.getInstance().putTCATempDetailsinTempIdMap(subResTypeInfo, oSubTemplateLst);

			}
		} catch (PerfException e) {
			
			DebugTracer.trace(e);
		}
	}

    
    /**
     * Builds a fresh m_templateDetails from the dialog's current fields. onOkBuuton runs first so
     * the base dialog can prepare its state before the fields are read.
     */
    private void populateTemplateDetails() throws PerfException
    {
		DebugTracer.trace(1, this.getClass().getName(),
				"populateTemplateDetails", "Enter populateTemplateDetails");
		onOkBuuton();	
    	m_templateDetails = new TCATemplateDetails();
    	ResourceTypeInfo resourceTypeInfo = null;
    	int nodeTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
    	
		m_templateDetails.setResTypeID(PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId());
		resourceTypeInfo = PerfCommonController.getInstance().
			getResourceTypeInfo(nodeTypeID);
		
		
		m_templateDetails.setTemplateName(getTemplateName());
		
		// The granularity decision uses the base dialog's resource type, while the style and the
		// stored type id come from the tree node's type looked up above.
		int lResTypeID = getResourceTypeInfo().getResTypeID();
    	
    	if( null == m_ResourceTypeInfo 
        		|| m_ResourceTypeInfo.getResTypeID() != lResTypeID)
        {
        	m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(lResTypeID);
        }
   	
    	
    	   // Type ids 30001 to 30033 inclusive, or a TDT name list containing any of the three
    	   // listed names, get the fixed "NA" granularity of type 0. For example, id 30010 takes
    	   // this branch whatever its names are; every other case uses the combo box value.
    	   if( (30001 <= lResTypeID && 30033 >=lResTypeID  )
    			   || m_ResourceTypeInfo.getTdtNameList().contains("TRANSMIT")
    			   || m_ResourceTypeInfo.getTdtNameList().contains("IP-PTN")
    			   || m_ResourceTypeInfo.getTdtNameList().contains("TRANSMISSION")) 
    	   
			{

    		GranularityModel oGranularityModel = new GranularityModel();
			
			oGranularityModel.setStrGran("NA");
			
			oGranularityModel.setType(0);
			
			m_templateDetails.setGranularityLvl(oGranularityModel);
    	   }
			else
			{
				m_templateDetails.setGranularityLvl(getGranularity());
			}
		
		m_templateDetails.setIsSystemDefined(0);
		m_templateDetails.setStyle(resourceTypeInfo.getResStyleType());
		int resTypeID  = resourceTypeInfo.getResTypeID(); 
		// Replaces the node type id set earlier with the id from the looked-up resource type info.
		m_templateDetails.setResTypeID(resTypeID);
		
		
		m_templateDetails.setTemplateID(m_templateID);
		
		m_templateDetails.setIsAutoTask(getState());
		m_templateDetails.setRoleId(getRoleId());
		m_templateDetails.setTCATemplateIndicatorInfoList(new ArrayList<TCATemplateIndicatorInfo>(0));
		
		HashMap<Integer,TCAIndicatorTablePanel> tcaIndicatorTablePanel = getTCAIndicatorTablePanel();
		TCAIndicatorTablePanel oTCAIndicatorTablePanel = null;
		
		// Style types 1, 2 and 8 store one indicator list from the panel keyed by the resource
		// type id; this requires that panel to be present in the map.
		if( 1 == resourceTypeInfo.getResStyleType() ||
			2 == resourceTypeInfo.getResStyleType() ||
			8 == resourceTypeInfo.getResStyleType())
		{
			oTCAIndicatorTablePanel = tcaIndicatorTablePanel.get(resTypeID);
			ArrayList<TemplateIndicatorInfo> indiInfoList = oTCAIndicatorTablePanel.getM_PerfTCAIndicatorTableModel().getSelectedIndicators();
			
			m_templateDetails.setTCATemplateIndicatorInfoList((List) indiInfoList);
			// For node type 1050 the test id map is left null; any other node type takes the entry
			// for resTypeID from the SLAM MIB data model.
			if (nodeTypeID != 1050) {
				m_templateDetails.setTestIdMap((Map) getSLAMIBDataModelInfo().get(resTypeID));
			}else{
				m_templateDetails.setTestIdMap(null);
			}
		}
		else
		{
			// Style types 5, 4 and 7 build one child details object per subtype. Each child has
			// its own granularity, indicators and test id map, all keyed by subtype id. Other
			// styles keep the empty indicator list set above.
			if(5 == resourceTypeInfo.getResStyleType() ||
		    		4 == resourceTypeInfo.getResStyleType() ||
		    		7 == resourceTypeInfo.getResStyleType())
		    	{
				HashMap<Integer, GranularityModel> gMap = getGranularitiesSelected();
				
		    	for (int i=0; i<resourceTypeInfo.getResSubTypeInfoList().size(); i++)
		    	{		
		    		TCATemplateDetails templateDetails = new TCATemplateDetails();
		    		
		    		ResSubTypeInfo resSubTypeInfo = resourceTypeInfo.getResSubTypeInfoList().get(i);
		    		templateDetails.setTemplateName(getTemplateName());
		    		templateDetails.setGranularityLvl(gMap.get(resSubTypeInfo.getSubTypeId()));
					templateDetails.setIsSystemDefined(0);
		    		templateDetails.setStyle(resourceTypeInfo.getResStyleType());
					templateDetails.setResTypeID(resSubTypeInfo.getSubTypeId());
							
					oTCAIndicatorTablePanel = tcaIndicatorTablePanel.get(resSubTypeInfo.getSubTypeId());
							
					// With no indicator panel for a subtype, the child still gets an empty
					// indicator list, its stored template id and its test id map.
					if (null != oTCAIndicatorTablePanel) {
						ArrayList<TemplateIndicatorInfo> indiInfoList = new ArrayList<TemplateIndicatorInfo>(
								0);
						indiInfoList
								.addAll(oTCAIndicatorTablePanel
										.getM_PerfTCAIndicatorTableModel()
										.getSelectedIndicators());
						templateDetails
								.setTCATemplateIndicatorInfoList((List) indiInfoList);
						HashMap<Integer, Integer> mapTemplateIDs = PerfTCATemplateFactory
								.getInstance().getM_HashMapTemplateIDs();
						// intValue needs the factory map to hold an entry for this subtype; a
						// missing entry throws NullPointerException here.
						templateDetails.setTemplateID(mapTemplateIDs.get(
								resSubTypeInfo.getSubTypeId())
								.intValue());
						templateDetails
								.setTestIdMap((Map) getSLAMIBDataModelInfo().get(resSubTypeInfo.getSubTypeId()));
					} else {
						ArrayList<TemplateIndicatorInfo> indiInfoList = new ArrayList<TemplateIndicatorInfo>(
								0);
						templateDetails
								.setTCATemplateIndicatorInfoList((List) indiInfoList);
						HashMap<Integer, Integer> templateIDs = PerfTCATemplateFactory
								.getInstance().getM_HashMapTemplateIDs();
						templateDetails.setTemplateID(templateIDs.get(
								resSubTypeInfo.getSubTypeId())
								.intValue());
						templateDetails
								.setTestIdMap((Map) getSLAMIBDataModelInfo().get(resSubTypeInfo.getSubTypeId()));
					}

					m_templateDetails.addTCATemplateDetailsList(templateDetails);
		    	}
		    }
		} 
    	DebugTracer.trace(1, this.getClass().getName(),
				"populateTemplateDetails", "Exit populateTemplateDetails");
        
    }
    
    public void setM_applyButton(boolean isEnabled) {
		m_applyButton.setEnabled(isEnabled);
	}
    /**
     * Rebuilds the row with save-as, OK and cancel but without apply, and adds it to the content
     * pane again only for style types 1, 2, 8, 5 and 4.
     */
    public void setButtonPositionsForMoniotorConfig() 
    {
        m_buttonPanel.removeAll();
        
        m_buttonPanel.add(Box.createHorizontalGlue());
        m_buttonPanel.add(m_saveASButton);
        m_buttonPanel.add(Box.createHorizontalStrut(5));
        m_buttonPanel.add(m_okButton);
        m_buttonPanel.add(Box.createHorizontalStrut(5));
        m_buttonPanel.add(m_cancelButton);
        m_buttonPanel.add(Box.createHorizontalStrut(10));
        if(getResourceTypeInfo().getResStyleType() ==1||
        		getResourceTypeInfo().getResStyleType() ==2||
        			getResourceTypeInfo().getResStyleType() ==8)
        {
        	super.getContentPane().add(m_buttonPanel);
        	super.getContentPane().add(Box.createVerticalStrut(10));
        }
        else if(getResourceTypeInfo().getResStyleType() ==5 ||
        		   getResourceTypeInfo().getResStyleType() ==4)
        {
        	super.getContentPane().add(m_buttonPanel);
			super.getContentPane().add(Box.createVerticalStrut(10));
		}
    }
            
    /**
     * Reloads the base fields from details and switches the dialog to the template id they carry.
     * It then treats the template as user-defined and saved, so a later apply is sent for that id.
     */
    public void updateDetails(TCATemplateDetails details)
    {
    	super.updateValues(details);
    	m_templateID = details.getTCATemplateID();
    	m_isSystemDefined = false;
    	m_bSaved = true;
    }
    
    
    
    public void addListener(TCAMonitorPanel monitorPanel)
	{
		m_oTCAMonitorPanel = monitorPanel; 
	}
    
	public JButton getM_applyButton() {
		return m_applyButton;
	}


}
