/*
 * Builds a modal dialog for creating a data monitor template, adding Apply, OK and Cancel buttons
 * beside a filler panel plus F1 help and Enter key bindings. OK, Apply and Enter all run
 * isOkButtonActionPerformed, which validates the name and indicator selection and builds a
 * PerfMonitoringTemplateDetails in m_templateDetails, with one child detail per sub-type for the
 * three composite style codes. It then sends that object to the template controller and hands it
 * to every registered DataMonitorPanel. The Apply button serves as an unsaved-changes flag: it
 * starts disabled, indicator, SLA-parameter, resource-node and name events enable it, and a
 * successful Apply disables it again. setToNull clears listeners, panels and key bindings and
 * leaves the listener list null.
 */
package com.huawei.pms.monitortemplate.view.datamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitorconfiguration.view.DataMonitorPanel;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pms.sla.datamodel.ISLAParamChangeListener;
import com.huawei.pms.sla.datamodel.SLAParamChangeEvent;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

/**
 * Description: This class is Monitor Template Create Dialog for creating
 * Monitor Template and Indicator Selector panel
 */

public class PerfMonitorTemplateCreateDialog extends PerfMonitorTemplateBaseDialog implements IIndicatorSelectionListener
		,ISLAParamChangeListener
{
	private static final long serialVersionUID = 41873565689217775L;
	/**
	 * Passed with METHOD_NAME to DebugTracer in both isOkButtonActionPerformed and
	 * isSendCreateTemplateRequest, so traces from either method carry the same method name.
	 */
	private static final String CLASS_NAME = "com.huawei.pms.monitortemplate.view.datamonitortemplate.PerfMonitorTemplateCreateDialog";
	private static final String METHOD_NAME = "isOkButtonActionPerformed";
	/**
	 * PerfMonitorTemplateCreateDialog cancel button
	 */
	private JButton m_cancelButton;
	/**
	 * Replaced with a new object on every successful validation pass in createBasicTemplDetails,
	 * so each Apply or OK sends and broadcasts a fresh details object; transient keeps it out of
	 * the dialog's serialized form.
	 */
	private transient PerfMonitoringTemplateDetails m_templateDetails;
	/**
	 * PerfMonitorTemplateCreateDialog ok button
	 */
	private JButton m_okButton;
	/**
	 * PerfMonitorTemplateCreateDialog apply button
	 */
	private JButton m_oApplyBtn;

	// if more than one data monitor panel than need to maintain the list of
	// monitor panel and that should be the collection
	private List<DataMonitorPanel> dataMonitorPanelListenerList;

	/**
	 * Constructor
	 * 
	 * @throws PerfException
	 */
	public PerfMonitorTemplateCreateDialog() throws PerfException
	{
		// Calling the super class constructor.
		super(0, -1, false);
		// Hiding of background component.
		setModal(true);
		// Runs after the base constructor so the dialog passed to PMSFrameworkUtil is already
		// constructed.
		PMSFrameworkUtil.setParentWindow(this);

		// Must follow the super call because it adds to the content pane and names m_oMainPanel,
		// which the base dialog supplies.
		jbinitializeComp();
	}

	/**
	 * This function is used to initialize all components of this.
	 */
	public final void jbinitializeComp()
	{
		setTitle(PerfResourceMgr.getInstance().getResString("NewDataMonitorTemplate"));

		HelpManager.getInstance().enableHelpKey(this.getRootPane(),
				PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_CREATE_TEMPLATE_HELP"));

		m_okButton = new JButton(PerfResourceMgr.getInstance().getResString("OKButton"));
		this.m_oApplyBtn = new JButton(PerfResourceMgr.getInstance().getResString("apply"));
		this.m_oApplyBtn.setMnemonic('A');
		m_cancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CancelButton"));
		// The listener list exists only from here until setToNull sets it to null;
		// addCreateTmplListener or notifyListeners called after setToNull throws
		// NullPointerException.
		dataMonitorPanelListenerList = new ArrayList<DataMonitorPanel>(0);

		// Adding filler panel
		getContentPane().add(new JPanel(), new GridBagConstraints(0, 1, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));

		// All three buttons get identical minimum, maximum and preferred sizes of 85 by 21, so
		// GridBagLayout keeps them a fixed size instead of stretching them with HORIZONTAL fill.
		int buttonWidth = 85;
		int buttonHeight = 21;
		int applyButtonHorizontalInset = 0;

		this.m_oApplyBtn.setMaximumSize(new Dimension(buttonWidth, buttonHeight));
		this.m_oApplyBtn.setMinimumSize(new Dimension(buttonWidth, buttonHeight));
		this.m_oApplyBtn.setPreferredSize(new Dimension(buttonWidth, buttonHeight));

		m_okButton.setMaximumSize(new Dimension(buttonWidth, buttonHeight));
		m_okButton.setMinimumSize(new Dimension(buttonWidth, buttonHeight));
		m_okButton.setPreferredSize(new Dimension(buttonWidth, buttonHeight));

		m_cancelButton.setMaximumSize(new Dimension(buttonWidth, buttonHeight));
		m_cancelButton.setMinimumSize(new Dimension(buttonWidth, buttonHeight));
		m_cancelButton.setPreferredSize(new Dimension(buttonWidth, buttonHeight));

		// Adding the buttons
		getContentPane().add(this.m_oApplyBtn, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, applyButtonHorizontalInset), 0, 0));

		int buttonHorizontalInset = 0;

		getContentPane().add(m_okButton, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, buttonHorizontalInset), 0, 0));

		getContentPane().add(m_cancelButton, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));

		// OK is the root pane's default button, while enterKeyAction also maps Enter in the root
		// pane's input maps to its own action.
		rootPane.setDefaultButton(m_okButton);
		addAcction();
		// Apply starts disabled; only notifyEvent, notifyResourceNodeSelected and
		// templateNameTextFieldActionPerformed enable it, so an enabled Apply means there are
		// edits not yet sent.
		this.m_oApplyBtn.setEnabled(false);
		setComponentCode();
	}

	/**
	 * This method will set the Component code. This method will set name for
	 * different component.
	 */
	private void setComponentCode()
	{
		m_cancelButton.setName(
				PerfResourceMgr.getInstance().getResString("PerfMonitorTemplateCreateDialog_m_cancelButton"));
		m_oMainPanel
				.setName(PerfResourceMgr.getInstance().getResString("PerfMonitorTemplateCreateDialog_m_mainPanel"));
		m_okButton.setName(PerfResourceMgr.getInstance().getResString("PerfMonitorTemplateCreateDialog_m_okButton"));
		setName(PerfResourceMgr.getInstance().getResString("PerfMonitorTemplateCreateDialog"));

	}

	/**
	 * This funcation will set accction on OK, Apply and Cancel button and enabling F1 key
	 * and Enter key action
	 */
	public void addAcction()
	{
		// dispose runs only when the save path returns true, so a validation or request failure
		// leaves the dialog open with the user's input intact.
		m_okButton.addActionListener(evt -> {
            boolean isStatus = false;
            isStatus = isOkButtonActionPerformed();
            if (isStatus)
            {
                dispose();
            }
        });

		// Disabling Apply after success marks the current state as saved, so a later Enter press
		// closes without sending the template again.
		m_oApplyBtn.addActionListener(evt -> {
            boolean isStatus = isOkButtonActionPerformed();
            if (isStatus)
            {
                m_oApplyBtn.setEnabled(false);
            }
        });

		m_cancelButton.addActionListener(evt -> cancel_Button_actionPerformed());
		// keyboard actions

		ActionListener actionListener = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent actionEvent)
			{
				// For F1 hotkey display
				helpDisplay();
			}
		};
		KeyStroke f1KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
		// WHEN_IN_FOCUSED_WINDOW makes F1 open help whichever child component holds focus.
		rootPane.registerKeyboardAction(actionListener, f1KeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		enterKeyAction();
	}

	/**
	 * This funcation will set validation to the record and set data to Monitor
	 * template object if validation will success else display Error message in
	 * Error dialog.
	 */
	public boolean isOkButtonActionPerformed()
	{
		// Steps run in a fixed order: name check, resource type lookup, indicator and granularity
		// collection, selection validation, model update, parameter validation, then template
		// build; any PerfException stops the chain and shows the message looked up from the
		// exception's message key.
		String strTemplateName = getTemplateName();

		try
		{
			PerfDataValidator.validateName(strTemplateName);

			int iNodeTypeId = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
			ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance()
					.getResourceTypeInfo(iNodeTypeId);
			List<Integer> selIds = null;
			// Only style 7 collects selected node ids; for every other style selIds stays null,
			// which later tells handleForComposite to attach indicators to every sub-type.
			if (7 == oResourceTypeInfo.getResStyleType()) // composite
				selIds = getSelectedNodes(true);
			updateData();
			Map<Integer, List<TemplateIndicatorInfo>> oMap = getIndicatorsSelected();
			Map<Integer, GranularityModel> gMap = null;
			gMap = getGranularitiesSelected();
			// A null indicator map ends the attempt with false and only a trace line, with no
			// message shown to the user.
			if (oMap == null)
			{
				DebugTracer.trace("the oMap is null.");
				return false;
			}
			validateIndicatorSelected(oResourceTypeInfo, selIds, oMap);
			updateDataModel();
			onOkBuuton();
			ErrorResponseStructure validateParam = validateParam();
			// A non-zero error code shows the message looked up by the error message key and
			// returns false before any template is built.
			if (validateParam != null && (0 != validateParam.getErrorCode()))
			{
				CommonUtility.showInformationDlg(this,
						PerfResourceMgr.getInstance().getResString(validateParam.getErrorMsg()));
				return false;
			}
			Map<Integer, HashMap<Integer, ISLAMIBParaDataModel>> slaDataModel = new HashMap<>();
			// Node type 1050 keeps the empty map, so every later slaDataModel.get returns null and
			// each details object receives a null test id map.
			if (iNodeTypeId != 1050)
			{

				slaDataModel = this.getSLADataModel();
			}
			createBasicTemplDetails(oResourceTypeInfo);
			handlerResourceTypeInfo(oResourceTypeInfo, selIds, oMap, gMap, slaDataModel);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, e.toString());
			CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()));
			return false;
		}

		// Returns false only when the create request threw; a non-zero result code from the
		// controller is traced inside isSendCreateTemplateRequest and this method still continues
		// to notify listeners.
		if (isSendCreateTemplateRequest())
		{
			return false;
		}
		notifyListeners();
		// Checked before the Apply handler disables the button, so an OK or Enter press with Apply
		// already disabled also runs cancel_Button_actionPerformed, while a press of the enabled
		// Apply button does not.
		if (!m_oApplyBtn.isEnabled())
			cancel_Button_actionPerformed();
		return true;
	}

	private void handlerResourceTypeInfo(ResourceTypeInfo oResourceTypeInfo, List<Integer> selIds,
			Map<Integer, List<TemplateIndicatorInfo>> oMap, Map<Integer, GranularityModel> gMap,
			Map<Integer, HashMap<Integer, ISLAMIBParaDataModel>> slaDataModel)
	{
		// Style codes 4, 5 and 7 go through the per-sub-type path; any other code stores the
		// indicators directly on m_templateDetails.
		if ((5 == oResourceTypeInfo.getResStyleType())
				|| (4 == oResourceTypeInfo.getResStyleType())
				|| (7 == oResourceTypeInfo.getResStyleType()))
		{
			handleForComposite(oResourceTypeInfo, selIds, oMap, slaDataModel, gMap);
		}
		else
		{
			handleForSimple(oResourceTypeInfo, oMap, slaDataModel);
		}
	}

	private void validateIndicatorSelected(ResourceTypeInfo oResourceTypeInfo, List<Integer> selIds,
			Map<Integer, List<TemplateIndicatorInfo>> oMap) throws PerfException
	{
		// Style 7 validates the indicators against the selected node ids, while the other styles
		// check only the map.
		if (7 == oResourceTypeInfo.getResStyleType()) // composite
			PerfCommonUtil.validateIndiSelectionForDeviceLevel(oMap, selIds);
		else
			PerfCommonUtil.validateIndiSelection(oMap);
	}

	private boolean isSendCreateTemplateRequest()
	{
		try
		{
			// create a TemplOperationResult object to get the result of the operation
			TemplateOperationResult oOperationResult = PerfDataMonitorTemplateMgmtController
					.getInstance().creatDataMonitorTemplate(m_templateDetails);

			// Error code 0 is the success case; only then are the returned template id and a
			// system-defined value of 0 copied into m_templateDetails before listeners receive it.
			if (oOperationResult.getTemplateResult().getErrorCode() == 0)
			{
				m_templateDetails.setTemplateID(oOperationResult.getTemplateID());
				m_templateDetails.setSystemDefined(0);
			}
			else
			{
				String traceMsg = "Faild to Create Data Template: "
						+ oOperationResult.getTemplateResult().getErrorCode()
						+ oOperationResult.getTemplateResult().getErrorMsg();
				DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, traceMsg);
			}
			return false;

		}
		catch (PerfException e)
		{
			// The error dialog is parented to the desktop pane's first component, not to this
			// dialog, and returning true makes the caller stop before notifying listeners.
			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
					PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
			return true;
		}
	}

	private void createBasicTemplDetails(ResourceTypeInfo oResourceTypeInfo) throws PerfException
	{
		// Requires isOkButtonActionPerformed to have run updateData and updateDataModel first,
		// because the name, granularity, auto-task state and role id are read from the base
		// dialog's current state.
		m_templateDetails = new PerfMonitoringTemplateDetails();
		m_templateDetails.setTemplateName(getTemplateName());
		m_templateDetails.setResTypeID(
				PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId());
		m_templateDetails.setStyle(oResourceTypeInfo.getResStyleType());

		m_templateDetails.setGranularity(getAlarmValue());

		m_templateDetails.setAutoTask(getState());
		m_templateDetails.setRoleId(getRoleId());
	}

	private void handleForSimple(ResourceTypeInfo oResourceTypeInfo,
			Map<Integer, List<TemplateIndicatorInfo>> oMap,
			Map<Integer, HashMap<Integer, ISLAMIBParaDataModel>> slaDataModel)
	{
		List<DataTemplateIndicatorInfo> indiInfoList = new ArrayList<>();
		// Indicators are looked up by the resource type id itself; only an ArrayList value is
		// copied, so a missing key or any other List type leaves indicatorInfo unset.
		Object resTypeValue = oMap.get(oResourceTypeInfo.getResTypeID());

		if (resTypeValue instanceof ArrayList)
			indiInfoList.addAll((ArrayList<DataTemplateIndicatorInfo>) resTypeValue);

		// An empty selection leaves the template indicator info unset rather than storing an empty
		// list.
		if (!CollectionUtils.isEmpty(indiInfoList))
			m_templateDetails.setTemplateIndicatorInfo(indiInfoList);
		m_templateDetails.setTestIdMap(slaDataModel.get(oResourceTypeInfo.getResTypeID()));
	}

	private void handleForComposite(ResourceTypeInfo resourceTypeInfo, List<Integer> selIds,
			Map<Integer, List<TemplateIndicatorInfo>> templateMap,
			Map<Integer, HashMap<Integer, ISLAMIBParaDataModel>> slaDataModel,
			Map<Integer, GranularityModel> granModelMap)
	{

		List<ResSubTypeInfo> subTypeInfoList = resourceTypeInfo.getResSubTypeInfoList();
		ResSubTypeInfo resSubTypeInfo = null;
		int subTypeId = -1;
		ResSubTypeInfo qosResSubTypeInfo = null;
		int qosSubTypeId = -1;
		List<DataTemplateIndicatorInfo> dataTemplateIndicatorInfoList = null;

		PerfMonitoringTemplateDetails templateDetails;

		// Every sub-type, or every QoS member of a sub-type, gets a child details object added to
		// m_templateDetails whether or not it is selected; for example, with selIds [10] and
		// sub-types 10 and 11, both children are added and only child 10 receives indicators.
		for (ResSubTypeInfo subTypeInfo : subTypeInfoList)
		{
			resSubTypeInfo = subTypeInfo;
			subTypeId = resSubTypeInfo.getSubTypeId();

			if (CommonUtility.hasQosSubMembers(resSubTypeInfo))
			{
				// Sub-types with QoS members are expanded one level: each member, not the parent
				// sub-type, becomes a child keyed by its own sub-type id.
				int subListSize = resSubTypeInfo.getResSubTypeInfoList().size();

				for (int j = 0; j < subListSize; j++)
				{
					qosResSubTypeInfo = resSubTypeInfo.getResSubTypeInfoList().get(j);
					qosSubTypeId = qosResSubTypeInfo.getSubTypeId();
					dataTemplateIndicatorInfoList = getDataTemplateIndicatorInfoList(templateMap,
							qosSubTypeId);

					templateDetails = new PerfMonitoringTemplateDetails();
					templateDetails.setResTypeID(qosSubTypeId);
					templateDetails.setTemplateName(getTemplateName());
					templateDetails.setStyle(resourceTypeInfo.getResStyleType());
					templateDetails.setTestIdMap(slaDataModel.get(qosSubTypeId));
					// granModelMap and slaDataModel are keyed by the member's sub-type id, so a
					// member with no entry gets null granularity or test id map.
					templateDetails.setGranularity(granModelMap.get(qosSubTypeId));

					m_templateDetails.addTemplateDetailsInList(templateDetails);

					// The child is already in the parent list here, so skipping it only leaves its
					// indicators unset; the child still goes to the server.
					if ((selIds != null) && (!selIds.contains(qosSubTypeId)))
						continue;
					templateDetails.setTemplateIndicatorInfo(dataTemplateIndicatorInfoList);
				}
			}
			else
			{
				dataTemplateIndicatorInfoList = getDataTemplateIndicatorInfoList(templateMap, subTypeId);

				templateDetails = new PerfMonitoringTemplateDetails();
				templateDetails.setResTypeID(subTypeId);
				templateDetails.setTemplateName(getTemplateName());
				templateDetails.setGranularity(granModelMap.get(subTypeId));
				templateDetails.setStyle(resourceTypeInfo.getResStyleType());
				templateDetails.setTestIdMap(slaDataModel.get(subTypeId));
				m_templateDetails.addTemplateDetailsInList(templateDetails);

				if ((selIds != null) && (!selIds.contains(subTypeId)))
					continue;

				templateDetails.setTemplateIndicatorInfo(dataTemplateIndicatorInfoList);
			}
		}
	}

	private List<DataTemplateIndicatorInfo> getDataTemplateIndicatorInfoList(
			Map<Integer, List<TemplateIndicatorInfo>> templateMap, int keyId)
	{
		// Returns an immutable empty list when the map is empty or the key has no indicators;
		// otherwise entries that are not DataTemplateIndicatorInfo are dropped, so a list of three
		// with one plain TemplateIndicatorInfo yields two.
		if (!MapUtils.isEmpty(templateMap) && !CollectionUtils.isEmpty(templateMap.get(keyId)))
		{
			List<TemplateIndicatorInfo> templateIndicatorInfoList = templateMap.get(keyId);

			List<DataTemplateIndicatorInfo> dataTemplateIndicatorInfoList = new ArrayList<>(
					templateIndicatorInfoList.size());

			for (TemplateIndicatorInfo indicatorInfo : templateIndicatorInfoList)
			{
				if (indicatorInfo instanceof DataTemplateIndicatorInfo)
				{
					dataTemplateIndicatorInfoList.add((DataTemplateIndicatorInfo) indicatorInfo);
				}
			}

			return dataTemplateIndicatorInfoList;
		}
		return Collections.emptyList();
	}

	private void notifyListeners()
	{
		// Every non-null panel receives the same m_templateDetails instance, in registration
		// order.
		for (DataMonitorPanel dataMonitorPanel : dataMonitorPanelListenerList)
		{
			if (null != dataMonitorPanel)
			{
				dataMonitorPanel.updateTmplTable(m_templateDetails);
			}
		}
	}

	/**
	 * Adds a create template listener to the list.
	 * 
	 * @param obj :
	 *            the object.
	 */
	public void addCreateTmplListener(DataMonitorPanel obj)
	{
		// Duplicates are not filtered, so a panel added twice gets updateTmplTable twice per save.
		dataMonitorPanelListenerList.add(obj);
	}

	/*
	 * Displays the help
	 */
	private void helpDisplay()
	{
		HelpManager.getInstance().enableHelp(this,
				PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_CREATE_TEMPLATE_HELP"));
	}

	public void templateNameTextFieldActionPerformed()
	{
		this.m_oApplyBtn.setEnabled(true);
	}

	@Override
	public void notifyEvent(IndicatorSelectionEvent eventObj)
	{
		// Event type 0 marks an indicator change and enables Apply; separately, any event whose
		// source is a PerfCheckNode passes that node with false to
		// enableIndicatorTreesForSelectedNode.
		if ((eventObj != null) && (eventObj.getEventType() == 0))
		{
			this.m_oApplyBtn.setEnabled(true);
		}

		if ((eventObj != null) && (eventObj.getSource() != null))
		{
			Object source = eventObj.getSource();

			if (source instanceof PerfCheckNode)
			{
				PerfCheckNode selectedNode = (PerfCheckNode) source;
				enableIndicatorTreesForSelectedNode(selectedNode, false);
			}
		}
	}
	
	@Override
	public void notifyEvent(SLAParamChangeEvent eventObj)
	{
		// Any non-null SLA parameter change counts as an unsaved edit.
		if (null != eventObj)
		{
			m_oApplyBtn.setEnabled(true);
		}
	}

	@Override
	public void notifyResourceNodeSelected()
	{
		// m_oApplyBtn is null until jbinitializeComp runs, so an earlier call does nothing.
		if (m_oApplyBtn != null)
		{
			m_oApplyBtn.setEnabled(true);
		}
	}

	private void enterKeyAction()
	{
		Action enterKeyAction = new AbstractAction()
		{
			private static final long serialVersionUID = 7876414147528623281L;

			@Override
			public void actionPerformed(ActionEvent e)
			{
				boolean bStatus = false;
				// If the Apply button is enabled there are unsaved changes, so they are
				// saved before closing.
				if (PerfMonitorTemplateCreateDialog.this.m_oApplyBtn.isEnabled())
				{
					bStatus = isOkButtonActionPerformed();
				}
				else
				{
					bStatus = true;
				}
				if (bStatus)
					dispose();

			}
		};

		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

		// Enter is mapped in both the ancestor-of-focused-component map and the focused-window map
		// to the same action key, so the action is reached from any focused child of the root
		// pane.
		rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "enterKeyReleased");
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "enterKeyReleased");
		rootPane.getActionMap().put("enterKeyReleased", enterKeyAction);
	}

	// Cleaning up the PerfMonitorTemplateCreateDialog.
	public void setToNull()
	{
		// After this call the listener list and main panel are null and the root pane's key
		// bindings are cleared, so the save path and listener registration can no longer be used
		// on this instance.
		m_templateDetails = null;

		if (dataMonitorPanelListenerList != null)
		{
			dataMonitorPanelListenerList.clear();
			dataMonitorPanelListenerList = null;
		}

		if (m_oMainPanel != null)
		{
			m_oMainPanel.removeAll();
			m_oMainPanel = null;
		}
		this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();
		this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
		this.getRootPane().getActionMap().clear();
		this.getRootPane().removeAll();
		PMSGlobalObjMgr globalObj = PMSGlobalObjMgr.getInstance();
		// Also clears the shared data monitor panel factory held by the PMSGlobalObjMgr singleton.
		globalObj.clearDataMonitorPanelFactory();
		removeAll();
	}

}
