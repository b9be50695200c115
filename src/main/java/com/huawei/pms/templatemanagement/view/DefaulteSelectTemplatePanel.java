/*
 * Stacks a template picker above a detail view in a vertical split pane for one resource type. The
 * detail view listens to the upper panel, so picking a template there refreshes the view below; an
 * optional left tree panel can be added as a second listener. getSelectedTemplate reads the
 * current choice back from the upper panel.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.monitorconfiguration.view.DefaultSelectTemplateUpperPanel;
import com.huawei.pms.monitorconfiguration.view.ResTypeTreePanel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class DefaulteSelectTemplatePanel extends javax.swing.JPanel {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -2706242293653773130L;

    private DefaultSelectTemplateUpperPanel upperPanel;

    private CommonTemplateViewPanel templateDetailPanel;

    private JSplitPane m_oSplitPane;

    private JPanel topPanel;

    private ResourceTypeInfo resInfo;

    /**
     * Defaults to -1 but is always replaced by the constructor argument before initalize reads it.
     */
    private int templateId = -1;
    private ResTypeTreePanel leftpanel = null;

    public DefaulteSelectTemplatePanel(ResourceTypeInfo resInfo, int templateId) {
        this.resInfo = resInfo;
        this.templateId = templateId;

        initalize();
    }

    private void initalize() {
        m_oSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        topPanel = new JPanel();
        templateDetailPanel = new CommonTemplateViewPanel(resInfo);
        // With no resource info the upper panel gets type -1, and the component names below are
        // left unset.
        int resType = -1;
        if (resInfo != null) {
            resType = resInfo.getResTypeID();
        }
        upperPanel = new DefaultSelectTemplateUpperPanel(resType, templateId);
        // The detail panel is registered before notifyListeners, so it receives the first
        // notification the upper panel sends.
        upperPanel.addTemplateChangeListener(templateDetailPanel);
        upperPanel.notifyListeners();

        if (resInfo != null) {
            templateDetailPanel.setName(resInfo.getResTypeName()
                    + "com.huawei.pms.templatemanagement.view.detailpanel");
        }
        topPanel.setLayout(new GridBagLayout());

        if (resInfo != null) {
            topPanel.setName(resInfo.getResTypeName() + "com.huawei.pms.templatemanagement.view.toppanel");
        }
        upperPanel.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr.getInstance()
                .getResString("DQ_SELECT_TEMPLATE_DIALOG")));
        // The upper panel fills the top cell in both directions, with a 5-pixel inset on the left
        // and bottom.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1d;
        gridBagConstraints.weighty = 1d;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        topPanel.add(upperPanel, gridBagConstraints);
        m_oSplitPane.setTopComponent(topPanel);

        m_oSplitPane.setBottomComponent(templateDetailPanel);

        // Resize weight 0.5 splits extra height evenly between the two halves; the divider starts
        // 200 pixels from the top until setDivederLocationToMid moves it.
        m_oSplitPane.setOneTouchExpandable(true);
        m_oSplitPane.setResizeWeight(0.5);
        m_oSplitPane.setDividerLocation(200);
        setLayout(new BorderLayout(0, 0));
        add(m_oSplitPane, BorderLayout.CENTER);

    }

    /**
     * Public method to set the divider location
     */
    public void setDivederLocationToMid() {
        if (m_oSplitPane != null) {
            m_oSplitPane.setDividerLocation(ConfigUtil.getVerticalCenterofTheScreen());
        }
    }

    public CommonTemplateViewPanel getTemplateDetails() {
        return templateDetailPanel;
    }

    /**
     * Sets the left panel and registers it as a template change listener.
     *
     * @param leftpanel
     */
    public void setLeftpanel(ResTypeTreePanel leftpanel) {
        this.leftpanel = leftpanel;
        // The left panel is registered only when this is called, after the constructor's
        // notifyListeners, and a null argument is stored but not registered.
        if (upperPanel != null && this.leftpanel != null) {
            upperPanel.addTemplateChangeListener(this.leftpanel);
        }
    }

    public CommonTemplateListDetail getSelectedTemplate() {
        if (upperPanel != null) {
            return upperPanel.getSelectedTemplate();
        }
        return null;
    }

    public ResTypeTreePanel getLeftpanel() {
        return this.leftpanel;
    }
}
