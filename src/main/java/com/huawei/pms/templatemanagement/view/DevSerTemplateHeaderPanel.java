/*
 * Builds a template header for device-series resources that always shows the template name and,
 * when the series template type is 6, also a template type selector. initHeaderPanel runs name
 * setup, template type mapping, the optional type view, layout and then the dialog-type handling,
 * in that order.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.SwingConstants;

public class DevSerTemplateHeaderPanel extends CommonTemplateHeaderPanel {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -3963781704990319251L;

    public DevSerTemplateHeaderPanel(ResourceTypeInfo resInfo, int dailogType,
            GranularityModel granModel, ACommonTemplateDailog commonTemplateDailog) {
        super(resInfo, dailogType, granModel, commonTemplateDailog);
    }

    @Override
    protected void initHeaderPanel() {
        intializeTemplateName();
        // To initialize template type based on the template type for the device series
        initializeTemplateType();
        if (resInfo.getDeviceSeriesTemplateType() == 6) {
            intializeTemplateTypeView();
        }

        initLayouts();
        initBasedOnDailogType();

    }

    /**
     * Method for Initializing the template type based on the device series template id
     */
    private void initializeTemplateType() {
        // Maps the series template type to templateType: 2 and 6 give 0, 4 gives 1, and any other
        // value leaves the inherited value unchanged.
        if (resInfo.getDeviceSeriesTemplateType() == 2) {
            templateType = 0;
        } else if (resInfo.getDeviceSeriesTemplateType() == 6) {
            templateType = 0;
        } else if (resInfo.getDeviceSeriesTemplateType() == 4) {
            templateType = 1;
        }
    }

    /**
     * Method added for adding the UI
     */
    private void initLayouts() {
        lblTemplateName.setHorizontalAlignment(SwingConstants.LEFT);
        setLayout(new GridBagLayout());
        add(lblTemplateName, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 2, 12), 0, 0));
        // Only the name field has horizontal weight, so it takes any extra width in the row.
        add(txtTemplateName, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 12), 0, 0));
        add(lblStar, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 2, 12), 0, 0));
        // The type label and combo go in columns 3 and 4 only for type 6, matching
        // initHeaderPanel, which builds the type view in that case alone.
        if (resInfo.getDeviceSeriesTemplateType() == 6) {
            add(lblTemplateType, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(0, 0, 2, 12), 0, 0));
            add(comboTemplateType, new GridBagConstraints(4, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 12),
                    0, 0));
        }
    }

    @Override
    public void populateTemplateDetails(CommonTemplateCreateModel templateDetails) {
        // Only the name is copied from the model; the type combo is not set here.
        txtTemplateName.setText(templateDetails.getTemplateName());
    }

    @Override
    public void initBasedOnDailogType() {
        // For dialog type 2 the name can't be edited and the star label is hidden.
        if (2 == dailogType) {
            txtTemplateName.setEditable(false);
            lblStar.setVisible(false);
        }
    }
}
