package com.huawei.pms.monitortemplate.view.tcamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitorconfiguration.view.TCAMonitorPanel;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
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
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * <p>
 * The Class PerfTCATemplateCreateDialog
 * </p>
 * <p>
 * Description: This Class is used to create a TCA monitor template. It will show
 * the user the indicator tabs depending upon the resource selected and it will
 * create the monitor template depending upon the resource selected.
 * </p>
 */
public class PerfTCATemplateCreateDialog extends PerfTCATemplateBaseDialog {

	private static final long serialVersionUID = 8559141898874278878L;

	private static final int TEMPLATE_ID = -1;

	/**
	 * Ok button.
	 */
	private static JButton m_okButton;

	/**
	 * Apply button.
	 */
	private static JButton m_oApplyButton;

	/**
	 * Panel for holding the OK,Apply and Cancel Button
	 */
	private static JPanel m_buttonPanel;

	/**
	 * m_cancelButton
	 */
	private JButton m_cancelButton;

	/**
	 * The CreateDialog will notify the listener after creating the template,
	 * This list contains the set of listener objects registered
	 */
	private List<Object> m_oListenerList = null;

	/**
	 * Instance of ResourceTypeInfo
	 */
	private ResourceTypeInfo m_ResourceTypeInfo = null;

	/**
	 * The templateDetail for this dialog
	 */
	private transient TCATemplateDetails m_templateDetail;

	/**
	 * True once Apply has created the template on the server.
	 */
	private boolean m_bTemplateApplied = false;

	/**
	 * Constructor with the parent frame
	 * 
	 * @param aParentFrame
	 *            the parent frame
	 * @throws PerfException
	 */
	public PerfTCATemplateCreateDialog(JFrame aParentFrame) throws PerfException {

		// TEMPLATE_ID (-1) is handed to the base dialog because nothing exists on the server yet;
		// the real ID is only known after createTemplate returns.
		super(aParentFrame, 0, TEMPLATE_ID, false);
		setModal(true);
		setResizable(true);

		// The parent window is registered before initDialog builds the buttons.
		PMSFrameworkUtil.setParentWindow(this);
		initDialog();

		// To select the default granularity for the cretate dialog.
		GranularityModel oDefaultGranularity = getDefaultGranularity();
		// The default granularity may be null when no granularities are available.
		setDefGranularityValue(oDefaultGranularity);
	}

	/**
	 * Parameter less constructor
	 * 
	 * @throws PerfException
	 */
	public PerfTCATemplateCreateDialog() throws PerfException {
		super(0, TEMPLATE_ID, false);
		initDialog();

		// To select the default granularity for the cretate dialog.
		GranularityModel oDefaultGranularity = getDefaultGranularity();
		setDefGranularityValue(oDefaultGranularity);
	}

	/**
	 * <p>
	 * Remarks: This method is used to set the Ok button.
	 * </p>
	 * 
	 * @param okButton
	 *            - The Ok Button.
	 */
	private static void setOkButton(JButton okButton) {
		m_okButton = okButton;
	}

	/**
	 * <p>
	 * Remarks: This method is used to set the Apply button.
	 * </p>
	 * 
	 * @param applyButton
	 *            - The Apply Button.
	 */
	private static void setOApplyButton(JButton applyButton) {
		m_oApplyButton = applyButton;
	}

	/**
	 * <p>
	 * Remarks: This method is used to set the OK button in focus
	 * </p>
	 */
	public static void setOkBtnInfocus() {
		// m_okButton must already have been set by initDialog, or this call fails.
		m_okButton.requestFocusInWindow();
	}

	/**
	 * Getter for m_buttonPanel
	 * 
	 * @return the buttonPanel
	 */
	public static JPanel getButtonPanel() {
		return m_buttonPanel;
	}

	/**
	 * Setter for m_buttonPanel
	 * 
	 * @param buttonPanel
	 *            the buttonPanel to set
	 */
	private static void setButtonPanel(JPanel buttonPanel) {
		m_buttonPanel = buttonPanel;
	}

	/**
	 * Builds the buttons and the button panel of the dialog.
	 */
	public final void initDialog() {

		DebugTracer.trace(1, getClass().getName(), "Jbinit", "Enter Jbinit");

		HelpManager.getInstance().enableHelpKey(getRootPane(),
				PerfHelpFileResourceMgr.getInstance().getHelpResource("TCA_CREATE_TEMPLATE_HELP"));
		setTitle(PerfResourceMgr.getInstance().getResString("NewTCAMonitorTemplate"));
		// Each call to initDialog creates a new list, which drops every listener registered
		// before.
		m_oListenerList = new ArrayList<Object>(0);

		setOkButton(new JButton(PerfResourceMgr.getInstance().getResString("OKButton")));
		m_okButton.setMaximumSize(new Dimension(100, 21));
		m_okButton.setMinimumSize(new Dimension(50, 21));
		m_okButton.setPreferredSize(new Dimension(80, 21));

		setOApplyButton(new JButton(PerfResourceMgr.getInstance().getResString("apply")));
		m_oApplyButton.setMnemonic('A');
		// Pressing Enter triggers OK.
		rootPane.setDefaultButton(m_okButton);
		m_oApplyButton.setMaximumSize(new Dimension(100, 21));
		m_oApplyButton.setMinimumSize(new Dimension(50, 21));
		m_oApplyButton.setPreferredSize(new Dimension(80, 21));

		m_cancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CancelButton"));
		m_cancelButton.setMaximumSize(new Dimension(100, 21));
		m_cancelButton.setMinimumSize(new Dimension(50, 21));
		m_cancelButton.setPreferredSize(new Dimension(80, 21));

		setButtonPanel(new JPanel());
		m_buttonPanel.setSize(800, 40);
		m_buttonPanel.setLayout(new BoxLayout(m_buttonPanel, BoxLayout.LINE_AXIS));
		// The leading glue pushes the buttons to the right edge, in the order OK, Cancel, Apply.
		m_buttonPanel.add(Box.createHorizontalGlue());
		m_buttonPanel.add(m_okButton);
		m_buttonPanel.add(Box.createHorizontalStrut(5));
		m_buttonPanel.add(m_cancelButton);
		m_buttonPanel.add(Box.createHorizontalStrut(5));
		m_buttonPanel.add(m_oApplyButton);
		m_buttonPanel.add(Box.createHorizontalStrut(5));
		m_buttonPanel.updateUI();

		addAction();

		// The button panel is added only for resource style types 1, 2, 8, 4, 5 and 7. Any other
		// style gets a dialog without OK, Cancel or Apply.
		if ((1 == getResourceTypeInfo().getResStyleType())
				|| (2 == getResourceTypeInfo().getResStyleType())
				|| 8 == getResourceTypeInfo().getResStyleType()) {
			super.getContentPane().add(m_buttonPanel);
			getContentPane().add(Box.createVerticalStrut(5));
		} else if (getResourceTypeInfo().getResStyleType() == 5
				|| getResourceTypeInfo().getResStyleType() == 4
				|| getResourceTypeInfo().getResStyleType() == 7) {
			super.getContentPane().add(m_buttonPanel);
			getContentPane().add(Box.createVerticalStrut(5));

		}

		repaint();
		refreshUI();
		setComponentCodes();
		// Apply starts disabled and is enabled by granularity, name or modify changes.
		m_oApplyButton.setEnabled(false);
		DebugTracer.trace(1, getClass().getName(), "Jbinit", "Exit Jbinit");

	}

	/**
	 * <p>
	 * Remarks: This method is used to register an object to listen the changes
	 * made to this template
	 * </p>
	 * 
	 * @param obj -
	 *            object which needs to receive the updations from this dialog
	 */
	public void addCreateTmplListener(Object obj) {
		m_oListenerList.add(obj);
	}

	/**
	 * <p>
	 * Remarks: This method is used to remove a listening object, which was added
	 * earlier
	 * </p>
	 * 
	 * @param obj -
	 *            The object which needs to be removed
	 */
	public void removeCreateTemplListener(Object obj) {
		m_oListenerList.remove(obj);
	}

	/**
	 * Method for setting component names
	 */
	private void setComponentCodes() {
		m_okButton.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateCreateDialog_m_okButton"));
		m_cancelButton.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateCreateDialog_m_cancelButton"));
		setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateCreateDialog"));
	}

	/**
	 * refresh the UI
	 */
	private void refreshUI() {
		m_okButton.updateUI();
	}

	/**
	 * Registers the action listeners of the OK, Apply and Cancel buttons.
	 */
	public void addAction() {

		DebugTracer.trace(1, getClass().getName(), "addAcction", "Enter addAcction");

		m_okButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e)
			{
				boolean bStatus = false;
				// If Apply already created the template and nothing changed since, it is not
				// created again, and the dialog closes as on Cancel.
				if (m_bTemplateApplied && !m_oApplyButton.isEnabled()) {
					cancel_Button_actionPerformed();
				} else {
					bStatus = ok_Button_actionPerformed();
				}
				// The dialog is disposed only on success; on failure it stays open with the user's
				// input.
				if (bStatus) {
					dispose();
				}
			}
		});

		m_oApplyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean bStatus = ok_Button_actionPerformed();
				// After a successful Apply, the button is disabled again until the next change.
				// The dialog stays open because only the OK listener disposes it.
				if (bStatus) {
					m_bTemplateApplied = true;
					m_oApplyButton.setEnabled(false);
				}
			}
		});

		m_cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancel_Button_actionPerformed();
			}
		});

		DebugTracer.trace(1, getClass().getName(), "addAcction", "Exit addAcction");
	}

	@Override
	public void granularityComboBoxAtionPerformed() {
		super.granularityComboBoxAtionPerformed();
		// A change of granularity makes the template applicable again.
		m_oApplyButton.setEnabled(true);
	}

	@Override
	public void setApplyButtonStateForModify() {
		m_oApplyButton.setEnabled(true);
	}

	@Override
	public void templateNameTextFieldActionPerformed() {
		super.templateNameTextFieldActionPerformed();
		// A change to the template name makes the template applicable again.
		m_oApplyButton.setEnabled(true);
	}

	/**
	 * Action performed when ok button is clicked.
	 * 
	 * @return True , if the operation is successful.
	 */
	public boolean ok_Button_actionPerformed() {

		DebugTracer.trace(1, getClass().getName(), "ok_Button_actionPerformed", "Enter ok_Button_actionPerformed");
		ResourceTypeInfo l_ResourceTypeInfo = null;
		try {
			/*
			 * validate the name entered by the user
			 */
			String l_TemplateName = getTemplateName();
			PerfDataValidator.validateName(l_TemplateName);
		} catch (PerfException ex) {
			// The exception message is used as a resource key for the text shown.
			CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(ex.getMessage()));
			return false;
		}

		/**
		 * Check whether at least one indicator is selected or not. If not display
		 * error message and return.
		 */
		List<Integer> selIds;
		try {
			// The resource type is taken from the node currently selected in the resource type
			// tree.
			l_ResourceTypeInfo = PerfCommonController.getInstance()
					.getResourceTypeInfo(PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId());
			selIds = verifyTemplateDetails(l_ResourceTypeInfo);
		} catch (PerfException ex) {
			CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(ex.getMessage()));
			DebugTracer.trace(1, getClass().getName(), "ok_Button_actionPerformed", "VerifyTemplatedetails  Excetion");
			return false;
		}
		try {

			HashMap<Integer, List<TemplateIndicatorInfo>> oMap = getIndicatorsSelectedMap();
			// A null map aborts with only a trace, and no message is shown to the user.
			if (oMap == null) {
				DebugTracer.trace("the oMap is null.");
				return false;
			}

			// Style 7 validates selection at device level against the IDs returned by
			// verifyTemplateDetails; every other style uses the plain check.
			if (7 == l_ResourceTypeInfo.getResStyleType()) {
				PerfCommonUtil.validateIndiSelectionForDeviceLevel(oMap, selIds);
			}

			else
				PerfCommonUtil.validateIndiSelection(oMap);

		} catch (PerfException ex) {
			CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(ex.getMessage()));
			return false;
		}

		try {
			// Validation of the parameters runs only after the data model and object tree have
			// been updated.
			updateDataModel();
			// If validation success populate the whole object tree
			onOkBuuton();

			// Validate the parameters
			ErrorResponseStructure validateParam = validateParam();
			// Any non-zero error code aborts, and its message is used as a resource key.
			if (0 != validateParam.getErrorCode()) {
				CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(validateParam.getErrorMsg()));
				return false;
			}
			// populateTemplateDetails rebuilds m_templateDetail from scratch on every OK or Apply.
			populateTemplateDetails();
			TemplateOperationResult l_TemplateOperationResult = PerfTCAMonitorTemplateController.getInstance().createTemplate(m_templateDetail);
			// The server-assigned ID is stored before notifyListeners, so listeners see the
			// created template with its real ID.
			m_templateDetail.setTemplateID(l_TemplateOperationResult.getTemplateID());
			/**
			 * Notify the listeners about the new template
			 */
			notifyListeners();
		} catch (PerfException e) {
			// On Failed to create template show error and exit
			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
					PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
			return false;
		}
		DebugTracer.trace(1, getClass().getName(), "ok_Button_actionPerformed", "Exit ok_Button_actionPerformed");
		// This only runs after a successful create. If Apply is disabled, cancel handling runs
		// before returning true; if Apply is still enabled, it returns true without it.
		if (false == m_oApplyButton.isEnabled()) {
			cancel_Button_actionPerformed();
			return true;
		}
		return true;
	}

	/**
	 * Method to notify the registered listeners on the template creation so that
	 * they can update there UI
	 */
	private void notifyListeners() {

		// Only TCAMonitorPanel listeners are updated; any other registered object is kept in the
		// list but never notified.
		for (int index = 0; index < m_oListenerList.size(); index++) {
			if (m_oListenerList.get(index) instanceof TCAMonitorPanel)
				((TCAMonitorPanel) m_oListenerList.get(index)).updateTmplTable(m_templateDetail);
		}
	}

	/**
	 * <p>
	 * Remarks: This method is used to populate the details of the template
	 * creation
	 * </p>
	 * 
	 * @exception PerfException
	 */
	private void populateTemplateDetails() throws PerfException {

		DebugTracer.trace(1, getClass().getName(), "populateTemplateDetails", "Enter populateTemplateDetails");
		m_templateDetail = new TCATemplateDetails();
		int nodeTypeId = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
		onOkBuuton();
		HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> slaDataModel = new HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>>();
		// Node type 1050 skips the SLA model, so slaDataModel stays empty and every setTestIdMap
		// below receives null.
		if (nodeTypeId != 1050)
			slaDataModel = getSLAMIBDataModelInfo();

		m_templateDetail.setResTypeID(nodeTypeId);
		ResourceTypeInfo oResTypeInfo = null;
		oResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
				PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId());
		m_templateDetail.setTemplateName(getTemplateName());

		int resTypeID = getResourceTypeInfo().getResTypeID();
		// The cached ResourceTypeInfo is fetched again only when there is none or the resource
		// type ID has changed.
		if (null == m_ResourceTypeInfo || m_ResourceTypeInfo.getResTypeID() != resTypeID) {
			m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
		}

		// Resource type IDs 30001 to 30033 (inclusive), and types whose TDT names contain
		// TRANSMIT, IP-PTN or TRANSMISSION, get a fixed "NA" granularity of type 0 instead of the
		// user's choice.
		if ((30001 <= resTypeID && 30033 >= resTypeID)
				|| m_ResourceTypeInfo.getTdtNameList().contains("TRANSMIT")
				|| m_ResourceTypeInfo.getTdtNameList().contains("IP-PTN")
				|| m_ResourceTypeInfo.getTdtNameList().contains("TRANSMISSION")) {

			GranularityModel oGranularityModel = new GranularityModel();
			oGranularityModel.setStrGran("NA");
			oGranularityModel.setType(0);
			m_templateDetail.setGranularityLvl(oGranularityModel);
		} else {
			m_templateDetail.setGranularityLvl(getGranularity());
		}
		m_templateDetail.setRoleId(getRoleId());
		m_templateDetail.setIsSystemDefined(0);
		m_templateDetail.setStyle(oResTypeInfo.getResStyleType());
		// This overwrites the ID set earlier from the tree node with the ID of the looked-up
		// ResourceTypeInfo; the last write wins.
		m_templateDetail.setResTypeID(oResTypeInfo.getResTypeID());
		// The list starts empty. Styles 1, 2 and 8 replace it with the selected indicators, while
		// styles 4, 5 and 7 leave it empty and fill the sub-template list instead.
		m_templateDetail.setTCATemplateIndicatorInfoList(new ArrayList<TCATemplateIndicatorInfo>(0));
		m_templateDetail.setIsAutoTask(getState());

		HashMap<Integer, TCAIndicatorTablePanel> tcaIndicatorTablePanel = getTCAIndicatorTablePanel();
		TCAIndicatorTablePanel tcaIndicatorTablePanel1 = null;
		ArrayList<TemplateIndicatorInfo> indiInfoList = null;

		if ((1 == oResTypeInfo.getResStyleType())
				|| (2 == oResTypeInfo.getResStyleType())
				|| 8 == oResTypeInfo.getResStyleType()) {
			// Styles 1, 2 and 8 read only the indicator panel keyed by the resource type ID
			// itself.
			tcaIndicatorTablePanel1 = tcaIndicatorTablePanel.get(oResTypeInfo.getResTypeID());
			indiInfoList = tcaIndicatorTablePanel1.getM_PerfTCAIndicatorTableModel().getSelectedIndicators();
			m_templateDetail.setTCATemplateIndicatorInfoList((List) indiInfoList);

			m_templateDetail.setTestIdMap(slaDataModel.get(oResTypeInfo.getResTypeID()));
		} else if (oResTypeInfo.getResStyleType() == 5
				|| oResTypeInfo.getResStyleType() == 4
				|| oResTypeInfo.getResStyleType() == 7) {
			HashMap<Integer, GranularityModel> gMap = getGranularitiesSelected();

			List<ResSubTypeInfo> resSubTypeInfoList = oResTypeInfo.getResSubTypeInfoList();

			int size = resSubTypeInfoList.size();
			for (int i = 0; i < size; i++) {
				ResSubTypeInfo resSubTypeInfo = resSubTypeInfoList.get(i);
				// Each sub-type with QoS sub-members becomes one sub-template per QoS sub-type,
				// and one is added only when that sub-type has an indicator panel.
				if (CommonUtility.hasQosSubMembers(resSubTypeInfo)) {

					List<ResSubTypeInfo> resQoSSubTypeInfoList = resSubTypeInfo.getResSubTypeInfoList();
					int subListSize = resQoSSubTypeInfoList.size();
					for (int j = 0; j < subListSize; j++) {
						ResSubTypeInfo resQoSSubTypeInfo = resQoSSubTypeInfoList.get(j);
						TCATemplateDetails tcaTemplateDetails = new TCATemplateDetails();
						tcaTemplateDetails.setTemplateName(getTemplateName());
						tcaTemplateDetails.setGranularityLvl(gMap.get(resQoSSubTypeInfo.getSubTypeId()));
						tcaTemplateDetails.setIsSystemDefined(0);
						tcaTemplateDetails.setStyle(oResTypeInfo.getResStyleType());
						tcaTemplateDetails.setResTypeID(resQoSSubTypeInfo.getSubTypeId());
						tcaIndicatorTablePanel1 = tcaIndicatorTablePanel.get(resQoSSubTypeInfo.getSubTypeId());
						if (null != tcaIndicatorTablePanel1) {
							indiInfoList = tcaIndicatorTablePanel1.getM_PerfTCAIndicatorTableModel().getSelectedIndicators();
							tcaTemplateDetails.setTCATemplateIndicatorInfoList((List) indiInfoList);
							tcaTemplateDetails.setTestIdMap(slaDataModel.get(resQoSSubTypeInfo.getSubTypeId()));
							m_templateDetail.addTCATemplateDetailsList(tcaTemplateDetails);
						}
					}
				} else {
					// A plain sub-type always gets a sub-template, with an empty indicator list if
					// it has no panel. Its granularity comes from gMap by sub-type ID and is null
					// if gMap has no entry for it.
					TCATemplateDetails tcaTemplateDetails = new TCATemplateDetails();
					tcaTemplateDetails.setTemplateName(getTemplateName());
					tcaTemplateDetails.setGranularityLvl(gMap.get(resSubTypeInfo.getSubTypeId()));
					tcaTemplateDetails.setIsSystemDefined(0);
					tcaTemplateDetails.setStyle(oResTypeInfo.getResStyleType());
					tcaTemplateDetails.setResTypeID(resSubTypeInfo.getSubTypeId());
					tcaIndicatorTablePanel1 = tcaIndicatorTablePanel.get(resSubTypeInfo.getSubTypeId());
					indiInfoList = new ArrayList<TemplateIndicatorInfo>(0);
					if (null != tcaIndicatorTablePanel1)
						indiInfoList = tcaIndicatorTablePanel1.getM_PerfTCAIndicatorTableModel().getSelectedIndicators();
					tcaTemplateDetails.setTCATemplateIndicatorInfoList((List) indiInfoList);
					tcaTemplateDetails.setTestIdMap(slaDataModel.get(resSubTypeInfo.getSubTypeId()));
					m_templateDetail.addTCATemplateDetailsList(tcaTemplateDetails);
				}
			}

		}

		DebugTracer.trace(1, getClass().getName(), "populateTemplateDetails", "Exit populateTemplateDetails");
	}

	/**
	 * This method is used to get the Default granularity
	 */
	private GranularityModel getDefaultGranularity() {
		Vector<GranularityModel> oGranVec = getGranularityList();
		if ((null != oGranVec) && (0 != oGranVec.size())) {
			// This matches the localized "15Min" text case-insensitively, falls back to the first
			// granularity in the list, and returns null when the list is null or empty.
			String strDefGranularity = PerfResourceMgr.getInstance().getResString("15Min");
			for (GranularityModel oGranularity : oGranVec) {
				if (strDefGranularity.equalsIgnoreCase(oGranularity.getStrGran())) {
					return oGranularity;
				}
			}
			return oGranVec.get(0);
		}
		return null;
	}
}
