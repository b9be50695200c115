/*
 * Supplies the OK and Cancel buttons of the multi-filter dialog and routes their clicks back to
 * that dialog. A single shared listener tells the buttons apart by action command. Cancel detaches
 * the listener from both buttons and disposes the dialog, while OK calls the dialog's apply. The
 * dialog's Enter key also reaches apply through getOkButton. The dialog calls disposePanel from
 * its own dispose.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class PerfMultiFilterButtonPanel extends JPanel
{

    private static final long serialVersionUID = 8188659096089454072L;
    /**
     * These are the action command strings the shared listener compares against. They must match
     * the commands set on the buttons in initComponents.
     */
    private static final String ACTION_CANCEL = "ACTION_CANCEL";
    private static final String ACTION_APPLY = "ACTION_APPLY";
    private JButton butCancel;
    private JButton okButton;
    private PerfMultiFilterDailog baseDialog;

    /**
     * One listener serves both buttons. Because it is transient, it is left out of this panel's
     * serialized form.
     */
    private transient ActionListener actionListner = new ActionListener()
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            if (e.getActionCommand().equals(ACTION_CANCEL))
            {
                // Listeners are detached before the dialog is disposed. The dialog's own dispose
                // calls disposePanel again, and removing a listener that is already gone has no
                // effect in Swing.
                disposePanel();
                baseDialog.dispose();
            }
            else if (e.getActionCommand().equals(ACTION_APPLY))
            {
                // apply may leave the dialog open, for example when validation rejects duplicates,
                // so nothing is disposed here.
                baseDialog.apply();
            }
        }
    };

    public PerfMultiFilterButtonPanel(PerfMultiFilterDailog parent)
    {
        this.baseDialog = parent;
        this.initComponents();
    }

    private void initComponents()
    {
        this.butCancel = new JButton();
        this.butCancel.setName("com.huawei.pms.common.multifilter.view.PerfMultiFilterButtonPanel.butCancel");
        this.okButton = new JButton();
        this.okButton.setName("com.huawei.pms.common.multifilter.view.PerfMultiFilterButtonPanel.butApply");
        this.butCancel.setText(PerfResourceMgr.getInstance().getResString("MULTIFILTER_DIALOG_Cancel"));

        this.okButton.setText(PerfResourceMgr.getInstance().getResString("OKButton"));
        // Alt+A triggers the OK button, the same as clicking it.
        this.okButton.setMnemonic('A');
        this.butCancel.setActionCommand(ACTION_CANCEL);
        this.okButton.setActionCommand(ACTION_APPLY);
        this.butCancel.addActionListener(this.actionListner);
        this.okButton.addActionListener(this.actionListner);
        // Preferred, minimum and maximum sizes are all set to one constant, so the layout can
        // neither stretch nor shrink either button.
        this.butCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.butCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.butCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.okButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.okButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.okButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // A leading container gap of at least 90 pixels, which may grow without limit, pushes both
        // buttons to the right edge. OK comes before Cancel, with a related-components gap between
        // them.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                                                                                         GroupLayout.Alignment.TRAILING,
                                                                                         layout.createSequentialGroup()
                                                                                             .addContainerGap(90,
                                                                                                              Short.MAX_VALUE)
                                                                                             .addComponent(this.okButton)
                                                                                             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                             .addComponent(this.butCancel)
                                                                                             .addContainerGap())
            );
        // Both buttons share one row, aligned on their text baselines.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                                                                                       layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                                           .addComponent(this.butCancel)
                                                                                           .addComponent(this.okButton))
            );
    }

    /**
     * Public so the owning dialog can detach the listener when it closes. Calling it twice is
     * harmless.
     */
    public void disposePanel()
    {
        this.butCancel.removeActionListener(this.actionListner);
        this.okButton.removeActionListener(this.actionListner);
    }

    /**
     * @param in
     * @throws ClassNotFoundException
     * @throws IOException
     */
    @SuppressWarnings("unused")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

    /**
     * @param out
     * @throws IOException
     */
    @SuppressWarnings("unused")
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    /**
     * Exposed so the dialog's Enter binding can call doClick on it, which runs the same listener
     * as a mouse click.
     */
    public JButton getOkButton()
    {
        return okButton;
    }

}
