/*
 * Modal Swing dialog that asks for a new group name. OK stores the typed text and sets
 * isOkClicked. Cancel or Esc clears the name and the flag. Both paths dispose the dialog, after
 * which the caller reads getGroupName and isOkClicked. The button action commands double as
 * resource keys for the button labels.
 */
package com.huawei.pms.groupmgmt.view;

import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * This class is View class which is used to show a dialog of creating new group.
 * 
 */

public class CreateGroupDialog extends BaseInternalDialog implements ActionListener {
    private static final long serialVersionUID = 8339289291062231804L;
    private static final int DLG_WIDTH = 350;
    private static final int DLG_HEIGHT = 100;

    /**
     * Used both as the resource key for the button caption and as its action command, so
     * actionPerformed can tell the buttons apart.
     */
    private static final String okAction = "OK_Button";
    private static final String cancelAction = "CANCEL_Button";

    JPanel mainPanel = new JPanel();

    private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    private JTextField groupNameTxt;

    private JButton okButton;

    private JButton cancelButton;

    /**
     * Stays null until OK is pressed, and is set back to null by Cancel or Esc.
     */
    private String groupName = null;

    private boolean isOkClicked;

    /**
     * This method is Constructor to initialize the GUI components.
     */
    public CreateGroupDialog() {
        // Set before initComponents so the dialog is modal from the moment it is built.
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        initComponents();
    }

    /**
     * True only after OK; Cancel and Esc set it to false.
     */
    public boolean isOkClicked() {
        return isOkClicked;
    }

    public void setOkClicked(boolean isOkClicked) {
        this.isOkClicked = isOkClicked;
    }

    /**
     * This method is to initialize the GUI components.
     */
    private void initComponents() {

        setTitle(resMgr.getResString("CREATE_GROUP_TITLE"));

        setLayout(new GridBagLayout());

        mainPanel.setLayout(new GridBagLayout());

        JPanel textPanel = new JPanel();
        textPanel.setLayout(new GridBagLayout());

        JLabel groupNameLbl = new JLabel(resMgr.getResString("GROUP_NAME"));
        // The label gets weightx 0 and the text field weightx 1, so any extra width goes to the
        // field.
        textPanel.add(groupNameLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));

        groupNameTxt = new JTextField();
        // Minimum and preferred sizes are both fixed at 150x22, so GridBagLayout keeps the field
        // at least that size when space is tight.
        groupNameTxt.setMinimumSize(new Dimension(150, 22));
        groupNameTxt.setPreferredSize(new Dimension(150, 22));
        textPanel.add(groupNameTxt, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));

        okButton = new JButton(resMgr.getResString(okAction));

        // The OK button is fixed at 80x21 by equal minimum, preferred and maximum sizes; Cancel is
        // fixed the same way at 100x21.
        okButton.setMinimumSize(new Dimension(80, 21));
        okButton.setPreferredSize(new Dimension(80, 21));
        okButton.setMaximumSize(new Dimension(80, 21));

        okButton.addActionListener(this);
        okButton.setActionCommand(okAction);

        cancelButton = new JButton(resMgr.getResString(cancelAction));
        cancelButton.setActionCommand(cancelAction);
        cancelButton.setMinimumSize(new Dimension(100, 21));
        cancelButton.setPreferredSize(new Dimension(100, 21));
        cancelButton.setMaximumSize(new Dimension(100, 21));
        cancelButton.addActionListener(this);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());
        // The OK button sits in column 1 and Cancel in column 3, with a 20-pixel strut added
        // between them in column 2.
        buttonPanel.add(okButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        buttonPanel.add(Box.createHorizontalStrut(20), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        buttonPanel.add(cancelButton, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        // The text row fills both directions, while the button row below has no fill and is
        // anchored EAST, which keeps the buttons at their fixed sizes on the right.
        add(textPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));

        add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        // Positions the dialog using the 350x100 size constants.
        CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);
        setResizable(true);

        // Registered last, after the root pane and mainPanel are set up, so the Esc bindings
        // attach to the finished dialog.
        initEscKeyListener();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Dispatches on the command string set on each button; any other command is ignored.
        String l_command = e.getActionCommand();

        if (okAction.equals(l_command)) {
            okActionPerformed();

        } else if (cancelAction.equals(l_command)) {
            cancelButtonActionPerformed();

        }// End of cancel Button Click
    }

    /**
     * This method is called on OK button click.
     */
    public void okActionPerformed() {
        // The text is taken as typed, with no trimming, so a blank field gives an empty string,
        // not null.
        groupName = groupNameTxt.getText();
        isOkClicked = true;
        dispose();
    }

    /**
     * This method is called on cancel button click.
     */
    public void cancelButtonActionPerformed() {
        groupName = null;
        isOkClicked = false;
        dispose();
    }

    /**
     * This method is used to escape from dialog with ESCAPE key.
     */
    private void initEscKeyListener() {
        // Plain Escape with no modifier keys.
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        final Action escapeKeyAction = new AbstractAction() {

            private static final long serialVersionUID = -379424253262794306L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                cancelButtonActionPerformed();
            }
        };

        // WHEN_IN_FOCUSED_WINDOW fires whichever component in the dialog has focus, so Esc always
        // behaves exactly like Cancel.
        this.rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        mainPanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);
    }

    /**
     * returns Group Name
     * 
     * @return String
     */
    public String getGroupName() {
        // Returns null after Cancel or Esc, or before any button is pressed, and the raw text,
        // possibly empty, after OK.
        return groupName;
    }

}
