/*
 * Holds at most one template selection panel in the center of a BorderLayout and swaps it when
 * replacePanel is called.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.templatemanagement.view.DefaulteSelectTemplatePanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

class RightPanel extends JPanel {

    private static final long serialVersionUID = 2461997019715127975L;

    DefaulteSelectTemplatePanel panel = null;

    RightPanel() {
        setLayout(new BorderLayout());
    }

    public void replacePanel(DefaulteSelectTemplatePanel panel) {
        // removeAll runs first, so the old panel is gone even when null is passed, which leaves
        // the area blank.
        this.removeAll();

        if (null != panel) {
            add(panel, BorderLayout.CENTER);
        }
        this.panel = panel;

        updateUI();
    }

    /**
     * @return the panel
     */
    public DefaulteSelectTemplatePanel getPanel() {
        return panel;
    }

}
