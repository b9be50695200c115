/*
 * Shows an existing template read-only in a dialog. The constructor stores the model and its
 * resource type, then initalize builds a tabbed pane whose first tab is an indicator trend panel
 * backed by a selection panel. A disabled threshold configuration tab is added when the resource
 * type supports roles. Editing hooks inherited from ACommonTemplateDailog are left empty or accept
 * anything, OK and cancel tear the dialog down, and nullify releases the child panels and model
 * references.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.templatemanagement.common.CommonIndicatorTrendTabPanel;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.u2000.framework.help.HelpManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JTabbedPane;

public class CommonTemplateSimpleViewDailog extends ACommonTemplateDailog {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 569325481722038191L;

    private ResourceTypeInfo resInfo;

    private CommonTemplateIndicatorSelectionPanel selectionPanel;

    private CommonTemplateCreateModel templateDetails;

    private JTabbedPane resTypeTab;

    private CommonIndicatorTrendTabPanel comIndicatorTrendTabPanel;

    public CommonTemplateSimpleViewDailog(CommonTemplateCreateModel templateDetails) {
        super(templateDetails, 2);
        this.templateDetails = templateDetails;
        // resInfo must be set before initalize runs, since the tab panels and tab titles are built
        // from it.
        this.resInfo = templateDetails.getResTypeInfo();

        initalize();
    }

    @Override
    public final void initalize() {
        resTypeTab = new JTabbedPane();
        resTypeTab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        resTypeTab.setName("com.huawei.pms.templatemanagement.view.CommonTemplateSimpleViewDailog.resTypeTab");
        super.initalize();

        // Apply, cancel and save-as are hidden once the inherited setup has run, so the view
        // offers no action that changes the template.
        butApply.setVisible(false);
        butCancel.setVisible(false);
        butSaveAs.setVisible(false);

        // The dialog type 2 given to the superclass is passed on here and to the threshold manager
        // below, so every part is built for the same mode.
        selectionPanel = new CommonTemplateIndicatorSelectionPanel(templateDetails, 2,
                resInfo, this);

        templateDetailPanel.add(resTypeTab, BorderLayout.CENTER);

        comIndicatorTrendTabPanel = new CommonIndicatorTrendTabPanel(selectionPanel, resInfo);

        comIndicatorTrendTabPanel.setBaseDialog(this);

        // Only PTN resources get the model's template type copied into the header panel.
        if (PMSUtil.isPTNRes(resInfo)) {
            headerPanel.setSelectTemplateType(templateDetails.getTemplateType());
        }
        resTypeTab.addTab(resInfo.getResTypeName(), comIndicatorTrendTabPanel);
        // IndiRole IPFPM Configuration view.
        if (resInfo.isIndiRoleSupported()) {
            // The tab title comes from a resource key built from the type ID; for ID 7 the key is
            // "7_MEASUREMENT_CONFIG".
            String strTabNameKey = resInfo.getResTypeID() + "_MEASUREMENT_CONFIG";
            IPFPMTemplateManager oIPFPMThresholdConfigPanel =
                    new IPFPMTemplateManager(2);
            resTypeTab.addTab(
                    PmsResAttrManager.getInstance().getResString(strTabNameKey),
                    oIPFPMThresholdConfigPanel.getThresholdConfigPanel());
            // The panel is filled from the model's role attribute list and then disabled, so its
            // values show but can't be changed.
            oIPFPMThresholdConfigPanel.populateTemplateConfigurations(
                    templateDetails.getIndiRoleAttrLst());
            oIPFPMThresholdConfigPanel.disableThresholdConfigPanel();
        }

        templateDetailPanel.add(resTypeTab, BorderLayout.CENTER);
        templateDetailPanel.setName("Simple Temlate view panel");
        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_TEMPLATE_MANAGEMANT_HELP"));
        this.setTitle(PerfResourceMgr.getInstance().getResString("view"));
    }

    @Override
    protected void addButtonActionPerformed(ActionEvent e) {

    }

    @Override
    protected void cancelButtonActionPerformed(ActionEvent e) {
        // Cancel clears the dialog's own state, detaches it from its native peer, drops all child
        // components and then disposes the window; OK below does only the first and last of these
        // steps.
        disposeDailog();
        removeNotify();
        removeAll();
        dispose();
    }

    @Override
    protected void deleteButtonActionPerformed(ActionEvent e) {

    }

    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators() throws PerfException {
        // A view dialog has no indicator selection to hand back, so any caller gets an
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    protected void okButtonActionPerformed(ActionEvent e) {
        disposeDailog();
        dispose();
    }

    @Override
    protected boolean validTemplate(CommonTemplateCreateModel createModel) throws PerfException {
        // Nothing is edited here, so every model passes.
        return true;
    }

    @Override
    protected void templateTypeChanged(int templateType) {

    }

    @Override
    protected void saveAsButtonActionPerformed(ActionEvent e) {

    }

    @Override
    protected void templateGranularityChanged(GranularityModel gran) {

    }

    @Override
    protected void templateNameChanged(String templateType) {

    }

    @Override
    protected void applyButtonActionPerformed(ActionEvent e) {

    }

    @Override
    protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails) {
    }

    @Override
    protected void nullify() {
        resInfo = null;
        // Each child panel is told to release its own state before the reference is dropped; the
        // null checks let nullify run again after a first call.
        if (null != selectionPanel) {
            selectionPanel.nullify();
            selectionPanel = null;
        }
        templateDetails = null;
        resTypeTab = null;

        if (null != comIndicatorTrendTabPanel) {
            comIndicatorTrendTabPanel.nullify();
            comIndicatorTrendTabPanel = null;
        }
    }
}
