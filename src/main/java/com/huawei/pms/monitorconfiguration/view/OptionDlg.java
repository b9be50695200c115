/*
 * Builds an internal dialog with one Yes/No combo box and OK and Cancel buttons, and exposes the
 * choice through isCreateOnActiveInterfaceSelected once the dialog is closed. The constructor
 * registers the dialog as the parent window and lays out the controls at fixed positions. OK
 * records whether the selected item differs from the localized "No" text. Cancel and Escape both
 * record false. The combo starts on "No", so the default result is false.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Collator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Control the individual instance - new or active layer instance Create option dlg for create instance.
 * 
 */
public class OptionDlg extends BaseInternalDialog {

    /**
     * Index of the "No" item, because "Yes" is added first at index 0 and "No" second.
     */
    private static final int NO_INDEX = 1;
    private static final long serialVersionUID = 8093251359035254170L;
    private JComboBox<String> activeInterfaceCombo;
    private JLabel activeInterfaceLabel;
    private JPanel containerPanel;
    /**
     * Stays false until OK is pressed with an item other than "No"; Cancel sets it back to false.
     */
    private boolean isActiveInterfaceSelected;

    public OptionDlg() {
        PMSFrameworkUtil.setParentWindow(this);
        initialize();
    }

    /**
     * Initializes the dialog.
     */
    protected final void initialize() {
        DebugTracer.trace(1, this.getClass().getName(), "initialize ",
                "Entering initialize");
        containerPanel = new JPanel();
        activeInterfaceLabel = this.getLabelByStr("SERVICE_STATUS_LABEL");
        final JButton okBtn = new JButton(PerfResourceMgr.getInstance().getResString("OKButton"));
        final JButton cancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CancelButton"));
        okBtn.setMaximumSize(new Dimension(80, 21));
        okBtn.setMinimumSize(new Dimension(80, 21));
        okBtn.setPreferredSize(new Dimension(80, 21));

        cancelButton.setMaximumSize(new Dimension(80, 21));
        cancelButton.setMinimumSize(new Dimension(80, 21));
        cancelButton.setPreferredSize(new Dimension(80, 21));

        // Absolute XYLayout positions. The label sits at x=10, and the combo at x=184 with width
        // 160 ends at 344. The buttons on the second row (y=40) end at 264+80=344, lining up with
        // the combo.
        final int xOrigin = 10;
        int yOrigin = 10;
        containerPanel.setLayout(new XYLayout());
        activeInterfaceCombo = new JComboBox<String>();
        activeInterfaceCombo.setName("activeInterfaceCombo");
        activeInterfaceCombo.addItem(PerfResourceMgr.getInstance().getResString("OPTION_YES"));
        activeInterfaceCombo.addItem(PerfResourceMgr.getInstance().getResString("OPTION_NO"));

        activeInterfaceCombo.setSelectedIndex(NO_INDEX);
        containerPanel.add(activeInterfaceLabel, new XYConstraints(xOrigin, yOrigin, 170, 20));
        containerPanel.add(activeInterfaceCombo, new XYConstraints(184, yOrigin, 160, 20));
        yOrigin = yOrigin + 30;
        containerPanel.add(okBtn, new XYConstraints(174, yOrigin, 80, 20));
        containerPanel.add(cancelButton, new XYConstraints(264, yOrigin, 80, 20));
        // One listener serves both buttons and dispatches on the action commands set below,
        // compared case-insensitively.
        final ActionListener actionListener = new ActionListener() {

            public void actionPerformed(final ActionEvent e) {
                if (e.getActionCommand().equalsIgnoreCase("search")) {
                    okButton();
                } else if (e.getActionCommand().equalsIgnoreCase("cancel")) {
                    cancelButtonActionPerformed();
                }
            }
        };

        okBtn.addActionListener(actionListener);
        cancelButton.addActionListener(actionListener);
        okBtn.setActionCommand("search");
        cancelButton.setActionCommand("cancel");
        // Final height is 40 + 10 + 20 + 35 = 105, used with the fixed width 364.
        yOrigin = yOrigin + 10 + 20 + 35;
        setLayout(new BorderLayout());
        getContentPane().add(containerPanel, BorderLayout.CENTER);
        setTitle(PerfResourceMgr.getInstance().getResString("GLOBAL_INSTANCE_OPTIONS"));
        setSize(364, yOrigin);
        // Dialog position is set here
        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        /*
         * Pressing the escape key cancels the dialog.
         */
        final Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 489960335910567812L;

            public void actionPerformed(final ActionEvent actionEvent) {
                cancelButtonActionPerformed();
            }
        };

        // Escape is bound in both the ancestor-of-focused and in-focused-window input maps, so it
        // cancels wherever focus sits in the dialog; both map to the same action key.
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
        setResizable(false);
        HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("INSTANCE_MGMT"));
        this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        DebugTracer.trace(1, this.getClass().getName(), "initialize ",
                "Exiting initialize");
    }

    /*
     * To get the label of the JLabel with the resource string parameter passed to the function and also set the tool tip text with the string
     */
    public JLabel getLabelByStr(final String aColumnKey) {
        // The label text is the resource string followed by the resource string for "colon"; the
        // tooltip and component name use the string without the colon.
        final JLabel l_label = new JLabel();
        final String strName = PerfResourceMgr.getInstance().getResString(aColumnKey);
        final String l_labelName = strName + PerfResourceMgr.getInstance().getResString("colon");
        l_label.setText(l_labelName);
        l_label.setToolTipText(strName);
        l_label.setName(strName);
        return l_label;
    }

    protected void setDialogVisible(final BaseInternalDialog oComp, final boolean isVisible) {
        // Acts on the dialog passed in, not on this one, and also makes that dialog dispose when
        // closed.
        oComp.setVisible(isVisible);
        oComp.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
    }

    /** Function to handle OK button action event */
    public void okButton() {
        DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
                "Entering searchButtonActionPerformed");
        // Collator compares by the default locale's collation rules, not by exact string equality.
        // Any item that does not collate equal to the "No" text, such as "Yes", gives true.
        isActiveInterfaceSelected = (0 != Collator.getInstance().compare(
                PerfResourceMgr.getInstance().getResString("OPTION_NO"), activeInterfaceCombo.getSelectedItem()));
        dispose();
        DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
                "Exiting searchButtonActionPerformed");
    }

    /** Function to handle the cancel action event */
    public void cancelButtonActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "cancelButtonActionPerformed ", "Entering cancelButtonActionPerformed");
        // Cancel always gives false, whatever item the combo shows.
        isActiveInterfaceSelected = false;

        // Dispose the dialog
        dispose();

        DebugTracer.trace(1, this.getClass().getName(),
                "cancelButtonActionPerformed ", "Entering cancelButtonActionPerformed");
    }

    /**
     * Before OK or Cancel has been handled this returns false, the field's default.
     */
    public boolean isCreateOnActiveInterfaceSelected() {
        return isActiveInterfaceSelected;
    }
}
