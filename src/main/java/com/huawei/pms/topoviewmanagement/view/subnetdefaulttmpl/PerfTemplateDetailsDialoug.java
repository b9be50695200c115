/*
 * Shows a modal dialog listing the templates for one resource type in a table panel, with OK and
 * Cancel buttons. The caller constructs and shows it, then reads isCancell and, when that is
 * false, getSelectedTemplate. OK clears the cancel flag and disposes the dialog. The Cancel
 * button, the Escape key and any other button command set the flag and dispose. Because the flag
 * starts true, closing the window any other way also reads as cancelled.
 */
package com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl;

import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class PerfTemplateDetailsDialoug extends BaseInternalDialog {
	private static final long serialVersionUID = 3082617514483845200L;
	private PerfResourceMgr m_ResMgr = null;
	private JPanel buttonPanel = null;

	private ResourceTypeInfo resourceTypeInfo = null;
	private PerfDeatilTemplateTablePanel deatilTemplateTablePanel = null;

	/**
	 * Starts true so any close path that skips okButtonActionPerformed counts as a cancel.
	 */
	private boolean isCancell = true;

	/**
	 * Propagates any PerfException raised while the template table panel is built for the given
	 * resource type.
	 */
	public PerfTemplateDetailsDialoug(ResourceTypeInfo resourceTypeInfo)
			throws PerfException {
		this.resourceTypeInfo = resourceTypeInfo;
		m_ResMgr = PerfResourceMgr.getInstance();

		PMSFrameworkUtil.setParentWindow(this);
		setTitle(m_ResMgr.getResString("DETAIL_TEMPLATE_DIALOG"));
		jbInit();
		setSize(700, 400);
		setResizable(false);
		setModal(true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * Both panels must exist before addComponent places them; the Escape binding only needs the
	 * root pane, so its position in this sequence does not matter.
	 */
	private void jbInit() throws PerfException {
		createTempl1ateDetailPanel();
		createButtonPanel();
		addDialogActionListener();
		addComponent();
	}

	private void addComponent() {
		JPanel l_oMainPanel = new JPanel();
		l_oMainPanel.setLayout(new GridBagLayout());
		// Vertical weight 0.99 against 0.01 for the button row gives almost all extra height to
		// the table, so the buttons stay at their preferred size.
		l_oMainPanel.add(deatilTemplateTablePanel,
				new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.99D, 23, 1,
						new Insets(10, 10, 0, 10), 0, 0));
		l_oMainPanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D,
				0.01D, 10, 1, new Insets(10, 10, 3, 5), 0, 0));
		getContentPane().add(l_oMainPanel);
	}

	private void createTempl1ateDetailPanel() throws PerfException {
		deatilTemplateTablePanel = new PerfDeatilTemplateTablePanel(
				resourceTypeInfo);
	}

	private void createButtonPanel() {
		this.buttonPanel = new JPanel();
		this.buttonPanel
				.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfTemplateDetailsDialoug.buttonPanel");

		// Both buttons share one listener, which dispatches on the action commands set below.
		ButtonAction buttonActionListener = new ButtonAction();
		JButton btnOk = new JButton(m_ResMgr.getResString("OKButton"));
		btnOk
				.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfTemplateDetailsDialoug.btnOk");
		btnOk.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		btnOk.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		btnOk.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);

		btnOk.setActionCommand("OK");
		btnOk.addActionListener(buttonActionListener);

		JButton btnCancel = new JButton(m_ResMgr.getResString("cancelButton"));
		btnCancel
				.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfTemplateDetailsDialoug.btnCancel");
		btnCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		btnCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		btnCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);

		btnCancel.setActionCommand("CANCEL");
		btnCancel.addActionListener(buttonActionListener);

		this.buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		this.buttonPanel.add(btnOk);
		this.buttonPanel.add(btnCancel);
	}

	private void addDialogActionListener() {
		Action escapeKeyAction = new AbstractAction() {

			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent actionEvent) {
				cancelButtonActionPerformed();
			}
		};
		// Bound in both input maps so Escape cancels whether focus is anywhere in the window or
		// inside a descendant of the root pane.
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		this.rootPane.getInputMap(
				JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				stroke, "escapeKeyReleased");
		this.rootPane.getInputMap(
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				stroke, "escapeKeyReleased");
		this.rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
	}

	/**
	 * Clears the cancel flag before dispose so the caller sees a confirmed choice once the modal
	 * display returns.
	 */
	public void okButtonActionPerformed() {
		DebugTracer.trace(1, getClass().getName(), "okButtonActionPerformed",
				"Enter okButtonActionPerformed");
		setCancell(false);
		this.dispose();

		DebugTracer.trace(1, getClass().getName(), "okButtonActionPerformed",
				"Enter okButtonActionPerformed");
	}

	protected void cancelButtonActionPerformed() {
		setCancell(true);
		this.dispose();
	}

	class ButtonAction implements ActionListener

	{
		public void actionPerformed(ActionEvent event) {
			String atrActionCommand = event.getActionCommand();

			// Any command other than "OK" is treated as cancel.
			if (atrActionCommand.equals("OK")) {
				okButtonActionPerformed();
			} else {
				cancelButtonActionPerformed();
			}
		}
	}

	public boolean isCancell() {
		return isCancell;
	}

	public void setCancell(boolean isCancell) {
		this.isCancell = isCancell;
	}

	/**
	 * Delegates to the table panel, which stays held in this field after dispose, so the caller
	 * can read the selection once the dialog closes.
	 */
	public CommonTemplateListDetail getSelectedTemplate() {
		return deatilTemplateTablePanel.getSelectedTemplate();
	}

}
