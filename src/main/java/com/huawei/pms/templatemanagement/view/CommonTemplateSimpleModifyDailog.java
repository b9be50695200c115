package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.PerfCommonUtil;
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
 * The class
 * <code>CommonTemplateSimpleModifyDailog</code> is a dialog used for modification
 * of the common template and common instance. This common dailog can be used
 * for MTN Object. The common dailog internally uses the common Indicator
 * controller for selection of the indicator. Based on the indicator to be
 * selected this common dailog validates the template.
 */
public class CommonTemplateSimpleModifyDailog extends ACommonTemplateDailog implements IIndicatorSelectionListner {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -4451142343387991981L;

	/**
	 * The field <code>oResInfo</code> holds the ResourceTypeInfo
	 */
	private ResourceTypeInfo oResInfo;

	/**
	 * The field <code>oSelectionPanel</code> holds the
	 * CommonTemplateIndicatorSelectionPanel
	 */
	private CommonTemplateIndicatorSelectionPanel oSelectionPanel;

	/**
	 * The field <code>oResTypeTab</code> holds the Resource Tab
	 */
	private JTabbedPane oResTypeTab;

	/**
	 * The field <code>oIndicatorController</code> holds the
	 * CommonIndicatorController for selection of the indicator
	 */
	private CommonIndicatorController oIndicatorController;

	/**
	 * The field <code>oTemplateDetails</code> holds the template details which
	 * needs to be modified
	 */
	private CommonTemplateCreateModel oTemplateDetails;

	/**
	 * The field <code>isUsedbyInstances</code> holds the status of template
	 * usage as a whether it is used by some instances of common MO or not
	 */
	private boolean isUsedbyInstances;

	/**
	 * The field <code>oCommonIndicatorTrendTabPanel</code> holds the
	 * CommonIndicatorTrendTabPanel
	 */
	private CommonIndicatorTrendTabPanel oCommonIndicatorTrendTabPanel;

	/**
	 * The field <code>oIPFPMTemplateManager</code> holds the IPFPMTemplateManager
	 * which is used for IFPMP thershold panel.
	 */
	private IPFPMTemplateManager oIPFPMTemplateManager;
	
	/**
	 * The field <code>isIndicatorSelected</code> holds the status for Select Indicator 
	 * Dialog Box is shown or not 
	 */
	private boolean isIndicatorSelected;

	/**
	 * Constructs a CommonTemplateSimpleModifyDailog with the specified information.
	 *
	 * @param templateDetails
	 *            The CommonTemplateCreateModel of the template which needs to
	 *            be modified
	 * @param iTemplDefined
	 *            The integer value which identifies whether the template is
	 *            system defined or Not.
	 * @param isUsed
	 *            The boolean value shows whether it is used by the common
	 *            instaces or not
	 */
	public CommonTemplateSimpleModifyDailog(CommonTemplateCreateModel templateDetails, int iTemplDefined,
			boolean isUsed) {
		super(templateDetails, 1, iTemplDefined, isUsed);
		this.oTemplateDetails = templateDetails;
		oResInfo = templateDetails.getResTypeInfo();
		isUsedbyInstances = isUsed;
		initalize();
	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	public final void initalize() {
		oResTypeTab = new JTabbedPane();
		oResTypeTab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		oResTypeTab.setName("com.huawei.pms.templatemanagement.view.CommonTemplateSimpleModifyDailog.resTypeTab");
		super.initalize();
		HelpManager.getInstance().enableHelpKey(this.getRootPane(),
				PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_MODIFY_TEMPLATE_HELP"));

		int templateType = oTemplateDetails.getTemplateType();
		// If Template type is Aggregation type then add the Aggregation
		// indicator selection panel otherwise add the common indicator
		// selection panel
		if (3 == templateType) {
			// Aggregation templates (type 3) lock the name and granularity fields and mark the
			// dialog as aggregation-only.
			oSelectionPanel = new CommonTemplateIndicatorSelectionPanel(oTemplateDetails,
					1, oResInfo, this);
			oSelectionPanel.updateHaapTrafficIndiPanel();
			oSelectionPanel.setEnableThresholdConfigPnl(true);
			super.enbleButton(false);
			setAsOnlyAggreGationTmpl(true);
			getHeaderPanel().setEnableNamePanel(false);
			getHeaderPanel().setEnableGranularityCombo(false);
		} else {
			oSelectionPanel = new CommonTemplateIndicatorSelectionPanel(oTemplateDetails,
					1, oResInfo, this);
			setDeleteButtonStatus(true);
		}

		// Add the panel in the tab based on the Indicator Role supported or not
		oCommonIndicatorTrendTabPanel = new CommonIndicatorTrendTabPanel(oSelectionPanel, oResInfo);
		// Role-supported resource types get a second tab for the measurement configuration; others
		// show the trend tab panel directly.
		if (oResInfo.isIndiRoleSupported()) {
			oIPFPMTemplateManager = new IPFPMTemplateManager(1);
			oIPFPMTemplateManager.populateTemplateConfigurations(oTemplateDetails.getIndiRoleAttrLst());
			oResTypeTab.addTab(PerfResourceMgr.getInstance().getResString("INDICATOR_CONFIGURATION"),
					oSelectionPanel);
			String strTabNameKey = oResInfo.getResTypeID() + "_MEASUREMENT_CONFIG";
			oResTypeTab.addTab(PmsResAttrManager.getInstance().getResString(strTabNameKey),
					oIPFPMTemplateManager.getThresholdConfigPanel());
			templateDetailPanel.add(oResTypeTab, BorderLayout.CENTER);
		} else {
			templateDetailPanel.add(oCommonIndicatorTrendTabPanel, BorderLayout.CENTER);
		}

		oCommonIndicatorTrendTabPanel.setBaseDialog(this);

		if (PMSUtil.isPTNRes(oResInfo)) {
			headerPanel.setSelectTemplateType(oTemplateDetails.getTemplateType());
		}

		// The guard keeps a single controller and a single listener registration if initalize runs
		// again.
		if (null == oIndicatorController) {
			oIndicatorController = new CommonIndicatorController(this, oResInfo, oSelectionPanel, false, null);
			// The controller starts with the template's existing indicators so the selector shows
			// them as already chosen.
			oIndicatorController.setSelectedIndicators(oTemplateDetails.getPerfIndicatorList());
			oIndicatorController.addInidatorListner(this);
		}
		// The apply button stays hidden, but its enabled state marks unsaved edits: name,
		// granularity and indicator changes enable it, and modifyTemplate only saves while it is
		// enabled.
		butApply.setEnabled(false);
		butApply.setVisible(false);
		setTitle(PerfResourceMgr.getInstance().getResString("Modify"));

	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	protected void addButtonActionPerformed(ActionEvent e) {

		if (null != oIndicatorController) {
			if (1 == getTemplateType()) {
				oIndicatorController.setTCATempalte(true);
			} else {
				oIndicatorController.setTCATempalte(false);
			}

			oIndicatorController.setVisible(true);
		}

	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	protected void cancelButtonActionPerformed(ActionEvent e) {
		// The base class's own teardown runs first, then the native peer and child components are
		// released before disposal.
		this.disposeDailog();
		this.removeNotify();
		this.removeAll();
		this.dispose();

	}

	/**
	 * {@inheritDoc}
	 **/
	@Override
	protected void deleteButtonActionPerformed(ActionEvent e) {
		// The list before deletion is kept so the granularity update can compare it with the list
		// after deletion.
		List<PerfIndicatorInfo> oPrevIndiList = oSelectionPanel.getSelectedIndicators();
		boolean isMaxBandWidthSelected = TemplateIndicatorSelectionUtil.checkMaxBandWidthSelected(oPrevIndiList);
		List<PerfIndicatorInfo> oIndicatorToBeDeleted = oSelectionPanel.getSelectedIndiList();
		// Filtering the IndicatorSelection
		if(isMaxBandWidthSelected){
			List<PerfIndicatorInfo> oIndicatorToBeDeletedAfterFilter = TemplateIndicatorSelectionUtil.filterInboundOutBoundUtilization(oIndicatorToBeDeleted);
			// Deletion is refused when the filter removes every selected row; the message names the
			// first selected indicator.
			if(oIndicatorToBeDeletedAfterFilter.isEmpty() && !oIndicatorToBeDeleted.isEmpty()){
				Object[] oArrObjPattern = { oIndicatorToBeDeleted.get(0).getIndiName()};
				CommonUtility.showErrorMsgDlg(this, MessageFormat.format(PerfResourceMgr.getInstance()
						.getResString("MAX_BANDWIDTH_UTILIZATION_INDICATOR_SELECTION"), oArrObjPattern));
				return;	
			}
		}
		List<PerfIndicatorInfo> oDeletedIndicators = oSelectionPanel.deleteSelectedRows();
		// The controller is told about removed rows so that reopening the selector does not show
		// them as selected.
		oIndicatorController.deleteIndicator(oDeletedIndicators);
		List<PerfIndicatorInfo> oIndiList = oSelectionPanel.getSelectedIndicators();
		updateGranularity(getDeleteEvent(oPrevIndiList, oIndiList));
		oSelectionPanel.updateHaapTrafficIndiPanel();
	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators() throws PerfException {
		return oSelectionPanel.getConfiguredIndicators();
	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	protected void okButtonActionPerformed(ActionEvent e) {
		if (volatileTemplateName(getTemplateName())) {
			boolean isSuccess = modifyTemplate();
			// On failure the dialog stays open so the user can correct the input.
			if (isSuccess) {
				this.cancelButtonActionPerformed(e);
			}
		}

	}

	/**
	 * Method used to modify the template
	 */
	private boolean modifyTemplate() {
		CommonTemplateCreateModel model = null;
		String strOldTmplName = oTemplateDetails.getGranularity().toString() + "("
				+ oTemplateDetails.getTemplateName() + ")";
		try {
			model = oCommonIndicatorTrendTabPanel.getConfiguredTemplateModel();
			oSelectionPanel.getHaapTrafficValue(model);
			if (!model.isValidModel()) {
				DebugTracer.trace("Invalid Template Model");
				return false;
			}
			// Returning here is silent and happens before the PTN rename is recorded, so nothing
			// needs to be undone.
			if (null == model.getIndiConfigList())
				return false;

			// The model is rebuilt from the panels, so the original template ID has to be carried
			// over explicitly.
			model.setTemplateID(oTemplateDetails.getTemplateID());
			// Remember the renamed PTN template name
			if (PMSUtil.isPTNRes(oResInfo) && !oTemplateDetails.getTemplateName().equals(getTemplateName())) {
				// The rename is recorded before validation runs, so every failure path below must
				// remove this key again. With granularity text G and a rename from "A" to "B", the
				// entry maps "G(A)" to "G(B)".
				PMSUtil.getPTNTemplateNameMap().put(strOldTmplName,
						strOldTmplName.replace(oTemplateDetails.getTemplateName(), getTemplateName()));
			}
			model.setTemplateName(getTemplateName());
			model.setTemplateType(getTemplateType());
			model.setGranularity(getGranularity());
			model.setResTypeId(oResInfo.getResTypeID());
			model.setTempalteStyle(oResInfo.getResStyleType());
			// Marks the template as a local template when one is being created
			if (isCreateLogocalTmpl())
				model.setTemplateType(3);

			// To validate the IFPMP Threshold configuration
			if (!validateIPFPMAttribureRules(model)) {
				PMSUtil.getPTNTemplateNameMap().remove(strOldTmplName);
				return false;
			}
			// Does not allow to modify System Default Template
			if (butApply.isEnabled() && 1 == iTemplateDefined) {
				CommonUtility.showErrorMsgDlg(this,
						PerfResourceMgr.getInstance().getResString("SYTEMDEFINE_TEMPLATE_CANNOT_BE_MODIFIED"));
				PMSUtil.getPTNTemplateNameMap().remove(strOldTmplName);
				return false;
			}

			if (validateTemplateForApplyButton(model)) {
				return true;
			}
			PMSUtil.getPTNTemplateNameMap().remove(strOldTmplName);
			return false;
		} catch (PerfException e) {
			// The exception message is used as a resource key, so validTemplate's
			// "SelectAtleastOneIndicator" is shown translated.
			CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()),
					e.getErrorCode());
			PMSUtil.getPTNTemplateNameMap().remove(strOldTmplName);
		}
		return false;
	}

	/**
	 * Method used to Validate Template upon Apply Button
	 *
	 * @param model
	 *            The CommonTemplateCreateModel
	 * @return the boolean value which shows validation status for
	 *         CommonTemplateCreateModel
	 * @throws PerfException
	 *             if an exception occurs
	 */
	private boolean validateTemplateForApplyButton(CommonTemplateCreateModel model) throws PerfException {
		boolean isValid = true;
		// With apply disabled nothing is sent and true is returned, so OK simply closes the
		// dialog.
		if (butApply.isEnabled()) {
			StringBuffer msgToShow = new StringBuffer(
					PerfResourceMgr.getInstance().getResString("MODIFY_CONFIRM_MSG"));
			int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), msgToShow.toString());
			// A reply of 1 means the user declined; each later step runs only while every earlier
			// one has passed.
			if (reply == 1)
				isValid = false;
			if (isValid)
				isValid = validTemplate(model);
			if (isValid)
				isValid = validatationUserDefienedInstances(model);
			if (isValid)
				updateTemplateID(model);

		}

		return isValid;
	}

	/**
	 * Method used to update the template id.
	 * 
	 * @param model
	 *            The CommonTemplateCreateModel
	 */

	private void updateTemplateID(CommonTemplateCreateModel model) throws PerfException {
		CommonTemplateController oCommonTemplateController = new CommonTemplateController();
		TemplateOperationResult oOperationResult = oCommonTemplateController.modifyTemplate(model);
		// A nonzero result code is traced and reported to the caller as a PerfException; the model
		// keeps its previous ID.
		if (oOperationResult.getTemplateResult().getErrorCode() == 0) {
			model.setTemplateID(oOperationResult.getTemplateID());
		} else {
			DebugTracer.trace(1, "ok_Button_actionPerformed",
					"Faild to Create Data Template:", "" + oOperationResult.getTemplateResult().getErrorCode()
							+ oOperationResult.getTemplateResult().getErrorMsg());
			throw new PerfException(String.valueOf(oOperationResult.getTemplateResult().getErrorMsg()));
		}
	}

	/**
	 * Method used for user defined instances
	 *
	 * @param model
	 *            The CommonTemplateCreateModel
	 * @return the boolean value which shows validation status for
	 *         template for used instances.
	 */
	private boolean validatationUserDefienedInstances(CommonTemplateCreateModel model) {
		boolean isValid = true;
		// If Template is used by some instances then back up the new template
		// and also set the backup Template id that of the new Template
		if (isUsedbyInstances) {
			int templateId = -1;
			// A template already used by instances keeps its granularity unless the MTN modify
			// feature is supported.
			if (!PMSUtil.isMTNModifyFeatureSupported()
					&& !oTemplateDetails.getGranularity().equals(model.getGranularity())) {
				CommonUtility.showErrorMsgDlg(this,
						PerfResourceMgr.getInstance().getResString("Granularity_Cannot_be_modified"));
				isValid = false;
			}

			if (isValid) {

				boolean isModifiedNewIndiGrp = isTemplateModifiedToSDHorRMON(model, oTemplateDetails);

				if (isModifiedNewIndiGrp) {
					PerfCommonUtil.showErrorMsgDlg(this, PerfResourceMgr.getInstance()
							.getResString("SDHRMON_TEMPLATE_CANNOT_BE_MODIFIED"));
					isValid = false;
				}
			}

			if (isValid) {
				// A return of -1 means no backup template could be obtained, which fails
				// validation.
				templateId = getBackUpTemplateId(model.getTemplateName(), null);
				if (templateId == -1) {
					isValid = false;
				}
			}

			if (isValid) {
				model.setBackupTemplateId(templateId);
			}
		}
		return isValid;
	}

	/**
	 * Method used to validate the IFPMP Attribute rules
	 *
	 * @param model
	 *            The CommonTemplateCreateModel
	 * @return the boolean value which shows validation status for
	 *         CommonTemplateCreateModel
	 */
	private boolean validateIPFPMAttribureRules(CommonTemplateCreateModel model) {
		boolean isValid = true;
		if (oResInfo.isIndiRoleSupported()) {
			if (!oIPFPMTemplateManager.validateAttributeRules())
				isValid = false;

			else {
				// Enabling apply here forces the save path for role-supported types even without
				// other edits. It must run before the system-defined check below, which reads the
				// same flag.
				oIPFPMTemplateManager.updateTemplateModelWithAttrRole(model);
				// Apply button should be enabled
				butApply.setEnabled(true);
			}
		}
		return isValid;
	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	protected boolean validTemplate(CommonTemplateCreateModel model) throws PerfException {
		PerfDataValidator.validateName(model.getTemplateName());
		if (model.getIndiConfigList().size() <= 0)
			throw new PerfException("SelectAtleastOneIndicator");

		this.validateTrend(model);

		return true;
	}

	/**
	 * Method used to validate trend values.
	 *
	 * @param model
	 *            The CommonTemplateCreateModel
	 * @throws PerfException
	 *             if an exception occurs
	 */
	protected void validateTrend(CommonTemplateCreateModel model) throws PerfException {
		List<CommonIndicatorConfiguration> validateTrendIndicators = model.getIndiConfigList();
		for (CommonIndicatorConfiguration tempIndi : validateTrendIndicators) {
			ThresholdInfo[] threshVals = tempIndi.getTrendThresholdValues();
			// Null entries in the threshold array are skipped, but the array itself must not be
			// null.
			for (int i = 0; i < threshVals.length; i++) {
				ThresholdInfo tempThreshValue = threshVals[i];
				if (null != tempThreshValue) {
					validateThresholdValues(tempThreshValue);
				}
			}

		}

	}

	/**
	 * Method used to validate the ThresholdInfo.
	 *
	 * @param tempThreshValue
	 *            The ThresholdInfo
	 * @throws PerfException
	 *             if an exception occurs
	 */
	private void validateThresholdValues(ThresholdInfo tempThreshValue) throws PerfException {
		// An empty trigger is reported separately for the high and the low threshold.
		if ("".equals(tempThreshValue.getTriggerValue())) {
			if (tempThreshValue.isHigh()) {
				throw new PerfException("TREND_HIGH_VALUE_CANNOT_EMPTY");
			} else {
				throw new PerfException("TREND_LOW_VALUE_CANNOT_EMPTY");
			}
		} else {
			// The check is textual: only the exact strings "0" and "0.0" are rejected. A null
			// trigger value passes both checks.
			if ("0".equals(tempThreshValue.getTriggerValue()) || "0.0".equals(tempThreshValue.getTriggerValue())) {
				if (tempThreshValue.isHigh()) {
					throw new PerfException("TREND_HIGH_WRONG_VALUE");
				} else {
					throw new PerfException("TREND_LOW_WRONG_VALUE");
				}
			}

		}

	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	public void inidcatorSelectionChanged() {
		// Gets the indicator information from the common indicator
		// selection panel
		isIndicatorSelected = true;
		List<PerfIndicatorInfo> oIndicatorInfoList = oIndicatorController.getSelectedIndicators();
		butApply.setEnabled(true);
		// Add the indicator to the common Indicator selection panel
		IndicatorEventInfo oEventInfo = oSelectionPanel.addIndicators(oIndicatorInfoList);

		updateGranularity(oEventInfo);
		oCommonIndicatorTrendTabPanel.setTabPanelSelectedIndex(0);
		// If Indicator Role is supported then populate its ThresholdConfigyration
		if (oResInfo.isIndiRoleSupported()) {
			try {
				List<Integer> oSelectedIndiIDLst = getSelectedIndiIDLst(oIndicatorInfoList);
				
				// An empty ID list clears the flag reported by isIndicatorSelected().
				if (oSelectedIndiIDLst.isEmpty()) {
					isIndicatorSelected = false;
				}
				
				// Role configuration is repopulated from the current selection, replacing what the
				// constructor loaded.
				oIPFPMTemplateManager.populateTemplateConfigurations(
						IndicatorSelctionControler.getIndicatorRoleDetails(oSelectedIndiIDLst));
			} catch (PerfException e) {
				// The error dialog is parented to the desktop's first component rather than this
				// dialog.
				CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
						PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
			}
		}

	}
	
	@Override
	public boolean isIndicatorSelected() {
		return isIndicatorSelected;
	}


	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	protected void templateTypeChanged(int templateType) {

	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	protected void templateNameChanged(String templateType) {
		butApply.setEnabled(true);

	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	protected void templateGranularityChanged(GranularityModel gran) {
		butApply.setEnabled(true);

	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	protected void applyButtonActionPerformed(ActionEvent e) {
		boolean bStatus = modifyTemplate();
		if (bStatus) {
			// After a successful save apply is disabled, so a following OK does not save the same
			// edits again.
			butApply.setEnabled(!bStatus);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	protected void saveAsButtonActionPerformed(ActionEvent e) {
		CommonTemplateCreateModel model = null;
		try {
			// Save As reads the model from the selection panel, whereas modifyTemplate reads it
			// from the trend tab panel.
			model = oSelectionPanel.getConfiguredTemplateModel();
			oSelectionPanel.getHaapTrafficValue(model);
			if (!model.isValidModel()) {
				DebugTracer.trace("Invalid Template Model");
				return;
			}
			if (null == model.getIndiConfigList())
				return;

			if (model.getIndiConfigList().size() <= 0)
				throw new PerfException("SelectAtleastOneIndicator");
			model.setTemplateName(getTemplateName());
			model.setTemplateType(getTemplateType());
			model.setGranularity(getGranularity());
			model.setResTypeId(oResInfo.getResTypeID());
			model.setTempalteStyle(oResInfo.getResStyleType());
			model.setResTypeInfo(oResInfo);
			// If the Template is Aggregation then supply the original template
			// type
			if (3 == oTemplateDetails.getTemplateType()) {
				model.setTemplateType(oTemplateDetails.getTemplateType());
			}
		} catch (PerfException e3) {
			CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(e3.getMessage()),
					e3.getErrorCode());
			return;
		}

		CommonTemplateSaveAsDialog save = new CommonTemplateSaveAsDialog(model, this);
		save.setVisible(true);

	}

	/**
	 * Method used to update the modified template details upon the success of
	 * the Modification
	 *
	 * @param tempDetails
	 *            The CommonTemplateCreateModel
	 */
	@Override
	protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails) {
		// Later rename checks in modifyTemplate compare against these saved details rather than
		// the ones the dialog opened with.
		oTemplateDetails = tempDetails;
		oSelectionPanel.populateTemplateDetails(tempDetails);
	}

	/**
	 * {@inheritDoc}
	 * 
	 **/
	@Override
	protected void nullify() {
		// The panels get their own nullify call before the reference is dropped.
		oResInfo = null;
		if (null != oSelectionPanel) {
			oSelectionPanel.nullify();
			oSelectionPanel = null;
		}
		oResTypeTab = null;
		oIndicatorController = null;
		oTemplateDetails = null;
		if (null != oCommonIndicatorTrendTabPanel) {
			oCommonIndicatorTrendTabPanel.nullify();
			oCommonIndicatorTrendTabPanel = null;
		}
		oIPFPMTemplateManager = null;
	}

	/**
	 * The Method used to get the indicator Id from selected indicator info
	 * object
	 *
	 * @param selectedIndicators
	 *            The list of PerfIndicatorInfo
	 * @return the list of integer contains all the indicator
	 */
	private List<Integer> getSelectedIndiIDLst(List<PerfIndicatorInfo> selectedIndicators) {
		List<Integer> inidIdLst = new ArrayList<Integer>(5);
		// A null list yields an empty list, which clears the selection flag in
		// inidcatorSelectionChanged.
		if (selectedIndicators != null) {
			for (PerfIndicatorInfo indiInfo : selectedIndicators) {
				inidIdLst.add(indiInfo.getIndiID());
			}
		}
		return inidIdLst;
	}
}
