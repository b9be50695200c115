/*
 * Shows an existing template's details in a read-only dialog built on ACommonTemplateDailog. The
 * constructor stores the template model and its resource type and then runs initalize, which hides
 * the apply, cancel and save-as buttons and places a TemplateLinkSelectionPanel in the detail
 * area. The inherited editing hooks throw UnsupportedOperationException, while template type
 * changes from the header are passed on to the panel. The OK and cancel handlers close the dialog,
 * and nullify releases the panel and model references.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.List;

public class CommonTemplateLinkViewDailog extends ACommonTemplateDailog {

    private static final long serialVersionUID = 7428892893592942169L;

    private ResourceTypeInfo resInfo;

    private TemplateLinkSelectionPanel templateDetailspanel;

    private CommonTemplateCreateModel templateDetails;

    public CommonTemplateLinkViewDailog(CommonTemplateCreateModel templateDetails) {
        super(templateDetails, 2);
        this.templateDetails = templateDetails;
        resInfo = templateDetails.getResTypeInfo();
        // The resource type name is appended, so dialogs for different resource types get
        // different component names.
        setName("CommonTemplateLinkViewDailog" + resInfo.getResTypeName());
        // Both fields are assigned before this call, because initalize reads them to build the
        // panel and to set the header's template type.
        initalize();
    }

    @Override
    public final void initalize() {
        super.initalize();
        butApply.setVisible(false);
        butCancel.setVisible(false);
        butSaveAs.setVisible(false);
        templateDetailspanel = new TemplateLinkSelectionPanel(templateDetails, 2, false, resInfo);
        templateDetailPanel.add(templateDetailspanel, BorderLayout.CENTER);
        setTitle(PerfResourceMgr.getInstance().getResString("view"));
        // Only resource type ID 7500 copies the model's template type into the header; for other
        // types the header is left unchanged here.
        if (7500 == resInfo.getResTypeID()) {
            int templateType = templateDetails.getTemplateType();
            headerPanel.setSelectTemplateType(templateType);
        }

    }

    @Override
    protected void addButtonActionPerformed(ActionEvent e) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void cancelButtonActionPerformed(ActionEvent e) {
        // Cancel also calls removeNotify and removes the child components before dispose, a fuller
        // teardown than the OK path.
        disposeDailog();
        removeNotify();
        removeAll();
        dispose();
    }

    @Override
    protected void deleteButtonActionPerformed(ActionEvent e) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators() throws PerfException {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void okButtonActionPerformed(ActionEvent e) {
        disposeDailog();
        dispose();
    }

    @Override
    protected boolean validTemplate(CommonTemplateCreateModel createModel) throws PerfException {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void templateTypeChanged(int templateType) {
        // Keeps the panel in step with the header when another template type is picked; initalize
        // has already created the panel.
        templateDetailspanel.setTemplateType(templateType);
    }

    @Override
    protected void templateGranularityChanged(GranularityModel gran) {
        // Only a null granularity is rejected; any non-null value is ignored.
        if (gran == null) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    protected void templateNameChanged(String templateType) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void applyButtonActionPerformed(ActionEvent e) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void saveAsButtonActionPerformed(ActionEvent e) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails) {
        throw new UnsupportedOperationException();
    }

    /*To Nullify the Objects*/
    @Override
    protected void nullify() {

        resInfo = null;
        // The guard lets nullify run more than once: the second call finds the panel already null
        // and skips it.
        if (null != templateDetailspanel) {
            templateDetailspanel.nullify();
            templateDetailspanel = null;
        }
        templateDetails = null;
    }
}
