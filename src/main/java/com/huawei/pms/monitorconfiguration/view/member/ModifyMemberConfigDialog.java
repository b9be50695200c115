/*
 * Shows a modal dialog for editing the name and remarks of one member monitor instance. The
 * constructor first fetches the instance's current model from the configuration controller, then
 * builds the dialog, the two-field panel and the button row, and finally lays them out; each step
 * uses what the earlier ones created. Pressing OK or Enter checks a user privilege and validates
 * the name. It then sends a new model that carries the edited values plus the schedule and group
 * list copied from the fetched model. On a zero result it writes the new name and remarks back
 * into the caller's table row. Cancel, and any non-zero or zero result from the controller, detach
 * listeners, clear key bindings and dispose the dialog; a thrown PerfException leaves it open.
 */
package com.huawei.pms.monitorconfiguration.view.member;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.view.MemberInstanceTablePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class ModifyMemberConfigDialog extends BaseInternalDialog {

	private static final long serialVersionUID = 731994576098093950L;

	private final PerfResourceMgr m_oResMgr;
	
	/**
	 * Current instance data fetched at construction; stays null if the fetch fails, which leaves
	 * the fields empty and makes OK a no-op.
	 */
	MonitorInstanceModel m_MonitorInstanceModel;
	
	/**
	 * Row in the member table that is rewritten after a successful save.
	 */
	int m_rowNo ;

	/**
	 * Recomputed on every OK press rather than once at construction.
	 */
	boolean hasMOdifySLARights = false;

	private JButton m_OkButton;

	private JButton m_CancelButton;
	
	private transient ActionListener okActionListener;

	private transient ActionListener cancelActionListener;
	
	private int m_iResTypeId;

	private int m_iInstanceId;
	
	private JPanel m_MainPanel;

	private JPanel l_panel;

	private JLabel m_instName;

	private JTextField m_instNameField;
	
	private JLabel remarksLabel;

	private JTextField remarksTextField;
	
	private transient MouseMotionListener oMouseListener;

	/**
	 * Table panel whose selected row is updated once the controller reports success.
	 */
	private MemberInstanceTablePanel m_memberInstanceTablePanel;

	/**
	 * Instantiates a new modify member config dialog.
	 *
	 * @param iResTypeId the res type id
	 * @param iInstanceId the instance id
	 * @param rowNo the row no
	 * @param memberInstanceTablePanel the member instance table panel
	 */
	public ModifyMemberConfigDialog(int iResTypeId, int iInstanceId, int rowNo, MemberInstanceTablePanel memberInstanceTablePanel) {
		PMSFrameworkUtil.setParentWindow(this);
		setModal(true);
		m_oResMgr = PerfResourceMgr.getInstance();
		setTitle(m_oResMgr.getResString("MODIFY_MEMBER_CONFIG"));
		setLocation(180, 150);
		m_iResTypeId = iResTypeId;
		m_iInstanceId = iInstanceId;
		m_memberInstanceTablePanel = memberInstanceTablePanel;
		m_rowNo = rowNo;
		// Must run before initUpperPanel, which pre-fills the fields from the fetched model; a
		// failure here disposes the dialog but construction still continues.
		getTemplateIdFromServer();
		initDlg();
		initUpperPanel();
		initButtons();
		addComponents();
	}
	
	/**
	 * Shows the text of the hovered text field as its tool tip.
	 */
	static class InitUpperPanelListener implements
			MouseMotionListener {
		/**
		 * A single instance serves both text fields, so this holds whichever field was hovered
		 * last.
		 */
		JTextField textField;
		
		/* (non-Javadoc)
		 * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
		 */
		@Override
		public void mouseMoved(MouseEvent event) {
			textField = (JTextField) event.getComponent();
			// Empty text leaves any earlier tool tip unchanged rather than clearing it.
			if (textField.getText().length() != 0) {
				textField.setToolTipText(textField.getText());
			}
		}
		
		/* (non-Javadoc)
		 * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
		 */
		@Override
		public void mouseDragged(MouseEvent event) {
			textField = (JTextField) event.getComponent();
			if (textField.getText().length() != 0) {
				textField.setToolTipText(textField.getText());
			}
		}
	}

	private void initUpperPanel() {
		m_MainPanel = new JPanel();
		final int width = 600;
		final int height = 110;
		// The 110-pixel height uses part of the dialog's fixed 180-pixel height and leaves the
		// rest for the button row.
		m_MainPanel.setPreferredSize(new Dimension(width, height));
		m_MainPanel.setMinimumSize(new Dimension(width,height));
		m_instName = new JLabel();
		m_instName
				.setText(m_oResMgr.getResString("MONITOR_INSTANCE_NAME") + " :");
		m_instNameField = PerfCommonUtil.getInstanceNameTextField();
		if (null != m_MonitorInstanceModel) {
			m_instNameField.setText(m_MonitorInstanceModel.getInstanceName());
		}
		
		remarksLabel = new JLabel();
		remarksLabel.setText(m_oResMgr.getResString("REMARKS") + " :");
		remarksTextField = PerfCommonUtil.getRemarksTextField();
		if (null != m_MonitorInstanceModel) {
			remarksTextField.setText(m_MonitorInstanceModel.getRemarks());
		}
		
		// One listener is attached to both fields.
		oMouseListener = new InitUpperPanelListener();
		m_instNameField.addMouseMotionListener(oMouseListener);
		remarksTextField.addMouseMotionListener(oMouseListener);
		
		m_MainPanel.setLayout(new GridBagLayout());
		final GridBagConstraints gridConstraints = new GridBagConstraints();
		// All four components share grid cell 0,0 and are placed only by insets: labels at left
		// inset 30, fields at 190, the name row at top 20 and the remarks row at top 60, all
		// anchored north-west.
		gridConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridConstraints.gridx =0;
		gridConstraints.gridy = 0;
		gridConstraints.weightx = 1.0;
		gridConstraints.weighty = 1.0;
		gridConstraints.insets = new Insets(20, 30, 0, 0);
		m_MainPanel.add(m_instName, gridConstraints);
		gridConstraints.insets = new Insets(20, 190, 0, 30);
		gridConstraints.fill = GridBagConstraints.HORIZONTAL;
		m_MainPanel.add(m_instNameField, gridConstraints);
		
		// Fill is reset so the remarks label keeps its natural width while the field after it
		// stretches.
		gridConstraints.fill = GridBagConstraints.NONE;
		gridConstraints.insets = new Insets(60, 30, 0, 0);
		m_MainPanel.add(remarksLabel, gridConstraints);
		gridConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridConstraints.insets = new Insets(60, 190, 0, 30);
		m_MainPanel.add(remarksTextField, gridConstraints);
	}
	
	/**
	 * On PerfException the trace is written and the dialog disposed, and m_MonitorInstanceModel
	 * stays null.
	 */
	private void getTemplateIdFromServer() {
		ConfigurationMgmtControllerImpl l_ConfigurationMgmtControllerImpl = (ConfigurationMgmtControllerImpl) ConfigurationMgmtControllerImpl.getInstance();
		try {
			m_MonitorInstanceModel = l_ConfigurationMgmtControllerImpl.getMemberViewInstanceInfo(m_iInstanceId, m_iResTypeId);
		} catch (PerfException e) {
			DebugTracer.trace(e);
			dispose();
		}
	}
	
	/**
	 * Stacks the field panel above the button panel, so both must already exist; it has to run
	 * after initUpperPanel and initButtons.
	 */
	private void addComponents() {
		getContentPane().setLayout(new GridBagLayout());
		final GridBagConstraints gridConstraints = new GridBagConstraints();
		gridConstraints.fill = GridBagConstraints.NONE;
		gridConstraints.gridx = 0;
		gridConstraints.gridy = 0;
		gridConstraints.anchor = GridBagConstraints.PAGE_START;
		getContentPane().add(m_MainPanel, gridConstraints);
		
		
		gridConstraints.gridx = 0;
		gridConstraints.gridy = 1;
		gridConstraints.anchor = GridBagConstraints.LAST_LINE_END;
		
		getContentPane().add(l_panel, gridConstraints);
	}
	
	private void initButtons() {
		m_OkButton = new JButton(m_oResMgr.getResString("OKButton"));
		m_CancelButton = new JButton(m_oResMgr.getResString("CancelButton"));
		l_panel = new JPanel();
		l_panel.setLayout(new GridBagLayout());
		l_panel.setSize(600, 80);
		final GridBagConstraints gridConstraints = new GridBagConstraints();
		
		// Both buttons sit in cell 0,0 anchored to the bottom-right corner; OK's right inset of
		// 130 places it to the left of Cancel, which has a right inset of 30.
		gridConstraints.anchor = GridBagConstraints.LAST_LINE_END;
		gridConstraints.weightx = 1.0;
		gridConstraints.weighty = 1.0;
		gridConstraints.gridx = 0;
		gridConstraints.gridy = 0;
		// Widens only the OK button; the value is reset to 0 before Cancel is added.
		gridConstraints.ipadx = 22;
		gridConstraints.insets = new Insets(0, 0, 30, 130);
		l_panel.add(m_OkButton,gridConstraints);
		gridConstraints.ipadx = 0;
		gridConstraints.insets = new Insets(0, 0, 30, 30);
		l_panel.add(m_CancelButton,gridConstraints);
		
		// Listeners are kept in fields so setToNull can remove the same instances.
		okActionListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ok_buttonActionPerformed();
			}
		};
		
		m_OkButton.addActionListener(okActionListener);
		
		cancelActionListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancelActionPerformed();
			}
		};
		
		
		m_CancelButton.addActionListener(cancelActionListener);
	}
	
	/**
	 * Also used to close the dialog after a submit completes.
	 */
	private void cancelActionPerformed() {
		setToNull();
		dispose();
	}	
	
	/**
	 * Detaches the listeners and clears the key bindings.
	 */
	private void setToNull() {
		if (null != m_instNameField) {
			m_instNameField.removeMouseMotionListener(oMouseListener);
			oMouseListener = null;
		}
		if (null != m_OkButton) {
			m_OkButton.removeActionListener(okActionListener);
		}
		if (null != m_CancelButton) {
			m_CancelButton.removeActionListener(cancelActionListener);
		}
		// Removes the dialog's components before the key bindings are cleared.
		removeAll();
		// Clearing the action map also drops the "enterKeyReleased" action, so the Enter binding
		// left in the ancestor-of-focused map no longer resolves to anything.
		if (null != rootPane) {
			rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
			rootPane.getInputMap(JComponent.WHEN_FOCUSED).clear();
			rootPane.getActionMap().clear();
		}
	}
	
	/**
	 * Inits the dlg.
	 */
	private void initDlg() {
		setResizable(false);
		// The fixed 600 by 180 size matches the 600-pixel width used by both inner panels.
		setSize(600, 180);
		PMSFrameworkUtil.setCenterLocation(this);
		PMSFrameworkUtil.escapeKeyAction(this);
		initKeyListener();
	}
	
	

	private void initKeyListener() {
		final Action enterKeyAction = new AbstractAction() {
			private static final long serialVersionUID = 3473457568185292254L;

			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				ok_buttonActionPerformed();
			}
		};

		final KeyStroke enterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
				0);
		// The same action name is bound in two input maps so Enter triggers OK whether focus is
		// inside a child component or anywhere in the window.
		rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				enterStroke, "enterKeyReleased");
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(enterStroke,
				"enterKeyReleased");
		rootPane.getActionMap().put("enterKeyReleased", enterKeyAction);
	}
	
	/**
	 * Ok button action performed.
	 */
	public void ok_buttonActionPerformed() {
		// Without a fetched model there are no schedule or group values to copy, so the press is
		// ignored.
		if (null == m_MonitorInstanceModel) {
			return;
		}
		hasMOdifySLARights = PerfModule.getInstance().hasUserOperationPrivilege(32335);
		if(hasMOdifySLARights) {
			// validateInstanceName returns 0 for a valid name, so any other value stops the
			// submit; the initial 1 is always overwritten.
			int l_validate = 1;
			l_validate = validateInstanceName();
			if (0 != l_validate) {
				return;
			}
			sendRequestToController();
		}else {
			CommonUtility.showModalErrorMsgDlg(this,PerfResourceMgr.getInstance().getResString("NO_SLA_MODIFY_ACCESS"),JOptionPane.OK_OPTION);
		}
	}
	
	/**
	 * Returns 0 only when validateName returns true for the trimmed name; false or a PerfException
	 * gives 1. In the exception case the message is used as a resource key for the shown text.
	 */
	private int validateInstanceName() {
		int l_success = 1;
		try {
			final boolean success = PerfDataValidator.validateName(m_instNameField.getText().trim(),
					300);
			if (success) {
				l_success = 0;
			}
		} catch (final PerfException e) {
			CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()));
			DebugTracer.trace(e);
		}
		return l_success;
	}
	
	private void sendRequestToController() {
		// Builds a fresh model holding only the instance ID, resource style type, an empty slider
		// structure, the name, the remarks, the schedule and the group list.
		final MonitorInstanceModel l_MonitorInstanceModel = new MonitorInstanceModel();
		l_MonitorInstanceModel.setInstanceID(m_iInstanceId);
		ResourceTypeInfo l_ResourceTypeInfo = null;
		int l_iErrorCode;
		try {
			l_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_iResTypeId);
			l_MonitorInstanceModel.setResStyleType(l_ResourceTypeInfo.getResStyleType());
			l_MonitorInstanceModel.setSliderViewStruct(new SliderViewStruct());
			l_MonitorInstanceModel.setInstanceName(m_instNameField.getText().trim());
			final String remarks = remarksTextField.getText();
			// Remarks are sent only if they contain a non-space character, and then untrimmed; for
			// example "   " leaves remarks unset, while " a " is sent as " a ".
			if (!remarks.isEmpty() && !remarks.trim().isEmpty()) {
				l_MonitorInstanceModel.setRemarks(remarks);
			}
			l_MonitorInstanceModel.setScheduleID(m_MonitorInstanceModel.getScheduleID());
			l_MonitorInstanceModel.setSelectedGroupList(m_MonitorInstanceModel.getSelectedGroupList());
			l_iErrorCode = ConfigurationMgmtControllerImpl.getInstance().modifySLAOfMemberMonitorInstance(l_MonitorInstanceModel);
			
		} catch (final PerfException e) {
			DebugTracer.trace(e);
			CommonUtility.showModalErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()), JOptionPane.OK_OPTION);
			return;
		}
		// A non-zero code closes the dialog without a message and without touching the table.
		if (0 != l_iErrorCode) {
			cancelActionPerformed();
		} else {
			CommonUtility.showInformationDlg(
					this,
					PerfResourceMgr.getInstance().getResString(
							"MONITOR_INSTANCE_MODIFY_SUCCESSFULLY"));
			// Column 1 gets the trimmed name and column 7 the raw remarks text, including blank
			// text that was not sent to the controller.
			m_memberInstanceTablePanel.updateSelectedRowName(m_instNameField.getText().trim(), m_rowNo, 1,m_iInstanceId);
			m_memberInstanceTablePanel.updateSelectedRowName(remarksTextField.getText(), m_rowNo, 7,m_iInstanceId);
			cancelActionPerformed();
		}	
	}
}
