/*
 * Builds a fixed-size modal dialog that lists resources of one resource type in a VPN panel, with
 * OK and Cancel buttons anchored to its lower-right corner. The constructor first sets up the
 * window, layout and title from the type's resource style. It then loads the panel's table data
 * and places the components with SpringLayout constraints. OK reads the panel's selection, hands
 * it to updateSelectedVPN and disposes the dialog. Cancel, Escape and the window's close button
 * only dispose it.
 */
package com.huawei.pms.common.view;

import com.huawei.pms.dataquery.view.PerfDataQueryVPNPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

public class SelectVPNResDlg extends BaseInternalDialog {

	private static final long serialVersionUID = 4671251076526632211L;

	private static final String Ok_Btn_Action_Command = "Ok_Btn_Action";

	private static final String Cancel_Btn_Action_Command = "Cancel_Btn_Action";

	private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

	private Container m_oContainer;

	/**
	 * Resource type id from the constructor; it selects the panel's table data and, through the
	 * type's resource style, the dialog title.
	 */
	private int m_iResTypeId;

	/**
	 * Created in initDlg and read by every align method, so initDlg has to run first; transient
	 * keeps it out of the serialized dialog.
	 */
	private transient SpringLayout m_oLayout;

	private JButton m_oOkBtn = null;

	private JButton m_oCancelBtn = null;

	private PerfDataQueryVPNPanel m_oVPNPanel;

	public SelectVPNResDlg(BaseInternalDialog oParent, int iResTypeId)
			throws PerfException {

		super();
		setModal(true);
		PMSFrameworkUtil.setParentWindow(this);
		m_iResTypeId = iResTypeId;
		// initDlg must come before initComponents because it creates m_oLayout and fetches
		// m_oContainer, which every alignment method dereferences.
		initDlg();
		initComponents();

	}

	private void initComponents() throws PerfException {

		// The panel is loaded first, so a PerfException from its table data aborts construction
		// before any button is built.
		initSelectedVPNPanel();

		initButton();

		addComponents();

		addActionListeners();
	}

	private void addActionListeners() {

		m_oOkBtn.addActionListener(new ActionEvent());
		m_oCancelBtn.addActionListener(new ActionEvent());

	}

	private void addComponents() {

		// Cancel is placed first because both the OK button and the panel are constrained to its
		// edges.
		alignCancelBtn();

		alignOkBtn();

		alignVPNPanel();
	}

	private void alignCancelBtn() {

		m_oLayout.putConstraint(SpringLayout.EAST, m_oCancelBtn, -10,
				SpringLayout.EAST, m_oContainer);
		m_oLayout.putConstraint(SpringLayout.SOUTH, m_oCancelBtn, -10,
				SpringLayout.SOUTH, m_oContainer);
		// North sits 31 pixels above the container's bottom and south 10 above it, so the button
		// is 21 pixels high; with west 90 and east 10 from the right edge it is 80 pixels wide.
		m_oLayout.putConstraint(SpringLayout.NORTH, m_oCancelBtn, -31,
				SpringLayout.SOUTH, m_oContainer);
		m_oLayout.putConstraint(SpringLayout.WEST, m_oCancelBtn, -90,
				SpringLayout.EAST, m_oContainer);
		m_oContainer.add(m_oCancelBtn);
	}

	private void alignOkBtn() {

		// OK ends 5 pixels left of Cancel's west edge and starts 85 pixels left of it, so it is
		// also 80 pixels wide with a 5-pixel gap; its vertical constraints copy Cancel's.
		m_oLayout.putConstraint(SpringLayout.EAST, m_oOkBtn, -5,
				SpringLayout.WEST, m_oCancelBtn);
		m_oLayout.putConstraint(SpringLayout.WEST, m_oOkBtn, -85,
				SpringLayout.WEST, m_oCancelBtn);

		m_oLayout.putConstraint(SpringLayout.NORTH, m_oOkBtn, -31,
				SpringLayout.SOUTH, m_oContainer);
		m_oLayout.putConstraint(SpringLayout.SOUTH, m_oOkBtn, -10,
				SpringLayout.SOUTH, m_oContainer);
		m_oContainer.add(m_oOkBtn);
	}

	private void alignVPNPanel() {

		// Eight-pixel margins on the left, right and top; the bottom stops 10 pixels above
		// Cancel's top, so the panel takes all the height the buttons leave.
		m_oLayout.putConstraint(SpringLayout.EAST, m_oVPNPanel, -8,
				SpringLayout.EAST, m_oContainer);
		m_oLayout.putConstraint(SpringLayout.WEST, m_oVPNPanel, 8,
				SpringLayout.WEST, m_oContainer);
		m_oLayout.putConstraint(SpringLayout.NORTH, m_oVPNPanel, 8,
				SpringLayout.NORTH, m_oContainer);
		m_oLayout.putConstraint(SpringLayout.SOUTH, m_oVPNPanel, -10,
				SpringLayout.NORTH, m_oCancelBtn);
		m_oContainer.add(m_oVPNPanel);
	}

	private void initButton() {

		m_oOkBtn = new JButton(m_oResMgr.getResString("OKButton"));
		m_oCancelBtn = new JButton(m_oResMgr.getResString("CancelButton"));
		/********************* Set action command for the button. *****************************/
		m_oOkBtn.setActionCommand(Ok_Btn_Action_Command);
		// The shared ActionEvent listener compares these action commands to tell the two buttons
		// apart; making OK the root pane's default button lets Enter act as OK.
		m_oCancelBtn.setActionCommand(Cancel_Btn_Action_Command);
		/********************* Set as default button ******************************************/
		getRootPane().setDefaultButton(m_oOkBtn);

	}

	private void initSelectedVPNPanel() throws PerfException {

		// Create the VPN panel.
		m_oVPNPanel = new PerfDataQueryVPNPanel();
		try {

			m_oVPNPanel.initLinkResourceTabledata(m_iResTypeId);
		} catch (PerfException ex) {

			// The failure is traced and rethrown unchanged, so the constructor propagates it and
			// the dialog is never shown.
			DebugTracer.trace("Exception at SelectVPNResDlg.initComponents:"
					+ ex.getMessage());
			throw ex;
		}
	}

	private void initDlg() {
		m_oLayout = new SpringLayout();
		m_oContainer = getContentPane();
		setSize(376, 325);
		setResizable(false);
		setLayout(m_oLayout);

		/**
		 * Set Default Close Operations of The Dialog.
		 */
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		/**
		 * [Blocking window]
		 */
		setModal(true);

		// The size is already set to 376 by 325, so centring on the main frame uses the final
		// dimensions.
		setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
		// -1 stands for an unknown style; if the type lookup throws, the style stays -1 and the
		// dialog gets the ADD_VPN title.
		int lResStyle=-1;
		try {
			lResStyle = PerfCommonController.getInstance()
					.getResourceTypeInfo(m_iResTypeId).getResStyleType();
		} catch (PerfException e) {
			lResStyle = -1;
			DebugTracer.trace(e);
		}
        // Style 7 is the device series resource style
        if (7 == lResStyle) {
            setTitle(PerfResourceMgr.getInstance().getResString(
                    "ADD_DEVICE_SERIES"));
        } else {
            setTitle(PerfResourceMgr.getInstance().getResString("ADD_VPN"));
        }
		
		Action escapeKeyAction =
		    new AbstractAction()
            {
		        private static final long serialVersionUID = 1696278695316940352L;	    
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
        	        cancelBtnActionPerformed();
                }
            };
        KeyStroke     stroke = (KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        JRootPane     rootPane = getRootPane();
            
        // Escape is bound in both input maps under one action key, and that action runs
        // cancelBtnActionPerformed, closing the dialog wherever focus is inside the window.
        rootPane.getInputMap(JRootPane.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        rootPane.getInputMap(JRootPane.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
	}

	private void oKBtnActionPerformed() {

		// The panel's current selection is passed to updateSelectedVPN before dispose closes the
		// dialog.
		PerfDQResourceBasicInfo oResInfo = m_oVPNPanel.getSelectedVPNInfo();
		updateSelectedVPN(oResInfo);
		dispose();
	}

	public void updateSelectedVPN(PerfDQResourceBasicInfo resInfo) {

	}

	private void cancelBtnActionPerformed() {

		dispose();
	}

	/**
	 * Because this class is named ActionEvent, it hides java.awt.event.ActionEvent inside the
	 * dialog, which is why the event type is fully qualified in both actionPerformed methods. One
	 * instance is attached to each button and dispatches on the action command; any other command
	 * is ignored.
	 */
	private class ActionEvent implements ActionListener {

		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getActionCommand().equals(Ok_Btn_Action_Command)) {
				oKBtnActionPerformed();
			} else if (e.getActionCommand().equals(Cancel_Btn_Action_Command)) {
				cancelBtnActionPerformed();
			}
		}
	}

}
