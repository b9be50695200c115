/*
 * Drives the template list screen for one resource type. The constructor builds a
 * CommonTemplateListModel, which loads the templates, and a CommonTemplateListPanel over it, links
 * the two both ways and registers the model with a CommonTemplateListListner so server updates
 * reach the table. User actions (create, modify, view, delete, merge, apply to instance) read the
 * selection from the panel and then open dialogs from CommonTemplateFactory or call
 * CommonTemplateController. updateButtonPanelStatus copies the panel's button states onto a button
 * panel given through setButtonPanel. removeAll tears all three parts down, after which the model
 * holds no list or view.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.ResourceTypeViewPanel;
import com.huawei.pms.common.util.JumpUtil;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.DeleteInstanceEvent;
import com.huawei.pms.monitorconfiguration.view.InstanceCreateDialog;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.common.QueryTemplateDetails;
import com.huawei.pms.monitortemplate.view.common.PMSOperationInfoDlg;
import com.huawei.pms.templatemanagement.common.CommonTemplateListListner;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.lang3.ArrayUtils;

public class CommonTemplateListController {

    /**
     * Message type passed to the warning confirmation in modifySelectedTemplate, together with a
     * custom icon.
     */
    private static final int MESSAGE_TYPE = 3;

    private CommonTemplateListPanel view;

    private ResourceTypeInfo resInfo;

    private CommonTemplateListModel model;

    private CommonTemplateListListner templateSeverListListner;

    private CommonTemplateButtonPanel buttonPanel;

    public CommonTemplateListController(ResourceTypeInfo resInfo) throws PerfException {
        this.resInfo = resInfo;
        // The model comes first because the panel is built on it; controller and view links are
        // set before the listener is registered, since the model's notification handlers call its
        // view.
        model = new CommonTemplateListModel(this.resInfo);
        view = new CommonTemplateListPanel(model, resInfo);
        view.setController(this);
        model.setView(view);
        addTemplateListListner();
    }

    /*To add a listner for to get the update form the server.*/
    private void addTemplateListListner() {
        templateSeverListListner = new CommonTemplateListListner();
        templateSeverListListner.addListner(model);
    }

    public CommonTemplateListPanel getViewPanel() {
        return view;
    }

    public void removeAll() {
        // The model is unregistered before disposeModel nulls its list and view, so server
        // notifications stop going to it before it is emptied.
        templateSeverListListner.removeListner(model);
        model.disposeModel();
        view.removeAll();
    }

    public void updateButtonPanelStatus() {
        // The button panel is optional; until setButtonPanel is called this method does nothing.
        if (null != buttonPanel) {
            buttonPanel.setDeleteButtonStatus(view.isDeleteButtonStatus());
            buttonPanel.setModifyButtonStatus(view.isModifyButtonStatus());
            buttonPanel.setApplyToButtonStatus(view.isApplyToButtonStatus());
            buttonPanel.setStatusText(view.getoTableInfoLabel());
            buttonPanel.setCopyButtonStatus(view.isCopyButtonStatus());
            buttonPanel.setMergeButtonStatus(view.isMergeButtonStatus());
        }
    }

    public void setButtonPanel(CommonTemplateButtonPanel buttonPanel) {
        this.buttonPanel = buttonPanel;
    }

    /*This is used for the inializing the template list view details*/
    public void inializeTemplateList() {
        view.populateTemplateDetails();
    }

    /*Reinizialize the view with the filter condition*/
    public void listBasedonQury(QueryTemplateDetails queryDetails) {
        try {
            model.initBasedOnQuery(queryDetails);
        } catch (PerfException e) {
            // A failure is traced and shown to the user. The table is not repopulated.
            DebugTracer.trace(e);
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(e.getMessage()),
                    e.getErrorCode());
        }
    }

    /*Get the List of Templates who are selected from the user.*/
    public List<CommonTemplateListDetail> getSlectedTemplates() {

        // A null return means there is no view; deleteSelectedTemplates and mergeSelectedTemplates
        // then find no IDs and return.
        if (view == null) {
            DebugTracer.trace("the view is null.");
            return null;
        }

        return view.getSelectedTemplates();
    }

    /*Delete the user selected templates*/
    public void deleteSelectedTemplates() {
        // Permission comes from the panel's delete-button state. With a null view the check is
        // skipped, but the selection is then null and the method returns at the empty-ID test.
        if (null != view && !view.isDeleteButtonStatus()) {
                CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("USER_NOT_AUTHORIZED"),-1);
            return;
        }
        
        int iMsgIndex;
        
        List<CommonTemplateListDetail> templateList = getSlectedTemplates();
        int[] arrIds = null;
        if (null != templateList) {
            arrIds = new int[templateList.size()];
            for (int i = 0; i < templateList.size(); i++) {
                arrIds[i] = templateList.get(i).getTemplateID();
            }
        }

        // Example: three selected templates give arrIds of length 3; with no selection the method
        // returns here without showing any dialog.
        if (null == arrIds || 0 == arrIds.length) {
            return;
        } else {
            String confirmMsg = PerfResourceMgr
                    .getInstance().getResString("DELETE_TEMPLATES_CONFIRMATION_MSG");
            // The stronger confirmation text is used when any selected template has isDefault() ==
            // 1.
            if (checkIfDefaultTemplate(templateList)) {
                confirmMsg = PerfResourceMgr.getInstance()
                    .getResString("DELETE_TEMPLATES_CONFIRMATION_MSG_FOR_DEFAULTEMPLATE");
            }
            iMsgIndex = OptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(), confirmMsg,
                    PerfResourceMgr.getInstance().getResString("CONFIRMATION_DIALOG_TITLE"), JOptionPane.YES_NO_OPTION);

            // 1 is JOptionPane's No answer and -1 a closed dialog; both cancel the deletion.
            if (1 == iMsgIndex || iMsgIndex == -1) {
                return;
            }
        }

        DeleteInstanceEvent[] arrDeleteInstanceInfo = null;
        try {
            // If deletion throws, the error is shown and arrDeleteInstanceInfo stays null, so no
            // result dialog follows.
            arrDeleteInstanceInfo = new CommonTemplateController().deleteTemplate(arrIds);
        } catch (PerfException ex) {
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(ex.getMessage()),
            		ex.getErrorCode());
        }

        if (null != arrDeleteInstanceInfo) {
            String[] arrDetailTableCol = new String[2];
            arrDetailTableCol[0] = PerfResourceMgr.getInstance().getResString("TEMPLATE_NAME");
            arrDetailTableCol[1] = PerfResourceMgr.getInstance().getResString("Reason");

            PMSOperationInfoDlg oOperInfoDlg = new PMSOperationInfoDlg((InternalFrame) FrameworkUtilities
                    .getWindowManager().getActiveWindow(), PerfResourceMgr.getInstance()
                    .getResString("DELETE_OPERATION_DETAILS"), arrDetailTableCol);

            // Each entry the server returned becomes one result row with its own error code.
            int iErrorCode = -1;
            for (int j = 0; j < arrDeleteInstanceInfo.length; j++) {
                CommonTemplateListDetail tempDetails = new CommonTemplateListDetail();
                tempDetails.setTemplateID(arrDeleteInstanceInfo[j].getMonitorInstanceIdntifier());

                iErrorCode = arrDeleteInstanceInfo[j].getErrorCode();

                // The lookup uses a probe that carries only the returned ID, so the match depends
                // on CommonTemplateListDetail.equals; when nothing matches, the probe itself
                // supplies the name for the row.
                int index = templateList.indexOf(tempDetails);

                if (-1 != index) {
                    tempDetails = templateList.get(index);
                }

                if (-1 != index) {
                    tempDetails = templateList.get(index);
                }

                PerfProgressTableData progressDara = new PerfProgressTableData(tempDetails.getTemplateName(), iErrorCode);
                oOperInfoDlg.addDetailRow(progressDara);
            }

            oOperInfoDlg.setVisible(true);
        }
    }

    /**
     * Returns true as soon as any entry has isDefault() == 1; a null or empty list gives false.
     */
    private boolean checkIfDefaultTemplate(List<CommonTemplateListDetail> templateList) {
        boolean isDefault = false;
        if (templateList == null) {
            return isDefault;
        }
        int index = 0;
        for (; index < templateList.size(); index++) {
            CommonTemplateListDetail templateDetail = templateList.get(index);
            if (templateDetail.isDefault() == 1) {
                isDefault = true;
                break;
            }
        }

        return isDefault;
    }

    /*Opens the dialog to create a new template*/
    public void createNewTemplate() {

        // dispose runs after setVisible returns; when the factory returns null, nothing is shown.
        ACommonTemplateDailog createDialog = new CommonTemplateFactory(resInfo).getCreateDailog(null);

        if (null != createDialog) {
            createDialog.setVisible(true);
            createDialog.dispose();
        }
    }

    /*Opens the modify dialog for the user selected template*/
    public void modifySelectedTemplate() {
        CommonTemplateListDetail oSelectedTemplate = getViewPanel().getSelectedTemplate();

        boolean isModifyPossible = true;

        boolean isUsed = false;

        try {
            // The controller's answer decides by default; a PerfException from it becomes a
            // message shown to the user.
            isModifyPossible = PerfTCAMonitorTemplateController.getInstance().checkIfModifyPossible(
                    oSelectedTemplate.getTemplateID());
        } catch (PerfException e1) {
            // When ENABLE_MODIFY_TEMPLATE is configured as "0" the exception blocks modification
            // outright; with any other value the user may go on by answering Yes (0) in the
            // warning dialog.
            if (String.valueOf(0).equals(UserCfgUtil.getUserCfgValue("ENABLE_MODIFY_TEMPLATE")))
            {
                isUsed = true;
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e1.getMessage());
                isModifyPossible = false;
            } else {
                final ImageIcon oIcon = new ImageIcon(CommStyleManager.getURLFromJar("common/imap12/images/crisisconfirm.png"));
                int iResult = OptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(), e1.getMessage(),
                        PerfResourceMgr.getInstance().getResString("WARNING_DIALOG_TITLE"),
                        JOptionPane.YES_NO_OPTION, MESSAGE_TYPE, oIcon);
                if (iResult != 0) {
                    isModifyPossible = false;
                }
            }
        }

        if (!isModifyPossible) {
            DebugTracer.trace(1, this.getClass().getName(), "modifyDataMonitorTemplate",
                    "Exit modifyDataMonitorTemplate()");
            return;
        }

        // The modify dialog gets the template ID, its system-defined flag and isUsed.
        ACommonTemplateDailog oCreateDialog = new CommonTemplateFactory(resInfo).getModifyDailog(
                oSelectedTemplate.getTemplateID(), oSelectedTemplate.isSystemDefined(), isUsed);

        if (null != oCreateDialog) {
            oCreateDialog.setVisible(true);
            oCreateDialog.dispose();
        }
    }

    public ResourceTypeInfo getResInfo() {
        return resInfo;
    }

    /*Opens the view dialog for showing the selected template details*/
    public void viewSelectedTemplate() {
        CommonTemplateListDetail selectedTemplate = getViewPanel().getSelectedTemplate();
        // Requires a selected template; its ID decides what the view dialog shows.
        ACommonTemplateDailog createDialog = new CommonTemplateFactory(resInfo).getViewDailog(selectedTemplate.getTemplateID());
        if (null != createDialog) {
            createDialog.setVisible(true);
            createDialog.dispose();
        }
    }

    /*Jumps to the monitor configuration to create an instance with the selected template as default.*/
    public void applytoInstance() {
        // When module 100 is visible, after OK its instance dialog is fetched, hidden and shown
        // again instead of jumping to monitor configuration.
        if (PMSFrameworkUtil.isModuleVisible(100)) {
            String szTitle = PerfResourceMgr.getInstance().getResString("ConfirmMessage");
            int result = JOptionPane.showConfirmDialog(null, PerfResourceMgr.getInstance()
                    .getResString("INSTANCE_CREATION_IN_PROGRESS"), szTitle, JOptionPane.OK_CANCEL_OPTION);
            if (result == JOptionPane.OK_OPTION) {
                InstanceCreateDialog crtDlg = (InstanceCreateDialog) PMSFrameworkUtil.getModuleObject(100);
                crtDlg.setVisible(false);
                crtDlg.setVisible(true);
            }
        } else {
            try {

                CommonTemplateListDetail selectedTemplate = getViewPanel().getSelectedTemplate();

                // The jump flag is raised before the monitor configuration module opens. The
                // finally block lowers it on every exit, including the early return and a
                // PerfException.
                PerfModule.getInstance().setJumpToCreateInstance(true);

                PerfMenuItemHandler.getInstance().monitorConfiguration();

                int resTypeIndex = JumpUtil.getInstance().getResourceTypeViewIndex();

                // -1 means no resource type view index was found, so the jump stops here with an
                // error dialog.
                if (-1 == resTypeIndex) {
                    DebugTracer.trace("Failed to get the resource type view index, Jump is not possible");
                    CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(""), -1);
                     PerfModule.getInstance().setJumpToCreateInstance(false);
                   return;
                }

                // The resource type view and the tree selection are both set to this controller's
                // resource type before the instance dialog is created.
                ResourceTypeViewPanel resTypeTreePanel = ResourceTypeViewFactory.getInstance().getModuleSpecificInstance(-1);
                resTypeTreePanel.setResViewType(resTypeIndex);

                PerfResourceTypeTreePanel instance = PerfResourceTypeTreePanel.getInstance();
            

                instance.setTheNodeSelectionByResourceTypeID(resInfo.getResTypeID());

                InstanceCreateDialog instanceCreation = new InstanceCreateDialog(resInfo.getResTypeID());

                // The selected template becomes the default before initialize runs on the dialog.
                instanceCreation.setDefaultTmpl(selectedTemplate.getTemplateID());

                instanceCreation.initialize();
                instanceCreation.clearObjects();
                instanceCreation.dispose();
            } catch (PerfException pfe) {
                DebugTracer.trace(pfe);
            }
            finally{

            	 PerfModule.getInstance().setJumpToCreateInstance(false);
                
            }
        }
    
    }

    /*Merge selected templates*/
    public void mergeSelectedTemplates() {
        List<CommonTemplateListDetail> templateList = getSlectedTemplates();
        int[] arrIds = null;
        if (templateList != null) {
            arrIds = new int[templateList.size()];
            for (int i = 0; i < templateList.size(); i++) {
                arrIds[i] = templateList.get(i).getTemplateID();
            }
        }

        // ArrayUtils.isEmpty covers both a null array (no view) and an empty selection.
        if (ArrayUtils.isEmpty(arrIds)) {
            return;
        }

        ACommonTemplateDailog mergeDialog = null;
        try {
            mergeDialog = new CommonTemplateFactory(resInfo).getMergeDailog(arrIds);
        } catch (PerfException e) {
            // A failing factory call is only traced; mergeDialog stays null, so no dialog opens.
            DebugTracer.trace(e);
        }
        if (null != mergeDialog) {
            mergeDialog.setVisible(true);
            mergeDialog.dispose();
        }
    }
}
