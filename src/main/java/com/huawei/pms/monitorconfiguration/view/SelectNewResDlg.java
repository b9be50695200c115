/*
 * Shows a modal internal dialog that lets the user pick a replacement for a resource held by the
 * calling dialog. The constructor stores the resource type, style and current resource, then
 * builds and shows the window at once. The shared controller supplies the selection panel, and OK
 * reads the selection back from that same controller, so both steps depend on its state. OK hands
 * a non-empty selection to the parent dialog and closes, unless the first selected resource has
 * the current resource's ID. Cancel, Escape and closing the frame only dispose the dialog.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Dialog for selecting a new resource.
 */
public class SelectNewResDlg extends BaseInternalDialog {
	private static final long serialVersionUID = -7232434060090410325L;

	/**
	 * Type and style ids handed to the controller to choose which resources the selection panel
	 * lists.
	 */
	private int m_resTypeId;
	private int m_resStyleId;

	/** Configuration management controller **/
	private IConfigurationMgmtController m_controller = ConfigurationMgmtControllerImpl
			.getInstance();

	private JButton m_okButton;
	private JButton m_cancelButton;

	/**
	 * Receives the chosen list through setNewResourceInfo when OK succeeds; setComponentCodes also
	 * renames it, so it must be non-null.
	 */
	private UpdateResourceDialog m_parentDlg = null;
	/**
	 * Compared by ID with the first selected entry so that OK rejects an unchanged choice; it must
	 * be non-null because isResInfoSame reads its ID.
	 */
	private StResource m_usingRes;

	/**
	 * Constructor
	 * 
	 * @param p_parent
	 *            UpdateResourceDialog : dialog receiving the selected resource.
	 * @param aResTypeId
	 *            int : resource type id
	 * @param aResStyleId
	 *            int : resource style id
	 * @param aUusingResource
	 *            StResource : resource currently in use
	 */
	public SelectNewResDlg(UpdateResourceDialog p_parent, int aResTypeId,
			int aResStyleId, StResource aUusingResource) {
		super();
		this.setModal(true);
		PMSFrameworkUtil.setParentWindow(this);
		m_parentDlg = p_parent;
		m_resTypeId = aResTypeId;
		m_resStyleId = aResStyleId;
		m_usingRes = aUusingResource;
		// Runs last so that the type, style and current resource it reads are already set; the
		// dialog becomes visible from inside the constructor.
		this.initPanel();
	}

	public final void initPanel() {
		DebugTracer.trace(1, this.getClass().getName(), "initPanel",
				"Entering initPanel()");
		JPanel jPanel;
		try {
			// The list is handed to the controller and is not read again here.
			ArrayList<StResource> lstResInfo = new ArrayList<StResource>(10);
			jPanel = m_controller.getResourceInfoPanel(false, m_resTypeId,
					m_resStyleId, lstResInfo, true);
		} catch (PerfException e) {
			// A PerfException with this exact message, ignoring case, is dropped silently; any
			// other is shown against the first desktop component. Either way the method returns
			// before any button exists, so the dialog is never laid out or shown.
			if (!e.getMessage().equalsIgnoreCase(
					"Exception while getting resource info")) {
				CommonUtility.showErrorMsgDlg(FrameworkUtilities
						.getWindowManager().getDesktopPane()
						.getComponent(0), e.getMessage(), e.getErrorCode());
			}
			return;
		}
		m_okButton = new JButton(PerfResourceMgr.getInstance().getResString(
				"OKButton"));

		m_okButton.setMaximumSize(new Dimension(80, 21));
		m_okButton.setMinimumSize(new Dimension(80, 21));
		m_okButton.setPreferredSize(new Dimension(80, 21));
		m_okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				okActionPerformed();
			}
		});
		// Pressing Enter anywhere in the dialog triggers OK.
		this.rootPane.setDefaultButton(m_okButton);

		m_cancelButton = new JButton(
				PerfResourceMgr.getInstance().getResString("CancelButton"));

		m_cancelButton.setMaximumSize(new Dimension(80, 21));
		m_cancelButton.setMinimumSize(new Dimension(80, 21));
		m_cancelButton.setPreferredSize(new Dimension(80, 21));
		m_cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				cancelActionPerformed();
			}
		});
		// Escape is bound for the whole focused window and runs the same path as the Cancel
		// button.
		final KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
				0);
		final Action escKeyAction = new AbstractAction() {
			private static final long serialVersionUID = 2825981335687092539L;

			@Override
			public void actionPerformed(final ActionEvent e) {
				cancelActionPerformed();
			}
		};
		this.rootPane.registerKeyboardAction(escKeyAction, keystroke,
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		this.setTitle(PerfResourceMgr.getInstance().getResString(
				"SelectResource"));

		// Absolute positions: the panel spans y 10 to 470, so the buttons start at y 472, and the
		// fixed non-resizable 510 by 535 size keeps them inside the frame.
		this.setLayout(new XYLayout());

		this.add(jPanel, new XYConstraints(10, 10, 490, 460));
		this.add(m_okButton, new XYConstraints(314, 472, 80, 20));
		this.add(m_cancelButton, new XYConstraints(412, 472, 80, 20));

		this.setResizable(false);
		this.setSize(510, 535);

		PMSFrameworkUtil.setCenterLocation(this);
		PMSFrameworkUtil.escapeKeyAction(this);
		this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		this.setVisible(true);
		// Requires the buttons created above, so it runs only after a successful build.
		setComponentCodes();
		DebugTracer.trace(1, this.getClass().getName(), "initPanel",
				"Exiting initPanel()");

	}

	/**
	 * Sets the name of both buttons, the parent dialog and this dialog from resource-string keys.
	 */
	private void setComponentCodes() {

		m_okButton.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SELECTNEWRESDLG_m_okButton"));

		m_cancelButton.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SELECTNEWRESDLG_m_cancelButton"));

		m_parentDlg.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SELECTNEWRESDLG_m_parentDlg"));

		this.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SELECTNEWRESDLG"));

	}

	public void okActionPerformed() {
		DebugTracer.trace(1, this.getClass().getName(), "okActionPerformed",
				"Entering okActionPerformed()");
		List<StResource> l_resList;
		// The selection comes from the controller that built the panel, not from the panel itself.
		l_resList = m_controller.getSelectedResourceInfo();

		// A null or empty selection does nothing, and the dialog stays open.
		if ((null != l_resList) && !l_resList.isEmpty()) {
			/** Checks whether any resource is modified or not **/
			if (isResInfoSame(m_usingRes, l_resList.get(0))) {
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
						.getInstance().getResString("SelectNewInfo"));
				return;
			}

			// Only the first entry was checked, but the whole list goes to the parent before the
			// dialog closes.
			m_parentDlg.setNewResourceInfo(l_resList);
			dispose();
		}
		DebugTracer.trace(1, this.getClass().getName(), "okActionPerformed",
				"Exiting okActionPerformed()");
	}

	/**
	 * Only IDs are compared, ignoring case, so "ne-01" and "NE-01" count as the same resource;
	 * resOne's ID must be non-null.
	 */
	private boolean isResInfoSame(StResource resOne, StResource resTwo) {
		if (resOne.getResID().equalsIgnoreCase(resTwo.getResID())) {
			return true;
		}
		return false;
	}

	/**
	 * When clicking Cancel Button of Setting resource panel , specify which
	 * action will be applied.
	 */
	public void cancelActionPerformed() {
		dispose();
	}

}
