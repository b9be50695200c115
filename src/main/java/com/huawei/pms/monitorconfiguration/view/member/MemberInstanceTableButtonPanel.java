package com.huawei.pms.monitorconfiguration.view.member;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status line under the member instance table: row counts and the selected row.
 */
public class MemberInstanceTableButtonPanel extends JPanel {
    private static final long serialVersionUID = 2990526290385426517L;

    private final JLabel statusLabel = new JLabel();

    public MemberInstanceTableButtonPanel() {
        super(new FlowLayout(FlowLayout.LEADING));
        add(statusLabel);
    }

    public void setStatusText(String text) {
        statusLabel.setText(text);
    }
}
