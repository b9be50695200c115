/*
 * Asks the user for a number of days from 1 to 7 and passes it to a SaveErrorToFileDlg that saves
 * error records. The constructor only sizes, titles and lays out the dialog, so initSaveDialog
 * must be called to build and show the controls. One ButtonListener routes both buttons by action
 * command to okButtonAction or cancelButtonAction. On OK, checkInputString validates the text.
 * Valid input closes this dialog and hands the parsed days, plus the resTypeId set earlier through
 * setResTypeId, to the save dialog. Invalid input clears the field and leaves this dialog open.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.windowmanagement.InternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SaveErrorRecordDialog extends InternalDialog {

    private static final long serialVersionUID = 8192481314377827443L;

    /**
     * Stays 0 unless setResTypeId is called before OK is pressed; okButtonAction passes it
     * unchanged to the save dialog.
     */
    private int resTypeId;

    private JPanel selectSaveDaysPnl = null;

    private JLabel sltDays = null;

    private JButton cancelButton = null;

    private JButton okButton = null;

    /**
     * Created only in initSaveDialog, yet read by checkInputString and okButtonAction, so
     * initSaveDialog must run before any button action.
     */
    private JTextField saveDaysTextFileld = null;

    private ButtonListener buttonListener;

    private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    /**
     * Creates a new instance of SaveErrorRecordDialog
     */
    public SaveErrorRecordDialog(String title) {
        setSize(300, 150);
        setTitle(title);
        BorderLayout layout = new BorderLayout();
        // The negative gap pulls BorderLayout regions five pixels closer together vertically.
        layout.setVgap(-5);
        setLayout(layout);
    }

    /**
     * Initialize the dialog
     */
    public void initSaveDialog() {
        DebugTracer.trace(1, this.getClass().getName(), "initSaveDialog", "Entering the initSaveDialog()");

        sltDays = new JLabel(resMgr.getResString("ERRORRECORD.SAVE_ERROR_DAYS"));
        // Seven columns sets only the preferred width; it does not limit how many characters can
        // be typed.
        saveDaysTextFileld = new JTextField(7);
        okButton = new JButton(resMgr.getResString("OKButton"));
        cancelButton = new JButton(resMgr.getResString("CancelButton"));
        // Minimum, preferred and maximum sizes are all set to 85x21 so no layout stretches or
        // shrinks the buttons.
        okButton.setMaximumSize(new Dimension(85, 21));
        okButton.setMinimumSize(new Dimension(85, 21));
        okButton.setPreferredSize(new Dimension(85, 21));
        cancelButton.setMaximumSize(new Dimension(85, 21));
        cancelButton.setMinimumSize(new Dimension(85, 21));
        cancelButton.setPreferredSize(new Dimension(85, 21));
        okButton.setMargin(new Insets(0, 0, 0, 0));
        cancelButton.setMargin(new Insets(0, 0, 0, 0));
        // These command strings must match the ones ButtonListener.onAction compares against, or
        // clicks are silently ignored.
        okButton.setActionCommand("OKBTN");
        cancelButton.setActionCommand("CANCELBTN");
        // register a action listener for ok button and cancel button...
        buttonListener = new ButtonListener();
        okButton.addActionListener(buttonListener);
        cancelButton.addActionListener(buttonListener);

        selectSaveDaysPnl = new JPanel();
        // set GridBagLayout for selectSaveDaysPnl...
        selectSaveDaysPnl.setLayout(new GridBagLayout());
        // Two-by-two grid: row 0 holds the label and field, and row 1 holds OK and Cancel. Zero
        // weights keep every cell at its natural size, centred in the panel.
        selectSaveDaysPnl.add(sltDays, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(12, 0, 12, 4), 0, 0));
        selectSaveDaysPnl.add(saveDaysTextFileld, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(12, 0, 12, 4), 0, 0));
        selectSaveDaysPnl.add(okButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(12, 0, 12, 4), 0, 0));
        selectSaveDaysPnl.add(cancelButton, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(12, 0, 12, 12), 0, 0));

        add(selectSaveDaysPnl);

        // Shown only after every control is added, so the dialog appears complete.
        setVisible(true);
        DebugTracer.trace(1, this.getClass().getName(), "initSaveDialog", "Exiting the initSaveDialog()");
    }

    /**
     * Actions deal after user click ok button
     */
    public void okButtonAction() {
        DebugTracer.trace(1, this.getClass().getName(), "okButtonAction", "Entering the okButtonAction()");
        if (checkInputString()) {
            // Closed before the save dialog opens, so it is gone even if saving is then cancelled
            // or fails.
            dispose();
            SaveErrorToFileDlg saveDailog = new SaveErrorToFileDlg();
            try {
                // An option of 1 is treated as cancel and returns before the days are read.
                int option = saveDailog.showSaveChoseDlg();
                if (1 == option) {
                    DebugTracer.trace(1, this.getClass().getName(), "saveAll",
                            "Leaving saveAll due cancelled");
                    return;
                }
                // Text that passed checkInputString parses without error; for example, " 5 " trims
                // to "5" and gives 5. Integer.parseInt also accepts full-width digits such as "３".
                Integer saveDays = Integer.parseInt(saveDaysTextFileld.getText().trim());
                saveDailog.setSaveDays(saveDays);
                // The resource type of the instance table the dialog was opened from.
                saveDailog.setResTypeId(resTypeId);
                // Called only after the days and resTypeId are set, so the save sees both values.
                saveDailog.showProgreesBar();
            }
            catch (Exception e) {
                DebugTracer.trace(1, this.getClass().getName(), "Exception",
                        "Exception Occured in saving error record to file. ");
                DebugTracer.trace(e);
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage());
                return;
            }
        } else {
            // checkInputString has already shown the reason, so clearing the field lets the user
            // type a new value.
            saveDaysTextFileld.setText("");
        }
        DebugTracer.trace(1, this.getClass().getName(), "okButtonAction", "Exiting the okButtonAction()");
    }

    /**
     * Actions deal after user click cancel button
     */
    public void cancelButtonAction() {
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonAction", "Entering the cancelButtonAction()");
        // Closes the dialog without saving anything.
        dispose();
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonAction", "Exiting the cancelButtonAction()");
    }

    /**
     * check whether input string is a number and alert user if input not a
     * number
     * 
     * @return true when input is a number
     */
    private boolean checkInputString() {
        // Stays false on every path except a full pattern match.
        boolean isNumber = false;
        String value = saveDaysTextFileld.getText();
        // Empty input gets its own message. Whitespace-only text passes this check and then fails
        // the pattern with the not-a-number message.
        if ((null == value) || (value.length() == 0)) {
            // Error messages here use the main frame as parent, unlike the save failure message in
            // okButtonAction.
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("ERRORRECORD.SAVE_ERROR_DAYS_ISEMPTY"));
            return isNumber;
        }
        // Accepts exactly one digit from 1 to 7, so "0", "8" and "10" all fail. The input is
        // trimmed and NFKC-normalized first, so a full-width digit such as "３" also matches.
        String strRegEx = "[1-7]{1}";
        Pattern p = Pattern.compile(strRegEx);
        Matcher m = p.matcher(Normalizer.normalize(value.trim(), Normalizer.Form.NFKC));
        // matches requires the whole string to fit the pattern, so "12" fails even though it
        // starts with a valid digit.
        isNumber = m.matches();
        if (!isNumber) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("ERRORRECORD.SAVE_ERROR_DAYS_ISNUMBER"));
        }
        return isNumber;
    }

    public int getResTypeId() {
        return resTypeId;
    }

    /**
     * Must be called before OK is clicked, because okButtonAction reads the field only at that
     * moment.
     */
    public void setResTypeId(int resTypeId) {
        this.resTypeId = resTypeId;
    }

    /**
     * Class for implement action listener
     */
    private class ButtonListener implements ActionListener {

        /**
         * Delegates to onAction, so routing by command lives in one place.
         */
        public void actionPerformed(ActionEvent e) {
            onAction(e);
        }

        private void onAction(ActionEvent e) {

            // Commands are matched case-insensitively, and any other command is ignored.
            if (e.getActionCommand().equalsIgnoreCase("OKBTN")) {
                okButtonAction();
            } else if (e.getActionCommand().equalsIgnoreCase("CANCELBTN")) {
                cancelButtonAction();
            }
        }
    }
}
