package com.huawei.pms.testmatrix.view;

import com.huawei.pms.testmatrix.datamodel.ViewMatrixResInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * This class will show the list of resources configured with matrix template.
 * The configured resources will be shown in a table.
 */
public class MatrixResourceSelection extends BaseInternalDialog {

	private static final long serialVersionUID = -2210624958480786799L;

	/** Instance of Table Panel to show the resources. */
	private MatrixResourceTablePanel oTablePanel;

	/** Instance of OK Button. */
	private JButton oOkButton;

	/** Instance of Cancel. */
	private JButton oCancelButton;

	/** List of resources. */
	private List<ViewMatrixResInfo> oResourceList = null;

	/** Flag for checking whether operation is cancelled or not. */
	private boolean bIsOperationCancelled = false;

	/**
	 * Constructor.
	 *
	 * @param oResList
	 *            List of resources.
	 */
	public MatrixResourceSelection(final List<ViewMatrixResInfo> oResList) {
		// The list must be set before jbinit, because initializeTablePanel hands it to the table
		// panel.
		oResourceList = oResList;
		jbinit();
	}

	/**
	 * Intialise the components and attributes.
	 */
	private void jbinit() {
		DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Enter jbinit");
		setTitle(PerfResourceMgr.getInstance().getResString("SELECT_RESOURCE_FOR_MATRIX"));
		setResizable(false);
		setSize(500, 297);
		setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
		initializeTablePanel();
		/* Set buttons and attributes for this dialog box. */
		oOkButton = new JButton(PerfResourceMgr.getInstance().getResString("OK_BUTTON"));
		oOkButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent arg0) {
				okActionPerformed();
			}

		});
		oCancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CANCEL_BUTTON"));
		oCancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent arg0) {
				cancelBtnActionPerformed();
			}

		});

		final JLabel oMsg = new JLabel();
		// The HTML wrapper lets the label wrap the note over several lines within its 476-pixel
		// width.
		final String strMsg = "<HTML>" + PerfResourceMgr.getInstance().getResString("NOTE_ON_MATRIX_LIMITATION") + "</HTML>";
		oMsg.setText(strMsg);

		setLayout(new XYLayout());

		getContentPane().add(oMsg, new XYConstraints(10, 10, 476, 30));
		getContentPane().add(oTablePanel, new XYConstraints(10, 50, 476, 177));
		getContentPane().add(oOkButton, new XYConstraints(298, 239, 90, 21));
		getContentPane().add(oCancelButton, new XYConstraints(395, 239, 90, 21));

		// This needs oTablePanel, so it must run after initializeTablePanel. It binds Escape again
		// on the table panel under WHEN_FOCUSED, replacing the binding made there. Both bindings
		// end in cancelBtnActionPerformed.
		handleEscButtonPressed();

		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(final InternalFrameEvent e) {
				cancelBtnActionPerformed();
			}
		});
		setModal(true);

		PMSFrameworkUtil.setParentWindow(this);
		setVisible(true);
		setResizable(true);
		DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Exit jbinit");
	}

	/**
	 * To register the action event and accelerator key.
	 *
	 * @param oKeyStroke
	 *            Instance of keyStroke.
	 * @param oKeyHandler
	 *            State change listener.
	 */
	private void registerKeyBoardActionFor(final KeyStroke oKeyStroke, final ActionListener oKeyHandler) {
		oTablePanel.registerKeyboardAction(oKeyHandler, oKeyStroke, JComponent.WHEN_FOCUSED);
	}

	/**
	 * To create and register Escape button Pressed Listener.
	 */
	private void handleEscButtonPressed() {
		// To create and register Escape button Pressed Listener.
		final ActionListener oEscKeyHandler = createActionListenerForEscape();
		final KeyStroke oEscKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		registerKeyBoardActionFor(oEscKeyStroke, oEscKeyHandler);
	}

	/**
	 * CancelButton handler.
	 */
	public void cancelBtnActionPerformed() {
		// call this function when the cancel button is pressed
		bIsOperationCancelled = true;
		// The flag is set before disposing, so a caller reading getSelectedResList after the
		// dialog closes gets null.
		dispose();
	}

	/**
	 * To create action listener for escape button pressed.
	 *
	 * @return Action listener.
	 */
	private ActionListener createActionListenerForEscape() {
		final ActionListener oEscKeyHandler = new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				cancelBtnActionPerformed();
			}
		};
		return oEscKeyHandler;
	}

	/**
	 * OK button handler.
	 */
	public void okActionPerformed() {
		final List<ViewMatrixResInfo> oStResourceList = oTablePanel.getSelectedResList();
		// With nothing selected, the dialog stays open and the cancel flag stays false.
		if (oStResourceList.isEmpty()) {
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("RESOURCE_NOT_SELECTED"));
		} else {
			dispose();
		}
	}

	/**
	 * This function will initialize the table and register the escape key.
	 */
	private void initializeTablePanel() {
		DebugTracer.trace(1, this.getClass().getName(), "initializeSynchronizationTablePanel", "Enter initializeSynchronizationTablePanel");
		oTablePanel = new MatrixResourceTablePanel(oResourceList);

		final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		final javax.swing.Action escapeKeyAction = new javax.swing.AbstractAction() {

			private static final long serialVersionUID = 5068544855309818716L;

			@Override
			public void actionPerformed(final java.awt.event.ActionEvent actionEvent) {

				cancelBtnActionPerformed();
			}
		};

		// The root pane binding covers Escape anywhere in the window. The table binding covers it
		// while the table has focus.
		rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		oTablePanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);
		DebugTracer.trace(1, this.getClass().getName(), "initializeSynchronizationTablePanel", "Exit initializeSynchronizationTablePanel");
	}

	/**
	 * Getter for selected resource list.
	 *
	 * @return List of selected resources.
	 */
	public List<ViewMatrixResInfo> getSelectedResList() {
		// Null means the dialog was cancelled by Cancel or Escape. Otherwise the table's current
		// selection is read again on each call.
		if (bIsOperationCancelled) {
			return null;
		}
		return oTablePanel.getSelectedResList();
	}

	/**
	 * This funciton return the Cancel operation status.
	 *
	 * @return bIsOperationCancelled - TRUE if the cancelled or FALSE
	 */
	public boolean isBIsOperationCancelled() {
		return bIsOperationCancelled;
	}

}
