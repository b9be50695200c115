/*
 * Hosts the view panel for one resource type and refreshes it when a template is selected.
 * initalize asks CommonTemplateFactory for a panel, and notifyTemplateSelection loads the chosen
 * template through CommonTemplateController and hands it to that panel.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class CommonTemplateViewPanel extends JPanel implements ICommonTemplateViewPanel {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -9056866955527536359L;
    private ResourceTypeInfo resInfo;

    private IResTabListener template;

    public CommonTemplateViewPanel(ResourceTypeInfo resInfo) {
        this.resInfo = resInfo;
        initalize();
    }

    private void initalize() {
        // The panel is added to the layout only when the factory returns one with a non-null view;
        // otherwise this stays empty, and selections are ignored whenever template itself is null.
        template = new CommonTemplateFactory(resInfo).getViewPanel(-1);
        if (template != null && template.getViewPanel() != null) {
            setLayout(new GridBagLayout());
            final int top = 2;
            final int left = 5;
            add(template.getViewPanel(), new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(top, left, 0, 0), 0, 0));
        }
    }

    @Override
    public void notifyTemplateSelection(int templateId) {
        CommonTemplateCreateModel templateDetails = getMonitoringTemplateByTemplateId(templateId);
        if (null != template) {
            template.setTemplateDetails(templateDetails);
            updateUI();
        }
    }

    private CommonTemplateCreateModel getMonitoringTemplateByTemplateId(int templateId) {
        // A negative ID returns null, which notifyTemplateSelection still passes on to the panel.
        if (templateId < 0) {
            return null;
        }

        CommonTemplateCreateModel tempalteDetails = new CommonTemplateCreateModel();
        try {
            tempalteDetails =
                    new CommonTemplateController().getMonitoringTemplateByTemplateID(templateId,
                            resInfo.getResStyleType());
            tempalteDetails.setResTypeInfo(resInfo);
            return tempalteDetails;
        } catch (PerfException e) {
            DebugTracer.trace(e.getMessage() + templateId);
            tempalteDetails.setResTypeInfo(resInfo);
            return tempalteDetails;
        }
    }

    public IResTabListener getViewPanel() {
        return template;
    }
}
