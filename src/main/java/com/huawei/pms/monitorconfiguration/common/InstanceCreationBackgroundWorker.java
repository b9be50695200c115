/*
 * Prepares a monitor-instance create request and runs it on a SwingWorker thread, with progress
 * shown in a CreateMonitorConfigProgressPanel. The constructor stores its inputs, builds the panel
 * and calls init, which resolves the resource style type, registers the panel with the
 * notification receiver, stamps the request with the current slip view struct, gives the panel
 * template ID-to-name and ID-to-type maps, and deactivates the TCA status checker. doInBackground
 * first checks for an equivalent instance, then sends the create request and passes its request ID
 * to the panel. Each failure path detaches the progress listeners and sets createNotification to
 * null.
 */
package com.huawei.pms.monitorconfiguration.common;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.view.CreateMonitorConfigProgressPanel;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.instance.AsnCheckEquivalentInstanceResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Class to handle background activity of Instance creation request-response.
 *
 */
public class InstanceCreationBackgroundWorker extends SwingWorker<Object, Object> {
    /**
     * Receiver that feeds progress updates to the panel. Once its listener is removed it is set to
     * null, and removeListener checks for that null before using it.
     */
    private InstanceProgressRecv createNotification = null;
    private CreateMonitorInstReqInfo monitorInstanceInfo = null;
    private CreateMonitorConfigProgressPanel progressPanel = null;
    private int resTypeID;

    /**
     * Holds -1 when the resource type lookup throws or returns null. updateMapForMemberTemplates
     * passes it to the template lookup.
     */
    private int resStyleType;

    /**
     * Constructor for class InstanceCreationBackgroundWorker
     *
     * @param createNotification createNotification
     * @param monitorInstanceInfo monitorInstanceInfo
     * @param resTypeID resTypeID
     */
    public InstanceCreationBackgroundWorker(InstanceProgressRecv createNotification,
                                            CreateMonitorInstReqInfo monitorInstanceInfo, int resTypeID) {
        super();

        this.createNotification = createNotification;
        this.monitorInstanceInfo = monitorInstanceInfo;
        progressPanel = new CreateMonitorConfigProgressPanel(false);
        this.resTypeID = resTypeID;
        // Runs last because init reads resTypeID, createNotification, monitorInstanceInfo and
        // progressPanel, all of which are assigned above.
        init();
    }

    /**
     * This method is to initialize InstanceCreationBackgroundWorker
     */
    private void init() {
        ResourceTypeInfo l_ResourceTypeInfo = null;

        // A PerfException here is only traced, so l_ResourceTypeInfo stays null and the style type
        // falls back to -1 below.
        try {
            l_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
        } catch (PerfException e1) {
            DebugTracer.trace(1, getClass().getName(), "getIndicatorPanel", e1.getMessage());
        }
        if (null == l_ResourceTypeInfo) {
            this.resStyleType = -1;
        } else {
            this.resStyleType = l_ResourceTypeInfo.getResStyleType();
        }
        // Registers the panel before any request is sent, so no progress notification can arrive
        // before the panel is attached.
        createNotification.addListener(progressPanel);
        // getViewStruct returns null when the slip panel has no table panel, so the request may
        // carry a null view struct.
        monitorInstanceInfo.setM_viewStruct(getViewStruct());
        setTempDetailToProgress();
        //disabling TCA status checker during instance creation.
        TCAThreadExecutor.getInstance(1).deActivateTCAStatusChecker();
        // Maps template ID to template type and includes member templates. For example, multi
        // template 7 of type 2 with members 11 and 12 gives {7=2, 11=2, 12=2}. When an ID repeats,
        // put keeps the type of the last template that listed it.
        HashMap<Integer, Integer> l_tmplIDTypeMap = new HashMap<Integer, Integer>();
        List<CommonTemplateListDetail> l_tmplDetails = monitorInstanceInfo.getTemplateDetails();

        if (null != l_tmplDetails && !l_tmplDetails.isEmpty()) {
            int size = l_tmplDetails.size();

            for (int i = 0; i < size; i++) {
                int tmplType = l_tmplDetails.get(i).getTemplateType();
                int templateID = l_tmplDetails.get(i).getTemplateID();
                l_tmplIDTypeMap.put(templateID, tmplType);
                // Relies on resStyleType, which must already be set above this loop.
                updateMapForMemberTemplates(l_tmplIDTypeMap, templateID, tmplType);
            }
        }
        progressPanel.setTmplIDTypeMap(l_tmplIDTypeMap);
    }

    /* (non-Javadoc)
     * @see javax.swing.SwingWorker#doInBackground()
     */
    @Override
    protected Object doInBackground() throws Exception {
        AsnCheckEquivalentInstanceResp resp;

        try {
            // This runs on the worker thread, so the confirmation and error dialogs below are
            // opened from there.
            resp = ConfigurationMgmtControllerImpl.getInstance().checkEquivalentInstance(monitorInstanceInfo);

            // A null response ends the task with false. Every other path ends with null.
            if (resp == null) {
                removeListener();
                return false;
            }

            int errorCode = resp.getErrorResponse().getErrorCode().intValue();

            // Continues only when the error code is 0 or the user accepts both confirmation
            // prompts.
            if (checkErrorResponse(errorCode)) {
                //Send Instance request initially for creation
                AsnProgressAcknowledgment createReq = ConfigurationMgmtControllerImpl.getInstance()
                        .createMonitorConfigInstaces(createNotification, monitorInstanceInfo, true);

                if (null == createReq) {
                    removeListener();
                    return false;
                }

                int errorValue = createReq.getResponse().getErrorCode().intValue();

                // On a nonzero code the listeners are removed inline rather than through
                // removeListener. If one of these calls throws PerfException, the outer catch runs
                // removeListener again.
                if (0 != errorValue) {
                    String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(createReq.getResponse().getErrorCode());
                    CommonUtility.showErrorMsgDlg(null, errorMsg, errorValue);
                    PMSFrameworkUtil.removeModuleObject(100);
                    ConfigurationMgmtControllerImpl.getInstance().removeCreateProgUpdationListener();
                    createNotification.removeListener();
                    createNotification = null;
                } else {
                    DebugTracer.trace(String.format(Locale.ROOT, "Create Instance Request progress ID=%d",
                            createReq.getRequestId().intValue()));
                    // On success the listeners stay attached, so later progress notifications keep
                    // reaching the panel, which now holds the request ID.
                    progressPanel.setRequstId(createReq.getRequestId().intValue());
                }
            } else {
                removeListener();
            }
        } catch (PerfException ex) {
            DebugTracer.trace(ex);
            removeListener();

            if (null != ex.getMessage()) {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), ex.getMessage(), ex.getErrorCode());
            }
        }

        return null;
    }

    /**
     * This method is to remove the listeners
     */
    private void removeListener() {
        try {
            // The controller listener is removed first. If this call throws, the catch skips the
            // two steps below, so createNotification keeps its listener and is not cleared.
            ConfigurationMgmtControllerImpl.getInstance().removeCreateProgUpdationListener();

            if (null != createNotification) {
                createNotification.removeListener();
            }

            createNotification = null;
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
    }

    /**
     * This method is to check the errorResponse
     *
     * @param errorCode errorCode
     * @return boolean
     */
    private boolean checkErrorResponse(final int errorCode) {
        // Error code 0 returns true without any dialog. The two listed codes each need two YES
        // answers. For example, 1074200745 answered YES and then NO returns false. Any other
        // nonzero code shows an error dialog and returns false.
        if (0 != errorCode) {
            if ((1074200745 == errorCode) || (1074200747 == errorCode)) {
                int reply = CommonUtility.showConfirmMsgDlg(PerfErrorCodes.getErrorMsg(errorCode));

                if (reply == JOptionPane.YES_OPTION) {
                    int secondReply = CommonUtility.showConfirmMsgDlg(
                            PerfResourceMgr.getInstance().getResString("CREATE_INSTANCE_EXCEEDS_LIMIT_CONFIRM"));

                    if (secondReply == JOptionPane.YES_OPTION) {
                        return true;
                    }
                }

                return false;
            } else {
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), PerfErrorCodes.getErrorMsg(errorCode));
                return false;
            }
        }

        return true;
    }

    /**
     * @return SliderViewStruct
     */
    private SliderViewStruct getViewStruct() {
        DebugTracer.trace(1, getClass().getName(), "SliderViewStruct", "Entering SliderViewStruct");

        SliderViewStruct l_viewStruct = null;
        // Copies only the sequence and view ID from the table panel's ASN view struct. The result
        // is null when there is no table panel.
        SvTablePanel svTablePane = SlipPanel.getInstance(1).getSvTablePanel();

        if (null != svTablePane) {
            // get resource view struct
            AsnSViewStruct aViewStruct = svTablePane.getAsnSviewStruct();
            l_viewStruct = new SliderViewStruct();
            l_viewStruct.setISequence(aViewStruct.getSequence().intValue());
            l_viewStruct.setIViewID(aViewStruct.getViewId().intValue());
        }

        DebugTracer.trace(1, getClass().getName(), "SliderViewStruct", "Exiting SliderViewStruct");
        return l_viewStruct;
    }

    /**
     * This method is to set the template detail in progress panel
     */
    public void setTempDetailToProgress() {
        DebugTracer.trace(1, getClass().getName(), "setTempDetailToProgress", "Entering the setTempDetailToProgress()");

        // Builds a template ID-to-name map, where a repeated ID keeps the last name. A null or
        // empty list still sets an empty map on the panel.
        List<CommonTemplateListDetail> l_tmplDetails = monitorInstanceInfo.getTemplateDetails();
        HashMap<Integer, String> l_tmplMap = new HashMap<Integer, String>(10);

        if ((null != l_tmplDetails) && (!l_tmplDetails.isEmpty())) {
            int size = l_tmplDetails.size();

            for (int i = 0; i < size; i++) {
                String l_tmplName = l_tmplDetails.get(i).getTemplateName();
                int l_tmplId = l_tmplDetails.get(i).getTemplateID();
                l_tmplMap.put(l_tmplId, l_tmplName);
            }
        }

        progressPanel.setTemplateMap(l_tmplMap);

        DebugTracer.trace(1, getClass().getName(), "setTempDetailToProgress", "Exiting the setTempDetailToProgress()");
    }

    /**
     * This method is to update the Map for member template
     *
     * @param lTmplIDTypeMap lTmplIDTypeMap
     * @param templateID templateID
     * @param tmplType tmplType
     */
    private void updateMapForMemberTemplates(final HashMap<Integer, Integer> lTmplIDTypeMap,
                                             final int templateID, final int tmplType) {
        DebugTracer.trace(1, "InstanceCreateDialog", "updateMemberTemplate", "Enter-updateMemberTemplate");// NO I18N

        DebugTracer.trace(1, "InstanceCreateDialog", "updateMemberTemplate", // NO I18N
                "Template ID:" + templateID + ", Template Type :" + tmplType + "Resource style Type Id :" + this.resStyleType);

        try {
            // in template list we might get a multi template , fetch its details and its member template on the basis of that.
            CommonTemplateCreateModel l_dataTempDetails = new CommonTemplateController().getMonitoringTemplateByTemplateID(templateID, resStyleType);

            List<CommonTemplateCreateModel> multiTemplateList = l_dataTempDetails.getMultiMemberTemplateList();

            // A null member list adds nothing, so only the parent template's own entry stays in
            // the map.
            if (null != multiTemplateList) {
                for (CommonTemplateCreateModel template : multiTemplateList) {
                    lTmplIDTypeMap.put(template.getTemplateID(), tmplType);
                }
            }
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }

        DebugTracer.trace(1, "InstanceCreateDialog", "updateMemberTemplate", "Exit-updateMemberTemplate"); // NO I18N
    }
}
