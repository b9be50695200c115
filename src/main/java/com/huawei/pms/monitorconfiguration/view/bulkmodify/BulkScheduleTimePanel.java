/*
 * The schedule-time panel for bulk modification adds a checkbox for removing the schedule policy
 * next to the inherited schedule checkbox, policy button and schedule table. The
 * schedulePolicyCheckBoxSelected hook sets the removal box to the opposite of the state it is
 * given. Selecting the removal box itself calls disableAllPolicy through its listener. Callers
 * read the result through getRemovePolicyFlag and isDisabledPolicy.
 */
package com.huawei.pms.monitorconfiguration.view.bulkmodify;

import com.huawei.pms.monitorconfiguration.view.ScheduleTimePanel;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Schedule policy panel used when modifying monitoring configuration in bulk.
 * 
 */

public class BulkScheduleTimePanel extends ScheduleTimePanel {

    private static final long serialVersionUID = 1120399036305791802L;

    public BulkScheduleTimePanel(int dlgType, BaseInternalDialog dlg,
            ResourceTypeInfo resourceTypeInfo) {
        super(dlgType, dlg, resourceTypeInfo);
    }

    /**
     * initialize the dialog components.
     * 
     */
    protected void addComponents() {

        // Groups the schedule controls in one etched panel. Row 0 holds the schedule checkbox, a
        // stretching filler and the policy button, row 1 holds the table across all three columns,
        // and row 2 holds the removal checkbox.
        JPanel o_shedulePanel = new JPanel();

        o_shedulePanel.setLayout(new GridBagLayout());

        // An ipady of -5 takes 5 pixels off each control's natural height in this panel.
        o_shedulePanel.add(m_ShcheduleCheckBox, new GridBagConstraints(0, 0, 1, 1, 1.0,
                0.0, GridBagConstraints.LINE_START, GridBagConstraints.BOTH,
                new Insets(10, 6, 10, 0), 0, -5));

        o_shedulePanel.add(new JPanel(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10,
                        10, 0), 10, -5));

        o_shedulePanel.add(m_SchPolicyBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.LINE_END, GridBagConstraints.BOTH, new Insets(10,
                        10, 10, 10), 0, -5));

        // A weighty of 0.9 gives the table most of the panel's extra vertical space.
        o_shedulePanel.add(m_ScheduleTablePanel, new GridBagConstraints(0, 1, 3, 1,
                1.0, 0.9, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 10, 10, 10), 0, -5));

        // Must run before the add below, because the checkbox field is created here.
        initDisableScheduleCheckBox();
        o_shedulePanel.add(scheduleDisableCheckBox, new GridBagConstraints(0, 2, 1, 1,
                1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 6, 10, 10), 0, -5));

        o_shedulePanel.setBorder(BorderFactory.createEtchedBorder());

        // Goes into row 1 of this panel, with weights of 1.0 so it takes all free space.
        add(o_shedulePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0,
                        10, 0), 0, 0));

    }

    /**
     * Keeps the DisableSchedulePolicy checkbox opposite to the schedule checkbox.
     * 
     */
    protected void schedulePolicyCheckBoxSelected(boolean isselected) {
        // The null check covers calls made before addComponents has created the removal checkbox.
        if (null != scheduleDisableCheckBox) {
            scheduleDisableCheckBox.setSelected(!isselected);
        }
    }

    /**
     * add checkbox: DisableSchedulePolicy.
     * 
     */
    private void initDisableScheduleCheckBox() {
        scheduleDisableCheckBox = new JCheckBox(PerfResourceMgr.getInstance().getResString(
                "SchedulePolicyRemoveOption"));
        scheduleDisableCheckBox.setBounds(new Rectangle(0, 65, 21, 21));
        // Starts selected, so isDisabledPolicy returns true until the box is cleared.
        scheduleDisableCheckBox.setSelected(true);
        scheduleDisableCheckBox.setName("BulkModifyShedulePolicyCheckBox");
        scheduleDisableCheckBox.addActionListener(new DisablePolicyActionListener());
    }

    /**
     * get FlagRemovePolicy.
     * 
     */
    public int getRemovePolicyFlag() {
        // A selected schedule checkbox gives 1 and a cleared one gives 2; the initial 0 is never
        // returned.
        int flag = 0;
        if (m_ShcheduleCheckBox.isSelected()) {
            flag = 1;
        } else {
            flag = 2;
        }
        return flag;
    }

    /**
     * get the DisabledPolicy .
     * 
     */
    public boolean isDisabledPolicy() {
        // A selected removal box always wins; otherwise the answer comes from isChangeTimeInfo,
        // that is, whether the inherited time info changed.
        if (!scheduleDisableCheckBox.isSelected()) {
            return isChangeTimeInfo();
        }
        return true;
    }

    /**
     * handle if DisableSchedulePolicy perform action.
     * 
     */
    public void disablePolicyActionPerformed() {
        disableAllPolicy();
    }

    /**
     * Listener that disables all policies when the DisableSchedulePolicy
     * checkbox is selected.
     * 
     */
    class DisablePolicyActionListener implements ActionListener {
        /**
         * Method actionPerformed.
         * 
         * @param e ActionEvent
         */
        public void actionPerformed(ActionEvent e) {
            // Only selecting the box acts; clearing it calls nothing, so policies disabled earlier
            // are not restored here.
            if (scheduleDisableCheckBox.isSelected()) {
                disablePolicyActionPerformed();
            }
        }
    }
}
