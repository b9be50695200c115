/*
 * Shows a modal internal dialog in which the user edits two custom period values, loaded from the
 * server when the dialog is built and written back on OK. The constructor lays out the panels and
 * buttons, then fills the two number fields from the first two entries that
 * CustomPeriodMgmtController returns, registers the dialog as module object 104 and shows it. OK
 * runs validation, asks for two confirmations, refills the shared m_CustomPeriodLst with two new
 * PMSCustomPeriod entries and sends them along with a new CustomPeriodNotifcnRecv that has this
 * dialog as its listener. close(), reached from Cancel, Escape, the title-bar close or a received
 * response, unregisters module object 104 and the listener and disposes the dialog.
 */
package com.huawei.pms.customperiod.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pms.customperiod.controller.CustomPeriodMgmtController;
import com.huawei.pms.customperiod.controller.CustomPeriodNotifcnRecv;
import com.huawei.pms.customperiod.controller.CustomPeriodNotificnListener;
import com.huawei.pms.customperiod.data.PMSCustomPeriod;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSCurrentOperationDlg;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * <code>CustomPeriodSettingDlg</code> dialog box for viewing and modifying
 * the two custom periods. It is a modal dialog.
 */

public class CustomPeriodSettingDlg extends BaseInternalDialog implements CustomPeriodNotificnListener {

    private static final long serialVersionUID = -1278498208654193866L;

    /**
     * Lowest value validateCustomPeriod accepts in either field, the lower end of both tooltip
     * ranges.
     */
    private static final int CUSTOM_PERIOD_MIN_VALUE = 5;
    /**
     * Range hints shown as tooltips on the two fields; of these bounds, only the lower one is
     * checked in this class.
     */
    private static final String TOOL_TIP_TEXT_FOR_CUSTOM_PERIOD1="5-720";
    private static final String TOOL_TIP_TEXT_FOR_CUSTOM_PERIOD2="5-1440";
    /**
     * Resource key for the red note shown at the top of the upper panel.
     */
    private static final String CUSTOM_PERIOD_TIP_NOTE = "CUSTOM_PERIOD_TIP_NOTE";
    /**
     * Created on each save in okActionPerformed; close() removes its listener and resets it to
     * null, so it is null before the first save.
     */
    private CustomPeriodNotifcnRecv m_Recv;
    
    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();
    /**
     * Main panel.
     */
    private JPanel m_oPanel;
    
    /**
     * OK button.
     */
    private JButton m_oOKButton;
    
    /**
     * Cancel Button.
     */
    private JButton m_oCancelButton;

    
    private JLabel m_lblCustomPeriod1;

    private JLabel m_lblCustomPeriod2;

    private PerfNumberTextField m_txtCustomPeriod1Field;
    
    private PerfNumberTextField m_txtCustomPeriod2Field;
    
    /**
     * Value of period 1 as loaded from the server, sent back as the old value when saving; stays 0
     * if the server list has no first entry.
     */
    private int iPeriodValFromServer1;
    
    /**
     * Same as iPeriodValFromServer1, for period 2 and the second list entry.
     */
    private int iPeriodValFromServer2;
    
    /**
     * Panel that contains the buttons.
     */
    private JPanel m_oButtonPanel;
    private JPanel m_oUPPanel;
    
    
    /**
     * Shared list: filled from the server at construction, cleared when validation passes, then
     * refilled in okActionPerformed with the two entries to save.
     */
    private List<PMSCustomPeriod> m_CustomPeriodLst =null;
    
    /**
     * Loaded value of period 1, compared with the field on OK to detect an unchanged form.
     */
    private int m_iCustomPeriod1Value;

    private int m_iCustomPeriod2Value;
    
    private JLabel tipLabel = new JLabel();
    
    /**
     * For handling button events.
     */
    private transient ActionListener actionListener = new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent actionEvent) {
            if (actionEvent.getSource() == m_oOKButton) {
                // Handle the OK button event.
                okActionPerformed();
            } else if (actionEvent.getSource() == m_oCancelButton) {

                // close the current internal dialog
                close();
            }
        }
    };

    /**
     * Constructor for the <code>CustomPeriodSettingDlg</code> class.
     */
    public CustomPeriodSettingDlg() throws PerfException {

        // set the dialog title.
        setTitle(m_ResMgr.getResString("CUSTOM_PERIOD_SETTTING_TITLE"));

        // initialize the dialog.
        initDlg();

        // Runs after initDlg because it writes into the text fields that initDlg creates; a
        // PerfException here ends the constructor before the dialog is made visible.
        getCustomGranularityList();

        setResizable(true);
        // The 300 by 210 size set in initDlg becomes the minimum, so resizing can only enlarge the
        // dialog.
        setMinimumSize(getSize());
        setClosable(true);
        // Registers the dialog under module object 104; close() and a save that returns an error
        // both remove it under the same number.
        PMSFrameworkUtil.setModuleObject(104, this);
        // make the dialog modal.
        setModal(true);
        setParentDefault(false);
        PMSCurrentOperationDlg.getInstance().addModalDialog(this);
        // Shown from the constructor itself, so creating an instance opens the dialog.
        setVisible(true);
    }

    /**
     * This method initializes the dialog.
     * 
     */
    private void initDlg() {

        DebugTracer.trace(1, this.getClass().getName(), "Initializing Dla", "enter initDlg");

        // use the XYLayout for this dialog
        setLayout(new XYLayout());
        setLocationRelativeTo(getParentInternalFrame());
        // set the size of the dialog.
        setSize(300, 210);
        // create the main panel in this dialog.
        m_oPanel = new JPanel();

        // use the XYLayout for this panel.
        m_oPanel.setLayout(new XYLayout());
        
        m_oUPPanel = new JPanel();
        m_oUPPanel.setLayout(new XYLayout());

        m_oButtonPanel = new JPanel();
        m_oButtonPanel.setLayout(new XYLayout());

        // initButtons must run before setDefaultButton below, because that call needs m_oOKButton
        // to exist.
        initUpPanel();
        initButtons();

        // Escape closes only while OK is enabled, so it does nothing during a save, when OK is
        // disabled.
        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(final ActionEvent e) {
                if (m_oOKButton.isEnabled()) {
                    close();
                }
            }
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // The binding goes into both input maps, so Escape works whether focus is on a child
        // component or elsewhere in the window.
        this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        this.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
        // The title-bar close follows the same rule as Escape and calls close() only while OK is
        // enabled.
        this.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosing(final InternalFrameEvent e) {
                if (m_oOKButton.isEnabled()) {
                    close();
                }
            }
        });

        // Enter triggers OK.
        rootPane.setDefaultButton(m_oOKButton);
        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("CUSTOM_PERIOD_SETTINGS"));

        DebugTracer.trace(1, this.getClass().getName(), "Initializing Dla", "Exiting initDlg");

    }
    
    /**
     * This method initializes the upper panel with the tip and the custom period fields.
     */
    private void initUpPanel() {

        DebugTracer.trace(1, this.getClass().getName(), "Initializing Up Panel", "Enter initButtons");

        m_oUPPanel.add(tipLabel, new XYConstraints(0, 0, 250,40));
        tipLabel.setForeground(Color.RED);
        // The note is shown in red above the two fields.
        PerfCommonUtil.getInstance().wrapLabelText(tipLabel,m_ResMgr.getResString(CUSTOM_PERIOD_TIP_NOTE));
        m_lblCustomPeriod1 = new JLabel(m_ResMgr.getResString("CUSTOM_PERIOD1_LBL")+" ("+m_ResMgr.getResString("CUSTOM_PERIOD_UNITS")+") :");
        m_lblCustomPeriod2 = new JLabel(m_ResMgr.getResString("CUSTOM_PERIOD2_LBL")+" ("+m_ResMgr.getResString("CUSTOM_PERIOD_UNITS")+") :");
        m_oUPPanel.add(m_lblCustomPeriod1, new XYConstraints(0, 50, 155, 21));
        m_oUPPanel.add(m_lblCustomPeriod2, new XYConstraints(0, 81, 155, 21));

        // The tooltips give the ranges 5-720 and 5-1440.
        m_txtCustomPeriod1Field = new PerfNumberTextField(1,720,4);
        m_txtCustomPeriod1Field.setToolTipText(TOOL_TIP_TEXT_FOR_CUSTOM_PERIOD1);
        m_txtCustomPeriod2Field = new PerfNumberTextField(1,1440,4);
        m_txtCustomPeriod2Field.setToolTipText(TOOL_TIP_TEXT_FOR_CUSTOM_PERIOD2);
        m_oUPPanel.add(m_txtCustomPeriod1Field, new XYConstraints(165, 50, 60, 21));
        m_oUPPanel.add(m_txtCustomPeriod2Field, new XYConstraints(165, 81, 60, 21));
        add(m_oUPPanel, new XYConstraints(10, 10, 280, 130));
        DebugTracer.trace(1, this.getClass().getName(), "Initializing UP Panel", "Exiting initUpPanel");

    }
    
    /**
     * This method initializes the buttons in the main panel.
     */
    private void initButtons() {

        DebugTracer.trace(1, this.getClass().getName(), "Initializing Buttons", "Enter initButtons");

        m_oOKButton = new JButton();
        m_oOKButton.setText(m_ResMgr.getResString("OKButton"));
        m_oCancelButton = new JButton();
        m_oCancelButton.setText(m_ResMgr.getResString("CancelButton"));
        m_oButtonPanel.add(m_oOKButton, new XYConstraints(0, 10, 84, 21));
        m_oButtonPanel.add(m_oCancelButton, new XYConstraints(94, 10, 84, 21));

        add(m_oButtonPanel, new XYConstraints(45, 130, 250, 150));

        m_oOKButton.addActionListener(actionListener);
        m_oCancelButton.addActionListener(actionListener);
    }

    /**
     * This method performs the close operation for this dialog.
     */
    public void close() {
        // Removes module object 104, which the constructor registered.
        PMSFrameworkUtil.removeModuleObject(104);
        this.removeAll();
        // m_Recv is null if no save was attempted; resetting it to null stops a later close() from
        // removing the listener again.
        if( null != m_Recv ){
            m_Recv.removeListener();
            m_Recv = null;
        }
        // Restores the default cursor.
        PMSFrameworkUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        this.dispose();
    }

    /**
     * This method invokes the Service Interface call and gets list of available
     * Custom Period from server.
     * 
     * @throws PerfException
     */

    private void getCustomGranularityList() throws PerfException {
        try {
            // Getting Custom Period from Server
            CustomPeriodMgmtController oCustomPeriodMgmtController = CustomPeriodMgmtController.getInstance();
            // Only the first two entries are read. Index 0 fills period 1 and index 1 fills period
            // 2, and a missing entry leaves its field empty and its values at 0. For example, a
            // one-entry list with value 15 puts 15 in field 1 and leaves field 2 blank.
            m_CustomPeriodLst = oCustomPeriodMgmtController.getCustomPeriodsFromServer();
            if (0 < m_CustomPeriodLst.size()) {
                PMSCustomPeriod oCustomPeriods1 = m_CustomPeriodLst.get(0);
                m_iCustomPeriod1Value = oCustomPeriods1.getCustomPeriodValue();
                m_txtCustomPeriod1Field.setText(String.valueOf(m_iCustomPeriod1Value));
                iPeriodValFromServer1=m_iCustomPeriod1Value;
            }

            if (1 < m_CustomPeriodLst.size()) {
                PMSCustomPeriod oCustomPeriods2 = m_CustomPeriodLst.get(1);
                m_iCustomPeriod2Value = oCustomPeriods2.getCustomPeriodValue();
                m_txtCustomPeriod2Field.setText(String.valueOf(m_iCustomPeriod2Value));
                iPeriodValFromServer2=oCustomPeriods2.getCustomPeriodValue();

            }
        } catch (PerfException e) {
            DebugTracer.trace(e);
            // Rethrown as a new PerfException with the same code and message, so construction
            // fails and the dialog is never shown.
            throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
        }

    }

    /**
     * This method handles the okbutton event for this custom period settings dialog.
     */
    private void okActionPerformed() {
        if (validateCustomPeriod()) {
            // Parsing happens only after validateCustomPeriod has rejected empty fields.
            int iFirstTextData = Integer.parseInt(m_txtCustomPeriod1Field.getText().trim());
            int iSecondTextData = Integer.parseInt(m_txtCustomPeriod2Field.getText().trim());
            
            // If custom period value is not modified.
            if(iFirstTextData == m_iCustomPeriod1Value && iSecondTextData == m_iCustomPeriod2Value){
                CommonUtility.showInformationDlg(m_ResMgr.getResString("NO_MODIFY_CUSTOM_PERIOD"));
            }
            else {
                //Displaying Warning dialog 
                ImageIcon icon = new ImageIcon(CommStyleManager.getURLFromJar("common/imap12/images/crisisconfirm.png"));
                // Two confirmations are needed in a row; declining or closing either one returns
                // with nothing sent and the dialog still open.
                int iConfirm = OptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
                    .getInstance().getResString("MODIFY_CUSTOM_PERIOD_MSG"), PerfResourceMgr.getInstance()
                    .getResString("WARNING_DIALOG_TITLE"), 0, 3, icon);

                // 1: declined, -1: dialog closed
                if (1 == iConfirm || -1 == iConfirm) {
                    return;
                }

                iConfirm = -1;

                iConfirm = OptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
                    .getInstance().getResString("MODIFY_CUSTOM_PERIOD_MSG_2"), PerfResourceMgr.getInstance()
                    .getResString("WARNING_DIALOG_TITLE_2"), 0, 3, icon);

                if (1 == iConfirm || -1 == iConfirm) {
                    return;
                }
                // OK stays disabled until the save ends, which also makes Escape and the title-bar
                // close do nothing.
                m_oOKButton.setEnabled(false);
                // Code to set the Custom Period in the Server

                PMSCustomPeriod oPMSCustomPeriod1 = new PMSCustomPeriod();
                // IDs 1 and 2 pair each field with its server period; each entry carries the new
                // value from the field and the value loaded when the dialog opened.
                oPMSCustomPeriod1.setCustomPeriodID(1);
                oPMSCustomPeriod1.setCustomPeriodValue(iFirstTextData);
                oPMSCustomPeriod1.setOldCustomPeriodValue(iPeriodValFromServer1);

                PMSCustomPeriod oPMSCustomPeriod2 = new PMSCustomPeriod();
                oPMSCustomPeriod2.setCustomPeriodID(2);
                oPMSCustomPeriod2.setCustomPeriodValue(iSecondTextData);
                oPMSCustomPeriod2.setOldCustomPeriodValue(iPeriodValFromServer2);

                // The list was cleared when validation passed, so it now holds exactly these two
                // entries, period 1 first.
                m_CustomPeriodLst.add(oPMSCustomPeriod1);
                m_CustomPeriodLst.add(oPMSCustomPeriod2);

                CustomPeriodMgmtController oCustomPeriodMgmtController = CustomPeriodMgmtController.getInstance();

                try {
                    // A new receiver is made for each save, and this dialog is registered as its
                    // listener before the request is sent.
                    m_Recv = new CustomPeriodNotifcnRecv();
                    m_Recv.addListener(this);
                    m_oOKButton.setEnabled(false);
                    //Setting the Custom Period
                    boolean isErrorResponseFromServer = oCustomPeriodMgmtController.setCustomPeriods(m_CustomPeriodLst,
                            m_Recv);
                    // A false result shows the success message; a true result removes module
                    // object 104 instead. In both cases OK is re-enabled and the dialog is hidden
                    // rather than closed, so m_Recv and its listener stay in place.
                    if(!isErrorResponseFromServer){
                        CommonUtility.showInformationDlg(m_ResMgr.getResString(("CUSTOM_PERIOD_SUCCESS")));
                    }
                    else{
                        PMSFrameworkUtil.removeModuleObject(104);
                    }
                    m_oOKButton.setEnabled(true);
                    // Hide the current window
                    this.setVisible(false);

                } catch (PerfException e) {
                    // On failure the error is shown and OK is re-enabled, so the dialog stays open
                    // for another try.
                    DebugTracer.trace(e);
                    CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
                    m_oOKButton.setEnabled(true);

                }
            }
        }
    }
    
    /**
     * Validates the entered custom period values.
     */
    private boolean validateCustomPeriod() {
        // Returns true only when both fields are non-empty, differ from each other and are each at
        // least 5; each rejection shows one error message. For example, 5 and 5 fails as equal
        // before the minimum is checked, and 3 and 10 fails the minimum check.
        boolean isValidate=false;
        if(0==m_txtCustomPeriod1Field.getText().trim().length() 
                || 0==m_txtCustomPeriod2Field.getText().trim().length()){
            CommonUtility.showErrorMsgDlg(m_ResMgr.getResString("CUSTOM_PERIOD_EMPTY"), -1);
        }
        else{
            int iFirstTextData = Integer.parseInt(m_txtCustomPeriod1Field.getText().trim());
            int iSecondTextData = Integer.parseInt(m_txtCustomPeriod2Field.getText().trim());
            //If equal values set in textfield
            if(iFirstTextData == iSecondTextData){
                CommonUtility.showErrorMsgDlg(m_ResMgr.getResString("CUSTOM_PERIOD_EQUAL"), -1);
            }
            //If a value less than 5 is set in either textfield
            else if(iFirstTextData < CUSTOM_PERIOD_MIN_VALUE || iSecondTextData < CUSTOM_PERIOD_MIN_VALUE){
                CommonUtility.showErrorMsgDlg(m_ResMgr.getResString("CUSTOM_PERIOD_INVALID")+' '+m_ResMgr.getResString("CUSTOM_PERIOD_MIN_VALUE"), -1);
            }
            else{
                // Clearing the list is a side effect of passing validation, and okActionPerformed
                // later refills it. If okActionPerformed then returns because nothing changed or a
                // confirmation was declined, the list stays empty.
                m_CustomPeriodLst.clear();
                isValidate=true;
            }
        }
        return isValidate;
    }
    
    /**
     * This method performs the operation for the received response. 
     * 
     * @param customPeriodNotificn
     *            - The response received from the server.
     */

    public void onReceiveResourceInfoResp(final AsnErrorResponse customPeriodNotificn) {
        // Shows the operation result in the status bar, using the error code from the response.
        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
                238,
                customPeriodNotificn.getErrorCode());

        PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
        // OK is re-enabled and the dialog is closed; close() also removes the listener and clears
        // m_Recv.
        m_Recv.removeListener();
        m_oOKButton.setEnabled(true);
        close();
        return;
    }


}
