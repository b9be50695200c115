/*
 * The bulk version of the monitoring-configuration dialog reuses the inherited controls, uses
 * empty hooks to drop the time-info and instance-name sections, and lays out a 627 by 427 window.
 * Pressing OK shows two confirmation prompts. It then reads the chosen template's details into a
 * fresh MonitorInstanceModel, merges the previously assigned template for NE-level TCA, and runs
 * the PTN check before closing. The okClicked flag records whether that path reached dispose, so
 * callers read isOkClicked once the dialog has closed.
 */
package com.huawei.pms.monitorconfiguration.view.bulkmodify;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.view.ModifyMonitorConfigurationDlg;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class BulkModifyMonitorConfigurationDlg extends ModifyMonitorConfigurationDlg {

	private static final long serialVersionUID = -557967348309305353L;
	/**
	 * False until okActionPerformed passes every check. Each abort after both confirmations sets
	 * it back to false, while a declined prompt leaves it unchanged.
	 */
	private boolean okClicked;

	public BulkModifyMonitorConfigurationDlg(SvTablePanel svTablePane, int resTypeId, int resStyleType)
			throws PerfException {
		super(svTablePane, resTypeId, resStyleType);
	}

	/**
	 * Set title
	 */
	protected void setTittle() {
		setTitle(PerfResourceMgr.getInstance().getResString("Bulk_Modify_Monitoring"));
	}

	/**
	 * Empty override: whenever the base dialog calls this hook, no time-info panel is added.
	 */
	protected void addTimeInfoPanel() {

	}

	/**
	 * Empty override: whenever the base dialog calls this hook, no instance-name components are
	 * added.
	 */
	protected void addIntanstNameComponents() {

	}

	/**
	 * 
	 * OK Button Action
	 * 
	 */
	protected void okActionPerformed() {
		DebugTracer.trace(1, getClass().getName(), "okActionPerformed", "Entering okActionPerformed");
		ImageIcon icon = new ImageIcon(
				CommStyleManager.getURLFromJar("common/imap12/images/crisisconfirm.png"));
		int iConfirm = OptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(),
				PerfResourceMgr.getInstance().getResString("MODIFY_TEMPLATES_CONFIRMATION_MSG"),
				PerfResourceMgr.getInstance().getResString("WARNING_DIALOG_TITLE"), 0,
				3, icon);
		int iConfirm2 = -1;
		// Continue only when the dialog was neither declined (1) nor closed (-1)
		if (1 != iConfirm && iConfirm != -1) {
			iConfirm2 = OptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("MODIFY_TEMPLATES_CONFIRMATION_MSG_2"),
					PerfResourceMgr.getInstance().getResString("WARNING_DIALOG_TITLE_2"), 0,
					3, icon);
		} else {
			return;
		}
		// Only accepting the second prompt as well goes on; declining or closing it returns with
		// the dialog still open.
		if (1 != iConfirm2 && iConfirm2 != -1) {

			MonitorInstanceModel oModifyInstance = new MonitorInstanceModel();
			CommonTemplateListDetail oMonitorTmpDetails = null;
			// The returned details and oModifyInstance feed both the NE-level branch and the PTN
			// check below.
			oMonitorTmpDetails = getTemplateDetails(oModifyInstance);

			boolean isNELevelTCA = isNELevelTCA();

			// Only for NE-level TCA with template type 1 is the old template fetched and merged
			// into oModifyInstance through overwriteNewTemplate.
			if (isNELevelTCA && 1 == oMonitorTmpDetails.getTemplateType()) {

				int oldTemplateId = fillReqTemplateInfo(oMonitorTmpDetails);
				// -1 means no old template id was obtained, so the OK action stops and the dialog
				// stays open.
				if (oldTemplateId == -1) {
					okClicked = false;
					return;
				}

				try {
					// This lookup passes a fixed style type of 1, whereas isSDHorRMONTemplate
					// passes resinfo's style type.
					CommonTemplateCreateModel oldTemplateModel = new CommonTemplateController()
							.getMonitoringTemplateByTemplateID(oldTemplateId, 1);
					overwriteNewTemplate(oModifyInstance, oldTemplateModel);
				} catch (PerfException e) {
					// A failed lookup is traced and shown, and aborts the OK action, keeping the dialog open.
					DebugTracer.trace(e);
					CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
					okClicked = false;
					return;
				}

			}

			boolean canCheck = isCanCheck(oMonitorTmpDetails);

			// A true result blocks the change: the user sees the RMON_SDH notice and stays in the
			// dialog to adjust the selection.
			if (validateIsPTN(oModifyInstance, canCheck, resInfo)) {
				okClicked = false;
				CommonUtility.showInformationDlg(this,
						PerfResourceMgr.getInstance().getResString("RMON_SDH"));
				return;
			}
			// Set before dispose so that code reading isOkClicked after the dialog closes sees
			// true.
			okClicked = true;
			dispose();
			DebugTracer.trace(1, getClass().getName(), "okActionPerformed", "Entering okActionPerformed");
		}
	}

	/**
	 * Returns true as soon as any instance's current template, compared with the newly selected
	 * one, counts as modified to SDH or RMON according to ACommonTemplateDailog. A failed lookup
	 * of the new template, the instance map or any old template returns false instead of throwing,
	 * and so does a null map.
	 */
	protected boolean isSDHorRMONTemplate(MonitorInstanceModel lModifyInstance, ResourceTypeInfo resinfo) {

		CommonTemplateCreateModel newTemplateModel;
		int oldTemplateId = -1;
		int newTemplateID = lModifyInstance.getTemplateIdntfier();
		try {
			newTemplateModel = new CommonTemplateController()
			.getMonitoringTemplateByTemplateID(newTemplateID, resinfo.getResStyleType());
		} catch (PerfException e1) {
			DebugTracer.trace(1, this.getClass().getName(), "Template details of new template" + " not obtained",
					e1.getMessage());
			return false;
		}

		Map<Integer, Integer> templatelist = null;

		try {
			templatelist = m_monitorConfigController
			.getTemplateListofInstance(m_svTablePane);
		} catch (PerfException e) {
			DebugTracer.trace(1, this.getClass().getName(),
					"getMonitorTemplatelistofInstanceFromServer", e.getMessage());
			return false;
		}

		if (null != templatelist) {
			Set<Integer> keySet = templatelist.keySet();
			for (Iterator<Integer> iterator = keySet.iterator(); iterator.hasNext();) {
				Object element = iterator.next();
				Integer node = (Integer) element;
				// Each map entry costs one more template lookup, and the loop stops at the first
				// match or the first failure.
				oldTemplateId = templatelist.get(node);

				CommonTemplateCreateModel oldTemplateModel;
				try {
					oldTemplateModel = new CommonTemplateController()
					.getMonitoringTemplateByTemplateID(oldTemplateId, resinfo.getResStyleType());
					if(ACommonTemplateDailog.isTemplateModifiedToSDHorRMON(newTemplateModel, oldTemplateModel)){
						return true;
					}
				} catch (PerfException e) {
					DebugTracer.trace(1, this.getClass().getName(),
							"Template details of old template not obtained", e.getMessage());
					return false;
				}  
			}

		}
		return false;
	}

	// #region Initialize components

	/**
	 * Set Component Names
	 */
	protected void setComponentCodes() {
		m_cancelButton
		.setName(PerfResourceMgr.getInstance().getResString("PMS_MODIFYMONITORCONFIGDLG_m_cancelButton"));
		m_okButton.setName(PerfResourceMgr.getInstance().getResString("PMS_MODIFYMONITORCONFIGDLG_m_okButton"));
		m_svTablePane
		.setName(PerfResourceMgr.getInstance().getResString("PMS_MODIFYMONITORCONFIGDLG_m_svTablePane"));
		setName(PerfResourceMgr.getInstance().getResString("PMS_MODIFYMONITORCONFIGDLG"));

	}

	/**
	 * 
	 * Set the position of all components
	 * 
	 */
	protected void setposition() {

		// Both buttons are fixed at 80 by 21 pixels with zero margins.
		m_okButton.setMaximumSize(new Dimension(80, 23 - 2));
		m_okButton.setMinimumSize(new Dimension(80, 23 - 2));
		m_okButton.setPreferredSize(new Dimension(80, 23 - 2));
		m_okButton.setMargin(new Insets(0, 0, 0, 0));

		m_cancelButton.setMaximumSize(new Dimension(80, 23 - 2));
		m_cancelButton.setMinimumSize(new Dimension(80, 23 - 2));
		m_cancelButton.setPreferredSize(new Dimension(80, 23 - 2));
		m_cancelButton.setMargin(new Insets(0, 0, 0, 0));

		l_tabbedPane.setMaximumSize(new Dimension(300, 320));
		l_tabbedPane.setMinimumSize(new Dimension(300, 320));
		l_tabbedPane.setPreferredSize(new Dimension(300, 320));

		setLayout(new GridBagLayout());

		setMinimumSize(new Dimension(627, 427));
		setPreferredSize(new Dimension(627, 427));

		// The strut and the tabbed pane share cell (0,0), so the pane's north anchor and insets
		// decide where it sits.
		add(Box.createVerticalStrut(3), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		add(l_tabbedPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(10, 12, 20, 20), 0, 0));
		// OK and Cancel share cell (0,2), both anchored east. Cancel sits 10 pixels from the right
		// edge, and OK's 100-pixel right inset places it 100 - 80 - 10 = 10 pixels left of Cancel.
		add(m_okButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(10, 30, 10, 100), 0, 0));
		add(m_cancelButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));

		// Opens at the same 627 by 427 size given as the minimum and preferred size above.
		setSize(627, 427);
	}

	/**
	 * Read after the dialog closes: true only when OK passed both prompts and every check.
	 */
	public boolean isOkClicked() {
		return okClicked;
	}

}
