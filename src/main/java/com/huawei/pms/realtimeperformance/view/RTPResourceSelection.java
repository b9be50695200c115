/*
 * A modal internal dialog that lists resources in a check-box table and limits how many can be
 * ticked. The constructor builds the layout and makes the dialog visible. Cancel, Esc and closing
 * the frame all set the cancelled flag and dispose the dialog. OK closes the dialog only when at
 * least one resource is ticked. Afterwards the caller reads getSelectedResList, which gives null
 * if the dialog was cancelled and the ticked resources otherwise.
 */
package com.huawei.pms.realtimeperformance.view;

import com.huawei.pms.monitorconfiguration.common.StResource;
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
import java.text.MessageFormat;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class RTPResourceSelection extends BaseInternalDialog {

  private static final long serialVersionUID = -6908371145659824720L;
  private RTPResourceTablePanel m_oTablePanel;
  private JButton m_oOkButton;
  private JButton m_oCancelButton;
  private List<StResource> m_oResList = null;
  private boolean bIsOperationCancelled = false;
  /**
   * The maximum number of resources that can be ticked. It is passed to the table panel, which
   * enforces it, and is shown in the note label.
   */
  private int canSelect = 0;

  public RTPResourceSelection(List<StResource> oResList, int canSelect) {
    super(false);
    this.canSelect = canSelect;
    m_oResList = oResList;
    // jbinit ends by making the dialog visible, so both fields must be set before it runs.
    jbinit();
  }

  private void jbinit() {
    DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Enter jbinit");
    setTitle(PerfResourceMgr.getInstance().getResString("SELECT_RESOURCE_FOR_RTP"));

    setResizable(false);
    // The fixed size fits the absolute layout below: content starts at x 10 and is 476 wide, and
    // the buttons sit at y 239.
    setSize(500, 297);
    setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());

    /*
     * Create the Table Panels
     */
    initializeTablePanel();

    /*
     * OK Button
     */
    m_oOkButton = new JButton(PerfResourceMgr.getInstance().getResString("OK_BUTTON"));
    m_oOkButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent arg0) {
        okActionPerformed();
      }
    });

    /*
     * Cancel Button
     */
    m_oCancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CANCEL_BUTTON"));
    m_oCancelButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent arg0) {
        cancelBtnActionPerformed();
      }
    });

    JLabel oMsg = new JLabel();
    // canSelect is formatted as a string into the first argument of the limitation pattern. The
    // HTML wrapper lets the label wrap onto several lines.
    Object[] arrObjPattern = {String.valueOf(canSelect)};
    String strMsg =
        "<HTML>"
            + MessageFormat.format(PerfResourceMgr.getInstance().getResString(
                "NOTE_ON_RTP_LIMITATION"), arrObjPattern) + "</HTML>";
    oMsg.setText(strMsg);

    // Main Layout Starts
    setLayout(new XYLayout());
    getContentPane().add(oMsg, new XYConstraints(10, 10, 476, 30));
    getContentPane().add(m_oTablePanel, new XYConstraints(10, 50, 476, 177));

    /*
     * Adding the Buttons
     */
    getContentPane().add(m_oOkButton, new XYConstraints(298, 239, 90, 21));
    // The buttons are right-aligned: OK spans 298–388 and Cancel spans 395–485, ending next to the
    // 486 right edge of the table.
    getContentPane().add(m_oCancelButton, new XYConstraints(395, 239, 90, 21));

    /*
     * To handle esc button pressed event
     */
    handleEscButtonPressed();

    /*
     * Adding Listener to the dialog
     */
    addInternalFrameListener(new InternalFrameAdapter() {
      // Closing the frame counts as a cancel, so getSelectedResList then returns null.
      @Override
      public void internalFrameClosing(InternalFrameEvent e) {
        cancelBtnActionPerformed();
      }
    });

    // Modality is set before setVisible so that it applies when the dialog is shown.
    setModal(true);

    PMSFrameworkUtil.setParentWindow(this);
    setVisible(true);
    DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Exit jbinit");
  }

  private void handleEscButtonPressed() {
    ActionListener oEscKeyHandler = createActionListenerForEscape();
    KeyStroke oEscKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    registerKeyBoardActionFor(oEscKeyStroke, oEscKeyHandler);
  }

  private void registerKeyBoardActionFor(KeyStroke oKeyStroke, ActionListener oKeyHandler) {
    m_oTablePanel.registerKeyboardAction(oKeyHandler, oKeyStroke, JComponent.WHEN_FOCUSED);
  }

  private ActionListener createActionListenerForEscape() {
    ActionListener oEscKeyHandler = new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent actionEvent) {
        cancelBtnActionPerformed();
      }
    };
    return oEscKeyHandler;
  }

  /**
   * Implements the actions to be taken on clicking the Cancel button of the
   * Resource Selection GUI
   * 
   * @return void
   */
  public void cancelBtnActionPerformed() {
    // The flag is set before dispose, so any later call to getSelectedResList returns null.
    bIsOperationCancelled = true;
    dispose();
  }

  /**
   * Implements the actions to be taken on clicking the OK button of the
   * Resource Selection GUI
   * 
   * @return void
   */
  public void okActionPerformed() {
    // With nothing ticked, an error is shown and the dialog stays open. Otherwise it is disposed
    // without setting the cancelled flag, so the selection stays readable.
    List<StResource> oStResourceList = m_oTablePanel.getSelectedResList();
    if (oStResourceList.isEmpty()) {
      CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
          .getResString("RESOURCE_NOT_SELECTED"));
    }
    else {
      dispose();
    }
  }

  /**
   * This function creates the resource table panel and registers the escape
   * key to cancel the dialog.
   * 
   * @return void
   */
  private void initializeTablePanel() {
    DebugTracer.trace(1, this.getClass().getName(),
        "initializeSynchronizationTablePanel", "Enter initializeSynchronizationTablePanel");
    // This runs before the Esc handling in jbinit, because that handling registers keystrokes on
    // this table panel.
    m_oTablePanel = new RTPResourceTablePanel(m_oResList, canSelect);

    KeyStroke stroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
    final Action escapeKeyAction = new AbstractAction() {
      private static final long serialVersionUID = 8663107286330851018L;

      @Override
      public void actionPerformed(ActionEvent actionEvent) {
        cancelBtnActionPerformed();
      }
    };

    // With WHEN_IN_FOCUSED_WINDOW, Esc cancels the dialog wherever the focus is inside it.
    rootPane.registerKeyboardAction(escapeKeyAction, stroke,
        JComponent.WHEN_IN_FOCUSED_WINDOW);

    m_oTablePanel.registerKeyboardAction(escapeKeyAction, stroke,
        JComponent.WHEN_FOCUSED);

    DebugTracer.trace(1, this.getClass().getName(),
        "initializeSynchronizationTablePanel", "Exit initializeSynchronizationTablePanel");
  }

  /**
   * This method returns the list of selected Resources for the RTP operation,
   * or null if the dialog was cancelled.
   * 
   * @return oStResourceList List
   */
  public List<StResource> getSelectedResList() {
    // The table panel returns a new list copied from its selection set, so element order is not
    // defined.
    if (bIsOperationCancelled) {
      return null;
    }
    return m_oTablePanel.getSelectedResList();
  }
}
