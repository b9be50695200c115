package com.huawei.pms.monitortemplate.data.tcamonitortemplate;

import javax.swing.JPanel;

/**
 * Pairs a Swing panel with the template it shows. Both fields start null and are set separately,
 * so either may still be null when read.
 */
public class TCAPanelTemplateMap {

    private JPanel panel;
    private TCATemplateDetails template;

    /**
     * get function for panel
     * 
     * @return the panel
     */
    public JPanel getPanel() {
        return panel;
    }

    /**
     * get function for template
     * 
     * @return the template
     */
    public TCATemplateDetails getTemplate() {
        return template;
    }

    /**
     * set function for panel
     * 
     * @param panel
     *            the panel to set
     */
    public void setPanel(final JPanel panel) {
        this.panel = panel;
    }

    /**
     * set function for template
     * 
     * @param template
     *            the template to set
     */
    public void setTemplate(final TCATemplateDetails template) {
        this.template = template;
    }

}
